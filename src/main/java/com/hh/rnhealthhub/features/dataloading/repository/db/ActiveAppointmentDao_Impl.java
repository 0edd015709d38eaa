/*
 * Stores, reads and removes rows of the ACTIVE_APPOINTMENT table for an ActiveAppointmentBo, using
 * Room over a RoomDatabase. Writes go through adapters and shared statements that the constructor
 * builds once. Each write acquires a statement, binds its values by position and runs it inside
 * its own transaction. Each read acquires a pooled RoomSQLiteQuery, runs it through DBUtil, maps
 * cursor columns by name into ActiveAppointmentBo objects or a single string, and closes the
 * cursor and releases the query in a finally block. All calls are blocking and return on the
 * caller's thread.
 */
package com.hh.rnhealthhub.features.dataloading.repository.db;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method here runs synchronously on the calling thread, and none of them opens a
 * background thread or returns an observable type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveAppointmentDao_Impl implements ActiveAppointmentDao {
  // The shared database handle; every adapter, shared statement and query in this class runs
  // against it, and it also owns the transactions opened by the write methods.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement used by insert(). It is created once in the constructor
  // and reused for every call.
  private final EntityInsertionAdapter<ActiveAppointmentBo> __insertionAdapterOfActiveAppointmentBo;

  // Builds and binds the UPDATE statement used by update(); it matches the target row by
  // appointment_id.
  private final EntityDeletionOrUpdateAdapter<ActiveAppointmentBo> __updateAdapterOfActiveAppointmentBo;

  // Reusable compiled DELETE-by-id statement for delete(). Acquire and release must be paired so
  // the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Holds the same DELETE-by-id SQL as the statement above, but is a separate object, so
  // deleteActiveAppointmentDetailsById() and delete() never share a compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteActiveAppointmentDetailsById;

  // Reusable statement with no parameters that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActiveAppointments;

  // Only wires up the adapters and statements against the given database. No SQL runs here; each
  // statement is compiled when it is first acquired or used.
  public ActiveAppointmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveAppointmentBo = new EntityInsertionAdapter<ActiveAppointmentBo>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list sets the meaning of placeholders 1 to 13, and bind() below
        // must follow the same order. Reordering either one alone would silently store values in
        // the wrong columns wherever the types happen to match. INSERT OR ABORT makes a constraint
        // violation fail with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `ACTIVE_APPOINTMENT` (`appointment_id`,`orderId`,`status`,`is_self`,`price`,`booked_appointment_date`,`booked_appointment_time`,`appointment_status`,`appointment_reason`,`patient_details`,`records_ref_ids`,`appointment_prescription`,`appointment_summary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAppointmentBo value) {
        // Primitive fields (id, status, price, date) are bound directly with no null check, while
        // each String field is checked and bound as SQL NULL when absent.
        stmt.bindLong(1, value.getAppointment_id());
        // A null orderId is stored as NULL rather than an empty string, and the readers below turn
        // NULL back into null.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getStatus());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, because SQLite has no
        // boolean column type.
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindDouble(5, value.getPrice());
        stmt.bindLong(6, value.getBookedAppointmentDate());
        if (value.getBookedAppointmentTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookedAppointmentTime());
        }
        if (value.getAppointmentStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppointmentStatus());
        }
        if (value.getAppointmentReason() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppointmentReason());
        }
        if (value.getPatientDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPatientDetails());
        }
        if (value.getRecordRefIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecordRefIds());
        }
        if (value.getPrescriptionRecordRefIds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrescriptionRecordRefIds());
        }
        if (value.getAppointmentSummary() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppointmentSummary());
        }
      }
    };
    this.__updateAdapterOfActiveAppointmentBo = new EntityDeletionOrUpdateAdapter<ActiveAppointmentBo>(__db) {
      @Override
      public String createQuery() {
        // The statement has fourteen placeholders: 1 to 13 set every column in the same order as
        // the insert, and 14 picks the row in WHERE. appointment_id is written back with the value
        // it is matched by, so the key itself does not change. If no row has that id, nothing is
        // updated and no error is raised.
        return "UPDATE OR ABORT `ACTIVE_APPOINTMENT` SET `appointment_id` = ?,`orderId` = ?,`status` = ?,`is_self` = ?,`price` = ?,`booked_appointment_date` = ?,`booked_appointment_time` = ?,`appointment_status` = ?,`appointment_reason` = ?,`patient_details` = ?,`records_ref_ids` = ?,`appointment_prescription` = ?,`appointment_summary` = ? WHERE `appointment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAppointmentBo value) {
        // Binding for 1 to 13 mirrors the insert adapter exactly. A change to one of the two
        // adapters must be made in both, or inserts and updates will disagree on the column
        // layout.
        stmt.bindLong(1, value.getAppointment_id());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getStatus());
        final int _tmp;
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindDouble(5, value.getPrice());
        stmt.bindLong(6, value.getBookedAppointmentDate());
        if (value.getBookedAppointmentTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookedAppointmentTime());
        }
        if (value.getAppointmentStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppointmentStatus());
        }
        if (value.getAppointmentReason() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppointmentReason());
        }
        if (value.getPatientDetails() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPatientDetails());
        }
        if (value.getRecordRefIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecordRefIds());
        }
        if (value.getPrescriptionRecordRefIds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrescriptionRecordRefIds());
        }
        if (value.getAppointmentSummary() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppointmentSummary());
        }
        // The fourteenth argument is the WHERE key. It reuses the same id bound at position 1, so
        // an object can only update the row that carries its own id.
        stmt.bindLong(14, value.getAppointment_id());
      }
    };
    // Deletes at most the rows whose appointment_id equals the bound value. An id that is not in
    // the table deletes nothing.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ACTIVE_APPOINTMENT WHERE appointment_id=?";
        return _query;
      }
    };
    // The same DELETE-by-id SQL, kept as an independent shared statement for its own DAO method.
    this.__preparedStmtOfDeleteActiveAppointmentDetailsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ACTIVE_APPOINTMENT WHERE appointment_id=?";
        return _query;
      }
    };
    // Takes no arguments and removes every row in ACTIVE_APPOINTMENT.
    this.__preparedStmtOfDeleteAllActiveAppointments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ACTIVE_APPOINTMENT";
        return _query;
      }
    };
  }

  @Override
  public void delete(final int appointmentId) {
    // Room's guard against running this blocking call while a suspending (coroutine) transaction
    // is active on the database. It throws instead of letting the call run.
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the cached compiled statement, or a fresh one if it is already in use,
    // so its bindings must be set on every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appointmentId);
    // The delete runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction ends, so a failed delete still
      // returns it for reuse.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteActiveAppointmentDetailsById(final int appointmentId) {
    // Identical steps to delete(): bind the id at position 1, run it in a transaction and release
    // the statement in finally. Only the shared statement object differs.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActiveAppointmentDetailsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appointmentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteActiveAppointmentDetailsById.release(_stmt);
    }
  }

  @Override
  public void deleteAllActiveAppointments() {
    __db.assertNotSuspendingTransaction();
    // No bind step is needed because the DELETE has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActiveAppointments.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement. An empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllActiveAppointments.release(_stmt);
    }
  }

  @Override
  public ActiveAppointmentBo getActiveAppoinmentById(final int appointmentId) {
    // SELECT * returns every table column, and the index lookups below resolve each one by name,
    // so the result does not depend on the column order in the table.
    final String _sql = "SELECT * FROM ACTIVE_APPOINTMENT WHERE appointment_id=?";
    // The 1 is the number of bind arguments and must match the single placeholder. The pooled
    // query object is handed back by release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appointmentId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments pass no copy request and no cancellation signal, so the cursor
    // is read as returned and the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails immediately if the table lacks any of these thirteen columns,
      // instead of reading a wrong index later.
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      final ActiveAppointmentBo _result;
      // Only the first row is read. Further rows with the same id, if any, are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpAppointment_id;
        // Primitive columns are read directly without an isNull check, unlike the String columns
        // that follow.
        _tmpAppointment_id = _cursor.getInt(_cursorIndexOfAppointmentId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSelf;
        final int _tmp;
        // Any nonzero stored value reads back as true; for example 1 or 2 gives true, and only 0
        // gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final long _tmpBookedAppointmentDate;
        _tmpBookedAppointmentDate = _cursor.getLong(_cursorIndexOfBookedAppointmentDate);
        final String _tmpBookedAppointmentTime;
        if (_cursor.isNull(_cursorIndexOfBookedAppointmentTime)) {
          _tmpBookedAppointmentTime = null;
        } else {
          _tmpBookedAppointmentTime = _cursor.getString(_cursorIndexOfBookedAppointmentTime);
        }
        final String _tmpAppointmentStatus;
        if (_cursor.isNull(_cursorIndexOfAppointmentStatus)) {
          _tmpAppointmentStatus = null;
        } else {
          _tmpAppointmentStatus = _cursor.getString(_cursorIndexOfAppointmentStatus);
        }
        final String _tmpAppointmentReason;
        if (_cursor.isNull(_cursorIndexOfAppointmentReason)) {
          _tmpAppointmentReason = null;
        } else {
          _tmpAppointmentReason = _cursor.getString(_cursorIndexOfAppointmentReason);
        }
        final String _tmpPatientDetails;
        if (_cursor.isNull(_cursorIndexOfPatientDetails)) {
          _tmpPatientDetails = null;
        } else {
          _tmpPatientDetails = _cursor.getString(_cursorIndexOfPatientDetails);
        }
        final String _tmpRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfRecordRefIds)) {
          _tmpRecordRefIds = null;
        } else {
          _tmpRecordRefIds = _cursor.getString(_cursorIndexOfRecordRefIds);
        }
        final String _tmpPrescriptionRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfPrescriptionRecordRefIds)) {
          _tmpPrescriptionRecordRefIds = null;
        } else {
          _tmpPrescriptionRecordRefIds = _cursor.getString(_cursorIndexOfPrescriptionRecordRefIds);
        }
        final String _tmpAppointmentSummary;
        if (_cursor.isNull(_cursorIndexOfAppointmentSummary)) {
          _tmpAppointmentSummary = null;
        } else {
          _tmpAppointmentSummary = _cursor.getString(_cursorIndexOfAppointmentSummary);
        }
        // The constructor arguments follow the same thirteen-column order as the insert binding.
        _result = new ActiveAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpIsSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
      } else {
        // No matching row gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActiveAppointmentBo> getAllActiveAppointment() {
    // Rows come back in ascending booked_appointment_date. Rows with equal dates have no defined
    // order among themselves.
    final String _sql = "SELECT * FROM ACTIVE_APPOINTMENT ORDER BY booked_appointment_date";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      // The list is presized to the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<ActiveAppointmentBo> _result = new ArrayList<ActiveAppointmentBo>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is mapped
      // exactly once.
      while(_cursor.moveToNext()) {
        final ActiveAppointmentBo _item;
        final int _tmpAppointment_id;
        _tmpAppointment_id = _cursor.getInt(_cursorIndexOfAppointmentId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final long _tmpBookedAppointmentDate;
        _tmpBookedAppointmentDate = _cursor.getLong(_cursorIndexOfBookedAppointmentDate);
        final String _tmpBookedAppointmentTime;
        if (_cursor.isNull(_cursorIndexOfBookedAppointmentTime)) {
          _tmpBookedAppointmentTime = null;
        } else {
          _tmpBookedAppointmentTime = _cursor.getString(_cursorIndexOfBookedAppointmentTime);
        }
        final String _tmpAppointmentStatus;
        if (_cursor.isNull(_cursorIndexOfAppointmentStatus)) {
          _tmpAppointmentStatus = null;
        } else {
          _tmpAppointmentStatus = _cursor.getString(_cursorIndexOfAppointmentStatus);
        }
        final String _tmpAppointmentReason;
        if (_cursor.isNull(_cursorIndexOfAppointmentReason)) {
          _tmpAppointmentReason = null;
        } else {
          _tmpAppointmentReason = _cursor.getString(_cursorIndexOfAppointmentReason);
        }
        final String _tmpPatientDetails;
        if (_cursor.isNull(_cursorIndexOfPatientDetails)) {
          _tmpPatientDetails = null;
        } else {
          _tmpPatientDetails = _cursor.getString(_cursorIndexOfPatientDetails);
        }
        final String _tmpRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfRecordRefIds)) {
          _tmpRecordRefIds = null;
        } else {
          _tmpRecordRefIds = _cursor.getString(_cursorIndexOfRecordRefIds);
        }
        final String _tmpPrescriptionRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfPrescriptionRecordRefIds)) {
          _tmpPrescriptionRecordRefIds = null;
        } else {
          _tmpPrescriptionRecordRefIds = _cursor.getString(_cursorIndexOfPrescriptionRecordRefIds);
        }
        final String _tmpAppointmentSummary;
        if (_cursor.isNull(_cursorIndexOfAppointmentSummary)) {
          _tmpAppointmentSummary = null;
        } else {
          _tmpAppointmentSummary = _cursor.getString(_cursorIndexOfAppointmentSummary);
        }
        _item = new ActiveAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpIsSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
        // Items are added in cursor order, so the list keeps the date ordering from the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActiveAppointmentBo> getAllActiveConsultationsFallIn(final int[] appointmentIdList) {
    // The SQL is built per call because the number of IN placeholders depends on the array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ACTIVE_APPOINTMENT WHERE appointment_id IN(");
    // A null array fails here with a NullPointerException before any query is built.
    final int _inputSize = appointmentIdList.length;
    // Appends one placeholder per id, separated by commas. For example, {4, 9, 12} gives
    // "IN(?,?,?)". An empty array gives "IN()", which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY booked_appointment_date");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed parameters, so the argument count is exactly the array length and
    // must equal the number of placeholders just appended.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids are bound at positions 1 to n in array order. With {4, 9, 12}, position 1 gets 4, 2
    // gets 9 and 3 gets 12. A duplicated id still matches its row only once, because IN tests
    // membership.
    for (int _item : appointmentIdList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The result order comes from ORDER BY booked_appointment_date, not from the order of ids in
    // the array.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      // Ids that have no row in the table are simply absent from the result, so the list may be
      // shorter than the input array.
      final List<ActiveAppointmentBo> _result = new ArrayList<ActiveAppointmentBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveAppointmentBo _item_1;
        final int _tmpAppointment_id;
        _tmpAppointment_id = _cursor.getInt(_cursorIndexOfAppointmentId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final long _tmpBookedAppointmentDate;
        _tmpBookedAppointmentDate = _cursor.getLong(_cursorIndexOfBookedAppointmentDate);
        final String _tmpBookedAppointmentTime;
        if (_cursor.isNull(_cursorIndexOfBookedAppointmentTime)) {
          _tmpBookedAppointmentTime = null;
        } else {
          _tmpBookedAppointmentTime = _cursor.getString(_cursorIndexOfBookedAppointmentTime);
        }
        final String _tmpAppointmentStatus;
        if (_cursor.isNull(_cursorIndexOfAppointmentStatus)) {
          _tmpAppointmentStatus = null;
        } else {
          _tmpAppointmentStatus = _cursor.getString(_cursorIndexOfAppointmentStatus);
        }
        final String _tmpAppointmentReason;
        if (_cursor.isNull(_cursorIndexOfAppointmentReason)) {
          _tmpAppointmentReason = null;
        } else {
          _tmpAppointmentReason = _cursor.getString(_cursorIndexOfAppointmentReason);
        }
        final String _tmpPatientDetails;
        if (_cursor.isNull(_cursorIndexOfPatientDetails)) {
          _tmpPatientDetails = null;
        } else {
          _tmpPatientDetails = _cursor.getString(_cursorIndexOfPatientDetails);
        }
        final String _tmpRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfRecordRefIds)) {
          _tmpRecordRefIds = null;
        } else {
          _tmpRecordRefIds = _cursor.getString(_cursorIndexOfRecordRefIds);
        }
        final String _tmpPrescriptionRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfPrescriptionRecordRefIds)) {
          _tmpPrescriptionRecordRefIds = null;
        } else {
          _tmpPrescriptionRecordRefIds = _cursor.getString(_cursorIndexOfPrescriptionRecordRefIds);
        }
        final String _tmpAppointmentSummary;
        if (_cursor.isNull(_cursorIndexOfAppointmentSummary)) {
          _tmpAppointmentSummary = null;
        } else {
          _tmpAppointmentSummary = _cursor.getString(_cursorIndexOfAppointmentSummary);
        }
        _item_1 = new ActiveAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpIsSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getAppointmentPrescriptionsByActiveAppointmentId(final int appointmentId) {
    // Selects only the appointment_prescription column, so the value is read by position 0 rather
    // than by a name lookup.
    final String _sql = "SELECT appointment_prescription FROM ACTIVE_APPOINTMENT WHERE appointment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appointmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The method returns null both when no row has the id and when the row's column is NULL, so
      // the caller cannot tell these two cases apart from the result.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public List<ActiveAppointmentBo> getLatestAcitveAppointments() {
    // Returns at most three rows: those with the smallest booked_appointment_date values, in
    // ascending order. With fewer rows in the table, all of them are returned.
    final String _sql = "SELECT * FROM ACTIVE_APPOINTMENT ORDER BY booked_appointment_date LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      // With LIMIT 3 the presized list holds at most three entries.
      final List<ActiveAppointmentBo> _result = new ArrayList<ActiveAppointmentBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveAppointmentBo _item;
        final int _tmpAppointment_id;
        _tmpAppointment_id = _cursor.getInt(_cursorIndexOfAppointmentId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpIsSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelf);
        _tmpIsSelf = _tmp != 0;
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final long _tmpBookedAppointmentDate;
        _tmpBookedAppointmentDate = _cursor.getLong(_cursorIndexOfBookedAppointmentDate);
        final String _tmpBookedAppointmentTime;
        if (_cursor.isNull(_cursorIndexOfBookedAppointmentTime)) {
          _tmpBookedAppointmentTime = null;
        } else {
          _tmpBookedAppointmentTime = _cursor.getString(_cursorIndexOfBookedAppointmentTime);
        }
        final String _tmpAppointmentStatus;
        if (_cursor.isNull(_cursorIndexOfAppointmentStatus)) {
          _tmpAppointmentStatus = null;
        } else {
          _tmpAppointmentStatus = _cursor.getString(_cursorIndexOfAppointmentStatus);
        }
        final String _tmpAppointmentReason;
        if (_cursor.isNull(_cursorIndexOfAppointmentReason)) {
          _tmpAppointmentReason = null;
        } else {
          _tmpAppointmentReason = _cursor.getString(_cursorIndexOfAppointmentReason);
        }
        final String _tmpPatientDetails;
        if (_cursor.isNull(_cursorIndexOfPatientDetails)) {
          _tmpPatientDetails = null;
        } else {
          _tmpPatientDetails = _cursor.getString(_cursorIndexOfPatientDetails);
        }
        final String _tmpRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfRecordRefIds)) {
          _tmpRecordRefIds = null;
        } else {
          _tmpRecordRefIds = _cursor.getString(_cursorIndexOfRecordRefIds);
        }
        final String _tmpPrescriptionRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfPrescriptionRecordRefIds)) {
          _tmpPrescriptionRecordRefIds = null;
        } else {
          _tmpPrescriptionRecordRefIds = _cursor.getString(_cursorIndexOfPrescriptionRecordRefIds);
        }
        final String _tmpAppointmentSummary;
        if (_cursor.isNull(_cursorIndexOfAppointmentSummary)) {
          _tmpAppointmentSummary = null;
        } else {
          _tmpAppointmentSummary = _cursor.getString(_cursorIndexOfAppointmentSummary);
        }
        _item = new ActiveAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpIsSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getRecordsByActiveAppointmentId(final int appointmentId) {
    // Reads only the records_ref_ids column by the bound id and returns its stored string as is,
    // with no parsing.
    final String _sql = "SELECT records_ref_ids FROM ACTIVE_APPOINTMENT WHERE appointment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appointmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // As with the prescription lookup, null means either that no row exists or that the stored
      // value is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public void insert(final ActiveAppointmentBo activeAppoinmentBo) {
    // The same blocking-call guard as the other methods runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR ABORT from the insertion adapter. A constraint failure throws here,
      // which skips setTransactionSuccessful, so the transaction is rolled back.
      __insertionAdapterOfActiveAppointmentBo.insert(activeAppoinmentBo);
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction: it commits only if setTransactionSuccessful was reached,
      // and otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ActiveAppointmentBo activeAppoinmentBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds all fourteen arguments and runs the UPDATE. The count of affected rows it
      // reports is discarded, so a missing row goes unnoticed by the caller.
      __updateAdapterOfActiveAppointmentBo.handle(activeAppoinmentBo);
      __db.setTransactionSuccessful();
    } finally {
      // Commits the update only if handle returned normally, and otherwise rolls it back.
      __db.endTransaction();
    }
  }

  // Room calls this for the type converters the DAO needs. The list is empty because every column
  // maps to a primitive, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
