/*
 * Implements the SilentHours data access on Room. The constructor compiles the insert, delete, two
 * update and clear-all statements, and seven weekday queries read time windows back. Each query
 * takes the same path: acquire a pooled RoomSQLiteQuery, check the call is not inside a coroutine
 * transaction, and run it through DBUtil. It then copies each row's time_from and time_to into a
 * new SilentHoursModel and, in a finally block, closes the cursor and releases the query. All
 * adapters and queries share the one RoomDatabase passed to the constructor.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SilentHoursDao_Impl implements SilentHoursDao {
  /**
   * Every adapter and query below compiles and runs against this one database.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole row; because the SQL says INSERT OR REPLACE, inserting an id that already
   * exists overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<SilentHours> __insertionAdapterOfSilentHours;

  /**
   * Removes a row matched on id alone; the other fields of the passed entity play no part.
   */
  public final EntityDeletionOrUpdateAdapter<SilentHours> __deletionAdapterOfSilentHours;

  /**
   * Rewrites every column of the row whose id matches; with OR REPLACE, a constraint conflict
   * makes SQLite delete the clashing row and carry on.
   */
  public final EntityDeletionOrUpdateAdapter<SilentHours> __updateAdapterOfSilentHours;

  /**
   * Same as the update adapter above except for OR ABORT, under which a constraint conflict fails
   * the statement and undoes its changes.
   */
  public final EntityDeletionOrUpdateAdapter<SilentHours> __updateAdapterOfSilentHours_1;

  /**
   * One compiled DELETE that Room hands out and reuses instead of compiling it again on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SilentHoursDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSilentHours = new EntityInsertionAdapter<SilentHours>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL: binding 0 stores NULL, binding 7 stores 7; if
        // id is an integer primary key, SQLite then picks a fresh id in the NULL case. The ten
        // placeholders must stay in column-list order because bind fills them by index.
        return "INSERT OR REPLACE INTO `SilentHours` (`id`,`time_from`,`time_to`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilentHours value) {
        // Index 1 is the placeholder inside nullif, so a default id of 0 reaches SQL as 0 and
        // becomes NULL there.
        stmt.bindLong(1, value.getId());
        // A null time is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getTime_from() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime_from());
        }
        if (value.getTime_to() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime_to());
        }
        final int _tmp;
        // Each day flag is stored as 1 for true and 0 for false; the weekday queries match on = 1,
        // so only days bound as 1 come back.
        _tmp = value.isMonday() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTuesday() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isWednesday() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isThursday() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFriday() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSaturday() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSunday() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
      }
    };
    this.__deletionAdapterOfSilentHours = new EntityDeletionOrUpdateAdapter<SilentHours>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SilentHours` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilentHours value) {
        // Only the key is bound, so the single placeholder in the WHERE clause decides which row
        // goes.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSilentHours = new EntityDeletionOrUpdateAdapter<SilentHours>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten for the SET list in the same order as the insert, and an
        // eleventh for WHERE id.
        return "UPDATE OR REPLACE `SilentHours` SET `id` = ?,`time_from` = ?,`time_to` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilentHours value) {
        // The SET binding mirrors the insert binding index for index, so a column added or moved
        // must change in every bind method together.
        stmt.bindLong(1, value.getId());
        if (value.getTime_from() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime_from());
        }
        if (value.getTime_to() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime_to());
        }
        final int _tmp;
        _tmp = value.isMonday() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTuesday() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isWednesday() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isThursday() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFriday() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSaturday() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSunday() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        // WHERE id gets the same value as SET id, so the row keeps its key; an id with no matching
        // row updates nothing.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__updateAdapterOfSilentHours_1 = new EntityDeletionOrUpdateAdapter<SilentHours>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the other update; only the conflict clause differs.
        return "UPDATE OR ABORT `SilentHours` SET `id` = ?,`time_from` = ?,`time_to` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SilentHours value) {
        stmt.bindLong(1, value.getId());
        if (value.getTime_from() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime_from());
        }
        if (value.getTime_to() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime_to());
        }
        final int _tmp;
        _tmp = value.isMonday() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isTuesday() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isWednesday() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isThursday() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isFriday() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSaturday() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSunday() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        // As in the other update, the key is bound twice: once to set it and once to find the row.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so running it empties the whole table.
        final String _query = "DELETE FROM SilentHours";
        return _query;
      }
    };
  }

  @Override
  public List<SilentHoursModel> silentHoursOnMonday() {
    // The column order fixes the cursor indices used below: 0 is time_from and 1 is time_to. Rows
    // with monday stored as 0 or NULL are left out.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE monday = 1";
    // No placeholders, so zero bind arguments; the query object comes from Room's pool and must be
    // released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking call if the current thread holds a transaction opened by a
    // suspending function.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; an empty result gives an empty list, never null.
      final List<SilentHoursModel> _result = new ArrayList<SilentHoursModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SilentHoursModel _item;
        _item = new SilentHoursModel();
        final String _tmpTime_from;
        // A NULL column gives a null field rather than an empty string, so readers of the model
        // must expect null times.
        if (_cursor.isNull(0)) {
          _tmpTime_from = null;
        } else {
          _tmpTime_from = _cursor.getString(0);
        }
        _item.setTime_from(_tmpTime_from);
        final String _tmpTime_to;
        if (_cursor.isNull(1)) {
          _tmpTime_to = null;
        } else {
          _tmpTime_to = _cursor.getString(1);
        }
        _item.setTime_to(_tmpTime_to);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed, then the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SilentHoursModel> silentHoursOnTuesday() {
    // Same read path as the Monday query; only the filter column changes to tuesday.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE tuesday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SilentHoursModel> _result = new ArrayList<SilentHoursModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SilentHoursModel _item;
        _item = new SilentHoursModel();
        final String _tmpTime_from;
        if (_cursor.isNull(0)) {
          _tmpTime_from = null;
        } else {
          _tmpTime_from = _cursor.getString(0);
        }
        _item.setTime_from(_tmpTime_from);
        final String _tmpTime_to;
        if (_cursor.isNull(1)) {
          _tmpTime_to = null;
        } else {
          _tmpTime_to = _cursor.getString(1);
        }
        _item.setTime_to(_tmpTime_to);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SilentHoursModel> silentHoursOnWednesday() {
    // Filters on wednesday = 1; a row flagged for several days appears in each of those days'
    // results.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE wednesday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SilentHoursModel> _result = new ArrayList<SilentHoursModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SilentHoursModel _item;
        _item = new SilentHoursModel();
        final String _tmpTime_from;
        if (_cursor.isNull(0)) {
          _tmpTime_from = null;
        } else {
          _tmpTime_from = _cursor.getString(0);
        }
        _item.setTime_from(_tmpTime_from);
        final String _tmpTime_to;
        if (_cursor.isNull(1)) {
          _tmpTime_to = null;
        } else {
          _tmpTime_to = _cursor.getString(1);
        }
        _item.setTime_to(_tmpTime_to);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SilentHoursModel> silentHoursOnThursday() {
    // Filters on thursday; with no ORDER BY, the list follows SQLite's scan order.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE thursday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SilentHoursModel> _result = new ArrayList<SilentHoursModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SilentHoursModel _item;
        _item = new SilentHoursModel();
        final String _tmpTime_from;
        if (_cursor.isNull(0)) {
          _tmpTime_from = null;
        } else {
          _tmpTime_from = _cursor.getString(0);
        }
        _item.setTime_from(_tmpTime_from);
        final String _tmpTime_to;
        if (_cursor.isNull(1)) {
          _tmpTime_to = null;
        } else {
          _tmpTime_to = _cursor.getString(1);
        }
        _item.setTime_to(_tmpTime_to);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SilentHoursModel> silentHoursOnFriday() {
    // Friday variant; like the others it returns plain time strings and leaves parsing to the
    // model.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE friday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SilentHoursModel> _result = new ArrayList<SilentHoursModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SilentHoursModel _item;
        _item = new SilentHoursModel();
        final String _tmpTime_from;
        if (_cursor.isNull(0)) {
          _tmpTime_from = null;
        } else {
          _tmpTime_from = _cursor.getString(0);
        }
        _item.setTime_from(_tmpTime_from);
        final String _tmpTime_to;
        if (_cursor.isNull(1)) {
          _tmpTime_to = null;
        } else {
          _tmpTime_to = _cursor.getString(1);
        }
        _item.setTime_to(_tmpTime_to);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SilentHoursModel> silentHoursOnSaturday() {
    // Saturday variant of the same query and mapping.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE saturday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SilentHoursModel> _result = new ArrayList<SilentHoursModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SilentHoursModel _item;
        _item = new SilentHoursModel();
        final String _tmpTime_from;
        if (_cursor.isNull(0)) {
          _tmpTime_from = null;
        } else {
          _tmpTime_from = _cursor.getString(0);
        }
        _item.setTime_from(_tmpTime_from);
        final String _tmpTime_to;
        if (_cursor.isNull(1)) {
          _tmpTime_to = null;
        } else {
          _tmpTime_to = _cursor.getString(1);
        }
        _item.setTime_to(_tmpTime_to);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SilentHoursModel> silentHoursOnSunday() {
    // Sunday variant; all seven methods repeat the same mapping, so a change to it must be made in
    // each of them.
    final String _sql = "SELECT time_from,time_to FROM SilentHours WHERE sunday = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SilentHoursModel> _result = new ArrayList<SilentHoursModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SilentHoursModel _item;
        _item = new SilentHoursModel();
        final String _tmpTime_from;
        if (_cursor.isNull(0)) {
          _tmpTime_from = null;
        } else {
          _tmpTime_from = _cursor.getString(0);
        }
        _item.setTime_from(_tmpTime_from);
        final String _tmpTime_to;
        if (_cursor.isNull(1)) {
          _tmpTime_to = null;
        } else {
          _tmpTime_to = _cursor.getString(1);
        }
        _item.setTime_to(_tmpTime_to);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every bound value is a String, long or boolean, which Room handles without type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
