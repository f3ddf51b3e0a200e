/*
 * Room database at schema version 1 over NotificationEntity; Room generates the notificationDao
 * implementation.
 */
package airtel.newapp.airtelapp.RoomDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {NotificationEntity.class}, version = 1, exportSchema = false)
public abstract class AppDB extends RoomDatabase {

    public abstract NotificationDao notificationDao();
}
