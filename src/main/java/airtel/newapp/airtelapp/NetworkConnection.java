/*
 * Reports whether a Wi-Fi or mobile network is connected by scanning ConnectivityManager's list of
 * all networks, using only the Context passed in; callers in this code create it with new.
 */
package airtel.newapp.airtelapp;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection extends Activity {

    boolean haveConnectedWifi = false;
    boolean haveConnectedMobile = false;

    public boolean getConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // haveConnectedMobile is cleared on each call, but haveConnectedWifi keeps its previous
        // value unless a WIFI entry is seen; with several WIFI entries, the last one decides.
        haveConnectedMobile = false;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
                else
                    haveConnectedWifi = false;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }
}
