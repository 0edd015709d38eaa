/*
 * Maps PdfUploadStatusBo objects to and from rows of the PDFUPLOADSTATUS table for
 * PdfUploadStatusDao, using Room adapters and pooled statements. Inserting returns the new row id,
 * updating rewrites every column of the row whose Id matches, and three shared compiled statements
 * handle deletion by status and moving rows out of a folder. Every write runs in its own
 * transaction that rolls back if the statement throws. Every read binds the user id as a string
 * plus integer filters, then copies each of the thirteen columns into a new object, turning SQL
 * NULL into null. Cursors and pooled queries are released in finally blocks.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PdfUploadStatusDao over the PDFUPLOADSTATUS table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PdfUploadStatusDao_Impl extends PdfUploadStatusDao {
  // The database all adapters and statements are compiled against, also used to open transactions.
  private final RoomDatabase __db;

  // Reused across inserts; it owns the compiled INSERT OR REPLACE statement built in the
  // constructor.
  private final EntityInsertionAdapter<PdfUploadStatusBo> __insertionAdapterOfPdfUploadStatusBo;

  // Despite the base type, this adapter runs an UPDATE that rewrites the whole row identified by
  // Id.
  private final EntityDeletionOrUpdateAdapter<PdfUploadStatusBo> __updateAdapterOfPdfUploadStatusBo;

  // Deletes only when both the Id and the status match, so a row whose status has since changed is
  // left alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsByIdAndStatus;

  // Removes every row with a given status across all users and appointments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsByStatus;

  // Reassigns rows from one folder to folder 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIdToRoot;

  public PdfUploadStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method fills thirteen parameters in the same order as the column list in
    // createQuery; the two must stay aligned.
    this.__insertionAdapterOfPdfUploadStatusBo = new EntityInsertionAdapter<PdfUploadStatusBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an object whose Id already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `PDFUPLOADSTATUS` (`CATEGORY_ID`,`FILE_PATH`,`DESCRIPTION`,`PROGRESS_COUNT`,`TITLE`,`USER_ID`,`STATUS_ID`,`CREATED_AT`,`UPDATED_AT`,`UPLOADED_FROM`,`FOLDER_ID`,`APPOINTMENT_ID`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PdfUploadStatusBo value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCategoryId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getProgressCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgressCount());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        // The owner id is stored in the USER_ID column.
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOwnerId());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatusId());
        }
        // Creation and update times are stored as raw Long values, with no date conversion.
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdatedAtTime());
        }
        if (value.getUploadedFrom() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUploadedFrom());
        }
        if (value.getFolderId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFolderId());
        }
        if (value.getAppointmentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAppointmentId());
        }
        // Id is bound last; a null Id is bound as NULL.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    // Binds fourteen parameters: the thirteen SET values in column order and then the Id again for
    // the WHERE clause.
    this.__updateAdapterOfPdfUploadStatusBo = new EntityDeletionOrUpdateAdapter<PdfUploadStatusBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update go through when it collides with a uniqueness constraint, by
        // removing the conflicting row.
        return "UPDATE OR REPLACE `PDFUPLOADSTATUS` SET `CATEGORY_ID` = ?,`FILE_PATH` = ?,`DESCRIPTION` = ?,`PROGRESS_COUNT` = ?,`TITLE` = ?,`USER_ID` = ?,`STATUS_ID` = ?,`CREATED_AT` = ?,`UPDATED_AT` = ?,`UPLOADED_FROM` = ?,`FOLDER_ID` = ?,`APPOINTMENT_ID` = ?,`Id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PdfUploadStatusBo value) {
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCategoryId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getProgressCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgressCount());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOwnerId());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatusId());
        }
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdatedAtTime());
        }
        if (value.getUploadedFrom() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUploadedFrom());
        }
        if (value.getFolderId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFolderId());
        }
        if (value.getAppointmentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAppointmentId());
        }
        // Slot 13 sets the Id column to the object's own Id, so the key itself does not change.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        // Slot 14 is the WHERE Id; a null Id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    // Id goes in slot 1 and the status in slot 2, matching deleteRecordsByIdAndStatus's argument
    // order.
    this.__preparedStmtOfDeleteRecordsByIdAndStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PDFUPLOADSTATUS WHERE Id = ? AND STATUS_ID = ?";
        return _query;
      }
    };
    // One placeholder, the status to purge.
    this.__preparedStmtOfDeleteRecordsByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PDFUPLOADSTATUS WHERE STATUS_ID = ?";
        return _query;
      }
    };
    // Used when a folder goes away so its rows land in folder 0 instead of pointing at a missing
    // folder.
    this.__preparedStmtOfUpdateFolderIdToRoot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For folderId 12, every row with FOLDER_ID 12 becomes 0; rows in other folders are
        // untouched.
        final String _query = "UPDATE PDFUPLOADSTATUS SET FOLDER_ID=0 WHERE FOLDER_ID = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces the record in a transaction and returns its row id.
  @Override
  long insertRecord(final PdfUploadStatusBo pdfUploadStatusBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the inserted or replacing row; the value is
      // read before the transaction commits and returned after it ends.
      long _result = __insertionAdapterOfPdfUploadStatusBo.insertAndReturnId(pdfUploadStatusBo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row whose Id equals the object's Id; fields left null on the object become
  // NULL in the table.
  @Override
  void updateRecord(final PdfUploadStatusBo pdfUploadStatusBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the update inside the transaction opened above.
      __updateAdapterOfPdfUploadStatusBo.handle(pdfUploadStatusBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the record with this Id only if it still has this status.
  @Override
  public void deleteRecordsByIdAndStatus(final Long id, final Integer status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsByIdAndStatus.acquire();
    int _argIndex = 1;
    // A null id or status is bound as NULL, and since = NULL is never true, the delete then
    // removes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      // The number of rows deleted is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, in finally, so it goes back for
      // reuse even on failure.
      __preparedStmtOfDeleteRecordsByIdAndStatus.release(_stmt);
    }
  }

  // Deletes all rows with the given status; a null status deletes nothing because STATUS_ID = NULL
  // never matches.
  @Override
  public void deleteRecordsByStatus(final Integer status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsByStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, status);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordsByStatus.release(_stmt);
    }
  }

  // Moves rows in the given folder to folder 0 inside a transaction.
  @Override
  public void updateFolderIdToRoot(final int folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIdToRoot.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderIdToRoot.release(_stmt);
    }
  }

  // Returns the one record with this Id owned by this user, or null when none matches.
  @Override
  public PdfUploadStatusBo getRecordById(final String userId, final long id) {
    // Filtering on USER_ID as well as Id means a known Id with a different user yields null.
    final String _sql = "SELECT * FROM PDFUPLOADSTATUS WHERE USER_ID = ? AND Id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId is bound as NULL, which matches no row, so the method then returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for a plain cursor and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if that column is missing from the result, so SELECT * must keep
      // all thirteen columns.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PROGRESS_COUNT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      // The USER_ID column is read as an int into the owner id field, even though the filter above
      // bound it as text.
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_FROM");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPOINTMENT_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final PdfUploadStatusBo _result;
      // An empty result skips the mapping and leaves the result null.
      if(_cursor.moveToFirst()) {
        _result = new PdfUploadStatusBo();
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Integer _tmpProgressCount;
        if (_cursor.isNull(_cursorIndexOfProgressCount)) {
          _tmpProgressCount = null;
        } else {
          _tmpProgressCount = _cursor.getInt(_cursorIndexOfProgressCount);
        }
        _result.setProgressCount(_tmpProgressCount);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
        // Timestamps are read as longs so the full millisecond range fits.
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _result.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _result.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Integer _tmpUploadedFrom;
        if (_cursor.isNull(_cursorIndexOfUploadedFrom)) {
          _tmpUploadedFrom = null;
        } else {
          _tmpUploadedFrom = _cursor.getInt(_cursorIndexOfUploadedFrom);
        }
        _result.setUploadedFrom(_tmpUploadedFrom);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
        final Integer _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getInt(_cursorIndexOfAppointmentId);
        }
        _result.setAppointmentId(_tmpAppointmentId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // No matching row gives null, not an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Like the two-argument lookup but also requires the record to belong to the given appointment.
  @Override
  public PdfUploadStatusBo getRecordById(final String userId, final long id,
      final int appointmentId) {
    // All three conditions must hold; the same Id under another appointment returns null.
    final String _sql = "SELECT * FROM PDFUPLOADSTATUS WHERE USER_ID = ? AND APPOINTMENT_ID = ? AND Id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The appointment id goes in slot 2 and the record Id in slot 3, following the SQL text rather
    // than the parameter order of the method.
    _argIndex = 2;
    _statement.bindLong(_argIndex, appointmentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PROGRESS_COUNT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_FROM");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPOINTMENT_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final PdfUploadStatusBo _result;
      if(_cursor.moveToFirst()) {
        _result = new PdfUploadStatusBo();
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Integer _tmpProgressCount;
        if (_cursor.isNull(_cursorIndexOfProgressCount)) {
          _tmpProgressCount = null;
        } else {
          _tmpProgressCount = _cursor.getInt(_cursorIndexOfProgressCount);
        }
        _result.setProgressCount(_tmpProgressCount);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _result.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _result.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Integer _tmpUploadedFrom;
        if (_cursor.isNull(_cursorIndexOfUploadedFrom)) {
          _tmpUploadedFrom = null;
        } else {
          _tmpUploadedFrom = _cursor.getInt(_cursorIndexOfUploadedFrom);
        }
        _result.setUploadedFrom(_tmpUploadedFrom);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
        final Integer _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getInt(_cursorIndexOfAppointmentId);
        }
        _result.setAppointmentId(_tmpAppointmentId);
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

  // Lists this user's records with the given status for one appointment, highest Id first.
  @Override
  public List<PdfUploadStatusBo> getAllInProgressRecords(final String userId, final Integer status,
      final int appointmentId) {
    // ORDER BY Id DESC puts the most recently inserted rows first when Ids increase with each
    // insert.
    final String _sql = "SELECT * FROM PDFUPLOADSTATUS WHERE USER_ID = ? AND STATUS_ID = ? AND APPOINTMENT_ID = ? ORDER BY Id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // A null status is bound as NULL and yields an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, status);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, appointmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PROGRESS_COUNT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_FROM");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPOINTMENT_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is pre-sized from the cursor's row count.
      final List<PdfUploadStatusBo> _result = new ArrayList<PdfUploadStatusBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PdfUploadStatusBo _item;
        _item = new PdfUploadStatusBo();
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpProgressCount;
        if (_cursor.isNull(_cursorIndexOfProgressCount)) {
          _tmpProgressCount = null;
        } else {
          _tmpProgressCount = _cursor.getInt(_cursorIndexOfProgressCount);
        }
        _item.setProgressCount(_tmpProgressCount);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _item.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _item.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Integer _tmpUploadedFrom;
        if (_cursor.isNull(_cursorIndexOfUploadedFrom)) {
          _tmpUploadedFrom = null;
        } else {
          _tmpUploadedFrom = _cursor.getInt(_cursorIndexOfUploadedFrom);
        }
        _item.setUploadedFrom(_tmpUploadedFrom);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final Integer _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getInt(_cursorIndexOfAppointmentId);
        }
        _item.setAppointmentId(_tmpAppointmentId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Each row becomes its own new object, so editing one item does not affect the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one user's records in a category for an appointment, grouped by descending status and
  // then by descending Id.
  @Override
  public List<PdfUploadStatusBo> getAllRecordsByCategory(final String userId, final int categoryId,
      final int appointmentId) {
    // Sort order example: rows with statuses 2, 1 and 2 and Ids 5, 9 and 7 come back as (2, 7),
    // (2, 5), (1, 9).
    final String _sql = "SELECT * FROM PDFUPLOADSTATUS WHERE CATEGORY_ID = ? AND USER_ID = ? AND APPOINTMENT_ID = ? ORDER BY STATUS_ID DESC, Id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The category id is bound first because CATEGORY_ID is the first condition in the SQL, even
    // though userId is the first argument.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // A null userId makes the USER_ID = ? test fail on every row, so the list is empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // The appointment id takes the third slot.
    _statement.bindLong(_argIndex, appointmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PROGRESS_COUNT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_FROM");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPOINTMENT_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // An empty result gives an empty list, never null.
      final List<PdfUploadStatusBo> _result = new ArrayList<PdfUploadStatusBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PdfUploadStatusBo _item;
        _item = new PdfUploadStatusBo();
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpProgressCount;
        if (_cursor.isNull(_cursorIndexOfProgressCount)) {
          _tmpProgressCount = null;
        } else {
          _tmpProgressCount = _cursor.getInt(_cursorIndexOfProgressCount);
        }
        _item.setProgressCount(_tmpProgressCount);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _item.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _item.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Integer _tmpUploadedFrom;
        if (_cursor.isNull(_cursorIndexOfUploadedFrom)) {
          _tmpUploadedFrom = null;
        } else {
          _tmpUploadedFrom = _cursor.getInt(_cursorIndexOfUploadedFrom);
        }
        _item.setUploadedFrom(_tmpUploadedFrom);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final Integer _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getInt(_cursorIndexOfAppointmentId);
        }
        _item.setAppointmentId(_tmpAppointmentId);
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

  // Like getAllRecordsByCategory but filters on a folder instead of an appointment, with the same
  // status-then-Id ordering.
  @Override
  public List<PdfUploadStatusBo> getAllRecordsByCategoryAndFolderId(final String userId,
      final int categoryId, final int folderId) {
    // The three placeholders are category, user and folder, in that order.
    final String _sql = "SELECT * FROM PDFUPLOADSTATUS WHERE CATEGORY_ID = ? AND USER_ID = ? AND FOLDER_ID = ? ORDER BY STATUS_ID DESC, Id DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As in getAllRecordsByCategory, the category id goes first to follow the SQL text.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // A folderId of 0 selects rows moved there by updateFolderIdToRoot as well as any stored with
    // 0.
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PROGRESS_COUNT");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_FROM");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "APPOINTMENT_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list capacity comes from the cursor count and the list grows as rows are read.
      final List<PdfUploadStatusBo> _result = new ArrayList<PdfUploadStatusBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PdfUploadStatusBo _item;
        _item = new PdfUploadStatusBo();
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpProgressCount;
        if (_cursor.isNull(_cursorIndexOfProgressCount)) {
          _tmpProgressCount = null;
        } else {
          _tmpProgressCount = _cursor.getInt(_cursorIndexOfProgressCount);
        }
        _item.setProgressCount(_tmpProgressCount);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _item.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _item.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Integer _tmpUploadedFrom;
        if (_cursor.isNull(_cursorIndexOfUploadedFrom)) {
          _tmpUploadedFrom = null;
        } else {
          _tmpUploadedFrom = _cursor.getInt(_cursorIndexOfUploadedFrom);
        }
        _item.setUploadedFrom(_tmpUploadedFrom);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final Integer _tmpAppointmentId;
        if (_cursor.isNull(_cursorIndexOfAppointmentId)) {
          _tmpAppointmentId = null;
        } else {
          _tmpAppointmentId = _cursor.getInt(_cursorIndexOfAppointmentId);
        }
        _item.setAppointmentId(_tmpAppointmentId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Id is read as a Long to match the Long key used by the insert and update adapters.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close the cursor, then release the pooled query, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no provided type converters, since every column is a plain number
  // or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
