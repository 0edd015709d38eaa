/*
 * Room's concrete LanguageDataDao, built around the single RoomDatabase handle passed to the
 * constructor. Writes go through prebuilt statements: an insert-or-replace adapter for save and
 * insertData, an update adapter keyed on Id, and a shared delete statement bound to a language
 * code. Each write runs in its own transaction, which commits only if the statement finishes
 * without throwing. Reads bind their arguments into a pooled RoomSQLiteQuery and copy cursor
 * columns into new LanguageDataBo objects field by field. The inherited deleteOldAndUpdateNew
 * therefore commits its delete and its save as two separate transactions.
 */
package com.hh.rnhealthhub.localization.dynamic.repository.disk.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDataDao_Impl extends LanguageDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageDataBo> __insertionAdapterOfLanguageDataBo;

  private final EntityDeletionOrUpdateAdapter<LanguageDataBo> __updateAdapterOfLanguageDataBo;

  // Reused across delete calls: acquire hands out the cached statement and release returns it, so
  // every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LanguageDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageDataBo = new EntityInsertionAdapter<LanguageDataBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row colliding with an existing unique key, such as the same Id,
        // replaces the old row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `LANGUAGE_DATA_BO` (`CHECKSUM`,`UI_APP_VERSION`,`LANGUAGE_CODE`,`LANGUAGE_DATA_JSON`,`Id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageDataBo value) {
        // Placeholders are filled by position, so indexes 1 to 5 must follow the column order in
        // the query above; null fields are bound as SQL NULL rather than skipped.
        if (value.getChecksum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChecksum());
        }
        if (value.getUiAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUiAppVersion());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getJsonData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJsonData());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__updateAdapterOfLanguageDataBo = new EntityDeletionOrUpdateAdapter<LanguageDataBo>(__db) {
      @Override
      public String createQuery() {
        // The Id is bound twice, once as the new value and once in the WHERE clause, so each row
        // is matched only by its own key.
        return "UPDATE OR REPLACE `LANGUAGE_DATA_BO` SET `CHECKSUM` = ?,`UI_APP_VERSION` = ?,`LANGUAGE_CODE` = ?,`LANGUAGE_DATA_JSON` = ?,`Id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageDataBo value) {
        if (value.getChecksum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChecksum());
        }
        if (value.getUiAppVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUiAppVersion());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getJsonData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJsonData());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
        // With a null Id the WHERE clause becomes Id = NULL, which SQL never treats as true, so no
        // row is updated.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LANGUAGE_DATA_BO WHERE LANGUAGE_CODE = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(LanguageDataBo languageDataBo) {
    // This Room check fails fast if the blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageDataBo.insert(languageDataBo);
      // Marking the transaction successful before endTransaction is what commits it; if insert
      // throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LanguageDataBo languageDataBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle updates this one entity; a record whose Id matches no row changes nothing and
      // raises no error.
      __updateAdapterOfLanguageDataBo.handle(languageDataBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String language) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens, and the statement is released in the
    // finally block whatever the outcome, so the next delete can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null code binds NULL, and LANGUAGE_CODE = NULL matches nothing, so delete(null) removes no
    // rows.
    if (language == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, language);
    }
    __db.beginTransaction();
    try {
      // Removes every row with this code across all UI versions, not only one version's record.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LanguageDataBo getLanguageDataBoForUiAppAndLanguage(String uiAppVersion, String language) {
    final String _sql = "SELECT * FROM LANGUAGE_DATA_BO WHERE UI_APP_VERSION = ? AND LANGUAGE_CODE = ?";
    // The 2 is the placeholder count; indexes 1 and 2 below must follow the order in the SQL text,
    // with the version first and the language second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uiAppVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uiAppVersion);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place rather than copied into memory, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is resolved once by name, and a missing column throws here instead of letting
      // the code read the wrong fields.
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LANGUAGE_CODE");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "LANGUAGE_DATA_JSON");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final LanguageDataBo _result;
      // Only the first matching row is read; if several rows share the version and code, the rest
      // are ignored, and with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new LanguageDataBo();
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        _result.setLanguageCode(_tmpLanguageCode);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        _result.setJsonData(_tmpJsonData);
        final Long _tmpId;
        // Id stays a boxed Long, so a NULL column remains null instead of becoming 0.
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
      // The cursor and the pooled query are freed even when mapping throws, and the query goes
      // back to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LanguageDataBo> getLanguageDataBoForLanguage(String language) {
    final String _sql = "SELECT * FROM LANGUAGE_DATA_BO WHERE LANGUAGE_CODE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LANGUAGE_CODE");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "LANGUAGE_DATA_JSON");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is sized from the row count and returned even when empty, so this method never
      // returns null for no matches.
      final List<LanguageDataBo> _result = new ArrayList<LanguageDataBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageDataBo _item;
        _item = new LanguageDataBo();
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _item.setChecksum(_tmpChecksum);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _item.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpLanguageCode;
        if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
          _tmpLanguageCode = null;
        } else {
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        }
        _item.setLanguageCode(_tmpLanguageCode);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        _item.setJsonData(_tmpJsonData);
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
  public void insertData(LanguageDataBo boList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageDataBo.insert(boList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every column maps directly to String or Long, so this DAO registers no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
