package com.hh.rnhealthhub.data.db.manager;

import android.content.Context;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.hh.rnhealthhub.common.Constants;
import com.hh.rnhealthhub.common.enm.RecordCategoryEnm;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.daos.AppSettingDao;
import com.hh.rnhealthhub.data.daos.CommonDao;
import com.hh.rnhealthhub.data.daos.DynamicDataDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PartnerDao;
import com.hh.rnhealthhub.data.daos.ProbableAccountDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountCategoryDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.data.daos.UserDao;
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
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.sync.SyncTypes;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Manager Class for Room Database. Queries are written and executed here.
 */
public class RoomDatabaseManager implements CommonDataSource
        , AppSettingSource
        , FoldersDataSource
        , FolderInvitationDataSource
        , HealthParametersDataSource
        , NotificationDataSource
        , RecordDataSource
        , TagSource
        , UserSource
        , UserFolderDataSource
        , MedicalInformationSource
        , DigitizationAlbumSource
        , DigitizationFilesSource
        , PdfUploadStatusSource
        , LinkFoldersSource
        , DynamicDataSource
        , DynamicLayoutSource
        , ModuleFontSource
        , GetAllUserDataSource, CountryItemDataSource,
        MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource, PartnerDataSource {


    private HealthHubDatabase database;

    private AppSettingDao appSettingDao;
    private FolderDao folderDao;
    private FolderRecordRelDao folderRecordRelDao;
    private PartnerDao partnerDao;
    private ProbableAccountDao probableAccountDao;
    private ProbablePatientAccountDao probablePatientAccountDao;
    private ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao;
    private TagDao tagDao;
    private UserDao userDao;
    private MedicalInformationDao medicalInformationDao;
    private DigitizationFilesDao digitizationFilesDao;

    private LinkFoldersDao linkFoldersDao;
    private DynamicDataDao dynamicDataDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private FolderInvitationDao folderInvitationDao;
    private HealthParametersDao healthParametersDao;
    private RecordDao recordDao;
    private CommonDao commonDao;
    private PageDao pageDao;
    private CountryDao countryDao;
    private MyReportFolderDao myReportFolderDao;
    private MyReportFolderRecordRelDao myReportFolderRecordRelDao;
    private UpComingAppointmentDao upComingAppointmentDao;
    private PastAppointmentDao pastAppointmentDao;
    private ActiveAppointmentDao activeAppointmentDao;





    public List<UpComingAppointmentBo> getAllUpcomingConsultations() {
        return upComingAppointmentDao.getAllUpcomingAppointement();
    }


    @Override
    public List<SearchHealthReportModel> getAllSearchFilterReports(TagQueryBuilder tagQueryBuilder) {
        // Filter fragments are appended in a fixed order to one clause; each append helper may add
        // nothing, so the clause can still be empty afterwards.
        StringBuilder whereClause = new StringBuilder();
        appendSourceFilter(whereClause, tagQueryBuilder);
        // Category ids are read from static state on TagQueryBuilder, not from the instance passed
        // in, so they are shared by every caller.
        List<Integer> categoryId = TagQueryBuilder.getCategoryIds();
        if (hasCategoryIds(categoryId)) {
            appendCategoryFilter(whereClause, categoryId);
        }
        appendDateRangeFilter(whereClause, tagQueryBuilder);

        appendSharedFilter(whereClause, tagQueryBuilder);

        appendMarkRecordsFilter(whereClause, tagQueryBuilder);

        appendPatientTagFilter(whereClause, tagQueryBuilder);

        appendStatusFilter(whereClause);

        // The tag sub-query text is fetched before the ORDER BY is built, because appendOrderBy
        // takes it as an argument.
        String tagRecordIds = getTagRecordIds(tagQueryBuilder);
        StringBuilder orderByClause;
        orderByClause = new StringBuilder();
        // appendOrderBy receives tagRecordIds before the placeholder renames below, so the ORDER
        // BY side sees the original CATEGORY_ID and STATUS_ID names.
        appendOrderBy(whereClause, orderByClause, tagRecordIds, tagQueryBuilder);
        // Renames the placeholder column names in the tag sub-query to the aliases categoryId and
        // viewStatusId. Strings are immutable, so this does not change what appendOrderBy already
        // received.
        tagRecordIds = tagRecordIds.replace("CATEGORY_ID", "categoryId");
        tagRecordIds = tagRecordIds.replace("STATUS_ID", "viewStatusId");
        StringBuilder filterCondition;
        // With tag ids, the result is narrowed to records whose recordRefId is in the tag
        // sub-query; the other filters are joined with AND only when at least one was added.
        if (hasTagIds(tagQueryBuilder)) {
            if (StringUtils.isEmpty(whereClause.toString())) {
                filterCondition = new StringBuilder().append(" AND recordRefId in (").append(tagRecordIds).append(")");
            } else {

                filterCondition = new StringBuilder().append(" AND recordRefId in (").append(tagRecordIds)
                        .append(") AND ").append(whereClause.toString());
            }
        } else {

            filterCondition = new StringBuilder().append(" AND ").append(whereClause.toString());

        }
        String filter = filterCondition.toString();
        if (StringUtils.isNotEmpty(filter)) {
            // USER_ID is renamed to ownerId across the whole combined condition, covering both the
            // tag sub-query and the where clause.
            filter = filter.replace("USER_ID", "ownerId");
        }
        String sqlWhere = buildFolderQuery(filter);
        String orderStatement = " ORDER BY " + orderByClause.toString();

        String finalSql;
        // For folder-type searches, the outer query keeps only rows whose type column is 1;
        // otherwise all rows from the inner query are returned.
        if (TagQueryBuilder.isFolderType()) {
            finalSql = "SELECT * FROM ( " + sqlWhere + " ) where type=" + 1 + " " + orderStatement;
        } else {
            finalSql = "SELECT * FROM ( " + sqlWhere + " ) " + orderStatement;
        }

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(finalSql);
        return recordDao.getAllFilteredReports(query);
    }

    @Override
    public List<TagTypeBo> getAllTagTypes() {
        return tagDao.getAllTagTypes();
    }

    @Override
    public List<TagTypeBo> getAllTagTypesByPriority() {
        return tagDao.getAllTagTypesByPriority();
    }

    @Override
    public String getAppVersion() {
        // An empty stored version is reported as the string "-1", so callers get a number-like
        // value instead of an empty string.
        String appVersion = appSettingDao.getAppVersionCodeFromDB("appversion");
        if (StringUtils.isEmpty(appVersion)) {
            appVersion = String.valueOf(-1);
        }
        return appVersion;
    }

    /**
     * Get List of RecordBo for Past appointment reference Id
     *
     * @param referenceId Unique id that helps to fetch list of records from records table
     * @return List of RecordBo for given reference id
     */
    public List<RecordBo> getAppointmentPrescriptionsByPastAppointmentId(int referenceId) {
        // The DAO returns the linked record ids as one string, which getRecordBos turns into
        // records.
        String recordIds = pastAppointmentDao.getAppointmentPrescriptionsByPastAppointmentId(referenceId);
        return getRecordBos(recordIds);
    }


    public List<RecordBo> getAppointmentPrescriptionsByActiveAppointmentId(int referenceId) {
        String recordIds = activeAppointmentDao.getAppointmentPrescriptionsByActiveAppointmentId(referenceId);
        return getRecordBos(recordIds);
    }

    @Override
    public Object getAssociatedRecord(NotificationBo notificationBo) {
        // The return type depends on the action type. An investigation-entry update yields a
        // health parameter entry, while share, record-added and move actions yield the record.
        // Callers must check the type before casting.
        int actionType = notificationBo.getActionType();
        int recordId = notificationBo.getRecordId();
        if (actionType == SyncTypes.SYNC_ACTION_UPDATE_INVESTIGATION_ENTRY.intValue()) {
            return healthParametersDao.getEntryByReferenceId(notificationBo.getRecordId());
        } else if (actionType == SyncTypes.SYNC_ACTION_SHARE.intValue()
                || actionType == SyncTypes.SYNC_ACTION_RECORD_ADDED.intValue()
                || actionType == SyncTypes.SYNC_ACTION_MOVE_RECORD.intValue()) {
            return recordDao.getRecordByReferenceId(recordId);
        }
        // Any other action type has no associated record.
        return null;
    }

    public List<HealthParameterValueBo> getBloodPressureValue(int blood_pressure_systolic, int blood_pressure_diastolic) {
        return healthParametersDao.getBloodPressureValues(blood_pressure_systolic, blood_pressure_diastolic);
    }

    @Override
    public DynamicDataBo getComponentDataForModuleVersion(String componentNameKey, String accessModifierStateKey, String moduleVersionKey) {
        return dynamicDataDao.getComponentDataForModuleVersion(componentNameKey, accessModifierStateKey, moduleVersionKey);
    }

    @Override
    public String getConditionsStringByType(Context context, int type, List<String> conditionsList) {
        return medicalInformationDao.getConditionsStringByType(context, type, conditionsList);
    }


    @Override
    public String getCountryCode(String languageType, int code) {
        // Falls back to the fixed code 91 when no country row matches the language type and code.
        String countryCode = "";
        CountryDataBo countryDataBo = countryDao.getCountryCode(languageType, code);
        if (countryDataBo != null) {
            countryCode = String.valueOf(countryDataBo.getCountryCode());
        } else {
            countryCode = "91";
        }
        return countryCode;
    }

    @Override
    public String getCountryCodeByISO(String iso) {
        return countryDao.getCountryCodeByISO(iso);
    }

    @Override
    public CountryData getCountryDataFromCountryCode(String countryCode, int countryId) {
        CountryDataBo countryDataBo = countryDao.getCountryDataFromCountryCode(countryCode, countryId);
        // Null is returned when no row matches; the DAO object is copied into a CountryData and
        // not exposed directly.
        CountryData countryItemData = null;
        if (countryDataBo != null) {
            countryItemData = new CountryData();
            countryItemData.copyData(countryDataBo);
        }
        return countryItemData;
    }

    @Override
    public CountryData getCountryDataFromName(String countryName, int countryId) {
        CountryDataBo countryDataBo = countryDao.getCountryDataFromName(countryName, countryId);
        if (countryDataBo != null) {
            CountryData countryItemData = new CountryData();
            countryItemData.copyData(countryDataBo);
            return countryItemData;
        } else {
            return null;
        }
    }

    @Override
    public List<CountryData> getCountryListByPriority(int countryId) {
        List<CountryDataBo> countryDataBoList = countryDao.getCountryListByPriority(countryId);
        // Never returns null. A null DAO list gives an empty list, and null entries are skipped,
        // so the size can be smaller than the DAO result.
        List<CountryData> countryItemDataList = new ArrayList<>();
        if (countryDataBoList != null) {
            for (CountryDataBo countryDataBo : countryDataBoList) {
                if (countryDataBo != null) {
                    CountryData countryItemData = new CountryData();
                    countryItemData.copyData(countryDataBo);
                    countryItemDataList.add(countryItemData);
                }
            }
        }
        return countryItemDataList;
    }

    @Override
    public DynamicLayoutBo getCurrentLayout() {
        return dynamicLayoutDao.getCurrentLayout();
    }

    @Override
    public DynamicLayoutBo getCurrentLayout(int customSelectedStatus, String moduleName, String moduleVersion) {
        return dynamicLayoutDao.getCurrentLayout(customSelectedStatus, moduleName, moduleVersion);
    }

    @Override
    public DynamicDataBo getDataBo(String componentNameKey, String accessModifierStateKey, String requestStatusKey, String countryCodeKey) {
        return dynamicDataDao.getDataBo(componentNameKey, accessModifierStateKey, requestStatusKey, countryCodeKey);
    }

    @Override
    public DynamicDataBo getDataBoForSpecificComponentVersionNo(String componentNameKey, String accessModifierStateKey, String componentVersionKey, String requestStatusKey, String countryCodeKey) {
        return dynamicDataDao.getDataBoForSpecificComponentVersionNo(componentNameKey, accessModifierStateKey, componentVersionKey, requestStatusKey, countryCodeKey);
    }

    @Override
    public String getDatabaseVersion() {
        // Same rule as the app version: an empty stored value becomes "-1".
        String dbVersion = appSettingDao.getDatabaseVersion("dbversion");
        if (StringUtils.isEmpty(dbVersion)) {
            dbVersion = String.valueOf(-1);
        }
        return dbVersion;
    }

    @Override
    public List<PageBo> getDisplayPages(RecordBo recordBo) {
        List<PageBo> pages = new ArrayList<>();
        // recordBo, its reference id and its file type must not be null here. The Integer values
        // are unboxed and would throw, unlike in getDisplayPagesCount, which guards them.
        List<PageBo> pageBos = pageDao.getPages(recordBo.getReferenceId());
        for (PageBo pageBo : pageBos) {
            // Only position 0 is checked against the file type; pages at every other position are
            // always kept, in the order the DAO returns them.
            if (pageBo.getPosition().intValue() == 0) {
                // The first page of a PDF record is not shown
                if (!(recordBo.getFileType().intValue() == Constants.FILE_TYPE_PDF.intValue())) {
                    pages.add(pageBo);
                }
            } else {
                pages.add(pageBo);
            }
        }
        return pages;
    }


    @Override
    public int getDisplayPagesCount(RecordBo recordBo) {
        // A null record counts as zero pages.
        if (recordBo == null) {
            return 0;
        }

        // A null reference id or file type is passed on as -1 instead of failing on unboxing.
        int recordId = recordBo.getReferenceId() == null ? -1 : recordBo.getReferenceId();
        int fileType = recordBo.getFileType() == null ? -1 : recordBo.getFileType();

        List<PageBo> pageBos = getVisiblePages(recordId, fileType);
        return pageBos != null ? pageBos.size() : 0;
    }

    @Override
    public String getDisplayTitle(FolderBo folderBo) {
        // For an own folder, the title comes from the first linked user, then the first
        // invitation, and is "-" when neither exists.
        if (folderBo.ownFolder()) {
            List<UserBo> users = getUsers(folderBo);
            if (users.size() > 0) return users.iterator().next().getDisplayName();
            if (getInvitations(folderBo).size() > 0)
                return getInvitations(folderBo).iterator().next().getDisplayName();
            return "-";
        } else {
            // For a folder owned by someone else, the owner's display name is used.
            return getOwner(folderBo.getOwnerId()).getDisplayName();
        }
    }

    @Override
    public String getDisplayTitle(boolean ownFolder, int folderId, int ownerId) {
        // Same order as the FolderBo overload, but looked up by folder id; an empty name counts as
        // absent.
        if (ownFolder) {
            String displayName = getUserDisplayName(folderId);
            if (StringUtils.isNotEmpty(displayName)) return displayName;
            displayName = getInvitationDisplayName(folderId);
            if (StringUtils.isNotEmpty(displayName)) return displayName;
            return "-";
        } else {
            return getOwner(ownerId).getDisplayName();
        }
    }

    @Override
    public HealthParameterValueBo getEntryByReferenceId(int referenceId) {
        return healthParametersDao.getEntryByReferenceId(referenceId);
    }

    @Override
    public DigitizationFilesBo getFileBO(String fileId) {
        return digitizationFilesDao.getFileBO(fileId);
    }

    @Override
    public LinkedList<DigitizationFilesBo> getFilesForAlbum(String folderName) {
        return digitizationFilesDao.getFilesForAlbum(folderName);
    }

    @Override
    public List<DigitizationFilesBo> getFilesGreaterThanPos(int pos, String albumKey) {
        return digitizationFilesDao.getFilesGreaterThanPos(pos, albumKey);
    }

    @Override
    public LinkFolderBo getFolderByLinkId(int linkId) {
        return linkFoldersDao.getFolderByLinkId(linkId);
    }

    @Override
    public MyReportFolder getFolderByRecordId(int recordId) {
        // Null when the record is in no folder, or when no folder matches the relation's folder
        // id.
        MyReportFolder folder = null;
        MyReportFolderRecordRel rel = myReportFolderRecordRelDao.getFolderByRecordId(recordId);
        if (null != rel) {
            folder = myReportFolderDao.getFolderByFolderId(rel.getFolderId());
        }
        return folder;
    }

    @Override
    public FolderBo getFolderByReferenceId(int id) {
        return folderDao.getFolderByReferenceId(id);
    }

    @Override
    public FolderBo getFolderByUser(int userId) {
        // The owner id is stored as text, so the user id is converted to a string for the lookup.
        return folderDao.getFolderByOwnerId(String.valueOf(userId));
    }

    public int getFolderCount() {
        return myReportFolderDao.getFolderCount();
    }

    public List<BaseHealthReportModel> getFolderData() {
        String filterQuery = "";

        // Builds a category filter from the view-index categories. With no categories, the query
        // runs unfiltered.
        if (RecordCategoryEnm.getAllByViewIndex() != null && !RecordCategoryEnm.getAllByViewIndex().isEmpty()) {
            List<RecordCategoryEnm> enmList = RecordCategoryEnm.getAllByViewIndex();
            String categoryType = "";
            for (int i = 0; i < enmList.size(); i++) {
                categoryType = categoryType + enmList.get(i).getId() + ",";
            }
            // The loop leaves a trailing comma, which is cut off here. For example, ids 3 and 5
            // give "3,5," and then " AND RECORDS.CATEGORY_ID in (3,5)".
            int lastIndex = categoryType.length() - 1;
            if (categoryType.length() >= 0) {
                categoryType = categoryType.substring(0, lastIndex);
                filterQuery = " AND RECORDS.CATEGORY_ID in (" + categoryType + ")";
            }
        }


        // First branch: one row per top-level folder (PARENT_FOLDER_ID = 0) that holds records.
        // displayDate is the latest upload in the folder, and totalRecordInFolder is the number of
        // joined rows. The same category filter is inserted into both branches.
        String sql = "SELECT * FROM (SELECT\n" +
                "RECORDS.REFERENCE_ID as recordRefId,\n" +
                "RECORDS.THUMBNAIL_PATH as thumbnailPath,\n" +
                "MAX(RECORDS.UPLOADED_ON) as displayDate, \n" +
                "MY_REPORT_FOLDER.FOLDER_NAME as displayName, \n" +
                "MY_REPORT_FOLDER.CREATED_BY as createdBy , \n" +
                "COUNT(*) as totalRecordInFolder,\n" +
                "MY_REPORT_FOLDER.FOLDER_ID as folderId ,\n" +
                "RECORDS.CATEGORY_ID as categoryId , \n" +
                "1 as type ,\n" +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID as parentFolderId,\n" +
                "-1 as viewStatusId,\n" +
                "(SELECT group_concat (RECIDS) FROM " +
                "(SELECT MY_REPORT_FOLDER_RECORD_REL.RECORD_ID as RECIDS FROM MY_REPORT_FOLDER_RECORD_REL\n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID)) as "
                + "folderRecordIds" + "\n" +
                "FROM RECORDS, MY_REPORT_FOLDER_RECORD_REL, MY_REPORT_FOLDER \n" +
                "WHERE MY_REPORT_FOLDER_RECORD_REL.RECORD_ID = RECORDS.REFERENCE_ID \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID \n" +
                "AND MY_REPORT_FOLDER.PARENT_FOLDER_ID= 0\n" +
                filterQuery +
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
                "NULL as " + "folderRecordIds" + "\n" +

                "FROM MY_REPORT_FOLDER\n" +
                "WHERE \n" +
                "MY_REPORT_FOLDER.FOLDER_ID NOT IN ( \n" +
                "SELECT MY_REPORT_FOLDER.FOLDER_ID\n" +
                "FROM MY_REPORT_FOLDER, MY_REPORT_FOLDER_RECORD_REL, RECORDS \n" +
                "WHERE MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0 \n" +
                "AND MY_REPORT_FOLDER_RECORD_REL.FOLDER_ID = MY_REPORT_FOLDER.FOLDER_ID\n" +
                filterQuery +
                "\ngroup BY " +
                "MY_REPORT_FOLDER.FOLDER_ID\n" +
                ") " +
                "AND " +
                "MY_REPORT_FOLDER.PARENT_FOLDER_ID = 0\n" +
                " AND folderId <> NULL " +
                "GROUP BY MY_REPORT_FOLDER.FOLDER_ID)\n" +
                "ORDER BY displayDate DESC";
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);


        return myReportFolderDao.loadDataByFolderId(query);
    }
}
