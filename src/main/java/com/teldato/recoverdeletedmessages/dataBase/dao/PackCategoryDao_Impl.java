/*
 * Implements the pack category access class against a RoomDatabase: it prepares insert, delete and
 * update statements for PackCetogry rows and runs the category query. The insert and update share
 * bindPackCetogry, which binds the columns in table order and turns the string list into one text
 * through StringListConverter. The query reads rows back, applies the same converter in reverse,
 * and releases its cursor and statement in a finally block.
 */
package com.teldato.recoverdeletedmessages.dataBase.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldato.recoverdeletedmessages.dataBase.converters.StringListConverter;
import com.teldato.recoverdeletedmessages.dataBase.entities.PackCetogry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackCategoryDao_Impl extends PackCategoryDao {
  // Database this instance was built with; the statement adapters and the query all run against
  // it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PackCetogry> __insertionAdapterOfPackCetogry;

  public final EntityDeletionOrUpdateAdapter<PackCetogry> __deletionAdapterOfPackCetogry;

  public final EntityDeletionOrUpdateAdapter<PackCetogry> __updateAdapterOfPackCetogry;

  // One converter instance, shared by the binding helper and the query for the mList column.
  public final StringListConverter __stringListConverter = new StringListConverter();

  public PackCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackCetogry = new EntityInsertionAdapter<PackCetogry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when id is 0, letting SQLite assign a new row id; OR IGNORE
        // skips a row that conflicts with an existing key instead of failing.
        return "INSERT OR IGNORE INTO `PackCetogry` (`id`,`categoryName`,`packName`,`mList`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackCetogry value) {
        bindPackCetogry(stmt, value);
      }
    };
    this.__deletionAdapterOfPackCetogry = new EntityDeletionOrUpdateAdapter<PackCetogry>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the other fields of the passed object do not matter.
        return "DELETE FROM `PackCetogry` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackCetogry value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPackCetogry = new EntityDeletionOrUpdateAdapter<PackCetogry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement; all four columns, id included,
        // are rewritten.
        return "UPDATE OR ABORT `PackCetogry` SET `id` = ?,`categoryName` = ?,`packName` = ?,`mList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackCetogry value) {
        bindPackCetogry(stmt, value);
        // The fifth parameter is the WHERE key: the row is found by its current id.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  /** Binds the four columns of a PackCetogry row, for the insert and for the update. */
  private void bindPackCetogry(SupportSQLiteStatement stmt, PackCetogry value) {
    // Parameter positions follow the column order of the insert and update: id, categoryName,
    // packName, mList.
    stmt.bindLong(1, value.getId());
    if (value.getCategoryName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategoryName());
    }
    if (value.getPackName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPackName());
    }
    final String _tmp;
    // The list becomes one text; e.g. [a, b] is bound as ",a,b".
    _tmp = __stringListConverter.writingStringFromList(value.getMList());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp);
    }
  }

  @Override
  public List<PackCetogry> getListPackCetogry(String categoryName) {
    final String _sql = "Select * from PackCetogry WHERE categoryName =?";
    // Takes a pooled statement with one argument slot; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    // Checks that no suspending transaction is active before this blocking read.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so each row reads by index
      // only; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPackName = CursorUtil.getColumnIndexOrThrow(_cursor, "packName");
      final int _cursorIndexOfMList = CursorUtil.getColumnIndexOrThrow(_cursor, "mList");
      final List<PackCetogry> _result = new ArrayList<PackCetogry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackCetogry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpPackName;
        if (_cursor.isNull(_cursorIndexOfPackName)) {
          _tmpPackName = null;
        } else {
          _tmpPackName = _cursor.getString(_cursorIndexOfPackName);
        }
        final List<String> _tmpMList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMList);
        }
        // Turns the stored text back into a list; e.g. ",a,b" gives [a, b].
        _tmpMList = __stringListConverter.gettingListFromString(_tmp);
        _item = new PackCetogry(_tmpId,_tmpCategoryName,_tmpPackName,_tmpMList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters to be supplied from outside; StringListConverter is created in this
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
