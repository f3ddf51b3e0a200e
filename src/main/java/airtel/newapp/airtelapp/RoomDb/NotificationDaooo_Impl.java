/*
 * Implements the notification DAO over a Room database holding a push_notification table. The
 * constructor prepares one insert adapter and two reusable delete statements, all tied to the same
 * database. The insert and delete methods each run one statement inside its own transaction, and
 * the read method maps every row to a NotificationEntityyy. The insert's column list, the binding
 * indexes 1 to 6 and the cursor column names must stay aligned with the table.
 */
package airtel.newapp.airtelapp.RoomDb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationDaooo_Impl implements NotificationDaooo {
  /**
   * Every statement and query here runs against this database, which also supplies the transaction
   * calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationEntityyy> __insertionAdapterOfNotificationEntityyy;

  private final SharedSQLiteStatement __preparedStmtOfClearPushNotificaiton;

  private final SharedSQLiteStatement __preparedStmtOfClearPushNotificaitoninspiteCurrentDate;

  public NotificationDaooo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntityyy = new EntityInsertionAdapter<NotificationEntityyy>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when autoGenerate is 0, so a new entity left at 0 does not
        // insert the literal key 0. OR ABORT makes a constraint conflict throw and undoes just
        // this statement.
        return "INSERT OR ABORT INTO `push_notification` (`autoGenerate`,`user_id`,`title`,`message`,`imageBase`,`messdate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntityyy value) {
        // Index 1 matches the first placeholder, the one wrapped in nullif. Indexes 2 to 6 follow
        // the column list in order.
        stmt.bindLong(1, value.autoGenerate);
        // Each string field binds NULL explicitly, because bindString does not accept a null
        // value.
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
    this.__preparedStmtOfClearPushNotificaitoninspiteCurrentDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose messdate compares greater than strftime('%s', ...). That value is the
        // Unix time in seconds, as text, for one day before now, and rows at or below it stay.
        final String _query = "DELETE FROM push_notification WHERE messdate > strftime('%s', datetime('now', '-1 day'));";
        return _query;
      }
    };
  }

  @Override
  public void insertNotification(NotificationEntityyy rroportuntiiy) {
    // Checks that the thread is not inside a coroutine-based Room transaction before this blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntityyy.insert(rroportuntiiy);
      // Success is marked only after the insert returns. If the insert throws, endTransaction
      // rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPushNotificaiton() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be released after use, which the finally
    // block does even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPushNotificaiton.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row is removed, and the returned count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder whether or not the delete succeeded.
      __preparedStmtOfClearPushNotificaiton.release(_stmt);
    }
  }

  @Override
  public void clearPushNotificaitoninspiteCurrentDate() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction and release order as clearPushNotificaiton, but uses
    // the one-day filter statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPushNotificaitoninspiteCurrentDate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPushNotificaitoninspiteCurrentDate.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntityyy> getNotifiations() {
    // Descending autoGenerate puts the highest key first, so keys 1, 2, 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM push_notification ORDER BY autoGenerate DESC";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name, and a missing column throws instead of
      // filling the wrong field.
      final int _cursorIndexOfAutoGenerate = CursorUtil.getColumnIndexOrThrow(_cursor, "autoGenerate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImageBase = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBase");
      final int _cursorIndexOfMessdate = CursorUtil.getColumnIndexOrThrow(_cursor, "messdate");
      // The list is sized to the row count so it does not grow in the loop. An empty table gives
      // an empty list, never null.
      final List<NotificationEntityyy> _result = new ArrayList<NotificationEntityyy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntityyy _item;
        _item = new NotificationEntityyy();
        _item.autoGenerate = _cursor.getInt(_cursorIndexOfAutoGenerate);
        // Each nullable text column is checked with isNull so that stored NULLs come back as Java
        // null.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.user_id = null;
        } else {
          _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfImageBase)) {
          _item.imageBase = null;
        } else {
          _item.imageBase = _cursor.getString(_cursorIndexOfImageBase);
        }
        if (_cursor.isNull(_cursorIndexOfMessdate)) {
          _item.messdate = null;
        } else {
          _item.messdate = _cursor.getString(_cursorIndexOfMessdate);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required, because every mapped field is read as a number or a string.
    return Collections.emptyList();
  }
}
