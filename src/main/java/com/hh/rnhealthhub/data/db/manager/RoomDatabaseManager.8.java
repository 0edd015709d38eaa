package com.hh.rnhealthhub.data.db.manager;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.AppSettingDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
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
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room-backed implementation of the app's data source interfaces. Each method shown builds its SQL
 * at run time and hands it to a DAO as a raw query.
 */
public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource, FolderInvitationDataSource, HealthParametersDataSource, NotificationDataSource, RecordDataSource, TagSource, UserSource, UserFolderDataSource, MedicalInformationSource, DigitizationAlbumSource, DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource, DynamicDataSource, DynamicLayoutSource, ModuleFontSource, GetAllUserDataSource, CountryItemDataSource, MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource,PartnerDataSource {

    private WalletAccountDao walletAccountDao;
    private AppSettingDao appSettingDao;
    private PdfUploadStatusDao pdfUploadStatusDao;
    private FolderDao folderDao;
    private TagDao tagDao;
    private HealthParametersDao healthParametersDao;
    private RecordDao recordDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private ModuleFontDao moduleFontDao;
    private CountryDao countryDao;
    private MyReportFolderDao myReportFolderDao;

    /**
     * Lists the records of one report folder limited to the given categories, dated by upload
     * time. Returns null, not an empty list, when the category ids join to an empty string, and no
     * query runs then.
     */
    public List<ReadStatusModel> getRecordsForFolder(int folderId, List<Integer> categoryIds) {
        List<ReadStatusModel> recordsForFolder = null;

        String queryIds = joinIds2(categoryIds);
        if (!TextUtils.isEmpty(queryIds)) {
            // Rows are read back by these alias names, so they must stay in step with
            // ReadStatusModel's fields.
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
    /**
     * Lists a folder's records whose RECORD_STATUS has the given view status, dated by creation
     * time. Unlike the category overloads it always queries and returns whatever the DAO gives.
     */
    public List<ReadStatusModel> getRecordsForFolderByViewedStatus(int folderId, int viewStatusId) {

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
    /**
     * Same as the two-argument form, narrowed to the given categories. Returns null when the
     * category ids join to an empty string.
     */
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
    /**
     * Builds one paged query over RECORDS from the filter state in TagQueryBuilder. Filter blocks
     * are added in a fixed order and joined with AND. Each block is wrapped in parentheses so its
     * inner ORs stay apart from the other filters.
     */
    @Override
    public List<RecordBo> getRecordsWithoutSharedWithMe(TagQueryBuilder tagQueryBuilder, int limit, int offset) {
        // Owners of folders received by the current user; their records are later excluded with
        // USER_ID not in. An owner with several folders appears more than once, which NOT IN
        // tolerates.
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

        // && binds tighter than ||, so each null check guards only its own isEmpty call.
        if (sourceAccountIds != null && !sourceAccountIds.isEmpty() || partnerIds != null && !partnerIds.isEmpty() || userIds != null && !userIds.isEmpty()) {
            commonRecordIds.append(" ( ");

            boolean anyPreviousCondExists = false;
            if (sourceAccountIds != null && !sourceAccountIds.isEmpty()) {

                StringBuilder listOfSourceAccount = new StringBuilder();

                for (int i = 0; i < sourceAccountIds.size(); i++) {
                    listOfSourceAccount.append(sourceAccountIds.get(i) + ",");
                }
                // The trailing comma is cut, e.g. accounts [5, 9] give "5,9," and then
                // "ASSOCIATED_ACCOUNT_ID in ( 5,9 )".
                commonRecordIds.append(" ASSOCIATED_ACCOUNT_ID in ( " + (listOfSourceAccount.toString().endsWith(",") ? listOfSourceAccount.substring(0, listOfSourceAccount.length() - 1) : "") + " )");
                anyPreviousCondExists = true;
            }


            if (partnerIds != null && !partnerIds.isEmpty()) {

                StringBuilder listOfPartners = new StringBuilder();

                for (int i = 0; i < partnerIds.size(); i++) {
                    listOfPartners.append(partnerIds.get(i) + ",");
                }

                String listOfPartners2 = listOfPartners.toString().endsWith(",") ? listOfPartners.toString().substring(0, listOfPartners.length() - 1) : "";
                // Source, partner and user filters are alternatives, so every clause after the
                // first is joined with OR.
                commonRecordIds.append(anyPreviousCondExists ? " OR PARTNER_ID in ( " + listOfPartners2 + " )" : " PARTNER_ID in ( " + listOfPartners2 + " )");
                anyPreviousCondExists = true;
            }

            if (userIds != null && !userIds.isEmpty()) {

                boolean hasMyRecordIncluded = false;

                StringBuilder listOfUserIds = new StringBuilder();

                for (int i = 0; i < userIds.size(); i++) {
                    // Integer.parseInt throws NumberFormatException if AuthDetails.userId is not a
                    // number. The current user is taken out of the list and gets its own clause.
                    if (Integer.parseInt(AuthDetails.userId) == userIds.get(i)) {
                        hasMyRecordIncluded = true;
                    } else {
                        listOfUserIds.append(userIds.get(i) + ",");
                    }

                }

                String listOfUsers2 = listOfUserIds.toString().endsWith(",") ? listOfUserIds.toString().substring(0, listOfUserIds.length() - 1) : "";
                if (hasMyRecordIncluded) {
                    commonRecordIds.append(anyPreviousCondExists ? " OR " : "");
                    // Own records count only when they carry no partner and no associated account.
                    // With user 12 and userIds [12, 30] this gives "( USER_ID in ( 12 ) AND
                    // PARTNER_ID = 0 AND ASSOCIATED_ACCOUNT_ID = 0) OR USER_ID in ( 30 )".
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

            // The separator goes in only when something is already written, so the first clause
            // never starts with AND.
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            StringBuilder listOfCategories = new StringBuilder();

            if (!categoryIds.isEmpty()) {

                for (int i = 0; i < categoryIds.size(); i++) {
                    listOfCategories.append(categoryIds.get(i) + ",");
                }
                commonRecordIds.append(" (  CATEGORY_ID in ( " + (listOfCategories.toString().endsWith(",") ? listOfCategories.toString().substring(0, listOfCategories.length() - 1) : "") + " ) ) ");
            }
        }


        // The range applies only when both bounds are above zero. A zero on either side drops the
        // date filter entirely.
        if (TagQueryBuilder.getFromDate() > 0 && TagQueryBuilder.getToDate() > 0) {
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            commonRecordIds.append(" ( ");

            commonRecordIds.append(" CREATED_SHARED_TIME BETWEEN '" + TagQueryBuilder.getFromDate() + "' AND '" + TagQueryBuilder.getToDate() + "' ");
            commonRecordIds.append(" ) ");
        }


        boolean myRecords = TagQueryBuilder.isMyRecords();
        TagQueryBuilder.getSharedWithMeIds();
        List<Integer> sharedByMeList = TagQueryBuilder.getSharedByMeIds();

        // Ownership block: records whose owners are not received-folder owners, limited to
        // shared-by-me ids, or else the user's own records.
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

                if (anyPreviousCondExists)
                    commonRecordIds.append(" AND ");
                commonRecordIds.append(" ( RECORDS.REFERENCE_ID in ( " + listOfSharedByMe2 + " ) ) ");

                anyPreviousCondExists = true;
            }

            // Inside these parentheses SQL evaluates AND before OR, so this reads as (not-owner
            // AND shared-by-me) OR mine.
            if (myRecords) {
                commonRecordIds.append(anyPreviousCondExists ? " OR " : "");
                commonRecordIds.append(" ( USER_ID in ( " + AuthDetails.userId + " ) ) ");
            }

            commonRecordIds.append(" ) ");
        }

        if (TagQueryBuilder.isMarkRecords()){
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            commonRecordIds.append(" ( ");
            // The mark tag type id is fetched from the DAO and inlined into the subquery.
            commonRecordIds.append("( RECORDS.REFERENCE_ID IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = "
                    + tagDao.getMarkTagTypeId() + " )))");
            commonRecordIds.append(" ) ");
        }


        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
            commonRecordIds.append(" ( ");

            List<Integer> patientTagBoIds = TagQueryBuilder.getPatientTagBoIds();
            // The marker is checked on the full list before joinIdsExcludingDefault builds the id
            // string. The exclusion clause then goes right after the id condition inside the same
            // parentheses.
            boolean containsAllMarker = containsAllMarker(patientTagBoIds);

            String allRecordsForSelectedBo = joinIdsExcludingDefault(patientTagBoIds);
            String recordsQueryPart = tagRefIdCondition(allRecordsForSelectedBo).toString();
            commonRecordIds.append(recordsQueryPart);
            commonRecordIds.append(appendExclusionCondition(containsAllMarker));

            commonRecordIds.append(" ) ");
        }


        // Leave out records with status 4
        commonRecordIds.append(!StringUtils.isEmpty(commonRecordIds.toString()) ? " AND " : "");
        commonRecordIds.append(" ( ");
        commonRecordIds.append("STATUS_ID != 4");
        commonRecordIds.append(" ) ");

        boolean sortByTags = false;

        if (TagQueryBuilder.getTagIds() != null && !TagQueryBuilder.getTagIds().isEmpty()) {
            sortByTags = true;
        }

        if (sortByTags) {

            Set<Integer> tagIdSet = new HashSet<>();
            new ArrayList<>();
            List<Long> tagsIds = TagQueryBuilder.getTagIds();

            for (Long id : tagsIds) {
                // intValue() keeps only the low 32 bits, so a tag id beyond int range becomes a
                // different value.
                tagIdSet.add(id.intValue());
            }

            Set<Integer> recordIdsList = tagDao.getRecordIdsMatchingTags(tagIdSet);
            // Applied to the matched set before it is flattened into the id list below.
            checkAndAddOwnPatientRecordIdInList(recordIdsList, tagsIds);

            for (Integer id : recordIdsList) {
                recordsQuery.append(id + ",");
            }

            // recordsQuery becomes empty when no record matches, which leaves REFERENCE_ID in ()
            // in the query.
            recordsQuery = recordsQuery.toString().endsWith(",") ? new StringBuilder(recordsQuery.substring(0, recordsQuery.length() - 1)) : new StringBuilder();
        }

        boolean orderNotSpecified = false;

        if (StringUtils.isEmpty(commonRecordIds.toString()) && StringUtils.isEmpty(recordsQuery.toString())) {
            // Any order value other than OLD sorts newest first.
            commonRecordIds.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " CREATED_SHARED_TIME ASC" : " CREATED_SHARED_TIME DESC");
            orderNotSpecified = true;
        } else {
            // The ORDER BY is appended to the filter text itself, so the query strings below only
            // add LIMIT and OFFSET after it.
            commonRecordIds.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " ORDER BY CREATED_SHARED_TIME ASC" : " ORDER BY CREATED_SHARED_TIME DESC");
        }

        // Paging: with limit 20 and offset 40 the query returns rows 41 to 60 of the ordered
        // result.
        String limitOffSet = " LIMIT " + limit + " OFFSET " + offset;

        SupportSQLiteQuery simpleSQLiteQuery = null;

        if (sortByTags) {

            if (!StringUtils.isEmpty(commonRecordIds.toString())) {
                // commonRecordIds already ends with ORDER BY, so it can follow AND directly.
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordsQuery + ") AND " + commonRecordIds + limitOffSet);
            } else {
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordsQuery + ")" + limitOffSet);
            }

        } else {
            if (orderNotSpecified) {
                // Here commonRecordIds holds only the sort column and direction, so it is placed
                // after ORDER BY.
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS ORDER BY " + commonRecordIds + limitOffSet);
            } else {
                simpleSQLiteQuery = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE " + commonRecordIds + limitOffSet);
            }
        }

        Debug.print("getAllFilteredRecords query :: " + simpleSQLiteQuery.getSql());

        return recordDao.getAllFilteredRecords(simpleSQLiteQuery);
    }

}
