package com.hh.rnhealthhub.data.db.manager;

import android.net.Uri;
import android.text.TextUtils;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.TagRelBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.bo.UserFolderRelBo;
import com.hh.rnhealthhub.data.daos.DynamicDataDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.ProbableAccountDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountCategoryDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.RecordStatusDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.UserDao;
import com.hh.rnhealthhub.data.daos.UserFolderRelDao;
import com.hh.rnhealthhub.data.daos.WalletAccountDao;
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
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.user.AuthDetails;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Single data-access facade: each data-source interface it implements is served by delegating to
 * the matching DAO field, and raw queries are built here.
 */
public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource, FolderInvitationDataSource, HealthParametersDataSource,
        NotificationDataSource, RecordDataSource, TagSource, UserSource, UserFolderDataSource, MedicalInformationSource, DigitizationAlbumSource,
        DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource, DynamicDataSource, DynamicLayoutSource, ModuleFontSource, GetAllUserDataSource,
        CountryItemDataSource, MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource , LanguageDataSource , PartnerDataSource {

    private FolderDao folderDao;
    private UserFolderRelDao userFolderRelDao;
    private ProbableAccountDao probableAccountDao;
    private TagDao tagDao;
    private UserDao userDao;
    private WalletAccountDao walletAccountDao;
    private MedicalInformationDao medicalInformationDao;
    private DigitizationAlbumDao digitizationAlbumDao;
    private DigitizationFilesDao digitizationFilesDao;
    private PdfUploadStatusDao pdfUploadStatusDao;
    private DynamicDataDao dynamicDataDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private FolderInvitationDao folderInvitationDao;
    private HealthParametersDao healthParametersDao;
    private RecordDao recordDao;
    private RecordStatusDao recordStatusDao;
    private CountryDao countryDao;
    private ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao;
    private MyReportFolderDao myReportFolderDao;
    private LanguageDataDao languageDataDao;
    private UpComingAppointmentDao upComingAppointmentDao;

    /**
     * Returns one list mixing the subfolders (type 1) and records (type 2) under folderId,
     * restricted to the current user's records and, when categoryIds is non-empty, to those
     * categories.
     */
    public List<BaseHealthReportModel> getSubFolderData(int myReportFolderId, int folderId, int sortValue, List<Integer> categoryIds) {
        // AuthDetails.userId is placed into the SQL text as it stands, so every branch of the
        // union sees the same user filter.
        String filteredString = " AND RECORDS.USER_ID=" + AuthDetails.userId;

        String categoryFilter = "";
        // A null or empty categoryIds adds no category condition, so records of every category are
        // included.
        if (categoryIds != null && !categoryIds.isEmpty()) {
            String temp = "";
            for (int index = 0; index < categoryIds.size(); index++) {
                temp += categoryIds.get(index) + ",";
            }
            if (temp.length() >= 0) {
                // Drops the trailing comma, e.g. [3, 7] builds "3,7," and yields " AND
                // RECORDS.CATEGORY_ID in (3,7)".
                categoryFilter = " AND RECORDS.CATEGORY_ID in (" + temp.substring(0, temp.length() - 1) + ")";
            }
        }

        // Any sortValue other than 1 or 2 falls back to newest first; 1 and 2 sort by name
        // ignoring case, through lower().
        String sortQuery = "displayDate DESC";
        if (sortValue == 1) {
            sortQuery = "lower(displayName) ASC";
        } else if (sortValue == 2) {
            sortQuery = "lower(displayName) DESC";
        }

        // Both parts begin with " AND", so this combined filter can be appended directly after any
        // existing WHERE condition.
        filteredString = categoryFilter + filteredString;

        // First select: one row per subfolder with matching records, carrying its record count,
        // latest upload date and comma-joined record ids. Second: one row per record filed
        // directly in folderId that has a RECORD_STATUS row. Third: subfolders the inner select
        // did not find, with no record details. An empty or null name becomes 'Untitled', since
        // NULL <> '' is not true.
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

        // The query string ends with "order by", so the sort applies to the whole union wrapped in
        // the outer select.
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

    /**
     * Uses the first display page's thumbnail; returns null when the record has no pages.
     */
    @Override
    public String getThumbnailUrl(RecordBo recordBo) {
        String thumbnailUrl = null;
        List<PageBo> pageBos = getDisplayPages(recordBo);
        if (pageBos != null && pageBos.iterator().hasNext()) {
            thumbnailUrl = pageBos.iterator().next().getThumbnailUrl();
        }
        return thumbnailUrl;
    }

    @Override
    public List<RecordStatusBo> getTotalReadRecords() {
        // Status id 2 is passed here, while the unread queries below pass 1.
        return recordDao.getTotalReadRecords(2);
    }

    @Override
    public int getTotalRecordCount() {
        // Counts by loading the current user's full record list and taking its size.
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
        // Status id 1 is the same value used by the other unread lookups in this class.
        return recordDao.getUnreadRecordCountByCategory(categoryId, 1, AuthDetails.userId);
    }

    public List<Integer> getUnreadRecordIds() {
        return recordStatusDao.getUnreadRecordIds(1);
    }

    @Override
    public List<Integer> getUnreadRefIds(int paramId) {
        return healthParametersDao.getUnreadReferenceIds(paramId, 1);
    }

    /**
     * Like the single-argument overload, but also narrows by category.
     */
    public List<Integer> getUnreadRefIds(int appointmentId, int categoryId) {
        return healthParametersDao.getUnreadReferenceIds(appointmentId, categoryId, 1);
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
        // Returns null when no user matches, rather than an empty name.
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
        // A null folder gives an empty list without querying.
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
        // folderBo must not be null; a null or empty result both count as empty.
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
        // A record exists exactly when the reference-id lookup returns a row.
        return recordDao.getRecordByReferenceId(referenceId) == null;
    }

    @Override
    public boolean isRecordDoesNotExists(RecordBo recordBo) {
        return recordDao.getRecordByReferenceId(recordBo.getReferenceId()) == null;
    }

    /**
     * Returns false without querying when joinIds2 yields an empty string. recordId must not be
     * null, because it is unboxed in the comparison.
     */
    public boolean isRecordExistsInCategory(Integer recordId, List<Integer> categoryId) {
        boolean isRecordFound = false;
        String categoryIdsString = joinIds2(categoryId);
        if (!TextUtils.isEmpty(categoryIdsString)) {
            String SQL_QUERY = "SELECT RECORDS.REFERENCE_ID FROM RECORDS where RECORDS.REFERENCE_ID = " + recordId +
                    "\nAND RECORDS.CATEGORY_ID IN ( " + categoryIdsString + " )";
            SimpleSQLiteQuery simpleSQLiteQuery = new SimpleSQLiteQuery(SQL_QUERY);
            Integer fetchRecordId = recordDao.getRecordIdBasedOnCategories(simpleSQLiteQuery);
            // Compares int values, because == on two Integer objects would compare references.
            if (fetchRecordId != null && fetchRecordId.intValue() == recordId.intValue()) {
                isRecordFound = true;
            }
        }
        return isRecordFound;
    }

    @Override
    public boolean isRecordMarked(int recordId) {
        // The record id is checked through the same mark-tag lookup as hasMarkTag.
        return tagDao.hasMarkTag(recordId);
    }

    @Override
    public boolean isRecordMarked(RecordBo recordBo) {
        return tagDao.hasMarkTag(recordBo.getReferenceId());
    }

    @Override
    public boolean isRecordUnread(RecordBo recordBo) {
        // A record is unread when it has a status row with status id 1.
        return recordStatusDao.getRecordStatus(recordBo.getReferenceId(), 1) != null;
    }

    @Override
    public List<FolderBo> listMySharedFolders() {
        List<FolderBo> sharedFolderList = folderDao.listMySharedFolders(AuthDetails.userId);
        // Sorts in place, most recent activity first, so the DAO must return a mutable list.
        // getLastActivityDate runs twice per comparison and must return a non-null Date.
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
        // Same folders in the order the DAO returns them, without the per-comparison date lookups.
        return folderDao.listMySharedFolders(AuthDetails.userId);
    }

    @Override
    public List<FolderBo> listReceivedFolders() {
        List<FolderBo> receivedFolderList = folderDao.listReceivedFolders(AuthDetails.userId);
        // Same ordering rule as listMySharedFolders: most recent activity first, non-null dates
        // required.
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
        // Compares against the text form of picId, e.g. 42 matches a userId of "42".
        return AuthDetails.userId.equalsIgnoreCase("" + picId);
    }

    @Override
    public void populateRecordReadStatus() {
        // Gives every record without a status row one that copies its current viewStatusId;
        // existing status rows are left unchanged.
        try {
            Debug.print("populateRecordReadStatus");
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
            // Success is marked only after every record is handled, so a failure part way through
            // never reaches this point.
            setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is logged and swallowed, so callers are not told whether statuses were
            // filled in.
            Debug.printException(e);
        } finally {
            endTransaction();
        }
    }

    @Override
    public void populateRecords(List<RecordBo> dataBoList) {
        // Saves one record at a time with no enclosing transaction; an empty list does nothing.
        for (RecordBo recordBo : dataBoList) {
            saveRecord(recordBo);
        }
    }
}
