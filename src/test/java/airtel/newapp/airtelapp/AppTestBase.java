package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import vmsbackend.VmsBackend;

/**
 * Runs each test against the backend replacement, reached through the JVM proxy setting as the
 * README describes, with its data reloaded from stubs/vmsbackend/data.json before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * One backend serves every test in the JVM; it is started once and only its data is reset per
     * test.
     */
    protected static VmsBackend backend;

    @Before
    public void startBackend() throws Exception {
        // The system properties below are process-wide, so they are set once together with the
        // backend and then kept for all later tests.
        if (backend == null) {
            // A device's VM names itself so: Retrofit then hands replies to the main thread.
            System.setProperty("java.vm.name", "Dalvik");
            backend = VmsBackend.start(0);
            // The port is read back from the backend rather than assumed, so every address below
            // uses the port it actually took.
            String port = String.valueOf(backend.port());
            // Both plain and TLS traffic go through the backend as proxy, so requests the app
            // makes to its usual hosts reach the backend.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);
            System.setProperty("fcm.url", "http://127.0.0.1:" + port + "/fcm/send");
        }
        // Reset runs before every test, the first included, so records one test adds never reach
        // the next.
        backend.reset();
        // Robolectric gives each test a fresh application and fresh shadows, so the provider and
        // network setup must be redone every time.
        startAsADevice();
    }

    /**
     * The host's part that a device does before the app runs: its providers are created at process
     * start (Firebase starts there), and its network is up as WIFI and MOBILE.
     */
    private static void startAsADevice() {
        Context app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("airtel.newapp.airtelapp.firebaseinitprovider");
        network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
    }

    /** Sets the device's network entry of this type, under the name that the system gives it. */
    protected static void network(int type, String name, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state, type, subtype 0, available, and state; detailed state
        // and state always agree.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // getTypeName() returns this field, so it is set to the name the system would report for
        // the entry.
        ReflectionHelpers.setField(info, "mTypeName", name);
        // Only the entry for this type is replaced; entries for other types stay as they were.
        shadowOf(cm).setNetworkInfo(type, info);
    }

    /**
     * Runs the main looper until the condition holds, letting network threads answer; the
     * looper's clock moves on 50 ms each round, so delayed work comes due too.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        // The deadline is wall-clock time, because network replies come from real threads.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Each round moves the looper clock 50 ms, so work posted with a 300 ms delay runs
                // by the sixth round.
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                if (condition.call()) {
                    return;
                }
                // Gives background threads real time to answer before the next round.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by the condition, such as a cast or null failure on a view that
            // isn't ready, fails the test at once and is not retried.
            throw new AssertionError(e);
        }
        // This is reached only after the full 15 s without the condition holding.
        assertTrue("timed out waiting", false);
    }

    /** Lets pending network replies and posted work run for a while. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Unlike waitFor, idle() runs only work that is already due and does not move the
            // looper clock, so delayed work stays pending.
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
        // setup() takes the screen through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This takes the intent off the queue; a second call returns the next started screen, or
        // null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        // Only the class is checked; extras are left to the caller.
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("8", Context.MODE_PRIVATE);
    }

    /** Stores a login as Login.java does for the seeded account with this phone. */
    protected static void signedInAs(String userid, String usertype, String number, String name) {
        // The employee sign-in in DashboardTest overwrites employeeroletype afterwards. apply()
        // updates the in-memory values at once, so the next read sees them.
        prefs().edit().putString("userid", userid).putString("usertype", usertype)
                .putString("number", number).putString("name", name)
                .putString("employeeroletype", "0").putString("emailid", "").apply();
    }

    // ---------------------------------------------------------------- helpers the job tests share

    /** The app under test. */
    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Today moved by offset days, as yyyy-MM-dd. */
    protected static String day(int offset) {
        // The long literal keeps the product in long: an offset of 30 gives 2,592,000,000 ms,
        // which overflows int. The date uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Types into the EditText with this id. */
    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The text of the TextView with this id in an Activity, a Dialog or a View (a list row). */
    protected static String text(Object in, int id) {
        // Anything that is neither an Activity nor a Dialog is cast to View, so any other object
        // throws ClassCastException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        // This throws if the id isn't found or the view isn't a TextView.
        return ((TextView) v).getText().toString();
    }

    /** Types the code into the six OTP boxes (boxes past its end are left empty). */
    protected static void typeOtp(Activity a, String otp) {
        int[] boxes = {R.id.oneotp, R.id.twootp, R.id.threeotp, R.id.fourotp, R.id.fiveotp, R.id.sixotp};
        for (int i = 0; i < 6; i++) {
            // For "12", boxes one and two get "1" and "2" and the other four are emptied;
            // characters past the sixth are ignored.
            type(a, boxes[i], i < otp.length() ? otp.substring(i, i + 1) : "");
        }
    }

    /** Selects the named entry once the spinner's list has come from the backend. */
    protected static void pick(Activity a, int id, String entry) {
        Spinner s = a.findViewById(id);
        // An index above 0 is required, so an entry at position 0 never counts as found and the
        // wait times out.
        waitFor(() -> index(s, entry) > 0);
        s.setSelection(index(s, entry));
        // Gives the selection listener, and any request it starts, time to finish.
        settle(300);
    }

    private static int index(Spinner s, String entry) {
        for (int i = 0; i < s.getCount(); i++) {
            if (entry.equals(s.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Sets a date through the field's picker dialog (month counted from 0). */
    protected static void date(Activity a, int field, int year, int month, int dayOfMonth) {
        a.findViewById(field).performClick();
        // This assumes the click showed the picker as the latest dialog; any other dialog fails
        // the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so December is 11.
        picker.updateDate(year, month, dayOfMonth);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set callback that the button click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the button, picks Camera on the sheet it opens (where it opens one), and hands back
     * an 8-px thumbnail in the "data" extra, as the camera app does.
     */
    protected static void takePhoto(Activity a, int button) {
        a.findViewById(button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog can be absent or left over from earlier; only a dialog that has a
        // camera entry is treated as the sheet.
        if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.camera) != null) {
            sheet.findViewById(R.id.camera).performClick();
        }
        // The first screen started for a result is taken to be the camera.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The same start is also queued among plain started screens; taking it here stops a later
        // follow() or assertStarted() from seeing the camera.
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** Waits until the screen has started another, and checks which (the intent stays to follow). */
    protected static void assertStarted(Activity from, Class<?> screen) {
        // Peeking leaves the intent queued for a following follow().
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    /** The list screen has its reply: its list has an adapter, or its empty view shows. */
    protected static boolean loaded(Activity list) {
        RecyclerView rv = list.findViewById(R.id.organizationrecycler);
        return rv.getAdapter() != null || list.findViewById(R.id.empty).getVisibility() == View.VISIBLE;
    }

    /** The rows of the list with this id, laid out tall enough to hold them all. */
    protected static List<View> rows(Activity a, int listId) {
        List<View> out = new ArrayList<>();
        RecyclerView rv = a.findViewById(listId);
        if (rv.getAdapter() == null) {
            return out;
        }
        // Exact 1080×10000 px sizing makes RecyclerView bind every row that fits; rows below 10000
        // px stay unbound and are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Positions the layout did not reach have no holder and are skipped.
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) {
                out.add(h.itemView);
            }
        }
        return out;
    }

    /** The row of the list with this id that shows this text, or null. */
    protected static View find(Activity a, int listId, String text) {
        for (View row : rows(a, listId)) {
            if (shows(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** Waits for the row of the list with this id that shows this text. */
    protected static View row(Activity a, int listId, String text) {
        waitFor(() -> find(a, listId, text) != null);
        return find(a, listId, text);
    }

    /** The view under v (or v itself) that shows this text, or null. */
    protected static View shows(View v, String text) {
        // The match is on the whole text, case-sensitive.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = shows(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The last message box shown (a plain AlertDialog, not a progress or picker dialog), or null. */
    protected static AlertDialog alert() {
        AlertDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The exact-class test leaves out subclasses such as ProgressDialog and
            // DatePickerDialog, and also androidx AlertDialogs, which are a separate class.
            if (d.getClass() == AlertDialog.class) {
                last = (AlertDialog) d;
            }
        }
        return last;
    }

    /** Waits for a message box, presses its positive button and lets its handler run; returns its message. */
    protected static String answer() {
        waitFor(() -> alert() != null && alert().isShowing());
        AlertDialog d = alert();
        // A missing message comes back as the string "null".
        String message = String.valueOf(shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button's handler posted.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** As answer(), checking the message box says this. */
    protected static void answer(String message) {
        assertEquals(message, answer());
    }

    /** Deletes from an edit screen: Delete, this remark in the remark dialog, Send, then answers the reply. */
    protected static void deleteWithRemark(Activity edit, String remark) {
        edit.findViewById(R.id.delete).performClick();
        // The remark dialog is assumed to be the latest one shown after Delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(remark);
        dialog.findViewById(R.id.sendcd).performClick();
        answer();
    }

    /** Calls the backend directly (not through the app) and returns its JSON reply; json is the body or null. */
    protected static JsonObject call(String method, String path, String json) {
        // NO_PROXY bypasses the JVM proxy properties set above, so the request goes straight to
        // the backend's port.
        OkHttpClient direct = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();
        // OkHttp refuses a body on GET and requires one on POST, PUT and PATCH, so json must be
        // null for GET and non-null for those.
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.port() + "/vms/api/v1/" + path)
                .method(method, body).build();
        try (Response reply = direct.newCall(request).execute()) {
            // Any non-2xx reply fails the test, naming the method, path and code.
            assertTrue(method + " " + path + " answered " + reply.code(), reply.isSuccessful());
            // The reply must be a JSON object; an array or bare value fails here.
            return new JsonParser().parse(reply.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend's "data" list at this path. */
    protected static JsonArray get(String path) {
        // Gson returns null when the reply has no "data" member.
        return call("GET", path, null).getAsJsonArray("data");
    }

    /** Puts a record straight into the backend, for the screens that need one to pick or list. */
    protected static void seed(String path, String json) {
        // This checks the body's status_code, not the HTTP code; getAsString gives "200" whether
        // it was sent as a number or a string.
        assertEquals("200", call("POST", path, json).get("status_code").getAsString());
    }
}
