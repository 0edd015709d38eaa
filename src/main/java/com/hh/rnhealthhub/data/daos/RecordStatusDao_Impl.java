/*
 * Stores, removes and reads rows of the RECORD_STATUS table, each linking a record reference id to
 * a view status id and a row Id. The constructor builds the insert and delete statements once
 * against the shared RoomDatabase. Each write runs in its own transaction, which a finally block
 * always ends. Each read binds its arguments into a pooled RoomSQLiteQuery and maps the cursor by
 * column name into RecordStatusBo objects or an integer list. It then closes the cursor and
 * releases the query. Every public method first asserts that it is not called inside a suspending
 * transaction.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.RecordStatusBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecordStatusDao_Impl extends RecordStatusDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every save; INSERT OR REPLACE makes a row that hits an existing
   * unique key overwrite that row instead of failing.
   */
  private final EntityInsertionAdapter<RecordStatusBo> __insertionAdapterOfRecordStatusBo;

  /**
   * Shared statement reused across calls; each use must acquire it and release it afterwards so
   * the next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordStatusByRecRefId;

  public RecordStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordStatusBo = new EntityInsertionAdapter<RecordStatusBo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 3 used in bind below.
        return "INSERT OR REPLACE INTO `RECORD_STATUS` (`RECORD_REFERENCE_ID`,`VIEW_STATUS_ID`,`Id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordStatusBo value) {
        // A null boxed value is bound as SQL NULL; passing it to bindLong would throw when
        // unboxing.
        if (value.getRecordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRecordId());
        }

        if (value.getViewStatusId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getViewStatusId());
        }

        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteRecordStatusByRecRefId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RECORD_STATUS WHERE RECORD_REFERENCE_ID = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a boxed number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveRecordStatus(final RecordStatusBo recordStatusBo) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordStatusBo.insert(recordStatusBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecordStatusByRecRefId(final int recRefId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; the finally block releases it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordStatusByRecRefId.acquire();
    int _argIndex = 1;
    // The int argument is widened to long for binding.
    _stmt.bindLong(_argIndex, recRefId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordStatusByRecRefId.release(_stmt);
    }
  }

  @Override
  public RecordStatusBo getRecordStatus(final int recRefId) {
    // LIMIT 1 returns at most one row; with several rows for the same reference id and no ORDER
    // BY, SQL leaves open which one comes back.
    final String _sql = "SELECT * FROM RECORD_STATUS WHERE RECORD_REFERENCE_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recRefId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because of SELECT *; a missing column throws here instead of
      // reading a wrong index.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final RecordStatusBo _result;
      // An empty result gives null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new RecordStatusBo();
        final Integer _tmpRecordId;
        // The isNull check keeps SQL NULL as null; getInt alone would turn it into 0.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _result.setViewStatusId(_tmpViewStatusId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is read as a long, unlike the two int columns above.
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
  public RecordStatusBo getRecordStatus(final int recRefId, final int folderId) {
    // No LIMIT, but only the first row is mapped. The folderId argument is compared with
    // VIEW_STATUS_ID.
    final String _sql = "SELECT * FROM RECORD_STATUS WHERE RECORD_REFERENCE_ID = ? AND VIEW_STATUS_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recRefId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final RecordStatusBo _result;
      if(_cursor.moveToFirst()) {
        _result = new RecordStatusBo();
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _result.setViewStatusId(_tmpViewStatusId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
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
  public List<Integer> getUnreadRecordIds(final int folderId) {
    // DISTINCT lists each reference id once. The only filter is VIEW_STATUS_ID equal to the bound
    // value.
    final String _sql = "SELECT DISTINCT RECORD_STATUS.RECORD_REFERENCE_ID FROM RECORD_STATUS WHERE RECORD_STATUS.VIEW_STATUS_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count; no matching rows yields an empty list, never null.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Read by position 0 because the query selects a single column.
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
      _statement.release();
    }
  }
}
