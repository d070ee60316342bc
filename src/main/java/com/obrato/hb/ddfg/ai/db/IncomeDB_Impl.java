/*
 * Provides the Room database implementation behind three DAO types, building the SQLite open
 * helper whose callback creates, drops, opens and checks a schema at version 3. Room drives that
 * callback: createAllTables runs on first creation, onValidateSchema compares three live tables
 * with expected column layouts, and onOpen stores the database and starts change tracking before
 * user callbacks run. clearAllTables runs three statements in one transaction, and the DAO getters
 * build each DAO once and cache it in a volatile field shared across threads. Every SQL string,
 * table name and hash comes from StringDecoder where it is used.
 */
package com.obrato.hb.ddfg.ai.db;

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

import income.IncomeDao;
import income.IncomeDao_Impl;
import income.RecordDao;
import income.RecordDao_Impl;
import income.SettingDao;
import income.SettingDao_Impl;

import codec.StringDecoder;

/**
 * Each generated DAO receives this instance, so DAOs run their queries through the open helper and
 * invalidation tracker built here.
 */
public final class IncomeDB_Impl extends IncomeDB {
  /**
   * Volatile so a DAO published by one thread inside the lock is seen fully built by threads that
   * read the field without locking; the two fields below follow the same rule.
   */
  public volatile IncomeDao incomeDao;

  public volatile RecordDao recordDao;

  public volatile SettingDao settingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version Room compares against the stored one to
    // decide between create, migrate or open; the two decoded strings after the delegate are the
    // identity hash and legacy hash Room checks on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The five statements run in this order on a new database; any statement that depends on
        // an earlier one must stay after it.
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Three drop statements run before the callbacks below are told of the destructive
        // migration, so listeners see the database already emptied.
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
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
        // mDatabase is set first because internalInitInvalidationTracker and later DAO work read
        // the open database through it.
        mDatabase = _db;
        // Tracking starts before user onOpen callbacks, so writes made inside those callbacks
        // already trigger invalidation.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step so triggers kept for FTS tables cannot fire against
        // tables the migration changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 1 matches the single column expected in the first table checked.
        final HashMap<String, TableInfo.Column> _columnsCollectedList = new HashMap<String, TableInfo.Column>(1);
        // In each Column the boolean marks the column NOT NULL and the int is its primary key
        // position, where 1 is the first key column and 0 means not part of the key.
        _columnsCollectedList.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectedList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThisList = new TableInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), _columnsCollectedList, _foreignKeysCollectedList, _indicesCollectedList);
        final TableInfo _infoExistingList = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TableInfo.equals compares name, columns, foreign keys and indices, so any extra, missing
        // or retyped column fails the check; the first mismatch returns at once and the later
        // tables are not read.
        if (!_infoThisList.equals(_infoExistingList)) {
          // The failure message joins a decoded label, the expected TableInfo, a second label and
          // the TableInfo read from disk, so both layouts appear in the error.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}) + _infoThisList
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + _infoExistingList);
        }
        // Second table: six columns, where only the first put marks a primary key column (position
        // 1) and the other five are plain non-null columns.
        final HashMap<String, TableInfo.Column> _columnsCollectedRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsCollectedRecord.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedRecord.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedRecord.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedRecord.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedRecord.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedRecord.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectedRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThisRecord = new TableInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), _columnsCollectedRecord, _foreignKeysCollectedRecord, _indicesCollectedRecord);
        final TableInfo _infoExistingRecord = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!_infoThisRecord.equals(_infoExistingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}) + _infoThisRecord + StringDecoder.decode(new byte[]{}, new byte[]{}) + _infoExistingRecord);
        }
        // Third table: eight columns with the same pattern, one key column at position 1 and seven
        // at 0.
        final HashMap<String, TableInfo.Column> _columnsCollectedTransaction = new HashMap<String, TableInfo.Column>(8);
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedTransaction.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new TableInfo.Column(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectedTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThisTransaction = new TableInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), _columnsCollectedTransaction, _foreignKeysCollectedTransaction, _indicesCollectedTransaction);
        final TableInfo _infoExistingTransaction = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!_infoThisTransaction.equals(_infoExistingTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}) + _infoThisTransaction
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + _infoExistingTransaction);
        }
        // Reached only when all three tables match; a null message is enough since nothing failed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The database file name comes straight from the Room configuration; under
    // SupportSQLiteOpenHelper a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the helper, and the callback above runs when
    // that helper first opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables and no views are mapped onto other tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The three decoded names are the tables whose writes notify observers; a table left out here
    // would change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the statements below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three statements share one transaction, so either all take effect or none do.
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a statement throws, so the transaction is always closed and the query below
      // still runs.
      super.endTransaction();
      // The cursor is closed at once; the query runs only for its effect on the database, not for
      // its rows.
      _db.query(StringDecoder.decode(new byte[]{}, new byte[]{})).close();
      // The last statement runs only when no outer transaction is still open, because it would
      // fail inside one.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so none of the three needs a type converter supplied at
    // build time.
    _typeConvertersMap.put(SettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IncomeDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration spec classes have to be provided when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no arguments this returns an empty fixed-size list, so Room applies no auto-migrations
    // and relies on the migrations set in the configuration.
    return Arrays.asList();
  }

  @Override
  public IncomeDao getIncomeDao() {
    // Fast path without locking once the DAO exists; the same pattern is used for the other two
    // getters.
    if (incomeDao != null) {
      return incomeDao;
    } else {
      // Locking on this serialises first creation with the other two getters, which lock on the
      // same object.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock; without it two instances could be built.
        if(incomeDao == null) {
          incomeDao = new IncomeDao_Impl(this);
        }
        return incomeDao;
      }
    }
  }

  @Override
  public RecordDao getRecordDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new RecordDao_Impl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public SettingDao getSettingDao() {
    if (settingDao != null) {
      return settingDao;
    } else {
      synchronized(this) {
        if(settingDao == null) {
          settingDao = new SettingDao_Impl(this);
        }
        return settingDao;
      }
    }
  }
}
