/*
 * Serves every listed data-source interface as one object that turns app requests into Room DAO
 * calls and hand-built SQL. getInstance(Context) builds it once, with double-checked locking, and
 * the Builder fills every DAO field from the single HealthHubDatabase. Most methods forward to one
 * DAO. The filter and folder-listing methods instead read the static filter state of
 * TagQueryBuilder and AuthDetails.userId, splice ids and names into SQL text, and run it through
 * SimpleSQLiteQuery. Several write paths chain DAOs in a fixed order, such as deleteImage removing
 * pages, status, links, the row, cached files and tags before it prunes an emptied report folder.
 * beginTransaction, setTransactionSuccessful and endTransaction wrap the database's own
 * transaction and are meant to be called in that order, as populateRecordReadStatus does.
 */
package com.hh.rnhealthhub.data.db.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.broadcasts.BroadcastManager;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.data.bo.AppSettingBo;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.bo.TagBo;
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
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.daos.UserDao;
import com.hh.rnhealthhub.data.daos.UserFolderRelDao;
import com.hh.rnhealthhub.data.daos.WalletAccountDao;
import com.hh.rnhealthhub.data.db.HealthHubDatabase;
import com.hh.rnhealthhub.data.db.manager.interfaces.AppSettingSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.CommonDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.DigitizationAlbumSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.DigitizationFilesSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.DynamicDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.DynamicLayoutSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.FolderInvitationDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.FoldersDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.GetAllUserDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.HealthParametersDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.LanguageDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.LinkFoldersSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.MedicalInformationSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.ModuleFontSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.NotificationDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.PartnerDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.PdfUploadStatusSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.RecordDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.TagSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.UserFolderDataSource;
import com.hh.rnhealthhub.data.db.manager.interfaces.UserSource;
import com.hh.rnhealthhub.data.dto.ProfileDto;
import com.hh.rnhealthhub.data.helpers.RecordHelper;
import com.hh.rnhealthhub.data.ws.BeanHelper;
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment;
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
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.sync.SyncTypes;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One object serves every listed data-source interface. All DAOs come from the single
 * HealthHubDatabase it holds.
 * <p>
 * A single entry point that implements all listed data-source interfaces by delegating to the DAOs
 * below.
 * <p>
 * It acts like room database manager.
 * <p>
 * Manager Class for Room Database. Queries are written and executed here.
 * <p>
 * Read side of the local Room database, exposed through many data-source interfaces. Each method
 * delegates to one DAO field, or builds raw SQL and runs it through SimpleSQLiteQuery. A method
 * called before its DAO field is assigned throws NullPointerException.
 * <p>
 * Database manager: query builders and lookups for records,
 * tags, appointments and shared report folders.
 * <p>
 * Room-backed implementation of the app's data source interfaces. Each method shown builds its SQL
 * at run time and hands it to a DAO as a raw query.
 * <p>
 * One object serves all these data-source interfaces and reaches the database through the DAO
 * fields below.
 * <p>
 * Single data-access facade: each data-source interface it implements is served by delegating to
 * the matching DAO field, and raw queries are built here.
 * <p>
 * Implements the app's data-source interfaces by forwarding to Room DAOs held in the fields below.
 * Every method dereferences a DAO field, so the fields must be set before any call.
 * <p>
 * Single data layer behind all the listed data-source interfaces, with nearly every method handing
 * straight to one Room DAO. Instances come from Builder.build(), which passes the builder to the
 * constructor.
 */
public class RoomDatabaseManager implements CommonDataSource,
        AppSettingSource,
        FoldersDataSource, FolderInvitationDataSource, HealthParametersDataSource,
        NotificationDataSource, RecordDataSource, TagSource,
        UserSource, UserFolderDataSource, MedicalInformationSource,
        DigitizationAlbumSource, DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource,
        DynamicDataSource, DynamicLayoutSource, ModuleFontSource, GetAllUserDataSource,
        CountryItemDataSource,MyReportsFolderRecordRelDataSource,MyReportsFolderDataSource, LanguageDataSource, PartnerDataSource {

    /**
     * Declared volatile so that a thread which sees a non-null value in getInstance's unlocked
     * first check also sees the fully built object with all of its DAO fields set, not a partly
     * constructed one.
     */
    private static volatile RoomDatabaseManager instance;

    /**
     * The Room database itself. Among the shown methods it is used only for the three transaction
     * methods and for getMyReportsFolderList, which asks it for a DAO directly instead of using
     * the cached field.
     */
    private HealthHubDatabase database;
    private TagDao tagDao;
    private UserDao userDao;
    private ProbableAccountDao probableAccountDao;
    private ProbablePatientAccountDao probablePatientAccountDao;
    private ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao;
    private PartnerDao partnerDao;
    private WalletAccountDao walletAccountDao;
    private MedicalInformationDao medicalInformationDao;
    private DigitizationAlbumDao digitizationAlbumDao;
    private DigitizationFilesDao digitizationFilesDao;
    private PdfUploadStatusDao pdfUploadStatusDao;
    private LinkFoldersDao linkFoldersDao;
    private DynamicDataDao dynamicDataDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private ModuleFontDao moduleFontDao;
    private GetAllUserDataDao getAllUserDataDao;
    private AppSettingDao appSettingDao;
    private FolderDao folderDao;
    private FolderRecordRelDao folderRecordRelDao;
    private UserFolderRelDao userFolderRelDao;
    private FolderInvitationDao folderInvitationDao;
    private HealthParametersDao healthParametersDao;
    private NotificationDao notificationDao;
    private RecordDao recordDao;
    private RecordStatusDao recordStatusDao;
    private CommonDao commonDao;
    private PageDao pageDao;
    private ClientSettingsDao clientSettingsDao;
    private HealthTipDao healthTipDao;
    private RecentCityDao recentCityDao;
    private CountryDao countryDao;
    private MyReportFolderDao myReportFolderDao;
    private MyReportFolderRecordRelDao myReportFolderRecordRelDao;
    private LanguageDataDao languageDataDao;
    private UpComingAppointmentDao upComingAppointmentDao;
    private PastAppointmentDao pastAppointmentDao;
    private ActiveAppointmentDao activeAppointmentDao;

    /**
     * Package-private, so instances come from Builder.build() and, in practice, from getInstance.
     * The constructor copies each builder field as it is; a setter the caller skipped leaves that
     * field null, and any method using it then fails with NullPointerException.
     */
    RoomDatabaseManager(Builder builder) {
        database = builder.database;
        tagDao = builder.tagDao;
        userDao = builder.userDao;
        partnerDao = builder.partnerDao;
        probableAccountDao = builder.probableAccountDao;
        probablePatientAccountDao = builder.probablePatientAccountDao;
        probablePatientAccountCategoryDao = builder.probablePatientAccountCategoryDao;
        notificationDao = builder.notificationDao;
        walletAccountDao = builder.walletAccountDao;
        medicalInformationDao = builder.medicalInformationDao;
        digitizationAlbumDao = builder.digitizationAlbumDao;
        digitizationFilesDao = builder.digitizationFilesDao;
        pdfUploadStatusDao = builder.pdfUploadStatusDao;
        linkFoldersDao = builder.linkFoldersDao;
        dynamicDataDao = builder.dynamicDataDao;
        dynamicLayoutDao = builder.dynamicLayoutDao;
        moduleFontDao = builder.moduleFontDao;
        getAllUserDataDao = builder.getAllUserDataDao;
        appSettingDao = builder.appSettingDao;
        folderDao = builder.folderDao;
        folderRecordRelDao = builder.folderRecordRelDao;
        userFolderRelDao = builder.userFolderRelDao;
        folderInvitationDao = builder.folderInvitationDao;
        healthParametersDao = builder.healthParametersDao;
        recordDao = builder.recordDao;
        recordStatusDao = builder.recordStatusDao;
        pageDao = builder.pageDao;
        commonDao = builder.commonDao;
        clientSettingsDao = builder.clientSettingsDao;
        healthTipDao = builder.healthTipDao;
        recentCityDao = builder.recentCityDao;
        countryDao = builder.countryDao;
        myReportFolderDao = builder.myReportFolderDao;
        myReportFolderRecordRelDao = builder.myReportFolderRecordRelDao;
        languageDataDao = builder.languageDataDao;
        upComingAppointmentDao = builder.upComingAppointmentDao;
        pastAppointmentDao = builder.pastAppointmentDao;
        activeAppointmentDao = builder.activeAppointmentDao;
    }

    /**
     * Double-checked locking. The unlocked check keeps every call after the first one from taking
     * the class lock. The second check, inside the lock, stops two threads that both saw null from
     * each building a manager. The context is used only on that first build; later calls ignore
     * it.
     */
    public static RoomDatabaseManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (RoomDatabaseManager.class) {
                if (instance == null) {
                    // Every DAO below comes from this one database instance, so all of them share
                    // its connection and transaction state. That sharing is what lets
                    // beginTransaction on this manager cover writes that go through any of the
                    // DAOs.
                    HealthHubDatabase databaseInstance = HealthHubDatabase.getInstance(context);
                    instance = new RoomDatabaseManager.Builder()
                            .setDatabase(databaseInstance)
                            .setPartnerDao(databaseInstance.partnerDao())
                            .setProbableAccountDao(databaseInstance.probableAccountDao())
                            .setProbablePatientAccountDao(databaseInstance.probablePatientAccountDao())
                            .setProbablePatientAccountCategoryDao(databaseInstance.probablePatientAccountCategoryDao())
                            .setTagDao(databaseInstance.tagDao())
                            .setNotificationDao(databaseInstance.notificationDao())
                            .setUserDao(databaseInstance.userDao())
                            .setWalletAccountDao(databaseInstance.walletAccountDao())
                            .setMedicalInformationDao(databaseInstance.medicalInformationDao())
                            .setDigitizationAlbumDao(databaseInstance.digitizationAlbumDao())
                            .setDigitizationFilesDao(databaseInstance.digitizationFilesDao())
                            .setPdfUploadStatusDao(databaseInstance.pdfUploadStatusDao())
                            .setLinkFoldersDao(databaseInstance.linkFoldersDao())
                            .setDynamicDataDao(databaseInstance.dynamicDataDao())
                            .setDynamicLayoutDao(databaseInstance.dynamicLayoutDao())
                            .setModuleFontDao(databaseInstance.moduleFontDao())
                            .setGetAllUserDataDao(databaseInstance.getAllUserDataDao())
                            .setAppSettingDao(databaseInstance.getAppSettingDao())
                            .setFolderDao(databaseInstance.getFoldersDao())
                            .setFolderRecordRelDao(databaseInstance.getFoldersRecordRelDao())
                            .setUserFolderRelDao(databaseInstance.getUserFolderRelDao())
                            .setFolderInvitationDao(databaseInstance.getFolderInvitationDao())
                            .setHealthParametersDao(databaseInstance.getHealthParametersDao())
                            .setRecordDao(databaseInstance.getRecordDao())
                            .setRecordStatusDao(databaseInstance.getRecordStatusDao())
                            .setCommonDao(databaseInstance.commonDao())
                            .setPageDao(databaseInstance.getPageDao())
                            .setClientSettingsDao(databaseInstance.getClientSettingsDao())
                            .setRecentCityDao(databaseInstance.getRecentCityDao())
                            .setHealthTipDao(databaseInstance.getHealthTipDao())
                            .setCountryDao(databaseInstance.getCountryDao())
                            .setMyReportFolderDao(databaseInstance.getMyReportFolderDao())
                            .setMyReportFolderRecordRelDao(databaseInstance.getMyReportFolderRecordRelDao())
                            .setLanguageDataDao(databaseInstance.getLanguageDataDao())
                            .setUpComingAppointmentDao(databaseInstance.getUpComingAppointmentDao())
                            .setPastAppointmentDao(databaseInstance.getPastAppointmentDao())
                            .setActiveAppointmentDao(databaseInstance.getActiveAppointmentDao())

                            .build();
                }
            }
        }
        // On every call after the first, this returns the object built earlier, whichever context
        // was passed.
        return instance;
    }

    /**
     * Returns whatever getInstance(Context) stored, and null if that method has not run yet in
     * this process. Callers that can run before application start-up should use the Context
     * overload instead.
     */
    public static RoomDatabaseManager getInstance() {
        return instance;
    }

    // Rewrites filter column names to RECORDS table columns and builds a sub-select
    // listing the record ids of each report folder that match the condition.
    private String buildFolderRecordIdsColumn(String customCondition) {
        // The String copy constructor throws NullPointerException on null input, so callers must
        // pass at least an empty string. Each replace swaps a result-column alias for the real
        // RECORDS column, because the subquery below reads RECORDS directly and cannot see the
        // outer aliases. Example: "partnerId in ( 5 ) AND statusId != 4" becomes
        // "RECORDS.PARTNER_ID in ( 5 ) AND RECORDS.STATUS_ID != 4".
        String condition = new String(customCondition);
        if (StringUtils.isNotEmpty(customCondition)) {

            if (condition.contains("partnerId")) {
                condition = condition.replace("partnerId", "RECORDS.PARTNER_ID");
            }
            if (condition.contains("categoryId")) {
                condition = condition.replace("categoryId", "RECORDS.CATEGORY_ID");
            }
            if (condition.contains("ownerId")) {
                condition = condition.replace("ownerId", "RECORDS.USER_ID");
            }
            if (condition.contains("statusId")) {
                condition = condition.replace("statusId", "RECORDS.STATUS_ID");
            }
            if (condition.contains("associatedAccountId")) {
                condition = condition.replace("associatedAccountId", "RECORDS.ASSOCIATED_ACCOUNT_ID");
            }
            if (condition.contains("createdSharedTime")) {
                condition = condition.replace("createdSharedTime", "RECORDS.CREATED_SHARED_TIME");
            }
            if (condition.contains("recordRefId")) {
                condition = condition.replace("recordRefId", "RECORDS.REFERENCE_ID");
            }
        }
        // A correlated subquery: for each MY_REPORT_FOLDER row of the outer query, group_concat
        // joins the ids of that folder's records which pass the rewritten condition into one
        // comma-separated text value, such as "12,15". The condition is joined with a literal "
        // AND ", so here it is expected without a leading AND, unlike
        // buildFolderRecordIdsSubquery.
        return ", (SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS"
                + " FROM MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                " AND MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID" +
                " AND " + condition + " ))" +
                " as folderRecordIds \n";
    }

    /**
     * This helper and the has* helpers below treat null and empty alike as "no filter of this
     * kind". Each filter builder checks one of them before it writes a clause, so an absent list
     * never adds SQL.
     */
    private boolean hasPartnerIds(List<Integer> partnerIds) {
        return partnerIds != null && !partnerIds.isEmpty();
    }

    private boolean hasSourceAccounts(List<Integer> sourceAccounts) {
        return sourceAccounts != null && !sourceAccounts.isEmpty();
    }

    private boolean hasCategoryIds(List<Integer> categoryIds) {
        return categoryIds != null && !categoryIds.isEmpty();
    }

    /**
     * The filter argument is only null-checked. The tag ids themselves come from TagQueryBuilder's
     * static state, so this answer depends on whatever was set there last, not on the instance
     * passed in.
     */
    private boolean hasTagIds(TagQueryBuilder filter) {
        return filter != null && TagQueryBuilder.getTagIds() != null && !TagQueryBuilder.getTagIds().isEmpty();
    }

    private boolean hasUserIds(List<Integer> userIds) {
        return userIds != null && !userIds.isEmpty();
    }

    private boolean hasSharedWithMeIds(List<Integer> sharedWithMeIds) {
        return sharedWithMeIds != null && !sharedWithMeIds.isEmpty();
    }

    private boolean hasSharedByMeIds(List<Integer> sharedByMeIds) {
        return sharedByMeIds != null && !sharedByMeIds.isEmpty();
    }

    /**
     * -100 is used in the patient tag id list as an "all patients" marker rather than a real tag
     * id. This check decides whether the OR exclusion clause for the user's own records is added
     * (see buildOrClause and appendExclusionCondition).
     */
    private boolean containsAllMarker(List<Integer> patientTagBoIds) {
        return patientTagBoIds != null && patientTagBoIds.contains(-100);
    }
    /**
     * The same -100 marker check for the Long tag-id lists of TagQueryBuilder.getTagIds(), used by
     * checkAndAddOwnPatientRecordIdInList.
     */
    private boolean containsAllMarkerLong(List<Long> tagIds) {
        return tagIds != null && tagIds.contains(-100L);
    }

    /**
     * Parses AuthDetails.userId on each pass and unboxes each list entry for the == comparison. A
     * non-numeric user id throws NumberFormatException, and a null entry throws
     * NullPointerException. The loop stops at the first match. Example: with userId "7", [3, 7]
     * gives true and [3, 9] gives false.
     */
    private boolean containsCurrentUser(List<Integer> patientTagBoIds) {
        boolean containsCurrentUser = false;
        if (hasUserIds(patientTagBoIds)) {
            for (int i = 0; i < patientTagBoIds.size(); i++) {
                if (Integer.parseInt(AuthDetails.userId) == patientTagBoIds.get(i)) {
                    containsCurrentUser = true;
                    break;
                }

            }
        }
        return containsCurrentUser;
    }

    /**
     * Builds the comma list of record ids selected by the chosen tags. It merges records inside
     * report folders whose folder-type tag was chosen, records carrying the tags directly, and,
     * when the -100 marker is present, the user's own-patient records. Example: folder tag giving
     * [4, 5] plus direct matches {9} yields "4,5,9". Returns "" when no tags are set or nothing
     * matched.
     */
    private String getTagRecordIds(TagQueryBuilder filter) {
        if (hasTagIds(filter)) {
            Set<Integer> tagIds = new HashSet<>();
            StringBuilder tags = new StringBuilder();
            List<Long> tagIdList = TagQueryBuilder.getTagIds();
            for (Long tagId : tagIdList)
                tagIds.add(tagId.intValue());

            List<Integer> arrayList = getRecordIdsFromFolderTags(tagIds);
            // A Set, so a record tagged with several of the chosen tags is listed once. The folder
            // list from the previous line is a List, so an id present in both sources can appear
            // twice in the joined text, which an IN list tolerates.
            Set<Integer> tagRecordIds = tagDao.getRecordIdsMatchingTags(tagIds);
            // Runs after the direct lookup so the own-patient ids are added to the same set. With
            // no -100 marker in tagIdList this leaves the set unchanged.
            checkAndAddOwnPatientRecordIdInList(tagRecordIds,tagIdList);
            if (arrayList != null && !arrayList.isEmpty()) {
                for (Integer id : arrayList) {
                    tags.append(id + ",");
                }
            }
            for (Integer id : tagRecordIds)
                tags.append(id + ",");
            // Drops the final trailing comma. Empty text means neither source gave an id, and the
            // method returns "", which callers splice into "recordRefId in ()".
            if (tags.toString().endsWith(",")) {
                return tags.toString().substring(0, tags.length() - 1);
            }
            return "";
        } else {
            return "";
        }

    }

    /**
     * Joins ids with commas and no spaces. Example: [3, 9] becomes "3,9". A null or empty list
     * gives "". It reuses hasSharedByMeIds only as a plain null-or-empty test.
     */
    private String joinIds(List<Integer> ids) {
        if (hasSharedByMeIds(ids)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                sb.append(ids.get(i) + ",");
            }
            if (sb.toString().endsWith(",")) {
                return sb.toString().substring(0, sb.length() - 1);
            }

            return "";
        } else {
            return "";
        }


    }

    /**
     * Like joinIds, but leaves out the logged-in user's id, which appendUserFilter handles with
     * its own stricter clause. Example: with userId "7", [7, 8, 9] gives "8,9", and [7] alone
     * gives "". A non-numeric AuthDetails.userId throws NumberFormatException.
     */
    private String joinIdsExcludingUser(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        if (hasUserIds(ids)) {
            for (int i = 0; i < ids.size(); i++) {
                if (Integer.parseInt(AuthDetails.userId) != ids.get(i))
                    sb.append(ids.get(i) + ",");
            }

            if (sb.toString().endsWith(",")) {
                return sb.toString().substring(0, sb.length() - 1);
            }

            return "";

        } else {
            return "";
        }


    }

    /**
     * Writes no leading AND or OR. It relies on being the first condition inside the parenthesis
     * that appendSourceFilter has just opened. Example: [11, 12] appends " associatedAccountId in
     * ( 11,12 )".
     */
    private void appendAssociatedAccountFilter(StringBuilder query, List<Integer> ids) {
        if (query == null) return;

        StringBuilder accountIds = new StringBuilder();
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                accountIds.append(ids.get(i) + ",");
            }

            query.append(" associatedAccountId in ( " + (accountIds.toString().endsWith(",") ? accountIds.substring(0, accountIds.length() - 1) : "") + " )");
        }
    }

    /**
     * Adds " AND " only when earlier filters exist, so it works whether or not a source filter
     * came first. Example: [3, 7] after a source group gives " ... AND  (  categoryId in ( 3,7 ) )
     * ".
     */
    private void appendCategoryFilter(StringBuilder query, List<Integer> ids) {
        if (query == null || !hasCategoryIds(ids)) return;

        if (!StringUtils.isEmpty(query.toString())) {
            query.append(" AND ");
        }

        StringBuilder ownerIds = new StringBuilder();
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                ownerIds.append(ids.get(i) + ",");
            }


            query.append(" (  categoryId in ( " + (ownerIds.toString().endsWith(",") ? ownerIds.toString().substring(0, ownerIds.length() - 1) : "") + " ) ) ");


        }
    }

    // Source accounts, partners and users are OR-ed inside one group.
    private void appendSourceFilter(StringBuilder query, TagQueryBuilder filter) {
        // Writes no leading AND because getAllSearchFilterReports calls it first, while the clause
        // is still empty. Calling it after other filters would join two conditions with no
        // operator between them.
        if (query == null || filter == null) return;

        List sourceAccounts = TagQueryBuilder.getSourceAccounts();
        List<Integer> partnerIds = TagQueryBuilder.getPartnerIds();
        List<Integer> userIds = TagQueryBuilder.getUserIds();

        if (hasSourceAccounts(sourceAccounts) || hasPartnerIds(partnerIds) || hasUserIds(userIds)) {
            query.append(" ( ");

            if (hasSourceAccounts(sourceAccounts)) {
                appendAssociatedAccountFilter(query, sourceAccounts);
            }

            if (hasPartnerIds(partnerIds)) {
                // buildPartnerCondition returns null for an empty list, but hasPartnerIds already
                // held here, so the result is a full " partnerId in ( ... )" condition. An OR is
                // needed only when the account condition came before it.
                String partnerCondition = buildPartnerCondition(partnerIds);
                if (StringUtils.isNotEmpty(partnerCondition)) {
                    query.append(hasSourceAccounts(sourceAccounts) ? " OR " + partnerCondition : partnerCondition);
                }
            }

            if (hasUserIds(userIds)) {
                // The flags passed in tell appendUserFilter whether an OR is needed before its
                // first condition.
                appendUserFilter(query, sourceAccounts, partnerIds, userIds);
            }

            query.append(" ) ");
        }
    }

    private void appendDateRangeFilter(StringBuilder query, TagQueryBuilder filter) {
        // -1 is the "no date chosen" value. Either bound left at -1 skips the whole range. Other
        // bounds, including 0, are written as given.
        if (query == null || filter == null || TagQueryBuilder.getFromDate() == -1L
                || TagQueryBuilder.getToDate() == -1L) return;

        if (!StringUtils.isEmpty(query.toString())) {
            query.append(" AND ");
        }

        query.append(" ( ");

        // The bounds are inserted as bare numbers and BETWEEN includes both ends. Example: from
        // 1000, to 2000 appends " createdSharedTime BETWEEN 1000 AND 2000 ". The RECORDS-based
        // builders further down quote these values instead.
        query.append(" createdSharedTime BETWEEN " + TagQueryBuilder.getFromDate() + " AND "
                + TagQueryBuilder.getToDate() + " ");

        query.append(" ) ");
    }

    private void appendMarkRecordsFilter(StringBuilder query, TagQueryBuilder filter) {
        // The mark tag type id is read from tagDao while the SQL is built and spliced in as a
        // literal. A later change to that type id does not affect a query string built earlier.
        if (query == null || filter == null || !TagQueryBuilder.isMarkRecords()) return;


        if (!StringUtils.isEmpty(query.toString())) {
            query.append(" AND ");
        }

        query.append(" ( ");

        query.append(
                "( recordRefId IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = "
                        + tagDao.getMarkTagTypeId() + " )))"
        );

        query.append(" ) ");
    }

    private void appendOrderBy(StringBuilder whereClause, StringBuilder orderByClause, String tagRecordIds, TagQueryBuilder filter) {
        // Both arms of the condition compare getOrderBy() with NEW, so the result depends only on
        // the chosen order: NEW gives "displayDate DESC" and any other value gives "displayDate
        // ASC". The whereClause and tagRecordIds arguments do not change the outcome.
        if (orderByClause == null || filter == null) return;

        if (StringUtils.isEmpty(whereClause.toString()) && StringUtils.isEmpty(tagRecordIds)
                ? TagQueryBuilder.getOrderBy() == Tags.orderByFilter.NEW.ordinal()
                : TagQueryBuilder.getOrderBy() == Tags.orderByFilter.NEW.ordinal()) {
            orderByClause.append("displayDate DESC");
        } else {
            orderByClause.append("displayDate ASC");
        }
    }

    private void appendSharedFilter(StringBuilder query, TagQueryBuilder filter) {
        // Groups three sources with OR inside one parenthesis: records owned by shared-with-me
        // users, records shared by me (matched by record id), and the user's own records. That
        // group is then ANDed with the earlier filters.
        if (query == null || filter == null) return;

        List<Integer> sharedWithMeIds = TagQueryBuilder.getSharedWithMeIds();
        List<Integer> sharedByMeIds = TagQueryBuilder.getSharedByMeIds();

        if ((sharedWithMeIds != null && !sharedWithMeIds.isEmpty())
                || (sharedByMeIds != null && !sharedByMeIds.isEmpty())
                || TagQueryBuilder.isMyRecords()
        ) {
            if (!StringUtils.isEmpty(query.toString())) {
                query.append(" AND ");
            }

            query.append(" ( ");

            if (hasSharedWithMeIds(sharedWithMeIds)) {
                appendSharedWithMeFilter(query, sharedWithMeIds);
            }

            if (hasSharedByMeIds(sharedByMeIds)) {
                String sharedByMeIdsStr = joinIds(sharedByMeIds);

                if (hasSharedWithMeIds(sharedWithMeIds)) {
                    query.append(" OR ");
                }
                // Shared-by-me entries are record ids, not user ids, so they are matched against
                // recordRefId rather than ownerId. An OR is added only when the shared-with-me
                // condition came first.
                query.append(" ( recordRefId in ( " + sharedByMeIdsStr + " ) ) ");
            }

            if (TagQueryBuilder.isMyRecords()) {

                if (hasSharedByMeIds(sharedByMeIds) || hasSharedWithMeIds(sharedWithMeIds)) {
                    query.append(" OR ");
                }
                // AuthDetails.userId is spliced in as raw text. Example: "7" gives " ( ownerId in
                // ( 7 ) ) ".
                query.append(" ( ownerId in ( " + AuthDetails.userId + " ) ) ");
            }


            query.append(" ) ");
        }
    }

    private void appendSharedWithMeFilter(StringBuilder query, List<Integer> ids) {
        // Writes the first condition of the shared group with no leading operator. Example: [21,
        // 22] appends " ( ownerId in ( 21,22 ) ) ".
        if (query == null || !hasSharedWithMeIds(ids)) return;

        StringBuilder ownerIds = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            ownerIds.append(ids.get(i) + ",");
        }

        query.append(" ( ownerId in ( " + (ownerIds.toString().endsWith(",") ? ownerIds.toString().substring(0, ownerIds.length() - 1) : "") + " ) ) ");
    }

    // Status 4 records are always left out.
    private void appendStatusFilter(StringBuilder query) {
        // Runs after all optional filters and unconditionally, so the where clause it leaves
        // behind is never empty.
        if (query == null) return;

        if (!StringUtils.isEmpty(query.toString())) {
            query.append(" AND ");
        }
        query.append(" ( statusId != 4 ) ");
    }


    private void appendPatientTagFilter(StringBuilder query, TagQueryBuilder filter) {
        // Reads the patient tag ids from TagQueryBuilder's static state, like the other filters.
        if (query == null || filter == null) return;

        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            if (!StringUtils.isEmpty(query.toString())) {
                query.append(" AND ");
            }

            query.append(" ( ");

            List<Integer> patientTagBoIds = TagQueryBuilder.getPatientTagBoIds();

            boolean containsAllMarker = containsAllMarker(patientTagBoIds);

            // The -100 marker is dropped before joining. Example: [-100, 4, 6] gives "recordRefId
            // IN (SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID IN (4,6))". With [-100] alone the
            // list becomes "IN ()", which SQLite accepts and which matches nothing, so the OR
            // clause added next decides on its own.
            query.append(tagRecordIdCondition(joinIdsExcludingDefault(patientTagBoIds)));

            // Adds the OR branch for the user's own records only when the -100 marker was present.
            // Otherwise this appends nothing.
            query.append(buildOrClause(containsAllMarker));

            query.append(" ) ");
        }
    }


    private void appendUserFilter(StringBuilder queryBuilder, List<Integer> tempSourceAccountIds, List<Integer> tempPartnerIds, List<Integer> tempOwnerIds) {

        if (queryBuilder == null) return;

        // The other users' ids are joined first, and the current user's id is kept out of that
        // list.
        String ownerIds = joinIdsExcludingUser(tempOwnerIds);
        boolean isUserIdPresent = containsCurrentUser(tempOwnerIds);

        // The user's own records count only when they came from neither a partner nor an
        // associated account, that is, when partnerId and associatedAccountId are both 0. Example:
        // userId "7", partners [5], users [7, 9] gives " partnerId in ( 5 ) OR  ( ownerId in ( 7 )
        // AND partnerId = 0 AND associatedAccountId = 0)  OR  ownerId in ( 9 )".
        if (containsCurrentUser(tempOwnerIds)) {
            if (hasSourceAccounts(tempSourceAccountIds) || hasPartnerIds(tempPartnerIds))
                queryBuilder.append(" OR ");
            queryBuilder.append(" ( ownerId in ( " + AuthDetails.userId + " ) AND partnerId = 0 AND associatedAccountId = 0) ");
        }
        if (StringUtils.isNotEmpty(ownerIds)) {
            if (hasSourceAccounts(tempSourceAccountIds) || hasPartnerIds(tempPartnerIds) || isUserIdPresent)
                queryBuilder.append(" OR ");
            queryBuilder.append(" ownerId in ( " + ownerIds + " )");
        }
    }

    /**
     * Joins with commas using string concatenation. An empty list gives "", and callers take that
     * as "no category filter, return null". A null list throws NullPointerException in the
     * for-each. Example: [2, 5] gives "2,5".
     */
    private String joinIds2(final List<Integer> tempIds) {
        String ownerIds = "";

        for (Integer temp : tempIds) {
            ownerIds += temp + ",";
        }

        if (ownerIds.length() > 0)
            ownerIds = ownerIds.substring(0, ownerIds.length() - 1);
        return ownerIds;
    }


    private String joinIdsExcludingDefault(final List<Integer> tempIds) {
        // Unlike joinIds2, a null list is accepted here and gives "".
        String ownerIds = "";


        if (tempIds != null) {
            final StringBuilder idsBuilder = new StringBuilder();
            for (Integer temp : tempIds) {
                // -100 is a placeholder id and is left out
                if (temp != -100) {
                    idsBuilder.append(temp).append(",");
                }
            }
            // An empty result ("") happens when the list is null or holds only -100 markers.
            if (idsBuilder.toString().endsWith(",")) {
                ownerIds += idsBuilder.toString().substring(0, idsBuilder.length() - 1);
            }
        }


        return ownerIds;
    }


    /**
     * For each chosen tag id, asks tagDao whether it is a tag of type "Folder". For each such tag
     * it collects the record ids of the report folder behind it. Null ids are skipped. The result
     * can contain duplicates when two chosen tags point at overlapping folders.
     */
    private List<Integer> getRecordIdsFromFolderTags(final Set<Integer> setFolderTagIds) {
        List<Integer> recordIds = new ArrayList<>();
        for (final Integer tagId : setFolderTagIds) {
            if(tagId!=null) {
                final List<TagBo> tagBoList = tagDao.isFolderTypeTag(tagId, "Folder");
                if (tagBoList != null && !tagBoList.isEmpty()) {
                    for (TagBo tagBo : tagBoList) {
                        if (tagBo != null) {
                            final List<Integer> myReportsFolderRecordIds = myReportFolderDao.getRecordFromFolderTag(tagBo.getTagId());
                            if (myReportsFolderRecordIds != null && !myReportsFolderRecordIds.isEmpty()) {
                                recordIds.addAll(myReportsFolderRecordIds);
                            }
                        }
                    }
                }
            }
        }
        return recordIds;
    }



    private String buildFolderRecordIdsSubquery(final String filterSql) {
        // Same column rewriting as buildFolderRecordIdsColumn, but the filter is appended with no
        // separator. Callers must therefore pass text that already begins with " AND ", which
        // getAllSearchFilterReports does. Example: " AND ownerId in ( 9 )" becomes " AND
        // RECORDS.USER_ID in ( 9 )" inside the subquery.
        String subQueryFilter = new String(filterSql);
        if (StringUtils.isNotEmpty(subQueryFilter)) {
            if (subQueryFilter.contains("partnerId")) {
                subQueryFilter = subQueryFilter.replace("partnerId", "RECORDS.PARTNER_ID");
            }
            if (subQueryFilter.contains("categoryId")) {
                subQueryFilter = subQueryFilter.replace("categoryId", "RECORDS.CATEGORY_ID");
            }
            if (subQueryFilter.contains("ownerId")) {
                subQueryFilter = subQueryFilter.replace("ownerId", "RECORDS.USER_ID");
            }
            if (subQueryFilter.contains("statusId")) {
                subQueryFilter = subQueryFilter.replace("statusId", "RECORDS.STATUS_ID");
            }
            if (subQueryFilter.contains("associatedAccountId")) {
                subQueryFilter = subQueryFilter.replace("associatedAccountId", "RECORDS.ASSOCIATED_ACCOUNT_ID");
            }
            if (subQueryFilter.contains("createdSharedTime")) {
                subQueryFilter = subQueryFilter.replace("createdSharedTime", "RECORDS.CREATED_SHARED_TIME");
            }
            if (subQueryFilter.contains("recordRefId")) {
                subQueryFilter = subQueryFilter.replace("recordRefId", "RECORDS.REFERENCE_ID");
            }

        }

        // For each folder row of the outer query, produces the comma-joined record ids of that
        // folder which also pass the filter. Folders whose records all fail the filter get NULL
        // here.
        final String subQuery = ", (SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                "  AND MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID" + subQueryFilter + " )) as folderRecordIds \n";

        return subQuery;
    }

    private String buildProbableCategoryCountQuery(int verificationStatus, List<Integer> categoryIds) {

        String catQuery = "";
        if (categoryIds != null && !categoryIds.isEmpty()) {
            String categoryString = "";
            for (int i = 0; i < categoryIds.size(); i++) {
                categoryString += categoryIds.get(i) + ",";
            }
            if (categoryString.length() >= 0) {
                catQuery = " and PC.CATEGORY_ID in (" + categoryString.substring(0, categoryString.length() - 1) + ")";
            }
        }


        String query = "SELECT SUM(PC.CATEGORY_RECORD_COUNT) AS TOTAL_COUNT FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY AS PC INNER JOIN PROBABLE_PATIENT_ACCOUNT AS PA ON PA.SYNC_ACCOUNT_ID = PC.SYNC_ACCOUNT_ID WHERE PA.VERIFICATION_STATUS = " + verificationStatus + catQuery;
        return query;

    }


    private StringBuilder tagRefIdCondition(String tagIds) {
        // Tests RECORDS.REFERENCE_ID, for queries that read the RECORDS table directly.
        // tagRecordIdCondition below is the same test written against the recordRefId alias used
        // by the folder union queries. Example: "4,6" gives "RECORDS.REFERENCE_ID IN (SELECT
        // RECORD_ID FROM TAG_REL WHERE TAG_ID IN (4,6))".
        StringBuilder queryString = new StringBuilder();

        String query = "SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID IN (" + tagIds + ")";
        return queryString.append("RECORDS.REFERENCE_ID IN (" + query + ")");
    }

    private StringBuilder tagRecordIdCondition(String tagIds) {
        // The alias form of tagRefIdCondition. It only works where a result column is named
        // recordRefId, as in buildFolderQuery's output.
        StringBuilder queryString = new StringBuilder();

        String query = "SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID IN (" + tagIds + ")";
        return queryString.append("recordRefId IN (" + query + ")");
    }

    // Pages of a record; the page at position 0 is left out for PDF files
    private List<PageBo> getVisiblePages(int recordId, int fileType) {
        // A null page fails the first test and is still added to the list. Only a non-null page at
        // position 0 of a PDF record is skipped. getDisplayPagesCount counts this list.
        List<PageBo> pages = new ArrayList<>();
        for (PageBo page : pageDao.getPages(recordId)) {
            if (page != null && page.getPosition() != null && page.getPosition() == 0
                    && fileType == Constants.FILE_TYPE_PDF)
                continue;
            pages.add(page);
        }
        return pages;
    }

    private StringBuilder userTagExclusionCondition() {
        // Selects the user's own records that are not tagged with the name of any probable patient
        // account other than the user's own name. Single quotes in the name are doubled so it
        // stays one SQL string literal: a'b becomes 'a''b'. AuthDetails.name must not be null, or
        // trim() throws.
        StringBuilder queryString = new StringBuilder();
        return queryString.append(" USER_ID = " + AuthDetails.userId)
                .append(" AND RECORDS.REFERENCE_ID NOT IN " +
                        "(" +
                        "  SELECT RECORD_ID" +
                        " FROM TAG_REL" +
                        "  where TAG_ID in " +
                        " (" +
                        "SELECT TAGS.Id" +
                        " FROM TAGS" +
                        " where NAME IN (" +
                        " SELECT PROBABLE_PATIENT_ACCOUNT.PATIENT_NAME" +
                        " FROM PROBABLE_PATIENT_ACCOUNT" +
                        " where PATIENT_NAME <> '" + AuthDetails.name.trim().replace("'", "''") + "'" +
                        "))" +
                        ")"
        );
    }

    private StringBuilder userRecordRefExclusionCondition() {
        // The alias form of userTagExclusionCondition, testing recordRefId instead of
        // RECORDS.REFERENCE_ID. The leading USER_ID is later rewritten to ownerId by
        // getAllSearchFilterReports and getSearchFolderListWhereBlockQuery.
        StringBuilder queryString = new StringBuilder();
        return queryString.append(" USER_ID = " + AuthDetails.userId)
                .append(" AND recordRefId NOT IN " +
                        "(" +
                        "  SELECT RECORD_ID" +
                        " FROM TAG_REL" +
                        "  where TAG_ID in " +
                        " (" +
                        "SELECT TAGS.Id" +
                        " FROM TAGS" +
                        " where NAME IN (" +
                        " SELECT PROBABLE_PATIENT_ACCOUNT.PATIENT_NAME" +
                        " FROM PROBABLE_PATIENT_ACCOUNT" +
                        " where PATIENT_NAME <> '" + AuthDetails.name.trim().replace("'", "''") + "'" +
                        "))" +
                        ")"
        );
    }


    private String buildPartnerCondition(List<Integer> partnerIds) {

        String result = null;
        if (hasPartnerIds(partnerIds)) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < partnerIds.size(); i++)
                stringBuilder.append(String.valueOf(partnerIds.get(i)) + ",");


            result = " partnerId in ( " + ((stringBuilder.toString().endsWith(",")) ? stringBuilder.toString().substring(0, stringBuilder.length() - 1) : "") + " )";

        }

        return result;


    }

    private StringBuilder appendExclusionCondition(boolean isRequiredToApplyExclusionCondition) {
        // Builds the OR branch used with the "all patients" marker, so the user's own records that
        // carry no other-patient tag are kept along with the tagged ones. Without the marker it
        // returns an empty builder.
        StringBuilder queryString = new StringBuilder();
        if (isRequiredToApplyExclusionCondition) {
            queryString.append(" OR ");
            queryString.append(userTagExclusionCondition());
        }
        return queryString;
    }

    private String buildMyReportFolderUnionQuery(final int parameterSortType,final List<Integer> tempfilterTagIdList) {

        String final_filter;

        String filter_query = "";

        // Every part of the union is limited to records owned by the logged-in user. The id is
        // inserted as raw text.
        String patientName = " AND RECORDS.USER_ID="+ AuthDetails.userId;

        // sorting: 1 is A to Z, 2 is Z to A, otherwise newest first
        String query_sort_type;
        switch (parameterSortType) {
            case 1:
                query_sort_type = "lower(displayName) ASC";
                break;
            case 2:
                query_sort_type = "lower(displayName) DESC";
                break;
            default:
                query_sort_type = "displayDate DESC";
                break;
        }

        // Example: [3, 7] gives " AND RECORDS.CATEGORY_ID in (3,7)". The list is non-empty in this
        // branch, so cutting one character removes only the trailing comma.
        if (tempfilterTagIdList == null || tempfilterTagIdList.isEmpty())
            filter_query = "";
        else {
            String category = "";
            for (int i = 0; i < tempfilterTagIdList.size(); i++) {
                category += tempfilterTagIdList.get(i) + ",";
            }
            if (category.length() >= 0) {
                filter_query = " AND RECORDS.CATEGORY_ID in (" + category.substring(0, category.length() - 1) + ")";
            }
        }


        // The same category-plus-owner filter is used in all three parts, including the NOT IN
        // subquery, so a folder is listed as empty exactly when none of its records pass the
        // filter.
        final_filter = filter_query + patientName;


        // All three SELECTs return the same columns in the same order, which UNION requires. type
        // 1 marks a folder row and type 2 a record row. The group_concat in the first part lists
        // all of a folder's records without the filter, while COUNT(*) counts only the filtered
        // ones. The empty-folder part returns NULL dates, so it depends on the sort where those
        // rows land.
        String query = "SELECT * FROM (" +
                "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "MAX(RECORDS.UPLOADED_ON) as displayDate, \n" +
                "MY_REPORT_FOLDER.CREATED_AT as displayCreatedAtDate, \n" +
                "CASE WHEN MY_REPORT_FOLDER.FOLDER_NAME <> '' THEN MY_REPORT_FOLDER.FOLDER_NAME ELSE 'Untitled' END as displayName , \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,-1 as viewStatusId,\n" +
                "(SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL\n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID)) as folderRecordIds\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                "AND MY_REPORT_FOLDER.PARENT_FOLDER_ID= 0\n" +
                final_filter + "\n" +
                "group by folderId\n" +
                "UNION\n" +
                "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "RECORDS.UPLOADED_ON as displayDate,\n" +
                "NULL as displayCreatedAtDate, \n" +
                "CASE WHEN RECORDS.TITLE <> '' THEN RECORDS.TITLE ELSE 'Untitled' END as displayName, \n" +
                "(SELECT PARTNERS.NAME from PARTNERS where PARTNERS.REFERENCE_ID = RECORDS.PARTNER_ID) as createdBy , \n" +
                "NULL as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId,\n" +
                "2 as type ,\n" +
                "NULL as parentFolderId,RECORD_STATUS.VIEW_STATUS_ID as viewStatusId,\n" +
                "(RECORDS.REFERENCE_ID) as folderRecordIds\n" +
                "FROM RECORDS, RECORD_STATUS \n" +
                "WHERE RECORDS.REFERENCE_ID \n" +
                "NOT IN (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL) \n" +
                final_filter + "\n" +
                " AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID UNION\n" +
                "SELECT \n" +
                "NULL as recordRefId,\n" +
                "NULL as thumbnailPath,\n" +
                "NULL as displayDate, \n" +
                "NULL as displayCreatedAtDate, \n" +
                "CASE WHEN MY_REPORT_FOLDER.FOLDER_NAME <> '' THEN MY_REPORT_FOLDER.FOLDER_NAME ELSE 'Untitled' END as displayName , \n" +
                "NULL as createdBy, \n" +
                "0 as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "NULL as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,NULL as viewStatusId,\n" +
                "NULL as folderRecordIds\n" +
                "FROM MY_REPORT_FOLDER\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                "FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0 \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                final_filter + "\n" +
                "group BY MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") AND MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0\n" +
                " AND MY_REPORT_FOLDER.FOLDER_ID IS NOT NULL GROUP BY MY_REPORT_FOLDER.FOLDER_ID)\n" +
                "ORDER BY " + query_sort_type;

        return query;
    }


    // Root level listing: folders with records, records outside any folder, and folders without records.
    private String buildFolderQuery(String categoryFilter) {
        // categoryFilter here is the full filter text from getAllSearchFilterReports. It begins
        // with " AND " and uses alias names such as ownerId and categoryId. It is appended to the
        // folder part, the loose-record part and the empty-folder part, and it is also passed
        // through buildFolderRecordIdsSubquery, which rewrites the aliases to RECORDS columns.
        String folderFilter = "AND MY_REPORT_FOLDER.PARENT_FOLDER_ID= 0\n";
        // For a loose record, the id list is just its own id, so every row type exposes
        // folderRecordIds.
        String folderRecords = " ,(RECORDS.REFERENCE_ID) as folderRecordIds\n";
        // Exposes associatedAccountId, partnerId, ownerId, createdSharedTime and statusId so that
        // the spliced filter and the outer SELECT in getAllSearchFilterReports can refer to one
        // set of names for folders and records alike. COUNT(*) and MAX(UPLOADED_ON) are taken per
        // folder after the filter.
        String folder = "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "MAX(RECORDS.UPLOADED_ON) as displayDate, \n" +
                "MY_REPORT_FOLDER.CREATED_AT as displayCreatedAtDate, \n" +
                "CASE WHEN MY_REPORT_FOLDER.FOLDER_NAME <> '' THEN MY_REPORT_FOLDER.FOLDER_NAME ELSE 'Untitled' END as displayName , \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,-1 as viewStatusId,RECORDS.ASSOCIATED_ACCOUNT_ID as associatedAccountId,\n" +
                "RECORDS.PARTNER_ID as partnerId,\n" +
                "RECORDS.USER_ID as ownerId,\n" +
                "RECORDS.CREATED_SHARED_TIME as createdSharedTime ,RECORDS.STATUS_ID as statusId " + buildFolderRecordIdsSubquery(categoryFilter) +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                folderFilter +
                categoryFilter + "group by folderId\n";

        // For the user's own records, the display date is the upload time. For records owned by
        // someone else, it is the time the record was added to a shared folder
        // (FOLDER_RECORDS_REL.CREATED_AT). The same expression feeds createdSharedTime, so date
        // filters and sorting use that shared time. Only records in no report folder are listed
        // here.
        String records = "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "CASE WHEN RECORDS.USER_ID="+ AuthDetails.userId+" THEN RECORDS.UPLOADED_ON ELSE \n" +
                "(SELECT FOLDER_RECORDS_REL.CREATED_AT FROM FOLDER_RECORDS_REL \n" +
                "WHERE FOLDER_RECORDS_REL.RECORD_ID=RECORDS.REFERENCE_ID)  END as displayDate,\n" +
                "NULL as displayCreatedAtDate, \n" +
                "CASE WHEN RECORDS.TITLE <> '' THEN RECORDS.TITLE ELSE 'Untitled' END as displayName, \n" +
                "(SELECT PARTNERS.NAME from PARTNERS where PARTNERS.REFERENCE_ID = RECORDS.PARTNER_ID) as createdBy , \n" +
                "NULL as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId,\n" +
                "2 as type ,\n" +
                "NULL as parentFolderId,RECORD_STATUS.VIEW_STATUS_ID as viewStatusId,RECORDS.ASSOCIATED_ACCOUNT_ID as associatedAccountId,\n" +
                "RECORDS.PARTNER_ID as partnerId,\n" +
                "RECORDS.USER_ID as ownerId,\n" +
                "CASE WHEN RECORDS.USER_ID="+ AuthDetails.userId+" THEN RECORDS.UPLOADED_ON ELSE \n" +
                "(SELECT FOLDER_RECORDS_REL.CREATED_AT FROM FOLDER_RECORDS_REL \n" +
                "WHERE FOLDER_RECORDS_REL.RECORD_ID=RECORDS.REFERENCE_ID)  END  as createdSharedTime ,\n" +
                "RECORDS.STATUS_ID as statusId"+
                "\n" +folderRecords+
                "FROM RECORDS, RECORD_STATUS \n" +
                "WHERE RECORDS.REFERENCE_ID \n" +
                "NOT IN (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL) \n" +
                " AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID " + categoryFilter;

        // Lists top-level report folders that have no records at all, with every descriptive
        // column NULL. It ends with the closing parenthesis of the "SELECT * FROM (" opened in the
        // return below, so it must stay the last part.
        String noFolder = "SELECT \n" +
                "NULL as recordRefId,\n" +
                "NULL as thumbnailPath,\n" +
                "NULL as displayDate, \n" +
                "NULL as displayCreatedAtDate, \n" +
                "NULL as displayName, \n" +
                "NULL as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "NULL as categoryId , \n" +
                "2 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,NULL as viewStatusId,NULL as associatedAccountId,\n" +
                "NULL as partnerId,\n" +
                "NULL as ownerId,\n" +
                "NULL as createdSharedTime ,NULL as statusId,\n NULL as folderRecordIds\n FROM MY_REPORT_FOLDER\n" +
                "\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                " FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                " WHERE MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0 \n" +
                " AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                " group BY MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") AND MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0\n" +
                " AND folderId <> NULL " + categoryFilter + " GROUP BY MY_REPORT_FOLDER.FOLDER_ID)\n";

        // The outer "SELECT * FROM (" is closed inside the noFolder text.
        // getAllSearchFilterReports wraps this again and adds the type filter and ORDER BY.
        return "SELECT * FROM (" + folder + "UNION\n" +
                records + "\nUNION\n\n" +
                noFolder;
    }

    /**
     * Adds " OR " plus the alias-based own-record exclusion only when isTagMatcher is true.
     * Otherwise it returns an empty builder, so callers can append it either way.
     */
    private StringBuilder buildOrClause(boolean isTagMatcher) {
        StringBuilder result = new StringBuilder();
        if(isTagMatcher) {
           result.append(" OR ").append(userRecordRefExclusionCondition());
        }
        return result;
    }

    @Override
    public void addRecordToLinkFolder(int folderId, int recordId, long createdAt) {
        // An existing folder row with this id is deleted before the relation is saved. After this
        // call only the record relation for folderId remains, not the folder row.
        FolderBo existingFolder = folderDao.getFolderByReferenceId(folderId);
        if (existingFolder != null) {
            folderDao.deleteFolder(existingFolder);
        }
        FolderRecordRelBo folderRecordRelBo = new FolderRecordRelBo();
        folderRecordRelBo.setCreatedAt(createdAt);
        folderRecordRelBo.setRecordId(recordId);
        folderRecordRelBo.setFolderId(folderId);
        folderRecordRelDao.saveRecordRelBo(folderRecordRelBo);
    }

    public void beginTransaction() {
        Debug.print("beginTransaction called");
        // Starts a transaction on the shared Room database. Each call must be matched by
        // endTransaction, usually in a finally block. The work is committed only if
        // setTransactionSuccessful was called in between.
        database.beginTransaction();
    }

    @Override
    public void addTagFolderRel(TagBo tagBo, int folderId) {
        tagDao.addTagFolderRel(tagBo,folderId);
    }

    @Override
    public void addTagRecordEntryRel(TagBo tagBo, int recordId) {
        tagDao.addTagRecordEntryRel(tagBo,recordId);
    }

    /**
     * Builds the relation row from the two ids. userFolderRelDao decides how a duplicate pair is
     * stored.
     */
    @Override
    public void addUserToFolder(int folderId, int userId) {
        UserFolderRelBo folderRelBo = new UserFolderRelBo();
        folderRelBo.setUserId(userId);
        folderRelBo.setFolderId(folderId);
        userFolderRelDao.addUserToFolder(folderRelBo);
    }

    @Override
    public void checkAndAddOwnPatientRecordIdInList(Set<Integer> recordIds, List<Long> markers) {
        // Adds the own-patient record ids only when the marker list contains -100. Both arguments
        // are checked for null, and recordIds is changed in place, which is why callers pass a
        // mutable set.
        if (markers != null && !markers.isEmpty() && containsAllMarkerLong(markers)) {
            List<Integer> probableRecordIds = tagDao.getProbableWithOwnPatientRecordIdList();
            if (probableRecordIds != null && recordIds != null) {
                recordIds.addAll(probableRecordIds);
            }
        }
    }

    @Override
    public void deleteAllNotifications() {
        notificationDao.deleteAllNotifications();
    }


    @Override
    public void cleanUpNotifications() {
        // First deletes every smart insight notification (action type
        // SYNC_ACTION_UPDATE_INVESTIGATION_ENTRY). Then it deletes every notification whose action
        // type is outside the kept list. The first type also sits in the second list so the NOT IN
        // query does not select it again.
        Integer smartInsightNotificationType = SyncTypes.SYNC_ACTION_UPDATE_INVESTIGATION_ENTRY;
        List<NotificationBo> notificationsToDelete = notificationDao.selectNotificationActionTypeIn(new Integer[]{smartInsightNotificationType});
        notificationDao.deleteNotifications(notificationsToDelete);
        // Notifications with one of these action types survive the NOT IN deletion. A new action
        // type that must be kept has to be added to this array, or the next cleanup removes it.
        List<NotificationBo> invalidNotifications = notificationDao.selectNotificationActionTypeNotIn(new Integer[]{smartInsightNotificationType,
                SyncTypes.SYNC_ACTION_LOCKED_RECORD_ADDED, SyncTypes.SYNC_ACTION_LAB_TEST_ADDED, SyncTypes.SYNC_ACTION_LAB_TEST_UPDATE,
                SyncTypes.SYNC_ACTION_SO_ADDED, SyncTypes.SYNC_ACTION_SO_UPDATED});

        notificationDao.deleteNotifications(invalidNotifications);
    }

    @Override
    public void cleanUpTags() {
        tagDao.cleanUpTags();
    }


    @Override
    public void clearMedicalInfoDetails(Context context){
        medicalInformationDao.clearMedicalInfoDetails(context);
    }

    @Override
    public void clearTagData() {
        tagDao.clearTagData();
    }

    @Override
    public void createRecordStatus(int recordId, int viewStatusId) {
        // Deleting before saving keeps at most one status row per record, whatever the DAO's
        // insert conflict rule is.
        recordStatusDao.deleteRecordStatusByRecRefId(recordId);
        RecordStatusBo recordStatusBo = new RecordStatusBo();
        recordStatusBo.setViewStatusId(viewStatusId);
        recordStatusBo.setRecordId(recordId);
        recordStatusDao.saveRecordStatus(recordStatusBo);
    }

    @Override
    public void delete(final DynamicLayoutBo layoutDetails) {
         dynamicLayoutDao.delete(layoutDetails);
    }

    @Override
    public void delete(HealthParameterValueBo parameterValueBo) {
        healthParametersDao.delete(parameterValueBo);
    }

    public void deleteActiveAppointmentDetailsById(int appointmentId) {
        activeAppointmentDao.deleteActiveAppointmentDetailsById(appointmentId);
    }

    @Override
    public void deleteAlbumByKey(String id) {
        digitizationAlbumDao.deleteAlbumByKey(id);
    }

    @Override
    public void deleteAlbumByName(String name) {
        digitizationAlbumDao.deleteAlbumByName(name);
    }

    public void deleteAllActiveAppointments() {
        activeAppointmentDao.deleteAllActiveAppointments();
    }

    @Override
    public  void deleteAllEntries(){
        digitizationFilesDao.deleteAllEntries();
    }

    @Override
    public void deleteAllHealthParameters() {
        healthParametersDao.deleteAllHealthParameters();
    }

    @Override
    public void deleteAllLinkFolders(){
        linkFoldersDao.deleteAllLinkFolders();
    }

    @Override
    public void deleteAllLinkFolders(int type) {
        // Relations are removed before the folders they point to, using the same user id and type
        // for both.
        folderRecordRelDao.deleteFolderByUserIdAndType(AuthDetails.userId, type);
        folderDao.deleteFolderByIdAndType(AuthDetails.userId, type);
    }

    public void deleteAllPastAppointments() {
        pastAppointmentDao.deleteAllPastAppointments();
    }

    public void deleteAllUpcomingAppointments() {
        upComingAppointmentDao.deleteAllUpcomingAppointments();
    }

    @Override
    public void deleteExistingRecordData(RecordBo recordBo) {
        // Looks the record up by reference id so that the stored row, not the caller's copy, is
        // deleted. Its pages go first. A record that is not stored leaves nothing to delete.
        RecordBo recordBo1 = recordDao.getRecordByReferenceId(recordBo.getReferenceId());
        if (recordBo1 != null) {
            pageDao.deletePagesByRecordId(recordBo1.getReferenceId());
            recordDao.deleteRecord(recordBo1);
        }
    }

    @Override
    public void deleteFolder(FolderBo folderBo) {
        folderDao.deleteFolder(folderBo);
    }

    public void deleteFolder(Integer id) {
        myReportFolderDao.deleteFolder(id);
    }

    public int deleteFolderRecordRelation(int id) {
        return myReportFolderRecordRelDao.deleteReportFolderRecord(id);
    }

    @Override
    public void deleteFolderRecordRelation(int folderId, int recordId,String userId) {
        // Removes the folder row, then its link to the record, then any invitation for this user,
        // then this user's membership, all keyed by the same folder id.
        folderDao.deleteFolderByReferenceId(folderId);
        folderRecordRelDao.deleteRecordFromFolder(folderId, recordId);
        folderInvitationDao.deleteByFolderId(folderId,userId);
        userFolderRelDao.deleteUserFromFolder(folderId,userId);
    }

    public void deleteFolderTag(Integer id) {
        if(id != null) {
            // A null id is ignored instead of being passed to the DAO.
            myReportFolderDao.deleteFolderTag(id);
        }
    }

    @Override
    public void deleteOldAndUpdateNew(final DynamicLayoutBo oldDetails, final DynamicLayoutBo newDetails) {
        dynamicLayoutDao.deleteOldAndUpdateNew(oldDetails,newDetails);
    }

    @Override
    public void deleteImage(RecordBo recordBo) {
        if (recordBo != null) {
            // The page list is read before the pages are deleted, because it is needed afterwards
            // to remove the cached page image files.
            List<PageBo> pageList = pageDao.getPages(recordBo.getReferenceId());
            pageDao.deletePagesByRecordId(recordBo.getReferenceId());
            recordStatusDao.deleteRecordStatusByRecRefId(recordBo.getReferenceId());
            folderRecordRelDao.deleteByRecordId(recordBo.getReferenceId());
            recordDao.deleteRecord(recordBo);
            // Cached thumbnail, preview and page files are removed after the rows, using data
            // taken from the record object and the page list read earlier.
            AndroidUtils.deleteLocalCacheThumbnailImage(recordBo);
            AndroidUtils.deleteLocalCachePreviewImage(recordBo);
            AndroidUtils.deleteLocalCachePageImage(pageList);
            tagDao.deleteTagsForRecord(recordBo.getReferenceId());
            // If the record sat in a report folder, its link is removed. When that leaves the
            // folder empty, the folder's tag is deleted and pending PDF uploads aimed at that
            // folder are moved to the root.
            MyReportFolderRecordRel reportRelRecordBo = myReportFolderRecordRelDao.getFolderByRecordId(recordBo.getReferenceId());
            if (reportRelRecordBo != null) {
                myReportFolderRecordRelDao.deleteReportFolderRecord(reportRelRecordBo.getFolderId(), recordBo.getReferenceId());
                String reportRecordQuery = "SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID=" + reportRelRecordBo.getFolderId();
                SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(reportRecordQuery);
                List<Integer> myReportsRecords = myReportFolderRecordRelDao.getIntegerColumnListFromRawQuery(sqLiteQuery);
                if (myReportsRecords == null || myReportsRecords.isEmpty()) {
                    myReportFolderDao.deleteFolderTag(reportRelRecordBo.getFolderId());
                    pdfUploadStatusDao.updateFolderIdToRoot(reportRelRecordBo.getFolderId());
                }
            }

        }


    }

    @Override
    public void deleteAllSharedFolders() {
        // Deletes folders owned by the current user, then relations left pointing at no folder,
        // then every invitation and every user-folder relation.
        folderDao.deleteUsingOwnerId(AuthDetails.userId);
        folderRecordRelDao.deleteRecordsNotInFolders();
        folderInvitationDao.deleteAllInvitations();
        userFolderRelDao.deleteFolders();

    }

    /**
     * Keeps only data belonging to AuthDetails.userId: other users' folders, the pages of records
     * owned by other users, and those records are removed.
     */
    @Override
    public void deleteAllReceivedFolders() {
        folderDao.deleteOtherIds(AuthDetails.userId);
        pageDao.deletePagesByUserId(AuthDetails.userId);
        recordDao.deleteNotInUserId(AuthDetails.userId);
    }

    @Override
    public void deleteLockedRecordNotifications() {
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_LOCKED_RECORD_ADDED);
    }

    @Override
    public void deleteMyOrderNotifications() {
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_LAB_TEST_ADDED);
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_LAB_TEST_UPDATE);
    }

    @Override
    public void deleteMyOrderSONotifications() {
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_SO_ADDED);
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_SO_UPDATED);
    }

    @Override
    public void deleteNotificationByActionType(int actionType) {
        this.notificationDao.deleteNotificationByActionType(actionType);
    }

    @Override
    public void deleteNotificationsByCategoryId(int categoryId) {
        // The category lookup is scoped to the current user. Notifications of other users in the
        // same category stay.
        List<NotificationBo> notificationToBeDeleted = notificationDao.selectNotificationsByCategoryId(categoryId,AuthDetails.userId);
        notificationDao.deleteNotifications(notificationToBeDeleted);
    }

    @Override
    public void deleteNotificationsByFolderId(int folderId) {
        List<NotificationBo> notificationToBeDeleted = notificationDao.selectNotificationsByFolderId(folderId);
        notificationDao.deleteNotifications(notificationToBeDeleted);
    }


    @Override
    public void deleteOldAndUpdateNew(LocaleModel oldLangItem, LocaleModel newLangItem) {
        // A null model still produces an empty LanguageDataBo rather than null, so the DAO always
        // gets two objects. What it does with an empty one depends on the DAO.
        LanguageDataBo oldLangItemBo = new LanguageDataBo();
        if (oldLangItem != null) {
            oldLangItemBo.setChecksum(oldLangItem.getChecksum());
            oldLangItemBo.setJsonData(oldLangItem.getJsonData());
            oldLangItemBo.setLanguageCode(oldLangItem.getLanguageCode());
            oldLangItemBo.setUiAppVersion(oldLangItem.getUiAppVersion());
        }
        LanguageDataBo newLangItemBo = new LanguageDataBo();
        if (newLangItem != null) {
            newLangItemBo.setChecksum(newLangItem.getChecksum());
            newLangItemBo.setJsonData(newLangItem.getJsonData());
            newLangItemBo.setLanguageCode(newLangItem.getLanguageCode());
            newLangItemBo.setUiAppVersion(newLangItem.getUiAppVersion());
        }
        languageDataDao.deleteOldAndUpdateNew(oldLangItemBo, newLangItemBo);
    }

    @Override
    public void deletePagesByRecordId(RecordBo recordBo) {
        // recordBo must not be null; its reference id selects the pages.
        pageDao.deletePagesByRecordId(recordBo.getReferenceId());
    }

    public void deletePastAppointmentDetailsById(int appointmentId) {
        pastAppointmentDao.deletePastAppointmentDetailsById(appointmentId);
    }

    @Override
    public void deletePatientTags() {
        tagDao.deletePatientTags();
    }

    @Override
    public void deleteRecordFromFolder(int reportFolderId, int recordId) {
        folderRecordRelDao.deleteRecordFromFolder(reportFolderId, recordId);
    }

    @Override
    public void deleteRecordsByIdAndStatus(Long unique_id, Integer status) {
        pdfUploadStatusDao.deleteRecordsByIdAndStatus(unique_id, status);
    }

    @Override
    public void deleteRecordsByStatus(Integer status) {
        pdfUploadStatusDao.deleteRecordsByStatus(status);
    }

    public void deleteTagsForFolder(int folderId) {
        tagDao.deleteTagsForFolder(folderId);
    }

    @Override
    public void deleteTagsForRecord(int recordId) {
        tagDao.deleteTagsForRecord(recordId);
    }

    @Override
    public void deleteTagsForRecordWithSomeException(int recordId) {
        tagDao.deleteTagsForRecordWithSomeException(recordId);
    }

    public void deleteUpcomingAppointmentDetailsById(int appointmentId) {
        upComingAppointmentDao.deleteUpcomingAppointmentDetailsById(appointmentId);
    }

    @Override
    public void deleteUri(String uri) {
        digitizationFilesDao.deleteUri(uri);
    }

    public void deleteUserData(GetAllUserDataBo getAllUserDataBo) {
        getAllUserDataDao.delete(getAllUserDataBo);
    }

    @Override
    public boolean doesNotificationByActionIdExists(int actionId) {
        return notificationDao.doesNotificationByActionIdExists(actionId);
    }

    /**
     * Ends the current transaction.
     */
    public void endTransaction() {
        Debug.print("endTransaction called");
        database.endTransaction();
    }

    /**
     * It flushes all data from the database.
     */
    @Override
    public void flushAllData() {
        commonDao.flushAllData();
    }

    /**
     * It flushes record related data from the database.
     */
    @Override
    public void flushRecordData() {
        commonDao.flushRecordData();
    }

    public ActiveAppointmentBo getActiveAppoinmentById(int appointmentid) {
        return activeAppointmentDao.getActiveAppoinmentById(appointmentid);
    }

    @Override
    public DigitizationAlbumBo getAlbum() {
        return digitizationAlbumDao.getAlbum();
    }

    @Override
    public DigitizationAlbumBo getAlbumByName(String name) {
        return digitizationAlbumDao.getAlbumByName(name);
    }

    public List<ActiveAppointmentBo> getAllActiveConsultations() {
        return activeAppointmentDao.getAllActiveAppointment();
    }

    @Override
    public List<RecordBo> getAllFilteredRecords(TagQueryBuilder tagQueryBuilder) {

        // Builds one SQL WHERE clause over RECORDS from TagQueryBuilder's static state, in this
        // order: source group, categories, dates, sharing, marks, patient tags, then status.
        // Clauses are joined with AND and each group uses OR inside. The tagQueryBuilder argument
        // itself is not read.
        StringBuilder filters = new StringBuilder();
        List<Integer> sharedByMeIds;
        List<Integer> sharedWithMeIds;
        List<Integer> categoryIds;
        List<Integer> userIds;
        List<Integer> partnerIds;
        List<Integer> sourceAccounts;
        StringBuilder recordIdString = new StringBuilder();
        Set<Integer> tagRecordIds = new HashSet<>();

        // The source, partner and user lists are read once here, so later changes to
        // TagQueryBuilder during this call do not affect the query.
        sourceAccounts = TagQueryBuilder.getSourceAccounts();
        partnerIds = TagQueryBuilder.getPartnerIds();
        userIds = TagQueryBuilder.getUserIds();

        if ((sourceAccounts != null && !sourceAccounts.isEmpty())
                || (partnerIds != null && !partnerIds.isEmpty())
                || (userIds != null && !userIds.isEmpty())) {
            // Example: accounts [11], partners [5] give " (  ASSOCIATED_ACCOUNT_ID in ( 11 ) OR
            // PARTNER_ID in ( 5 ) ) ". isAddedAny decides whether each later condition needs a
            // leading OR.
            filters.append(" ( ");
            boolean isAddedAny = false;
            StringBuilder filtersTemp = new StringBuilder();

            if (sourceAccounts != null && !sourceAccounts.isEmpty()) {
                for (int i = 0; i < sourceAccounts.size(); i++) {
                    filtersTemp.append(sourceAccounts.get(i) + ",");
                }
                String identities;
                if (filtersTemp.toString().endsWith(",")) {
                    identities = filtersTemp.toString().substring(0, filtersTemp.length() - 1);
                } else {
                    identities = "";
                }
                filters.append(" ASSOCIATED_ACCOUNT_ID in ( " + identities + " )");
                isAddedAny = true;
            }

            filtersTemp = new StringBuilder();
            if (partnerIds != null && !partnerIds.isEmpty()) {
                for (int i = 0; i < partnerIds.size(); i++) {
                    filtersTemp.append(partnerIds.get(i) + ",");
                }
                String partnerIdentity;
                if (filtersTemp.toString().endsWith(",")) {
                    partnerIdentity = filtersTemp.toString().substring(0, filtersTemp.length() - 1);
                } else {
                    partnerIdentity = "";
                }
                if (isAddedAny) {
                    filters.append(" OR PARTNER_ID in ( " + partnerIdentity + " )");
                } else {
                    filters.append(" PARTNER_ID in ( " + partnerIdentity + " )");
                }
                isAddedAny = true;
            }
            filtersTemp = new StringBuilder();
            boolean hasCurrentUser = false;
            if (userIds != null && !userIds.isEmpty()) {
                for (int i = 0; i < userIds.size(); i++) {
                    // The current user's id is kept out of the plain USER_ID list and handled by
                    // the stricter clause below. Each pass parses AuthDetails.userId, so a
                    // non-numeric id throws NumberFormatException.
                    if (Integer.parseInt(AuthDetails.userId) == userIds.get(i)) {
                        hasCurrentUser = true;
                        continue;
                    }
                    filtersTemp.append(userIds.get(i) + ",");
                }
                String identitiesTemp;
                if (filtersTemp.toString().endsWith(",")) {
                    identitiesTemp = filtersTemp.toString().substring(0, filtersTemp.length() - 1);
                } else {
                    identitiesTemp = "";
                }

                if (hasCurrentUser) {
                    if (isAddedAny) {
                        filters.append(" OR ");
                    }
                    // The user's own records count only when they have no partner and no
                    // associated account, which separates records the user uploaded from records
                    // that came in through those sources.
                    filters.append(" ( USER_ID in ( " + AuthDetails.userId + " ) AND PARTNER_ID = 0 AND ASSOCIATED_ACCOUNT_ID = 0) ");
                    isAddedAny = true;
                }

                if (!identitiesTemp.isEmpty()) {
                    if (isAddedAny) {
                        filters.append(" OR ");
                    }
                    filters.append(" USER_ID in ( " + identitiesTemp + " )");
                }
            }
            filters.append(" ) ");
        }
        categoryIds = TagQueryBuilder.getCategoryIds();
        // The inner isEmpty test is already implied by this outer check. Example: [3, 7] appends "
        // (  CATEGORY_ID in ( 3,7 ) ) ".
        if ((categoryIds != null && !categoryIds.isEmpty())) {
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            StringBuilder filtersTemp;

            filtersTemp = new StringBuilder();

            if (!categoryIds.isEmpty()) {
                for (int i = 0; i < categoryIds.size(); i++) {
                    filtersTemp.append(categoryIds.get(i) + ",");
                }
                String identitiesTemp;
                if (filtersTemp.toString().endsWith(",")) {
                    identitiesTemp = filtersTemp.toString().substring(0, filtersTemp.length() - 1);
                } else {
                    identitiesTemp = "";
                }

                filters.append(" (  CATEGORY_ID in ( " + identitiesTemp + " ) ) ");
            }
        }
        //END ---- RECORD CATEGORY FILTER
        if (TagQueryBuilder.getFromDate() > 0 && TagQueryBuilder.getToDate() > 0) {
            // Unlike the alias-based builders, both bounds must be above 0 here, and the values
            // are quoted. Example: " CREATED_SHARED_TIME BETWEEN '1000' AND '2000' ".
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            filters.append(" ( ");
            filters.append(" CREATED_SHARED_TIME BETWEEN '" + TagQueryBuilder.getFromDate() + "' AND '" + TagQueryBuilder.getToDate() + "' ");
            filters.append(" ) ");
        }
        //END ---- DATE FILTER

        boolean myRecords = TagQueryBuilder.isMyRecords();
        // Sharing filters are read here, after the source group, and form a separate OR group
        // ANDed with the rest.
        sharedWithMeIds = TagQueryBuilder.getSharedWithMeIds();
        sharedByMeIds = TagQueryBuilder.getSharedByMeIds();


        if (((sharedWithMeIds != null && !sharedWithMeIds.isEmpty())
                || (sharedByMeIds != null && !sharedByMeIds.isEmpty()))
                || myRecords) {
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            filters.append(" ( ");
            boolean isAddedAny = false;
            StringBuilder filtersTemp;
            if (sharedWithMeIds != null && !sharedWithMeIds.isEmpty()) {
                filtersTemp = new StringBuilder();
                for (int i = 0; i < sharedWithMeIds.size(); i++) {
                    filtersTemp.append(sharedWithMeIds.get(i) + ",");
                }
                String identitiesTemp;
                if (filtersTemp.toString().endsWith(",")) {
                    identitiesTemp = filtersTemp.toString().substring(0, filtersTemp.length() - 1);
                } else {
                    identitiesTemp = "";
                }

                // Shared-with-me entries are matched as owner user ids.
                filters.append(" ( USER_ID in ( " + identitiesTemp + " ) ) ");
                isAddedAny = true;
            }

            if (sharedByMeIds != null && !sharedByMeIds.isEmpty()) {
                filtersTemp = new StringBuilder();
                for (int i = 0; i < sharedByMeIds.size(); i++) {
                    filtersTemp.append(sharedByMeIds.get(i) + ",");
                }
                String identitiesTemp;
                if (filtersTemp.toString().endsWith(",")) {
                    identitiesTemp = filtersTemp.toString().substring(0, filtersTemp.length() - 1);
                } else {
                    identitiesTemp = "";
                }
                if (isAddedAny) {
                    filters.append(" OR ");
                }
                // Shared-by-me entries are matched as record reference ids. An OR is added only
                // when the shared-with-me condition came before.
                filters.append(" ( RECORDS.REFERENCE_ID in ( " + identitiesTemp + " ) ) ");
                isAddedAny = true;
            }

            if (myRecords) {
                if (isAddedAny) {
                    filters.append(" OR ");
                }
                filters.append(" ( USER_ID in ( " + AuthDetails.userId + " ) ) ");
            }
            filters.append(" ) ");
        }
        //END ---- RECORD SHARING SOURCE FILTER

        //MARKED RECORDS FILTER
        if (TagQueryBuilder.isMarkRecords()) {
            // The mark tag type id is read now and written into the SQL as a number.
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            filters.append(" ( ");
            filters.append("( RECORDS.REFERENCE_ID IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = "
                    + tagDao.getMarkTagTypeId() + " )))");
            filters.append(" ) ");
        }

        // Example: patient tags [-100, 4] give " ( RECORDS.REFERENCE_ID IN (SELECT RECORD_ID FROM
        // TAG_REL WHERE TAG_ID IN (4)) OR  USER_ID = 7 AND RECORDS.REFERENCE_ID NOT IN (...) ) ".
        // The OR part is present only because of the -100 marker.
        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            filters.append(" ( ");

            List<Integer> tagIds = TagQueryBuilder.getPatientTagBoIds();
            boolean isAnyMarker_And_NoTAGS = containsAllMarker(tagIds);
            String identitiesTemp = joinIdsExcludingDefault(tagIds);

            filters.append(tagRefIdCondition(identitiesTemp));
            filters.append(appendExclusionCondition(isAnyMarker_And_NoTAGS));

            filters.append(" ) ");
        }

        if (!StringUtils.isEmpty(filters.toString())) {
            filters.append(" AND ");
        }
        // Always added, so records with status 4 never appear in this result.
        filters.append(" ( STATUS_ID != 4 ) ");

        boolean isTagMatches = TagQueryBuilder.getTagIds() != null && !TagQueryBuilder.getTagIds().isEmpty();

        List<Long> recordIds = new ArrayList<>();

        if (isTagMatches) {

            // recordIds temporarily holds the chosen tag ids, not record ids. They are narrowed to
            // ints to query tagDao, and the same list is then passed as the marker list for the
            // own-patient check.
            recordIds = TagQueryBuilder.getTagIds();
            for (Long l : recordIds) {
                tagRecordIds.add(l.intValue());
            }
            // The tag-id set is replaced by the set of record ids carrying those tags. After this
            // line tagRecordIds holds record ids.
            tagRecordIds = tagDao.getRecordIdsMatchingTags(tagRecordIds);

            checkAndAddOwnPatientRecordIdInList(tagRecordIds, recordIds);

            for (Integer tagId : tagRecordIds) {
                recordIdString.append(tagId + ",");
            }

            // Example: {4, 9} gives "4,". then "4,9" after the trim. When nothing matched,
            // recordIdString is reset to empty, and the query below becomes "REFERENCE_ID in ()",
            // which matches no row.
            if (recordIdString.toString().endsWith(",")) {
                recordIdString = new StringBuilder(recordIdString.toString().substring(0, recordIdString.length() - 1));
            } else {
                recordIdString = new StringBuilder();
            }
        }

        // Without any filter only the ordering clause is appended
        boolean isOrderOnly;
        // When neither filter text nor tag-matched ids exist, the text holds only the sort columns
        // and is placed after ORDER BY. Otherwise " ORDER BY ..." is appended to the where text.
        // OLD sorts oldest first; any other value sorts newest first.
        if (StringUtils.isEmpty(filters.toString()) && StringUtils.isEmpty(recordIdString.toString())) {
            filters.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " CREATED_SHARED_TIME ASC" : " CREATED_SHARED_TIME DESC");
            isOrderOnly = true;
        } else {
            filters.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " ORDER BY CREATED_SHARED_TIME ASC" : " ORDER BY CREATED_SHARED_TIME DESC");
            isOrderOnly = false;
        }
        SupportSQLiteQuery query;
        if (isTagMatches) {
            if (!StringUtils.isEmpty(filters.toString())) {
                // Example result: "SELECT * FROM RECORDS WHERE REFERENCE_ID in (4,9) AND  (
                // STATUS_ID != 4 )  ORDER BY CREATED_SHARED_TIME DESC".
                query = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordIdString + ") AND " + filters);
            } else {
                query = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordIdString + ")");
            }
        } else if (isOrderOnly) {
            query = new SimpleSQLiteQuery("SELECT * FROM RECORDS ORDER BY " + filters.toString());
        } else {
            // Example with no optional filters: "SELECT * FROM RECORDS WHERE  ( STATUS_ID != 4 )
            // ORDER BY CREATED_SHARED_TIME DESC".
            query = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE " + filters.toString());
        }
        Debug.print("getAllFilteredRecords query :: " + query.getSql());
        return recordDao.getAllFilteredRecords(query);
    }

    @Override
    public List<HealthParameterValueBo> getAllHealthParameterValues() {
        return healthParametersDao.getAllHealthParameterValues();
    }

    @Override
    public List<PdfUploadStatusBo> getAllInProgressRecords(Integer status, int dataTypeId) {
        // The uploads are scoped to the logged-in user through AuthDetails.userId.
        return pdfUploadStatusDao.getAllInProgressRecords(AuthDetails.userId, status, dataTypeId);
    }

    public List<Integer> getAllMarkedRecords() {
        return tagDao.getAllMarkedRecord(tagDao.getMarkTagTypeId());
    }

    @Override
    public List<NotificationBo> getAllNotifications() {
        // Runs cleanUpNotifications first, so every read through this method also deletes the
        // notifications cleanup drops, inside the same call.
        cleanUpNotifications();
        return notificationDao.getAllNotifications();
    }

    public List<PastAppointmentBo> getAllPastConsultations() {
        return pastAppointmentDao.getAllPastAppointment();
    }

    public List<PastAppointmentBo> getAllPastConsultationsFallIn(int[] reports) {
        return pastAppointmentDao.getAllPastConsultationsFallIn(reports);
    }

    @Override
    public List<RecordBo> getAllRecords() {
        return recordDao.getAllRecords();
    }

    @Override
    public List<PdfUploadStatusBo> getAllRecordsByCategory(int category_id, int status) {
        return pdfUploadStatusDao.getAllRecordsByCategory(AuthDetails.userId, category_id, status);
    }

    @Override
    public List<PdfUploadStatusBo> getAllRecordsByCategoryAndFolderId(int categoryId, int folderId) {
        return pdfUploadStatusDao.getAllRecordsByCategoryAndFolderId(AuthDetails.userId, categoryId, folderId);
    }


    public List<UpComingAppointmentBo> getAllUpcomingConsultations() {
        return upComingAppointmentDao.getAllUpcomingAppointement();
    }


    @Override
    public List<SearchHealthReportModel> getAllSearchFilterReports(TagQueryBuilder tagQueryBuilder) {
        // Builds the search where clause from alias names (ownerId, partnerId, categoryId,
        // statusId, recordRefId, createdSharedTime), in the same order as getAllFilteredRecords.
        // The source filter must come first because it adds no leading AND.
        StringBuilder whereClause = new StringBuilder();
        appendSourceFilter(whereClause, tagQueryBuilder);
        List<Integer> categoryId = TagQueryBuilder.getCategoryIds();
        if (hasCategoryIds(categoryId)) {
            appendCategoryFilter(whereClause, categoryId);
        }
        appendDateRangeFilter(whereClause, tagQueryBuilder);

        appendSharedFilter(whereClause, tagQueryBuilder);

        appendMarkRecordsFilter(whereClause, tagQueryBuilder);

        appendPatientTagFilter(whereClause, tagQueryBuilder);

        appendStatusFilter(whereClause);

        // Gets the tag-matched record ids, including records inside chosen folder tags, as one
        // comma string. It is computed before the order clause because appendOrderBy takes it as
        // an argument.
        String tagRecordIds = getTagRecordIds(tagQueryBuilder);
        StringBuilder orderByClause;
        orderByClause = new StringBuilder();
        appendOrderBy(whereClause, orderByClause, tagRecordIds, tagQueryBuilder);
        tagRecordIds = tagRecordIds.replace("CATEGORY_ID", "categoryId");
        tagRecordIds = tagRecordIds.replace("STATUS_ID", "viewStatusId");
        StringBuilder filterCondition;
        // With tags chosen, records are restricted to the tag-matched ids and, when filters exist,
        // also to the where clause. The where clause always holds the status clause, so the second
        // branch is the one normally taken. Every branch begins with " AND ", which
        // buildFolderQuery requires.
        if (hasTagIds(tagQueryBuilder)) {
            if (StringUtils.isEmpty(whereClause.toString())) {
                filterCondition = new StringBuilder().append(" AND recordRefId in (").append(tagRecordIds).append(")");
            } else {

                filterCondition = new StringBuilder().append(" AND recordRefId in (").append(tagRecordIds)
                        .append(") AND ").append(whereClause.toString());
            }
        } else {

            filterCondition = new StringBuilder().append(" AND ").append(whereClause.toString());

        }
        String filter = filterCondition.toString();
        if (StringUtils.isNotEmpty(filter)) {
            // Renames the plain USER_ID written by userRecordRefExclusionCondition to the ownerId
            // alias. buildFolderRecordIdsSubquery then rewrites ownerId to RECORDS.USER_ID inside
            // its subquery.
            filter = filter.replace("USER_ID", "ownerId");
        }
        // Despite the variable name, this is the whole three-part UNION from buildFolderQuery with
        // the filter already spliced into each part.
        String sqlWhere = buildFolderQuery(filter);
        String orderStatement = " ORDER BY " + orderByClause.toString();

        String finalSql;
        // In folder mode only type 1 rows (folders) are kept. The ORDER BY uses displayDate as
        // built by appendOrderBy.
        if (TagQueryBuilder.isFolderType()) {
            finalSql = "SELECT * FROM ( " + sqlWhere + " ) where type=" + 1 + " " + orderStatement;
        } else {
            finalSql = "SELECT * FROM ( " + sqlWhere + " ) " + orderStatement;
        }

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(finalSql);
        return recordDao.getAllFilteredReports(query);
    }

    @Override
    public List<TagTypeBo> getAllTagTypes() {
        return tagDao.getAllTagTypes();
    }

    @Override
    public List<TagTypeBo> getAllTagTypesByPriority() {
        return tagDao.getAllTagTypesByPriority();
    }

    @Override
    public String getAppVersion() {
        // An unset or empty setting is reported as "-1", so callers always get a string that
        // parses as a number.
        String appVersion = appSettingDao.getAppVersionCodeFromDB("appversion");
        if (StringUtils.isEmpty(appVersion)) {
            appVersion = String.valueOf(-1);
        }
        return appVersion;
    }

    /**
     * Get List of RecordBo for Past appointment reference Id
     *
     * @param referenceId Unique id that helps to fetch list of records from records table
     * @return List of RecordBo for given reference id
     */
    public List<RecordBo> getAppointmentPrescriptionsByPastAppointmentId(int referenceId) {
        String recordIds = pastAppointmentDao.getAppointmentPrescriptionsByPastAppointmentId(referenceId);
        return getRecordBos(recordIds);
    }


    public List<RecordBo> getAppointmentPrescriptionsByActiveAppointmentId(int referenceId) {
        String recordIds = activeAppointmentDao.getAppointmentPrescriptionsByActiveAppointmentId(referenceId);
        return getRecordBos(recordIds);
    }

    @Override
    public Object getAssociatedRecord(NotificationBo notificationBo) {
        // Chooses the lookup by action type: investigation updates return a health parameter
        // entry, and share, record-added and move actions return the record. Any other action type
        // gives null. A null notificationBo throws NullPointerException.
        int actionType = notificationBo.getActionType();
        int recordId = notificationBo.getRecordId();
        if (actionType == SyncTypes.SYNC_ACTION_UPDATE_INVESTIGATION_ENTRY.intValue()) {
            return healthParametersDao.getEntryByReferenceId(notificationBo.getRecordId());
        } else if (actionType == SyncTypes.SYNC_ACTION_SHARE.intValue()
                || actionType == SyncTypes.SYNC_ACTION_RECORD_ADDED.intValue()
                || actionType == SyncTypes.SYNC_ACTION_MOVE_RECORD.intValue()) {
            return recordDao.getRecordByReferenceId(recordId);
        }
        return null;
    }

    public List<HealthParameterValueBo> getBloodPressureValue(int blood_pressure_systolic, int blood_pressure_diastolic) {
        return healthParametersDao.getBloodPressureValues(blood_pressure_systolic, blood_pressure_diastolic);
    }

    @Override
    public DynamicDataBo getComponentDataForModuleVersion(String componentNameKey, String accessModifierStateKey, String moduleVersionKey) {
        return dynamicDataDao.getComponentDataForModuleVersion(componentNameKey, accessModifierStateKey, moduleVersionKey);
    }

    @Override
    public String getConditionsStringByType(Context context, int type, List<String> conditionsList) {
        return medicalInformationDao.getConditionsStringByType(context, type, conditionsList);
    }


    @Override
    public String getCountryCode(String languageType, int code) {
        // Falls back to the fixed code "91" when no country row matches the language and code.
        String countryCode = "";
        CountryDataBo countryDataBo = countryDao.getCountryCode(languageType, code);
        if (countryDataBo != null) {
            countryCode = String.valueOf(countryDataBo.getCountryCode());
        } else {
            countryCode = "91";
        }
        return countryCode;
    }

    @Override
    public String getCountryCodeByISO(String iso) {
        return countryDao.getCountryCodeByISO(iso);
    }

    @Override
    public CountryData getCountryDataFromCountryCode(String countryCode, int countryId) {
        // Copies the stored row into a CountryData. Returns null when no row matches.
        CountryDataBo countryDataBo = countryDao.getCountryDataFromCountryCode(countryCode, countryId);
        CountryData countryItemData = null;
        if (countryDataBo != null) {
            countryItemData = new CountryData();
            countryItemData.copyData(countryDataBo);
        }
        return countryItemData;
    }

    @Override
    public CountryData getCountryDataFromName(String countryName, int countryId) {
        CountryDataBo countryDataBo = countryDao.getCountryDataFromName(countryName, countryId);
        if (countryDataBo != null) {
            CountryData countryItemData = new CountryData();
            countryItemData.copyData(countryDataBo);
            return countryItemData;
        } else {
            return null;
        }
    }

    @Override
    public List<CountryData> getCountryListByPriority(int countryId) {
        // Null rows from the DAO are skipped. A null list gives an empty result, never null.
        List<CountryDataBo> countryDataBoList = countryDao.getCountryListByPriority(countryId);
        List<CountryData> countryItemDataList = new ArrayList<>();
        if (countryDataBoList != null) {
            for (CountryDataBo countryDataBo : countryDataBoList) {
                if (countryDataBo != null) {
                    CountryData countryItemData = new CountryData();
                    countryItemData.copyData(countryDataBo);
                    countryItemDataList.add(countryItemData);
                }
            }
        }
        return countryItemDataList;
    }

    @Override
    public DynamicLayoutBo getCurrentLayout() {
        return dynamicLayoutDao.getCurrentLayout();
    }

    @Override
    public DynamicLayoutBo getCurrentLayout(int customSelectedStatus, String moduleName, String moduleVersion) {
        // The DAO takes the version before the module name.
        return dynamicLayoutDao.getCurrentLayout(customSelectedStatus, moduleVersion, moduleName);
    }

    @Override
    public DynamicDataBo getDataBo(String componentNameKey, String accessModifierStateKey, String requestStatusKey, String countryCodeKey) {
        return dynamicDataDao.getDataBo(componentNameKey, accessModifierStateKey, requestStatusKey, countryCodeKey);
    }

    @Override
    public DynamicDataBo getDataBoForSpecificComponentVersionNo(String componentNameKey, String accessModifierStateKey, String componentVersionKey, String requestStatusKey, String countryCodeKey) {
        return dynamicDataDao.getDataBoForSpecificComponentVersionNo(componentNameKey, accessModifierStateKey, componentVersionKey, requestStatusKey, countryCodeKey);
    }

    @Override
    public String getDatabaseVersion() {
        // Same "-1" fallback as getAppVersion, under the "dbversion" key.
        String dbVersion = appSettingDao.getDatabaseVersion("dbversion");
        if (StringUtils.isEmpty(dbVersion)) {
            dbVersion = String.valueOf(-1);
        }
        return dbVersion;
    }

    @Override
    public List<PageBo> getDisplayPages(RecordBo recordBo) {
        // Example: a PDF record with pages at positions 0, 1 and 2 shows pages 1 and 2, while an
        // image record shows all three. A null position or null file type throws
        // NullPointerException here, unlike getVisiblePages.
        List<PageBo> pages = new ArrayList<>();
        List<PageBo> pageBos = pageDao.getPages(recordBo.getReferenceId());
        for (PageBo pageBo : pageBos) {
            if (pageBo.getPosition().intValue() == 0) {
                // The first page of a PDF record is not shown
                if (!(recordBo.getFileType().intValue() == Constants.FILE_TYPE_PDF.intValue())) {
                    pages.add(pageBo);
                }
            } else {
                pages.add(pageBo);
            }
        }
        return pages;
    }


    @Override
    public int getDisplayPagesCount(RecordBo recordBo) {
        // A null record counts as 0 pages. A missing reference id or file type is replaced by -1,
        // so the page lookup finds nothing and a missing file type never matches the PDF check.
        if (recordBo == null) {
            return 0;
        }

        int recordId = recordBo.getReferenceId() == null ? -1 : recordBo.getReferenceId();
        int fileType = recordBo.getFileType() == null ? -1 : recordBo.getFileType();

        List<PageBo> pageBos = getVisiblePages(recordId, fileType);
        return pageBos != null ? pageBos.size() : 0;
    }

    @Override
    public String getDisplayTitle(FolderBo folderBo) {
        // For the user's own folder, the title is the first member's name, then the first
        // invitee's name, then "-". For a received folder it is the owner's name, and a missing
        // owner throws NullPointerException. getInvitations runs a second time when the list is
        // not empty.
        if (folderBo.ownFolder()) {
            List<UserBo> users = getUsers(folderBo);
            if (users.size() > 0) return users.iterator().next().getDisplayName();
            if (getInvitations(folderBo).size() > 0)
                return getInvitations(folderBo).iterator().next().getDisplayName();
            return "-";
        } else {
            return getOwner(folderBo.getOwnerId()).getDisplayName();
        }
    }

    @Override
    public String getDisplayTitle(boolean ownFolder, int folderId, int ownerId) {
        // The id-based form: null or empty names fall through to the next choice, ending at "-".
        if (ownFolder) {
            String displayName = getUserDisplayName(folderId);
            if (StringUtils.isNotEmpty(displayName)) return displayName;
            displayName = getInvitationDisplayName(folderId);
            if (StringUtils.isNotEmpty(displayName)) return displayName;
            return "-";
        } else {
            return getOwner(ownerId).getDisplayName();
        }
    }

    @Override
    public HealthParameterValueBo getEntryByReferenceId(int referenceId) {
        return healthParametersDao.getEntryByReferenceId(referenceId);
    }

    @Override
    public DigitizationFilesBo getFileBO(String fileId) {
        return digitizationFilesDao.getFileBO(fileId);
    }

    @Override
    public LinkedList<DigitizationFilesBo> getFilesForAlbum(String folderName) {
        return digitizationFilesDao.getFilesForAlbum(folderName);
    }

    @Override
    public List<DigitizationFilesBo> getFilesGreaterThanPos(int pos, String albumKey) {
        return digitizationFilesDao.getFilesGreaterThanPos(pos, albumKey);
    }

    @Override
    public LinkFolderBo getFolderByLinkId(int linkId) {
        return linkFoldersDao.getFolderByLinkId(linkId);
    }

    @Override
    public MyReportFolder getFolderByRecordId(int recordId) {
        // Reaches the folder through the record-to-folder link. Returns null when the record is in
        // no report folder.
        MyReportFolder folder = null;
        MyReportFolderRecordRel rel = myReportFolderRecordRelDao.getFolderByRecordId(recordId);
        if (null != rel) {
            folder = myReportFolderDao.getFolderByFolderId(rel.getFolderId());
        }
        return folder;
    }

    @Override
    public FolderBo getFolderByReferenceId(int id) {
        return folderDao.getFolderByReferenceId(id);
    }

    @Override
    public FolderBo getFolderByUser(int userId) {
        return folderDao.getFolderByOwnerId(String.valueOf(userId));
    }

    public int getFolderCount() {
        return myReportFolderDao.getFolderCount();
    }

    public List<BaseHealthReportModel> getFolderData() {
        // Lists top-level report folders for the category set shown on screen
        // (RecordCategoryEnm.getAllByViewIndex), as folders with matching records plus folders
        // without any, newest first.
        String filterQuery = "";

        if (RecordCategoryEnm.getAllByViewIndex() != null && !RecordCategoryEnm.getAllByViewIndex().isEmpty()) {
            List<RecordCategoryEnm> enmList = RecordCategoryEnm.getAllByViewIndex();
            String categoryType = "";
            for (int i = 0; i < enmList.size(); i++) {
                // Example: view categories with ids 1 and 4 give "1,4," then "1,4" after cutting
                // the last character, and the filter " AND RECORDS.CATEGORY_ID in (1,4)".
                categoryType = categoryType + enmList.get(i).getId() + ",";
            }
            int lastIndex = categoryType.length() - 1;
            if (categoryType.length() >= 0) {
                categoryType = categoryType.substring(0, lastIndex);
                filterQuery = " AND RECORDS.CATEGORY_ID in (" + categoryType + ")";
            }
        }


        // Unlike the other folder listings, displayName here is the raw FOLDER_NAME with no
        // 'Untitled' default, and no loose-record part is included. The same category filter is
        // used in the NOT IN subquery, so a folder whose records are all outside the categories
        // appears with a count of 0.
        String sql = "SELECT * FROM (SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "MAX(RECORDS.UPLOADED_ON) as displayDate, \n" +
                "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy , \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "-1 as viewStatusId,\n" +
                "(SELECT group_concat (RECIDS) FROM " +
                "(SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL\n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID)) as "
                + "folderRecordIds" + "\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                "AND MY_REPORT_FOLDER.PARENT_FOLDER_ID= 0\n" +
                filterQuery +
                "\ngroup by folderId\n" +
                "UNION\n" +
                "SELECT \n" +
                "NULL as recordRefId,\n" +
                "NULL as thumbnailPath,\n" +
                "NULL as displayDate, \n" +
                "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                "NULL as createdBy, \n" +
                "0 as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "NULL as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "NULL as viewStatusId,\n" +
                "NULL as " + "folderRecordIds" + "\n" +

                "FROM MY_REPORT_FOLDER\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                "FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0 \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                filterQuery +
                "\ngroup BY " +
                "MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") " +
                "AND " +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0\n" +
                " AND MY_REPORT_FOLDER.FOLDER_ID IS NOT NULL " +
                "GROUP BY MY_REPORT_FOLDER.FOLDER_ID)\n" +
                "ORDER BY displayDate DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);


        return myReportFolderDao.loadDataByFolderId(query);
    }


    //Folders
    @Override
    public List<FolderBo> getFoldersForSharedRecords(int parentUserReferenceId) {
        return folderDao.getFoldersForSharedRecords(parentUserReferenceId);
    }

    @Override
    public FolderBo getFolderForRecord(int recordId) {
        // Uses the first relation the DAO returns for the record. Returns null when the record is
        // in no shared folder.
        FolderRecordRelBo relBo = folderRecordRelDao.getFolderRecordByRecordId(recordId);
        if (relBo != null) {
            return folderDao.getFolderByReferenceId(relBo.getFolderId());
        } else {
            return null;
        }
    }

    @Override
    public FolderBo getFolderForRecord(int folderId, int recordId) {
        // Unlike the one-argument form, this confirms that the record belongs to this folder
        // before returning it.
        FolderRecordRelBo relBo = folderRecordRelDao.retrieveByFolderAndRecordId(folderId, recordId);
        if (relBo != null) {
            return folderDao.getFolderByReferenceId(relBo.getFolderId());
        } else {
            return null;
        }
    }

    @Override
    public String getInvitationDisplayName(int folderId) {
        // Returns null rather than "" when no invitation exists, which getDisplayTitle's
        // isNotEmpty test treats as missing.
        FolderInvitationBo invitationBo = retrieveInvitationsByFolderId(folderId);
        if (invitationBo != null) {
            return invitationBo.getDisplayName();
        } else {
            return null;
        }
    }

    @Override
    public List<FolderInvitationBo> getInvitations(FolderBo folderBo) {
        return retrieveInvitationsByFolder(folderBo.getReferenceId());
    }

    public int getFolderIdFromFolderInvitaion(String mobileNo) {
        // The number is a bound argument wrapped in % wildcards, so it matches as a substring.
        // Example: "98765" also matches a stored "+9198765". Quotes in the input cannot change the
        // statement.
        String query = "SELECT FOLDER_INVITATIONS.FOLDER_ID FROM  FOLDER_INVITATIONS WHERE FOLDER_INVITATIONS.MOBILE like ?";
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query, new Object[]{"%" + mobileNo + "%"});
        return folderInvitationDao.getFolderIdByMobileNo(simpleSQLiteQuery);

    }

    public List<RecordBo> getFollowupRecordsByPastAppointmentId(int id) {
        String query = pastAppointmentDao.getFollowupRecordsByPastAppointmentId(id);
        return getRecordBos(query);
    }

    public List<UpComingAppointmentBo> getLatestAppointments() {
        return upComingAppointmentDao.getLatestAppointments();
    }

    @Override
    public int getHealthParametersGroupUnreadCount(int[] modIds) {
        int readStatus = 1;
        return healthParametersDao.getHealthParametersGroupUnreadCount(modIds, readStatus);
    }

    @Override
    public HealthParameterValueBo getLatestParameter(int healthParamId) {
        return healthParametersDao.getLatestParameter(healthParamId);
    }

    @Override
    public List<HealthParameterValueBo> getHealthValues(int healthParamId) {
        return healthParametersDao.getValues(healthParamId);
    }

    @Override
    public GetAllUserDataBo getJsonDataFromAllUserDataBo() {
        return getAllUserDataDao.getJsonDataFromAllUserDataBo();
    }

    @Override
    public Date getLastActivityDate(int folderId) {
        // Uses the first relation the DAO returns, so which date counts as "last" depends on the
        // DAO's ordering. Without relations it falls back to the folder's creation date, and it
        // returns null when neither exists.
        List<FolderRecordRelBo> folderRecordRels = folderRecordRelDao.retrieveFoldersRecordRelAndRecordId(folderId);
        if (folderRecordRels != null && folderRecordRels.size() > 0) {
            return (folderRecordRels.get(0).getCreatedAtTime());
        }

        FolderBo folder = folderDao.getFolderByReferenceId(folderId);
        if (folder != null) {
            return folder.getCreatedAt();
        }

        return null;
    }

    public List<UserFolderDetail> getListMySharedFolders(String userId, int recordId) {
        // Unions invitees (isRegisterUser 0, with no profile image) with registered members
        // (isRegisterUser 1) of every shared folder that holds the record. The record id is
        // inserted as a number.
        String strQuery = "select * FROM (SELECT \n" +
                "FOLDER_INVITATIONS.MOBILE as mobileNo, NULL AS profileImagePath,\n" +
                "FOLDER_INVITATIONS.NAME as userProfileName, FOLDER_INVITATIONS.USER_ID AS userId , 0 as  isRegisterUser,FOLDER_RECORDS_REL.CREATED_AT \n" +
                "FROM FOLDER_RECORDS_REL, FOLDER_INVITATIONS \n" +
                "where FOLDER_RECORDS_REL.RECORD_ID =" + recordId + " AND \n" +
                "FOLDER_INVITATIONS.FOLDER_ID = FOLDER_RECORDS_REL.FOLDER_ID  order BY FOLDER_RECORDS_REL.CREATED_AT desc)\n" +
                "UNION \n" +
                "SELECT \n" +
                "USERS.MOBILE_NO as mobileNo, USERS.PROFILE_IMAGE AS profileImagePath,\n" +
                "USERS.NAME as userProfileName, USERS.REFERENCE_ID AS userId, 1 as  isRegisterUser  ,FOLDER_RECORDS_REL.CREATED_AT\n" +
                "FROM FOLDER_RECORDS_REL,USER_FOLDERS_REL,USERS\n" +
                "where FOLDER_RECORDS_REL.RECORD_ID=" + recordId + " AND \n" +
                "USER_FOLDERS_REL.FOLDER_ID = FOLDER_RECORDS_REL.FOLDER_ID AND \n" +
                "USERS.REFERENCE_ID=USER_FOLDERS_REL.USER_ID order BY FOLDER_RECORDS_REL.CREATED_AT desc";

        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery);
        return folderDao.getListMySharedFolders(simpleSQLiteQuery);
    }

    public List<UserFolderDetail> getListMySharedFoldersByMyReportFolderId(int myReportFolderId) {
        // The same shape as getListMySharedFolders, but it covers every record in the given report
        // folder. Registered users are grouped by profile name, so a user reached through several
        // records is listed once.
        String strQuery = " select * FROM (select" +
                " FOLDER_INVITATIONS.MOBILE as mobileNo, null AS profileImagePath," +
                "FOLDER_INVITATIONS.NAME as userProfileName,FOLDER_INVITATIONS.USER_ID AS userId ," +
                "0 as  isRegisterUser ,FOLDER_RECORDS_REL.CREATED_AT" +
                " FROM FOLDER_INVITATIONS, USERS,FOLDER_RECORDS_REL where FOLDER_INVITATIONS.FOLDER_ID " +
                " in( \n" +
                "select FOLDER_RECORDS_REL.FOLDER_ID" +
                " FROM FOLDER_RECORDS_REL where FOLDER_RECORDS_REL.RECORD_ID" +
                " in \n" +
                "(select MY_REPORT_FOLDER_RECORD_REL.RECORD_ID from MY_REPORT_FOLDER_RECORD_REL" +
                " where MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID=" + myReportFolderId + "))" +
                "and USERS.REFERENCE_ID=FOLDER_INVITATIONS.USER_ID and" +
                " FOLDER_RECORDS_REL.FOLDER_ID =FOLDER_INVITATIONS.FOLDER_ID and" +
                " FOLDER_INVITATIONS.USER_ID=USERS.REFERENCE_ID   \n" +
                "group by FOLDER_RECORDS_REL.FOLDER_ID  order by FOLDER_RECORDS_REL.CREATED_AT desc )\n" +
                "union \n" +
                "SELECT  \n" +
                " USERS.MOBILE_NO as mobileNo, USERS.PROFILE_IMAGE AS profileImagePath," +
                "USERS.NAME as userProfileName, USERS.REFERENCE_ID AS userId , 1 as  isRegisterUser" +
                " ,FOLDER_RECORDS_REL.CREATED_AT FROM FOLDER_RECORDS_REL,USER_FOLDERS_REL ,\n" +
                " USERS where FOLDER_RECORDS_REL.RECORD_ID in(SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID from " +
                "MY_REPORT_FOLDER_RECORD_REL where MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID=" + myReportFolderId + ")\n" +
                " AND USER_FOLDERS_REL.FOLDER_ID = FOLDER_RECORDS_REL.FOLDER_ID AND" +
                " USERS.REFERENCE_ID=USER_FOLDERS_REL.USER_ID\n" +
                " group by userProfileName order by FOLDER_RECORDS_REL.CREATED_AT  desc\n" +
                "\n";

        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery);
        return folderDao.getListMySharedFolders(simpleSQLiteQuery);
    }

    public List<ReadStatusModel> getListOfReportByRecordId(int recordId, int folderId) {
        return myReportFolderDao.getListOfReportByRecordId(recordId);
    }


    public List<RecordBo> getListOfRecordFromFolderUserId(String userId, int recordId) {
        // The user id is bound as a parameter, while the record id is inserted as an int.
        String strQuery = "SELECT RECORDS.* FROM  USER_FOLDERS_REL ,RECORDS, FOLDER_RECORDS_REL WHERE \n" +
                " USER_FOLDERS_REL.USER_ID=? AND" +
                " FOLDER_RECORDS_REL.FOLDER_ID=USER_FOLDERS_REL.FOLDER_ID\n" +
                " AND RECORDS.REFERENCE_ID=" + recordId;
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery, new Object[]{userId});
        return recordDao.getReportBoList(simpleSQLiteQuery);
    }


    public List<RecordBo> getListOfRecordByFolderId(Integer folderId, int recordId) {
        return folderRecordRelDao.getListOfRecordByFolderId(folderId, recordId);
    }

    public List<RecordBo> getListOfRecordFromByUserId(String userId, int myReportFolderId) {
        // Selects the records of the given report folder that also sit in any shared folder the
        // user belongs to. The user id is bound; the folder id is inserted as an int.
        String strQuery = "SELECT RECORDS.* FROM MY_REPORT_FOLDER_RECORD_REL ,RECORDS WHERE" +
                " MY_REPORT_FOLDER_RECORD_REL.RECORD_ID in( SELECT FOLDER_RECORDS_REL.RECORD_ID " +
                "FROM FOLDER_RECORDS_REL WHERE FOLDER_RECORDS_REL.FOLDER_ID in( SELECT " +
                "USER_FOLDERS_REL.FOLDER_ID FROM USER_FOLDERS_REL" +
                " WHERE USER_FOLDERS_REL.USER_ID=?)) AND " +
                "MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = " + myReportFolderId + " AND " +
                "RECORDS.REFERENCE_ID=MY_REPORT_FOLDER_RECORD_REL.RECORD_ID";
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery, new Object[]{userId});

        return recordDao.getReportBoList(simpleSQLiteQuery);
    }


    //Notifications

    @Override
    public NotificationBo getNotificationByOrderId(String orderId) {
        return notificationDao.getNotificationByOrderId(orderId);
    }

    // Records


    @Override
    public List<RecordBo> getMarkedRecords() {
        // The mark tag type id is looked up first and then passed to the record query.
        int markTagTypeId = tagDao.getMarkTagTypeId();
        return recordDao.getMarkedRecords(markTagTypeId);
    }

    @Override
    public String getImageUrl(RecordBo recordBo) {
        // Takes the first page in DAO order, without skipping a PDF's position-0 page, unlike
        // getThumbnailUrl.
        List<PageBo> pages = pageDao.getPages(recordBo.getReferenceId());
        if (pages != null && pages.iterator().hasNext()) {
            return pages.iterator().next().getPreviewUrl();
        }
        return null;
    }

    @Override
    public String getOriginalUrl(RecordBo recordBo) {
        List<PageBo> pages = pageDao.getPages(recordBo.getReferenceId());
        if (pages != null && pages.iterator().hasNext()) {
            return pages.iterator().next().getOriginalUrl();
        }
        return null;
    }

    @Override
    public String getOriginalUrlByReferenceId(int pageReferenceId) {
        // Throws NullPointerException when no page has this reference id.
        return pageDao.getSinglePage(pageReferenceId).getOriginalUrl();
    }

    @Override
    public List<PageBo> getPagesByRecordReferenceId(int referenceId) {
        return pageDao.getPages(referenceId);
    }

    @Override
    public List<RecordBo> getOwnRecords() {
        // Own records of the logged-in user, filtered by the to-be-uploaded status constant as the
        // DAO applies it.
        return recordDao.getOwnRecords(AuthDetails.userId, RecordBo.STATUS_TO_BE_UPLOADED);
    }

    // Tag

    @Override
    public int getMarkTagTypeId() {
        return tagDao.getMarkTagTypeId();
    }

    @Override
    public TagBo getOwnPatientNameTag() {
        return tagDao.getOwnPatientNameTag();
    }


    //Users

    @Override
    public UserBo getOtherUser(FolderBo folderBo) {
        // For an own folder, returns the first member or null; otherwise it returns the folder's
        // owner. A null folderBo throws NullPointerException.
        if (folderBo.ownFolder()) {
            List<UserBo> userBos = getUsers(folderBo);
            return userBos.size() > 0 ? userBos.iterator().next() : null;
        } else {
            return getOwner(folderBo.getOwnerId());
        }
    }

    @Override
    public UserBo getOwner(int ownerId) {
        return getUserByReferenceId(ownerId);
    }

    @Override
    public String getOwnerName(int ownerId) {
        // The current user's own id yields the fixed label "Me". An unknown user gives "".
        if (ownImage(ownerId)) {
            return "Me";
        }
        UserBo userBo = getUserByReferenceId(ownerId);
        return userBo != null ? userBo.getDecryptedName() : "";
    }

    public int getLockRecordCount(int lockCategoryId) {
        return probablePatientAccountCategoryDao.containsLockRecords(lockCategoryId);
    }

    @Override
    public String getMedicalInfoDetails(Context context) {
        return medicalInformationDao.getMedicalInfoDetails(context);
    }

    // Partners

    @Override
    public PartnerBo getPartner(RecordBo recordBo) {
        // Partner id 0 or less means the record has no partner, and null is returned without a
        // lookup.
        if (recordBo.getPartnerId() > 0) {
            return partnerDao.getPartnerByReferenceId(recordBo.getPartnerId());
        } else {
            return null;
        }
    }

    public int getLockedRecordsCount(List<Integer> lockCategoryIds) {
        // Verification status 2 is passed as a fixed value. With a null or empty list the SUM
        // covers every category.
        String strQuery = buildProbableCategoryCountQuery(2, lockCategoryIds);
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery);
        return probablePatientAccountCategoryDao.getAllLockRecordsCountByCategoryID(simpleSQLiteQuery);
    }

    @Override
    public PartnerBo getPartnerByReferenceId(int partnerId) {
        return partnerDao.getPartnerByReferenceId(partnerId);
    }

    @Override
    public List<DynamicLayoutBo> getModuleLayoutForVersion(String uiAppVersion, String moduleName) {
        return this.dynamicLayoutDao.getModuleLayoutForVersion(uiAppVersion, moduleName);
    }

    @Override
    public DynamicLayoutBo getLayoutForVersionModule(String uiAppVersion, String moduleName) {
        // The DAO takes the module name first and matches the version on UI_APP_VERSION.
        return this.dynamicLayoutDao.getLayoutForVersionModule(moduleName, uiAppVersion);
    }

    @Override
    public DynamicLayoutBo getLayoutForVersionModule(String versionNo, String uiAppVersion, String moduleName) {
        // Callers pass the layout version, the UI app version and the module name, in that order;
        // the DAO takes the module name first and the layout version last.
        return this.dynamicLayoutDao.getLayoutForVersionModule(moduleName, uiAppVersion, versionNo);
    }

    @Override
    public List<DynamicLayoutBo> getModuleLayoutByVersion(String uiAppVersion) {
        return this.dynamicLayoutDao.getModuleLayoutByVersion(uiAppVersion);
    }

    @Override
    public ModuleFontBo getModuleFont(String uiAppVersion, String fontLabel, String languageCode) {
        return moduleFontDao.getModuleFont(uiAppVersion, fontLabel, languageCode);
    }

    @Override
    public List<ModuleFontBo> getModuleFontByUiAPpVersion(String uiAppVersion) {
        return moduleFontDao.getModuleFontByUiAPpVersion(uiAppVersion);
    }

    public List<MyReportFolder> getMyReportsFolderList() {
        // Asks the database for the DAO on each call instead of using the cached myReportFolderDao
        // field.
        return database.getMyReportFolderDao().getMyReportsFolderList();
    }

    @Override
    public String getLatestChecksumForLocaleInDbForUIVersion(String languageCode, String uiVersion) {
        return languageDataDao.getLatestChecksumForLocaleInDbForUIVersion(languageCode, uiVersion);
    }

    @Override
    public LocaleModel getLocaleModelForUiAppAndLanguage(String uiVersion, String languageCode) {
        // Only the language code is passed to the DAO, and the first row returned is used. Returns
        // null when no row exists.
        List<LanguageDataBo> languageDataBoForLanguage = languageDataDao.getLanguageDataBoForLanguage(languageCode);
        LocaleModel languageModel = null;
        if (!languageDataBoForLanguage.isEmpty()) {
            LanguageDataBo languageDataBo = languageDataBoForLanguage.get(0);
            languageModel = new LocaleModel();
            languageModel.setChecksum(languageDataBo.getChecksum());
            languageModel.setJsonData(languageDataBo.getJsonData());
            languageModel.setLanguageCode(languageDataBo.getLanguageCode());
            languageModel.setUiAppVersion(languageDataBo.getUiAppVersion());
        }
        return languageModel;
    }

    public ReportPartnerModel getPartnerDetailByRecordId(int recordId) {
        // The first query joins PARTNERS and gives no row when the record has no partner row.
        String strQuery = "SELECT PARTNERS.NAME as partnerName, PARTNERS.REFERENCE_ID as partnerId ," +
                "RECORDS.UPLOADED_ON as createAt,RECORDS.UPDATED_AT as updatedAt,RECORDS.DESCRIPTION description, RECORDS.CATEGORY_ID as categoryId FROM PARTNERS,RECORDS" +
                " WHERE PARTNERS.REFERENCE_ID=RECORDS.PARTNER_ID  AND RECORDS.REFERENCE_ID =" + recordId;
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery);

        ReportPartnerModel reportPartnerModel = partnerDao.getPartnerDetailByRecordId(simpleSQLiteQuery);
        if(reportPartnerModel==null){
           // The fallback reads the same record with a NULL partner name and partner id 0, so a
           // record without a partner still yields a model. The result is null only when the
           // record does not exist.
           String strQuery2 = "SELECT null as partnerName,0 as partnerId ," +
                   "RECORDS.UPLOADED_ON as createAt,RECORDS.UPDATED_AT as updatedAt,RECORDS.DESCRIPTION description, RECORDS.CATEGORY_ID as categoryId FROM RECORDS" +
                   " WHERE " +
                   " RECORDS.REFERENCE_ID =" + recordId;
            SimpleSQLiteQuery simpleSQLiteQuery2 = new SimpleSQLiteQuery(strQuery2);
            reportPartnerModel = partnerDao.getPartnerDetailByRecordId(simpleSQLiteQuery2);

        }
        return reportPartnerModel;
    }


    @Override
    public RecordBo getRecordByReferenceId(int recordId) {
        return recordDao.getRecordByReferenceId(recordId);
    }

    @Override
    public List<TagBo> getPatientTagBoList() {
        return tagDao.getPatientTagBoList("Patient");
    }

    @Override
    public TagBo getPatientTagByName(String searchTag, int tagOwnerIds) {
        return tagDao.getPatientTagByName(searchTag, tagOwnerIds);
    }

    @Override
    public List<PartnerBo> getPartnersHavingRecords() {
        return null;
    }

    public List<RecordBo> getRecordFromFolderRecordRel(int recordId, int mode) {
        return folderRecordRelDao.getRecordFromFolderRecordRel(recordId, mode);
    }

    @Override
    public List<Integer> getProbableWithOwnPatientRecordIdList() {
        return tagDao.getProbableWithOwnPatientRecordIdList();
    }

    @Override
    public List<Integer> getReadHealthParameterReferenceIds() {
        // Status 2 is passed as a fixed value to select the read entries.
        return healthParametersDao.getHealthParameterIds(2);
    }

    @Override
    public List<RecordBo> getRecordByRefIds(String recordPath) {
        // drop a trailing separator before splitting
        String[] data = (!StringUtils.isEmpty(recordPath) && recordPath.endsWith(",")
                ? recordPath.substring(0, recordPath.length() - 1) : recordPath).split(",");
        // Example: "4,9," gives ["4", "9"]. An empty string splits into [""]. A null path throws
        // NullPointerException at split.
        return recordDao.getRecordByRefIds(data);
    }


    public List<RecordBo> getRecordByRecordIdList(List<Integer> list) {

        // Returns null, not an empty list, when the input is null or empty.
        if (list != null && !list.isEmpty()) {
            int[] recordList = new int[list.size()];

            for (int i = 0; i < list.size(); i++)
                recordList[i] = list.get(i);

            return recordDao.getRecordByReferenceIdList(recordList);
        }

        return null;
    }

    public RecordBo getRecordBoById(int id) {
        return recordDao.getRecordByReferenceId(id);
    }
    @Nullable
    public List<RecordBo> getRecordBoList(int[] ids) {
        return recordDao.getRecordByReferenceIdList(ids);
    }

    @Override
    public PdfUploadStatusBo getRecordById(long recordPath, int questId) {
        return pdfUploadStatusDao.getRecordById(AuthDetails.userId, recordPath, questId);
    }


    @Override
    public List<RecordBo> getRecordByReferenceIds(int[] ids) {
        return recordDao.getRecordByReferenceIds(ids, RecordBo.STATUS_TO_BE_UPLOADED);
    }


    public PastAppointmentBo getPastAppointmentById(int id) {
        return pastAppointmentDao.getPastAppoinmentById(id);
    }

    /**
     * Builds the folder-view rows for folder folderId. sortValue picks the order: 1 sorts by name A
     * to Z, 2 sorts by name Z to A, and any other value puts the newest upload first. The name
     * sorts use lower() so case does not split the order. A null or empty categoryIds list applies no
     * category filter.
     */
    public List<BaseHealthReportModel> getPreviousScreenData(int folderId, int level, int sortValue, List<Integer> categoryIds) {
        String categoryString = "";
        String orderBy = "";
        if (sortValue == 1) { // sort by name, ascending
            orderBy = "lower(displayName) ASC";
        } else if (sortValue == 2) { // sort by name, descending
            orderBy = "lower(displayName) DESC";
        } else {
            orderBy = "displayDate DESC";
        }
        // Example: categoryIds [3, 7] becomes "3,7," and then " AND RECORDS.CATEGORY_ID in (3,7)". This
        // same fragment is spliced into all three parts, including the NOT IN subquery, so they
        // filter alike.
        if (categoryIds != null && !categoryIds.isEmpty()) {
            String transformedList = "";
            for (int i = 0; i < categoryIds.size(); i++) {
                transformedList += categoryIds.get(i) + ",";
            }
            int lastIndex;
            // categoryIds is non-empty here, so the string ends in "n," and cutting one character removes
            // only the trailing comma.
            if ((lastIndex = transformedList.length()) >= 0) {
                // Example: "3,7," has length 4, and substring(0, 3) gives "3,7".
                String transformedDataStr = transformedList.substring(0, lastIndex - 1);
                categoryString = " AND RECORDS.CATEGORY_ID in (" + transformedDataStr + ")";
            }
        }

        // Every part is limited to the single folder folderId, so this yields that folder's
        // summary row, its records as type 2 rows, and a count row when the folder has no matching
        // records.
        String queryString = "SELECT * from (SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "MAX(RECORDS.UPLOADED_ON) as displayDate, \n" +
                "MY_REPORT_FOLDER.CREATED_AT as displayCreatedAtDate, \n" +
                "CASE WHEN MY_REPORT_FOLDER.FOLDER_NAME <> '' THEN MY_REPORT_FOLDER.FOLDER_NAME ELSE 'Untitled' END as displayName, \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "-1 as viewStatusId,\n" +
                "(SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL\n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID)) as folderRecordIds\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                "AND MY_REPORT_FOLDER.FOLDER_ID= " + folderId + "\n" +
                categoryString +
                "\ngroup by folderId\n" +
                "UNION\n" +
                "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "RECORDS.UPLOADED_ON as displayDate,\n" +
                "NULL as displayCreatedAtDate, \n" +
                "CASE WHEN RECORDS.TITLE <> '' THEN RECORDS.TITLE ELSE 'Untitled' END as displayName, \n" +
                "(SELECT PARTNERS.NAME from PARTNERS where PARTNERS.REFERENCE_ID = RECORDS.PARTNER_ID) as createdBy , \n" +
                "NULL as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId,\n" +
                "2 as type ,\n" +
                "NULL as parentFolderId,\n" +
                "NULL as viewStatusId,\n" +
                "(RECORDS.REFERENCE_ID) as folderRecordIds\n" +
                "FROM RECORDS \n" +
                "WHERE RECORDS.REFERENCE_ID \n" +
                "IN (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID=" + folderId + ") \n" +
                categoryString +
                "\n" +
                "UNION\n" +
                "SELECT \n" +
                "NULL as recordRefId,\n" +
                "NULL as thumbnailPath,\n" +
                "NULL as displayDate, \n" +
                "NULL as displayCreatedAtDate, \n" +
                "NULL as displayName, \n" +
                "NULL as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "NULL as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "NULL as viewStatusId,\n" +
                "NULL as folderRecordIds\n" +
                "FROM MY_REPORT_FOLDER\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                "FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER.FOLDER_ID = " + folderId + " \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                categoryString +
                "\ngroup BY MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") AND MY_REPORT_FOLDER.FOLDER_ID = " + folderId + "\n" +
                "GROUP BY MY_REPORT_FOLDER.FOLDER_ID) order by " + orderBy;

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString);
        return myReportFolderDao.loadDataByFolderId(query);
    }


    @Override
    public Set<Integer> getRecordIdsMatchingTags(Set<Integer> recIds) {
        return tagDao.getRecordIdsMatchingTags(recIds);
    }

    public List<BaseHealthReportModel> getPreviousScreenFolderData(int dataId, int level) {
        // Uses the on-screen category set and the user's own records as the filter, and lists the
        // folder row plus an empty-folder row when nothing matches. Unlike getPreviousScreenData,
        // no individual records are listed.
        String categoryString = "";
        String userIdFilter = " AND RECORDS.USER_ID=" + AuthDetails.userId;

        List<RecordCategoryEnm> categoryEnmList = RecordCategoryEnm.getAllByViewIndex();
        if (categoryEnmList != null && !RecordCategoryEnm.getAllByViewIndex().isEmpty()) {
            List<RecordCategoryEnm> filteredList = RecordCategoryEnm.getAllByViewIndex();
            String transformedList = "";
            for (int i = 0; i < filteredList.size(); i++) {
                transformedList += filteredList.get(i).getId() + ",";
            }
            int lastIndex;
            if ((lastIndex = transformedList.length()) >= 0) {
                String transformedDataStr = transformedList.substring(0, lastIndex - 1);
                categoryString = " AND RECORDS.CATEGORY_ID in (" + transformedDataStr + ")";
            }
        }

        // The owner filter is appended after the category filter, so both apply in each part where
        // categoryString is spliced.
        categoryString += userIdFilter;
        String queryString = "SELECT * from (SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "RECORDS.UPLOADED_ON as displayDate, \n" +
                "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy , \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "-1 as viewStatusId,\n" +
                "(SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL\n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID)) as folderRecordIds\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                "AND MY_REPORT_FOLDER.FOLDER_ID= " + dataId + "\n" +
                categoryString +
                "\ngroup by folderId\n" +
                "UNION\n" +
                "SELECT \n" +
                "NULL as recordRefId,\n" +
                "NULL as thumbnailPath,\n" +
                "NULL as displayDate, \n" +
                "NULL as displayName, \n" +
                "NULL as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "NULL as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "NULL as viewStatusId,\n" +
                "NULL as folderRecordIds\n" +
                "FROM MY_REPORT_FOLDER\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                "FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER.FOLDER_ID = " + dataId + " \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                categoryString +
                "\ngroup BY MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") AND MY_REPORT_FOLDER.FOLDER_ID = " + dataId + "\n" +
                "GROUP BY MY_REPORT_FOLDER.FOLDER_ID) order by displayDate DESC ";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString);
        return myReportFolderDao.loadDataByFolderId(query);
    }

    @Override
    public List<BaseHealthReportModel> getRecordsByFolderId(int mFolderId) {
        // %d formats the id as a decimal integer. Only recordRefId is selected, so other model
        // fields stay at their defaults.
        String queryString = String.format("SELECT * from (SELECT " +
                " RECORDS.REFERENCE_ID as recordRefId" +
                " FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER " +
                "WHERE  " +
                " MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID " +
                " AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID " +
                " AND MY_REPORT_FOLDER.FOLDER_ID= %d)", mFolderId);
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString);
        return myReportFolderDao.loadDataByFolderId(query);
    }

    public List<ReadStatusModel> getRecordsForFolder(int folderID) {
        // An inner join with RECORD_STATUS, so a record with no status row is left out.
        String queryString = "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "RECORDS.UPLOADED_ON as displayDate, \n" +
                "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "RECORD_STATUS.VIEW_STATUS_ID as viewType\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER, RECORD_STATUS  \n" +
                "WHERE  MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID  AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID  \n" +
                "AND MY_REPORT_FOLDER.FOLDER_ID = " + folderID;

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString);
        return myReportFolderDao.getListOfUnreadRecordByFolderId(query);
    }

    public List<Integer> getRecordIdsFromMyFolderRecordRel(List<Integer> integerList) {
        // Example: [2, 6] gives "2,6". An empty list gives "in()", which matches nothing. A null
        // list throws NullPointerException.
        String idsWithSeparator = "";
        for (Integer id : integerList) {
            idsWithSeparator = idsWithSeparator + id + ",";
        }
        idsWithSeparator = (StringUtils.isNotEmpty(idsWithSeparator) && idsWithSeparator.length() > 0) ? idsWithSeparator.substring(0, idsWithSeparator.length() - 1) : idsWithSeparator;
        String queryString = "select MY_REPORT_FOLDER_RECORD_REL.RECORD_ID from MY_REPORT_FOLDER_RECORD_REL where MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID in(" + idsWithSeparator + ")";

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString);
        return myReportFolderRecordRelDao.getIntegerColumnListFromRawQuery(query);
    }

    public List<RecordBo> getRecordsByUpcomingAppointmentId(int id) {
        // The appointment stores its record ids as text, and getRecordBos parses it.
        String recordIds = upComingAppointmentDao.getRecordsByAppointmentId(id);
        return getRecordBos(recordIds);
    }

    public List<RecordBo> getRecordsByOngoingAppointmentId(int id) {
        String recordIds = activeAppointmentDao.getRecordsByActiveAppointmentId(id);
        return getRecordBos(recordIds);
    }

    public List<RecordBo> getRecordsByPastAppointmentId(int id) {
        String recordIds = pastAppointmentDao.getRecordsByPastAppointmentId(id);
        return getRecordBos(recordIds);
    }

    @Nullable
    public List<RecordBo> getRecordBos(String recordIds) {
        List<RecordBo> recordBoList = null;
        if (StringUtils.isNotEmpty(recordIds)) {
            String recordIdsStr = recordIds.replaceAll("\\[", "").replaceAll("\\]", "");
            recordIdsStr = recordIdsStr.replaceAll("\\s","");
            String[] mRecordStringIds = recordIdsStr.split(",");
            int recordIntIds[] = new int[mRecordStringIds.length];
            for (int i = 0; i < mRecordStringIds.length; i++) {
                try {
                    recordIntIds[i] = Integer.parseInt(mRecordStringIds[i]);
                } catch (NumberFormatException e) {}
            }
            recordBoList = recordDao.getRecordByReferenceIdList(recordIntIds);
        }
        return recordBoList;
    }


    public List<ReadStatusModel> getRecordsForFolder(int folderId, List<Integer> categoryIds) {
        // Returns null when the category list is empty, meaning "no categories chosen", rather
        // than running a query.
        List<ReadStatusModel> recordsForFolder = null;

        String queryIds = joinIds2(categoryIds);
        if (!TextUtils.isEmpty(queryIds)) {
            String sharedWithMePath = "SELECT\n" +
                    "RECORDS.REFERENCE_ID as recordId,\n" +
                    "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                    "RECORDS.UPLOADED_ON as displayDate, \n" +
                    "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                    "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                    "RECORDS.CATEGORY_ID as categoryId , \n" +
                    "1 as type ,\n" +
                    "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                    "RECORD_STATUS.VIEW_STATUS_ID as viewType\n" +
                    "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER, RECORD_STATUS  \n" +
                    "WHERE  MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID  AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID \n" +
                    "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID  \n" +
                    "AND RECORDS.CATEGORY_ID IN ( " + queryIds + " ) \n" +
                    "AND MY_REPORT_FOLDER.FOLDER_ID = " + folderId;
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(sharedWithMePath);
            recordsForFolder = myReportFolderDao.getListOfUnreadRecordByFolderId(query);
        }
        return recordsForFolder;
    }
    public List<ReadStatusModel> getRecordsForFolderByViewedStatus(int folderId, int viewStatusId) {

        // Uses RECORDS.CREATED_AT as the display date, unlike getRecordsForFolder, which uses
        // UPLOADED_ON.
        String sharedWithMePath = "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "RECORDS.CREATED_AT as displayDate, \n" +
                "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "RECORD_STATUS.VIEW_STATUS_ID as viewType\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER, RECORD_STATUS  \n" +
                "WHERE  MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID  \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID  \n" +
                "AND MY_REPORT_FOLDER.FOLDER_ID = " + folderId + " AND RECORD_STATUS.VIEW_STATUS_ID = " + viewStatusId +
                " AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sharedWithMePath);
        return myReportFolderDao.getListOfUnreadRecordByFolderId(query);
    }
    public List<ReadStatusModel> getRecordsForFolderByViewedStatus(int folderId, int viewStatusId, List<Integer> categoryIds) {

        List<ReadStatusModel> recordsForFolder = null;
        String queryIds = joinIds2(categoryIds);
        if(!TextUtils.isEmpty(queryIds)){
            String sharedWithMePath = "SELECT\n" +
                    "RECORDS.REFERENCE_ID as recordId,\n" +
                    "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                    "RECORDS.CREATED_AT as displayDate, \n" +
                    "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                    "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                    "RECORDS.CATEGORY_ID as categoryId , \n" +
                    "1 as type ,\n" +
                    "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                    "RECORD_STATUS.VIEW_STATUS_ID as viewType\n" +
                    "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER, RECORD_STATUS  \n" +
                    "WHERE  MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID  \n" +
                    "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID  \n" +
                    "AND MY_REPORT_FOLDER.FOLDER_ID = " + folderId + " AND RECORD_STATUS.VIEW_STATUS_ID = " + viewStatusId  +
                    " AND RECORDS.CATEGORY_ID IN ( " + queryIds + " ) \n" +
                    "AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID";
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(sharedWithMePath);
            recordsForFolder = myReportFolderDao.getListOfUnreadRecordByFolderId(query);
        }
        return recordsForFolder;
    }
    @Override
    public List<RecordBo> getRecordsWithoutSharedWithMe(TagQueryBuilder tagQueryBuilder, int limit, int offset) {
        // The owners of folders received by this user are collected first. Their records are
        // excluded below with USER_ID not in, which is how shared-with-me content is removed from
        // the result.
        List<FolderBo> receivedFolders = folderDao.listReceivedFolders(AuthDetails.userId);
        List<Integer> folderOwnerUserIds = new ArrayList<>();
        for (int i = 0; i < receivedFolders.size(); i++) {
            folderOwnerUserIds.add(receivedFolders.get(i).getOwnerId());
        }

        StringBuilder recordsQuery = new StringBuilder();
        StringBuilder commonRecordIds = new StringBuilder();

        Debug.print(String.valueOf(tagQueryBuilder));

        List<Integer> sourceAccountIds = TagQueryBuilder.getSourceAccounts();
        List<Integer> partnerIds = TagQueryBuilder.getPartnerIds();
        List<Integer> userIds = TagQueryBuilder.getUserIds();

        // Builds the same source group as getAllFilteredRecords: accounts, then partners, then
        // users, joined with OR inside one parenthesis.
        if (sourceAccountIds != null && !sourceAccountIds.isEmpty() || partnerIds != null && !partnerIds.isEmpty() || userIds != null && !userIds.isEmpty()) {
            commonRecordIds.append(" ( ");

            boolean anyPreviousCondExists = false;
            if (sourceAccountIds != null && !sourceAccountIds.isEmpty()) {

                StringBuilder listOfSourceAccount = new StringBuilder();

                for (int i = 0; i < sourceAccountIds.size(); i++) {
                    listOfSourceAccount.append(sourceAccountIds.get(i) + ",");
                }
                commonRecordIds.append(" ASSOCIATED_ACCOUNT_ID in ( " + (listOfSourceAccount.toString().endsWith(",") ? listOfSourceAccount.substring(0, listOfSourceAccount.length() - 1) : "") + " )");
                anyPreviousCondExists = true;
            }


            if (partnerIds != null && !partnerIds.isEmpty()) {

                StringBuilder listOfPartners = new StringBuilder();

                for (int i = 0; i < partnerIds.size(); i++) {
                    listOfPartners.append(partnerIds.get(i) + ",");
                }

                String listOfPartners2 = listOfPartners.toString().endsWith(",") ? listOfPartners.toString().substring(0, listOfPartners.length() - 1) : "";
                commonRecordIds.append(anyPreviousCondExists ? " OR PARTNER_ID in ( " + listOfPartners2 + " )" : " PARTNER_ID in ( " + listOfPartners2 + " )");
                anyPreviousCondExists = true;
            }

            if (userIds != null && !userIds.isEmpty()) {

                boolean hasMyRecordIncluded = false;

                StringBuilder listOfUserIds = new StringBuilder();

                for (int i = 0; i < userIds.size(); i++) {
                    // A non-numeric AuthDetails.userId throws NumberFormatException here on each
                    // pass.
                    if (Integer.parseInt(AuthDetails.userId) == userIds.get(i)) {
                        hasMyRecordIncluded = true;
                    } else {
                        listOfUserIds.append(userIds.get(i) + ",");
                    }

                }

                String listOfUsers2 = listOfUserIds.toString().endsWith(",") ? listOfUserIds.toString().substring(0, listOfUserIds.length() - 1) : "";
                if (hasMyRecordIncluded) {
                    commonRecordIds.append(anyPreviousCondExists ? " OR " : "");
                    commonRecordIds.append(" ( USER_ID in ( " + AuthDetails.userId + " ) AND PARTNER_ID = 0 AND ASSOCIATED_ACCOUNT_ID = 0) ");
                    anyPreviousCondExists = true;
                }

                if (!listOfUsers2.isEmpty()) {
                    commonRecordIds.append(anyPreviousCondExists ? " OR " : "");
                    commonRecordIds.append(" USER_ID in ( " + listOfUsers2 + " )");
                    anyPreviousCondExists = true;
                }
            }

            commonRecordIds.append(" ) ");
        }

        List<Integer> categoryIds = TagQueryBuilder.getCategoryIds();
        if (categoryIds != null && !categoryIds.isEmpty()) {

            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            StringBuilder listOfCategories = new StringBuilder();

            if (!categoryIds.isEmpty()) {

                for (int i = 0; i < categoryIds.size(); i++) {
                    listOfCategories.append(categoryIds.get(i) + ",");
                }
                commonRecordIds.append(" (  CATEGORY_ID in ( " + (listOfCategories.toString().endsWith(",") ? listOfCategories.toString().substring(0, listOfCategories.length() - 1) : "") + " ) ) ");
            }
        }


        // Both bounds must be positive. They are written quoted, as in getAllFilteredRecords.
        if (TagQueryBuilder.getFromDate() > 0 && TagQueryBuilder.getToDate() > 0) {
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            commonRecordIds.append(" ( ");

            commonRecordIds.append(" CREATED_SHARED_TIME BETWEEN '" + TagQueryBuilder.getFromDate() + "' AND '" + TagQueryBuilder.getToDate() + "' ");
            commonRecordIds.append(" ) ");
        }


        boolean myRecords = TagQueryBuilder.isMyRecords();
        // The shared-with-me list is read but not used. This method excludes received-folder
        // owners instead.
        TagQueryBuilder.getSharedWithMeIds();
        List<Integer> sharedByMeList = TagQueryBuilder.getSharedByMeIds();

        // The group is added whenever the user has received folders, even when no sharing filter
        // was chosen, so those owners are always excluded.
        if (!folderOwnerUserIds.isEmpty() || (sharedByMeList != null && !sharedByMeList.isEmpty()) || myRecords) {
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");

            commonRecordIds.append(" ( ");

            boolean anyPreviousCondExists = false;

            if (!folderOwnerUserIds.isEmpty()) {

                StringBuilder listOfUserIds = new StringBuilder();

                for (int i = 0; i < folderOwnerUserIds.size(); i++) {
                    listOfUserIds.append(folderOwnerUserIds.get(i) + ",");
                }
                commonRecordIds.append(" ( USER_ID not in ( " + (listOfUserIds.toString().endsWith(",") ? listOfUserIds.toString().substring(0, listOfUserIds.length() - 1) : "") + " ) ) ");
                anyPreviousCondExists = true;
            }


            if (sharedByMeList != null && !sharedByMeList.isEmpty()) {

                StringBuilder listOfSharedByMe = new StringBuilder();

                for (int i = 0; i < sharedByMeList.size(); i++) {
                    listOfSharedByMe.append(sharedByMeList.get(i) + ",");
                }

                String listOfSharedByMe2 = listOfSharedByMe.toString().endsWith(",") ? listOfSharedByMe.toString().substring(0, listOfSharedByMe.length() - 1) : "";

                // Shared-by-me records are joined with AND to the owner exclusion, and own records
                // with OR. Example: owners [21], shared [40], myRecords gives " (  ( USER_ID not
                // in ( 21 ) )  AND  ( RECORDS.REFERENCE_ID in ( 40 ) )  OR  ( USER_ID in ( 7 ) )
                // ) ".
                if (anyPreviousCondExists)
                    commonRecordIds.append(" AND ");
                commonRecordIds.append(" ( RECORDS.REFERENCE_ID in ( " + listOfSharedByMe2 + " ) ) ");

                anyPreviousCondExists = true;
            }

            if (myRecords) {
                commonRecordIds.append(anyPreviousCondExists ? " OR " : "");
                commonRecordIds.append(" ( USER_ID in ( " + AuthDetails.userId + " ) ) ");
            }

            commonRecordIds.append(" ) ");
        }

        if (TagQueryBuilder.isMarkRecords()){
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            commonRecordIds.append(" ( ");
            commonRecordIds.append("( RECORDS.REFERENCE_ID IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = "
                    + tagDao.getMarkTagTypeId() + " )))");
            commonRecordIds.append(" ) ");
        }


        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            // Same patient tag handling as getAllFilteredRecords, written against
            // RECORDS.REFERENCE_ID.
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            commonRecordIds.append(" ( ");

            List<Integer> patientTagBoIds = TagQueryBuilder.getPatientTagBoIds();
            boolean containsAllMarker = containsAllMarker(patientTagBoIds);

            String allRecordsForSelectedBo = joinIdsExcludingDefault(patientTagBoIds);
            String recordsQueryPart = tagRefIdCondition(allRecordsForSelectedBo).toString();
            commonRecordIds.append(recordsQueryPart);
            commonRecordIds.append(appendExclusionCondition(containsAllMarker));

            commonRecordIds.append(" ) ");
        }


        // Leave out records with status 4
        commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
        // The status clause is always added, so commonRecordIds is never empty after this point.
        commonRecordIds.append(" ( ");
        commonRecordIds.append("STATUS_ID != 4");
        commonRecordIds.append(" ) ");

        boolean sortByTags = false;

        if (TagQueryBuilder.getTagIds() != null && !TagQueryBuilder.getTagIds().isEmpty()) {
            sortByTags = true;
        }

        if (sortByTags) {

            Set<Integer> tagIdSet = new HashSet<>();
            // This statement creates a list and discards it; it has no effect on the result.
            new ArrayList<>();
            List<Long> tagsIds = TagQueryBuilder.getTagIds();

            for (Long id : tagsIds) {
                tagIdSet.add(id.intValue());
            }

            // Turns the chosen tag ids into the ids of records carrying them, then adds
            // own-patient records when -100 is among the tag ids.
            Set<Integer> recordIdsList = tagDao.getRecordIdsMatchingTags(tagIdSet);
            checkAndAddOwnPatientRecordIdInList(recordIdsList, tagsIds);

            for (Integer id : recordIdsList) {
                recordsQuery.append(id + ",");
            }

            // Example: {4, 9} gives "4,9". No match leaves it empty, and the query then uses
            // "REFERENCE_ID in ()", which returns no rows.
            recordsQuery = recordsQuery.toString().endsWith(",") ? new StringBuilder(recordsQuery.substring(0, recordsQuery.length() - 1)) : new StringBuilder();
        }

        boolean orderNotSpecified = false;

        if (StringUtils.isEmpty(commonRecordIds.toString()) && StringUtils.isEmpty(recordsQuery.toString())) {
            commonRecordIds.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " CREATED_SHARED_TIME ASC" : " CREATED_SHARED_TIME DESC");
            orderNotSpecified = true;
        } else {
            commonRecordIds.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " ORDER BY CREATED_SHARED_TIME ASC" : " ORDER BY CREATED_SHARED_TIME DESC");
        }

        // Paging is appended after the ORDER BY. Example: limit 20, offset 40 gives " LIMIT 20
        // OFFSET 40", which is the third page of 20.
        String limitOffSet = " LIMIT " + limit + " OFFSET " + offset;

        SupportSQLiteQuery simpleSQLiteQuery = null;

        if (sortByTags) {

            if (!StringUtils.isEmpty(commonRecordIds.toString())) {
                // Example: "SELECT * FROM RECORDS WHERE REFERENCE_ID in (4,9) AND  ( STATUS_ID !=
                // 4 )  ORDER BY CREATED_SHARED_TIME DESC LIMIT 20 OFFSET 0".
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordsQuery + ") AND " + commonRecordIds + limitOffSet);
            } else {
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordsQuery + ")" + limitOffSet);
            }

        } else {
            if (orderNotSpecified) {
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS ORDER BY " + commonRecordIds + limitOffSet);
            } else {
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE " + commonRecordIds + limitOffSet);
            }
        }

        Debug.print("getAllFilteredRecords query :: " + simpleSQLiteQuery.getSql());

        return recordDao.getAllFilteredRecords(simpleSQLiteQuery);
    }


    @Override
    public int getRecordsWithoutSharedWithMeCount(TagQueryBuilder tagQueryBuilder) {

        // Counts with nearly the same filter as getRecordsWithoutSharedWithMe, without paging. The
        // static getters are called through the instance here, which reads the same static state.
        List<FolderBo> sharedWithMeFolderList = folderDao.listReceivedFolders(AuthDetails.userId);
        List<Integer> sharedByIds_tmp = new ArrayList<>();
        for (int i = 0; i < sharedWithMeFolderList.size(); i++) {
            sharedByIds_tmp.add(sharedWithMeFolderList.get(i).getOwnerId());
        }

        StringBuilder whereClauseBuilder = new StringBuilder();
        Set<Integer> recordIds = new HashSet<>();
        StringBuilder recordIdListBuilder = new StringBuilder();
        Debug.print(String.valueOf(tagQueryBuilder));
        //PARTNER_ID or ASSOCIATED_ACCOUNT_ID
        List<Integer> partnerOrAssociatedAccountIds = tagQueryBuilder.getSourceAccounts();
        // The account ids here are matched against ASSOCIATED_ACCOUNT_ID only.
        List<Integer> partnerIds = tagQueryBuilder.getPartnerIds();
        List<Integer> userIds = tagQueryBuilder.getUserIds();

        if (partnerOrAssociatedAccountIds != null && !partnerOrAssociatedAccountIds.isEmpty() ||
                (partnerIds != null && !partnerIds.isEmpty()) || (userIds != null && !userIds.isEmpty())) {
            whereClauseBuilder.append(" ( ");
            boolean useOr = false;
            StringBuilder associatedAccountIds = new StringBuilder();
            if (partnerOrAssociatedAccountIds != null && !partnerOrAssociatedAccountIds.isEmpty()) {
                for (int i = 0; i < partnerOrAssociatedAccountIds.size(); i++) {
                    associatedAccountIds.append(partnerOrAssociatedAccountIds.get(i) + ",");
                }
                String allAssociatedAccountIds = associatedAccountIds.toString().endsWith(",") ? associatedAccountIds.substring(0, associatedAccountIds.length() - 1) : "";
                whereClauseBuilder.append(" ASSOCIATED_ACCOUNT_ID in ( " + allAssociatedAccountIds + " )");
                useOr = true;
            }

            // where clause for PARTNER_IDS
            StringBuilder allPartnerIds = new StringBuilder();
            if (partnerIds != null && !partnerIds.isEmpty()) {

                for (int i = 0; i < partnerIds.size(); i++) {
                    allPartnerIds.append(partnerIds.get(i) + ",");
                }
                String partnerIdsList = allPartnerIds.toString().endsWith(",") ? allPartnerIds.toString().substring(0, allPartnerIds.length() - 1) : "";
                whereClauseBuilder.append(useOr ? " OR PARTNER_ID in ( " + partnerIdsList + " )" : " PARTNER_ID in ( " + partnerIdsList + " )");
                useOr = true;
            }


            // where clause for selected user ids
            StringBuilder selectedUserIdBuilder = new StringBuilder();
            if (userIds != null && !userIds.isEmpty()) {

                boolean isMyPartnerMyRecord = false;
                for (int i = 0; i < userIds.size(); i++) {
                    if (Integer.parseInt(AuthDetails.userId)==userIds.get(i)) {
                        isMyPartnerMyRecord = true;
                    } else {
                        selectedUserIdBuilder.append(userIds.get(i) + ",");
                    }
                }
                String selectedUserIds = selectedUserIdBuilder.toString().endsWith(",") ? selectedUserIdBuilder.toString().substring(0, selectedUserIdBuilder.length() - 1) : "";
                if (isMyPartnerMyRecord) {
                    // useOr is already true whenever partners were added, so the extra partner
                    // test does not change the result.
                    if (useOr || partnerIds != null && !partnerIds.isEmpty()) {
                        whereClauseBuilder.append(" OR ");
                    }
                    whereClauseBuilder.append(" ( USER_ID in ( " + AuthDetails.userId + " ) AND PARTNER_ID = 0 AND ASSOCIATED_ACCOUNT_ID = 0) ");
                }
                if (!selectedUserIds.isEmpty()) {
                    if (useOr || partnerIds != null && !partnerIds.isEmpty() || isMyPartnerMyRecord) {
                        whereClauseBuilder.append(" OR ");
                    }
                    whereClauseBuilder.append(" USER_ID in ( " + selectedUserIds + " )");
                }
            }

            whereClauseBuilder.append(" ) ");
        }

        List<Integer> categoryIds = tagQueryBuilder.getCategoryIds();
        if (categoryIds != null && !categoryIds.isEmpty()) {
            if (!StringUtils.isEmpty(whereClauseBuilder.toString()))
                whereClauseBuilder.append(" AND ");
            //CATEGORY_ID
            StringBuilder categoryIdBuilder = new StringBuilder();
            if (!categoryIds.isEmpty()) {
                for (int i = 0; i < categoryIds.size(); i++) {
                    categoryIdBuilder.append(categoryIds.get(i) + ",");
                }

                String allCategoryIds = categoryIdBuilder.toString().endsWith(",") ? categoryIdBuilder.toString().substring(0, categoryIdBuilder.length() - 1) : "";
                whereClauseBuilder.append(" (  CATEGORY_ID in ( " + allCategoryIds + " ) ) ");
            }
        }

        // where clause for For date
        if (tagQueryBuilder.getFromDate() > 0 && tagQueryBuilder.getToDate() > 0) {
            if (!StringUtils.isEmpty(whereClauseBuilder.toString()))
                whereClauseBuilder.append(" AND ");
            whereClauseBuilder.append(" ( ");
            whereClauseBuilder.append(" CREATED_SHARED_TIME BETWEEN '" + tagQueryBuilder.getFromDate() + "' AND '" + tagQueryBuilder.getToDate() + "' ");
            whereClauseBuilder.append(" ) ");
        }

        boolean isMe = tagQueryBuilder.isMyRecords();

        tagQueryBuilder.getSharedWithMeIds();
        List<Integer> sharedByIds = tagQueryBuilder.getSharedByMeIds();

        if (!sharedByIds_tmp.isEmpty() || (sharedByIds != null && !sharedByIds.isEmpty()) || isMe) {
            if (!StringUtils.isEmpty(whereClauseBuilder.toString()))
                whereClauseBuilder.append(" AND ");
            whereClauseBuilder.append(" ( ");
            boolean useOr = false;
            if (!sharedByIds_tmp.isEmpty()) {
                StringBuilder user_ids_tmp = new StringBuilder();
                for (int i = 0; i < sharedByIds_tmp.size(); i++) {
                    user_ids_tmp.append(sharedByIds_tmp.get(i) + ",");
                }
                String allUserIds = user_ids_tmp.toString().endsWith(",") ? user_ids_tmp.toString().substring(0, user_ids_tmp.length() - 1) : "";
                // Here the owner exclusion and the shared-by-me records are joined with OR, while
                // getRecordsWithoutSharedWithMe joins them with AND. The count can therefore
                // differ from the number of rows that method returns for the same filter.
                whereClauseBuilder.append(" ( USER_ID not in ( " + allUserIds + " ) ) ");
                useOr = true;
            }
            if (sharedByIds != null && !sharedByIds.isEmpty()) {
                StringBuilder user_ids_tmp = new StringBuilder();
                for (int i = 0; i < sharedByIds.size(); i++) {
                    user_ids_tmp.append(sharedByIds.get(i) + ",");
                }
                String allUserIds = user_ids_tmp.toString().endsWith(",") ? user_ids_tmp.toString().substring(0, user_ids_tmp.length() - 1) : "";
                whereClauseBuilder.append(useOr ? " OR " : "");
                whereClauseBuilder.append(" ( RECORDS.REFERENCE_ID in ( " + allUserIds + " ) ) ");
                useOr = true;
            }
            if (isMe) {
                whereClauseBuilder.append(useOr ? " OR " : "");
                whereClauseBuilder.append(" ( USER_ID in ( " + AuthDetails.userId + " ) ) ");
            }
            whereClauseBuilder.append(" ) ");
        }


        if (tagQueryBuilder.isMarkRecords()) {
            if (!StringUtils.isEmpty(whereClauseBuilder.toString()))
                whereClauseBuilder.append(" AND ");
            whereClauseBuilder.append(" ( ");
            whereClauseBuilder.append("( RECORDS.REFERENCE_ID IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = " + tagDao.getMarkTagTypeId() + " )))");
            whereClauseBuilder.append(" ) ");
        }


        if (tagQueryBuilder.getPatientTagBoIds() != null && !tagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            if (!StringUtils.isEmpty(whereClauseBuilder.toString()))
                whereClauseBuilder.append(" AND ");

            whereClauseBuilder.append(" ( ");
            List<Integer> ptBoIds = tagQueryBuilder.getPatientTagBoIds();
            boolean isAll = containsAllMarker(ptBoIds);

            // The -100 marker adds the own-record OR branch, as in the other RECORDS-based
            // builders.
            whereClauseBuilder.append(tagRefIdCondition(joinIdsExcludingDefault(ptBoIds)));
            whereClauseBuilder.append(appendExclusionCondition(isAll));
            whereClauseBuilder.append(" ) ");
        }

        // where clause for record not deleted
        if (!StringUtils.isEmpty(whereClauseBuilder.toString()))
            whereClauseBuilder.append(" AND ");
        // Always added, so the where text is non-empty from here on.
        whereClauseBuilder.append(" ( STATUS_ID != 4 ) ");

        boolean tagIdsStatus = tagQueryBuilder.getTagIds() != null && !tagQueryBuilder.getTagIds().isEmpty();


        String allRecordIds = "";
        if (tagIdsStatus) {
            List<Long> tagIds = new ArrayList<>();
            Set<Integer> tagIdList = new HashSet<>();
            tagIds = tagQueryBuilder.getTagIds();
            for (Long tagId : tagIds) {
                tagIdList.add(tagId.intValue());
            }

            // The tag lookup result replaces the empty set created earlier. Own-patient ids are
            // then added when the marker is present.
            recordIds = tagDao.getRecordIdsMatchingTags(tagIdList);
            checkAndAddOwnPatientRecordIdInList(recordIds, tagIds);
            for (Integer recordId : recordIds) {
                recordIdListBuilder.append(recordId + ",");
            }
            allRecordIds = recordIdListBuilder.toString().endsWith(",") ? recordIdListBuilder.toString().substring(0, recordIdListBuilder.length() - 1) : "";
        }


        boolean defaultCreatedOn = false;

        if (StringUtils.isEmpty(whereClauseBuilder.toString()) && StringUtils.isEmpty(recordIdListBuilder.toString())) {
            whereClauseBuilder.append(tagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " CREATED_SHARED_TIME ASC" : " CREATED_SHARED_TIME DESC");
            defaultCreatedOn = true;
        } else {
            whereClauseBuilder.append(tagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " ORDER BY CREATED_SHARED_TIME ASC" : " ORDER BY CREATED_SHARED_TIME DESC");
            defaultCreatedOn = false;
        }

        SupportSQLiteQuery query;
        if (tagIdsStatus) {

            if (!StringUtils.isEmpty(whereClauseBuilder.toString())) {
                // The ORDER BY stays inside the count query. It does not change COUNT(*). Example:
                // "SELECT COUNT(*) FROM RECORDS WHERE REFERENCE_ID in (4,9) AND  ( STATUS_ID != 4
                // )  ORDER BY CREATED_SHARED_TIME DESC".
                query = new SimpleSQLiteQuery("SELECT COUNT(*) FROM RECORDS WHERE REFERENCE_ID in (" + allRecordIds + ") AND " + whereClauseBuilder);
            } else {
                query = new SimpleSQLiteQuery("SELECT COUNT(*) FROM RECORDS WHERE REFERENCE_ID in (" + allRecordIds + ")");
            }
        } else {
            query = defaultCreatedOn ? new SimpleSQLiteQuery("SELECT COUNT(*) FROM RECORDS ORDER BY " + whereClauseBuilder.toString()) : new SimpleSQLiteQuery("SELECT COUNT(*) FROM RECORDS WHERE " + whereClauseBuilder.toString());
        }

        Debug.print("getAllFilteredRecords query :: " + query.getSql());
        int count = recordDao.getRecordsCount(query);
        Debug.print("count: " + count);
        return count;
    }

    public List<BaseHealthReportModel> getRootLevelData(int folderId, List<Integer> categoryIdsFilter) {
        // folderId is passed in the position of buildMyReportFolderUnionQuery's sort type, so its
        // value chooses the ordering: 1 and 2 sort by name, and other values sort newest first.
        String rawQuery= buildMyReportFolderUnionQuery(folderId, categoryIdsFilter);
        SimpleSQLiteQuery query= new SimpleSQLiteQuery(rawQuery);
        return myReportFolderDao.loadFolderAndRecordsData(query);

    }

    public List<BaseHealthReportModel> getSearchAndFilterFolderRecordList(int folderRefId, int currentFolderId, int sortBy, List<Integer> categoryIdsFilter, String filterQuery) {
        // Every part is limited to the user's own records and to the folder currentFolderId.
        // folderRefId is not read.
        String filter_02 = " AND RECORDS.USER_ID="+AuthDetails.userId;
        String orderBy = "displayDate DESC";
        if (sortBy == 1) {

            orderBy = "lower(displayName) ASC";
        } else if (sortBy == 2) {
            orderBy = "lower(displayName) DESC";
        }
        String filter_01 = "";
        if (categoryIdsFilter != null && !categoryIdsFilter.isEmpty()) {
            String str = "";
            for (int i = 0; i < categoryIdsFilter.size(); i++) {
                str +=categoryIdsFilter.get(i) + ",";
            }

            // Example: [3, 7] gives " AND RECORDS.CATEGORY_ID in (3,7)".
            if (str.length() >= 0) {
                str = str.substring(0, str.length() - 1);

                filter_01 = " AND RECORDS.CATEGORY_ID in (" + str + ")";
            }

        }

        // filterQuery, a where block from getSearchFolderListWhereBlockQuery written with alias
        // names, goes into the folderRecordIds subquery after the aliases are rewritten to RECORDS
        // columns.
        String col2_01="RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "MAX(RECORDS.UPLOADED_ON) as displayDate, \n" +
                "MY_REPORT_FOLDER.CREATED_AT as displayCreatedAtDate, \n" +
                "CASE WHEN MY_REPORT_FOLDER.FOLDER_NAME <> '' THEN MY_REPORT_FOLDER.FOLDER_NAME ELSE 'Untitled' END as displayName, \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId, \n" +
                "-1 as viewStatusId" +
                ",RECORDS.ASSOCIATED_ACCOUNT_ID as associatedAccountId, \n" +
                "RECORDS.PARTNER_ID as partnerId,\n" +
                "RECORDS.USER_ID as ownerId,\n" +
                "RECORDS.CREATED_SHARED_TIME as createdSharedTime ,  \n" +
                "RECORDS.STATUS_ID as statusId " +buildFolderRecordIdsColumn(filterQuery);
        // Three parts over the current folder: its subfolders with matching records, its records
        // with their read status, and subfolders with no matching records. The loose-record part
        // names the folder through MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID, so it is tied to
        // currentFolderId twice.
        String col2_query =  "SELECT * from (SELECT\n" +
                col2_01+
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                "AND MY_REPORT_FOLDER.PARENT_FOLDER_ID= "+ currentFolderId +"\n" +
                filter_01+filter_02+
                "\n group by folderId\n" +
                "UNION\n" +
                "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "RECORDS.UPLOADED_ON as displayDate,\n" +
                "NULL as displayCreatedAtDate, \n" +
                "CASE WHEN RECORDS.TITLE <> '' THEN RECORDS.TITLE ELSE 'Untitled' END as displayName, \n" +
                "(SELECT PARTNERS.NAME from PARTNERS where PARTNERS.REFERENCE_ID = RECORDS.PARTNER_ID) as createdBy , \n" +
                "NULL as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId," +
                "\n" +
                "2 as type ,\n" +
                "NULL as parentFolderId, \n" +
                "RECORD_STATUS.VIEW_STATUS_ID as viewStatusId" +
                "\n" +
                ",RECORDS.ASSOCIATED_ACCOUNT_ID as associatedAccountId, \n" +
                "RECORDS.PARTNER_ID as partnerId,\n" +
                "RECORDS.USER_ID as ownerId,\n" +
                "RECORDS.CREATED_SHARED_TIME as createdSharedTime ,  \n" +
                "RECORDS.STATUS_ID as statusId \n" +
                " ,(RECORDS.REFERENCE_ID) as folderRecordIds\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, RECORD_STATUS \n" +
                "WHERE RECORDS.REFERENCE_ID \n" +
                "IN (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID="+currentFolderId+") \n" +
                filter_01+filter_02+
                "\n  AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID="+currentFolderId +
                " \n AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID UNION\n" +
                "SELECT \n" +
                "NULL as recordRefId,\n" +
                "NULL as thumbnailPath,\n" +
                "NULL as displayDate, \n" +
                "NULL as displayCreatedAtDate, \n" +
                "NULL as displayName, \n" +
                "NULL as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "NULL as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId, \n" +
                "NULL as viewStatusId" +
                "\n" +
                ",NULL as associatedAccountId, \n" +
                "NULL as partnerId,\n" +
                "NULL  as ownerId,\n" +
                "NULL as createdSharedTime ,  \n" +
                "NULL as statusId ,\n" +
                " NULL as folderRecordIds \n FROM MY_REPORT_FOLDER\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                "FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER.PARENT_FOLDER_ID = "+currentFolderId+" \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                filter_01+filter_02+
                "\n  group BY MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") AND MY_REPORT_FOLDER.PARENT_FOLDER_ID = "+currentFolderId +
                "\n" +
                "GROUP BY MY_REPORT_FOLDER.FOLDER_ID" +
                ") order by "+orderBy;


        // The same filterQuery is applied again to the union result by alias name. It therefore
        // filters both the per-folder id list and the rows themselves.
        String unionFilterQuery = "SELECT * FROM (" + col2_query + ") WHERE " + filterQuery;
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(unionFilterQuery);
        return myReportFolderDao.loadDataByFolderId(query);
    }


    public List<TagBo> getSpecificMatchingTags(String tagName) {
        // Surrounding spaces are trimmed before Tags does the matching.
        String searchText = tagName.trim();
        return Tags.getMatchingTags(searchText);
    }

    public String getSearchFolderListWhereBlockQuery(TagQueryBuilder filterBuilder) {

        StringBuilder queryBuilder = new StringBuilder();
        Set<Integer> recordsId = new HashSet<>();
        StringBuilder recordIds = new StringBuilder();
        List<Integer> sourceAccounts = TagQueryBuilder.getSourceAccounts();
        List<Integer> partnerIds = TagQueryBuilder.getPartnerIds();
        List<Integer> userIds = TagQueryBuilder.getUserIds();

        if ((sourceAccounts != null && !sourceAccounts.isEmpty()) || (partnerIds != null && !partnerIds.isEmpty()) || (userIds != null && !userIds.isEmpty())) {
            queryBuilder.append(" ( ");
            boolean isConditionApplied = false;
            StringBuilder sourceAcountIds = new StringBuilder();
            if (sourceAccounts != null && !sourceAccounts.isEmpty()) {

                for (int loop = 0; loop < sourceAccounts.size(); loop++) {
                    sourceAcountIds.append(sourceAccounts.get(loop) + ",");
                }
                String sourceAcountIdsList = sourceAcountIds.toString().endsWith(",") ? sourceAcountIds.substring(0, sourceAcountIds.length() - 1) : "";
                // The first condition in the source group has no leading operator. Example: [11]
                // gives " associatedAccountId in ( 11 )".
                queryBuilder.append(" associatedAccountId in ( " + sourceAcountIdsList + " )");
                isConditionApplied = true;
            }

            StringBuilder partnersIdList = new StringBuilder();
            if (partnerIds != null && !partnerIds.isEmpty()) {
                for (int loop = 0; loop < partnerIds.size(); loop++) {
                    partnersIdList.append(partnerIds.get(loop) + ",");
                }
                String pIds = partnersIdList.toString().endsWith(",") ? partnersIdList.toString().substring(0, partnersIdList.length() - 1) : "";
                queryBuilder.append(isConditionApplied ? " OR partnerId in ( " + pIds + " )" : " partnerId in ( " + pIds + " )");
                isConditionApplied = true;
            }
            boolean isOwnRecordsFiltered = false;
            StringBuilder usersIdList = new StringBuilder();
            if (userIds != null && !userIds.isEmpty()) {
                for (int loop = 0; loop < userIds.size(); loop++) {

                    // the logged-in user's own id is handled by a separate condition
                    if (Integer.parseInt(AuthDetails.userId) == userIds.get(loop)) {
                        isOwnRecordsFiltered = true;
                        continue;
                    }

                    usersIdList.append(userIds.get(loop) + ",");
                }
                String users = usersIdList.toString().endsWith(",") ? usersIdList.toString().substring(0, usersIdList.length() - 1) : "";

                if (isOwnRecordsFiltered)
                    queryBuilder.append(isConditionApplied ? " OR " : "").append(" ( ownerId in ( " + AuthDetails.userId + " ) AND partnerId = 0 AND associatedAccountId = 0) ");
                if (!users.isEmpty())
                    queryBuilder.append(isConditionApplied || isOwnRecordsFiltered ? " OR " : "").append(" ownerId in ( " + users + " )");
            }

            queryBuilder.append(" ) ");
        }

        List<Integer> categoryIds = TagQueryBuilder.getCategoryIds();
        if (categoryIds != null && !categoryIds.isEmpty()) {
            if (!StringUtils.isEmpty(queryBuilder.toString())) {
                queryBuilder.append(" AND ");
            }
            StringBuilder categoryIdsBuilder = new StringBuilder();

            if (!categoryIds.isEmpty()) {
                for (int i = 0; i < categoryIds.size(); i++) {
                    categoryIdsBuilder.append(categoryIds.get(i) + ",");
                }
                String catIds = categoryIdsBuilder.toString().endsWith(",") ? categoryIdsBuilder.toString().substring(0, categoryIdsBuilder.length() - 1) : "";
                queryBuilder.append(" (  categoryId in ( " + catIds + " ) ) ");
            }

        }

        //From Date must be greater that zero and To date must be greater than zero
        if (TagQueryBuilder.getFromDate() > 0 && TagQueryBuilder.getToDate() > 0) {
            if (!StringUtils.isEmpty(queryBuilder.toString())) {
                queryBuilder.append(" AND ");
            }
            queryBuilder.append(" ( ");
            // Both bounds must be positive, and they are written as bare numbers to match the
            // createdSharedTime alias.
            queryBuilder.append(" createdSharedTime BETWEEN " + TagQueryBuilder.getFromDate() + " AND " + TagQueryBuilder.getToDate() + " ");
            queryBuilder.append(" ) ");
        }

        boolean isMyRecords = TagQueryBuilder.isMyRecords();
        List<Integer> sharedWithMeIds = TagQueryBuilder.getSharedWithMeIds();
        List<Integer> sharedByMeIds = TagQueryBuilder.getSharedByMeIds();

        //from my records
        if ((sharedWithMeIds != null && !sharedWithMeIds.isEmpty())
                || (sharedByMeIds != null && !sharedByMeIds.isEmpty()) || isMyRecords) {
            if (!StringUtils.isEmpty(queryBuilder.toString())) {
                queryBuilder.append(" AND ");
            }
            queryBuilder.append(" ( ");
            boolean isConditionApplied = false;
            if (sharedWithMeIds != null && !sharedWithMeIds.isEmpty()) {
                StringBuilder sharedWithMeList = new StringBuilder();
                for (int loop = 0; loop < sharedWithMeIds.size(); loop++) {
                    sharedWithMeList.append(sharedWithMeIds.get(loop) + ",");
                }
                String sharedWithMeIdsList = sharedWithMeList.toString().endsWith(",") ? sharedWithMeList.toString().substring(0, sharedWithMeList.length() - 1) : "";

                queryBuilder.append(" ( ownerId in ( " + sharedWithMeIdsList + " ) ) ");
                isConditionApplied = true;
            }

            if (sharedByMeIds != null && !sharedByMeIds.isEmpty()) {
                StringBuilder sharedByMeList = new StringBuilder();
                for (int loop = 0; loop < sharedByMeIds.size(); loop++) {
                    sharedByMeList.append(sharedByMeIds.get(loop) + ",");
                }
                String sharedByMeIdsList = sharedByMeList.toString().endsWith(",") ? sharedByMeList.toString().substring(0, sharedByMeList.length() - 1) : "";
                queryBuilder.append(isConditionApplied ? " OR " : "");
                queryBuilder.append(" ( recordRefId in ( " + sharedByMeIdsList + " ) ) ");
                isConditionApplied = true;
            }
            if (isMyRecords) {
                queryBuilder.append(isConditionApplied ? " OR " : "");
                queryBuilder.append(" ( ownerId in ( " + AuthDetails.userId + " ) ) ");
            }
            queryBuilder.append(" ) ");
        }

        //Mark Records
        if (TagQueryBuilder.isMarkRecords()) {
            if (!StringUtils.isEmpty(queryBuilder.toString())) {
                queryBuilder.append(" AND ");
            }
            queryBuilder.append(" ( ");

            queryBuilder.append("( recordRefId IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = " + tagDao.getMarkTagTypeId() + " )))");

            queryBuilder.append(" ) ");
        }

        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            if (!StringUtils.isEmpty(queryBuilder.toString())) {
                queryBuilder.append(" AND ");
            }
            queryBuilder.append(" ( ");

            List<Integer> patientTagBoIds = TagQueryBuilder.getPatientTagBoIds();

            // Example: [-100, 4] gives "recordRefId IN (SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID
            // IN (4)) OR  USER_ID = 7 AND recordRefId NOT IN (...)". USER_ID is renamed to ownerId
            // at the end of this method.
            boolean isAllPatientsIncluded = containsAllMarker(patientTagBoIds);
            StringBuilder selectedPatientsAsString = new StringBuilder(joinIdsExcludingDefault(patientTagBoIds));

            StringBuilder recordIdsForPatientTag = new StringBuilder();
            StringBuilder recordIdCondition = tagRecordIdCondition(selectedPatientsAsString.toString());
            StringBuilder clauseBuilder = buildOrClause(isAllPatientsIncluded);

            recordIdsForPatientTag.append(recordIdCondition);
            recordIdsForPatientTag.append(clauseBuilder);
            queryBuilder.append(recordIdsForPatientTag);
            queryBuilder.append(" ) ");
        }

        if (!StringUtils.isEmpty(queryBuilder.toString())) {
            queryBuilder.append(" AND ");
        }
        // Always added, so queryBuilder is never empty after this line and the isEmpty branches
        // below see text.
        queryBuilder.append(" ( statusId != 4 ) ");

        String tagIDs = "";
        boolean tagsIdsFlag = false;
        if (TagQueryBuilder.getTagIds() != null && !TagQueryBuilder.getTagIds().isEmpty()) {
            tagsIdsFlag = true;
        }

        if (tagsIdsFlag) {
            List<TagBo> mTags;

            mTags = new ArrayList<>();
            List<Long> tagsIds = TagQueryBuilder.getTagIds();
            for (Long id : tagsIds) {
                recordsId.add(id.intValue());
            }

            // Gathers records from chosen folder tags and from direct tags, then own-patient
            // records when -100 is present, into one comma string. A record found by both routes
            // can appear twice, which an IN list tolerates.
            List<Integer> taggedRecordsFromFolder = getRecordIdsFromFolderTags(recordsId);
            Set<Integer> taggedRecord = tagDao.getRecordIdsMatchingTags(recordsId);

            checkAndAddOwnPatientRecordIdInList(taggedRecord, tagsIds);

            if (taggedRecordsFromFolder != null && !taggedRecordsFromFolder.isEmpty()) {
                for (Integer kk : taggedRecordsFromFolder) {
                    recordIds.append(kk + ",");
                }
            }
            for (Integer tag : taggedRecord) {
                recordIds.append(tag + ",");
            }

            if (recordIds.toString().endsWith(",")) {
                tagIDs = recordIds.toString().substring(0, recordIds.length() - 1);
            }
        }

        String finalQuery = "";

        StringBuilder orderBy = new StringBuilder();

        if ((!StringUtils.isEmpty(queryBuilder.toString()) || !StringUtils.isEmpty(recordIds.toString()))) {
            if (TagQueryBuilder.getOrderBy() == Tags.orderByFilter.NEW.ordinal())
                orderBy.append("displayDate DESC");
            else
                orderBy.append("displayDate ASC");
        } else {
            if (TagQueryBuilder.getOrderBy() == Tags.orderByFilter.NEW.ordinal())
                orderBy.append("displayDate DESC");
            else
                orderBy.append("displayDate ASC");
        }

        tagIDs = tagIDs.replace("CATEGORY_ID", "categoryId");
        tagIDs = tagIDs.replace("STATUS_ID", "viewStatusId");
        StringBuilder finalBuilder;

        if (tagsIdsFlag) {
            if (!StringUtils.isEmpty(queryBuilder.toString())) {
                // Example: "recordRefId in (4,9) AND  ( statusId != 4 ) ".
                finalBuilder = new StringBuilder().append("recordRefId in (" + tagIDs).append(") AND ").append(queryBuilder.toString());
            } else {
                finalBuilder = new StringBuilder().append("recordRefId in (" + tagIDs).append(")");
            }
        } else {
            finalBuilder = new StringBuilder().append("  ").append(queryBuilder.toString());
        }
        finalQuery = finalBuilder.toString();

        if (StringUtils.isNotEmpty(finalQuery)) {
            finalQuery = finalQuery.replace("USER_ID", "ownerId");
        }

        // the ordering clause is built but not part of the returned where block
        String orderByClause = " ORDER BY " + orderBy.toString();

        // The USER_ID to ownerId rename has already run, so the returned text uses alias names
        // only and is ready for the outer query in getSearchAndFilterFolderRecordList.
        return finalQuery;
    }

    public List<SearchHealthReportModel> getSearchHealthReportModelByTagBuilder(String defaultName, TagQueryBuilder filterBuilder) {
        // Fills in the display fields that SQL cannot produce. createdBy falls back from the
        // sharing user's name, to the provider name, to defaultName. Every row gets a formatted
        // section date and the display date in milliseconds as createdSharedTime. A row with a
        // null display date throws NullPointerException at getTime.
        List<SearchHealthReportModel> searchHealthReports = getAllSearchFilterReports(filterBuilder);

        if (searchHealthReports != null && !searchHealthReports.isEmpty())
            for (int i = 0; i < searchHealthReports.size(); i++) {
                SearchHealthReportModel healthReportModel = searchHealthReports.get(i);
                RecordBo file = getRecordByReferenceId(healthReportModel.getRecordRefId());
                // Rows whose createdBy came from SQL (a folder creator or partner name) keep it.
                // Only empty ones are filled.
                if (StringUtils.isEmpty(healthReportModel.getCreatedBy())) {
                    String _sharedBy = getSharedUserStr(file);
                    if (!StringUtils.isNotEmpty(_sharedBy)) {
                        if (!file.ownImage()) {
                            String providerName = RecordHelper.getProviderName(file);
                            if (StringUtils.isNotEmpty(providerName)) {
                                healthReportModel.setCreatedBy(providerName);
                            } else {
                                healthReportModel.setCreatedBy(defaultName);
                            }
                        } else {
                            healthReportModel.setCreatedBy(defaultName);
                        }
                    } else {
                        healthReportModel.setCreatedBy(_sharedBy);
                    }
                }
                // Both branches set the same two fields from displayDate. The type 2 (record)
                // branch simply reads the date into a local first.
                if (healthReportModel.getType() == 2) {
                    Date date = healthReportModel.getDisplayDate();
                    long dateInMilliSec = date.getTime();
                    healthReportModel.setSectionHeaderDate(DateFormatUtils.getWellFormattedDisplayDateTime(date));
                    healthReportModel.setCreatedSharedTime(dateInMilliSec);
                } else {
                    healthReportModel.setSectionHeaderDate(DateFormatUtils.getWellFormattedDisplayDateTime(healthReportModel.getDisplayDate()));
                    long dateInMilliSec = healthReportModel.getDisplayDate().getTime();
                    healthReportModel.setCreatedSharedTime(dateInMilliSec);
                }

                // sharedBy is set for every row, and it is null when the record is the user's own
                // or came from neither a partner nor an account.
                healthReportModel.setSharedBy(getSharedUserStr(file));

            }

        return searchHealthReports;
    }

    @Override
    public List<Integer> getSharedByMeRecords() {
        // The value 2 is passed to the DAO as a fixed argument along with the user id.
        return folderRecordRelDao.getSharedByMeRecords(AuthDetails.userId, 2);
    }

    public String getSharedUserStr(RecordBo file) {
        // Returns a name only for records the user does not own that came through a partner or an
        // associated account. In those cases the owner user's display name is used; otherwise the
        // result is null.
        if (file != null && !(file.ownImage())) {
            if (file.getPartnerId() > 0 || file.getAssociatedAccountId() > 0) {
                UserBo user = getOwner(file.getOwnerId());
                if (user != null)
                    return user.getDisplayName();
            }
        }
        return null;
    }

    @Override
    public List<TagBo> getSharedByMeTags() {
        // This lookup uses the tag type name "Shared With", and getSharedWithMeTags below uses
        // "Shared By".
        return tagDao.getSharedByMeTags("Shared With");
    }

    @Override
    public List<TagBo> getSharedWithMeTags() {
        return tagDao.getSharedWithMeTags("Shared By");
    }

    @Override
    public UserBo getSharedWith(FolderBo folder) {
        List<UserBo> sharedWithList = getUsers(folder);
        if (sharedWithList.size() > 0) {
            return sharedWithList.iterator().next();
        }
        return null;
    }


    public List<BaseHealthReportModel> getSubFolderData(int myReportFolderId, int folderId, int sortValue, List<Integer> categoryIds) {
        // Lists the children of folder folderId for the user's own records, optionally limited to
        // categoryIds, sorted by sortValue (1 by name A to Z, 2 by name Z to A, otherwise newest
        // first). myReportFolderId is not read.
        String filteredString = " AND RECORDS.USER_ID=" + AuthDetails.userId;

        String categoryFilter = "";
        if (categoryIds != null && !categoryIds.isEmpty()) {
            String temp = "";
            for (int index = 0; index < categoryIds.size(); index++) {
                temp += categoryIds.get(index) + ",";
            }
            if (temp.length() >= 0) {
                categoryFilter = " AND RECORDS.CATEGORY_ID in (" + temp.substring(0, temp.length() - 1) + ")";
            }
        }

        String sortQuery = "displayDate DESC";
        if (sortValue == 1) {
            sortQuery = "lower(displayName) ASC";
        } else if (sortValue == 2) {
            sortQuery = "lower(displayName) DESC";
        }

        // The category filter is placed before the owner filter, and both are spliced into each of
        // the three parts.
        filteredString = categoryFilter + filteredString;

        String SQL_QUERY = "SELECT * from (SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "MAX(RECORDS.UPLOADED_ON) as displayDate, \n" +
                "MY_REPORT_FOLDER.CREATED_AT as displayCreatedAtDate, \n" +
                "CASE WHEN MY_REPORT_FOLDER.FOLDER_NAME <> '' THEN MY_REPORT_FOLDER.FOLDER_NAME ELSE 'Untitled' END as displayName, \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,-1 as viewStatusId,\n" +
                "(SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL\n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID)) as folderRecordIds\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                "AND MY_REPORT_FOLDER.PARENT_FOLDER_ID= " + folderId + "\n" + filteredString +
                "\ngroup by folderId\n" +
                "UNION\n" +
                "SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "RECORDS.UPLOADED_ON as displayDate,\n" +
                "NULL as displayCreatedAtDate, \n" +
                "CASE WHEN RECORDS.TITLE <> '' THEN RECORDS.TITLE ELSE 'Untitled' END as displayName, \n" +
                "(SELECT PARTNERS.NAME from PARTNERS where PARTNERS.REFERENCE_ID = RECORDS.PARTNER_ID) as createdBy , \n" +
                "NULL as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId,\n" +
                "2 as type ,\n" +
                "NULL as parentFolderId, \n" +
                "RECORD_STATUS.VIEW_STATUS_ID as viewStatusId,\n" +
                "(RECORDS.REFERENCE_ID) as folderRecordIds\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, RECORD_STATUS \n" +
                "WHERE RECORDS.REFERENCE_ID \n" +
                "IN (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID=" + folderId + ") \n" + filteredString +
                "\n AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID=" + folderId +
                " \n AND RECORD_STATUS.RECORD_REFERENCE_ID = RECORDS.REFERENCE_ID UNION\n" +
                "SELECT \n" +
                "NULL as recordRefId,\n" +
                "NULL as thumbnailPath,\n" +
                "NULL as displayDate, \n" +
                "NULL as displayCreatedAtDate, \n" +
                "NULL as displayName, \n" +
                "NULL as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
                "NULL as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId, \n" +
                "NULL as viewStatusId,\n" +
                "NULL as folderRecordIds\n" +
                "FROM MY_REPORT_FOLDER\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                "FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER.PARENT_FOLDER_ID = " + folderId + " \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" + filteredString +
                "\ngroup BY MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") AND MY_REPORT_FOLDER.PARENT_FOLDER_ID = " + folderId + "\n" +
                "GROUP BY MY_REPORT_FOLDER.FOLDER_ID) order by ";

        // The sort expression is appended after the fixed "order by " that ends the query text.
        SQL_QUERY = SQL_QUERY + sortQuery;
        return myReportFolderDao.loadDataByFolderId(new SimpleSQLiteQuery(SQL_QUERY));
    }
    @Override
    public String getSuggestText(int userId, String textQuery) {
        return tagDao.getSuggestText(userId, textQuery);
    }

    @Override
    public List<TagBo> getTagBosForTagIds(List<Long> tagIds) {
        return tagDao.getTagBosForTagIds(tagIds);
    }

    @Override
    public TagBo getTagById(long tagId) {
        return tagDao.getTagById(tagId);
    }

    @Override
    public TagRelBo getTagRelById(int categoryId, int recordId) {
        return tagDao.getTagRelById(categoryId, recordId);
    }

    @Override
    public TagTypeBo getTagType(int tagTypeId) {
        return tagDao.getTagType(tagTypeId);
    }

    @Override
    public TagTypeBo getTagTypeByName(String tagName) {
        return tagDao.getTagTypeByName(tagName);
    }

    @Override
    public TagTypeBo getTagTypeFromName(String tagTypeName) {
        return tagDao.getTagTypeFromName(tagTypeName);
    }

    @Override
    public TagTypeBo getTagTypebyId(Integer tagTypeId) {
        return tagDao.getTagTypebyId(tagTypeId);
    }

    @Override
    public TagBo getTagbyName(String tagTitle, int userId) {
        return tagDao.getTagbyName(tagTitle, userId);
    }

    @Override
    public List<TagBo> getTagsOrderByName(String tagTitle, String[] tagTitleWhereClause) {
        return tagDao.getTagsOrderByName(tagTitle, tagTitleWhereClause);
    }

    @Override
    public List<TagBo> getTagsOrderByNameRawQuery(String query, String titleWhereClause) {
        return tagDao.getTagsOrderByNameRawQuery(query, titleWhereClause);
    }

    @Override
    public List<TagBo> getTagsOrderByTagDate(String tagDate, String[] tagDateWhereClause) {
        return tagDao.getTagsOrderByTagDate(tagDate, tagDateWhereClause);
    }

    @Override
    public List<TagBo> getTagsOrderByTagDateRawQuery(String query, String tagDate) {
        return tagDao.getTagsOrderByTagDateRawQuery(query, tagDate);
    }

    @Override
    public String getThumbnailUrl(RecordBo recordBo) {
        String thumbnailUrl = null;
        // Uses the display pages, so for a PDF the thumbnail comes from the first page after
        // position 0.
        List<PageBo> pageBos = getDisplayPages(recordBo);
        if (pageBos != null && pageBos.iterator().hasNext()) {
            thumbnailUrl = pageBos.iterator().next().getThumbnailUrl();
        }
        return thumbnailUrl;
    }

    @Override
    public List<RecordStatusBo> getTotalReadRecords() {
        // View status 2 is passed as a fixed value.
        return recordDao.getTotalReadRecords(2);
    }

    @Override
    public int getTotalRecordCount() {
        // Loads every row for the user and counts them in memory rather than with COUNT(*).
        return recordDao.retrieveRecordsByCategory(AuthDetails.userId).size();
    }

    public int getTotalRowCount() {
        return countryDao.getTotalRowCount();
    }

    @Override
    public int getTotalTagCount() {
        return tagDao.getTotalTagCount();
    }

    @Override
    public int getTotalTagTypeCount() {
        return tagDao.getTotalTagTypeCount();
    }

    @Override
    public int getUnreadRecordCountByCategory(int categoryId) {
        // Status id 1 is the same value used by the other unread lookups in this class. The DAO
        // takes the view status, then the user id, then the category id.
        return recordDao.getUnreadRecordCountByCategory(RecordBo.VIEW_STATUS_NOT_VIEWED, Integer.parseInt(AuthDetails.userId), String.valueOf(categoryId));
    }

    public List<Integer> getUnreadRecordIds() {
        // Reads ids whose status row still has the not-viewed value.
        return recordStatusDao.getUnreadRecordIds(RecordBo.VIEW_STATUS_NOT_VIEWED);
    }

    @Override
    public List<Integer> getUnreadRefIds(int paramId) {
        return healthParametersDao.getUnreadReferenceIds(paramId, HealthParameterValueBo.VIEW_STATUS_NOT_VIEWED);
    }

    public List<Integer> getUnreadRefIds(int appointmentId, int categoryId) {
        return healthParametersDao.getUnreadReferenceIds(appointmentId, categoryId, HealthParameterValueBo.VIEW_STATUS_NOT_VIEWED);
    }

    public UpComingAppointmentBo getUpcomingAppoinmentById(int appointmentId) {
        return upComingAppointmentDao.getUocomingAppoinmentById(appointmentId);
    }

    @Override
    public UserBo getUserByReferenceId(int userID) {
        return userDao.getUserByReferenceId(userID);
    }

    @Override
    public String getUserDisplayName(int refID) {
        UserBo userBo = userDao.retrieveUsersByFolderId(refID);
        return userBo != null ? userBo.getDisplayName() : null;
    }

    public UserFolderRelBo getUserFolderBoByUserId(String userId) {
        return userFolderRelDao.getUserFolderByUserId(userId);
    }

    public UserFolderRelBo getUserFolderFormInvitaion(String userId) {
        return folderInvitationDao.getUserFolderFormInvitaion(userId);
    }

    @Override
    public ProfileDto getUserProfileDetails(UserBo newUser) {
        return userDao.getUserProfileDetails(newUser);
    }

    @Override
    public List<UserBo> getUsers(FolderBo folderBo) {
        // A null folder gives an immutable empty list rather than null, which lets callers such as
        // getDisplayTitle call size() directly.
        return folderBo != null ? userDao.retrieveUsersByFolder(folderBo.getReferenceId()) : Collections.emptyList();
    }

    @Override
    public boolean hasMarkTag(int locationTagId) {
        return tagDao.hasMarkTag(locationTagId);
    }

    @Override
    public void insertCountryList(List<CountryDataBo> countryDataBos) {
        countryDao.saveCountryListInDB(countryDataBos);
    }

    @Override
    public long insertData(DigitizationAlbumBo digitizationAlbumBo) {
        return digitizationAlbumDao.insertData(digitizationAlbumBo);
    }

    @Override
    public void insertData(DigitizationFilesBo digitizationFilesBo) {
        digitizationFilesDao.insertData(digitizationFilesBo);
    }

    @Override
    public void insertFileUri(Uri uri, String filePath) {
        digitizationFilesDao.insertFileUri(uri, filePath);
    }

    @Override
    public long insertPdfRecord(int accountType, String url, long id, String folderName, String interactionDate, int processStatus, int isDeleted) {
        return pdfUploadStatusDao.insertPdfRecord(accountType, url, id, folderName, interactionDate, processStatus, isDeleted);
    }

    @Override
    public boolean isComponentDataPresentInStorage(String moduleName, String componentName) {
        return dynamicDataDao.isComponentDataPresentInStorage(moduleName, componentName);
    }

    @Override
    public Boolean isContainsCritical(String testResult) {
        return medicalInformationDao.isContainsCritical(testResult);
    }

    @Override
    public boolean isDynamicDataExists() {
        return dynamicDataDao.isDynamicDataExists();
    }

    @Override
    public boolean isFolderEmpty(FolderBo folderBo) {
        // Null or an empty list both count as empty.
        List<RecordBo> files = recordDao.retrieveRecordsByFolder(folderBo.getReferenceId());
        return files == null || files.size() == 0;
    }

    @Override
    public boolean isLanguageDataPresentInStorage(String dataLanguageCode) {
        return languageDataDao.isLanguageDataPresentInStorage(dataLanguageCode);
    }

    @Override
    public boolean isLanguageDataPresentInStorage(String languageCode, String Module) {
        return languageDataDao.isLanguageDataPresentInStorage(languageCode, Module);
    }

    @Override
    public boolean isLayoutDataExists() {
        return dynamicLayoutDao.isLayoutDataExists();
    }

    public boolean isLockRecordFound() { return probablePatientAccountCategoryDao.containsLockRecords(); }

    @Override
    public boolean isModuleLayoutPresentInStorage(String moduleName) {
        return dynamicLayoutDao.isModuleLayoutPresentInStorage(moduleName);
    }

    @Override
    public boolean isRecordDoesNotExists(int referenceId) {
        return recordDao.getRecordByReferenceId(referenceId) == null;
    }

    @Override
    public boolean isRecordDoesNotExists(RecordBo recordBo) {
        return recordDao.getRecordByReferenceId(recordBo.getReferenceId()) == null;
    }

    public boolean isRecordExistsInCategory(Integer recordId, List<Integer> categoryId) {
        // Asks whether the record's category is among the given ones. An empty category list gives
        // false without a query. The returned id is compared with intValue, not ==, so boxed
        // values above the cache range still compare correctly.
        boolean isRecordFound = false;
        String categoryIdsString = joinIds2(categoryId);
        if (!TextUtils.isEmpty(categoryIdsString)) {
            String SQL_QUERY = "SELECT RECORDS.REFERENCE_ID FROM RECORDS where RECORDS.REFERENCE_ID = " + recordId +
                    "\nAND RECORDS.CATEGORY_ID IN ( " + categoryIdsString + " )";
            SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(SQL_QUERY);
            Integer fetchRecordId = recordDao.getRecordIdBasedOnCategories(simpleSQLiteQuery);
            if (fetchRecordId != null && fetchRecordId.intValue() == recordId.intValue()) {
                isRecordFound = true;
            }
        }
        return isRecordFound;
    }

    @Override
    public boolean isRecordMarked(int recordId) {
        return tagDao.hasMarkTag(recordId);
    }

    @Override
    public boolean isRecordMarked(RecordBo recordBo) {
        return tagDao.hasMarkTag(recordBo.getReferenceId());
    }

    @Override
    public boolean isRecordUnread(RecordBo recordBo) {
        return recordStatusDao.getRecordStatus(recordBo.getReferenceId(), RecordBo.VIEW_STATUS_NOT_VIEWED) != null;
    }

    @Override
    public List<FolderBo> listMySharedFolders() {
        List<FolderBo> sharedFolderList = folderDao.listMySharedFolders(AuthDetails.userId);
        // Sorts with the most recent activity first. Each comparison runs getLastActivityDate
        // twice, which queries the database, and a folder with no date throws NullPointerException
        // inside compareTo.
        Collections.sort(sharedFolderList, new Comparator<FolderBo>() {
            public int compare(FolderBo folder1, FolderBo folder2) {
                Date lastActivity2 = getLastActivityDate(folder2.getReferenceId());
                Date lastActivity1 = getLastActivityDate(folder1.getReferenceId());
                return lastActivity2.compareTo(lastActivity1);
            }
        });
        return sharedFolderList;
    }

    @Override
    public List<FolderBo> listMySharedFoldersWithoutSorting() {
        // Same folders as listMySharedFolders in DAO order, without the per-comparison database
        // lookups.
        return folderDao.listMySharedFolders(AuthDetails.userId);
    }

    @Override
    public List<FolderBo> listReceivedFolders() {
        List<FolderBo> receivedFolderList = folderDao.listReceivedFolders(AuthDetails.userId);
        // Same most-recent-first ordering and per-comparison lookups as listMySharedFolders.
        Collections.sort(receivedFolderList, new Comparator<FolderBo>() {
            public int compare(FolderBo folder1, FolderBo folder2) {
                Date lastActivity2 = getLastActivityDate(folder2.getReferenceId());
                Date lastActivity1 = getLastActivityDate(folder1.getReferenceId());
                return lastActivity2.compareTo(lastActivity1);
            }
        });
        return receivedFolderList;
    }

    @Override
    public boolean ownImage(int picId) {
        // Compares as text, so id 7 matches userId "7". equalsIgnoreCase has no effect on digits.
        return AuthDetails.userId.equalsIgnoreCase("" + picId);
    }

    @Override
    public void populateRecordReadStatus() {
        try {
            Debug.print("populateRecordReadStatus");
            // Creates a status row, seeded from the record's own view status, for each record that
            // lacks one, all in a single transaction. Any exception is logged and the transaction
            // then ends without setTransactionSuccessful, so none of the rows from this pass are
            // kept.
            beginTransaction();
            List<RecordBo> allRecord = recordDao.getAllRecords();
            for (RecordBo recordBo : allRecord) {
                RecordStatusBo recordStatusBo = recordStatusDao.getRecordStatus(recordBo.getReferenceId());
                if (recordStatusBo == null) {
                    RecordStatusBo bo = new RecordStatusBo();
                    bo.setRecordId(recordBo.getReferenceId());
                    bo.setViewStatusId(recordBo.getViewStatusId());
                    recordStatusDao.saveRecordStatus(bo);
                }
            }
            setTransactionSuccessful();
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            endTransaction();
        }
    }

    @Override
    public void populateRecords(List<RecordBo> dataBoList) {
        for (RecordBo recordBo : dataBoList) {
            // Each record goes through saveRecord, so view status handling and tag refresh apply
            // to every item.
            saveRecord(recordBo);
        }
    }


    @Override
    public void populateRecordsIfNotExists(List<RecordBo> unsavedRecordBos) {
        for (RecordBo recordBo : unsavedRecordBos) {
            // Records that are already stored are skipped by saveRecordIfNotExsists.
            saveRecordIfNotExsists(recordBo);
        }
    }


    @Override
    public void processAllRecordsForDateMonthTime() {
        // Fills the static RecordDao.mapDateMonthTime cache with formatted upload and creation
        // times, keyed by epoch time, so equal times are formatted once. Times already present are
        // not formatted again, and empty formats are not stored.
        List<RecordBo> recordBos = recordDao.getAllRecords();
        if (recordBos != null && !recordBos.isEmpty()) {

            for (RecordBo recordBo : recordBos) {
                Map<Long, String> mapDateMonthTime = RecordDao.mapDateMonthTime;
                if (!mapDateMonthTime.containsKey(recordBo.getUploadedOnTime())) {
                    String getWellFormattedDisplayDateMonthTime = DateFormatUtils.getWellFormattedDisplayDateMonthTime(recordBo.getUploadedOn());
                    if (!StringUtils.isEmpty(getWellFormattedDisplayDateMonthTime)) {
                        mapDateMonthTime.put(recordBo.getUploadedOnTime(), getWellFormattedDisplayDateMonthTime);
                    }
                }

                if (!mapDateMonthTime.containsKey(recordBo.getCreatedAtTime())) {
                    String getWellFormattedDisplayDateMonthTime = DateFormatUtils.getWellFormattedDisplayDateMonthTime(recordBo.getCreatedAt());
                    if (!StringUtils.isEmpty(getWellFormattedDisplayDateMonthTime)) {
                        mapDateMonthTime.put(recordBo.getCreatedAtTime(), getWellFormattedDisplayDateMonthTime);
                    }
                }

            }
        }
    }



    @Override
    public List<RecordBo> retrieveRecordsByCategoryStatusNotInUploaded(int categoryId) {
        return recordDao.retrieveRecordsByCategoryStatusNotInStatusId(AuthDetails.userId, categoryId, RecordBo.STATUS_TO_BE_UPLOADED);
    }

    @Override
    public void removeMarkFromRecord(RecordBo recordBo) {
        tagDao.removeMarkFromRecord(recordBo);
    }



    @Override
    public void restoreVitalParameters(String vitalParametersJson) {
        // Existing values are deleted before parsing. Malformed JSON then leaves the table empty
        // or partly refilled, because the exception is only logged.
        healthParametersDao.deleteAllHealthParameters();
        try {
            JSONArray vitalParameters = new JSONArray(vitalParametersJson);
            for (int i = 0; i < vitalParameters.length(); i++) {
                // Entries that BeanHelper cannot map (null) are skipped. The rest are saved one by
                // one.
                HealthParameterValueBo healthParameterValueBo = BeanHelper.getHealthParameterEntryFromJson(vitalParameters.getJSONObject(i));
                if (healthParameterValueBo != null) {
                    healthParametersDao.saveHealthParameter(healthParameterValueBo);
                }
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    @Override
    public Map<String, List> retrieveAllProviders() {
        // Returns partners with records under "KEY_PARTNERS", owner user ids under "KEY_USERS",
        // and wallet accounts with records under "KEY_WALLETS_ASSOCIATED". The three sets are
        // filled along the way but not placed in the map.
        Map<String, List> mapOfPartners = new HashMap<>();
        List<PartnerBo> partnersList = new ArrayList<>();
        List<WalletAccountBo> associatedWalletsList = new ArrayList<>();
        List<Integer> linkedUsersList = new ArrayList<>();
        Set<Integer> dependentsIdSet = new HashSet<>();
        Set<Integer> accountTypeSet = new HashSet<>();
        Set<Integer> ownerIdSet = new HashSet<>();
        List<WalletAccountBo> linkedWalletsList = walletAccountDao.getWalletAccountsHavingRecords();
        for (WalletAccountBo walletAccountBo : linkedWalletsList) {
            associatedWalletsList.add(walletAccountBo);
            accountTypeSet.add(walletAccountBo.getAccountType());
        }

        partnersList.addAll(partnerDao.getPartnersHavingRecords());

        List<Integer> ownerIdList = recordDao.getAllOwnerIdHavingRecords();
        linkedUsersList.addAll(ownerIdList);
        ownerIdSet.addAll(ownerIdList);

        mapOfPartners.put("KEY_PARTNERS", partnersList);
        mapOfPartners.put("KEY_USERS", linkedUsersList);
        mapOfPartners.put("KEY_WALLETS_ASSOCIATED", associatedWalletsList);
        return mapOfPartners;
    }

    @Override
    public FolderRecordRelBo retrieveByFolderIdRecordId(int folderId, int recordId) {
        return folderRecordRelDao.retrieveByFolderAndRecordId(folderId, recordId);
    }

    @Override
    public List<String> retrieveConditionsByType(Context context, int conditionType) {
        return medicalInformationDao.retrieveConditionsByType(context, conditionType);
    }

    @Override
    public List<String> retrieveConditionsByType(Context context, String searchText, int conditionType) {
        return medicalInformationDao.retrieveConditionsByType(context, searchText, conditionType);
    }



    @Override
    public List<FolderInvitationBo> retrieveInvitationsByFolder(int folderId) {
        return folderInvitationDao.retrieveInvitationsByFolder(folderId);
    }

    @Override
    public FolderInvitationBo retrieveInvitationsByFolderId(int folderId) {
        return folderInvitationDao.retrieveInvitationsByFolderId(folderId);
    }





    @Override
    public List<RecordBo> retrieveRecordsByFolder(int folderId) {
        return recordDao.retrieveRecordsByFolder(folderId);
    }

    @Override
    public int retrieveRecordsCountByCategory(int category) {
        return recordDao.retrieveRecordsCountByCategory(AuthDetails.userId, category);
    }

    @Override
    public List<RecordBo> retrieveRecordsToBeUploaded() {
        return recordDao.retrieveRecordsToBeUploaded(AuthDetails.userId, RecordBo.STATUS_TO_BE_UPLOADED);
    }

    @Override
    public int retrieveUnreadCountByFolder(int folderId) {
        return recordDao.retrieveUnreadCountByFolder(folderId, RecordBo.VIEW_STATUS_NOT_VIEWED);
    }

    @Override
    public List<UserBo> retrieveUsersByFolder(int folderId) {
        return userDao.retrieveUsersByFolder(folderId);
    }



    @Override
    public List<RecordBo> retriveByCategoryAndLockedRecords(int categoryId) {
        // Returns an empty list instead of null when the DAO gives nothing.
        List<RecordBo> records = recordDao.retrieveRecordsByCategory(AuthDetails.userId, categoryId);
        if (records == null) {
            return new ArrayList<>();
        }
        return records;
    }

    @Override
    public List<RecordBo> retriveRecordsByCategory(int categoryId, int startIndex, int pageOffset) {
        // startIndex and pageOffset are passed through for the DAO to page with.
        return recordDao.retrieveMoreRecordsByCategory(AuthDetails.userId, categoryId, startIndex, pageOffset);
    }






    @Override
    public int retriveShareWithMeCountByFolder(int folderId) {
        return recordDao.retriveShareWithMeCountByFolder(folderId);
    }

    @Override
    public int retriveSharedByMeCountByFolder(int folderId) {
        return recordDao.retriveSharedByMeCountByFolder(folderId);
    }

    @Override
    public List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId) {
        return recordDao.retriveSharedByMeRecordsByFolder(folderId);
    }

    @Override
    public List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId, int startIndex, int pageOffset) {
        return recordDao.retriveSharedByMeRecordsByFolder(folderId, startIndex, pageOffset);
    }

    @Override
    public List<RecordBo> retriveSharedWithMeRecordsByFolder(int folderId, int startIndex, int pageOffset) {
        return recordDao.retriveSharedWithMeRecordsByFolder(folderId, startIndex, pageOffset);
    }

    @Override
    public void save(DynamicDataBo dynamicDataBo) {
        dynamicDataDao.save(dynamicDataBo);
    }

    @Override
    public void save(DynamicLayoutBo dynamicLayoutBo) {
        dynamicLayoutDao.save(dynamicLayoutBo);
    }

    @Override
    public void save(ModuleFontBo moduleFontBo) {
        moduleFontDao.save(moduleFontBo);
    }

    @Override
    public void save(NotificationBo notificationBo) {
        notificationDao.save(notificationBo);
    }

    @Override
    public void save(PageBo pageBo) {
        pageDao.save(pageBo);
    }

    @Override
    public void save(RecordBo recordBo) {
        recordDao.saveRecord(recordBo);
    }

    @Override
    public void save(UserBo userBo) {
        userDao.save(userBo);
    }

    @Override
    public void save(LocaleModel localeModel) {
        if (localeModel != null) {
            LanguageDataBo languageDataBo = new LanguageDataBo();
            languageDataBo.setChecksum(localeModel.getChecksum());
            languageDataBo.setJsonData(localeModel.getJsonData());
            languageDataBo.setLanguageCode(localeModel.getLanguageCode());
            languageDataBo.setUiAppVersion(localeModel.getUiAppVersion());
            languageDataDao.insertData(languageDataBo);
        }
    }

    public void saveActiveAppointment(ActiveAppointmentBo activeAppointmentBo) {
        // An existing row with this appointment id is deleted first, so the insert that follows
        // replaces it.
        ActiveAppointmentBo activeAppointmentBoInDB = activeAppointmentDao.getActiveAppoinmentById(activeAppointmentBo.getAppointment_id());
        if (activeAppointmentBoInDB != null) {
            activeAppointmentDao.delete(activeAppointmentBo.getAppointment_id());
        }
        activeAppointmentDao.insert(activeAppointmentBo);
    }

    public void saveActiveAppointmentDetails(BaseAppoinment appointment) {
        // Builds the row from the appointment's fields and inserts it with no existence check.
        // saveActiveAppointment is the variant that replaces an existing row.
        ActiveAppointmentBo activeAppointmentBo = new ActiveAppointmentBo(appointment.getAppointmentID(),
                appointment.getOrderId(), appointment.getStatus(), appointment.isSelf(), appointment.getPrice(),
                appointment.getBookedAppointmentDate(), appointment.getBookedAppointmentTime(),
                appointment.getAppointmentStatus(), appointment.getAppointmentReason(),
                appointment.getPatientDetails(),appointment.getRecordIds(), appointment.getPrescriptionRecordIds(),
                appointment.getAppointmentSummary());

        activeAppointmentDao.insert(activeAppointmentBo);
    }


    @Override
    public long saveAlbum(String albumName, long createdAt){
      return digitizationAlbumDao.saveAlbum(albumName,createdAt);
    }

    @Override
    public void saveDynamicDataJsonInDB(List<DynamicDataBo> dynamicDataBoList) {
        dynamicDataDao.saveDynamicDataJsonInDB(dynamicDataBoList);
    }

    @Override
    public void saveFolder(FolderBo folderBo) {
        folderDao.saveFolder(folderBo);
    }

    @Override
    public void saveHealthParameter(HealthParameterValueBo healthParameterValueBo) {
        // Looks the value up by reference id and removes the stored values for that reference and
        // parameter before saving, so at most one copy of the entry remains.
        HealthParameterValueBo healthParameterValueBoFromDb = healthParametersDao.getEntryByReferenceId(healthParameterValueBo.getReferenceId());
        if (healthParameterValueBoFromDb != null) {
            healthParametersDao.deleteHealthValues(healthParameterValueBoFromDb.getReferenceId(), healthParameterValueBoFromDb.getParameterId());
        }
        healthParametersDao.saveHealthParameter(healthParameterValueBo);
    }

    @Override
    public void saveHealthParameter(Date createdAt, int userId, double value, int typeId) {

    }

    @Override
    public void saveInvitation(FolderInvitationBo folderInvitationBo) {
        folderInvitationDao.saveInvitation(folderInvitationBo);
    }

    @Override
    public void saveLinkFolder(LinkFolderBo linkFolderBo) {
        linkFoldersDao.saveLinkFolder(linkFolderBo);
    }

    public void saveMyReportFolder(MyReportFolder myReportFolder) {
        myReportFolderDao.save(myReportFolder);
    }

    public void saveMyReportRecordRel(MyReportFolderRecordRel myReportFolderRecordRel) {
        myReportFolderRecordRelDao.save(myReportFolderRecordRel);
    }

    @Override
    public void savePartner(PartnerBo partnerBo) {
        partnerDao.savePartner(partnerBo);
    }

    public void savePastAppointment(PastAppointmentBo pastAppointmentBo) {
        // Inserts a new appointment, or updates the stored one with the same appointment id.
        PastAppointmentBo pastAppointmentBodb = pastAppointmentDao.getPastAppoinmentById(pastAppointmentBo.getAppointment_id());
        if (pastAppointmentBodb == null) {
            pastAppointmentDao.insert(pastAppointmentBo);
        } else {
            pastAppointmentDao.update(pastAppointmentBo);
        }
    }

    public void savePastAppointmentDetails(BaseAppoinment appointment) {
        // Inserts without checking for an existing row, unlike savePastAppointment. Follow-up
        // record ids are included here, which the active and upcoming forms lack.
        PastAppointmentBo pastAppointmentBo = new PastAppointmentBo(appointment.getAppointmentID(),
                appointment.getOrderId(), appointment.getStatus(), appointment.isSelf(), appointment.getPrice(),
                appointment.getBookedAppointmentDate(), appointment.getBookedAppointmentTime(),
                appointment.getAppointmentStatus(), appointment.getAppointmentReason(),
                appointment.getPatientDetails(), appointment.getRecordIds(),appointment.getFollowuprecordIds(), appointment.getPrescriptionRecordIds(),
                appointment.getAppointmentSummary());

        pastAppointmentDao.insert(pastAppointmentBo);
    }

    @Override
    public void saveRecord(RecordBo recordBo) {
        // Keeps the stored view status when the record already exists, then deletes and re-saves
        // it. Records that are the user's own and come from no partner or account instead take
        // their own view status and get a fresh status row. Example: a stored record with status 2
        // re-synced from a partner keeps 2; a new partner record starts at 1.
        RecordBo recordBoFromDb = recordDao.getRecordByReferenceId(recordBo.getReferenceId());
        int viewStatusId = 1;
        if (recordBoFromDb != null) {
            viewStatusId = recordBoFromDb.getViewStatusId();
            recordDao.deleteRecord(recordBoFromDb);
        }
        if (recordBo.getPartnerId().intValue() == 0 && recordBo.getAssociatedAccountId().intValue() == 0
                && recordBo.ownImage()) {
            viewStatusId = recordBo.getViewStatusId();
            createRecordStatus(recordBo.getReferenceId(), viewStatusId);
        }
        recordBo.setViewStatusId(viewStatusId);
        recordDao.saveRecord(recordBo);


        // Tags are refreshed at once when tagging has finished. While tagging runs, the record is
        // queued for it. When neither holds, nothing happens.
        if (Common.isTaggingProcessComplected()) {
            Tags.refreshTagsForRecord(recordBo);
        } else if (Common.isTaggingIsInProgress()) {
            TagQueueManager.addRecordInQueue(recordBo);
        }
    }

    @Override
    public void saveRecordIfNotExsists(RecordBo recordBo) {
        // Does nothing for a record that is already stored. Otherwise it follows saveRecord's view
        // status and tagging steps.
        RecordBo recordBoFromDb = recordDao.getRecordByReferenceId(recordBo.getReferenceId());
        if(recordBoFromDb==null){
            int viewStatusId = 1;
            if (recordBo.getPartnerId().intValue() == 0 && recordBo.getAssociatedAccountId().intValue() == 0
                    && recordBo.ownImage()) {
                viewStatusId = recordBo.getViewStatusId();
                createRecordStatus(recordBo.getReferenceId(), viewStatusId);
            }
            recordBo.setViewStatusId(viewStatusId);
            recordDao.saveRecord(recordBo);

        if (Common.isTaggingProcessComplected()) {
            Tags.refreshTagsForRecord(recordBo);
        } else if (Common.isTaggingIsInProgress()) {
            TagQueueManager.addRecordInQueue(recordBo);
        }}
    }

    @Override
    public void saveRecordToFolder(int folderId, int recordId, long createdTime) {
        FolderRecordRelBo folderRecordRelBo = new FolderRecordRelBo();
        folderRecordRelBo.setRecordId(recordId);
        folderRecordRelBo.setFolderId(folderId);
        folderRecordRelBo.setCreatedAt(createdTime);
        // Builds the relation with the given time and leaves any conflict handling to the DAO.
        folderRecordRelDao.addRecordToFolder(folderRecordRelBo);
    }

    @Override
    public Long saveTag(TagBo tagBo) {
        return tagDao.saveTag(tagBo);
    }

    @Override
    public void saveTagRel(TagRelBo tagRelBo) {
        tagDao.saveTagRel(tagRelBo);
    }

    @Override
    public void saveTagType(TagTypeBo tagTypeBo) {
        tagDao.saveTagType(tagTypeBo);
    }

    @Override
    public void saveTagType(List<TagTypeBo> tagTypeBos) {
        tagDao.saveTagType(tagTypeBos);
    }

    public void saveUpComingAppointment(UpComingAppointmentBo upComingAppointmentBo) {
        UpComingAppointmentBo upComingAppointmentBodb = upComingAppointmentDao.getUocomingAppoinmentById(upComingAppointmentBo.getAppointment_id());
        // Inserts, or updates the stored upcoming appointment with the same id.
        if (upComingAppointmentBodb == null) {
            upComingAppointmentDao.insert(upComingAppointmentBo);
        } else {
            upComingAppointmentDao.update(upComingAppointmentBo);
        }
    }

    public void saveUpcomingAppointmentDetails(BaseAppoinment appointment) {
        // Inserts with no existence check, unlike saveUpComingAppointment.
        UpComingAppointmentBo upComingAppointmentBo = new UpComingAppointmentBo(appointment.getAppointmentID(),
                appointment.getOrderId(), appointment.getStatus(), appointment.isSelf(), appointment.getPrice(),
                appointment.getBookedAppointmentDate(), appointment.getBookedAppointmentTime(),
                appointment.getAppointmentStatus(), appointment.getAppointmentReason(),
                appointment.getPatientDetails(),appointment.getRecordIds(), appointment.getAppointmentSummary());

        upComingAppointmentDao.insert(upComingAppointmentBo);
    }


    @Override
    public void saveUploadedImageRecord(String imagePath, int reportId) {
        // Creates a local record waiting for upload: status to-be-uploaded, the given category,
        // owner parsed from AuthDetails.userId with 0 when it cannot be parsed, and all three
        // times set to now.
        RecordBo record = new RecordBo();
        record.setLocalImagePath(imagePath);
        record.setStatusId(RecordBo.STATUS_TO_BE_UPLOADED);
        record.setCategoryId(reportId);
        int userId = Parse.Integer(AuthDetails.userId, 0);
        record.setOwnerId(userId);
        record.setCreatedAtTime(System.currentTimeMillis());
        record.setUpdatedAtTime(System.currentTimeMillis());
        record.setUploadedOnTime(System.currentTimeMillis());
        recordDao.saveRecord(record);
    }

    @Override
    public void saveUser(UserBo user) {
        userDao.saveUser(user);
    }

    @Override
    public void setJsonDataInGetAllUserDataBo(GetAllUserDataBo getAllUserDataBos) {
        getAllUserDataDao.setJsonDataInGetAllUserDataBo(getAllUserDataBos);
    }

    @Override
    public void setMarkedRecord(boolean isInserted, RecordBo recordBo) {
        // A mark being added is queued while tagging is running and added at once otherwise. A
        // mark being removed always goes straight to the DAO.
        if (isInserted) {
            if(Common.isTaggingIsInProgress()){
                TagQueueManager.addRecordInQueue(recordBo);
            }else{
                Tags.addMarkToRecord(recordBo);

            }
        } else {
            tagDao.removeMarkFromRecord(recordBo);
        }
    }

    public void setTransactionSuccessful() {
        Debug.print("setTransactionSuccessful called");
        // Marks the current transaction for commit when endTransaction is called. It must run
        // after all writes and before endTransaction.
        this.database.setTransactionSuccessful();
    }

    @Override
    public void update(DynamicLayoutBo layoutBo) {
        dynamicLayoutDao.update(layoutBo);
    }

    @Override
    public void update(DigitizationFilesBo digitizationFilesBo) {
        digitizationFilesDao.update(digitizationFilesBo);
    }

    @Override
    public void update(List<DynamicLayoutBo> layoutBos) {
        dynamicLayoutDao.update(layoutBos);
    }

    @Override
    public void updateAllPendingRecordsToFailed(int status) {
        pdfUploadStatusDao.updateAllPendingRecordsToFailed(status);
    }

    @Override
    public void updateAllRecordAsReadOnServer(HttpResponseListener listener) {
        commonDao.updateAllRecordAsReadOnServer(listener);
    }

    @Override
    public void updateAndSave(DynamicDataBo dynamicDataBo, DynamicDataBo updatedDynamicDataBo) {
        dynamicDataDao.updateAndSave(dynamicDataBo, updatedDynamicDataBo);
    }

    @Override
    public void updateAppVersion(String string) {
        // Empty input is ignored. A missing setting is created under "appversion", and the value
        // is then written through updateSetting.
        if (StringUtils.isEmpty(string)) return;
        AppSettingBo appVersion = appSettingDao.getSetting("appversion");
        if (appVersion == null) {
            appVersion = new AppSettingBo();
            appVersion.setSettingKey("appversion");
        }
        appVersion.setSettingValue(String.valueOf(string));
        appSettingDao.updateSetting(appVersion);
    }

    @Override
    public void updateCompletedStatus(long id, int uploadStatus) {
        pdfUploadStatusDao.updateCompletedStatus(id, uploadStatus);
    }

    @Override
    public void updateCurrentStatusToOld() {
        dynamicLayoutDao.updateCurrentStatusToOld();
    }

    @Override
    public void updateCurrentStatusToOld(String tableName, String columnName) {
        dynamicLayoutDao.updateCurrentStatusToOld(tableName, columnName);
    }
    @Override
    public void updateDBVersion(String string) {
        // Same create-or-update step as updateAppVersion, for the "dbversion" key.
        if (StringUtils.isEmpty(string)) return;
        AppSettingBo dbVersion = appSettingDao.getSetting("dbversion");
        if (dbVersion == null) {
            dbVersion = new AppSettingBo();
            dbVersion.setSettingKey("dbversion");
        }
        dbVersion.setSettingValue(String.valueOf(string));
        appSettingDao.updateSetting(dbVersion);
    }

    @Override
    public void updateFailedStatus(long fileId, int uploadStatus) {
        pdfUploadStatusDao.updateFailedStatus(fileId, uploadStatus);
    }

    @Override
    public void updateFileUri(String attachmentImageName, String uri) {
        // The DAO takes the new path first and the path it replaces second.
        digitizationFilesDao.updateFileUri(uri, attachmentImageName);
    }

    public void updateFolderIdToRoot(int folderId) {
        pdfUploadStatusDao.updateFolderIdToRoot(folderId);
    }

    public void updateFolderList(@NotNull JSONObject jsonObject) throws JSONException {
        // Expects contents.folder_data as an array of objects with an "id" and details.image_ids.
        // Missing keys throw JSONException to the caller. For each listed image, the folder, its
        // record link, the invitation and this user's membership are removed through the shared
        // instance.
        JSONObject object = jsonObject.getJSONObject("contents");
        JSONArray jsonArray = object.getJSONArray("folder_data");
        List foldersList = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject folderJSON = jsonArray.getJSONObject(index);
            int folderServerId = folderJSON.optInt("id");
            JSONObject details = folderJSON.getJSONObject("details");
            JSONArray imageJSONArray = details.getJSONArray("image_ids");
            for (int idx = 0; idx < imageJSONArray.length(); idx++) {
                int recordId = imageJSONArray.getInt(idx);
                RoomDatabaseManager
                    .getInstance(HealthHubApplication.getContext())
                    .deleteFolderRecordRelation(folderServerId, recordId, AuthDetails.userId);
            }
            // The parsed folder is added to a local list that is not returned or stored by this
            // method.
            foldersList.add(BeanHelper.updateSharedFolder(jsonArray.getJSONObject(index)));
        }
    }

    @Override
    public void updateInProgressToCurrent() {
        dynamicLayoutDao.updateInProgressToCurrent();
    }

    @Override
    public void updateLastSyncTime(DynamicLayoutBo um) {
        dynamicLayoutDao.updateLastSyncTime(um);
    }

    @Override
    public void updateMedicalInfoDetails(Context context, String medicalInfoDetails) {
        medicalInformationDao.updateMedicalInfoDetails(context, medicalInfoDetails);
    }

    @Override
    public void updatePositions(LinkedList<DigitizationFilesBo> albumList) {
        digitizationFilesDao.updatePositions(albumList);
    }

    @Override
    public void updatePositions(DigitizationFilesBo[] filesList) {
        digitizationFilesDao.updatePositions(filesList);
    }

    @Override
    public void updateProgressCount(long id, int progressCount) {
        pdfUploadStatusDao.updateProgressCount(id, progressCount);
    }

    @Override
    public void updateProgressStatusAndCount(long id, int uploadStatus, int progressCount) {
        pdfUploadStatusDao.updateProgressStatusAndCount(id, uploadStatus, progressCount);
    }

    @Override
    public void updateReadStatusOnServer(HttpResponseListener listener) {
        commonDao.updateReadStatusOnServer(listener);
    }

    @Override
    public void updateRecord(RecordBo recordBo) {
        // Saves without the delete and view status steps of saveRecord, then refreshes or queues
        // tags in the same way.
        recordDao.saveRecord(recordBo);
        if (Common.isTaggingProcessComplected()) {
            Tags.refreshTagsForRecord(recordBo);
        } else if (Common.isTaggingIsInProgress()) {
            TagQueueManager.addRecordInQueue(recordBo);
        }
    }

    public void updateRecordProperties(RecordBo recordBo) {
        // Fills the caller's object with the stored values found by local id, overwriting those
        // fields in place. Nothing is written to the database. Objects with id 0 or less, and ids
        // not found, are left unchanged.
        if (recordBo != null && recordBo.getId() > 0) {
            RecordBo recordBo1 = recordDao.getRecordById(recordBo.getId());
            if (recordBo1 != null) {
                recordBo.setImageUrl(recordBo1.getImageUrl());
                recordBo.setOriginalUrl(recordBo1.getOriginalUrl());
                recordBo.setThumbnailUrl(recordBo1.getThumbnailUrl());
                recordBo.setTitle(recordBo1.getTitle());
                recordBo.setDescription(recordBo1.getDescription());
                recordBo.setCategoryId(recordBo1.getCategoryId());
                recordBo.setReferenceId(recordBo1.getReferenceId());
                recordBo.setStatusId(recordBo1.getStatusId());
                recordBo.setOwnerId(recordBo1.getOwnerId());
                recordBo.setAssociatedAccountId(recordBo1.getAssociatedAccountId());
                recordBo.setFileType(recordBo1.getFileType());
                recordBo.setCreatedAtTime(recordBo1.getCreatedAtTime());
                recordBo.setUpdatedAtTime(recordBo1.getUpdatedAtTime());
                recordBo.setUploadedOnTime(recordBo1.getUploadedOnTime());
                recordBo.setPartnerId(recordBo1.getPartnerId());

            }
        }

    }

    @Override
    public void updateRecordStatus(RecordBo recordBo, int viewStatusId) {
        if (recordBo != null) {
            // Acts only when the record currently has a not-viewed status row. Records already
            // viewed are left alone, and no event is fired for them.
            RecordStatusBo bo = recordStatusDao.getRecordStatus(recordBo.getReferenceId(), RecordBo.VIEW_STATUS_NOT_VIEWED);
            if (bo != null) {
                bo.setViewStatusId(viewStatusId);
                recordStatusDao.saveRecordStatus(bo);
                if (viewStatusId == RecordBo.VIEW_STATUS_VIEWED) {
                    List<Integer> recordIds = new ArrayList<>();
                    recordIds.add(recordBo.getReferenceId());
                    Map<String, List<Integer>> map = new HashMap<>();
                    if (recordIds.size() > 0) {
                        map.put("record", recordIds);
                    }
                }
                // Fired after the status row is saved, so listeners that recount unread records
                // see the new value.
                BroadcastManager.fireUnreadCountChangedEvent();
            }
        }
    }

    @Override
    public void updateViewStatusIds(List<Integer> recordIds) {
        // Unboxes each id into an int array. A null entry throws NullPointerException. Status 2 is
        // then written to the health parameter entries with those ids.
        int[] ids = new int[recordIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (recordIds.get(i));
        }
        healthParametersDao.updateViewStatusIds(2, ids);
    }

    /**
     * Collects the database and DAOs for the constructor. The setters are package-private and
     * return this so they can be chained, as getInstance does. A setter that is not called leaves
     * its field null in the built manager.
     */
    public static class Builder {

        private HealthHubDatabase database;
        private TagDao tagDao;
        private UserDao userDao;
        private NotificationDao notificationDao;
        private FolderDao folderDao;
        private FolderRecordRelDao folderRecordRelDao;

        private ProbablePatientAccountDao probablePatientAccountDao;


        private WalletAccountDao walletAccountDao;
        private MedicalInformationDao medicalInformationDao;
        private DigitizationAlbumDao digitizationAlbumDao;
        private DigitizationFilesDao digitizationFilesDao;
        private UserFolderRelDao userFolderRelDao;
        private HealthParametersDao healthParametersDao;
        private RecordDao recordDao;
        private PageDao pageDao;
        private CommonDao commonDao;
        private ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao;
        private PartnerDao partnerDao;
        private ClientSettingsDao clientSettingsDao;

        private ProbableAccountDao probableAccountDao;

        private PdfUploadStatusDao pdfUploadStatusDao;

        private LinkFoldersDao linkFoldersDao;
        private DynamicDataDao dynamicDataDao;
        private DynamicLayoutDao dynamicLayoutDao;

        private RecentCityDao recentCityDao;
        private CountryDao countryDao;
        private RecordStatusDao recordStatusDao;

        private ModuleFontDao moduleFontDao;
        private GetAllUserDataDao getAllUserDataDao;


        private UpComingAppointmentDao upComingAppointmentDao;
        private PastAppointmentDao pastAppointmentDao;
        private ActiveAppointmentDao activeAppointmentDao;

        private AppSettingDao appSettingDao;
        private HealthTipDao healthTipDao;
        private FolderInvitationDao folderInvitationDao;
        private LanguageDataDao languageDataDao;

        private MyReportFolderDao myReportFolderDao;

        private MyReportFolderRecordRelDao myReportFolderRecordRelDao;

        Builder setAppSettingDao(AppSettingDao appSettingDao) {
            this.appSettingDao = appSettingDao;
            return this;
        }


        Builder setClientSettingsDao(ClientSettingsDao clientSettingsDao) {
            this.clientSettingsDao = clientSettingsDao;
            return this;
        }

        Builder setCommonDao(CommonDao commonDao) {
            this.commonDao = commonDao;
            return this;
        }

        Builder setCountryDao(CountryDao countryDao) {
            this.countryDao = countryDao;
            return this;
        }

        Builder setDigitizationAlbumDao(DigitizationAlbumDao digitizationAlbumDao) {
            this.digitizationAlbumDao = digitizationAlbumDao;
            return this;
        }

        Builder setDigitizationFilesDao(DigitizationFilesDao digitizationFilesDao) {
            this.digitizationFilesDao = digitizationFilesDao;
            return this;
        }

        Builder setDynamicDataDao(DynamicDataDao dynamicDataDao) {
            this.dynamicDataDao = dynamicDataDao;
            return this;
        }

        Builder setDynamicLayoutDao(DynamicLayoutDao dynamicLayoutDao) {
            this.dynamicLayoutDao = dynamicLayoutDao;
            return this;
        }


        Builder setFolderInvitationDao(FolderInvitationDao folderInvitationDao) {
            this.folderInvitationDao = folderInvitationDao;
            return this;
        }

        Builder setFolderDao(FolderDao folderDao) {
            this.folderDao = folderDao;
            return this;
        }

        Builder setFolderRecordRelDao(FolderRecordRelDao folderRecordRelDao) {
            this.folderRecordRelDao = folderRecordRelDao;
            return this;
        }

        Builder setGetAllUserDataDao(GetAllUserDataDao getAllUserDataDao) {
            this.getAllUserDataDao = getAllUserDataDao;
            return this;
        }

        Builder setDatabase(HealthHubDatabase database) {
            this.database = database;
            return this;
        }

        Builder setHealthParametersDao(HealthParametersDao healthParametersDao) {
            this.healthParametersDao = healthParametersDao;
            return this;
        }

        Builder setHealthTipDao(HealthTipDao healthTipDao) {
            this.healthTipDao = healthTipDao;
            return this;
        }

        /**
         * Passes this builder to the constructor, which copies the fields as they are with no
         * checks.
         */
        public RoomDatabaseManager build() {
            return new RoomDatabaseManager(this);
        }

        Builder setLanguageDataDao(LanguageDataDao languageDataDao) {
            this.languageDataDao = languageDataDao;
            return this;
        }

        Builder setLinkFoldersDao(LinkFoldersDao linkFoldersDao) {
            this.linkFoldersDao = linkFoldersDao;
            return this;
        }

        Builder setMedicalInformationDao(MedicalInformationDao medicalInformationDao) {
            this.medicalInformationDao = medicalInformationDao;
            return this;
        }

        Builder setModuleFontDao(ModuleFontDao moduleFontDao) {
            this.moduleFontDao = moduleFontDao;
            return this;
        }

        Builder setMyReportFolderDao(MyReportFolderDao myReportFolderDao) {
            this.myReportFolderDao = myReportFolderDao;
            return this;
        }

        Builder setMyReportFolderRecordRelDao(MyReportFolderRecordRelDao myReportFolderRecordRelDao) {
            this.myReportFolderRecordRelDao = myReportFolderRecordRelDao;
            return this;
        }

        Builder setNotificationDao(NotificationDao notificationDao) {
            this.notificationDao = notificationDao;
            return this;
        }

        Builder setPageDao(PageDao pageDao) {
            this.pageDao = pageDao;
            return this;
        }

        Builder setPartnerDao(PartnerDao partnerDao) {
            this.partnerDao = partnerDao;
            return this;
        }

        Builder setPastAppointmentDao(PastAppointmentDao pastAppointmentDao) {
            this.pastAppointmentDao = pastAppointmentDao;
            return this;
        }

        Builder setPdfUploadStatusDao(PdfUploadStatusDao pdfUploadStatusDao) {
            this.pdfUploadStatusDao = pdfUploadStatusDao;
            return this;
        }

        Builder setProbableAccountDao(ProbableAccountDao probableAccountDao) {
            this.probableAccountDao = probableAccountDao;
            return this;
        }

        Builder setProbablePatientAccountCategoryDao(ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao) {
            this.probablePatientAccountCategoryDao = probablePatientAccountCategoryDao;
            return this;
        }

        Builder setProbablePatientAccountDao(ProbablePatientAccountDao probablePatientAccountDao) {
            this.probablePatientAccountDao = probablePatientAccountDao;
            return this;
        }

        Builder setRecentCityDao(RecentCityDao recentCityDao) {
            this.recentCityDao = recentCityDao;
            return this;
        }

        Builder setRecordDao(RecordDao recordDao) {
            this.recordDao = recordDao;
            return this;
        }

        Builder setRecordStatusDao(RecordStatusDao recordStatusDao) {
            this.recordStatusDao = recordStatusDao;
            return this;
        }

        Builder setTagDao(TagDao tagDao) {
            this.tagDao = tagDao;
            return this;
        }

        Builder setUpComingAppointmentDao(UpComingAppointmentDao upComingAppointmentDao) {
            this.upComingAppointmentDao = upComingAppointmentDao;
            return this;
        }

        Builder setUserDao(UserDao userDao) {
            this.userDao = userDao;
            return this;
        }

        Builder setUserFolderRelDao(UserFolderRelDao userFolderRelDao) {
            this.userFolderRelDao = userFolderRelDao;
            return this;
        }

        Builder setWalletAccountDao(WalletAccountDao walletAccountDao) {
            this.walletAccountDao = walletAccountDao;
            return this;
        }
        Builder setActiveAppointmentDao(ActiveAppointmentDao activeAppointmentDao) {
            this.activeAppointmentDao = activeAppointmentDao;
            return this;
        }

    }
}
