package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The invitation inbox (J22) with its two detail screens, and the push receiver (J30). */
public class InboxAndPushTest extends AppTestBase {

    private static final String HOST = "9000000003";

    @Before
    public void online() {
        // NetworkConnection looks for connected "WIFI"/"MOBILE" entries by type name
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            NetworkInfo ni = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(ni, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(cm).setNetworkInfo(type, ni);
        }
    }

    @Test
    public void probe() {
        String id = invite("self_invite", "9000000055", day(1));
        signedInAs("3", "100", HOST, "Ravi Kumar");
        Notifications inbox = bell();
        View row = row(inbox, 0);
        assertEquals("Visitor One", ((TextView) row.findViewById(R.id.namedata)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the dashboard and taps its bell. */
    private Notifications bell() {
        AdminScreen home = open(AdminScreen.class, null);
        home.findViewById(R.id.notificationss).performClick();
        return follow(home, Notifications.class);
    }

    /** Row i of the inbox once the list has arrived. */
    private static View row(Notifications inbox, int i) {
        RecyclerView list = inbox.findViewById(R.id.organizationrecycler);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /** Waits for the answer dialog (not the progress one), checks its message and presses OK. */
    private static void answer(String message) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && !(d instanceof ProgressDialog) && d.isShowing();
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Sends an invitation for the seeded host (owner 3) as the app does; returns its id. */
    private static String invite(String type, String visitorPhone, String date) {
        JsonObject b = new JsonObject();
        b.addProperty("invitation_type", type);
        b.addProperty("visitor_photo", type);
        b.addProperty("address", type);
        b.addProperty("full_name", "Visitor One");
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
        b.addProperty("invitation_send_by", type.equals("self_invite") ? visitorPhone : "9000000001");
        b.addProperty("tower_lobby", "30");
        call("POST", "visitor/inviteVisitor", b);
        JsonArray all = call("GET", "visitor/receivedInvitationList?receiver_number=" + HOST, null).getAsJsonArray("data");
        return all.get(all.size() - 1).getAsJsonObject().get("visitor_id").getAsString();
    }

    private static JsonObject call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/vms/api/v1/" + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(s.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
