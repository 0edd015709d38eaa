/*
 * Empties individual local SQLite tables through Room, one table per method, each with an
 * unconditional DELETE that removes every row. The constructor builds one SharedSQLiteStatement
 * per table holding its fixed SQL. Each delete method runs the same sequence. It checks that it is
 * not inside a coroutine-based Room transaction, acquires that table's statement and runs it
 * inside a transaction. A finally block then ends the transaction and hands the statement back.
 * The RoomDatabase handle is the only state the methods share; each delete method works through
 * its own statement field.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDao_Impl extends CommonDao {
  // The database that owns every statement and transaction in this class; all methods open and
  // close their transactions on it, so they share its connection and its transaction state.
  private final RoomDatabase __db;

  // Holds the cached DELETE for HEALTH_PARAMETER_VALUES; like every SharedSQLiteStatement field
  // here, acquire hands out the cached compiled instance when it is free and a freshly compiled
  // one otherwise, so the cache only helps if every acquire is matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHealthParameterValues;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDynamicLayout;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDynamicDataBo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDigitizationFiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDigitizationAlbum;

  private final SharedSQLiteStatement __preparedStmtOfDeletePdfUploadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFolders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderRecordsRel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUpcomingAppointment;

  private final SharedSQLiteStatement __preparedStmtOfDeletePastAppointment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteActiveAppointment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderInvitations;

  private final SharedSQLiteStatement __preparedStmtOfDeletePartners;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserFoldersRel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWalletAccounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeletePages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProbableAccounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProbablePatientAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProbablePatientAccountCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMedicalDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteModuleUiFont;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLinkFolders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClientSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagRel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTags;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagTypes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGetAllUserDataJsonContent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentCity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHealthTips;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCountryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyReportFolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyReportFolderRecordRel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTagFolderRel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLanguageDataBo;

  // Only builds the statement wrappers; no SQL is compiled or run here, because createQuery is
  // called lazily when a statement is first acquired, so constructing this object does not touch
  // the database file.
  public CommonDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous subclass supplies just its SQL through createQuery; the base class compiles
    // it against __db and caches it.
    this.__preparedStmtOfDeleteHealthParameterValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so nothing has to be bound before executing and
        // every row goes; an already empty table simply yields zero affected rows.
        final String _query = "DELETE FROM HEALTH_PARAMETER_VALUES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDynamicLayout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DYNAMIC_LAYOUT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDynamicDataBo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DYNAMIC_DATA_BO";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDigitizationFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DIGITIZATION_FILES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDigitizationAlbum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DIGITIZATION_ALBUM";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePdfUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PDFUPLOADSTATUS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDERS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolderRecordsRel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDER_RECORDS_REL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUpcomingAppointment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UPCOMING_APPOINTMENT";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePastAppointment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PAST_APPOINTMENT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteActiveAppointment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ACTIVE_APPOINTMENT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolderInvitations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FOLDER_INVITATIONS";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePartners = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PARTNERS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RECORDS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RECORD_STATUS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USERS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserFoldersRel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USER_FOLDERS_REL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWalletAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WALLET_ACCOUNTS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NOTIFICATIONS";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PAGES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProbableAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PROBABLE_ACCOUNTS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProbablePatientAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PROBABLE_PATIENT_ACCOUNT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProbablePatientAccountCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMedicalDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MEDICAL_DETAILS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModuleUiFont = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MODULE_UI_FONT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLinkFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LINK_FOLDERS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteClientSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CLIENT_SETTINGS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagRel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TAG_REL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TAGS";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TAG_TYPES";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGetAllUserDataJsonContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GET_ALL_USER_DATA_JSON_CONTENT";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RECENT_CITY";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHealthTips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the others this table name is lowercase; SQLite matches ASCII table names
        // case-insensitively, so the casing alone does not change which table is hit.
        final String _query = "DELETE FROM health_tips";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCountryData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM COUNTRY_DATA";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMyReportFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MY_REPORT_FOLDER";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMyReportFolderRecordRel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MY_REPORT_FOLDER_RECORD_REL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTagFolderRel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TAG_FOLDER_REL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLanguageDataBo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LANGUAGE_DATA_BO";
        return _query;
      }
    };
  }

  // Empties PROBABLE_ACCOUNTS; like every delete here it is package-private, so only classes in
  // this package can call it, and it blocks the calling thread until the delete commits or fails.
  @Override
  void deleteProbableAccounts() {
    // Throws if called from within a coroutine-based Room transaction, where this blocking path
    // must not be used; nothing has been acquired yet, so there is nothing to clean up.
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled DELETE; it must be paired with the release in finally, otherwise
    // every later call gets a freshly compiled copy instead of the cached one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProbableAccounts.acquire();
    // If a transaction is already open on this thread this one nests inside it, and the delete
    // only becomes permanent when the outermost transaction ends successfully.
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is discarded here; zero rows on an empty table
      // is not an error.
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; without this mark endTransaction rolls the
      // delete back, so an exception leaves the table as it was.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike; it commits if the transaction was marked successful and
      // rolls back otherwise, and any exception still propagates to the caller afterwards.
      __db.endTransaction();
      // Released only after the transaction has ended, and even when the delete threw, so the
      // statement is free for the next call of this method.
      __preparedStmtOfDeleteProbableAccounts.release(_stmt);
    }
  }

  // Clears PROBABLE_PATIENT_ACCOUNT only; rows in PROBABLE_PATIENT_ACCOUNT_CATEGORY stay until
  // deleteProbablePatientAccountCategory is called separately.
  @Override
  void deleteProbablePatientAccount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProbablePatientAccount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProbablePatientAccount.release(_stmt);
    }
  }

  // Clears PROBABLE_PATIENT_ACCOUNT_CATEGORY; calling it twice in a row is harmless, as the second
  // run removes zero rows.
  @Override
  void deleteProbablePatientAccountCategory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProbablePatientAccountCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProbablePatientAccountCategory.release(_stmt);
    }
  }

  // Empties RECENT_CITY in its own transaction; if the caller already holds an outer transaction,
  // the rows come back should that outer transaction roll back.
  @Override
  void deleteRecentCity() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentCity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentCity.release(_stmt);
    }
  }

  // Removes every row of RECORDS but leaves FOLDER_RECORDS_REL, MY_REPORT_FOLDER_RECORD_REL and
  // RECORD_STATUS untouched; each of those has its own method.
  @Override
  void deleteRecords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecords.release(_stmt);
    }
  }

  // Clears MY_REPORT_FOLDER_RECORD_REL independently of MY_REPORT_FOLDER, so the caller chooses
  // the order in which the two are emptied.
  @Override
  void deleteMyReportFolderRecordRel() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyReportFolderRecordRel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMyReportFolderRecordRel.release(_stmt);
    }
  }

  // Empties RECORD_STATUS; because the single statement runs inside the transaction, a failure
  // rolls the whole delete back rather than leaving the table half cleared.
  @Override
  void deleteRecordStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordStatus.release(_stmt);
    }
  }

  // Clears CLIENT_SETTINGS; nothing is returned, so callers cannot tell how many rows existed
  // before the call.
  @Override
  void deleteClientSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClientSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClientSettings.release(_stmt);
    }
  }

  // Empties TAGS without touching TAG_TYPES, TAG_REL or TAG_FOLDER_REL, which are cleared by their
  // own methods.
  @Override
  void deleteTags() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTags.release(_stmt);
    }
  }

  // Clears TAG_REL; the statement is released in finally even if the delete throws, so a failed
  // call does not leave the cached statement checked out.
  @Override
  void deleteTagRel() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagRel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagRel.release(_stmt);
    }
  }

  // Clears TAG_TYPES; on an empty table it still begins and commits a transaction that changes
  // nothing.
  @Override
  void deleteTagTypes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagTypes.release(_stmt);
    }
  }

  // Clears UPCOMING_APPOINTMENT only; PAST_APPOINTMENT and ACTIVE_APPOINTMENT are separate tables
  // with their own delete methods.
  @Override
  void deleteUpcomingAppointment() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpcomingAppointment.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUpcomingAppointment.release(_stmt);
    }
  }

  // Empties USERS; rows in USER_FOLDERS_REL are not removed by this method and need
  // deleteUserFoldersRel.
  @Override
  void deleteUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsers.release(_stmt);
    }
  }

  // Clears USER_FOLDERS_REL in a transaction of its own, independent of the USERS and FOLDERS
  // tables.
  @Override
  void deleteUserFoldersRel() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserFoldersRel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserFoldersRel.release(_stmt);
    }
  }

  // Clears WALLET_ACCOUNTS; the success mark only follows a completed delete, so a thrown
  // exception means no rows were removed.
  @Override
  void deleteWalletAccounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWalletAccounts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWalletAccounts.release(_stmt);
    }
  }

  // Empties ACTIVE_APPOINTMENT; calling it from a suspending Room transaction makes the first
  // assertion throw before any SQL runs.
  @Override
  void deleteActiveAppointment() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActiveAppointment.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteActiveAppointment.release(_stmt);
    }
  }

  // Clears COUNTRY_DATA; its statement was prepared in the constructor but is only compiled the
  // first time it is acquired.
  @Override
  void deleteCountryData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountryData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCountryData.release(_stmt);
    }
  }

  // Clears DIGITIZATION_ALBUM but not DIGITIZATION_FILES; deleteDigitizationFiles handles those
  // rows.
  @Override
  void deleteDigitizationAlbum() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDigitizationAlbum.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDigitizationAlbum.release(_stmt);
    }
  }

  // Empties DIGITIZATION_FILES; only database rows are deleted, and nothing here touches files on
  // disk.
  @Override
  void deleteDigitizationFiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDigitizationFiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDigitizationFiles.release(_stmt);
    }
  }

  // Clears DYNAMIC_DATA_BO, the table DynamicDataDao reads and writes; afterwards its
  // isDynamicDataExists returns false because countAll sees zero rows.
  @Override
  void deleteDynamicDataBo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDynamicDataBo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDynamicDataBo.release(_stmt);
    }
  }

  // Clears DYNAMIC_LAYOUT, a different table from DYNAMIC_DATA_BO, so clearing one leaves the
  // other's rows in place.
  @Override
  void deleteDynamicLayout() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDynamicLayout.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDynamicLayout.release(_stmt);
    }
  }

  // Clears MY_REPORT_FOLDER; its link rows in MY_REPORT_FOLDER_RECORD_REL remain until
  // deleteMyReportFolderRecordRel runs.
  @Override
  void deleteMyReportFolder() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyReportFolder.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMyReportFolder.release(_stmt);
    }
  }

  // Empties FOLDER_INVITATIONS with one unconditional delete; no per-folder variant exists in this
  // class.
  @Override
  void deleteFolderInvitations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderInvitations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderInvitations.release(_stmt);
    }
  }

  // Clears FOLDER_RECORDS_REL; the delete and its commit happen inside one transaction, so the
  // table ends up either fully emptied or unchanged.
  @Override
  void deleteFolderRecordsRel() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderRecordsRel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderRecordsRel.release(_stmt);
    }
  }

  // Clears GET_ALL_USER_DATA_JSON_CONTENT; it reads nothing and returns nothing.
  @Override
  void deleteGetAllUserDataJsonContent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGetAllUserDataJsonContent.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGetAllUserDataJsonContent.release(_stmt);
    }
  }

  // Empties HEALTH_PARAMETER_VALUES; its statement is the first one built in the constructor, but
  // construction order has no effect on when or how calls run.
  @Override
  void deleteHealthParameterValues() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHealthParameterValues.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHealthParameterValues.release(_stmt);
    }
  }

  // Clears the lowercase-named health_tips table with the same acquire, transaction and release
  // sequence as every other method here.
  @Override
  void deleteHealthTips() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHealthTips.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHealthTips.release(_stmt);
    }
  }

  // Clears LANGUAGE_DATA_BO; the calling thread waits for the commit, because nothing in this
  // method moves the work to another thread.
  @Override
  void deleteLanguageDataBo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLanguageDataBo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLanguageDataBo.release(_stmt);
    }
  }

  // Clears LINK_FOLDERS; the FOLDERS table is not affected.
  @Override
  void deleteLinkFolders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLinkFolders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLinkFolders.release(_stmt);
    }
  }

  // Empties MEDICAL_DETAILS; an exception from SQLite reaches the caller unchanged after the
  // rollback in finally.
  @Override
  void deleteMedicalDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMedicalDetails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMedicalDetails.release(_stmt);
    }
  }

  // Clears MODULE_UI_FONT in its own transaction, nested inside the caller's if one is already
  // open on this thread.
  @Override
  void deleteModuleUiFont() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModuleUiFont.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModuleUiFont.release(_stmt);
    }
  }

  // Clears TAG_FOLDER_REL, leaving the rows of TAGS and FOLDERS as they are.
  @Override
  void deleteTagFolderRel() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTagFolderRel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTagFolderRel.release(_stmt);
    }
  }

  // Empties NOTIFICATIONS; repeating the call is harmless, since later runs remove zero rows.
  @Override
  void deleteNotifications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifications.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotifications.release(_stmt);
    }
  }

  // Clears PAGES using the acquire, transaction and release sequence explained at
  // deleteProbableAccounts.
  @Override
  void deletePages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePages.release(_stmt);
    }
  }

  // Clears PARTNERS; no other table is touched.
  @Override
  void deletePartners() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePartners.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePartners.release(_stmt);
    }
  }

  // Clears PAST_APPOINTMENT only, leaving the upcoming and active appointment tables intact.
  @Override
  void deletePastAppointment() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePastAppointment.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePastAppointment.release(_stmt);
    }
  }

  // Empties PDFUPLOADSTATUS, whose table name has no underscores, unlike the method name.
  @Override
  void deletePdfUploadStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePdfUploadStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePdfUploadStatus.release(_stmt);
    }
  }

  // Returns an empty list because no method here binds or reads a value that needs a Room type
  // converter; every statement is fixed SQL with no arguments.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
