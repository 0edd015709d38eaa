/*
 * Stores DynamicLayoutBo objects as rows of DYNAMIC_LAYOUT and reads them back. Writes use three
 * entity adapters (insert-or-replace, delete by Id, update by Id) and two shared statements, all
 * set up in the constructor. Each write runs in its own transaction, which rolls back if a step
 * throws. Reads bind their arguments into a pooled RoomSQLiteQuery and copy the twelve columns of
 * each row into a new DynamicLayoutBo, keeping SQL NULL as Java null; cursor and query are
 * released in finally. Single-row reads give null when nothing matches and list reads give an
 * empty list, and every query or write blocks its caller.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DynamicLayoutDao over the DYNAMIC_LAYOUT table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DynamicLayoutDao_Impl extends DynamicLayoutDao {
  // Source of connections, transactions and compiled statements for every adapter and query here;
  // the constructor hands this same instance to each adapter.
  private final RoomDatabase __db;

  // Backs save. Its statement is compiled on first acquire and then reused, and bind fills the
  // twelve placeholders from one entity per insert.
  private final EntityInsertionAdapter<DynamicLayoutBo> __insertionAdapterOfDynamicLayoutBo;

  // Backs delete(DynamicLayoutBo). Only the entity's Id reaches the statement, so its other fields
  // may hold anything.
  private final EntityDeletionOrUpdateAdapter<DynamicLayoutBo> __deletionAdapterOfDynamicLayoutBo;

  // Backs both update overloads and rewrites every column of the row whose Id equals the entity's
  // Id.
  private final EntityDeletionOrUpdateAdapter<DynamicLayoutBo> __updateAdapterOfDynamicLayoutBo;

  // Backs updateStatus. A SharedSQLiteStatement hands back one cached compiled statement and
  // builds a fresh one only while the cached one is in use, so each call must release what it
  // acquired.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Backs delete(String, String, String) and follows the same acquire-then-release rule as the
  // status statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only wires each adapter and statement to the database. None of their SQL is compiled until a
  // method first acquires it, so building this object touches no table.
  public DynamicLayoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose bind is called once for each entity passed to insert.
    this.__insertionAdapterOfDynamicLayoutBo = new EntityInsertionAdapter<DynamicLayoutBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a PRIMARY KEY or UNIQUE constraint into delete-then-insert,
        // so saving an entity whose key already exists overwrites that row instead of failing.
        // Placeholder n binds the n-th listed column, so JSON_DATA is slot 1 and Id is slot 12.
        return "INSERT OR REPLACE INTO `DYNAMIC_LAYOUT` (`JSON_DATA`,`DELETE_STATUS`,`CHECKSUM`,`MODULE_NAME`,`FREQUENCY`,`VERSION_NO`,`UI_APP_VERSION`,`TTL`,`LAST_UPDATED_AT`,`STATUS`,`LAST_SYNC_TIME`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds fields in column-list order. Moving a column in the INSERT text without moving its
      // bind here would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicLayoutBo value) {
        // Each field is tested for null first because SQLite's bindString rejects null, so a null
        // layout JSON is stored as SQL NULL instead. The same pattern holds for every field below.
        if (value.getLayoutJson() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLayoutJson());
        }
        if (value.getDelete_status() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDelete_status());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecksum());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrequency());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersion());
        }
        if (value.getUiAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUiAppVersion());
        }
        if (value.getTtl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTtl());
        }
        // LAST_UPDATED_AT is the first numeric column: the Long from getLastUpdatedTime is bound
        // as a 64-bit integer and read back later with getLong.
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastUpdatedTime());
        }
        // STATUS comes from an Integer and is widened to long for bindLong; the reads narrow it
        // back with getInt.
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStatus());
        }
        // LAST_SYNC_TIME is text, unlike LAST_UPDATED_AT, so the two times are bound and read with
        // different calls.
        if (value.getLastSyncTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastSyncTime());
        }
        // Id takes the last slot, matching its place at the end of the column list.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    // Delete adapter: handle and handleMultiple bind one entity at a time into the WHERE clause.
    this.__deletionAdapterOfDynamicLayoutBo = new EntityDeletionOrUpdateAdapter<DynamicLayoutBo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on Id alone. Because Id = NULL is never true in SQL, an entity with a
        // null Id deletes nothing.
        return "DELETE FROM `DYNAMIC_LAYOUT` WHERE `Id` = ?";
      }

      // Binds the single placeholder; the entity's Id is the only value read.
      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicLayoutBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter shared by update(List) and update(DynamicLayoutBo).
    this.__updateAdapterOfDynamicLayoutBo = new EntityDeletionOrUpdateAdapter<DynamicLayoutBo>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values in column-list order, then the Id again for
        // WHERE. OR REPLACE means that if the new values clash with another row's unique
        // constraint, that other row is removed so the update can go through.
        return "UPDATE OR REPLACE `DYNAMIC_LAYOUT` SET `JSON_DATA` = ?,`DELETE_STATUS` = ?,`CHECKSUM` = ?,`MODULE_NAME` = ?,`FREQUENCY` = ?,`VERSION_NO` = ?,`UI_APP_VERSION` = ?,`TTL` = ?,`LAST_UPDATED_AT` = ?,`STATUS` = ?,`LAST_SYNC_TIME` = ?,`Id` = ? WHERE `Id` = ?";
      }

      // Binds slots 1 to 12 exactly as the insert adapter does, plus slot 13 for the row lookup.
      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicLayoutBo value) {
        if (value.getLayoutJson() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLayoutJson());
        }
        if (value.getDelete_status() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDelete_status());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecksum());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModuleName());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrequency());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersion());
        }
        if (value.getUiAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUiAppVersion());
        }
        if (value.getTtl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTtl());
        }
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastUpdatedTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getStatus());
        }
        if (value.getLastSyncTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastSyncTime());
        }
        // Slot 12 writes the entity's Id back into the row, so the key stays as it was.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
        // Slot 13 selects the row to change. For an entity with Id 7 the statement becomes SET
        // ..., Id = 7 WHERE Id = 7. A null Id gives WHERE Id = NULL, which matches no row, so
        // nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    // Status-change statement for updateStatus; the caller fills its four placeholders before each
    // run.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose STATUS still equals the expected current value move to the new value,
        // and only among rows of one VERSION_NO and MODULE_NAME. Example: status 2, current 1,
        // version "3", module "m" changes rows with STATUS 1, VERSION_NO "3" and MODULE_NAME "m"
        // to STATUS 2, and a row already at 2 is left alone.
        final String _query = "UPDATE DYNAMIC_LAYOUT SET STATUS = ? WHERE STATUS = ? AND VERSION_NO = ? AND MODULE_NAME = ?";
        return _query;
      }
    };
    // Statement for delete(String, String, String).
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three keys must match. The bind order is MODULE_NAME, then UI_APP_VERSION, then
        // VERSION_NO, which is also the method's parameter order.
        final String _query = "DELETE FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = ? AND UI_APP_VERSION =? AND VERSION_NO =?";
        return _query;
      }
    };
  }

  // Inserts one row or, on a key clash, replaces the existing one.
  @Override
  public void save(final DynamicLayoutBo bo) {
    // Throws if the call comes from a coroutine context tied to a suspending Room transaction that
    // this thread does not hold; every query and write here starts with this check.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. endTransaction commits only if
    // setTransactionSuccessful was reached, and rolls back otherwise.
    __db.beginTransaction();
    try {
      // insert acquires the adapter's statement, binds this entity, executes it and releases the
      // statement.
      __insertionAdapterOfDynamicLayoutBo.insert(bo);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction never stays open; the exception still
      // reaches the caller.
      __db.endTransaction();
    }
  }

  // Removes the row whose Id equals bo's Id; no other column is compared.
  @Override
  public void delete(final DynamicLayoutBo bo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here, so a missing row goes
      // unreported.
      __deletionAdapterOfDynamicLayoutBo.handle(bo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every entity in bos inside one transaction, so if any update throws, none of the
  // earlier ones in the list are kept. An empty list runs no statement and commits an empty
  // transaction.
  @Override
  public void update(final List<DynamicLayoutBo> bos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses one compiled statement, binding and executing it once per element in
      // list order.
      __updateAdapterOfDynamicLayoutBo.handleMultiple(bos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same update for a single entity; a bo whose Id matches no row changes nothing and raises
  // no error.
  @Override
  public void update(final DynamicLayoutBo bo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count it returns is ignored here.
      __updateAdapterOfDynamicLayoutBo.handle(bo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves rows from currentStatus to status for one version and module, and reports nothing about
  // how many rows moved.
  @Override
  void updateStatus(final int status, final int currentStatus, final String version,
      final String moduleName) {
    __db.assertNotSuspendingTransaction();
    // Must be paired with the release in the finally below. Skipping it would leave the cached
    // statement marked as in use and force a new compile on every later call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Index 1 is the new STATUS and index 2 the expected current STATUS; both ints are widened to
    // long.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentStatus);
    _argIndex = 3;
    // A null version binds NULL, and VERSION_NO = NULL never holds, so the call then changes no
    // row; the same applies to a null moduleName.
    if (version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, version);
    }
    _argIndex = 4;
    if (moduleName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moduleName);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows changed; the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement returns to its cache
      // whether the update committed, rolled back or threw.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Removes the rows that match the module, UI app version and module version together. For ("m",
  // "1.0", "3") only rows with MODULE_NAME "m", UI_APP_VERSION "1.0" and VERSION_NO "3" are
  // deleted.
  @Override
  public void delete(final String module, final String uiAppVersion, final String moduleVersionNo) {
    __db.assertNotSuspendingTransaction();
    // Same acquire-and-release pairing as updateStatus, against the delete statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null in any of the three arguments binds NULL, and = NULL never matches, so nothing is
    // deleted.
    if (module == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, module);
    }
    _argIndex = 2;
    if (uiAppVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uiAppVersion);
    }
    _argIndex = 3;
    if (moduleVersionNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moduleVersionNo);
    }
    // Deleting all matching rows commits as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its cache on every path, including when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns one row with the given STATUS, or null when none has it. With no ORDER BY, SQLite does
  // not define which row LIMIT 1 picks when several rows share the status.
  @Override
  DynamicLayoutBo getLayoutByStatus(final int status) {
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE STATUS = ? LIMIT 1";
    // Takes a query object from Room's pool, sized for one argument; the release in finally
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // The guard runs after binding but before the cursor opens, so a rejected call never touches
    // the database.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal; the cursor must be closed, which the finally does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name and throws IllegalArgumentException if the column is
      // absent. A result lacking any of these twelve columns therefore fails here rather than
      // reading the wrong column.
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicLayoutBo _result;
      // moveToFirst is false only for an empty result, which becomes null.
      if(_cursor.moveToFirst()) {
        _result = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        // isNull decides between null and a read value, so each field keeps SQL NULL as Java null.
        // The numeric columns below depend on it most, since getLong and getInt return no null.
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _result.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _result.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _result.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _result.setTtl(_tmpTtl);
        // LAST_UPDATED_AT is read into a Long, so a NULL time stays null instead of becoming a
        // number.
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        // STATUS is read as int and boxed into an Integer. A NULL status gives a null Integer, and
        // such a row can never match any of the STATUS = ? queries here.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
        // Id is read as a long; a row whose Id is NULL still maps, with a null Id.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // No matching row yields null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including a throw
      // from the column lookups.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given STATUS, in no defined order, or an empty list when none
  // match.
  @Override
  List<DynamicLayoutBo> getLayoutsByStatus(final int status) {
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE STATUS = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Sized from the row count, so the list does not need to grow while rows are added.
      final List<DynamicLayoutBo> _result = new ArrayList<DynamicLayoutBo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final DynamicLayoutBo _item;
        _item = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _item.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _item.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _item.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _item.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _item.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _item.setLastSyncTime(_tmpLastSyncTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Each row becomes a separate new DynamicLayoutBo; no object is shared between items.
        _result.add(_item);
      }
      // Returned with every mapped row. Closing the cursor afterwards in finally does not affect
      // the items, which hold values already read from it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows of one MODULE_NAME across every version and status. A null moduleName binds
  // NULL and yields an empty list.
  @Override
  List<DynamicLayoutBo> getLayoutsByModuleName(final String moduleName) {
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<DynamicLayoutBo> _result = new ArrayList<DynamicLayoutBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DynamicLayoutBo _item;
        _item = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _item.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _item.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _item.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _item.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _item.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _item.setLastSyncTime(_tmpLastSyncTime);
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

  // Counts all rows of the table, whatever their status, module or version.
  @Override
  int getLayoutCount() {
    // COUNT(*) yields exactly one row, holding 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM DYNAMIC_LAYOUT";
    // Zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch matters only if the cursor came back with no row at all.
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

  // Returns one row matching STATUS, VERSION_NO and MODULE_NAME, or null. Here version binds
  // VERSION_NO, as in updateStatus, so getCurrentLayout(s, v, m) finds a row that updateStatus(x,
  // s, v, m) would change.
  @Override
  public DynamicLayoutBo getCurrentLayout(final int status, final String version,
      final String moduleName) {
    // Placeholders bind in the order status, version, moduleName; LIMIT 1 keeps only the first
    // matching row.
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE STATUS = ? AND VERSION_NO =? AND MODULE_NAME =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null version or moduleName binds NULL, and the method then returns null, since = NULL
    // never matches.
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    _argIndex = 3;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicLayoutBo _result;
      // Only the first matching row is mapped; any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        _result = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _result.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _result.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _result.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _result.setTtl(_tmpTtl);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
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

  // Returns one row for a module and a UI app version, or null. Unlike getCurrentLayout, the
  // parameter named version binds UI_APP_VERSION here, not VERSION_NO, so the same string checks a
  // different column in the two methods.
  @Override
  public DynamicLayoutBo getLayoutForVersionModule(final String moduleName, final String version) {
    // VERSION_NO is not filtered. When one UI app version has several module versions, which of
    // them is returned is not defined.
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = ? AND UI_APP_VERSION = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    _argIndex = 2;
    // A null version binds NULL, which makes the method return null.
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicLayoutBo _result;
      // The first row is mapped whatever its VERSION_NO or STATUS.
      if(_cursor.moveToFirst()) {
        _result = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _result.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _result.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _result.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _result.setTtl(_tmpTtl);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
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

  // Narrows the two-argument overload by VERSION_NO. Its keys and their order match delete(String,
  // String, String), so a non-null result shows that delete would remove at least that row.
  @Override
  public DynamicLayoutBo getLayoutForVersionModule(final String module, final String uiAppVersion,
      final String moduleVersionNo) {
    // Bound in the order module, uiAppVersion, moduleVersionNo.
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE MODULE_NAME = ? AND UI_APP_VERSION =? AND VERSION_NO =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (module == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, module);
    }
    _argIndex = 2;
    if (uiAppVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uiAppVersion);
    }
    _argIndex = 3;
    // A null in any of the three arguments makes the result null.
    if (moduleVersionNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleVersionNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicLayoutBo _result;
      // Several rows can share all three keys, since none of them is the Id; only the first is
      // mapped.
      if(_cursor.moveToFirst()) {
        _result = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _result.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _result.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _result.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _result.setTtl(_tmpTtl);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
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
      // Null when the three keys together match no row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one UI app version across modules. The parameter named versionNO binds
  // UI_APP_VERSION here, though in getModuleLayoutForVersion the same name binds VERSION_NO.
  @Override
  public List<DynamicLayoutBo> getModuleLayoutByVersion(final String versionNO) {
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE UI_APP_VERSION = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (versionNO == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionNO);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Sized to the number of matching rows, and stays empty when none match.
      final List<DynamicLayoutBo> _result = new ArrayList<DynamicLayoutBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DynamicLayoutBo _item;
        _item = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _item.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _item.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _item.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _item.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _item.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _item.setLastSyncTime(_tmpLastSyncTime);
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

  // Returns all rows for one VERSION_NO and MODULE_NAME, whatever their status or UI app version.
  // These are the rows updateStatus chooses from before it checks STATUS.
  @Override
  public List<DynamicLayoutBo> getModuleLayoutForVersion(final String versionNO,
      final String moduleName) {
    // Bind order is versionNO then moduleName, the same order as the method's parameters.
    final String _sql = "SELECT * FROM DYNAMIC_LAYOUT WHERE VERSION_NO = ? AND MODULE_NAME = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (versionNO == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionNO);
    }
    _argIndex = 2;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON_DATA");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DELETE_STATUS");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Each matching row, of any status, becomes one list item.
      final List<DynamicLayoutBo> _result = new ArrayList<DynamicLayoutBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DynamicLayoutBo _item;
        _item = new DynamicLayoutBo();
        final String _tmpLayoutJson;
        if (_cursor.isNull(_cursorIndexOfLayoutJson)) {
          _tmpLayoutJson = null;
        } else {
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        }
        _item.setLayoutJson(_tmpLayoutJson);
        final String _tmpDelete_status;
        if (_cursor.isNull(_cursorIndexOfDeleteStatus)) {
          _tmpDelete_status = null;
        } else {
          _tmpDelete_status = _cursor.getString(_cursorIndexOfDeleteStatus);
        }
        _item.setDelete_status(_tmpDelete_status);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _item.setChecksum(_tmpChecksum);
        final String _tmpModuleName;
        if (_cursor.isNull(_cursorIndexOfModuleName)) {
          _tmpModuleName = null;
        } else {
          _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        }
        _item.setModuleName(_tmpModuleName);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _item.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTtl)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTtl);
        }
        _item.setTtl(_tmpTtl);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _item.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _item.setLastSyncTime(_tmpLastSyncTime);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // An empty list, never null, when no row has this version and module.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every field is a String, Long or Integer that SQLite
  // binds directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
