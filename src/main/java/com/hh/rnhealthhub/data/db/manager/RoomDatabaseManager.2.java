package com.hh.rnhealthhub.data.db.manager;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.daos.AppSettingDao;
import com.hh.rnhealthhub.data.daos.ClientSettingsDao;
import com.hh.rnhealthhub.data.daos.DynamicDataDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.HealthTipDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.RecentCityDao;
import com.hh.rnhealthhub.data.daos.TagDao;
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
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RoomDatabaseManager implements CommonDataSource,
        AppSettingSource, FoldersDataSource,
        FolderInvitationDataSource, HealthParametersDataSource,
        NotificationDataSource, RecordDataSource, TagSource,
        UserSource, UserFolderDataSource, MedicalInformationSource,
        DigitizationAlbumSource, DigitizationFilesSource, PdfUploadStatusSource,
        LinkFoldersSource, DynamicDataSource, DynamicLayoutSource, ModuleFontSource,
        GetAllUserDataSource, CountryItemDataSource, MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource, PartnerDataSource {

    private AppSettingDao appSettingDao;
    private FolderDao folderDao;
    private UserFolderRelDao userFolderRelDao;
    private TagDao tagDao;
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
    private HealthParametersDao healthParametersDao;
    private NotificationDao notificationDao;
    private PageDao pageDao;
    private ClientSettingsDao clientSettingsDao;
    private RecentCityDao recentCityDao;
    private HealthTipDao healthTipDao;
    private MyReportFolderDao myReportFolderDao;
    private LanguageDataDao languageDataDao;


    /**
     * Appends the owner part of a filter whose source-account and partner parts may already be in
     * queryBuilder. " OR " is prepended only when an earlier clause exists, so the result never
     * starts with a dangling OR. A null builder leaves nothing to append to, so the method returns
     * at once.
     */
    private void appendOwnerCondition(StringBuilder queryBuilder, List<Integer> tempSourceAccountIds, List<Integer> tempPartnerIds, List<Integer> tempOwnerIds) {

        if (queryBuilder == null) return;

        String ownerIds = joinIdsExcludingUser(tempOwnerIds);
        boolean isUserIdPresent = containsCurrentUser(tempOwnerIds);

        if (containsCurrentUser(tempOwnerIds)) {
            // The current user's ids only match records with partnerId 0 and associatedAccountId
            // 0, so shared or partner copies are not pulled in through this clause.
            if (hasSourceAccounts(tempSourceAccountIds) || hasPartnerIds(tempPartnerIds))
                queryBuilder.append(" OR ");
            queryBuilder.append(" ( ownerId in ( " + AuthDetails.userId + " ) AND partnerId = 0 AND associatedAccountId = 0) ");
        }
        if (StringUtils.isNotEmpty(ownerIds)) {
            // isUserIdPresent counts as an earlier clause because the current-user clause may have
            // been appended just above. For example, the current user plus owner 7 with no
            // partners gives "( ownerId in ( U ) AND partnerId = 0 AND associatedAccountId = 0)
            // OR  ownerId in ( 7 )".
            if (hasSourceAccounts(tempSourceAccountIds) || hasPartnerIds(tempPartnerIds) || isUserIdPresent)
                queryBuilder.append(" OR ");
            queryBuilder.append(" ownerId in ( " + ownerIds + " )");
        }
    }

    /**
     * Joins ids with commas and trims the trailing comma, so [3, 5] gives "3,5" and an empty list
     * gives "". tempIds must not be null, since the loop would throw.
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


    /**
     * Like joinIds2, but a null list gives "" and every -100 is skipped. [4, -100, 9] gives "4,9",
     * and [-100] gives "".
     */
    private String joinIdsExcludingDefault(final List<Integer> tempIds) {
        String ownerIds = "";


        if (tempIds != null) {
            final StringBuilder heatherBuilder = new StringBuilder();
            for (Integer temp : tempIds) {
                // -100 is a placeholder id and is left out
                if (temp != -100) {
                    heatherBuilder.append(temp).append(",");
                }
            }
            // The endsWith check stops the trim on an empty builder, which would otherwise take a
            // substring ending at -1.
            if (heatherBuilder.toString().endsWith(",")) {
                ownerIds += heatherBuilder.toString().substring(0, heatherBuilder.length() - 1);
            }
        }


        return ownerIds;
    }


    /**
     * Collects the record ids of every folder-type tag matching the given tag ids. Null tag ids
     * are skipped, but the set itself must not be null. Results go into a List, so a record
     * reachable through two tags appears twice. Order follows the set's iteration order.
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



    /**
     * Rewrites the filter's alias names into RECORDS column names, because the subquery joins
     * RECORDS directly and the aliases exist only in the outer select. filterSql must not be null.
     * It is appended straight after the last join condition, so it must begin with a space and a
     * connector such as " AND".
     */
    private String buildFolderRecordIdsSubquery(final String filterSql) {
        String subQueryFilter = new String(filterSql);
        if (StringUtils.isNotEmpty(subQueryFilter)) {
            // The replacement is plain substring replacement, so any text in the filter containing
            // one of these names is rewritten as well.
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

        // The leading ", " makes this an extra select column. It is correlated on
        // MY_REPORT_FOLDER.FOLDER_ID, so the outer query must have MY_REPORT_FOLDER in its FROM.
        final String subQuery = ", (SELECT group_concat (RECIDS) FROM (SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                "  AND MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID" + subQueryFilter + " )) as folderRecordIds \n";

        return subQuery;
    }

    /**
     * Sums category record counts over probable patient accounts with the given verification
     * status. A null or empty categoryIds adds no category filter. [2, 5] adds " and
     * PC.CATEGORY_ID in (2,5)". With no matching rows, SQL SUM yields NULL rather than 0.
     */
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


    /**
     * tagIds is inserted verbatim and must be a non-empty comma list such as "3,4". This form
     * names RECORDS.REFERENCE_ID, for queries that select from RECORDS directly.
     */
    private StringBuilder tagRefIdCondition(String tagIds) {
        StringBuilder queryString = new StringBuilder();

        String query = "SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID IN (" + tagIds + ")";
        return queryString.append("RECORDS.REFERENCE_ID IN (" + query + ")");
    }

    /**
     * Same as tagRefIdCondition but uses the recordRefId alias, for filters applied to the aliased
     * outer select.
     */
    private StringBuilder tagRecordIdCondition(String tagIds) {
        StringBuilder queryString = new StringBuilder();

        String query = "SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID IN (" + tagIds + ")";
        return queryString.append("recordRefId IN (" + query + ")");
    }

    // Pages of a record; the page at position 0 is left out for PDF files
    private List<PageBo> getVisiblePages(int recordId, int fileType) {
        List<PageBo> pages = new ArrayList<>();
        for (PageBo page : pageDao.getPages(recordId)) {
            // Null pages and pages with a null position are kept. Only a non-null page at position
            // 0 of a PDF is dropped.
            if (page != null && page.getPosition() != null && page.getPosition() == 0
                    && fileType == Constants.FILE_TYPE_PDF)
                continue;
            pages.add(page);
        }
        return pages;
    }

    /**
     * Limits to the current user's records and drops records tagged with the name of any probable
     * patient account other than the current user's. The name is trimmed and its single quotes are
     * doubled so it stays one SQL string literal. AuthDetails.name must not be null.
     */
    private StringBuilder userTagExclusionCondition() {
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

    /**
     * Same condition as userTagExclusionCondition, written against the recordRefId alias instead
     * of RECORDS.REFERENCE_ID.
     */
    private StringBuilder userRecordRefExclusionCondition() {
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


    /**
     * Returns null, not "", when there are no partner ids, so callers must check before appending.
     * [1, 2] gives " partnerId in ( 1,2 )". The partnerId alias is what
     * buildFolderRecordIdsSubquery rewrites.
     */
    private String buildPartnerIdCondition(List<Integer> partnerIds) {

        String result = null;
        if (hasPartnerIds(partnerIds)) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < partnerIds.size(); i++)
                stringBuilder.append(String.valueOf(partnerIds.get(i)) + ",");


            result = " partnerId in ( " + ((stringBuilder.toString().endsWith(",")) ? stringBuilder.toString().substring(0, stringBuilder.length() - 1) : "") + " )";

        }

        return result;


    }

    /**
     * When applied, the result starts with " OR ", so it must follow an existing condition.
     * Otherwise an empty builder is returned.
     */
    private StringBuilder appendExclusionCondition(boolean isRequiredToApplyExclusionCondition) {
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

        // Every branch of the union is limited to the current user's records through this clause.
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

        // A null or empty list adds no category filter. The ids are matched against
        // RECORDS.CATEGORY_ID.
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


        final_filter = filter_query + patientName;


        // The union parts must keep the same number and order of columns. type 1 rows are
        // top-level folders (PARENT_FOLDER_ID 0) and type 2 rows are records in no folder. In the
        // folder branch, COUNT(*) counts only the folder's records passing final_filter. Since
        // SQLite is used with a single MAX aggregate, recordRefId and thumbnailPath come from the
        // folder's most recently uploaded record. UNION also removes duplicate rows.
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
                "NULL as displayName, \n" +
                "NULL as createdBy, \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "NULL as folderId ,\n" +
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
                " AND folderId <> NULL GROUP BY MY_REPORT_FOLDER.FOLDER_ID)\n" +
                "ORDER BY " + query_sort_type;

        return query;
    }


}
