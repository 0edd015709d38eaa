package com.hh.rnhealthhub.data.db.manager;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.AppSettingDao;
import com.hh.rnhealthhub.data.daos.CommonDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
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
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationAlbumBo;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataBo;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * It acts like room database manager.
 */
public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource, FolderInvitationDataSource,
        HealthParametersDataSource, NotificationDataSource, RecordDataSource, TagSource, UserSource, UserFolderDataSource,
        MedicalInformationSource, DigitizationAlbumSource, DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource,
        DynamicDataSource, DynamicLayoutSource, ModuleFontSource, GetAllUserDataSource, CountryItemDataSource,
        MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource, PartnerDataSource {

    private HealthHubDatabase database;
    private AppSettingDao appSettingDao;
    private FolderRecordRelDao folderRecordRelDao;
    private WalletAccountDao walletAccountDao;
    private DigitizationAlbumDao digitizationAlbumDao;
    private DigitizationFilesDao digitizationFilesDao;
    private PdfUploadStatusDao pdfUploadStatusDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private ModuleFontDao moduleFontDao;
    private GetAllUserDataDao getAllUserDataDao;
    private CommonDao commonDao;
    private PageDao pageDao;
    private TagDao tagDao;
    private HealthParametersDao healthParametersDao;
    private NotificationDao notificationDao;
    private RecordDao recordDao;
    private LanguageDataDao languageDataDao;
    private CountryDao countryDao;
    private UpComingAppointmentDao upComingAppointmentDao;
    private PastAppointmentDao pastAppointmentDao;
    private ActiveAppointmentDao activeAppointmentDao;

    @Override
    public void deleteOldAndUpdateNew(LocaleModel oldLangItem, LocaleModel newLangItem) {
        // A null locale still yields a LanguageDataBo with default fields, so the DAO always
        // receives two objects and never null.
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
        // Pages are removed by the record's reference id; recordBo must not be null.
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
        // Must follow a begin on the same database. Room commits only if the transaction was
        // marked successful before this call; otherwise the changes are rolled back.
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

        StringBuilder filters = new StringBuilder();
        List<Integer> sharedByMeIds;
        List<Integer> sharedWithMeIds;
        List<Integer> categoryIds;
        List<Integer> userIds;
        List<Integer> partnerIds;
        List<Integer> sourceAccounts;
        StringBuilder recordIdString = new StringBuilder();
        Set<Integer> tagRecordIds = new HashSet<>();

        sourceAccounts = TagQueryBuilder.getSourceAccounts();
        partnerIds = TagQueryBuilder.getPartnerIds();
        userIds = TagQueryBuilder.getUserIds();

        // Account, partner and user choices form one parenthesised OR group, so a record matching
        // any one of them passes; the group as a whole is then AND-ed with the later groups.
        if ((sourceAccounts != null && !sourceAccounts.isEmpty())
                || (partnerIds != null && !partnerIds.isEmpty())
                || (userIds != null && !userIds.isEmpty())) {
            filters.append(" ( ");
            boolean isAddedAny = false;
            StringBuilder filtersTemp = new StringBuilder();

            if (sourceAccounts != null && !sourceAccounts.isEmpty()) {
                for (int i = 0; i < sourceAccounts.size(); i++) {
                    filtersTemp.append(sourceAccounts.get(i) + ",");
                }
                String identities;
                // A non-empty list always leaves a trailing comma, which is cut off here. Example:
                // [3, 5] gives " ASSOCIATED_ACCOUNT_ID in ( 3,5 )".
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
                    // The current user's id is parsed from AuthDetails.userId on every pass, so a
                    // non-numeric id throws NumberFormatException here. Comparing the int with the
                    // Integer unboxes it, so values are compared, not references. A match is kept
                    // out of the plain user list and gets its own stricter clause below.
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
                    // The current user's own records count only when they come from neither a
                    // partner nor an associated account. Example: userId "7", userIds [7, 12], no
                    // account or partner selected, gives " (  ( USER_ID in ( 7 ) AND PARTNER_ID =
                    // 0 AND ASSOCIATED_ACCOUNT_ID = 0)  OR  USER_ID in ( 12 ) ) ".
                    filters.append(" ( USER_ID in ( " + AuthDetails.userId + " ) AND PARTNER_ID = 0 AND ASSOCIATED_ACCOUNT_ID = 0) ");
                    isAddedAny = true;
                }

                // Skipped when the current user was the only one selected, so no empty "in ( )"
                // list is written for other users.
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
        if ((categoryIds != null && !categoryIds.isEmpty())) {
            // Each later group is prefixed with AND only when something already precedes it, so
            // the condition string never starts with AND.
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
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            filters.append(" ( ");
            // Applied only when both bounds are positive; a single bound adds no date condition.
            // BETWEEN includes both ends.
            filters.append(" CREATED_SHARED_TIME BETWEEN '" + TagQueryBuilder.getFromDate() + "' AND '" + TagQueryBuilder.getToDate() + "' ");
            filters.append(" ) ");
        }
        //END ---- DATE FILTER

        boolean myRecords = TagQueryBuilder.isMyRecords();
        sharedWithMeIds = TagQueryBuilder.getSharedWithMeIds();
        sharedByMeIds = TagQueryBuilder.getSharedByMeIds();


        // Shared-with-me, shared-by-me and my-records choices form one OR group. Shared-with-me
        // ids are matched against USER_ID, shared-by-me ids against the record's REFERENCE_ID, and
        // my records against the current user's id.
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
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            filters.append(" ( ");
            // Keeps records linked through TAG_REL to any tag of the mark tag type; the type id is
            // fetched from the DAO each time this filter is built.
            filters.append("( RECORDS.REFERENCE_ID IN (SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = "
                    + tagDao.getMarkTagTypeId() + " )))");
            filters.append(" ) ");
        }

        if (TagQueryBuilder.getPatientTagBoIds() != null && !TagQueryBuilder.getPatientTagBoIds().isEmpty()) {
            if (!StringUtils.isEmpty(filters.toString())) {
                filters.append(" AND ");
            }
            filters.append(" ( ");

            // Patient tag ids form their own parenthesised group, AND-ed with the rest; the flag
            // computed from the same list decides the clause appended after the id condition.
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
        // Appended unconditionally, so every query built here excludes STATUS_ID 4, and filters is
        // never empty from this point on.
        filters.append(" ( STATUS_ID != 4 ) ");

        boolean isTagMatches = TagQueryBuilder.getTagIds() != null && !TagQueryBuilder.getTagIds().isEmpty();

        List<Long> recordIds = new ArrayList<>();

        if (isTagMatches) {

            recordIds = TagQueryBuilder.getTagIds();
            for (Long l : recordIds) {
                // Tag ids arrive as Long and are narrowed with intValue, so an id outside the int
                // range would wrap to a different value.
                tagRecordIds.add(l.intValue());
            }
            // The set of tag ids is replaced by the ids of the records carrying those tags; from
            // here on tagRecordIds holds record ids, not tag ids.
            tagRecordIds = tagDao.getRecordIdsMatchingTags(tagRecordIds);

            checkAndAddOwnPatientRecordIdInList(tagRecordIds, recordIds);

            for (Integer tagId : tagRecordIds) {
                recordIdString.append(tagId + ",");
            }

            if (recordIdString.toString().endsWith(",")) {
                recordIdString = new StringBuilder(recordIdString.toString().substring(0, recordIdString.length() - 1));
            } else {
                // With no matching record ids, recordIdString stays empty and the REFERENCE_ID
                // list in the query is empty, so no record is returned.
                recordIdString = new StringBuilder();
            }
        }

        // Without any filter only the ordering clause is appended
        boolean isOrderOnly;
        if (StringUtils.isEmpty(filters.toString()) && StringUtils.isEmpty(recordIdString.toString())) {
            // This form leaves out the ORDER BY keyword because the order-only query below
            // supplies it.
            filters.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " CREATED_SHARED_TIME ASC" : " CREATED_SHARED_TIME DESC");
            isOrderOnly = true;
        } else {
            // ORDER BY is written at the end of the condition string, so it has to be the last
            // thing appended; the query branches below always place filters last for that reason.
            filters.append(TagQueryBuilder.getOrderBy() == Tags.orderByFilter.OLD.ordinal() ? " ORDER BY CREATED_SHARED_TIME ASC" : " ORDER BY CREATED_SHARED_TIME DESC");
            isOrderOnly = false;
        }
        SupportSQLiteQuery query;
        if (isTagMatches) {
            if (!StringUtils.isEmpty(filters.toString())) {
                // The tag-derived id list is AND-ed in front of all other conditions, so tag
                // matching narrows the result and never widens it.
                query = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordIdString + ") AND " + filters);
            } else {
                query = new SimpleSQLiteQuery("SELECT * FROM RECORDS WHERE REFERENCE_ID in (" + recordIdString + ")");
            }
        } else if (isOrderOnly) {
            query = new SimpleSQLiteQuery("SELECT * FROM RECORDS ORDER BY " + filters.toString());
        } else {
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
        // Results are limited to the user id held in AuthDetails at the moment of the call, as in
        // the two category queries below.
        return pdfUploadStatusDao.getAllInProgressRecords(AuthDetails.userId, status, dataTypeId);
    }

    public List<Integer> getAllMarkedRecords() {
        // The mark tag type id is looked up on every call, before the marked records are read.
        return tagDao.getAllMarkedRecord(tagDao.getMarkTagTypeId());
    }

    @Override
    public List<NotificationBo> getAllNotifications() {
        // Cleanup runs on every read and before the query, so the returned list already reflects
        // its effect.
        cleanUpNotifications();
        List<NotificationBo> allNotifications = notificationDao.getAllNotifications();
        return allNotifications;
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

}
