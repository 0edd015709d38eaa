/*
 * Implements ModuleFontDao on a Room database by mapping ModuleFontBo objects to and from
 * MODULE_UI_FONT rows. save binds an object into a reusable INSERT OR REPLACE inside a
 * transaction. The two reads bind string arguments into a pooled RoomSQLiteQuery, copy every
 * column of each cursor row into a new ModuleFontBo, and close the cursor and release the query in
 * finally. Every column is required on read, so a missing one throws.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.ModuleFontBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleFontDao_Impl implements ModuleFontDao {
  // Database that all statements run against; each save is wrapped in a transaction on it.
  private final RoomDatabase __db;

  // Built once in the constructor and used only by save.
  private final EntityInsertionAdapter<ModuleFontBo> __insertionAdapterOfModuleFontBo;

  public ModuleFontDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModuleFontBo = new EntityInsertionAdapter<ModuleFontBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes save delete a conflicting existing row and insert this one, instead of
        // throwing.
        return "INSERT OR REPLACE INTO `MODULE_UI_FONT` (`FONT_URL`,`MODULE_NAME`,`UI_APP_VERSION`,`MODULE_VERSION`,`FONT_PATH`,`FONT_NAME`,`Id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholders follow the column list above: 1 FONT_URL, 2 MODULE_NAME, 3 UI_APP_VERSION, 4
      // MODULE_VERSION, 5 FONT_PATH from getFontLocalPath, 6 FONT_NAME, 7 Id. Null fields bind as
      // SQL NULL, and Id is the only numeric column.
      @Override
      public void bind(SupportSQLiteStatement stmt, ModuleFontBo value) {
        if (value.getFontUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFontUrl());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getUiAppVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUiAppVersion());
        }
        if (value.getModuleVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleVersion());
        }
        if (value.getFontLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFontLocalPath());
        }
        if (value.getFontName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFontName());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  // Runs the single insert in its own transaction; a thrown exception skips
  // setTransactionSuccessful and rolls it back.
  @Override
  public void save(final ModuleFontBo moduleFont) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModuleFontBo.insert(moduleFont);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The argument order differs between the Java signature and the SQL. Placeholder 1 is
  // MODULE_VERSION, 2 is MODULE_NAME and 3 is UI_APP_VERSION, and the binds below follow the SQL.
  // For getModuleFont("m", "u", "v"), index 1 gets "v", 2 gets "m" and 3 gets "u".
  @Override
  public ModuleFontBo getModuleFont(final String moduleName, final String uiAppVersion,
      final String moduleVersion) {
    // LIMIT 1 keeps at most one row even if several share the three values, and without ORDER BY
    // which one comes back is not fixed.
    final String _sql = "SELECT * FROM MODULE_UI_FONT WHERE MODULE_VERSION = ? AND MODULE_NAME = ? AND UI_APP_VERSION = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and = NULL is never true in SQL, so any null argument makes the
    // lookup return null.
    if (moduleVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleVersion);
    }
    _argIndex = 2;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    _argIndex = 3;
    if (uiAppVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uiAppVersion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is resolved once before reading; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one.
      final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FONT_URL");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfModuleVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_VERSION");
      final int _cursorIndexOfFontLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "FONT_PATH");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "FONT_NAME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final ModuleFontBo _result;
      // Only the first row is read, matching LIMIT 1; no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new ModuleFontBo();
        final String _tmpFontUrl;
        if (_cursor.isNull(_cursorIndexOfFontUrl)) {
          _tmpFontUrl = null;
        } else {
          _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
        }
        _result.setFontUrl(_tmpFontUrl);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _result.setModuleName(_tmpModuleName);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpModuleVersion;
        if (_cursor.isNull(_cursorIndexOfModuleVersion)) {
          _tmpModuleVersion = null;
        } else {
          _tmpModuleVersion = _cursor.getString(_cursorIndexOfModuleVersion);
        }
        _result.setModuleVersion(_tmpModuleVersion);
        final String _tmpFontLocalPath;
        if (_cursor.isNull(_cursorIndexOfFontLocalPath)) {
          _tmpFontLocalPath = null;
        } else {
          _tmpFontLocalPath = _cursor.getString(_cursorIndexOfFontLocalPath);
        }
        // The FONT_PATH column feeds the local-path property.
        _result.setFontLocalPath(_tmpFontLocalPath);
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
        }
        _result.setFontName(_tmpFontName);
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
      // The cursor is closed and the query released even if mapping throws, so the pooled query
      // returns to RoomSQLiteQuery's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every font row for one UI app version, across all modules and module versions. No
  // match yields an empty list, and a null argument matches nothing.
  @Override
  public List<ModuleFontBo> getModuleFontByUiAPpVersion(final String uiAppVersion) {
    final String _sql = "SELECT * FROM MODULE_UI_FONT WHERE UI_APP_VERSION = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uiAppVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uiAppVersion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FONT_URL");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfModuleVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_VERSION");
      final int _cursorIndexOfFontLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "FONT_PATH");
      final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "FONT_NAME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Presized from the row count; rows come back in SQLite's order, since the query has no
      // ORDER BY.
      final List<ModuleFontBo> _result = new ArrayList<ModuleFontBo>(_cursor.getCount());
      // Each pass builds a fresh ModuleFontBo and copies all seven columns, reading a NULL column
      // as null rather than as an empty string.
      while(_cursor.moveToNext()) {
        final ModuleFontBo _item;
        _item = new ModuleFontBo();
        final String _tmpFontUrl;
        if (_cursor.isNull(_cursorIndexOfFontUrl)) {
          _tmpFontUrl = null;
        } else {
          _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
        }
        _item.setFontUrl(_tmpFontUrl);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _item.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpModuleVersion;
        if (_cursor.isNull(_cursorIndexOfModuleVersion)) {
          _tmpModuleVersion = null;
        } else {
          _tmpModuleVersion = _cursor.getString(_cursorIndexOfModuleVersion);
        }
        _item.setModuleVersion(_tmpModuleVersion);
        final String _tmpFontLocalPath;
        if (_cursor.isNull(_cursorIndexOfFontLocalPath)) {
          _tmpFontLocalPath = null;
        } else {
          _tmpFontLocalPath = _cursor.getString(_cursorIndexOfFontLocalPath);
        }
        _item.setFontLocalPath(_tmpFontLocalPath);
        final String _tmpFontName;
        if (_cursor.isNull(_cursorIndexOfFontName)) {
          _tmpFontName = null;
        } else {
          _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
        }
        _item.setFontName(_tmpFontName);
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

  // Empty, since every column maps directly to a String or a Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
