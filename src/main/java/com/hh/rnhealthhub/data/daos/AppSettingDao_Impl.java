/*
 * Implements AppSettingDao over a RoomDatabase. The constructor builds two reusable adapters, one
 * for insert-or-replace and one for delete-by-Id. Each write runs its adapter inside a begin,
 * setTransactionSuccessful and end sequence, so an exception rolls the write back. Each read
 * acquires a RoomSQLiteQuery, binds the key at position 1 (null becomes SQL NULL), runs it without
 * copying the cursor and reads only the first row. It then closes the cursor and releases the
 * query in finally.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.AppSettingBo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingDao_Impl extends AppSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSettingBo> __insertionAdapterOfAppSettingBo;

  private final EntityDeletionOrUpdateAdapter<AppSettingBo> __deletionAdapterOfAppSettingBo;

  public AppSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Positions 1–3 follow the column list: key, value, Id. A null field is bound as NULL rather
    // than skipped, so the statement always receives three arguments.
    this.__insertionAdapterOfAppSettingBo = new EntityInsertionAdapter<AppSettingBo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `APP_SETTING` (`SETTING_KEY`,`SETTING_VALUE`,`Id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettingBo value) {
        if (value.getSettingKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingKey());
        }
        if (value.getSettingValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSettingValue());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    // Deletes by Id only; the key and value are ignored. An entity with a null Id binds NULL, and
    // since `Id = NULL` is never true in SQL, no row is removed.
    this.__deletionAdapterOfAppSettingBo = new EntityDeletionOrUpdateAdapter<AppSettingBo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `APP_SETTING` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettingBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // No type converters are needed because every column maps to String or Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void updateSetting(final AppSettingBo appSettingBoList) {
    // Room's guard that throws if this blocking method is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a row that conflicts on a unique or primary key is removed before this
      // one is written, so one method serves for both insert and update.
      __insertionAdapterOfAppSettingBo.insert(appSettingBoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSetting(final AppSettingBo appSettingBoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here; deleting an absent row
      // is not an error.
      __deletionAdapterOfAppSettingBo.handle(appSettingBoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getAppVersionCodeFromDB(final String appVersion) {
    final String _sql = "SELECT SETTING_VALUE FROM APP_SETTING WHERE SETTING_KEY LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appVersion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No matching row and a NULL SETTING_VALUE both produce null, so callers cannot tell a
      // missing key from a stored NULL.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled query even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDatabaseVersion(final String dbVersion) {
    // Same query text and result handling as getAppVersionCodeFromDB; only the bound key differs.
    final String _sql = "SELECT SETTING_VALUE FROM APP_SETTING WHERE SETTING_KEY LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dbVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbVersion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public AppSettingBo getSetting(final String key) {
    final String _sql = "SELECT * FROM APP_SETTING WHERE SETTING_KEY LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the result does not depend on column order in SELECT *; a
      // missing column throws.
      final int _cursorIndexOfSettingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTING_KEY");
      final int _cursorIndexOfSettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "SETTING_VALUE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final AppSettingBo _result;
      // Only the first row is mapped. For example, a key of '%version' matches both 'appversion'
      // and 'dbversion', yet just one of those rows is returned.
      if(_cursor.moveToFirst()) {
        _result = new AppSettingBo();
        final String _tmpSettingKey;
        if (_cursor.isNull(_cursorIndexOfSettingKey)) {
          _tmpSettingKey = null;
        } else {
          _tmpSettingKey = _cursor.getString(_cursorIndexOfSettingKey);
        }
        _result.setSettingKey(_tmpSettingKey);
        final String _tmpSettingValue;
        if (_cursor.isNull(_cursorIndexOfSettingValue)) {
          _tmpSettingValue = null;
        } else {
          _tmpSettingValue = _cursor.getString(_cursorIndexOfSettingValue);
        }
        _result.setSettingValue(_tmpSettingValue);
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
}
