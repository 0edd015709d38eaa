/*
 * Implements MyReportFolderRecordRelDao on a RoomDatabase by binding arguments into SQL and
 * mapping cursor rows back to objects. The constructor prepares one insertion adapter and two
 * reusable delete statements, which each write method acquires, binds, runs inside its own
 * transaction and then releases. Writes commit only once setTransactionSuccessful is reached, so
 * an exception ends the transaction without committing, and each cursor or query that a read opens
 * is closed or released in a finally block.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyReportFolderRecordRelDao_Impl extends MyReportFolderRecordRelDao {
  // Every operation runs against this database, and its transaction calls wrap each write.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE that save runs.
  private final EntityInsertionAdapter<MyReportFolderRecordRel> __insertionAdapterOfMyReportFolderRecordRel;

  // Reused across calls for the folder-only delete; each use acquires it and must release it when
  // done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReportFolderRecord;

  // Follows the same acquire and release rule for the folder-and-record delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReportFolderRecord_1;

  public MyReportFolderRecordRelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyReportFolderRecordRel = new EntityInsertionAdapter<MyReportFolderRecordRel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MY_REPORT_FOLDER_RECORD_REL` (`FOLDER_ID`,`RECORD_ID`,`Id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyReportFolderRecordRel value) {
        // Parameters bind in the INSERT's column order, 1 FOLDER_ID, 2 RECORD_ID, 3 Id; a null
        // field becomes SQL NULL instead of being unboxed, which would throw.
        if (value.getFolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFolderId());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRecordId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteReportFolderRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MY_REPORT_FOLDER_RECORD_REL where FOLDER_ID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportFolderRecord_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MY_REPORT_FOLDER_RECORD_REL where MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID= ?  AND MY_REPORT_FOLDER_RECORD_REL.RECORD_ID= ?";
        return _query;
      }
    };
  }

  // No type converters are needed, since every column maps to a boxed number.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(MyReportFolderRecordRel myReportFolderRecordRel) {
    // Fails fast when a suspending transaction is active, since this blocking write would not be
    // part of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyReportFolderRecordRel.insert(myReportFolderRecordRel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteReportFolderRecord(int folderId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts, and the statement is released only after
    // endTransaction so no other call picks it up mid-run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportFolderRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportFolderRecord.release(_stmt);
    }
  }

  @Override
  public int deleteReportFolderRecord(Integer folderId, Integer recordID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportFolderRecord_1.acquire();
    int _argIndex = 1;
    // For example, folderId 5 and recordID 12 bind 5 to the first ? and 12 to the second; removing
    // that single link returns 1.
    if (folderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, folderId);
    }
    _argIndex = 2;
    if (recordID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, recordID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportFolderRecord_1.release(_stmt);
    }
  }

  @Override
  public MyReportFolderRecordRel getFolderByRecordId(int recordRefId) {
    final String _sql = "SELECT * FROM MY_REPORT_FOLDER_RECORD_REL WHERE RECORD_ID=?";
    // Takes a pooled query sized for one argument, which the finally block below releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordRefId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name and throw if the result lacks a column.
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final MyReportFolderRecordRel _result;
      // Only the first matching row is read; with no rows the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new MyReportFolderRecordRel();
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is read as a long because BaseBo's setId takes a Long, while the two link ids are
          // read as ints.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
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
  public List<Integer> getIntegerColumnListFromRawQuery(SupportSQLiteQuery mSupportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // The caller's query runs as given, with no check on its columns.
    final Cursor _cursor = DBUtil.query(__db, mSupportSQLiteQuery, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      // Reads only column 0 of each row: rows 7, NULL, 9 give [7, null, 9], and a query with no
      // rows gives an empty list.
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
