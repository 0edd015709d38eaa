package com.hh.rnhealthhub.data.db.manager;

import android.content.Context;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.RecordStatusDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.UserFolderRelDao;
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
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.sync.SyncTypes;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.AndroidUtils;
import java.util.List;
import java.util.Set;

/**
 * A single entry point that implements all listed data-source interfaces by delegating to the DAOs
 * below.
 */
public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource, FolderInvitationDataSource, HealthParametersDataSource, NotificationDataSource, RecordDataSource, TagSource, UserSource, UserFolderDataSource, MedicalInformationSource,
        DigitizationAlbumSource, DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource, DynamicDataSource, DynamicLayoutSource, ModuleFontSource, GetAllUserDataSource, CountryItemDataSource, MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource,
        LanguageDataSource, PartnerDataSource {
    private HealthHubDatabase database;
    private FolderDao folderDao ;
    private FolderRecordRelDao folderRecordRelDao;
    private UserFolderRelDao userFolderRelDao;
    private TagDao tagDao;
    private MedicalInformationDao medicalInformationDao;
    private DigitizationAlbumDao digitizationAlbumDao;
    private DigitizationFilesDao digitizationFilesDao;
    private PdfUploadStatusDao pdfUploadStatusDao;
    private LinkFoldersDao linkFoldersDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private GetAllUserDataDao getAllUserDataDao;
    private FolderInvitationDao folderInvitationDao;
    private HealthParametersDao healthParametersDao;
    private NotificationDao notificationDao;
    private RecordDao  recordDao ;
    private RecordStatusDao recordStatusDao;
    private PageDao pageDao;
    private MyReportFolderDao myReportFolderDao;
    private MyReportFolderRecordRelDao myReportFolderRecordRelDao;
    private UpComingAppointmentDao upComingAppointmentDao;
    private PastAppointmentDao pastAppointmentDao;
    private ActiveAppointmentDao activeAppointmentDao;


    // Root level listing: folders with records, records outside any folder, and folders without records.
    private String buildFolderQuery(String categoryFilter) {
        // Only root folders (PARENT_FOLDER_ID = 0) are listed at this level.
        String folderFilter = "AND MY_REPORT_FOLDER.PARENT_FOLDER_ID= 0\n";
        // Fills the last column of the records branch so it lines up with the other two branches.
        String folderRecords = " ,(RECORDS.REFERENCE_ID) as folderRecordIds\n";
        // One row per root folder, grouped by folderId. COUNT(*) is the number of related records
        // and displayDate is the newest upload among them. For example, uploads at 100 and 250
        // give a count of 2 and a displayDate of 250. A blank folder name shows as 'Untitled'.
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

        // Records that sit in no report folder. The comma join with RECORD_STATUS leaves out
        // records that have no status row. For the current user's own records the date is
        // UPLOADED_ON; for anyone else's it is the CREATED_AT of their FOLDER_RECORDS_REL row.
        // AuthDetails.userId is inlined when the string is built, so the query reflects the user
        // at build time.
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

        // Root folders that have no record relation rows. Every record-level column is NULL so the
        // row shape still matches the other branches.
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

        // UNION pairs columns by position, not by alias, so every branch must list the same
        // columns in the same order. UNION also drops rows that are identical across branches. The
        // closing parenthesis at the end of noFolder closes the "SELECT * FROM (" opened here.
        return "SELECT * FROM (" + folder + "UNION\n" +
                records + "\nUNION\n\n" +
                noFolder;
    }

    /**
     * Returns an empty builder when isTagMatcher is false, so callers can append the result
     * unconditionally. Otherwise the text starts with " OR " and needs no extra separator.
     */
    private StringBuilder buildOrClause(boolean isTagMatcher) {
        StringBuilder result = new StringBuilder();
        if(isTagMatcher) {
           result.append(" OR ").append(userRecordRefExclusionCondition());
        }
        return result;
    }

    /**
     * If a local folder row with this id exists, it is deleted. The relation row is saved whether
     * or not that folder existed.
     */
    @Override
    public void addRecordToLinkFolder(int folderId, int recordId, long createdAt) {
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

    /**
     * The transaction is opened on the calling thread. The caller must end it on that same thread.
     */
    public void beginTransaction() {
        Debug.print("beginTransaction called");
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

    @Override
    public void addUserToFolder(int folderId, int userId) {
        UserFolderRelBo folderRelBo = new UserFolderRelBo();
        folderRelBo.setUserId(userId);
        folderRelBo.setFolderId(folderId);
        userFolderRelDao.addUserToFolder(folderRelBo);
    }

    /**
     * Adds to recordIds in place and returns nothing. It acts only when markers is non-empty and
     * containsAllMarkerLong accepts it. A null recordIds or a null DAO result leaves the set
     * unchanged.
     */
    @Override
    public void checkAndAddOwnPatientRecordIdInList(Set<Integer> recordIds, List<Long> markers) {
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


    /**
     * The first pass deletes the smart-insight type outright. The second pass deletes every type
     * outside the listed set. Net result: only locked-record, lab-test added/updated and SO
     * added/updated notifications remain.
     */
    @Override
    public void cleanUpNotifications() {
        Integer smartInsightNotificationType = SyncTypes.SYNC_ACTION_UPDATE_INVESTIGATION_ENTRY;
        List<NotificationBo> notificationsToDelete = notificationDao.selectNotificationActionTypeIn(new Integer[]{smartInsightNotificationType});
        notificationDao.deleteNotifications(notificationsToDelete);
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

    /**
     * Deleting before saving means this method leaves exactly one status row for the record,
     * holding viewStatusId.
     */
    @Override
    public void createRecordStatus(int recordId, int viewStatusId) {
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

    /**
     * Limited to the current user's folders of the given type, with relations removed before the
     * folder rows.
     */
    @Override
    public void deleteAllLinkFolders(int type) {
        folderRecordRelDao.deleteFolderByUserIdAndType(AuthDetails.userId, type);
        folderDao.deleteFolderByIdAndType(AuthDetails.userId, type);
    }

    public void deleteAllPastAppointments() {
        pastAppointmentDao.deleteAllPastAppointments();
    }

    public void deleteAllUpcomingAppointments() {
        upComingAppointmentDao.deleteAllUpcomingAppointments();
    }

    /**
     * Deletes the stored copy found by reference id, pages first. Nothing happens if no record
     * with that id is stored. Status, tag and folder relation rows are left untouched here.
     */
    @Override
    public void deleteExistingRecordData(RecordBo recordBo) {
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

    /**
     * Besides the folder-record relation, this also removes the folder row, its invitation and the
     * user's membership for folderId.
     */
    @Override
    public void deleteFolderRecordRelation(int folderId, int recordId,String userId) {
        folderDao.deleteFolderByReferenceId(folderId);
        folderRecordRelDao.deleteRecordFromFolder(folderId, recordId);
        folderInvitationDao.deleteByFolderId(folderId,userId);
        userFolderRelDao.deleteUserFromFolder(folderId,userId);
    }

    public void deleteFolderTag(Integer id) {
        if(id != null) {
            myReportFolderDao.deleteFolderTag(id);
        }
    }

    @Override
    public void deleteOldAndUpdateNew(final DynamicLayoutBo oldDetails, final DynamicLayoutBo newDetails) {
        dynamicLayoutDao.deleteOldAndUpdateNew(oldDetails,newDetails);
    }

    /**
     * A null recordBo does nothing. The page list is read before the page rows are deleted,
     * because the cached page images are removed from that list afterwards.
     */
    @Override
    public void deleteImage(RecordBo recordBo) {
        if (recordBo != null) {
            List<PageBo> pageList = pageDao.getPages(recordBo.getReferenceId());
            pageDao.deletePagesByRecordId(recordBo.getReferenceId());
            recordStatusDao.deleteRecordStatusByRecRefId(recordBo.getReferenceId());
            folderRecordRelDao.deleteByRecordId(recordBo.getReferenceId());
            recordDao.deleteRecord(recordBo);
            AndroidUtils.deleteLocalCacheThumbnailImage(recordBo);
            AndroidUtils.deleteLocalCachePreviewImage(recordBo);
            AndroidUtils.deleteLocalCachePageImage(pageList);
            tagDao.deleteTagsForRecord(recordBo.getReferenceId());
            // If removing this record leaves its report folder with no records, the folder's tag
            // is deleted and its PDF upload statuses are moved to the root folder.
            MyReportFolderRecordRel reportRelRecordBo = myReportFolderRecordRelDao.getFolderByRecordId(recordBo.getReferenceId());
            if (reportRelRecordBo != null) {
                myReportFolderRecordRelDao.deleteReportFolderRecord(reportRelRecordBo.getFolderId(), recordBo.getReferenceId());
                // The folder id is an int, so concatenating it into the SQL keeps the statement
                // well formed.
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

    /**
     * Removes folders owned by the current user and then the relation rows that no longer match a
     * folder. It also clears all invitations and user-folder rows.
     */
    @Override
    public void deleteAllSharedFolders() {
        folderDao.deleteUsingOwnerId(AuthDetails.userId);
        folderRecordRelDao.deleteRecordsNotInFolders();
        folderInvitationDao.deleteAllInvitations();
        userFolderRelDao.deleteFolders();

    }

    /**
     * Keeps only data belonging to AuthDetails.userId: other users' folders, the current user's
     * page rows, and records owned by other users are removed.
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

    /**
     * Lab-test orders use two action types, and both are cleared.
     */
    @Override
    public void deleteMyOrderNotifications() {
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_LAB_TEST_ADDED);
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_LAB_TEST_UPDATE);
    }

    /**
     * Clears both SO action types.
     */
    @Override
    public void deleteMyOrderSONotifications() {
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_SO_ADDED);
        notificationDao.deleteNotificationByActionType(SyncTypes.SYNC_ACTION_SO_UPDATED);
    }

    @Override
    public void deleteNotificationByActionType(int actionType) {
        this.notificationDao.deleteNotificationByActionType(actionType);
    }

    /**
     * Only notifications for the current user in this category are selected and deleted.
     */
    @Override
    public void deleteNotificationsByCategoryId(int categoryId) {
        List<NotificationBo> notificationToBeDeleted = notificationDao.selectNotificationsByCategoryId(categoryId,AuthDetails.userId);
        notificationDao.deleteNotifications(notificationToBeDeleted);
    }

    @Override
    public void deleteNotificationsByFolderId(int folderId) {
        List<NotificationBo> notificationToBeDeleted = notificationDao.selectNotificationsByFolderId(folderId);
        notificationDao.deleteNotifications(notificationToBeDeleted);
    }

}
