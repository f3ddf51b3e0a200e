/*
 * Drives the staff sign-in flow against the backend used in these tests: phone number first, then
 * password, then the dashboard, with the signed-in identity stored in preferences. Other tests
 * walk a forgotten password through an OTP to a reset, change a password from the profile, and
 * check that a bad phone number stops on a field error. Failures are checked by the server's toast
 * text and by no next screen being started.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Staff sign-in, forgotten password, change password and sign-up screens. */
public class SignInTest extends AppTestBase {

    private static final String BAD_PHONE = "Please Enter Valid 10 Digit Phone Number";

    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        // Returns null when the field has no error, so assertNull can check a clean field.
        return e == null ? null : e.toString();
    }

    /** Clicks and waits until the screen starts another. */
    private static void clickOn(Activity a, int id) {
        a.findViewById(id).performClick();
        // The next screen starts only after the click's work completes, so the wait polls for a
        // queued intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Phone then password, from the given MainActivity; returns the Login screen after the click. */
    private static Login signIn(MainActivity main, String phone, String password) {
        type(main, R.id.phonenumber, phone);
        clickOn(main, R.id.buttoncontinue);
        Login login = follow(main, Login.class);
        // The login screen shows the phone number carried from the first screen.
        assertEquals(phone, text(login, R.id.mobilenuber));
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.buttoncontinue).performClick();
        return login;
    }

    @Test
    public void adminSignsIn() {
        Login login = signIn(open(MainActivity.class, null), "9000000001", "admin123");
        assertStarted(login, AdminScreen.class);
        assertEquals("1", prefs().getString("userid", ""));
        assertEquals("1", prefs().getString("usertype", ""));
        // The admin is stored with employee role type "0", the user id and type from the admin
        // record, and its name and e-mail.
        assertEquals("0", prefs().getString("employeeroletype", ""));
        assertEquals("Site Admin", prefs().getString("name", ""));
        assertEquals("admin@vms.test", prefs().getString("emailid", ""));
    }

    @Test
    public void employeeSignInTakesTheTenantOfTheOwnerRecord() {
        // An employee phone signs in as the tenant owner: userid becomes "2", while the employee's
        // own id "3" goes in employeeuserid with role type "100".
        Login login = signIn(open(MainActivity.class, null), "9000000003", "employee123");
        assertStarted(login, AdminScreen.class);
        assertEquals("2", prefs().getString("userid", ""));
        assertEquals("2", prefs().getString("usertype", ""));
        assertEquals("100", prefs().getString("employeeroletype", ""));
        assertEquals("3", prefs().getString("employeeuserid", ""));
        assertEquals("tenant@vms.test", prefs().getString("tenant_email", ""));
    }

    @Test
    public void unknownPhoneAndWrongPasswordStayWithTheServersMessage() {
        MainActivity main = open(MainActivity.class, null);
        type(main, R.id.phonenumber, "9123456789");
        main.findViewById(R.id.buttoncontinue).performClick();
        waitForToast("This phone number is not registered");
        // An unregistered phone stays on the phone screen with no intent started.
        assertNull(shadowOf(main).getNextStartedActivity());

        Login login = signIn(main, "9000000001", "wrong");
        waitForToast("Invalid password");
        assertNull(shadowOf(login).getNextStartedActivity());
        // A wrong password clears the field and stores no user id.
        assertEquals("", text(login, R.id.etPassword));
        assertEquals("", prefs().getString("userid", ""));
    }

    @Test
    public void forgottenPasswordIsResetByOtpThenSignsIn() {
        MainActivity main = open(MainActivity.class, null);
        type(main, R.id.phonenumber, "9000000001");
        clickOn(main, R.id.forgetpassword);
        ForgotPassword forgot = follow(main, ForgotPassword.class);
        assertEquals("9000000001", text(forgot, R.id.phonenumber));
        forgot.findViewById(R.id.buttoncontinue).performClick();
        answer("OTP sent to your registered phone number");
        Loginwithotp otp = follow(forgot, Loginwithotp.class);

        // Picks a code that cannot match the last sent OTP: if it was 000000, type 111111,
        // otherwise 000000.
        typeOtp(otp, "000000".equals(backend.lastOtp("1")) ? "111111" : "000000");
        otp.findViewById(R.id.verifyotp).performClick();
        answer("Invalid OTP");
        // A rejected OTP clears its input.
        assertEquals("", text(otp, R.id.oneotp));

        typeOtp(otp, backend.lastOtp("1"));
        otp.findViewById(R.id.verifyotp).performClick();
        answer("OTP verified");
        ResetPassword reset = follow(otp, ResetPassword.class);
        type(reset, R.id.password, "fresh789");
        type(reset, R.id.confirmpassword, "fresh789");
        reset.findViewById(R.id.buttoncontinue).performClick();
        answer("Password updated successfully");

        // The reset lands back on the phone screen, where the new password must now work.
        Login login = signIn(follow(reset, MainActivity.class), "9000000001", "fresh789");
        assertStarted(login, AdminScreen.class);
    }

    @Test
    public void changingThePasswordSignsOut() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        MyProfile profile = open(MyProfile.class, null);
        clickOn(profile, R.id.changepassword);
        Changepassword change = follow(profile, Changepassword.class);
        type(change, R.id.oldpassword, "admin123");
        type(change, R.id.newpassword, "next456");
        type(change, R.id.confirmpass, "next456");
        change.findViewById(R.id.update).performClick();
        answer("Password changed successfully. Please Login Again.");
        assertStarted(change, MainActivity.class);
        // Changing the password clears the stored user id and phone, so the user must sign in
        // again.
        assertEquals("", prefs().getString("userid", ""));
        assertEquals("", prefs().getString("number", ""));
    }

    @Test
    public void aPhoneNotTenCharactersIsRefusedBeforeAnyCall() {
        MainActivity main = open(MainActivity.class, null);
        // Nine digits fail the length check before any request.
        type(main, R.id.phonenumber, "900000000");
        main.findViewById(R.id.buttoncontinue).performClick();
        assertEquals(BAD_PHONE, error(main, R.id.phonenumber));

        clickOn(main, R.id.forgetpassword);
        ForgotPassword forgot = follow(main, ForgotPassword.class);
        forgot.findViewById(R.id.buttoncontinue).performClick();
        assertEquals(BAD_PHONE, error(forgot, R.id.phonenumber));

        // After a pause, no toast, dialog or next screen appeared on either screen, so nothing
        // followed the refused input.
        settle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void signUpScreensLeadBackToPhoneLogin() {
        // Sign-up, its OTP screen and verify lead straight back to the phone login without
        // entering data.
        MainActivity main = open(MainActivity.class, null);
        clickOn(main, R.id.signupp);
        Signup signup = follow(main, Signup.class);
        clickOn(signup, R.id.buttoncontinue);
        Signupotp otp = follow(signup, Signupotp.class);
        clickOn(otp, R.id.verifyotp);
        follow(otp, MainActivity.class);
    }
}
