package com.hh.rnhealthhub.data.db.manager;

import android.content.Context;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PartnerDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountCategoryDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.TagDao;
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
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataBo;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReportPartnerModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.UserFolderDetail;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.user.AuthDetails;
import java.util.Date;
import java.util.List;

/**
 * Read side of the local Room database, exposed through many data-source interfaces. Each method
 * delegates to one DAO field, or builds raw SQL and runs it through SimpleSQLiteQuery. A method
 * called before its DAO field is assigned throws NullPointerException.
 */
public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource, FolderInvitationDataSource, HealthParametersDataSource, NotificationDataSource, RecordDataSource, TagSource, UserSource, UserFolderDataSource, MedicalInformationSource, DigitizationAlbumSource, DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource, DynamicDataSource, DynamicLayoutSource, ModuleFontSource, GetAllUserDataSource, CountryItemDataSource, MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource, PartnerDataSource {
    private MedicalInformationDao medicalInformationDao;
    private FolderInvitationDao folderInvitationDao;
    private HealthParametersDao healthParametersDao;
    private NotificationDao notificationDao;
    private PartnerDao partnerDao;
    private ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao;
    private FolderRecordRelDao folderRecordRelDao;
    private FolderDao folderDao;
    private RecordDao recordDao;
    private TagDao tagDao;
    private PageDao pageDao;
    private GetAllUserDataDao getAllUserDataDao;
    private DigitizationFilesDao digitizationFilesDao;
    private MyReportFolderDao myReportFolderDao;
    private ModuleFontDao moduleFontDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private HealthHubDatabase database;
    private LanguageDataDao languageDataDao;
    private UpComingAppointmentDao upComingAppointmentDao;
    private PastAppointmentDao pastAppointmentDao;

    //Folders
    @Override
    public List<FolderBo> getFoldersForSharedRecords(int parentUserReferenceId) {
        return folderDao.getFoldersForSharedRecords(parentUserReferenceId);
    }

    @Override
    public FolderBo getFolderForRecord(int recordId) {
        // Resolves the record's folder relation first. A record not filed in any folder gives null
        // instead of a folder lookup.
        FolderRecordRelBo relBo = folderRecordRelDao.getFolderRecordByRecordId(recordId);
        if (relBo != null) {
            return folderDao.getFolderByReferenceId(relBo.getFolderId());
        } else {
            return null;
        }
    }

    @Override
    public FolderBo getFolderForRecord(int folderId, int recordId) {
        // Both ids must match one relation row. A record filed in another folder gives null.
        FolderRecordRelBo relBo = folderRecordRelDao.retrieveByFolderAndRecordId(folderId, recordId);
        if (relBo != null) {
            return folderDao.getFolderByReferenceId(relBo.getFolderId());
        } else {
            return null;
        }
    }

    @Override
    public String getInvitationDisplayName(int folderId) {
        // Null when the folder has no invitation; otherwise the display name of the invitation
        // that lookup returns.
        FolderInvitationBo invitationBo = retrieveInvitationsByFolderId(folderId);
        if (invitationBo != null) {
            return invitationBo.getDisplayName();
        } else {
            return null;
        }
    }

    @Override
    public List<FolderInvitationBo> getInvitations(FolderBo folderBo) {
        // folderBo must not be null; only its reference id is used.
        return retrieveInvitationsByFolder(folderBo.getReferenceId());
    }

    public int getFolderIdFromFolderInvitaion(String mobileNo) {
        String query = "SELECT FOLDER_INVITATIONS.FOLDER_ID FROM  FOLDER_INVITATIONS WHERE FOLDER_INVITATIONS.MOBILE like ?";
        // The number is wrapped in % on both sides, so LIKE matches it anywhere in the stored
        // value. "98765" matches "+919876543210", so a partial number can hit several invitations,
        // and the DAO decides which folder id comes back. A % or _ inside mobileNo also acts as a
        // wildcard.
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(query, new Object[]{"%" + mobileNo + "%"});
        return folderInvitationDao.getFolderIdByMobileNo(simpleSQLiteQuery);

    }

    public List<RecordBo> getFollowupRecordsByPastAppointmentId(int id) {
        // This DAO returns SQL text rather than rows; getRecordBos runs it.
        String query = pastAppointmentDao.getFollowupRecordsByPastAppointmentId(id);
        return getRecordBos(query);
    }

    public List<UpComingAppointmentBo> getLatestAppointments() {
        return upComingAppointmentDao.getLatestAppointments();
    }

    @Override
    public int getHealthParametersGroupUnreadCount(int[] modIds) {
        // The read status passed to the DAO is fixed at 1 for every call; callers choose only the
        // module ids.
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
        // Only the first relation is used, so the result is the latest activity only if the DAO
        // returns relations newest first. A folder with no records falls back to its creation
        // time; an unknown folder gives null.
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
        // Two branches are combined: invited contacts (isRegisterUser 0, no profile image) and
        // registered users linked through USER_FOLDERS_REL (isRegisterUser 1). UNION removes only
        // rows identical in every column. The same person appearing in both branches gives two
        // rows, because isRegisterUser differs. In SQLite the trailing ORDER BY sorts the whole
        // compound result, not just the second branch.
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
        // Same shape as getListMySharedFolders, but it covers every record in the my-report folder
        // rather than one record. The invitation branch keeps one row per sharing folder; the
        // registered branch keeps one row per userProfileName. Only the int id is inlined, so the
        // text gains digits only.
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
        // userId is bound through the ? placeholder; recordId is an int and is inlined.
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
        // Records that are in the given my-report folder and also in any folder linked to userId.
        // userId is bound as a parameter; the int folder id is inlined.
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
        // The mark tag type id is looked up on every call, so records are filtered by its current
        // value.
        int markTagTypeId = tagDao.getMarkTagTypeId();
        return recordDao.getMarkedRecords(markTagTypeId);
    }

    @Override
    public String getImageUrl(RecordBo recordBo) {
        // Only the first page's preview is used. A record with no pages, or a null page list,
        // gives null.
        List<PageBo> pages = pageDao.getPages(recordBo.getReferenceId());
        if (pages != null && pages.iterator().hasNext()) {
            return pages.iterator().next().getPreviewUrl();
        }
        return null;
    }

    @Override
    public String getOriginalUrl(RecordBo recordBo) {
        List<PageBo> pages = pageDao.getPages(recordBo.getReferenceId());
        return pages.iterator().next().getOriginalUrl();
    }

    @Override
    public String getOriginalUrlByReferenceId(int pageReferenceId) {
        return pageDao.getSinglePage(pageReferenceId).getOriginalUrl();
    }

    @Override
    public List<PageBo> getPagesByRecordReferenceId(int referenceId) {
        return pageDao.getPages(referenceId);
    }

    @Override
    public List<RecordBo> getOwnRecords() {
        // The user id is read from the static AuthDetails at call time, so results follow
        // whichever user is signed in then.
        return recordDao.getOwnRecords(AuthDetails.userId, 4);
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
        // For an own folder, the other party is the first user linked to it, or null when none
        // are. For a shared folder, it is the folder's owner.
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
        // The owner's own id gives the literal "Me". An unknown user gives "", so this never
        // returns null.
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
        // A partner id of 0 or below means the record has no partner; the DAO is not queried.
        if (recordBo.getPartnerId() > 0) {
            return partnerDao.getPartnerByReferenceId(recordBo.getPartnerId());
        } else {
            return null;
        }
    }

    public int getLockedRecordsCount(List<Integer> lockCategoryIds) {
        // The count query is rebuilt on each call from the given category ids and run as raw SQL.
        String strQuery = buildProbableCategoryCountQuery(2, lockCategoryIds);
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery);
        return probablePatientAccountCategoryDao.getAllLockRecordsCountByCategoryID(simpleSQLiteQuery);
    }

    @Override
    public PartnerBo getPartnerByReferenceId(int partnerId) {
        return null;
    }

    @Override
    public List<DynamicLayoutBo> getModuleLayoutForVersion(String uiAppVersion, String moduleName) {
        return this.dynamicLayoutDao.getModuleLayoutForVersion(uiAppVersion, moduleName);
    }

    @Override
    public DynamicLayoutBo getLayoutForVersionModule(String uiAppVersion, String moduleName) {
        return this.dynamicLayoutDao.getLayoutForVersionModule(uiAppVersion, moduleName);
    }

    @Override
    public DynamicLayoutBo getLayoutForVersionModule(String uiAppVersion, String moduleName, String layout_checksum) {
        return this.dynamicLayoutDao.getLayoutForVersionModule(uiAppVersion, moduleName, layout_checksum);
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
        // Goes through the database's own DAO accessor rather than the myReportFolderDao field.
        return database.getMyReportFolderDao().getMyReportsFolderList();
    }

    @Override
    public String getLatestChecksumForLocaleInDbForUIVersion(String languageCode, String uiVersion) {
        return languageDataDao.getLatestChecksumForLocaleInDbForUIVersion(languageCode, uiVersion);
    }

    @Override
    public LocaleModel getLocaleModelForUiAppAndLanguage(String uiVersion, String languageCode) {
        // Only the first row for the language is used. An empty result gives null instead of an
        // empty LocaleModel.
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
        String strQuery = "SELECT PARTNERS.NAME as partnerName, PARTNERS.REFERENCE_ID as partnerId ," +
                "RECORDS.UPLOADED_ON as createAt,RECORDS.UPDATED_AT as updatedAt,RECORDS.DESCRIPTION description, RECORDS.CATEGORY_ID as categoryId FROM PARTNERS,RECORDS" +
                " WHERE PARTNERS.REFERENCE_ID=RECORDS.PARTNER_ID  AND RECORDS.REFERENCE_ID =" + recordId;
        SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(strQuery);

        ReportPartnerModel reportPartnerModel = partnerDao.getPartnerDetailByRecordId(simpleSQLiteQuery);
        // The first query inner-joins PARTNERS, so a record with no matching partner yields no
        // row. This fallback reads the same columns from RECORDS alone, with partnerName null and
        // partnerId 0. The result is still null when the record itself does not exist.
        if(reportPartnerModel==null){
           String strQuery2 = "SELECT null as partnerName,0 as partnerId ," +
                   "RECORDS.UPLOADED_ON as createAt,RECORDS.UPDATED_AT as updatedAt,RECORDS.DESCRIPTION description, RECORDS.CATEGORY_ID as categoryId FROM RECORDS" +
                   " WHERE " +
                   " RECORDS.REFERENCE_ID =" + recordId;
            SimpleSQLiteQuery simpleSQLiteQuery2 = new SimpleSQLiteQuery(strQuery2);
            reportPartnerModel = partnerDao.getPartnerDetailByRecordId(simpleSQLiteQuery2);

        }
        return reportPartnerModel;
    }

}
