/*
 * Wipes the user's local data and reports read status to the server. flushAllData clears the
 * in-memory tag queue, then runs flushRecordData, then removes digitization files and tables and a
 * further set of reference and appointment tables. Directory removals catch and log their own
 * exceptions, so a failed file delete does not stop the chain. updateReadStatusOnServer gathers
 * read record ids and read health parameter reference ids through RoomDatabaseManager and posts
 * them with the auth details.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Query;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.ws.RecordWS;
import com.hh.rnhealthhub.data.ws.URLManager;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Dao
public abstract class CommonDao {

    /**
     * Digitization files on disk go first, then the DIGITIZATION_FILES, DIGITIZATION_ALBUM and
     * PDFUPLOADSTATUS rows.
     */
    private void clearDigitizationData() {
        // delete local digitization data
        deleteDigitizationDirectory();
        deleteDigitizationFiles();
        deleteDigitizationAlbum();
        deletePdfUploadStatus();
    }

    private void deleteDigitizationDirectory() {
        try {
            String appDataDir = Common.getDigitizationDirectoryPath();
            // A trailing slash is stripped so the File points at the directory itself: "a/b/"
            // becomes "a/b".
            if (appDataDir.endsWith("/")) {
                appDataDir = appDataDir.substring(0, appDataDir.length() - 1);
            }
            File appDirForChange = new File(appDataDir);
            // A missing directory is skipped, and any failure while deleting is logged and
            // swallowed, so callers continue.
            if (appDirForChange.exists()) {
                FileUtils.deleteDirectory(appDirForChange);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    /**
     * Clears both on-disk cache directories and then the image loader's disk cache; a null loader
     * is skipped.
     */
    private void clearImageCaches() {
        try {
            deleteThumbnailCacheDirectory();
            deletePreviewCacheDirectory();

            // The loader lookup sits inside the try, so a failure here is logged and leaves the
            // two directory deletions already done.
            ImageLoader imageLoader = RecordImagesCache.getImageLoader(HealthHubApplication.getContext());

            if (imageLoader != null) {
                imageLoader.clearDiskCache();
            }

        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    private void deletePreviewCacheDirectory() {
        try {
            // Uses the same trailing-slash trim and exists check as the digitization directory,
            // applied to the preview cache path.
            String appDataDir = Common.getPreviewCacheDirectoryPath();
            if (appDataDir.endsWith("/")) {
                appDataDir = appDataDir.substring(0, appDataDir.length() - 1);
            }
            File appDirForChange = new File(appDataDir);
            if (appDirForChange.exists()) {
                FileUtils.deleteDirectory(appDirForChange);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    private void deleteThumbnailCacheDirectory() {
        try {
            // Thumbnail-cache counterpart of the preview cache deletion.
            String appDataDir = Common.getThumbnailCacheDirectoryPath();
            if (appDataDir.endsWith("/")) {
                appDataDir = appDataDir.substring(0, appDataDir.length() - 1);
            }
            File appDirForChange = new File(appDataDir);
            if (appDirForChange.exists()) {
                FileUtils.deleteDirectory(appDirForChange);
            }
        } catch (Exception e) {
            Debug.printException(e);
        }
    }


    /**
     * No transaction wraps these steps, so an exception thrown by one table delete leaves the
     * earlier steps done and the later ones not run.
     */
    public void flushAllData() {

        TagQueueManager.clearRecordListQueuedWhileTagging();
        flushRecordData();
        clearDigitizationData();
        deleteHealthParameterValues();
        deleteDynamicLayout();
        deleteDynamicDataBo();
        deleteClientSettings();
        deleteRecentCity();
        deleteHealthTips();
        deleteCountryData();
        deleteLanguageDataBo();
        deleteUpcomingAppointment();
        deletePastAppointment();
        deleteActiveAppointment();
    }

    /**
     * Clears image caches before the tables, then deletes the record, user, folder, partner,
     * wallet, notification, page, probable account, medical, layout, font, tag, link folder,
     * report folder and language tables. Called alone, it keeps digitization data, health
     * parameter values, client settings, recent cities, health tips, country data, and past and
     * active appointments; only flushAllData removes those.
     */
    public void flushRecordData() {

        clearImageCaches();
        deleteUpcomingAppointment();
        deleteFolderRecordsRel();
        deleteFolderInvitations();
        deletePartners();
        deleteRecords();
        deleteRecordStatus();
        deleteUsers();
        deleteUserFoldersRel();
        deleteWalletAccounts();
        deleteNotifications();
        deletePages();
        deleteProbableAccounts();
        deleteProbablePatientAccount();
        deleteProbablePatientAccountCategory();
        deleteMedicalDetails();
        deleteDynamicLayout();
        deleteDynamicDataBo();
        deleteModuleUiFont();
        deleteTagRel();
        deleteTags();
        deleteTagTypes();

        deleteGetAllUserDataJsonContent();
        deleteLinkFolders();

        deleteMyReportFolder();
        deleteMyReportFolderRecordRel();
        deleteTagFolderRel();
        deleteLanguageDataBo();
    }

    /**
     * Each abstract method below empties one whole table with no WHERE clause; Room supplies the
     * body.
     */
    @Query("DELETE FROM PAST_APPOINTMENT")
    abstract void deletePastAppointment();

    @Query("DELETE FROM ACTIVE_APPOINTMENT")
    abstract void deleteActiveAppointment();

    @Query("DELETE FROM UPCOMING_APPOINTMENT")
    abstract void deleteUpcomingAppointment();

    @Query("DELETE FROM FOLDER_INVITATIONS")
    abstract void deleteFolderInvitations();

    @Query("DELETE FROM FOLDER_RECORDS_REL")
    abstract void deleteFolderRecordsRel();

    @Query("DELETE FROM USER_FOLDERS_REL")
    abstract void deleteUserFoldersRel();

    @Query("DELETE FROM USERS")
    abstract void deleteUsers();

    @Query("DELETE FROM RECORD_STATUS")
    abstract void deleteRecordStatus();

    @Query("DELETE FROM RECORDS")
    abstract void deleteRecords();

    @Query("DELETE FROM MY_REPORT_FOLDER_RECORD_REL")
    abstract void deleteMyReportFolderRecordRel();

    @Query("DELETE FROM PARTNERS")
    abstract void deletePartners();

    @Query("DELETE FROM HEALTH_PARAMETER_VALUES")
    abstract void deleteHealthParameterValues();

    @Query("DELETE FROM DYNAMIC_LAYOUT")
    abstract void deleteDynamicLayout();

    @Query("DELETE FROM DYNAMIC_DATA_BO")
    abstract void deleteDynamicDataBo();

    @Query("DELETE FROM DIGITIZATION_ALBUM")
    abstract void deleteDigitizationAlbum();

    @Query("DELETE FROM DIGITIZATION_FILES")
    abstract void deleteDigitizationFiles();

    @Query("DELETE FROM CLIENT_SETTINGS")
    abstract void deleteClientSettings();

    @Query("DELETE FROM RECENT_CITY")
    abstract void deleteRecentCity();

    @Query("DELETE FROM WALLET_ACCOUNTS")
    abstract void deleteWalletAccounts();

    @Query("DELETE FROM NOTIFICATIONS")
    abstract void deleteNotifications();

    @Query("DELETE FROM PAGES")
    abstract void deletePages();

    /**
     * The table name is written in lower case, and since SQLite table names are case-insensitive,
     * this matches however the table was declared.
     */
    @Query("DELETE FROM health_tips")
    abstract void deleteHealthTips();

    @Query("DELETE FROM PDFUPLOADSTATUS")
    abstract void deletePdfUploadStatus();

    @Query("DELETE FROM PROBABLE_ACCOUNTS")
    abstract void deleteProbableAccounts();

    @Query("DELETE FROM PROBABLE_PATIENT_ACCOUNT")
    abstract void deleteProbablePatientAccount();

    @Query("DELETE FROM PROBABLE_PATIENT_ACCOUNT_CATEGORY")
    abstract void deleteProbablePatientAccountCategory();

    @Query("DELETE FROM MEDICAL_DETAILS")
    abstract void deleteMedicalDetails();


    @Query("DELETE FROM TAGS")
    abstract void deleteTags();

    @Query("DELETE FROM TAG_TYPES")
    abstract void deleteTagTypes();

    @Query("DELETE FROM TAG_REL")
    abstract void deleteTagRel();


    @Query("DELETE FROM GET_ALL_USER_DATA_JSON_CONTENT")
    abstract void deleteGetAllUserDataJsonContent();


    @Query("DELETE FROM MODULE_UI_FONT")
    abstract void deleteModuleUiFont();

    @Query("DELETE FROM COUNTRY_DATA")
    abstract void deleteCountryData();


    @Query("DELETE FROM LINK_FOLDERS")
    abstract void deleteLinkFolders();

    @Query("DELETE FROM MY_REPORT_FOLDER")
    abstract void deleteMyReportFolder();

    @Query("DELETE FROM TAG_FOLDER_REL")
    abstract void deleteTagFolderRel();

    @Query("DELETE FROM LANGUAGE_DATA_BO")
    abstract void deleteLanguageDataBo();

    /**
     * Delegates straight to RecordWS.markAllRecordAsRead; no local table is touched here.
     */
    public void updateAllRecordAsReadOnServer(HttpResponseListener onRecordLoadedListener) {
        RecordWS.markAllRecordAsRead(onRecordLoadedListener);
    }

    /**
     * Collects ids of records marked read and health parameter reference ids from the local
     * database and reports them read to the server; the listener gets the server's answer.
     */
    public void updateReadStatusOnServer(HttpResponseListener httpResponseListener) {
        List<RecordStatusBo> recordListToBeUpdated = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getTotalReadRecords();
        List<Integer> healthParameterValuesListToBeUpdated = RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
                .getReadHealthParameterReferenceIds();
        // When both lists are null, or both are empty, no request is made and the listener, if
        // any, receives null as the response.
        if ((recordListToBeUpdated == null && healthParameterValuesListToBeUpdated == null) || (recordListToBeUpdated.size() == 0
                && healthParameterValuesListToBeUpdated.size() == 0)) {
            if (httpResponseListener != null) {
                httpResponseListener.responseReceived(null);
            }
            return;
        }
        List<Integer> ids;
        // Record ids are copied out only when there is at least one status row; otherwise ids
        // stays null and the "record" key is left out.
        if (recordListToBeUpdated.size() > 0) {
            ids = new ArrayList<>();
            for (RecordStatusBo bo : recordListToBeUpdated) {
                ids.add(bo.getRecordId());
            }
        } else {
            ids = null;
        }

        // Example: read records 5 and 9 with no read health parameter ids give params holding the
        // auth details plus "record" = [5, 9] and no "probable_account" key.
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);

        if (ids != null && ids.size() > 0) {
            params.put("record", ids);
        }
        if (healthParameterValuesListToBeUpdated != null && healthParameterValuesListToBeUpdated.size() > 0) {
            params.put("probable_account", healthParameterValuesListToBeUpdated);
        }
        // This method does not clear any local read flags; what happens after the reply is up to
        // the listener.
        new JsonHttpPost(httpResponseListener).execute(new HttpPostEntity(URLManager.URL_RECORD_READ, params));
    }
}
