/*
 * Opens the notification database through Room. The delegate creates the four tables in a new
 * file, drops them on a destructive migration, checks their shape after a migration, and on each
 * open stores the database and starts table tracking before the builder callbacks run. Each of the
 * three DAO getters builds its DAO once against this database, and all three share this object's
 * lock. The invalidation tracker lets LiveData queries from those DAOs re-run when a tracked table
 * changes. clearAllTables empties all four tables in one transaction and then compacts the file.
 */
package com.teldato.recoverdeletedmessages.notification;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the Notification, NavNotification, SelectedApps and SilentHours tables. Room
 * finds this class by name (AppDatabase + "_Impl") when AppDatabase.getAppDatabase builds it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile and written under synchronized(this) in its getter, so a thread
  // that reads it without the lock sees either null or a fully built DAO.
  public volatile NotificationDao _notificationDao;

  public volatile SelectedAppsDao _selectedAppsDao;

  public volatile SilentHoursDao _silentHoursDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version must match @Database(version = 2); an older file goes through MIGRATION_1_2.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column lists follow the insert statements of the DAOs. NavNotification has the same
        // columns as Notification.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAlerted` INTEGER NOT NULL, `postdate` TEXT, `title` TEXT, `body` TEXT, `pkgName` TEXT, `posttime` TEXT, `isGroup` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `timeStamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NavNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isAlerted` INTEGER NOT NULL, `postdate` TEXT, `title` TEXT, `body` TEXT, `pkgName` TEXT, `posttime` TEXT, `isGroup` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `timeStamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedApps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appname` TEXT, `pname` TEXT, `isAdded` INTEGER NOT NULL)");
        // The seven day flags are NOT NULL integers, so every SilentHours row has to give a value
        // for each day.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SilentHours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_from` TEXT, `time_to` TEXT, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper below, or Room
        // refuses to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f50996639e672209db6b17064f78e8bb')");
      }

      // Drops every table, so a destructive migration loses all stored notifications, selected
      // apps and silent hours. Room then calls createAllTables to rebuild them empty. With no
      // foreign keys between the tables, the drop order has no effect.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `NavNotification`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedApps`");
        _db.execSQL("DROP TABLE IF EXISTS `SilentHours`");
        // mCallbacks holds the builder's callbacks and may be null when none were added, so it is
        // checked before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file, so builder callbacks can fill the empty
      // tables.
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
        // Stored first, so the tracker and callbacks that work through this database object find
        // it open.
        mDatabase = _db;
        // The invalidation tracker sets up its temporary table here, before any LiveData query
        // observes a table.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; all four tables here are plain tables
        // with no FTS declared.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration, since this schema has no FTS triggers to put back.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Runs after a migration and compares each entity table with what the file holds. Default
       * values are not compared, so the DEFAULT 1 that MIGRATION_1_2 gives isAlerted passes.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Notification has ten columns: id is primary-key position 1, the three INTEGER flags
        // isAlerted, isGroup and isRead are not null, and the six TEXT columns allow null, as
        // createAllTables declares them.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(10);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("isAlerted", new TableInfo.Column("isAlerted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("postdate", new TableInfo.Column("postdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("posttime", new TableInfo.Column("posttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // TableInfo.read takes the live columns, foreign keys and indices from the file, and
        // equals compares them with the expected set built above.
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        // The first mismatching table ends validation, and Room fails the open with this Expected
        // and Found text. For example, a migration that left isRead nullable would be caught here.
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.teldato.recoverdeletedmessages.notification.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // SelectedApps: appname and pname may be null, isAdded is a not-null integer, and id is
        // the primary key.
        final HashMap<String, TableInfo.Column> _columnsSelectedApps = new HashMap<String, TableInfo.Column>(4);
        _columnsSelectedApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedApps.put("appname", new TableInfo.Column("appname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedApps.put("pname", new TableInfo.Column("pname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedApps.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedApps = new TableInfo("SelectedApps", _columnsSelectedApps, _foreignKeysSelectedApps, _indicesSelectedApps);
        final TableInfo _existingSelectedApps = TableInfo.read(_db, "SelectedApps");
        if (! _infoSelectedApps.equals(_existingSelectedApps)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedApps(com.teldato.recoverdeletedmessages.notification.SelectedApps).\n"
                  + " Expected:\n" + _infoSelectedApps + "\n"
                  + " Found:\n" + _existingSelectedApps);
        }
        // SilentHours: time_from and time_to are nullable text and each of the seven day columns
        // is a not-null integer. That makes ten columns, the size the map is created with.
        final HashMap<String, TableInfo.Column> _columnsSilentHours = new HashMap<String, TableInfo.Column>(10);
        _columnsSilentHours.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("time_from", new TableInfo.Column("time_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("time_to", new TableInfo.Column("time_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSilentHours.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSilentHours = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSilentHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSilentHours = new TableInfo("SilentHours", _columnsSilentHours, _foreignKeysSilentHours, _indicesSilentHours);
        final TableInfo _existingSilentHours = TableInfo.read(_db, "SilentHours");
        if (! _infoSilentHours.equals(_existingSilentHours)) {
          return new RoomOpenHelper.ValidationResult(false, "SilentHours(com.teldato.recoverdeletedmessages.notification.SilentHours).\n"
                  + " Expected:\n" + _infoSilentHours + "\n"
                  + " Found:\n" + _existingSilentHours);
        }
        // Reached only when every table compared above matched its expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f50996639e672209db6b17064f78e8bb", "f50996639e672209db6b17064f78e8bb");
    // The file name comes from the builder configuration; a null name gives an in-memory database,
    // as Room's in-memory builder uses it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite factory is also taken from the configuration, so the storage implementation is
    // chosen on the builder, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Every table a LiveData query may watch must be named here: NotificationDao_Impl watches
   * Notification and SelectedAppsDao_Impl watches SelectedApps. An unknown name makes
   * createLiveData fail with "There is no table with name".
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the four named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification","NavNotification","SelectedApps","SilentHours");
  }

  @Override
  public void clearAllTables() {
    // Room refuses this call on the main thread, even if main-thread queries are allowed on the
    // builder.
    super.assertNotMainThread();
    // Taken before the transaction, so the checkpoint and VACUUM in the finally block can still
    // use it afterwards.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so if one fails, endTransaction rolls back without
      // success and no table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `NavNotification`");
      _db.execSQL("DELETE FROM `SelectedApps`");
      _db.execSQL("DELETE FROM `SilentHours`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure, so the transaction is always closed. The full
      // checkpoint then copies the WAL into the main file, and VACUUM shrinks it. VACUUM is
      // skipped while the caller holds an outer transaction, because SQLite rejects it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports needing,
    // for Room to check against the converters given to the builder when the database is set up.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedAppsDao.class, SelectedAppsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SilentHoursDao.class, SilentHoursDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the spec set is empty and getAutoMigrations returns an
    // empty list. Upgrades depend on the migrations added to the builder, such as MIGRATION_1_2.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      // Built once and shared; the lock keeps two threads from making two instances.
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public SelectedAppsDao selectedAppsDao() {
    if (_selectedAppsDao != null) {
      return _selectedAppsDao;
    } else {
      synchronized(this) {
        if(_selectedAppsDao == null) {
          _selectedAppsDao = new SelectedAppsDao_Impl(this);
        }
        return _selectedAppsDao;
      }
    }
  }

  @Override
  public SilentHoursDao silentHoursDao() {
    if (_silentHoursDao != null) {
      return _silentHoursDao;
    } else {
      synchronized(this) {
        if(_silentHoursDao == null) {
          _silentHoursDao = new SilentHoursDao_Impl(this);
        }
        return _silentHoursDao;
      }
    }
  }
}
