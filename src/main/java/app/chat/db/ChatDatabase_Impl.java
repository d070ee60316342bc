/*
 * Supplies the concrete ChatDatabase. It builds the SQLite open helper that creates, drops and
 * validates the two tables, registers both tables for change tracking, and hands out lazily
 * created DAOs. Room calls createOpenHelper with its configuration, and the delegate's callbacks
 * then run on create, open and destructive migration. onOpen records the open database and starts
 * the invalidation tracker before any registered callback sees it. Both DAOs receive this instance
 * as their RoomDatabase, so all their transactions go through it.
 */
package app.chat.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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

public final class ChatDatabase_Impl extends ChatDatabase {
  /**
   * volatile lets a DAO built inside the synchronized block be seen by other threads on the
   * unsynchronized fast path in chatDao.
   */
  private volatile ChatDao chatDao;

  private volatile RobotUserDao robotUserDao;

  @Override
  public void clearAllTables() {
    // Rejected on the main thread because the deletes, the checkpoint and VACUUM all run
    // synchronously here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatStub`");
      _db.execSQL("DELETE FROM `RobotUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally even if a delete throws. A FULL checkpoint moves the WAL
      // contents into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open after this nested level ends.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here can be observed for changes. A new entity table has to be listed
    // here too, or changes to it are not reported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatStub","RobotUser");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the delegate must match the version 1 in the @Database annotation on
    // ChatDatabase.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These definitions must match both the entity fields and the expectations in
        // onValidateSchema, or opening the database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatStub` (`db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, `time` INTEGER NOT NULL, `has_read` INTEGER NOT NULL, `is_done` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RobotUser` (`db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nick_name` TEXT, `avatar` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ChatStub`");
        _db.execSQL("DROP TABLE IF EXISTS `RobotUser`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added.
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
        // mDatabase is set first because the invalidation tracker initialised on the next line
        // works on this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No migrations exist for version 1, so nothing happens before or after a migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChatStub = new HashMap<String, TableInfo.Column>(8);
        // The arguments are: column name, type affinity, not-null, position in the primary key (1
        // for db_id, 0 for the others), and default value.
        _columnsChatStub.put("db_id", new TableInfo.Column("db_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStub.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStub.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStub.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStub.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStub.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStub.put("has_read", new TableInfo.Column("has_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStub.put("is_done", new TableInfo.Column("is_done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoChatStub = new TableInfo("ChatStub", _columnsChatStub, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingChatStub = TableInfo.read(_db, "ChatStub");
        // The expected schema is compared with what TableInfo.read finds in the file. On mismatch
        // both descriptions go into a failed result, and RoomOpenHelper reports it as an error
        // when the database is opened.
        if (! _infoChatStub.equals(_existingChatStub)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatStub(app.chat.db.ChatStub).\n Expected:\n" + _infoChatStub + "\n Found:\n" + _existingChatStub);
        }
        final HashMap<String, TableInfo.Column> _columnsRobotUser = new HashMap<String, TableInfo.Column>(3);
        _columnsRobotUser.put("db_id", new TableInfo.Column("db_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRobotUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRobotUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRobotUser = new TableInfo("RobotUser", _columnsRobotUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRobotUser = TableInfo.read(_db, "RobotUser");
        if (! _infoRobotUser.equals(_existingRobotUser)) {
          return new RoomOpenHelper.ValidationResult(false, "RobotUser(app.chat.db.RobotUser).\n Expected:\n" + _infoRobotUser + "\n Found:\n" + _existingRobotUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3e1c7a95d2f4e08a6c1d9f37b5e2a40", "0c6a2e84f1b9d37a5e0c8b26d4f1a9e3");
    // A null configuration name gives an in-memory database, while any other name opens the file
    // of that name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so the list is empty and no specs are required below.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters: ChatDao gets an empty list directly, and RobotUserDao's
    // list comes from getDependencies.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RobotUserDao.class, RobotUserDao_Impl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public ChatDao chatDao() {
    // Double-checked creation gives exactly one ChatDao_Impl per database instance while taking
    // the lock only on first use; robotUserDao follows the same pattern.
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatDao_Impl(this);
        }
        return chatDao;
      }
    }
  }

  @Override
  public RobotUserDao robotUserDao() {
    if (robotUserDao != null) {
      return robotUserDao;
    } else {
      synchronized(this) {
        if(robotUserDao == null) {
          robotUserDao = new RobotUserDao_Impl(this);
        }
        return robotUserDao;
      }
    }
  }
}
