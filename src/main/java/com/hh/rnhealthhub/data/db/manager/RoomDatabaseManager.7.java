package com.hh.rnhealthhub.data.db.manager;

import androidx.sqlite.db.SimpleSQLiteQuery;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.TagDao;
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
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import java.util.List;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

/**
 * Database manager: query builders and lookups for records,
 * tags, appointments and shared report folders.
 */
public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource,
        FolderInvitationDataSource, HealthParametersDataSource, NotificationDataSource, RecordDataSource, TagSource,
        UserSource, UserFolderDataSource, MedicalInformationSource, DigitizationAlbumSource, DigitizationFilesSource,
        PdfUploadStatusSource, LinkFoldersSource, DynamicDataSource, DynamicLayoutSource, ModuleFontSource,
        GetAllUserDataSource, CountryItemDataSource, MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource,
        LanguageDataSource, PartnerDataSource {

    private RecordDao recordDao;
    private TagDao tagDao;
    private HealthParametersDao healthParametersDao;
    private PdfUploadStatusDao pdfUploadStatusDao;

    private ActiveAppointmentDao activeAppointmentDao;
    private PastAppointmentDao pastAppointmentDao;
    private UpComingAppointmentDao upComingAppointmentDao;

    private MyReportFolderDao myReportFolderDao;
    private MyReportFolderRecordRelDao myReportFolderRecordRelDao;
    private FolderRecordRelDao folderRecordRelDao;

    @Override
    public RecordBo getRecordByReferenceId(int recordId) {
        return recordDao.getRecordByReferenceId(recordId);
    }

    @Override
    public List<TagBo> getPatientTagBoList() {
        // Only tags whose owner kind is the literal "Patient" are returned.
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
        return healthParametersDao.getHealthParameterIds(2);
    }

    /**
     * recordPath must not be null, since split is called on it either way. Example: "5,6," is
     * trimmed to "5,6" and split into {"5", "6"}. The ids are passed to the DAO as strings.
     */
    @Override
    public List<RecordBo> getRecordByRefIds(String recordPath) {
        // drop a trailing separator before splitting
        String[] data = (!StringUtils.isEmpty(recordPath) && recordPath.endsWith(",")
                ? recordPath.substring(0, recordPath.length() - 1) : recordPath).split(",");
        return recordDao.getRecordByRefIds(data);
    }


    /**
     * A null or empty list returns null rather than an empty list. Elements must be non-null
     * because each one is unboxed into the int array.
     */
    public List<RecordBo> getRecordByRecordIdList(List<Integer> list) {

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
        // The lookup is scoped to the signed-in user through AuthDetails.userId, so it depends on
        // that value being set before the call.
        return pdfUploadStatusDao.getRecordById(AuthDetails.userId, recordPath, questId);
    }


    @Override
    public List<RecordBo> getRecordByReferenceIds(int[] ids) {
        return recordDao.getRecordByReferenceIds(ids, 4);
    }


    public PastAppointmentBo getPastAppointmentById(int id) {
        return pastAppointmentDao.getPastAppoinmentById(id);
    }

    /**
     * Builds the folder-view rows for folder dataData. level1 picks the order: 1 sorts by name A
     * to Z, 2 sorts by name Z to A, and any other value puts the newest upload first. The name
     * sorts use lower() so case does not split the order. A null or empty data list applies no
     * category filter.
     */
    public List<BaseHealthReportModel> getPreviousScreenData(int dataData, int level, int level1, List<Integer> data) {
        String categoryString = "";
        String orderBy = "";
        if (level1 == 1) { // sort by name, ascending
            orderBy = "lower(displayName) ASC";
        } else if (level1 == 2) { // sort by name, descending
            orderBy = "lower(displayName) DESC";
        } else {
            orderBy = "displayDate DESC";
        }
        // Example: data [3, 7] becomes "3,7," and then " AND RECORDS.CATEGORY_ID in (3,7)". This
        // same fragment is spliced into all three parts, including the NOT IN subquery, so they
        // filter alike.
        if (data != null && !data.isEmpty()) {
            String transformedList = "";
            for (int i = 0; i < data.size(); i++) {
                transformedList += data.get(i) + ",";
            }
            int lastIndex;
            // data is non-empty here, so the string ends in "n," and cutting one character removes
            // only the trailing comma.
            if ((lastIndex = transformedList.length()) >= 0) {
                String transformedDataStr = transformedList.substring(0, lastIndex - 1);
                categoryString = " AND RECORDS.CATEGORY_ID in (" + transformedDataStr + ")";
            }
        }

        // The three UNION parts give the folder's own row (type 1) with its record count and
        // latest upload, one type 2 row per record in the folder, and a fallback type 1 row. The
        // fallback row carries parentFolderId when no record passes the category filter, so the
        // caller can still walk up. The outer SELECT wraps the union so ORDER BY can use the
        // shared aliases.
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
                "AND MY_REPORT_FOLDER.FOLDER_ID= " + dataData + "\n" +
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
                "IN (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID FROM MY_REPORT_FOLDER_RECORD_REL WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID=" + dataData + ") \n" +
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
                "WHERE MY_REPORT_FOLDER.FOLDER_ID = " + dataData + " \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                categoryString +
                "\ngroup BY MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") AND MY_REPORT_FOLDER.FOLDER_ID = " + dataData + "\n" +
                "GROUP BY MY_REPORT_FOLDER.FOLDER_ID) order by " + orderBy;

        // The query has no bind arguments. Every value is an int or a category id written into the
        // SQL text.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString);
        return myReportFolderDao.loadDataByFolderId(query);
    }


    @Override
    public Set<Integer> getRecordIdsMatchingTags(Set<Integer> recIds) {
        return tagDao.getRecordIdsMatchingTags(recIds);
    }

    /**
     * Same shape as getPreviousScreenData, but with only the folder row and the fallback row, no
     * per-record rows. It always sorts by newest upload. The category filter covers every category
     * from RecordCategoryEnm.getAllByViewIndex(), and records are limited to the signed-in user.
     */
    public List<BaseHealthReportModel> getPreviousScreenFolderData(int dataId, int level) {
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

        // The user filter is appended even when no category filter was built, so every part of the
        // query, the NOT IN subquery included, is scoped to AuthDetails.userId.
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
        // mFolderId is formatted with %d, so only the integer text reaches the SQL. Only
        // recordRefId is selected, and the other model fields are left to the DAO's mapping.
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

    /**
     * This is an inner join on RECORD_STATUS, so a record in the folder with no status row is left
     * out of the result. Each row's viewType comes from RECORD_STATUS.VIEW_STATUS_ID.
     */
    public List<ReadStatusModel> getRecordsForFolder(int folderID) {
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

    /**
     * Returns the record ids linked to any of the given folders. The list must not be null,
     * because the for-each loop dereferences it. Example: [4, 9] gives "in(4,9)". An empty list
     * gives "in()", which SQLite accepts and which matches no rows.
     */
    public List<Integer> getRecordIdsFromMyFolderRecordRel(List<Integer> integerList) {
        String idsWithSeparator = "";
        for (Integer id : integerList) {
            idsWithSeparator = idsWithSeparator + id + ",";
        }
        // The trailing comma is cut only when at least one id was appended, so an empty input
        // stays an empty string.
        idsWithSeparator = (StringUtils.isNotEmpty(idsWithSeparator) && idsWithSeparator.length() > 0) ? idsWithSeparator.substring(0, idsWithSeparator.length() - 1) : idsWithSeparator;
        String queryString = "select MY_REPORT_FOLDER_RECORD_REL.RECORD_ID from MY_REPORT_FOLDER_RECORD_REL where MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID in(" + idsWithSeparator + ")";

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(queryString);
        return myReportFolderRecordRelDao.getIntegerColumnListFromRawQuery(query);
    }

    /**
     * The upcoming, ongoing and past lookups differ only in which appointment table supplies the
     * id string. All three parse it through getRecordBos.
     */
    public List<RecordBo> getRecordsByUpcomingAppointmentId(int id) {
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

    /**
     * Parses an id string as stored with an appointment and loads those records. Brackets and all
     * whitespace are stripped first, so "[12, 34]" becomes "12,34" and then {12, 34}. A null or
     * empty string returns null, not an empty list.
     */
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
                    // A piece that is not a number, such as the empty middle of "1,,2", leaves 0
                    // in its slot instead of aborting the whole lookup.
                    recordIntIds[i] = Integer.parseInt(mRecordStringIds[i]);
                } catch (NumberFormatException e) {}
            }
            recordBoList = recordDao.getRecordByReferenceIdList(recordIntIds);
        }
        return recordBoList;
    }

}
