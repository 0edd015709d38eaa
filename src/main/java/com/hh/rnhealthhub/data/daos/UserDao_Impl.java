/*
 * Stores, deletes and loads user records in the USERS table on top of a Room database handed in at
 * construction. Writes go through two statement adapters built once in the constructor: one binds
 * every column of a UserBo into an insert-or-replace, the other binds only its Id into a delete.
 * Each write runs inside its own transaction that rolls back if the statement throws. The three
 * queries look rows up by reference id or through the USER_FOLDERS_REL link table, then copy each
 * column into a new UserBo, turning SQL NULL into null fields. Date columns pass through
 * DateConverter in both directions.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of UserDao over the USERS table, as room-compiler 2.4.2 generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Database that every method here runs against; the two adapters below are created against the
  // same instance, so writes and reads share its connection and transaction state.
  private final RoomDatabase __db;

  // Writes a whole UserBo into all nineteen USERS columns; built once so its compiled insert
  // statement can be reused across calls to save.
  private final EntityInsertionAdapter<UserBo> __insertionAdapterOfUserBo;

  // Deletes by Id only; the other fields of the passed UserBo are ignored.
  private final EntityDeletionOrUpdateAdapter<UserBo> __deletionAdapterOfUserBo;

  // Both adapters must be created here, before any DAO method runs, because save and deleteUser
  // use them without a null check.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBo = new EntityInsertionAdapter<UserBo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row on a primary or unique
        // key is swapped for the new one instead of failing. The column order here fixes the
        // placeholder positions 1 to 19 that bind fills below.
        return "INSERT OR REPLACE INTO `USERS` (`REFERENCE_ID`,`NAME`,`EMAIL_ID`,`MOBILE_NO`,`COUNTRY_CODE`,`JIO_ID`,`DOB`,`PROFILE_DETAILS`,`MEDICAL_DETAILS`,`PROFILE_IMAGE`,`CREATED_AT`,`UPDATED_AT`,`TAGS`,`GENDER`,`MASK_MOBILE_NO`,`VIDEO_CALL_IDENTITY`,`ADDRESS_DETAILS`,`PROFILE_PRIVACY_STATUS_ID`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the nineteen placeholders in the same order as the column list. Each nullable getter
      // gets bindNull when it is null, otherwise the typed bind. For example, a user with name "A"
      // and no email gets bindString(2, "A") and bindNull(3).
      @Override
      public void bind(SupportSQLiteStatement stmt, UserBo value) {
        // The reference id is bound with bindLong, so an Integer such as 42 is widened and stored
        // as the integer 42.
        if (value.getReferenceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReferenceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmailId());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileNo());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        if (value.getJioId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJioId());
        }
        if (value.getDob() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDob());
        }
        if (value.getProfileDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileDetails());
        }
        if (value.getMedicalDetails() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMedicalDetails());
        }
        if (value.getProfileImagePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfileImagePath());
        }
        // Timestamps are stored as the Long that DateConverter.toTimestamp returns; a null result,
        // such as for a missing date, leaves the column NULL.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getTags() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTags());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          // Gender is an Integer field but is stored through bindLong, in the same way as the
          // privacy status at position 18.
          stmt.bindLong(14, value.getGender());
        }
        if (value.getMaskMobileNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMaskMobileNo());
        }
        if (value.getVideoCallIdentity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVideoCallIdentity());
        }
        if (value.getAddressDetails() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAddressDetails());
        }
        if (value.getProfilePrivacyStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getProfilePrivacyStatus());
        }
        // Id is the last placeholder, number 19, matching its last place in the column list.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    this.__deletionAdapterOfUserBo = new EntityDeletionOrUpdateAdapter<UserBo>(__db) {
      @Override
      public String createQuery() {
        // Only the Id column identifies the row to delete, so two UserBo objects with the same Id
        // delete the same row.
        return "DELETE FROM `USERS` WHERE `Id` = ?";
      }

      // Binds the single placeholder of the delete statement from the entity's Id.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserBo value) {
        // With a null Id the condition becomes Id = NULL, which in SQL matches no row, so nothing
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // Inserts or replaces one user in a single transaction; the whole row is rewritten, so fields
  // left null in userBo overwrite stored values with NULL.
  @Override
  public void save(final UserBo userBo) {
    // Room throws here if the call is made from inside a coroutine-based transaction, where this
    // blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBo.insert(userBo);
      // Marked successful only after insert returns; if insert throws, this line is skipped and
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  // Package-private, so only code in this package can delete users; the delete runs in its own
  // transaction with the same commit and rollback pattern as save.
  @Override
  void deleteUser(final UserBo userBo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is dropped, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfUserBo.handle(userBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first user whose REFERENCE_ID equals the argument, or null when none matches. With
  // several matching rows, LIMIT 1 without ORDER BY leaves which one is returned to SQLite.
  @Override
  public UserBo getUserByReferenceId(final int referencId) {
    final String _sql = "SELECT * FROM USERS WHERE REFERENCE_ID = ? LIMIT 1";
    // Takes a query object from Room's shared pool sized for one argument; it must be handed back
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long at placeholder 1; for example, 7 becomes REFERENCE_ID =
    // 7.
    _statement.bindLong(_argIndex, referencId);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly without copying, and no cancellation signal is given, so the
    // query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. A missing column
      // throws at this point rather than returning wrong data.
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL_ID");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
      final int _cursorIndexOfJioId = CursorUtil.getColumnIndexOrThrow(_cursor, "JIO_ID");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
      final int _cursorIndexOfProfileDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_DETAILS");
      final int _cursorIndexOfMedicalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "MEDICAL_DETAILS");
      final int _cursorIndexOfProfileImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_IMAGE");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "TAGS");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfMaskMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_MOBILE_NO");
      final int _cursorIndexOfVideoCallIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_CALL_IDENTITY");
      final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_DETAILS");
      final int _cursorIndexOfProfilePrivacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_PRIVACY_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final UserBo _result;
      // moveToFirst is false for an empty result, which sends control to the null branch instead
      // of building a UserBo.
      if(_cursor.moveToFirst()) {
        _result = new UserBo();
        // Each nullable column is checked with isNull before reading, because getInt and getString
        // on NULL would give 0 or null instead of a reliable null marker.
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        _result.setEmailId(_tmpEmailId);
        final String _tmpMobileNo;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _result.setMobileNo(_tmpMobileNo);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpJioId;
        if (_cursor.isNull(_cursorIndexOfJioId)) {
          _tmpJioId = null;
        } else {
          _tmpJioId = _cursor.getString(_cursorIndexOfJioId);
        }
        _result.setJioId(_tmpJioId);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _result.setDob(_tmpDob);
        final String _tmpProfileDetails;
        if (_cursor.isNull(_cursorIndexOfProfileDetails)) {
          _tmpProfileDetails = null;
        } else {
          _tmpProfileDetails = _cursor.getString(_cursorIndexOfProfileDetails);
        }
        _result.setProfileDetails(_tmpProfileDetails);
        final String _tmpMedicalDetails;
        if (_cursor.isNull(_cursorIndexOfMedicalDetails)) {
          _tmpMedicalDetails = null;
        } else {
          _tmpMedicalDetails = _cursor.getString(_cursorIndexOfMedicalDetails);
        }
        _result.setMedicalDetails(_tmpMedicalDetails);
        final String _tmpProfileImagePath;
        if (_cursor.isNull(_cursorIndexOfProfileImagePath)) {
          _tmpProfileImagePath = null;
        } else {
          _tmpProfileImagePath = _cursor.getString(_cursorIndexOfProfileImagePath);
        }
        _result.setProfileImagePath(_tmpProfileImagePath);
        // The stored Long is passed to DateConverter.toDate, with null when the column is NULL, so
        // the Date field mirrors what save wrote.
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(_tmpTags);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpMaskMobileNo;
        if (_cursor.isNull(_cursorIndexOfMaskMobileNo)) {
          _tmpMaskMobileNo = null;
        } else {
          _tmpMaskMobileNo = _cursor.getString(_cursorIndexOfMaskMobileNo);
        }
        _result.setMaskMobileNo(_tmpMaskMobileNo);
        final String _tmpVideoCallIdentity;
        if (_cursor.isNull(_cursorIndexOfVideoCallIdentity)) {
          _tmpVideoCallIdentity = null;
        } else {
          _tmpVideoCallIdentity = _cursor.getString(_cursorIndexOfVideoCallIdentity);
        }
        _result.setVideoCallIdentity(_tmpVideoCallIdentity);
        final String _tmpAddressDetails;
        if (_cursor.isNull(_cursorIndexOfAddressDetails)) {
          _tmpAddressDetails = null;
        } else {
          _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
        }
        _result.setAddressDetails(_tmpAddressDetails);
        final Integer _tmpProfilePrivacyStatus;
        if (_cursor.isNull(_cursorIndexOfProfilePrivacyStatus)) {
          _tmpProfilePrivacyStatus = null;
        } else {
          _tmpProfilePrivacyStatus = _cursor.getInt(_cursorIndexOfProfilePrivacyStatus);
        }
        _result.setProfilePrivacyStatus(_tmpProfilePrivacyStatus);
        // Id is read with getLong into a Long, while the reference id, gender and privacy status
        // are read with getInt into Integer.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // No matching row gives null, not an empty UserBo; callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if reading
      // a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every user whose REFERENCE_ID appears as USER_ID in USER_FOLDERS_REL for the given
  // folder. Rows come back in whatever order SQLite returns them, since there is no ORDER BY.
  @Override
  public List<UserBo> retrieveUsersByFolder(final int folderId) {
    // Because of IN, a user linked to the same folder twice is still returned once. Two USERS rows
    // with the same REFERENCE_ID are both returned.
    final String _sql = "SELECT * FROM USERS WHERE REFERENCE_ID IN (SELECT FRR.USER_ID FROM USER_FOLDERS_REL FRR WHERE FRR.FOLDER_ID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL_ID");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
      final int _cursorIndexOfJioId = CursorUtil.getColumnIndexOrThrow(_cursor, "JIO_ID");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
      final int _cursorIndexOfProfileDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_DETAILS");
      final int _cursorIndexOfMedicalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "MEDICAL_DETAILS");
      final int _cursorIndexOfProfileImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_IMAGE");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "TAGS");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfMaskMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_MOBILE_NO");
      final int _cursorIndexOfVideoCallIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_CALL_IDENTITY");
      final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_DETAILS");
      final int _cursorIndexOfProfilePrivacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_PRIVACY_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is pre-sized to the row count; for example, three matches give capacity 3.
      final List<UserBo> _result = new ArrayList<UserBo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and does not run
      // on an empty result.
      while(_cursor.moveToNext()) {
        final UserBo _item;
        _item = new UserBo();
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _item.setReferenceId(_tmpReferenceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        _item.setEmailId(_tmpEmailId);
        final String _tmpMobileNo;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _item.setMobileNo(_tmpMobileNo);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpJioId;
        if (_cursor.isNull(_cursorIndexOfJioId)) {
          _tmpJioId = null;
        } else {
          _tmpJioId = _cursor.getString(_cursorIndexOfJioId);
        }
        _item.setJioId(_tmpJioId);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _item.setDob(_tmpDob);
        final String _tmpProfileDetails;
        if (_cursor.isNull(_cursorIndexOfProfileDetails)) {
          _tmpProfileDetails = null;
        } else {
          _tmpProfileDetails = _cursor.getString(_cursorIndexOfProfileDetails);
        }
        _item.setProfileDetails(_tmpProfileDetails);
        final String _tmpMedicalDetails;
        if (_cursor.isNull(_cursorIndexOfMedicalDetails)) {
          _tmpMedicalDetails = null;
        } else {
          _tmpMedicalDetails = _cursor.getString(_cursorIndexOfMedicalDetails);
        }
        _item.setMedicalDetails(_tmpMedicalDetails);
        final String _tmpProfileImagePath;
        if (_cursor.isNull(_cursorIndexOfProfileImagePath)) {
          _tmpProfileImagePath = null;
        } else {
          _tmpProfileImagePath = _cursor.getString(_cursorIndexOfProfileImagePath);
        }
        _item.setProfileImagePath(_tmpProfileImagePath);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(_tmpTags);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpMaskMobileNo;
        if (_cursor.isNull(_cursorIndexOfMaskMobileNo)) {
          _tmpMaskMobileNo = null;
        } else {
          _tmpMaskMobileNo = _cursor.getString(_cursorIndexOfMaskMobileNo);
        }
        _item.setMaskMobileNo(_tmpMaskMobileNo);
        final String _tmpVideoCallIdentity;
        if (_cursor.isNull(_cursorIndexOfVideoCallIdentity)) {
          _tmpVideoCallIdentity = null;
        } else {
          _tmpVideoCallIdentity = _cursor.getString(_cursorIndexOfVideoCallIdentity);
        }
        _item.setVideoCallIdentity(_tmpVideoCallIdentity);
        final String _tmpAddressDetails;
        if (_cursor.isNull(_cursorIndexOfAddressDetails)) {
          _tmpAddressDetails = null;
        } else {
          _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
        }
        _item.setAddressDetails(_tmpAddressDetails);
        final Integer _tmpProfilePrivacyStatus;
        if (_cursor.isNull(_cursorIndexOfProfilePrivacyStatus)) {
          _tmpProfilePrivacyStatus = null;
        } else {
          _tmpProfilePrivacyStatus = _cursor.getInt(_cursorIndexOfProfilePrivacyStatus);
        }
        _item.setProfilePrivacyStatus(_tmpProfilePrivacyStatus);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Each row becomes its own new UserBo object; no object is shared between list entries.
        _result.add(_item);
      }
      // An unmatched folder yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same folder lookup as retrieveUsersByFolder but returns at most one user, or null
  // when the folder has no linked user in USERS.
  @Override
  public UserBo retrieveUsersByFolderId(final int folderId) {
    // LIMIT 1 with no ORDER BY leaves the choice among several linked users to SQLite, so callers
    // should not rely on which one they get.
    final String _sql = "SELECT * FROM USERS WHERE REFERENCE_ID IN (SELECT FRR.USER_ID FROM USER_FOLDERS_REL FRR WHERE FRR.FOLDER_ID = ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL_ID");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_CODE");
      final int _cursorIndexOfJioId = CursorUtil.getColumnIndexOrThrow(_cursor, "JIO_ID");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
      final int _cursorIndexOfProfileDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_DETAILS");
      final int _cursorIndexOfMedicalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "MEDICAL_DETAILS");
      final int _cursorIndexOfProfileImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_IMAGE");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATED_AT");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_AT");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "TAGS");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfMaskMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MASK_MOBILE_NO");
      final int _cursorIndexOfVideoCallIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_CALL_IDENTITY");
      final int _cursorIndexOfAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_DETAILS");
      final int _cursorIndexOfProfilePrivacyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_PRIVACY_STATUS_ID");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final UserBo _result;
      // Only the first row is read; an empty result skips the mapping and ends with null.
      if(_cursor.moveToFirst()) {
        _result = new UserBo();
        final Integer _tmpReferenceId;
        if (_cursor.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        }
        _result.setReferenceId(_tmpReferenceId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        _result.setEmailId(_tmpEmailId);
        final String _tmpMobileNo;
        if (_cursor.isNull(_cursorIndexOfMobileNo)) {
          _tmpMobileNo = null;
        } else {
          _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        }
        _result.setMobileNo(_tmpMobileNo);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpJioId;
        if (_cursor.isNull(_cursorIndexOfJioId)) {
          _tmpJioId = null;
        } else {
          _tmpJioId = _cursor.getString(_cursorIndexOfJioId);
        }
        _result.setJioId(_tmpJioId);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _result.setDob(_tmpDob);
        final String _tmpProfileDetails;
        if (_cursor.isNull(_cursorIndexOfProfileDetails)) {
          _tmpProfileDetails = null;
        } else {
          _tmpProfileDetails = _cursor.getString(_cursorIndexOfProfileDetails);
        }
        _result.setProfileDetails(_tmpProfileDetails);
        final String _tmpMedicalDetails;
        if (_cursor.isNull(_cursorIndexOfMedicalDetails)) {
          _tmpMedicalDetails = null;
        } else {
          _tmpMedicalDetails = _cursor.getString(_cursorIndexOfMedicalDetails);
        }
        _result.setMedicalDetails(_tmpMedicalDetails);
        final String _tmpProfileImagePath;
        if (_cursor.isNull(_cursorIndexOfProfileImagePath)) {
          _tmpProfileImagePath = null;
        } else {
          _tmpProfileImagePath = _cursor.getString(_cursorIndexOfProfileImagePath);
        }
        _result.setProfileImagePath(_tmpProfileImagePath);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = DateConverter.toDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(_tmpTags);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpMaskMobileNo;
        if (_cursor.isNull(_cursorIndexOfMaskMobileNo)) {
          _tmpMaskMobileNo = null;
        } else {
          _tmpMaskMobileNo = _cursor.getString(_cursorIndexOfMaskMobileNo);
        }
        _result.setMaskMobileNo(_tmpMaskMobileNo);
        final String _tmpVideoCallIdentity;
        if (_cursor.isNull(_cursorIndexOfVideoCallIdentity)) {
          _tmpVideoCallIdentity = null;
        } else {
          _tmpVideoCallIdentity = _cursor.getString(_cursorIndexOfVideoCallIdentity);
        }
        _result.setVideoCallIdentity(_tmpVideoCallIdentity);
        final String _tmpAddressDetails;
        if (_cursor.isNull(_cursorIndexOfAddressDetails)) {
          _tmpAddressDetails = null;
        } else {
          _tmpAddressDetails = _cursor.getString(_cursorIndexOfAddressDetails);
        }
        _result.setAddressDetails(_tmpAddressDetails);
        final Integer _tmpProfilePrivacyStatus;
        if (_cursor.isNull(_cursorIndexOfProfilePrivacyStatus)) {
          _tmpProfilePrivacyStatus = null;
        } else {
          _tmpProfilePrivacyStatus = _cursor.getInt(_cursorIndexOfProfilePrivacyStatus);
        }
        _result.setProfilePrivacyStatus(_tmpProfilePrivacyStatus);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        // No linked user found, so null is returned, the same as in getUserByReferenceId.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed on every exit path, including one where a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so Room creates no type-converter instances for this DAO; DateConverter
  // is only called through its static methods above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
