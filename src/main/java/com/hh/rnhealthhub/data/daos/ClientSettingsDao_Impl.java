/*
 * Implements ClientSettingsDao over a RoomDatabase with two reusable statements built once in the
 * constructor: an insert-or-replace adapter for full rows and a shared DELETE by Id. Each write
 * runs inside its own begin, setTransactionSuccessful and end sequence. getLocalSettings maps at
 * most one row into a new ClientSettingsBo, or returns null. saveSettings in the parent class
 * calls these in the order read, delete, insert, and each write commits separately.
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

import com.hh.rnhealthhub.data.bo.ClientSettingsBo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientSettingsDao_Impl extends ClientSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClientSettingsBo> __insertionAdapterOfClientSettingsBo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSettingsRecord;

  public ClientSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientSettingsBo = new EntityInsertionAdapter<ClientSettingsBo>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders are bound in this column order: type, settings, hashcode, created,
        // updated, Id. Nulls bind as NULL, so every position is filled.
        return "INSERT OR REPLACE INTO `CLIENT_SETTINGS` (`SETTING_TYPE`,`SETTINGS`,`HASHCODE`,`CREATED_AT`,`UPDATED_AT`,`Id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientSettingsBo value) {
        if (value.getSettingType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingType());
        }
        if (value.getSettings() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSettings());
        }
        if (value.getHashcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHashcode());
        }
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(4);
        } else {
          // Timestamps are Long in the entity and stored as INTEGER; a null timestamp is stored as
          // NULL, not 0.
          stmt.bindLong(4, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedAtTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    // A SharedSQLiteStatement compiles the DELETE once and hands out the same statement when it is
    // free, so repeated deletes avoid recompiling; each acquire must be matched by a release.
    this.__preparedStmtOfDeleteSettingsRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CLIENT_SETTINGS WHERE Id=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertSettingsRecord(final ClientSettingsBo clientSettingsBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the written row. With OR REPLACE, that is
      // the new row even when an older conflicting one was removed.
      long _result = __insertionAdapterOfClientSettingsBo.insertAndReturnId(clientSettingsBo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSettingsRecord(final Long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens and released only after it
    // ends, so no other caller reuses it mid-delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSettingsRecord.acquire();
    int _argIndex = 1;
    // A null id binds NULL; `Id=NULL` matches nothing, so the delete has no effect.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The rows-affected count is ignored, so deleting a missing Id succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSettingsRecord.release(_stmt);
    }
  }

  @Override
  public ClientSettingsBo getLocalSettings(final String settingType) {
    final String _sql = "SELECT * FROM CLIENT_SETTINGS WHERE SETTING_TYPE=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null type, the WHERE clause compares to NULL and is never true, so the method returns
    // null.
    if (settingType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, settingType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the cursor moves, so the column order of SELECT
      // * does not matter.
      final int _cursorIndexOfSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTING_TYPE");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTINGS");
      final int _cursorIndexOfHashcode = CursorUtil.getColumnIndexOrThrow(_cursor, "HASHCODE");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final ClientSettingsBo _result;
      // LIMIT 1 plus moveToFirst gives one row or none; none yields null.
      if(_cursor.moveToFirst()) {
        _result = new ClientSettingsBo();
        final String _tmpSettingType;
        if (_cursor.isNull(_cursorIndexOfSettingType)) {
          _tmpSettingType = null;
        } else {
          _tmpSettingType = _cursor.getString(_cursorIndexOfSettingType);
        }
        _result.setSettingType(_tmpSettingType);
        final String _tmpSettings;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmpSettings = null;
        } else {
          _tmpSettings = _cursor.getString(_cursorIndexOfSettings);
        }
        _result.setSettings(_tmpSettings);
        final String _tmpHashcode;
        if (_cursor.isNull(_cursorIndexOfHashcode)) {
          _tmpHashcode = null;
        } else {
          _tmpHashcode = _cursor.getString(_cursorIndexOfHashcode);
        }
        _result.setHashcode(_tmpHashcode);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          // Non-null timestamps come back boxed as Long; NULL columns stay null rather than
          // turning into 0.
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
      // The cursor is closed and the query released in finally, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
