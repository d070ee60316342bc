/*
 * Implements NoteDao with Room adapters. The constructor builds one adapter per write, each
 * pairing its SQL with a bind step that copies a Note's fields into the statement. insert, update
 * and delete each run their adapter in a transaction of its own, and getAll maps a cursor back to
 * Note objects. Dates are stored and rebuilt as epoch milliseconds.
 */
package note;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Note> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Note> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Note> updateAdapter;

  public NoteDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Note>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a note that has not been saved yet sends no
        // id. OR ABORT makes a clashing id fail the statement with an exception.
        return "INSERT OR ABORT INTO `notes` (`id`,`title`,`content`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Note entity) {
        statement.bindLong(1, entity.getId());
        // bindString rejects null, so a note's title and content must both be set before it is
        // written.
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getContent());
        statement.bindLong(4, entity.getDate().getTime());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Note>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Note entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Note>(database) {
      @Override
      public String createQuery() {
        // id is bound twice from the same note: position 1 sets it and position 5 selects the row,
        // so update never changes a note's key.
        return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`content` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Note entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getContent());
        statement.bindLong(4, entity.getDate().getTime());
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insert(final Note note) {
    // Checks that this blocking call is not made inside a suspending transaction, then runs the
    // write in its own transaction. endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so any throw rolls the write back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final Note note) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle touches only rows whose id matches, so a note that is not in the table changes
      // nothing and raises no error.
      updateAdapter.handle(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final Note note) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Note> getAll() {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notes ORDER BY date DESC", 0);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop, and a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      // Sized by the cursor's row count; an empty table gives an empty list, never null.
      final List<Note> _result = new ArrayList<Note>(cursor.getCount());
      while(cursor.moveToNext()) {
        _result.add(new Note(cursor.getInt(_cursorIndexOfId), cursor.getString(_cursorIndexOfTitle),
            cursor.getString(_cursorIndexOfContent), new Date(cursor.getLong(_cursorIndexOfDate))));
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
