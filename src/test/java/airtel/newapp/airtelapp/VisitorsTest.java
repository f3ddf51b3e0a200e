/*
 * Robolectric tests for visitors handled by a tenant and its employee: a walk-in entry, an
 * invitation sent by the employee, the lists those records appear in, and search on each list.
 * tenant() and employee() set the signed-in state first, in the form Login stores it. Each test
 * then opens screens directly or through the visitor menu. Records are either made through the
 * app's forms or seeded into the backend beforehand, and row texts are read back with names and
 * the inherited row helpers. Two tests make a form refuse its input, then confirm that no alert
 * appeared and the backend list is still empty.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Walk-in visitors, management invitations, the sent list, all visitors and today's schedule. */
public class VisitorsTest extends AppTestBase {

    /** The tenant's login, as Login stores it. */
    private static void tenant() {
        signedInAs("2", "2", "9000000002", "Asha Traders");
    }

    /** The employee's login, as Login stores it for role 100 (userid = its tenant, usertype "2"). */
    private static void employee() {
        // Signs in with the tenant's ids and the employee's phone, then adds the employee's own id
        // 3 and role 100. The seeded records below use 3 as whom_to_meet and 9000000003 as
        // invitation_send_by.
        signedInAs("2", "2", "9000000003", "Ravi Kumar");
        prefs().edit().putString("employeeuserid", "3").putString("employeeroletype", "100").apply();
    }

    @Test
    public void walkInVisitorSavedShowsInAllVisitors() {
        tenant();
        Visitormanagement menu = open(Visitormanagement.class, null);
        menu.findViewById(R.id.visitorentry).performClick();
        VisitorEntry entry = follow(menu, VisitorEntry.class);
        // Both photos are taken before next, because next refuses to go on without a visitor
        // photo, as walkInRefusesMissingFieldsBeforeAnyCall shows.
        takePhoto(entry, R.id.changepic);
        takePhoto(entry, R.id.changercpic);
        type(entry, R.id.name, "Kiran Patel");
        type(entry, R.id.email, "kiran@vms.test");
        type(entry, R.id.phone, "9123456780");
        type(entry, R.id.address, "4 Hill Road");
        entry.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, entry.findViewById(R.id.secondlayout).getVisibility());
        Spinner host = entry.findViewById(R.id.whomtomeet);
        // The host spinner gets its adapter after the second part opens, so the test waits for it
        // before picking.
        waitFor(() -> host.getAdapter() != null);
        pick(entry, R.id.tenantspinner, "Asha Traders");
        pick(entry, R.id.whomtomeet, "Ravi Kumar");
        type(entry, R.id.purpose, "Delivery");
        type(entry, R.id.remark, "Parcel");
        type(entry, R.id.accesstolobby, "Lobby A1");
        entry.findViewById(R.id.addvisitor).performClick();

        // answer() returns the message shown after the save; here it must be the success text.
        assertEquals("Visitor added successfully", answer());
        Visitormanagement back = follow(entry, Visitormanagement.class);
        back.findViewById(R.id.allvisitors).performClick();
        AllVisitors all = follow(back, AllVisitors.class);
        View row = row(all, R.id.organizationrecycler, "Kiran Patel");
        assertEquals("Delivery", text(row, R.id.purpose));
        // A walk-in is listed as APPROVED straight away, while the invitation in the next test
        // shows as PENDING.
        assertEquals("APPROVED", text(row, R.id.status));
        assertEquals("Total Count : 1", text(all, R.id.countdata));
    }

    @Test
    public void invitationShowsInSentListAndHostsTodaySchedule() {
        employee();
        Inviteavisitor invite = open(Inviteavisitor.class, new Intent(app(), Inviteavisitor.class).putExtra("invite", "2"));
        type(invite, R.id.name, "Meera Nair");
        type(invite, R.id.email, "meera@vms.test");
        type(invite, R.id.phone, "9123456781");
        invite.findViewById(R.id.next).performClick();
        // the host is the signed-in employee, picked by name
        AutoCompleteTextView host = invite.findViewById(R.id.autoCompleteWhoomToMeet);
        // The host field fills with the signed-in employee's name and the tenant spinner with Asha
        // Traders, so neither is picked by hand.
        waitFor(() -> "Ravi Kumar".equals(host.getText().toString()));
        assertEquals("Asha Traders", ((Spinner) invite.findViewById(R.id.tenantspinner)).getSelectedItem());
        pick(invite, R.id.accesslloby, "Lobby A1");
        type(invite, R.id.purpose, "Interview");
        // The visit date already holds day(0), the same date the seeded invitations use to land in
        // today's schedule.
        assertEquals(day(0), text(invite, R.id.alotdate));
        invite.findViewById(R.id.addvisitor).performClick();
        assertEquals("Invitation sent successfully", answer());

        SendInvitationListActivity sent = open(SendInvitationListActivity.class, null);
        View row = row(sent, R.id.organizationrecycler, "Meera Nair");
        assertEquals("PENDING", text(row, R.id.status));
        assertEquals("Interview", text(row, R.id.purpose));

        Todayschdule schedule = open(Todayschdule.class, null);
        // The invitation just sent appears in today's schedule as its only row.
        assertEquals("meera@vms.test", text(row(schedule, R.id.organizationrecycler, "Meera Nair"), R.id.intime));
        assertEquals("Total Count : 1", text(schedule, R.id.countdata));
    }

    @Test
    public void searchNarrowsEachList() {
        employee();
        // Two walk-ins and two invitations dated day(0) are seeded for tenant 2 and host 3. All
        // visitors should then count 4, and the sent list and the schedule 2 each.
        seed("visitor", "{\"full_name\":\"Anil Rao\",\"tenant_id\":\"2\",\"whom_to_meet\":\"3\"}");
        seed("visitor", "{\"full_name\":\"Meera Das\",\"tenant_id\":\"2\",\"whom_to_meet\":\"3\"}");
        for (String name : new String[]{"Anita Roy", "Zoya Khan"}) {
            seed("visitor/inviteVisitor", "{\"full_name\":\"" + name + "\",\"tenant_id\":\"2\",\"whom_to_meet\":\"3\","
                    + "\"invitation_send_by\":\"9000000003\",\"alloted_date\":\"" + day(0) + "\"}");
        }
        AllVisitors all = open(AllVisitors.class, null);
        waitFor(() -> names(all).size() == 4);
        // The single letter m must leave all 4 rows, although only Meera Das has an m in her name.
        // The three letters mee then narrow the list to her alone.
        type(all, R.id.search, "m");
        assertEquals(4, names(all).size());
        type(all, R.id.search, "mee");
        assertEquals(list("Meera Das"), names(all));
        // Clearing the search must bring every row back.
        type(all, R.id.search, "");
        assertEquals(4, names(all).size());

        SendInvitationListActivity sent = open(SendInvitationListActivity.class, null);
        waitFor(() -> names(sent).size() == 2);
        type(sent, R.id.search, "zoy");
        assertEquals(list("Zoya Khan"), names(sent));
        type(sent, R.id.search, "");
        assertEquals(2, names(sent).size());

        Todayschdule schedule = open(Todayschdule.class, null);
        waitFor(() -> names(schedule).size() == 2);
        // ani would also match Anil Rao, but he was seeded as a walk-in, and the schedule holds
        // only the 2 invitations.
        type(schedule, R.id.search, "ani");
        assertEquals(list("Anita Roy"), names(schedule));
        type(schedule, R.id.search, "");
        assertEquals(2, names(schedule).size());
    }

    @Test
    public void walkInRefusesMissingFieldsBeforeAnyCall() {
        tenant();
        VisitorEntry entry = open(VisitorEntry.class, null);
        entry.findViewById(R.id.next).performClick();
        // With nothing filled in, next first complains about the photo, through a toast rather
        // than a field error.
        assertEquals("Please Add Visitor Photo", ShadowToast.getTextOfLatestToast());

        takePhoto(entry, R.id.changepic);
        takePhoto(entry, R.id.changercpic);
        type(entry, R.id.name, "Kiran Patel");
        type(entry, R.id.email, "kiran@vms.test");
        // Nine digits fail the 10-digit check, and the second part stays hidden.
        type(entry, R.id.phone, "912345678");
        type(entry, R.id.address, "4 Hill Road");
        entry.findViewById(R.id.next).performClick();
        assertEquals("Please Enter Valid 10 Digit Visitor Phone No.", ((EditText) entry.findViewById(R.id.phone)).getError());
        assertEquals(View.GONE, entry.findViewById(R.id.secondlayout).getVisibility());

        type(entry, R.id.phone, "9123456780");
        entry.findViewById(R.id.next).performClick();
        Spinner host = entry.findViewById(R.id.whomtomeet);
        waitFor(() -> host.getAdapter() != null);
        pick(entry, R.id.tenantspinner, "Asha Traders");
        pick(entry, R.id.whomtomeet, "Ravi Kumar");
        type(entry, R.id.purpose, "Delivery");
        type(entry, R.id.accesstolobby, "Lobby A1");
        entry.findViewById(R.id.addvisitor).performClick();
        // Remark is the only field left empty, so add stops at its error. No alert follows, and
        // the backend holds no visitor for admin 1.
        assertEquals("Please Enter Remark", ((EditText) entry.findViewById(R.id.remark)).getError());
        settle(300);
        assertNull(alert());
        assertEquals(0, call("GET", "visitor?admin_id=1&role_type=1", null).getAsJsonArray("data").size());
    }

    @Test
    public void invitationRefusesMissingFieldsBeforeAnyCall() {
        employee();
        Inviteavisitor invite = open(Inviteavisitor.class, new Intent(app(), Inviteavisitor.class).putExtra("invite", "1"));
        type(invite, R.id.email, "meera@vms.test");
        type(invite, R.id.phone, "9123456781");
        invite.findViewById(R.id.next).performClick();
        assertEquals("Please Enter Visitor Name", ((EditText) invite.findViewById(R.id.name)).getError());

        type(invite, R.id.name, "Meera Nair");
        type(invite, R.id.phone, "912345678");
        invite.findViewById(R.id.next).performClick();
        assertEquals("Please Enter Valid 10 Digit Visitor Phone No.", ((EditText) invite.findViewById(R.id.phone)).getError());
        assertEquals(View.GONE, invite.findViewById(R.id.secondlayout).getVisibility());

        type(invite, R.id.phone, "9123456781");
        invite.findViewById(R.id.next).performClick();
        AutoCompleteTextView host = invite.findViewById(R.id.autoCompleteWhoomToMeet);
        waitFor(() -> "Ravi Kumar".equals(host.getText().toString()));
        type(invite, R.id.purpose, "Interview");
        invite.findViewById(R.id.addvisitor).performClick();
        // With no lobby chosen, add stops on a toast rather than a field error.
        assertEquals("Please Select Access to Lobby", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertNull(alert());
        // The sent list for the employee's phone stays empty, so no invitation went out.
        assertEquals(0, call("GET", "visitor/sendInvitationList?sender_number=9000000003", null).getAsJsonArray("data").size());
    }

    // ---------------------------------------------------------------- helpers

    private static List<String> list(String... names) {
        // Builds an ArrayList from the given names so assertEquals can compare it, in order, with
        // the result of names().
        List<String> out = new ArrayList<>();
        for (String n : names) {
            out.add(n);
        }
        return out;
    }

    /** The names the list's rows show, in order. */
    private static List<String> names(Activity a) {
        // Every list screen tested here uses organizationrecycler, so one helper reads the
        // namedata text of each row for all three.
        List<String> out = new ArrayList<>();
        for (View row : rows(a, R.id.organizationrecycler)) {
            out.add(text(row, R.id.namedata));
        }
        return out;
    }
}
