/*
 * Robolectric tests drive the announcement and emergency-ticket screens as users would. They
 * switch the signed-in user with signedInAs between steps, and they open or follow activities so
 * that each list reloads from the backend. The backend is also seeded or checked directly through
 * call and get. This lets a test add data another user would create, or prove that a refused form
 * sent nothing. The helpers at the bottom bundle the repeated flows: composing as the admin,
 * toggling tenants, publishing, picking a PDF, building a PDF of a given size and checking an
 * emptied list.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Announcements (Announcements, AddAnnouncement) and emergency tickets (staff and visitor side). */
public class AnnouncementsTicketsTest extends AppTestBase {

    /**
     * ASHA is never added here, so every test relies on this tenant already existing: compose
     * waits for its row, and tenant 2 signs in under this name.
     */
    private static final String ASHA = "Asha Traders";
    private static final String BALA = "Bala Foods";
    @Test
    public void announcementToTwoTenantsShowsSentAndReceivedThenDeletes() {
        addTenant(BALA);
        AddAnnouncement add = compose("Lift maintenance on Sunday");
        // Select-all hides the tenant list instead of ticking its rows one by one.
        add.findViewById(R.id.selectall).performClick();
        assertEquals(View.GONE, add.findViewById(R.id.tenantlist).getVisibility());
        takePhoto(add, R.id.addattachment);
        // a PDF pick cancelled after the photo leaves the photo labelled as one
        add.findViewById(R.id.adddata).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdffile).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, Activity.RESULT_CANCELED, null);
        Announcements sent = publish(add);
        View row = row(sent, R.id.organizationrecycler, "Lift maintenance on Sunday");
        // The sender sees the recipients comma-separated, here ASHA then BALA; the recipient sees
        // a Send By prefix instead.
        assertEquals("Send to : " + ASHA + ", " + BALA, text(row, R.id.sentby));
        assertEquals(View.VISIBLE, row.findViewById(R.id.images).getVisibility());
        row.findViewById(R.id.images).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        // The zoom dialog is recognised by its dosdont view.
        assertTrue(zoom.isShowing() && zoom.findViewById(R.id.dosdont) != null);
        zoom.findViewById(R.id.close).performClick();

        // tenant 2 received it and deletes it
        signedInAs("2", "2", "9000000002", ASHA);
        Announcements received = open(Announcements.class, null);
        View got = row(received, R.id.organizationrecycler, "Lift maintenance on Sunday");
        assertEquals("Send By : Site Admin", text(got, R.id.sentby));
        got.findViewById(R.id.deletebutton).performClick();
        // The delete takes two answer steps before the reloaded Announcements screen is checked.
        answer();
        answer();
        assertEmpty(follow(received, Announcements.class));

        // the admin still has it as sent, and clears all
        signedInAs("1", "1", "9000000001", "Site Admin");
        Announcements admin = open(Announcements.class, null);
        row(admin, R.id.organizationrecycler, "Lift maintenance on Sunday");
        // The admin's clear goes through the same two answer steps and must leave the sent list
        // empty.
        admin.findViewById(R.id.clear).performClick();
        answer();
        answer();
        assertEmpty(follow(admin, Announcements.class));
    }

    @Test
    public void untickingOneTenantLeavesTheOtherIdWhole() {
        // the new tenant's id ends in "2" (132), so a careless removal of "2," would cut it
        assertTrue(addTenant(BALA).endsWith("2"));
        // Each tick toggles a tenant, so after BALA, ASHA and ASHA again only BALA is selected,
        // and the sent row must name BALA alone.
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
        // 120 * 1024 = 122,880 bytes is over the 100 KB limit, so the pick is refused and the
        // attachment button stays visible.
        pickPdf(add, R.id.addattachment, pdf("big.pdf", 120 * 1024));
        assertEquals("Please Upload File up to 100 KB Size.", answer());
        assertEquals(View.VISIBLE, add.findViewById(R.id.addattachment).getVisibility());

        // 20 * 1024 = 20,480 bytes is within the limit, and the adddata button then becomes
        // visible.
        pickPdf(add, R.id.addattachment, pdf("plan.pdf", 20 * 1024));
        assertEquals(View.VISIBLE, add.findViewById(R.id.adddata).getVisibility());
        Announcements sent = publish(add);
        View row = row(sent, R.id.organizationrecycler, "Fire drill plan");
        // A PDF-only row hides the image view; its pdf view instead starts an ACTION_VIEW intent
        // whose data ends in .pdf.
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
        // This second tick on ASHA unticks the tenant selected before, so the tenant check now
        // fails with a toast.
        tick(add, ASHA);
        add.findViewById(R.id.publish).performClick();
        assertEquals("Please Select atleast one Tenant to whom Announcement will be gone.", ShadowToast.getTextOfLatestToast());
        // After a short settle, the admin's sent list in the backend is still empty, which shows
        // that neither refusal reached the server.
        settle(300);
        assertEquals(0, get("announcement/sendAnnouncementList/1").size());
    }

    @Test
    public void staffTicketRaisedShowsInTheListThenDeleteAndClear() {
        // Seeds a visitor's ticket directly in the backend, so the tenant later counts only its
        // own ticket while the admin counts two.
        call("POST", "ticketraising/addRequest", "{\"description\":\"Visitor fainted at gate\",\"uploader_number\":\"9111111111\","
                + "\"uploaded_by\":\"Vijay\",\"request_pic\":\"\"}");
        signedInAs("2", "2", "9000000002", ASHA);
        EmergencyTicketraising list = open(EmergencyTicketraising.class, null);
        waitFor(() -> loaded(list));
        list.findViewById(R.id.ademergency).performClick();
        AddEmergency add = follow(list, AddEmergency.class);
        type(add, R.id.addescription, "Water leak near lift 2");
        takePhoto(add, R.id.addattachment);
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
        // Deleting the seeded ticket leaves only the tenant's ticket, so the count falls from 2 to
        // 1.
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
        // Visitor screens read the phone number and name from shared preferences, and the same
        // number is used at the check below to query that visitor's tickets.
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
        // The backend holds no ticket for the phone, so the refusal for a missing attachment
        // happened before any request.
        settle(300);
        assertEquals(0, get("ticketraising/getRequestsList?phone=9111111111").size());

        // With a photo attached, the same description goes through and the list shows a count of
        // 1.
        takePhoto(add, R.id.addattachment);
        add.findViewById(R.id.publish).performClick();
        answer();
        Visitoremergency after = follow(add, Visitoremergency.class);
        row(after, R.id.organizationrecycler, "Lost my way in tower B");
        assertEquals("Total Count : 1", text(after, R.id.countdata));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens AddAnnouncement from the admin's Announcements, with the tenant list loaded. */
    private static AddAnnouncement compose(String description) {
        // Compose always runs as the site admin, user 1, whose sent list the validation test
        // checks in the backend.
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
        // The click goes to the view in the tenant's row that shows its name, and each call flips
        // that tenant's selection.
        shows(row(add, R.id.tenantlist, tenant), tenant).performClick();
    }

    private static Announcements publish(AddAnnouncement add) {
        add.findViewById(R.id.publish).performClick();
        assertEquals("Announcement published successfully", answer());
        return follow(add, Announcements.class);
    }

    /** Picks the file in the PDF picker, as the document picker hands it back. */
    private static void pickPdf(Activity add, int button, File file) {
        add.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdffile).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // Robolectric records a start-for-result in both of its started-activity queues. Popping
        // the plain queue here keeps the picker from being taken for a later started activity.
        shadowOf(add).getNextStartedActivity();
        // Hands the file back as a file URI in the result data, as a successful pick does.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File pdf(String name, int size) throws Exception {
        // The file is exactly size bytes of spaces, with its first 9 bytes replaced by the ASCII
        // header %PDF-1.4 and a newline. A size under 9 makes the copy throw.
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) ' ');
        System.arraycopy("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII), 0, bytes, 0, 9);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static void assertEmpty(Activity list) {
        waitFor(() -> loaded(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        // The count label is trimmed, so whitespace around it does not fail the check.
        assertEquals("Total Count : 0", text(list, R.id.countdata).trim());
    }

    /** Adds a tenant in the backend and returns its id. */
    private static String addTenant(String name) {
        // Every added tenant gets the same phone, so only the name tells them apart.
        call("POST", "tenant", "{\"name\":\"" + name + "\",\"phone\":\"9000000070\"}");
        // Scans all tenants and returns the id of the first name match, so a duplicate name yields
        // the earlier tenant.
        for (JsonElement t : get("tenant")) {
            if (name.equals(t.getAsJsonObject().get("name").getAsString())) {
                return t.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("tenant not added");
    }
}
