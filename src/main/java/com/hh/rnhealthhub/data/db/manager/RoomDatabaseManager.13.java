package com.hh.rnhealthhub.data.db.manager;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.broadcasts.BroadcastManager;
import com.hh.rnhealthhub.countryselection.data.daos.CountryDao;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.AppSettingBo;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.daos.AppSettingDao;
import com.hh.rnhealthhub.data.daos.ClientSettingsDao;
import com.hh.rnhealthhub.data.daos.CommonDao;
import com.hh.rnhealthhub.data.daos.DynamicDataDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.HealthTipDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PartnerDao;
import com.hh.rnhealthhub.data.daos.PdfUploadStatusDao;
import com.hh.rnhealthhub.data.daos.ProbableAccountDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountCategoryDao;
import com.hh.rnhealthhub.data.daos.ProbablePatientAccountDao;
import com.hh.rnhealthhub.data.daos.RecentCityDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.RecordStatusDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.daos.UserDao;
import com.hh.rnhealthhub.data.daos.UserFolderRelDao;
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
import com.hh.rnhealthhub.data.ws.BeanHelper;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationFilesDao;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataBo;
import com.hh.rnhealthhub.features.sharedrecords.GetAllUserDataDao;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single data layer behind all the listed data-source interfaces, with nearly every method handing
 * straight to one Room DAO. Instances come from Builder.build(), which passes the builder to the
 * constructor.
 */
public class RoomDatabaseManager
        implements CommonDataSource, AppSettingSource, FoldersDataSource, FolderInvitationDataSource,
        HealthParametersDataSource, NotificationDataSource, RecordDataSource, TagSource,
        UserSource, UserFolderDataSource, MedicalInformationSource, DigitizationAlbumSource,
        DigitizationFilesSource, PdfUploadStatusSource, LinkFoldersSource, DynamicDataSource,
        DynamicLayoutSource, ModuleFontSource, GetAllUserDataSource, CountryItemDataSource,
        MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource,
        PartnerDataSource
{

    private HealthHubDatabase database;
    private FolderDao folderDao;
    private UserFolderRelDao userFolderRelDao;
    private FolderRecordRelDao folderRecordRelDao;
    private TagDao tagDao;
    private HealthParametersDao healthParametersDao;
    private NotificationDao notificationDao;
    private RecordDao recordDao;
    private UserDao userDao;
    private ProbablePatientAccountDao probablePatientAccountDao;
    private ProbableAccountDao probableAccountDao;

    private WalletAccountDao walletAccountDao;

    private ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao;
    private PartnerDao partnerDao;
    private MedicalInformationDao medicalInformationDao;
    private DigitizationAlbumDao digitizationAlbumDao;
    private DigitizationFilesDao digitizationFilesDao;
    private PdfUploadStatusDao pdfUploadStatusDao;
    private LinkFoldersDao linkFoldersDao;
    private DynamicDataDao dynamicDataDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private CommonDao commonDao;
    private AppSettingDao appSettingDao;
    private ModuleFontDao moduleFontDao;
    private GetAllUserDataDao getAllUserDataDao;

    private ActiveAppointmentDao activeAppointmentDao;

    private RecordStatusDao recordStatusDao;
    private FolderInvitationDao folderInvitationDao;

    /**
     * Builds a new local record for an uploaded image, with status 4 and the report id used as its
     * category. The three timestamps each read the clock separately, so they may differ by a few
     * milliseconds.
     */
    @Override
    public void saveUploadedImageRecord(String imagePath, int reportId) {
        RecordBo record = new RecordBo();
        record.setLocalImagePath(imagePath);
        record.setStatusId(4);
        record.setCategoryId(reportId);
        // 0 is passed as the fallback owner id when AuthDetails.userId cannot be read as a number.
        int userId = Parse.Integer(AuthDetails.userId, 0);
        record.setOwnerId(userId);
        record.setCreatedAtTime(System.currentTimeMillis());
        record.setUpdatedAtTime(System.currentTimeMillis());
        record.setUploadedOnTime(System.currentTimeMillis());
        recordDao.saveRecord(record);
    }

    @Override
    public void saveUser(UserBo user) {
        userDao.saveUser(user);
    }

    @Override
    public void setJsonDataInGetAllUserDataBo(GetAllUserDataBo getAllUserDataBos) {
        getAllUserDataDao.setJsonDataInGetAllUserDataBo(getAllUserDataBos);
    }

    /**
     * When a mark is added while tagging runs, the record is queued instead of marked at once, so
     * it joins the running pass. Removing a mark always goes straight to the DAO, whatever the
     * tagging state.
     */
    @Override
    public void setMarkedRecord(boolean isInserted, RecordBo recordBo) {
        if (isInserted) {
            if(Common.isTaggingIsInProgress()){
                TagQueueManager.addRecordInQueue(recordBo);
            }else{
                Tags.addMarkToRecord(recordBo);

            }
        } else {
            tagDao.removeMarkFromRecord(recordBo);
        }
    }

    /**
     * Marks the transaction open on this thread as successful, so the matching endTransaction
     * commits instead of rolling back. It must be called between beginTransaction and
     * endTransaction on that same thread. Calling it with no transaction open, or twice in one
     * transaction, throws IllegalStateException. No further database work should run between this
     * call and endTransaction.
     */
    public void setTransactionSuccessful() {
        Debug.print("setTransactionSuccessful called");
        this.database.setTransactionSuccessful();
    }

    @Override
    public void update(DynamicLayoutBo layoutBo) {
        dynamicLayoutDao.update(layoutBo);
    }

    @Override
    public void update(DigitizationFilesBo digitizationFilesBo) {
        digitizationFilesDao.update(digitizationFilesBo);
    }

    @Override
    public void update(List<DynamicLayoutBo> layoutBos) {
        dynamicLayoutDao.update(layoutBos);
    }

    @Override
    public void updateAllPendingRecordsToFailed(int status) {
        pdfUploadStatusDao.updateAllPendingRecordsToFailed(status);
    }

    /**
     * The listener receives the server response. This class does not touch the local rows itself.
     */
    @Override
    public void updateAllRecordAsReadOnServer(HttpResponseListener listener) {
        commonDao.updateAllRecordAsReadOnServer(listener);
    }

    @Override
    public void updateAndSave(DynamicDataBo dynamicDataBo, DynamicDataBo updatedDynamicDataBo) {
        dynamicDataDao.updateAndSave(dynamicDataBo, updatedDynamicDataBo);
    }

    /**
     * A null or empty version is ignored, so a stored value is never blanked. When no "appversion"
     * setting exists yet, a new one with that key is built and handed to updateSetting. Readers
     * must use the same key.
     */
    @Override
    public void updateAppVersion(String string) {
        if (StringUtils.isEmpty(string)) return;
        AppSettingBo appVersion = appSettingDao.getSetting("appversion");
        if (appVersion == null) {
            appVersion = new AppSettingBo();
            appVersion.setSettingKey("appversion");
        }
        appVersion.setSettingValue(String.valueOf(string));
        appSettingDao.updateSetting(appVersion);
    }

    @Override
    public void updateCompletedStatus(long id, int uploadStatus) {
        pdfUploadStatusDao.updateCompletedStatus(id, uploadStatus);
    }

    @Override
    public void updateCurrentStatusToOld() {
        dynamicLayoutDao.updateCurrentStatusToOld();
    }

    @Override
    public void updateCurrentStatusToOld(String tableName, String columnName) {
        dynamicLayoutDao.updateCurrentStatusToOld(tableName, columnName);
    }
    /**
     * Same pattern as updateAppVersion, stored under the key "dbversion". Empty input leaves the
     * stored value unchanged.
     */
    @Override
    public void updateDBVersion(String string) {
        if (StringUtils.isEmpty(string)) return;
        AppSettingBo dbVersion = appSettingDao.getSetting("dbversion");
        if (dbVersion == null) {
            dbVersion = new AppSettingBo();
            dbVersion.setSettingKey("dbversion");
        }
        dbVersion.setSettingValue(String.valueOf(string));
        appSettingDao.updateSetting(dbVersion);
    }

    @Override
    public void updateFailedStatus(long fileId, int uploadStatus) {
        pdfUploadStatusDao.updateFailedStatus(fileId, uploadStatus);
    }

    @Override
    public void updateFileUri(String attachmentImageName, String uri) {
        digitizationFilesDao.updateFileUri(attachmentImageName, uri);
    }

    /**
     * Delegates to the upload-status DAO, not to the folder DAO.
     */
    public void updateFolderIdToRoot(int folderId) {
        pdfUploadStatusDao.updateFolderIdToRoot(folderId);
    }

    /**
     * Expects {"contents": {"folder_data": [...]}} and, for each folder, deletes the folder-record
     * relation of the current user for every id in details.image_ids. For example, a folder with
     * id 12 and image_ids [5, 7] removes the relations (12, 5) and (12, 7). A missing "contents",
     * "folder_data", "details" or "image_ids" throws JSONException partway through, and relations
     * already deleted for earlier folders stay deleted, since no transaction is opened here. A
     * folder without "id" is read as 0 by optInt.
     */
    public void updateFolderList(@NotNull JSONObject jsonObject) throws JSONException {
        JSONObject object = jsonObject.getJSONObject("contents");
        JSONArray jsonArray = object.getJSONArray("folder_data");
        List foldersList = new ArrayList<>();
        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject obj = jsonArray.getJSONObject(index);
            int folderServerId = obj.optInt("id");
            JSONObject details = obj.getJSONObject("details");
            JSONArray imageJSONArray = details.getJSONArray("image_ids");
            for (int idx = 0; idx < imageJSONArray.length(); idx++) {
                int recordId = imageJSONArray.getInt(idx);
                RoomDatabaseManager
                    .getInstance(HealthHubApplication.getContext())
                    .deleteFolderRecordRelation(folderServerId, recordId, AuthDetails.userId);
            }
            // Reads the same array element again so the bean is built from the raw folder JSON,
            // not from any value derived above.
            foldersList.add(BeanHelper.updateSharedFolder(jsonArray.getJSONObject(index)));
        }
    }

    @Override
    public void updateInProgressToCurrent() {
        dynamicLayoutDao.updateInProgressToCurrent();
    }

    @Override
    public void updateLastSyncTime(DynamicLayoutBo um) {
        dynamicLayoutDao.updateLastSyncTime(um);
    }

    @Override
    public void updateMedicalInfoDetails(Context context, String medicalInfoDetails) {
        medicalInformationDao.updateMedicalInfoDetails(context, medicalInfoDetails);
    }

    @Override
    public void updatePositions(LinkedList<DigitizationFilesBo> albumList) {
        digitizationFilesDao.updatePositions(albumList);
    }

    @Override
    public void updatePositions(DigitizationFilesBo[] filesList) {
        digitizationFilesDao.updatePositions(filesList);
    }

    @Override
    public void updateProgressCount(long id, int progressCount) {
        pdfUploadStatusDao.updateProgressCount(id, progressCount);
    }

    @Override
    public void updateProgressStatusAndCount(long id, int uploadStatus, int progressCount) {
        pdfUploadStatusDao.updateProgressStatusAndCount(id, uploadStatus, progressCount);
    }

    @Override
    public void updateReadStatusOnServer(HttpResponseListener listener) {
        commonDao.updateReadStatusOnServer(listener);
    }

    /**
     * Saves first so that the tag refresh or the queued tagging pass works on the stored row. If
     * tagging has finished, tags are refreshed now. While tagging is running, the record is
     * queued. If tagging has not started, the record is saved with no tag work.
     */
    @Override
    public void updateRecord(RecordBo recordBo) {
        recordDao.saveRecord(recordBo);
        if (Common.isTaggingProcessComplected()) {
            Tags.refreshTagsForRecord(recordBo);
        } else if (Common.isTaggingIsInProgress()) {
            TagQueueManager.addRecordInQueue(recordBo);
        }
    }

    /**
     * Overwrites the caller's object with the stored values of the listed fields, using its id to
     * find the stored row. Fields not listed keep the caller's values. A null record, an id of 0
     * or less, or an id with no stored row leaves the object untouched. Nothing is saved here.
     */
    public void updateRecordProperties(RecordBo recordBo) {
        if (recordBo != null && recordBo.getId() > 0) {
            RecordBo recordBo1 = recordDao.getRecordById(recordBo.getId());
            if (recordBo1 != null) {
                recordBo.setImageUrl(recordBo1.getImageUrl());
                recordBo.setOriginalUrl(recordBo1.getOriginalUrl());
                recordBo.setThumbnailUrl(recordBo1.getThumbnailUrl());
                recordBo.setTitle(recordBo1.getTitle());
                recordBo.setDescription(recordBo1.getDescription());
                recordBo.setCategoryId(recordBo1.getCategoryId());
                recordBo.setReferenceId(recordBo1.getReferenceId());
                recordBo.setStatusId(recordBo1.getStatusId());
                recordBo.setOwnerId(recordBo1.getOwnerId());
                recordBo.setAssociatedAccountId(recordBo1.getAssociatedAccountId());
                recordBo.setFileType(recordBo1.getFileType());
                recordBo.setCreatedAtTime(recordBo1.getCreatedAtTime());
                recordBo.setUpdatedAtTime(recordBo1.getUpdatedAtTime());
                recordBo.setUploadedOnTime(recordBo1.getUploadedOnTime());
                recordBo.setPartnerId(recordBo1.getPartnerId());

            }
        }

    }

    /**
     * The status row is looked up by the record's referenceId, not by its id. Without a matching
     * row, nothing is saved and no broadcast is sent. With one, the unread-count event fires for
     * every viewStatusId, not only 2.
     */
    @Override
    public void updateRecordStatus(RecordBo recordBo, int viewStatusId) {
        if (recordBo != null) {
            RecordStatusBo bo = recordStatusDao.getRecordStatus(recordBo.getReferenceId(), 1);
            if (bo != null) {
                bo.setViewStatusId(viewStatusId);
                recordStatusDao.saveRecordStatus(bo);
                if (viewStatusId == 2) {
                    List<Integer> recordIds = new ArrayList<>();
                    recordIds.add(recordBo.getReferenceId());
                    Map<String, List<Integer>> map = new HashMap<>();
                    if (recordIds.size() > 0) {
                        map.put("record", recordIds);
                    }
                }
                BroadcastManager.fireUnreadCountChangedEvent();
            }
        }
    }

    /**
     * Copies the boxed ids into an int[] for the DAO, which sets each one to view status 2. An
     * empty list passes an empty array. A null element throws NullPointerException when it is
     * unboxed.
     */
    @Override
    public void updateViewStatusIds(List<Integer> recordIds) {
        int[] ids = new int[recordIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (recordIds.get(i));
        }
        healthParametersDao.updateViewStatusIds(2, ids);
    }

    /**
     * Collects the DAOs before build(). The setters are package-private, so only code in this
     * package can configure the builder, while build() is public. Any DAO not set stays null, and
     * a manager method that delegates to it would then throw NullPointerException.
     */
    public static class Builder {

        private HealthHubDatabase database;
        private TagDao tagDao;
        private UserDao userDao;
        private NotificationDao notificationDao;
        private FolderDao folderDao;
        private FolderRecordRelDao folderRecordRelDao;

        private ProbablePatientAccountDao probablePatientAccountDao;


        private WalletAccountDao walletAccountDao;
        private MedicalInformationDao medicalInformationDao;
        private DigitizationAlbumDao digitizationAlbumDao;
        private DigitizationFilesDao digitizationFilesDao;
        private UserFolderRelDao userFolderRelDao;
        private HealthParametersDao healthParametersDao;
        private RecordDao recordDao;
        private PageDao pageDao;
        private CommonDao commonDao;
        private ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao;
        private PartnerDao partnerDao;
        private ClientSettingsDao clientSettingsDao;

        private ProbableAccountDao probableAccountDao;

        private PdfUploadStatusDao pdfUploadStatusDao;

        private LinkFoldersDao linkFoldersDao;
        private DynamicDataDao dynamicDataDao;
        private DynamicLayoutDao dynamicLayoutDao;

        private RecentCityDao recentCityDao;
        private CountryDao countryDao;
        private RecordStatusDao recordStatusDao;

        private ModuleFontDao moduleFontDao;
        private GetAllUserDataDao getAllUserDataDao;


        private UpComingAppointmentDao upComingAppointmentDao;
        private PastAppointmentDao pastAppointmentDao;
        private ActiveAppointmentDao activeAppointmentDao;

        private AppSettingDao appSettingDao;
        private HealthTipDao healthTipDao;
        private FolderInvitationDao folderInvitationDao;
        private LanguageDataDao languageDataDao;

        private MyReportFolderDao myReportFolderDao;

        private MyReportFolderRecordRelDao myReportFolderRecordRelDao;

        Builder setAppSettingDao(AppSettingDao appSettingDao) {
            this.appSettingDao = appSettingDao;
            return this;
        }


        Builder setClientSettingsDao(ClientSettingsDao clientSettingsDao) {
            this.clientSettingsDao = clientSettingsDao;
            return this;
        }

        Builder setCommonDao(CommonDao commonDao) {
            this.commonDao = commonDao;
            return this;
        }

        Builder setCountryDao(CountryDao countryDao) {
            this.countryDao = countryDao;
            return this;
        }

        Builder setDigitizationAlbumDao(DigitizationAlbumDao digitizationAlbumDao) {
            this.digitizationAlbumDao = digitizationAlbumDao;
            return this;
        }

        Builder setDigitizationFilesDao(DigitizationFilesDao digitizationFilesDao) {
            this.digitizationFilesDao = digitizationFilesDao;
            return this;
        }

        Builder setDynamicDataDao(DynamicDataDao dynamicDataDao) {
            this.dynamicDataDao = dynamicDataDao;
            return this;
        }

        Builder setDynamicLayoutDao(DynamicLayoutDao dynamicLayoutDao) {
            this.dynamicLayoutDao = dynamicLayoutDao;
            return this;
        }


        Builder setFolderInvitationDao(FolderInvitationDao folderInvitationDao) {
            this.folderInvitationDao = folderInvitationDao;
            return this;
        }

        Builder setFolderDao(FolderDao folderDao) {
            this.folderDao = folderDao;
            return this;
        }

        Builder setFolderRecordRelDao(FolderRecordRelDao folderRecordRelDao) {
            this.folderRecordRelDao = folderRecordRelDao;
            return this;
        }

        Builder setGetAllUserDataDao(GetAllUserDataDao getAllUserDataDao) {
            this.getAllUserDataDao = getAllUserDataDao;
            return this;
        }

        /**
         * The database is held so that setTransactionSuccessful can reach it. Leaving it unset
         * makes that call throw.
         */
        Builder setDatabase(HealthHubDatabase database) {
            this.database = database;
            return this;
        }

        Builder setHealthParametersDao(HealthParametersDao healthParametersDao) {
            this.healthParametersDao = healthParametersDao;
            return this;
        }

        Builder setHealthTipDao(HealthTipDao healthTipDao) {
            this.healthTipDao = healthTipDao;
            return this;
        }

        public RoomDatabaseManager build() {
            return new RoomDatabaseManager(this);
        }

        Builder setLanguageDataDao(LanguageDataDao languageDataDao) {
            this.languageDataDao = languageDataDao;
            return this;
        }

        Builder setLinkFoldersDao(LinkFoldersDao linkFoldersDao) {
            this.linkFoldersDao = linkFoldersDao;
            return this;
        }

        Builder setMedicalInformationDao(MedicalInformationDao medicalInformationDao) {
            this.medicalInformationDao = medicalInformationDao;
            return this;
        }

        Builder setModuleFontDao(ModuleFontDao moduleFontDao) {
            this.moduleFontDao = moduleFontDao;
            return this;
        }

        Builder setMyReportFolderDao(MyReportFolderDao myReportFolderDao) {
            this.myReportFolderDao = myReportFolderDao;
            return this;
        }

        Builder setMyReportFolderRecordRelDao(MyReportFolderRecordRelDao myReportFolderRecordRelDao) {
            this.myReportFolderRecordRelDao = myReportFolderRecordRelDao;
            return this;
        }

        Builder setNotificationDao(NotificationDao notificationDao) {
            this.notificationDao = notificationDao;
            return this;
        }

        Builder setPageDao(PageDao pageDao) {
            this.pageDao = pageDao;
            return this;
        }

        Builder setPartnerDao(PartnerDao partnerDao) {
            this.partnerDao = partnerDao;
            return this;
        }

        Builder setPastAppointmentDao(PastAppointmentDao pastAppointmentDao) {
            this.pastAppointmentDao = pastAppointmentDao;
            return this;
        }

        Builder setPdfUploadStatusDao(PdfUploadStatusDao pdfUploadStatusDao) {
            this.pdfUploadStatusDao = pdfUploadStatusDao;
            return this;
        }

        Builder setProbableAccountDao(ProbableAccountDao probableAccountDao) {
            this.probableAccountDao = probableAccountDao;
            return this;
        }

        Builder setProbablePatientAccountCategoryDao(ProbablePatientAccountCategoryDao probablePatientAccountCategoryDao) {
            this.probablePatientAccountCategoryDao = probablePatientAccountCategoryDao;
            return this;
        }

        Builder setProbablePatientAccountDao(ProbablePatientAccountDao probablePatientAccountDao) {
            this.probablePatientAccountDao = probablePatientAccountDao;
            return this;
        }

        Builder setRecentCityDao(RecentCityDao recentCityDao) {
            this.recentCityDao = recentCityDao;
            return this;
        }

        Builder setRecordDao(RecordDao recordDao) {
            this.recordDao = recordDao;
            return this;
        }

        Builder setRecordStatusDao(RecordStatusDao recordStatusDao) {
            this.recordStatusDao = recordStatusDao;
            return this;
        }

        Builder setTagDao(TagDao tagDao) {
            this.tagDao = tagDao;
            return this;
        }

        Builder setUpComingAppointmentDao(UpComingAppointmentDao upComingAppointmentDao) {
            this.upComingAppointmentDao = upComingAppointmentDao;
            return this;
        }

        Builder setUserDao(UserDao userDao) {
            this.userDao = userDao;
            return this;
        }

        Builder setUserFolderRelDao(UserFolderRelDao userFolderRelDao) {
            this.userFolderRelDao = userFolderRelDao;
            return this;
        }

        Builder setWalletAccountDao(WalletAccountDao walletAccountDao) {
            this.walletAccountDao = walletAccountDao;
            return this;
        }
        Builder setActiveAppointmentDao(ActiveAppointmentDao activeAppointmentDao) {
            this.activeAppointmentDao = activeAppointmentDao;
            return this;
        }

    }
}
