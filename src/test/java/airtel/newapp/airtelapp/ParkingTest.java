package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Parking: slots, vehicle owners and vehicles, lost-ticket prices, the parking report. */
public class ParkingTest extends AppTestBase {

    @Before
    public void online() {
        // NetworkConnection looks for a connected "WIFI"/"MOBILE" entry by type name
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Texts of the rows a list shows, each row's TextViews joined by "|". */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            out.add(row.toString());
        }
        return out;
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static AlertDialog alertSaying(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok(String message) {
        alertSaying(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void pick(Activity a, int spinnerId, int position) {
        Spinner s = a.findViewById(spinnerId);
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > position);
        s.setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Slots slotsFrom(Activity from) {
        Slots slots = follow(from, Slots.class);
        waitFor(() -> ((RecyclerView) slots.findViewById(R.id.organizationrecycler)).getAdapter() != null);
        return slots;
    }

    @Test
    public void slotAddedShowsInTheListAndEdits() {
        signedInAs("1", "1", "9000000001", "Site Admin");
        Parkingmanagement hub = open(Parkingmanagement.class, null);
        click(hub, R.id.parkingslots);
        Slots slots = slotsFrom(hub);
        click(slots, R.id.addorgaizations);
        AddSlots add = follow(slots, AddSlots.class);
        type(add, R.id.addslot, "C-01");
        click(add, R.id.addorg);
        ok("Added successfully");
        add.onBackPressed();
        slots = slotsFrom(add);
        RecyclerView list = slots.findViewById(R.id.organizationrecycler);
        List<String> shown = rows(list);
        assertEquals(3, shown.size());
        assertTrue(shown.get(2), shown.get(2).contains("C-01"));

        list.getChildAt(2).findViewById(R.id.editbutton).performClick();
        AddSlots edit = follow(slots, AddSlots.class);
        assertEquals("C-01", ((EditText) edit.findViewById(R.id.addslot)).getText().toString());
        type(edit, R.id.addslot, "C-02");
        click(edit, R.id.editorg);
        ok("Updated successfully");
        slots = slotsFrom(edit);
        assertTrue(rows(slots.findViewById(R.id.organizationrecycler)).get(2).contains("C-02"));
    }
}
