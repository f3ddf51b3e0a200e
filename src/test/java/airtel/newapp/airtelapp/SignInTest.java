package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;

/** Staff sign-in, forgotten password, change password and sign-up screens. */
public class SignInTest extends AppTestBase {

    /** MainActivity with the phone typed and Continue pressed; returns the Login it opens. */
    private Login phoneStep(String phone) {
        MainActivity main = open(MainActivity.class, null);
        ((EditText) main.findViewById(R.id.phonenumber)).setText(phone);
        main.findViewById(R.id.buttoncontinue).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, Login.class);
    }

    @Test
    public void adminSignsIn() {
        Login login = phoneStep("9000000001");
        ((EditText) login.findViewById(R.id.etPassword)).setText("admin123");
        login.findViewById(R.id.buttoncontinue).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(AdminScreen.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", prefs().getString("userid", ""));
        assertEquals("1", prefs().getString("usertype", ""));
    }
}
