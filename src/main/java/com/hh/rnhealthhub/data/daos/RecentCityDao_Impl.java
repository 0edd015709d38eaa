/*
 * Saves and reads rows of the recent_city table as RecentCityBo objects through Room. Writes go
 * through one insertion adapter that binds all ten columns in the fixed order of its INSERT OR
 * REPLACE statement, inside a transaction. The two fixed-SQL reads bind their arguments to pooled
 * RoomSQLiteQuery statements, map cursor columns by name into new RecentCityBo instances, and
 * close the cursor and release the statement in finally blocks. The raw-query read instead maps
 * its row through a lenient converter that skips columns the query did not select. Each database
 * method runs synchronously on the caller's thread against the shared RoomDatabase held in __db.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.RecentCityBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete RecentCityDao whose DAO methods work on the RoomDatabase passed to the constructor;
 * besides that database it holds only the prebuilt insertion adapter.
 */
public final class RecentCityDao_Impl extends RecentCityDao {
  private final RoomDatabase __db;

  /**
   * Built once per instance and reused for every insertCity call; it compiles its statement from
   * createQuery and fills it through bind.
   */
  private final EntityInsertionAdapter<RecentCityBo> __insertionAdapterOfRecentCityBo;

  public RecentCityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentCityBo = new EntityInsertionAdapter<RecentCityBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique or primary key and writes the new
        // row in its place, so saving a city again updates it instead of failing; the order of the
        // column list fixes bind indexes 1 to 10 used below.
        return "INSERT OR REPLACE INTO `recent_city` (`CITY_ID`,`LAT`,`LNG`,`CITY`,`STATE`,`COUNTRY`,`SUBLOCALITY`,`ACCESSED_AT`,`SEARCH_TYPE`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCityBo value) {
        // Primitive fields are bound directly, while nullable String and Long fields are checked
        // first because a null must be bound with bindNull rather than bindString or bindLong.
        stmt.bindLong(1, value.getCityId());
        stmt.bindDouble(2, value.getLat());
        stmt.bindDouble(3, value.getLng());
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        if (value.getSublocality() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSublocality());
        }
        stmt.bindLong(8, value.getAccessedAt());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // A null Id is stored as SQL NULL; what the table does with it depends on how the Id
        // column is declared.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insertCity(final RecentCityBo recentCityBo) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert returns normally, so a failing insert
    // makes endTransaction roll the write back; endTransaction sits in finally so the transaction
    // is always closed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentCityBo.insert(recentCityBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RecentCityBo getCity(final double currentLatitude, final double currentLongitude,
      final int currentPlaceId, final int defaultPlaceId, final String searchType) {
    // Matches a row whose coordinates equal the given ones exactly, or whose CITY_ID equals
    // defaultPlaceId and differs from currentPlaceId, within one SEARCH_TYPE. Example:
    // currentPlaceId 5 and defaultPlaceId 8 find a CITY_ID 8 row even with other coordinates; with
    // both set to 8 the second branch can never match, leaving only the coordinate test.
    final String _sql = "SELECT * FROM recent_city where ((LAT = ? AND LNG = ?) OR (CITY_ID NOT IN (?) AND CITY_ID = ?)) AND SEARCH_TYPE = ?";
    // Takes a pooled statement sized for five arguments; it has to be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, currentLatitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, currentLongitude);
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentPlaceId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, defaultPlaceId);
    _argIndex = 5;
    // In SQL, SEARCH_TYPE = NULL is never true, so a null searchType makes the query find nothing
    // and the method return null.
    if (searchType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchType);
    }
    __db.assertNotSuspendingTransaction();
    // Queries on the calling thread with no cancellation signal; the cursor is closed in finally
    // even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and getColumnIndexOrThrow fails fast if the
      // result set lacks any of the ten expected columns.
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY_ID");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "LAT");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "LNG");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfSublocality = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBLOCALITY");
      final int _cursorIndexOfAccessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCESSED_AT");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final RecentCityBo _result;
      // Only the first matching row is read; since the SQL has no ORDER BY, which row that is when
      // several match is up to SQLite, and no match yields null.
      if (_cursor.moveToFirst()) {
        _result = new RecentCityBo();
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpSublocality;
        if (_cursor.isNull(_cursorIndexOfSublocality)) {
          _tmpSublocality = null;
        } else {
          _tmpSublocality = _cursor.getString(_cursorIndexOfSublocality);
        }
        _result.setSublocality(_tmpSublocality);
        _result.setAccessedAt(_cursor.getLong(_cursorIndexOfAccessedAt));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        // Id is read as a boxed Long so a NULL column stays null instead of becoming 0.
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
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a caller-built query and maps only its first row; unlike the other reads it closes only
   * the cursor, leaving the query object to the caller, and returns null when there are no rows.
   */
  @Override
  public RecentCityBo getCity(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      final RecentCityBo _result;
      if(_cursor.moveToFirst()) {
        // Uses the lenient converter because a raw query may select any subset of columns.
        _result = __entityCursorConverter_comHhRnhealthhubDataBoRecentCityBo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<RecentCityBo> getRecentCity(final String searchType) {
    // Returns at most the three most recently accessed cities of one search type, newest first by
    // ACCESSED_AT; a null searchType returns an empty list for the same reason as in getCity.
    final String _sql = "SELECT * FROM recent_city WHERE SEARCH_TYPE = ? ORDER BY ACCESSED_AT DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY_ID");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "LAT");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "LNG");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "CITY");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY");
      final int _cursorIndexOfSublocality = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBLOCALITY");
      final int _cursorIndexOfAccessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCESSED_AT");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // Capacity is presized from the cursor row count, which LIMIT 3 keeps at three or fewer.
      final List<RecentCityBo> _result = new ArrayList<RecentCityBo>(_cursor.getCount());
      // moveToNext from the starting position before the first row visits every row once, so an
      // empty result leaves the list empty rather than null.
      while(_cursor.moveToNext()) {
        final RecentCityBo _item;
        _item = new RecentCityBo();
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLng(_cursor.getDouble(_cursorIndexOfLng));
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpSublocality;
        if (_cursor.isNull(_cursorIndexOfSublocality)) {
          _tmpSublocality = null;
        } else {
          _tmpSublocality = _cursor.getString(_cursorIndexOfSublocality);
        }
        _item.setSublocality(_tmpSublocality);
        _item.setAccessedAt(_cursor.getLong(_cursorIndexOfAccessedAt));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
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

  /**
   * Maps the cursor's current row without moving it, using getColumnIndex, which returns -1 for a
   * missing column; each field is set only when its column is present, so absent columns keep
   * whatever default a new RecentCityBo has.
   */
  private RecentCityBo __entityCursorConverter_comHhRnhealthhubDataBoRecentCityBo(
      final Cursor cursor) {
    final int _cursorIndexOfCityId = cursor.getColumnIndex("CITY_ID");
    final int _cursorIndexOfLat = cursor.getColumnIndex("LAT");
    final int _cursorIndexOfLng = cursor.getColumnIndex("LNG");
    final int _cursorIndexOfCity = cursor.getColumnIndex("CITY");
    final int _cursorIndexOfState = cursor.getColumnIndex("STATE");
    final int _cursorIndexOfCountry = cursor.getColumnIndex("COUNTRY");
    final int _cursorIndexOfSublocality = cursor.getColumnIndex("SUBLOCALITY");
    final int _cursorIndexOfAccessedAt = cursor.getColumnIndex("ACCESSED_AT");
    final int _cursorIndexOfType = cursor.getColumnIndex("SEARCH_TYPE");
    final int _cursorIndexOfId = cursor.getColumnIndex("Id");
    final RecentCityBo _entity;
    _entity = new RecentCityBo();
    // Example: a query selecting only CITY and LAT sets those two fields and skips the other
    // eight.
    if (_cursorIndexOfCityId != -1) {
      final int _tmpCityId;
      _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
      _entity.setCityId(_tmpCityId);
    }
    if (_cursorIndexOfLat != -1) {
      final double _tmpLat;
      _tmpLat = cursor.getDouble(_cursorIndexOfLat);
      _entity.setLat(_tmpLat);
    }
    if (_cursorIndexOfLng != -1) {
      final double _tmpLng;
      _tmpLng = cursor.getDouble(_cursorIndexOfLng);
      _entity.setLng(_tmpLng);
    }
    if (_cursorIndexOfCity != -1) {
      final String _tmpCity;
      if (cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
      _entity.setCity(_tmpCity);
    }
    if (_cursorIndexOfState != -1) {
      final String _tmpState;
      if (cursor.isNull(_cursorIndexOfState)) {
        _tmpState = null;
      } else {
        _tmpState = cursor.getString(_cursorIndexOfState);
      }
      _entity.setState(_tmpState);
    }
    if (_cursorIndexOfCountry != -1) {
      final String _tmpCountry;
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
      }
      _entity.setCountry(_tmpCountry);
    }
    if (_cursorIndexOfSublocality != -1) {
      final String _tmpSublocality;
      if (cursor.isNull(_cursorIndexOfSublocality)) {
        _tmpSublocality = null;
      } else {
        _tmpSublocality = cursor.getString(_cursorIndexOfSublocality);
      }
      _entity.setSublocality(_tmpSublocality);
    }
    if (_cursorIndexOfAccessedAt != -1) {
      final long _tmpAccessedAt;
      _tmpAccessedAt = cursor.getLong(_cursorIndexOfAccessedAt);
      _entity.setAccessedAt(_tmpAccessedAt);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    return _entity;
  }

  /**
   * Empty because every column maps to a primitive, String or Long, none of which needs a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
