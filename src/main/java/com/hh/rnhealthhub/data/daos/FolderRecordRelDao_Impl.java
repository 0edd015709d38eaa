/*
 * Reads and writes the rows that link folders to records in FOLDER_RECORDS_REL, and reads records
 * from RECORDS through those links. Every method first checks that it is not running inside a
 * suspending transaction, then works on the one shared RoomDatabase. Writes run inside a
 * transaction that commits only if the statement completes, and reads map each cursor row to a
 * FolderRecordRelBo or RecordBo by column name. Delete statements are compiled once and reused
 * through SharedSQLiteStatement, while read queries take a pooled RoomSQLiteQuery that is released
 * after its cursor closes.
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

import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.RecordBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of FolderRecordRelDao over the FOLDER_RECORDS_REL table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderRecordRelDao_Impl extends FolderRecordRelDao {
  // Shared by every method: it opens the transactions, runs the read queries and compiles the
  // statements held in the fields below, so all of them act on the same database.
  private final RoomDatabase __db;

  // Writes one FolderRecordRelBo per call with the INSERT OR REPLACE built in the constructor;
  // saveRecordRelBo and addRecordToFolder both go through it.
  private final EntityInsertionAdapter<FolderRecordRelBo> __insertionAdapterOfFolderRecordRelBo;

  // Each SharedSQLiteStatement field keeps one compiled DELETE that is handed out by acquire and
  // must come back through release before the same compiled instance can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderByUserIdAndType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordFromFolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsNotInFolders;

  // Only builds the adapter and the four shared statements; their SQL comes from createQuery when
  // a statement is first needed, so nothing is compiled or run here.
  public FolderRecordRelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderRecordRelBo = new EntityInsertionAdapter<FolderRecordRelBo>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are filled by bind below in this exact column order, so a column
        // added here needs a matching bind index. OR REPLACE means a row that clashes with an
        // existing row on a unique constraint replaces it rather than failing.
        return "INSERT OR REPLACE INTO `FOLDER_RECORDS_REL` (`REFERENCE_ID`,`FOLDER_ID`,`RECORD_ID`,`CREATED_AT`,`UPDATED_AT`,`Id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderRecordRelBo value) {
        // Each nullable boxed field is bound as SQL NULL when absent, and otherwise unboxed and
        // widened to long, because SQLite integer binding takes a long.
        if (value.getReferenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReferenceId());
        }
        if (value.getFolderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFolderId());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRecordId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedAt());
        }
        // Id is the sixth placeholder, matching the last column named in the INSERT above.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteFolderByUserIdAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the links of every folder owned by the given user with the given type. A NULL
        // owner never matches, because OWNER_ID = NULL is never true in SQL.
        final String _query = "DELETE FROM FOLDER_RECORDS_REL WHERE FOLDER_ID IN (SELECT REFERENCE_ID FROM FOLDERS WHERE OWNER_ID = ? AND TYPE = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordFromFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the link for exactly one folder and record pair. If several rows hold the same
        // pair, all of them are deleted.
        final String _query = "DELETE FROM FOLDER_RECORDS_REL WHERE FOLDER_ID = ? AND RECORD_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link of the record, whichever folder holds it.
        final String _query = "DELETE FROM FOLDER_RECORDS_REL WHERE RECORD_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordsNotInFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The IS NOT NULL filter matters: with a NULL in the list, FOLDER_ID NOT IN (...) would be
        // NULL for every row and nothing would be deleted. If FOLDERS holds no non-null
        // REFERENCE_ID, the list is empty and SQLite deletes every row.
        final String _query = "DELETE FROM FOLDER_RECORDS_REL WHERE FOLDER_ID NOT IN (SELECT REFERENCE_ID FROM FOLDERS WHERE REFERENCE_ID IS NOT NULL)";
        return _query;
      }
    };
  }

  @Override
  public void saveRecordRelBo(final FolderRecordRelBo folderRecordRelBo) {
    // Fails fast if called from inside a suspending Room transaction on another context, where
    // this blocking write could deadlock.
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful runs. If insert throws,
    // endTransaction in the finally block rolls the write back and the exception reaches the
    // caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderRecordRelBo.insert(folderRecordRelBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Does the same work as saveRecordRelBo: one INSERT OR REPLACE in its own transaction.
  @Override
  public void addRecordToFolder(final FolderRecordRelBo folderRecordRelBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderRecordRelBo.insert(folderRecordRelBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFolderByUserIdAndType(final String userId, final int type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. It is released only in
    // the finally block below, so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderByUserIdAndType.acquire();
    int _argIndex = 1;
    // A null userId is bound as NULL. The subquery then matches no folder, so the call deletes
    // nothing instead of throwing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // type is an int widened to long for SQLite, for example type 2 binds as 2L.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the compiled statement is not handed out again while
      // this transaction may still be using it.
      __preparedStmtOfDeleteFolderByUserIdAndType.release(_stmt);
    }
  }

  @Override
  public void deleteRecordFromFolder(final int folderId, final int recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordFromFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordFromFolder.release(_stmt);
    }
  }

  @Override
  public void deleteByRecordId(final int recordId) {
    // Runs the single-record delete inside its own transaction; the number of deleted rows from
    // executeUpdateDelete is discarded.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRecordId.release(_stmt);
    }
  }

  @Override
  public void deleteRecordsNotInFolders() {
    // Takes no arguments, so the acquired statement is run as is; the transaction and release
    // handling match the other deletes.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsNotInFolders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordsNotInFolders.release(_stmt);
    }
  }

  @Override
  public FolderRecordRelBo getFolderRecordByRecordId(final int recordId) {
    // LIMIT 1 with no ORDER BY: if the record sits in several folders, which link comes back is
    // not fixed by the query.
    final String _sql = "SELECT * FROM FOLDER_RECORDS_REL WHERE RECORD_ID = ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It must be released in the finally block
    // below so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and no cancellation signal
    // is given. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws IllegalArgumentException instead of reading the wrong column, and SELECT * makes
      // the actual positions depend on the table layout.
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final FolderRecordRelBo _result;
      // With no matching row, moveToFirst is false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new FolderRecordRelBo();
        final Integer _tmpReferenceId;
        // Every column is null-checked first, so a NULL stays null in the object instead of
        // becoming 0 through getInt or getLong.
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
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
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is read as a long into a Long, unlike the Integer id columns above, to match the
          // setter type.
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
  public FolderRecordRelBo retrieveByFolderAndRecordId(final int folderId, final int recordId) {
    // Checks one folder and record pair. A null result means the record is not linked to that
    // folder.
    final String _sql = "SELECT * FROM FOLDER_RECORDS_REL WHERE FOLDER_ID = ? AND RECORD_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // recordId fills the second placeholder, matching the order of the conditions in the SQL.
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final FolderRecordRelBo _result;
      // With LIMIT 1 at most one row comes back, so the first row is the whole answer.
      if(_cursor.moveToFirst()) {
        _result = new FolderRecordRelBo();
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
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
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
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
  public List<FolderRecordRelBo> retrieveFoldersRecordRelAndRecordId(final int folderId) {
    // Newest first by CREATED_AT. Rows with NULL CREATED_AT come last, because SQLite sorts NULL
    // lowest and DESC reverses that.
    final String _sql = "SELECT * FROM FOLDER_RECORDS_REL WHERE FOLDER_ID = ? ORDER BY CREATED_AT DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is presized to the row count. An unknown folder yields an empty list, never null.
      final List<FolderRecordRelBo> _result = new ArrayList<FolderRecordRelBo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once; it ends when
      // moveToNext returns false.
      while(_cursor.moveToNext()) {
        final FolderRecordRelBo _item;
        _item = new FolderRecordRelBo();
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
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

  @Override
  public List<RecordBo> getListOfRecordByFolderId(final Integer folderId, final int recordId) {
    // Returns the record with the given id only if it is linked to the given folder. One RecordBo
    // is produced per matching link row, so if the same folder and record pair is stored twice
    // (for example folder 5 with record 9 twice), record 9 comes back twice.
    final String _sql = "SELECT RECORDS.* FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID AND FOLDER_RECORDS_REL.FOLDER_ID = ? WHERE RECORDS.REFERENCE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null folderId is bound as NULL. FOLDER_ID = NULL never matches, so the result is an empty
    // list.
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, folderId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // RecordBo columns are looked up by name because the query selects RECORDS.* and the join
      // adds no columns to the result.
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      // The USER_ID column fills ownerId. Field and column names differ here and in the next
      // mappings, so a rename on either side must keep these strings in step.
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "VIEW_STATUS_ID");
      final int _cursorIndexOfAssociatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "ASSOCIATED_ACCOUNT_ID");
      final int _cursorIndexOfCarePartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CARE_PARTNER_ID");
      // FILE_TYPE_ID fills fileType, and the CREATED_AT and UPDATED_AT lines below fill
      // createdAtTime and updatedAtTime.
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_TYPE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUploadedOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPLOADED_ON");
      final int _cursorIndexOfCreatedSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_SHARED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is presized to the row count, and an empty join yields an empty list.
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

  @Override
  public List<RecordBo> getRecordFromFolderRecordRel(final int folderId,
      final int myReportFolderId) {
    // Keeps only records linked to both folders. Example: if FOLDER_RECORDS_REL links folder 3 to
    // records 1, 2 and 4, and MY_REPORT_FOLDER_RECORD_REL links folder 7 to records 2, 4 and 5,
    // then the call with 3 and 7 returns records 2 and 4. Because IN only tests membership, each
    // record appears once even when it has duplicate link rows. With no ORDER BY, the order of the
    // list is not fixed.
    final String _sql = "SELECT * FROM RECORDS WHERE REFERENCE_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = ?) AND REFERENCE_ID IN (SELECT MRR.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL MRR WHERE MRR.FOLDER_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // myReportFolderId fills the second placeholder and filters the MY_REPORT_FOLDER_RECORD_REL
    // subquery, not FOLDER_RECORDS_REL.
    _statement.bindLong(_argIndex, myReportFolderId);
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
      // Reads every RECORDS column by name, the same way getListOfRecordByFolderId does; the two
      // mappings have to change together.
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

  @Override
  public List<Integer> getSharedByMeRecords(final String userId, final int type) {
    // Collects the record ids linked to any folder owned by userId with the given type. DISTINCT
    // drops repeats, so a record found in three such folders is listed once. A null userId matches
    // no folder and gives an empty list.
    final String _sql = "SELECT DISTINCT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID IN (SELECT REFERENCE_ID FROM FOLDERS WHERE OWNER_ID = ? AND TYPE = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only one column is selected, so it is read by position 0 instead of by name.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A link row with NULL RECORD_ID adds a single null element, because DISTINCT keeps one
        // NULL, so callers unboxing these Integers must allow for it.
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

  // This DAO's queries use no type converters, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
