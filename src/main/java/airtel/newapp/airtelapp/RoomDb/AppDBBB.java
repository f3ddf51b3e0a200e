/*
 * Room database at version 1 over NotificationEntityyy; its generated AppDBBB_Impl creates the
 * push_notification table.
 */
package airtel.newapp.airtelapp.RoomDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {NotificationEntityyy.class}, version = 1, exportSchema = false)
public abstract class AppDBBB extends RoomDatabase {

    public abstract NotificationDaooo notificationDao();
}
