/*
 * Checks the splash screen's start-up path: it first starts Dexter's permission screen, then
 * routes by the login stored in preferences. routeFrom grants the permissions when asked, lets
 * Dexter run and polls the splash for the screen it starts. A permanently denied request must show
 * the settings dialog and start no screen of the app.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The start: permissions, then routing by the stored login. */
public class SplashScreenTest extends AppTestBase {

    /**
     * The seven permissions the splash asks Dexter for; granting them beforehand lets Dexter
     * report them all granted.
     */
    private static final String[] ASKED = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.VIBRATE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.CHANGE_NETWORK_STATE"};

    /** Starts the splash, lets Dexter's screen ask, and returns the screen the splash routes to. */
    private String routeFrom(boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        }
        SplashScreen splash = open(SplashScreen.class, null);
        // The first intent the splash starts opens Dexter's screen, which must be built for the
        // request to run.
        Intent dexter = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        // A one-element array lets the polling lambda store the class name, since captured locals
        // must be effectively final.
        final String[] target = new String[1];
        waitFor(() -> {
            // Polls until the splash has started its next screen; empty polls leave target null.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                target[0] = next.getComponent().getClassName();
            }
            return target[0] != null;
        });
        return target[0];
    }

    @Test
    public void permanentlyDeniedPermissionShowsSettingsDialog() {
        SplashScreen splash = open(SplashScreen.class, null);
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Denies every requested permission, which Dexter treats as permanently denied and answers
        // with the settings dialog.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            // Intents started here, such as one for system settings, have no component, so none
            // opens an app screen.
            assertEquals("no screen of the app is started", null, next.getComponent());
        }
    }

    @Test
    public void nobodySignedInGoesToPhoneLogin() {
        assertEquals(MainActivity.class.getName(), routeFrom(true));
    }

    @Test
    public void staffLoginGoesToDashboard() {
        signedInAs("1", "1", "9000000001", "Admin");
        assertEquals(AdminScreen.class.getName(), routeFrom(true));
    }

    @Test
    public void visitorLoginWinsOverStaffLogin() {
        signedInAs("1", "1", "9000000001", "Admin");
        // A stored visitor phone in phonenumberr sends the splash to the visitor dashboard even
        // when a staff login is stored.
        prefs().edit().putString("phonenumberr", "9111111111").apply();
        assertEquals(VisitorDashboard.class.getName(), routeFrom(true));
    }
}
