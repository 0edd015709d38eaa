package com.hh.rnhealthhub.data.db.manager;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.FolderBo;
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
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource, FolderInvitationDataSource,
        HealthParametersDataSource, NotificationDataSource, RecordDataSource,
        TagSource, UserSource, UserFolderDataSource, MedicalInformationSource,DigitizationAlbumSource,
        DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource
        , DynamicDataSource, DynamicLayoutSource , ModuleFontSource, GetAllUserDataSource, CountryItemDataSource,
        MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource,PartnerDataSource {

    private RecordDao recordDao;
    private FolderDao folderDao;
    private TagDao tagDao;
    private PdfUploadStatusDao pdfUploadStatusDao;
    private WalletAccountDao walletAccountDao;
    private HealthParametersDao healthParametersDao;
    private CountryDao countryDao;
    private AppSettingDao appSettingDao;
    private DynamicLayoutDao dynamicLayoutDao;

    private ModuleFontDao moduleFontDao;



    private MyReportFolderDao myReportFolderDao;

    @Override
    public int getRecordsWithoutSharedWithMeCount(TagQueryBuilder tagQueryBuilder) {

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

            whereClauseBuilder.append(tagRefIdCondition(joinIdsExcludingDefault(ptBoIds)));
            whereClauseBuilder.append(appendExclusionCondition(isAll));
            whereClauseBuilder.append(" ) ");
        }

        // where clause for record not deleted
        if (!StringUtils.isEmpty(whereClauseBuilder.toString()))
            whereClauseBuilder.append(" AND ");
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
        String rawQuery= buildMyReportFolderUnionQuery(folderId, categoryIdsFilter);
        SimpleSQLiteQuery query1= new SimpleSQLiteQuery(rawQuery);
        return myReportFolderDao.loadFolderAndRecordsData(query1);

    }

    public List<BaseHealthReportModel> getSearchAndFilterFolderRecordList(int folderRefId, int currentFolderId, int sortBy, List<Integer> categoryIdsFilter, String filterQuery) {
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

            if (str.length() >= 0) {
                str = str.substring(0, str.length() - 1);

                filter_01 = " AND RECORDS.CATEGORY_ID in (" + str + ")";
            }

        }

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


        String unionFilterQuery = "SELECT * FROM (" + col2_query + ") WHERE " + filterQuery;
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(unionFilterQuery);
        return myReportFolderDao.loadDataByFolderId(query);
    }


}
