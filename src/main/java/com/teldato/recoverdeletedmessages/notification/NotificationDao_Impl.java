/*
 * Stores and reads app notifications through Room, using two tables: `Notification`, which is
 * fully queried and edited, and `NavNotification`, which is only appended to, trimmed and cleared.
 * The constructor builds every insert, delete and update adapter and every shared statement once,
 * against the one `RoomDatabase` that all methods share. Each write follows the same order: assert
 * no suspending transaction, acquire the statement, bind its arguments, begin a transaction,
 * execute, mark it successful, then end it and release the statement. Reads come in two forms.
 * Three return `LiveData` that re-runs its query whenever the `Notification` table changes, and
 * one runs at once on the calling thread.
 */
package com.teldato.recoverdeletedmessages.notification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

public final class NotificationDao_Impl implements NotificationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  public final EntityInsertionAdapter<NavNotification> __insertionAdapterOfNavNotification;

  public final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  public final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  public final SharedSQLiteStatement __preparedStmtOfDeleteMoreThen30Records;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

  public final SharedSQLiteStatement __preparedStmtOfDeleteMsgsByPackageNameAndTitle;

  public final SharedSQLiteStatement __preparedStmtOfUpdateisRead;

  public final SharedSQLiteStatement __preparedStmtOfUpdateisReadById;

  public final SharedSQLiteStatement __preparedStmtOfUpdateisReadByPackage;

  public final SharedSQLiteStatement __preparedStmtOfUpdateisAlterById;

  public final SharedSQLiteStatement __preparedStmtOfUpdateisAlterByTitle;

  public final SharedSQLiteStatement __preparedStmtOfUpdateisAlter;

  public final SharedSQLiteStatement __preparedStmtOfClearAllNotifications;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // `INSERT OR REPLACE` makes a row with the same key overwrite the stored one rather than
        // fail. `nullif(?, 0)` turns an id of 0 into NULL, so an unset id is not written as the
        // literal key 0.
        return "INSERT OR REPLACE INTO `Notification` (`id`,`isAlerted`,`postdate`,`title`,`body`,`pkgName`,`posttime`,`isGroup`,`isRead`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Uses the shared binder so that this insert and the update below bind the ten columns in
        // the same order as their column lists.
        bindNotification(stmt, value);
      }
    };
    // Writes to `NavNotification` with the same ten columns and the same `nullif` rule on id as
    // the `Notification` insert. Its binder is written out inline because the value type differs.
    this.__insertionAdapterOfNavNotification = new EntityInsertionAdapter<NavNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NavNotification` (`id`,`isAlerted`,`postdate`,`title`,`body`,`pkgName`,`posttime`,`isGroup`,`isRead`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavNotification value) {
        // An id of 0 bound here becomes NULL through the `nullif(?, 0)` in the statement.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIsAlerted());
        if (value.getPostdate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPostdate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPkgName());
        }
        if (value.getPosttime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPosttime());
        }
        stmt.bindLong(8, value.getIsGroup());
        stmt.bindLong(9, value.getIsRead());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimeStamp());
        }
      }
    };
    // Deletes by id alone, so every other field of the passed object is ignored. An object whose
    // id matches no row deletes nothing.
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders: ten for the `SET` list and the eleventh for the `WHERE`
        // id. `OR REPLACE` resolves a key conflict by removing the clashing row.
        return "UPDATE OR REPLACE `Notification` SET `id` = ?,`isAlerted` = ?,`postdate` = ?,`title` = ?,`body` = ?,`pkgName` = ?,`posttime` = ?,`isGroup` = ?,`isRead` = ?,`timeStamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        bindNotification(stmt, value);
        // The row is located by the object's own id. Because index 1 binds the same id, the row
        // keeps its key and only the other nine columns change.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMoreThen30Records = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only rows whose timeStamp matches one of the timeStamps on the 100 rows with the
        // highest ids. For example, with 150 rows the 50 lowest-id rows are removed, unless a row
        // shares a timeStamp with a kept row, in which case it stays too.
        final String _query = "DELETE FROM NavNotification where timeStamp NOT IN (SELECT timeStamp from NavNotification ORDER BY id DESC LIMIT 100)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
    // Removes every `Notification` row for one package. The title is not considered.
    this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification where pkgName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMsgsByPackageNameAndTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are title first and then pkgName. The method that runs this statement
        // binds its arguments in that order.
        final String _query = "DELETE FROM Notification WHERE title=? AND pkgName =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows that are still unread (`isRead = 0`) are touched. Both flags are set to 1
        // together, so a row marked read is also marked alerted.
        final String _query = "UPDATE Notification SET isRead = 1 , isAlerted = 1 WHERE  pkgName=? and title = ? and isRead = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisReadById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one row as read and alerted. An id that matches no row changes nothing.
        final String _query = "UPDATE Notification SET isRead = 1 , isAlerted = 1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisReadByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Notification SET isRead = 1 , isAlerted = 1  WHERE pkgName=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisAlterById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only isAlerted. isRead is left as it is.
        final String _query = "UPDATE Notification SET isAlerted = 1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisAlterByTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Notification SET isAlerted = 1 WHERE title=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisAlter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no `WHERE` clause, so every row in `Notification` is marked alerted.
        final String _query = "UPDATE Notification SET isAlerted = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties `NavNotification` completely. The `Notification` table is not affected.
        final String _query = "DELETE FROM NavNotification";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Notification notification) {
    // Room rejects this blocking call when made inside a suspending transaction, so the check runs
    // before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite assigns to the written row. Under `OR REPLACE` this is the
      // rowid of the new row that replaced the old one.
      long _result = __insertionAdapterOfNotification.insertAndReturnId(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNavNotification(final NavNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing is returned, so the caller never learns the id assigned to the `NavNotification`
      // row.
      __insertionAdapterOfNavNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMoreThen30Records() {
    __db.assertNotSuspendingTransaction();
    // `acquire` hands back the single compiled statement for reuse. The `release` in the `finally`
    // block returns it even when execution throws, so the next caller can take it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMoreThen30Records.acquire();
    __db.beginTransaction();
    try {
      // The number of rows affected is discarded, so the caller cannot tell how many rows were
      // trimmed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMoreThen30Records.release(_stmt);
    }
  }

  @Override
  public void deleteMsgsByPackageNameAndTitle(String toFindPackage, String toFindTitle) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMsgsByPackageNameAndTitle.acquire();
    int _argIndex = 1;
    // The title goes to index 1 and the package to index 2 because the SQL names title first, even
    // though the method receives the package first. A null is bound as NULL, and `=` never matches
    // NULL, so nothing is deleted.
    if (toFindTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, toFindTitle);
    }
    _argIndex = 2;
    if (toFindPackage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, toFindPackage);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMsgsByPackageNameAndTitle.release(_stmt);
    }
  }

  @Override
  public void updateisRead(String package_name, String title) {
    __db.assertNotSuspendingTransaction();
    // The package is bound to index 1 and the title to index 2, matching both the parameter order
    // and the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateisRead.acquire();
    int _argIndex = 1;
    if (package_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, package_name);
    }
    _argIndex = 2;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateisRead.release(_stmt);
    }
  }

  @Override
  public void updateisReadById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateisReadById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateisReadById.release(_stmt);
    }
  }

  @Override
  public void updateisAlterById(int id) {
    // Same flow as `updateisReadById`, but the statement sets only isAlerted.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateisAlterById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateisAlterById.release(_stmt);
    }
  }

  @Override
  public void updateisAlter() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, because the statement updates the whole table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateisAlter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateisAlter.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Notification>> getAll() {
    // Returns every column of every row, sorted by title in ascending order.
    final String _sql = "SELECT * FROM Notification ORDER BY title ASC";
    // The 0 is the number of bind arguments. This query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The `LiveData` watches only the `Notification` table. The callable re-runs on each change to
    // that table, and `false` means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because `SELECT *` fixes no order. A missing
          // column throws instead of giving -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsAlerted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlerted");
          final int _cursorIndexOfPostdate = CursorUtil.getColumnIndexOrThrow(_cursor, "postdate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            final String _tmpPostdate;
            if (_cursor.isNull(_cursorIndexOfPostdate)) {
              _tmpPostdate = null;
            } else {
              _tmpPostdate = _cursor.getString(_cursorIndexOfPostdate);
            }
            final String _tmpPosttime;
            if (_cursor.isNull(_cursorIndexOfPosttime)) {
              _tmpPosttime = null;
            } else {
              _tmpPosttime = _cursor.getString(_cursorIndexOfPosttime);
            }
            // The constructor takes six of the fields. id, isAlerted, isRead and timeStamp are set
            // afterwards through setters.
            _item = new Notification(_tmpTitle,_tmpBody,_tmpPkgName,_cursor.getInt(_cursorIndexOfIsGroup),_tmpPostdate,_tmpPosttime);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setIsAlerted(_cursor.getInt(_cursorIndexOfIsAlerted));
            _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            _item.setTimeStamp(_tmpTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query object is reused each time the callable re-runs, so it is returned to Room's
        // pool only when the callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UnreadModel>> findUsersByPackageName(String package_name) {
    // Returns one row per title for the package, with the count of that title's unread rows under
    // the alias isRead. For example, three rows titled "A" with isRead 0, 1 and 0 give ("A", 2).
    final String _sql = "SELECT title,SUM(CASE WHEN isRead=0 THEN 1 ELSE 0 END)as isRead FROM Notification WHERE pkgName = ? Group By title ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (package_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, package_name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<UnreadModel>>() {
      @Override
      public List<UnreadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UnreadModel> _result = new ArrayList<UnreadModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnreadModel _item;
            final String _tmpTitle;
            // Index 0 is the title and index 1 is the summed count, in the order of the select
            // list.
            if (_cursor.isNull(0)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(0);
            }
            _item = new UnreadModel(_tmpTitle,_cursor.getInt(1));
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
  public List<Notification> isMessageAlreadyExistList(String pkgName, String title,
      String body, int isGroup, String postdate) {
    // Runs at once on the calling thread and needs all five fields to match exactly. A null
    // argument is bound as NULL, which `=` never matches, so it yields an empty list.
    final String _sql = "SELECT id, postdate,title,body,pkgName,isGroup, isRead,isAlerted,posttime FROM Notification WHERE pkgName=? and title=? and body=? and postdate=? and isGroup=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (body == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, body);
    }
    _argIndex = 4;
    if (postdate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postdate);
    }
    _argIndex = 5;
    // isGroup is the fifth placeholder in the SQL even though it is the fourth parameter. It is
    // bound as a long.
    _statement.bindLong(_argIndex, isGroup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The selected columns map to indices 0 id, 1 postdate, 2 title, 3 body, 4 pkgName, 5
      // isGroup, 6 isRead, 7 isAlerted and 8 posttime. timeStamp is not selected, so it is never
      // set on these items.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        final String _tmpTitle;
        if (_cursor.isNull(2)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(2);
        }
        final String _tmpBody;
        if (_cursor.isNull(3)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(3);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(4)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(4);
        }
        final String _tmpPostdate;
        if (_cursor.isNull(1)) {
          _tmpPostdate = null;
        } else {
          _tmpPostdate = _cursor.getString(1);
        }
        final String _tmpPosttime;
        if (_cursor.isNull(8)) {
          _tmpPosttime = null;
        } else {
          _tmpPosttime = _cursor.getString(8);
        }
        _item = new Notification(_tmpTitle,_tmpBody,_tmpPkgName,_cursor.getInt(5),_tmpPostdate,_tmpPosttime);
        _item.setId(_cursor.getInt(0));
        _item.setIsRead(_cursor.getInt(6));
        _item.setIsAlerted(_cursor.getInt(7));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because this query runs only once, unlike the `LiveData`
      // queries, which keep theirs until finalization.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MessageModel>> findMsgsByPackageNameAndTitleDate(String title,
      String package_name) {
    // Selects body, postdate and posttime in that order.
    final String _sql = "SELECT body,postdate,posttime FROM Notification WHERE title= ? AND pkgName = ?";
    // Two arguments: the title at index 1 and the package at index 2, in the same order as the
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (package_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, package_name);
    }
    // Re-emits the body, date and time of the matching rows after every change to `Notification`.
    // No `ORDER BY` is given, so the row order is whatever SQLite returns.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<MessageModel>>() {
      @Override
      public List<MessageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageModel _item;
            final String _tmpBody;
            if (_cursor.isNull(0)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(0);
            }
            final String _tmpPostdate;
            if (_cursor.isNull(1)) {
              _tmpPostdate = null;
            } else {
              _tmpPostdate = _cursor.getString(1);
            }
            final String _tmpPosttime;
            if (_cursor.isNull(2)) {
              _tmpPosttime = null;
            } else {
              _tmpPosttime = _cursor.getString(2);
            }
            // The three strings are passed in the same order as the select list, and any of them
            // may be null.
            _item = new MessageModel(_tmpBody,_tmpPostdate,_tmpPosttime);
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

  /** Binds the ten columns of a Notification row, for the insert and for the update. */
  private static void bindNotification(SupportSQLiteStatement stmt, Notification value) {
    // The bind indexes must follow the column list of both statements: 1 is id, 2 isAlerted, 3
    // postdate and so on up to 10, timeStamp.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getIsAlerted());
    if (value.getPostdate() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPostdate());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTitle());
    }
    if (value.getBody() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getBody());
    }
    if (value.getPkgName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPkgName());
    }
    if (value.getPosttime() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPosttime());
    }
    stmt.bindLong(8, value.getIsGroup());
    stmt.bindLong(9, value.getIsRead());
    if (value.getTimeStamp() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getTimeStamp());
    }
  }

  /**
   * No type converters are needed, because every column is bound as a long, a string or NULL.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
