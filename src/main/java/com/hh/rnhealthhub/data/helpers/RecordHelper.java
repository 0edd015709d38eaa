/*
 * Builds the display values shown for a health record: dates, timestamps, provider names, primary
 * and secondary labels, and the toast text after sharing. The toast and queue strings are static
 * fields that stay null until initializeRecordToastAsPerLocale runs with a non-null context. That
 * call must come before getRecordSecondaryLabel or getRecordSharingMessage reads them. Partners,
 * owner names, folders and folder-record relations are fetched through the RoomDatabaseManager
 * singleton. Records queued for upload are handled first in most methods and get no date.
 */
package com.hh.rnhealthhub.data.helpers;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Date;

public class RecordHelper {
    /**
     * These locale-dependent strings are filled only by initializeRecordToastAsPerLocale and
     * shared by every caller.
     */
    public static String RESET_SHARED;
    public static String SOME_CONTACT_INVALID;
    public static String CONTACT_NUMBER_INVALID;
    public static String SHARED_PREVIOUSLY;
    public static String ALREADY_SHARED;
    public static String SHARED_SUCCESS;
    public static String QUEUE_UPLOAD;

    /**
     * Returns null when the record is null or still queued for upload. For folder ids 2 and 3 it
     * prefers the creation time of the folder-record relation and falls back to the upload date
     * when no relation is found. For every other folder it uses the upload date.
     */
    public static Date getFolderDate(int folderId, int recordId, RecordBo record){

        Date date = null;

        if(record != null && !record.tobeUploaded()){
            if(folderId == 2 || folderId == 3){
                FolderRecordRelBo frrl = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).retrieveByFolderIdRecordId(recordId, record.getReferenceId());
                if(frrl != null){
                    date = frrl.getCreatedAtTime();
                } else {
                    date = record.getUploadedOn();
                }
            } else {
                date = record.getUploadedOn();
            }
        }

        return date;
    }

    /**
     * Uses the partner's name when the record has a partner, otherwise the owner's name looked up
     * by owner id. Returns an empty string for a null record.
     */
    public static String getProviderName(RecordBo recordBo){
        String providerName = "";

        if(recordBo != null){
            PartnerBo partnerBo = RoomDatabaseManager.getInstance().getPartner(recordBo);
            if(partnerBo != null){
                providerName += partnerBo.getName();
            } else {
                providerName += RoomDatabaseManager.getInstance().getOwnerName(recordBo.getOwnerId().intValue());
            }
        }

        return providerName;
    }

    /**
     * recordBo must not be null. Records with their own image use their upload date. Otherwise the
     * date comes from the record's folder relation and stays null when no relation exists.
     */
    public static Date getRecordDate(RecordBo recordBo) {

        Date date = null;

        if(recordBo.ownImage()){
            date = recordBo.getUploadedOn();
        } else {
            RoomDatabaseManager instance = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
            FolderRecordRelBo frrl = instance.retrieveByFolderIdRecordId(instance.getFolderForRecord(recordBo.getReferenceId().intValue()).getReferenceId(), recordBo.getReferenceId());

            if(frrl != null) {
                date = frrl.getCreatedAtTime();
            }
        }
        return date;
    }

    public static String getRecordPrimaryLabel(RecordBo recordBo) {
        String label = "";

       // A non-empty title wins. Otherwise the category name is used.
       if(StringUtils.isNotEmpty(recordBo.getTitle())){
           label = recordBo.getTitle();
       } else {
           label = recordBo.getCategoryName();
       }

       return label;
    }

    public static String getRecordSecondaryLabel(RecordBo recordBo) {

        // A queued record returns QUEUE_UPLOAD at once, so every record that reaches the code
        // below gets its provider name.
        if(recordBo.tobeUploaded()){
            return QUEUE_UPLOAD;
        }
        String label = "";

        if(recordBo.tobeUploaded()){
            label = QUEUE_UPLOAD;
        } else {
            label = getProviderName(recordBo);
        }

        return label;
    }


    /**
     * With successes and no failures, only SHARED_SUCCESS is returned. Otherwise up to three lines
     * are joined with newlines: an invalid-contact line, an already-shared line and RESET_SHARED.
     * For example, (2, 1, 0) gives SHARED_PREVIOUSLY, a newline, then RESET_SHARED. (0, 0, 0)
     * gives an empty string.
     */
    public static String getRecordSharingMessage(int successSize, int errorSize, int noContactSize) {
        String toast ="";
        if(errorSize == 0 && noContactSize == 0 && successSize != 0){
            toast += SHARED_SUCCESS;
        } else {
            if (noContactSize != 0){
                if(successSize == 0) {
                    toast += CONTACT_NUMBER_INVALID;
                } else {
                    toast += SOME_CONTACT_INVALID;
                }
            }

            if(errorSize != 0){
                if(successSize == 0){
                    if(StringUtils.isNotEmpty(toast)){
                        toast += "\n";
                    }
                    toast += ALREADY_SHARED;
                } else if(successSize != 0){
                    if(StringUtils.isNotEmpty(toast)){
                        toast += "\n";
                    }
                    toast += SHARED_PREVIOUSLY;
                }
            }

            if(successSize != 0){
                if(StringUtils.isNotEmpty(toast)){
                    toast += "\n";
                }
                toast += RESET_SHARED;
            }
        }
        return toast;
    }

    /**
     * Returns -1 for a queued record. The relation lookup happens only when recordId is 2 or 3.
     * Otherwise, or when no relation is found, the upload time is used.
     */
    public static long getRecordTimeInMillis(RecordBo recordBo, int recordId, int folderId) {
        Long time = -1L;

        if(!recordBo.tobeUploaded()){

            if(recordId == 2 || recordId == 3){

                FolderRecordRelBo frrl = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).retrieveByFolderIdRecordId(folderId, recordBo.getReferenceId());

                if(frrl != null){
                    time = frrl.getCreatedAt();
                } else {
                    time = recordBo.getUploadedOnTime();
                }

            } else {
                time = recordBo.getUploadedOnTime();
            }
        }

        return time;
    }

    public static String getSharedByLabel(RecordBo recordBo) {

        String sharedByLabel = "";

        // The first matching case decides the label: queued, then partner, then a positive
        // associated account id, then the owner name. These labels are fixed English strings, not
        // resources.
        if(recordBo.tobeUploaded()){
            sharedByLabel += "queued for upload";
        } else {
            if (RoomDatabaseManager.getInstance().getPartner(recordBo) != null) {
                sharedByLabel += "processed by " + RoomDatabaseManager.getInstance().getPartner(recordBo).getName();
            } else {
                if(recordBo.getAssociatedAccountId() > 0){
                    sharedByLabel += "retrieved from SRL Account";
                } else {
                    sharedByLabel += "added by " + RoomDatabaseManager.getInstance().getOwnerName(recordBo.getOwnerId());
                }

            }
        }
        return sharedByLabel;
    }

    /**
     * Queued records get an empty label. All others get their formatted upload date.
     */
    public static String getTimeLabel(RecordBo recordBo) {

        String timeLabel = "";

        if(recordBo.tobeUploaded()){
            timeLabel += "";
        } else {
            timeLabel += DateFormatUtils.getWellFormattedDisplayDateTime(recordBo.getUploadedOn());
        }

        return timeLabel;
    }

    public static String getTimeLabel(RecordBo recordBo, int folderId, int recordId) {

        String timeLabel = "";

        if(recordBo.tobeUploaded()){
            timeLabel += "";
        } else {

            Date date = recordBo.getUploadedOn();

            // For folder ids 2, 3, 7, 8 and 9, the relation's creation time replaces the upload
            // date when a relation is found.
            if(folderId == 2 || folderId == 3 || folderId == 7 || folderId == 8 || folderId == 9){

                FolderRecordRelBo frrl = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).retrieveByFolderIdRecordId(recordId, recordBo.getReferenceId());

                if(frrl != null){
                    date = frrl.getCreatedAtTime();
                }
            }

            timeLabel += DateFormatUtils.getWellFormattedDisplayDateTime(date);
        }

        return timeLabel;
    }


    public static void initializeRecordToastAsPerLocale(Context context) {

        // A null context leaves the fields unchanged. Calling this again after a locale change
        // reloads the strings in the new language.
        if(context != null) {

            RESET_SHARED = context.getResources().getString(R.string.reset_shared);
            SOME_CONTACT_INVALID = context.getResources().getString(R.string.some_contact_invalid);
            CONTACT_NUMBER_INVALID = context.getResources().getString(R.string.some_contact_number_invalid);
            SHARED_PREVIOUSLY = context.getResources().getString(R.string.record_shared_previously);
            ALREADY_SHARED = context.getResources().getString(R.string.record_already_shared);
            SHARED_SUCCESS = context.getResources().getString(R.string.record_shared_success);
            QUEUE_UPLOAD = context.getResources().getString(R.string.queue_upload);
        }

    }

    public static boolean isAssociatedWallet(RecordBo recordBo) {
        // Any positive associated account id counts as a linked wallet.
        return recordBo.getAssociatedAccountId() > 0;
    }

    public static boolean isPartner(RecordBo recordBo) {
        return RoomDatabaseManager.getInstance().getPartner(recordBo) != null;
    }
}
