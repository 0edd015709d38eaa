/*
 * Carries out UserFolderRelDao against the RoomDatabase passed to the constructor. The constructor
 * builds the insertion adapter and the two reusable delete statements once. Each write then runs
 * in its own transaction and hands its shared statement back afterwards. The lookup borrows a
 * pooled query, reads at most one cursor row into a UserFolderRelBo, and frees both the cursor and
 * the query in finally. The two date columns go through DateConverter in both directions as Long
 * values.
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

import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.data.db.DateConverter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of UserFolderRelDao over the USER_FOLDERS_REL table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserFolderRelDao_Impl extends UserFolderRelDao {
  private final RoomDatabase __db;

  // Binds one UserFolderRelBo to the six placeholders of the INSERT OR REPLACE built below. Its
  // bind order must match the column list in createQuery.
  private final EntityInsertionAdapter<UserFolderRelBo> __insertionAdapterOfUserFolderRelBo;

  // Compiled once and shared. Each call takes it with acquire and must give it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserFromFolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFolders;

  public UserFolderRelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFolderRelBo = new EntityInsertionAdapter<UserFolderRelBo>(__db) {
      @Override
      public String createQuery() {
        // bind() depends on this column order: placeholder 1 is REFERENCE_ID, 2 is USER_ID, 3 is
        // FOLDER_ID, 4 is CREATED_AT, 5 is UPDATED_AT and 6 is Id.
        return "INSERT OR REPLACE INTO `USER_FOLDERS_REL` (`REFERENCE_ID`,`USER_ID`,`FOLDER_ID`,`CREATED_AT`,`UPDATED_AT`,`Id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFolderRelBo value) {
        // A null wrapper field is bound as SQL NULL, because passing it to bindLong would unbox it
        // and throw NullPointerException.
        if (value.getReferenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReferenceId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getFolderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFolderId());
        }
        // DateConverter first turns the Date into a Long. If that Long is null, the column gets
        // NULL.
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
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteUserFromFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USER_FOLDERS_REL WHERE FOLDER_ID = ? AND USER_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USER_FOLDERS_REL";
        return _query;
      }
    };
  }

  @Override
  public void addUserToFolder(final UserFolderRelBo userFolderRelBo) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFolderRelBo.insert(userFolderRelBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserFromFolder(final int folderId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is rebound on every call, so arguments from an earlier call
    // never carry over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserFromFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null userId binds NULL. In SQL, USER_ID = NULL is never true, so no row is deleted.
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
      // The statement is handed back in finally, after endTransaction, so it returns to the shared
      // slot whether or not the delete threw.
      __preparedStmtOfDeleteUserFromFolder.release(_stmt);
    }
  }

  @Override
  public void deleteFolders() {
    __db.assertNotSuspendingTransaction();
    // Empties the whole table inside one transaction. The row count that executeUpdateDelete
    // returns is thrown away.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolders.release(_stmt);
    }
  }

  @Override
  public UserFolderRelBo getUserFolderByUserId(final String userId) {
    final String _sql = "SELECT * FROM USER_FOLDERS_REL WHERE USER_ID = ? LIMIT 1";
    // Borrows a pooled query with room for one argument. It is returned to the pool by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is used as returned and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FOLDER_ID");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final UserFolderRelBo _result;
      // Only the first row is read. With no rows the method returns null, so callers must handle
      // the case where the user has no folder row.
      if(_cursor.moveToFirst()) {
        _result = new UserFolderRelBo();
        final Integer _tmpReferenceId;
        // isNull keeps a NULL column as a null wrapper. Calling getInt on a NULL column would give
        // 0 instead.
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
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // DateConverter turns the stored Long back into a Date. A NULL column passes null to it.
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
      // The cursor is closed before the query goes back to the pool, and both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
