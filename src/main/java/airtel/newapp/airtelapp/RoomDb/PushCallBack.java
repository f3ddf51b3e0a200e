/*
 * Declares a single no-argument callback for implementers to run on push notifications.
 */
package airtel.newapp.airtelapp.RoomDb;

public interface PushCallBack {

    public void notifyOnPushNotification();
}
