/*
 * Persists and reads past appointment rows in the PAST_APPOINTMENT table through a Room database
 * handle, mapping each row's fourteen columns to and from a PastAppointmentBo. The constructor
 * builds four reusable statements: an insert, an update keyed on appointment_id, a delete by id
 * and a delete of every row. Each write runs inside its own transaction, which commits only when
 * the statement returns without throwing; endTransaction in a finally block otherwise rolls it
 * back. Each read acquires a RoomSQLiteQuery, binds the ids, runs it through DBUtil.query and
 * copies column values out of the cursor, always closing the cursor and releasing the query in
 * finally. Every query and write method first calls assertNotSuspendingTransaction, and the two
 * shared delete statements are acquired and released around each call.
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
 * Implements PastAppointmentDao against one RoomDatabase; the adapters and shared statements built
 * in the constructor are reused for the life of the instance rather than compiled again on each
 * call.
 */
@SuppressWarnings("unchecked")
public final class PastAppointmentDao_Impl implements PastAppointmentDao {
  /**
   * Database handle used for every transaction, query and statement in this class; all adapters
   * below are created against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement; OR ABORT means a constraint violation, such as a second
   * row with an appointment_id key already stored, aborts the statement and throws instead of
   * replacing the existing row.
   */
  private final EntityInsertionAdapter<PastAppointmentBo> __insertionAdapterOfPastAppointmentBo;

  /**
   * Builds and binds the UPDATE statement; rows are matched on appointment_id, so an entity whose
   * id is not stored changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<PastAppointmentBo> __updateAdapterOfPastAppointmentBo;

  /**
   * Shared delete-by-id statement; a caller must acquire it, bind the id, execute and then release
   * it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePastAppointmentDetailsById;

  /**
   * Shared statement that empties the table; it takes no parameters but follows the same acquire
   * and release order as the delete by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPastAppointments;

  /**
   * Creates the adapters eagerly but holds only their SQL text and binding logic here; nothing
   * touches the database until one of the DAO methods runs.
   */
  public PastAppointmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPastAppointmentBo = new EntityInsertionAdapter<PastAppointmentBo>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fourteen placeholders must stay in the same order as the bind
        // indices 1 to 14 in bind below; adding or reordering a column means changing both
        // together.
        return "INSERT OR ABORT INTO `PAST_APPOINTMENT` (`appointment_id`,`orderId`,`status`,`is_self`,`price`,`booked_appointment_date`,`booked_appointment_time`,`appointment_status`,`appointment_reason`,`patient_details`,`records_ref_ids`,`followup_records_ref_ids`,`appointment_prescription`,`appointment_summary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PastAppointmentBo value) {
        // Position 1 is the appointment_id key; it comes from a primitive getter, so it is bound
        // directly with no null check.
        stmt.bindLong(1, value.getAppointment_id());
        // Each nullable String field goes through bindNull when null, so the column stores SQL
        // NULL and the read paths later turn it back into a Java null.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getStatus());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the read paths treat any
        // nonzero value as true.
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Price is bound as a double, so the column holds a floating-point value rather than an
        // exact decimal amount.
        stmt.bindDouble(5, value.getPrice());
        // The booked date is bound as a long; the list queries sort on this column descending, so
        // its numeric scale decides which appointments count as newest.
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
        if (value.getFollowupRecordRefIds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFollowupRecordRefIds());
        }
        if (value.getPrescriptionRecordRefIds() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrescriptionRecordRefIds());
        }
        if (value.getAppointmentSummary() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppointmentSummary());
        }
      }
    };
    // Update adapter; handle runs this statement once for the given entity, with the same fourteen
    // column bindings as the insert plus the key in the WHERE clause.
    this.__updateAdapterOfPastAppointmentBo = new EntityDeletionOrUpdateAdapter<PastAppointmentBo>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, including appointment_id itself, so the update replaces the
        // whole row rather than patching chosen fields; null fields on the entity clear the stored
        // values.
        return "UPDATE OR ABORT `PAST_APPOINTMENT` SET `appointment_id` = ?,`orderId` = ?,`status` = ?,`is_self` = ?,`price` = ?,`booked_appointment_date` = ?,`booked_appointment_time` = ?,`appointment_status` = ?,`appointment_reason` = ?,`patient_details` = ?,`records_ref_ids` = ?,`followup_records_ref_ids` = ?,`appointment_prescription` = ?,`appointment_summary` = ? WHERE `appointment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PastAppointmentBo value) {
        // Positions 1 to 14 mirror the insert bindings exactly; only position 15 below is extra.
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
        if (value.getFollowupRecordRefIds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFollowupRecordRefIds());
        }
        if (value.getPrescriptionRecordRefIds() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrescriptionRecordRefIds());
        }
        if (value.getAppointmentSummary() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppointmentSummary());
        }
        // Position 15 feeds the WHERE clause with the same id bound at position 1, so the key
        // never changes; for example an entity with id 42 runs SET appointment_id = 42 ... WHERE
        // appointment_id = 42.
        stmt.bindLong(15, value.getAppointment_id());
      }
    };
    // Delete-by-id statement; its single placeholder is filled in deletePastAppointmentDetailsById
    // after acquire.
    this.__preparedStmtOfDeletePastAppointmentDetailsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PAST_APPOINTMENT WHERE appointment_id=?";
        return _query;
      }
    };
    // Statement with no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfDeleteAllPastAppointments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PAST_APPOINTMENT";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to an int, long, double, boolean or String
   * directly and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PastAppointmentBo pastAppointmentBo) {
    // Room check run before any blocking database work; it throws when the call is made from
    // within a suspending transaction instead of proceeding on this thread.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the insert so setTransactionSuccessful is only reached when the
    // insert returns normally; if it throws, for example on a duplicate key, endTransaction in
    // finally rolls back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPastAppointmentBo.insert(pastAppointmentBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PastAppointmentBo pastAppointmentBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so callers cannot tell
      // whether a row with this id existed.
      __updateAdapterOfPastAppointmentBo.handle(pastAppointmentBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePastAppointmentDetailsById(final int past_appointment_id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only after
    // endTransaction in finally, so it is returned for reuse whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePastAppointmentDetailsById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding at placeholder index 1, the only parameter of the
    // delete query.
    _stmt.bindLong(_argIndex, past_appointment_id);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; an id with no stored row deletes nothing and raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePastAppointmentDetailsById.release(_stmt);
    }
  }

  @Override
  public void deleteAllPastAppointments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPastAppointments.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; the transaction makes the deletion commit all at once
      // or not at all.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPastAppointments.release(_stmt);
    }
  }

  /**
   * Returns the rows whose appointment_id appears in the given array, newest booked date first.
   */
  @Override
  public List<PastAppointmentBo> getAllPastConsultationsFallIn(final int[] pastPrescriptionIds) {
    // The SQL is assembled on each call because the number of placeholders depends on the array
    // length; for an array {4, 9, 12} the text becomes "SELECT * FROM PAST_APPOINTMENT WHERE
    // appointment_id IN(?,?,?) ORDER BY booked_appointment_date DESC".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PAST_APPOINTMENT WHERE appointment_id IN(");
    // A null array throws NullPointerException here, before any statement is acquired or any
    // database work is done.
    final int _inputSize = pastPrescriptionIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY booked_appointment_date DESC");
    final String _sql = _stringBuilder.toString();
    // One bound argument per array element; the acquired query must be sized to match the number
    // of placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each element in array order to indices 1, 2, 3 and so on; a repeated id is bound twice
    // but still matches its row only once, because IN tests membership rather than joining.
    for (int _item : pastPrescriptionIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction; the cursor returned here is closed in the
    // finally block below whatever happens while reading it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result, so a renamed column fails
      // here and not while reading rows.
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfFollowupRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followup_records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      // The list is pre-sized to the cursor's row count, so adding the mapped rows does not need
      // to grow it.
      final List<PastAppointmentBo> _result = new ArrayList<PastAppointmentBo>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited exactly once, and an empty
      // result leaves the list empty rather than null.
      while(_cursor.moveToNext()) {
        final PastAppointmentBo _item_1;
        final int _tmpAppointment_id;
        _tmpAppointment_id = _cursor.getInt(_cursorIndexOfAppointmentId);
        final String _tmpOrderId;
        // Each String column is tested with isNull first so SQL NULL becomes Java null; the int,
        // long, double and boolean columns are read directly with no such test.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        // Any nonzero stored value counts as true, so 1 and 2 both map to true and only 0 maps to
        // false.
        _tmpSelf = _tmp != 0;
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
        final String _tmpFollowupRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfFollowupRecordRefIds)) {
          _tmpFollowupRecordRefIds = null;
        } else {
          _tmpFollowupRecordRefIds = _cursor.getString(_cursorIndexOfFollowupRecordRefIds);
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
        // Arguments are passed positionally and must match the order of PastAppointmentBo's
        // fourteen-argument constructor; swapping two String columns here would compile but
        // silently store each value in the wrong field.
        _item_1 = new PastAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpFollowupRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query happens even if mapping a row throws, so
      // neither the cursor nor the pooled query is left held after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PastAppointmentBo getPastAppoinmentById(final int add_to_calendar_id) {
    final String _sql = "SELECT * FROM PAST_APPOINTMENT WHERE appointment_id=?";
    // A fixed one-placeholder query; the id goes to index 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, add_to_calendar_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfFollowupRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followup_records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      final PastAppointmentBo _result;
      // Only the first row is read; because appointment_id is the key used by the update, at most
      // one row can match in any case.
      if(_cursor.moveToFirst()) {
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
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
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
        final String _tmpFollowupRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfFollowupRecordRefIds)) {
          _tmpFollowupRecordRefIds = null;
        } else {
          _tmpFollowupRecordRefIds = _cursor.getString(_cursorIndexOfFollowupRecordRefIds);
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
        _result = new PastAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpFollowupRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
      } else {
        // No matching row yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the appointment_prescription column for one appointment instead of building a whole
   * entity.
   */
  @Override
  public String getAppointmentPrescriptionsByPastAppointmentId(final int past_appointment_id) {
    final String _sql = "SELECT appointment_prescription FROM PAST_APPOINTMENT WHERE appointment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, past_appointment_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The SELECT names a single column, so index 0 is read directly without a lookup by name.
      if(_cursor.moveToFirst()) {
        // A missing row and a row whose column holds NULL both return null, so callers cannot tell
        // the two cases apart from the result alone.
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

  /**
   * Same single-column pattern as the prescription lookup, reading followup_records_ref_ids for
   * one appointment id.
   */
  @Override
  public String getFollowupRecordsByPastAppointmentId(final int past_appointment_id) {
    final String _sql = "SELECT followup_records_ref_ids FROM PAST_APPOINTMENT WHERE appointment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, past_appointment_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null when no row matches the id or when the stored value is NULL; otherwise
      // returns the stored string unchanged.
      if(_cursor.moveToFirst()) {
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

  /**
   * Same single-column pattern, reading records_ref_ids for one appointment id.
   */
  @Override
  public String getRecordsByPastAppointmentId(final int past_appointment_id) {
    final String _sql = "SELECT records_ref_ids FROM PAST_APPOINTMENT WHERE appointment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, past_appointment_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // As in the other single-column lookups, only the first row is considered, and both no row
      // and a NULL value give null.
      if(_cursor.moveToFirst()) {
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

  /**
   * Loads every stored row and maps each one to an entity, with no limit on how many are returned.
   */
  @Override
  public List<PastAppointmentBo> getAllPastAppointment() {
    // Rows come back newest booked date first; rows with equal dates have no order guaranteed by
    // the query and may come back in any order.
    final String _sql = "SELECT * FROM PAST_APPOINTMENT ORDER BY booked_appointment_date DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfFollowupRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followup_records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      final List<PastAppointmentBo> _result = new ArrayList<PastAppointmentBo>(_cursor.getCount());
      // An empty table yields an empty list, never null.
      while(_cursor.moveToNext()) {
        final PastAppointmentBo _item;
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
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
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
        final String _tmpFollowupRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfFollowupRecordRefIds)) {
          _tmpFollowupRecordRefIds = null;
        } else {
          _tmpFollowupRecordRefIds = _cursor.getString(_cursorIndexOfFollowupRecordRefIds);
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
        _item = new PastAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpFollowupRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most the three rows with the highest booked date values.
   */
  @Override
  public List<PastAppointmentBo> getLatestPastAppointments() {
    // LIMIT 3 caps the result size, so a table holding only 2 rows returns those 2, one with 5
    // rows returns its 3 newest, and an empty table returns an empty list; ties at the cutoff date
    // may be chosen in any order.
    final String _sql = "SELECT * FROM PAST_APPOINTMENT ORDER BY booked_appointment_date DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfBookedAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_date");
      final int _cursorIndexOfBookedAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "booked_appointment_time");
      final int _cursorIndexOfAppointmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_status");
      final int _cursorIndexOfAppointmentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_reason");
      final int _cursorIndexOfPatientDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_details");
      final int _cursorIndexOfRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "records_ref_ids");
      final int _cursorIndexOfFollowupRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "followup_records_ref_ids");
      final int _cursorIndexOfPrescriptionRecordRefIds = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_prescription");
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      // Pre-sized to the cursor's row count, which after the LIMIT clause is never more than 3.
      final List<PastAppointmentBo> _result = new ArrayList<PastAppointmentBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PastAppointmentBo _item;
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
        final boolean _tmpSelf;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelf);
        _tmpSelf = _tmp != 0;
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
        final String _tmpFollowupRecordRefIds;
        if (_cursor.isNull(_cursorIndexOfFollowupRecordRefIds)) {
          _tmpFollowupRecordRefIds = null;
        } else {
          _tmpFollowupRecordRefIds = _cursor.getString(_cursorIndexOfFollowupRecordRefIds);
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
        // Built with the same fourteen-argument constructor and the same column order as the other
        // list queries, so a change to the entity's columns must be mirrored in every mapping
        // block in this class.
        _item = new PastAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpFollowupRecordRefIds,_tmpPrescriptionRecordRefIds,_tmpAppointmentSummary);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed here even when the loop throws partway through
      // mapping the rows.
      _cursor.close();
      _statement.release();
    }
  }
}
