/*
 * Maps ProbablePatientAccountBO objects to and from rows of the PROBABLE_PATIENT_ACCOUNT table
 * through Room's SQLite helpers. The constructor sets up four reusable statement holders: an
 * insert-or-replace adapter, a delete-by-Id adapter and two UPDATE statements. The write methods
 * borrow these, bind them by position and run them inside a transaction on the shared
 * RoomDatabase. Each read method builds a pooled RoomSQLiteQuery per call, looks up column indexes
 * by name and copies each cursor row, field by field, into a new business object. Each read closes
 * its cursor and releases its query in a finally block, and each method that touches the database
 * first asserts it is not inside a suspending transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.ProbablePatientAccountBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The warning suppressions apply to the whole class and only silence warnings; they change nothing
 * at runtime. All state is held in final fields set once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProbablePatientAccountDao_Impl extends ProbablePatientAccountDao {
  // Database handle used by every method for transactions and queries; each statement holder below
  // is created against this same instance, so their statements always run on it.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement holder, used only by save.
  private final EntityInsertionAdapter<ProbablePatientAccountBO> __insertionAdapterOfProbablePatientAccountBO;

  // Delete adapter used only by deleteProbablePatientAccounts; it binds nothing but the Id, so the
  // other fields of the objects passed in have no effect on which rows go.
  private final EntityDeletionOrUpdateAdapter<ProbablePatientAccountBO> __deletionAdapterOfProbablePatientAccountBO;

  // Shared UPDATE statement for updateProbablePatientAccount; one compiled statement is reused
  // between calls and must be released after each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePatient;

  // Shared UPDATE statement for updateVerificationStatusFlag, reused the same way as the one
  // above.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVerificationStatus;

  // Only builds the holders; each holder's SQL is compiled when the statement is first acquired,
  // so constructing the DAO does not yet run anything against the database.
  public ProbablePatientAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProbablePatientAccountBO = new EntityInsertionAdapter<ProbablePatientAccountBO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row which would break a primary-key or unique constraint is
        // deleted and the new one inserted, so save acts as an upsert instead of failing on a
        // duplicate. The ten placeholders follow this column list, and bind below must keep the
        // same order.
        return "INSERT OR REPLACE INTO `PROBABLE_PATIENT_ACCOUNT` (`PROBABLE_ACCOUNT_REFERENCE_ID`,`USER_ID`,`PATIENT_ID`,`MASK_PATIENT_ID`,`PATIENT_NAME`,`SYNC_ACCOUNT_ID`,`VERIFICATION_STATUS`,`HASH_CODE`,`UPDATED_AT`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbablePatientAccountBO value) {
        if (value.getProbableAccountReferenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProbableAccountReferenceId());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        if (value.getPatientID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientID());
        }
        if (value.getMaskPatientID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaskPatientID());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatientName());
        }
        if (value.getSyncAccountID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSyncAccountID());
        }
        if (value.getVerificationStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVerificationStatus());
        }
        if (value.getHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHash());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUpdatedAt());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__deletionAdapterOfProbablePatientAccountBO = new EntityDeletionOrUpdateAdapter<ProbablePatientAccountBO>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on Id alone.
        return "DELETE FROM `PROBABLE_PATIENT_ACCOUNT` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbablePatientAccountBO value) {
        // An object whose Id is null binds NULL, and since Id = NULL is never true in SQL, such an
        // object deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdatePatient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the descriptive fields of every row that matches both the reference id and
        // the sync account id, leaving UPDATED_AT and Id as they were. The placeholder order sets
        // the bind indexes used in updateProbablePatientAccount: 1 to 6 are the SET values and 7
        // to 8 the WHERE keys.
        final String _query = "UPDATE PROBABLE_PATIENT_ACCOUNT SET USER_ID= ?, PATIENT_ID = ?, MASK_PATIENT_ID = ?, PATIENT_NAME = ?, VERIFICATION_STATUS = ?, HASH_CODE = ?  WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ? AND SYNC_ACCOUNT_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVerificationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the single placeholder sets VERIFICATION_STATUS on every
        // row of the table.
        final String _query = "UPDATE PROBABLE_PATIENT_ACCOUNT SET VERIFICATION_STATUS= ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final ProbablePatientAccountBO probablePatientAccountBO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProbablePatientAccountBO.insert(probablePatientAccountBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteProbablePatientAccounts(final List<ProbablePatientAccountBO> probablePatientAccountBOList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProbablePatientAccountBO.handleMultiple(probablePatientAccountBOList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  List<ProbablePatientAccountBO> getProbablePatientAccountsExcludingReferenceIds(
      final String[] referenceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With an empty array the list becomes NOT IN(), which SQLite accepts and which excludes
    // nothing, so every row comes back. A null element binds NULL, and by SQL rules NOT IN over a
    // list holding NULL is never true, so the result is then empty.
    _stringBuilder.append("SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID NOT IN(");
    final int _inputSize = referenceIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count is 0 plus the array size because no fixed placeholder comes before the list;
    // acquire uses it to size the pooled query's bindings.
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery objects come from a shared pool; the release in the finally block hands this
    // one back, and it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : referenceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not first copied into memory, and null means no
    // cancellation signal; the cursor reads from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is absent from the result, for example if the table no longer has HASH_CODE.
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_ID");
      final int _cursorIndexOfMaskPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_PATIENT_ID");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_NAME");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFICATION_STATUS");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_CODE");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // getCount presizes the list; an empty result gives an empty list, never null.
      final List<ProbablePatientAccountBO> _result = new ArrayList<ProbablePatientAccountBO>(_cursor.getCount());
      // Each row gets a fresh object. Each nullable column is checked with isNull first, so NULL
      // becomes a null field instead of the 0 that getInt or getLong would give.
      while(_cursor.moveToNext()) {
        final ProbablePatientAccountBO _item_1;
        _item_1 = new ProbablePatientAccountBO();
        final Integer _tmpProbableAccountReferenceId;
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _item_1.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _item_1.setUserID(_tmpUserID);
        final String _tmpPatientID;
        if (_cursor.isNull(_cursorIndexOfPatientID)) {
          _tmpPatientID = null;
        } else {
          _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        }
        _item_1.setPatientID(_tmpPatientID);
        final String _tmpMaskPatientID;
        if (_cursor.isNull(_cursorIndexOfMaskPatientID)) {
          _tmpMaskPatientID = null;
        } else {
          _tmpMaskPatientID = _cursor.getString(_cursorIndexOfMaskPatientID);
        }
        _item_1.setMaskPatientID(_tmpMaskPatientID);
        final String _tmpPatientName;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatientName = null;
        } else {
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item_1.setPatientName(_tmpPatientName);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _item_1.setSyncAccountID(_tmpSyncAccountID);
        // VERIFICATION_STATUS is the one column read with no isNull check, straight into a
        // primitive int, so the setter always receives a number.
        final int _tmpVerificationStatus;
        _tmpVerificationStatus = _cursor.getInt(_cursorIndexOfVerificationStatus);
        _item_1.setVerificationStatus(_tmpVerificationStatus);
        // HASH_CODE and the reference and sync ids come back as Integer through getInt, while
        // UPDATED_AT and Id come back as Long through getLong; save binds all of them with
        // bindLong.
        final Integer _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getInt(_cursorIndexOfHash);
        }
        _item_1.setHash(_tmpHash);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<ProbablePatientAccountBO> getProbablePatientAccountsExcludingSyncAccounts(
      final int probableAccountReferenceId, final Integer[] syncAccountIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ");
    _stringBuilder.append("?");
    // An empty array gives NOT IN(), so every row with that reference id is returned. A null
    // element makes NOT IN never true, so the result is empty.
    _stringBuilder.append(" AND SYNC_ACCOUNT_ID NOT IN(");
    final int _inputSize = syncAccountIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, probableAccountReferenceId);
    // The list bindings start right after the single fixed placeholder; changing the fixed part of
    // the WHERE clause means shifting this start index.
    _argIndex = 2;
    for (Integer _item : syncAccountIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_ID");
      final int _cursorIndexOfMaskPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_PATIENT_ID");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_NAME");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFICATION_STATUS");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_CODE");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<ProbablePatientAccountBO> _result = new ArrayList<ProbablePatientAccountBO>(_cursor.getCount());
      // This row mapping is the same as in the other reads; all of them must stay in step with the
      // table's columns and with the insert adapter's column list.
      while(_cursor.moveToNext()) {
        final ProbablePatientAccountBO _item_1;
        _item_1 = new ProbablePatientAccountBO();
        final Integer _tmpProbableAccountReferenceId;
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _item_1.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _item_1.setUserID(_tmpUserID);
        final String _tmpPatientID;
        if (_cursor.isNull(_cursorIndexOfPatientID)) {
          _tmpPatientID = null;
        } else {
          _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        }
        _item_1.setPatientID(_tmpPatientID);
        final String _tmpMaskPatientID;
        if (_cursor.isNull(_cursorIndexOfMaskPatientID)) {
          _tmpMaskPatientID = null;
        } else {
          _tmpMaskPatientID = _cursor.getString(_cursorIndexOfMaskPatientID);
        }
        _item_1.setMaskPatientID(_tmpMaskPatientID);
        final String _tmpPatientName;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatientName = null;
        } else {
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item_1.setPatientName(_tmpPatientName);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _item_1.setSyncAccountID(_tmpSyncAccountID);
        final int _tmpVerificationStatus;
        _tmpVerificationStatus = _cursor.getInt(_cursorIndexOfVerificationStatus);
        _item_1.setVerificationStatus(_tmpVerificationStatus);
        final Integer _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getInt(_cursorIndexOfHash);
        }
        _item_1.setHash(_tmpHash);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  void updateProbablePatientAccount(final String userID, final String patientID,
      final String maskPatientID, final String patientName, final int verificationStatus,
      final int hash, final int probableAccountReferenceId, final int syncAccountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePatient.acquire();
    int _argIndex = 1;
    // Each nullable string binds NULL when absent, which clears that column in the matched rows;
    // the int parameters cannot be null.
    if (userID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userID);
    }
    _argIndex = 2;
    if (patientID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, patientID);
    }
    _argIndex = 3;
    if (maskPatientID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, maskPatientID);
    }
    _argIndex = 4;
    if (patientName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, patientName);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, verificationStatus);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, hash);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, probableAccountReferenceId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, syncAccountId);
    // The transaction makes the update atomic: if executeUpdateDelete throws, the change is rolled
    // back because setTransactionSuccessful is never reached.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder in the same finally block so the next caller can
      // reuse the compiled statement; while it is still held, a later acquire has to compile a new
      // one.
      __preparedStmtOfUpdatePatient.release(_stmt);
    }
  }

  @Override
  public void updateVerificationStatusFlag(final int verificationStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVerificationStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, verificationStatus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVerificationStatus.release(_stmt);
    }
  }

  @Override
  public int getNoOfPatients(final int probableAccountReferenceId, final int verificationStatus) {
    final String _sql = "SELECT COUNT(MASK_PATIENT_ID) AS TOTAL_COUNT FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ? AND VERIFICATION_STATUS = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, probableAccountReferenceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, verificationStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the query selects only the count.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProbablePatientAccountBO getProbablePatientAccount(final int probableAccountReferenceId,
      final int syncAccountId) {
    final String _sql = "SELECT * from PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ? AND SYNC_ACCOUNT_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, probableAccountReferenceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, syncAccountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_ID");
      final int _cursorIndexOfMaskPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_PATIENT_ID");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_NAME");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFICATION_STATUS");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_CODE");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final ProbablePatientAccountBO _result;
      // A row exists only when moveToFirst succeeds; the fields are then filled the same way as in
      // the list queries.
      if(_cursor.moveToFirst()) {
        _result = new ProbablePatientAccountBO();
        final Integer _tmpProbableAccountReferenceId;
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _result.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final String _tmpPatientID;
        if (_cursor.isNull(_cursorIndexOfPatientID)) {
          _tmpPatientID = null;
        } else {
          _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        }
        _result.setPatientID(_tmpPatientID);
        final String _tmpMaskPatientID;
        if (_cursor.isNull(_cursorIndexOfMaskPatientID)) {
          _tmpMaskPatientID = null;
        } else {
          _tmpMaskPatientID = _cursor.getString(_cursorIndexOfMaskPatientID);
        }
        _result.setMaskPatientID(_tmpMaskPatientID);
        final String _tmpPatientName;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatientName = null;
        } else {
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        }
        _result.setPatientName(_tmpPatientName);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _result.setSyncAccountID(_tmpSyncAccountID);
        final int _tmpVerificationStatus;
        _tmpVerificationStatus = _cursor.getInt(_cursorIndexOfVerificationStatus);
        _result.setVerificationStatus(_tmpVerificationStatus);
        final Integer _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getInt(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProbablePatientAccountBO getProbablePatientAccounttBySyncAccountId(
      final int syncAccountId) {
    final String _sql = "SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE SYNC_ACCOUNT_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncAccountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_ID");
      final int _cursorIndexOfMaskPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_PATIENT_ID");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_NAME");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFICATION_STATUS");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_CODE");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final ProbablePatientAccountBO _result;
      if(_cursor.moveToFirst()) {
        _result = new ProbablePatientAccountBO();
        final Integer _tmpProbableAccountReferenceId;
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _result.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _result.setUserID(_tmpUserID);
        final String _tmpPatientID;
        if (_cursor.isNull(_cursorIndexOfPatientID)) {
          _tmpPatientID = null;
        } else {
          _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        }
        _result.setPatientID(_tmpPatientID);
        final String _tmpMaskPatientID;
        if (_cursor.isNull(_cursorIndexOfMaskPatientID)) {
          _tmpMaskPatientID = null;
        } else {
          _tmpMaskPatientID = _cursor.getString(_cursorIndexOfMaskPatientID);
        }
        _result.setMaskPatientID(_tmpMaskPatientID);
        final String _tmpPatientName;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatientName = null;
        } else {
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        }
        _result.setPatientName(_tmpPatientName);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _result.setSyncAccountID(_tmpSyncAccountID);
        final int _tmpVerificationStatus;
        _tmpVerificationStatus = _cursor.getInt(_cursorIndexOfVerificationStatus);
        _result.setVerificationStatus(_tmpVerificationStatus);
        final Integer _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getInt(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProbablePatientAccountBO> listProbablePatientAccounts(
      final String probableAccountReferenceId, final Integer verificationStatus) {
    // Every returned row has the VERIFICATION_STATUS that was asked for, so the first sort key
    // never separates rows and the list is in effect newest UPDATED_AT first. Rows with a NULL
    // UPDATED_AT sort last, since SQLite treats NULL as smaller than any value.
    final String _sql = "SELECT * FROM PROBABLE_PATIENT_ACCOUNT WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ? AND VERIFICATION_STATUS = ? ORDER BY VERIFICATION_STATUS DESC, UPDATED_AT DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (probableAccountReferenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, probableAccountReferenceId);
    }
    _argIndex = 2;
    if (verificationStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, verificationStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_ID");
      final int _cursorIndexOfMaskPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_PATIENT_ID");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "PATIENT_NAME");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfVerificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "VERIFICATION_STATUS");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_CODE");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is presized from the cursor count and filled in the cursor's sorted order.
      final List<ProbablePatientAccountBO> _result = new ArrayList<ProbablePatientAccountBO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbablePatientAccountBO _item;
        _item = new ProbablePatientAccountBO();
        final Integer _tmpProbableAccountReferenceId;
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _item.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        _item.setUserID(_tmpUserID);
        final String _tmpPatientID;
        if (_cursor.isNull(_cursorIndexOfPatientID)) {
          _tmpPatientID = null;
        } else {
          _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        }
        _item.setPatientID(_tmpPatientID);
        final String _tmpMaskPatientID;
        if (_cursor.isNull(_cursorIndexOfMaskPatientID)) {
          _tmpMaskPatientID = null;
        } else {
          _tmpMaskPatientID = _cursor.getString(_cursorIndexOfMaskPatientID);
        }
        _item.setMaskPatientID(_tmpMaskPatientID);
        final String _tmpPatientName;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatientName = null;
        } else {
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        }
        _item.setPatientName(_tmpPatientName);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _item.setSyncAccountID(_tmpSyncAccountID);
        final int _tmpVerificationStatus;
        _tmpVerificationStatus = _cursor.getInt(_cursorIndexOfVerificationStatus);
        _item.setVerificationStatus(_tmpVerificationStatus);
        final Integer _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getInt(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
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

  // Returns an immutable empty list, meaning this DAO declares no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
