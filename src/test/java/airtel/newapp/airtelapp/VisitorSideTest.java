/*
 * Robolectric tests for the visitor's path through the app: phone entry, a one-time password
 * delivered by push, the visitor home screen, a visit request built from an earlier invitation,
 * and the emergency contact list. The test never invents the OTP. pushedOtp reads it from the last
 * push the backend recorded. withToken waits until a screen holds its push token, the state the
 * user's typing would find it in. visitorLogin and otpScreen chain these steps, so a test can
 * start at the phone screen or at the OTP screen.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The visitor's side: OTP sign-in, visitor home, visit request, emergency contacts. */
public class VisitorSideTest extends AppTestBase {

    /**
     * The visitor's ten-digit phone: it is typed to sign in, stored by the app, and used as the
     * lookup key for the backend.
     */
    private static final String VISITOR = "9111111111";
    /**
     * The reply shown after continue and after resend; both OTP sends are answered with it.
     */
    private static final String SENT = "OTP has been sent to your Phone. Please Verify the OTP";

    /** The OTP the last push carried to the device. */
    private static String pushedOtp() {
        // The OTP is the data body of the last push. Callers compare codes across sends, so it
        // must be read again after each send.
        return backend.lastPush().getAsJsonObject("data").get("body").getAsString();
    }

    /** Waits until the screen has its push token, as the user's typing would. */
    private static <T extends Activity> T withToken(T screen) {
        // Reads the screen's field named token by reflection. The wait ends as soon as that field
        // is non-null.
        waitFor(() -> ReflectionHelpers.getField(screen, "token") != null);
        return screen;
    }

    private static VisitorLogin visitorLogin() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.visitorlogin).performClick();
        return withToken(follow(main, VisitorLogin.class));
    }

    /** VisitorLogin with the phone sent; returns the OTP screen it opens. */
    private static Loginwithvisitorotp otpScreen() {
        VisitorLogin login = visitorLogin();
        type(login, R.id.phonenumber, VISITOR);
        login.findViewById(R.id.buttoncontinue).performClick();
        answer(SENT);
        return withToken(follow(login, Loginwithvisitorotp.class));
    }

    @Test
    public void visitorSignsInWithThePushedOtpAndTheAppStartsAtTheirHome() {
        Loginwithvisitorotp otp = otpScreen();
        // The pushed code must be one to six digits, and it is typed exactly as it arrived.
        assertTrue(pushedOtp().matches("\\d{1,6}"));
        typeOtp(otp, pushedOtp());
        otp.findViewById(R.id.verifyotp).performClick();
        assertStarted(otp, VisitorDashboard.class);
        // A successful verify stores the phone under phonenumberr. The splash part below then
        // expects the visitor home screen to show this phone.
        assertEquals(VISITOR, prefs().getString("phonenumberr", ""));

        // Every permission is granted up front. The Dexter activity that the splash screen starts
        // is then set up from its intent, after which the splash screen goes on to the visitor
        // home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE", "android.permission.VIBRATE",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.CHANGE_NETWORK_STATE");
        SplashScreen splash = open(SplashScreen.class, null);
        Robolectric.buildActivity(DexterActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        assertStarted(splash, VisitorDashboard.class);
        assertEquals(VISITOR, text(follow(splash, VisitorDashboard.class), R.id.visitorphone));
    }

    @Test
    public void shortPhoneAndWrongOtpAreRefusedAndResendMakesANewOne() {
        VisitorLogin login = visitorLogin();
        type(login, R.id.phonenumber, "91111");
        login.findViewById(R.id.buttoncontinue).performClick();
        // Five digits fail the ten-digit check. No push is recorded afterwards, so nothing was
        // sent.
        assertEquals("Please Enter Valid 10 Digit Phone Number", String.valueOf(((EditText) login.findViewById(R.id.phonenumber)).getError()));
        settle(300);
        assertNull(backend.lastPush());

        Loginwithvisitorotp otp = otpScreen();
        String first = pushedOtp();
        // Picks a code that differs from the pushed one: 2 when the OTP is 1, otherwise 1.
        typeOtp(otp, first.equals("1") ? "2" : "1");
        otp.findViewById(R.id.verifyotp).performClick();
        answer("Your OTP doesnot match . Please Enter Valid OTP");
        // A wrong code clears the OTP box and starts no activity.
        assertEquals("", text(otp, R.id.oneotp));
        assertNull(shadowOf(otp).getNextStartedActivity());

        otp.findViewById(R.id.resendotp).performClick();
        answer(SENT);
        String second = pushedOtp();
        // Resend must push a different code, and only that new code signs the visitor in.
        assertTrue(!second.equals(first));
        typeOtp(otp, second);
        otp.findViewById(R.id.verifyotp).performClick();
        assertStarted(otp, VisitorDashboard.class);
    }

    @Test
    public void visitRequestPrefilledFromAnEarlierVisitReachesTheHostAsSelfInvite() {
        // An earlier management invitation for this phone is posted straight to the backend,
        // giving the home screen a past visit to prefill from.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("invitation_type", "management_invite");
        earlier.addProperty("full_name", "Vijay Rao");
        earlier.addProperty("phone", VISITOR);
        earlier.addProperty("email", "vijay@mail.test");
        earlier.addProperty("address", "12 Lake Road");
        earlier.addProperty("tenant_id", "2");
        earlier.addProperty("whom_to_meet", "3");
        earlier.addProperty("reason_to_meet", "Delivery");
        earlier.addProperty("alloted_date", "2024-01-10");
        earlier.addProperty("invitation_send_by", "9000000003");
        earlier.addProperty("tower_lobby", "30");
        call("POST", "visitor/inviteVisitor", earlier.toString());

        // Putting the phone under phonenumberr gives the dashboard a signed-in visitor without
        // going through the OTP.
        prefs().edit().putString("phonenumberr", VISITOR).apply();
        VisitorDashboard home = open(VisitorDashboard.class, null);
        // The host phone is filled in after the screen opens. The test waits for it before reading
        // the other prefilled fields.
        waitFor(() -> text(home, R.id.hostphone).equals("9000000003"));
        assertEquals("Vijay Rao", text(home, R.id.fullname));
        assertEquals("Delivery", text(home, R.id.purpose));
        home.findViewById(R.id.sendrequest).performClick();
        answer("Invitation sent successfully");

        // Read back from the backend, the new request is a self_invite sent by the visitor. It
        // keeps the earlier host 3 and tenant 2 and the same full name.
        JsonObject sent = call("GET", "visitor/checkVisitorOldVisiting?phone=" + VISITOR, null).getAsJsonObject("data");
        assertEquals("self_invite", sent.get("invitation_type").getAsString());
        assertEquals("3", sent.get("whom_to_meet").getAsString());
        assertEquals("2", sent.get("tenant_id").getAsString());
        assertEquals("Vijay Rao", sent.get("full_name").getAsString());
        assertEquals(VISITOR, sent.get("invitation_send_by").getAsString());
    }

    @Test
    public void emergencyContactsFillAndARowStartsACall() {
        prefs().edit().putString("phonenumberr", VISITOR).apply();
        VisitorDashboard home = open(VisitorDashboard.class, null);
        home.findViewById(R.id.support).performClick();
        Customersupportvender contacts = follow(home, Customersupportvender.class);
        RecyclerView list = contacts.findViewById(R.id.organizationrecycler);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Total Count : 2", text(contacts, R.id.countdata));
        // The recycler is measured and laid out by hand, at 1080 pixels wide and up to 4000 high.
        // RecyclerView only creates its child rows during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View row = list.getChildAt(0);
        assertEquals("Security", ((TextView) row.findViewById(R.id.contactname)).getText().toString());
        row.findViewById(R.id.callingimage).performClick();
        // The call icon must start ACTION_CALL with a tel: URI holding Security's number,
        // 9000000100.
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000100", call.getDataString());

        contacts.findViewById(R.id.back).performClick();
        follow(contacts, VisitorDashboard.class);
    }
}
