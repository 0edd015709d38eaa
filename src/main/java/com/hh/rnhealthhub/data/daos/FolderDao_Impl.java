/*
 * Stores, deletes and reads folder rows in the FOLDERS table through one Room database handle that
 * every method shares. The constructor prepares an insert-or-replace adapter, a delete-by-Id
 * adapter and five reusable delete statements. Each of the five bulk delete methods acquires its
 * statement, binds its arguments, executes it inside a transaction and releases it in a finally
 * block. The fixed-SQL reads take a pooled query object, bind their one argument, walk the cursor
 * and copy all eight columns into new FolderBo objects with SQL NULL kept as null, then close the
 * cursor and release the query. saveFolder runs the inherited logic inside one transaction, and
 * getListMySharedFolders maps a query built by the caller onto UserFolderDetail, filling only the
 * columns that query selects.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.db.DateConverter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of FolderDao over the FOLDERS table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl extends FolderDao {
  // Every adapter and statement below is compiled against this database, and every transaction in
  // this class is opened on it, so all methods share its connection and transaction state.
  private final RoomDatabase __db;

  // Writes one FolderBo per call as an INSERT OR REPLACE, so a row that collides with an existing
  // key replaces the old row instead of making the insert fail.
  private final EntityInsertionAdapter<FolderBo> __insertionAdapterOfFolderBo;

  // Matches a FolderBo by its Id column alone; the other seven fields of the object play no part
  // in choosing the row to delete.
  private final EntityDeletionOrUpdateAdapter<FolderBo> __deletionAdapterOfFolderBo;

  // Reused across calls to deleteOtherIds; removes every folder whose owner differs from the bound
  // value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherIds;

  // Reused by deleteUsingOwnerId to remove the folders of exactly one owner.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUsingOwnerId;

  // Reused by deleteAllFolders; takes no arguments and empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFolders;

  // Reused by deleteFolderByIdAndType; a row is removed only when both its owner and its type
  // match.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderByIdAndType;

  // Reused by deleteFolderByReferenceId to remove the rows that carry one reference id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderByReferenceId;

  // Only builds the adapter and statement objects; no SQL reaches the database here, because each
  // statement is compiled the first time it is acquired.
  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderBo = new EntityInsertionAdapter<FolderBo>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions used by bind below: NAME is 1,
        // UNIQUE_ID 2, CREATED_AT 3, UPDATED_AT 4, REFERENCE_ID 5, OWNER_ID 6, TYPE 7 and Id 8.
        // Reordering one side without the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `FOLDERS` (`NAME`,`UNIQUE_ID`,`CREATED_AT`,`UPDATED_AT`,`REFERENCE_ID`,`OWNER_ID`,`TYPE`,`Id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Each field is checked and bound as SQL NULL when absent rather than unboxed, which would
      // throw a NullPointerException. For example, a folder with name "Scans", type 2 and no id
      // binds "Scans" at 1, 2 at 7 and NULL at 8.
      @Override
      public void bind(SupportSQLiteStatement stmt, FolderBo value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueId());
        }
        // CREATED_AT and UPDATED_AT are written as the plain long values the object holds; no date
        // conversion happens on the way in.
        if (value.getCreatedAtTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatedAtTime());
        }
        if (value.getUpdatedAtTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUpdatedAtTime());
        }
        // REFERENCE_ID, OWNER_ID and TYPE are bound with bindLong, the only integer binder the
        // statement offers, so they are stored as integers.
        if (value.getReferenceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReferenceId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOwnerId());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getType());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    // Built on the same database as the insert adapter; handle binds the given object and runs the
    // DELETE once per call.
    this.__deletionAdapterOfFolderBo = new EntityDeletionOrUpdateAdapter<FolderBo>(__db) {
      @Override
      public String createQuery() {
        // The Id placeholder is the only parameter. A null Id binds NULL, and because Id = NULL is
        // never true in SQL, no row is deleted.
        return "DELETE FROM `FOLDERS` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // This statement and the four below hold fixed SQL text; the caller's values are bound into
    // the ? marks per call and are never concatenated into the text.
    this.__preparedStmtOfDeleteOtherIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose OWNER_ID is NULL are kept, because a comparison with NULL is never true; only
        // rows with a non-null owner that differs from the bound value are removed.
        final String _query = "DELETE FROM FOLDERS WHERE OWNER_ID <> ?";
        return _query;
      }
    };
    // Matches one owner exactly; binding NULL here matches no row, for the same NULL comparison
    // rule.
    this.__preparedStmtOfDeleteUsingOwnerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDERS WHERE OWNER_ID = ?";
        return _query;
      }
    };
    // There is no WHERE clause, so every folder row goes regardless of owner, type or reference
    // id.
    this.__preparedStmtOfDeleteAllFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDERS";
        return _query;
      }
    };
    // The owner comes first and the type second, and the bind calls in deleteFolderByIdAndType
    // follow that same order.
    this.__preparedStmtOfDeleteFolderByIdAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDERS WHERE OWNER_ID = ? AND TYPE = ?";
        return _query;
      }
    };
    // Removes every row with the bound reference id, so more than one row goes when several
    // folders share that id.
    this.__preparedStmtOfDeleteFolderByReferenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDERS WHERE REFERENCE_ID = ?";
        return _query;
      }
    };
  }

  // Runs the single insert in a transaction of its own, so a failure leaves the table untouched.
  // When called inside an outer transaction, it joins that one instead.
  @Override
  public void insertFolder(final FolderBo folder) {
    // Throws when called from inside a suspending transaction, where a blocking call on this
    // thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderBo.insert(folder);
      // Marking success before endTransaction is what lets the write commit; an exception from
      // insert skips this line, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the one row whose Id equals the object's Id; a folder with no Id deletes nothing.
  @Override
  public void deleteFolder(final FolderBo earLocatedFolder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it removed, and that count is dropped here, so callers
      // cannot tell a miss from a hit.
      __deletionAdapterOfFolderBo.handle(earLocatedFolder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the inherited saveFolder in one transaction. Any calls it makes through this DAO open
  // nested transactions that join this one, so its steps commit or roll back together.
  @Override
  public void saveFolder(final FolderBo folder) {
    __db.beginTransaction();
    try {
      // Calls the parent class's own implementation, not this override, so control does not
      // recurse back into this method.
      FolderDao_Impl.super.saveFolder(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes folders owned by anyone other than id. With a null id, OWNER_ID <> NULL is never true,
  // so nothing is deleted rather than everything.
  @Override
  public void deleteOtherIds(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free and a fresh one otherwise; the
    // bindings must be set after this call, and the statement must be released after use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherIds.acquire();
    int _argIndex = 1;
    // The null check is needed because bindString cannot take null; a null id becomes an SQL NULL
    // parameter instead.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction opens, and only the execute step runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside the finally block, so the statement goes back to
      // the cache even when the delete throws.
      __preparedStmtOfDeleteOtherIds.release(_stmt);
    }
  }

  // Deletes only the given owner's folders, in one transaction; a null id matches no row and
  // deletes nothing.
  @Override
  public void deleteUsingOwnerId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsingOwnerId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsingOwnerId.release(_stmt);
    }
  }

  // Empties the table with a single DELETE inside a transaction; nothing is bound because the SQL
  // has no placeholders.
  @Override
  public void deleteAllFolders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFolders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFolders.release(_stmt);
    }
  }

  // Removes only the folders that match both the owner and the type. For example, ownerId "42" and
  // type 3 bind "42" at position 1 and 3 at position 2, so a row owned by 42 with type 5 survives.
  @Override
  public void deleteFolderByIdAndType(final String ownerId, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderByIdAndType.acquire();
    int _argIndex = 1;
    if (ownerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ownerId);
    }
    // Placeholder indexes are 1-based and follow the order of the ? marks in the SQL.
    _argIndex = 2;
    // type is a primitive int, so it can never be null and needs no null branch.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderByIdAndType.release(_stmt);
    }
  }

  // referenceId is a primitive, so every call binds a number; rows whose REFERENCE_ID is NULL are
  // never removed by this method.
  @Override
  public void deleteFolderByReferenceId(final int referenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderByReferenceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, referenceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderByReferenceId.release(_stmt);
    }
  }

  // Returns the folder with the given reference id, or null when no row matches. If several rows
  // share the id, only the first row the cursor yields is mapped, and with no ORDER BY that row is
  // not fixed.
  @Override
  public FolderBo getFolderByReferenceId(final int referenceId) {
    final String _sql = "SELECT * FROM FOLDERS WHERE REFERENCE_ID = ?";
    // Takes a query object sized for one argument from Room's shared pool; it must be returned
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, referenceId);
    // Throws inside a suspending transaction, where this blocking read could deadlock.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor without copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once before any row is read, and the lookup throws if
      // the result lacks that column, so a renamed column fails here instead of quietly producing
      // nulls.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIQUE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OWNER_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Declared final and assigned on both branches below, so exactly one of the two assignments
      // runs.
      final FolderBo _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new FolderBo();
        final String _tmpName;
        // Each column is tested for SQL NULL before reading, so absent values stay null in the
        // object instead of turning into 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        // Timestamps come back as Long, just as they were bound on insert; this mapping converts
        // nothing to Date.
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
        // REFERENCE_ID, OWNER_ID and TYPE are read with getInt, while Id below uses getLong and so
        // keeps values wider than 32 bits.
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // An empty result yields null, so callers must handle a missing folder.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the folders whose owner differs from id, which are the same rows deleteOtherIds would
  // remove. A null id gives an empty list, because OWNER_ID <> NULL matches nothing.
  @Override
  public List<FolderBo> getReceivedFoldersByOwnerId(final String id) {
    final String _sql = "SELECT * FROM FOLDERS WHERE OWNER_ID <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIQUE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OWNER_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Presized from the row count so the list does not grow while it fills; an empty result
      // returns an empty list, never null.
      final List<FolderBo> _result = new ArrayList<FolderBo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final FolderBo _item;
        _item = new FolderBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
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
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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

  // Uses the same filter as listMySharedFolders but maps only the first matching row; with no
  // ORDER BY, which row that is is not fixed. It returns null when the owner has no folders.
  @Override
  public FolderBo getFolderByOwnerId(final String id) {
    final String _sql = "SELECT * FROM FOLDERS WHERE OWNER_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIQUE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OWNER_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final FolderBo _result;
      if(_cursor.moveToFirst()) {
        _result = new FolderBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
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
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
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

  // Returns every folder owned by userId, the same set deleteUsingOwnerId removes; a null userId
  // gives an empty list.
  @Override
  public List<FolderBo> listMySharedFolders(final String userId) {
    final String _sql = "SELECT * FROM FOLDERS WHERE OWNER_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIQUE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OWNER_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<FolderBo> _result = new ArrayList<FolderBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FolderBo _item;
        _item = new FolderBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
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
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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

  // Has the same SQL and mapping as getReceivedFoldersByOwnerId, so the two return equal lists for
  // the same argument.
  @Override
  public List<FolderBo> listReceivedFolders(final String userId) {
    final String _sql = "SELECT * FROM FOLDERS WHERE OWNER_ID <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIQUE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OWNER_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<FolderBo> _result = new ArrayList<FolderBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FolderBo _item;
        _item = new FolderBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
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
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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

  // Finds the folders linked to one record through FOLDER_RECORDS_REL. Each folder appears at most
  // once even when the record is linked to it several times, because IN tests membership instead
  // of joining rows.
  @Override
  public List<FolderBo> getFoldersForSharedRecords(final int recordReferenceId) {
    // The subquery's FOLDER_ID values are compared against REFERENCE_ID, not Id. For example, if
    // record 15 has relation rows naming folders 3 and 9, the folders with REFERENCE_ID 3 or 9 are
    // returned.
    final String _sql = "SELECT * FROM FOLDERS WHERE REFERENCE_ID IN (SELECT FOLDER_ID FROM FOLDER_RECORDS_REL WHERE RECORD_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // recordReferenceId is a primitive and is bound as a number, so no null branch exists here.
    _statement.bindLong(_argIndex, recordReferenceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIQUE_ID");
      final int _cursorIndexOfCreatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OWNER_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<FolderBo> _result = new ArrayList<FolderBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FolderBo _item;
        _item = new FolderBo();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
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
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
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

  // Runs whatever query the caller built and maps each row onto a UserFolderDetail. The SQL is not
  // fixed here, so the column aliases the query selects decide which fields get filled.
  @Override
  public List<UserFolderDetail> getListMySharedFolders(final SupportSQLiteQuery query) {
    // The caller's query object is used directly and nothing is bound here, so it must already
    // carry its own arguments.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      // Unlike getColumnIndexOrThrow in the other reads, getColumnIndex returns -1 for a column
      // the query did not select, so any of these aliases may be absent without an error.
      final int _cursorIndexOfUserProfileName = CursorUtil.getColumnIndex(_cursor, "userProfileName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "userId");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndex(_cursor, "mobileNo");
      final int _cursorIndexOfIsRegisterUser = CursorUtil.getColumnIndex(_cursor, "isRegisterUser");
      final int _cursorIndexOfProfileImagePath = CursorUtil.getColumnIndex(_cursor, "profileImagePath");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndex(_cursor, "isUnRead");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(_cursor, "isLocked");
      final int _cursorIndexOfIsToBeUploaded = CursorUtil.getColumnIndex(_cursor, "isToBeUploaded");
      final int _cursorIndexOfToBeUploadedProgress = CursorUtil.getColumnIndex(_cursor, "toBeUploadedProgress");
      final int _cursorIndexOfToBeUploadedRecordId = CursorUtil.getColumnIndex(_cursor, "toBeUploadedRecordId");
      final int _cursorIndexOfToBeUploadedStatus = CursorUtil.getColumnIndex(_cursor, "toBeUploadedStatus");
      final int _cursorIndexOfTotalRecordInFolder = CursorUtil.getColumnIndex(_cursor, "totalRecordInFolder");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
      final int _cursorIndexOfRecordRefId = CursorUtil.getColumnIndex(_cursor, "recordRefId");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndex(_cursor, "parentFolderId");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndex(_cursor, "displayDate");
      final int _cursorIndexOfDisplayCreatedAtDate = CursorUtil.getColumnIndex(_cursor, "displayCreatedAtDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndex(_cursor, "thumbnailPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfFolderRecordIds = CursorUtil.getColumnIndex(_cursor, "folderRecordIds");
      final int _cursorIndexOfIsMarkRecord = CursorUtil.getColumnIndex(_cursor, "isMarkRecord");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndex(_cursor, "viewStatusId");
      // Presized from the row count; an empty result gives an empty list.
      final List<UserFolderDetail> _result = new ArrayList<UserFolderDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserFolderDetail _item;
        _item = new UserFolderDetail();
        // A field whose column is missing is skipped and keeps the value a new UserFolderDetail
        // starts with.
        if (_cursorIndexOfUserProfileName != -1) {
          final String _tmpUserProfileName;
          if (_cursor.isNull(_cursorIndexOfUserProfileName)) {
            _tmpUserProfileName = null;
          } else {
            _tmpUserProfileName = _cursor.getString(_cursorIndexOfUserProfileName);
          }
          _item.setUserProfileName(_tmpUserProfileName);
        }
        if (_cursorIndexOfUserId != -1) {
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
        }
        if (_cursorIndexOfMobileNo != -1) {
          final String _tmpMobileNo;
          if (_cursor.isNull(_cursorIndexOfMobileNo)) {
            _tmpMobileNo = null;
          } else {
            _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
          }
          _item.setMobileNo(_tmpMobileNo);
        }
        // Booleans are stored as integers and read with getInt.
        if (_cursorIndexOfIsRegisterUser != -1) {
          final boolean _tmpIsRegisterUser;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRegisterUser);
          // Any nonzero value counts as true, so 1 and 5 both give true and only 0 gives false.
          _tmpIsRegisterUser = _tmp != 0;
          _item.setRegisterUser(_tmpIsRegisterUser);
        }
        if (_cursorIndexOfProfileImagePath != -1) {
          final String _tmpProfileImagePath;
          if (_cursor.isNull(_cursorIndexOfProfileImagePath)) {
            _tmpProfileImagePath = null;
          } else {
            _tmpProfileImagePath = _cursor.getString(_cursorIndexOfProfileImagePath);
          }
          _item.setProfileImagePath(_tmpProfileImagePath);
        }
        if (_cursorIndexOfIsUnRead != -1) {
          final boolean _tmpIsUnRead;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnRead);
          _tmpIsUnRead = _tmp_1 != 0;
          _item.setUnRead(_tmpIsUnRead);
        }
        if (_cursorIndexOfIsSelected != -1) {
          final boolean _tmpIsSelected;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_2 != 0;
          _item.setIsSelected(_tmpIsSelected);
        }
        if (_cursorIndexOfIsLocked != -1) {
          final boolean _tmpIsLocked;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_3 != 0;
          _item.setLocked(_tmpIsLocked);
        }
        if (_cursorIndexOfIsToBeUploaded != -1) {
          final boolean _tmpIsToBeUploaded;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsToBeUploaded);
          _tmpIsToBeUploaded = _tmp_4 != 0;
          _item.setToBeUploaded(_tmpIsToBeUploaded);
        }
        // From here on, numeric columns are read with getInt or getLong straight into primitive
        // locals before being passed to the setters.
        if (_cursorIndexOfToBeUploadedProgress != -1) {
          final int _tmpToBeUploadedProgress;
          _tmpToBeUploadedProgress = _cursor.getInt(_cursorIndexOfToBeUploadedProgress);
          _item.setToBeUploadedProgress(_tmpToBeUploadedProgress);
        }
        // Read as a long, so record ids beyond the int range are kept intact.
        if (_cursorIndexOfToBeUploadedRecordId != -1) {
          final long _tmpToBeUploadedRecordId;
          _tmpToBeUploadedRecordId = _cursor.getLong(_cursorIndexOfToBeUploadedRecordId);
          _item.setToBeUploadedRecordId(_tmpToBeUploadedRecordId);
        }
        if (_cursorIndexOfToBeUploadedStatus != -1) {
          final int _tmpToBeUploadedStatus;
          _tmpToBeUploadedStatus = _cursor.getInt(_cursorIndexOfToBeUploadedStatus);
          _item.setToBeUploadedStatus(_tmpToBeUploadedStatus);
        }
        if (_cursorIndexOfTotalRecordInFolder != -1) {
          final int _tmpTotalRecordInFolder;
          _tmpTotalRecordInFolder = _cursor.getInt(_cursorIndexOfTotalRecordInFolder);
          _item.setTotalRecordInFolder(_tmpTotalRecordInFolder);
        }
        if (_cursorIndexOfFolderId != -1) {
          final int _tmpFolderId;
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
          _item.setFolderId(_tmpFolderId);
        }
        if (_cursorIndexOfCategoryId != -1) {
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _item.setCategoryId(_tmpCategoryId);
        }
        if (_cursorIndexOfRecordRefId != -1) {
          final int _tmpRecordRefId;
          _tmpRecordRefId = _cursor.getInt(_cursorIndexOfRecordRefId);
          _item.setRecordRefId(_tmpRecordRefId);
        }
        if (_cursorIndexOfParentFolderId != -1) {
          final int _tmpParentFolderId;
          _tmpParentFolderId = _cursor.getInt(_cursorIndexOfParentFolderId);
          _item.setParentFolderId(_tmpParentFolderId);
        }
        // Dates arrive as nullable Long values.
        if (_cursorIndexOfDisplayDate != -1) {
          final Date _tmpDisplayDate;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfDisplayDate);
          }
          // The nullable Long, or null when the column is NULL, goes to DateConverter.toDate,
          // which produces the Date the setter takes.
          _tmpDisplayDate = DateConverter.toDate(_tmp_5);
          _item.setDisplayDate(_tmpDisplayDate);
        }
        if (_cursorIndexOfDisplayCreatedAtDate != -1) {
          final Date _tmpDisplayCreatedAtDate;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfDisplayCreatedAtDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfDisplayCreatedAtDate);
          }
          _tmpDisplayCreatedAtDate = DateConverter.toDate(_tmp_6);
          _item.setDisplayCreatedAtDate(_tmpDisplayCreatedAtDate);
        }
        if (_cursorIndexOfCreatedBy != -1) {
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _item.setCreatedBy(_tmpCreatedBy);
        }
        if (_cursorIndexOfDisplayName != -1) {
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
        }
        if (_cursorIndexOfThumbnailPath != -1) {
          final String _tmpThumbnailPath;
          if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
            _tmpThumbnailPath = null;
          } else {
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
          }
          _item.setThumbnailPath(_tmpThumbnailPath);
        }
        if (_cursorIndexOfType != -1) {
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item.setType(_tmpType);
        }
        // folderRecordIds is copied as one string; this mapping does not split or parse it.
        if (_cursorIndexOfFolderRecordIds != -1) {
          final String _tmpFolderRecordIds;
          if (_cursor.isNull(_cursorIndexOfFolderRecordIds)) {
            _tmpFolderRecordIds = null;
          } else {
            _tmpFolderRecordIds = _cursor.getString(_cursorIndexOfFolderRecordIds);
          }
          _item.setFolderRecordIds(_tmpFolderRecordIds);
        }
        if (_cursorIndexOfIsMarkRecord != -1) {
          final boolean _tmpIsMarkRecord;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsMarkRecord);
          _tmpIsMarkRecord = _tmp_7 != 0;
          _item.setMarkRecord(_tmpIsMarkRecord);
        }
        // The status is copied as a plain int with no range check in this mapping.
        if (_cursorIndexOfViewStatusId != -1) {
          final int _tmpViewStatusId;
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
          _item.setViewStatusId(_tmpViewStatusId);
        }
        // Each row produces a new object, so two rows with the same folderId give two separate
        // entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query object belongs to the caller and was not taken
      // from the shared pool, so nothing is released.
      _cursor.close();
    }
  }

  // Lists the type converter classes that need instances. The list is empty because this class
  // calls DateConverter only through a static method.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
