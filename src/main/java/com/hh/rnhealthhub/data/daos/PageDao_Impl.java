/*
 * Implements PageDao on a RoomDatabase, turning each abstract method into SQLite statements.
 * Writes go through an insertion adapter, a deletion adapter or a shared prepared statement, and
 * each write runs inside its own begin/success/end transaction. Reads acquire a pooled query, bind
 * the record or user id, resolve column indexes by name, and copy each cursor row into a PageBo,
 * turning SQL NULL into null fields. deletePagesByUserId in the parent class first calls
 * selectPagesNotOwnedByUser and then passes its list to deletePages here.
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

import com.hh.rnhealthhub.data.bo.PageBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method checks first that it is not inside a suspending transaction. The cursor and
 * statement are always closed or released in finally blocks, so pooled resources come back even
 * when a query throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PageDao_Impl extends PageDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement so save can reuse it across calls.
  private final EntityInsertionAdapter<PageBo> __insertionAdapterOfPageBo;

  // Holds the delete-by-Id statement used by deletePages.
  private final EntityDeletionOrUpdateAdapter<PageBo> __deletionAdapterOfPageBo;

  // Shared DELETE statement: acquire hands it out and release returns it, so concurrent callers do
  // not bind into the same instance.
  private final SharedSQLiteStatement __preparedStmtOfDeletePagesByRecordId;

  // Builds the three write helpers once. Their SQL is compiled lazily, when they are first used.
  public PageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageBo = new EntityInsertionAdapter<PageBo>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders in this column order. The bind method below must fill indexes 1 to
        // 13 in the same order, so adding or reordering a column means changing both places.
        return "INSERT OR REPLACE INTO `PAGES` (`RECORD_ID`,`REFERENCE_ID`,`CONTENT_TYPE`,`FILE_TYPE`,`ORIGINAL_FILE_PATH`,`THUMBNAIL_FILE_PATH`,`PREVIEW_FILE_PATH`,`POSITION`,`STATUS_ID`,`REFERENCE_ID_TOKEN`,`CREATED_TIME`,`UPDATED_AT_TIME`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageBo value) {
        // Every getter returns a boxed value or a String, so each one is checked for null and
        // bound as SQL NULL. Passing null to bindLong would unbox it and throw
        // NullPointerException.
        if (value.getRecordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRecordId());
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getReferenceId());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getContentType());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFileType());
        }
        if (value.getOriginalFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalFilePath());
        }
        if (value.getThumbnailFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailFilePath());
        }
        if (value.getPreviewFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewFilePath());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPosition());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatusId());
        }
        if (value.getReferenceIdToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReferenceIdToken());
        }
        // The created-time getter maps to the CREATED_TIME column, not to a column named after the
        // field.
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUpdatedAtTime());
        }
        // Id is bound last, at index 13. It is the same column the deletion adapter matches on.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.__deletionAdapterOfPageBo = new EntityDeletionOrUpdateAdapter<PageBo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PAGES` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageBo value) {
        // A page whose Id is null binds NULL, and `Id = NULL` is never true in SQL, so deleting
        // such a page removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeletePagesByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The record id is bound at placeholder 1 on each call to deletePagesByRecordId.
        return "DELETE FROM PAGES WHERE RECORD_ID = ?";
      }
    };
  }

  // No type converters are needed because every column maps to an Integer, Long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final PageBo page) {
    // Room check that throws when this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPageBo.insert(page);
      // Reached only if insert did not throw. Without this call, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits when marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  void deletePages(final List<PageBo> pages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each page in turn inside one transaction, so a failure part-way rolls back the
      // earlier deletes. An empty list deletes nothing.
      __deletionAdapterOfPageBo.handleMultiple(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePagesByRecordId(final int recordId) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction starts. The statement must be released after use, which the
    // finally block does even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePagesByRecordId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is discarded. No matching row is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePagesByRecordId.release(_stmt);
    }
  }

  @Override
  public List<PageBo> getPages(final int recordId) {
    final String _sql = "SELECT * FROM PAGES WHERE RECORD_ID = ? ORDER BY POSITION ASC, REFERENCE_ID ASC";
    // Borrows a pooled query with room for one argument. The finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The rows are
    // read directly from the returned cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and an absent column throws. Reading
      // by name keeps the mapping correct even if SELECT * returns the columns in another order.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT_TYPE");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE");
      final int _cursorIndexOfOriginalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_FILE_PATH");
      final int _cursorIndexOfThumbnailFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_FILE_PATH");
      final int _cursorIndexOfPreviewFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_FILE_PATH");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "POSITION");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfReferenceIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID_TOKEN");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Sized from the row count. A record with no pages yields an empty list, never null.
      final List<PageBo> _result = new ArrayList<PageBo>(_cursor.getCount());
      // Each row becomes a new PageBo. With pages at positions 2, 1 and 1 (reference ids 7 and 5
      // for the two at position 1), the list comes out as ref 5, ref 7, then position 2.
      while (_cursor.moveToNext()) {
        final PageBo _item;
        _item = new PageBo();
        final Integer _tmpRecordId;
        // Cursor.getInt cannot return null, so the column is tested first to keep a SQL NULL
        // distinct from 0.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpOriginalFilePath;
        if (_cursor.isNull(_cursorIndexOfOriginalFilePath)) {
          _tmpOriginalFilePath = null;
        } else {
          _tmpOriginalFilePath = _cursor.getString(_cursorIndexOfOriginalFilePath);
        }
        _item.setOriginalFilePath(_tmpOriginalFilePath);
        final String _tmpThumbnailFilePath;
        if (_cursor.isNull(_cursorIndexOfThumbnailFilePath)) {
          _tmpThumbnailFilePath = null;
        } else {
          _tmpThumbnailFilePath = _cursor.getString(_cursorIndexOfThumbnailFilePath);
        }
        _item.setThumbnailFilePath(_tmpThumbnailFilePath);
        final String _tmpPreviewFilePath;
        if (_cursor.isNull(_cursorIndexOfPreviewFilePath)) {
          _tmpPreviewFilePath = null;
        } else {
          _tmpPreviewFilePath = _cursor.getString(_cursorIndexOfPreviewFilePath);
        }
        _item.setPreviewFilePath(_tmpPreviewFilePath);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final String _tmpReferenceIdToken;
        if (_cursor.isNull(_cursorIndexOfReferenceIdToken)) {
          _tmpReferenceIdToken = null;
        } else {
          _tmpReferenceIdToken = _cursor.getString(_cursorIndexOfReferenceIdToken);
        }
        _item.setReferenceIdToken(_tmpReferenceIdToken);
        // The two time columns and Id are read as Long; the other numeric columns are read as
        // Integer.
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
      // Closes the cursor before releasing the query, and does both even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PageBo getSinglePage(final int recordId) {
    // Same ordering as getPages with LIMIT 1, so this returns the first element getPages would
    // give for the record.
    final String _sql = "SELECT * FROM PAGES WHERE RECORD_ID = ? ORDER BY POSITION ASC, REFERENCE_ID ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT_TYPE");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE");
      final int _cursorIndexOfOriginalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_FILE_PATH");
      final int _cursorIndexOfThumbnailFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_FILE_PATH");
      final int _cursorIndexOfPreviewFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_FILE_PATH");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "POSITION");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfReferenceIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID_TOKEN");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final PageBo _result;
      // moveToFirst is false when the record has no pages, and the method then returns null
      // instead of an empty object.
      if (_cursor.moveToFirst()) {
        _result = new PageBo();
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _result.setRecordId(_tmpRecordId);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        _result.setContentType(_tmpContentType);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final String _tmpOriginalFilePath;
        if (_cursor.isNull(_cursorIndexOfOriginalFilePath)) {
          _tmpOriginalFilePath = null;
        } else {
          _tmpOriginalFilePath = _cursor.getString(_cursorIndexOfOriginalFilePath);
        }
        _result.setOriginalFilePath(_tmpOriginalFilePath);
        final String _tmpThumbnailFilePath;
        if (_cursor.isNull(_cursorIndexOfThumbnailFilePath)) {
          _tmpThumbnailFilePath = null;
        } else {
          _tmpThumbnailFilePath = _cursor.getString(_cursorIndexOfThumbnailFilePath);
        }
        _result.setThumbnailFilePath(_tmpThumbnailFilePath);
        final String _tmpPreviewFilePath;
        if (_cursor.isNull(_cursorIndexOfPreviewFilePath)) {
          _tmpPreviewFilePath = null;
        } else {
          _tmpPreviewFilePath = _cursor.getString(_cursorIndexOfPreviewFilePath);
        }
        _result.setPreviewFilePath(_tmpPreviewFilePath);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
        final String _tmpReferenceIdToken;
        if (_cursor.isNull(_cursorIndexOfReferenceIdToken)) {
          _tmpReferenceIdToken = null;
        } else {
          _tmpReferenceIdToken = _cursor.getString(_cursorIndexOfReferenceIdToken);
        }
        _result.setReferenceIdToken(_tmpReferenceIdToken);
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
  List<PageBo> selectPagesNotOwnedByUser(final String userId) {
    // Keeps pages whose record has a USER_ID different from the argument.
    final String _sql = "SELECT * FROM PAGES WHERE RECORD_ID IN (SELECT REFERENCE_ID FROM RECORDS WHERE USER_ID <> ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and `USER_ID <> NULL` is never true in SQL, so the result is then
    // an empty list. Records whose USER_ID is NULL are never matched either.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // From here on, the mapping is identical to getPages, column by column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT_TYPE");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE");
      final int _cursorIndexOfOriginalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_FILE_PATH");
      final int _cursorIndexOfThumbnailFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_FILE_PATH");
      final int _cursorIndexOfPreviewFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "PREVIEW_FILE_PATH");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "POSITION");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfReferenceIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID_TOKEN");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // An empty list here leads deletePages to delete nothing.
      final List<PageBo> _result = new ArrayList<PageBo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PageBo _item;
        _item = new PageBo();
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        }
        _item.setContentType(_tmpContentType);
        final Integer _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final String _tmpOriginalFilePath;
        if (_cursor.isNull(_cursorIndexOfOriginalFilePath)) {
          _tmpOriginalFilePath = null;
        } else {
          _tmpOriginalFilePath = _cursor.getString(_cursorIndexOfOriginalFilePath);
        }
        _item.setOriginalFilePath(_tmpOriginalFilePath);
        final String _tmpThumbnailFilePath;
        if (_cursor.isNull(_cursorIndexOfThumbnailFilePath)) {
          _tmpThumbnailFilePath = null;
        } else {
          _tmpThumbnailFilePath = _cursor.getString(_cursorIndexOfThumbnailFilePath);
        }
        _item.setThumbnailFilePath(_tmpThumbnailFilePath);
        final String _tmpPreviewFilePath;
        if (_cursor.isNull(_cursorIndexOfPreviewFilePath)) {
          _tmpPreviewFilePath = null;
        } else {
          _tmpPreviewFilePath = _cursor.getString(_cursorIndexOfPreviewFilePath);
        }
        _item.setPreviewFilePath(_tmpPreviewFilePath);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
        final String _tmpReferenceIdToken;
        if (_cursor.isNull(_cursorIndexOfReferenceIdToken)) {
          _tmpReferenceIdToken = null;
        } else {
          _tmpReferenceIdToken = _cursor.getString(_cursorIndexOfReferenceIdToken);
        }
        _item.setReferenceIdToken(_tmpReferenceIdToken);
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
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // deletePagesByUserId passes this list straight to deletePages, which removes each page by
      // its Id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
