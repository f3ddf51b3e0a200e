/*
 * Room database at version 1 over NotificationEntityy; its generated AppDBB_Impl creates the
 * push_notification table.
 */
package airtel.newapp.airtelapp.RoomDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {NotificationEntityy.class}, version = 1, exportSchema = false)
public abstract class AppDBB extends RoomDatabase {

    public abstract NotificationDaoo notificationDao();
}
