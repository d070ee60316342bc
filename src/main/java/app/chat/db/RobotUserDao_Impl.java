/*
 * Stores and reads RobotUser rows through the shared RoomDatabase. Inserts are upserts through the
 * insertion adapter, each wrapped in a transaction. deleteAll reuses one prepared statement.
 * findById and getAll each acquire a pooled query, bind their arguments, read through DBUtil and
 * map the columns by name. The query and cursor are always released in finally.
 */
package app.chat.db;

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

public final class RobotUserDao_Impl implements RobotUserDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<RobotUser> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public RobotUserDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RobotUser>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite generate the id when dbId is 0. A nonzero id replaces the whole
        // row, including a name or avatar that is now null.
        return "INSERT OR REPLACE INTO `RobotUser` (`db_id`,`nick_name`,`avatar`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RobotUser entity) {
        statement.bindLong(1, entity.dbId);
        // Both text columns are nullable, so null values bind as SQL NULL rather than going to
        // bindString.
        if (entity.nickName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.nickName);
        }
        if (entity.avatar == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.avatar);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM RobotUser";
      }
    };
  }

  @Override
  public void insert(final RobotUser user) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Even a single insert runs in a transaction, so a failure leaves no partial row behind.
      insertionAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final List<RobotUser> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All robot users in the list are stored, or none are if any insert throws.
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so it
    // returns to the pool even if the delete throws.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Only RobotUser rows are deleted. ChatStub rows keep their user_id values, and findById
      // returns null for those ids afterwards.
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public RobotUser findById(final int userId) {
    final String sql = "SELECT * FROM RobotUser WHERE db_id==?";
    // One placeholder, bound at index 1 to the requested id.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, userId);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(cursor, "db_id");
      // Indexes are found by name, so the order of these lookups need not match the constructor's
      // argument order.
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(cursor, "nick_name");
      final RobotUser _result;
      // db_id is the primary key, so at most the first row is read; an empty cursor gives null.
      if (cursor.moveToFirst()) {
        final int _tmpDbId;
        _tmpDbId = cursor.getInt(_cursorIndexOfDbId);
        final String _tmpNickName;
        if (cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpAvatar;
        if (cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
        }
        _result = new RobotUser(_tmpDbId,_tmpNickName,_tmpAvatar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public List<RobotUser> getAll() {
    final String sql = "SELECT * FROM RobotUser ORDER BY db_id ASC";
    // No placeholders, so the pooled query is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(cursor, "db_id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(cursor, "nick_name");
      // Every row becomes a new RobotUser in ascending db_id order; null text columns stay null.
      final List<RobotUser> _result = new ArrayList<RobotUser>(cursor.getCount());
      while(cursor.moveToNext()) {
        final RobotUser _item;
        final int _tmpDbId;
        _tmpDbId = cursor.getInt(_cursorIndexOfDbId);
        final String _tmpNickName;
        if (cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = cursor.getString(_cursorIndexOfNickName);
        }
        final String _tmpAvatar;
        if (cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
        }
        _item = new RobotUser(_tmpDbId,_tmpNickName,_tmpAvatar);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  public static List<Class<?>> getDependencies() {
    // No type converters are needed, which is the empty list ChatDatabase_Impl registers for this
    // DAO.
    return Collections.emptyList();
  }
}
