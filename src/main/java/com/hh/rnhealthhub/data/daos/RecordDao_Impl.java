/*
 * Reads and writes RecordBo rows of the RECORDS table through Room; some reads also reach
 * RECORD_STATUS, TAG_REL, TAGS and FOLDER_RECORDS_REL by subquery or join. The constructor builds
 * three reusable write statements: insert-or-replace, delete by REFERENCE_ID, and delete rows of
 * other users. Each write runs its statement inside a begin, mark-successful, end transaction.
 * Fixed-SQL reads take a pooled RoomSQLiteQuery, bind arguments by 1-based position, copy every
 * cursor row into new objects, and close the cursor and release the query in finally. Reads over
 * caller-built SupportSQLiteQuery objects resolve columns leniently and skip any column the query
 * did not return.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.db.DateConverter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of RecordDao over the RECORDS table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl extends RecordDao {
  // The database every method works on. The adapters and shared statement below are created
  // against it, and each read and write opens its cursor or transaction on it.
  private final RoomDatabase __db;

  // Writer used only by saveRecord. Its SQL text and its bind order live together in the
  // constructor, so the twenty bind positions must keep matching the twenty columns named in the
  // INSERT.
  private final EntityInsertionAdapter<RecordBo> __insertionAdapterOfRecordBo;

  // Writer used only by deleteRecord. It keys the DELETE on REFERENCE_ID alone, so only that field
  // of the RecordBo passed in decides which rows disappear.
  private final EntityDeletionOrUpdateAdapter<RecordBo> __deletionAdapterOfRecordBo;

  // One compiled DELETE shared by successive deleteNotInUserId calls. Each call must acquire it,
  // bind, execute and release it, so that the next call can reuse the same statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotInUserId;

  // Builds the three write helpers once per DAO instance. A SharedSQLiteStatement compiles its SQL
  // only when it is first acquired, so creating them here does not touch the database yet.
  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns one RecordBo into one RECORDS row. insert() acquires the statement built from
    // createQuery, fills it through bind below, executes it and releases it again.
    this.__insertionAdapterOfRecordBo = new EntityInsertionAdapter<RecordBo>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns and twenty placeholders, in the same order. Column N here is placeholder
        // N in bind, so a new column must be added to both lists at the same position. OR REPLACE
        // means that a row violating a uniqueness constraint replaces the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `RECORDS` (`ORIGINAL_PATH`,`IMAGE_PATH`,`THUMBNAIL_PATH`,`LOCAL_IMAGE_PATH`,`TITLE`,`DESCRIPTION`,`REFERENCE_ID`,`CATEGORY_ID`,`USER_ID`,`PARTNER_ID`,`STATUS_ID`,`VIEW_STATUS_ID`,`ASSOCIATED_ACCOUNT_ID`,`CARE_PARTNER_ID`,`FILE_TYPE_ID`,`CREATED_AT`,`UPDATED_AT`,`UPLOADED_ON`,`CREATED_SHARED_TIME`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 20 from the getters. Each nullable getter is tested first because
      // passing a null Integer or Long to bindLong would unbox it and throw NullPointerException.
      // Null values are written as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBo value) {
        // Positions 1 to 6 are the text columns: the four path fields, then TITLE and DESCRIPTION,
        // all bound with bindString.
        if (value.getOriginalPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOriginalPath());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImagePath());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnailPath());
        }
        if (value.getLocalImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalImagePath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // Positions 7 to 15 carry Integer ids, widened to long by bindLong. Position 7,
        // REFERENCE_ID, is the key matched by deleteRecord, getRecordByReferenceId, the IN-list
        // lookups and every folder, tag and status subquery.
        if (value.getReferenceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReferenceId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategoryId());
        }
        // getOwnerId is written to the USER_ID column, which every per-user query and
        // deleteNotInUserId filter on. The readers map USER_ID back through setOwnerId, so this
        // field and this column must stay paired under their different names.
        if (value.getOwnerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOwnerId());
        }
        if (value.getPartnerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPartnerId());
        }
        // STATUS_ID at position 11 is the value that the upload query and the status-exclusion
        // queries compare against. VIEW_STATUS_ID at position 12 is the column the three- and
        // four-filter category reads match.
        if (value.getStatusId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStatusId());
        }
        if (value.getViewStatusId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getViewStatusId());
        }
        if (value.getAssociatedAccountId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAssociatedAccountId());
        }
        if (value.getCarePartnerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCarePartnerId());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFileType());
        }
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(16);
        } else {
          // CREATED_AT at position 16 is the ascending sort key of retrieveRecordsToBeUploaded.
          // Like the other timestamps, it is copied as a plain integer with no unit attached here.
          stmt.bindLong(16, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpdatedAtTime());
        }
        // UPLOADED_ON at position 18 is the secondary, descending sort key of every category read.
        if (value.getUploadedOnTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUploadedOnTime());
        }
        // CREATED_SHARED_TIME at position 19 orders the reference-id, tag and shared-with-me
        // folder reads, newest first.
        if (value.getCreatedSharedTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCreatedSharedTime());
        }
        // Id closes the list at position 20, the last column in createQuery. A null Id is bound as
        // SQL NULL, like every other field.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getId());
        }
      }
    };
    this.__deletionAdapterOfRecordBo = new EntityDeletionOrUpdateAdapter<RecordBo>(__db) {
      // Same acquire, bind, execute, release cycle as the insertion adapter, driven by handle() in
      // deleteRecord.
      @Override
      public String createQuery() {
        // Every row whose REFERENCE_ID equals the object's reference id is removed, not just the
        // row carrying the object's Id. With a null reference id the test becomes "= NULL", which
        // is never true, so nothing is deleted.
        return "DELETE FROM `RECORDS` WHERE `REFERENCE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBo value) {
        // The only placeholder takes the reference id. The other nineteen fields of the RecordBo
        // are never read by this adapter.
        if (value.getReferenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReferenceId());
        }
      }
    };
    this.__preparedStmtOfDeleteNotInUserId = new SharedSQLiteStatement(__db) {
      // Returns the SQL that SharedSQLiteStatement compiles on first acquire and then reuses for
      // every later call.
      @Override
      public String createQuery() {
        // Deletes every row whose USER_ID differs from the bound value. Rows with a NULL USER_ID
        // stay, because "NULL <> x" is not true in SQL. A null argument makes the test unknown for
        // every row, so nothing is deleted.
        final String _query = "DELETE FROM RECORDS WHERE USER_ID <> ?";
        return _query;
      }
    };
  }

  // Stores one record in its own transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back, so a failed save leaves the table as it was.
  @Override
  public void saveRecord(final RecordBo record) {
    // Throws IllegalStateException when this thread runs on a coroutine context inherited from a
    // suspending transaction without holding a transaction itself. Otherwise the blocking calls
    // below would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds the record through the adapter's bind method, executes the INSERT OR REPLACE
      // and hands the shared statement back.
      __insertionAdapterOfRecordBo.insert(record);
      // Reached only if insert returned normally. Without this call, endTransaction would roll
      // back even a successful write.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path: it commits when the transaction was marked successful, rolls back
      // otherwise, and ends the transaction opened above.
      __db.endTransaction();
    }
  }

  // Deletes by the record's REFERENCE_ID inside a transaction. handle() returns how many rows were
  // removed, but this method does not pass that count on to its caller.
  @Override
  public void deleteRecord(final RecordBo recordBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the reference id through the deletion adapter's bind method, runs the DELETE and
      // releases the shared statement.
      __deletionAdapterOfRecordBo.handle(recordBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Keeps only one user's records by deleting every row whose USER_ID differs from userId. If rows
  // belong to users A, B and C and A is passed, all rows of B and C go. Rows of A, and rows with a
  // NULL USER_ID, remain.
  @Override
  public void deleteNotInUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. Binding does not touch the
    // table, so only the execution has to sit inside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotInUserId.acquire();
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. Since "USER_ID <> NULL" is never true, the call then
    // deletes nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Runs the DELETE; the count of removed rows it returns is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction on both the success and the failure path, so the
      // shared statement is always handed back for the next call.
      __preparedStmtOfDeleteNotInUserId.release(_stmt);
    }
  }

  // Returns one user's records that carry the given STATUS_ID, oldest CREATED_AT first. Most reads
  // below repeat the same pattern: acquire a pooled query, bind by position, open a cursor,
  // resolve column indexes once, copy each row into a new object, then close and release in
  // finally.
  @Override
  public List<RecordBo> retrieveRecordsToBeUploaded(final String userId, final int uploadStatus) {
    // ASC order puts rows with a NULL CREATED_AT first, because SQLite sorts NULL below every
    // value. Rows created at 300, NULL and 100 come back as NULL, 100, 300.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND STATUS_ID = ? ORDER BY CREATED_AT ASC";
    // Takes a query object from Room's shared pool with room for two arguments. The count must
    // match the two ? placeholders, and the object goes back to the pool through release() in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId binds NULL, and "USER_ID = NULL" never matches, so the result is an empty list
    // rather than an error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Positions are assigned explicitly. uploadStatus fills the second placeholder, the STATUS_ID
    // test.
    _argIndex = 2;
    // A primitive int cannot be null, so it is bound directly with no null branch.
    _statement.bindLong(_argIndex, uploadStatus);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without asking for a copy of its rows (false) and with no cancellation
    // signal (null). The SQL text and the bound arguments both come from the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once per cursor rather than once per row. getColumnIndexOrThrow
      // throws if the result lacks a name, so a renamed RECORDS column fails here instead of
      // silently leaving fields unset.
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      // The USER_ID column feeds setOwnerId, the reverse of the insert binding that writes
      // getOwnerId into USER_ID.
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Pre-sized to the row count so the list never regrows while it fills. With no matching rows
      // it stays empty and is returned as an empty list, never as null.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reaches every row exactly once and
      // returns false after the last one.
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        // A new RecordBo is made for each row and filled through its setters, so no object is
        // shared between rows.
        _item = new RecordBo();
        final String _tmpOriginalPath;
        // Each column is tested with isNull before it is read, because getInt and getLong give no
        // way to tell NULL from 0. The text columns follow the same pattern, so every field maps
        // NULL to Java null.
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        // Integer id columns are read with getInt into an Integer. A NULL REFERENCE_ID stays null
        // instead of turning into 0, so it cannot be mistaken for a stored zero.
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final Long _tmpCreatedAtTime;
        // Timestamps are read with getLong into a Long, the same width bindLong wrote them with.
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
        // Id is read as a Long, unlike the Integer id columns above, matching the Long the record
        // carries.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Rows are appended in cursor order, so the list keeps the ORDER BY of the SQL.
        _result.add(_item);
      }
      // The list is fully built before finally runs. The caller never depends on the cursor, which
      // is closed on the way out.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup or row
      // read throws. After release the query object belongs to the pool again and must not be
      // used.
      _cursor.close();
      _statement.release();
    }
  }

  // This overload applies no category filter. It returns all of one user's records, highest
  // STATUS_ID first and, within the same status, newest UPLOADED_ON first.
  @Override
  public List<RecordBo> retrieveRecordsByCategory(final String userId) {
    // In DESC order SQLite places NULL last, so rows with no STATUS_ID trail the list and rows
    // with no UPLOADED_ON trail their status group. Statuses 3, 1 and NULL, with uploads 50 and 90
    // under status 3, give (3, 90), (3, 50), (1, ...), (NULL, ...).
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? ORDER BY STATUS_ID DESC, UPLOADED_ON DESC";
    // The SQL has one placeholder, so the pooled query is sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId again binds NULL and produces an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor the same way as retrieveRecordsToBeUploaded. From here on, the column
    // lookup and the row copy repeat unchanged.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The twenty names are resolved anew for this cursor; a missing name throws before any row
      // is read.
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is empty when the user has no rows at all.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Returned in STATUS_ID order, then UPLOADED_ON order, both descending.
      return _result;
    } finally {
      // Cleanup mirrors retrieveRecordsToBeUploaded: the cursor is closed and the pooled query
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one user's records in one category, ordered like the single-argument overload.
  @Override
  public List<RecordBo> retrieveRecordsByCategory(final String userId, final int categoryId) {
    // The placeholders run USER_ID then CATEGORY_ID, and the bind calls below follow that order.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND CATEGORY_ID = ? ORDER BY STATUS_ID DESC, UPLOADED_ON DESC";
    // Two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // categoryId is widened to long for CATEGORY_ID. A category with no rows for this user yields
    // an empty list, and rows with a NULL CATEGORY_ID never match.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    // Opened only after every argument is bound, because the query runs with whatever values are
    // bound at this point.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      // CATEGORY_ID is still copied into every RecordBo, even though all rows here share the
      // requested value.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // The list may be empty; it is never null.
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Adds a VIEW_STATUS_ID equality to the user and category filters. A row whose VIEW_STATUS_ID is
  // NULL never matches, whatever viewStatusId is passed.
  @Override
  public List<RecordBo> retrieveRecordsByCategory(final String userId, final int categoryId,
      final int viewStatusId) {
    // Three placeholders in the order user, category, view status, with the same STATUS_ID DESC,
    // UPLOADED_ON DESC ordering as the other category reads.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND CATEGORY_ID = ? AND VIEW_STATUS_ID = ? ORDER BY STATUS_ID DESC, UPLOADED_ON DESC";
    // Pool entry sized for three arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    // viewStatusId fills the third placeholder.
    _statement.bindLong(_argIndex, viewStatusId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // The three-filter query plus an exclusion that drops rows whose STATUS_ID equals statusId. With
  // statusId 2, rows of status 1 and 3 remain and status 2 rows go. Rows with a NULL STATUS_ID go
  // too, since "NULL <> 2" is not true.
  @Override
  public List<RecordBo> retrieveRecordsByCategory(final String userId, final int categoryId,
      final int viewStatusId, final int statusId) {
    // Four placeholders. The last is the "<>" test; the others are equalities.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND CATEGORY_ID = ? AND VIEW_STATUS_ID = ? AND STATUS_ID <> ? ORDER BY STATUS_ID DESC, UPLOADED_ON DESC";
    // Four arguments, bound below at positions 1 to 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, viewStatusId);
    _argIndex = 4;
    // statusId lands in the fourth position, the STATUS_ID exclusion.
    _statement.bindLong(_argIndex, statusId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Pre-sized as elsewhere. The exclusion can leave the list empty even when the category has
      // rows.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Returns one page of a user's records in a category, ordered as in retrieveRecordsByCategory so
  // that consecutive offsets continue the same sequence. With limit 20 and offset 40, the first 40
  // ordered rows are skipped and rows 41 to 60 are returned. An offset beyond the last row gives
  // an empty list.
  @Override
  public List<RecordBo> retrieveMoreRecordsByCategory(final String userId, final int categoryId,
      final int limit, final int offset) {
    // LIMIT and OFFSET are placeholders, bound like any other argument. SQLite treats a negative
    // LIMIT as no limit, so limit -1 with offset 0 returns the whole category.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND CATEGORY_ID = ? ORDER BY STATUS_ID DESC, UPLOADED_ON DESC LIMIT ? OFFSET ?";
    // Four arguments: user, category, limit, offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    // limit binds to position 3, the LIMIT placeholder.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    // offset binds to position 4, the OFFSET placeholder. An offset of 0 starts from the first
    // ordered row.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Holds at most limit entries, and fewer on the last page.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Returns one user's records in a category, leaving out every row of one STATUS_ID. NULL
  // statuses are left out too, because "NULL <> x" is never true.
  @Override
  public List<RecordBo> retrieveRecordsByCategoryStatusNotInStatusId(final String userId,
      final int categoryId, final int statusId) {
    // Ordered like the other category reads, so the results line up with retrieveRecordsByCategory
    // apart from the excluded status.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND CATEGORY_ID = ? AND STATUS_ID <> ? ORDER BY STATUS_ID DESC, UPLOADED_ON DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    // statusId, bound last, is the value to exclude.
    _statement.bindLong(_argIndex, statusId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Counts one user's records in a category, using the same filter as
  // retrieveMoreRecordsByCategory. With 45 matching rows and a page size of 20, pages at offsets
  // 0, 20 and 40 together cover all of them.
  @Override
  public int retrieveRecordsCountByCategory(final String userId, final int categoryId) {
    // COUNT(*) without GROUP BY always returns exactly one row, holding 0 when nothing matches.
    final String _sql = "SELECT COUNT(*) FROM RECORDS WHERE USER_ID = ? AND CATEGORY_ID = ?";
    // Two arguments, bound in placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst succeeds whenever the aggregate row exists, so the else branch returning 0 is
      // only a fallback.
      if(_cursor.moveToFirst()) {
        // Read by position 0 because the result's only column has no alias to look up by name.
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

  // Fetches the row whose Id equals id, or returns null if there is none.
  @Override
  public RecordBo getRecordById(final long id) {
    // LIMIT 1 stops after the first match; the result is a single object, not a list.
    final String _sql = "SELECT * FROM RECORDS WHERE Id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive long id is bound directly, with no null case.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Ends up either as a filled RecordBo or as null, depending on whether the cursor has a
      // first row.
      final RecordBo _result;
      // Returns false on an empty result, which selects the null return instead of an empty
      // RecordBo.
      if(_cursor.moveToFirst()) {
        _result = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _result.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _result.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _result.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _result.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _result.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _result.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _result.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _result.setCreatedSharedTime(_tmpCreatedSharedTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // Callers must handle null for an Id that no row carries.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose REFERENCE_ID is among the given strings. The SQL is assembled per call
  // because the number of placeholders depends on the array length. There is no ORDER BY, so rows
  // come back in whatever order SQLite yields.
  @Override
  public List<RecordBo> getRecordByRefIds(final String[] recordList) {
    // StringUtil supplies a fresh StringBuilder for the SQL built at call time.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RECORDS WHERE REFERENCE_ID IN (");
    // The array length sets the placeholder count. A null array throws NullPointerException here,
    // before any SQL is built.
    final int _inputSize = recordList.length;
    // Writes one ? per element, separated by commas: three ids give "IN (?,?,?)". With an empty
    // array the SQL reads "IN ()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Nothing is bound before the list, so the argument count is just the list length.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to the argument count computed above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the strings as text at positions 1 to n, in array order. A null element binds NULL,
    // which matches no row.
    for (String _item : recordList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advances the position so each element takes the next placeholder.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Duplicate ids in the array do not duplicate rows. IN tests membership, so each stored row
      // appears at most once.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item_1;
        _item_1 = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item_1.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item_1.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item_1.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item_1.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item_1.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item_1.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item_1.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item_1.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item_1.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item_1.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item_1.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item_1.setFileType(_tmpFileType);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _item_1.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _item_1.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item_1.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item_1.setCreatedSharedTime(_tmpCreatedSharedTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with this REFERENCE_ID, or null. Several rows may share a reference id
  // (deleteRecord removes all of them), but only one is mapped here, and without ORDER BY the
  // choice of row is left to SQLite.
  @Override
  public RecordBo getRecordByReferenceId(final int referenceId) {
    // LIMIT 1 caps the result at one row.
    final String _sql = "SELECT * FROM RECORDS WHERE REFERENCE_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, referenceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final RecordBo _result;
      // No row gives null, as in getRecordById.
      if(_cursor.moveToFirst()) {
        _result = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _result.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _result.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _result.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _result.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _result.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _result.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _result.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _result.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _result.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Returns rows whose REFERENCE_ID is in recordIds and whose STATUS_ID differs from status,
  // newest CREATED_SHARED_TIME first. Rows with a NULL status are excluded, and rows with a NULL
  // shared time sort last.
  @Override
  public List<RecordBo> getRecordByReferenceIds(final int[] recordIds, final int status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RECORDS WHERE REFERENCE_ID IN (");
    // A null array throws NullPointerException here. An empty one gives "IN ()" and an empty
    // result.
    final int _inputSize = recordIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The status placeholder follows the list, so its position depends on how many ids come before
    // it.
    _stringBuilder.append(") AND STATUS_ID <> ");
    _stringBuilder.append("?");
    // DESC order puts rows with no CREATED_SHARED_TIME last.
    _stringBuilder.append(" ORDER BY CREATED_SHARED_TIME DESC");
    final String _sql = _stringBuilder.toString();
    // n list arguments plus one status. Ids {7, 9, 12} with status 3 give 4 arguments and the SQL
    // "... IN (?,?,?) AND STATUS_ID <> ? ORDER BY CREATED_SHARED_TIME DESC".
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : recordIds) {
      // int elements cannot be null, so each one binds with bindLong at positions 1 to n.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Set explicitly to n + 1, the slot after the last id. In the example above, status 3 lands at
    // position 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item_1;
        _item_1 = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item_1.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item_1.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item_1.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item_1.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item_1.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item_1.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item_1.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item_1.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item_1.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item_1.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item_1.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item_1.setFileType(_tmpFileType);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _item_1.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _item_1.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item_1.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item_1.setCreatedSharedTime(_tmpCreatedSharedTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up an int array of REFERENCE_ID values, newest CREATED_SHARED_TIME first, with no status
  // filter. An empty array produces "IN ()" and an empty list.
  @Override
  public List<RecordBo> getRecordByReferenceIdList(final int[] recordIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RECORDS WHERE REFERENCE_ID IN (");
    final int _inputSize = recordIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The closing parenthesis and the ORDER BY are appended together, since no argument follows
    // the list.
    _stringBuilder.append(") ORDER BY CREATED_SHARED_TIME DESC");
    final String _sql = _stringBuilder.toString();
    // Only the list is bound, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : recordIds) {
      // Ids bind as longs at positions 1 to n, in array order. A duplicate only repeats a
      // placeholder value and does not repeat a row.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item_1;
        _item_1 = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item_1.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item_1.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item_1.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item_1.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item_1.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item_1.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item_1.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item_1.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item_1.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item_1.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item_1.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item_1.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item_1.setFileType(_tmpFileType);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _item_1.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _item_1.setUpdatedAtTime(_tmpUpdatedAtTime);
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item_1.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item_1.setCreatedSharedTime(_tmpCreatedSharedTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts one user's records in a category whose REFERENCE_ID is listed in RECORD_STATUS with
  // viewStatusId. The view status comes from RECORD_STATUS, not from the VIEW_STATUS_ID column of
  // RECORDS itself.
  @Override
  public int getUnreadRecordCountByCategory(final int viewStatusId, final int userId,
      final String categoryId) {
    // Placeholder order is the subquery first, then USER_ID, then CATEGORY_ID, matching the
    // parameter order viewStatusId, userId, categoryId.
    final String _sql = "SELECT COUNT(*) AS TOTAL_COUNT FROM RECORDS WHERE REFERENCE_ID IN (SELECT RS.RECORD_REFERENCE_ID FROM RECORD_STATUS RS WHERE RS.VIEW_STATUS_ID = ?) AND USER_ID = ? AND CATEGORY_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, viewStatusId);
    _argIndex = 2;
    // userId is an int here and is bound with bindLong, unlike the String userId of the other
    // per-user reads.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // categoryId arrives as a String. A null one binds NULL, and the count comes out 0.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate always yields one row; 0 is only the fallback if it did not.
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

  // Reads RECORD_STATUS instead of RECORDS and returns every status row with the given
  // VIEW_STATUS_ID, mapped to RecordStatusBo.
  @Override
  public List<RecordStatusBo> getTotalReadRecords(final int viewStatusId) {
    // This SELECT * must return RECORD_REFERENCE_ID, VIEW_STATUS_ID and Id, the three names looked
    // up below.
    final String _sql = "SELECT * FROM RECORD_STATUS WHERE VIEW_STATUS_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, viewStatusId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // RECORD_REFERENCE_ID feeds setRecordId, the field-to-column pairing for this table.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_REFERENCE_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is empty when no status row has this value.
      final List<RecordStatusBo> _result = new ArrayList<RecordStatusBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordStatusBo _item;
        _item = new RecordStatusBo();
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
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

  // Returns every row with a positive PARTNER_ID, across all users. Rows whose PARTNER_ID is NULL,
  // 0 or negative are excluded, because "NULL > 0" is not true and 0 is not greater than 0.
  @Override
  public List<RecordBo> retrieveAllPartnerRecords() {
    final String _sql = "SELECT * FROM RECORDS WHERE PARTNER_ID > 0";
    // Sized for zero arguments, since the SQL has no placeholders. The query still comes from the
    // pool and is still released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // No ORDER BY, so the order is whatever SQLite returns.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Returns records tagged with any tag of type tagTypeId, newest CREATED_SHARED_TIME first. TAGS
  // gives the tag ids, TAG_REL gives the record ids carrying those tags, and RECORDS gives the
  // rows whose REFERENCE_ID is among them.
  @Override
  public List<RecordBo> getMarkedRecords(final int tagTypeId) {
    // The nested IN tests membership, so a record carrying two matching tags still appears once. A
    // tag type with no tags yields an empty list.
    final String _sql = "SELECT * FROM RECORDS R WHERE R.REFERENCE_ID IN (SELECT TR.RECORD_ID FROM TAG_REL TR WHERE TR.TAG_ID IN (SELECT T.Id FROM TAGS T WHERE T.TAG_TYPE_ID = ?)) ORDER BY CREATED_SHARED_TIME DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // tagTypeId fills the only placeholder, inside the innermost subquery.
    _statement.bindLong(_argIndex, tagTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Returns every row of RECORDS for every user, in unspecified order, loaded into memory as one
  // list.
  @Override
  public List<RecordBo> getAllRecords() {
    // No WHERE clause and no placeholders, so no arguments are bound.
    final String _sql = "SELECT * FROM RECORDS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Returns one entry per distinct USER_ID in RECORDS. Rows for users 3, 3, 8, 8, 8 give the two
  // values 3 and 8, in no specified order, since the SQL has no ORDER BY.
  @Override
  public List<Integer> getAllOwnerIdHavingRecords() {
    // DISTINCT and GROUP BY both collapse duplicates. The parentheses around USER_ID are plain
    // grouping and do not change the single result column.
    final String _sql = "SELECT DISTINCT (USER_ID) FROM RECORDS GROUP BY USER_ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Holds boxed Integers so that a NULL USER_ID can be represented.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Reads position 0, the only column. Rows whose USER_ID is NULL form one group and appear
        // as a single null element.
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

  // Returns one user's records whose STATUS_ID differs from status and whose REFERENCE_ID is
  // positive. Rows with a REFERENCE_ID that is NULL, 0 or negative are left out, and so are rows
  // with a NULL STATUS_ID.
  @Override
  public List<RecordBo> getOwnRecords(final String userId, final int status) {
    // No ORDER BY, so the order is not fixed.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND STATUS_ID <> ? AND REFERENCE_ID > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // status is the value to exclude, bound to the "<>" placeholder.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Counts RECORDS rows whose REFERENCE_ID is linked to folderId in FOLDER_RECORDS_REL. Because
  // the link is tested with an IN subquery, a record counts once even if the folder links its id
  // twice. The INNER JOIN count in retriveSharedByMeCountByFolder counts such a record twice.
  @Override
  public int retriveShareWithMeCountByFolder(final int folderId) {
    // folderId is the only argument, used inside the subquery.
    final String _sql = "SELECT COUNT(*) FROM RECORDS WHERE REFERENCE_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // One aggregate row always comes back; the 0 branch is a fallback.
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

  // Returns a page of the records counted by retriveShareWithMeCountByFolder, newest
  // CREATED_SHARED_TIME first. Limit 10 with offset 10 returns rows 11 to 20 of that order. The
  // order uses the record's own shared time, not anything stored on the folder link.
  @Override
  public List<RecordBo> retriveSharedWithMeRecordsByFolder(final int folderId, final int limit,
      final int offset) {
    // Three placeholders: the folder id in the subquery, then LIMIT, then OFFSET.
    final String _sql = "SELECT * FROM RECORDS WHERE REFERENCE_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = ?) ORDER BY CREATED_SHARED_TIME DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // limit and offset bind to positions 2 and 3, after the folder id.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Each row here is a RECORDS row; the subquery only filters and adds no columns.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Counts the rows of an INNER JOIN between RECORDS and the folder's link rows, so every pairing
  // counts. A record linked twice to the folder counts 2, where the IN-based count in
  // retriveShareWithMeCountByFolder counts it once.
  @Override
  public int retriveSharedByMeCountByFolder(final int folderId) {
    // The folder condition sits in the ON clause. For an INNER JOIN that keeps the same rows as a
    // WHERE condition would.
    final String _sql = "SELECT COUNT(*) FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID AND FOLDER_RECORDS_REL.FOLDER_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Returns a page of the joined records for folderId, ordered by the link row's CREATED_AT,
  // newest first, rather than by the record's own timestamps.
  @Override
  public List<RecordBo> retriveSharedByMeRecordsByFolder(final int folderId, final int limit,
      final int offset) {
    // RECORDS.* restricts the output to RECORDS columns, so CREATED_AT and Id in the cursor are
    // the record's own. FOLDER_RECORDS_REL.CREATED_AT only drives the ORDER BY.
    final String _sql = "SELECT RECORDS.* FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID AND FOLDER_RECORDS_REL.FOLDER_ID = ? ORDER BY FOLDER_RECORDS_REL.CREATED_AT DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // limit and offset follow the folder id at positions 2 and 3. An offset of 0 starts at the
    // newest link.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      // This CREATED_AT is the RECORDS column. The link's CREATED_AT is used only for sorting and
      // is never read into the object.
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Same join and order as the paged overload, but without LIMIT, so every record linked to the
  // folder is returned at once. A record linked twice appears twice.
  @Override
  public List<RecordBo> retriveSharedByMeRecordsByFolder(final int folderId) {
    // One placeholder, the folder id.
    final String _sql = "SELECT RECORDS.* FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID AND FOLDER_RECORDS_REL.FOLDER_ID = ? ORDER BY FOLDER_RECORDS_REL.CREATED_AT DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Counts records that are both linked to folderId and listed in RECORD_STATUS with viewStatusId.
  // Both tests are IN subqueries, so each RECORDS row counts once: folder ids 4, 5, 6 and status
  // ids 5, 9 give a count of 1.
  @Override
  public int retrieveUnreadCountByFolder(final int folderId, final int viewStatusId) {
    // Inside the second subquery, the unqualified VIEW_STATUS_ID resolves to RECORD_STATUS, the
    // only table in that subquery's FROM.
    final String _sql = "SELECT COUNT(*) AS TOTAL_COUNT FROM RECORDS WHERE REFERENCE_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = ?) AND REFERENCE_ID IN (SELECT RS.RECORD_REFERENCE_ID FROM RECORD_STATUS RS WHERE VIEW_STATUS_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // viewStatusId fills the second placeholder.
    _statement.bindLong(_argIndex, viewStatusId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public List<RecordBo> retrieveRecordsByFolder(final int folderId) {
    // Uses the same IN subquery as the count methods, with no ordering and no paging. A folder
    // with no links yields an empty list.
    final String _sql = "SELECT * FROM RECORDS WHERE REFERENCE_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
        }
        _item.setPartnerId(_tmpPartnerId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final Integer _tmpViewStatusId;
        if (_cursor.isNull(_cursorIndexOfViewStatusId)) {
          _tmpViewStatusId = null;
        } else {
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
        }
        _item.setViewStatusId(_tmpViewStatusId);
        final Integer _tmpAssociatedAccountId;
        if (_cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
          _tmpAssociatedAccountId = null;
        } else {
          _tmpAssociatedAccountId = _cursor.getInt(_cursorIndexOfAssociatedAccountId);
        }
        _item.setAssociatedAccountId(_tmpAssociatedAccountId);
        final Integer _tmpCarePartnerId;
        if (_cursor.isNull(_cursorIndexOfCarePartnerId)) {
          _tmpCarePartnerId = null;
        } else {
          _tmpCarePartnerId = _cursor.getInt(_cursorIndexOfCarePartnerId);
        }
        _item.setCarePartnerId(_tmpCarePartnerId);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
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
        final Long _tmpUploadedOnTime;
        if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
          _tmpUploadedOnTime = null;
        } else {
          _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
        }
        _item.setUploadedOnTime(_tmpUploadedOnTime);
        final Long _tmpCreatedSharedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
          _tmpCreatedSharedTime = null;
        } else {
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
        }
        _item.setCreatedSharedTime(_tmpCreatedSharedTime);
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

  // Runs a caller-built query and returns column 0 of its first row as an Integer. Null is
  // returned both when there are no rows and when that value is NULL. Later rows and columns are
  // ignored.
  @Override
  public Integer getRecordIdBasedOnCategories(final SupportSQLiteQuery query) {
    // The query belongs to the caller and is not released here, unlike the pooled RoomSQLiteQuery
    // reads; only the cursor is closed.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        // Checked so that a NULL value comes back as null rather than 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns column 0 of the first row of a caller-built query as an int, or 0 when there are no
  // rows. The value is whatever the caller's SQL selects in that column.
  @Override
  public int getRecordsCount(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
      // With no row, 0 is returned, so an empty result and a count of zero reach the caller as the
      // same value.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps every row of a caller-built query to RecordBo through the lenient converter at the end of
  // this class. The query may therefore select all RECORDS columns or only some of them.
  @Override
  public List<RecordBo> getReportBoList(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Pre-sized to the cursor's row count, as in the fixed-SQL reads.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        // The converter resolves column names on the current row and leaves absent fields at their
        // defaults.
        _item = __entityCursorConverter_comHhRnhealthhubDataBoRecordBo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the caller keeps ownership of the query.
      _cursor.close();
    }
  }

  // Same lenient mapping as getReportBoList; the caller's SQL alone decides which rows are
  // included.
  @Override
  public List<RecordBo> getAllFilteredRecords(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = __entityCursorConverter_comHhRnhealthhubDataBoRecordBo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps a caller-built query onto SearchHealthReportModel by camelCase column names. The SQL
  // therefore has to alias its results to these names, for example "... AS displayName". Any name
  // the result lacks is skipped, and that field keeps its default.
  @Override
  public List<SearchHealthReportModel> getAllFilteredReports(final SupportSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // CursorUtil.getColumnIndex returns -1 for an absent column instead of throwing. Each "!=
      // -1" test below relies on that.
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndex(_cursor, "uploadedOnTime");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndex(_cursor, "sharedBy");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "ownerId");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndex(_cursor, "createdSharedTime");
      final int _cursorIndexOfSectionHeaderDate = CursorUtil.getColumnIndex(_cursor, "sectionHeaderDate");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndex(_cursor, "isUnRead");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(_cursor, "isLocked");
      final int _cursorIndexOfIsToBeUploaded = CursorUtil.getColumnIndex(_cursor, "isToBeUploaded");
      final int _cursorIndexOfToBeUploadedProgress = CursorUtil.getColumnIndex(_cursor, "toBeUploadedProgress");
      final int _cursorIndexOfToBeUploadedRecordId = CursorUtil.getColumnIndex(_cursor, "toBeUploadedRecordId");
      final int _cursorIndexOfToBeUploadedStatus = CursorUtil.getColumnIndex(_cursor, "toBeUploadedStatus");
      final int _cursorIndexOfTotalRecordInFolder = CursorUtil.getColumnIndex(_cursor, "totalRecordInFolder");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
      final int _cursorIndexOfRecordRefId = CursorUtil.getColumnIndex(_cursor, "recordRefId");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndex(_cursor, "parentFolderId");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndex(_cursor, "displayDate");
      final int _cursorIndexOfDisplayCreatedAtDate = CursorUtil.getColumnIndex(_cursor, "displayCreatedAtDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndex(_cursor, "thumbnailPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFolderRecordIds = CursorUtil.getColumnIndex(_cursor, "folderRecordIds");
      final int _cursorIndexOfIsMarkRecord = CursorUtil.getColumnIndex(_cursor, "isMarkRecord");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndex(_cursor, "viewStatusId");
      // One model per row, in cursor order.
      final List<SearchHealthReportModel> _result = new ArrayList<SearchHealthReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHealthReportModel _item;
        _item = new SearchHealthReportModel();
        // Nullable wrapper fields such as uploadedOnTime and ownerId keep the isNull check; the
        // primitive fields further down do not.
        if (_cursorIndexOfUploadedOnTime != -1) {
          final Long _tmpUploadedOnTime;
          if (_cursor.isNull(_cursorIndexOfUploadedOnTime)) {
            _tmpUploadedOnTime = null;
          } else {
            _tmpUploadedOnTime = _cursor.getLong(_cursorIndexOfUploadedOnTime);
          }
          _item.setUploadedOnTime(_tmpUploadedOnTime);
        }
        if (_cursorIndexOfSharedBy != -1) {
          final String _tmpSharedBy;
          if (_cursor.isNull(_cursorIndexOfSharedBy)) {
            _tmpSharedBy = null;
          } else {
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
          }
          _item.setSharedBy(_tmpSharedBy);
        }
        if (_cursorIndexOfOwnerId != -1) {
          final Integer _tmpOwnerId;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
          }
          _item.setOwnerId(_tmpOwnerId);
        }
        // createdSharedTime is a primitive long read with no NULL check, so a NULL column goes
        // through getLong unchanged.
        if (_cursorIndexOfCreatedSharedTime != -1) {
          final long _tmpCreatedSharedTime;
          _tmpCreatedSharedTime = _cursor.getLong(_cursorIndexOfCreatedSharedTime);
          _item.setCreatedSharedTime(_tmpCreatedSharedTime);
        }
        if (_cursorIndexOfSectionHeaderDate != -1) {
          final String _tmpSectionHeaderDate;
          if (_cursor.isNull(_cursorIndexOfSectionHeaderDate)) {
            _tmpSectionHeaderDate = null;
          } else {
            _tmpSectionHeaderDate = _cursor.getString(_cursorIndexOfSectionHeaderDate);
          }
          _item.setSectionHeaderDate(_tmpSectionHeaderDate);
        }
        // Flag columns are stored as integers. Any non-zero value becomes true and 0 becomes
        // false, so 1 and 2 both read as true.
        if (_cursorIndexOfIsUnRead != -1) {
          final boolean _tmpIsUnRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
          _tmpIsUnRead = _tmp != 0;
          _item.setUnRead(_tmpIsUnRead);
        }
        if (_cursorIndexOfIsSelected != -1) {
          final boolean _tmpIsSelected;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_1 != 0;
          _item.setIsSelected(_tmpIsSelected);
        }
        if (_cursorIndexOfIsLocked != -1) {
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_2 != 0;
          _item.setLocked(_tmpIsLocked);
        }
        if (_cursorIndexOfIsToBeUploaded != -1) {
          final boolean _tmpIsToBeUploaded;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsToBeUploaded);
          _tmpIsToBeUploaded = _tmp_3 != 0;
          _item.setToBeUploaded(_tmpIsToBeUploaded);
        }
        // The progress, status, count and id columns are primitive ints or longs, read without a
        // NULL check.
        if (_cursorIndexOfToBeUploadedProgress != -1) {
          final int _tmpToBeUploadedProgress;
          _tmpToBeUploadedProgress = _cursor.getInt(_cursorIndexOfToBeUploadedProgress);
          _item.setToBeUploadedProgress(_tmpToBeUploadedProgress);
        }
        if (_cursorIndexOfToBeUploadedRecordId != -1) {
          final long _tmpToBeUploadedRecordId;
          _tmpToBeUploadedRecordId = _cursor.getLong(_cursorIndexOfToBeUploadedRecordId);
          _item.setToBeUploadedRecordId(_tmpToBeUploadedRecordId);
        }
        if (_cursorIndexOfToBeUploadedStatus != -1) {
          final int _tmpToBeUploadedStatus;
          _tmpToBeUploadedStatus = _cursor.getInt(_cursorIndexOfToBeUploadedStatus);
          _item.setToBeUploadedStatus(_tmpToBeUploadedStatus);
        }
        if (_cursorIndexOfTotalRecordInFolder != -1) {
          final int _tmpTotalRecordInFolder;
          _tmpTotalRecordInFolder = _cursor.getInt(_cursorIndexOfTotalRecordInFolder);
          _item.setTotalRecordInFolder(_tmpTotalRecordInFolder);
        }
        if (_cursorIndexOfFolderId != -1) {
          final int _tmpFolderId;
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
          _item.setFolderId(_tmpFolderId);
        }
        if (_cursorIndexOfCategoryId != -1) {
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _item.setCategoryId(_tmpCategoryId);
        }
        if (_cursorIndexOfRecordRefId != -1) {
          final int _tmpRecordRefId;
          _tmpRecordRefId = _cursor.getInt(_cursorIndexOfRecordRefId);
          _item.setRecordRefId(_tmpRecordRefId);
        }
        if (_cursorIndexOfParentFolderId != -1) {
          final int _tmpParentFolderId;
          _tmpParentFolderId = _cursor.getInt(_cursorIndexOfParentFolderId);
          _item.setParentFolderId(_tmpParentFolderId);
        }
        // Date columns are read as a nullable Long and passed to DateConverter.toDate, and the
        // model stores the resulting Date. A NULL column reaches the converter as a null Long.
        if (_cursorIndexOfDisplayDate != -1) {
          final Date _tmpDisplayDate;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfDisplayDate);
          }
          _tmpDisplayDate = DateConverter.toDate(_tmp_4);
          _item.setDisplayDate(_tmpDisplayDate);
        }
        if (_cursorIndexOfDisplayCreatedAtDate != -1) {
          final Date _tmpDisplayCreatedAtDate;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDisplayCreatedAtDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfDisplayCreatedAtDate);
          }
          _tmpDisplayCreatedAtDate = DateConverter.toDate(_tmp_5);
          _item.setDisplayCreatedAtDate(_tmpDisplayCreatedAtDate);
        }
        if (_cursorIndexOfCreatedBy != -1) {
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _item.setCreatedBy(_tmpCreatedBy);
        }
        if (_cursorIndexOfDisplayName != -1) {
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
        }
        if (_cursorIndexOfThumbnailPath != -1) {
          final String _tmpThumbnailPath;
          if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
            _tmpThumbnailPath = null;
          } else {
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
          }
          _item.setThumbnailPath(_tmpThumbnailPath);
        }
        // type is a primitive int, taken as stored.
        if (_cursorIndexOfType != -1) {
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
        }
        if (_cursorIndexOfFolderRecordIds != -1) {
          final String _tmpFolderRecordIds;
          if (_cursor.isNull(_cursorIndexOfFolderRecordIds)) {
            _tmpFolderRecordIds = null;
          } else {
            _tmpFolderRecordIds = _cursor.getString(_cursorIndexOfFolderRecordIds);
          }
          _item.setFolderRecordIds(_tmpFolderRecordIds);
        }
        // Same non-zero-is-true rule as the other flags.
        if (_cursorIndexOfIsMarkRecord != -1) {
          final boolean _tmpIsMarkRecord;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsMarkRecord);
          _tmpIsMarkRecord = _tmp_6 != 0;
          _item.setMarkRecord(_tmpIsMarkRecord);
        }
        if (_cursorIndexOfViewStatusId != -1) {
          final int _tmpViewStatusId;
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
          _item.setViewStatusId(_tmpViewStatusId);
        }
        // Added whether or not any column matched, so a result with none of these names still
        // yields one default model per row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list of converter classes. DateConverter is called statically above rather
  // than listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Lenient per-row mapper for the raw-query reads. Each RECORDS column is looked up by name, and
  // a column the query omitted (index -1) leaves that RecordBo field at its default. The cursor
  // must already sit on a row, because this method never moves it.
  private RecordBo __entityCursorConverter_comHhRnhealthhubDataBoRecordBo(Cursor cursor) {
    final RecordBo _entity;
    // Cursor.getColumnIndex is called for all twenty names on every row, because the mapper
    // receives only the cursor and keeps no indexes between calls.
    final int _cursorIndexOfOriginalPath = cursor.getColumnIndex("ORIGINAL_PATH");
    final int _cursorIndexOfImagePath = cursor.getColumnIndex("IMAGE_PATH");
    final int _cursorIndexOfThumbnailPath = cursor.getColumnIndex("THUMBNAIL_PATH");
    final int _cursorIndexOfLocalImagePath = cursor.getColumnIndex("LOCAL_IMAGE_PATH");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("TITLE");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("DESCRIPTION");
    final int _cursorIndexOfReferenceId = cursor.getColumnIndex("REFERENCE_ID");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("CATEGORY_ID");
    final int _cursorIndexOfOwnerId = cursor.getColumnIndex("USER_ID");
    final int _cursorIndexOfPartnerId = cursor.getColumnIndex("PARTNER_ID");
    final int _cursorIndexOfStatusId = cursor.getColumnIndex("STATUS_ID");
    final int _cursorIndexOfViewStatusId = cursor.getColumnIndex("VIEW_STATUS_ID");
    final int _cursorIndexOfAssociatedAccountId = cursor.getColumnIndex("ASSOCIATED_ACCOUNT_ID");
    final int _cursorIndexOfCarePartnerId = cursor.getColumnIndex("CARE_PARTNER_ID");
    final int _cursorIndexOfFileType = cursor.getColumnIndex("FILE_TYPE_ID");
    final int _cursorIndexOfCreatedAtTime = cursor.getColumnIndex("CREATED_AT");
    final int _cursorIndexOfUpdatedAtTime = cursor.getColumnIndex("UPDATED_AT");
    final int _cursorIndexOfUploadedOnTime = cursor.getColumnIndex("UPLOADED_ON");
    final int _cursorIndexOfCreatedSharedTime = cursor.getColumnIndex("CREATED_SHARED_TIME");
    final int _cursorIndexOfId = cursor.getColumnIndex("Id");
    // The object is created before any field is known, so a query returning none of these columns
    // still yields a RecordBo.
    _entity = new RecordBo();
    // Each block runs only when its column exists, and then maps NULL to Java null exactly as the
    // fixed-SQL reads do.
    if (_cursorIndexOfOriginalPath != -1) {
      final String _tmpOriginalPath;
      if (cursor.isNull(_cursorIndexOfOriginalPath)) {
        _tmpOriginalPath = null;
      } else {
        _tmpOriginalPath = cursor.getString(_cursorIndexOfOriginalPath);
      }
      _entity.setOriginalPath(_tmpOriginalPath);
    }
    if (_cursorIndexOfImagePath != -1) {
      final String _tmpImagePath;
      if (cursor.isNull(_cursorIndexOfImagePath)) {
        _tmpImagePath = null;
      } else {
        _tmpImagePath = cursor.getString(_cursorIndexOfImagePath);
      }
      _entity.setImagePath(_tmpImagePath);
    }
    if (_cursorIndexOfThumbnailPath != -1) {
      final String _tmpThumbnailPath;
      if (cursor.isNull(_cursorIndexOfThumbnailPath)) {
        _tmpThumbnailPath = null;
      } else {
        _tmpThumbnailPath = cursor.getString(_cursorIndexOfThumbnailPath);
      }
      _entity.setThumbnailPath(_tmpThumbnailPath);
    }
    if (_cursorIndexOfLocalImagePath != -1) {
      final String _tmpLocalImagePath;
      if (cursor.isNull(_cursorIndexOfLocalImagePath)) {
        _tmpLocalImagePath = null;
      } else {
        _tmpLocalImagePath = cursor.getString(_cursorIndexOfLocalImagePath);
      }
      _entity.setLocalImagePath(_tmpLocalImagePath);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfReferenceId != -1) {
      final Integer _tmpReferenceId;
      if (cursor.isNull(_cursorIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = cursor.getInt(_cursorIndexOfReferenceId);
      }
      _entity.setReferenceId(_tmpReferenceId);
    }
    if (_cursorIndexOfCategoryId != -1) {
      final Integer _tmpCategoryId;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
      }
      _entity.setCategoryId(_tmpCategoryId);
    }
    // USER_ID feeds setOwnerId here as well, keeping the same pairing as the insert.
    if (_cursorIndexOfOwnerId != -1) {
      final Integer _tmpOwnerId;
      if (cursor.isNull(_cursorIndexOfOwnerId)) {
        _tmpOwnerId = null;
      } else {
        _tmpOwnerId = cursor.getInt(_cursorIndexOfOwnerId);
      }
      _entity.setOwnerId(_tmpOwnerId);
    }
    if (_cursorIndexOfPartnerId != -1) {
      final Integer _tmpPartnerId;
      if (cursor.isNull(_cursorIndexOfPartnerId)) {
        _tmpPartnerId = null;
      } else {
        _tmpPartnerId = cursor.getInt(_cursorIndexOfPartnerId);
      }
      _entity.setPartnerId(_tmpPartnerId);
    }
    if (_cursorIndexOfStatusId != -1) {
      final Integer _tmpStatusId;
      if (cursor.isNull(_cursorIndexOfStatusId)) {
        _tmpStatusId = null;
      } else {
        _tmpStatusId = cursor.getInt(_cursorIndexOfStatusId);
      }
      _entity.setStatusId(_tmpStatusId);
    }
    if (_cursorIndexOfViewStatusId != -1) {
      final Integer _tmpViewStatusId;
      if (cursor.isNull(_cursorIndexOfViewStatusId)) {
        _tmpViewStatusId = null;
      } else {
        _tmpViewStatusId = cursor.getInt(_cursorIndexOfViewStatusId);
      }
      _entity.setViewStatusId(_tmpViewStatusId);
    }
    if (_cursorIndexOfAssociatedAccountId != -1) {
      final Integer _tmpAssociatedAccountId;
      if (cursor.isNull(_cursorIndexOfAssociatedAccountId)) {
        _tmpAssociatedAccountId = null;
      } else {
        _tmpAssociatedAccountId = cursor.getInt(_cursorIndexOfAssociatedAccountId);
      }
      _entity.setAssociatedAccountId(_tmpAssociatedAccountId);
    }
    if (_cursorIndexOfCarePartnerId != -1) {
      final Integer _tmpCarePartnerId;
      if (cursor.isNull(_cursorIndexOfCarePartnerId)) {
        _tmpCarePartnerId = null;
      } else {
        _tmpCarePartnerId = cursor.getInt(_cursorIndexOfCarePartnerId);
      }
      _entity.setCarePartnerId(_tmpCarePartnerId);
    }
    if (_cursorIndexOfFileType != -1) {
      final Integer _tmpFileType;
      if (cursor.isNull(_cursorIndexOfFileType)) {
        _tmpFileType = null;
      } else {
        _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
      }
      _entity.setFileType(_tmpFileType);
    }
    if (_cursorIndexOfCreatedAtTime != -1) {
      final Long _tmpCreatedAtTime;
      if (cursor.isNull(_cursorIndexOfCreatedAtTime)) {
        _tmpCreatedAtTime = null;
      } else {
        _tmpCreatedAtTime = cursor.getLong(_cursorIndexOfCreatedAtTime);
      }
      _entity.setCreatedAtTime(_tmpCreatedAtTime);
    }
    if (_cursorIndexOfUpdatedAtTime != -1) {
      final Long _tmpUpdatedAtTime;
      if (cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
        _tmpUpdatedAtTime = null;
      } else {
        _tmpUpdatedAtTime = cursor.getLong(_cursorIndexOfUpdatedAtTime);
      }
      _entity.setUpdatedAtTime(_tmpUpdatedAtTime);
    }
    if (_cursorIndexOfUploadedOnTime != -1) {
      final Long _tmpUploadedOnTime;
      if (cursor.isNull(_cursorIndexOfUploadedOnTime)) {
        _tmpUploadedOnTime = null;
      } else {
        _tmpUploadedOnTime = cursor.getLong(_cursorIndexOfUploadedOnTime);
      }
      _entity.setUploadedOnTime(_tmpUploadedOnTime);
    }
    if (_cursorIndexOfCreatedSharedTime != -1) {
      final Long _tmpCreatedSharedTime;
      if (cursor.isNull(_cursorIndexOfCreatedSharedTime)) {
        _tmpCreatedSharedTime = null;
      } else {
        _tmpCreatedSharedTime = cursor.getLong(_cursorIndexOfCreatedSharedTime);
      }
      _entity.setCreatedSharedTime(_tmpCreatedSharedTime);
    }
    // Id is read as a Long, matching the other mappers.
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    // Returned with whatever subset of fields the query supplied.
    return _entity;
  }
}
