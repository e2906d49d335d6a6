/*
 * Implements SelectedAppsDao on a RoomDatabase. The constructor prepares an insertion adapter and
 * a reusable delete statement. Each method binds its arguments, runs a write inside a transaction
 * or a read through a cursor, and maps each row back to SelectedApps by column name. getAllLive
 * hands its query to the database's invalidation tracker, which re-runs it whenever the
 * SelectedApps table changes.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectedAppsDao_Impl implements SelectedAppsDao{
  public final RoomDatabase __db;

  // Compiled once and reused for every insert call.
  public final EntityInsertionAdapter<SelectedApps> __insertionAdapterOfSelectedApps;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  public SelectedAppsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectedApps = new EntityInsertionAdapter<SelectedApps>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, while any nonzero id is inserted as given; OR
        // IGNORE skips a row that conflicts.
        return "INSERT OR IGNORE INTO `SelectedApps` (`id`,`appname`,`pname`,`isAdded`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedApps value) {
        // Bind positions 1 to 4 follow the column order in createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getAppname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppname());
        }
        if (value.getPname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPname());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, and the reads below treat any nonzero value as true.
        _tmp = value.isAdded() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // One compiled DELETE is shared; each use takes it with acquire and returns it with release.
    this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SelectedApps WHERE pname=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SelectedApps selectedApps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfSelectedApps.insertAndReturnId(selectedApps);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; an exception from the insert
      // skips that call, so the work is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackageName(final String package_name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
    int _argIndex = 1;
    // A null package binds NULL, and pname = NULL matches no row in SQL, so
    // deleteByPackageName(null) removes nothing.
    if (package_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, package_name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfDeleteByPackageName.release(_stmt);
    }
  }

  @Override
  public SelectedApps getByPackage(final String pkgname) {
    final String _sql = "SELECT * FROM SelectedApps WHERE pname= ?";
    // A pooled query with one argument slot, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the delete, a null pkgname matches no row, so the method returns null.
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppname = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
      final int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
      final SelectedApps _result;
      // Only the first row is read; further rows with the same pname are ignored, and no match
      // gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpAppname;
        if (_cursor.isNull(_cursorIndexOfAppname)) {
          _tmpAppname = null;
        } else {
          _tmpAppname = _cursor.getString(_cursorIndexOfAppname);
        }
        final String _tmpPname;
        if (_cursor.isNull(_cursorIndexOfPname)) {
          _tmpPname = null;
        } else {
          _tmpPname = _cursor.getString(_cursorIndexOfPname);
        }
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        _tmpAdded = _tmp != 0;
        // The constructor takes only three fields, so the id is set afterwards.
        _result = new SelectedApps(_tmpAppname,_tmpPname,_tmpAdded);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public LiveData<List<SelectedApps>> getAllLive() {
    final String _sql = "SELECT * FROM SelectedApps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only the SelectedApps table; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SelectedApps"}, false, new Callable<List<SelectedApps>>() {
      @Override
      public List<SelectedApps> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppname = CursorUtil.getColumnIndexOrThrow(_cursor, "appname");
          final int _cursorIndexOfPname = CursorUtil.getColumnIndexOrThrow(_cursor, "pname");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
          // Pre-sized to the row count; an empty table gives an empty list, never null.
          final List<SelectedApps> _result = new ArrayList<SelectedApps>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedApps _item;
            final String _tmpAppname;
            if (_cursor.isNull(_cursorIndexOfAppname)) {
              _tmpAppname = null;
            } else {
              _tmpAppname = _cursor.getString(_cursorIndexOfAppname);
            }
            final String _tmpPname;
            if (_cursor.isNull(_cursorIndexOfPname)) {
              _tmpPname = null;
            } else {
              _tmpPname = _cursor.getString(_cursorIndexOfPname);
            }
            final boolean _tmpAdded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAdded);
            _tmpAdded = _tmp != 0;
            _item = new SelectedApps(_tmpAppname,_tmpPname,_tmpAdded);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getAllSelectedPackages() {
    final String _sql = "SELECT pname FROM SelectedApps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is pname, the only one selected; a null pname is kept as a null entry in the
        // list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed, since every column is a String, an int or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
