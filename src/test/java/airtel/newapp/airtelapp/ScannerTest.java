/*
 * Tests the QR scanner screen by opening it from the phone login screen and handing it decoded
 * results directly instead of using a camera. A scanned URL starts a browser view, other text
 * opens a dialog with the text and its format, the toggle buttons change their labels and the
 * camera view, and back returns to the screen the scanner was opened from.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** The QR scanner, opened from the phone login screen or the drawer. */
public class ScannerTest extends AppTestBase {

    /** Opens the scanner the way the phone login screen does. */
    private static Scanner scannerFromLogin() {
        MainActivity main = open(MainActivity.class, null);
        // The scanqr button on the phone login screen starts the scanner.
        main.findViewById(R.id.scanqr).performClick();
        return follow(main, Scanner.class);
    }

    /** Hands a decoded QR code to the screen as ZXingScannerView's ResultHandler gets it. */
    private static void scan(Scanner scanner, String text) {
        // Only the text and format are set; the raw bytes and points are null because the screen
        // reads just these two.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // Gives the screen time to act on the result before assertions.
        settle(100);
    }

    @Test
    public void scannedUrlOpensBrowser() {
        Scanner scanner = scannerFromLogin();
        scan(scanner, "https://vms.test/visit?id=7");
        Intent browser = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The scanned URL is passed unchanged as the view intent's data.
        assertEquals("https://vms.test/visit?id=7", browser.getDataString());
    }

    @Test
    public void scannedTextShownWithItsFormat() {
        Scanner scanner = scannerFromLogin();
        scan(scanner, "Gate pass 42");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Gate pass 42", ((TextView) shown.findViewById(R.id.result_data)).getText().toString());
        // The format label is the BarcodeFormat name, here QR_CODE.
        assertEquals("QR_CODE", ((TextView) shown.findViewById(R.id.type)).getText().toString());
        shown.findViewById(R.id.cancel_button).performClick();
        assertTrue(!shown.isShowing());
    }

    @Test
    public void flashFocusAndCameraSwitchesToggle() {
        Scanner scanner = scannerFromLogin();
        // The scanner view is added at runtime as the first child of scanner_frame.
        ZXingScannerView camera = (ZXingScannerView) ((ViewGroup) scanner.findViewById(R.id.scanner_frame)).getChildAt(0);
        // Lets the camera view finish starting before its flash is switched.
        settle(300);
        scanner.findViewById(R.id.flash).performClick();
        assertEquals("ON", text(scanner, R.id.flash_text));
        assertTrue(camera.getFlash());
        scanner.findViewById(R.id.autofocus).performClick();
        // Autofocus starts on, so the first click shows OFF.
        assertEquals("OFF", text(scanner, R.id.autofocus_text));
        scanner.findViewById(R.id.changecamera).performClick();
        assertEquals("Front Camera", text(scanner, R.id.changecamera_text));
        scanner.findViewById(R.id.changecamera).performClick();
        // Each click swaps the camera, so two clicks return to Back Camera.
        assertEquals("Back Camera", text(scanner, R.id.changecamera_text));
    }

    @Test
    public void backReturnsToWhereScannerWasOpened() {
        Scanner scanner = scannerFromLogin();
        scanner.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());

        // the drawer's entry marks the scan as started from the dashboard
        RuntimeEnvironment.getApplication().getSharedPreferences("Scanning", Context.MODE_PRIVATE)
                .edit().putInt("scanactivity", 1).apply();
        Scanner fromDrawer = open(Scanner.class, null);
        fromDrawer.onBackPressed();
        assertEquals(AdminScreen.class.getName(), shadowOf(fromDrawer).getNextStartedActivity().getComponent().getClassName());
    }
}
