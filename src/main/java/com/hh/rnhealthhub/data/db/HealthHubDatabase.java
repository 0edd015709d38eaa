/*
 * Defines the app's Room database, which is opened through a SQLCipher helper factory, and hands
 * out one shared instance through getInstance. The entity list and the version in the @Database
 * annotation fix the schema that Room checks when it opens the file. DateConverter maps Date
 * fields to Long columns. Room implements each abstract getter, and each one returns the DAO for
 * one group of tables. getInstance must run before any DAO is reached, because it builds the
 * instance with the password, the migration and the main-thread allowance. MIGRATION_1_2 carries
 * version-1 files to version 2.
 */
package com.hh.rnhealthhub.data.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.data.bo.AppSettingBo;
import com.hh.rnhealthhub.data.bo.ClientSettingsBo;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.HealthTipBo;
import com.hh.rnhealthhub.data.bo.MedicalDetailsBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.ProbableAccountBo;
import com.hh.rnhealthhub.data.bo.ProbablePatientAccountBO;
import com.hh.rnhealthhub.data.bo.ProbablePatientAccountCategoryBO;
import com.hh.rnhealthhub.data.bo.RecentCityBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.TagFolderRel;
import com.hh.rnhealthhub.data.bo.TagRelBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.data.bo.WalletAccountBo;
import com.hh.rnhealthhub.data.daos.AppSettingDao;
import com.hh.rnhealthhub.data.daos.ClientSettingsDao;
import com.hh.rnhealthhub.data.daos.CommonDao;
import com.hh.rnhealthhub.data.daos.DynamicDataDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.HealthTipDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PartnerDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.ProbableAccountDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountCategoryDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountDao;
import com.hh.rnhealthhub.data.daos.RecentCityDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.RecordStatusDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.UserDao;
import com.hh.rnhealthhub.data.daos.UserFolderRelDao;
import com.hh.rnhealthhub.data.daos.WalletAccountDao;
import com.hh.rnhealthhub.data.db.sqlcipherHelper.SafeHelperFactory;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataBo;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;

/**
 * Every table class must be listed here for Room to create and validate it. Changing this list, or
 * the fields of any entity, changes the schema. The version must then be raised and a matching
 * Migration registered in getInstance. Otherwise Room fails when it opens an existing file at the
 * old version, because no destructive fallback is configured.
 */
@Database(entities = {AppSettingBo.class,
        FolderBo.class,
        FolderInvitationBo.class,
        FolderRecordRelBo.class,
        HealthParameterValueBo.class,
        NotificationBo.class,
        PageBo.class,
        PartnerBo.class,
        ProbableAccountBo.class,
        ProbablePatientAccountBO.class,
        ProbablePatientAccountCategoryBO.class,
        RecordBo.class,
        RecordStatusBo.class,
        TagBo.class,
        TagRelBo.class,
        TagTypeBo.class,
        UserBo.class,
        UserFolderRelBo.class,
        WalletAccountBo.class,
        MedicalDetailsBo.class,
        DigitizationAlbumBo.class,
        DigitizationFilesBo.class,
        PdfUploadStatusBo.class,
        LinkFolderBo.class,
        DynamicDataBo.class,
        DynamicLayoutBo.class,
        ModuleFontBo.class,
        GetAllUserDataBo.class,
        ClientSettingsBo.class,
        CountryDataBo.class,
        HealthTipBo.class,
        RecentCityBo.class,
        MyReportFolder.class,
        MyReportFolderRecordRel.class,
        TagFolderRel.class,
        LanguageDataBo.class, UpComingAppointmentBo.class, PastAppointmentBo.class, ActiveAppointmentBo.class}, version = 2)
@TypeConverters(DateConverter.class)
public abstract class HealthHubDatabase extends RoomDatabase {
    // Process-wide singleton that is read and written only inside synchronized(lock) in
    // getInstance, so the lock alone publishes it safely between threads.
    private static HealthHubDatabase instance;
    // A private monitor object is used instead of the class, so code outside this class cannot
    // hold the same lock.
    private static final Object lock = new Object();

    // Room generates the bodies of these abstract getters, and each returned DAO runs its queries
    // against this database instance.
    public abstract AppSettingDao getAppSettingDao();

    public abstract FolderDao getFoldersDao();

    public abstract FolderInvitationDao getFolderInvitationDao();

    public abstract FolderRecordRelDao getFoldersRecordRelDao();

    public abstract HealthParametersDao getHealthParametersDao();

    public abstract NotificationDao notificationDao();

    public abstract PageDao getPageDao();

    public abstract PartnerDao partnerDao();

    public abstract ProbableAccountDao probableAccountDao();

    public abstract ProbablePatientAccountDao probablePatientAccountDao();

    public abstract ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao();

    public abstract RecordDao getRecordDao();

    public abstract RecordStatusDao getRecordStatusDao();

    public abstract TagDao tagDao();

    public abstract UserDao userDao();

    public abstract UserFolderRelDao getUserFolderRelDao();

    public abstract CommonDao commonDao();

    public abstract WalletAccountDao walletAccountDao();

    public abstract MedicalInformationDao medicalInformationDao();

    public abstract DigitizationAlbumDao digitizationAlbumDao();

    public abstract DigitizationFilesDao digitizationFilesDao();

    public abstract PdfUploadStatusDao pdfUploadStatusDao();

    public abstract LinkFoldersDao linkFoldersDao();

    public abstract DynamicDataDao dynamicDataDao();

    public abstract DynamicLayoutDao dynamicLayoutDao();

    public abstract ModuleFontDao moduleFontDao();

    public abstract GetAllUserDataDao getAllUserDataDao();

    public abstract ClientSettingsDao getClientSettingsDao();

    public abstract CountryDao getCountryDao();

    public abstract HealthTipDao getHealthTipDao();

    public abstract RecentCityDao getRecentCityDao();

    public abstract MyReportFolderDao getMyReportFolderDao();

    public abstract MyReportFolderRecordRelDao getMyReportFolderRecordRelDao();

    public abstract LanguageDataDao getLanguageDataDao();

    public abstract UpComingAppointmentDao getUpComingAppointmentDao();

    public abstract PastAppointmentDao getPastAppointmentDao();

    public abstract ActiveAppointmentDao getActiveAppointmentDao();

    // Builds the database lazily on the first call and returns the same object afterwards. Every
    // call takes the lock, even after creation, so concurrent first calls cannot build two
    // instances or open the file twice. The builder receives the application context, so the
    // static instance does not keep a passed-in Activity alive.
    public static HealthHubDatabase getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                Debug.print("HealthHubDatabase INSTANCE creation called");
                // If this call returns null, toCharArray throws before instance is assigned, so
                // the next call to getInstance tries again from the start.
                String password = EncryptionHandler.getDbPassWord(context);
                SafeHelperFactory factory = new SafeHelperFactory(password.toCharArray(), "PRAGMA cipher_migrate;");

                // The file name rnhealthhub.db must stay the same, or Room creates a new empty
                // database next to the old one. allowMainThreadQueries turns off Room's check that
                // throws when a query runs on the main thread. DAO calls from UI code therefore
                // succeed, but they block that thread while they run.
                instance = Room.databaseBuilder(context.getApplicationContext(), HealthHubDatabase.class, "rnhealthhub.db")
                    .openHelperFactory(factory)
                    .addMigrations(MIGRATION_1_2)
                    .allowMainThreadQueries()
                    .build();
            }

            return instance;
        }
    }

    // Upgrade step from schema version 1 to version 2, registered in getInstance. Room runs it
    // once, when it opens a version-1 file, and then marks the file as version 2.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite lets ALTER TABLE ADD COLUMN add a NOT NULL column only when a default is
            // given, and existing rows receive that default. The column type, nullability and
            // default must match what Room expects for this table's entity, or the schema check
            // after migration fails.
            database.execSQL("ALTER TABLE PAST_APPOINTMENT ADD COLUMN followup_records_ref_ids TEXT NOT NULL DEFAULT \"\"");
        }
    };
}
