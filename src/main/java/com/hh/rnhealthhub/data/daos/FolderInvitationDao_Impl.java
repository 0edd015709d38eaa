/*
 * Maps FolderInvitationBo objects to and from rows of the FOLDER_INVITATIONS table through Room.
 * The constructor builds one insert adapter, one delete-by-Id adapter and two reusable delete
 * statements. Each write method uses one of these inside its own begin/setSuccessful/end
 * transaction, so a failed statement rolls back. Each read method binds its arguments to a pooled
 * query, walks the cursor and copies every column into a new object. SQL NULL becomes a Java null,
 * and dates go through DateConverter. Cursors and pooled statements are closed or released in
 * finally blocks, so they are returned even when a read throws.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.data.db.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of FolderInvitationDao over the FOLDER_INVITATIONS table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderInvitationDao_Impl extends FolderInvitationDao {
  // Database that all adapters, statements and transactions in this class run against.
  private final RoomDatabase __db;

  // Writes one FolderInvitationBo as a new row, binding all ten columns.
  private final EntityInsertionAdapter<FolderInvitationBo> __insertionAdapterOfFolderInvitationBo;

  // Deletes the row whose Id matches the given object; no other field is used.
  private final EntityDeletionOrUpdateAdapter<FolderInvitationBo> __deletionAdapterOfFolderInvitationBo;

  // Reusable statement that empties the whole table; insertFolderInvitation does not use it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvitations;

  // Reusable statement for deleting by folder and user; it is bound anew on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFolderId;

  // Creates the adapters and shared statements once, so each DAO call reuses them instead of
  // building new SQL objects.
  public FolderInvitationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderInvitationBo = new EntityInsertionAdapter<FolderInvitationBo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and raise an exception, which
        // ends the caller's transaction without setTransactionSuccessful. Placeholder order must
        // match the bind indexes 1 to 10 below.
        return "INSERT OR ABORT INTO `FOLDER_INVITATIONS` (`NAME`,`MOBILE`,`COUNTRY_CODE`,`CREATED_AT`,`UPDATED_AT`,`REFERENCE_ID`,`USER_ID`,`FOLDER_ID`,`STATUS_ID`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderInvitationBo value) {
        // Each nullable field binds SQL NULL rather than calling bindString with null. The same
        // pattern repeats for every column.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobileNo());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        // Dates are stored as Long values from DateConverter. A null result binds NULL, so a
        // missing date stays NULL in the column rather than becoming 0.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReferenceId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserId());
        }
        if (value.getFolderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFolderId());
        }
        if (value.getStatusId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStatusId());
        }
        // Id is bound last, at index 10, to match its place at the end of the column list.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__deletionAdapterOfFolderInvitationBo = new EntityDeletionOrUpdateAdapter<FolderInvitationBo>(__db) {
      @Override
      public String createQuery() {
        // Only the Id matters here. An object with a null Id binds NULL, and "Id = NULL" matches
        // no row in SQL, so nothing is deleted.
        return "DELETE FROM `FOLDER_INVITATIONS` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderInvitationBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllInvitations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDER_INVITATIONS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDER_INVITATIONS WHERE FOLDER_ID = ? AND USER_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertFolderInvitation(final FolderInvitationBo folderInvitation) {
    // Room throws here if this thread is not the owner of an open suspending transaction, so
    // blocking calls stay out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned long is the new row's SQLite rowid as reported by the insert.
      long _result = __insertionAdapterOfFolderInvitationBo.insertAndReturnId(folderInvitation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFolderInvitation(final FolderInvitationBo folderInvitationBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's Id and runs the DELETE. If no row matches, nothing changes and
      // no error is raised.
      __deletionAdapterOfFolderInvitationBo.handle(folderInvitationBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInvitations() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be released in finally so the next
    // caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvitations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned whether the delete
      // committed or threw.
      __preparedStmtOfDeleteAllInvitations.release(_stmt);
    }
  }

  @Override
  public void deleteByFolderId(final int folderId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolderId.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction starts; index 1 is FOLDER_ID and index 2 is
    // USER_ID, matching the order of placeholders.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null userId binds NULL, and "USER_ID = NULL" is never true in SQL, so the call deletes
    // nothing rather than every row of that folder.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFolderId.release(_stmt);
    }
  }

  @Override
  public FolderInvitationBo getInvitationByReferenceId(final int referenceId) {
    final String _sql = "SELECT * FROM FOLDER_INVITATIONS WHERE REFERENCE_ID = ?";
    // Takes a pooled query object sized for one argument; release in finally returns it to the
    // pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, referenceId);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as returned instead of copying it; null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name. A missing column throws, so SELECT * must keep
      // all ten columns.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final FolderInvitationBo _result;
      // Only the first row is read. Without LIMIT or ORDER BY, if several rows share the
      // REFERENCE_ID, which one wins depends on SQLite's scan order.
      if(_cursor.moveToFirst()) {
        _result = new FolderInvitationBo();
        final String _tmpName;
        // isNull is checked before each read so NULL columns map to null, not to the 0 or empty
        // value a cursor getter may give.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobileNo;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _result.setMobileNo(_tmpMobileNo);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // DateConverter turns the stored Long back into a Date; a NULL column passes null in.
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        // Numeric columns become boxed Integer so NULL survives. For example, a NULL STATUS_ID
        // yields setStatusId(null) rather than 0.
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
        // Id is read with getLong into a Long, unlike the other numeric columns, which are read as
        // int.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // No matching row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, because the statement's
      // bindings back the query that produced the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FolderInvitationBo> retrieveInvitationsByFolder(final int folderReferenceId) {
    final String _sql = "SELECT * FROM FOLDER_INVITATIONS WHERE FOLDER_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderReferenceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is sized from the row count. A folder with no invitations returns an empty list,
      // never null.
      final List<FolderInvitationBo> _result = new ArrayList<FolderInvitationBo>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited exactly once, in SQLite's
      // order.
      while(_cursor.moveToNext()) {
        final FolderInvitationBo _item;
        _item = new FolderInvitationBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMobileNo;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _item.setMobileNo(_tmpMobileNo);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _item.setStatusId(_tmpStatusId);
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
  public FolderInvitationBo retrieveInvitationsByFolderId(final int folderReferenceId) {
    // LIMIT 1 makes SQLite stop after one match, so this returns the first invitation of the
    // folder or null if there are none.
    final String _sql = "SELECT * FROM FOLDER_INVITATIONS WHERE FOLDER_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderReferenceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final FolderInvitationBo _result;
      if(_cursor.moveToFirst()) {
        _result = new FolderInvitationBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobileNo;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _result.setMobileNo(_tmpMobileNo);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
        final Integer _tmpStatusId;
        if (_cursor.isNull(_cursorIndexOfStatusId)) {
          _tmpStatusId = null;
        } else {
          _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        }
        _result.setStatusId(_tmpStatusId);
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
  public UserFolderRelBo getUserFolderFormInvitaion(final String folderUserId) {
    // Selects only FOLDER_ID, so the result carries nothing but the folder id.
    final String _sql = "SELECT FOLDER_INVITATIONS.FOLDER_ID FROM  FOLDER_INVITATIONS WHERE FOLDER_INVITATIONS.USER_ID= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query has exactly one column, so index 0 is used directly instead of a lookup by name.
      final int _cursorIndexOfFolderId = 0;
      final UserFolderRelBo _result;
      // Only the first matching invitation is used. No match, including a null folderUserId, which
      // binds NULL and matches nothing, returns null.
      if(_cursor.moveToFirst()) {
        _result = new UserFolderRelBo();
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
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
  public int getFolderIdByMobileNo(final SupportSQLiteQuery query) {
    // The caller builds and owns this query, so it is neither bound nor released here; only the
    // cursor is closed.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 of the first row is taken as the result, whatever the caller's query selects
        // there.
        _result = _cursor.getInt(0);
      } else {
        // An empty result returns 0, so callers cannot tell "no row" apart from a stored value of
        // 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Room calls this to find the type converters it must supply to this DAO; none are listed,
  // because DateConverter is called statically above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
