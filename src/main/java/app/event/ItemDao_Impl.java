/*
 * Runs the event queue's DAO on a RoomDatabase. Each read builds a RoomSQLiteQuery from the text
 * StringDecoder returns, runs it through DBUtil.query and maps rows into TrackEventStub objects by
 * column name. Writes go through one insertion adapter, one deletion adapter or one shared delete
 * statement, all built in the constructor and reused by every call. Each write runs inside its own
 * transaction. Every method first asserts it is not inside a suspending transaction, and every
 * cursor and query is closed or released in a finally block, even when mapping throws.
 */
package app.event;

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
import java.util.Collections;
import java.util.List;

import codec.StringDecoder;

public final class ItemDao_Impl implements ItemDao {
    /**
     * The database all queries and transactions run on; the adapters and shared statement below
     * are bound to it.
     */
    public final RoomDatabase database;
    /**
     * Binds all six TrackEventStub fields for both insert methods; its positions must match the
     * placeholders of its query text.
     */
    public final EntityInsertionAdapter<TrackEventStub> insertAdapter;
    /**
     * Used only by deleteAll; it binds nothing but the id, so rows are matched by id whatever the
     * other fields hold.
     */
    public final EntityDeletionOrUpdateAdapter<TrackEventStub> deleteAdapter;
    /**
     * Reused by deleteById, which acquires the statement, binds the id at position 1 and releases
     * it afterwards.
     */
    public final SharedSQLiteStatement deleteStatement;

    public ItemDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<TrackEventStub>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackEventStub value) {
                // Positions 1 to 6 follow the field order id, category, action, opt_label,
                // opt_value, opt_extra; reordering them here without the query text would store
                // values in the wrong columns.
                stmt.bindLong(1, value.getId());
                // bindString does not accept null, so every nullable field is bound as SQL NULL
                // instead; the id is a primitive and never needs this.
                if (value.getCategory() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategory());
                }
                if (value.getAction() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAction());
                }
                if (value.getOpt_label() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOpt_label());
                }
                if (value.getOpt_value() == null) {
                    stmt.bindNull(5);
                } else {
                    // opt_value is a boxed Long that may be null, so it is checked first and then
                    // unboxed for bindLong.
                    stmt.bindLong(5, value.getOpt_value().longValue());
                }
                if (value.getOpt_extra() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOpt_extra());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TrackEventStub>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackEventStub value) {
                // Deletion matches on the id alone, so an event whose other fields differ from the
                // stored row is still deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public int count() {
        int _result;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The query takes no arguments, hence the 0; the pooled statement must be released after
        // use, which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's guard against running this blocking call where a suspending transaction expects
        // it; it throws instead of querying.
        this.database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory, and null means the query
        // cannot be cancelled.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Only the first column of the first row is read; with no row the count is 0 rather
            // than an exception.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement keeps the statement from returning
            // to the pool while rows are still being read.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TrackEventStub first() {
        TrackEventStub _result;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, so their order in the result does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the first row is mapped, so which event is returned depends entirely on the
            // ordering of the query text.
            if (_cursor.moveToFirst()) {
                long tmpEventId = _cursor.getLong(_cursorIndexOfId);
                String tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                String tmpAction = _cursor.isNull(_cursorIndexOfAction) ? null : _cursor.getString(_cursorIndexOfAction);
                String tmpOptLabel = _cursor.isNull(_cursorIndexOfOptLabel) ? null : _cursor.getString(_cursorIndexOfOptLabel);
                // A NULL opt_value stays null instead of becoming 0, because getLong would return
                // 0 for NULL.
                Long tmpOptValue = _cursor.isNull(_cursorIndexOfOptValue) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOptValue));
                String tmpOptExtra = _cursor.isNull(_cursorIndexOfOptExtra) ? null : _cursor.getString(_cursorIndexOfOptExtra);
                _result = new TrackEventStub(tmpEventId, tmpCategory, tmpAction, tmpOptLabel, tmpOptValue, tmpOptExtra);
            } else {
                // An empty table gives null, which is why the DAO declares a nullable return.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindLong(1, id);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction before releasing the statement keeps the statement out of the
            // pool until the write is committed or rolled back.
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insert(TrackEventStub evt) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(evt);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public TrackEventStub last() {
        TrackEventStub _result;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (_cursor.moveToFirst()) {
                long tmpEventId = _cursor.getLong(_cursorIndexOfId);
                String tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                String tmpAction = _cursor.isNull(_cursorIndexOfAction) ? null : _cursor.getString(_cursorIndexOfAction);
                String tmpOptLabel = _cursor.isNull(_cursorIndexOfOptLabel) ? null : _cursor.getString(_cursorIndexOfOptLabel);
                Long tmpOptValue = _cursor.isNull(_cursorIndexOfOptValue) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOptValue));
                String tmpOptExtra = _cursor.isNull(_cursorIndexOfOptExtra) ? null : _cursor.getString(_cursorIndexOfOptExtra);
                _result = new TrackEventStub(tmpEventId, tmpCategory, tmpAction, tmpOptLabel, tmpOptValue, tmpOptExtra);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackEventStub> getAll() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The list is sized from the cursor's row count, so a large table fills it without
            // repeated growth.
            List<TrackEventStub> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TrackEventStub _item = new TrackEventStub(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory), _cursor.isNull(_cursorIndexOfAction) ? null : _cursor.getString(_cursorIndexOfAction), _cursor.isNull(_cursorIndexOfOptLabel) ? null : _cursor.getString(_cursorIndexOfOptLabel), _cursor.isNull(_cursorIndexOfOptValue) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOptValue)), _cursor.isNull(_cursorIndexOfOptExtra) ? null : _cursor.getString(_cursorIndexOfOptExtra));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TrackEventStub> take(int count) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, count);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptLabel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int _cursorIndexOfOptExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<TrackEventStub> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TrackEventStub _item = new TrackEventStub(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory), _cursor.isNull(_cursorIndexOfAction) ? null : _cursor.getString(_cursorIndexOfAction), _cursor.isNull(_cursorIndexOfOptLabel) ? null : _cursor.getString(_cursorIndexOfOptLabel), _cursor.isNull(_cursorIndexOfOptValue) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOptValue)), _cursor.isNull(_cursorIndexOfOptExtra) ? null : _cursor.getString(_cursorIndexOfOptExtra));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteAll(List<TrackEventStub> evts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int deleted = this.deleteAdapter.handleMultiple(evts);
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(List<TrackEventStub> events) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(events);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Always an immutable empty list.
     */
    public static List<Class<?>> noClasses() {
        return Collections.emptyList();
    }
}
