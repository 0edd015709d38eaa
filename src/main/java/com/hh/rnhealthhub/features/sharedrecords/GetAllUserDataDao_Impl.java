/*
 * Implements the JSON-content DAO over a RoomDatabase with two prebuilt statement adapters, one
 * for insert-or-replace and one for delete by Id. The write methods wrap each adapter call in a
 * transaction that commits only if the call returns normally. The read method maps the first
 * cursor row back into a GetAllUserDataBo.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class GetAllUserDataDao_Impl implements GetAllUserDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GetAllUserDataBo> __insertionAdapterOfGetAllUserDataBo;

  private final EntityDeletionOrUpdateAdapter<GetAllUserDataBo> __deletionAdapterOfGetAllUserDataBo;

  public GetAllUserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetAllUserDataBo = new EntityInsertionAdapter<GetAllUserDataBo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GET_ALL_USER_DATA_JSON_CONTENT` (`JSON_CONTENT`,`Id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetAllUserDataBo value) {
        if (value.getJsonContent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJsonContent());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
      }
    };
    this.__deletionAdapterOfGetAllUserDataBo = new EntityDeletionOrUpdateAdapter<GetAllUserDataBo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GET_ALL_USER_DATA_JSON_CONTENT` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GetAllUserDataBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void setJsonDataInGetAllUserDataBo(GetAllUserDataBo getAllUserDataBo) {
    // Rejects the call if a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGetAllUserDataBo.insert(getAllUserDataBo);
      // If insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GetAllUserDataBo getAllUserDataBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGetAllUserDataBo.handle(getAllUserDataBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GetAllUserDataBo getJsonDataFromAllUserDataBo() {
    final String _sql = "SELECT * FROM GET_ALL_USER_DATA_JSON_CONTENT LIMIT 1";
    // Zero bind arguments, since the query has no placeholders; the statement comes from Room's
    // pool and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks either column, so a schema that renames one fails here instead
      // of yielding nulls.
      final int _cursorIndexOfJsonContent = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_CONTENT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final GetAllUserDataBo _result;
      // Only the first row is read; with no rows the method returns null instead of an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new GetAllUserDataBo();
        final String _tmpJsonContent;
        if (_cursor.isNull(_cursorIndexOfJsonContent)) {
          _tmpJsonContent = null;
        } else {
          _tmpJsonContent = _cursor.getString(_cursorIndexOfJsonContent);
        }
        _result.setJsonContent(_tmpJsonContent);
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

  /**
   * No type converters are needed because both columns map to String and Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
