/*
 * Stores, removes and reads rows of the PROBABLE_ACCOUNTS table as ProbableAccountBo objects
 * through a Room database. The constructor builds one insertion adapter and one deletion adapter,
 * both bound to the shared database. insertAccount, deleteAccount and deleteAccounts run those
 * adapters inside a transaction that commits only if the adapter call returns normally. Each of
 * the three read methods acquires a pooled query, runs it, copies every cursor row column by
 * column into a new ProbableAccountBo, and releases both cursor and query in a finally block.
 * listAllProbableAccounts also filters and orders accounts by the verification statuses of their
 * rows in PROBABLE_PATIENT_ACCOUNT.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.ProbableAccountBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProbableAccountDao_Impl extends ProbableAccountDao {
  // Database shared by both adapters and by every query; each method checks it is not inside a
  // suspending transaction before using it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertAccount call.
  private final EntityInsertionAdapter<ProbableAccountBo> __insertionAdapterOfProbableAccountBo;

  // Deletes by the Id column alone, so only getId of the passed object decides which row goes.
  private final EntityDeletionOrUpdateAdapter<ProbableAccountBo> __deletionAdapterOfProbableAccountBo;

  public ProbableAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProbableAccountBo = new EntityInsertionAdapter<ProbableAccountBo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing row on a unique or
        // primary key replaces that row instead of failing, so inserting the same key twice leaves
        // one row.
        return "INSERT OR REPLACE INTO `PROBABLE_ACCOUNTS` (`PROBABLE_ACCOUNT_ID`,`NAME`,`LOGO_URL`,`CREATED_AT`,`UPDATED_AT`,`UNLOCK_ACCOUNT_MSG`,`UNLOCK_ACCOUNT_TIP`,`PARTNER_URL`,`Id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbableAccountBo value) {
        // Each nullable getter is bound as SQL NULL when it returns null, otherwise as a long or a
        // string; placeholder numbers 1 to 9 must stay in step with the column list above, for
        // example the Id goes to the ninth placeholder.
        if (value.getProbableAccountID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProbableAccountID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLogoURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoURL());
        }
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUpdatedAtTime());
        }
        if (value.getUnlockAccountMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnlockAccountMsg());
        }
        if (value.getUnlockAccountTip() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnlockAccountTip());
        }
        if (value.getPartnerUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPartnerUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__deletionAdapterOfProbableAccountBo = new EntityDeletionOrUpdateAdapter<ProbableAccountBo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by equality on Id, so an object whose getId returns null binds
        // NULL and, since NULL = NULL is not true in SQL, deletes nothing.
        return "DELETE FROM `PROBABLE_ACCOUNTS` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbableAccountBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // No type converters are needed because every column maps directly to an Integer, Long or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  void deleteAccount(final ProbableAccountBo probableAccount) {
    // Room check that this blocking call is not made from inside a suspending transaction before a
    // new transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProbableAccountBo.handle(probableAccount);
      // If handle throws, this line is skipped and endTransaction in the finally block rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAccounts(final List<ProbableAccountBo> probableAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the single-row delete once per list element inside this one
      // transaction, so either every deletion is kept or, on an exception, none is.
      __deletionAdapterOfProbableAccountBo.handleMultiple(probableAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertAccount(final ProbableAccountBo probableAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The commit happens only after the insert returns; a conflicting row is replaced rather
      // than causing a failure.
      __insertionAdapterOfProbableAccountBo.insert(probableAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  List<ProbableAccountBo> findAccountsNotIn(String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The statement text is built at call time because the number of placeholders depends on ids:
    // for ids {"4", "7"} it becomes "... NOT IN(?,?)" and the loop below binds "4" to index 1 and
    // "7" to index 2.
    _stringBuilder.append("SELECT * FROM PROBABLE_ACCOUNTS WHERE PROBABLE_ACCOUNT_ID NOT IN(");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object comes from Room's shared pool and is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null entry is bound as NULL; under SQL rules NOT IN against a list containing NULL is
      // never true, so such a call returns no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so this method
    // owns the cursor and must close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow fails
      // at once if the result lacks any of these nine columns.
      final int _cursorIndexOfProbableAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGO_URL");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUnlockAccountMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "UNLOCK_ACCOUNT_MSG");
      final int _cursorIndexOfUnlockAccountTip = CursorUtil.getColumnIndexOrThrow(_cursor, "UNLOCK_ACCOUNT_TIP");
      final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_URL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Sized from the row count so the list does not need to grow while rows are appended.
      final List<ProbableAccountBo> _result = new ArrayList<ProbableAccountBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbableAccountBo _item_1;
        _item_1 = new ProbableAccountBo();
        final Integer _tmpProbableAccountID;
        // PROBABLE_ACCOUNT_ID is read as an int into an Integer, while the timestamp columns and
        // Id are read as longs; a column holding SQL NULL becomes a null field instead of 0.
        if (_cursor.isNull(_cursorIndexOfProbableAccountID)) {
          _tmpProbableAccountID = null;
        } else {
          _tmpProbableAccountID = _cursor.getInt(_cursorIndexOfProbableAccountID);
        }
        _item_1.setProbableAccountID(_tmpProbableAccountID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpLogoURL;
        if (_cursor.isNull(_cursorIndexOfLogoURL)) {
          _tmpLogoURL = null;
        } else {
          _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
        }
        _item_1.setLogoURL(_tmpLogoURL);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
          _tmpCreatedAtTime = _cursor.getLong(_cursorIndexOfCreatedAtTime);
        }
        _item_1.setCreatedAtTime(_tmpCreatedAtTime);
        final Long _tmpUpdatedAtTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTime)) {
          _tmpUpdatedAtTime = null;
        } else {
          _tmpUpdatedAtTime = _cursor.getLong(_cursorIndexOfUpdatedAtTime);
        }
        _item_1.setUpdatedAtTime(_tmpUpdatedAtTime);
        final String _tmpUnlockAccountMsg;
        if (_cursor.isNull(_cursorIndexOfUnlockAccountMsg)) {
          _tmpUnlockAccountMsg = null;
        } else {
          _tmpUnlockAccountMsg = _cursor.getString(_cursorIndexOfUnlockAccountMsg);
        }
        _item_1.setUnlockAccountMsg(_tmpUnlockAccountMsg);
        final String _tmpUnlockAccountTip;
        if (_cursor.isNull(_cursorIndexOfUnlockAccountTip)) {
          _tmpUnlockAccountTip = null;
        } else {
          _tmpUnlockAccountTip = _cursor.getString(_cursorIndexOfUnlockAccountTip);
        }
        _item_1.setUnlockAccountTip(_tmpUnlockAccountTip);
        final String _tmpPartnerUrl;
        if (_cursor.isNull(_cursorIndexOfPartnerUrl)) {
          _tmpPartnerUrl = null;
        } else {
          _tmpPartnerUrl = _cursor.getString(_cursorIndexOfPartnerUrl);
        }
        _item_1.setPartnerUrl(_tmpPartnerUrl);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      // When no row qualifies the loop never runs, and an empty list, not null, is returned.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProbableAccountBo getProbableAccountById(final int probableAccountID) {
    // LIMIT 1 means only the first matching row is read even if several rows share the same
    // PROBABLE_ACCOUNT_ID.
    final String _sql = "SELECT * FROM PROBABLE_ACCOUNTS WHERE PROBABLE_ACCOUNT_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, probableAccountID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGO_URL");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUnlockAccountMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "UNLOCK_ACCOUNT_MSG");
      final int _cursorIndexOfUnlockAccountTip = CursorUtil.getColumnIndexOrThrow(_cursor, "UNLOCK_ACCOUNT_TIP");
      final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_URL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final ProbableAccountBo _result;
      // When no row matches, moveToFirst returns false and the method returns null rather than an
      // empty object, so callers must check for null.
      if (_cursor.moveToFirst()) {
        _result = new ProbableAccountBo();
        final Integer _tmpProbableAccountID;
        if (_cursor.isNull(_cursorIndexOfProbableAccountID)) {
          _tmpProbableAccountID = null;
        } else {
          _tmpProbableAccountID = _cursor.getInt(_cursorIndexOfProbableAccountID);
        }
        _result.setProbableAccountID(_tmpProbableAccountID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLogoURL;
        if (_cursor.isNull(_cursorIndexOfLogoURL)) {
          _tmpLogoURL = null;
        } else {
          _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
        }
        _result.setLogoURL(_tmpLogoURL);
        final Long _tmpCreatedAtTime;
        if (_cursor.isNull(_cursorIndexOfCreatedAtTime)) {
          _tmpCreatedAtTime = null;
        } else {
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
        final String _tmpUnlockAccountMsg;
        if (_cursor.isNull(_cursorIndexOfUnlockAccountMsg)) {
          _tmpUnlockAccountMsg = null;
        } else {
          _tmpUnlockAccountMsg = _cursor.getString(_cursorIndexOfUnlockAccountMsg);
        }
        _result.setUnlockAccountMsg(_tmpUnlockAccountMsg);
        final String _tmpUnlockAccountTip;
        if (_cursor.isNull(_cursorIndexOfUnlockAccountTip)) {
          _tmpUnlockAccountTip = null;
        } else {
          _tmpUnlockAccountTip = _cursor.getString(_cursorIndexOfUnlockAccountTip);
        }
        _result.setUnlockAccountTip(_tmpUnlockAccountTip);
        final String _tmpPartnerUrl;
        if (_cursor.isNull(_cursorIndexOfPartnerUrl)) {
          _tmpPartnerUrl = null;
        } else {
          _tmpPartnerUrl = _cursor.getString(_cursorIndexOfPartnerUrl);
        }
        _result.setPartnerUrl(_tmpPartnerUrl);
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
  public List<ProbableAccountBo> listAllProbableAccounts() {
    // The inner subquery counts, per PROBABLE_ACCOUNT_REFERENCE_ID, rows with status 1 (Verified),
    // status 3 (Ignored) and any other status (Others). Position is 1 when Verified > 0 and Others
    // = 0, and Remove is 1 when only ignored rows exist. Example: statuses 1,1,3 give counts
    // 2,1,0, so Position 1 and Remove 0. Statuses 3,3 give 0,2,0, so Remove 1 and the account is
    // dropped. Statuses 1,2 give Others 1, so Position 0. Position 0 accounts sort first, and
    // within each group the newest UPDATED_AT comes first.
    final String _sql = "SELECT PA.* FROM PROBABLE_ACCOUNTS AS PA LEFT JOIN\n (\n  SELECT RES.PROBABLE_ACCOUNT_REFERENCE_ID , RES.Verified, RES.Ignored, RES.Others ,\n  CASE WHEN SUM(CASE WHEN RES.Verified > 0 AND (RES.Others = 0 AND RES.Ignored >= 0 ) THEN 1 ELSE 0 END)  > 0 THEN 1 ELSE 0 END Position,\n  CASE WHEN SUM(CASE WHEN RES.Ignored > 0 AND (RES.Verified = 0 AND  RES.Others = 0) THEN 1 ELSE 0 END)  > 0 THEN 1 ELSE 0 END Remove\n  FROM \n  (\n   SELECT PROBABLE_ACCOUNT_REFERENCE_ID , \n   SUM( CASE WHEN VERIFICATION_STATUS = 1 THEN 1 ELSE 0 END)  AS  Verified,\n   SUM( CASE WHEN VERIFICATION_STATUS = 3 THEN 1 ELSE 0 END)  AS  Ignored,\n   SUM( CASE WHEN VERIFICATION_STATUS NOT IN(1, 3) THEN 1 ELSE 0 END)  AS  Others \n   FROM PROBABLE_PATIENT_ACCOUNT \n   GROUP BY PROBABLE_ACCOUNT_REFERENCE_ID\n  ) AS RES\n  GROUP BY PROBABLE_ACCOUNT_REFERENCE_ID\n )  AS F_RES ON  PA.PROBABLE_ACCOUNT_ID = F_RES.PROBABLE_ACCOUNT_REFERENCE_ID\n    WHERE F_RES.Remove = 0\n ORDER BY IFNULL(F_RES.Position,0), PA.UPDATED_AT DESC";
    // Because the WHERE clause tests F_RES.Remove = 0, an account with no row in
    // PROBABLE_PATIENT_ACCOUNT has a NULL Remove after the left join and is left out; the query
    // binds no arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "LOGO_URL");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfUnlockAccountMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "UNLOCK_ACCOUNT_MSG");
      final int _cursorIndexOfUnlockAccountTip = CursorUtil.getColumnIndexOrThrow(_cursor, "UNLOCK_ACCOUNT_TIP");
      final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_URL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<ProbableAccountBo> _result = new ArrayList<ProbableAccountBo>(_cursor.getCount());
      // Rows are appended in the order SQL returns them, so the list keeps the Position then
      // UPDATED_AT ordering.
      while(_cursor.moveToNext()) {
        final ProbableAccountBo _item;
        _item = new ProbableAccountBo();
        final Integer _tmpProbableAccountID;
        if (_cursor.isNull(_cursorIndexOfProbableAccountID)) {
          _tmpProbableAccountID = null;
        } else {
          _tmpProbableAccountID = _cursor.getInt(_cursorIndexOfProbableAccountID);
        }
        _item.setProbableAccountID(_tmpProbableAccountID);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLogoURL;
        if (_cursor.isNull(_cursorIndexOfLogoURL)) {
          _tmpLogoURL = null;
        } else {
          _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
        }
        _item.setLogoURL(_tmpLogoURL);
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
        final String _tmpUnlockAccountMsg;
        if (_cursor.isNull(_cursorIndexOfUnlockAccountMsg)) {
          _tmpUnlockAccountMsg = null;
        } else {
          _tmpUnlockAccountMsg = _cursor.getString(_cursorIndexOfUnlockAccountMsg);
        }
        _item.setUnlockAccountMsg(_tmpUnlockAccountMsg);
        final String _tmpUnlockAccountTip;
        if (_cursor.isNull(_cursorIndexOfUnlockAccountTip)) {
          _tmpUnlockAccountTip = null;
        } else {
          _tmpUnlockAccountTip = _cursor.getString(_cursorIndexOfUnlockAccountTip);
        }
        _item.setUnlockAccountTip(_tmpUnlockAccountTip);
        final String _tmpPartnerUrl;
        if (_cursor.isNull(_cursorIndexOfPartnerUrl)) {
          _tmpPartnerUrl = null;
        } else {
          _tmpPartnerUrl = _cursor.getString(_cursorIndexOfPartnerUrl);
        }
        _item.setPartnerUrl(_tmpPartnerUrl);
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
}
