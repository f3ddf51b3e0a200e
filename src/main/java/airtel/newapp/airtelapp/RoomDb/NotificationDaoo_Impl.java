package airtel.newapp.airtelapp.RoomDb;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoo_Impl implements NotificationDaoo {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationEntityy> __insertionAdapterOfNotificationEntityy;

  private final SharedSQLiteStatement __preparedStmtOfClearPushNotificaiton;

  public NotificationDaoo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntityy = new EntityInsertionAdapter<NotificationEntityy>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `push_notification` (`autoGenerate`,`user_id`,`title`,`message`,`imageBase`,`messdate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntityy value) {
        stmt.bindLong(1, value.autoGenerate);
        if (value.user_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_id);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.message == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.message);
        }
        if (value.imageBase == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageBase);
        }
        if (value.messdate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.messdate);
        }
      }
    };
    this.__preparedStmtOfClearPushNotificaiton = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM push_notification";
        return _query;
      }
    };
  }

  @Override
  public void insertNotification(final NotificationEntityy rroportuntiiy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntityy.insert(rroportuntiiy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPushNotificaiton() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPushNotificaiton.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPushNotificaiton.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntityy> getNotifiations() {
    final String _sql = "SELECT * FROM push_notification ORDER BY autoGenerate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAutoGenerate = CursorUtil.getColumnIndexOrThrow(_cursor, "autoGenerate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImageBase = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase");
      final int _cursorIndexOfMessdate = CursorUtil.getColumnIndexOrThrow(_cursor, "messdate");
      final List<NotificationEntityy> _result = new ArrayList<NotificationEntityy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntityy _item;
        _item = new NotificationEntityy();
        _item.autoGenerate = _cursor.getInt(_cursorIndexOfAutoGenerate);
        _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.imageBase = _cursor.getString(_cursorIndexOfImageBase);
        _item.messdate = _cursor.getString(_cursorIndexOfMessdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
