/*
 * Receives Firebase Cloud Messaging pushes, turns the data payload into five required string
 * fields and, on the main thread, routes by the "type" field. Some types store a row in one of
 * three Room databases, send package-scoped broadcasts, refresh counters on AdminScreen and post a
 * notification. Other types only post a notification. onMessageReceived builds the databases and
 * fresh entities into fields, and handleDataMessage posts a Runnable that reads those fields when
 * it runs. Inserts, broadcasts and counter updates happen only when the "phonenumberr" preference
 * in file "8" is empty. Every posted notification uses the notificationlayout custom view on the
 * "Default" channel, with a tap target chosen per type.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.RoomDb.AppDB;
import airtel.newapp.airtelapp.RoomDb.AppDBB;
import airtel.newapp.airtelapp.RoomDb.AppDBBB;
import airtel.newapp.airtelapp.RoomDb.NotificationEntity;
import airtel.newapp.airtelapp.RoomDb.NotificationEntityy;
import airtel.newapp.airtelapp.RoomDb.NotificationEntityyy;
import airtel.newapp.airtelapp.util.NotificationUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.room.Room;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firebase calls onMessageReceived here for data messages, and for notification messages while the
 * app is in the foreground.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    private static final String CHANNEL_NAME = "FCM";
    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";
    private int numMessages = 0;

    Bitmap bitmapimage;
    public static final String FCM_PARAM = "picture";
    /**
     * Entity, database and row list for the type "1" path. onMessageReceived replaces the entity
     * and database on every message, and the posted Runnable reads these fields when it runs, not
     * when it is posted.
     */
    NotificationEntity notificationEntity;
    AppDB appDB;
    List<NotificationEntity> list;

    /**
     * Entity, database and row list for the type "2" path, kept the same way as the type "1"
     * fields above.
     */
    NotificationEntityy notificationEntityy;
    AppDBB appDBB;
    List<NotificationEntityy> listt;

    /**
     * Entity, database and row list for the type "8" path, kept the same way as the type "1"
     * fields above.
     */
    NotificationEntityyy notificationEntityyy;
    AppDBBB appDBBB;
    List<NotificationEntityyy> listtt;
    int counter = 3;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {


            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Map<String, String> data = remoteMessage.getData();
            String from = remoteMessage.getFrom();
            Log.d("FROM", from);
            System.out.println(remoteMessage + "  remotemessage");
            // Each message builds all three databases, each in its own file.
            // allowMainThreadQueries is needed because the DAO calls run inside a Runnable on the
            // main looper. fallbackToDestructiveMigration drops and recreates the tables when the
            // schema version changes without a migration, so stored rows and the counts derived
            // from them reset.
            appDB = Room.databaseBuilder(getApplicationContext(), AppDB.class, "push_notifications").allowMainThreadQueries().fallbackToDestructiveMigration().build();

            appDBB = Room.databaseBuilder(getApplicationContext(), AppDBB.class, "push_notificationss").allowMainThreadQueries().fallbackToDestructiveMigration().build();
            appDBBB = Room.databaseBuilder(getApplicationContext(), AppDBBB.class, "push_notificationsss").allowMainThreadQueries().fallbackToDestructiveMigration().build();
            // Fresh, unsaved entities for this message. The branch chosen in handleDataMessage
            // inserts at most one of them: type "1" uses the first, "2" the second and "8" the
            // third.
            notificationEntity = new NotificationEntity();
            notificationEntityy = new NotificationEntityy();
            notificationEntityyy = new NotificationEntityyy();
            counter++;
            if (remoteMessage == null)
                return;
            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                // A notification payload is only logged. Nothing is stored or shown for it unless
                // the same message also carries data.
                Log.e(TAG, "Notification Body: " + remoteMessage.getData() + " " + remoteMessage.getNotification() + "  " + remoteMessage.getMessageType());

            }


            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {


                // getData() is a string-to-string map. Wrapping it in a JSONObject lets
                // handleDataMessage read fields with getString, and a message with an empty data
                // map never reaches any storage or display path. Any exception thrown from here or
                // earlier in this try ends the call in the empty catch below.
                Map<String, String> json = remoteMessage.getData();
                handleDataMessage(new JSONObject(json));


            }

        } catch (Exception e) {

        }

    }


    /**
     * Reads the data payload and, on the main thread, stores and shows a notification according to its type.
     */
    private void handleDataMessage(JSONObject json) {
        // The whole payload, including title and body, goes to the error log on every message.
        Log.e(TAG, "push json: " + json.toString());


        try {
            // All five keys are required. getString throws JSONException when any one is missing,
            // so the Json Exception log below is written and nothing is stored, broadcast or shown
            // for that message.
            String title = json.getString("title");
            String message = json.getString("body");
            String user_id = json.getString("id");
            String type = json.getString("type");
            String invitation_type = json.getString("invitation_type");
            Log.e(TAG, "handleDataMessage: " + user_id);


            // The branching runs on the main thread because it calls setText on AdminScreen's
            // static fields. It runs after this method has returned, so the catch blocks at the
            // end do not see exceptions thrown inside run().
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Example trace: type "1", an empty "phonenumberr" and invitation_type
                    // "self_invite" insert a row into the push_notifications database, broadcast
                    // the body, the popup and the new count, set notiCount, then post the
                    // approvalshow notification.
                    if (type.equalsIgnoreCase("1")) {
                        Log.e(TAG, "run: ");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("8", MODE_PRIVATE);
                        String pn = sp.getString("phonenumberr", "");
                        // The empty-preference check gates the insert, broadcasts and counter
                        // update. trim() here makes a value of only spaces count as empty too.
                        if (pn.trim().equalsIgnoreCase("")) {

                            // The insert comes before the read so the count includes this message.
                            // With 4 rows already stored, getNotifiations returns 5 rows and "5"
                            // is broadcast as the count.
                            appDB.notificationDao().insertNotification(notificationEntity);
                            updateMyActivity(getApplicationContext(), message);
                            popupShow(getApplicationContext(), title, message);
                            list = appDB.notificationDao().getNotifiations();
                            updateCount(type, getApplicationContext(), "" + list.size(), title, message);
                            // The list is read again after the broadcast, and its size is what
                            // notiCount shows.
                            list = appDB.notificationDao().getNotifiations();
                            AdminScreen.notiCount.setText(String.valueOf(list.size()));
                            // A "self_invite" opens approvalshow on tap. Any other invitation_type
                            // opens inviteavisitornotifyscreen, and both pass the id and
                            // invitation type as extras.
                            if (invitation_type.equalsIgnoreCase("self_invite")) {
                                System.out.println("seee");
                                showcustomizeselfinvite(R.drawable.icon, invitation_type, title, message, user_id);

                            } else {
                                System.out.println("seeeee");
                                showcustomizednotification(R.drawable.icon, invitation_type, title, message, user_id);

                            }


                        } else if (!invitation_type.equalsIgnoreCase("self_invite")) {
                            showcustomizednotification(R.drawable.icon, invitation_type, title, message, user_id);
                        }


                    }

                    else if (type.equalsIgnoreCase("2")) {
                        // Type "2" follows the type "1" steps using the push_notificationss
                        // database. Here updateCount sends "update_count_for_announce", and the
                        // count goes to AdminScreen.announcementt.
                        Log.e(TAG, "rundaaaa: ");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("8", MODE_PRIVATE);
                        String pn = sp.getString("phonenumberr", "").trim();
                        System.out.println(pn+" phonenumeee");
                        if (pn.equalsIgnoreCase("")) {



                            // The same insert-then-count order holds: the broadcast count and the
                            // announcementt text both include this message's row.
                            appDBB.notificationDao().insertNotification(notificationEntityy);
                            updateMyActivity(getApplicationContext(), message);
                            popupShow(getApplicationContext(), title, message);
                            listt = appDBB.notificationDao().getNotifiations();
                            updateCount(type, getApplicationContext(), "" + listt.size(), title, message);
                            listt = appDBB.notificationDao().getNotifiations();
                            AdminScreen.announcementt.setText(String.valueOf(listt.size()));
                            // Only reached with an empty preference, so a type "2" push with a
                            // stored number has no effect at all.
                            showcustomizednotificationc(R.drawable.icon,title,message);

                        }
                    }else if (type.equalsIgnoreCase("3")) {
                        // Type "3" stores nothing. With an empty preference it only posts a
                        // notification whose tap opens AdminScreen.
                        Log.e(TAG, "rundaaaa: ");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("8", MODE_PRIVATE);
                        String pn = sp.getString("phonenumberr", "").trim();
                        if (pn.equalsIgnoreCase("")) {
                            adminnn(R.drawable.icon,title,message);
                        }


                    }
                    else if (type.equalsIgnoreCase("5")||(type.equalsIgnoreCase("6"))) {
                        // Types "5" and "6" behave exactly like type "3": no storage, and an
                        // AdminScreen notification only when the preference is empty.
                        Log.e(TAG, "rundaaaa: ");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("8", MODE_PRIVATE);
                        String pn = sp.getString("phonenumberr", "").trim();
                        if (pn.equalsIgnoreCase("")) {
                            adminnn(R.drawable.icon,title,message);
                        }


                    }
                    else if (type.equalsIgnoreCase("8")) {
                        // Type "8" stores into the push_notificationsss database and updates
                        // emergencytickets. updateCount has no case for "8", so no count broadcast
                        // is sent for this type.
                        Log.e(TAG, "rundaaaa: ");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("8", MODE_PRIVATE);
                        String pn = sp.getString("phonenumberr", "").trim();
                        if (pn.equalsIgnoreCase("")) {

                            appDBBB.notificationDao().insertNotification(notificationEntityyy);
                            updateMyActivity(getApplicationContext(), message);
                            popupShow(getApplicationContext(), title, message);
                            listtt = appDBBB.notificationDao().getNotifiations();
                            updateCount(type, getApplicationContext(), "" + listtt.size(), title, message);
                            listtt = appDBBB.notificationDao().getNotifiations();
                            AdminScreen.emergencytickets.setText(String.valueOf(listtt.size()));
                            // Two notifications are posted for one type "8" message: one opens
                            // Announcements and one opens EmergencyTicketraising.
                            showcustomizednotificationc(R.drawable.icon,title,message);
                            showticketraising(R.drawable.icon,title,message);

                        }

                    }
                    else  if (type.equalsIgnoreCase("9")) {
                        // type 9 is ignored

                    }
                    else {
                        // Every other type, including "0" and any unexpected value, lands here and
                        // always posts a notification. Only the tap target depends on the
                        // preference: empty opens VisitorLogin, and non-empty opens
                        // VisitorDashboard.
                        Log.e(TAG, "rundaaaa: ");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("8", MODE_PRIVATE);
                        String pn = sp.getString("phonenumberr", "").trim();
                        if (pn.equalsIgnoreCase("")) {
                            otpnotification(R.drawable.icon, title, message);
                        }else{
                            otpnotificationnotlogin(R.drawable.icon, title, message);
                        }


                    }


                }
            });


        } catch (JSONException e) {
            // Reached when a required key is absent. Nothing is posted to the main thread in that
            // case.
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }


    /**
     * Posts the custom notification for unmatched types when "phonenumberr" is non-empty. Its tap
     * opens VisitorDashboard, and nothing is stored.
     */
    private void otpnotificationnotlogin(int iconResId, String title, String message) {
        NotificationManager notM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.icon, title, System.currentTimeMillis());


        // The custom layout shows the title in textviewdata and the message in urllink. The same
        // view is handed to the builder below as the collapsed content.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);


        contentView.setTextViewText(R.id.textviewdata, title);
        contentView.setTextViewText(R.id.urllink, message);

        notif.contentView = contentView;
        notif.contentIntent = null;

        Intent i = new Intent(this, VisitorDashboard.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing VisitorDashboard instance and finishes
        // activities above it, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with no flags returns any existing PendingIntent that has the same
        // component and request code. These intents carry no extras, so reuse changes nothing.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);
        NotificationUtils notificationUtils = new NotificationUtils(
                getApplicationContext());
        notificationUtils.playNotificationSound();
        // The id is the current time in whole seconds, reduced modulo Integer.MAX_VALUE so the
        // cast to int stays non-negative. For example, 1,234,567 ms gives 1,234 s and id 1234. Two
        // posts within the same second get the same id, so the later replaces the earlier.
        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        Intent intent = new Intent(this, Notifications.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        System.out.println("hhhh");

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());


        // The channel id "Default" must match the channel created below on API 26 and later, or
        // the system drops the notification. setAutoCancel removes it once tapped.
        // DecoratedCustomViewStyle draws the system header around the custom layout.
        Notification s = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(iconResId)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel only has to exist when notify is called, so creating it after build is
        // enough. Creating a channel with an id that already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "Default";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);


            nm.createNotificationChannel(channel);


        }

        nm.notify(notificationId, s);


    }
    /**
     * Same construction as otpnotificationnotlogin, but the tap opens VisitorLogin. It is used for
     * unmatched types when "phonenumberr" is empty.
     */
    private void otpnotification(int iconResId, String title, String message) {
        NotificationManager notM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.icon, title, System.currentTimeMillis());


        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);


        contentView.setTextViewText(R.id.textviewdata, title);
        contentView.setTextViewText(R.id.urllink, message);

        notif.contentView = contentView;
        notif.contentIntent = null;

        // CLEAR_TOP with SINGLE_TOP reuses a running VisitorLogin at the top instead of starting
        // another.
        Intent i = new Intent(this, VisitorLogin.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);
        NotificationUtils notificationUtils = new NotificationUtils(
                        getApplicationContext());
                notificationUtils.playNotificationSound();
                // Seconds-based id, as in otpnotificationnotlogin. A second post in the same
                // second replaces this one.
                int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
                Intent intent = new Intent(this, Notifications.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                System.out.println("hhhh");

                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());


                Notification s = new NotificationCompat.Builder(this, "Default")
                        .setSmallIcon(iconResId)
                        .setTicker(title)
                        .setWhen(0)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.icon)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setCustomContentView(contentView)
                        .setContentIntent(pendingIntent)
                        .build();

                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    String CHANNEL_ID = "Default";
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                            "Default channel",
                            NotificationManager.IMPORTANCE_DEFAULT);


                    nm.createNotificationChannel(channel);


                }

                nm.notify(notificationId, s);


    }
    /**
     * Same construction, but the tap opens AdminScreen. Types "3", "5" and "6" use it, and only
     * when "phonenumberr" is empty.
     */
    private void adminnn(int iconResId, String title, String message) {
        NotificationManager notM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.icon, title, System.currentTimeMillis());


        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);


        contentView.setTextViewText(R.id.textviewdata, title);
        contentView.setTextViewText(R.id.urllink, message);

        notif.contentView = contentView;
        notif.contentIntent = null;

        Intent i = new Intent(this, AdminScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);
        NotificationUtils notificationUtils = new NotificationUtils(
                getApplicationContext());
        notificationUtils.playNotificationSound();
        // Seconds-based id, so a post in the same second from another helper using the positive
        // form replaces this one.
        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        Intent intent = new Intent(this, Notifications.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        System.out.println("hhhh");

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());


        Notification s = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(iconResId)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "Default";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);


            nm.createNotificationChannel(channel);


        }

        nm.notify(notificationId, s);


    }

    /**
     * Posts the type "8" ticket notification, whose tap opens EmergencyTicketraising. The title
     * gets a space and a fixed two-char UTF-16 symbol appended.
     */
    private void showticketraising(int iconResId, String title, String message) {
        NotificationManager notM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.icon, title, System.currentTimeMillis());


        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);


        contentView.setTextViewText(R.id.textviewdata, title +" \ud83d\udd51");
        contentView.setTextViewText(R.id.urllink, message);

        notif.contentView = contentView;
        notif.contentIntent = null;

        // CLEAR_TOP with SINGLE_TOP reuses an EmergencyTicketraising already at the top of the
        // task.
        Intent i = new Intent(this, EmergencyTicketraising.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);
        NotificationUtils notificationUtils = new NotificationUtils(
                getApplicationContext());
        notificationUtils.playNotificationSound();
        // Negated so it never matches the announcement notification posted alongside it.
        int notificationId = -(int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        Intent intent = new Intent(this, Notifications.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        System.out.println("hhhh");

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());


        Notification s = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(iconResId)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "Default";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);


            nm.createNotificationChannel(channel);


        }

        nm.notify(notificationId, s);


    }
    /**
     * Posts the announcement-style notification whose tap opens Announcements. Types "2" and "8"
     * use it, and its title carries the same appended symbol as the ticket notification.
     */
    private void showcustomizednotificationc(int iconResId, String title, String message) {
        NotificationManager notM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.icon, title, System.currentTimeMillis());


        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);


        contentView.setTextViewText(R.id.textviewdata, title +" \ud83d\udd51");
        contentView.setTextViewText(R.id.urllink, message);

        notif.contentView = contentView;
        notif.contentIntent = null;

        Intent i = new Intent(this, Announcements.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);
        NotificationUtils notificationUtils = new NotificationUtils(
                getApplicationContext());
        notificationUtils.playNotificationSound();
        // Positive seconds-based id. The ticket notification posted right after it for type "8"
        // uses the negated form.
        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        Intent intent = new Intent(this, Notifications.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        System.out.println("hhhh");

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());


        Notification s = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(iconResId)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "Default";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);


            nm.createNotificationChannel(channel);


        }

        nm.notify(notificationId, s);


    }




    /**
     * Passes user_id as "notifyid" and also passes invitation_type to approvalshow.
     * The request code is derived from user_id, so each invitation's tap keeps its own extras,
     * and FLAG_UPDATE_CURRENT refreshes them if the same invitation is posted again.
     */
    private void showcustomizeselfinvite(int iconResId, String invitation_type, String title, String message, String user_id) {
        NotificationManager notM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.icon, title, System.currentTimeMillis());


        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);


        contentView.setTextViewText(R.id.textviewdata, title +" \ud83d\udd51");
        contentView.setTextViewText(R.id.urllink, message);

        notif.contentView = contentView;
        notif.contentIntent = null;
        // The tap target carries the invitation id and type. approvalshow is expected to read
        // "notifyid" and "invitation_type".
        Intent i = new Intent(this, approvalshow.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        System.out.println(user_id + "  userddds");
        i.putExtra("notifyid", user_id);
        i.putExtra("invitation_type", invitation_type);
        // Example: user_id "42" gives hashCode 52 * 31 + 50 = 1662 as the request code. Two ids
        // with equal hash codes share one PendingIntent, and the later post's extras replace the
        // earlier ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, user_id.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils notificationUtils = new NotificationUtils(
                getApplicationContext());
        notificationUtils.playNotificationSound();
        // The notification id comes from the clock, not from user_id. Two invitations in the same
        // second share an id, so the later replaces the earlier in the shade, while their tap
        // extras stay separate.
        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        Intent intent = new Intent(this, approvalshow.class);
        System.out.println(user_id + "  userddd");
        intent.putExtra("notifyid", user_id);
        intent.putExtra("invitation_type", invitation_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        System.out.println("hhhh");

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());


        Notification s = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(iconResId)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "Default";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);


            nm.createNotificationChannel(channel);


        }

        nm.notify(notificationId, s);


    }


    /**
     * Same construction as showcustomizeselfinvite, but the tap opens inviteavisitornotifyscreen.
     * It is used for type "1" invitations other than "self_invite", whatever the stored
     * preference.
     */
    private void showcustomizednotification(int iconResId, String invitation_type, String title, String message, String user_id) {
        NotificationManager notM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = new Notification(R.drawable.icon, title, System.currentTimeMillis());


        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notificationlayout);


        contentView.setTextViewText(R.id.textviewdata, title +" \ud83d\udd51");
        contentView.setTextViewText(R.id.urllink, message);

        notif.contentView = contentView;
        notif.contentIntent = null;
        Intent i = new Intent(this, inviteavisitornotifyscreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        System.out.println(user_id + "  userddds");
        i.putExtra("notifyid", user_id);
        i.putExtra("invitation_type", invitation_type);
        // The request code is user_id.hashCode(), so "42" maps to 1662. FLAG_UPDATE_CURRENT
        // refreshes the extras when the same id arrives again, and distinct ids keep their own
        // extras unless their hashes collide.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, user_id.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils notificationUtils = new NotificationUtils(
                getApplicationContext());
        notificationUtils.playNotificationSound();
        // Seconds-based id, so two invitations posted in the same second replace each other in the
        // shade.
        int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
        Intent intent = new Intent(this, inviteavisitornotifyscreen.class);
        System.out.println(user_id + "  userddd");
        intent.putExtra("notifyid", user_id);
        intent.putExtra("invitation_type", invitation_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        System.out.println("hhhh");

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());


        Notification s = new NotificationCompat.Builder(this, "Default")
                .setSmallIcon(iconResId)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "Default";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);


            nm.createNotificationChannel(channel);


        }

        nm.notify(notificationId, s);


    }


    /**
     * Broadcasts "show_popup" with title and message. setPackage limits delivery to receivers in
     * this app's own package, so nothing happens if no receiver is registered.
     */
    static void popupShow(Context context, String title, String message) {
        Intent intent = new Intent("show_popup");
        intent.setPackage(context.getPackageName());
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts "unique_name" carrying the message body, limited to this package the same way as
     * popupShow.
     */
    static void updateMyActivity(Context context, String message) {

        Intent intent = new Intent("unique_name");
        intent.setPackage(context.getPackageName());
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }

    /**
     * The third parameter carries the count as a string, for example "5", and the last carries the
     * body. Types "1" and "0" send "update_count_for_user", "2" sends "update_count_for_announce",
     * and any other type sends nothing.
     */
    static void updateCount(String type, Context context, String message, String title, String msg) {

        if (type.equalsIgnoreCase("1")) {
            // The count, title and body go out as "count", "title" and "message" extras,
            // restricted to this package.
            Intent intent = new Intent("update_count_for_user");
            intent.setPackage(context.getPackageName());
            intent.putExtra("count", message);
            intent.putExtra("title", title);
            intent.putExtra("message", msg);
            context.sendBroadcast(intent);
        } else if (type.equalsIgnoreCase("0")) {
            Intent intent = new Intent("update_count_for_user");
            intent.setPackage(context.getPackageName());
            intent.putExtra("count", message);
            intent.putExtra("title", title);
            intent.putExtra("message", msg);
            context.sendBroadcast(intent);
        } else if (type.equalsIgnoreCase("2")) {
            // Same extras as the user broadcast, under the announcement action so receivers can
            // update a separate counter.
            Intent intent = new Intent("update_count_for_announce");
            intent.setPackage(context.getPackageName());
            intent.putExtra("count", message);
            intent.putExtra("title", title);
            intent.putExtra("message", msg);
            context.sendBroadcast(intent);
        }

    }


}
