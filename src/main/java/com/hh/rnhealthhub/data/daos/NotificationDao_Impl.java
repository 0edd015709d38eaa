/*
 * Stores and reads notification rows in the NOTIFICATIONS table through Room and maps each row to
 * and from NotificationBo. Each write runs inside a database transaction that commits only once
 * setTransactionSuccessful has been reached, and endTransaction in a finally block rolls it back
 * if a step throws. Each read acquires a pooled query, binds its arguments, and copies every
 * cursor row into a new NotificationBo by column name, then closes the cursor and releases the
 * query in finally. The insert adapter, the delete-by-entity adapter and three shared delete
 * statements are built once in the constructor and reused on every call, so each shared statement
 * must be released after it is acquired. Several selects filter RECORD_ID through subqueries on
 * RECORDS, FOLDER_RECORDS_REL or HEALTH_PARAMETER_VALUES.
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

import com.hh.rnhealthhub.data.bo.NotificationBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class is final and supplies the bodies of NotificationDao's overridden methods, all working
 * against the single RoomDatabase passed to the constructor; the annotation silences
 * unchecked-generic and deprecation warnings for the whole body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl extends NotificationDao {
  // Database shared by every adapter and statement below; all transactions, queries and
  // suspending-transaction checks go through this one instance.
  private final RoomDatabase __db;

  // Reused for each save; because its SQL is INSERT OR REPLACE, a new row that collides with an
  // existing one on a uniqueness constraint replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<NotificationBo> __insertionAdapterOfNotificationBo;

  // Deletes one row per entity, matched only on the entity's Id; every other field of the passed
  // object is ignored.
  private final EntityDeletionOrUpdateAdapter<NotificationBo> __deletionAdapterOfNotificationBo;

  // Deletes every row with no arguments; like the two statements below, it must be handed back
  // with release() after acquire() so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  // Takes exactly one argument, the record id, at position 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordIdStatement;

  // Takes exactly one argument, the action type, at position 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByActionTypeStatement;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationBo = new EntityInsertionAdapter<NotificationBo>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind positions: 1 ACTION_ID, 2 ACTION_TYPE, 3
        // INITIATOR_ID, 4 RECORD_ID, 5 ORDER_ID, 6 ORDER_REF_ID, 7 CREATED_TIME, 8 Id; bind()
        // below must keep exactly this order or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `NOTIFICATIONS` (`ACTION_ID`,`ACTION_TYPE`,`INITIATOR_ID`,`RECORD_ID`,`ORDER_ID`,`ORDER_REF_ID`,`CREATED_TIME`,`Id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBo value) {
        // Each boxed field is tested for null before binding, because passing a null Integer to
        // bindLong would unbox it and throw NullPointerException; an entity with no action id
        // therefore stores SQL NULL in ACTION_ID.
        if (value.getActionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getActionId());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getActionType());
        }
        if (value.getInitiatorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getInitiatorId());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRecordId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrderId());
        }
        if (value.getOrderRefId() == null) {
          stmt.bindNull(6);
        } else {
          // ORDER_REF_ID is the only text column, so it is the only field bound with bindString;
          // the other seven are bound as long integers.
          stmt.bindString(6, value.getOrderRefId());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedTime());
        }
        // Id is bound last, at position 8; when it is null the row is inserted with NULL in that
        // column and what SQLite stores there depends on the table definition.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__deletionAdapterOfNotificationBo = new EntityDeletionOrUpdateAdapter<NotificationBo>(__db) {
      @Override
      public String createQuery() {
        // Only Id appears in the WHERE clause, so two entities with equal Id delete the same row.
        return "DELETE FROM `NOTIFICATIONS` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationBo value) {
        // A null Id binds NULL, and `Id` = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NOTIFICATIONS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRecordIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose RECORD_ID is NULL never match the equality test, so they survive this delete.
        final String _query = "DELETE FROM NOTIFICATIONS WHERE RECORD_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByActionTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given ACTION_TYPE, not just the first one found.
        final String _query = "DELETE FROM NOTIFICATIONS WHERE ACTION_TYPE = ?";
        return _query;
      }
    };
  }

  // Returns an empty list: every column is read and written as a plain integer or string, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long save(final NotificationBo entity) {
    // The check runs before beginTransaction, so a blocking call made from inside a suspending
    // transaction fails before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationBo.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotifications(final List<NotificationBo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationBo.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotifications() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after endTransaction, so the
    // cached statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded, so callers cannot
      // tell whether any row was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteNotificationsByRecordId(final int recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordIdStatement.acquire();
    int _argIndex = 1;
    // The int record id is widened to long for binding before the transaction starts; for example
    // recordId 42 removes every notification whose RECORD_ID is 42, however many share that value.
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRecordIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteNotificationByActionType(final int actionType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByActionTypeStatement.acquire();
    int _argIndex = 1;
    // The argument is bound on the acquired statement before the transaction opens; binding again
    // on the next call overwrites it, so no stale action type carries over.
    _stmt.bindLong(_argIndex, actionType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByActionTypeStatement.release(_stmt);
    }
  }

  @Override
  public int getNotificationsCount() {
    final String _sql = "SELECT COUNT(*) FROM NOTIFICATIONS";
    // Acquires a pooled query sized for zero arguments; it must be released in finally so the pool
    // can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, so it cannot be aborted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row even for an empty table, giving 0 there; the explicit 0
      // fallback covers only a cursor with no row at all.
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
  public NotificationBo getNotificationByActionId(final int actionId) {
    // LIMIT 1 without ORDER BY means that when several rows share an action id, which one comes
    // back is left to SQLite.
    final String _sql = "SELECT * FROM NOTIFICATIONS WHERE ACTION_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, actionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, so the order of columns
      // returned by SELECT * does not matter; a missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException.
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final NotificationBo _result;
      // With no matching row moveToFirst returns false and the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final Integer _tmpActionId;
        // isNull is checked before every read so that a NULL column becomes a null field instead
        // of a number produced by getInt.
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        // The constructor receives action type, initiator id, record id and then action id, an
        // order different from the column order; the other four fields are filled through setters
        // afterwards.
        _result = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _result.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _result.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          // CREATED_TIME and Id are read with getLong into Long values, while the other numeric
          // columns are read with getInt into Integer values.
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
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
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationBo getNotificationByOrderId(final String orderRefId) {
    final String _sql = "SELECT * FROM NOTIFICATIONS WHERE ORDER_REF_ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderRefId binds NULL; ORDER_REF_ID = NULL is never true in SQL, so the method then
    // returns null.
    if (orderRefId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderRefId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final NotificationBo _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _result = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _result.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _result.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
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
  public List<NotificationBo> getAllNotifications() {
    final String _sql = "SELECT * FROM NOTIFICATIONS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is presized to the cursor's row count, and each moveToNext step adds one mapped
      // object, so the finished list holds exactly that many items.
      final List<NotificationBo> _result = new ArrayList<NotificationBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBo _item;
        final Integer _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        // Each row gets its own new NotificationBo, so changing one returned item never affects
        // another.
        _item = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _item.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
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
  public List<NotificationBo> retrieveNotificationsByRecordId(final int recordId) {
    final String _sql = "SELECT * FROM NOTIFICATIONS WHERE RECORD_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The record id is bound before the suspending-transaction check, but the query itself only
    // runs after that check passes.
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<NotificationBo> _result = new ArrayList<NotificationBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBo _item;
        final Integer _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _item = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _item.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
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
  public List<NotificationBo> selectNotificationsByCategoryId(final int categoryId, final String userId) {
    final String _sql = "SELECT * FROM NOTIFICATIONS WHERE RECORD_ID IN (SELECT R.REFERENCE_ID FROM RECORDS R WHERE R.CATEGORY_ID = ? AND R.USER_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // A null userId binds NULL, so R.USER_ID = NULL matches no record and the method returns an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Mapping below is identical to the other list queries; only the WHERE clause differs.
      final List<NotificationBo> _result = new ArrayList<NotificationBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBo _item;
        final Integer _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _item = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _item.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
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
  public List<NotificationBo> selectNotificationsByFolderId(final int folderId) {
    final String _sql = "SELECT * FROM NOTIFICATIONS WHERE RECORD_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<NotificationBo> _result = new ArrayList<NotificationBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBo _item;
        final Integer _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        // Rows whose RECORD_ID is NULL never satisfy the IN test, so they are never part of a
        // folder's result.
        _item = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _item.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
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
  public List<NotificationBo> selectNotificationActionTypeIn(final Integer[] actionTypeList) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM NOTIFICATIONS");
    _sb.append(" WHERE RECORD_ID NOT IN (SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES)");
    _sb.append(" AND ACTION_TYPE IN (");
    // The array must not be null, since its length is read directly; one placeholder is appended
    // per element, so {1, 4, 7} produces "ACTION_TYPE IN (?,?,?)" bound at positions 1 to 3.
    final int _inputSize = actionTypeList.length;
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // No fixed arguments precede the list, so the argument count equals the array length and
    // binding starts at position 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : actionTypeList) {
      // A null element binds NULL, and NULL never equals any ACTION_TYPE, so that slot matches
      // nothing while the other elements still match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened only after every array element has been bound, so each placeholder
    // holds a value when the query runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final List<NotificationBo> _result = new ArrayList<NotificationBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBo _item_1;
        final Integer _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        // The mapped object is held in _item_1; the row-to-object steps are the same as in the
        // other list queries.
        _item_1 = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _item_1.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _item_1.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item_1.setCreatedTime(_tmpCreatedTime);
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
  public List<NotificationBo> selectNotificationActionTypeNotIn(final Integer[] actionTypeList) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM NOTIFICATIONS");
    _sb.append(" WHERE RECORD_ID NOT IN (SELECT REFERENCE_ID FROM RECORDS)");
    _sb.append(" AND ACTION_TYPE NOT IN (");
    final int _inputSize = actionTypeList.length;
    // For {2, 5} the clause becomes "ACTION_TYPE NOT IN (?,?)"; an empty array leaves the
    // parentheses with no placeholders and binds no arguments.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : actionTypeList) {
      // Under SQL rules a NULL inside a NOT IN list makes the test never true, so passing even one
      // null element yields an empty result; rows with NULL ACTION_TYPE are likewise excluded.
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
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_ID");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTION_TYPE");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "INITIATOR_ID");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "RECORD_ID");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
      final int _cursorIndexOfOrderRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_REF_ID");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_TIME");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Rows are mapped and appended in cursor order; the list is never null and is empty when
      // nothing passes both filters.
      final List<NotificationBo> _result = new ArrayList<NotificationBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationBo _item_1;
        final Integer _tmpActionId;
        if (_cursor.isNull(_cursorIndexOfActionId)) {
          _tmpActionId = null;
        } else {
          _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
        }
        final Integer _tmpActionType;
        if (_cursor.isNull(_cursorIndexOfActionType)) {
          _tmpActionType = null;
        } else {
          _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        }
        final Integer _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getInt(_cursorIndexOfInitiatorId);
        }
        final Integer _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        }
        _item_1 = new NotificationBo(_tmpActionType,_tmpInitiatorId,_tmpRecordId,_tmpActionId);
        final Integer _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        _item_1.setOrderId(_tmpOrderId);
        final String _tmpOrderRefId;
        if (_cursor.isNull(_cursorIndexOfOrderRefId)) {
          _tmpOrderRefId = null;
        } else {
          _tmpOrderRefId = _cursor.getString(_cursorIndexOfOrderRefId);
        }
        _item_1.setOrderRefId(_tmpOrderRefId);
        final Long _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        }
        _item_1.setCreatedTime(_tmpCreatedTime);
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
      // The cursor is closed and the pooled query released here on every exit path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
