/*
 * Implements DigitizationAlbumDao's abstract methods against a RoomDatabase. The constructor
 * builds one insertion adapter and two shared delete statements that are reused across calls,
 * while each query acquires a pooled RoomSQLiteQuery and releases it afterwards. Writes run inside
 * a transaction that is marked successful only after the statement completes, so an exception
 * rolls it back. Reads turn the cursor's first row into a DigitizationAlbumBo by column name, or
 * return null when there is none.
 */
package com.hh.rnhealthhub.features.self_digitization.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DigitizationAlbumDao_Impl extends DigitizationAlbumDao {
  // The database every statement and query here runs on.
  private final RoomDatabase __db;

  // Prepares the INSERT OR REPLACE once and binds each DigitizationAlbumBo into it per insert.
  private final EntityInsertionAdapter<DigitizationAlbumBo> __insertionAdapterOfDigitizationAlbumBo;

  // Shared statements are acquired and released per call. A second caller gets a fresh statement
  // while the shared one is in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlbumByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAlbumByName;

  // Only builds statement holders; no SQL runs until a method is called.
  public DigitizationAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigitizationAlbumBo = new EntityInsertionAdapter<DigitizationAlbumBo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind below. Reordering one
        // without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `DIGITIZATION_ALBUM` (`ALBUM_KEY`,`ALBUM_NAME`,`ALBUM_CREATED_DATE`,`ALBUM_CATEGORY_ID`,`Id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DigitizationAlbumBo value) {
        // bindString and bindLong need non-null values, so each nullable field is bound as NULL
        // explicitly.
        if (value.getAlbumKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlbumKey());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumName());
        }
        if (value.getAlbumCreatedOn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumCreatedOn());
        }
        if (value.getAlbumCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer category id is unboxed and widened to long for binding.
          stmt.bindLong(4, value.getAlbumCategoryId());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAlbumByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single '?' receives the key in deleteAlbumByKey. Because LIKE is used, wildcard
        // characters in the key widen the match.
        final String _query = "DELETE FROM DIGITIZATION_ALBUM WHERE ALBUM_KEY LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlbumByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DIGITIZATION_ALBUM WHERE ALBUM_NAME LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insertData(DigitizationAlbumBo albumBo) {
    // Throws if called from inside a suspending transaction, which this blocking call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported for the insert. If the insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfDigitizationAlbumBo.insertAndReturnId(albumBo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlbumByKey(String key) {
    __db.assertNotSuspendingTransaction();
    // The statement may be reused later, so the argument is bound fresh on every call before
    // execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbumByKey.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and "LIKE NULL" matches no row, so nothing is deleted.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it is never handed out while
      // still executing.
      __preparedStmtOfDeleteAlbumByKey.release(_stmt);
    }
  }

  @Override
  public void deleteAlbumByName(String name) {
    __db.assertNotSuspendingTransaction();
    // Same sequence as deleteAlbumByKey, applied to ALBUM_NAME.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbumByName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlbumByName.release(_stmt);
    }
  }

  @Override
  public DigitizationAlbumBo getAlbumByName(String name) {
    final String _sql = "SELECT * FROM DIGITIZATION_ALBUM WHERE ALBUM_NAME LIKE ? LIMIT 1";
    // Takes a pooled query with room for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches nothing, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws instead of reading a wrong index.
      final int _cursorIndexOfAlbumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_KEY");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_NAME");
      final int _cursorIndexOfAlbumCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_CREATED_DATE");
      final int _cursorIndexOfAlbumCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_CATEGORY_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DigitizationAlbumBo _result;
      // An empty result makes moveToFirst return false and the method return null. LIMIT 1 means
      // at most one row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new DigitizationAlbumBo();
        final String _tmpAlbumKey;
        // isNull is checked first so that SQL NULL becomes Java null rather than a default value
        // from getString or getInt.
        if (_cursor.isNull(_cursorIndexOfAlbumKey)) {
          _tmpAlbumKey = null;
        } else {
          _tmpAlbumKey = _cursor.getString(_cursorIndexOfAlbumKey);
        }
        _result.setAlbumKey(_tmpAlbumKey);
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        _result.setAlbumName(_tmpAlbumName);
        final String _tmpAlbumCreatedOn;
        if (_cursor.isNull(_cursorIndexOfAlbumCreatedOn)) {
          _tmpAlbumCreatedOn = null;
        } else {
          _tmpAlbumCreatedOn = _cursor.getString(_cursorIndexOfAlbumCreatedOn);
        }
        _result.setAlbumCreatedOn(_tmpAlbumCreatedOn);
        final Integer _tmpAlbumCategoryId;
        if (_cursor.isNull(_cursorIndexOfAlbumCategoryId)) {
          _tmpAlbumCategoryId = null;
        } else {
          _tmpAlbumCategoryId = _cursor.getInt(_cursorIndexOfAlbumCategoryId);
        }
        _result.setAlbumCategoryId(_tmpAlbumCategoryId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The Id is read as long and passed through setId from BaseBo.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DigitizationAlbumBo getAlbum() {
    final String _sql = "SELECT * FROM DIGITIZATION_ALBUM LIMIT 1";
    // No arguments to bind, so the pooled query is taken with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlbumKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_KEY");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_NAME");
      final int _cursorIndexOfAlbumCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_CREATED_DATE");
      final int _cursorIndexOfAlbumCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALBUM_CATEGORY_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DigitizationAlbumBo _result;
      // The mapping matches getAlbumByName; only the SQL differs.
      if(_cursor.moveToFirst()) {
        _result = new DigitizationAlbumBo();
        final String _tmpAlbumKey;
        if (_cursor.isNull(_cursorIndexOfAlbumKey)) {
          _tmpAlbumKey = null;
        } else {
          _tmpAlbumKey = _cursor.getString(_cursorIndexOfAlbumKey);
        }
        _result.setAlbumKey(_tmpAlbumKey);
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        _result.setAlbumName(_tmpAlbumName);
        final String _tmpAlbumCreatedOn;
        if (_cursor.isNull(_cursorIndexOfAlbumCreatedOn)) {
          _tmpAlbumCreatedOn = null;
        } else {
          _tmpAlbumCreatedOn = _cursor.getString(_cursorIndexOfAlbumCreatedOn);
        }
        _result.setAlbumCreatedOn(_tmpAlbumCreatedOn);
        final Integer _tmpAlbumCategoryId;
        if (_cursor.isNull(_cursorIndexOfAlbumCategoryId)) {
          _tmpAlbumCategoryId = null;
        } else {
          _tmpAlbumCategoryId = _cursor.getInt(_cursorIndexOfAlbumCategoryId);
        }
        _result.setAlbumCategoryId(_tmpAlbumCategoryId);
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

  // Returns an empty list because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
