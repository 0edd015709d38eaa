/*
 * Implements UpComingAppointmentDao on Room for the UPCOMING_APPOINTMENT table, turning
 * UpComingAppointmentBo objects into rows and back. The constructor builds four reusable
 * statements over one RoomDatabase: an insert and an update that bind all twelve columns in the
 * same order, and two deletes. Each write runs in its own begin, mark-successful and end
 * transaction, so a thrown error rolls the change back. Each read opens a cursor, maps rows column
 * by column into new UpComingAppointmentBo objects, then closes the cursor and releases the query
 * in finally. No type converters are needed, since every column is a number or text.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpComingAppointmentDao_Impl implements UpComingAppointmentDao {
  // Database that every statement, query and transaction here runs against; the adapters and
  // prepared statements built in the constructor share it.
  private final RoomDatabase __db;

  // Writes one row per insert call; because of OR ABORT, a row that breaks a table constraint,
  // such as a repeated appointment_id, makes the insert throw instead of replacing the old row.
  private final EntityInsertionAdapter<UpComingAppointmentBo> __insertionAdapterOfUpComingAppointmentBo;

  // Runs the UPDATE for one object, matching the row by its appointment_id; this class uses it
  // only for updates.
  private final EntityDeletionOrUpdateAdapter<UpComingAppointmentBo> __updateAdapterOfUpComingAppointmentBo;

  // Compiled DELETE-by-id statement; it is acquired for each call and released afterwards, so one
  // statement is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpcomingAppointmentDetailsById;

  // Compiled statement that deletes every row, shared across calls through acquire and release in
  // the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUpcomingAppointments;

  public UpComingAppointmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpComingAppointmentBo = new EntityInsertionAdapter<UpComingAppointmentBo>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in the same column order that bind follows below; adding or
        // reordering a column means changing both together, or values land in the wrong columns.
        return "INSERT OR ABORT INTO `UPCOMING_APPOINTMENT` (`appointment_id`,`orderId`,`status`,`is_self`,`price`,`booked_appointment_date`,`booked_appointment_time`,`appointment_status`,`appointment_reason`,`patient_details`,`records_ref_ids`,`appointment_summary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpComingAppointmentBo value) {
        // Bind indexes are 1-based and follow the column list in the query.
        stmt.bindLong(1, value.getAppointment_id());
        // Nullable text fields bind SQL NULL instead of being passed to bindString, so a missing
        // orderId is stored as NULL.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getStatus());
        final int _tmp;
        // SQLite has no boolean type, so isSelf is stored as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        _tmp = value.isSelf() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindDouble(5, value.getPrice());
        // The date is stored as a long, which lets getLatestAppointments sort it numerically.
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
        if (value.getAppointmentSummary() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppointmentSummary());
        }
      }
    };
    this.__updateAdapterOfUpComingAppointmentBo = new EntityDeletionOrUpdateAdapter<UpComingAppointmentBo>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats all twelve columns, including appointment_id itself, and the
        // thirteenth placeholder picks the row by that same id; an object whose id has no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `UPCOMING_APPOINTMENT` SET `appointment_id` = ?,`orderId` = ?,`status` = ?,`is_self` = ?,`price` = ?,`booked_appointment_date` = ?,`booked_appointment_time` = ?,`appointment_status` = ?,`appointment_reason` = ?,`patient_details` = ?,`records_ref_ids` = ?,`appointment_summary` = ? WHERE `appointment_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpComingAppointmentBo value) {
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
        if (value.getAppointmentSummary() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppointmentSummary());
        }
        // Binding the id a second time for the WHERE clause means the key is rewritten to its
        // current value, so the row keeps its identity.
        stmt.bindLong(13, value.getAppointment_id());
      }
    };
    this.__preparedStmtOfDeleteUpcomingAppointmentDetailsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the key column, so at most the one row for that id is removed.
        final String _query = "DELETE FROM UPCOMING_APPOINTMENT WHERE appointment_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUpcomingAppointments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM UPCOMING_APPOINTMENT";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a primitive or String, so this DAO needs no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UpComingAppointmentBo data) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfUpComingAppointmentBo.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure; without it the transaction would stay open on the database.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UpComingAppointmentBo data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; its row count is thrown away, so callers
      // cannot tell whether any row matched.
      __updateAdapterOfUpComingAppointmentBo.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUpcomingAppointmentDetailsById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE; it must be released in finally so later calls can reuse
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpcomingAppointmentDetailsById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding; binding happens before the transaction starts,
    // and only the execute step runs inside it.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that has no row is not an error; zero rows are removed and the count is
      // ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the statement goes back whether
      // or not the delete threw.
      __preparedStmtOfDeleteUpcomingAppointmentDetailsById.release(_stmt);
    }
  }

  @Override
  public void deleteAllUpcomingAppointments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUpcomingAppointments.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows in one statement; a failure rolls the whole delete back, so the table is
      // never left half emptied.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUpcomingAppointments.release(_stmt);
    }
  }

  @Override
  public List<UpComingAppointmentBo> getLatestAppointments() {
    // Sorts ascending by the stored long date and keeps the first three. For example, dates 30,
    // 10, 20 and 40 give the rows dated 10, 20 and 30. Rows with equal dates have no set order,
    // and fewer than three rows simply give a shorter list.
    final String _sql = "SELECT * FROM UPCOMING_APPOINTMENT ORDER BY booked_appointment_date LIMIT 3";
    // The 0 is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as is without copying it, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter; a missing column throws here.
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
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      // Presized to the cursor's row count; an empty table gives an empty list, never null.
      final List<UpComingAppointmentBo> _result = new ArrayList<UpComingAppointmentBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpComingAppointmentBo _item;
        final int _tmpAppointment_id;
        _tmpAppointment_id = _cursor.getInt(_cursorIndexOfAppointmentId);
        final String _tmpOrderId;
        // Each text column is checked for NULL first, so a stored NULL comes back as a Java null.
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
        // Any non-zero stored value reads as true, which matches the 1 or 0 written by the
        // adapters.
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
        final String _tmpAppointmentSummary;
        if (_cursor.isNull(_cursorIndexOfAppointmentSummary)) {
          _tmpAppointmentSummary = null;
        } else {
          _tmpAppointmentSummary = _cursor.getString(_cursorIndexOfAppointmentSummary);
        }
        // Argument order must match UpComingAppointmentBo's constructor parameters; swapping two
        // String fields would compile yet mix up the data.
        _item = new UpComingAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpIsSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpAppointmentSummary);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to Room's pool happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UpComingAppointmentBo> getAllUpcomingAppointement() {
    // Has no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM UPCOMING_APPOINTMENT";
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
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      // Presized to the row count; an empty table yields an empty list rather than null.
      final List<UpComingAppointmentBo> _result = new ArrayList<UpComingAppointmentBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpComingAppointmentBo _item;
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
        final String _tmpAppointmentSummary;
        if (_cursor.isNull(_cursorIndexOfAppointmentSummary)) {
          _tmpAppointmentSummary = null;
        } else {
          _tmpAppointmentSummary = _cursor.getString(_cursorIndexOfAppointmentSummary);
        }
        _item = new UpComingAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpIsSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpAppointmentSummary);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getRecordsByAppointmentId(final int appointment_id) {
    final String _sql = "SELECT records_ref_ids FROM UPCOMING_APPOINTMENT WHERE appointment_id=?";
    // The 1 is the number of bind arguments, which the single placeholder needs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appointment_id);
    __db.assertNotSuspendingTransaction();
    // Selects only one column, so the value is read by position 0 instead of by name.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no row has this id and when that row's records_ref_ids is NULL;
      // callers cannot tell the two cases apart.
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

  @Override
  public UpComingAppointmentBo getUocomingAppoinmentById(final int aid) {
    final String _sql = "SELECT * FROM UPCOMING_APPOINTMENT WHERE appointment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; the query matches on the key column, so at most
    // one row comes back.
    _statement.bindLong(_argIndex, aid);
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
      final int _cursorIndexOfAppointmentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_summary");
      final UpComingAppointmentBo _result;
      // Only the first row is mapped; when no row has the id the method returns null instead of
      // throwing.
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
        final String _tmpAppointmentSummary;
        if (_cursor.isNull(_cursorIndexOfAppointmentSummary)) {
          _tmpAppointmentSummary = null;
        } else {
          _tmpAppointmentSummary = _cursor.getString(_cursorIndexOfAppointmentSummary);
        }
        _result = new UpComingAppointmentBo(_tmpAppointment_id,_tmpOrderId,_tmpStatus,_tmpIsSelf,_tmpPrice,_tmpBookedAppointmentDate,_tmpBookedAppointmentTime,_tmpAppointmentStatus,_tmpAppointmentReason,_tmpPatientDetails,_tmpRecordRefIds,_tmpAppointmentSummary);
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
  public int retrieveShareWithMeCountByAppointmentId(final int aid) {
    // Counts rows with this appointment_id; since that is the key used by the update, the count is
    // 0 or 1.
    final String _sql = "SELECT COUNT(*) FROM UPCOMING_APPOINTMENT WHERE appointment_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so an id with no rows gives 0 from the query itself; the
      // else branch is only a fallback.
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
}
