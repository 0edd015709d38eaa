package com.hh.rnhealthhub.data.db.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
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
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One object serves every listed data-source interface. All DAOs come from the single
 * HealthHubDatabase it holds.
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
     * volatile is what keeps the unlocked check in getInstance(Context) from seeing a reference to
     * a manager whose fields are not yet written.
     */
    private static volatile RoomDatabaseManager instance;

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
     * Copies every DAO from the builder as given. Nothing here checks for null, so a DAO the
     * builder never set stays null until it is used.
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
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that waited on the lock from building another manager.
     */
    public static RoomDatabaseManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (RoomDatabaseManager.class) {
                if (instance == null) {
                    HealthHubDatabase databaseInstance = HealthHubDatabase.getInstance(context);
                    // Every DAO is taken from the same database instance, so they all share its
                    // connection and transactions.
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
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run at least once in the process.
     */
    public static RoomDatabaseManager getInstance() {
        return instance;
    }

    // Rewrites filter column names to RECORDS table columns and builds a sub-select
    // listing the record ids of each report folder that match the condition.
    private String buildFolderRecordIdsColumn(String customCondition) {
        // customCondition must not be null, because copying a null String throws
        // NullPointerException before the emptiness check runs.
        String condition = new String(customCondition);
        if (StringUtils.isNotEmpty(customCondition)) {

            // Each name is swapped as plain text wherever it appears, including inside longer
            // words or quoted values. For example "statusId = 2 AND ownerId = 9" becomes
            // "RECORDS.STATUS_ID = 2 AND RECORDS.USER_ID = 9". No replacement text contains a
            // later key, so the order of these steps does not change the result.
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
        // This sub-select is correlated: it reads MY_REPORT_FOLDER.FOLDER_ID from the outer query,
        // so the column only works in a query that selects from MY_REPORT_FOLDER. group_concat
        // yields the matching record ids joined by commas, for example "12,15", and SQL NULL when
        // no record of the folder matches.
        return ", (SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS"
                + " FROM MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                " AND MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID" +
                " AND " + condition + " ))" +
                " as folderRecordIds \n";
    }

    /**
     * In these helpers, null and an empty list both mean the filter is not applied.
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
     * -100 in the list is treated as a marker, not as a real id.
     */
    private boolean containsAllMarker(List<Integer> patientTagBoIds) {
        return patientTagBoIds != null && patientTagBoIds.contains(-100);
    }
    private boolean containsAllMarkerLong(List<Long> tagIds) {
        return tagIds != null && tagIds.contains(-100L);
    }

    private boolean containsCurrentUser(List<Integer> patientTagBoIds) {
        boolean containsCurrentUser = false;
        if (hasUserIds(patientTagBoIds)) {
            for (int i = 0; i < patientTagBoIds.size(); i++) {
                // Same unboxing rules as in joinIdsExcludingUser: null entries and a non-numeric
                // userId both throw.
                if (Integer.parseInt(AuthDetails.userId) == patientTagBoIds.get(i)) {
                    containsCurrentUser = true;
                    break;
                }

            }
        }
        return containsCurrentUser;
    }

    private String getTagRecordIds(TagQueryBuilder filter) {
        if (hasTagIds(filter)) {
            Set<Integer> tagIds = new HashSet<>();
            StringBuilder tags = new StringBuilder();
            List<Long> tagIdList = TagQueryBuilder.getTagIds();
            // intValue narrows each Long, so ids outside the int range wrap around. The Set drops
            // repeated tag ids.
            for (Long tagId : tagIdList)
                tagIds.add(tagId.intValue());

            // Folder-tag record ids are listed before the tag-matched ones. An id found by both
            // lookups appears twice in the result.
            List<Integer> arrayList = getRecordIdsFromFolderTags(tagIds);
            Set<Integer> tagRecordIds = tagDao.getRecordIdsMatchingTags(tagIds);
            checkAndAddOwnPatientRecordIdInList(tagRecordIds,tagIdList);
            if (arrayList != null && !arrayList.isEmpty()) {
                for (Integer id : arrayList) {
                    tags.append(id + ",");
                }
            }
            for (Integer id : tagRecordIds)
                tags.append(id + ",");
            // The trailing comma is dropped: ids 3, 7 and 9 give "3,7,9". When no id is found, the
            // result is the empty string.
            if (tags.toString().endsWith(",")) {
                return tags.toString().substring(0, tags.length() - 1);
            }
            return "";
        } else {
            return "";
        }

    }

    private String joinIds(List<Integer> ids) {
        // hasSharedByMeIds is used here only as a null-or-empty check; both cases return "".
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

    private String joinIdsExcludingUser(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        if (hasUserIds(ids)) {
            for (int i = 0; i < ids.size(); i++) {
                // The int/Integer comparison unboxes, so it compares values. A null entry throws
                // NullPointerException, and a non-numeric AuthDetails.userId throws
                // NumberFormatException.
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

    private void appendAssociatedAccountFilter(StringBuilder query, List<Integer> ids) {
        if (query == null) return;

        StringBuilder accountIds = new StringBuilder();
        if (ids != null && !ids.isEmpty()) {
            for (int i = 0; i < ids.size(); i++) {
                accountIds.append(ids.get(i) + ",");
            }

            // No AND is prepended here. The caller has already opened the "(" group, and an empty
            // list appends nothing.
            query.append(" associatedAccountId in ( " + (accountIds.toString().endsWith(",") ? accountIds.substring(0, accountIds.length() - 1) : "") + " )");
        }
    }

    private void appendCategoryFilter(StringBuilder query, List<Integer> ids) {
        if (query == null || !hasCategoryIds(ids)) return;

        // AND is added only when something is already in query, so the first clause never starts
        // with a dangling AND.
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
        // filter is only checked for null. Every value used below comes from TagQueryBuilder's
        // static getters, not from this object.
        if (query == null || filter == null) return;

        List sourceAccounts = TagQueryBuilder.getSourceAccounts();
        List<Integer> partnerIds = TagQueryBuilder.getPartnerIds();
        List<Integer> userIds = TagQueryBuilder.getUserIds();

        // Nothing joins this group to text already in query, so it reads correctly only as the
        // first clause. Inside the group, source accounts, partners and users are alternatives.
        if (hasSourceAccounts(sourceAccounts) || hasPartnerIds(partnerIds) || hasUserIds(userIds)) {
            query.append(" ( ");

            if (hasSourceAccounts(sourceAccounts)) {
                appendAssociatedAccountFilter(query, sourceAccounts);
            }

            if (hasPartnerIds(partnerIds)) {
                String partnerCondition = buildPartnerCondition(partnerIds);
                if (StringUtils.isNotEmpty(partnerCondition)) {
                    // OR is added only when an account clause was written before it. Otherwise the
                    // partner condition opens the group.
                    query.append(hasSourceAccounts(sourceAccounts) ? " OR " + partnerCondition : partnerCondition);
                }
            }

            if (hasUserIds(userIds)) {
                appendUserFilter(query, sourceAccounts, partnerIds, userIds);
            }

            query.append(" ) ");
        }
    }

    private void appendDateFilter(StringBuilder query, TagQueryBuilder filter) {
        // A value of -1 for either bound turns the date filter off entirely; one bound alone is
        // never applied.
        if (query == null || filter == null || TagQueryBuilder.getFromDate() == -1L
                || TagQueryBuilder.getToDate() == -1L) return;

        if (!StringUtils.isEmpty(query.toString())) {
            query.append(" AND ");
        }

        query.append(" ( ");

        // BETWEEN includes both ends. For example, from 1000 to 2000 appends " ( createdSharedTime
        // BETWEEN 1000 AND 2000  ) ".
        query.append(" createdSharedTime BETWEEN " + TagQueryBuilder.getFromDate() + " AND "
                + TagQueryBuilder.getToDate() + " ");

        query.append(" ) ");
    }

    private void appendMarkRecordsFilter(StringBuilder query, TagQueryBuilder filter) {
        if (query == null || filter == null || !TagQueryBuilder.isMarkRecords()) return;


        if (!StringUtils.isEmpty(query.toString())) {
            query.append(" AND ");
        }

        query.append(" ( ");

        // The mark tag type id is fetched from the database on every call and inlined as a number.
        query.append(
                "( recordRefId IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = "
                        + tagDao.getMarkTagTypeId() + " )))"
        );

        query.append(" ) ");
    }

    /**
     * whereClause is dereferenced without a null check, so callers must pass a non-null builder.
     * When the NEW ordinal is selected, the newest displayDate comes first; any other order sorts
     * oldest first.
     */
    private void appendOrderBy(StringBuilder whereClause, StringBuilder orderByClause, String tagRecordIds, TagQueryBuilder filter) {
        if (orderByClause == null || filter == null) return;

        if (StringUtils.isEmpty(whereClause.toString()) && StringUtils.isEmpty(tagRecordIds)
                ? TagQueryBuilder.getOrderBy() == Tags.orderByFilter.NEW.ordinal()
                : TagQueryBuilder.getOrderBy() == Tags.orderByFilter.NEW.ordinal()) {
            orderByClause.append("displayDate DESC");
        } else {
            orderByClause.append("displayDate ASC");
        }
    }

    private void appendOwnerFilter(StringBuilder query, TagQueryBuilder filter) {
        if (query == null || filter == null) return;

        List<Integer> sharedWithMeIds = TagQueryBuilder.getSharedWithMeIds();
        List<Integer> sharedByMeIds = TagQueryBuilder.getSharedByMeIds();

        // The three owner choices are OR-ed inside one group. For example, sharedWithMe [5,6] plus
        // my-records for user 9 gives " (  ( ownerId in ( 5,6 ) )  OR  ( ownerId in ( 9 ) )  ) ".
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
                // Shared-by-me ids are matched against record reference ids, not owner ids.
                query.append(" ( recordRefId in ( " + sharedByMeIdsStr + " ) ) ");
            }

            if (TagQueryBuilder.isMyRecords()) {

                if (hasSharedByMeIds(sharedByMeIds) || hasSharedWithMeIds(sharedWithMeIds)) {
                    query.append(" OR ");
                }
                // AuthDetails.userId is pasted into the SQL as it stands.
                query.append(" ( ownerId in ( " + AuthDetails.userId + " ) ) ");
            }


            query.append(" ) ");
        }
    }

    private void appendSharedWithMeFilter(StringBuilder query, List<Integer> ids) {
        if (query == null || !hasSharedWithMeIds(ids)) return;

        StringBuilder ownerIds = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            ownerIds.append(ids.get(i) + ",");
        }

        // For example, ids [5,6] append " ( ownerId in ( 5,6 ) ) ".
        query.append(" ( ownerId in ( " + (ownerIds.toString().endsWith(",") ? ownerIds.toString().substring(0, ownerIds.length() - 1) : "") + " ) ) ");
    }

    // Status 4 records are always left out.
    private void appendStatusFilter(StringBuilder query) {
        if (query == null) return;

        if (!StringUtils.isEmpty(query.toString())) {
            query.append(" AND ");
        }
        query.append(" ( statusId != 4 ) ");
    }


    private void appendPatientTagFilter(StringBuilder query, TagQueryBuilder filter) {
        if (query == null || filter == null) return;

        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            if (!StringUtils.isEmpty(query.toString())) {
                query.append(" AND ");
            }

            query.append(" ( ");

            List<Integer> patientTagBoIds = TagQueryBuilder.getPatientTagBoIds();

            // The marker is checked on the raw list, before the ids are joined into the condition.
            boolean containsAllMarker = containsAllMarker(patientTagBoIds);

            query.append(tagRecordIdCondition(joinPatientTagIds(patientTagBoIds)));

            query.append(buildOrClause(containsAllMarker));

            query.append(" ) ");
        }
    }

}
