/*
 * Implements PartnerDao on a RoomDatabase. Writes go through two prepared-statement adapters that
 * the constructor builds once, and reads run SQL through DBUtil.query and copy cursor columns into
 * PartnerBo or ReportPartnerModel objects field by field. Each write wraps its adapter call in a
 * transaction that commits only when setTransactionSuccessful is reached, and each read closes its
 * cursor in a finally block. The fixed-SQL reads borrow a pooled RoomSQLiteQuery and hand it back
 * with release(). The raw read runs the caller's query as given and treats each result column as
 * optional.
 */
package com.hh.rnhealthhub.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.db.DateConverter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnerDao_Impl extends PartnerDao {
  // The one database that both adapters and all queries use; each method first asserts it is not
  // inside a suspending transaction.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for PARTNERS, built once here and reused on every
  // insertPartner call.
  private final EntityInsertionAdapter __insertionAdapterOfPartnerBo;

  // Holds the delete-by-Id statement that deletePartner runs.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPartnerBo;

  public PartnerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 4 follow the column list order REFERENCE_ID, NAME, AD_BANNER_PATH, Id, and
    // bind() must keep that same order when columns are added or moved.
    this.__insertionAdapterOfPartnerBo = new EntityInsertionAdapter<PartnerBo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that on a uniqueness conflict SQLite removes the existing row and
        // writes the new one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `PARTNERS` (`REFERENCE_ID`,`NAME`,`AD_BANNER_PATH`,`Id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerBo value) {
        // Each getter returns a boxed or object value, so it is checked for null first and stored
        // as SQL NULL; unboxing a null into bindLong would throw.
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
        if (value.getAdBannerPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAdBannerPath());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // Matches on the Id column alone, so the other fields of the passed object play no part in
    // which row is deleted.
    this.__deletionAdapterOfPartnerBo = new EntityDeletionOrUpdateAdapter<PartnerBo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PARTNERS` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerBo value) {
        // With a null Id the statement becomes Id = NULL, which is never true in SQL, so no row is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // Lists no converter classes; the date columns in getPartnerDetailByRecordId call
  // DateConverter.toDate directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  void insertPartner(PartnerBo partnerBo) {
    // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnerBo.insert(partnerBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deletePartner(PartnerBo partnerBo) {
    // Uses the same transaction pattern as insertPartner; handle() runs the delete-by-Id statement
    // for this one object.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPartnerBo.handle(partnerBo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PartnerBo getPartnerByReferenceId(int referencId) {
    final String _sql = "SELECT * FROM PARTNERS WHERE REFERENCE_ID = ? LIMIT 1";
    // acquire takes a query object with one argument slot from a shared pool. release() in the
    // finally block returns it, so the object must not be kept after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int reference id is widened and bound as a long at slot 1, the only placeholder.
    _statement.bindLong(_argIndex, referencId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The OrThrow lookups fail at once if the result lacks one of the four entity columns,
      // instead of reading from a wrong index.
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfAdBannerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "AD_BANNER_PATH");
      // Id is read into a Long and REFERENCE_ID into an Integer, which matches the types the
      // PartnerBo setters take.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final PartnerBo _result;
      // Only the first row is read, as LIMIT 1 allows. No row gives null, which is why savePartner
      // checks the result before deleting.
      if(_cursor.moveToFirst()) {
        _result = new PartnerBo();
        final Integer _tmpReferenceId;
        // isNull is tested before getInt or getLong so that a NULL column stays null in the boxed
        // field instead of turning into a number.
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
        final String _tmpAdBannerPath;
        if (_cursor.isNull(_cursorIndexOfAdBannerPath)) {
          _tmpAdBannerPath = null;
        } else {
          _tmpAdBannerPath = _cursor.getString(_cursorIndexOfAdBannerPath);
        }
        _result.setAdBannerPath(_tmpAdBannerPath);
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
      // The cursor is closed and then the statement released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReportPartnerModel getPartnerDetailByRecordId(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column, unlike the OrThrow variant. Each field
      // below is filled only when its index is not -1; otherwise it keeps the value the new
      // ReportPartnerModel starts with.
      final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndex(_cursor, "partnerName");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndex(_cursor, "partnerId");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndex(_cursor, "createAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndex(_cursor, "isUnRead");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfIsMarkRecord = CursorUtil.getColumnIndex(_cursor, "isMarkRecord");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndex(_cursor, "displayDate");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final int _cursorIndexOfTotalRecordInFolder = CursorUtil.getColumnIndex(_cursor, "totalRecordInFolder");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndex(_cursor, "thumbnailPath");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
      final int _cursorIndexOfViewStatusId = CursorUtil.getColumnIndex(_cursor, "viewStatusId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndex(_cursor, "parentFolderId");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(_cursor, "isLocked");
      final int _cursorIndexOfIsToBeUploaded = CursorUtil.getColumnIndex(_cursor, "isToBeUploaded");
      final int _cursorIndexOfRecordRefId = CursorUtil.getColumnIndex(_cursor, "recordRefId");
      final int _cursorIndexOfToBeUploadedProgress = CursorUtil.getColumnIndex(_cursor, "toBeUploadedProgress");
      final int _cursorIndexOfToBeUploadedRecordId = CursorUtil.getColumnIndex(_cursor, "toBeUploadedRecordId");
      final int _cursorIndexOfDisplayCreatedAtDate = CursorUtil.getColumnIndex(_cursor, "displayCreatedAtDate");
      final int _cursorIndexOfToBeUploadedStatus = CursorUtil.getColumnIndex(_cursor, "toBeUploadedStatus");
      final int _cursorIndexOfFolderRecordIds = CursorUtil.getColumnIndex(_cursor, "folderRecordIds");
      final ReportPartnerModel _result;
      // Only the first row is mapped even if the query returns more; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new ReportPartnerModel();
        if (_cursorIndexOfPartnerName != -1) {
          final String _tmpPartnerName;
          if (_cursor.isNull(_cursorIndexOfPartnerName)) {
            _tmpPartnerName = null;
          } else {
            _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
          }
          _result.setPartnerName(_tmpPartnerName);
        }
        if (_cursorIndexOfPartnerId != -1) {
          final int _tmpPartnerId;
          // Primitive int columns are read with no isNull check, unlike the String and Date
          // columns.
          _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId);
          _result.setPartnerId(_tmpPartnerId);
        }
        if (_cursorIndexOfCreateAt != -1) {
          final Date _tmpCreateAt;
          final Long _tmp;
          // Date columns are read as a nullable Long and passed to DateConverter.toDate; a NULL
          // column passes null to it.
          if (_cursor.isNull(_cursorIndexOfCreateAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreateAt);
          }
          _tmpCreateAt = DateConverter.toDate(_tmp);
          _result.setCreateAt(_tmpCreateAt);
        }
        if (_cursorIndexOfUpdatedAt != -1) {
          final Date _tmpUpdatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
        }
        if (_cursorIndexOfDescription != -1) {
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
        }
        if (_cursorIndexOfIsUnRead != -1) {
          final boolean _tmpIsUnRead;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnRead);
          // Booleans are stored as integers and any nonzero value counts as true: 1 or 2 gives
          // true, and 0 gives false.
          _tmpIsUnRead = _tmp_2 != 0;
          _result.setUnRead(_tmpIsUnRead);
        }
        if (_cursorIndexOfType != -1) {
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _result.setType(_tmpType);
        }
        if (_cursorIndexOfIsMarkRecord != -1) {
          final boolean _tmpIsMarkRecord;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarkRecord);
          _tmpIsMarkRecord = _tmp_3 != 0;
          _result.setMarkRecord(_tmpIsMarkRecord);
        }
        if (_cursorIndexOfDisplayDate != -1) {
          final Date _tmpDisplayDate;
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfDisplayDate);
          }
          _tmpDisplayDate = DateConverter.toDate(_tmp_4);
          _result.setDisplayDate(_tmpDisplayDate);
        }
        if (_cursorIndexOfDisplayName != -1) {
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
        }
        if (_cursorIndexOfCreatedBy != -1) {
          final String _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          }
          _result.setCreatedBy(_tmpCreatedBy);
        }
        if (_cursorIndexOfTotalRecordInFolder != -1) {
          final int _tmpTotalRecordInFolder;
          _tmpTotalRecordInFolder = _cursor.getInt(_cursorIndexOfTotalRecordInFolder);
          _result.setTotalRecordInFolder(_tmpTotalRecordInFolder);
        }
        if (_cursorIndexOfFolderId != -1) {
          final int _tmpFolderId;
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
          _result.setFolderId(_tmpFolderId);
        }
        if (_cursorIndexOfThumbnailPath != -1) {
          final String _tmpThumbnailPath;
          if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
            _tmpThumbnailPath = null;
          } else {
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
          }
          _result.setThumbnailPath(_tmpThumbnailPath);
        }
        if (_cursorIndexOfCategoryId != -1) {
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          _result.setCategoryId(_tmpCategoryId);
        }
        if (_cursorIndexOfViewStatusId != -1) {
          final int _tmpViewStatusId;
          _tmpViewStatusId = _cursor.getInt(_cursorIndexOfViewStatusId);
          _result.setViewStatusId(_tmpViewStatusId);
        }
        if (_cursorIndexOfIsSelected != -1) {
          final boolean _tmpIsSelected;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_5 != 0;
          _result.setIsSelected(_tmpIsSelected);
        }
        if (_cursorIndexOfParentFolderId != -1) {
          final int _tmpParentFolderId;
          _tmpParentFolderId = _cursor.getInt(_cursorIndexOfParentFolderId);
          _result.setParentFolderId(_tmpParentFolderId);
        }
        if (_cursorIndexOfIsLocked != -1) {
          final boolean _tmpIsLocked;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsLocked);
          _tmpIsLocked = _tmp_6 != 0;
          _result.setLocked(_tmpIsLocked);
        }
        if (_cursorIndexOfIsToBeUploaded != -1) {
          final boolean _tmpIsToBeUploaded;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsToBeUploaded);
          _tmpIsToBeUploaded = _tmp_7 != 0;
          _result.setToBeUploaded(_tmpIsToBeUploaded);
        }
        if (_cursorIndexOfRecordRefId != -1) {
          final int _tmpRecordRefId;
          _tmpRecordRefId = _cursor.getInt(_cursorIndexOfRecordRefId);
          _result.setRecordRefId(_tmpRecordRefId);
        }
        if (_cursorIndexOfToBeUploadedProgress != -1) {
          final int _tmpToBeUploadedProgress;
          _tmpToBeUploadedProgress = _cursor.getInt(_cursorIndexOfToBeUploadedProgress);
          _result.setToBeUploadedProgress(_tmpToBeUploadedProgress);
        }
        if (_cursorIndexOfToBeUploadedRecordId != -1) {
          final long _tmpToBeUploadedRecordId;
          // This column is read with getLong instead of getInt, because setToBeUploadedRecordId
          // takes a long.
          _tmpToBeUploadedRecordId = _cursor.getLong(_cursorIndexOfToBeUploadedRecordId);
          _result.setToBeUploadedRecordId(_tmpToBeUploadedRecordId);
        }
        if (_cursorIndexOfDisplayCreatedAtDate != -1) {
          final Date _tmpDisplayCreatedAtDate;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfDisplayCreatedAtDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfDisplayCreatedAtDate);
          }
          _tmpDisplayCreatedAtDate = DateConverter.toDate(_tmp_8);
          _result.setDisplayCreatedAtDate(_tmpDisplayCreatedAtDate);
        }
        if (_cursorIndexOfToBeUploadedStatus != -1) {
          final int _tmpToBeUploadedStatus;
          _tmpToBeUploadedStatus = _cursor.getInt(_cursorIndexOfToBeUploadedStatus);
          _result.setToBeUploadedStatus(_tmpToBeUploadedStatus);
        }
        if (_cursorIndexOfFolderRecordIds != -1) {
          final String _tmpFolderRecordIds;
          if (_cursor.isNull(_cursorIndexOfFolderRecordIds)) {
            _tmpFolderRecordIds = null;
          } else {
            _tmpFolderRecordIds = _cursor.getString(_cursorIndexOfFolderRecordIds);
          }
          _result.setFolderRecordIds(_tmpFolderRecordIds);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the SupportSQLiteQuery belongs to the caller and is not
      // released.
      _cursor.close();
    }
  }

  @Override
  public List<PartnerBo> getPartnersHavingRecords() {
    // The subquery skips records whose PARTNER_ID is 0, so a partner is listed only when its
    // REFERENCE_ID appears as a nonzero PARTNER_ID in RECORDS. DISTINCT drops fully identical
    // rows.
    final String _sql = "SELECT DISTINCT * FROM PARTNERS WHERE REFERENCE_ID IN (SELECT PARTNER_ID FROM RECORDS WHERE PARTNER_ID != 0)";
    // Zero argument slots, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "REFERENCE_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfAdBannerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "AD_BANNER_PATH");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      // The list is sized to the cursor's row count up front. When no partner matches, an empty
      // list is returned, not null.
      final List<PartnerBo> _result = new ArrayList<PartnerBo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, and
      // the same null-checked mapping as in getPartnerByReferenceId is applied per row.
      while(_cursor.moveToNext()) {
        final PartnerBo _item;
        _item = new PartnerBo();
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
        final String _tmpAdBannerPath;
        if (_cursor.isNull(_cursorIndexOfAdBannerPath)) {
          _tmpAdBannerPath = null;
        } else {
          _tmpAdBannerPath = _cursor.getString(_cursorIndexOfAdBannerPath);
        }
        _item.setAdBannerPath(_tmpAdBannerPath);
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
      // Returns the pooled statement once the cursor is closed, as in getPartnerByReferenceId.
      _statement.release();
    }
  }
}
