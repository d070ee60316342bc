/*
 * Stores and reads chat message rows in the ChatStub table through one RoomDatabase. Writes take
 * three paths: the insertion adapter for upserts, the deletion adapter for deletes by primary key,
 * and four prepared statements run by the private update helper, which binds long arguments in
 * order inside a transaction. Reads go through acquire, which binds long arguments into a pooled
 * RoomSQLiteQuery. From there, count returns the first column of the first row, and query maps
 * every row to a ChatStub. Every public method asserts it is not in a suspending transaction
 * before touching the database, and every pooled statement or cursor is released in a finally
 * block.
 */
package app.chat.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ChatStub> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ChatStub> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteBeforeStatement;

  private final SharedSQLiteStatement markAllReadStatement;

  private final SharedSQLiteStatement markDoneStatement;

  public ChatDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatStub>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a dbId of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id to
        // a new message. Any other dbId replaces the row with that id as a whole. For example,
        // dbId 7 overwrites row 7, including its has_read and is_done flags.
        return "INSERT OR REPLACE INTO `ChatStub` (`db_id`,`conversation_id`,`user_id`,`type`,`content`,`time`,`has_read`,`is_done`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatStub entity) {
        // Placeholder indexes follow the column list above, starting at 1. The two booleans are
        // stored as 1 or 0, and query reads them back with != 0.
        statement.bindLong(1, entity.dbId);
        statement.bindLong(2, entity.conversationId);
        statement.bindLong(3, entity.userId);
        statement.bindLong(4, entity.type);
        // content is the only nullable column, so a null value is bound as SQL NULL rather than
        // passed to bindString.
        if (entity.content == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.content);
        }
        statement.bindLong(6, entity.time);
        statement.bindLong(7, entity.hasRead ? 1 : 0);
        statement.bindLong(8, entity.isDone ? 1 : 0);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatStub>(database) {
      @Override
      public String createQuery() {
        // Only the primary key is matched, so the other fields of the passed entity are ignored,
        // and a stub whose dbId is 0 deletes nothing.
        return "DELETE FROM `ChatStub` WHERE `db_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatStub entity) {
        statement.bindLong(1, entity.dbId);
      }
    };
    // Each statement is compiled once per DAO and reused on every call. Its ? placeholders are
    // filled by update in the order the caller passes the arguments.
    this.deleteAllStatement = statement(database, "DELETE FROM ChatStub");
    // The comparison is strict, so the row with the given id survives. For example, id 50 deletes
    // rows 1 to 49 of that conversation only.
    this.deleteBeforeStatement = statement(database, "DELETE FROM ChatStub WHERE conversation_id==? AND db_id<?");
    this.markAllReadStatement = statement(database, "UPDATE ChatStub SET has_read=1 WHERE conversation_id==?");
    this.markDoneStatement = statement(database, "UPDATE ChatStub SET is_done=1 WHERE db_id==?");
  }

  /**
   * Wraps a fixed SQL text so that acquire and release on the returned object reuse one compiled
   * statement instead of preparing it on each call.
   */
  private static SharedSQLiteStatement statement(RoomDatabase database, final String query) {
    return new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return query;
      }
    };
  }

  @Override
  public void insert(final List<ChatStub> list) {
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the list.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final ChatStub chatStub) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(chatStub);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final ChatStub chatStub) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds this entity's dbId into the delete statement and runs it inside the
      // surrounding transaction.
      deletionAdapter.handle(chatStub);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ChatStub> getRecentMessages(final int conversationId, final int pageSize) {
    // Rows come back newest first by time, not by db_id, so a caller showing them in chronological
    // order must reverse the list. In SQLite a negative LIMIT means no limit.
    return query("SELECT * FROM ChatStub  WHERE conversation_id==? ORDER BY time DESC LIMIT ?", conversationId, pageSize);
  }

  @Override
  public ChatStub getLatest(final int conversationId) {
    final List<ChatStub> _result = query("SELECT * FROM ChatStub  WHERE conversation_id==? ORDER BY time DESC LIMIT 1", conversationId);
    // Returns null when the conversation has no rows at all.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public ChatStub findById(final int id) {
    final List<ChatStub> _result = query("SELECT * FROM ChatStub WHERE db_id==?", id);
    // db_id is the primary key, so there is at most one match; the method returns null when there
    // is none.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<ChatStub> getAll() {
    // Ascending db_id is the order in which rows were given their ids.
    return query("SELECT * FROM ChatStub ORDER BY db_id ASC");
  }

  @Override
  public void deleteAll() {
    // Clears only ChatStub; RobotUser rows stay untouched.
    update(deleteAllStatement);
  }

  @Override
  public int countByConversation(final int conversationId) {
    return count("SELECT COUNT(*) FROM ChatStub WHERE conversation_id==?", conversationId);
  }

  @Override
  public void deleteBefore(final int conversationId, final int id) {
    update(deleteBeforeStatement, conversationId, id);
  }

  @Override
  public int countUnread(final int conversationId) {
    // Counts rows with has_read 0. After markAllRead for the same conversation this returns 0
    // until new unread rows arrive.
    return count("SELECT COUNT(*) FROM ChatStub WHERE conversation_id==? AND has_read==0", conversationId);
  }

  @Override
  public void markAllRead(final int conversationId) {
    update(markAllReadStatement, conversationId);
  }

  @Override
  public void markDone(final int id) {
    // Touches at most one row; an unknown id changes nothing and does not throw.
    update(markDoneStatement, id);
  }

  @Override
  public List<ChatStub> getMessagesBefore(final int conversationId, final int id, final int pageSize) {
    // The filter uses db_id but the sort uses time. Passing the smallest db_id of the current page
    // fetches the next older page, up to pageSize rows, newest first.
    return query("SELECT * FROM ChatStub WHERE conversation_id==? AND db_id<? ORDER BY time DESC LIMIT ?", conversationId, id, pageSize);
  }

  @Override
  public List<ChatStub> getMessagesAfter(final int conversationId, final int id, final int pageSize) {
    // Newer rows come oldest first here, the reverse of getMessagesBefore, so appending them keeps
    // chronological order.
    return query("SELECT * FROM ChatStub WHERE conversation_id==? AND db_id>? ORDER BY time ASC LIMIT ?", conversationId, id, pageSize);
  }

  /**
   * Int arguments widen to long through the varargs. Each value binds at index i + 1 because
   * SQLite parameters are 1-based. The statement is acquired before the transaction and released
   * after endTransaction in finally, so it is returned to the pool even when execution throws.
   */
  private void update(final SharedSQLiteStatement shared, final long... args) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = shared.acquire();
    for (int _i = 0; _i < args.length; _i++) {
      stmt.bindLong(_i + 1, args[_i]);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      shared.release(stmt);
    }
  }

  /**
   * The pooled query is sized to the argument count. With no arguments, as in getAll, nothing is
   * bound.
   */
  private RoomSQLiteQuery acquire(final String sql, final long... args) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      statement.bindLong(_i + 1, args[_i]);
    }
    return statement;
  }

  private int count(final String sql, final long... args) {
    final RoomSQLiteQuery statement = acquire(sql, args);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // COUNT(*) always yields one row. The 0 fallback applies only if the cursor is unexpectedly
      // empty.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  private List<ChatStub> query(final String sql, final long... args) {
    final RoomSQLiteQuery statement = acquire(sql, args);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // Indexes are looked up by name once per query and throw if a column is missing, so the
      // column order of SELECT * does not matter.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(cursor, "db_id");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
      final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(cursor, "has_read");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(cursor, "is_done");
      // The cursor starts before the first row, so moveToNext visits every row once. getCount only
      // presizes the list.
      final List<ChatStub> _result = new ArrayList<ChatStub>(cursor.getCount());
      while(cursor.moveToNext()) {
        // Fields are read in the exact order of ChatStub's constructor parameters. A null content
        // column stays null instead of becoming a string.
        _result.add(new ChatStub(cursor.getInt(_cursorIndexOfDbId), cursor.getInt(_cursorIndexOfConversationId),
            cursor.getInt(_cursorIndexOfUserId), cursor.getInt(_cursorIndexOfType),
            cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent),
            cursor.getLong(_cursorIndexOfTime), cursor.getInt(_cursorIndexOfHasRead) != 0,
            cursor.getInt(_cursorIndexOfIsDone) != 0));
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
