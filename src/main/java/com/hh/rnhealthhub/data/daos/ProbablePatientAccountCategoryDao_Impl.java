/*
 * Stores and reads rows of PROBABLE_PATIENT_ACCOUNT_CATEGORY through a Room database; each row
 * links a probable account reference id, a sync account id and a category id to a record count,
 * and has its own Id key. Writes go through three statements built once in the constructor and
 * reused: an insert-or-replace adapter, a delete-by-Id adapter and a shared update of the count.
 * Each write runs in its own transaction. Reads bind arguments by 1-based index, map cursor
 * columns (looked up by name) into new business objects, and close the cursor and release the
 * query in a finally block. Two of the count queries sum record counts over a join with
 * PROBABLE_PATIENT_ACCOUNT, filtered on that table's VERIFICATION_STATUS.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.ProbablePatientAccountCategoryBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProbablePatientAccountCategoryDao_Impl extends ProbablePatientAccountCategoryDao {
  /**
   * Every statement and query runs against this database, and it owns the transactions opened by
   * the write methods.
   */
  private final RoomDatabase __db;

  /**
   * On a constraint conflict, INSERT OR REPLACE removes the existing row and writes the new one,
   * so insert can also overwrite a row.
   */
  private final EntityInsertionAdapter<ProbablePatientAccountCategoryBO> __insertionAdapterOfProbablePatientAccountCategoryBO;

  /**
   * Matches rows on Id alone. An object whose Id is null binds NULL, and `Id = NULL` matches no
   * row in SQL, so nothing is deleted for it.
   */
  private final EntityDeletionOrUpdateAdapter<ProbablePatientAccountCategoryBO> __deletionAdapterOfProbablePatientAccountCategoryBO;

  /**
   * Compiled on first use and handed out by acquire. The same compiled statement is reused between
   * calls as long as each caller releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryCount;

  public ProbablePatientAccountCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProbablePatientAccountCategoryBO = new EntityInsertionAdapter<ProbablePatientAccountCategoryBO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PROBABLE_PATIENT_ACCOUNT_CATEGORY` (`PROBABLE_ACCOUNT_REFERENCE_ID`,`SYNC_ACCOUNT_ID`,`CATEGORY_ID`,`CATEGORY_RECORD_COUNT`,`Id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbablePatientAccountCategoryBO value) {
        // Each boxed field is checked for null and bound as NULL, because unboxing a null into
        // bindLong would throw. The index follows the column list in the INSERT; for example,
        // getId goes to 5 because `Id` is the fifth column.
        if (value.getProbableAccountReferenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProbableAccountReferenceId());
        }
        if (value.getSyncAccountID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSyncAccountID());
        }
        if (value.getCategoryID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCategoryID());
        }
        if (value.getCategoryCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCategoryCount());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__deletionAdapterOfProbablePatientAccountCategoryBO = new EntityDeletionOrUpdateAdapter<ProbablePatientAccountCategoryBO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PROBABLE_PATIENT_ACCOUNT_CATEGORY` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbablePatientAccountCategoryBO value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Parameter order is the new count first, then the three keys in WHERE order.
    // updateCategoryCount binds indexes 1 to 4 to match.
    this.__preparedStmtOfUpdateCategoryCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PROBABLE_PATIENT_ACCOUNT_CATEGORY SET CATEGORY_RECORD_COUNT = ? WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ? AND SYNC_ACCOUNT_ID = ? AND CATEGORY_ID = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column of this entity is numeric and is bound or read
   * directly, so no type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  void deleteList(List<ProbablePatientAccountCategoryBO> probablePatientAccountCategories) {
    // The check runs before beginTransaction, so no transaction is left open if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProbablePatientAccountCategoryBO.handleMultiple(probablePatientAccountCategories);
      // endTransaction in the finally block commits only if this line was reached; an exception
      // before it rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insert(ProbablePatientAccountCategoryBO category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProbablePatientAccountCategoryBO.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  List<ProbablePatientAccountCategoryBO> getCategoriesByReferenceAndSyncIds(int probableReferenceAccountId,
      Integer[] syncAccountIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND SYNC_ACCOUNT_ID NOT IN(");
    final int _inputSize = syncAccountIds.length;
    // Appends one "?" for each element, separated by commas, so the placeholder count always
    // equals the array length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The single extra argument is the reference id, which occupies index 1. That is why the array
    // binding starts at index 2.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, probableReferenceAccountId);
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
    // Runs the query on the calling thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws if SELECT
      // * ever stops returning one of these columns.
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfCategoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_RECORD_COUNT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Sized to the cursor's row count, so the list does not grow while rows are added.
      final List<ProbablePatientAccountCategoryBO> _result = new ArrayList<ProbablePatientAccountCategoryBO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbablePatientAccountCategoryBO _item_1;
        _item_1 = new ProbablePatientAccountCategoryBO();
        final Integer _tmpProbableAccountReferenceId;
        // isNull is checked before getInt because getInt returns a primitive. A NULL column
        // reaches the setter as null, not as 0.
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _item_1.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _item_1.setSyncAccountID(_tmpSyncAccountID);
        final Integer _tmpCategoryID;
        if (_cursor.isNull(_cursorIndexOfCategoryID)) {
          _tmpCategoryID = null;
        } else {
          _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        }
        _item_1.setCategoryID(_tmpCategoryID);
        final Integer _tmpCategoryCount;
        if (_cursor.isNull(_cursorIndexOfCategoryCount)) {
          _tmpCategoryCount = null;
        } else {
          _tmpCategoryCount = _cursor.getInt(_cursorIndexOfCategoryCount);
        }
        _item_1.setCategoryCount(_tmpCategoryCount);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is read with getLong into a Long. The other four fields are read as int.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even when mapping throws. The released query goes back to a shared pool and must not
      // be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int containsLockRecords(int lockRecords) {
    final String _sql = "SELECT SUM(PC.CATEGORY_RECORD_COUNT) AS TOTAL_COUNT FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY AS PC INNER JOIN PROBABLE_PATIENT_ACCOUNT AS PA ON PA.SYNC_ACCOUNT_ID = PC.SYNC_ACCOUNT_ID WHERE PA.VERIFICATION_STATUS = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lockRecords);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate with no GROUP BY yields one row even when nothing matches, so the 0 branch
      // only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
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
  List<ProbablePatientAccountCategoryBO> getCategoriesNotInReferenceIds(
      String[] probableReferenceIDArray) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY WHERE PROBABLE_ACCOUNT_REFERENCE_ID NOT IN(");
    final int _inputSize = probableReferenceIDArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no arguments before the list, so the count is just the array length and binding
    // starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : probableReferenceIDArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfCategoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_RECORD_COUNT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<ProbablePatientAccountCategoryBO> _result = new ArrayList<ProbablePatientAccountCategoryBO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbablePatientAccountCategoryBO _item_1;
        _item_1 = new ProbablePatientAccountCategoryBO();
        final Integer _tmpProbableAccountReferenceId;
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _item_1.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _item_1.setSyncAccountID(_tmpSyncAccountID);
        final Integer _tmpCategoryID;
        if (_cursor.isNull(_cursorIndexOfCategoryID)) {
          _tmpCategoryID = null;
        } else {
          _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        }
        _item_1.setCategoryID(_tmpCategoryID);
        final Integer _tmpCategoryCount;
        if (_cursor.isNull(_cursorIndexOfCategoryCount)) {
          _tmpCategoryCount = null;
        } else {
          _tmpCategoryCount = _cursor.getInt(_cursorIndexOfCategoryCount);
        }
        _item_1.setCategoryCount(_tmpCategoryCount);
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
  void updateCategoryCount(int updatedCount, int referenceAccountID, int probableSyncAccID,
      int categoryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released after
    // endTransaction in the finally block, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updatedCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, referenceAccountID);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, probableSyncAccID);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryCount.release(_stmt);
    }
  }

  @Override
  public int getAllLockRecordsCountByCategoryID(SupportSQLiteQuery q) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, q, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int getLockRecordsCountByCategoryID(int lockRecords, int categoryId) {
    final String _sql = "SELECT SUM(PC.CATEGORY_RECORD_COUNT) AS TOTAL_COUNT FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY AS PC INNER JOIN PROBABLE_PATIENT_ACCOUNT AS PA ON PA.SYNC_ACCOUNT_ID = PC.SYNC_ACCOUNT_ID WHERE PA.VERIFICATION_STATUS = ? AND PC.CATEGORY_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lockRecords);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
  public ProbablePatientAccountCategoryBO getProbablePatientAccountCategoryWithCategoryID(
      int referenceAccountID, int probableSyncAccID, int categoryId) {
    final String _sql = "SELECT * from PROBABLE_PATIENT_ACCOUNT_CATEGORY WHERE PROBABLE_ACCOUNT_REFERENCE_ID = ? AND SYNC_ACCOUNT_ID = ? AND CATEGORY_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, referenceAccountID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, probableSyncAccID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProbableAccountReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "PROBABLE_ACCOUNT_REFERENCE_ID");
      final int _cursorIndexOfSyncAccountID = CursorUtil.getColumnIndexOrThrow(_cursor, "SYNC_ACCOUNT_ID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfCategoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_RECORD_COUNT");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final ProbablePatientAccountCategoryBO _result;
      if(_cursor.moveToFirst()) {
        _result = new ProbablePatientAccountCategoryBO();
        final Integer _tmpProbableAccountReferenceId;
        if (_cursor.isNull(_cursorIndexOfProbableAccountReferenceId)) {
          _tmpProbableAccountReferenceId = null;
        } else {
          _tmpProbableAccountReferenceId = _cursor.getInt(_cursorIndexOfProbableAccountReferenceId);
        }
        _result.setProbableAccountReferenceId(_tmpProbableAccountReferenceId);
        final Integer _tmpSyncAccountID;
        if (_cursor.isNull(_cursorIndexOfSyncAccountID)) {
          _tmpSyncAccountID = null;
        } else {
          _tmpSyncAccountID = _cursor.getInt(_cursorIndexOfSyncAccountID);
        }
        _result.setSyncAccountID(_tmpSyncAccountID);
        final Integer _tmpCategoryID;
        if (_cursor.isNull(_cursorIndexOfCategoryID)) {
          _tmpCategoryID = null;
        } else {
          _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        }
        _result.setCategoryID(_tmpCategoryID);
        final Integer _tmpCategoryCount;
        if (_cursor.isNull(_cursorIndexOfCategoryCount)) {
          _tmpCategoryCount = null;
        } else {
          _tmpCategoryCount = _cursor.getInt(_cursorIndexOfCategoryCount);
        }
        _result.setCategoryCount(_tmpCategoryCount);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // No matching row gives null, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
