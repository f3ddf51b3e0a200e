package airtel.newapp.airtelapp.RoomDb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received push, kept only to count the unread badge.
 */
@Entity(tableName = "push_notification")
public class NotificationEntity {

    /**
     * New rows keep 0 here, and the insert's nullif(?, 0) then lets SQLite pick the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int autoGenerate;

    public String user_id;

    public String title;

    public String message;

    public String imageBase;

    public String messdate;
}
