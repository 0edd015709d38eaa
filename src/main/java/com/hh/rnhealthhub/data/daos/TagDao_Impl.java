/*
 * Maps tag types, tags, tag-to-record links and tag-to-folder links between Java objects and
 * SQLite tables through Room. Each write runs its statement inside a database transaction and
 * commits only if the statement finishes without throwing. Each fixed read acquires a pooled
 * query, binds arguments in placeholder order, turns the cursor rows into new objects, and closes
 * the cursor and releases the query in a finally block. Inserts replace any row they clash with.
 * Deletions match either an entity's Id or a fixed WHERE clause held in a reusable shared
 * statement. Two reads take queries built by the caller, and a few reads join into the RECORDS and
 * PROBABLE_PATIENT_ACCOUNT tables to pick records by their tag links.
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
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.TagFolderRel;
import com.hh.rnhealthhub.data.bo.TagRelBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract TagDao against one RoomDatabase. Every field is final and set once in
 * the constructor, so an instance holds only reusable statement objects and no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl extends TagDao {
  // The database that every adapter and shared statement below is bound to. Every method checks
  // its transaction state before running; the write methods also open their transactions on it.
  private final RoomDatabase __db;

  // Insert-or-replace adapter for TAG_TYPES. Both overloads of saveTagType use it.
  private final EntityInsertionAdapter<TagTypeBo> __insertionAdapterOfTagTypeBo;

  // Insert-or-replace adapter for TAGS. saveTag uses it both to write the row and to report the
  // new row id.
  private final EntityInsertionAdapter<TagBo> __insertionAdapterOfTagBo;

  // Insert-or-replace adapter for TAG_REL, the table that links a tag to a record.
  private final EntityInsertionAdapter<TagRelBo> __insertionAdapterOfTagRelBo;

  // Insert-or-replace adapter for TAG_FOLDER_REL, the table that links a tag to a folder.
  private final EntityInsertionAdapter<TagFolderRel> __insertionAdapterOfTagFolderRel;

  // Deletes TAG_REL rows by matching the entity's Id alone; every other field of the passed object
  // is ignored. An object with a null Id binds NULL, and Id = NULL is never true, so it deletes
  // nothing.
  private final EntityDeletionOrUpdateAdapter<TagRelBo> __deletionAdapterOfTagRelBo;

  // Deletes TAGS rows by Id alone, with the same null-Id rule as the TAG_REL deletion adapter.
  private final EntityDeletionOrUpdateAdapter<TagBo> __deletionAdapterOfTagBo;

  // Each shared statement below is compiled on first use and then reused. A caller must acquire
  // it, bind it, run it and release it in a finally block, so that later calls get the same
  // compiled statement back instead of preparing a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTagRelsByRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagRelsByRecordExcludingTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagRelByRecordAndTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTagRels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTags;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTagTypes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagsForFolder;

  // Builds every adapter and shared statement up front. None of them touches the database until
  // one of its methods runs, so creating the DAO does no database I/O.
  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagTypeBo = new EntityInsertionAdapter<TagTypeBo>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indexes used in bind: NAME 1, SUGGEST_TEMPLATE 2,
        // TYPE 3, PRIORITY 4, Id 5. OR REPLACE means a row that clashes on a uniqueness or
        // primary-key constraint is deleted and the new one written, instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `TAG_TYPES` (`NAME`,`SUGGEST_TEMPLATE`,`TYPE`,`PRIORITY`,`Id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagTypeBo value) {
        // Each value is tested for null before binding. bindString and bindLong take real values,
        // and unboxing a null Integer into bindLong would throw a NullPointerException, so null
        // values go through bindNull.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSuggestTemplate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSuggestTemplate());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // TYPE is a boxed Integer that widens to long for binding. When read back it goes
          // through getInt, which matches the Integer it came from.
          stmt.bindLong(3, value.getType());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPriority());
        }
        // Id is bound last and may be null. In that case NULL is written into the Id placeholder,
        // and the column's own rules decide what key the row ends up with.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__insertionAdapterOfTagBo = new EntityInsertionAdapter<TagBo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order for TAGS: NAME 1, TAG_TYPE_ID 2, TAG_DATE 3, Id 4.
        return "INSERT OR REPLACE INTO `TAGS` (`NAME`,`TAG_TYPE_ID`,`TAG_DATE`,`Id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagBo value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getTagTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTagTypeId());
        }
        if (value.getTagDate() == null) {
          stmt.bindNull(3);
        } else {
          // TAG_DATE is a boxed Long written as a 64-bit integer. The read methods fetch it with
          // getLong, so the full value comes back unchanged.
          stmt.bindLong(3, value.getTagDate());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__insertionAdapterOfTagRelBo = new EntityInsertionAdapter<TagRelBo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order for TAG_REL: TAG_ID 1, RECORD_ID 2, Id 3. Because OR REPLACE applies,
        // re-saving a link whose Id already exists overwrites that row.
        return "INSERT OR REPLACE INTO `TAG_REL` (`TAG_ID`,`RECORD_ID`,`Id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagRelBo value) {
        if (value.getTagId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTagId());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRecordId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__insertionAdapterOfTagFolderRel = new EntityInsertionAdapter<TagFolderRel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order for TAG_FOLDER_REL: TAG_ID 1, FOLDER_ID 2, Id 3.
        return "INSERT OR REPLACE INTO `TAG_FOLDER_REL` (`TAG_ID`,`FOLDER_ID`,`Id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagFolderRel value) {
        if (value.getTagId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTagId());
        }
        if (value.getFolderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFolderId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__deletionAdapterOfTagRelBo = new EntityDeletionOrUpdateAdapter<TagRelBo>(__db) {
      @Override
      public String createQuery() {
        // The delete is keyed on Id, so bind fills only that one placeholder. The methods that use
        // this adapter return void, so how many rows were removed is never reported.
        return "DELETE FROM `TAG_REL` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagRelBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfTagBo = new EntityDeletionOrUpdateAdapter<TagBo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TAGS` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Removes every tag link of one record, whatever the tag. Only deleteTagRelsForRecord uses it.
    this.__preparedStmtOfDeleteTagRelsByRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TAG_REL WHERE RECORD_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagRelsByRecordExcludingTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // TAG_ID != ? keeps the record's link to the given tag and removes all its other links. A
        // row whose TAG_ID is NULL compares as unknown rather than true, so that row also stays.
        final String _query = "DELETE FROM TAG_REL WHERE RECORD_ID = ? AND TAG_ID != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagRelByRecordAndTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so at most the links between one record and one tag are
        // removed. Duplicates of the same pair all go together.
        final String _query = "DELETE FROM TAG_REL WHERE RECORD_ID = ? AND TAG_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTagRels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties TAG_REL. TAGS and TAG_TYPES are emptied by their own
        // statements, so the caller decides which tables to clear and in what order.
        final String _query = "DELETE FROM TAG_REL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties TAGS. Links in TAG_REL and TAG_FOLDER_REL are left alone by this statement.
        final String _query = "DELETE FROM TAGS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTagTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties TAG_TYPES. TAGS rows keep whatever TAG_TYPE_ID values they held.
        final String _query = "DELETE FROM TAG_TYPES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagsForFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears only the TAG_FOLDER_REL links of one folder. No TAGS row is deleted by this
        // statement.
        final String _query = "DELETE FROM TAG_FOLDER_REL WHERE FOLDER_ID = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column here is bound and read as a plain string or number,
  // so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveTagType(final TagTypeBo tagTypeBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagTypeBo.insert(tagTypeBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTagType(final List<TagTypeBo> tagTypeBoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagTypeBo.insert(tagTypeBoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long saveTag(final TagBo tagBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTagBo.insertAndReturnId(tagBo);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so endTransaction commits only
      // after the success flag has been set.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTagRel(final TagRelBo patientInfoObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagRelBo.insert(patientInfoObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTagFolderRel(final TagFolderRel tagFolderRelObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagFolderRel.insert(tagFolderRelObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteTagRels(final List<TagRelBo> tagRelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTagRelBo.handleMultiple(tagRelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteTags(final List<TagBo> tagBoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTagBo.handleMultiple(tagBoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteTagRelsForRecord(final int recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagRelsByRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagRelsByRecord.release(_stmt);
    }
  }

  @Override
  void deleteTagRelsForRecordExcludingTag(final int recordId, final int tagId) {
    __db.assertNotSuspendingTransaction();
    // The record id goes to placeholder 1 and the tag id to placeholder 2, in the order they
    // appear in the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagRelsByRecordExcludingTag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagRelsByRecordExcludingTag.release(_stmt);
    }
  }

  @Override
  void deleteTagRelByRecordAndTag(final int recordId, final int tagId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagRelByRecordAndTag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tagId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagRelByRecordAndTag.release(_stmt);
    }
  }

  @Override
  void deleteAllTagRels() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTagRels.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTagRels.release(_stmt);
    }
  }

  @Override
  void deleteAllTags() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTags.release(_stmt);
    }
  }

  @Override
  void deleteAllTagTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTagTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTagTypes.release(_stmt);
    }
  }

  @Override
  public void deleteTagsForFolder(final int folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagsForFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagsForFolder.release(_stmt);
    }
  }

  @Override
  public List<TagTypeBo> getAllTagTypes() {
    final String _sql = "SELECT * FROM TAG_TYPES";
    // The pooled query has zero arguments. It must be released once the cursor is done so that the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory first, and null passes no cancellation
    // signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. A result without one of these columns
      // throws here instead of returning partial objects.
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfSUGGESTTEMPLATE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUGGEST_TEMPLATE");
      final int _cursorIndexOfTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfPRIORITY = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list capacity comes from the row count, so the list never grows during the loop. An
      // empty table gives an empty list, never null.
      final List<TagTypeBo> _result = new ArrayList<TagTypeBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagTypeBo _item;
        final String _tmpName;
        // Each column is tested for NULL first, so a missing value becomes a null field instead of
        // the empty string or zero that the plain getters would return.
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        final String _tmpSuggestTemplate;
        if (_cursor.isNull(_cursorIndexOfSUGGESTTEMPLATE)) {
          _tmpSuggestTemplate = null;
        } else {
          _tmpSuggestTemplate = _cursor.getString(_cursorIndexOfSUGGESTTEMPLATE);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfTYPE)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfTYPE);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPRIORITY)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPRIORITY);
        }
        // Only name, suggest template, type and priority go through the constructor. Id is read
        // afterwards and applied with setId.
        _item = new TagTypeBo(_tmpName,_tmpSuggestTemplate,_tmpType,_tmpPriority);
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
      // Both calls run even when mapping throws, so neither the cursor nor the pooled query is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagTypeBo> getAllTagTypesByPriority() {
    final String _sql = "SELECT * FROM TAG_TYPES ORDER BY PRIORITY ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfSUGGESTTEMPLATE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUGGEST_TEMPLATE");
      final int _cursorIndexOfTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfPRIORITY = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagTypeBo> _result = new ArrayList<TagTypeBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagTypeBo _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        final String _tmpSuggestTemplate;
        if (_cursor.isNull(_cursorIndexOfSUGGESTTEMPLATE)) {
          _tmpSuggestTemplate = null;
        } else {
          _tmpSuggestTemplate = _cursor.getString(_cursorIndexOfSUGGESTTEMPLATE);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfTYPE)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfTYPE);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPRIORITY)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPRIORITY);
        }
        _item = new TagTypeBo(_tmpName,_tmpSuggestTemplate,_tmpType,_tmpPriority);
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
  public TagTypeBo getTagTypeByName(final String name) {
    final String _sql = "SELECT * FROM TAG_TYPES WHERE NAME = ? LIMIT 1";
    // One argument goes to the single placeholder. The count passed to acquire must match the
    // number of question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfSUGGESTTEMPLATE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUGGEST_TEMPLATE");
      final int _cursorIndexOfTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfPRIORITY = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final TagTypeBo _result;
      // moveToFirst is false only on an empty cursor, and that is the only path to a null result.
      // LIMIT 1 means at most one row is ever mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        final String _tmpSuggestTemplate;
        if (_cursor.isNull(_cursorIndexOfSUGGESTTEMPLATE)) {
          _tmpSuggestTemplate = null;
        } else {
          _tmpSuggestTemplate = _cursor.getString(_cursorIndexOfSUGGESTTEMPLATE);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfTYPE)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfTYPE);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPRIORITY)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPRIORITY);
        }
        _result = new TagTypeBo(_tmpName,_tmpSuggestTemplate,_tmpType,_tmpPriority);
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
  public TagTypeBo getTagTypeFromName(final String camName) {
    final String _sql = "SELECT * FROM TAG_TYPES WHERE NAME = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (camName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, camName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfSUGGESTTEMPLATE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUGGEST_TEMPLATE");
      final int _cursorIndexOfTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfPRIORITY = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final TagTypeBo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        final String _tmpSuggestTemplate;
        if (_cursor.isNull(_cursorIndexOfSUGGESTTEMPLATE)) {
          _tmpSuggestTemplate = null;
        } else {
          _tmpSuggestTemplate = _cursor.getString(_cursorIndexOfSUGGESTTEMPLATE);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfTYPE)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfTYPE);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPRIORITY)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPRIORITY);
        }
        _result = new TagTypeBo(_tmpName,_tmpSuggestTemplate,_tmpType,_tmpPriority);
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
  public TagTypeBo getTagTypebyId(final Integer tagTypeId) {
    final String _sql = "SELECT * FROM TAG_TYPES WHERE Id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The boxed Integer unboxes and widens to long here, and only on the non-null branch.
      _statement.bindLong(_argIndex, tagTypeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfSUGGESTTEMPLATE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUGGEST_TEMPLATE");
      final int _cursorIndexOfTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfPRIORITY = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final TagTypeBo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        final String _tmpSuggestTemplate;
        if (_cursor.isNull(_cursorIndexOfSUGGESTTEMPLATE)) {
          _tmpSuggestTemplate = null;
        } else {
          _tmpSuggestTemplate = _cursor.getString(_cursorIndexOfSUGGESTTEMPLATE);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfTYPE)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfTYPE);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPRIORITY)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPRIORITY);
        }
        _result = new TagTypeBo(_tmpName,_tmpSuggestTemplate,_tmpType,_tmpPriority);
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

  // Reads a TagBo from a cursor whose columns may be a subset of the TAGS table.
  private TagBo readTag(final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select. Each field below is set
    // only when its index is not -1, so any column that is absent leaves that field as a new TagBo
    // holds it.
    final int _cursorIndexOfName = cursor.getColumnIndex("NAME");
    final int _cursorIndexOfTagTypeId = cursor.getColumnIndex("TAG_TYPE_ID");
    final int _cursorIndexOfTagDate = cursor.getColumnIndex("TAG_DATE");
    final int _cursorIndexOfId = cursor.getColumnIndex("Id");
    // Built with the no-argument constructor and filled through setters, unlike TagTypeBo and
    // TagRelBo, which take their main fields in the constructor.
    final TagBo _entity = new TagBo();
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfTagTypeId != -1) {
      final Integer _tmpTagTypeId;
      if (cursor.isNull(_cursorIndexOfTagTypeId)) {
        _tmpTagTypeId = null;
      } else {
        _tmpTagTypeId = cursor.getInt(_cursorIndexOfTagTypeId);
      }
      _entity.setTagTypeId(_tmpTagTypeId);
    }
    if (_cursorIndexOfTagDate != -1) {
      final Long _tmpTagDate;
      if (cursor.isNull(_cursorIndexOfTagDate)) {
        _tmpTagDate = null;
      } else {
        _tmpTagDate = cursor.getLong(_cursorIndexOfTagDate);
      }
      _entity.setTagDate(_tmpTagDate);
    }
    // Example: a caller query such as SELECT Id FROM TAGS produces objects with only Id set, and
    // NAME, TAG_TYPE_ID and TAG_DATE are skipped. A query selecting all four columns fills every
    // field.
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    return _entity;
  }

  @Override
  public List<TagBo> getSharedByMeTags(final String tagTypeName) {
    final String _sql = "SELECT * FROM TAGS WHERE TAG_TYPE_ID = (SELECT Id from TAG_TYPES where  NAME = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagTypeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Each row becomes a new TagBo filled by setters. A type that exists but has no tags yields
      // an empty list.
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item;
        _item = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item.setTagDate(_tmpTagDate);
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
  public List<TagBo> getSharedWithMeTags(final String tagTypeName) {
    final String _sql = "SELECT * FROM TAGS WHERE TAG_TYPE_ID = (Select Id from TAG_TYPES where  NAME = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagTypeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Rows are mapped in the same field order as the other TAGS reads: name, type id, date, then
      // Id.
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item;
        _item = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item.setTagDate(_tmpTagDate);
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
  public TagBo getTagById(final long tagId) {
    final String _sql = "SELECT * FROM TAGS WHERE Id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tagId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final TagBo _result;
      if(_cursor.moveToFirst()) {
        // The object is created only once a row exists, so the null result carries no half-filled
        // TagBo.
        _result = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _result.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _result.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _result.setTagDate(_tmpTagDate);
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
  public TagRelBo getTagRelById(final int tagId, final int recordId) {
    final String _sql = "SELECT * FROM TAG_REL WHERE TAG_ID = ? AND RECORD_ID  = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // tagId goes first and recordId second, matching both the parameter order and the placeholder
    // order.
    _statement.bindLong(_argIndex, tagId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTAGID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_ID");
      final int _cursorIndexOfRECORDID = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final TagRelBo _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTAGID)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTAGID);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRECORDID)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRECORDID);
        }
        // TagRelBo takes its tag id and record id through the constructor. Either can be null if
        // the column holds NULL, and Id is set afterwards.
        _result = new TagRelBo(_tmpTagId,_tmpRecordId);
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
  public List<Integer> getAllMarkedRecord(final int tagTypeId) {
    final String _sql = "SELECT DISTINCT TAG_REL.RECORD_ID FROM TAG_REL , TAGS WHERE TAG_REL.TAG_ID = TAGS.Id AND TAGS.TAG_TYPE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tagTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The single selected column is read by position 0 rather than by name. A NULL RECORD_ID is
      // added to the list as a null element.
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

  @Override
  public List<TagBo> getTagsByRaqQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The count is taken from the caller's result set, which can span any rows the query
      // selects, not just TAGS rows.
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item;
        _item = readTag(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<TagBo> getTagsOrderByName(final String name, final String[] tagTypes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TAGS WHERE NAME LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND TAG_TYPE_ID IN(");
    // A null tagTypes array throws NullPointerException here before any query runs. An empty array
    // produces IN() and one argument; SQLite treats an empty IN list as matching nothing, so the
    // result is empty.
    final int _inputSize = tagTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY NAME ASC");
    final String _sql = _stringBuilder.toString();
    // One fixed argument for the LIKE pattern plus one per tag type. This total must match the
    // placeholders appended above, or binding would go past the query's argument slots.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // name is bound unchanged into LIKE, so any % or _ wildcards must already be in it. Without
    // them, LIKE matches the whole name, ignoring ASCII letter case under SQLite's default
    // behaviour.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // Indexes follow array order, so the first tag type lands at argument 2 and the second at
    // argument 3. A null element binds NULL, which matches nothing in the IN list.
    for (String _item : tagTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The name _item_1 keeps the row object apart from the _item loop variable used while
        // binding above.
        final TagBo _item_1;
        _item_1 = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item_1.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item_1.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item_1.setTagDate(_tmpTagDate);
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

  @Override
  public List<TagBo> getTagsOrderByTagDate(final String name, final String[] tagTypes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TAGS WHERE NAME LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND TAG_TYPE_ID IN(");
    final int _inputSize = tagTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only the ORDER BY clause differs from the name-ordered search. The argument count and
    // binding order are the same.
    _stringBuilder.append(") ORDER BY TAG_DATE DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    for (String _item : tagTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item_1;
        _item_1 = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item_1.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item_1.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item_1.setTagDate(_tmpTagDate);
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

  @Override
  public TagBo getPatientTagByName(final String name, final int tagType) {
    final String _sql = "SELECT * FROM TAGS WHERE NAME = ? AND TAG_TYPE_ID  = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // The primitive tagType needs no null check and widens to long at placeholder 2.
    _statement.bindLong(_argIndex, tagType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final TagBo _result;
      if(_cursor.moveToFirst()) {
        _result = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _result.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _result.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _result.setTagDate(_tmpTagDate);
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
  public TagBo getTagbyName(final String name, final int tagTypeId) {
    final String _sql = "SELECT * FROM TAGS WHERE NAME = ? AND TAG_TYPE_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, tagTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final TagBo _result;
      if(_cursor.moveToFirst()) {
        _result = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _result.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _result.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _result.setTagDate(_tmpTagDate);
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
  public List<TagBo> getPatientTagBoList(final String tagTypeName) {
    final String _sql = "SELECT * FROM TAGS WHERE TAG_TYPE_ID = (SELECT Id FROM TAG_TYPES WHERE NAME = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagTypeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item;
        _item = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item.setTagDate(_tmpTagDate);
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
  public int getTotalTagCount() {
    final String _sql = "SELECT COUNT(*) FROM TAGS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public int getTotalTagTypeCount() {
    final String _sql = "SELECT COUNT(*) FROM TAG_TYPES";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  List<RecordBo> getRecordsOfUserNotTagged(final String userId, final String patientName) {
    // Null handling follows SQL. A null userId matches no record, so the list is empty. A null
    // patientName makes PATIENT_NAME <> NULL never true, so the excluded set is empty and every
    // record of the user is returned. If any matched TAG_REL row has a NULL RECORD_ID, NOT IN can
    // never be true and the list is empty.
    final String _sql = "SELECT * FROM RECORDS WHERE USER_ID = ? AND RECORDS.REFERENCE_ID NOT IN (SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE NAME IN ( SELECT PROBABLE_PATIENT_ACCOUNT.PATIENT_NAME FROM PROBABLE_PATIENT_ACCOUNT WHERE PATIENT_NAME <> ?)))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // userId is bound as a string to placeholder 1 and patientName to placeholder 2, in the order
    // they appear in the SQL.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (patientName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      // The USER_ID column is read into RecordBo's owner id field, so the Java name and the column
      // name differ here.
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
      // Each RecordBo is built with its no-argument constructor and then filled column by column
      // through setters. Every nullable column stays null rather than defaulting to zero or an
      // empty string.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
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
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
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
        // The time columns are read as 64-bit longs. Integer-style ids above them are read with
        // getInt.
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
  public List<TagBo> isFolderTypeTag(final Integer tagId, final String tagTypeName) {
    final String _sql = "SELECT * from TAGS where TAGS.Id = ? and TAGS.TAG_TYPE_ID in (select TAG_TYPES.Id from TAG_TYPES where  TAG_TYPES.NAME= ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null tagId binds NULL, and TAGS.Id = NULL is never true, so the list comes back empty.
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tagId);
    }
    _argIndex = 2;
    if (tagTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagTypeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item;
        _item = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item.setTagDate(_tmpTagDate);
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
  List<TagRelBo> getTagRelsByTagIds(final Integer[] tagId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TAG_REL WHERE TAG_ID IN(");
    final int _inputSize = tagId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count is just the array length and binding
    // starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : tagId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTAGID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_ID");
      final int _cursorIndexOfRECORDID = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagRelBo> _result = new ArrayList<TagRelBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagRelBo _item_1;
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTAGID)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTAGID);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRECORDID)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRECORDID);
        }
        _item_1 = new TagRelBo(_tmpTagId,_tmpRecordId);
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

  @Override
  List<TagBo> getTagsByIds(final Long[] tagId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TAGS WHERE Id IN(");
    final int _inputSize = tagId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : tagId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item_1;
        _item_1 = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item_1.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item_1.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item_1.setTagDate(_tmpTagDate);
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

  @Override
  List<TagBo> getTagsByRawQueryInternal(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item;
        _item = readTag(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  List<RecordBo> getRecordsByTagTypeAndRecordId(final int recordId, final int tagTypeId) {
    final String _sql = "SELECT * FROM RECORDS WHERE RECORDS.REFERENCE_ID IN(SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN(SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = ?)) AND RECORDS.REFERENCE_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind order follows the placeholder order in the SQL, not the method's parameter order:
    // tagTypeId sits in the subquery at index 1 and recordId at index 2. Example: recordId 12 with
    // tagTypeId 4 binds 4 and then 12.
    _statement.bindLong(_argIndex, tagTypeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCAL_IMAGE_PATH");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_PATH");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "THUMBNAIL_PATH");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ORIGINAL_PATH");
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
      // Rows become RecordBo objects through the same setter sequence as
      // getRecordsOfUserNotTagged, with USER_ID again read into the owner id.
      final List<RecordBo> _result = new ArrayList<RecordBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBo _item;
        _item = new RecordBo();
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpLocalImagePath;
        if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
          _tmpLocalImagePath = null;
        } else {
          _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
        }
        _item.setLocalImagePath(_tmpLocalImagePath);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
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
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        _item.setOriginalPath(_tmpOriginalPath);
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
  List<TagRelBo> getTagRelsByTagIdArray(final int[] tagId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TAG_REL WHERE TAG_ID IN(");
    final int _inputSize = tagId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per element, so an array of length n fills
    // placeholders 1 through n.
    for (int _item : tagId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTAGID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_ID");
      final int _cursorIndexOfRECORDID = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<TagRelBo> _result = new ArrayList<TagRelBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagRelBo _item_1;
        final Integer _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTAGID)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getInt(_cursorIndexOfTAGID);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRECORDID)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRECORDID);
        }
        _item_1 = new TagRelBo(_tmpTagId,_tmpRecordId);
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

  @Override
  List<TagBo> getTagsByIdArray(final int[] tagBoIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TAGS WHERE Id IN(");
    final int _inputSize = tagBoIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : tagBoIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTAGTYPEID = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_TYPE_ID");
      final int _cursorIndexOfTAGDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "TAG_DATE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Each matching TAGS row becomes one TagBo. Ids with no matching row are simply absent from
      // the list, and the rows come back in SQLite's order, not the order of the input array.
      final List<TagBo> _result = new ArrayList<TagBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagBo _item_1;
        _item_1 = new TagBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNAME);
        }
        _item_1.setName(_tmpName);
        final Integer _tmpTagTypeId;
        if (_cursor.isNull(_cursorIndexOfTAGTYPEID)) {
          _tmpTagTypeId = null;
        } else {
          _tmpTagTypeId = _cursor.getInt(_cursorIndexOfTAGTYPEID);
        }
        _item_1.setTagTypeId(_tmpTagTypeId);
        final Long _tmpTagDate;
        if (_cursor.isNull(_cursorIndexOfTAGDATE)) {
          _tmpTagDate = null;
        } else {
          _tmpTagDate = _cursor.getLong(_cursorIndexOfTAGDATE);
        }
        _item_1.setTagDate(_tmpTagDate);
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
}
