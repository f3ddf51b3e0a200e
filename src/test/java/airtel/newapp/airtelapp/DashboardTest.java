/*
 * Robolectric tests that drive the dashboard for the admin, tenant and employee logins, plus the
 * screens it opens: management hubs, my profile, the floor map and the emergency contacts. Each
 * test stores a login with signIn or signedInAs and opens a screen. It waits until the backend's
 * answers reach the views, then taps drawer items, header links or dialog buttons. It checks the
 * views, started intents, shared preferences, Room stores and backend state that result. The
 * polling test swaps RxJava's computation scheduler for a TestScheduler, so realTime runs after
 * every test to put the real one back.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import airtel.newapp.airtelapp.RoomDb.AppDB;
import airtel.newapp.airtelapp.RoomDb.AppDBB;
import airtel.newapp.airtelapp.RoomDb.AppDBBB;
import airtel.newapp.airtelapp.RoomDb.NotificationEntity;
import airtel.newapp.airtelapp.RoomDb.NotificationEntityy;
import airtel.newapp.airtelapp.RoomDb.NotificationEntityyy;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The home dashboard for the three roles, its drawer and dialogs, my profile, the floor map and the emergency contacts. */
public class DashboardTest extends AppTestBase {

    /**
     * Runs after each test so the TestScheduler set in
     * activeVehicleCountsRefreshEveryMinuteWhileShown cannot drive the computation scheduler of
     * later tests.
     */
    @After
    public void realTime() {
        RxJavaPlugins.reset();
    }

    /** Stores the login as Login.java does for the seeded admin, tenant or employee. */
    private static void signIn(String role) {
        // The admin's login uses "1" for its first two values; tenant and employee both use "2"
        // and differ only in phone and name.
        if (role.equals("admin")) {
            signedInAs("1", "1", "9000000001", "Site Admin");
        } else {
            signedInAs("2", "2", role.equals("tenant") ? "9000000002" : "9000000003", role.equals("tenant") ? "Asha Traders" : "Ravi Kumar");
        }
        // The employee also gets role type "100", its own user id "3" and the tenant's mail; the
        // profile test expects that mail as the recipient, and the edit-profile intent carries "3"
        // as organid.
        if (role.equals("employee")) {
            prefs().edit().putString("employeeroletype", "100").putString("employeeuserid", "3")
                    .putString("tenant_email", "tenant@vms.test").apply();
        }
    }

    /** The dashboard for the role, once its totals have come. */
    private static AdminScreen home(String role) {
        signIn(role);
        AdminScreen a = open(AdminScreen.class, null);
        // Every role's dashboard shows one tenant, so a "1" in totaltenant means the totals have
        // arrived and the other tiles can be read.
        waitFor(() -> text(a, R.id.totaltenant).equals("1"));
        return a;
    }

    private static Menu drawer(AdminScreen a) {
        return ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
    }

    private static View header(AdminScreen a, int id) {
        return ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    /** Taps a drawer entry and returns the screen it starts, or null. */
    private static Intent tap(AdminScreen a, int id) {
        // performIdentifierAction runs the item's selection as a tap would. getNextStartedActivity
        // removes the intent it returns, so each tap sees only what that tap started.
        drawer(a).performIdentifierAction(id, 0);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String started(Intent i) {
        // Throws NullPointerException when nothing was started, so a tap that opens no screen
        // fails the test.
        return i.getComponent().getClassName();
    }

    /** The 8-px image the backend serves, once Picasso has put it in the view. */
    private static boolean loaded(ImageView v) {
        Drawable d = v.getDrawable();
        // The width check rejects any other drawable the view holds before the download lands;
        // only the served 8-px bitmap counts.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 8;
    }

    @Test
    public void adminSeesBackendTotalsTodaysChartAndOpensManagementFromHeader() throws Exception {
        // One visitor is posted before the dashboard opens, so the visitor total is "1" and
        // today's chart has a single "Visitors" slice of value 1.
        call("POST", "visitor", "{\"tenant_id\":\"2\",\"full_name\":\"Walk In\"}");
        AdminScreen a = home("admin");
        assertEquals("1", text(a, R.id.totalvisitor));
        assertEquals("0", text(a, R.id.totalemp));
        PieChart chart = a.findViewById(R.id.chart1);
        waitFor(() -> chart.getData() != null);
        assertEquals(1, chart.getData().getDataSet().getEntryCount());
        assertEquals("Visitors", chart.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals(1f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        // With data recorded today the chart is shown and the date text stays hidden; the tenant
        // test checks the opposite case.
        assertEquals(View.GONE, a.findViewById(R.id.datetext).getVisibility());
        // banners fill the pager and its indicator
        waitFor(() -> a.findViewById(R.id.imagepager).getVisibility() == View.VISIBLE);
        // The pager becomes visible only after the banners load; the backend serves two of them.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.imageadd).getVisibility());
        // Only the admin's header block is visible; the non-admin block is hidden for this role.
        assertEquals(View.VISIBLE, header(a, R.id.navigationlayout).getVisibility());
        assertEquals(View.GONE, header(a, R.id.navigationlayoutnonadmin).getVisibility());
        header(a, R.id.manageorganizations).performClick();
        follow(a, ManageOrganizations.class);
    }

    @Test
    public void tenantSeesTenantTilesTheDateAndItsActiveVehicles() {
        AdminScreen a = home("tenant");
        assertEquals(View.VISIBLE, header(a, R.id.navigationlayoutnonadmin).getVisibility());
        assertEquals(View.GONE, header(a, R.id.navigationlayout).getVisibility());
        // nothing recorded today: the date instead of the chart
        waitFor(() -> a.findViewById(R.id.datetext).getVisibility() == View.VISIBLE);
        // Expected text is built with the same pattern: two-digit day, a space, the full month
        // name, a line break, then the four-digit year.
        assertEquals(new SimpleDateFormat("dd MMMM\nyyyy").format(new Date()), text(a, R.id.datetext));
        assertEquals(View.GONE, a.findViewById(R.id.chart1).getVisibility());
        waitFor(() -> a.findViewById(R.id.parkingstatt).getVisibility() == View.VISIBLE);
        // The tenant's active-vehicle tile reads "1" once parkingstatt has become visible.
        assertEquals("1", text(a, R.id.activedata));
        // The floor-map entry is offered to the tenant, but the parking report is not.
        assertTrue(drawer(a).findItem(R.id.navigate).isVisible());
        assertFalse(drawer(a).findItem(R.id.parkingreport).isVisible());
        header(a, R.id.parkingmanagementt).performClick();
        follow(a, Parkingmanagement.class);
    }

    @Test
    public void employeeDrawerShowsItsOwnEntries() {
        AdminScreen a = home("employee");
        assertEquals(View.GONE, header(a, R.id.navigationlayout).getVisibility());
        assertEquals(View.GONE, header(a, R.id.navigationlayoutnonadmin).getVisibility());
        Menu m = drawer(a);
        // Each of the employee's four own entries must be visible; the admin-only announcement and
        // report entries must be hidden.
        for (int id : new int[]{R.id.editProfile, R.id.sentInvitationList, R.id.todayshdule, R.id.navigate}) {
            assertTrue(m.findItem(id).isVisible());
        }
        assertFalse(m.findItem(R.id.announcement).isVisible());
        assertFalse(m.findItem(R.id.parkingreport).isVisible());
        assertEquals(SendInvitationListActivity.class.getName(), started(tap(a, R.id.sentInvitationList)));
        assertEquals(Todayschdule.class.getName(), started(tap(a, R.id.todayshdule)));
        // Edit profile opens AddVehicles for the employee's own record: organtype "4" and organid
        // "3", the employeeuserid stored by signIn.
        Intent edit = tap(a, R.id.editProfile);
        assertEquals(AddVehicles.class.getName(), started(edit));
        assertEquals("4", edit.getStringExtra("organtype"));
        assertEquals("3", edit.getStringExtra("organid"));
    }

    @Test
    public void adminDrawerEntriesOpenTheirScreens() {
        AdminScreen a = home("admin");
        assertFalse(drawer(a).findItem(R.id.navigate).isVisible());
        // Pairs of drawer item id and the activity class its tap must start; each pair is checked
        // for visibility, then tapped.
        Object[][] entries = {{R.id.home, AdminScreen.class}, {R.id.myprofile, MyProfile.class},
                {R.id.parkingreport, Parkingreport.class}, {R.id.scan_qrcode, Scanner.class},
                {R.id.emergencyticket, EmergencyTicketraising.class}, {R.id.announcement, Announcements.class},
                {R.id.emergencycontact, Contactsupport.class}};
        for (Object[] e : entries) {
            assertTrue(drawer(a).findItem((Integer) e[0]).isVisible());
            assertEquals(((Class<?>) e[1]).getName(), started(tap(a, (Integer) e[0])));
        }
        // After the loop, the scan_qrcode tap has left scanactivity at 1 in the "Scanning"
        // preferences.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("Scanning", 0).getInt("scanactivity", 0));
    }

    @Test
    public void viewMoreShowsCollectionAndVehiclesToAdminSlotsToTenant() {
        AdminScreen admin = home("admin");
        admin.findViewById(R.id.layoutviewmore).performClick();
        // The view-more dialog is read through the screen's newdialog field.
        Dialog more = admin.newdialog;
        // The admin sees the collection figure "Rs. 40" and a vehicle total of 2, one of them a
        // car.
        waitFor(() -> text(more, R.id.totalcollection).equals("Rs. 40") && text(more, R.id.totalvehicles).equals("2"));
        assertEquals("1", text(more, R.id.totalcars));
        assertEquals("1", text(more, R.id.totaltenant));
        // For the admin the collection block is shown and the per-vehicle block hidden; the
        // tenant's dialog below is the reverse.
        assertEquals(View.VISIBLE, more.findViewById(R.id.collection).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.vehicleall).getVisibility());

        AdminScreen tenant = home("tenant");
        tenant.findViewById(R.id.layoutviewmore).performClick();
        Dialog stats = tenant.newdialog;
        // The tenant's dialog reports slots left for four-wheelers, plus car and bike totals of 2
        // and 3.
        waitFor(() -> text(stats, R.id.tvTotalFourWeelerRemaining).equals("Slot Remaining = 1"));
        assertEquals("2", text(stats, R.id.totalvehiclescar));
        assertEquals("3", text(stats, R.id.totalbike));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.vehicleall).getVisibility());
        assertEquals(View.GONE, stats.findViewById(R.id.collection).getVisibility());
        // The close button dismisses the dialog.
        stats.findViewById(R.id.close).performClick();
        assertFalse(stats.isShowing());
    }

    @Test
    public void activeVehicleCountsRefreshEveryMinuteWhileShown() throws Exception {
        // With the TestScheduler in place, timed emissions on the computation scheduler fire only
        // when the test advances its clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        signIn("tenant");
        // setup() runs create, start and resume without home()'s wait, so the first poll can be
        // driven from the clock.
        ActivityController<AdminScreen> screen = Robolectric.buildActivity(AdminScreen.class).setup();
        Dialog more = screen.get().newdialog;
        // One simulated second starts the first poll, which fills the car total with "2".
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> text(more, R.id.totalvehiclescar).equals("2"));
        // Raising allowed four-wheelers to 5 on the backend and advancing 60 seconds shows the
        // next poll within a minute.
        call("PATCH", "tenant/2/edittenant", "{\"allowed_four_wheeler\":\"5\"}");
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        waitFor(() -> text(more, R.id.totalvehiclescar).equals("5"));
        // paused: no polling; resumed: polling again
        screen.pause();
        call("PATCH", "tenant/2/edittenant", "{\"allowed_four_wheeler\":\"7\"}");
        // While paused, 120 simulated seconds pass. After settling, the dialog still shows "5", so
        // no poll ran.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        settle(500);
        assertEquals("5", text(more, R.id.totalvehiclescar));
        screen.resume();
        // One second after resume is enough for the new value "7", so polling starts again on
        // resume.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> text(more, R.id.totalvehiclescar).equals("7"));
    }

    /** The banner timers' threads that were not running before. */
    private static List<Thread> newTimers(Set<Thread> before) {
        // java.util.Timer threads are named "Timer-" followed by a number by default. The before
        // set excludes timers left by earlier tests, and isAlive drops ones that have ended.
        List<Thread> timers = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-") && t.isAlive() && !before.contains(t)) {
                timers.add(t);
            }
        }
        return timers;
    }

    /** How many of the dashboard's own receivers (its badge and network receivers) are registered. */
    private static int dashboardReceivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) {
            // Counts NetworkChangeReceiver instances and any receiver whose class name begins with
            // AdminScreen's, which covers its nested and anonymous classes.
            if (w.getBroadcastReceiver() instanceof NetworkChangeReceiver || w.getBroadcastReceiver().getClass().getName().startsWith(AdminScreen.class.getName())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void leavingTheDashboardReleasesItsReceiversAndBannerTimer() {
        signIn("admin");
        // The baseline is taken before the activity opens because earlier tests in the same run
        // can leave receivers registered.
        int receivers = dashboardReceivers();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<AdminScreen> screen = Robolectric.buildActivity(AdminScreen.class).setup();
        // Exactly one new timer thread shows the banner timer has started.
        waitFor(() -> newTimers(before).size() == 1);
        // A pause and resume cycle comes before the teardown, so a re-registration on resume would
        // leave the count above the baseline.
        screen.pause().resume();
        screen.pause().stop().destroy();
        // After destroy, the count must be back to the baseline.
        assertEquals(receivers, dashboardReceivers());
        waitFor(() -> newTimers(before).isEmpty());
    }

    @Test
    public void unreachableProfilePhotoKeepsTheAppRunning() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler device = Thread.getDefaultUncaughtExceptionHandler();
        // Collects uncaught exceptions from any thread instead of letting them end the run. The
        // photo address points at port 1 on loopback, where the test expects no image server.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            prefs().edit().putString("profilepic", "http://127.0.0.1:1/vms/uploads/me.png").apply();
            home("admin");
            settle(1000);
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            // Puts the previous handler back even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(device);
        }
    }

    @Test
    public void dosImageSupportMailAndPrivacyPolicy() {
        AdminScreen a = home("tenant");
        drawer(a).performIdentifierAction(R.id.dos, 0);
        Dialog dos = null;
        // Searches the shown dialogs for the one holding the dosdont image; the last match is
        // kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.dosdont) != null) {
                dos = d;
            }
        }
        ImageView image = dos.findViewById(R.id.dosdont);
        waitFor(() -> loaded(image));

        drawer(a).performIdentifierAction(R.id.callsupport, 0);
        // The mail chooser is started later, not during the tap, so the test waits for it before
        // taking it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@vms.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Privacy policy opens the browser with a view intent on the policy address.
        Intent policy = tap(a, R.id.privacypolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://203.0.113.10:8080/vms/privacypolicy", policy.getDataString());
    }

    @Test
    public void badgesCountTheThreeStoresAndTheBellClearsInvitations() {
        // Opens the three stores under the names given here, with main-thread queries allowed so
        // the test can insert and count rows directly.
        AppDB invites = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDB.class, "push_notifications").allowMainThreadQueries().build();
        AppDBB announcements = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDBB.class, "push_notificationss").allowMainThreadQueries().build();
        AppDBBB tickets = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDBBB.class, "push_notificationsss").allowMainThreadQueries().build();
        // The counts 2, 1 and 3 differ, so each badge proves which store it reads.
        for (int i = 0; i < 2; i++) {
            invites.notificationDao().insertNotification(new NotificationEntity());
        }
        announcements.notificationDao().insertNotification(new NotificationEntityy());
        for (int i = 0; i < 3; i++) {
            tickets.notificationDao().insertNotification(new NotificationEntityyy());
        }
        AdminScreen a = home("admin");
        assertEquals("2", text(a, R.id.notification_badge));
        assertEquals("1", AdminScreen.announcementt.getText().toString());
        assertEquals("3", AdminScreen.emergencytickets.getText().toString());
        // The bell opens Notifications and empties the invitation store.
        a.findViewById(R.id.notificationss).performClick();
        assertEquals(Notifications.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        assertEquals(0, invites.notificationDao().getNotifiations().size());
    }

    @Test
    public void logoutClearsTheStoredLoginAndGoesToPhoneLogin() {
        // One stored ticket lets the test see that logout also clears this store.
        AppDBBB tickets = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDBBB.class, "push_notificationsss").allowMainThreadQueries().build();
        tickets.notificationDao().insertNotification(new NotificationEntityyy());
        AdminScreen a = home("employee");
        drawer(a).performIdentifierAction(R.id.logoutt, 0);
        // The logout confirmation is the latest shown dialog, an androidx AlertDialog; its
        // positive button confirms.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(shadowOf(a).getNextStartedActivity()));
        // After logout the preferences hold no entries at all.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(0, tickets.notificationDao().getNotifiations().size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void floorMapLoadsFromTheDrawer() {
        AdminScreen a = home("tenant");
        drawer(a).performIdentifierAction(R.id.navigate, 0);
        NavigateScreen map = follow(a, NavigateScreen.class);
        // The floor label comes from the backend for the tenant's record, and the map image must
        // be the served 8-px bitmap.
        waitFor(() -> text(map, R.id.floor).equals("Tower - Tower A ,  Ground Floor"));
        waitFor(() -> loaded(map.findViewById(R.id.test)));
        assertEquals(View.GONE, map.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void floorMapMissingShowsNoMap() {
        // User "99" has no floor map on the backend, so the empty view shows and the image stays
        // hidden.
        signedInAs("99", "2", "9000000099", "No Shop");
        NavigateScreen map = open(NavigateScreen.class, null);
        waitFor(() -> map.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, map.findViewById(R.id.test).getVisibility());
    }

    @Test
    public void floorMapOfflineSaysSoAndLoadsOnAnyConnectedMobileEntry() {
        signedInAs("2", "2", "9000000002", "Asha Traders");
        // Both Wi-Fi and mobile are reported disconnected, so the screen opens straight to its
        // empty view.
        network(ConnectivityManager.TYPE_WIFI, "WIFI", false);
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        NavigateScreen offline = open(NavigateScreen.class, null);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.empty).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a second SIM's idle entry listed after the connected one
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
        // Listed after the connected mobile entry, a disconnected MMS entry of type "MOBILE" still
        // lets the map load; the connected one is found.
        network(ConnectivityManager.TYPE_MOBILE_MMS, "MOBILE", false);
        NavigateScreen map = open(NavigateScreen.class, null);
        waitFor(() -> text(map, R.id.floor).equals("Tower - Tower A ,  Ground Floor"));
    }

    @Test
    public void emergencyContactsFillAndARowCalls() {
        AdminScreen a = home("admin");
        drawer(a).performIdentifierAction(R.id.emergencycontact, 0);
        Contactsupport contacts = follow(a, Contactsupport.class);
        RecyclerView list = contacts.findViewById(R.id.organizationrecycler);
        // Waiting for position 1 means both contacts are bound; the count then reads 2.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Total Count : 2", text(contacts, R.id.countdata));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Security", text(row, R.id.contactname));
        // The call icon dials the row's number at once, with ACTION_CALL rather than the dialer.
        row.findViewById(R.id.callingimage).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:9000000100", dial.getDataString());
    }

    // ---------------------------------------------------------------- my profile

    private static MyProfile profile(String role) {
        // AVATAR is stored as the profile picture before the screen opens, so an update with no
        // new photo can be checked to keep it.
        signIn(role);
        prefs().edit().putString("profilepic", AVATAR).apply();
        return open(MyProfile.class, null);
    }

    private static final String AVATAR = "http://203.0.113.10:8080/vms/uploads/avatar.png";

    /** Presses Update and answers the server's message; returns the message. */
    private static String update(MyProfile p) {
        // answer() handles the server's reply; update returns the message it gives.
        p.findViewById(R.id.update).performClick();
        return answer();
    }

    @Test
    public void renameReachesTheBackendAndTheDashboard() {
        AdminScreen a = home("admin");
        // The photo is stored after the dashboard opens but before MyProfile, which reads it.
        prefs().edit().putString("profilepic", AVATAR).apply();
        drawer(a).performIdentifierAction(R.id.myprofile, 0);
        MyProfile p = follow(a, MyProfile.class);
        assertEquals("Site Admin", text(p, R.id.username));
        ((EditText) p.findViewById(R.id.username)).setText("Site Boss");
        assertEquals("Updated successfully", update(p));
        // A successful update returns to a dashboard whose drawer header shows the new name.
        AdminScreen back = follow(p, AdminScreen.class);
        assertEquals("Site Boss", ((TextView) header(back, R.id.username)).getText().toString());
        // the name the backend now holds came back; no new photo: the stored one stays
        assertEquals("Site Boss", prefs().getString("name", ""));
        assertEquals(AVATAR, prefs().getString("profilepic", ""));
    }

    @Test
    public void newPhotoIsUploadedWithTheProfile() throws Exception {
        MyProfile p = profile("tenant");
        p.findViewById(R.id.changepic).performClick();
        // Change picture starts the camera for a result; the test answers with a 4x4 bitmap in the
        // "data" extra.
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        update(p);
        String pic = prefs().getString("profilepic", "");
        // The stored address must be an uploads path ending in digits and ".jpg", for example
        // ".../vms/uploads/123.jpg".
        assertTrue(pic, pic.matches("http://203\\.0\\.113\\.10:8080/vms/uploads/\\d+\\.jpg"));
        // A client with no proxy fetches the file from the local backend port in place of the
        // public host, so a 200 shows the upload was stored.
        OkHttpClient direct = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();
        okhttp3.Response stored = direct.newCall(new Request.Builder().url(pic.replace("203.0.113.10:8080", "127.0.0.1:" + backend.port())).build()).execute();
        assertEquals(200, stored.code());
        stored.close();
    }

    @Test
    public void emptyNameIsRefusedBeforeAnyCall() {
        MyProfile p = profile("admin");
        ((EditText) p.findViewById(R.id.username)).setText("");
        // An empty name sets a field error and sends nothing: no alert dialog appears, and the
        // stored name stays "Site Admin".
        p.findViewById(R.id.update).performClick();
        assertEquals("Please Enter Username", ((EditText) p.findViewById(R.id.username)).getError().toString());
        settle(500);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
        assertEquals("Site Admin", prefs().getString("name", ""));
    }

    @Test
    public void employeeProfileIsReadOnlyAndMailsTheTenant() {
        MyProfile p = profile("employee");
        // For the employee the name field is disabled and update and change-password are hidden;
        // contact admin is shown instead.
        assertFalse(p.findViewById(R.id.username).isEnabled());
        assertEquals(View.GONE, p.findViewById(R.id.update).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.changepassword).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.contactadmin).getVisibility());
        // The email row starts a chooser whose inner SENDTO intent is addressed to the stored
        // tenant mail.
        p.findViewById(R.id.linearemail).performClick();
        Intent mail = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("tenant@vms.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
