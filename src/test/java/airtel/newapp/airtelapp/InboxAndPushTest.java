/*
 * Tests the invitation inbox, its two detail screens and the push receiver against the local
 * backend. Each test seeds invitations straight into the backend with invite(), stores a login,
 * then opens the dashboard and taps its bell to reach the inbox. Rows are acted on and the message
 * boxes answered; the screen then starts a fresh inbox, which follow() opens so the state is read
 * back from the backend. Push tests call the service's onMessageReceived directly and inspect the
 * posted notifications, the broadcasts, the badges and the Room stores.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import airtel.newapp.airtelapp.RoomDb.AppDB;
import airtel.newapp.airtelapp.RoomDb.AppDBB;
import airtel.newapp.airtelapp.RoomDb.AppDBBB;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The invitation inbox with its two detail screens, and the push receiver. */
public class InboxAndPushTest extends AppTestBase {

    /**
     * The host's phone: asHost() signs in with it, and invite() lists the invitations received by
     * this number to find the new id.
     */
    private static final String HOST = "9000000003";
    /**
     * The invitee's phone for self requests and host-side tests; one test also stores it under
     * "phonenumberr" so the device acts as that visitor.
     */
    private static final String VISITOR = "9000000055";

    @Test
    public void approvingAnInvitationShowsItAccepted() {
        invite("self_invite", "Visitor One", VISITOR, day(1));
        asHost();
        Notifications inbox = bell();
        View row = row(inbox, 0);
        // One seeded invitation, so the count line reads 1.
        assertEquals("Total Count : 1", text(inbox, R.id.countdata));
        assertEquals("Visitor One", text(row, R.id.namedata));
        // The accept/reject pair shows only while the invitation still awaits a decision, as the
        // check after approval shows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rejectdecide).getVisibility());
        row.findViewById(R.id.call).performClick();
        answer("Invitation accepted");
        // A new inbox is built from the started intent and loads again, so "Accepted" proves the
        // backend stored the decision, not just the old row's text.
        View after = row(follow(inbox, Notifications.class), 0);
        assertEquals("Accepted", text(after, R.id.status));
        assertEquals(View.GONE, after.findViewById(R.id.rejectdecide).getVisibility());
    }

    @Test
    public void rejectingAnInvitationShowsItRejected() {
        invite("self_invite", "Visitor One", VISITOR, day(1));
        asHost();
        Notifications inbox = bell();
        row(inbox, 0).findViewById(R.id.rejectt).performClick();
        answer("Invitation rejected");
        assertEquals("Rejected", text(row(follow(inbox, Notifications.class), 0), R.id.status));
    }

    @Test
    public void clearingOneLeavesTheOther() {
        invite("management_invite", "Visitor One", VISITOR, day(1));
        invite("management_invite", "Visitor Two", VISITOR, day(1));
        asHost();
        Notifications inbox = bell();
        // Row 0 holds the first invite sent, so the inbox lists in sending order; the text joins
        // the sender's name with the visitor's.
        assertEquals("Site Admin invited Visitor One", text(row(inbox, 0), R.id.newtext));
        row(inbox, 0).findViewById(R.id.deletebutton).performClick();
        // Clearing asks first, then reports the result, so two message boxes are answered in turn.
        answer("Do you want to clear this Notification ?");
        answer("Notification cleared");
        Notifications again = follow(inbox, Notifications.class);
        assertEquals("Site Admin invited Visitor Two", text(row(again, 0), R.id.newtext));
        assertEquals("Total Count : 1", text(again, R.id.countdata));
    }

    @Test
    public void clearingAllEmptiesTheInboxAndAnEmptyInboxIsNotCleared() {
        invite("management_invite", "Visitor One", VISITOR, day(1));
        invite("self_invite", "Visitor Two", VISITOR, day(1));
        asHost();
        Notifications inbox = bell();
        // Waits for the second row so that Clear acts on a list with both invitations loaded.
        row(inbox, 1);
        inbox.findViewById(R.id.clear).performClick();
        answer("Do you want to clear the Notifications ?");
        answer("Notification cleared");
        Notifications again = follow(inbox, Notifications.class);
        waitFor(() -> again.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("Total Count : 0", text(again, R.id.countdata));
        // On an empty inbox Clear shows only a message, with no confirmation box first.
        again.findViewById(R.id.clear).performClick();
        answer("No Notifications on Dashboard");
    }

    @Test
    public void hostApprovesAVisitorsRequestInItsDetail() {
        invite("self_invite", "Visitor One", VISITOR, day(1));
        asHost();
        Notifications inbox = bell();
        row(inbox, 0).findViewById(R.id.approvaladmin).performClick();
        approvalshow detail = follow(inbox, approvalshow.class);
        waitFor(() -> text(detail, R.id.name).equals("Visitor One"));
        // The greeting names the tenant and the visitor; "Ravi Kumar" is the seeded host named by
        // whom_to_meet "3".
        assertEquals("Hello Asha Traders , Visitor One has sent you a request.", text(detail, R.id.organtype));
        assertEquals(day(1), text(detail, R.id.joiningdate));
        assertEquals("Ravi Kumar", text(detail, R.id.whomtomeet));
        detail.findViewById(R.id.call).performClick();
        answer("Invitation accepted");
        assertEquals("Accepted", text(row(follow(detail, Notifications.class), 0), R.id.status));
    }

    @Test
    public void inviteeAcceptsWithAPhotoBeforeTheAllottedDate() {
        // The invitee's phone matches the login stored next, so this user's own inbox lists the
        // invitation.
        String id = invite("management_invite", "Visitor One", "9000000002", day(1));
        signedInAs("2", "2", "9000000002", "Asha Traders");
        inviteavisitornotifyscreen screen = inviteeScreen();
        assertEquals("Hello Visitor One , Ravi Kumar has sent you an invite.", text(screen, R.id.organtype));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addemployee).getVisibility());
        // The camera hands back an 8-px bitmap; the check on visitor_photo below shows it was
        // uploaded.
        takePhoto(screen, R.id.changepic);
        ((TextView) screen.findViewById(R.id.address)).setText("12 Lake Road");
        screen.findViewById(R.id.addemployee).performClick();
        answer("Invitation accepted");
        follow(screen, Notifications.class);
        // Reads the stored invitation straight from the backend to check what the accept sent.
        JsonObject held = call("GET", "visitor/inviteVisitorInfo/" + id, null).getAsJsonObject("data");
        assertEquals("accept", held.get("invitation_status").getAsString());
        assertEquals("12 Lake Road", held.get("address").getAsString());
        assertTrue(held.get("visitor_photo").getAsString().contains("/vms/uploads/"));
    }

    @Test
    public void pastTheAllottedDateTheAcceptButtonIsHidden() {
        // Allotted yesterday, so the screen treats the date as past and hides Accept.
        invite("management_invite", "Visitor One", "9000000002", day(-1));
        signedInAs("2", "2", "9000000002", "Asha Traders");
        inviteavisitornotifyscreen screen = inviteeScreen();
        assertEquals(day(-1), text(screen, R.id.joiningdate));
        assertEquals(View.GONE, screen.findViewById(R.id.addemployee).getVisibility());
    }

    @Test
    public void acceptWithoutAnAddressIsRefusedBeforeAnyCall() {
        String id = invite("management_invite", "Visitor One", "9000000002", day(1));
        signedInAs("2", "2", "9000000002", "Asha Traders");
        inviteavisitornotifyscreen screen = inviteeScreen();
        TextView address = screen.findViewById(R.id.address);
        address.setText("");
        screen.findViewById(R.id.addemployee).performClick();
        // The refusal is a field error, not a message box.
        assertEquals("Please Enter Address", address.getError().toString());
        // Gives any request the click might have sent time to land before checking the status is
        // still "Sent".
        settle(300);
        assertEquals("Sent", call("GET", "visitor/inviteVisitorInfo/" + id, null).getAsJsonObject("data").get("invitation_status").getAsString());
    }

    @Test
    public void invitationPushStoresUpdatesTheBadgeAndOpensTheApproval() {
        String id = invite("self_invite", "Visitor One", VISITOR, day(1));
        asHost();
        AdminScreen home = open(AdminScreen.class, null);
        // The badge starts at 0, so the 1 seen after the push comes from the push alone.
        assertEquals("0", text(home, R.id.notification_badge));
        push("1", id, "self_invite");
        waitFor(() -> posted().size() == 1);
        // Type "1" pushes are stored in the push_notifications database; one push gives one row.
        assertEquals(1, Room.databaseBuilder(app(), AppDB.class, "push_notifications").allowMainThreadQueries()
                .build().notificationDao().getNotifiations().size());
        assertEquals("1", text(home, R.id.notification_badge));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(b -> b.getAction().equals("update_count_for_user")));
        Notification n = posted().get(0);
        assertEquals("Default", n.getChannelId());
        // The custom layout is inflated from its RemoteViews so its text view can be read.
        View shown = n.contentView.apply(app(), null);
        assertEquals("Visitor One wants to meet you", text(shown, R.id.urllink));
        // The intent saved inside the notification's PendingIntent is what a tap would start.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(approvalshow.class.getName(), tap.getComponent().getClassName());
        assertEquals(id, tap.getStringExtra("notifyid"));
        // Builds the detail screen from that intent, as a tap on the notification would.
        approvalshow detail = Robolectric.buildActivity(approvalshow.class, tap).setup().get();
        waitFor(() -> text(detail, R.id.name).equals("Visitor One"));
        detail.findViewById(R.id.reject).performClick();
        answer("Invitation rejected");
        assertEquals("Rejected", text(row(follow(detail, Notifications.class), 0), R.id.status));

        // a later invitation's notification leaves this one's tap on its own invitation
        settle(1000);
        // invite() returns the newer invitation's id, so the second notification targets a
        // different invitation.
        push("1", invite("self_invite", "Visitor Two", VISITOR, day(1)), "self_invite");
        waitFor(() -> posted().size() == 2);
        // Reads the first notification's tap intent again after the second push, so any change to
        // its extras caused by posting the later one would show here.
        assertEquals(id, shadowOf(n.contentIntent).getSavedIntent().getStringExtra("notifyid"));
    }

    @Test
    public void visitorGetsOnlyInvitesNotSelfRequestsAndStoresNothing() {
        // Only a visitor phone is stored, with no login, so the receiver sees a visitor.
        prefs().edit().putString("phonenumberr", VISITOR).apply();
        push("1", "500", "self_invite");
        // Nothing is expected, so a single idle replaces waitFor, which would pass at once on an
        // empty list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted().isEmpty());
        push("1", "501", "management_invite");
        waitFor(() -> posted().size() == 1);
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(inviteavisitornotifyscreen.class.getName(), tap.getComponent().getClassName());
        assertEquals("501", tap.getStringExtra("notifyid"));
        assertEquals(0, Room.databaseBuilder(app(), AppDB.class, "push_notifications").allowMainThreadQueries()
                .build().notificationDao().getNotifiations().size());
    }

    @Test
    public void announcementAndTicketPushesFillTheirStoresAndBadges() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        open(AdminScreen.class, null);
        push("8", "1", "");
        // The badge is a static view on AdminScreen, read as the dashboard opened above shows it.
        waitFor(() -> AdminScreen.emergencytickets.getText().toString().equals("1"));
        assertTrue(opens(EmergencyTicketraising.class));
        // the ticket's two notifications both stay
        assertEquals(2, posted().size());
        push("2", "1", "");
        waitFor(() -> AdminScreen.announcementt.getText().toString().equals("1"));
        assertTrue(opens(Announcements.class));
        // Each of the two pushes lands in its own Room store, one row each.
        assertEquals(1, Room.databaseBuilder(app(), AppDBB.class, "push_notificationss").allowMainThreadQueries()
                .build().notificationDao().getNotifiations().size());
        assertEquals(1, Room.databaseBuilder(app(), AppDBBB.class, "push_notificationsss").allowMainThreadQueries()
                .build().notificationDao().getNotifiations().size());
    }

    // ---------------------------------------------------------------- helpers

    private static void asHost() {
        // Usertype "100" marks the host, user 3, who invite() names in whom_to_meet.
        signedInAs("3", "100", HOST, "Ravi Kumar");
    }

    /** The invitee's own invitation, opened from the bell's inbox. */
    private inviteavisitornotifyscreen inviteeScreen() {
        Notifications inbox = bell();
        // Tapping the row's body, not its buttons, opens the invitee's screen.
        row(inbox, 0).findViewById(R.id.lineardataa).performClick();
        inviteavisitornotifyscreen screen = follow(inbox, inviteavisitornotifyscreen.class);
        // The screen fetches its details after opening; the name arriving shows they came.
        waitFor(() -> text(screen, R.id.name).equals("Visitor One"));
        return screen;
    }

    /** Delivers a data message as the push service does. */
    private static void push(String type, String id, String invitationType) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Visitor request");
        data.put("body", "Visitor One wants to meet you");
        data.put("id", id);
        data.put("type", type);
        data.put("invitation_type", invitationType);
        // create() runs the service's setup before it gets the message, as the system would.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", data));
    }

    private static List<Notification> posted() {
        // Every notification the app has posted through the manager, in posting order.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static boolean opens(Class<?> screen) {
        for (Notification n : posted()) {
            // True when any posted notification's tap would open this screen.
            if (shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the dashboard and taps its bell. */
    private Notifications bell() {
        AdminScreen home = open(AdminScreen.class, null);
        home.findViewById(R.id.notificationss).performClick();
        return follow(home, Notifications.class);
    }

    /** Row i of the inbox once the list has arrived. */
    private static View row(Notifications inbox, int i) {
        RecyclerView list = inbox.findViewById(R.id.organizationrecycler);
        // Waits until the adapter is set and at least i + 1 rows are laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > i);
        // Takes the i-th laid-out child, unlike rows() in the base class, which lays the list out
        // and goes by adapter position.
        return list.getChildAt(i);
    }

    /** Sends an invitation for the seeded host (owner 3) as the app sends it; returns its id. */
    private static String invite(String type, String name, String visitorPhone, String date) {
        JsonObject b = new JsonObject();
        b.addProperty("invitation_type", type);
        // an admin's invite carries these fixed texts (Inviteavisitor); a visitor's request its own (VisitorDashboard)
        boolean self = type.equals("self_invite");
        // A self request carries an empty photo.
        b.addProperty("visitor_photo", self ? "" : type);
        b.addProperty("address", self ? "5 Hill Street" : type);
        b.addProperty("full_name", name);
        b.addProperty("email", "v1@vms.test");
        b.addProperty("phone", visitorPhone);
        b.addProperty("tenant_id", "2");
        b.addProperty("whom_to_meet", "3");
        b.addProperty("reason_to_meet", "Meeting");
        b.addProperty("send_email", "0");
        b.addProperty("send_sms", "0");
        b.addProperty("alloted_date", date);
        b.addProperty("alloted_time", "10:30");
        b.addProperty("send_notification", "1");
        // The sender is the visitor's phone for a self request, else the admin's phone used by the
        // ticket test's login.
        b.addProperty("invitation_send_by", self ? visitorPhone : "9000000001");
        b.addProperty("tower_lobby", "30");
        // call() fails the test unless the backend answers with a success code.
        call("POST", "visitor/inviteVisitor", b.toString());
        JsonArray all = call("GET", "visitor/receivedInvitationList?receiver_number=" + HOST, null).getAsJsonArray("data");
        // Takes the last received invitation as the new one, relying on the backend listing them
        // in creation order as the inbox tests show.
        return all.get(all.size() - 1).getAsJsonObject().get("visitor_id").getAsString();
    }
}
