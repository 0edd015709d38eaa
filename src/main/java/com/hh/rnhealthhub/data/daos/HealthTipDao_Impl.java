/*
 * Implements the health tip queries on a Room database by mapping HealthTipBo objects to and from
 * rows of the health_tips table (health_tip_id, health_tip, tags, Id). Writes go through one
 * insertion adapter inside a transaction. The fixed-shape reads bind their arguments into a pooled
 * RoomSQLiteQuery, copy each cursor row field by field, and close the cursor and release the query
 * in a finally block. getHealthTips instead runs a caller-built query and maps rows with the
 * lenient converter, which tolerates missing columns.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.HealthTipBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthTipDao_Impl extends HealthTipDao {
  // Database that every statement in this class runs against and whose transactions wrap each
  // write.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by insertTip and insertTips; it binds a HealthTipBo
  // into the INSERT below.
  private final EntityInsertionAdapter<HealthTipBo> __insertionAdapterOfHealthTipBo;

  public HealthTipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthTipBo = new EntityInsertionAdapter<HealthTipBo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, so the surrounding transaction ends without
        // being marked successful and the insert is rolled back.
        return "INSERT OR ABORT INTO `health_tips` (`health_tip_id`,`health_tip`,`tags`,`Id`) VALUES (?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in createQuery: 1 health_tip_id, 2
      // health_tip, 3 tags, 4 Id. A null field is bound as SQL NULL instead of being passed to
      // bindLong, where unboxing it would throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, HealthTipBo value) {
        if (value.getHealthTipId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getHealthTipId());
        }
        if (value.getHealthTip() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHealthTip());
        }
        if (value.getTags() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTags());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  // Maps the current row without requiring any column. getColumnIndex returns -1 for a column
  // absent from the projection, and that field then keeps the value a fresh HealthTipBo has. For
  // example, a query selecting only health_tip yields objects whose ids and tags are untouched.
  private HealthTipBo __entityCursorConverter_ComHhRnhealthhubDataBoHealthTipBo(Cursor cursor) {
    final int _cursorIndexOfHealthTipId = cursor.getColumnIndex("health_tip_id");
    final int _cursorIndexOfHealthTip = cursor.getColumnIndex("health_tip");
    final int _cursorIndexOfTags = cursor.getColumnIndex("tags");
    final int _cursorIndexOfId = cursor.getColumnIndex("Id");
    final HealthTipBo _item;
    _item = new HealthTipBo();
    if (_cursorIndexOfHealthTipId != -1) {
      final Long _tmpHealthTipId;
      if (cursor.isNull(_cursorIndexOfHealthTipId)) {
        _tmpHealthTipId = null;
      } else {
        _tmpHealthTipId = cursor.getLong(_cursorIndexOfHealthTipId);
      }
      _item.setHealthTipId(_tmpHealthTipId);
    }
    if (_cursorIndexOfHealthTip != -1) {
      final String _tmpHealthTip;
      if (cursor.isNull(_cursorIndexOfHealthTip)) {
        _tmpHealthTip = null;
      } else {
        _tmpHealthTip = cursor.getString(_cursorIndexOfHealthTip);
      }
      _item.setHealthTip(_tmpHealthTip);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmpTags;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = cursor.getString(_cursorIndexOfTags);
      }
      _item.setTags(_tmpTags);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    return _item;
  }

  // Inserts one tip in its own transaction and returns the new row id from insertAndReturnId; a
  // conflict throws instead of returning a value.
  @Override
  public long insertTip(final HealthTipBo record) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHealthTipBo.insertAndReturnId(record);
      // This is reached only after the insert returns, so an exception skips it and endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All records go in one transaction: if any row conflicts, the exception skips
  // setTransactionSuccessful and every earlier row of the batch is rolled back too.
  @Override
  public void insertTips(final List<HealthTipBo> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthTipBo.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds an IN query with one placeholder per id, so the SQL text depends on the array length; a
  // null ids array throws at ids.length.
  @Override
  public List<HealthTipBo> getTipsById(final Long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM health_tips where health_tip_id in (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes comma-separated question marks; three ids give "... in (?,?,?)"
    // and an _argCount of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments bind in array order starting at index 1; a null element binds NULL, which the IN
    // test never matches.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Here every column is required: getColumnIndexOrThrow throws if the SELECT * result lacks
      // one, unlike the lenient converter.
      final int _cursorIndexOfHealthTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "health_tip_id");
      final int _cursorIndexOfHealthTip = CursorUtil.getColumnIndexOrThrow(_cursor, "health_tip");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Presized from the row count, so no match returns an empty list, never null. Rows come in
      // SQLite's order, not necessarily the order of ids.
      final List<HealthTipBo> _result = new ArrayList<HealthTipBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthTipBo _item_1;
        _item_1 = new HealthTipBo();
        final Long _tmpHealthTipId;
        if (_cursor.isNull(_cursorIndexOfHealthTipId)) {
          _tmpHealthTipId = null;
        } else {
          _tmpHealthTipId = _cursor.getLong(_cursorIndexOfHealthTipId);
        }
        _item_1.setHealthTipId(_tmpHealthTipId);
        final String _tmpHealthTip;
        if (_cursor.isNull(_cursorIndexOfHealthTip)) {
          _tmpHealthTip = null;
        } else {
          _tmpHealthTip = _cursor.getString(_cursorIndexOfHealthTip);
        }
        _item_1.setHealthTip(_tmpHealthTip);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _item_1.setTags(_tmpTags);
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
      // The cursor is closed before the pooled query is released back to RoomSQLiteQuery's pool,
      // and both steps run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row, or null when none matches; a null id binds NULL, which = never
  // matches, so it also yields null.
  @Override
  public HealthTipBo getTipById(final Long id) {
    final String _sql = "SELECT * FROM health_tips where health_tip_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHealthTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "health_tip_id");
      final int _cursorIndexOfHealthTip = CursorUtil.getColumnIndexOrThrow(_cursor, "health_tip");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final HealthTipBo _result;
      if (_cursor.moveToFirst()) {
        _result = new HealthTipBo();
        final Long _tmpHealthTipId;
        if (_cursor.isNull(_cursorIndexOfHealthTipId)) {
          _tmpHealthTipId = null;
        } else {
          _tmpHealthTipId = _cursor.getLong(_cursorIndexOfHealthTipId);
        }
        _result.setHealthTipId(_tmpHealthTipId);
        final String _tmpHealthTip;
        if (_cursor.isNull(_cursorIndexOfHealthTip)) {
          _tmpHealthTip = null;
        } else {
          _tmpHealthTip = _cursor.getString(_cursorIndexOfHealthTip);
        }
        _result.setHealthTip(_tmpHealthTip);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(_tmpTags);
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
  public Integer getAllHealthTipCount() {
    // COUNT(health_tip_id) counts only rows whose health_tip_id is not NULL, so rows stored with a
    // null id are left out of the total.
    final String _sql = "SELECT COUNT(health_tip_id) FROM health_tips";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The value is read from column 0, the single COUNT column; the Integer is null only if no
      // row or a NULL comes back.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-supplied query whose projection may be any subset of columns, hence the lenient
  // converter. Unlike the fixed queries, nothing here releases the query object.
  @Override
  public List<HealthTipBo> getHealthTips(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<HealthTipBo> _result = new ArrayList<HealthTipBo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HealthTipBo _item;
        _item = __entityCursorConverter_ComHhRnhealthhubDataBoHealthTipBo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because every field maps directly to a Long or String column and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
