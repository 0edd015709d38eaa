/*
 * Sets up and runs the app's local SQLite database through Room. createOpenHelper wraps a
 * RoomOpenHelper delegate in the open helper built by the configured factory. Room then calls back
 * into that delegate to create 39 tables plus its own master table, compare the schema on disk
 * with the expected one, drop everything for a destructive migration, and register change tracking
 * when a connection opens. The invalidation tracker watches the same table names, so observers of
 * DAO queries hear about writes. clearAllTables empties every table in one transaction and then
 * compacts the file. DAO accessors build one instance each on first use and cache it in a volatile
 * field, guarded by a lock on this database.
 */
package com.hh.rnhealthhub.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao_Impl;
import com.hh.rnhealthhub.data.daos.AppSettingDao;
import com.hh.rnhealthhub.data.daos.AppSettingDao_Impl;
import com.hh.rnhealthhub.data.daos.ClientSettingsDao;
import com.hh.rnhealthhub.data.daos.ClientSettingsDao_Impl;
import com.hh.rnhealthhub.data.daos.CommonDao;
import com.hh.rnhealthhub.data.daos.CommonDao_Impl;
import com.hh.rnhealthhub.data.daos.DynamicDataDao;
import com.hh.rnhealthhub.data.daos.DynamicDataDao_Impl;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao_Impl;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderDao_Impl;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao_Impl;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao_Impl;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao_Impl;
import com.hh.rnhealthhub.data.daos.HealthTipDao;
import com.hh.rnhealthhub.data.daos.HealthTipDao_Impl;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao_Impl;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao_Impl;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.NotificationDao_Impl;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PageDao_Impl;
import com.hh.rnhealthhub.data.daos.PartnerDao;
import com.hh.rnhealthhub.data.daos.PartnerDao_Impl;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao_Impl;
import com.hh.rnhealthhub.data.daos.ProbableAccountDao;
import com.hh.rnhealthhub.data.daos.ProbableAccountDao_Impl;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountCategoryDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountCategoryDao_Impl;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountDao_Impl;
import com.hh.rnhealthhub.data.daos.RecentCityDao;
import com.hh.rnhealthhub.data.daos.RecentCityDao_Impl;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.RecordDao_Impl;
import com.hh.rnhealthhub.data.daos.RecordStatusDao;
import com.hh.rnhealthhub.data.daos.RecordStatusDao_Impl;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.TagDao_Impl;
import com.hh.rnhealthhub.data.daos.UserDao;
import com.hh.rnhealthhub.data.daos.UserDao_Impl;
import com.hh.rnhealthhub.data.daos.UserFolderRelDao;
import com.hh.rnhealthhub.data.daos.UserFolderRelDao_Impl;
import com.hh.rnhealthhub.data.daos.WalletAccountDao;
import com.hh.rnhealthhub.data.daos.WalletAccountDao_Impl;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentDao_Impl;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao_Impl;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao_Impl;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao_Impl;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao_Impl;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao_Impl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao_Impl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao_Impl;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao_Impl;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete HealthHubDatabase that Room instantiates. The suppression silences unchecked and
 * deprecation warnings for the whole class, so new warnings of those two kinds added here will not
 * show up at build time either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthHubDatabase_Impl extends HealthHubDatabase {
  // Cached CommonDao, null until commonDao() first runs. It is volatile so that a thread reading
  // it outside the lock sees a fully constructed instance once another thread has stored it.
  private volatile CommonDao _commonDao;

  // Cached PartnerDao, set once by partnerDao() and reused for the life of this database object.
  private volatile PartnerDao _partnerDao;

  // Holds the ProbableAccountDao built lazily by probableAccountDao().
  private volatile ProbableAccountDao _probableAccountDao;

  // Holds the ProbablePatientAccountDao built lazily by probablePatientAccountDao().
  private volatile ProbablePatientAccountDao _probablePatientAccountDao;

  // Holds the ProbablePatientAccountCategoryDao built lazily by
  // probablePatientAccountCategoryDao().
  private volatile ProbablePatientAccountCategoryDao _probablePatientAccountCategoryDao;

  // Holds the TagDao built lazily by tagDao().
  private volatile TagDao _tagDao;

  // Holds the NotificationDao built lazily by notificationDao().
  private volatile NotificationDao _notificationDao;

  // Holds the UserDao built lazily by userDao().
  private volatile UserDao _userDao;

  // Holds the WalletAccountDao built lazily by walletAccountDao().
  private volatile WalletAccountDao _walletAccountDao;

  // Holds the MedicalInformationDao built lazily by medicalInformationDao(). Its accessor name
  // matches this field, although the table it validates against is MEDICAL_DETAILS.
  private volatile MedicalInformationDao _medicalInformationDao;

  // Holds the DigitizationAlbumDao built lazily by digitizationAlbumDao().
  private volatile DigitizationAlbumDao _digitizationAlbumDao;

  // Holds the DigitizationFilesDao built lazily by digitizationFilesDao().
  private volatile DigitizationFilesDao _digitizationFilesDao;

  // Holds the PdfUploadStatusDao built lazily by pdfUploadStatusDao().
  private volatile PdfUploadStatusDao _pdfUploadStatusDao;

  // Holds the LinkFoldersDao built lazily by linkFoldersDao().
  private volatile LinkFoldersDao _linkFoldersDao;

  // Holds the DynamicDataDao built lazily by dynamicDataDao().
  private volatile DynamicDataDao _dynamicDataDao;

  // Holds the DynamicLayoutDao built lazily by dynamicLayoutDao().
  private volatile DynamicLayoutDao _dynamicLayoutDao;

  // Holds the ModuleFontDao built lazily by moduleFontDao().
  private volatile ModuleFontDao _moduleFontDao;

  // Holds the GetAllUserDataDao built lazily by getAllUserDataDao().
  private volatile GetAllUserDataDao _getAllUserDataDao;

  // Filled by getAppSettingDao(), whose name carries a get prefix that this field lacks; search
  // for the accessor, not the field name, when tracing uses.
  private volatile AppSettingDao _appSettingDao;

  // The FolderDao cache is named _foldersDao (plural) and is filled by getFoldersDao().
  private volatile FolderDao _foldersDao;

  // The FolderRecordRelDao cache is named _foldersRecordRelDao and is filled by
  // getFoldersRecordRelDao().
  private volatile FolderRecordRelDao _foldersRecordRelDao;

  // Filled by getUserFolderRelDao().
  private volatile UserFolderRelDao _userFolderRelDao;

  // Filled by getFolderInvitationDao().
  private volatile FolderInvitationDao _folderInvitationDao;

  // Filled by getHealthParametersDao(). The DAO type is plural while the table it works against is
  // HEALTH_PARAMETER_VALUES.
  private volatile HealthParametersDao _healthParametersDao;

  // Filled by getRecordDao(). Its table RECORDS is the only non-appointment table keyed by
  // REFERENCE_ID rather than Id.
  private volatile RecordDao _recordDao;

  // Filled by getRecordStatusDao().
  private volatile RecordStatusDao _recordStatusDao;

  // Filled by getPageDao().
  private volatile PageDao _pageDao;

  // Filled by getClientSettingsDao().
  private volatile ClientSettingsDao _clientSettingsDao;

  // Filled by getRecentCityDao().
  private volatile RecentCityDao _recentCityDao;

  // Filled by getHealthTipDao().
  private volatile HealthTipDao _healthTipDao;

  // Filled by getCountryDao(). The type comes from the country selection package rather than the
  // shared daos package.
  private volatile CountryDao _countryDao;

  // Filled by getMyReportFolderDao().
  private volatile MyReportFolderDao _myReportFolderDao;

  // Filled by getMyReportFolderRecordRelDao().
  private volatile MyReportFolderRecordRelDao _myReportFolderRecordRelDao;

  // Filled by getLanguageDataDao().
  private volatile LanguageDataDao _languageDataDao;

  // Filled by getUpComingAppointmentDao().
  private volatile UpComingAppointmentDao _upComingAppointmentDao;

  // Filled by getPastAppointmentDao().
  private volatile PastAppointmentDao _pastAppointmentDao;

  // Filled by getActiveAppointmentDao().
  private volatile ActiveAppointmentDao _activeAppointmentDao;

  // Builds the SQLite open helper for this database. The anonymous RoomOpenHelper.Delegate carries
  // all schema knowledge: create, drop, validate and open hooks. RoomOpenHelper receives that
  // delegate plus two hash strings and decides which hook to run, depending on whether the file is
  // new, needs migration or already exists. The result is returned to Room, which opens
  // connections through it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the Delegate is the schema version. Raising it without supplying a
    // migration, or allowing destructive fallback, makes Room fail when it opens an older file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a brand-new file, and after dropAllTables during a destructive migration. Each
      // statement uses IF NOT EXISTS, so a partly created schema does not make it throw on tables
      // that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Key/value settings store. Both columns are nullable TEXT, and Id is an AUTOINCREMENT
        // rowid, so SQLite never reuses an Id from a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `APP_SETTING` (`SETTING_KEY` TEXT, `SETTING_VALUE` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Folder rows. REFERENCE_ID and OWNER_ID are plain nullable INTEGERs with no uniqueness or
        // foreign key, so duplicate REFERENCE_IDs are accepted and only Id identifies a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FOLDERS` (`REFERENCE_ID` INTEGER, `NAME` TEXT, `UNIQUE_ID` TEXT, `OWNER_ID` INTEGER, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `TYPE` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Invitation rows. FOLDER_ID and USER_ID are plain INTEGERs; nothing at the SQL level ties
        // them to FOLDERS or USERS, so deleting a folder leaves its invitations in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FOLDER_INVITATIONS` (`REFERENCE_ID` INTEGER, `USER_ID` INTEGER, `FOLDER_ID` INTEGER, `STATUS_ID` INTEGER, `NAME` TEXT, `MOBILE` TEXT, `COUNTRY_CODE` TEXT, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Link rows between folders and records. There is no unique constraint on the pair, so
        // inserting the same FOLDER_ID and RECORD_ID twice produces two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FOLDER_RECORDS_REL` (`REFERENCE_ID` INTEGER, `FOLDER_ID` INTEGER, `RECORD_ID` INTEGER, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // PARAM_VALUE has REAL affinity, so a value such as 98.6 is stored as a floating-point
        // number; the other non-key columns are INTEGER and all of them are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HEALTH_PARAMETER_VALUES` (`PARAMETER_ID` INTEGER, `USER_ID` INTEGER, `PARAM_VALUE` REAL, `ADDED_AT` INTEGER, `REFERENCE_ID` INTEGER, `VIEW_STATUS_ID` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Notification rows. ORDER_REF_ID is TEXT while ORDER_ID is INTEGER, so both forms of an
        // order reference can be kept side by side.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NOTIFICATIONS` (`ACTION_ID` INTEGER, `ACTION_TYPE` INTEGER, `INITIATOR_ID` INTEGER, `RECORD_ID` INTEGER, `ORDER_ID` INTEGER, `ORDER_REF_ID` TEXT, `CREATED_TIME` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Page rows belonging to records through RECORD_ID. POSITION is a nullable INTEGER with no
        // uniqueness, so any ordering among the pages of one record must come from queries, not
        // from the schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PAGES` (`RECORD_ID` INTEGER, `REFERENCE_ID` INTEGER, `CONTENT_TYPE` INTEGER, `FILE_TYPE` INTEGER, `ORIGINAL_FILE_PATH` TEXT, `THUMBNAIL_FILE_PATH` TEXT, `PREVIEW_FILE_PATH` TEXT, `POSITION` INTEGER, `STATUS_ID` INTEGER, `REFERENCE_ID_TOKEN` TEXT, `CREATED_TIME` INTEGER, `UPDATED_AT_TIME` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Partner rows. AD_BANNER_PATH is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PARTNERS` (`REFERENCE_ID` INTEGER, `NAME` TEXT, `AD_BANNER_PATH` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // PROBABLE_ACCOUNT_ID sits beside the autoincrement Id; only Id is a key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PROBABLE_ACCOUNTS` (`PROBABLE_ACCOUNT_ID` INTEGER, `NAME` TEXT, `LOGO_URL` TEXT, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `UNLOCK_ACCOUNT_MSG` TEXT, `UNLOCK_ACCOUNT_TIP` TEXT, `PARTNER_URL` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // USER_ID is TEXT in this table, unlike the INTEGER USER_ID columns elsewhere, so joins
        // against USERS or RECORDS compare across SQLite type affinities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PROBABLE_PATIENT_ACCOUNT` (`PROBABLE_ACCOUNT_REFERENCE_ID` INTEGER, `USER_ID` TEXT, `PATIENT_ID` TEXT, `MASK_PATIENT_ID` TEXT, `PATIENT_NAME` TEXT, `SYNC_ACCOUNT_ID` INTEGER, `VERIFICATION_STATUS` INTEGER, `HASH_CODE` INTEGER, `UPDATED_AT` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Holds per-category counts for a probable patient account; CATEGORY_RECORD_COUNT is a
        // nullable INTEGER with no default, so an absent count reads back as null, not 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PROBABLE_PATIENT_ACCOUNT_CATEGORY` (`PROBABLE_ACCOUNT_REFERENCE_ID` INTEGER, `SYNC_ACCOUNT_ID` INTEGER, `CATEGORY_ID` INTEGER, `CATEGORY_RECORD_COUNT` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The primary key here is REFERENCE_ID, declared as a table constraint, and Id is an
        // ordinary INTEGER without AUTOINCREMENT. Inserting a second row with an existing
        // REFERENCE_ID therefore conflicts instead of adding a row. The validation map below
        // records this by giving REFERENCE_ID primary-key position 1 and Id position 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RECORDS` (`REFERENCE_ID` INTEGER, `LOCAL_IMAGE_PATH` TEXT, `IMAGE_PATH` TEXT, `TITLE` TEXT, `DESCRIPTION` TEXT, `THUMBNAIL_PATH` TEXT, `ORIGINAL_PATH` TEXT, `CATEGORY_ID` INTEGER, `USER_ID` INTEGER, `PARTNER_ID` INTEGER, `STATUS_ID` INTEGER, `VIEW_STATUS_ID` INTEGER, `ASSOCIATED_ACCOUNT_ID` INTEGER, `CARE_PARTNER_ID` INTEGER, `FILE_TYPE_ID` INTEGER, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `UPLOADED_ON` INTEGER, `CREATED_SHARED_TIME` INTEGER, `Id` INTEGER, PRIMARY KEY(`REFERENCE_ID`))");
        // View status per record, keyed by its own autoincrement Id rather than by
        // RECORD_REFERENCE_ID, so one record can have several status rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RECORD_STATUS` (`RECORD_REFERENCE_ID` INTEGER, `VIEW_STATUS_ID` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Tag rows. The table must exist before the two CREATE INDEX statements that follow, which
        // is why they come right after it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAGS` (`NAME` TEXT, `TAG_TYPE_ID` INTEGER, `TAG_DATE` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Non-unique index on TAGS.NAME. Its exact name is also listed in the validation set, so
        // renaming it here alone makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TAGS_NAME` ON `TAGS` (`NAME`)");
        // Non-unique index on TAGS.TAG_TYPE_ID. Like the NAME index it must match the name used in
        // onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TAGS_TAG_TYPE_ID` ON `TAGS` (`TAG_TYPE_ID`)");
        // Link rows between tags and records, with no uniqueness on the pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAG_REL` (`TAG_ID` INTEGER, `RECORD_ID` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Tag type rows carrying a TEXT SUGGEST_TEMPLATE and an INTEGER PRIORITY.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAG_TYPES` (`NAME` TEXT, `SUGGEST_TEMPLATE` TEXT, `TYPE` INTEGER, `PRIORITY` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The widest text-heavy table, with 18 data columns plus Id; the matching validation map
        // is sized 19. PROFILE_DETAILS, MEDICAL_DETAILS, TAGS and ADDRESS_DETAILS are nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USERS` (`REFERENCE_ID` INTEGER, `NAME` TEXT, `EMAIL_ID` TEXT, `MOBILE_NO` TEXT, `COUNTRY_CODE` TEXT, `JIO_ID` TEXT, `DOB` TEXT, `PROFILE_DETAILS` TEXT, `MEDICAL_DETAILS` TEXT, `GENDER` INTEGER, `PROFILE_IMAGE` TEXT, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `PROFILE_PRIVACY_STATUS_ID` INTEGER, `TAGS` TEXT, `MASK_MOBILE_NO` TEXT, `ADDRESS_DETAILS` TEXT, `VIDEO_CALL_IDENTITY` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Link rows between users and folders. REFERENCE_ID is not a key, so only Id tells two
        // links apart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_FOLDERS_REL` (`REFERENCE_ID` INTEGER, `FOLDER_ID` INTEGER, `USER_ID` INTEGER, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Account rows whose USERNAME and PASSWORD are nullable TEXT columns; LAST_SYNCED_AT is an
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WALLET_ACCOUNTS` (`REFERENCE_ID` INTEGER, `USERNAME` TEXT, `PASSWORD` TEXT, `ACCOUNT_TYPE` INTEGER, `LAST_SYNCED_AT` INTEGER, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Two-column type/value pairs, both TEXT. Despite the table name, this is the table the
        // MedicalInformationDao side works with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MEDICAL_DETAILS` (`MEDICAL_INFORMATION_TYPE` TEXT, `MEDICAL_VALUE` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // ALBUM_KEY is TEXT with no uniqueness, and DIGITIZATION_FILES refers to it by value
        // through FILE_ALBUM_KEY.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIGITIZATION_ALBUM` (`ALBUM_KEY` TEXT, `ALBUM_NAME` TEXT, `ALBUM_CREATED_DATE` TEXT, `ALBUM_CATEGORY_ID` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // File rows grouped by FILE_ALBUM_KEY. FILE_CREATED_ON is TEXT, not INTEGER, so any sort
        // by it is lexical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIGITIZATION_FILES` (`FILE_INDEX` INTEGER, `FILE_NAME` TEXT, `FILE_CREATED_ON` TEXT, `FILE_PATH` TEXT, `FILE_ALBUM_KEY` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Tracks queued uploads. PROGRESS_COUNT, STATUS_ID and the optional FOLDER_ID and
        // APPOINTMENT_ID are nullable INTEGERs, so an upload without a folder or appointment
        // stores null in those columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PDFUPLOADSTATUS` (`PROGRESS_COUNT` INTEGER, `CATEGORY_ID` INTEGER, `FILE_PATH` TEXT, `USER_ID` INTEGER, `STATUS_ID` INTEGER, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `TITLE` TEXT, `DESCRIPTION` TEXT, `UPLOADED_FROM` INTEGER, `FOLDER_ID` INTEGER, `APPOINTMENT_ID` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Share link rows. IS_PARTNER_SHARE is an INTEGER flag, and VALID_TILL is an INTEGER that
        // queries can compare numerically.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LINK_FOLDERS` (`LINK_ID` INTEGER, `LINK` TEXT, `NO_OF_VIEWS` INTEGER, `PASS_CODE` TEXT, `ICON_URL` TEXT, `APP_NAME` TEXT, `VALID_TILL` INTEGER, `IS_PARTNER_SHARE` INTEGER, `PARTNER_ID` TEXT, `PARTNER_NAME` TEXT, `PARTNER_MOBILE_NO` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Cached component data. VERSION_NO, CHECKSUM, LAST_SYNC_TIME and TTL are all TEXT, so
        // they compare as strings, while LAST_UPDATED_AT is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DYNAMIC_DATA_BO` (`VERSION_NO` TEXT, `CHECKSUM` TEXT, `FREQUENCY` TEXT, `COMPONENT_NAME` TEXT, `DYNAMIC_DATA_JSON` TEXT, `LAST_UPDATED_AT` INTEGER, `MODULE_REFERENCE_NAME` TEXT, `LAYOUT_VERSION_NO` TEXT, `UI_APP_VERSION` TEXT, `LAST_SYNC_TIME` TEXT, `STATUS` INTEGER, `TTL` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Cached module layouts. It shares most column names with DYNAMIC_DATA_BO but adds
        // DELETE_STATUS as TEXT and stores its payload in JSON_DATA.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DYNAMIC_LAYOUT` (`VERSION_NO` TEXT, `CHECKSUM` TEXT, `FREQUENCY` TEXT, `MODULE_NAME` TEXT, `JSON_DATA` TEXT, `LAST_UPDATED_AT` INTEGER, `STATUS` INTEGER, `DELETE_STATUS` TEXT, `UI_APP_VERSION` TEXT, `LAST_SYNC_TIME` TEXT, `TTL` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Font entries per module, with FONT_URL and FONT_PATH both kept as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MODULE_UI_FONT` (`FONT_URL` TEXT, `MODULE_NAME` TEXT, `UI_APP_VERSION` TEXT, `MODULE_VERSION` TEXT, `FONT_PATH` TEXT, `FONT_NAME` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Single-payload table holding one TEXT column plus Id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GET_ALL_USER_DATA_JSON_CONTENT` (`JSON_CONTENT` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Settings blobs. HASHCODE is TEXT here, unlike the INTEGER HASH_CODE in
        // PROBABLE_PATIENT_ACCOUNT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CLIENT_SETTINGS` (`SETTING_TYPE` TEXT, `SETTINGS` TEXT, `HASHCODE` TEXT, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // COUNTRY_CODE and PRIORITY_LIST_TYPE are NOT NULL, so an insert leaving either unset
        // fails; the validation map marks exactly these two as notNull.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `COUNTRY_DATA` (`COUNTRY_ISO` TEXT, `COUNTRY_NAME` TEXT, `COUNTRY_CODE` INTEGER NOT NULL, `COUNTRY_CODE_STRING` TEXT, `PRIORITY_LIST_TYPE` INTEGER NOT NULL, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Lower-case table and column names. The names are matched exactly in the validation and
        // the tracker list, so changing the case in one place only breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `health_tips` (`health_tip_id` INTEGER, `health_tip` TEXT, `tags` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // CITY_ID, LAT, LNG and ACCESSED_AT are NOT NULL; LAT and LNG are REAL. The other location
        // text columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_city` (`CITY_ID` INTEGER NOT NULL, `LAT` REAL NOT NULL, `LNG` REAL NOT NULL, `CITY` TEXT, `STATE` TEXT, `COUNTRY` TEXT, `SUBLOCALITY` TEXT, `ACCESSED_AT` INTEGER NOT NULL, `SEARCH_TYPE` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Report folders with a self-reference through PARENT_FOLDER_ID. No constraint enforces
        // that the parent exists, and the flag columns IS_SYSTEM_GENERATED and IS_ACTIVE are
        // nullable INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MY_REPORT_FOLDER` (`FOLDER_ID` INTEGER, `FOLDER_NAME` TEXT, `PARENT_FOLDER_ID` INTEGER, `USER_ID` INTEGER, `IS_SYSTEM_GENERATED` INTEGER, `CREATED_AT` INTEGER, `UPDATED_AT` INTEGER, `IS_ACTIVE` INTEGER, `DELEATED_AT` INTEGER, `CREATED_BY` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Link rows between report folders and records.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MY_REPORT_FOLDER_RECORD_REL` (`FOLDER_ID` INTEGER, `RECORD_ID` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Link rows between tags and folders.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TAG_FOLDER_REL` (`TAG_ID` INTEGER, `FOLDER_ID` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Language payloads keyed only by Id, so two rows with the same LANGUAGE_CODE can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LANGUAGE_DATA_BO` (`CHECKSUM` TEXT, `UI_APP_VERSION` TEXT, `LANGUAGE_CODE` TEXT, `LANGUAGE_DATA_JSON` TEXT, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Every column is NOT NULL and appointment_id is the primary key, so inserting an existing
        // appointment_id conflicts and a missing field is rejected. The lower-case and camelCase
        // column names must stay as written because validation compares them exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UPCOMING_APPOINTMENT` (`appointment_id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `status` INTEGER NOT NULL, `is_self` INTEGER NOT NULL, `price` REAL NOT NULL, `booked_appointment_date` INTEGER NOT NULL, `booked_appointment_time` TEXT NOT NULL, `appointment_status` TEXT NOT NULL, `appointment_reason` TEXT NOT NULL, `patient_details` TEXT NOT NULL, `records_ref_ids` TEXT NOT NULL, `appointment_summary` TEXT NOT NULL, PRIMARY KEY(`appointment_id`))");
        // Same layout as UPCOMING_APPOINTMENT plus followup_records_ref_ids and
        // appointment_prescription, making 14 columns, the size of its validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PAST_APPOINTMENT` (`appointment_id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `status` INTEGER NOT NULL, `is_self` INTEGER NOT NULL, `price` REAL NOT NULL, `booked_appointment_date` INTEGER NOT NULL, `booked_appointment_time` TEXT NOT NULL, `appointment_status` TEXT NOT NULL, `appointment_reason` TEXT NOT NULL, `patient_details` TEXT NOT NULL, `records_ref_ids` TEXT NOT NULL, `followup_records_ref_ids` TEXT NOT NULL, `appointment_prescription` TEXT NOT NULL, `appointment_summary` TEXT NOT NULL, PRIMARY KEY(`appointment_id`))");
        // Same layout as PAST_APPOINTMENT without followup_records_ref_ids, making 13 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ACTIVE_APPOINTMENT` (`appointment_id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `status` INTEGER NOT NULL, `is_self` INTEGER NOT NULL, `price` REAL NOT NULL, `booked_appointment_date` INTEGER NOT NULL, `booked_appointment_time` TEXT NOT NULL, `appointment_status` TEXT NOT NULL, `appointment_reason` TEXT NOT NULL, `patient_details` TEXT NOT NULL, `records_ref_ids` TEXT NOT NULL, `appointment_prescription` TEXT NOT NULL, `appointment_summary` TEXT NOT NULL, PRIMARY KEY(`appointment_id`))");
        // Room's own bookkeeping table. It sits outside the entity tables, so dropAllTables,
        // clearAllTables and the tracker list all leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the single row with id 42; INSERT OR REPLACE overwrites any
        // earlier value. The string is the same one passed to RoomOpenHelper below. On open, Room
        // compares the two and stops with an error when the stored hash matches neither that value
        // nor the second hash, so the two literals must be kept identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b684c9ce095f99b402ba056e0fd2eab')");
      }

      // Used for a destructive migration. Every entity table is dropped, data included, before
      // Room calls createAllTables again, and each registered callback is told through
      // onDestructiveMigration. IF EXISTS keeps a missing table from aborting the sequence.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `APP_SETTING`");
        _db.execSQL("DROP TABLE IF EXISTS `FOLDERS`");
        _db.execSQL("DROP TABLE IF EXISTS `FOLDER_INVITATIONS`");
        _db.execSQL("DROP TABLE IF EXISTS `FOLDER_RECORDS_REL`");
        _db.execSQL("DROP TABLE IF EXISTS `HEALTH_PARAMETER_VALUES`");
        _db.execSQL("DROP TABLE IF EXISTS `NOTIFICATIONS`");
        _db.execSQL("DROP TABLE IF EXISTS `PAGES`");
        _db.execSQL("DROP TABLE IF EXISTS `PARTNERS`");
        _db.execSQL("DROP TABLE IF EXISTS `PROBABLE_ACCOUNTS`");
        _db.execSQL("DROP TABLE IF EXISTS `PROBABLE_PATIENT_ACCOUNT`");
        _db.execSQL("DROP TABLE IF EXISTS `PROBABLE_PATIENT_ACCOUNT_CATEGORY`");
        _db.execSQL("DROP TABLE IF EXISTS `RECORDS`");
        _db.execSQL("DROP TABLE IF EXISTS `RECORD_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `TAGS`");
        _db.execSQL("DROP TABLE IF EXISTS `TAG_REL`");
        _db.execSQL("DROP TABLE IF EXISTS `TAG_TYPES`");
        _db.execSQL("DROP TABLE IF EXISTS `USERS`");
        _db.execSQL("DROP TABLE IF EXISTS `USER_FOLDERS_REL`");
        _db.execSQL("DROP TABLE IF EXISTS `WALLET_ACCOUNTS`");
        _db.execSQL("DROP TABLE IF EXISTS `MEDICAL_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `DIGITIZATION_ALBUM`");
        _db.execSQL("DROP TABLE IF EXISTS `DIGITIZATION_FILES`");
        _db.execSQL("DROP TABLE IF EXISTS `PDFUPLOADSTATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `LINK_FOLDERS`");
        _db.execSQL("DROP TABLE IF EXISTS `DYNAMIC_DATA_BO`");
        _db.execSQL("DROP TABLE IF EXISTS `DYNAMIC_LAYOUT`");
        _db.execSQL("DROP TABLE IF EXISTS `MODULE_UI_FONT`");
        _db.execSQL("DROP TABLE IF EXISTS `GET_ALL_USER_DATA_JSON_CONTENT`");
        _db.execSQL("DROP TABLE IF EXISTS `CLIENT_SETTINGS`");
        _db.execSQL("DROP TABLE IF EXISTS `COUNTRY_DATA`");
        _db.execSQL("DROP TABLE IF EXISTS `health_tips`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_city`");
        _db.execSQL("DROP TABLE IF EXISTS `MY_REPORT_FOLDER`");
        _db.execSQL("DROP TABLE IF EXISTS `MY_REPORT_FOLDER_RECORD_REL`");
        _db.execSQL("DROP TABLE IF EXISTS `TAG_FOLDER_REL`");
        _db.execSQL("DROP TABLE IF EXISTS `LANGUAGE_DATA_BO`");
        _db.execSQL("DROP TABLE IF EXISTS `UPCOMING_APPOINTMENT`");
        _db.execSQL("DROP TABLE IF EXISTS `PAST_APPOINTMENT`");
        _db.execSQL("DROP TABLE IF EXISTS `ACTIVE_APPOINTMENT`");
        // mCallbacks is the callback list inherited from RoomDatabase and may be null when none
        // was registered, hence the guard. The loop reads the size once and calls each callback in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file; the only work is to forward the event to every
      // registered callback, in order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened and passes the identity check. The database must be
      // stored in mDatabase and the invalidation tracker set up on this connection before user
      // callbacks run, so that anything a callback writes is already tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's FTS sync triggers so that migration steps
      // can alter tables without tripping over them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Hook after migrations and after a successful schema check on an unrecognised file; this
      // database does no extra work there.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map is sized to its column count, 3 here: SETTING_KEY, SETTING_VALUE and Id.
        final HashMap<String, TableInfo.Column> _columnsAPPSETTING = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, declared type, notNull, primary-key position (0 when not part
        // of the key), default value (null meaning no DEFAULT clause) and where the definition
        // came from.
        _columnsAPPSETTING.put("SETTING_KEY", new TableInfo.Column("SETTING_KEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAPPSETTING.put("SETTING_VALUE", new TableInfo.Column("SETTING_VALUE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks Id as the first and only primary-key column. Nullability is false here
        // because the SQL declares Id as INTEGER PRIMARY KEY without NOT NULL.
        _columnsAPPSETTING.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared in the SQL, so an empty set is expected; a foreign key
        // added on disk without changing this set makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAPPSETTING = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAPPSETTING = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAPPSETTING = new TableInfo("APP_SETTING", _columnsAPPSETTING, _foreignKeysAPPSETTING, _indicesAPPSETTING);
        // Reads the actual columns, foreign keys and indices of APP_SETTING from the open
        // database.
        final TableInfo _existingAPPSETTING = TableInfo.read(_db, "APP_SETTING");
        // Equality covers table name, columns (type affinity, nullability, primary-key position)
        // and foreign keys, plus indices when both sides supply them, so any drift in those fails
        // here.
        if (! _infoAPPSETTING.equals(_existingAPPSETTING)) {
          // The message names the table and the entity class it maps to, then prints both schemas
          // so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "APP_SETTING(com.hh.rnhealthhub.data.bo.AppSettingBo).\n"
                  + " Expected:\n" + _infoAPPSETTING + "\n"
                  + " Found:\n" + _existingAPPSETTING);
        }
        // FOLDERS: 7 data columns plus Id, matching the map size of 8. All are nullable with no
        // defaults, so an added NOT NULL or DEFAULT on disk counts as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsFOLDERS = new HashMap<String, TableInfo.Column>(8);
        _columnsFOLDERS.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERS.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERS.put("UNIQUE_ID", new TableInfo.Column("UNIQUE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERS.put("OWNER_ID", new TableInfo.Column("OWNER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERS.put("TYPE", new TableInfo.Column("TYPE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFOLDERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFOLDERS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFOLDERS = new TableInfo("FOLDERS", _columnsFOLDERS, _foreignKeysFOLDERS, _indicesFOLDERS);
        final TableInfo _existingFOLDERS = TableInfo.read(_db, "FOLDERS");
        if (! _infoFOLDERS.equals(_existingFOLDERS)) {
          return new RoomOpenHelper.ValidationResult(false, "FOLDERS(com.hh.rnhealthhub.data.bo.FolderBo).\n"
                  + " Expected:\n" + _infoFOLDERS + "\n"
                  + " Found:\n" + _existingFOLDERS);
        }
        // FOLDER_INVITATIONS: 9 data columns plus Id; MOBILE and COUNTRY_CODE are expected as
        // TEXT, the rest of the ids and timestamps as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFOLDERINVITATIONS = new HashMap<String, TableInfo.Column>(10);
        _columnsFOLDERINVITATIONS.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("FOLDER_ID", new TableInfo.Column("FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("STATUS_ID", new TableInfo.Column("STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("MOBILE", new TableInfo.Column("MOBILE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("COUNTRY_CODE", new TableInfo.Column("COUNTRY_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERINVITATIONS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFOLDERINVITATIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFOLDERINVITATIONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFOLDERINVITATIONS = new TableInfo("FOLDER_INVITATIONS", _columnsFOLDERINVITATIONS, _foreignKeysFOLDERINVITATIONS, _indicesFOLDERINVITATIONS);
        final TableInfo _existingFOLDERINVITATIONS = TableInfo.read(_db, "FOLDER_INVITATIONS");
        if (! _infoFOLDERINVITATIONS.equals(_existingFOLDERINVITATIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "FOLDER_INVITATIONS(com.hh.rnhealthhub.data.bo.FolderInvitationBo).\n"
                  + " Expected:\n" + _infoFOLDERINVITATIONS + "\n"
                  + " Found:\n" + _existingFOLDERINVITATIONS);
        }
        // FOLDER_RECORDS_REL: 5 data columns plus Id, with no indices expected even though
        // FOLDER_ID and RECORD_ID look like lookup columns; adding an index on disk alone would
        // cause a mismatch.
        final HashMap<String, TableInfo.Column> _columnsFOLDERRECORDSREL = new HashMap<String, TableInfo.Column>(6);
        _columnsFOLDERRECORDSREL.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERRECORDSREL.put("FOLDER_ID", new TableInfo.Column("FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERRECORDSREL.put("RECORD_ID", new TableInfo.Column("RECORD_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERRECORDSREL.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERRECORDSREL.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFOLDERRECORDSREL.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFOLDERRECORDSREL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFOLDERRECORDSREL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFOLDERRECORDSREL = new TableInfo("FOLDER_RECORDS_REL", _columnsFOLDERRECORDSREL, _foreignKeysFOLDERRECORDSREL, _indicesFOLDERRECORDSREL);
        final TableInfo _existingFOLDERRECORDSREL = TableInfo.read(_db, "FOLDER_RECORDS_REL");
        if (! _infoFOLDERRECORDSREL.equals(_existingFOLDERRECORDSREL)) {
          return new RoomOpenHelper.ValidationResult(false, "FOLDER_RECORDS_REL(com.hh.rnhealthhub.data.bo.FolderRecordRelBo).\n"
                  + " Expected:\n" + _infoFOLDERRECORDSREL + "\n"
                  + " Found:\n" + _existingFOLDERRECORDSREL);
        }
        // HEALTH_PARAMETER_VALUES: PARAM_VALUE must read back with REAL affinity; an INTEGER
        // column there would fail this check.
        final HashMap<String, TableInfo.Column> _columnsHEALTHPARAMETERVALUES = new HashMap<String, TableInfo.Column>(7);
        _columnsHEALTHPARAMETERVALUES.put("PARAMETER_ID", new TableInfo.Column("PARAMETER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHPARAMETERVALUES.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHPARAMETERVALUES.put("PARAM_VALUE", new TableInfo.Column("PARAM_VALUE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHPARAMETERVALUES.put("ADDED_AT", new TableInfo.Column("ADDED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHPARAMETERVALUES.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHPARAMETERVALUES.put("VIEW_STATUS_ID", new TableInfo.Column("VIEW_STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHPARAMETERVALUES.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHEALTHPARAMETERVALUES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHEALTHPARAMETERVALUES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHEALTHPARAMETERVALUES = new TableInfo("HEALTH_PARAMETER_VALUES", _columnsHEALTHPARAMETERVALUES, _foreignKeysHEALTHPARAMETERVALUES, _indicesHEALTHPARAMETERVALUES);
        final TableInfo _existingHEALTHPARAMETERVALUES = TableInfo.read(_db, "HEALTH_PARAMETER_VALUES");
        if (! _infoHEALTHPARAMETERVALUES.equals(_existingHEALTHPARAMETERVALUES)) {
          return new RoomOpenHelper.ValidationResult(false, "HEALTH_PARAMETER_VALUES(com.hh.rnhealthhub.data.bo.HealthParameterValueBo).\n"
                  + " Expected:\n" + _infoHEALTHPARAMETERVALUES + "\n"
                  + " Found:\n" + _existingHEALTHPARAMETERVALUES);
        }
        // NOTIFICATIONS: 7 data columns plus Id; ORDER_REF_ID is the only TEXT column expected.
        final HashMap<String, TableInfo.Column> _columnsNOTIFICATIONS = new HashMap<String, TableInfo.Column>(8);
        _columnsNOTIFICATIONS.put("ACTION_ID", new TableInfo.Column("ACTION_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONS.put("ACTION_TYPE", new TableInfo.Column("ACTION_TYPE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONS.put("INITIATOR_ID", new TableInfo.Column("INITIATOR_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONS.put("RECORD_ID", new TableInfo.Column("RECORD_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONS.put("ORDER_ID", new TableInfo.Column("ORDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONS.put("ORDER_REF_ID", new TableInfo.Column("ORDER_REF_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONS.put("CREATED_TIME", new TableInfo.Column("CREATED_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNOTIFICATIONS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNOTIFICATIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNOTIFICATIONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNOTIFICATIONS = new TableInfo("NOTIFICATIONS", _columnsNOTIFICATIONS, _foreignKeysNOTIFICATIONS, _indicesNOTIFICATIONS);
        final TableInfo _existingNOTIFICATIONS = TableInfo.read(_db, "NOTIFICATIONS");
        if (! _infoNOTIFICATIONS.equals(_existingNOTIFICATIONS)) {
          return new RoomOpenHelper.ValidationResult(false, "NOTIFICATIONS(com.hh.rnhealthhub.data.bo.NotificationBo).\n"
                  + " Expected:\n" + _infoNOTIFICATIONS + "\n"
                  + " Found:\n" + _existingNOTIFICATIONS);
        }
        // PAGES: 12 data columns plus Id. Three file path columns and REFERENCE_ID_TOKEN are TEXT,
        // the rest INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPAGES = new HashMap<String, TableInfo.Column>(13);
        _columnsPAGES.put("RECORD_ID", new TableInfo.Column("RECORD_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("CONTENT_TYPE", new TableInfo.Column("CONTENT_TYPE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("FILE_TYPE", new TableInfo.Column("FILE_TYPE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("ORIGINAL_FILE_PATH", new TableInfo.Column("ORIGINAL_FILE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("THUMBNAIL_FILE_PATH", new TableInfo.Column("THUMBNAIL_FILE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("PREVIEW_FILE_PATH", new TableInfo.Column("PREVIEW_FILE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("POSITION", new TableInfo.Column("POSITION", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("STATUS_ID", new TableInfo.Column("STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("REFERENCE_ID_TOKEN", new TableInfo.Column("REFERENCE_ID_TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("CREATED_TIME", new TableInfo.Column("CREATED_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("UPDATED_AT_TIME", new TableInfo.Column("UPDATED_AT_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPAGES.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPAGES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPAGES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPAGES = new TableInfo("PAGES", _columnsPAGES, _foreignKeysPAGES, _indicesPAGES);
        final TableInfo _existingPAGES = TableInfo.read(_db, "PAGES");
        if (! _infoPAGES.equals(_existingPAGES)) {
          return new RoomOpenHelper.ValidationResult(false, "PAGES(com.hh.rnhealthhub.data.bo.PageBo).\n"
                  + " Expected:\n" + _infoPAGES + "\n"
                  + " Found:\n" + _existingPAGES);
        }
        // PARTNERS: the smallest partner record, REFERENCE_ID, NAME and AD_BANNER_PATH plus Id.
        final HashMap<String, TableInfo.Column> _columnsPARTNERS = new HashMap<String, TableInfo.Column>(4);
        _columnsPARTNERS.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTNERS.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTNERS.put("AD_BANNER_PATH", new TableInfo.Column("AD_BANNER_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPARTNERS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPARTNERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPARTNERS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPARTNERS = new TableInfo("PARTNERS", _columnsPARTNERS, _foreignKeysPARTNERS, _indicesPARTNERS);
        final TableInfo _existingPARTNERS = TableInfo.read(_db, "PARTNERS");
        if (! _infoPARTNERS.equals(_existingPARTNERS)) {
          return new RoomOpenHelper.ValidationResult(false, "PARTNERS(com.hh.rnhealthhub.data.bo.PartnerBo).\n"
                  + " Expected:\n" + _infoPARTNERS + "\n"
                  + " Found:\n" + _existingPARTNERS);
        }
        // PROBABLE_ACCOUNTS: 8 data columns plus Id; the URL and message columns are expected as
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsPROBABLEACCOUNTS = new HashMap<String, TableInfo.Column>(9);
        _columnsPROBABLEACCOUNTS.put("PROBABLE_ACCOUNT_ID", new TableInfo.Column("PROBABLE_ACCOUNT_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("LOGO_URL", new TableInfo.Column("LOGO_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("UNLOCK_ACCOUNT_MSG", new TableInfo.Column("UNLOCK_ACCOUNT_MSG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("UNLOCK_ACCOUNT_TIP", new TableInfo.Column("UNLOCK_ACCOUNT_TIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("PARTNER_URL", new TableInfo.Column("PARTNER_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEACCOUNTS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPROBABLEACCOUNTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPROBABLEACCOUNTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPROBABLEACCOUNTS = new TableInfo("PROBABLE_ACCOUNTS", _columnsPROBABLEACCOUNTS, _foreignKeysPROBABLEACCOUNTS, _indicesPROBABLEACCOUNTS);
        final TableInfo _existingPROBABLEACCOUNTS = TableInfo.read(_db, "PROBABLE_ACCOUNTS");
        if (! _infoPROBABLEACCOUNTS.equals(_existingPROBABLEACCOUNTS)) {
          return new RoomOpenHelper.ValidationResult(false, "PROBABLE_ACCOUNTS(com.hh.rnhealthhub.data.bo.ProbableAccountBo).\n"
                  + " Expected:\n" + _infoPROBABLEACCOUNTS + "\n"
                  + " Found:\n" + _existingPROBABLEACCOUNTS);
        }
        // PROBABLE_PATIENT_ACCOUNT: USER_ID must be TEXT here, while HASH_CODE and
        // VERIFICATION_STATUS are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPROBABLEPATIENTACCOUNT = new HashMap<String, TableInfo.Column>(10);
        _columnsPROBABLEPATIENTACCOUNT.put("PROBABLE_ACCOUNT_REFERENCE_ID", new TableInfo.Column("PROBABLE_ACCOUNT_REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("PATIENT_ID", new TableInfo.Column("PATIENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("MASK_PATIENT_ID", new TableInfo.Column("MASK_PATIENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("PATIENT_NAME", new TableInfo.Column("PATIENT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("SYNC_ACCOUNT_ID", new TableInfo.Column("SYNC_ACCOUNT_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("VERIFICATION_STATUS", new TableInfo.Column("VERIFICATION_STATUS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("HASH_CODE", new TableInfo.Column("HASH_CODE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNT.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPROBABLEPATIENTACCOUNT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPROBABLEPATIENTACCOUNT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPROBABLEPATIENTACCOUNT = new TableInfo("PROBABLE_PATIENT_ACCOUNT", _columnsPROBABLEPATIENTACCOUNT, _foreignKeysPROBABLEPATIENTACCOUNT, _indicesPROBABLEPATIENTACCOUNT);
        final TableInfo _existingPROBABLEPATIENTACCOUNT = TableInfo.read(_db, "PROBABLE_PATIENT_ACCOUNT");
        if (! _infoPROBABLEPATIENTACCOUNT.equals(_existingPROBABLEPATIENTACCOUNT)) {
          return new RoomOpenHelper.ValidationResult(false, "PROBABLE_PATIENT_ACCOUNT(com.hh.rnhealthhub.data.bo.ProbablePatientAccountBO).\n"
                  + " Expected:\n" + _infoPROBABLEPATIENTACCOUNT + "\n"
                  + " Found:\n" + _existingPROBABLEPATIENTACCOUNT);
        }
        // PROBABLE_PATIENT_ACCOUNT_CATEGORY: 4 data columns plus Id, all INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPROBABLEPATIENTACCOUNTCATEGORY = new HashMap<String, TableInfo.Column>(5);
        _columnsPROBABLEPATIENTACCOUNTCATEGORY.put("PROBABLE_ACCOUNT_REFERENCE_ID", new TableInfo.Column("PROBABLE_ACCOUNT_REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNTCATEGORY.put("SYNC_ACCOUNT_ID", new TableInfo.Column("SYNC_ACCOUNT_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNTCATEGORY.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNTCATEGORY.put("CATEGORY_RECORD_COUNT", new TableInfo.Column("CATEGORY_RECORD_COUNT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPROBABLEPATIENTACCOUNTCATEGORY.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPROBABLEPATIENTACCOUNTCATEGORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPROBABLEPATIENTACCOUNTCATEGORY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPROBABLEPATIENTACCOUNTCATEGORY = new TableInfo("PROBABLE_PATIENT_ACCOUNT_CATEGORY", _columnsPROBABLEPATIENTACCOUNTCATEGORY, _foreignKeysPROBABLEPATIENTACCOUNTCATEGORY, _indicesPROBABLEPATIENTACCOUNTCATEGORY);
        final TableInfo _existingPROBABLEPATIENTACCOUNTCATEGORY = TableInfo.read(_db, "PROBABLE_PATIENT_ACCOUNT_CATEGORY");
        if (! _infoPROBABLEPATIENTACCOUNTCATEGORY.equals(_existingPROBABLEPATIENTACCOUNTCATEGORY)) {
          return new RoomOpenHelper.ValidationResult(false, "PROBABLE_PATIENT_ACCOUNT_CATEGORY(com.hh.rnhealthhub.data.bo.ProbablePatientAccountCategoryBO).\n"
                  + " Expected:\n" + _infoPROBABLEPATIENTACCOUNTCATEGORY + "\n"
                  + " Found:\n" + _existingPROBABLEPATIENTACCOUNTCATEGORY);
        }
        // RECORDS: 19 named columns plus Id gives the map size of 20. Unlike the other Id-keyed
        // tables, the key here is REFERENCE_ID.
        final HashMap<String, TableInfo.Column> _columnsRECORDS = new HashMap<String, TableInfo.Column>(20);
        // Primary-key position 1 on REFERENCE_ID reflects the PRIMARY KEY(`REFERENCE_ID`) table
        // constraint in the CREATE statement.
        _columnsRECORDS.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("LOCAL_IMAGE_PATH", new TableInfo.Column("LOCAL_IMAGE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("IMAGE_PATH", new TableInfo.Column("IMAGE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("THUMBNAIL_PATH", new TableInfo.Column("THUMBNAIL_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("ORIGINAL_PATH", new TableInfo.Column("ORIGINAL_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("PARTNER_ID", new TableInfo.Column("PARTNER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("STATUS_ID", new TableInfo.Column("STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("VIEW_STATUS_ID", new TableInfo.Column("VIEW_STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("ASSOCIATED_ACCOUNT_ID", new TableInfo.Column("ASSOCIATED_ACCOUNT_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("CARE_PARTNER_ID", new TableInfo.Column("CARE_PARTNER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("FILE_TYPE_ID", new TableInfo.Column("FILE_TYPE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("UPLOADED_ON", new TableInfo.Column("UPLOADED_ON", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDS.put("CREATED_SHARED_TIME", new TableInfo.Column("CREATED_SHARED_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Id has position 0 because it is an ordinary INTEGER column in this table; marking it 1
        // would contradict the CREATE statement and always fail validation.
        _columnsRECORDS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRECORDS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRECORDS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRECORDS = new TableInfo("RECORDS", _columnsRECORDS, _foreignKeysRECORDS, _indicesRECORDS);
        final TableInfo _existingRECORDS = TableInfo.read(_db, "RECORDS");
        if (! _infoRECORDS.equals(_existingRECORDS)) {
          return new RoomOpenHelper.ValidationResult(false, "RECORDS(com.hh.rnhealthhub.data.bo.RecordBo).\n"
                  + " Expected:\n" + _infoRECORDS + "\n"
                  + " Found:\n" + _existingRECORDS);
        }
        // RECORD_STATUS: RECORD_REFERENCE_ID and VIEW_STATUS_ID plus an autoincrement Id.
        final HashMap<String, TableInfo.Column> _columnsRECORDSTATUS = new HashMap<String, TableInfo.Column>(3);
        _columnsRECORDSTATUS.put("RECORD_REFERENCE_ID", new TableInfo.Column("RECORD_REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDSTATUS.put("VIEW_STATUS_ID", new TableInfo.Column("VIEW_STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECORDSTATUS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRECORDSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRECORDSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRECORDSTATUS = new TableInfo("RECORD_STATUS", _columnsRECORDSTATUS, _foreignKeysRECORDSTATUS, _indicesRECORDSTATUS);
        final TableInfo _existingRECORDSTATUS = TableInfo.read(_db, "RECORD_STATUS");
        if (! _infoRECORDSTATUS.equals(_existingRECORDSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "RECORD_STATUS(com.hh.rnhealthhub.data.bo.RecordStatusBo).\n"
                  + " Expected:\n" + _infoRECORDSTATUS + "\n"
                  + " Found:\n" + _existingRECORDSTATUS);
        }
        // TAGS is the only table checked for indices as well as columns.
        final HashMap<String, TableInfo.Column> _columnsTAGS = new HashMap<String, TableInfo.Column>(4);
        _columnsTAGS.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGS.put("TAG_TYPE_ID", new TableInfo.Column("TAG_TYPE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGS.put("TAG_DATE", new TableInfo.Column("TAG_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAGS = new HashSet<TableInfo.ForeignKey>(0);
        // Set sized 2 for the two indexes created with the table.
        final HashSet<TableInfo.Index> _indicesTAGS = new HashSet<TableInfo.Index>(2);
        // Non-unique index over NAME alone. The name, uniqueness flag and column list must all
        // match what the on-disk index reports.
        _indicesTAGS.add(new TableInfo.Index("index_TAGS_NAME", false, Arrays.asList("NAME")));
        // Non-unique index over TAG_TYPE_ID alone.
        _indicesTAGS.add(new TableInfo.Index("index_TAGS_TAG_TYPE_ID", false, Arrays.asList("TAG_TYPE_ID")));
        final TableInfo _infoTAGS = new TableInfo("TAGS", _columnsTAGS, _foreignKeysTAGS, _indicesTAGS);
        final TableInfo _existingTAGS = TableInfo.read(_db, "TAGS");
        if (! _infoTAGS.equals(_existingTAGS)) {
          return new RoomOpenHelper.ValidationResult(false, "TAGS(com.hh.rnhealthhub.data.bo.TagBo).\n"
                  + " Expected:\n" + _infoTAGS + "\n"
                  + " Found:\n" + _existingTAGS);
        }
        // TAG_REL: TAG_ID and RECORD_ID plus Id.
        final HashMap<String, TableInfo.Column> _columnsTAGREL = new HashMap<String, TableInfo.Column>(3);
        _columnsTAGREL.put("TAG_ID", new TableInfo.Column("TAG_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGREL.put("RECORD_ID", new TableInfo.Column("RECORD_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGREL.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAGREL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAGREL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAGREL = new TableInfo("TAG_REL", _columnsTAGREL, _foreignKeysTAGREL, _indicesTAGREL);
        final TableInfo _existingTAGREL = TableInfo.read(_db, "TAG_REL");
        if (! _infoTAGREL.equals(_existingTAGREL)) {
          return new RoomOpenHelper.ValidationResult(false, "TAG_REL(com.hh.rnhealthhub.data.bo.TagRelBo).\n"
                  + " Expected:\n" + _infoTAGREL + "\n"
                  + " Found:\n" + _existingTAGREL);
        }
        // TAG_TYPES: NAME, SUGGEST_TEMPLATE, TYPE and PRIORITY plus Id; TYPE and PRIORITY are
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTAGTYPES = new HashMap<String, TableInfo.Column>(5);
        _columnsTAGTYPES.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGTYPES.put("SUGGEST_TEMPLATE", new TableInfo.Column("SUGGEST_TEMPLATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGTYPES.put("TYPE", new TableInfo.Column("TYPE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGTYPES.put("PRIORITY", new TableInfo.Column("PRIORITY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGTYPES.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAGTYPES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAGTYPES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAGTYPES = new TableInfo("TAG_TYPES", _columnsTAGTYPES, _foreignKeysTAGTYPES, _indicesTAGTYPES);
        final TableInfo _existingTAGTYPES = TableInfo.read(_db, "TAG_TYPES");
        if (! _infoTAGTYPES.equals(_existingTAGTYPES)) {
          return new RoomOpenHelper.ValidationResult(false, "TAG_TYPES(com.hh.rnhealthhub.data.bo.TagTypeBo).\n"
                  + " Expected:\n" + _infoTAGTYPES + "\n"
                  + " Found:\n" + _existingTAGTYPES);
        }
        // USERS: 18 data columns plus Id. GENDER, PROFILE_PRIVACY_STATUS_ID and the two timestamps
        // are INTEGER; everything else besides the keys is TEXT.
        final HashMap<String, TableInfo.Column> _columnsUSERS = new HashMap<String, TableInfo.Column>(19);
        _columnsUSERS.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("EMAIL_ID", new TableInfo.Column("EMAIL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("MOBILE_NO", new TableInfo.Column("MOBILE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("COUNTRY_CODE", new TableInfo.Column("COUNTRY_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("JIO_ID", new TableInfo.Column("JIO_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("PROFILE_DETAILS", new TableInfo.Column("PROFILE_DETAILS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("MEDICAL_DETAILS", new TableInfo.Column("MEDICAL_DETAILS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("GENDER", new TableInfo.Column("GENDER", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("PROFILE_IMAGE", new TableInfo.Column("PROFILE_IMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("PROFILE_PRIVACY_STATUS_ID", new TableInfo.Column("PROFILE_PRIVACY_STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("TAGS", new TableInfo.Column("TAGS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("MASK_MOBILE_NO", new TableInfo.Column("MASK_MOBILE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("ADDRESS_DETAILS", new TableInfo.Column("ADDRESS_DETAILS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("VIDEO_CALL_IDENTITY", new TableInfo.Column("VIDEO_CALL_IDENTITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERS = new TableInfo("USERS", _columnsUSERS, _foreignKeysUSERS, _indicesUSERS);
        final TableInfo _existingUSERS = TableInfo.read(_db, "USERS");
        if (! _infoUSERS.equals(_existingUSERS)) {
          return new RoomOpenHelper.ValidationResult(false, "USERS(com.hh.rnhealthhub.data.bo.UserBo).\n"
                  + " Expected:\n" + _infoUSERS + "\n"
                  + " Found:\n" + _existingUSERS);
        }
        // USER_FOLDERS_REL: same shape as FOLDER_RECORDS_REL, with USER_ID in place of RECORD_ID.
        final HashMap<String, TableInfo.Column> _columnsUSERFOLDERSREL = new HashMap<String, TableInfo.Column>(6);
        _columnsUSERFOLDERSREL.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERFOLDERSREL.put("FOLDER_ID", new TableInfo.Column("FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERFOLDERSREL.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERFOLDERSREL.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERFOLDERSREL.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERFOLDERSREL.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERFOLDERSREL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERFOLDERSREL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERFOLDERSREL = new TableInfo("USER_FOLDERS_REL", _columnsUSERFOLDERSREL, _foreignKeysUSERFOLDERSREL, _indicesUSERFOLDERSREL);
        final TableInfo _existingUSERFOLDERSREL = TableInfo.read(_db, "USER_FOLDERS_REL");
        if (! _infoUSERFOLDERSREL.equals(_existingUSERFOLDERSREL)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_FOLDERS_REL(com.hh.rnhealthhub.data.bo.UserFolderRelBo).\n"
                  + " Expected:\n" + _infoUSERFOLDERSREL + "\n"
                  + " Found:\n" + _existingUSERFOLDERSREL);
        }
        // WALLET_ACCOUNTS: 7 data columns plus Id; ACCOUNT_TYPE and the three time columns are
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsWALLETACCOUNTS = new HashMap<String, TableInfo.Column>(8);
        _columnsWALLETACCOUNTS.put("REFERENCE_ID", new TableInfo.Column("REFERENCE_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWALLETACCOUNTS.put("USERNAME", new TableInfo.Column("USERNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWALLETACCOUNTS.put("PASSWORD", new TableInfo.Column("PASSWORD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWALLETACCOUNTS.put("ACCOUNT_TYPE", new TableInfo.Column("ACCOUNT_TYPE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWALLETACCOUNTS.put("LAST_SYNCED_AT", new TableInfo.Column("LAST_SYNCED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWALLETACCOUNTS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWALLETACCOUNTS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWALLETACCOUNTS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWALLETACCOUNTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWALLETACCOUNTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWALLETACCOUNTS = new TableInfo("WALLET_ACCOUNTS", _columnsWALLETACCOUNTS, _foreignKeysWALLETACCOUNTS, _indicesWALLETACCOUNTS);
        final TableInfo _existingWALLETACCOUNTS = TableInfo.read(_db, "WALLET_ACCOUNTS");
        if (! _infoWALLETACCOUNTS.equals(_existingWALLETACCOUNTS)) {
          return new RoomOpenHelper.ValidationResult(false, "WALLET_ACCOUNTS(com.hh.rnhealthhub.data.bo.WalletAccountBo).\n"
                  + " Expected:\n" + _infoWALLETACCOUNTS + "\n"
                  + " Found:\n" + _existingWALLETACCOUNTS);
        }
        // MEDICAL_DETAILS: MEDICAL_INFORMATION_TYPE and MEDICAL_VALUE, both TEXT, plus Id.
        final HashMap<String, TableInfo.Column> _columnsMEDICALDETAILS = new HashMap<String, TableInfo.Column>(3);
        _columnsMEDICALDETAILS.put("MEDICAL_INFORMATION_TYPE", new TableInfo.Column("MEDICAL_INFORMATION_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMEDICALDETAILS.put("MEDICAL_VALUE", new TableInfo.Column("MEDICAL_VALUE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMEDICALDETAILS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMEDICALDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMEDICALDETAILS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMEDICALDETAILS = new TableInfo("MEDICAL_DETAILS", _columnsMEDICALDETAILS, _foreignKeysMEDICALDETAILS, _indicesMEDICALDETAILS);
        final TableInfo _existingMEDICALDETAILS = TableInfo.read(_db, "MEDICAL_DETAILS");
        if (! _infoMEDICALDETAILS.equals(_existingMEDICALDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "MEDICAL_DETAILS(com.hh.rnhealthhub.data.bo.MedicalDetailsBo).\n"
                  + " Expected:\n" + _infoMEDICALDETAILS + "\n"
                  + " Found:\n" + _existingMEDICALDETAILS);
        }
        // DIGITIZATION_ALBUM: ALBUM_CREATED_DATE is expected as TEXT, ALBUM_CATEGORY_ID as
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDIGITIZATIONALBUM = new HashMap<String, TableInfo.Column>(5);
        _columnsDIGITIZATIONALBUM.put("ALBUM_KEY", new TableInfo.Column("ALBUM_KEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONALBUM.put("ALBUM_NAME", new TableInfo.Column("ALBUM_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONALBUM.put("ALBUM_CREATED_DATE", new TableInfo.Column("ALBUM_CREATED_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONALBUM.put("ALBUM_CATEGORY_ID", new TableInfo.Column("ALBUM_CATEGORY_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONALBUM.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDIGITIZATIONALBUM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDIGITIZATIONALBUM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDIGITIZATIONALBUM = new TableInfo("DIGITIZATION_ALBUM", _columnsDIGITIZATIONALBUM, _foreignKeysDIGITIZATIONALBUM, _indicesDIGITIZATIONALBUM);
        final TableInfo _existingDIGITIZATIONALBUM = TableInfo.read(_db, "DIGITIZATION_ALBUM");
        if (! _infoDIGITIZATIONALBUM.equals(_existingDIGITIZATIONALBUM)) {
          return new RoomOpenHelper.ValidationResult(false, "DIGITIZATION_ALBUM(com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo).\n"
                  + " Expected:\n" + _infoDIGITIZATIONALBUM + "\n"
                  + " Found:\n" + _existingDIGITIZATIONALBUM);
        }
        // DIGITIZATION_FILES: FILE_INDEX is the only INTEGER besides Id; the file name, date, path
        // and album key are TEXT.
        final HashMap<String, TableInfo.Column> _columnsDIGITIZATIONFILES = new HashMap<String, TableInfo.Column>(6);
        _columnsDIGITIZATIONFILES.put("FILE_INDEX", new TableInfo.Column("FILE_INDEX", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONFILES.put("FILE_NAME", new TableInfo.Column("FILE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONFILES.put("FILE_CREATED_ON", new TableInfo.Column("FILE_CREATED_ON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONFILES.put("FILE_PATH", new TableInfo.Column("FILE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONFILES.put("FILE_ALBUM_KEY", new TableInfo.Column("FILE_ALBUM_KEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDIGITIZATIONFILES.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDIGITIZATIONFILES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDIGITIZATIONFILES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDIGITIZATIONFILES = new TableInfo("DIGITIZATION_FILES", _columnsDIGITIZATIONFILES, _foreignKeysDIGITIZATIONFILES, _indicesDIGITIZATIONFILES);
        final TableInfo _existingDIGITIZATIONFILES = TableInfo.read(_db, "DIGITIZATION_FILES");
        if (! _infoDIGITIZATIONFILES.equals(_existingDIGITIZATIONFILES)) {
          return new RoomOpenHelper.ValidationResult(false, "DIGITIZATION_FILES(com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo).\n"
                  + " Expected:\n" + _infoDIGITIZATIONFILES + "\n"
                  + " Found:\n" + _existingDIGITIZATIONFILES);
        }
        // PDFUPLOADSTATUS: 12 data columns plus Id. FILE_PATH, TITLE and DESCRIPTION are TEXT, the
        // rest INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPDFUPLOADSTATUS = new HashMap<String, TableInfo.Column>(13);
        _columnsPDFUPLOADSTATUS.put("PROGRESS_COUNT", new TableInfo.Column("PROGRESS_COUNT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("FILE_PATH", new TableInfo.Column("FILE_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("STATUS_ID", new TableInfo.Column("STATUS_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("UPLOADED_FROM", new TableInfo.Column("UPLOADED_FROM", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("FOLDER_ID", new TableInfo.Column("FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("APPOINTMENT_ID", new TableInfo.Column("APPOINTMENT_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFUPLOADSTATUS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPDFUPLOADSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPDFUPLOADSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPDFUPLOADSTATUS = new TableInfo("PDFUPLOADSTATUS", _columnsPDFUPLOADSTATUS, _foreignKeysPDFUPLOADSTATUS, _indicesPDFUPLOADSTATUS);
        final TableInfo _existingPDFUPLOADSTATUS = TableInfo.read(_db, "PDFUPLOADSTATUS");
        if (! _infoPDFUPLOADSTATUS.equals(_existingPDFUPLOADSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "PDFUPLOADSTATUS(com.hh.rnhealthhub.data.bo.PdfUploadStatusBo).\n"
                  + " Expected:\n" + _infoPDFUPLOADSTATUS + "\n"
                  + " Found:\n" + _existingPDFUPLOADSTATUS);
        }
        // LINK_FOLDERS: 11 data columns plus Id. PARTNER_ID is TEXT here, whereas
        // RECORDS.PARTNER_ID is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLINKFOLDERS = new HashMap<String, TableInfo.Column>(12);
        _columnsLINKFOLDERS.put("LINK_ID", new TableInfo.Column("LINK_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("LINK", new TableInfo.Column("LINK", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("NO_OF_VIEWS", new TableInfo.Column("NO_OF_VIEWS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("PASS_CODE", new TableInfo.Column("PASS_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("ICON_URL", new TableInfo.Column("ICON_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("APP_NAME", new TableInfo.Column("APP_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("VALID_TILL", new TableInfo.Column("VALID_TILL", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("IS_PARTNER_SHARE", new TableInfo.Column("IS_PARTNER_SHARE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("PARTNER_ID", new TableInfo.Column("PARTNER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("PARTNER_NAME", new TableInfo.Column("PARTNER_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("PARTNER_MOBILE_NO", new TableInfo.Column("PARTNER_MOBILE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLINKFOLDERS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLINKFOLDERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLINKFOLDERS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLINKFOLDERS = new TableInfo("LINK_FOLDERS", _columnsLINKFOLDERS, _foreignKeysLINKFOLDERS, _indicesLINKFOLDERS);
        final TableInfo _existingLINKFOLDERS = TableInfo.read(_db, "LINK_FOLDERS");
        if (! _infoLINKFOLDERS.equals(_existingLINKFOLDERS)) {
          return new RoomOpenHelper.ValidationResult(false, "LINK_FOLDERS(com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo).\n"
                  + " Expected:\n" + _infoLINKFOLDERS + "\n"
                  + " Found:\n" + _existingLINKFOLDERS);
        }
        // DYNAMIC_DATA_BO: 12 data columns plus Id; STATUS and LAST_UPDATED_AT are the only
        // INTEGER data columns.
        final HashMap<String, TableInfo.Column> _columnsDYNAMICDATABO = new HashMap<String, TableInfo.Column>(13);
        _columnsDYNAMICDATABO.put("VERSION_NO", new TableInfo.Column("VERSION_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("CHECKSUM", new TableInfo.Column("CHECKSUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("FREQUENCY", new TableInfo.Column("FREQUENCY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("COMPONENT_NAME", new TableInfo.Column("COMPONENT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("DYNAMIC_DATA_JSON", new TableInfo.Column("DYNAMIC_DATA_JSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("LAST_UPDATED_AT", new TableInfo.Column("LAST_UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("MODULE_REFERENCE_NAME", new TableInfo.Column("MODULE_REFERENCE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("LAYOUT_VERSION_NO", new TableInfo.Column("LAYOUT_VERSION_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("UI_APP_VERSION", new TableInfo.Column("UI_APP_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("LAST_SYNC_TIME", new TableInfo.Column("LAST_SYNC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("TTL", new TableInfo.Column("TTL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICDATABO.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDYNAMICDATABO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDYNAMICDATABO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDYNAMICDATABO = new TableInfo("DYNAMIC_DATA_BO", _columnsDYNAMICDATABO, _foreignKeysDYNAMICDATABO, _indicesDYNAMICDATABO);
        final TableInfo _existingDYNAMICDATABO = TableInfo.read(_db, "DYNAMIC_DATA_BO");
        if (! _infoDYNAMICDATABO.equals(_existingDYNAMICDATABO)) {
          return new RoomOpenHelper.ValidationResult(false, "DYNAMIC_DATA_BO(com.hh.rnhealthhub.data.bo.DynamicDataBo).\n"
                  + " Expected:\n" + _infoDYNAMICDATABO + "\n"
                  + " Found:\n" + _existingDYNAMICDATABO);
        }
        // DYNAMIC_LAYOUT: 11 data columns plus Id; DELETE_STATUS is TEXT, STATUS is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDYNAMICLAYOUT = new HashMap<String, TableInfo.Column>(12);
        _columnsDYNAMICLAYOUT.put("VERSION_NO", new TableInfo.Column("VERSION_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("CHECKSUM", new TableInfo.Column("CHECKSUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("FREQUENCY", new TableInfo.Column("FREQUENCY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("MODULE_NAME", new TableInfo.Column("MODULE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("JSON_DATA", new TableInfo.Column("JSON_DATA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("LAST_UPDATED_AT", new TableInfo.Column("LAST_UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("DELETE_STATUS", new TableInfo.Column("DELETE_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("UI_APP_VERSION", new TableInfo.Column("UI_APP_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("LAST_SYNC_TIME", new TableInfo.Column("LAST_SYNC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("TTL", new TableInfo.Column("TTL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDYNAMICLAYOUT.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDYNAMICLAYOUT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDYNAMICLAYOUT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDYNAMICLAYOUT = new TableInfo("DYNAMIC_LAYOUT", _columnsDYNAMICLAYOUT, _foreignKeysDYNAMICLAYOUT, _indicesDYNAMICLAYOUT);
        final TableInfo _existingDYNAMICLAYOUT = TableInfo.read(_db, "DYNAMIC_LAYOUT");
        if (! _infoDYNAMICLAYOUT.equals(_existingDYNAMICLAYOUT)) {
          return new RoomOpenHelper.ValidationResult(false, "DYNAMIC_LAYOUT(com.hh.rnhealthhub.data.bo.DynamicLayoutBo).\n"
                  + " Expected:\n" + _infoDYNAMICLAYOUT + "\n"
                  + " Found:\n" + _existingDYNAMICLAYOUT);
        }
        // MODULE_UI_FONT: 6 TEXT columns plus Id.
        final HashMap<String, TableInfo.Column> _columnsMODULEUIFONT = new HashMap<String, TableInfo.Column>(7);
        _columnsMODULEUIFONT.put("FONT_URL", new TableInfo.Column("FONT_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMODULEUIFONT.put("MODULE_NAME", new TableInfo.Column("MODULE_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMODULEUIFONT.put("UI_APP_VERSION", new TableInfo.Column("UI_APP_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMODULEUIFONT.put("MODULE_VERSION", new TableInfo.Column("MODULE_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMODULEUIFONT.put("FONT_PATH", new TableInfo.Column("FONT_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMODULEUIFONT.put("FONT_NAME", new TableInfo.Column("FONT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMODULEUIFONT.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMODULEUIFONT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMODULEUIFONT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMODULEUIFONT = new TableInfo("MODULE_UI_FONT", _columnsMODULEUIFONT, _foreignKeysMODULEUIFONT, _indicesMODULEUIFONT);
        final TableInfo _existingMODULEUIFONT = TableInfo.read(_db, "MODULE_UI_FONT");
        if (! _infoMODULEUIFONT.equals(_existingMODULEUIFONT)) {
          return new RoomOpenHelper.ValidationResult(false, "MODULE_UI_FONT(com.hh.rnhealthhub.data.bo.ModuleFontBo).\n"
                  + " Expected:\n" + _infoMODULEUIFONT + "\n"
                  + " Found:\n" + _existingMODULEUIFONT);
        }
        // GET_ALL_USER_DATA_JSON_CONTENT: JSON_CONTENT plus Id, the smallest map at size 2.
        final HashMap<String, TableInfo.Column> _columnsGETALLUSERDATAJSONCONTENT = new HashMap<String, TableInfo.Column>(2);
        _columnsGETALLUSERDATAJSONCONTENT.put("JSON_CONTENT", new TableInfo.Column("JSON_CONTENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGETALLUSERDATAJSONCONTENT.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGETALLUSERDATAJSONCONTENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGETALLUSERDATAJSONCONTENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGETALLUSERDATAJSONCONTENT = new TableInfo("GET_ALL_USER_DATA_JSON_CONTENT", _columnsGETALLUSERDATAJSONCONTENT, _foreignKeysGETALLUSERDATAJSONCONTENT, _indicesGETALLUSERDATAJSONCONTENT);
        final TableInfo _existingGETALLUSERDATAJSONCONTENT = TableInfo.read(_db, "GET_ALL_USER_DATA_JSON_CONTENT");
        if (! _infoGETALLUSERDATAJSONCONTENT.equals(_existingGETALLUSERDATAJSONCONTENT)) {
          return new RoomOpenHelper.ValidationResult(false, "GET_ALL_USER_DATA_JSON_CONTENT(com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataBo).\n"
                  + " Expected:\n" + _infoGETALLUSERDATAJSONCONTENT + "\n"
                  + " Found:\n" + _existingGETALLUSERDATAJSONCONTENT);
        }
        // CLIENT_SETTINGS: HASHCODE is expected as TEXT; CREATED_AT and UPDATED_AT are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCLIENTSETTINGS = new HashMap<String, TableInfo.Column>(6);
        _columnsCLIENTSETTINGS.put("SETTING_TYPE", new TableInfo.Column("SETTING_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTSETTINGS.put("SETTINGS", new TableInfo.Column("SETTINGS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTSETTINGS.put("HASHCODE", new TableInfo.Column("HASHCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTSETTINGS.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTSETTINGS.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIENTSETTINGS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLIENTSETTINGS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLIENTSETTINGS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLIENTSETTINGS = new TableInfo("CLIENT_SETTINGS", _columnsCLIENTSETTINGS, _foreignKeysCLIENTSETTINGS, _indicesCLIENTSETTINGS);
        final TableInfo _existingCLIENTSETTINGS = TableInfo.read(_db, "CLIENT_SETTINGS");
        if (! _infoCLIENTSETTINGS.equals(_existingCLIENTSETTINGS)) {
          return new RoomOpenHelper.ValidationResult(false, "CLIENT_SETTINGS(com.hh.rnhealthhub.data.bo.ClientSettingsBo).\n"
                  + " Expected:\n" + _infoCLIENTSETTINGS + "\n"
                  + " Found:\n" + _existingCLIENTSETTINGS);
        }
        // COUNTRY_DATA is one of the few tables whose validation expects NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsCOUNTRYDATA = new HashMap<String, TableInfo.Column>(6);
        _columnsCOUNTRYDATA.put("COUNTRY_ISO", new TableInfo.Column("COUNTRY_ISO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOUNTRYDATA.put("COUNTRY_NAME", new TableInfo.Column("COUNTRY_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true must match the NOT NULL in the CREATE statement; a file whose column allows
        // null fails here even when the type matches.
        _columnsCOUNTRYDATA.put("COUNTRY_CODE", new TableInfo.Column("COUNTRY_CODE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOUNTRYDATA.put("COUNTRY_CODE_STRING", new TableInfo.Column("COUNTRY_CODE_STRING", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOUNTRYDATA.put("PRIORITY_LIST_TYPE", new TableInfo.Column("PRIORITY_LIST_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCOUNTRYDATA.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCOUNTRYDATA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCOUNTRYDATA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCOUNTRYDATA = new TableInfo("COUNTRY_DATA", _columnsCOUNTRYDATA, _foreignKeysCOUNTRYDATA, _indicesCOUNTRYDATA);
        final TableInfo _existingCOUNTRYDATA = TableInfo.read(_db, "COUNTRY_DATA");
        if (! _infoCOUNTRYDATA.equals(_existingCOUNTRYDATA)) {
          return new RoomOpenHelper.ValidationResult(false, "COUNTRY_DATA(com.hh.rnhealthhub.countryselection.data.models.CountryDataBo).\n"
                  + " Expected:\n" + _infoCOUNTRYDATA + "\n"
                  + " Found:\n" + _existingCOUNTRYDATA);
        }
        // health_tips: lower-case table and column names, matched case-sensitively through the map
        // keys.
        final HashMap<String, TableInfo.Column> _columnsHEALTHTIPS = new HashMap<String, TableInfo.Column>(4);
        _columnsHEALTHTIPS.put("health_tip_id", new TableInfo.Column("health_tip_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHTIPS.put("health_tip", new TableInfo.Column("health_tip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHTIPS.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHEALTHTIPS.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHEALTHTIPS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHEALTHTIPS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHEALTHTIPS = new TableInfo("health_tips", _columnsHEALTHTIPS, _foreignKeysHEALTHTIPS, _indicesHEALTHTIPS);
        final TableInfo _existingHEALTHTIPS = TableInfo.read(_db, "health_tips");
        if (! _infoHEALTHTIPS.equals(_existingHEALTHTIPS)) {
          return new RoomOpenHelper.ValidationResult(false, "health_tips(com.hh.rnhealthhub.data.bo.HealthTipBo).\n"
                  + " Expected:\n" + _infoHEALTHTIPS + "\n"
                  + " Found:\n" + _existingHEALTHTIPS);
        }
        // recent_city: CITY_ID, LAT, LNG and ACCESSED_AT are expected NOT NULL, LAT and LNG with
        // REAL affinity.
        final HashMap<String, TableInfo.Column> _columnsRECENTCITY = new HashMap<String, TableInfo.Column>(10);
        _columnsRECENTCITY.put("CITY_ID", new TableInfo.Column("CITY_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("LAT", new TableInfo.Column("LAT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("LNG", new TableInfo.Column("LNG", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("STATE", new TableInfo.Column("STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("COUNTRY", new TableInfo.Column("COUNTRY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("SUBLOCALITY", new TableInfo.Column("SUBLOCALITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("ACCESSED_AT", new TableInfo.Column("ACCESSED_AT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("SEARCH_TYPE", new TableInfo.Column("SEARCH_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRECENTCITY.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRECENTCITY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRECENTCITY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRECENTCITY = new TableInfo("recent_city", _columnsRECENTCITY, _foreignKeysRECENTCITY, _indicesRECENTCITY);
        final TableInfo _existingRECENTCITY = TableInfo.read(_db, "recent_city");
        if (! _infoRECENTCITY.equals(_existingRECENTCITY)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_city(com.hh.rnhealthhub.data.bo.RecentCityBo).\n"
                  + " Expected:\n" + _infoRECENTCITY + "\n"
                  + " Found:\n" + _existingRECENTCITY);
        }
        // MY_REPORT_FOLDER: 10 data columns plus Id, including DELEATED_AT spelled exactly as in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMYREPORTFOLDER = new HashMap<String, TableInfo.Column>(11);
        _columnsMYREPORTFOLDER.put("FOLDER_ID", new TableInfo.Column("FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("FOLDER_NAME", new TableInfo.Column("FOLDER_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("PARENT_FOLDER_ID", new TableInfo.Column("PARENT_FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("IS_SYSTEM_GENERATED", new TableInfo.Column("IS_SYSTEM_GENERATED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("CREATED_AT", new TableInfo.Column("CREATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("UPDATED_AT", new TableInfo.Column("UPDATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("IS_ACTIVE", new TableInfo.Column("IS_ACTIVE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("DELEATED_AT", new TableInfo.Column("DELEATED_AT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("CREATED_BY", new TableInfo.Column("CREATED_BY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDER.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMYREPORTFOLDER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMYREPORTFOLDER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMYREPORTFOLDER = new TableInfo("MY_REPORT_FOLDER", _columnsMYREPORTFOLDER, _foreignKeysMYREPORTFOLDER, _indicesMYREPORTFOLDER);
        final TableInfo _existingMYREPORTFOLDER = TableInfo.read(_db, "MY_REPORT_FOLDER");
        if (! _infoMYREPORTFOLDER.equals(_existingMYREPORTFOLDER)) {
          return new RoomOpenHelper.ValidationResult(false, "MY_REPORT_FOLDER(com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder).\n"
                  + " Expected:\n" + _infoMYREPORTFOLDER + "\n"
                  + " Found:\n" + _existingMYREPORTFOLDER);
        }
        // MY_REPORT_FOLDER_RECORD_REL: FOLDER_ID and RECORD_ID plus Id.
        final HashMap<String, TableInfo.Column> _columnsMYREPORTFOLDERRECORDREL = new HashMap<String, TableInfo.Column>(3);
        _columnsMYREPORTFOLDERRECORDREL.put("FOLDER_ID", new TableInfo.Column("FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDERRECORDREL.put("RECORD_ID", new TableInfo.Column("RECORD_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMYREPORTFOLDERRECORDREL.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMYREPORTFOLDERRECORDREL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMYREPORTFOLDERRECORDREL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMYREPORTFOLDERRECORDREL = new TableInfo("MY_REPORT_FOLDER_RECORD_REL", _columnsMYREPORTFOLDERRECORDREL, _foreignKeysMYREPORTFOLDERRECORDREL, _indicesMYREPORTFOLDERRECORDREL);
        final TableInfo _existingMYREPORTFOLDERRECORDREL = TableInfo.read(_db, "MY_REPORT_FOLDER_RECORD_REL");
        if (! _infoMYREPORTFOLDERRECORDREL.equals(_existingMYREPORTFOLDERRECORDREL)) {
          return new RoomOpenHelper.ValidationResult(false, "MY_REPORT_FOLDER_RECORD_REL(com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel).\n"
                  + " Expected:\n" + _infoMYREPORTFOLDERRECORDREL + "\n"
                  + " Found:\n" + _existingMYREPORTFOLDERRECORDREL);
        }
        // TAG_FOLDER_REL: TAG_ID and FOLDER_ID plus Id.
        final HashMap<String, TableInfo.Column> _columnsTAGFOLDERREL = new HashMap<String, TableInfo.Column>(3);
        _columnsTAGFOLDERREL.put("TAG_ID", new TableInfo.Column("TAG_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGFOLDERREL.put("FOLDER_ID", new TableInfo.Column("FOLDER_ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAGFOLDERREL.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAGFOLDERREL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAGFOLDERREL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAGFOLDERREL = new TableInfo("TAG_FOLDER_REL", _columnsTAGFOLDERREL, _foreignKeysTAGFOLDERREL, _indicesTAGFOLDERREL);
        final TableInfo _existingTAGFOLDERREL = TableInfo.read(_db, "TAG_FOLDER_REL");
        if (! _infoTAGFOLDERREL.equals(_existingTAGFOLDERREL)) {
          return new RoomOpenHelper.ValidationResult(false, "TAG_FOLDER_REL(com.hh.rnhealthhub.data.bo.TagFolderRel).\n"
                  + " Expected:\n" + _infoTAGFOLDERREL + "\n"
                  + " Found:\n" + _existingTAGFOLDERREL);
        }
        // LANGUAGE_DATA_BO: 4 TEXT columns plus Id.
        final HashMap<String, TableInfo.Column> _columnsLANGUAGEDATABO = new HashMap<String, TableInfo.Column>(5);
        _columnsLANGUAGEDATABO.put("CHECKSUM", new TableInfo.Column("CHECKSUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLANGUAGEDATABO.put("UI_APP_VERSION", new TableInfo.Column("UI_APP_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLANGUAGEDATABO.put("LANGUAGE_CODE", new TableInfo.Column("LANGUAGE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLANGUAGEDATABO.put("LANGUAGE_DATA_JSON", new TableInfo.Column("LANGUAGE_DATA_JSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLANGUAGEDATABO.put("Id", new TableInfo.Column("Id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLANGUAGEDATABO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLANGUAGEDATABO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLANGUAGEDATABO = new TableInfo("LANGUAGE_DATA_BO", _columnsLANGUAGEDATABO, _foreignKeysLANGUAGEDATABO, _indicesLANGUAGEDATABO);
        final TableInfo _existingLANGUAGEDATABO = TableInfo.read(_db, "LANGUAGE_DATA_BO");
        if (! _infoLANGUAGEDATABO.equals(_existingLANGUAGEDATABO)) {
          return new RoomOpenHelper.ValidationResult(false, "LANGUAGE_DATA_BO(com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo).\n"
                  + " Expected:\n" + _infoLANGUAGEDATABO + "\n"
                  + " Found:\n" + _existingLANGUAGEDATABO);
        }
        // UPCOMING_APPOINTMENT has no Id column. appointment_id carries the primary key, and all
        // 12 columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUPCOMINGAPPOINTMENT = new HashMap<String, TableInfo.Column>(12);
        // appointment_id is both notNull and at key position 1, because the CREATE statement
        // declares it INTEGER NOT NULL with PRIMARY KEY(`appointment_id`).
        _columnsUPCOMINGAPPOINTMENT.put("appointment_id", new TableInfo.Column("appointment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("is_self", new TableInfo.Column("is_self", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("booked_appointment_date", new TableInfo.Column("booked_appointment_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("booked_appointment_time", new TableInfo.Column("booked_appointment_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("appointment_status", new TableInfo.Column("appointment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("appointment_reason", new TableInfo.Column("appointment_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("patient_details", new TableInfo.Column("patient_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("records_ref_ids", new TableInfo.Column("records_ref_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUPCOMINGAPPOINTMENT.put("appointment_summary", new TableInfo.Column("appointment_summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUPCOMINGAPPOINTMENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUPCOMINGAPPOINTMENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUPCOMINGAPPOINTMENT = new TableInfo("UPCOMING_APPOINTMENT", _columnsUPCOMINGAPPOINTMENT, _foreignKeysUPCOMINGAPPOINTMENT, _indicesUPCOMINGAPPOINTMENT);
        final TableInfo _existingUPCOMINGAPPOINTMENT = TableInfo.read(_db, "UPCOMING_APPOINTMENT");
        if (! _infoUPCOMINGAPPOINTMENT.equals(_existingUPCOMINGAPPOINTMENT)) {
          return new RoomOpenHelper.ValidationResult(false, "UPCOMING_APPOINTMENT(com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo).\n"
                  + " Expected:\n" + _infoUPCOMINGAPPOINTMENT + "\n"
                  + " Found:\n" + _existingUPCOMINGAPPOINTMENT);
        }
        // PAST_APPOINTMENT: 14 NOT NULL columns, with followup_records_ref_ids and
        // appointment_prescription beyond the upcoming layout.
        final HashMap<String, TableInfo.Column> _columnsPASTAPPOINTMENT = new HashMap<String, TableInfo.Column>(14);
        _columnsPASTAPPOINTMENT.put("appointment_id", new TableInfo.Column("appointment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("is_self", new TableInfo.Column("is_self", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("booked_appointment_date", new TableInfo.Column("booked_appointment_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("booked_appointment_time", new TableInfo.Column("booked_appointment_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("appointment_status", new TableInfo.Column("appointment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("appointment_reason", new TableInfo.Column("appointment_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("patient_details", new TableInfo.Column("patient_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("records_ref_ids", new TableInfo.Column("records_ref_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("followup_records_ref_ids", new TableInfo.Column("followup_records_ref_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("appointment_prescription", new TableInfo.Column("appointment_prescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPASTAPPOINTMENT.put("appointment_summary", new TableInfo.Column("appointment_summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPASTAPPOINTMENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPASTAPPOINTMENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPASTAPPOINTMENT = new TableInfo("PAST_APPOINTMENT", _columnsPASTAPPOINTMENT, _foreignKeysPASTAPPOINTMENT, _indicesPASTAPPOINTMENT);
        final TableInfo _existingPASTAPPOINTMENT = TableInfo.read(_db, "PAST_APPOINTMENT");
        if (! _infoPASTAPPOINTMENT.equals(_existingPASTAPPOINTMENT)) {
          return new RoomOpenHelper.ValidationResult(false, "PAST_APPOINTMENT(com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo).\n"
                  + " Expected:\n" + _infoPASTAPPOINTMENT + "\n"
                  + " Found:\n" + _existingPASTAPPOINTMENT);
        }
        // ACTIVE_APPOINTMENT: 13 NOT NULL columns, with appointment_prescription but without
        // followup_records_ref_ids.
        final HashMap<String, TableInfo.Column> _columnsACTIVEAPPOINTMENT = new HashMap<String, TableInfo.Column>(13);
        _columnsACTIVEAPPOINTMENT.put("appointment_id", new TableInfo.Column("appointment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("is_self", new TableInfo.Column("is_self", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("booked_appointment_date", new TableInfo.Column("booked_appointment_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("booked_appointment_time", new TableInfo.Column("booked_appointment_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("appointment_status", new TableInfo.Column("appointment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("appointment_reason", new TableInfo.Column("appointment_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("patient_details", new TableInfo.Column("patient_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("records_ref_ids", new TableInfo.Column("records_ref_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("appointment_prescription", new TableInfo.Column("appointment_prescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsACTIVEAPPOINTMENT.put("appointment_summary", new TableInfo.Column("appointment_summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysACTIVEAPPOINTMENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesACTIVEAPPOINTMENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoACTIVEAPPOINTMENT = new TableInfo("ACTIVE_APPOINTMENT", _columnsACTIVEAPPOINTMENT, _foreignKeysACTIVEAPPOINTMENT, _indicesACTIVEAPPOINTMENT);
        final TableInfo _existingACTIVEAPPOINTMENT = TableInfo.read(_db, "ACTIVE_APPOINTMENT");
        if (! _infoACTIVEAPPOINTMENT.equals(_existingACTIVEAPPOINTMENT)) {
          return new RoomOpenHelper.ValidationResult(false, "ACTIVE_APPOINTMENT(com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo).\n"
                  + " Expected:\n" + _infoACTIVEAPPOINTMENT + "\n"
                  + " Found:\n" + _existingACTIVEAPPOINTMENT);
        }
        // Reached only when every table matched; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b684c9ce095f99b402ba056e0fd2eab", "7449bca170a3ed4ab1254892423f7d46");
    // Passes the configured context and file name through unchanged; with a null name the platform
    // helper opens an in-memory database. The callback is the RoomOpenHelper built above, so every
    // open goes through the create, migrate and validate logic.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides the concrete SQLite
    // implementation; this class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers. Shadow tables and view tables are
  // empty because no FTS table or view is declared. The names must match the SQL exactly,
  // including lower-case health_tips and recent_city, otherwise the tracker raises an error for an
  // unknown table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "APP_SETTING","FOLDERS","FOLDER_INVITATIONS","FOLDER_RECORDS_REL","HEALTH_PARAMETER_VALUES","NOTIFICATIONS","PAGES","PARTNERS","PROBABLE_ACCOUNTS","PROBABLE_PATIENT_ACCOUNT","PROBABLE_PATIENT_ACCOUNT_CATEGORY","RECORDS","RECORD_STATUS","TAGS","TAG_REL","TAG_TYPES","USERS","USER_FOLDERS_REL","WALLET_ACCOUNTS","MEDICAL_DETAILS","DIGITIZATION_ALBUM","DIGITIZATION_FILES","PDFUPLOADSTATUS","LINK_FOLDERS","DYNAMIC_DATA_BO","DYNAMIC_LAYOUT","MODULE_UI_FONT","GET_ALL_USER_DATA_JSON_CONTENT","CLIENT_SETTINGS","COUNTRY_DATA","health_tips","recent_city","MY_REPORT_FOLDER","MY_REPORT_FOLDER_RECORD_REL","TAG_FOLDER_REL","LANGUAGE_DATA_BO","UPCOMING_APPOINTMENT","PAST_APPOINTMENT","ACTIVE_APPOINTMENT");
  }

  // Deletes all rows from every entity table in one transaction, then flushes and compacts the
  // file. The master table is left alone, so the identity hash survives and the next open still
  // passes its check.
  @Override
  public void clearAllTables() {
    // Room's main-thread check throws when this runs on the main thread unless main-thread queries
    // were allowed when the database was built.
    super.assertNotMainThread();
    // Obtains a writable connection first; the DELETE statements below use this same handle.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase rather than _db, so the invalidation tracker syncs and observers
      // are notified when the transaction ends.
      super.beginTransaction();
      // DELETE FROM empties the table but keeps SQLite's AUTOINCREMENT counters, so after
      // clearing, the next APP_SETTING row gets an Id above the highest one ever used rather than
      // starting again at 1.
      _db.execSQL("DELETE FROM `APP_SETTING`");
      _db.execSQL("DELETE FROM `FOLDERS`");
      _db.execSQL("DELETE FROM `FOLDER_INVITATIONS`");
      _db.execSQL("DELETE FROM `FOLDER_RECORDS_REL`");
      _db.execSQL("DELETE FROM `HEALTH_PARAMETER_VALUES`");
      _db.execSQL("DELETE FROM `NOTIFICATIONS`");
      _db.execSQL("DELETE FROM `PAGES`");
      _db.execSQL("DELETE FROM `PARTNERS`");
      _db.execSQL("DELETE FROM `PROBABLE_ACCOUNTS`");
      _db.execSQL("DELETE FROM `PROBABLE_PATIENT_ACCOUNT`");
      _db.execSQL("DELETE FROM `PROBABLE_PATIENT_ACCOUNT_CATEGORY`");
      // Emptying RECORDS leaves no dangling-key problem in the other tables because no foreign
      // keys are declared; their rows are removed by their own DELETE statements in this same
      // transaction.
      _db.execSQL("DELETE FROM `RECORDS`");
      _db.execSQL("DELETE FROM `RECORD_STATUS`");
      _db.execSQL("DELETE FROM `TAGS`");
      _db.execSQL("DELETE FROM `TAG_REL`");
      _db.execSQL("DELETE FROM `TAG_TYPES`");
      _db.execSQL("DELETE FROM `USERS`");
      _db.execSQL("DELETE FROM `USER_FOLDERS_REL`");
      _db.execSQL("DELETE FROM `WALLET_ACCOUNTS`");
      _db.execSQL("DELETE FROM `MEDICAL_DETAILS`");
      _db.execSQL("DELETE FROM `DIGITIZATION_ALBUM`");
      _db.execSQL("DELETE FROM `DIGITIZATION_FILES`");
      _db.execSQL("DELETE FROM `PDFUPLOADSTATUS`");
      _db.execSQL("DELETE FROM `LINK_FOLDERS`");
      _db.execSQL("DELETE FROM `DYNAMIC_DATA_BO`");
      _db.execSQL("DELETE FROM `DYNAMIC_LAYOUT`");
      _db.execSQL("DELETE FROM `MODULE_UI_FONT`");
      _db.execSQL("DELETE FROM `GET_ALL_USER_DATA_JSON_CONTENT`");
      _db.execSQL("DELETE FROM `CLIENT_SETTINGS`");
      _db.execSQL("DELETE FROM `COUNTRY_DATA`");
      _db.execSQL("DELETE FROM `health_tips`");
      _db.execSQL("DELETE FROM `recent_city`");
      _db.execSQL("DELETE FROM `MY_REPORT_FOLDER`");
      _db.execSQL("DELETE FROM `MY_REPORT_FOLDER_RECORD_REL`");
      _db.execSQL("DELETE FROM `TAG_FOLDER_REL`");
      _db.execSQL("DELETE FROM `LANGUAGE_DATA_BO`");
      _db.execSQL("DELETE FROM `UPCOMING_APPOINTMENT`");
      _db.execSQL("DELETE FROM `PAST_APPOINTMENT`");
      _db.execSQL("DELETE FROM `ACTIVE_APPOINTMENT`");
      // Marks the transaction good only after all statements ran; an exception from any DELETE
      // skips this line, so endTransaction rolls back and no table is partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open on this
      // connection.
      super.endTransaction();
      // A full WAL checkpoint copies pending write-ahead log content into the main file. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When a caller already holds an outer
      // transaction, endTransaction above only closed the inner level, so the compaction is
      // skipped in that case.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, taken from that
  // implementation's static getRequiredConverters. Room uses this map to check that converters
  // supplied when the database is built cover what each DAO uses.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonDao.class, CommonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnerDao.class, PartnerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProbableAccountDao.class, ProbableAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProbablePatientAccountDao.class, ProbablePatientAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProbablePatientAccountCategoryDao.class, ProbablePatientAccountCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletAccountDao.class, WalletAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MedicalInformationDao.class, MedicalInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigitizationAlbumDao.class, DigitizationAlbumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigitizationFilesDao.class, DigitizationFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PdfUploadStatusDao.class, PdfUploadStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkFoldersDao.class, LinkFoldersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DynamicDataDao.class, DynamicDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DynamicLayoutDao.class, DynamicLayoutDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModuleFontDao.class, ModuleFontDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GetAllUserDataDao.class, GetAllUserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingDao.class, AppSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderRecordRelDao.class, FolderRecordRelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserFolderRelDao.class, UserFolderRelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderInvitationDao.class, FolderInvitationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthParametersDao.class, HealthParametersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordStatusDao.class, RecordStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageDao.class, PageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientSettingsDao.class, ClientSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentCityDao.class, RecentCityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthTipDao.class, HealthTipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyReportFolderDao.class, MyReportFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyReportFolderRecordRelDao.class, MyReportFolderRecordRelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDataDao.class, LanguageDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpComingAppointmentDao.class, UpComingAppointmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PastAppointmentDao.class, PastAppointmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveAppointmentDao.class, ActiveAppointmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the set is empty and Room has no spec instances to
  // check.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so the list is empty whatever specs are passed in. Any move from an
  // older schema version must come from migrations added when the database is built, or from
  // destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path; on a
  // miss the lock on this database is taken and the field is checked again, so two threads racing
  // on the first call still share one CommonDao_Impl.
  @Override
  public CommonDao commonDao() {
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          _commonDao = new CommonDao_Impl(this);
        }
        return _commonDao;
      }
    }
  }

  // Same pattern as commonDao(). The second null check inside the lock is what stops a thread that
  // waited on the lock from building a second PartnerDao_Impl after another thread already stored
  // one.
  @Override
  public PartnerDao partnerDao() {
    if (_partnerDao != null) {
      return _partnerDao;
    } else {
      synchronized(this) {
        if(_partnerDao == null) {
          _partnerDao = new PartnerDao_Impl(this);
        }
        return _partnerDao;
      }
    }
  }

  // Returns the cached ProbableAccountDao, creating it under the lock on first use. The instance
  // is built with this database, so it runs its queries through this database's helper and
  // tracker.
  @Override
  public ProbableAccountDao probableAccountDao() {
    if (_probableAccountDao != null) {
      return _probableAccountDao;
    } else {
      synchronized(this) {
        if(_probableAccountDao == null) {
          _probableAccountDao = new ProbableAccountDao_Impl(this);
        }
        return _probableAccountDao;
      }
    }
  }

  // Same lazy pattern for ProbablePatientAccountDao. All DAO accessors lock on this database
  // object, so first-time creation of different DAOs is serialised, while later calls take the
  // unlocked path.
  @Override
  public ProbablePatientAccountDao probablePatientAccountDao() {
    if (_probablePatientAccountDao != null) {
      return _probablePatientAccountDao;
    } else {
      synchronized(this) {
        if(_probablePatientAccountDao == null) {
          _probablePatientAccountDao = new ProbablePatientAccountDao_Impl(this);
        }
        return _probablePatientAccountDao;
      }
    }
  }

  // Lazy accessor for ProbablePatientAccountCategoryDao; the returned instance is the same on
  // every call for this database.
  @Override
  public ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao() {
    if (_probablePatientAccountCategoryDao != null) {
      return _probablePatientAccountCategoryDao;
    } else {
      synchronized(this) {
        if(_probablePatientAccountCategoryDao == null) {
          _probablePatientAccountCategoryDao = new ProbablePatientAccountCategoryDao_Impl(this);
        }
        return _probablePatientAccountCategoryDao;
      }
    }
  }

  // Lazy accessor for TagDao. The DAO works against TAGS, whose indexes are covered by schema
  // validation.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // Lazy accessor for NotificationDao. Because _notificationDao is volatile, writing it after
  // construction inside the lock makes the finished object visible to later unlocked readers.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Lazy accessor for UserDao, stored in _userDao once and shared by every caller afterwards.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Lazy accessor for WalletAccountDao; the lock is held only on the first call or during a race
  // on it.
  @Override
  public WalletAccountDao walletAccountDao() {
    if (_walletAccountDao != null) {
      return _walletAccountDao;
    } else {
      synchronized(this) {
        if(_walletAccountDao == null) {
          _walletAccountDao = new WalletAccountDao_Impl(this);
        }
        return _walletAccountDao;
      }
    }
  }

  // Lazy accessor for MedicalInformationDao, cached in _medicalInformationDao.
  @Override
  public MedicalInformationDao medicalInformationDao() {
    if (_medicalInformationDao != null) {
      return _medicalInformationDao;
    } else {
      synchronized(this) {
        if(_medicalInformationDao == null) {
          _medicalInformationDao = new MedicalInformationDao_Impl(this);
        }
        return _medicalInformationDao;
      }
    }
  }

  // Lazy accessor for DigitizationAlbumDao, cached in _digitizationAlbumDao.
  @Override
  public DigitizationAlbumDao digitizationAlbumDao() {
    if (_digitizationAlbumDao != null) {
      return _digitizationAlbumDao;
    } else {
      synchronized(this) {
        if(_digitizationAlbumDao == null) {
          _digitizationAlbumDao = new DigitizationAlbumDao_Impl(this);
        }
        return _digitizationAlbumDao;
      }
    }
  }

  // Lazy accessor for DigitizationFilesDao, cached in _digitizationFilesDao.
  @Override
  public DigitizationFilesDao digitizationFilesDao() {
    if (_digitizationFilesDao != null) {
      return _digitizationFilesDao;
    } else {
      synchronized(this) {
        if(_digitizationFilesDao == null) {
          _digitizationFilesDao = new DigitizationFilesDao_Impl(this);
        }
        return _digitizationFilesDao;
      }
    }
  }

  // Lazy accessor for PdfUploadStatusDao, cached in _pdfUploadStatusDao.
  @Override
  public PdfUploadStatusDao pdfUploadStatusDao() {
    if (_pdfUploadStatusDao != null) {
      return _pdfUploadStatusDao;
    } else {
      synchronized(this) {
        if(_pdfUploadStatusDao == null) {
          _pdfUploadStatusDao = new PdfUploadStatusDao_Impl(this);
        }
        return _pdfUploadStatusDao;
      }
    }
  }

  // Lazy accessor for LinkFoldersDao, cached in _linkFoldersDao.
  @Override
  public LinkFoldersDao linkFoldersDao() {
    if (_linkFoldersDao != null) {
      return _linkFoldersDao;
    } else {
      synchronized(this) {
        if(_linkFoldersDao == null) {
          _linkFoldersDao = new LinkFoldersDao_Impl(this);
        }
        return _linkFoldersDao;
      }
    }
  }

  // Lazy accessor for DynamicDataDao, cached in _dynamicDataDao.
  @Override
  public DynamicDataDao dynamicDataDao() {
    if (_dynamicDataDao != null) {
      return _dynamicDataDao;
    } else {
      synchronized(this) {
        if(_dynamicDataDao == null) {
          _dynamicDataDao = new DynamicDataDao_Impl(this);
        }
        return _dynamicDataDao;
      }
    }
  }

  // Lazy accessor for DynamicLayoutDao, cached in _dynamicLayoutDao.
  @Override
  public DynamicLayoutDao dynamicLayoutDao() {
    if (_dynamicLayoutDao != null) {
      return _dynamicLayoutDao;
    } else {
      synchronized(this) {
        if(_dynamicLayoutDao == null) {
          _dynamicLayoutDao = new DynamicLayoutDao_Impl(this);
        }
        return _dynamicLayoutDao;
      }
    }
  }

  // Lazy accessor for ModuleFontDao, cached in _moduleFontDao.
  @Override
  public ModuleFontDao moduleFontDao() {
    if (_moduleFontDao != null) {
      return _moduleFontDao;
    } else {
      synchronized(this) {
        if(_moduleFontDao == null) {
          _moduleFontDao = new ModuleFontDao_Impl(this);
        }
        return _moduleFontDao;
      }
    }
  }

  // Lazy accessor for GetAllUserDataDao, cached in _getAllUserDataDao.
  @Override
  public GetAllUserDataDao getAllUserDataDao() {
    if (_getAllUserDataDao != null) {
      return _getAllUserDataDao;
    } else {
      synchronized(this) {
        if(_getAllUserDataDao == null) {
          _getAllUserDataDao = new GetAllUserDataDao_Impl(this);
        }
        return _getAllUserDataDao;
      }
    }
  }

  // The accessors from here on carry a get prefix, but the caching works the same way:
  // AppSettingDao_Impl is built once, stored in _appSettingDao and returned on every later call.
  @Override
  public AppSettingDao getAppSettingDao() {
    if (_appSettingDao != null) {
      return _appSettingDao;
    } else {
      synchronized(this) {
        if(_appSettingDao == null) {
          _appSettingDao = new AppSettingDao_Impl(this);
        }
        return _appSettingDao;
      }
    }
  }

  // Builds FolderDao_Impl once and keeps it in _foldersDao.
  @Override
  public FolderDao getFoldersDao() {
    if (_foldersDao != null) {
      return _foldersDao;
    } else {
      synchronized(this) {
        if(_foldersDao == null) {
          _foldersDao = new FolderDao_Impl(this);
        }
        return _foldersDao;
      }
    }
  }

  // Builds FolderRecordRelDao_Impl once and keeps it in _foldersRecordRelDao.
  @Override
  public FolderRecordRelDao getFoldersRecordRelDao() {
    if (_foldersRecordRelDao != null) {
      return _foldersRecordRelDao;
    } else {
      synchronized(this) {
        if(_foldersRecordRelDao == null) {
          _foldersRecordRelDao = new FolderRecordRelDao_Impl(this);
        }
        return _foldersRecordRelDao;
      }
    }
  }

  // Builds UserFolderRelDao_Impl once and keeps it in _userFolderRelDao.
  @Override
  public UserFolderRelDao getUserFolderRelDao() {
    if (_userFolderRelDao != null) {
      return _userFolderRelDao;
    } else {
      synchronized(this) {
        if(_userFolderRelDao == null) {
          _userFolderRelDao = new UserFolderRelDao_Impl(this);
        }
        return _userFolderRelDao;
      }
    }
  }

  // Builds FolderInvitationDao_Impl once and keeps it in _folderInvitationDao.
  @Override
  public FolderInvitationDao getFolderInvitationDao() {
    if (_folderInvitationDao != null) {
      return _folderInvitationDao;
    } else {
      synchronized(this) {
        if(_folderInvitationDao == null) {
          _folderInvitationDao = new FolderInvitationDao_Impl(this);
        }
        return _folderInvitationDao;
      }
    }
  }

  // Builds HealthParametersDao_Impl once and keeps it in _healthParametersDao.
  @Override
  public HealthParametersDao getHealthParametersDao() {
    if (_healthParametersDao != null) {
      return _healthParametersDao;
    } else {
      synchronized(this) {
        if(_healthParametersDao == null) {
          _healthParametersDao = new HealthParametersDao_Impl(this);
        }
        return _healthParametersDao;
      }
    }
  }

  // Builds RecordDao_Impl once and keeps it in _recordDao. Inserts through it meet the
  // REFERENCE_ID primary key of RECORDS rather than an autoincrement Id.
  @Override
  public RecordDao getRecordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  // Builds RecordStatusDao_Impl once and keeps it in _recordStatusDao.
  @Override
  public RecordStatusDao getRecordStatusDao() {
    if (_recordStatusDao != null) {
      return _recordStatusDao;
    } else {
      synchronized(this) {
        if(_recordStatusDao == null) {
          _recordStatusDao = new RecordStatusDao_Impl(this);
        }
        return _recordStatusDao;
      }
    }
  }

  // Builds PageDao_Impl once and keeps it in _pageDao.
  @Override
  public PageDao getPageDao() {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  // Builds ClientSettingsDao_Impl once and keeps it in _clientSettingsDao.
  @Override
  public ClientSettingsDao getClientSettingsDao() {
    if (_clientSettingsDao != null) {
      return _clientSettingsDao;
    } else {
      synchronized(this) {
        if(_clientSettingsDao == null) {
          _clientSettingsDao = new ClientSettingsDao_Impl(this);
        }
        return _clientSettingsDao;
      }
    }
  }

  // Builds RecentCityDao_Impl once and keeps it in _recentCityDao. Its table rejects rows missing
  // CITY_ID, LAT, LNG or ACCESSED_AT.
  @Override
  public RecentCityDao getRecentCityDao() {
    if (_recentCityDao != null) {
      return _recentCityDao;
    } else {
      synchronized(this) {
        if(_recentCityDao == null) {
          _recentCityDao = new RecentCityDao_Impl(this);
        }
        return _recentCityDao;
      }
    }
  }

  // Builds HealthTipDao_Impl once and keeps it in _healthTipDao.
  @Override
  public HealthTipDao getHealthTipDao() {
    if (_healthTipDao != null) {
      return _healthTipDao;
    } else {
      synchronized(this) {
        if(_healthTipDao == null) {
          _healthTipDao = new HealthTipDao_Impl(this);
        }
        return _healthTipDao;
      }
    }
  }

  // Builds CountryDao_Impl once and keeps it in _countryDao. Its table requires COUNTRY_CODE and
  // PRIORITY_LIST_TYPE on every row.
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Builds MyReportFolderDao_Impl once and keeps it in _myReportFolderDao.
  @Override
  public MyReportFolderDao getMyReportFolderDao() {
    if (_myReportFolderDao != null) {
      return _myReportFolderDao;
    } else {
      synchronized(this) {
        if(_myReportFolderDao == null) {
          _myReportFolderDao = new MyReportFolderDao_Impl(this);
        }
        return _myReportFolderDao;
      }
    }
  }

  // Builds MyReportFolderRecordRelDao_Impl once and keeps it in _myReportFolderRecordRelDao.
  @Override
  public MyReportFolderRecordRelDao getMyReportFolderRecordRelDao() {
    if (_myReportFolderRecordRelDao != null) {
      return _myReportFolderRecordRelDao;
    } else {
      synchronized(this) {
        if(_myReportFolderRecordRelDao == null) {
          _myReportFolderRecordRelDao = new MyReportFolderRecordRelDao_Impl(this);
        }
        return _myReportFolderRecordRelDao;
      }
    }
  }

  // Builds LanguageDataDao_Impl once and keeps it in _languageDataDao.
  @Override
  public LanguageDataDao getLanguageDataDao() {
    if (_languageDataDao != null) {
      return _languageDataDao;
    } else {
      synchronized(this) {
        if(_languageDataDao == null) {
          _languageDataDao = new LanguageDataDao_Impl(this);
        }
        return _languageDataDao;
      }
    }
  }

  // Builds UpComingAppointmentDao_Impl once and keeps it in _upComingAppointmentDao. Its table is
  // keyed by appointment_id and has every column NOT NULL.
  @Override
  public UpComingAppointmentDao getUpComingAppointmentDao() {
    if (_upComingAppointmentDao != null) {
      return _upComingAppointmentDao;
    } else {
      synchronized(this) {
        if(_upComingAppointmentDao == null) {
          _upComingAppointmentDao = new UpComingAppointmentDao_Impl(this);
        }
        return _upComingAppointmentDao;
      }
    }
  }

  // Builds PastAppointmentDao_Impl once and keeps it in _pastAppointmentDao.
  @Override
  public PastAppointmentDao getPastAppointmentDao() {
    if (_pastAppointmentDao != null) {
      return _pastAppointmentDao;
    } else {
      synchronized(this) {
        if(_pastAppointmentDao == null) {
          _pastAppointmentDao = new PastAppointmentDao_Impl(this);
        }
        return _pastAppointmentDao;
      }
    }
  }

  // Builds ActiveAppointmentDao_Impl once and keeps it in _activeAppointmentDao. After the first
  // call every caller receives this same instance for the life of the database object.
  @Override
  public ActiveAppointmentDao getActiveAppointmentDao() {
    if (_activeAppointmentDao != null) {
      return _activeAppointmentDao;
    } else {
      synchronized(this) {
        if(_activeAppointmentDao == null) {
          _activeAppointmentDao = new ActiveAppointmentDao_Impl(this);
        }
        return _activeAppointmentDao;
      }
    }
  }
}
