/*
 * Room data access for NotificationEntityy rows, which map to the same push_notification table:
 * insert one, list all, delete all.
 */
package airtel.newapp.airtelapp.RoomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDaoo {

    @Insert
    void insertNotification(NotificationEntityy rroportuntiiy);

    @Query("SELECT * FROM push_notification ORDER BY autoGenerate DESC")
    List<NotificationEntityy> getNotifiations();

    @Query("DELETE FROM push_notification")
    void clearPushNotificaiton();
}
