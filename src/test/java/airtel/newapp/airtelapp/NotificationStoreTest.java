/*
 * Checks the Room notification store from insert through ordered listing to clearing. It builds a
 * database on the test thread, adds two titled rows, expects the later row first, and expects an
 * empty list after the clear.
 */
package airtel.newapp.airtelapp;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import airtel.newapp.airtelapp.RoomDb.AppDBBB;
import airtel.newapp.airtelapp.RoomDb.NotificationDaooo;
import airtel.newapp.airtelapp.RoomDb.NotificationEntityyy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The ticket store that the push service fills and the dashboard counts. */
@RunWith(RobolectricTestRunner.class)
public class NotificationStoreTest {

    @Test
    public void insertsListsNewestFirstAndClears() {
        // Room throws on main-thread queries unless allowed, and this test calls the DAO directly
        // on its own thread; destructive fallback drops and rebuilds the schema instead of failing
        // when the stored version differs.
        AppDBBB db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDBBB.class, "push_notificationsss")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        NotificationDaooo dao = db.notificationDao();
        for (String title : new String[]{"first", "second"}) {
            NotificationEntityyy row = new NotificationEntityyy();
            row.title = title;
            dao.insertNotification(row);
        }
        List<NotificationEntityyy> rows = dao.getNotifiations();
        assertEquals(2, rows.size());
        // "second" was inserted last yet comes back at index 0, so the listing is ordered newest
        // first.
        assertEquals("second", rows.get(0).title);
        dao.clearPushNotificaiton();
        assertEquals(0, dao.getNotifiations().size());
    }
}
