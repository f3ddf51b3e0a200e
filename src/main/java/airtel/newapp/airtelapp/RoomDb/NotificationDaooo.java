/*
 * Room data access on push_notification through NotificationEntityyy: insert, list newest first,
 * delete all, plus a date-filtered delete.
 */
package airtel.newapp.airtelapp.RoomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDaooo {

    @Insert
    void insertNotification(NotificationEntityyy rroportuntiiy);

    @Query("SELECT * FROM push_notification ORDER BY autoGenerate DESC")
    List<NotificationEntityyy> getNotifiations();

    @Query("DELETE FROM push_notification")
    void clearPushNotificaiton();

    /**
     * Deletes rows whose messdate text compares greater than the Unix-seconds value that strftime
     * gives for one day before now.
     */
    @Query("DELETE FROM push_notification WHERE messdate > strftime('%s', datetime('now', '-1 day'));")
    void clearPushNotificaitoninspiteCurrentDate();
}
