/*
 * Implements CountryDao's abstract queries and inserts against the COUNTRY_DATA table of a
 * RoomDatabase. Writes go through one EntityInsertionAdapter, whose INSERT OR REPLACE statement
 * takes each CountryDataBo field as a placeholder, and each insert call runs in its own
 * transaction. Reads acquire a RoomSQLiteQuery, bind arguments by position, run it through DBUtil,
 * and copy cursor columns by name onto CountryDataBo fields; the four single-row lookups share
 * readSingleCountry for that mapping. Every read closes its cursor and releases its statement in a
 * finally block. The concrete helpers in CountryDao, such as getCountryCodeByISO and
 * getCountryCodeByName, call into these methods.
 */
package com.hh.rnhealthhub.countryselection.data.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl extends CountryDao {
    // Database that every statement runs against; it also supplies the begin, success and end
    // transaction calls used by the inserts.
    private final RoomDatabase __db;

    // Writer shared by both insertCountry overloads, built once in the constructor.
    private final EntityInsertionAdapter<CountryDataBo> __insertionAdapterOfCountryDataBo;

    public CountryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCountryDataBo = new EntityInsertionAdapter<CountryDataBo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces a row that collides on a unique constraint instead of
                // failing, which matches OnConflictStrategy.REPLACE in CountryDao. The column
                // order here fixes the placeholder indexes 1 to 6 that bind uses.
                return "INSERT OR REPLACE INTO `COUNTRY_DATA` (`COUNTRY_ISO`,`COUNTRY_NAME`,`COUNTRY_CODE`,`COUNTRY_CODE_STRING`,`PRIORITY_LIST_TYPE`,`Id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CountryDataBo value) {
                // Nullable strings must go through bindNull, while the int fields countryCode and
                // priorityType are widened to long and bound directly.
                if (value.countryISO == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.countryISO);
                }
                if (value.countryName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.countryName);
                }
                stmt.bindLong(3, value.countryCode);
                if (value.countryCodeString == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.countryCodeString);
                }
                stmt.bindLong(5, value.priorityType);
                // getId returns a boxed Long, so a missing Id is written as SQL NULL rather than
                // being unboxed.
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getId());
                }
            }
        };
    }

    // No type converters are needed because every mapped column is a String, int or Long.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertCountry(CountryDataBo countryDataBo) {
        // Room check made before each blocking database access in this class.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCountryDataBo.insert(countryDataBo);
            // Success is marked only after the insert returns; if the insert throws, this step is
            // skipped and endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertCountry(List<CountryDataBo> countryDataBoList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows of the list share one transaction, so a failure on any row rolls back the
            // whole batch. CountryDao.saveCountryListInDB skips this call for a null or empty
            // list.
            __insertionAdapterOfCountryDataBo.insert(countryDataBoList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CountryDataBo> getCountryListByPriority(int priorityType) {
        final String _sql = "SELECT * FROM COUNTRY_DATA WHERE PRIORITY_LIST_TYPE = ?";
        // Acquires a pooled statement sized for one argument; it must be released in the finally
        // block so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, priorityType);
        __db.assertNotSuspendingTransaction();
        // The false flag makes DBUtil return the live cursor rather than a copy, and null passes
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order of
            // SELECT *; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_ISO");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
            final int _cursorIndexOfCountryCodeString = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE_STRING");
            final int _cursorIndexOfPriorityType = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY_LIST_TYPE");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            // Presized to the row count, so no matching rows gives an empty list, never null. For
            // example, priorityType 2 with three matching rows returns three items, in whatever
            // order SQLite yields them, because the query has no ORDER BY.
            final List<CountryDataBo> _result = new ArrayList<CountryDataBo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CountryDataBo _item;
                _item = new CountryDataBo();
                if (_cursor.isNull(_cursorIndexOfCountryIso)) {
                    _item.countryISO = null;
                } else {
                    _item.countryISO = _cursor.getString(_cursorIndexOfCountryIso);
                }
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _item.countryName = null;
                } else {
                    _item.countryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                // countryCode and priorityType are read without a null check, so a NULL column
                // comes back as getInt's default value.
                _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
                if (_cursor.isNull(_cursorIndexOfCountryCodeString)) {
                    _item.countryCodeString = null;
                } else {
                    _item.countryCodeString = _cursor.getString(_cursorIndexOfCountryCodeString);
                }
                _item.priorityType = _cursor.getInt(_cursorIndexOfPriorityType);
                final Long _tmpId;
                // Id is read into a boxed Long so that a NULL column stays null instead of taking
                // the value getLong returns for NULL.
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
            // Closing the cursor and then releasing the statement frees both even when the mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CountryDataBo getCountryDataByCountryName(String countryName, int normalPriority) {
        final String _sql = "SELECT * FROM COUNTRY_DATA WHERE COUNTRY_NAME = ? AND PRIORITY_LIST_TYPE=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null name binds SQL NULL, and COUNTRY_NAME = NULL never matches, so the lookup returns
        // null rather than failing.
        if (countryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, normalPriority);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only the first matching row is returned; any further rows with the same name and
            // priority are ignored.
            return readSingleCountry(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CountryDataBo getCountryCodeByISOName(String iso, int priorityType) {
        // Same SQL as getCountryCodeByCountryCode. CountryDao.getCountryCodeByISO calls this with
        // NORMAL_PRIORITY_COUNTRY and turns a null result, or a row with an empty ISO, into the
        // string "91".
        final String _sql = "SELECT * FROM COUNTRY_DATA WHERE COUNTRY_ISO = ? AND PRIORITY_LIST_TYPE=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (iso == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, iso);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, priorityType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readSingleCountry(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CountryDataBo getCountryCode(String countryName, int normalPriority) {
        // Same SQL as getCountryDataByCountryName. CountryDao.getCountryCodeByName maps a null
        // result to an empty string and otherwise returns the numeric code as text, so 44 becomes
        // "44".
        final String _sql = "SELECT * FROM COUNTRY_DATA WHERE COUNTRY_NAME = ? AND PRIORITY_LIST_TYPE=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (countryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, normalPriority);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readSingleCountry(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CountryDataBo getCountryCodeByCountryCode(String regionCode, int normalPriority) {
        // regionCode is compared with COUNTRY_ISO, so it expects a two-letter code such as US, not
        // a calling code.
        final String _sql = "SELECT * FROM COUNTRY_DATA WHERE COUNTRY_ISO = ? AND PRIORITY_LIST_TYPE=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (regionCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, regionCode);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, normalPriority);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readSingleCountry(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getTotalRowCount() {
        final String _sql = "SELECT COUNT(*) FROM COUNTRY_DATA";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the 0 fallback covers only an empty cursor; an
            // empty table still returns 0 through getInt.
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

    // Reads the first row of the cursor into a CountryDataBo, or returns null when there is no row.
    private static CountryDataBo readSingleCountry(Cursor _cursor) {
        // Indexes are resolved before moveToFirst, so a missing column throws even when no row
        // matches.
        final int _cursorIndexOfCountryIso = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_ISO");
        final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
        final int _cursorIndexOfCountryCodeString = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE_STRING");
        final int _cursorIndexOfPriorityType = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY_LIST_TYPE");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final CountryDataBo _result;
        // The caller owns the cursor and closes it; this method only reads the first row. When
        // there is no row it returns null, which the single-row lookups pass straight back.
        if (_cursor.moveToFirst()) {
            _result = new CountryDataBo();
            if (_cursor.isNull(_cursorIndexOfCountryIso)) {
                _result.countryISO = null;
            } else {
                _result.countryISO = _cursor.getString(_cursorIndexOfCountryIso);
            }
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
                _result.countryName = null;
            } else {
                _result.countryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            _result.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
            if (_cursor.isNull(_cursorIndexOfCountryCodeString)) {
                _result.countryCodeString = null;
            } else {
                _result.countryCodeString = _cursor.getString(_cursorIndexOfCountryCodeString);
            }
            _result.priorityType = _cursor.getInt(_cursorIndexOfPriorityType);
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
    }
}
