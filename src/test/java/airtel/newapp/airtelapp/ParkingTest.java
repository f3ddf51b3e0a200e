/*
 * Robolectric tests for the parking screens: slots, vehicle owners with up to two vehicles,
 * reservations, lost-ticket prices and the parking report with its spreadsheet export. Tests log
 * in, open a screen, fill fields through spinners and text boxes and press buttons. They then
 * confirm the server's reply with answer and follow the activity it starts. Lists are read by
 * laying them out off-screen and joining each row's texts, so assertions compare plain strings.
 * Several tests depend on the seeded backend: two slots, one owner with two vehicles, one
 * reserved, and two report entries.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** Parking: slots, vehicle owners and vehicles, lost-ticket prices, the parking report. */
public class ParkingTest extends AppTestBase {

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Texts of the rows a list shows, each row's TextViews joined by "|". */
    private static List<String> rows(RecyclerView list) {
        // Lays the list out on a 1080-wide, up-to-20000-tall canvas so the RecyclerView binds its
        // rows without a window. getChildCount then counts every row, in adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // A row with TextViews "A-01" and "Car" becomes "A-01|Car|", so a value followed by
            // "|" in a check matches one whole view's text.
            texts(list.getChildAt(i), row);
            out.add(row.toString());
        }
        return out;
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            // Child views are visited depth-first, so texts keep their on-screen nesting order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void pick(Activity a, int spinnerId, int position) {
        Spinner s = a.findViewById(spinnerId);
        // Spinner entries load from the backend, so this waits until the adapter has more than
        // position entries. Idling the main looper delivers the selection callback before the next
        // step.
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > position);
        s.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Slots slotsFrom(Activity from) {
        Slots slots = follow(from, Slots.class);
        // The adapter is set only once the list has loaded, so the returned screen can be read at
        // once.
        waitFor(() -> ((RecyclerView) slots.findViewById(R.id.organizationrecycler)).getAdapter() != null);
        return slots;
    }
    private static boolean shows(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the seeded owner (two vehicles: the first reserved, the second not) from the Vehicles list. */
    private static AddVehicles editSeededOwner(Vehicles vehicles) {
        RecyclerView list = vehicles.findViewById(R.id.organizationrecycler);
        waitFor(() -> list.getAdapter() != null);
        // Laying the list out first makes getChildAt(0) a bound row.
        rows(list);
        list.getChildAt(0).findViewById(R.id.editbutton).performClick();
        AddVehicles edit = follow(vehicles, AddVehicles.class);
        // The second registration number appears once the owner has loaded. addmore then shows the
        // second vehicle's section, so both vehicles' reserve buttons can be checked.
        waitFor(() -> "KA01XY9876".equals(text(edit, R.id.registrationnumbertwo)));
        click(edit, R.id.addmore);
        return edit;
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        // Returns null when the field shows no error.
        return e == null ? null : e.toString();
    }

    /** Deletes through the remark dialog: an empty remark is refused, then one is given. */
    private static void deleteWithRemark(Activity a) {
        click(a, R.id.delete);
        Dialog remark = ShadowDialog.getLatestDialog();
        // The first press with an empty remark is refused with a field error; the second press,
        // with text, deletes.
        remark.findViewById(R.id.sendcd).performClick();
        assertEquals("Please Enter Remark", ((EditText) remark.findViewById(R.id.editTextDialogUserInput)).getError().toString());
        ((EditText) remark.findViewById(R.id.editTextDialogUserInput)).setText("no longer used");
        remark.findViewById(R.id.sendcd).performClick();
        answer("Deleted successfully");
    }

    @Test
    public void slotAddedShowsInTheListAndEdits() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        Parkingmanagement hub = open(Parkingmanagement.class, null);
        click(hub, R.id.parkingslots);
        Slots slots = slotsFrom(hub);
        click(slots, R.id.addorgaizations);
        AddSlots add = follow(slots, AddSlots.class);
        type(add, R.id.addslot, "C-01");
        click(add, R.id.addorg);
        answer("Added successfully");
        // Back returns to a reloaded Slots list, which now has three rows: the two seeded slots,
        // then the new one at index 2.
        add.onBackPressed();
        slots = slotsFrom(add);
        RecyclerView list = slots.findViewById(R.id.organizationrecycler);
        List<String> shown = rows(list);
        assertEquals(3, shown.size());
        assertTrue(shown.get(2), shown.get(2).contains("C-01"));

        // Editing the third row opens AddSlots filled with "C-01". After saving "C-02", the
        // reloaded list shows it in the same place.
        list.getChildAt(2).findViewById(R.id.editbutton).performClick();
        AddSlots edit = follow(slots, AddSlots.class);
        assertEquals("C-01", text(edit, R.id.addslot));
        type(edit, R.id.addslot, "C-02");
        click(edit, R.id.editorg);
        answer("Updated successfully");
        slots = slotsFrom(edit);
        assertTrue(rows(slots.findViewById(R.id.organizationrecycler)).get(2).contains("C-02"));
    }

    @Test
    public void ownerRegisteredWithTwoVehiclesShowsAndOpensForEdit() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        Parkingmanagement hub = open(Parkingmanagement.class, null);
        click(hub, R.id.registervehicle);
        AddVehicles add = follow(hub, AddVehicles.class);
        // As the reopened record later shows, position 1 in these spinners gives Asha Traders, Car
        // and A-01. Position 2 in the second vehicle's gives Bike and B-01.
        pick(add, R.id.tenants, 1);
        pick(add, R.id.vehicles, 1);
        pick(add, R.id.parkingslots, 1);
        type(add, R.id.registrationnumber, "KA02CD5678");
        takePhoto(add, R.id.changercpic);
        click(add, R.id.addmore);
        assertEquals(View.VISIBLE, add.findViewById(R.id.secondregister).getVisibility());
        pick(add, R.id.vehiclestwo, 2);
        pick(add, R.id.parkingslotstwo, 2);
        type(add, R.id.registrationnumbertwo, "KA03EF0001");
        // Next moves to the owner's page, secondlayout, where the photo and personal fields are
        // filled.
        click(add, R.id.next);
        assertEquals(View.VISIBLE, add.findViewById(R.id.secondlayout).getVisibility());
        takePhoto(add, R.id.changepic);
        type(add, R.id.name, "Meera Iyer");
        type(add, R.id.emailid, "meera@vms.test");
        type(add, R.id.phonenumber, "9000000044");
        type(add, R.id.biometricid, "RF2002");
        pick(add, R.id.departmentspinner, 1);
        pick(add, R.id.designationspinner, 1);
        click(add, R.id.addvehicle);
        answer("Vehicle added successfully");
        hub = follow(add, Parkingmanagement.class);

        click(hub, R.id.vehicles);
        Vehicles vehicles = follow(hub, Vehicles.class);
        RecyclerView list = vehicles.findViewById(R.id.organizationrecycler);
        waitFor(() -> list.getAdapter() != null);
        List<String> shown = rows(list);
        // The seeded owner plus the new one make two rows; the new owner is second.
        assertEquals(2, shown.size());
        assertTrue(shown.get(1), shown.get(1).contains("Meera Iyer|") && shown.get(1).contains("9000000044"));

        list.getChildAt(1).findViewById(R.id.editbutton).performClick();
        AddVehicles edit = follow(vehicles, AddVehicles.class);
        // Edit mode fills its spinners after the lists load; the wait and short settle let the
        // selections land before they are read.
        waitFor(() -> ((Spinner) edit.findViewById(R.id.designationspinner)).getAdapter() != null);
        settle(300);
        assertEquals("Edit Employee", text(edit, R.id.organtype));
        assertEquals("KA02CD5678", text(edit, R.id.registrationnumber));
        assertEquals("KA03EF0001", text(edit, R.id.registrationnumbertwo));
        assertEquals("Car", ((Spinner) edit.findViewById(R.id.vehicles)).getSelectedItem());
        assertEquals("A-01", ((Spinner) edit.findViewById(R.id.parkingslots)).getSelectedItem());
        assertEquals("Bike", ((Spinner) edit.findViewById(R.id.vehiclestwo)).getSelectedItem());
        assertEquals("B-01", ((Spinner) edit.findViewById(R.id.parkingslotstwo)).getSelectedItem());
        assertEquals("Asha Traders", ((Spinner) edit.findViewById(R.id.tenants)).getSelectedItem());
        assertEquals("Meera Iyer", text(edit, R.id.name));
        assertEquals("Operations", ((Spinner) edit.findViewById(R.id.departmentspinner)).getSelectedItem());
    }

    @Test
    public void reservingChangesTheVehiclesState() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        AddVehicles edit = editSeededOwner(open(Vehicles.class, null));
        // The seeded owner's first vehicle shows as reserved (active) and the second as not
        // reserved (notactive); each pair shows exactly one button.
        assertTrue(shows(edit, R.id.active) && !shows(edit, R.id.notactive));
        assertTrue(!shows(edit, R.id.activetwo) && shows(edit, R.id.notactivetwo));
        // Reserving the second vehicle and unreserving the first swaps each pair's visible button.
        click(edit, R.id.notactivetwo);
        answer("Vehicle reserved successfully");
        assertTrue(shows(edit, R.id.activetwo) && !shows(edit, R.id.notactivetwo));
        click(edit, R.id.active);
        answer("Vehicle reservation removed");
        assertTrue(!shows(edit, R.id.active) && shows(edit, R.id.notactive));

        // the list's reserve marks the owner's vehicles, as the reopened owner shows
        Vehicles vehicles = open(Vehicles.class, null);
        RecyclerView list = vehicles.findViewById(R.id.organizationrecycler);
        waitFor(() -> list.getAdapter() != null);
        rows(list);
        // The list's reserve button reserves both of the owner's vehicles, as the reopened owner
        // shows.
        list.getChildAt(0).findViewById(R.id.notactive).performClick();
        answer("Vehicle reserved successfully");
        edit = editSeededOwner(follow(vehicles, Vehicles.class));
        assertTrue(shows(edit, R.id.active) && shows(edit, R.id.activetwo));
    }

    @Test
    public void employeeEditsOwnRecordFromDashboardAndReturnsThere() {
        signedInAs("2", "2", "9000000003", "Ravi Kumar");
        // Role type "100" with user id "3" marks this login as the employee.
        prefs().edit().putString("employeeroletype", "100").putString("employeeuserid", "3").apply();
        AdminScreen dashboard = open(AdminScreen.class, null);
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // The drawer item is selected by calling the activity's handler directly, not by tapping.
        dashboard.onNavigationItemSelected(nav.getMenu().findItem(R.id.editProfile));
        AddVehicles edit = follow(dashboard, AddVehicles.class);
        waitFor(() -> ((Spinner) edit.findViewById(R.id.designationspinner)).getAdapter() != null);
        settle(300);
        assertEquals("KA01AB1234", text(edit, R.id.registrationnumber));
        // Role "100" gets no reserve buttons and a locked tenant spinner.
        assertTrue("no reserve buttons for role 100", !shows(edit, R.id.active) && !shows(edit, R.id.notactive));
        assertTrue("tenant locked", !edit.findViewById(R.id.tenants).isEnabled());
        click(edit, R.id.next);
        // the stored RC photos download off the main thread behind the spinner
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        waitFor(() -> !spinner.isShowing());
        type(edit, R.id.name, "Ravi K");
        click(edit, R.id.editvehicle);
        answer("Vehicle updated successfully");
        follow(edit, AdminScreen.class);
        // After saving, the employee returns to the dashboard and the stored profile picture
        // points at an uploads path.
        assertTrue(prefs().getString("profilepic", ""), prefs().getString("profilepic", "").contains("/vms/uploads/"));
        // Reopening with organtype "4" and organid "3", the extras the dashboard sends, shows the
        // saved name "Ravi K".
        AddVehicles again = open(AddVehicles.class, new Intent(RuntimeEnvironment.getApplication(), AddVehicles.class)
                .putExtra("organtype", "4").putExtra("organid", "3"));
        waitFor(() -> "Ravi K".equals(text(again, R.id.name)));
    }

    @Test
    public void lostTicketPricesAreReadAndUpdated() {
        signedInAs("2", "2", "9000000002", "Asha Traders");
        // The lost-ticket card is hidden for the tenant; only the admin's hub is used to open the
        // prices.
        assertTrue("tenant sees no lost-ticket card", !shows(open(Parkingmanagement.class, null), R.id.losttickett));
        signedInAs("1", "1", "9000000001", "Site Admin");
        Parkingmanagement hub = open(Parkingmanagement.class, null);
        click(hub, R.id.lostticket);
        LostTicket prices = follow(hub, LostTicket.class);
        // The stored prices are car 200 and bike 100; after updating to 250 and 120, reopening
        // shows the new values.
        waitFor(() -> "200".equals(text(prices, R.id.carprice)));
        assertEquals("100", text(prices, R.id.bikeprice));
        type(prices, R.id.carprice, "250");
        type(prices, R.id.bikeprice, "120");
        click(prices, R.id.update);
        answer("Price updated successfully");
        hub = follow(prices, Parkingmanagement.class);
        click(hub, R.id.lostticket);
        LostTicket again = follow(hub, LostTicket.class);
        waitFor(() -> "250".equals(text(again, R.id.carprice)));
        assertEquals("120", text(again, R.id.bikeprice));
    }

    @Test
    public void reportListsTheEntriesAndExportsThem() throws Exception {
        signedInAs("1", "1", "9000000001", "Site Admin");
        Parkingreport report = open(Parkingreport.class, null);
        Spinner tenants = report.findViewById(R.id.tenantspinner);
        waitFor(() -> tenants.getAdapter() != null);
        // Before a start date is chosen the count reads "Total Count : 0 " with a trailing space;
        // once entries load it reads "Total Count : 2" without one.
        waitFor(() -> text(report, R.id.countdata).equals("Total Count : 0 "));
        click(report, R.id.fromcalendar);
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January.
        from.updateDate(2024, 0, 1);
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(report, R.id.countdata).equals("Total Count : 2"));
        // Picking tenant position 1 leaves both entries listed, so both belong to that tenant.
        pick(report, R.id.tenantspinner, 1);
        RecyclerView list = report.findViewById(R.id.tenantlist);
        List<String> shown = rows(list);
        assertEquals(2, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Asha Traders|") && shown.get(0).contains("KA01AB1234|")
                && shown.get(0).contains("15 Jan 2024  09:10:00|") && shown.get(0).contains("Pending|") && shown.get(0).contains("RESERVED|"));
        assertTrue(shown.get(1), shown.get(1).contains("KA05MN4321|") && shown.get(1).contains("15 Jan 2024  14:05:00|")
                && shown.get(1).contains("Completed|") && shown.get(1).contains("PAID|"));

        // With both storage permissions already granted, export shares the file through the app's
        // FileProvider authority without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        click(report, R.id.export_report);
        // with both granted, Dexter answers at once and the file is shared
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("airtel.newapp.airtelapp.provider", shared.getAuthority());
        // The export is read back from external storage with JExcelApi; getCell takes the column
        // first, then the row.
        File file = new File(Environment.getExternalStorageDirectory(), "Parking Report.xls");
        Workbook book = Workbook.getWorkbook(file);
        Sheet sheet = book.getSheet(0);
        // One header row plus the two entries.
        assertEquals(3, sheet.getRows());
        assertEquals("TENANT NAME", sheet.getCell(0, 0).getContents());
        assertEquals("Asha Traders", sheet.getCell(0, 1).getContents());
        assertEquals("KA01AB1234", sheet.getCell(1, 1).getContents());
        // In the sheet, column 4 holds "Reserved" or "Paid" and column 5 the status; the list
        // shows these as RESERVED, PAID, Pending and Completed.
        assertEquals("Reserved", sheet.getCell(4, 1).getContents());
        assertEquals("Pending", sheet.getCell(5, 1).getContents());
        assertEquals("KA05MN4321", sheet.getCell(1, 2).getContents());
        assertEquals("15 Jan 2024  14:05:00", sheet.getCell(2, 2).getContents());
        assertEquals("15 Jan 2024  12:30:00", sheet.getCell(3, 2).getContents());
        assertEquals("Paid", sheet.getCell(4, 2).getContents());
        assertEquals("Completed", sheet.getCell(5, 2).getContents());
        book.close();
    }

    @Test
    public void specialCharactersAndEmptyRequiredFieldsAreRefusedBeforeAnyCall() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        // Opened directly with organtype "3" and no organid.
        AddVehicles add = open(AddVehicles.class, new Intent(RuntimeEnvironment.getApplication(), AddVehicles.class)
                .putExtra("organtype", "3"));
        pick(add, R.id.tenants, 1);
        pick(add, R.id.vehicles, 1);
        pick(add, R.id.parkingslots, 1);
        takePhoto(add, R.id.changercpic);
        // The "@" in the number is refused on Next, so the owner page stays hidden; the plain
        // number then passes.
        type(add, R.id.registrationnumber, "KA01@AB12");
        click(add, R.id.next);
        assertEquals("Special Characters are not allowed in Registration Number. Please Enter Valid Simple Characters.",
                error(add, R.id.registrationnumber));
        assertTrue(!shows(add, R.id.secondlayout));
        type(add, R.id.registrationnumber, "KA01AB12");
        click(add, R.id.next);
        takePhoto(add, R.id.changepic);
        type(add, R.id.emailid, "meera@vms.test");
        type(add, R.id.phonenumber, "9000000044");
        type(add, R.id.biometricid, "RF2002");
        pick(add, R.id.departmentspinner, 1);
        pick(add, R.id.designationspinner, 1);
        // Every owner field except the name is filled, so the error must name the owner field.
        click(add, R.id.addvehicle);
        assertEquals("Please Enter Owner Name", error(add, R.id.name));

        AddSlots slot = open(AddSlots.class, new Intent(RuntimeEnvironment.getApplication(), AddSlots.class)
                .putExtra("organtype", "1"));
        // An empty slot name is refused with a field error. No alert dialog is showing afterwards,
        // so no server reply came back.
        click(slot, R.id.addorg);
        assertEquals("Please Enter Parking Slot Name", error(slot, R.id.addslot));
        settle(300);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("nothing sent", shown == null || !shown.isShowing());
    }

    @Test
    public void slotAndOwnerAreDeletedWithARemark() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        Slots slots = open(Slots.class, null);
        RecyclerView list = slots.findViewById(R.id.organizationrecycler);
        waitFor(() -> list.getAdapter() != null);
        rows(list);
        list.getChildAt(0).findViewById(R.id.editbutton).performClick();
        AddSlots slot = follow(slots, AddSlots.class);
        // Deleting the first seeded slot leaves one, so the count reads "Total Count : 1".
        deleteWithRemark(slot);
        slots = slotsFrom(slot);
        assertEquals("Total Count : 1", text(slots, R.id.countdata));

        AddVehicles owner = editSeededOwner(open(Vehicles.class, null));
        // closing the remark dialog leaves the screen free, with no spinner over it
        owner.findViewById(R.id.delete).performClick();
        // closee dismisses the remark dialog without deleting; afterwards no dialog may still be
        // showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.closee).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        deleteWithRemark(owner);
        Vehicles vehicles = follow(owner, Vehicles.class);
        // Once the seeded owner is deleted, the list is empty and the count keeps its trailing
        // space: "Total Count : 0 ".
        waitFor(() -> text(vehicles, R.id.countdata).equals("Total Count : 0 "));
    }
}
