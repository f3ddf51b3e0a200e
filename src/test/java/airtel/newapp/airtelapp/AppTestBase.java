package airtel.newapp.airtelapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import vmsbackend.VmsBackend;

/**
 * Runs each test against the backend replacement, reached through the JVM proxy setting as the
 * README describes, with its data reloaded from stubs/vmsbackend/data.json before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static VmsBackend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            // A device's VM names itself so: Retrofit then hands replies to the main thread.
            System.setProperty("java.vm.name", "Dalvik");
            backend = VmsBackend.start(0);
            String port = String.valueOf(backend.port());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);
            System.setProperty("fcm.url", "http://127.0.0.1:" + port + "/fcm/send");
        }
        backend.reset();
        startAsADevice();
    }

    /**
     * The host's part that a device does before the app runs: its providers are created at process
     * start (Firebase starts there), and its network is up as WIFI and MOBILE.
     */
    private static void startAsADevice() {
        Context app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("airtel.newapp.airtelapp.firebaseinitprovider");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                    NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(cm).setNetworkInfo(type, info);
        }
    }

    /**
     * Runs the main looper until the condition holds, letting network threads answer; the
     * looper's clock moves on 50 ms each round, so delayed work comes due too.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue("timed out waiting", false);
    }

    /** Lets pending network replies and posted work run for a while. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("8", Context.MODE_PRIVATE);
    }

    /** Stores a login as Login.java does for the seeded account with this phone. */
    protected static void signedInAs(String userid, String usertype, String number, String name) {
        prefs().edit().putString("userid", userid).putString("usertype", usertype)
                .putString("number", number).putString("name", name)
                .putString("employeeroletype", "0").putString("emailid", "").apply();
    }
}
