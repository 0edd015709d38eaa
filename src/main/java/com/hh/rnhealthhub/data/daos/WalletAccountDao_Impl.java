/*
 * Runs the one WalletAccountDao query and maps every row it returns into a WalletAccountBo. The
 * SQL takes no arguments. Each column is read by name, and a NULL column becomes a null wrapper
 * field. The result is a list, empty but never null when nothing matches. The cursor and the
 * pooled query are released in finally.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.hh.rnhealthhub.data.bo.WalletAccountBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of WalletAccountDao over the WALLET_ACCOUNTS table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletAccountDao_Impl extends WalletAccountDao {
  // The only state. Each call opens its own cursor on this database.
  private final RoomDatabase __db;

  public WalletAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<WalletAccountBo> getWalletAccountsHavingRecords() {
    final String _sql = "SELECT DISTINCT * FROM WALLET_ACCOUNTS WHERE REFERENCE_ID IN (SELECT ASSOCIATED_ACCOUNT_ID FROM RECORDS WHERE ASSOCIATED_ACCOUNT_ID != 0)";
    // The SQL is fixed and has no placeholders, so the pooled query is taken with zero arguments
    // and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight column indexes are resolved once, before the loop. A column missing from the
      // result throws IllegalArgumentException.
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCOUNT_TYPE");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "USERNAME");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "PASSWORD");
      final int _cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNCED_AT");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is sized to the row count up front, so adding each row does not have to grow it.
      final List<WalletAccountBo> _result = new ArrayList<WalletAccountBo>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited exactly once. An empty
      // cursor skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final WalletAccountBo _item;
        _item = new WalletAccountBo();
        final Integer _tmpReferenceId;
        // Each nullable column is checked with isNull first. getInt or getLong on NULL would
        // return 0, which callers could not tell apart from a real zero.
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
        }
        _item.setAccountType(_tmpAccountType);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        // The three time columns are kept as raw Long values here, with no Date conversion.
        final Long _tmpLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
          _tmpLastSyncedAt = null;
        } else {
          _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
        }
        _item.setLastSyncedAt(_tmpLastSyncedAt);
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
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Rows are added in cursor order. DISTINCT drops rows that repeat across every column, so
        // an account referenced by many records appears once.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this class names no required converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
