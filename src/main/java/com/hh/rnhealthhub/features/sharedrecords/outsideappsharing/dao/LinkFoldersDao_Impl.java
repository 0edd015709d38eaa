/*
 * Implements LinkFoldersDao on a RoomDatabase by mapping each LinkFolderBo getter and setter to
 * one LINK_FOLDERS column and back. The constructor builds the statement objects once, and every
 * call reuses them. Each write runs in its own transaction, and the lookup frees its cursor and
 * query in a finally block. All four operations first assert that they are not inside a suspending
 * transaction.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;

import java.util.Collections;
import java.util.List;

public final class LinkFoldersDao_Impl extends LinkFoldersDao {
  /**
   * Database that owns every statement below and whose transaction calls wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes all twelve columns with INSERT OR REPLACE, so a row that clashes on a unique key is
   * replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<LinkFolderBo> __insertionAdapterOfLinkFolderBo;

  /**
   * Deletes a single row matched on the Id column only.
   */
  private final EntityDeletionOrUpdateAdapter<LinkFolderBo> __deletionAdapterOfLinkFolderBo;

  /**
   * Reusable statement that empties the table; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLinkFolders;

  public LinkFoldersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinkFolderBo = new EntityInsertionAdapter<LinkFolderBo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 12 in bind below. Adding a column means
        // changing this list, the placeholder count and bind together.
        return "INSERT OR REPLACE INTO `LINK_FOLDERS` (`LINK_ID`,`LINK`,`NO_OF_VIEWS`,`PASS_CODE`,`ICON_URL`,`APP_NAME`,`VALID_TILL`,`IS_PARTNER_SHARE`,`PARTNER_ID`,`PARTNER_NAME`,`PARTNER_MOBILE_NO`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkFolderBo value) {
        if (value.getLinkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLinkId());
        }
        if (value.getLink() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLink());
        }
        if (value.getViews() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getViews());
        }
        if (value.getPassCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassCode());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getValidTill() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getValidTill());
        }
        if (value.getIsPartnerShare() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIsPartnerShare());
        }
        if (value.getPartnerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartnerId());
        }
        if (value.getPartnerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPartnerName());
        }
        if (value.getPartnerMobileNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPartnerMobileNo());
        }
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__deletionAdapterOfLinkFolderBo = new EntityDeletionOrUpdateAdapter<LinkFolderBo>(__db) {
      @Override
      public String createQuery() {
        // Matching on Id alone means a bean whose Id is null binds NULL. Id = NULL is never true
        // in SQL, so such a call removes no row.
        return "DELETE FROM `LINK_FOLDERS` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkFolderBo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllLinkFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever link it belongs to.
        final String _query = "DELETE FROM LINK_FOLDERS";
        return _query;
      }
    };
  }

  /**
   * The empty list means the entity needs no type converters; every column maps to String, Integer
   * or Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  void insertLinkFolder(LinkFolderBo linkFolderBo) {
    // The insert runs in its own transaction. It is committed only if insert returns without
    // throwing; otherwise endTransaction in finally rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinkFolderBo.insert(linkFolderBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteLinkFolder(LinkFolderBo linkFolderBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's Id into the DELETE; the number of rows removed is not returned to
      // the caller.
      __deletionAdapterOfLinkFolderBo.handle(linkFolderBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLinkFolders() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLinkFolders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLinkFolders.release(_stmt);
    }
  }

  @Override
  public LinkFolderBo getFolderByLinkId(int linkId) {
    final String _sql = "SELECT * FROM LINK_FOLDERS WHERE LINK_ID = ? LIMIT 1";
    // Takes a pooled query with one argument slot; linkId is bound at index 1 and the query is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, linkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any value is read; a missing column
      // throws instead of reading the wrong slot.
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_ID");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "NO_OF_VIEWS");
      final int _cursorIndexOfPassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PASS_CODE");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON_URL");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_NAME");
      final int _cursorIndexOfValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "VALID_TILL");
      final int _cursorIndexOfIsPartnerShare = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_PARTNER_SHARE");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_ID");
      final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_NAME");
      final int _cursorIndexOfPartnerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "PARTNER_MOBILE_NO");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final LinkFolderBo _result;
      // LIMIT 1 leaves at most one row, so moveToFirst is the only check needed. An empty result
      // returns null, which saveLinkFolder relies on to skip its delete.
      if(_cursor.moveToFirst()) {
        _result = new LinkFolderBo();
        final Integer _tmpLinkId;
        // Each column is checked with isNull first, so SQL NULL stays null in the boxed field
        // instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfLinkId)) {
          _tmpLinkId = null;
        } else {
          _tmpLinkId = _cursor.getInt(_cursorIndexOfLinkId);
        }
        _result.setLinkId(_tmpLinkId);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _result.setLink(_tmpLink);
        final Integer _tmpViews;
        if (_cursor.isNull(_cursorIndexOfViews)) {
          _tmpViews = null;
        } else {
          _tmpViews = _cursor.getInt(_cursorIndexOfViews);
        }
        _result.setViews(_tmpViews);
        final String _tmpPassCode;
        if (_cursor.isNull(_cursorIndexOfPassCode)) {
          _tmpPassCode = null;
        } else {
          _tmpPassCode = _cursor.getString(_cursorIndexOfPassCode);
        }
        _result.setPassCode(_tmpPassCode);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        // VALID_TILL and Id are read with getLong, matching the Long type they are bound with on
        // insert.
        final Long _tmpValidTill;
        if (_cursor.isNull(_cursorIndexOfValidTill)) {
          _tmpValidTill = null;
        } else {
          _tmpValidTill = _cursor.getLong(_cursorIndexOfValidTill);
        }
        _result.setValidTill(_tmpValidTill);
        final Integer _tmpIsPartnerShare;
        if (_cursor.isNull(_cursorIndexOfIsPartnerShare)) {
          _tmpIsPartnerShare = null;
        } else {
          _tmpIsPartnerShare = _cursor.getInt(_cursorIndexOfIsPartnerShare);
        }
        _result.setIsPartnerShare(_tmpIsPartnerShare);
        final String _tmpPartnerId;
        if (_cursor.isNull(_cursorIndexOfPartnerId)) {
          _tmpPartnerId = null;
        } else {
          _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        }
        _result.setPartnerId(_tmpPartnerId);
        final String _tmpPartnerName;
        if (_cursor.isNull(_cursorIndexOfPartnerName)) {
          _tmpPartnerName = null;
        } else {
          _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
        }
        _result.setPartnerName(_tmpPartnerName);
        final String _tmpPartnerMobileNo;
        if (_cursor.isNull(_cursorIndexOfPartnerMobileNo)) {
          _tmpPartnerMobileNo = null;
        } else {
          _tmpPartnerMobileNo = _cursor.getString(_cursorIndexOfPartnerMobileNo);
        }
        _result.setPartnerMobileNo(_tmpPartnerMobileNo);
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
      // Closing the cursor and releasing the query here returns the query to the pool whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
