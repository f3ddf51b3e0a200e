package airtel.newapp.airtelapp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardShotTmpTest extends AppTestBase {

    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/shots-t-dashboard/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @org.junit.Before
    public void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{android.net.ConnectivityManager.TYPE_WIFI, android.net.ConnectivityManager.TYPE_MOBILE}) {
            android.net.NetworkInfo ni = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED);
            org.robolectric.util.ReflectionHelpers.setField(ni, "mTypeName", type == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            org.robolectric.Shadows.shadowOf(cm).setNetworkInfo(type, ni);
        }
    }

    void role(String tag, String userid, String type, String roletype) throws Exception {
        signedInAs(userid, type, "900000000" + userid, "Name " + tag);
        prefs().edit().putString("usertypename", tag).putString("employeeroletype", roletype)
                .putString("employeeuserid", "3").putString("tenant_email", "tenant@vms.test").apply();
        AdminScreen a = open(AdminScreen.class, null);
        settle(3000);
        waitFor(() -> true);
        shot(a.getWindow().getDecorView(), tag + "-home");
        DrawerLayout d = a.findViewById(R.id.drawer_layout);
        d.openDrawer(GravityCompat.START, false);
        settle(500);
        shot(a.getWindow().getDecorView(), tag + "-drawer");
        a.findViewById(R.id.layoutviewmore).performClick();
        settle(3000);
        Dialog dl = ShadowDialog.getLatestDialog();
        shot(dl.getWindow().getDecorView(), tag + "-viewmore");
    }

    @Test public void admin() throws Exception { role("admin", "1", "1", "0"); }
    @Test public void tenant() throws Exception { role("tenant", "2", "2", "0"); }
    @Test public void employee() throws Exception { role("employee", "2", "2", "100"); }
}
