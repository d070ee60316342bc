/*
 * Room database implementation whose open helper creates, validates and drops the schema and whose
 * accessor hands out one shared ItemDao. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker during initialisation. The delegate's callbacks then run when the
 * database file is created, opened or migrated. All SQL text and names come from
 * StringDecoder.decode at runtime. The DAO's lazy accessor and clearAllTables both go through the
 * same open helper.
 */
package cn.solroto.api.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.event.ItemDao;
import app.event.ItemDao_Impl;

import codec.StringDecoder;

public final class TrackEventStubDB_Impl extends TrackEventStubDB {
  /**
   * Volatile so the lock-free read in trackEventDao sees a fully built instance once another
   * thread publishes it.
   */
  public volatile ItemDao trackEventDao;

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed in
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends before the follow-up query and statement, so those run outside it.
      // The statement is skipped if an outer transaction on this connection is still active.
      super.endTransaction();
      _db.query(StringDecoder.decode(new byte[]{}, new byte[]{})).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker watches only the single table name passed below, with no
    // shadow tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version this delegate creates and validates against.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised, so both use the connection Room just
        // opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table of six columns. The first is a non-null primary key at
        // position 1; the other five are nullable and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(6);
        _columnsItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), _columnsItem, _foreignKeysItem, _indicesItem);
        // Reads the live table definition and compares it field by field with the expected one. On
        // a mismatch, the result carries both descriptions in its message.
        final TableInfo _existingItem = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (! _infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}) + _infoItem + StringDecoder.decode(new byte[]{}, new byte[]{}) + _existingItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the builder configuration decides which SQLite implementation backs the
    // helper; the RoomOpenHelper receives its lifecycle callbacks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so schema changes rely on migrations supplied through the
    // builder.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ItemDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ItemDao trackEventDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two racing threads from each creating an ItemDao_Impl.
    if (trackEventDao != null) {
      return trackEventDao;
    } else {
      synchronized(this) {
        if(trackEventDao == null) {
          trackEventDao = new ItemDao_Impl(this);
        }
        return trackEventDao;
      }
    }
  }
}
