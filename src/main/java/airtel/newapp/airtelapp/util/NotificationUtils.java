/*
 * Looks up the system's default notification sound and plays it once, using the Context given at
 * construction.
 */
package airtel.newapp.airtelapp.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Plays the device's notification sound for a received push.
 */
public class NotificationUtils {

    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void playNotificationSound() {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, alarmSound);
        // RingtoneManager.getRingtone can return null when no ringtone resolves, and in that case
        // playback is skipped.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
