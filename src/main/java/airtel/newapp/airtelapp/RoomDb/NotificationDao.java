/*
 * Room data access for the push_notification table: insert one row, list every row, and delete
 * every row.
 */
package airtel.newapp.airtelapp.RoomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationDao {

    @Insert
    void insertNotification(NotificationEntity rroportuntiiy);

    /**
     * Newest first, because AUTOINCREMENT makes autoGenerate rise with each insert.
     */
    @Query("SELECT * FROM push_notification ORDER BY autoGenerate DESC")
    List<NotificationEntity> getNotifiations();

    @Query("DELETE FROM push_notification")
    void clearPushNotificaiton();
}
