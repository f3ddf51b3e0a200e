package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Scanner;
import java.util.function.Consumer;

/** J7-J11: organisations, branches, departments, designations and employees from ManageOrganizations. */
public class OrganisationsTest extends AppTestBase {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mM4YWODFTEMLQkAZZlQAS/gME0AAAAASUVORK5CYII=";

    @Before
    public void admin() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        prefs().edit().putString("emailid", "admin@vms.test").apply();
    }

    @Test
    public void organisationAddEditDelete() {
        Organizations list = add(R.id.organizations, Organizations.class, AddOrganizations.class,
                a -> form(a, "Acme Corp", "1 Main Road", "9000000050"));
        assertEquals("admin@vms.test", text(row(list, "Acme Corp"), R.id.organization_email));
        editAndDelete(list, Organizations.class, AddOrganizations.class, "Acme Corp", "Acme Holdings");
    }

    @Test
    public void branchAddEditDelete() {
        seed("admin/organization", "{\"organization_name\":\"Acme Corp\"}");
        Branches list = add(R.id.branches, Branches.class, AddBranches.class, a -> {
            pick(a, R.id.organspinner, "Acme Corp");
            form(a, "Head Office", "2 Park Street", "9000000051");
        });
        assertEquals("2 Park Street", text(row(list, "Head Office"), R.id.organization_address));
        editAndDelete(list, Branches.class, AddBranches.class, "Head Office", "City Office");
    }

    @Test
    public void departmentAddEditDelete() {
        Departments list = add(R.id.depatments, Departments.class, AddDepartment.class,
                a -> type(a, R.id.addname, "Security"));
        row(list, "Operations");
        editAndDelete(list, Departments.class, AddDepartment.class, "Security", "Security Ops");
    }

    @Test
    public void designationAddEditDelete() {
        Designations list = add(R.id.designations, Designations.class, AddDesignations.class,
                a -> type(a, R.id.addname, "Supervisor"));
        row(list, "Manager");
        editAndDelete(list, Designations.class, AddDesignations.class, "Supervisor", "Lead Supervisor");
    }

    @Test
    public void employeeAddShowsDepartmentAndDesignationThenEditDelete() {
        seed("admin/organization", "{\"organization_name\":\"Acme Corp\"}");
        seed("admin/branch", "{\"branch_name\":\"Head Office\"}");
        Employees list = menu(R.id.employeesdata, Employees.class);
        list.findViewById(R.id.addorgaizations).performClick();
        AddEmployees add = follow(list, AddEmployees.class);

        // page one: photo from the camera, date of birth from its picker
        add.findViewById(R.id.changepic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        date(add, R.id.dateofbirth, 1990, 4, 6);
        person(add);
        add.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.secondlayout).getVisibility());

        // page two: the four spinners and the salary
        pick(add, R.id.organspinner, "Acme Corp");
        pick(add, R.id.branchspinner, "Head Office");
        pick(add, R.id.departmentspinner, "Operations");
        pick(add, R.id.designationspinner, "Manager");
        date(add, R.id.joiningdate, 2024, 1, 1);
        type(add, R.id.basicsalary, "25000");
        add.findViewById(R.id.addemployee).performClick();
        confirm();
        list = follow(add, Employees.class);

        View row = row(list, "Meera Nair");
        assertEquals("Operations", text(row, R.id.department));
        assertEquals("Manager", text(row, R.id.designation));
        row.findViewById(R.id.call).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000060", call.getDataString());
        row.findViewById(R.id.emailidd).performClick();
        Intent mail = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("meera@vms.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // edit: the row's extras fill both pages, salary included
        AddEmployees edit = edit(list, "Meera Nair", AddEmployees.class);
        assertEquals("1990-05-06", text(edit, R.id.dateofbirth));
        assertEquals("2024-02-01", text(edit, R.id.joiningdate));
        assertEquals("25000", text(edit, R.id.basicsalary));
        type(edit, R.id.name, "Meera N");
        edit.findViewById(R.id.next).performClick();
        waitFor(() -> "Manager".equals(((Spinner) edit.findViewById(R.id.designationspinner)).getSelectedItem()));
        settle(300);
        edit.findViewById(R.id.editemployee).performClick();
        confirm();
        list = follow(edit, Employees.class);
        assertEquals("Operations", text(row(list, "Meera N"), R.id.department));

        AddEmployees gone = edit(list, "Meera N", AddEmployees.class);
        deleteWithRemark(gone);
        Employees after = follow(gone, Employees.class);
        waitFor(() -> loaded(after));
        assertNull(find(after, "Meera N"));
    }

    @Test
    public void employeePhotoFromGalleryLetsThePageGoOn() {
        AddEmployees add = open(AddEmployees.class, addIntent(AddEmployees.class));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        add.findViewById(R.id.changepic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent chooser = shadowOf(add).getNextStartedActivity();
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        person(add);
        add.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.secondlayout).getVisibility());
    }

    @Test
    public void approvalScreenListsEmployeesWhenStarted() {
        seed("admin/employee", "{\"full_name\":\"Meera Nair\",\"phone\":\"9000000060\",\"department_id\":\"70\",\"designation_id\":\"80\"}");
        Approvalscreen screen = open(Approvalscreen.class, null);
        View row = row(screen, "Meera Nair");
        assertEquals("Operations", text(row, R.id.department));
        assertEquals("Manager", text(row, R.id.designation));
    }

    @Test
    public void tenantSeesOnlyDepartmentsAndDesignations() {
        ManageOrganizations admin = open(ManageOrganizations.class, null);
        assertEquals(View.VISIBLE, admin.findViewById(R.id.organizations).getVisibility());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.employeesdata).getVisibility());
        signedInAs("2", "2", "9000000002", "Asha Traders");
        ManageOrganizations tenant = open(ManageOrganizations.class, null);
        for (int gone : new int[]{R.id.organizations, R.id.branches, R.id.employeesdata}) {
            assertEquals(View.GONE, tenant.findViewById(gone).getVisibility());
        }
        assertEquals(View.VISIBLE, tenant.findViewById(R.id.depatments).getVisibility());
        assertEquals(View.VISIBLE, tenant.findViewById(R.id.designations).getVisibility());
    }

    @Test
    public void missingFieldsAndRemarkAreRefusedBeforeAnyCall() {
        AddOrganizations org = open(AddOrganizations.class, addIntent(AddOrganizations.class));
        form(org, "", "1 Main Road", "9000000050");
        org.findViewById(R.id.addorg).performClick();
        assertEquals("Please Enter Organization Name", ((EditText) org.findViewById(R.id.addname)).getError());
        form(org, "Acme Corp", "1 Main Road", "900000005");
        org.findViewById(R.id.addorg).performClick();
        assertEquals("Please Enter Valid 10 Digit Contact Number", ((EditText) org.findViewById(R.id.contact)).getError());

        AddBranches branch = open(AddBranches.class, addIntent(AddBranches.class));
        waitFor(() -> ((Spinner) branch.findViewById(R.id.organspinner)).getCount() == 1);
        settle(200);
        form(branch, "Head Office", "2 Park Street", "9000000051");
        branch.findViewById(R.id.addorg).performClick();
        assertEquals("Please Select Organization.", ShadowToast.getTextOfLatestToast());

        AddEmployees employee = open(AddEmployees.class, addIntent(AddEmployees.class));
        type(employee, R.id.name, "Meera Nair");
        employee.findViewById(R.id.next).performClick();
        assertEquals("Please Add Photo", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, employee.findViewById(R.id.secondlayout).getVisibility());

        AddDepartment dept = open(AddDepartment.class, new Intent(RuntimeEnvironment.getApplication(), AddDepartment.class)
                .putExtra("organtype", "2").putExtra("organid", "70").putExtra("organname", "Operations"));
        dept.findViewById(R.id.delete).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        remark.findViewById(R.id.sendcd).performClick();
        assertEquals("Please Enter Remark", ((EditText) remark.findViewById(R.id.editTextDialogUserInput)).getError());
        assertTrue(remark.isShowing());

        settle(500);
        assertEquals(0, get("admin/organization").size());
        assertEquals(0, get("admin/branch").size());
        assertEquals(0, get("admin/employee").size());
        assertEquals(1, get("admin/department").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the list from its ManageOrganizations entry. */
    private static <L extends Activity> L menu(int entry, Class<L> listClass) {
        ManageOrganizations m = open(ManageOrganizations.class, null);
        m.findViewById(entry).performClick();
        return follow(m, listClass);
    }

    /** Adds one record through the list's add screen and comes back to the list as the user does. */
    private static <L extends Activity, A extends Activity> L add(int entry, Class<L> listClass, Class<A> addClass, Consumer<A> fill) {
        L list = menu(entry, listClass);
        list.findViewById(R.id.addorgaizations).performClick();
        A add = follow(list, addClass);
        fill.accept(add);
        add.findViewById(R.id.addorg).performClick();
        confirm();
        assertEquals("", text(add, R.id.addname));
        add.onBackPressed();
        return follow(add, listClass);
    }

    /** Renames the record from its row's edit screen, then deletes it there with a remark. */
    private static <L extends Activity, A extends Activity> void editAndDelete(L list, Class<L> listClass, Class<A> addClass,
                                                                              String name, String renamed) {
        A edit = edit(list, name, addClass);
        assertEquals(name, text(edit, R.id.addname));
        type(edit, R.id.addname, renamed);
        edit.findViewById(R.id.editorg).performClick();
        confirm();
        L edited = follow(edit, listClass);
        row(edited, renamed);
        assertNull(find(edited, name));

        A again = edit(edited, renamed, addClass);
        deleteWithRemark(again);
        L after = follow(again, listClass);
        waitFor(() -> loaded(after));
        assertNull(find(after, renamed));
    }

    private static <A extends Activity> A edit(Activity list, String name, Class<A> addClass) {
        row(list, name).findViewById(R.id.editbutton).performClick();
        return follow(list, addClass);
    }

    private static void deleteWithRemark(Activity edit) {
        edit.findViewById(R.id.delete).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.editTextDialogUserInput)).setText("Closed down");
        remark.findViewById(R.id.sendcd).performClick();
        confirm();
    }

    /** Waits for the reply's message box and presses its OK. */
    private static void confirm() {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /** Sets a date through the field's picker dialog. */
    private static void date(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    private static Intent addIntent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("organtype", "1");
    }

    private static void form(Activity a, String name, String address, String contact) {
        type(a, R.id.addname, name);
        type(a, R.id.addaddress, address);
        type(a, R.id.contact, contact);
    }

    private static void person(AddEmployees a) {
        type(a, R.id.name, "Meera Nair");
        type(a, R.id.phone, "9000000060");
        type(a, R.id.email, "meera@vms.test");
        type(a, R.id.address, "3 Lake View");
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Selects the named entry once the spinner's list has come from the backend. */
    private static void pick(Activity a, int id, String entry) {
        Spinner s = a.findViewById(id);
        waitFor(() -> index(s, entry) > 0);
        s.setSelection(index(s, entry));
        settle(200);
    }

    private static int index(Spinner s, String entry) {
        for (int i = 0; i < s.getCount(); i++) {
            if (entry.equals(s.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean loaded(Activity list) {
        RecyclerView rv = list.findViewById(R.id.organizationrecycler);
        return rv.getAdapter() != null || list.findViewById(R.id.empty).getVisibility() == View.VISIBLE;
    }

    /** Waits for the list row showing this text. */
    private static View row(Activity list, String text) {
        waitFor(() -> find(list, text) != null);
        return find(list, text);
    }

    private static View find(Activity list, String text) {
        RecyclerView rv = list.findViewById(R.id.organizationrecycler);
        if (rv.getAdapter() == null) {
            return null;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && shows(h.itemView, text)) {
                return h.itemView;
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Puts a record straight into the backend, for the screens that need one to pick. */
    private static void seed(String path, String json) {
        call("POST", path, json);
    }

    private static JsonArray get(String path) {
        return call("GET", path, null).getAsJsonArray("data");
    }

    private static JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/vms/api/v1/" + path)
                    .openConnection(Proxy.NO_PROXY);
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
