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
        // Only logs the state. A connectivity broadcast changes nothing else in the app.
        Log.d("NetworkChangeReceiver", isOnline(context) ? "online" : "offline");
    }

    // AdminScreen.onResume may pass its context before it is set (null): offline then
    public boolean isOnline(Context context) {
        return context != null && new NetworkConnection().getConnection(context);
    }
}
