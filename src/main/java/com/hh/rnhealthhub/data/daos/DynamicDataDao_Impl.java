/*
 * Stores and reads DynamicDataBo rows in the DYNAMIC_DATA_BO table through Room, mapping each of
 * its thirteen columns to a getter when writing and to a setter when reading. The constructor
 * builds four reusable statement holders on the one RoomDatabase: an insert-or-replace adapter, a
 * delete-by-Id adapter, an update-or-replace-by-Id adapter and a shared five-column DELETE. Every
 * write method wraps its statement in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception before the success mark rolls the write back. Reads acquire a
 * pooled RoomSQLiteQuery, bind arguments in placeholder order, map the Cursor and release both in
 * a finally block. A null argument is bound as SQL NULL, and because `= NULL` is never true in a
 * WHERE clause, such a lookup or delete matches no row.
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

import com.hh.rnhealthhub.data.bo.DynamicDataBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete implementation of DynamicDataDao. Its fields are final and set once in the constructor,
 * and every call reuses the same adapters and shared statement instead of compiling its SQL again.
 */
@SuppressWarnings("unchecked")
public final class DynamicDataDao_Impl extends DynamicDataDao {
  /**
   * Database that every adapter and query is bound to. It also owns the transactions that the
   * write methods open and close around each statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. Both insertData overloads use it, for one entity
   * or for a list.
   */
  private final EntityInsertionAdapter<DynamicDataBo> __insertionAdapterOfDynamicDataBo;

  /**
   * Removes one entity by matching only its Id column. Used by delete(DynamicDataBo).
   */
  private final EntityDeletionOrUpdateAdapter<DynamicDataBo> __deletionAdapterOfDynamicDataBo;

  /**
   * Rewrites every column of the row whose Id equals the entity's Id. Both update overloads use
   * it, for one entity or for a list.
   */
  private final EntityDeletionOrUpdateAdapter<DynamicDataBo> __updateAdapterOfDynamicDataBo;

  /**
   * Holds one compiled DELETE with five placeholders. The five-argument delete method acquires it
   * and must release it after each use so the next call can get it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the statement holders and does not touch the database. Each holder's createQuery
   * text is compiled when that holder is first acquired.
   */
  public DynamicDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDynamicDataBo = new EntityInsertionAdapter<DynamicDataBo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a primary key or unique constraint is removed
        // before the new row is written, so a clash overwrites instead of failing. The column
        // order here fixes bind indexes 1 to 13 in bind below, for example TTL is 12 and Id is 13.
        return "INSERT OR REPLACE INTO `DYNAMIC_DATA_BO` (`VERSION_NO`,`CHECKSUM`,`FREQUENCY`,`COMPONENT_NAME`,`DYNAMIC_DATA_JSON`,`LAST_UPDATED_AT`,`MODULE_REFERENCE_NAME`,`LAYOUT_VERSION_NO`,`UI_APP_VERSION`,`LAST_SYNC_TIME`,`STATUS`,`TTL`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicDataBo value) {
        // Every field is null-checked first because bindLong takes a primitive, so unboxing a null
        // would throw. An entity with a null version therefore stores NULL in VERSION_NO rather
        // than failing the whole insert.
        if (value.getVersion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVersion());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChecksum());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrequency());
        }
        if (value.getComponentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComponentName());
        }
        if (value.getJsonData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJsonData());
        }
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(6);
        } else {
          // LAST_UPDATED_AT is a Long written as an SQLite integer. The readers below turn it back
          // into a Long with getLong.
          stmt.bindLong(6, value.getLastUpdatedTime());
        }
        if (value.getModuleReferenceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModuleReferenceName());
        }
        if (value.getLayoutVersionNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLayoutVersionNo());
        }
        if (value.getUiAppVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUiAppVersion());
        }
        if (value.getLastSyncTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastSyncTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          // STATUS is an Integer, widened to long for bindLong. The readers narrow it back with
          // getInt.
          stmt.bindLong(11, value.getStatus());
        }
        if (value.getTtl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTtl());
        }
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          // Id binds last because it is the last column in the INSERT list, so index 13 must stay
          // in step with that list.
          stmt.bindLong(13, value.getId());
        }
      }
    };
    this.__deletionAdapterOfDynamicDataBo = new EntityDeletionOrUpdateAdapter<DynamicDataBo>(__db) {
      @Override
      public String createQuery() {
        // Matches on Id only. Every other field of the entity passed in is ignored, so a stale or
        // partial entity still deletes the stored row with that Id.
        return "DELETE FROM `DYNAMIC_DATA_BO` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicDataBo value) {
        // A null Id binds NULL, and `Id = NULL` is never true, so an entity without an Id deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDynamicDataBo = new EntityDeletionOrUpdateAdapter<DynamicDataBo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 are the SET values and 14 is the WHERE key. OR REPLACE means that
        // if the new values clash with another row's unique constraint, that other row is removed
        // instead of the update failing.
        return "UPDATE OR REPLACE `DYNAMIC_DATA_BO` SET `VERSION_NO` = ?,`CHECKSUM` = ?,`FREQUENCY` = ?,`COMPONENT_NAME` = ?,`DYNAMIC_DATA_JSON` = ?,`LAST_UPDATED_AT` = ?,`MODULE_REFERENCE_NAME` = ?,`LAYOUT_VERSION_NO` = ?,`UI_APP_VERSION` = ?,`LAST_SYNC_TIME` = ?,`STATUS` = ?,`TTL` = ?,`Id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicDataBo value) {
        // Same binding order and null handling as the insert adapter. Any field left null on the
        // entity overwrites its column with NULL, so updating with a partly filled object clears
        // the missing columns.
        if (value.getVersion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVersion());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChecksum());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrequency());
        }
        if (value.getComponentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComponentName());
        }
        if (value.getJsonData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJsonData());
        }
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastUpdatedTime());
        }
        if (value.getModuleReferenceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModuleReferenceName());
        }
        if (value.getLayoutVersionNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLayoutVersionNo());
        }
        if (value.getUiAppVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUiAppVersion());
        }
        if (value.getLastSyncTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastSyncTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStatus());
        }
        if (value.getTtl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTtl());
        }
        // Id is bound at 13 for the SET clause. Because it comes from the same getter as the WHERE
        // value at 14, the row keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        // A null Id makes the WHERE clause match nothing, so the update changes no row and raises
        // no error.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Identifies rows by five string columns rather than by Id. The placeholder order is
        // UI_APP_VERSION, MODULE_REFERENCE_NAME, LAYOUT_VERSION_NO, COMPONENT_NAME, VERSION_NO and
        // must match the bind order in the five-argument delete. Every matching row is removed,
        // not just one.
        final String _query = "DELETE FROM DYNAMIC_DATA_BO WHERE UI_APP_VERSION = ? AND MODULE_REFERENCE_NAME = ? AND LAYOUT_VERSION_NO = ? AND COMPONENT_NAME = ? AND VERSION_NO = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a String, Long or Integer that SQLite binds
   * and reads directly, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one entity inside its own transaction. endTransaction in the finally commits only if
   * setTransactionSuccessful was reached and otherwise rolls back.
   */
  @Override
  public void insertData(final DynamicDataBo dynamicDataBos) {
    // Room's guard against running this blocking call while a suspending transaction is in
    // progress; it throws in that case before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicDataBo.insert(dynamicDataBos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so an exception on any element rolls back the rows
   * already written in this call. An empty list commits without writing.
   */
  @Override
  public void insertData(final List<DynamicDataBo> dynamicDataBos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicDataBo.insert(dynamicDataBos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by Id through the deletion adapter. handle returns the number of rows removed, but
   * that count is discarded here, so callers cannot tell whether anything was deleted.
   */
  @Override
  public void delete(final DynamicDataBo dynamicDataBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDynamicDataBo.handle(dynamicDataBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces the stored row carrying this entity's Id with all of the entity's field values,
   * inside a single transaction.
   */
  @Override
  public void update(final DynamicDataBo dynamicDataBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDynamicDataBo.handle(dynamicDataBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per entity. All of them share one transaction, so a
   * failure on any element undoes the updates before it.
   */
  @Override
  public void update(final List<DynamicDataBo> dynamicList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDynamicDataBo.handleMultiple(dynamicList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row that matches all five arguments at once. Unlike the entity delete, it needs
   * no Id, and a null in any argument makes it match nothing.
   */
  @Override
  public void delete(final String uiAppVersion, final String moduleReferenceName,
      final String layoutVersionNo, final String componentName, final String versionNo) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the finally block below must release
    // it. The bindings set here replace whatever a previous call left on it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Arguments bind in placeholder order; for example delete("a", "m", "l", "c", "v") puts "a" in
    // UI_APP_VERSION and "v" in VERSION_NO. Reordering these bindings without reordering the SQL
    // would compare values against the wrong columns.
    if (uiAppVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uiAppVersion);
    }
    _argIndex = 2;
    if (moduleReferenceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moduleReferenceName);
    }
    _argIndex = 3;
    if (layoutVersionNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, layoutVersionNo);
    }
    _argIndex = 4;
    if (componentName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, componentName);
    }
    _argIndex = 5;
    if (versionNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, versionNo);
    }
    // Binding happens before the transaction opens, so only execution is inside it. A failure
    // during execution still rolls back.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction and even if execution threw, returning the statement so later
      // calls can acquire it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Fetches one row by module reference, layout version and component, ignoring UI_APP_VERSION and
   * VERSION_NO. Here moduleId binds MODULE_REFERENCE_NAME and moduleVersionNo binds
   * LAYOUT_VERSION_NO.
   */
  @Override
  public DynamicDataBo getComponentDataForModuleVersion(final String moduleId,
      final String moduleVersionNo, final String componentName) {
    // There is no ORDER BY, so when several rows match (for example two VERSION_NO values of one
    // component), SQLite does not define which one LIMIT 1 keeps.
    final String _sql = "SELECT * FROM DYNAMIC_DATA_BO WHERE MODULE_REFERENCE_NAME = ? AND LAYOUT_VERSION_NO = ? AND COMPONENT_NAME = ? LIMIT 1";
    // Takes a pooled query object sized for the three placeholders. The count must match the
    // placeholders, and the object must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (moduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleId);
    }
    _argIndex = 2;
    if (moduleVersionNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleVersionNo);
    }
    _argIndex = 3;
    if (componentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentName);
    }
    // Checked after binding and before the cursor opens, so a call from the wrong context fails
    // with nothing left open except the pooled query.
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal, so
    // the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name from the SELECT * result. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing, for example after a schema change.
      final int _cursorIndexOfVersion  = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPONENT_NAME");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "DYNAMIC_DATA_JSON");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfModuleReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_REFERENCE_NAME");
      final int _cursorIndexOfLayoutVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfTTL = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicDataBo _result;
      // moveToFirst is false for an empty result, so the method returns null rather than an empty
      // entity. Callers must handle null.
      if (_cursor.moveToFirst()) {
        _result = new DynamicDataBo();
        final String _tmpVersion;
        // Each column is checked with isNull before it is read, so a NULL stays null on the
        // entity. Reading a NULL numeric column with getLong or getInt would otherwise yield 0.
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpComponentName;
        if (_cursor.isNull(_cursorIndexOfComponentName)) {
          _tmpComponentName = null;
        } else {
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        }
        _result.setComponentName(_tmpComponentName);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        _result.setJsonData(_tmpJsonData);
        // LAST_UPDATED_AT is read back into a Long with getLong, mirroring the bindLong used when
        // writing.
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final String _tmpModuleReferenceName;
        if (_cursor.isNull(_cursorIndexOfModuleReferenceName)) {
          _tmpModuleReferenceName = null;
        } else {
          _tmpModuleReferenceName = _cursor.getString(_cursorIndexOfModuleReferenceName);
        }
        _result.setModuleReferenceName(_tmpModuleReferenceName);
        final String _tmpLayoutVersionNo;
        if (_cursor.isNull(_cursorIndexOfLayoutVersionNo)) {
          _tmpLayoutVersionNo = null;
        } else {
          _tmpLayoutVersionNo = _cursor.getString(_cursorIndexOfLayoutVersionNo);
        }
        _result.setLayoutVersionNo(_tmpLayoutVersionNo);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
        // STATUS is read with getInt into an Integer, the reverse of the widening bindLong on
        // write.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTTL)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTTL);
        }
        _result.setTtl(_tmpTtl);
        // Setting Id on the result lets the caller pass this same object to update or delete,
        // which match on Id.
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
      // Cursor and pooled statement are freed whether mapping succeeded or threw. The statement
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on the same five columns, in the same order, as the five-argument delete, so any row
   * this returns is one that delete call would remove.
   */
  @Override
  public DynamicDataBo getDataBoForSpecificComponentVersionNo(final String uiAppVersion,
      final String moduleReferenceName, final String layoutVersionNo, final String componentName,
      final String versionNo) {
    // Five placeholders, bound 1 to 5 below; the count passed to acquire must equal them.
    final String _sql = "SELECT * FROM DYNAMIC_DATA_BO WHERE UI_APP_VERSION = ? AND MODULE_REFERENCE_NAME = ? AND LAYOUT_VERSION_NO = ? AND COMPONENT_NAME = ? AND VERSION_NO = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (uiAppVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uiAppVersion);
    }
    _argIndex = 2;
    if (moduleReferenceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleReferenceName);
    }
    _argIndex = 3;
    if (layoutVersionNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutVersionNo);
    }
    _argIndex = 4;
    if (componentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentName);
    }
    _argIndex = 5;
    if (versionNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs as a plain read outside any transaction, so a write committed between this call and a
    // later one can change the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup of all thirteen columns as the other single-row reads. A column
      // added to the entity needs a lookup and a mapping block here and in each other reader.
      final int _cursorIndexOfVersion  = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPONENT_NAME");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "DYNAMIC_DATA_JSON");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfModuleReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_REFERENCE_NAME");
      final int _cursorIndexOfLayoutVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfTTL = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicDataBo _result;
      // Only the first row is mapped. An empty result yields null, so callers must handle null.
      if (_cursor.moveToFirst()) {
        _result = new DynamicDataBo();
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpComponentName;
        if (_cursor.isNull(_cursorIndexOfComponentName)) {
          _tmpComponentName = null;
        } else {
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        }
        _result.setComponentName(_tmpComponentName);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        _result.setJsonData(_tmpJsonData);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final String _tmpModuleReferenceName;
        if (_cursor.isNull(_cursorIndexOfModuleReferenceName)) {
          _tmpModuleReferenceName = null;
        } else {
          _tmpModuleReferenceName = _cursor.getString(_cursorIndexOfModuleReferenceName);
        }
        _result.setModuleReferenceName(_tmpModuleReferenceName);
        final String _tmpLayoutVersionNo;
        if (_cursor.isNull(_cursorIndexOfLayoutVersionNo)) {
          _tmpLayoutVersionNo = null;
        } else {
          _tmpLayoutVersionNo = _cursor.getString(_cursorIndexOfLayoutVersionNo);
        }
        _result.setLayoutVersionNo(_tmpLayoutVersionNo);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTTL)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTTL);
        }
        _result.setTtl(_tmpTtl);
        final Long _tmpId;
        // A NULL Id stays null here, and an entity with a null Id matches nothing when later
        // passed to delete or update.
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
      // Closing the cursor and releasing the query in the finally keeps the pooled statement
      // usable after a mapping exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the module, layout and component lookup by UI_APP_VERSION as well. VERSION_NO stays
   * unconstrained, so any stored component version of that combination may come back.
   */
  @Override
  public DynamicDataBo getDataBo(final String uiAppVersion, final String moduleId,
      final String moduleVersionNo, final String componentName) {
    // Four placeholders in the order UI_APP_VERSION, MODULE_REFERENCE_NAME, LAYOUT_VERSION_NO,
    // COMPONENT_NAME. With no ORDER BY, which VERSION_NO row is returned when several exist is
    // left to SQLite.
    final String _sql = "SELECT * FROM DYNAMIC_DATA_BO WHERE UI_APP_VERSION = ? AND MODULE_REFERENCE_NAME = ? AND LAYOUT_VERSION_NO = ? AND COMPONENT_NAME = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uiAppVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uiAppVersion);
    }
    _argIndex = 2;
    if (moduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleId);
    }
    _argIndex = 3;
    if (moduleVersionNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleVersionNo);
    }
    _argIndex = 4;
    if (componentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentName);
    }
    // The guard runs before the query opens the cursor, so a failure here needs only the
    // statement, not the cursor, to be released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVersion  = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPONENT_NAME");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "DYNAMIC_DATA_JSON");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfModuleReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_REFERENCE_NAME");
      final int _cursorIndexOfLayoutVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfTTL = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicDataBo _result;
      // The first matching row becomes the result; no match returns null.
      if (_cursor.moveToFirst()) {
        _result = new DynamicDataBo();
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpComponentName;
        if (_cursor.isNull(_cursorIndexOfComponentName)) {
          _tmpComponentName = null;
        } else {
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        }
        _result.setComponentName(_tmpComponentName);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        _result.setJsonData(_tmpJsonData);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final String _tmpModuleReferenceName;
        if (_cursor.isNull(_cursorIndexOfModuleReferenceName)) {
          _tmpModuleReferenceName = null;
        } else {
          _tmpModuleReferenceName = _cursor.getString(_cursorIndexOfModuleReferenceName);
        }
        _result.setModuleReferenceName(_tmpModuleReferenceName);
        final String _tmpLayoutVersionNo;
        if (_cursor.isNull(_cursorIndexOfLayoutVersionNo)) {
          _tmpLayoutVersionNo = null;
        } else {
          _tmpLayoutVersionNo = _cursor.getString(_cursorIndexOfLayoutVersionNo);
        }
        _result.setLayoutVersionNo(_tmpLayoutVersionNo);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTTL)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTTL);
        }
        _result.setTtl(_tmpTtl);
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
      // Returns the one mapped entity or null; no rows after the first are read.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by component name alone, across every module, layout and app version. A null name
   * matches nothing and returns null.
   */
  @Override
  public DynamicDataBo getDynamicLayoutByComponentName(final String componentName) {
    // Only one placeholder, so acquire is sized 1. When several modules hold the same component
    // name, which row comes back is left to SQLite.
    final String _sql = "SELECT * FROM DYNAMIC_DATA_BO WHERE COMPONENT_NAME = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (componentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentName);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor call as the other readers: no in-memory copy and no cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVersion  = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPONENT_NAME");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "DYNAMIC_DATA_JSON");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfModuleReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_REFERENCE_NAME");
      final int _cursorIndexOfLayoutVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfTTL = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final DynamicDataBo _result;
      // An empty result skips all mapping and yields null.
      if (_cursor.moveToFirst()) {
        _result = new DynamicDataBo();
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _result.setChecksum(_tmpChecksum);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final String _tmpComponentName;
        if (_cursor.isNull(_cursorIndexOfComponentName)) {
          _tmpComponentName = null;
        } else {
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        }
        _result.setComponentName(_tmpComponentName);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        _result.setJsonData(_tmpJsonData);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final String _tmpModuleReferenceName;
        if (_cursor.isNull(_cursorIndexOfModuleReferenceName)) {
          _tmpModuleReferenceName = null;
        } else {
          _tmpModuleReferenceName = _cursor.getString(_cursorIndexOfModuleReferenceName);
        }
        _result.setModuleReferenceName(_tmpModuleReferenceName);
        final String _tmpLayoutVersionNo;
        if (_cursor.isNull(_cursorIndexOfLayoutVersionNo)) {
          _tmpLayoutVersionNo = null;
        } else {
          _tmpLayoutVersionNo = _cursor.getString(_cursorIndexOfLayoutVersionNo);
        }
        _result.setLayoutVersionNo(_tmpLayoutVersionNo);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _result.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _result.setLastSyncTime(_tmpLastSyncTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTTL)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTTL);
        }
        _result.setTtl(_tmpTtl);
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
      // The cursor and statement are released in the finally block before the value reaches the
      // caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row in the table regardless of column values; an empty table gives 0.
   */
  @Override
  int countAll() {
    final String _sql = "SELECT COUNT(*) from DYNAMIC_DATA_BO";
    // Zero placeholders, so acquire is sized 0 and nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the else branch only guards an unexpectedly
      // empty cursor, returning 0. Column 0 is the only column in the result.
      if (_cursor.moveToFirst()) {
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

  /**
   * Returns every row for one module reference and component, across all app, layout and component
   * versions. moduleId binds MODULE_REFERENCE_NAME and componentId binds COMPONENT_NAME.
   */
  @Override
  List<DynamicDataBo> findByModuleAndComponent(final String moduleId, final String componentId) {
    // No LIMIT and no ORDER BY, so the list holds every match in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM DYNAMIC_DATA_BO WHERE MODULE_REFERENCE_NAME = ? AND COMPONENT_NAME = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (moduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleId);
    }
    _argIndex = 2;
    if (componentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVersion  = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_NO");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "CHECKSUM");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "FREQUENCY");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPONENT_NAME");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "DYNAMIC_DATA_JSON");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_UPDATED_AT");
      final int _cursorIndexOfModuleReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_REFERENCE_NAME");
      final int _cursorIndexOfLayoutVersionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_VERSION_NO");
      final int _cursorIndexOfUiAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "UI_APP_VERSION");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_SYNC_TIME");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfTTL = CursorUtil.getColumnIndexOrThrow(_cursor, "TTL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Sized from getCount so adding rows does not grow the array. An empty result gives an empty
      // list, never null.
      final List<DynamicDataBo> _result = new ArrayList<DynamicDataBo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, the first
      // included, and stops when it returns false.
      while(_cursor.moveToNext()) {
        final DynamicDataBo _item;
        // A fresh entity for each row, so the list holds independent objects that callers may
        // change separately.
        _item = new DynamicDataBo();
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        _item.setChecksum(_tmpChecksum);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final String _tmpComponentName;
        if (_cursor.isNull(_cursorIndexOfComponentName)) {
          _tmpComponentName = null;
        } else {
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        }
        _item.setComponentName(_tmpComponentName);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        _item.setJsonData(_tmpJsonData);
        final Long _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
        }
        // A NULL LAST_UPDATED_AT stays null on the item instead of becoming 0.
        _item.setLastUpdatedTime(_tmpLastUpdatedTime);
        final String _tmpModuleReferenceName;
        if (_cursor.isNull(_cursorIndexOfModuleReferenceName)) {
          _tmpModuleReferenceName = null;
        } else {
          _tmpModuleReferenceName = _cursor.getString(_cursorIndexOfModuleReferenceName);
        }
        _item.setModuleReferenceName(_tmpModuleReferenceName);
        final String _tmpLayoutVersionNo;
        if (_cursor.isNull(_cursorIndexOfLayoutVersionNo)) {
          _tmpLayoutVersionNo = null;
        } else {
          _tmpLayoutVersionNo = _cursor.getString(_cursorIndexOfLayoutVersionNo);
        }
        _item.setLayoutVersionNo(_tmpLayoutVersionNo);
        final String _tmpUiAppVersion;
        if (_cursor.isNull(_cursorIndexOfUiAppVersion)) {
          _tmpUiAppVersion = null;
        } else {
          _tmpUiAppVersion = _cursor.getString(_cursorIndexOfUiAppVersion);
        }
        _item.setUiAppVersion(_tmpUiAppVersion);
        final String _tmpLastSyncTime;
        if (_cursor.isNull(_cursorIndexOfLastSyncTime)) {
          _tmpLastSyncTime = null;
        } else {
          _tmpLastSyncTime = _cursor.getString(_cursorIndexOfLastSyncTime);
        }
        _item.setLastSyncTime(_tmpLastSyncTime);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpTtl;
        if (_cursor.isNull(_cursorIndexOfTTL)) {
          _tmpTtl = null;
        } else {
          _tmpTtl = _cursor.getString(_cursorIndexOfTTL);
        }
        _item.setTtl(_tmpTtl);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // As in the single-row readers, a NULL Id stays null, and such an item cannot later be
        // matched by update or delete.
        _item.setId(_tmpId);
        // Added only after all thirteen setters have run, so no half-filled item enters the list.
        _result.add(_item);
      }
      // The list is fully built before the finally block closes the cursor, so returning it after
      // the close is fine.
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here also covers a failure partway through
      // the loop, which discards the partial list.
      _cursor.close();
      _statement.release();
    }
  }
}
