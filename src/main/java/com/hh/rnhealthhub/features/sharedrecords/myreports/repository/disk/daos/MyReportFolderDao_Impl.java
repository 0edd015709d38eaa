/*
 * Persists report folders to the MY_REPORT_FOLDER table through Room and maps the rows of fixed or
 * caller-built queries into MyReportFolder, BaseHealthReportModel, ReadStatusModel and Integer
 * lists. Writes go through one insertion adapter and two reusable delete statements, and each
 * write runs inside its own database transaction. Reads work in one of two ways: they bind
 * arguments into a pooled RoomSQLiteQuery, or they take a SupportSQLiteQuery from the caller. They
 * then walk the cursor and copy each column into a fresh model, turning SQL NULL into Java null
 * for boxed fields and integer flags into booleans. Every query and write method first asserts
 * that no suspending transaction is active, then closes its cursor in a finally block; pooled
 * statements are released there too.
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

import com.hh.rnhealthhub.data.db.DateConverter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Concrete MyReportFolderDao. Its only state is the database handle and four statement helpers,
 * all final and all set once in the constructor, so one instance can serve every call made against
 * that database.
 */
@SuppressWarnings("unchecked")
public final class MyReportFolderDao_Impl extends MyReportFolderDao {
  /**
   * Database every method runs against. It supplies the transactions for the writes and the
   * cursors returned by DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and binds the INSERT OR REPLACE statement for one MyReportFolder. save is the only
   * method here that uses it.
   */
  private final EntityInsertionAdapter<MyReportFolder> __insertionAdapterOfMyReportFolder;

  /**
   * Reusable compiled DELETE keyed by FOLDER_ID. deleteFolder acquires it, binds the id and
   * releases it, so later calls can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolder;

  /**
   * Reusable compiled DELETE of the TAGS rows linked to a folder. deleteFolderTag uses it with the
   * same acquire, bind and release cycle.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderTag;

  /**
   * Builds the four helpers once. Each helper's createQuery text is turned into a statement when
   * that helper is first acquired, not here.
   */
  public MyReportFolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter couples the SQL text with a bind routine whose parameter indexes must
    // stay in step with the column list.
    this.__insertionAdapterOfMyReportFolder = new EntityInsertionAdapter<MyReportFolder>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes below, running from FOLDER_ID at 1 to Id at 11.
        // If the new row conflicts with an existing one on a primary-key or unique constraint,
        // SQLite removes the old row and inserts this one, so save can both create and overwrite a
        // folder.
        return "INSERT OR REPLACE INTO `MY_REPORT_FOLDER` (`FOLDER_ID`,`FOLDER_NAME`,`PARENT_FOLDER_ID`,`USER_ID`,`IS_SYSTEM_GENERATED`,`CREATED_AT`,`UPDATED_AT`,`IS_ACTIVE`,`DELEATED_AT`,`CREATED_BY`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each property to its 1-based placeholder. Each getter is checked for null first, and
      // a null becomes SQL NULL rather than a default, so a folder saved with a null name reads
      // back with a null name.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyReportFolder value) {
        if (value.getFolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFolderId());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        if (value.getParentFolderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentFolderId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserId());
        }
        // Boolean flags are stored as integers: true binds 1, false binds 0 and null stays NULL,
        // which keeps all three states. For example, getSystemGenerated() returning false writes 0
        // to IS_SYSTEM_GENERATED, and the reads below turn that 0 back into false.
        final Integer _tmp;
        if (value.getSystemGenerated() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSystemGenerated() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The three timestamp columns are bound as raw long values with no date conversion,
        // matching how the reads below return them.
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUpdatedAtTime());
        }
        // IS_ACTIVE uses the same three-state 1, 0 or NULL encoding as IS_SYSTEM_GENERATED.
        final Integer _tmp_1;
        if (value.getActive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getActive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getDeleatedAtTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDeleatedAtTime());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        // Id is the last placeholder, index 11, and is bound like the other nullable fields.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    // The DELETE statements are created the same way as the adapter, and each one is compiled only
    // when first acquired.
    this.__preparedStmtOfDeleteFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the MY_REPORT_FOLDER rows with this FOLDER_ID. The statement itself changes
        // no other table.
        final String _query = "DELETE from MY_REPORT_FOLDER where FOLDER_ID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolderTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses TAG_FOLDER_REL to find the tag ids linked to the folder and deletes those TAGS
        // rows; the TAG_FOLDER_REL rows themselves are left in place by this statement. The lookup
        // goes through TAG_FOLDER_REL, so the link rows must still exist when it runs, or nothing
        // is deleted.
        final String _query = "DELETE FROM TAGS WHERE TAGS.Id in( SELECT TAG_FOLDER_REL.TAG_ID FROM TAG_FOLDER_REL WHERE TAG_FOLDER_REL.FOLDER_ID = ?)";
        return _query;
      }
    };
  }

  /**
   * Writes one folder in a single transaction. setTransactionSuccessful is reached only if insert
   * returns normally, so when insert throws, endTransaction in the finally block rolls the write
   * back.
   */
  @Override
  public void save(final MyReportFolder item) {
    // Fails fast when called while a suspending Room transaction is in progress on this thread,
    // because this blocking write cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyReportFolder.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the folder row whose FOLDER_ID equals folderId. A null folderId binds NULL, and
   * FOLDER_ID = NULL is never true in SQL, so in that case nothing is deleted.
   */
  @Override
  public void deleteFolder(final Integer folderId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after
    // endTransaction, inside the finally block, so it returns to the helper even when execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolder.acquire();
    if (folderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, folderId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed; that count is not used, so callers
      // cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolder.release(_stmt);
    }
  }

  /**
   * Deletes the tags linked to a folder. For example, if TAG_FOLDER_REL holds (tag 3, folder 9)
   * and (tag 4, folder 9), a call with 9 deletes TAGS rows 3 and 4. A null folderId matches no
   * relation row, so no tags are deleted.
   */
  @Override
  public void deleteFolderTag(final Integer folderId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, in
    // the same order as deleteFolder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderTag.acquire();
    if (folderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, folderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderTag.release(_stmt);
    }
  }

  /**
   * Looks up one folder by FOLDER_ID and returns null when no row matches. If several rows share
   * the id, only the first row the cursor yields is mapped.
   */
  @Override
  public MyReportFolder getFolderByFolderId(int folderId) {
    final String _sql = "SELECT * FROM MY_REPORT_FOLDER WHERE FOLDER_ID = ?";
    // Borrows a pooled query with room for one argument. It is released in the finally block after
    // the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place without being copied into memory, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if SELECT * lacks any listed column, so a schema change that
      // drops or renames a column fails here instead of silently producing nulls.
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_NAME");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARENT_FOLDER_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSystemGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SYSTEM_GENERATED");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVE");
      final int _cursorIndexOfDeleatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DELEATED_AT");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_BY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final MyReportFolder _result;
      // moveToFirst returns false for an empty result, which leads to the null return in the else
      // branch.
      if (_cursor.moveToFirst()) {
        _result = new MyReportFolder();
        // Every column is checked with isNull before it is read, so a NULL cell becomes a null
        // boxed value rather than 0 or an empty string.
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        _result.setFolderName(_tmpFolderName);
        final Integer _tmpParentFolderId;
        if (_cursor.isNull(_cursorIndexOfParentFolderId)) {
          _tmpParentFolderId = null;
        } else {
          _tmpParentFolderId = _cursor.getInt(_cursorIndexOfParentFolderId);
        }
        _result.setParentFolderId(_tmpParentFolderId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        // IS_SYSTEM_GENERATED is first read into an Integer so that NULL stays null. Any nonzero
        // value then becomes true: 1 and 2 both map to true, and 0 maps to false.
        final Integer _tmpSystemGenerated;
        if (_cursor.isNull(_cursorIndexOfSystemGenerated)) {
          _tmpSystemGenerated = null;
        } else {
          _tmpSystemGenerated = _cursor.getInt(_cursorIndexOfSystemGenerated);
        }
        final Boolean _tmpSystemGenerated_1;
        if (_tmpSystemGenerated == null) {
          _tmpSystemGenerated_1 = null;
        } else {
          _tmpSystemGenerated_1 = _tmpSystemGenerated != 0;
        }
        _result.setSystemGenerated(_tmpSystemGenerated_1);
        // CREATED_AT, UPDATED_AT and DELEATED_AT are read as raw longs and set on the model
        // unchanged, without any Date conversion.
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
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        final Boolean _tmpActive_1;
        if (_tmpActive == null) {
          _tmpActive_1 = null;
        } else {
          _tmpActive_1 = _tmpActive != 0;
        }
        _result.setActive(_tmpActive_1);
        final Long _tmpDeleatedAtTime;
        if (_cursor.isNull(_cursorIndexOfDeleatedAtTime)) {
          _tmpDeleatedAtTime = null;
        } else {
          _tmpDeleatedAtTime = _cursor.getLong(_cursorIndexOfDeleatedAtTime);
        }
        _result.setDeleatedAtTime(_tmpDeleatedAtTime);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _result.setCreatedBy(_tmpCreatedBy);
        // Id is read with getLong into a Long, while FOLDER_ID uses getInt into an Integer,
        // following the setter types of MyReportFolder.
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
      // The cursor is closed before the pooled query is released, whether the method returns
      // normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all folder rows. COUNT(*) yields exactly one row, so the fallback to 0 applies only if
   * the cursor cannot move to a first row.
   */
  @Override
  public int getFolderCount() {
    final String _sql = "SELECT COUNT(*) FROM MY_REPORT_FOLDER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the aggregate column has no alias to look up by
        // name.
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

  /**
   * Returns every folder row in cursor order, mapped field by field exactly as getFolderByFolderId
   * maps its single row. An empty table gives an empty list, never null.
   */
  @Override
  public List<MyReportFolder> getMyReportsFolderList() {
    final String _sql = "SELECT * FROM MY_REPORT_FOLDER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_NAME");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARENT_FOLDER_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSystemGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_SYSTEM_GENERATED");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_ACTIVE");
      final int _cursorIndexOfDeleatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DELEATED_AT");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_BY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Pre-sizes the list to the row count. A fresh cursor sits before the first row, so
      // moveToNext visits each row exactly once.
      final List<MyReportFolder> _result = new ArrayList<MyReportFolder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyReportFolder _item;
        _item = new MyReportFolder();
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        _item.setFolderName(_tmpFolderName);
        final Integer _tmpParentFolderId;
        if (_cursor.isNull(_cursorIndexOfParentFolderId)) {
          _tmpParentFolderId = null;
        } else {
          _tmpParentFolderId = _cursor.getInt(_cursorIndexOfParentFolderId);
        }
        _item.setParentFolderId(_tmpParentFolderId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpSystemGenerated;
        if (_cursor.isNull(_cursorIndexOfSystemGenerated)) {
          _tmpSystemGenerated = null;
        } else {
          _tmpSystemGenerated = _cursor.getInt(_cursorIndexOfSystemGenerated);
        }
        final Boolean _tmpSystemGenerated_1;
        if (_tmpSystemGenerated == null) {
          _tmpSystemGenerated_1 = null;
        } else {
          _tmpSystemGenerated_1 = _tmpSystemGenerated != 0;
        }
        _item.setSystemGenerated(_tmpSystemGenerated_1);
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
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        final Boolean _tmpActive_1;
        if (_tmpActive == null) {
          _tmpActive_1 = null;
        } else {
          _tmpActive_1 = _tmpActive != 0;
        }
        _item.setActive(_tmpActive_1);
        final Long _tmpDeleatedAtTime;
        if (_cursor.isNull(_cursorIndexOfDeleatedAtTime)) {
          _tmpDeleatedAtTime = null;
        } else {
          _tmpDeleatedAtTime = _cursor.getLong(_cursorIndexOfDeleatedAtTime);
        }
        _item.setDeleatedAtTime(_tmpDeleatedAtTime);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Each row produces a new MyReportFolder, so the returned elements share no instances with
        // one another.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds records reachable from a tag in two hops: TAG_FOLDER_REL gives the folders carrying
   * tagId, and MY_REPORT_FOLDER_RECORD_REL gives the RECORD_IDs in those folders. The query has no
   * DISTINCT, so a record linked to two tagged folders appears twice. With tag 5 on folders 1 and
   * 2 and record 7 in both, the result is [7, 7].
   */
  @Override
  public List<Integer> getRecordFromFolderTag(int tagId) {
    final String _sql = "SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID from MY_REPORT_FOLDER_RECORD_REL WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID in (SELECT TAG_FOLDER_REL.FOLDER_ID FROM TAG_FOLDER_REL  WHERE TAG_FOLDER_REL.TAG_ID= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL RECORD_ID is kept as a null element rather than skipped, so callers that unbox
        // the elements must allow for it.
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

  /**
   * Maps the rows of a caller-built query into BaseHealthReportModel objects. Columns are found by
   * alias through getColumnIndex, which returns -1 when an alias is absent, so a query may select
   * any subset of these aliases. Fields with no matching column keep whatever the
   * BaseHealthReportModel constructor set.
   */
  @Override
  public List<BaseHealthReportModel> loadFolderAndRecordsData(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller owns query, so only the cursor is closed here and no release call is made on the
    // query.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndex(_cursor, "isUnRead");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfIsMarkRecord = CursorUtil.getColumnIndex(_cursor, "isMarkRecord");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndex(_cursor, "displayDate");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final int _cursorIndexOfTotalRecordInFolder = CursorUtil.getColumnIndex(_cursor, "totalRecordInFolder");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndex(_cursor, "thumbnailPath");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndex(_cursor, "viewStatusId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndex(_cursor, "parentFolderId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(_cursor, "isLocked");
      final int _cursorIndexOfIsToBeUploaded = CursorUtil.getColumnIndex(_cursor, "isToBeUploaded");
      final int _cursorIndexOfRecordRefId = CursorUtil.getColumnIndex(_cursor, "recordRefId");
      final int _cursorIndexOfToBeUploadedProgress = CursorUtil.getColumnIndex(_cursor, "toBeUploadedProgress");
      final int _cursorIndexOfToBeUploadedRecordId = CursorUtil.getColumnIndex(_cursor, "toBeUploadedRecordId");
      final int _cursorIndexOfDisplayCreatedAtDate = CursorUtil.getColumnIndex(_cursor, "displayCreatedAtDate");
      final int _cursorIndexOfToBeUploadedStatus = CursorUtil.getColumnIndex(_cursor, "toBeUploadedStatus");
      final int _cursorIndexOfFolderRecordIds = CursorUtil.getColumnIndex(_cursor, "folderRecordIds");
      // Columns are resolved once before the loop, and each row then reuses those indexes.
      final List<BaseHealthReportModel> _result = new ArrayList<BaseHealthReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BaseHealthReportModel _item;
        _item = new BaseHealthReportModel();
        // Boolean aliases such as isUnRead are read with getInt into a primitive, without an
        // isNull check, and any nonzero value becomes true.
        if (_cursorIndexOfIsUnRead != -1) {
          final boolean _tmpIsUnRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
          _tmpIsUnRead = _tmp != 0;
          _item.setUnRead(_tmpIsUnRead);
        }
        if (_cursorIndexOfType != -1) {
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
        }
        if (_cursorIndexOfIsMarkRecord != -1) {
          final boolean _tmpIsMarkRecord;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarkRecord);
          _tmpIsMarkRecord = _tmp_1 != 0;
          _item.setMarkRecord(_tmpIsMarkRecord);
        }
        // Date aliases arrive as integer columns. NULL becomes a null Long, and
        // DateConverter.toDate turns that Long into the Date set on the model.
        if (_cursorIndexOfDisplayDate != -1) {
          final Date _tmpDisplayDate;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDisplayDate);
          }
          _tmpDisplayDate = DateConverter.toDate(_tmp_2);
          _item.setDisplayDate(_tmpDisplayDate);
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
        if (_cursorIndexOfCreatedBy != -1) {
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _item.setCreatedBy(_tmpCreatedBy);
        }
        // totalRecordInFolder, the id aliases and the status aliases are read as primitive ints.
        // toBeUploadedRecordId is the only one read with getLong.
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
        if (_cursorIndexOfThumbnailPath != -1) {
          final String _tmpThumbnailPath;
          if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
            _tmpThumbnailPath = null;
          } else {
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
          }
          _item.setThumbnailPath(_tmpThumbnailPath);
        }
        if (_cursorIndexOfCategoryId != -1) {
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _item.setCategoryId(_tmpCategoryId);
        }
        if (_cursorIndexOfViewStatusId != -1) {
          final int _tmpViewStatusId;
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
          _item.setViewStatusId(_tmpViewStatusId);
        }
        if (_cursorIndexOfIsSelected != -1) {
          final boolean _tmpIsSelected;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_3 != 0;
          _item.setIsSelected(_tmpIsSelected);
        }
        if (_cursorIndexOfParentFolderId != -1) {
          final int _tmpParentFolderId;
          _tmpParentFolderId = _cursor.getInt(_cursorIndexOfParentFolderId);
          _item.setParentFolderId(_tmpParentFolderId);
        }
        if (_cursorIndexOfIsLocked != -1) {
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_4 != 0;
          _item.setLocked(_tmpIsLocked);
        }
        if (_cursorIndexOfIsToBeUploaded != -1) {
          final boolean _tmpIsToBeUploaded;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsToBeUploaded);
          _tmpIsToBeUploaded = _tmp_5 != 0;
          _item.setToBeUploaded(_tmpIsToBeUploaded);
        }
        if (_cursorIndexOfRecordRefId != -1) {
          final int _tmpRecordRefId;
          _tmpRecordRefId = _cursor.getInt(_cursorIndexOfRecordRefId);
          _item.setRecordRefId(_tmpRecordRefId);
        }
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
        if (_cursorIndexOfDisplayCreatedAtDate != -1) {
          final Date _tmpDisplayCreatedAtDate;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDisplayCreatedAtDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfDisplayCreatedAtDate);
          }
          _tmpDisplayCreatedAtDate = DateConverter.toDate(_tmp_6);
          _item.setDisplayCreatedAtDate(_tmpDisplayCreatedAtDate);
        }
        if (_cursorIndexOfToBeUploadedStatus != -1) {
          final int _tmpToBeUploadedStatus;
          _tmpToBeUploadedStatus = _cursor.getInt(_cursorIndexOfToBeUploadedStatus);
          _item.setToBeUploadedStatus(_tmpToBeUploadedStatus);
        }
        // folderRecordIds is kept as the single string the query produces; nothing here splits or
        // parses it.
        if (_cursorIndexOfFolderRecordIds != -1) {
          final String _tmpFolderRecordIds;
          if (_cursor.isNull(_cursorIndexOfFolderRecordIds)) {
            _tmpFolderRecordIds = null;
          } else {
            _tmpFolderRecordIds = _cursor.getString(_cursorIndexOfFolderRecordIds);
          }
          _item.setFolderRecordIds(_tmpFolderRecordIds);
        }
        // Rows are appended in cursor order, so any ordering comes from the caller's SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the rows of a caller-built query into ReadStatusModel objects. Each of viewType, recordId
   * and folderId is optional in the select list, and a missing one leaves that field at the
   * model's default.
   */
  @Override
  public List<ReadStatusModel> getListOfUnreadRecordByFolderId(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Only the cursor is closed afterwards; the caller keeps ownership of query.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndex(_cursor, "viewType");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndex(_cursor, "recordId");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final List<ReadStatusModel> _result = new ArrayList<ReadStatusModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadStatusModel _item;
        _item = new ReadStatusModel();
        if (_cursorIndexOfViewType != -1) {
          final int _tmpViewType;
          _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
          _item.setViewType(_tmpViewType);
        }
        if (_cursorIndexOfRecordId != -1) {
          final int _tmpRecordId;
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
          _item.setRecordId(_tmpRecordId);
        }
        if (_cursorIndexOfFolderId != -1) {
          final int _tmpFolderId;
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
          _item.setFolderId(_tmpFolderId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fixed query for one record. VIEW_STATUS_ID and REFERENCE_ID are aliased to the model's names,
   * and folderId is selected as a literal null so that the column exists for the
   * getColumnIndexOrThrow lookups. Each RECORDS row with this REFERENCE_ID becomes one entry, and
   * no match yields an empty list.
   */
  @Override
  public List<ReadStatusModel> getListOfReportByRecordId(int recordId) {
    final String _sql = "SELECT  RECORDS.VIEW_STATUS_ID as viewType,RECORDS.REFERENCE_ID as recordId , null as folderId  FROM  RECORDS  WHERE  RECORDS.REFERENCE_ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The three aliases come from the fixed SQL above, so they cannot be absent and the throwing
      // lookup is used instead of getColumnIndex.
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final List<ReadStatusModel> _result = new ArrayList<ReadStatusModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadStatusModel _item;
        _item = new ReadStatusModel();
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        _item.setViewType(_tmpViewType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final int _tmpFolderId;
        _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Performs the same column lookup and row mapping as loadFolderAndRecordsData, line for line;
   * the two differ only in the caller-built query they receive. A new BaseHealthReportModel alias
   * has to be added to both methods for both to read it.
   */
  @Override
  public List<BaseHealthReportModel> loadDataByFolderId(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller owns query, so only the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndex(_cursor, "isUnRead");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfIsMarkRecord = CursorUtil.getColumnIndex(_cursor, "isMarkRecord");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndex(_cursor, "displayDate");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final int _cursorIndexOfTotalRecordInFolder = CursorUtil.getColumnIndex(_cursor, "totalRecordInFolder");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndex(_cursor, "thumbnailPath");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndex(_cursor, "viewStatusId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndex(_cursor, "parentFolderId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(_cursor, "isLocked");
      final int _cursorIndexOfIsToBeUploaded = CursorUtil.getColumnIndex(_cursor, "isToBeUploaded");
      final int _cursorIndexOfRecordRefId = CursorUtil.getColumnIndex(_cursor, "recordRefId");
      final int _cursorIndexOfToBeUploadedProgress = CursorUtil.getColumnIndex(_cursor, "toBeUploadedProgress");
      final int _cursorIndexOfToBeUploadedRecordId = CursorUtil.getColumnIndex(_cursor, "toBeUploadedRecordId");
      final int _cursorIndexOfDisplayCreatedAtDate = CursorUtil.getColumnIndex(_cursor, "displayCreatedAtDate");
      final int _cursorIndexOfToBeUploadedStatus = CursorUtil.getColumnIndex(_cursor, "toBeUploadedStatus");
      final int _cursorIndexOfFolderRecordIds = CursorUtil.getColumnIndex(_cursor, "folderRecordIds");
      // Pre-sized to the row count, and every row of the cursor adds exactly one model.
      final List<BaseHealthReportModel> _result = new ArrayList<BaseHealthReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BaseHealthReportModel _item;
        _item = new BaseHealthReportModel();
        if (_cursorIndexOfIsUnRead != -1) {
          final boolean _tmpIsUnRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsUnRead);
          _tmpIsUnRead = _tmp != 0;
          _item.setUnRead(_tmpIsUnRead);
        }
        if (_cursorIndexOfType != -1) {
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
        }
        if (_cursorIndexOfIsMarkRecord != -1) {
          final boolean _tmpIsMarkRecord;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMarkRecord);
          _tmpIsMarkRecord = _tmp_1 != 0;
          _item.setMarkRecord(_tmpIsMarkRecord);
        }
        if (_cursorIndexOfDisplayDate != -1) {
          final Date _tmpDisplayDate;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDisplayDate);
          }
          _tmpDisplayDate = DateConverter.toDate(_tmp_2);
          _item.setDisplayDate(_tmpDisplayDate);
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
        if (_cursorIndexOfCreatedBy != -1) {
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _item.setCreatedBy(_tmpCreatedBy);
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
        if (_cursorIndexOfThumbnailPath != -1) {
          final String _tmpThumbnailPath;
          if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
            _tmpThumbnailPath = null;
          } else {
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
          }
          _item.setThumbnailPath(_tmpThumbnailPath);
        }
        if (_cursorIndexOfCategoryId != -1) {
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _item.setCategoryId(_tmpCategoryId);
        }
        if (_cursorIndexOfViewStatusId != -1) {
          final int _tmpViewStatusId;
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
          _item.setViewStatusId(_tmpViewStatusId);
        }
        if (_cursorIndexOfIsSelected != -1) {
          final boolean _tmpIsSelected;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_3 != 0;
          _item.setIsSelected(_tmpIsSelected);
        }
        if (_cursorIndexOfParentFolderId != -1) {
          final int _tmpParentFolderId;
          _tmpParentFolderId = _cursor.getInt(_cursorIndexOfParentFolderId);
          _item.setParentFolderId(_tmpParentFolderId);
        }
        if (_cursorIndexOfIsLocked != -1) {
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_4 != 0;
          _item.setLocked(_tmpIsLocked);
        }
        if (_cursorIndexOfIsToBeUploaded != -1) {
          final boolean _tmpIsToBeUploaded;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsToBeUploaded);
          _tmpIsToBeUploaded = _tmp_5 != 0;
          _item.setToBeUploaded(_tmpIsToBeUploaded);
        }
        if (_cursorIndexOfRecordRefId != -1) {
          final int _tmpRecordRefId;
          _tmpRecordRefId = _cursor.getInt(_cursorIndexOfRecordRefId);
          _item.setRecordRefId(_tmpRecordRefId);
        }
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
        if (_cursorIndexOfDisplayCreatedAtDate != -1) {
          final Date _tmpDisplayCreatedAtDate;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDisplayCreatedAtDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfDisplayCreatedAtDate);
          }
          _tmpDisplayCreatedAtDate = DateConverter.toDate(_tmp_6);
          _item.setDisplayCreatedAtDate(_tmpDisplayCreatedAtDate);
        }
        if (_cursorIndexOfToBeUploadedStatus != -1) {
          final int _tmpToBeUploadedStatus;
          _tmpToBeUploadedStatus = _cursor.getInt(_cursorIndexOfToBeUploadedStatus);
          _item.setToBeUploadedStatus(_tmpToBeUploadedStatus);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list. DateConverter is called through static methods above, so this DAO asks
   * the database for no converter instances.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
