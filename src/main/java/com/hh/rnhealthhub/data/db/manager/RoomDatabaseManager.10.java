package com.hh.rnhealthhub.data.db.manager;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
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
import com.hh.rnhealthhub.data.helpers.RecordHelper;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One object serves all these data-source interfaces and reaches the database through the DAO
 * fields below.
 */
public class RoomDatabaseManager
        implements
        CommonDataSource,
        AppSettingSource,
        FoldersDataSource,
        FolderInvitationDataSource,
        HealthParametersDataSource,
        NotificationDataSource,
        RecordDataSource,
        TagSource,
        UserSource,
        UserFolderDataSource,
        MedicalInformationSource,
        DigitizationAlbumSource,
        DigitizationFilesSource,
        PdfUploadStatusSource,
        LinkFoldersSource,
        DynamicDataSource,
        DynamicLayoutSource,
        ModuleFontSource,
        GetAllUserDataSource,
        CountryItemDataSource,
        MyReportsFolderRecordRelDataSource,
        MyReportsFolderDataSource,
        LanguageDataSource,
        PartnerDataSource {

    private FolderRecordRelDao folderRecordRelDao;

    private TagDao tagDao;
    
    private MedicalInformationDao medicalInformationDao;
    private WalletAccountDao walletAccountDao;
    private LinkFoldersDao linkFoldersDao;
    private HealthParametersDao healthParametersDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private ModuleFontDao moduleFontDao;
    private CountryDao countryDao;

    /**
     * Surrounding spaces are trimmed before matching. A null tagName throws NullPointerException.
     */
    public List<TagBo> getSpecificMatchingTags(String tagName) {
        String searchText = tagName.trim();
        return Tags.getMatchingTags(searchText);
    }

    /**
     * Builds a SQL where fragment, without the WHERE keyword, from the static filter state held in
     * TagQueryBuilder. Groups are joined with AND in a fixed order: account, partner and owner;
     * category; date range; shared; marked; patient tag; status. Matching record ids from tags are
     * put in front. For example, sourceAccounts [3,5] and partnerIds [7] give " (
     * associatedAccountId in ( 3,5 ) OR partnerId in ( 7 ) ) ".
     */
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
                // The list is non-empty, so the built string always ends with a comma, and only
                // that comma is cut, e.g. "3,5," gives "3,5".
                String sourceAcountIdsList = sourceAcountIds.toString().endsWith(",") ? sourceAcountIds.substring(0, sourceAcountIds.length() - 1) : "";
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
                        // The user's own id is left out of the ownerId list and gets its own
                        // condition, which keeps only records that have no partner and no
                        // associated account. AuthDetails.userId must be numeric, or parseInt
                        // throws NumberFormatException.
                        isOwnRecordsFiltered = true;
                        continue;
                    }

                    usersIdList.append(userIds.get(loop) + ",");
                }
                String users = usersIdList.toString().endsWith(",") ? usersIdList.toString().substring(0, usersIdList.length() - 1) : "";

                // If userIds holds only the user's own id, users stays empty and this is the only
                // owner condition.
                if (isOwnRecordsFiltered)
                    queryBuilder.append(isConditionApplied ? " OR " : "").append(" ( ownerId in ( " + AuthDetails.userId + " ) AND partnerId = 0 AND associatedAccountId = 0) ");
                // OR is needed when an account, partner or own-record condition comes before this
                // one in the same group.
                if (!users.isEmpty())
                    queryBuilder.append(isConditionApplied || isOwnRecordsFiltered ? " OR " : "").append(" ownerId in ( " + users + " )");
            }

            queryBuilder.append(" ) ");
        }

        List<Integer> categoryIds = TagQueryBuilder.getCategoryIds();
        if (categoryIds != null && !categoryIds.isEmpty()) {
            // Each later group adds AND only when something comes before it, so the fragment never
            // starts with AND.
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

            // Keeps records that carry any tag of the mark tag type. The type id is read from
            // tagDao each time the fragment is built.
            queryBuilder.append("( recordRefId IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = " + tagDao.getMarkTagTypeId() + " )))");

            queryBuilder.append(" ) ");
        }

        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            if (!StringUtils.isEmpty(queryBuilder.toString())) {
                queryBuilder.append(" AND ");
            }
            queryBuilder.append(" ( ");

            List<Integer> patientTagBoIds = TagQueryBuilder.getPatientTagBoIds();

            // Whether the all-patients marker is present decides which OR clause follows the
            // record-id condition for the chosen patients.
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
        // This status condition is always appended, so the fragment is never empty and the tag
        // branch below always takes the path with AND.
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
            // intValue keeps only the low 32 bits of each tag id.
            for (Long id : tagsIds) {
                recordsId.add(id.intValue());
            }

            // Record ids from folder tags and from direct tag relations are joined into one list.
            // The same id can appear twice, which does not change an IN match.
            List<Integer> taggedRecordsFromFolder = getRecordIdsFromFolderTags(recordsId);
            Set<Integer> taggedRecord = tagDao.getRecordIdsMatchingTags(recordsId);

            // This runs before the join, so any id it adds to taggedRecord ends up in the list.
            checkAndAddOwnPatientRecordIdInList(taggedRecord, tagsIds);

            if (taggedRecordsFromFolder != null && !taggedRecordsFromFolder.isEmpty()) {
                for (Integer kk : taggedRecordsFromFolder) {
                    recordIds.append(kk + ",");
                }
            }
            for (Integer tag : taggedRecord) {
                recordIds.append(tag + ",");
            }

            // When no record matches the tags, tagIDs stays empty and the fragment gets an empty
            // IN list.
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
                finalBuilder = new StringBuilder().append("recordRefId in (" + tagIDs).append(") AND ").append(queryBuilder.toString());
            } else {
                finalBuilder = new StringBuilder().append("recordRefId in (" + tagIDs).append(")");
            }
        } else {
            finalBuilder = new StringBuilder().append("  ").append(queryBuilder.toString());
        }
        finalQuery = finalBuilder.toString();

        if (StringUtils.isNotEmpty(finalQuery)) {
            // Replaces the USER_ID placeholder in the whole fragment with the ownerId column name.
            finalQuery = finalQuery.replace("USER_ID", "ownerId");
        }

        // the ordering clause is built but not part of the returned where block
        String orderByClause = " ORDER BY " + orderBy.toString();

        return finalQuery;
    }

    /**
     * Fills in the display fields of every report found by the search. For createdBy the order is:
     * the sharing user's display name, then the provider name for records that are not own images,
     * then defaultName. Both the section header date and createdSharedTime come from displayDate,
     * so displayDate must be non-null.
     */
    public List<SearchHealthReportModel> getSearchHealthReportModelByTagBuilder(String defaultName, TagQueryBuilder filterBuilder) {
        List<SearchHealthReportModel> searchHealthReports = getAllSearchFilterReports(filterBuilder);

        if (searchHealthReports != null && !searchHealthReports.isEmpty())
            for (int i = 0; i < searchHealthReports.size(); i++) {
                SearchHealthReportModel healthReportModel = searchHealthReports.get(i);
                // The record looked up here is used for both createdBy and sharedBy.
                RecordBo file = getRecordByReferenceId(healthReportModel.getRecordRefId());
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

                // This is set for every report, including ones whose createdBy was already filled,
                // and it is null for own images.
                healthReportModel.setSharedBy(getSharedUserStr(file));

            }

        return searchHealthReports;
    }

    @Override
    public List<Integer> getSharedByMeRecords() {
        return folderRecordRelDao.getSharedByMeRecords(AuthDetails.userId, 2);
    }

    /**
     * Returns the owner's display name only when the record is not an own image and has a positive
     * partner id or associated account id. Otherwise, or for a null record or an owner that is not
     * found, it returns null.
     */
    public String getSharedUserStr(RecordBo file) {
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
        // The by-me tags get the label "Shared With" and the with-me tags below get "Shared By".
        // Keep this pairing if either one changes.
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
}
