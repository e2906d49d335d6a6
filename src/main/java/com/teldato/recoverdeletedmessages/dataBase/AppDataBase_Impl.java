/*
 * Opens the sticker-pack database through Room, which has one table, PackCetogry. RoomOpenHelper
 * compares the version and identity hash stored in the file with the ones passed here. From that
 * it runs createAllTables on a new file, or migrates and then checks the result with
 * onValidateSchema, or drops and recreates the table. onOpen keeps the open database and starts
 * the invalidation tracker before the builder callbacks run. getPackCategoryDao builds the DAO on
 * first use, and clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.teldato.recoverdeletedmessages.dataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao;
import com.teldato.recoverdeletedmessages.dataBase.dao.PackCategoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Set under the lock in getPackCategoryDao. It is volatile so a thread that reads it without the
  // lock sees either null or a fully built DAO.
  public volatile PackCategoryDao _packCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version must match @Database(version = 1) on AppDataBase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The text columns may hold NULL, as PackCategoryDao_Impl binds and reads them. mList is
        // the comma-joined text written by StringListConverter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackCetogry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT, `packName` TEXT, `mList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is checked on every open; it must equal the one passed to RoomOpenHelper
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76b8d73b9c2a71a392f44cdd8cba90d9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by fallbackToDestructiveMigration when the stored version differs.
        _db.execSQL("DROP TABLE IF EXISTS `PackCetogry`");
        // mCallbacks holds the callbacks added to the database builder and may be null when none
        // were added, so each loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once a new file's tables exist, so the builder callbacks can fill the empty table.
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
        // Stored first, so callbacks that query through this database object find it open.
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
        // Removes FTS sync triggers before a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Compares the table found on disk with the one createAllTables makes.
        final HashMap<String, TableInfo.Column> _columnsPackCetogry = new HashMap<String, TableInfo.Column>(4);
        // Each Column is name, type, not-null flag, primary-key position and default. Here id is
        // not null with position 1, and the three text columns are nullable with position 0, as
        // the CREATE statement declares them.
        _columnsPackCetogry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackCetogry.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackCetogry.put("packName", new TableInfo.Column("packName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackCetogry.put("mList", new TableInfo.Column("mList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackCetogry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackCetogry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackCetogry = new TableInfo("PackCetogry", _columnsPackCetogry, _foreignKeysPackCetogry, _indicesPackCetogry);
        // Reads the columns, foreign keys and indices the file actually has.
        final TableInfo _existingPackCetogry = TableInfo.read(_db, "PackCetogry");
        // On a mismatch Room stops opening the database and reports this Expected and Found text,
        // for example if mList had been declared NOT NULL.
        if (! _infoPackCetogry.equals(_existingPackCetogry)) {
          return new RoomOpenHelper.ValidationResult(false, "PackCetogry(com.teldato.recoverdeletedmessages.dataBase.entities.PackCetogry).\n"
                  + " Expected:\n" + _infoPackCetogry + "\n"
                  + " Found:\n" + _existingPackCetogry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "76b8d73b9c2a71a392f44cdd8cba90d9", "76b8d73b9c2a71a392f44cdd8cba90d9");
    // The helper uses the configured file name and the callback above for creation, upgrade and
    // open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // One observed table, with no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PackCetogry");
  }

  @Override
  public void clearAllTables() {
    // Room forbids this on the main thread even when main-thread queries are allowed.
    super.assertNotMainThread();
    // Taken before the transaction, so the checkpoint and VACUUM in the finally block can use it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PackCetogry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file. VACUUM then shrinks the
      // file, but SQLite rejects VACUUM inside a transaction, so it is skipped while the caller
      // still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PackCategoryDao getPackCategoryDao() {
    // Built once on first use; the double check keeps concurrent callers to one DAO.
    if (_packCategoryDao != null) {
      return _packCategoryDao;
    } else {
      synchronized(this) {
        if(_packCategoryDao == null) {
          _packCategoryDao = new PackCategoryDao_Impl(this);
        }
        return _packCategoryDao;
      }
    }
  }
}
