package airtel.newapp.airtelapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (README: `mvn -q test -Dtest=StartApp`): the
 * backend replacement runs beside it, the launcher activity starts, the permissions it asks for are
 * granted as a user would, the splash routes, and the screen it reaches is saved as
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * Grants, launches, routes, then renders the reached screen to a PNG file.
     */
    @Test
    public void start() throws Exception {
        // The same list the splash asks for. Granted before launch so Dexter's screen returns
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE", "android.permission.VIBRATE",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.CHANGE_NETWORK_STATE");
        // The manifest's launch intent, so the splash starts exactly as the launcher would start
        // it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Dexter's screen is the splash's first started intent and must be built by hand for the
        // permission result to arrive.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        final Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the routed intent while polling for it.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // asSubclass throws ClassCastException if the routed class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(screen, next[0]).setup().get();
        // Gives the reached screen's background loads time to fill it before it is drawn.
        settle(2000);
        View root = reached.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode the canvas draws real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The system property "screen.png" overrides the output path. The default is relative to
        // the working directory, and its folder must already exist.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen.png", "target/screen.png"))) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getSimpleName() + "; screen saved");
    }
}
