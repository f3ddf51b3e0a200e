package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;


/** J23 announcements (Announcements, AddAnnouncement) and J24 emergency tickets (staff and visitor side). */
public class AnnouncementsTicketsTest extends AppTestBase {

    private static final String ASHA = "Asha Traders";
    private static final String BALA = "Bala Foods";
    @Test
    public void announcementToTwoTenantsShowsSentAndReceivedThenDeletes() {
        addTenant(BALA);
        AddAnnouncement add = compose("Lift maintenance on Sunday");
        add.findViewById(R.id.selectall).performClick();
        assertEquals(View.GONE, add.findViewById(R.id.tenantlist).getVisibility());
        photo(add);
        Announcements sent = publish(add);
        View row = row(sent, R.id.organizationrecycler, "Lift maintenance on Sunday");
        assertEquals("Send to : " + ASHA + ", " + BALA, text(row, R.id.sentby));
        row.findViewById(R.id.images).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing() && zoom.findViewById(R.id.dosdont) != null);
        zoom.findViewById(R.id.close).performClick();

        // tenant 2 received it and deletes it
        signedInAs("2", "2", "9000000002", ASHA);
        Announcements received = open(Announcements.class, null);
        View got = row(received, R.id.organizationrecycler, "Lift maintenance on Sunday");
        assertEquals("Send By : Site Admin", text(got, R.id.sentby));
        got.findViewById(R.id.deletebutton).performClick();
        answer();
        answer();
        assertEmpty(follow(received, Announcements.class));

        // the admin still has it as sent, and clears all
        signedInAs("1", "1", "9000000001", "Site Admin");
        Announcements admin = open(Announcements.class, null);
        row(admin, R.id.organizationrecycler, "Lift maintenance on Sunday");
        admin.findViewById(R.id.clear).performClick();
        answer();
        answer();
        assertEmpty(follow(admin, Announcements.class));
    }

    @Test
    public void untickingOneTenantLeavesTheOtherIdWhole() {
        // the new tenant's id ends in "2" (132), so a careless removal of "2," would cut it
        assertTrue(addTenant(BALA).endsWith("2"));
        AddAnnouncement add = compose("Water supply notice");
        tick(add, BALA);
        tick(add, ASHA);
        tick(add, ASHA); // unticked again
        Announcements sent = publish(add);
        assertEquals("Send to : " + BALA, text(row(sent, R.id.organizationrecycler, "Water supply notice"), R.id.sentby));
    }

    @Test
    public void pdfOver100KbIsRefusedAndOneWithinOpensInAViewer() throws Exception {
        AddAnnouncement add = compose("Fire drill plan");
        tick(add, ASHA);
        pickPdf(add, R.id.addattachment, pdf("big.pdf", 120 * 1024));
        assertEquals("Please Upload File up to 100 KB Size.", message());
        answer();
        assertEquals(View.VISIBLE, add.findViewById(R.id.addattachment).getVisibility());

        pickPdf(add, R.id.addattachment, pdf("plan.pdf", 20 * 1024));
        assertEquals(View.VISIBLE, add.findViewById(R.id.adddata).getVisibility());
        Announcements sent = publish(add);
        View row = row(sent, R.id.organizationrecycler, "Fire drill plan");
        assertEquals(View.GONE, row.findViewById(R.id.images).getVisibility());
        row.findViewById(R.id.pdf).performClick();
        Intent viewer = shadowOf(sent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString(), viewer.getDataString().endsWith(".pdf"));
    }

    @Test
    public void publishWithoutDescriptionOrTenantIsRefusedBeforeAnyCall() {
        AddAnnouncement add = compose("");
        tick(add, ASHA);
        add.findViewById(R.id.publish).performClick();
        assertEquals("Please Add Description", ((EditText) add.findViewById(R.id.addescription)).getError());
        type(add, R.id.addescription, "Parking closed");
        tick(add, ASHA);
        add.findViewById(R.id.publish).performClick();
        assertEquals("Please Select atleast one Tenant to whom Announcement will be gone.", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(0, get("announcement/sendAnnouncementList/1").size());
    }

    @Test
    public void staffTicketRaisedShowsInTheListThenDeleteAndClear() {
        call("POST", "ticketraising/addRequest", "{\"description\":\"Visitor fainted at gate\",\"uploader_number\":\"9111111111\","
                + "\"uploaded_by\":\"Vijay\",\"request_pic\":\"\"}");
        signedInAs("2", "2", "9000000002", ASHA);
        EmergencyTicketraising list = open(EmergencyTicketraising.class, null);
        waitFor(() -> loaded(list));
        list.findViewById(R.id.ademergency).performClick();
        AddEmergency add = follow(list, AddEmergency.class);
        type(add, R.id.addescription, "Water leak near lift 2");
        photo(add);
        add.findViewById(R.id.publish).performClick();
        answer();
        EmergencyTicketraising mine = follow(add, EmergencyTicketraising.class);
        row(mine, R.id.organizationrecycler, "Water leak near lift 2");
        assertEquals("Total Count : 1", text(mine, R.id.countdata));

        // the admin sees every ticket with who raised it, and deletes the visitor's
        signedInAs("1", "1", "9000000001", "Site Admin");
        EmergencyTicketraising admin = open(EmergencyTicketraising.class, null);
        assertEquals("Send By : " + ASHA, text(row(admin, R.id.organizationrecycler, "Water leak near lift 2"), R.id.sentby));
        assertEquals("Total Count : 2", text(admin, R.id.countdata));
        row(admin, R.id.organizationrecycler, "Visitor fainted at gate").findViewById(R.id.deletebutton).performClick();
        answer();
        answer();
        EmergencyTicketraising left = follow(admin, EmergencyTicketraising.class);
        row(left, R.id.organizationrecycler, "Water leak near lift 2");
        assertEquals("Total Count : 1", text(left, R.id.countdata));

        // the tenant clears its own
        signedInAs("2", "2", "9000000002", ASHA);
        EmergencyTicketraising again = open(EmergencyTicketraising.class, null);
        row(again, R.id.organizationrecycler, "Water leak near lift 2");
        again.findViewById(R.id.clear).performClick();
        answer();
        answer();
        assertEmpty(follow(again, EmergencyTicketraising.class));
    }

    @Test
    public void visitorTicketNeedsAPhotoThenShowsInTheirList() {
        prefs().edit().putString("phonenumberr", "9111111111").putString("name", "Vijay").apply();
        VisitorDashboard home = open(VisitorDashboard.class, null);
        home.findViewById(R.id.emergency).performClick();
        Visitoremergency list = follow(home, Visitoremergency.class);
        waitFor(() -> loaded(list));
        list.findViewById(R.id.ademergency).performClick();
        AddVisitoremergency add = follow(list, AddVisitoremergency.class);
        type(add, R.id.addescription, "Lost my way in tower B");
        add.findViewById(R.id.publish).performClick();
        assertEquals("Please Add Attachment", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(0, get("ticketraising/getRequestsList?phone=9111111111").size());

        photo(add);
        add.findViewById(R.id.publish).performClick();
        answer();
        Visitoremergency after = follow(add, Visitoremergency.class);
        row(after, R.id.organizationrecycler, "Lost my way in tower B");
        assertEquals("Total Count : 1", text(after, R.id.countdata));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens AddAnnouncement from the admin's Announcements, with the tenant list loaded. */
    private static AddAnnouncement compose(String description) {
        signedInAs("1", "1", "9000000001", "Site Admin");
        Announcements list = open(Announcements.class, null);
        waitFor(() -> loaded(list));
        list.findViewById(R.id.addannouncement).performClick();
        AddAnnouncement add = follow(list, AddAnnouncement.class);
        row(add, R.id.tenantlist, ASHA);
        type(add, R.id.addescription, description);
        return add;
    }

    private static void tick(Activity add, String tenant) {
        row(add, R.id.tenantlist, tenant).performClick();
    }

    private static Announcements publish(AddAnnouncement add) {
        add.findViewById(R.id.publish).performClick();
        assertEquals("Announcement published successfully", message());
        answer();
        return follow(add, Announcements.class);
    }

    /** A camera thumbnail, taken through the form's attachment sheet. */
    private static void photo(Activity form) {
        form.findViewById(R.id.addattachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** Picks the file in the PDF picker, as the document picker hands it back. */
    private static void pickPdf(Activity add, int button, File file) {
        add.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdffile).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File pdf(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) ' ');
        System.arraycopy("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII), 0, bytes, 0, 9);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /** Waits for a message box (not the progress one) and presses its positive button. */
    private static void answer() {
        message();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void assertEmpty(Activity list) {
        waitFor(() -> loaded(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        assertEquals("Total Count : 0", text(list, R.id.countdata));
    }

    private static boolean loaded(Activity list) {
        RecyclerView rv = list.findViewById(R.id.organizationrecycler);
        return rv.getAdapter() != null || list.findViewById(R.id.empty).getVisibility() == View.VISIBLE;
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the list row showing this text. */
    private static View row(Activity a, int listId, String text) {
        waitFor(() -> find(a, listId, text) != null);
        return find(a, listId, text);
    }

    private static View find(Activity a, int listId, String text) {
        RecyclerView rv = a.findViewById(listId);
        if (rv.getAdapter() == null) {
            return null;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            View hit = h == null ? null : shows(h.itemView, text);
            if (hit != null) {
                return listId == R.id.tenantlist ? hit : h.itemView;
            }
        }
        return null;
    }

    /** The view under v that shows this text, or null. */
    private static View shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = shows(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Adds a tenant in the backend and returns its id. */
    private static String addTenant(String name) {
        call("POST", "tenant", "{\"name\":\"" + name + "\",\"phone\":\"9000000070\"}");
        for (JsonElement t : get("tenant")) {
            if (name.equals(t.getAsJsonObject().get("name").getAsString())) {
                return t.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("tenant not added");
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
