/*
 * Maps HealthParameterValueBo objects to and from rows of the HEALTH_PARAMETER_VALUES table for
 * HealthParametersDao, using Room's adapters and pooled statements. Writes go through a shared
 * insert adapter, a delete adapter or a shared compiled statement, and each runs inside its own
 * database transaction. Reads bind their arguments to a pooled RoomSQLiteQuery, then walk the
 * returned cursor and copy every column into a new object, turning SQL NULL into a Java null.
 * Every cursor and pooled query is closed or released in a finally block, so it goes back to the
 * pool even when mapping throws.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.db.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of HealthParametersDao over the HEALTH_PARAMETER_VALUES table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthParametersDao_Impl extends HealthParametersDao {
  // The database that every adapter and statement below is bound to; methods use it for
  // transactions and raw queries.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; it owns the compiled INSERT OR
  // REPLACE statement.
  private final EntityInsertionAdapter<HealthParameterValueBo> __insertionAdapterOfHealthParameterValueBo;

  // Deletes by the Id column only, so an entry with any other fields set still removes the row
  // whose Id matches.
  private final EntityDeletionOrUpdateAdapter<HealthParameterValueBo> __deletionAdapterOfHealthParameterValueBo;

  // Shared compiled statements are acquired per call and must be released afterwards so the next
  // caller can reuse the same compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHealthParameters;

  // Holds two placeholders, REFERENCE_ID first and PARAMETER_ID second, which deleteHealthValues
  // binds in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHealthValues;

  public HealthParametersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven fields in the same order as the column list in createQuery; adding a column
    // means changing both places in step, or values land in the wrong column.
    this.__insertionAdapterOfHealthParameterValueBo = new EntityInsertionAdapter<HealthParameterValueBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a save with an Id already in the table overwrite that row instead of
        // failing on the key conflict.
        return "INSERT OR REPLACE INTO `HEALTH_PARAMETER_VALUES` (`ADDED_AT`,`PARAMETER_ID`,`USER_ID`,`PARAM_VALUE`,`REFERENCE_ID`,`VIEW_STATUS_ID`,`Id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthParameterValueBo value) {
        // The Date is turned into a Long through DateConverter before binding, and a null Long is
        // stored as SQL NULL.
        final Long _tmp = DateConverter.toTimestamp(value.getAddedAt());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        if (value.getParameterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getParameterId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          // The value column is bound as a double, so whole numbers come back as doubles such as
          // 120.0.
          stmt.bindDouble(4, value.getValue());
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReferenceId());
        }
        if (value.getViewStatusId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getViewStatusId());
        }
        // Id is bound last as the seventh parameter; a null Id is bound as NULL rather than
        // skipped.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    // Only placeholder 1 is used, holding the entry's Id.
    this.__deletionAdapterOfHealthParameterValueBo = new EntityDeletionOrUpdateAdapter<HealthParameterValueBo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HEALTH_PARAMETER_VALUES` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthParameterValueBo value) {
        // With a null Id the WHERE clause compares Id = NULL, which is never true in SQL, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Takes no arguments and removes every row in the table.
    this.__preparedStmtOfDeleteAllHealthParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HEALTH_PARAMETER_VALUES";
        return _query;
      }
    };
    // A row is deleted only when both its reference id and its parameter id match.
    this.__preparedStmtOfDeleteHealthValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HEALTH_PARAMETER_VALUES WHERE REFERENCE_ID = ? AND PARAMETER_ID = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one entry inside a transaction; if the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void saveHealthParameter(final HealthParameterValueBo entry) {
    // Throws when called from inside a suspending coroutine transaction, where a blocking
    // transaction on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthParameterValueBo.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose Id equals entry.getId(); the adapter's handle call runs inside the
  // transaction so a failure leaves the table unchanged.
  @Override
  public void delete(final HealthParameterValueBo entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHealthParameterValueBo.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table in one statement inside a transaction.
  @Override
  public void deleteAllHealthParameters() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is never held past the call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHealthParameters.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHealthParameters.release(_stmt);
    }
  }

  // Deletes the rows matching both ids; for example refId 40 and paramId 2 removes only rows with
  // REFERENCE_ID 40 and PARAMETER_ID 2.
  @Override
  public void deleteHealthValues(final int refId, final int paramId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHealthValues.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL text: the reference id goes in slot 1 and the parameter id in
    // slot 2, even though the method signature already puts them that way.
    _stmt.bindLong(_argIndex, refId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, paramId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHealthValues.release(_stmt);
    }
  }

  // Returns the entry for the given parameter with the greatest ADDED_AT, or null when that
  // parameter has no rows.
  @Override
  public HealthParameterValueBo getLatestParameter(final int parameterId) {
    // ORDER BY ADDED_AT DESC with LIMIT 1 keeps just the newest row; rows whose ADDED_AT is NULL
    // sort last in SQLite's descending order, so they are chosen only when no dated row exists.
    final String _sql = "SELECT * FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID = ? ORDER BY ADDED_AT DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parameterId);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for a plain cursor and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the column is missing, so the SELECT
      // must keep returning all seven mapped columns.
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDED_AT");
      final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAMETER_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAM_VALUE");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final HealthParameterValueBo _result;
      // moveToFirst is false on an empty result, which is how the null return below is reached.
      if(_cursor.moveToFirst()) {
        _result = new HealthParameterValueBo();
        final Date _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        // A NULL timestamp is passed to DateConverter as a null Long.
        _tmpAddedAt = DateConverter.toDate(_tmp);
        _result.setAddedAt(_tmpAddedAt);
        final Integer _tmpParameterId;
        if (_cursor.isNull(_cursorIndexOfParameterId)) {
          _tmpParameterId = null;
        } else {
          // Integer columns are read with getInt, so stored values outside the int range would not
          // fit in the field.
          _tmpParameterId = _cursor.getInt(_cursorIndexOfParameterId);
        }
        _result.setParameterId(_tmpParameterId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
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
        // No matching row yields null rather than an empty object, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every entry for one parameter, newest first; an empty list, not null, comes back when
  // there are none.
  @Override
  public List<HealthParameterValueBo> getValues(final int parameterId) {
    final String _sql = "SELECT * FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID = ? ORDER BY ADDED_AT DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parameterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDED_AT");
      final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAMETER_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAM_VALUE");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is sized from the cursor's row count so adding items never has to grow it.
      final List<HealthParameterValueBo> _result = new ArrayList<HealthParameterValueBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthParameterValueBo _item;
        _item = new HealthParameterValueBo();
        final Date _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = DateConverter.toDate(_tmp);
        _item.setAddedAt(_tmpAddedAt);
        final Integer _tmpParameterId;
        if (_cursor.isNull(_cursorIndexOfParameterId)) {
          _tmpParameterId = null;
        } else {
          _tmpParameterId = _cursor.getInt(_cursorIndexOfParameterId);
        }
        _item.setParameterId(_tmpParameterId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table with no filter and no ORDER BY, so row order is whatever SQLite
  // yields.
  @Override
  public List<HealthParameterValueBo> getAllHealthParameterValues() {
    final String _sql = "SELECT * FROM HEALTH_PARAMETER_VALUES";
    // Zero arguments are declared because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDED_AT");
      final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAMETER_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAM_VALUE");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<HealthParameterValueBo> _result = new ArrayList<HealthParameterValueBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthParameterValueBo _item;
        _item = new HealthParameterValueBo();
        final Date _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = DateConverter.toDate(_tmp);
        _item.setAddedAt(_tmpAddedAt);
        final Integer _tmpParameterId;
        if (_cursor.isNull(_cursorIndexOfParameterId)) {
          _tmpParameterId = null;
        } else {
          _tmpParameterId = _cursor.getInt(_cursorIndexOfParameterId);
        }
        _item.setParameterId(_tmpParameterId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the reference ids of rows with the given view status; one entry per row, so duplicates
  // appear if several rows share a reference id.
  @Override
  public List<Integer> getHealthParameterIds(final int viewId) {
    final String _sql = "SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES WHERE VIEW_STATUS_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, viewId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // The query selects a single column, so it is read at index 0 instead of by name; a NULL
        // reference id is kept as a null list element.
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

  // Counts rows whose parameter id is any of ids and whose view status equals viewedStatus.
  @Override
  public int getHealthParametersGroupUnreadCount(final int[] ids, final int viewedStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID IN (");
    // An empty ids array appends no placeholders, giving IN (), which SQLite accepts and which
    // matches no rows.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND VIEW_STATUS_ID = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per id plus one for the status; for ids {3, 5, 7} and status 1 the SQL is
    // "... IN (?,?,?) AND VIEW_STATUS_ID = ?" with 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill slots 1 through ids.length in array order; in the example, 3, 5 and 7 go into slots
    // 1, 2 and 3.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The status always takes the last slot, which is 4 for three ids.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, viewedStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 fallback only applies if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reference ids of one parameter's rows that have the given view status.
  @Override
  public List<Integer> getUnreadReferenceIds(final int parameterId, final int viewed) {
    final String _sql = "SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID = ? AND VIEW_STATUS_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parameterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, viewed);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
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
      _statement.release();
    }
  }

  // Same as the one-parameter form but matches rows of either of two parameter ids.
  @Override
  public List<Integer> getUnreadReferenceIds(final int systolicID, final int diastolicId,
      final int viewed) {
    // The two ids fill the IN list in slots 1 and 2 and the status goes in slot 3.
    final String _sql = "SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID in(?,?) AND VIEW_STATUS_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, systolicID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, diastolicId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, viewed);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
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
      _statement.release();
    }
  }

  // Returns rows of both parameter ids together, newest first, in a single list; the caller
  // separates them by getParameterId.
  @Override
  public List<HealthParameterValueBo> getBloodPressureValues(final int systolic,
      final int diastolic) {
    // Rows of both parameters are interleaved by ADDED_AT, so one list holds both series.
    final String _sql = "SELECT * FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID in(?,?) ORDER BY  ADDED_AT DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, systolic);
    _argIndex = 2;
    _statement.bindLong(_argIndex, diastolic);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDED_AT");
      final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAMETER_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAM_VALUE");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<HealthParameterValueBo> _result = new ArrayList<HealthParameterValueBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthParameterValueBo _item;
        _item = new HealthParameterValueBo();
        final Date _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = DateConverter.toDate(_tmp);
        _item.setAddedAt(_tmpAddedAt);
        final Integer _tmpParameterId;
        if (_cursor.isNull(_cursorIndexOfParameterId)) {
          _tmpParameterId = null;
        } else {
          _tmpParameterId = _cursor.getInt(_cursorIndexOfParameterId);
        }
        _item.setParameterId(_tmpParameterId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this reference id, or null when there is none.
  @Override
  public HealthParameterValueBo getEntryByReferenceId(final int refId) {
    // The query has no LIMIT or ORDER BY; when several rows share the reference id, only the first
    // row the cursor returns is mapped.
    final String _sql = "SELECT * FROM HEALTH_PARAMETER_VALUES WHERE REFERENCE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, refId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDED_AT");
      final int _cursorIndexOfParameterId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAMETER_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "PARAM_VALUE");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final HealthParameterValueBo _result;
      // Only moveToFirst is used, so any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new HealthParameterValueBo();
        final Date _tmpAddedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedAt);
        }
        _tmpAddedAt = DateConverter.toDate(_tmp);
        _result.setAddedAt(_tmpAddedAt);
        final Integer _tmpParameterId;
        if (_cursor.isNull(_cursorIndexOfParameterId)) {
          _tmpParameterId = null;
        } else {
          _tmpParameterId = _cursor.getInt(_cursorIndexOfParameterId);
        }
        _result.setParameterId(_tmpParameterId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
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

  // Sets VIEW_STATUS_ID to status on every row whose reference id is in ids, inside one
  // transaction.
  @Override
  public void updateViewStatusIds(final int status, final int[] ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The status placeholder comes before the IN list in the SQL, so it must be bound first.
    _stringBuilder.append("UPDATE HEALTH_PARAMETER_VALUES SET VIEW_STATUS_ID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE REFERENCE_ID IN (");
    final int _inputSize = ids.length;
    // With an empty ids array the IN list is empty and no row is updated.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL depends on how many ids are passed, so it is compiled per call instead of using a
    // shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    // Ids start at slot 2; for status 2 and ids {10, 11} the slots hold 2, 10 and 11.
    _argIndex = 2;
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The transaction starts only after all values are bound; a failure before
    // setTransactionSuccessful rolls the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no provided type converters; DateConverter is called directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
