package com.hh.rnhealthhub.data.db.manager;

import android.content.Context;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.db.CountryItemDataSource;
import com.hh.rnhealthhub.data.bo.DynamicDataBo;
import com.hh.rnhealthhub.data.bo.DynamicLayoutBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.ModuleFontBo;
import com.hh.rnhealthhub.data.bo.NotificationBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.TagRelBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.bo.WalletAccountBo;
import com.hh.rnhealthhub.data.daos.DynamicDataDao;
import com.hh.rnhealthhub.data.daos.DynamicLayoutDao;
import com.hh.rnhealthhub.data.daos.FolderDao;
import com.hh.rnhealthhub.data.daos.FolderInvitationDao;
import com.hh.rnhealthhub.data.daos.FolderRecordRelDao;
import com.hh.rnhealthhub.data.daos.HealthParametersDao;
import com.hh.rnhealthhub.data.daos.MedicalInformationDao;
import com.hh.rnhealthhub.data.daos.ModuleFontDao;
import com.hh.rnhealthhub.data.daos.NotificationDao;
import com.hh.rnhealthhub.data.daos.PageDao;
import com.hh.rnhealthhub.data.daos.PartnerDao;
import com.hh.rnhealthhub.data.daos.ProbableAccountDao;
import com.hh.rnhealthhub.data.daos.RecordDao;
import com.hh.rnhealthhub.data.daos.TagDao;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.daos.UserDao;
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
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentDao;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo;
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentDao;
import com.hh.rnhealthhub.features.self_digitization.data.dao.DigitizationAlbumDao;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolderRecordRel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.daos.MyReportFolderRecordRelDao;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces.MyReportsFolderRecordRelDataSource;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao.LinkFoldersDao;
import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.bo.LanguageDataBo;
import com.hh.rnhealthhub.localization.dynamic.repository.disk.daos.LanguageDataDao;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;

/**
 * Implements the app's data-source interfaces by forwarding to Room DAOs held in the fields below.
 * Every method dereferences a DAO field, so the fields must be set before any call.
 */
public class RoomDatabaseManager implements CommonDataSource, AppSettingSource, FoldersDataSource,
        FolderInvitationDataSource, HealthParametersDataSource, NotificationDataSource, RecordDataSource,
        TagSource, UserSource, UserFolderDataSource, MedicalInformationSource, DigitizationAlbumSource,DigitizationFilesSource,
        PdfUploadStatusSource, LinkFoldersSource, DynamicDataSource, DynamicLayoutSource,
        ModuleFontSource, GetAllUserDataSource, CountryItemDataSource,
        MyReportsFolderRecordRelDataSource, MyReportsFolderDataSource, LanguageDataSource, PartnerDataSource {



    private FolderDao folderDao;
    private TagDao tagDao;
    private UserDao userDao;
    private ProbableAccountDao probableAccountDao;
    private FolderRecordRelDao folderRecordRelDao;
    private PartnerDao partnerDao;
    private WalletAccountDao walletAccountDao;
    private MedicalInformationDao medicalInformationDao;
    private DigitizationAlbumDao digitizationAlbumDao;
    private LinkFoldersDao linkFoldersDao;
    private DynamicDataDao dynamicDataDao;
    private DynamicLayoutDao dynamicLayoutDao;
    private ModuleFontDao moduleFontDao;
    private FolderInvitationDao folderInvitationDao;
    private HealthParametersDao healthParametersDao;
    private NotificationDao notificationDao;
    private RecordDao recordDao;
    private PageDao pageDao;
    private MyReportFolderDao myReportFolderDao;
    private MyReportFolderRecordRelDao myReportFolderRecordRelDao;
    private LanguageDataDao languageDataDao;
    private UpComingAppointmentDao upComingAppointmentDao;
    private PastAppointmentDao pastAppointmentDao;
    private ActiveAppointmentDao activeAppointmentDao;



    /**
     * Each record goes through saveRecordIfNotExsists, so records already stored by reference id
     * are skipped, not overwritten. An empty list does nothing; a null list throws a
     * NullPointerException.
     */
    @Override
    public void populateRecordsIfNotExists(List<RecordBo> unsavedRecordBos) {
        for (RecordBo recordBo : unsavedRecordBos) {
            saveRecordIfNotExsists(recordBo);
        }
    }


    /**
     * Warms the static display-string cache RecordDao.mapDateMonthTime for every stored record.
     * Both the upload time and the creation time are cached, keyed by their long time value. Only
     * missing keys are formatted, so repeated calls format only timestamps not seen before.
     */
    @Override
    public void processAllRecordsForDateMonthTime() {
        List<RecordBo> recordBos = recordDao.getAllRecords();
        if (recordBos != null && !recordBos.isEmpty()) {

            for (RecordBo recordBo : recordBos) {
                // This is the shared static map, so entries survive across calls and are visible
                // to everything else that reads RecordDao.mapDateMonthTime.
                Map<Long, String> mapDateMonthTime = RecordDao.mapDateMonthTime;
                if (!mapDateMonthTime.containsKey(recordBo.getUploadedOnTime())) {
                    String getWellFormattedDisplayDateMonthTime = DateFormatUtils.getWellFormattedDisplayDateMonthTime(recordBo.getUploadedOn());
                    // An empty formatted string is not cached, so that timestamp is formatted
                    // again on the next pass.
                    if (!StringUtils.isEmpty(getWellFormattedDisplayDateMonthTime)) {
                        mapDateMonthTime.put(recordBo.getUploadedOnTime(), getWellFormattedDisplayDateMonthTime);
                    }
                }

                if (!mapDateMonthTime.containsKey(recordBo.getCreatedAtTime())) {
                    String getWellFormattedDisplayDateMonthTime = DateFormatUtils.getWellFormattedDisplayDateMonthTime(recordBo.getCreatedAt());
                    if (!StringUtils.isEmpty(getWellFormattedDisplayDateMonthTime)) {
                        mapDateMonthTime.put(recordBo.getCreatedAtTime(), getWellFormattedDisplayDateMonthTime);
                    }
                }

            }
        }
    }



    /**
     * Scoped to the static AuthDetails.userId, so the result follows whichever user is signed in
     * at call time. Records with status id 4 are excluded.
     */
    @Override
    public List<RecordBo> retrieveRecordsByCategoryStatusNotInUploaded(int categoryId) {
        return recordDao.retrieveRecordsByCategoryStatusNotInStatusId(AuthDetails.userId, categoryId, 4);
    }

    @Override
    public void removeMarkFromRecord(RecordBo recordBo) {
        tagDao.removeMarkFromRecord(recordBo);
    }



    /**
     * The delete runs before parsing, so a malformed or empty JSON string still leaves no stored
     * health parameters. Parse errors are only logged and never reach the caller.
     */
    @Override
    public void restoreVitalParameters(String v) {
        healthParametersDao.deleteAllHealthParameters();
        try {
            JSONArray vitalParameters = new JSONArray(v);
            for (int i = 0; i < vitalParameters.length(); i++) {
                vitalParameters.getJSONObject(i);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * Returns raw Lists under fixed string keys, so callers must cast by key. KEY_USERS holds
     * Integer owner ids of records, KEY_WALLETS_ASSOCIATED holds WalletAccountBo, and KEY_PARTNERS
     * holds PartnerBo.
     */
    @Override
    public Map<String, List> retrieveAllProviders() {
        Map<String, List> mapOfPartners = new HashMap<>();
        List<PartnerBo> partnersList = new ArrayList<>();
        List<WalletAccountBo> associatedWalletsList = new ArrayList<>();
        List<Integer> linkedUsersList = new ArrayList<>();
        Set<Integer> dependentsIdSet = new HashSet<>();
        Set<String> accountTypeSet = new HashSet<>();
        Set<Integer> ownerIdSet = new HashSet<>();
        // Only wallet accounts that have records are included.
        List<WalletAccountBo> linkedWalletsList = walletAccountDao.getWalletAccountsHavingRecords();
        for (WalletAccountBo walletAccountBo : linkedWalletsList) {
            associatedWalletsList.add(walletAccountBo);
            accountTypeSet.add(walletAccountBo.getAccountType());
        }

        List<Integer> ownerIdList = recordDao.getAllOwnerIdHavingRecords();
        // Owner ids are added in the order the DAO returns them, with no de-duplication in this
        // list.
        linkedUsersList.addAll(ownerIdList);
        ownerIdSet.addAll(ownerIdList);

        mapOfPartners.put("KEY_PARTNERS", partnersList);
        mapOfPartners.put("KEY_USERS", linkedUsersList);
        mapOfPartners.put("KEY_WALLETS_ASSOCIATED", associatedWalletsList);
        return mapOfPartners;
    }

    @Override
    public FolderRecordRelBo retrieveByFolderIdRecordId(int i, int i1) {
        return folderRecordRelDao.retrieveByFolderAndRecordId(i, i1);
    }

    @Override
    public List<String> retrieveConditionsByType(Context context, int i) {
        return medicalInformationDao.retrieveConditionsByType(context, i);
    }

    @Override
    public List<String> retrieveConditionsByType(Context context, String searchText, int conditionType) {
        return medicalInformationDao.retrieveConditionsByType(context, searchText, conditionType);
    }



    @Override
    public List<FolderInvitationBo> retrieveInvitationsByFolder(int i) {
        return folderInvitationDao.retrieveInvitationsByFolder(i);
    }

    @Override
    public FolderInvitationBo retrieveInvitationsByFolderId(int i) {
        return folderInvitationDao.retrieveInvitationsByFolderId(i);
    }





    @Override
    public List<RecordBo> retrieveRecordsByFolder(int i) {
        return recordDao.retrieveRecordsByFolder(i);
    }

    /**
     * Counts only records belonging to the current AuthDetails.userId.
     */
    @Override
    public int retrieveRecordsCountByCategory(int category) {
        return recordDao.retrieveRecordsCountByCategory(AuthDetails.userId, category);
    }

    /**
     * Scoped to the current AuthDetails.userId, with status id 4 passed to the DAO.
     */
    @Override
    public List<RecordBo> retrieveRecordsToBeUploaded() {
        return recordDao.retrieveRecordsToBeUploaded(AuthDetails.userId, 4);
    }

    /**
     * Uses view status id 1, the same value saveRecord gives a newly stored record.
     */
    @Override
    public int retrieveUnreadCountByFolder(int folderId) {
        return recordDao.retrieveUnreadCountByFolder(folderId, 1);
    }

    @Override
    public List<UserBo> retrieveUsersByFolder(int i) {
        return userDao.retrieveUsersByFolder(i);
    }



    /**
     * Never returns null; a null result from the DAO becomes an empty list.
     */
    @Override
    public List<RecordBo> retriveByCategoryAndLockedRecords(int categoryId) {
        List<RecordBo> records = recordDao.retrieveRecordsByCategory(AuthDetails.userId, categoryId);
        if (records == null) {
            return new ArrayList<>();
        }
        return records;
    }

    /**
     * Paged query for the current user. startIndex and pageOffset are passed to the DAO unchanged.
     */
    @Override
    public List<RecordBo> retriveRecordsByCategory(int i, int startIndex, int pageOffset) {
        return recordDao.retrieveMoreRecordsByCategory(AuthDetails.userId, i, startIndex, pageOffset);
    }






    @Override
    public int retriveShareWithMeCountByFolder(int folderId) {
        return recordDao.retriveShareWithMeCountByFolder(folderId);
    }

    @Override
    public int retriveSharedByMeCountByFolder(int folderId) {
        return recordDao.retriveSharedByMeCountByFolder(folderId);
    }

    @Override
    public List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId) {
        return recordDao.retriveSharedByMeRecordsByFolder(folderId);
    }

    /**
     * Paged form; startIndex and pageOffset are passed to the DAO unchanged.
     */
    @Override
    public List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId, int startIndex, int pageOffset) {
        return recordDao.retriveSharedByMeRecordsByFolder(folderId, startIndex, pageOffset);
    }

    @Override
    public List<RecordBo> retriveSharedWithMeRecordsByFolder(int folderId, int startIndex, int pageOffset) {
        return recordDao.retriveSharedWithMeRecordsByFolder(folderId, startIndex, pageOffset);
    }

    @Override
    public void save(DynamicDataBo dynamicDataBo) {
        dynamicDataDao.save(dynamicDataBo);
    }

    @Override
    public void save(DynamicLayoutBo dynamicLayoutBo) {
        dynamicLayoutDao.save(dynamicLayoutBo);
    }

    @Override
    public void save(ModuleFontBo moduleFontBo) {
        moduleFontDao.save(moduleFontBo);
    }

    @Override
    public void save(NotificationBo notificationBo) {
        notificationDao.save(notificationBo);
    }

    @Override
    public void save(PageBo pageBo) {
        pageDao.save(pageBo);
    }

    @Override
    public void save(RecordBo recordBo) {
        recordDao.saveRecord(recordBo);
    }

    @Override
    public void save(UserBo userBo) {
        userDao.save(userBo);
    }

    /**
     * A null locale is ignored silently. Otherwise the checksum, JSON data, language code and UI
     * app version are copied into a new LanguageDataBo before insertion.
     */
    @Override
    public void save(LocaleModel localeModel) {
        if (localeModel != null) {
            LanguageDataBo languageDataBo = new LanguageDataBo();
            languageDataBo.setChecksum(localeModel.getChecksum());
            languageDataBo.setJsonData(localeModel.getJsonData());
            languageDataBo.setLanguageCode(localeModel.getLanguageCode());
            languageDataBo.setUiAppVersion(localeModel.getUiAppVersion());
            languageDataDao.insertData(languageDataBo);
        }
    }

    /**
     * Replaces any stored active appointment with the same appointment id by deleting it and
     * inserting the new one. Past and upcoming appointments use update instead.
     */
    public void saveActiveAppointment(ActiveAppointmentBo activeAppointmentBo) {
        ActiveAppointmentBo activeAppointmentBoInDB = activeAppointmentDao.getActiveAppoinmentById(activeAppointmentBo.getAppointment_id());
        if (activeAppointmentBoInDB != null) {
            activeAppointmentDao.delete(activeAppointmentBo.getAppointment_id());
        }
        activeAppointmentDao.insert(activeAppointmentBo);
    }

    /**
     * Inserts without checking for an existing row. What happens on a duplicate appointment id
     * depends on the DAO insert's conflict handling. Use saveActiveAppointment when a row may
     * already exist.
     */
    public void saveActiveAppointmentDetails(BaseAppoinment appointment) {
        ActiveAppointmentBo activeAppointmentBo = new ActiveAppointmentBo(appointment.getAppointmentID(),
                appointment.getOrderId(), appointment.getStatus(), appointment.isSelf(), appointment.getPrice(),
                appointment.getBookedAppointmentDate(), appointment.getBookedAppointmentTime(),
                appointment.getAppointmentStatus(), appointment.getAppointmentReason(),
                appointment.getPatientDetails(),appointment.getRecordIds(), appointment.getPrescriptionRecordIds(),
                appointment.getAppointmentSummary());

        activeAppointmentDao.insert(activeAppointmentBo);
    }


    @Override
    public long saveAlbum(String albumName, long createdAt){
      return digitizationAlbumDao.saveAlbum(albumName,createdAt);
    }

    @Override
    public void saveDynamicDataJsonInDB(List<DynamicDataBo> dynamicDataBoList) {
        dynamicDataDao.saveDynamicDataJsonInDB(dynamicDataBoList);
    }

    @Override
    public void saveFolder(FolderBo folderBo) {
        folderDao.saveFolder(folderBo);
    }

    /**
     * The new value replaces the stored entry with the same reference id. The old row is deleted
     * by its own stored reference id and parameter id before the new one is saved.
     */
    @Override
    public void saveHealthParameter(HealthParameterValueBo healthParameterValueBo) {
        HealthParameterValueBo healthParameterValueBoFromDb = healthParametersDao.getEntryByReferenceId(healthParameterValueBo.getReferenceId());
        if (healthParameterValueBoFromDb != null) {
            healthParametersDao.deleteHealthValues(healthParameterValueBoFromDb.getReferenceId(), healthParameterValueBoFromDb.getParameterId());
        }
        healthParametersDao.saveHealthParameter(healthParameterValueBo);
    }

    @Override
    public void saveHealthParameter(Date createdAt, int userId, double value, int typeId) {

    }

    @Override
    public void saveInvitation(FolderInvitationBo folderInvitationBo) {
        folderInvitationDao.saveInvitation(folderInvitationBo);
    }

    @Override
    public void saveLinkFolder(LinkFolderBo linkFolderBo) {
        linkFoldersDao.saveLinkFolder(linkFolderBo);
    }

    public void saveMyReportFolder(MyReportFolder myReportFolder) {
        myReportFolderDao.save(myReportFolder);
    }

    public void saveMyReportRecordRel(MyReportFolderRecordRel myReportFolderRecordRel) {
        myReportFolderRecordRelDao.save(myReportFolderRecordRel);
    }

    @Override
    public void savePartner(PartnerBo partnerBo) {
        partnerDao.savePartner(partnerBo);
    }

    /**
     * Insert-or-update keyed by appointment id, so saving the same appointment twice keeps a
     * single row.
     */
    public void savePastAppointment(PastAppointmentBo pastAppointmentBo) {
        PastAppointmentBo pastAppointmentBodb = pastAppointmentDao.getPastAppoinmentById(pastAppointmentBo.getAppointment_id());
        if (pastAppointmentBodb == null) {
            pastAppointmentDao.insert(pastAppointmentBo);
        } else {
            pastAppointmentDao.update(pastAppointmentBo);
        }
    }

    /**
     * Unlike the active and upcoming variants, this one also copies the follow-up record ids. They
     * are passed between the record ids and the prescription record ids, in that order. The row is
     * inserted without checking for an existing one.
     */
    public void savePastAppointmentDetails(BaseAppoinment appointment) {
        PastAppointmentBo pastAppointmentBo = new PastAppointmentBo(appointment.getAppointmentID(),
                appointment.getOrderId(), appointment.getStatus(), appointment.isSelf(), appointment.getPrice(),
                appointment.getBookedAppointmentDate(), appointment.getBookedAppointmentTime(),
                appointment.getAppointmentStatus(), appointment.getAppointmentReason(),
                appointment.getPatientDetails(), appointment.getRecordIds(),appointment.getFollowuprecordIds(), appointment.getPrescriptionRecordIds(),
                appointment.getAppointmentSummary());

        pastAppointmentDao.insert(pastAppointmentBo);
    }

    /**
     * Stores a record keyed by its reference id, replacing any stored copy. A replaced record
     * keeps the view status it already had, so a fresh copy from the server does not reset it. A
     * record seen for the first time starts at status 1. For example, a stored record with status
     * 3 replaced by an incoming copy with partner id 5 is saved with status 3.
     */
    @Override
    public void saveRecord(RecordBo recordBo) {
        RecordBo recordBoFromDb = recordDao.getRecordByReferenceId(recordBo.getReferenceId());
        int viewStatusId = 1;
        if (recordBoFromDb != null) {
            viewStatusId = recordBoFromDb.getViewStatusId();
            // Delete-then-save rather than update. The new row is written only after the view
            // status has been read from the old one.
            recordDao.deleteRecord(recordBoFromDb);
        }
        // Exception for the user's own image with partner id 0 and associated account id 0: the
        // incoming view status wins over the stored one and is also written through
        // createRecordStatus. Both ids are unboxed, so a null partner id or associated account id
        // throws a NullPointerException here, after the stored copy was already deleted.
        if (recordBo.getPartnerId().intValue() == 0 && recordBo.getAssociatedAccountId().intValue() == 0
                && recordBo.ownImage()) {
            viewStatusId = recordBo.getViewStatusId();
            createRecordStatus(recordBo.getReferenceId(), viewStatusId);
        }
        recordBo.setViewStatusId(viewStatusId);
        recordDao.saveRecord(recordBo);


        // Tags follow the two flags in order. When tagging has finished, this record's tags are
        // refreshed at once. While a tagging pass is running, the record is queued instead of
        // refreshed directly. When neither flag is set, no tag work happens here.
        if (Common.isTaggingProcessComplected()) {
            Tags.refreshTagsForRecord(recordBo);
        } else if (Common.isTaggingIsInProgress()) {
            TagQueueManager.addRecordInQueue(recordBo);
        }
    }

    /**
     * Same status rules as saveRecord, but a record whose reference id is already stored is left
     * exactly as it is. Its view status and tags are untouched, and the tag refresh or queueing
     * below runs only for newly inserted records.
     */
    @Override
    public void saveRecordIfNotExsists(RecordBo recordBo) {
        RecordBo recordBoFromDb = recordDao.getRecordByReferenceId(recordBo.getReferenceId());
        if(recordBoFromDb==null){
            int viewStatusId = 1;
            if (recordBo.getPartnerId().intValue() == 0 && recordBo.getAssociatedAccountId().intValue() == 0
                    && recordBo.ownImage()) {
                viewStatusId = recordBo.getViewStatusId();
                createRecordStatus(recordBo.getReferenceId(), viewStatusId);
            }
            recordBo.setViewStatusId(viewStatusId);
            recordDao.saveRecord(recordBo);

        if (Common.isTaggingProcessComplected()) {
            Tags.refreshTagsForRecord(recordBo);
        } else if (Common.isTaggingIsInProgress()) {
            TagQueueManager.addRecordInQueue(recordBo);
        }}
    }

    /**
     * The first argument is the folder id and the second is the record id. Swapping them links the
     * wrong rows.
     */
    @Override
    public void saveRecordToFolder(int i, int i2, long createdTime) {
        FolderRecordRelBo folderRecordRelBo = new FolderRecordRelBo();
        folderRecordRelBo.setRecordId(i2);
        folderRecordRelBo.setFolderId(i);
        folderRecordRelBo.setCreatedAt(createdTime);
        folderRecordRelDao.addRecordToFolder(folderRecordRelBo);
    }

    /**
     * Returns the id the DAO reports for the saved tag.
     */
    @Override
    public Long saveTag(TagBo tagBo) {
        return tagDao.saveTag(tagBo);
    }

    @Override
    public void saveTagRel(TagRelBo tagRelBo) {
        tagDao.saveTagRel(tagRelBo);
    }

    @Override
    public void saveTagType(TagTypeBo tagTypeBo) {
        tagDao.saveTagType(tagTypeBo);
    }

    @Override
    public void saveTagType(List<TagTypeBo> tagTypeBos) {
        tagDao.saveTagType(tagTypeBos);
    }

    /**
     * Insert-or-update keyed by appointment id, so saving the same appointment twice keeps a
     * single row.
     */
    public void saveUpComingAppointment(UpComingAppointmentBo upComingAppointmentBo) {
        UpComingAppointmentBo upComingAppointmentBodb = upComingAppointmentDao.getUocomingAppoinmentById(upComingAppointmentBo.getAppointment_id());
        if (upComingAppointmentBodb == null) {
            upComingAppointmentDao.insert(upComingAppointmentBo);
        } else {
            upComingAppointmentDao.update(upComingAppointmentBo);
        }
    }

    /**
     * Upcoming appointments carry no prescription record ids and no follow-up ids. The row is
     * inserted without checking for an existing one.
     */
    public void saveUpcomingAppointmentDetails(BaseAppoinment appointment) {
        UpComingAppointmentBo upComingAppointmentBo = new UpComingAppointmentBo(appointment.getAppointmentID(),
                appointment.getOrderId(), appointment.getStatus(), appointment.isSelf(), appointment.getPrice(),
                appointment.getBookedAppointmentDate(), appointment.getBookedAppointmentTime(),
                appointment.getAppointmentStatus(), appointment.getAppointmentReason(),
                appointment.getPatientDetails(),appointment.getRecordIds(), appointment.getAppointmentSummary());

        upComingAppointmentDao.insert(upComingAppointmentBo);
    }



}
