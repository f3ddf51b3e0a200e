package airtel.newapp.airtelapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Connectivity receiver that AdminScreen registers; the check itself is NetworkConnection's.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NetworkChangeReceiver", isOnline(context) ? "online" : "offline");
    }

    public boolean isOnline(Context context) {
        return new NetworkConnection().getConnection(context);
    }
}
