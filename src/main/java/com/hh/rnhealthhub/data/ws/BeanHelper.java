/*
 * Turns JSON objects from web-service responses into record, page, user, folder, invitation,
 * partner, wallet-account and health-parameter business objects, and for most of them stores the
 * result through the RoomDatabaseManager singleton. Parsing one object often writes others as a
 * side effect. Parsing a record can also save its read status, its promoted partner and its pages.
 * Parsing a folder saves its owner, and for shared folders its image links, members and
 * invitations. After shared-folder images are stored, their stored records get tags refreshed now
 * or queued, depending on the two tagging flags in Common. User parsing starts from the stored
 * user with the same reference id and also refreshes AuthDetails when that id matches the static
 * AuthDetails.userId.
 */
package com.hh.rnhealthhub.data.ws;

import android.util.SparseArray;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;
import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.PoorManFamilyModel;
import com.hh.rnhealthhub.data.bo.ProbableAccountBo;
import com.hh.rnhealthhub.data.bo.ProbablePatientAccountBO;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.bo.WalletAccountBo;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.sync.SyncTypes;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.Parse;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeanHelper {
    /**
     * Adds every details.images[].image_id of one folder to the given set and returns quietly when
     * the set, the folder or its details or images key is missing. The set removes duplicate ids.
     * An entry without an image_id key throws JSONException. A value that Parse.Integer cannot
     * read is added as its fallback 0.
     */
    private static void collectImageIds(JSONObject folderJSON, Set<Integer> imageIds) throws JSONException {
        if (imageIds == null || folderJSON == null || !folderJSON.has("details")) return;
        JSONObject details = folderJSON.getJSONObject("details");
        if (details == null || !details.has("images")) return;
        JSONArray images = details.getJSONArray("images");
        if (images == null) return;
        for (int index2 = 0; index2 < images.length(); index2++) {
            JSONObject imageJSON = images.getJSONObject(index2);
            int imageId = Parse.Integer(imageJSON.get("image_id"), 0);
            imageIds.add(imageId);
        }
    }

    /**
     * Builds a SparseArray from partner id to the list of sync_account_id values in that partner's
     * accounts array. A later partner with the same id replaces the earlier list, because
     * SparseArray.put overwrites the key. A partner without accounts, or an account without
     * sync_account_id, throws JSONException.
     */
    private static void mapSyncAccountIdsByPartner(JSONArray partners) throws JSONException {
        SparseArray<List<Integer>> map = new SparseArray<>();
        for (int index1 = 0; index1 < partners.length(); index1++) {
            JSONObject partnerJSON = partners.getJSONObject(index1);
            List<Integer> accountsIDsList = new ArrayList<>();
            JSONArray array = partnerJSON.getJSONArray("accounts");
            for (int index2 = 0; index2 < array.length(); index2++) {
                JSONObject accountJSON = array.getJSONObject(index2);
                accountsIDsList.add(accountJSON.getInt("sync_account_id"));
            }
            int partnerId = Parse.Integer(partnerJSON.get("id"), 0);
            map.put(partnerId, accountsIDsList);
        }
        if (map.size() > 0) {

        }
    }

    /**
     * Fills a ProbableAccountBo from one partner object. The name, logo_url and updated_at keys
     * are required, since getString throws when a key is absent. The created time is the device
     * clock at parse time, not a server value. The updated time falls back to 0 when updated_at
     * cannot be read as a long. The URL, message and tip fields are set only when their keys are
     * present.
     */
    private static void parseProbableAccount(JSONObject partnerJSON) throws JSONException {
        int partnerId = Parse.Integer(partnerJSON.get("id"), 0);
        ProbableAccountBo accountBo = new ProbableAccountBo();
        accountBo.setProbableAccountID(partnerId);
        accountBo.setName(partnerJSON.getString("name"));
        accountBo.setLogoURL(partnerJSON.getString("logo_url"));
        accountBo.setCreatedAtTime(System.currentTimeMillis());
        accountBo.setUpdatedAtTime(Parse.Long(partnerJSON.getString("updated_at"), 0));
        if (partnerJSON.has("partner_web_url")) {
            accountBo.setPartnerUrl(partnerJSON.getString("partner_web_url"));
        }
        if (partnerJSON.has("unlock_account_msg")) {
            accountBo.setUnlockAccountMsg(Parse.getString(partnerJSON.getString("unlock_account_msg"), ""));
        }
        if (partnerJSON.has("unlock_account_tip")) {
            accountBo.setUnlockAccountTip(Parse.getString(partnerJSON.getString("unlock_account_tip"), ""));
        }
    }

    /**
     * For each non-null id, looks up the stored record with that reference id and skips ids that
     * have none. When Common.isTaggingProcessComplected() is true, the record's tags are refreshed
     * at once. When tagging is still in progress, the record is queued in TagQueueManager instead.
     * When neither flag is set, the record is left alone. A null or empty set does nothing.
     */
    public static void createSharedByMeTags(Set<Integer> imageIds) {
        if (imageIds != null && !imageIds.isEmpty()) {
            Iterator<Integer> iterator = imageIds.iterator();
            while (iterator.hasNext()) {
                Integer imageId = iterator.next();
                if (imageId != null) {
                    Debug.print("@@@@@@ Createing shared by me tags " + imageId);
                    RecordBo record = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getRecordByReferenceId(imageId.intValue());
                    if (record != null) {
                        if (Common.isTaggingProcessComplected()) {
                            Tags.refreshTagsForRecord(record);
                        } else if (Common.isTaggingIsInProgress()) {
                            TagQueueManager.addRecordInQueue(record);
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds one ProbablePatientAccountBO per entry of the partner's accounts array. Each one
     * carries the partner id and the logged-in AuthDetails.userId. The patient_id,
     * mask_patient_id, name, sync_account_id, verification_status and sync_account_updated_at keys
     * are all required. A missing one throws JSONException and stops the remaining entries.
     */
    private static void parseProbablePatientAccounts(JSONObject partnerJSON) throws JSONException {
        JSONArray patientsList = partnerJSON.getJSONArray("accounts");
        for (int index2 = 0; index2 < patientsList.length(); index2++) {
            JSONObject patientAccountJSON = patientsList.getJSONObject(index2);
            int partnerId = Parse.Integer(partnerJSON.get("id"), 0);
            ProbablePatientAccountBO accountBO = new ProbablePatientAccountBO();
            accountBO.setProbableAccountReferenceId(partnerId);
            accountBO.setUserID(AuthDetails.userId);
            accountBO.setPatientID(patientAccountJSON.getString("patient_id"));
            accountBO.setMaskPatientID(patientAccountJSON.getString("mask_patient_id"));
            // The patient name is set, trimmed, only when the server name is non-empty. Otherwise
            // the field keeps the object's default.
            if (!StringUtils.isEmpty(patientAccountJSON.getString("name"))) {
                accountBO.setPatientName(patientAccountJSON.getString("name").trim());
            }
            accountBO.setSyncAccountID(patientAccountJSON.getInt("sync_account_id"));
            accountBO.setVerificationStatus(patientAccountJSON.getInt("verification_status"));
            // The update time falls back to 0 when sync_account_updated_at is not a readable long.
            accountBO.setUpdatedAt(Parse.Long(patientAccountJSON.getString("sync_account_updated_at"), 0));
            // The hash is the String hashCode of this entry's JSON text, so two entries with
            // identical text always get equal hashes.
            accountBO.setHash(patientAccountJSON.toString().hashCode());
        }
    }

    /**
     * Builds one health parameter value without saving it. The keys id, investigation_id, user_id,
     * reported_on_time, value and read_status are all required, because get and getBoolean throw
     * on absent keys. The boolean read_status is mapped to the viewed or not-viewed constant. For
     * example, true gives VIEW_STATUS_VIEWED.
     */
    public static HealthParameterValueBo getHealthParameterEntryFromJson(JSONObject healthParameterEntryJson) throws JSONException {
        HealthParameterValueBo recordBo = new HealthParameterValueBo();
        int referenceId = Parse.Integer(healthParameterEntryJson.get("id"), 0);
        // An id that parses to 0 counts as no entry, so callers must expect null here instead of
        // an object.
        if (referenceId == 0) return null;
        recordBo.setReferenceId(referenceId);
        recordBo.setParameterId(Parse.Integer(healthParameterEntryJson.get("investigation_id"), 0));
        recordBo.setUserId(Parse.Integer(healthParameterEntryJson.get("user_id"), 0));
        recordBo.setAddedAt(Parse.dateFromLong(healthParameterEntryJson.get("reported_on_time"), null));
        recordBo.setValue(Parse.Double(healthParameterEntryJson.get("value"), 0.0d));
        recordBo.setViewStatusId(healthParameterEntryJson.getBoolean("read_status") ? HealthParameterValueBo.VIEW_STATUS_VIEWED : HealthParameterValueBo.VIEW_STATUS_NOT_VIEWED);
        return recordBo;
    }



    public static RecordBo getRecordFromJson(JSONObject recordJson) throws JSONException {
        // Fills a fresh RecordBo; see the two-argument form for the keys and side effects.
        return getRecordFromJson(recordJson, new RecordBo());
    }

    /**
     * Writes into the given RecordBo and returns that same instance, so a caller can refresh an
     * object it already holds. The reference id is set before read status and pages are handled,
     * because both use getReferenceId. The keys image_path, original_file_path,
     * thumbnail_file_path, title, description, category_id, id, status_id, created_at, updated_at
     * and uploaded_on are required. If status_id cannot be parsed, the status falls back to 1.
     */
    public static RecordBo getRecordFromJson(JSONObject recordJson, RecordBo recordBo) throws JSONException {
        recordBo.setImageUrl(Parse.getString(recordJson.get("image_path"), ""));
        recordBo.setOriginalUrl(Parse.getString(recordJson.get("original_file_path"), ""));
        recordBo.setThumbnailUrl(Parse.getString(recordJson.get("thumbnail_file_path"), ""));
        recordBo.setTitle(Parse.getString(recordJson.get("title"), ""));
        recordBo.setDescription(Parse.getString(recordJson.get("description"), ""));
        recordBo.setCategoryId(Parse.Integer(recordJson.get("category_id"), 0));
        recordBo.setReferenceId(Parse.Integer(recordJson.get("id"), 0));
        recordBo.setStatusId(Parse.Integer(recordJson.get("status_id"), 1));

        // When read_status is present, it is set on the object and also written as a separate
        // record-status row keyed by reference id. When it is absent, the stored status is left
        // alone.
        if (recordJson.has("read_status")) {
            int recordStatus = Parse.Integer(recordJson.get("read_status"), 1);
            recordBo.setViewStatusId(recordStatus);
            RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).createRecordStatus(recordBo.getReferenceId(), recordStatus);
        }
        // An exception partway through this block is swallowed, so the fields after the failing
        // one keep their previous values. For example, if associated_account_id is absent, the
        // owner id is already set, while the file type and care partner id stay untouched.
        try {
            recordBo.setOwnerId(Parse.Integer(recordJson.get("user_id"), 0));
            recordBo.setAssociatedAccountId(Parse.Integer(recordJson.get("associated_account_id"), 0));
            recordBo.setFileType(Parse.Integer(recordJson.get("file_type"), 0));
            recordBo.setCarePartnerId(Parse.getJsonValidateInt(recordJson, "care_partner_id", 0));
        }catch (Exception e){

        }

        // getTime is called directly on the parsed date, so created_at and updated_at must parse
        // to a non-null Date.
        Date createdDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(recordJson.get("created_at"), ""));
        recordBo.setCreatedAtTime(createdDate.getTime());

        Date updatedDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(recordJson.get("updated_at"), ""));
        recordBo.setUpdatedAtTime(updatedDate.getTime());

        String uploadedOn = Parse.getString(recordJson.get("uploaded_on"), "");
        // An empty uploaded_on falls back to created_at. For example, uploaded_on "" with a
        // created_at timestamp gives that created_at time as the upload time.
        Date uploadedOnDate = !StringUtils.isEmpty(uploadedOn) ? DateFormatUtils.parseTimeZoneDateTime(uploadedOn) : DateFormatUtils.parseTimeZoneDateTime(Parse.getString(recordJson.get("created_at"), ""));
        recordBo.setUploadedOnTime(uploadedOnDate.getTime());

        // When promoted_lab_details is absent, the id comes from processed_by_partner_id. When
        // present, the partner is saved first and its id used.
        try {
            JSONObject patnerDetailsJSON = recordJson.optJSONObject("promoted_lab_details");
            PartnerBo partnerBo = patnerDetailsJSON != null ? updatePartnerFromJson(patnerDetailsJSON) : null;
            // Any failure while reading or saving the promoted partner leaves the record's partner
            // id as it was.
            recordBo.setPartnerId(partnerBo != null ? partnerBo.getReferenceId() : Integer.valueOf(Parse.getJsonValidateInt(recordJson, "processed_by_partner_id", 0)));
        }catch (Exception e){

        }

        // Stored pages for this record are replaced by the pages in the JSON; see populatePages.
        if (recordJson.has("pages")) {
            populatePages(recordJson.getJSONArray("pages"), recordBo.getReferenceId());
        }

        // The shared time defaults to the upload time. saveFoldersAndAssociatedRecords later
        // overrides it with the folder's shared_at.
        recordBo.setCreatedSharedTime(recordBo.getUploadedOnTime());

        return recordBo;
    }

    /**
     * Expects an array of arrays of folder objects and merges the image ids of all folders into
     * one set. For example, two folders that both hold image 7 give the set {7}. A null response
     * gives an empty set. An element that is not an array throws JSONException.
     */
    public static Set<Integer> getRecordIdsArray(JSONArray response) throws JSONException {
        Set<Integer> recordIds = new HashSet<>();
        if (response != null) {
            for (int index1 = 0; index1 < response.length(); index1++) {
                JSONArray folders = response.getJSONArray(index1);
                if (folders != null) {
                    for (int index2 = 0; index2 < folders.length(); index2++) {
                        JSONObject folderJSON = folders.getJSONObject(index2);
                        collectImageIds(folderJSON, recordIds);
                    }
                }
            }
        }
        return recordIds;
    }

    /**
     * Starts from the stored user with the same reference id, so fields not overwritten below keep
     * their stored values. If no stored user exists, a new object is used. Any exception is logged
     * and swallowed. The result is then the partly filled object, or null if the failure came
     * before the lookup, for example when the id key is missing.
     */
    public static UserBo getUserFromJson(JSONObject userJson, boolean hideMobile) {
        UserBo userBo = null;
        try {
            int userId = Parse.Integer(userJson.get("id"), 0);
            userBo = RoomDatabaseManager.getInstance().getUserByReferenceId(userId);
            if (userBo == null) {
                userBo = new UserBo();
                userBo.setReferenceId(userId);
            }
            // A non-numeric AuthDetails.userId throws NumberFormatException here. The catch then
            // returns the object with only its reference id refreshed.
            if (Integer.parseInt(AuthDetails.userId) == userBo.getReferenceId()) {
                AuthDetails.populateUserInfo(userJson, HealthHubApplication.getContext());
                if(userJson.has("profile_completeness") && userJson.get("profile_completeness") != null)
                    AuthDetails.setUserProfileCompleteness(HealthHubApplication.getContext(), Parse.Integer(userJson.get("profile_completeness"), 0));
            }

            userBo.setEncryptedTags(Parse.getJsonValidateString(userJson,"tags",""));
            userBo.setEncryptedName(Parse.getString(userJson.get("name"), ""));
            // hideMobile picks the field that receives mobile_no: the masked field when true, the
            // plain field when false. The other field keeps its prior value.
            if (hideMobile) {
                userBo.setEncryptedMaskMobileNo(Parse.getString(userJson.get("mobile_no"), ""));
            } else {
                userBo.setEncryptedMobileNo(Parse.getString(userJson.get("mobile_no"), ""));
            }
            userBo.setEncryptedCountryCode(Parse.getString(userJson.get("country_code"), ""));
            userBo.setProfileImageUrl(Parse.getString(userJson.get("profile_image"), ""));
            userBo.setEncryptedJioId(Parse.getString(userJson.get("jio_id"), ""));
            // When gender cannot be parsed, it falls back to 1.
            userBo.setGender(Parse.Integer(userJson.get("gender"), 1));
            userBo.setEncryptedDob(Parse.getString(userJson.get("dob"), ""));
            userBo.setEncryptedProfileDetails(Parse.getString(userJson.get("profile_details"), ""));
            userBo.setEncryptedMedicalDetails(Parse.getString(userJson.get("medical_info"), ""));
            // User JSON can have scenario which they don't send addres_details, so we need to set only if true
            if(userJson.has("address_details"))
                userBo.setEncryptedAddressDetails(Parse.getString(userJson.get("address_details"), ""));

            // The privacy status is 1 when the key is absent or its value cannot be parsed.
            Integer profilePrivacyStatus = (userJson.has("profile_privacy_status")) ? Integer.valueOf(Parse.Integer(userJson.get("profile_privacy_status"), Integer.valueOf(1))) : Integer.valueOf(1);
            userBo.setProfilePrivacyStatus(profilePrivacyStatus);
            userBo.setVideoCallIdentity(Parse.getJsonValidateString(userJson,"video_call_identity",""));
        } catch (Exception e) {
            Debug.print("--------------- " + e.getMessage());
        }
        return userBo;

    }

    /**
     * The response must be a JSONObject that contains a contents object. Otherwise the cast or
     * getJSONObject throws. The profile completeness is stored for the user only when contents has
     * that key.
     */
    public static void parseProfilePercentage(Object response) throws JSONException  {
        JSONObject contentsJson = ((JSONObject)response).getJSONObject("contents");
        if(contentsJson != null)
            if(contentsJson.has("profile_completeness")) {
                int profileCompleteness = contentsJson.getInt("profile_completeness");
                AuthDetails.setUserProfileCompleteness(HealthHubApplication.getContext(), profileCompleteness);
            }
    }

    /**
     * Deletes the stored pages of the record only if the record already exists locally, then saves
     * each page in the array. For a record not yet stored, nothing is deleted. The recordId
     * argument is used only for that lookup; each page's own record_id comes from the page JSON. A
     * JSONException stops the loop and is logged, and pages saved before it remain.
     */
    public static void populatePages(JSONArray pagesJsonArray, int recordId) {
        try{
            RecordBo recordBo = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getRecordByReferenceId(recordId);
            if(recordBo != null){
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).deletePagesByRecordId(recordBo);
            }
            for (int i = 0; i < pagesJsonArray.length(); i++) {
                JSONObject pObject = pagesJsonArray.getJSONObject(i);
                PageBo pageBo  = new PageBo();
                pageBo.setRecordId(Parse.Integer(pObject.get("record_id"), 0));
                pageBo.setReferenceId(Parse.Integer(pObject.get("id"), 0));
                pageBo.setContentType(Parse.Integer(pObject.get("content_type"), 0));
                pageBo.setFileType(Parse.Integer(pObject.get("file_type"), 0));
                pageBo.setOriginalUrl(Parse.getString(pObject.get("original_file_path"), ""));
                pageBo.setThumbnailUrl(Parse.getString(pObject.get("thumbnail_file_path"), ""));
                pageBo.setPreviewUrl(Parse.getString(pObject.get("preview_file_path"), ""));
                pageBo.setPosition(Parse.Integer(pObject.get("position"), 0));
                pageBo.setStatusId(Parse.Integer(pObject.get("status_id"), 0));
                pageBo.setReferenceIdToken(Parse.getString(pObject.get("reference_id_token"), ""));

                // Each page must have created_at and updated_at that parse to a non-null Date,
                // because getTime is called directly.
                Date createdDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(pObject.get("created_at"), ""));

                pageBo.setCreatedAtTime(createdDate.getTime());

                Date updatedDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(pObject.get("updated_at"), ""));
                pageBo.setUpdatedAtTime(updatedDate.getTime());
                RoomDatabaseManager.getInstance().save(pageBo);

            }

        } catch (JSONException e) {
            Debug.printException(e);
        }
    }

    /**
     * Returns null when the object is null, has no name key, or has an empty name. Otherwise the
     * trimmed name, the list of ref_ids integers and the id become the model. The id is 0 when
     * absent. An absent or empty ref_ids gives an empty list.
     */
    public static PoorManFamilyModel processPoorFamilyData(JSONObject accountJSON) throws JSONException {
        if (accountJSON == null || !accountJSON.has("name")) return null;
        String groupName = accountJSON.getString("name");
        if (!StringUtils.isEmpty(groupName)) {
            List<Integer> referenceIds = new ArrayList<>();
            PoorManFamilyModel familyModel = new PoorManFamilyModel();
            int accountId = accountJSON.has("id") ? Parse.Integer(accountJSON.get("id"), 0) : 0;

            if (accountJSON.has("ref_ids")) {
                JSONArray refIds = accountJSON.getJSONArray("ref_ids");
                if (refIds != null && refIds.length() > 0) {
                    for (int i = 0; i < refIds.length(); i++) {
                        referenceIds.add(refIds.getInt(i));
                    }
                }
            }
            familyModel.setName(groupName.trim().trim());
            familyModel.setRecordIds(referenceIds);
            familyModel.setSyncAccountId(accountId);

            return familyModel;
        }
        return null;
    }

    /**
     * For each object in the partner array, parses the account and then its patient accounts.
     * After the loop, one more pass over all partners maps sync account ids. A JSONException on
     * any partner stops the remaining partners and the mapping pass. An object without partner
     * returns at once.
     */
    public static void processProbableAccount(JSONObject probablAccountDetails) throws JSONException {
        if (probablAccountDetails == null || !probablAccountDetails.has("partner")) return;
        JSONArray partnerAccounts = probablAccountDetails.getJSONArray("partner");
        for (int index = 0; index < partnerAccounts.length(); index++) {
            JSONObject partnerJSON = partnerAccounts.getJSONObject(index);
            parseProbableAccount(partnerJSON);
            parseProbablePatientAccounts(partnerJSON);
        }
        mapSyncAccountIdsByPartner(partnerAccounts);
    }

    /**
     * Saves the folder header and then each object in the top-level images array. Each image is
     * parsed with getRecordFromJson, with its pages and partner. Its shared_at becomes both the
     * folder link time and the record's shared time, replacing the upload time. If the owner fails
     * to parse, the failure is logged and the folder is saved without an owner. A failure on any
     * image stops the remaining images, while the folder and earlier images stay saved.
     */
    public static FolderBo saveFoldersAndAssociatedRecords(JSONObject folderJSON) throws JSONException {
        FolderBo folderBo = new FolderBo();
        folderBo.setName(Parse.getString(folderJSON.get("name"), ""));
        folderBo.setReferenceId(Parse.Integer(folderJSON.get("id"), 0));
        folderBo.setOwnerId(Parse.Integer(folderJSON.get("owner_id"), 0));

        Date createdDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(folderJSON.get("created_at"), ""));
        folderBo.setCreatedAtTime(createdDate.getTime());

        Date updatedDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(folderJSON.get("updated_at"), ""));
        folderBo.setUpdatedAtTime(updatedDate.getTime());
        try {
            JSONObject userRef = folderJSON.getJSONObject("owner");
            UserBo userBo = updateUserFromJson(userRef);
            folderBo.setOwner(userBo);
        } catch (Exception e) {
            Debug.printException(e);
        }
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        databaseManager.saveFolder(folderBo);
        try {
            JSONArray images = folderJSON.getJSONArray("images");
            for (int jndex = 0; jndex < images.length(); jndex++) {
                JSONObject imageJSON = images.getJSONObject(jndex);
                RecordBo recordBo = getRecordFromJson(imageJSON);
                Date sharedAtDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(imageJSON.get("shared_at"), ""));
                long sharedAtTime = sharedAtDate.getTime();
                recordBo.setCreatedSharedTime(sharedAtTime);
                // The folder link is stored before the record row, so an exception in saveRecord
                // still leaves this link in place.
                databaseManager.saveRecordToFolder(folderBo.getReferenceId(), recordBo.getReferenceId(), sharedAtTime);
                RoomDatabaseManager.getInstance().saveRecord(recordBo);
            }
        } catch (Exception e) {
            Debug.print("Deliberate exception by Sam");
            Debug.printException(e);
        }
        return folderBo;
    }

    /**
     * Stores the same folder header and owner as saveFoldersAndAssociatedRecords, but reads no
     * images. Its created_at and updated_at must parse to a non-null Date.
     */
    public static FolderBo saveReceivedFolder(JSONObject folderJSON) throws JSONException {
        FolderBo folderBo = new FolderBo();
        folderBo.setName(Parse.getString(folderJSON.get("name"), ""));
        folderBo.setReferenceId(Parse.Integer(folderJSON.get("id"), 0));
        folderBo.setOwnerId(Parse.Integer(folderJSON.get("owner_id"), 0));

        Date createdDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(folderJSON.get("created_at"), ""));
        folderBo.setCreatedAtTime(createdDate.getTime());

        Date updatedDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(folderJSON.get("updated_at"), ""));
        folderBo.setUpdatedAtTime(updatedDate.getTime());
        try {
            JSONObject userRef = folderJSON.getJSONObject("owner");
            UserBo userBo = updateUserFromJson(userRef);
            folderBo.setOwner(userBo);
        } catch (Exception e) {
            Debug.printException(e);
        }

        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        databaseManager.saveFolder(folderBo);

        return folderBo;
    }

    /**
     * Saves and returns one folder invitation. Every key read here is required, because get throws
     * when a key is absent. The created and updated values are kept as Date objects, not
     * milliseconds.
     */
    public static FolderInvitationBo updateInvitationFromJSON(JSONObject invitationJSON) throws JSONException {
        FolderInvitationBo invitationBo = new FolderInvitationBo();

        invitationBo.setEncryptedName(Parse.getString(invitationJSON.get("name"), ""));
        invitationBo.setEncryptedMobileNo(Parse.getString(invitationJSON.get("mobile"), ""));
        invitationBo.setCountryCode(Parse.getString(invitationJSON.get("country_code"), ""));

        invitationBo.setReferenceId(Parse.Integer(invitationJSON.get("id"), 0));
        invitationBo.setUserId(Parse.Integer(invitationJSON.get("user_id"), 0));
        invitationBo.setFolderId(Parse.Integer(invitationJSON.get("shared_folder_id"), 0));

        invitationBo.setCreatedAt(DateFormatUtils.parseTimeZoneDateTime(Parse.getString(invitationJSON.get("created_at"), "")));
        invitationBo.setUpdatedAt(DateFormatUtils.parseTimeZoneDateTime(Parse.getString(invitationJSON.get("updated_at"), "")));

        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        databaseManager.saveInvitation(invitationBo);

        return invitationBo;
    }

    /**
     * Saves a partner with its name, id and banner path and returns it, so callers such as
     * getRecordFromJson can use its reference id.
     */
    public static PartnerBo updatePartnerFromJson(JSONObject partnerDetailsJSON) throws JSONException {
        PartnerBo partnerBo = new PartnerBo();

        partnerBo.setName(Parse.getString(partnerDetailsJSON.get("name"), ""));
        partnerBo.setReferenceId(Parse.Integer(partnerDetailsJSON.get("id"), 0));
        partnerBo.setAdBannerPath(Parse.getString(partnerDetailsJSON.get("ad_banner_image"), ""));
        RoomDatabaseManager.getInstance().savePartner(partnerBo);
        return partnerBo;
    }


    public static FolderBo updateSharedFolder(JSONObject folderJSON) throws JSONException {
        // The folder, its links, members and invitations are saved first. Tags are then handled
        // for the records whose ids appear in details.images, the same source that
        // updateSharedFolderFromJson used for the links.
        FolderBo folderBo = updateSharedFolderFromJson(folderJSON);
        Set<Integer> imageIds = new HashSet<>();
        collectImageIds(folderJSON, imageIds);
        createSharedByMeTags(imageIds);
        return folderBo;
    }

    /**
     * Saves the folder header and owner, then reads the required details object. Each
     * details.images entry is linked to the folder by its image_id, with the entry's created_at as
     * shared time. A failure there is swallowed and skips the remaining images. The users and
     * invitations loops are not wrapped, so their failures propagate, but rows already saved stay.
     */
    public static FolderBo updateSharedFolderFromJson(JSONObject folderJSON) throws JSONException {
        FolderBo folderBo = new FolderBo();
        folderBo.setName(Parse.getString(folderJSON.get("name"), ""));
        folderBo.setReferenceId(Parse.Integer(folderJSON.get("id"), 0));
        folderBo.setOwnerId(Parse.Integer(folderJSON.get("owner_id"), 0));

        Date createdDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(folderJSON.get("created_at"), ""));
        folderBo.setCreatedAtTime(createdDate.getTime());

        Date updatedDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(folderJSON.get("updated_at"), ""));
        folderBo.setUpdatedAtTime(updatedDate.getTime());

        try {
            JSONObject userRef = folderJSON.getJSONObject("owner");
            UserBo userBo = updateUserFromJson(userRef);
            folderBo.setOwner(userBo);
        } catch (Exception e) {
            Debug.printException(e);
        }

        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
        databaseManager.saveFolder(folderBo);

        JSONObject details = folderJSON.getJSONObject("details");

        try {
            JSONArray images = details.getJSONArray("images");
            for (int jndex = 0; jndex < images.length(); jndex++) {
                JSONObject imageJSON = images.getJSONObject(jndex);
                int recordId = Parse.Integer(imageJSON.get("image_id"), 0);
                Date sharedAtDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(imageJSON.get("created_at"), ""));
                long sharedAtTime = sharedAtDate.getTime();
                databaseManager.saveRecordToFolder(folderBo.getReferenceId(), recordId, sharedAtTime);
            }
        } catch (Exception e) {

        }

        JSONArray users = details.getJSONArray("users");
        for (int jndex = 0; jndex < users.length(); jndex++) {
            // Each member is saved as a user through updateUserFromJson before being linked to the
            // folder by reference id.
            UserBo refUserBo = updateUserFromJson(users.getJSONObject(jndex));
            databaseManager.addUserToFolder(folderBo.getReferenceId(), refUserBo.getReferenceId());
        }

        JSONArray invs = details.getJSONArray("invitations");
        for (int jndex = 0; jndex < invs.length(); jndex++) {
            updateInvitationFromJSON(invs.getJSONObject(jndex));
        }
        return folderBo;
    }

    public static UserBo updateUserFromJson(JSONObject userJson) {
        // Uses hideMobile false, so mobile_no goes into the plain mobile field.
        return updateUserFromJson(userJson, false);
    }

    public static UserBo updateUserFromJson(JSONObject userJson, boolean hideMobile) {
        // Uses SYNC_ACTION_UNKNOWN, so no tag refresh follows the save.
        return updateUserFromJson(userJson, hideMobile, SyncTypes.SYNC_ACTION_UNKNOWN);
    }

    /**
     * Parses and saves the user. Only for SYNC_ACTION_USER_UPDATED, it then finds the folder
     * linked to that user and refreshes or queues tags for each of its records. This follows the
     * same rule on the two tagging flags as createSharedByMeTags. When no folder is found, nothing
     * more is done.
     */
    public static UserBo updateUserFromJson(JSONObject userJson, boolean hideMobile, int syncAction) {
        UserBo userBo = getUserFromJson(userJson, hideMobile);
        RoomDatabaseManager.getInstance().save(userBo);
        if (syncAction == SyncTypes.SYNC_ACTION_USER_UPDATED) {
            // Update the tags of all the records in the folder
            RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext());
            FolderBo folderBo = roomDatabaseManager.getFolderByUser(userBo.getReferenceId());

            if (folderBo != null) {
                List<RecordBo> recordListBo = roomDatabaseManager.retrieveRecordsByFolder(folderBo.getReferenceId());
                if (recordListBo != null && !recordListBo.isEmpty()) {
                    for (int index = 0; index < recordListBo.size(); index++) {
                        RecordBo recordBo = recordListBo.get(index);
                        if (recordBo != null) {
                            if (Common.isTaggingProcessComplected()) {
                                Tags.refreshTagsForRecord(recordBo);
                            } else if (Common.isTaggingIsInProgress()) {
                                TagQueueManager.addRecordInQueue(recordBo);
                            }
                        }
                    }
                }
            }
        }
        return userBo;
    }

    /**
     * Builds a wallet account without saving it, so storing it is up to the caller. The keys
     * username, account_type, id, created_at, updated_at and last_synced are required.
     */
    public static WalletAccountBo updateWalletAccount(JSONObject accountJson) throws JSONException {
        WalletAccountBo walletAccountBo = new WalletAccountBo();

        walletAccountBo.setEncryptedUsername(Parse.getString(accountJson.get("username"), ""));
        walletAccountBo.setAccountType(Parse.Integer(accountJson.get("account_type"), 0));
        walletAccountBo.setReferenceId(Parse.Integer(accountJson.get("id"), 0));

        Date createdDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(accountJson.get("created_at"), ""));
        walletAccountBo.setCreatedAtTime(createdDate.getTime());

        Date updatedDate = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(accountJson.get("updated_at"), ""));
        walletAccountBo.setUpdatedAtTime(updatedDate.getTime());

        Date lastSyncedAt = DateFormatUtils.parseTimeZoneDateTime(Parse.getString(accountJson.get("last_synced"), ""));
        // A last_synced value that parses to null is stored as 0.
        walletAccountBo.setLastSyncedAt(lastSyncedAt != null ? lastSyncedAt.getTime() : 0);

        return walletAccountBo;
    }

    /**
     * Runs only for the logged-in user. It compares the stored insurancePolicyPath preference with
     * insurancePolicyUrl inside the profile_details JSON string. When they differ, ignoring case,
     * the local policy file is deleted, so a changed server URL removes the old copy. A
     * JSONException is logged. A NumberFormatException from a non-numeric user id is not caught
     * here.
     */
    public static void validateUserPolicyImage(JSONObject userJSON) {
        try {
            int id = Parse.Integer(userJSON.get("id"), 0);
            if (id == Integer.parseInt(AuthDetails.userId)) {
                String localEntry = Common.getSharedPreference(HealthHubApplication.getContext(), "insurancePolicyPath");
                JSONObject contents = new JSONObject(Parse.getString(userJSON.get("profile_details"), ""));
                String serverEntry = Parse.getString(contents.get("insurancePolicyUrl"), "");
                if (!localEntry.equalsIgnoreCase(serverEntry)) {
                    File file = new File(Common.getLocalInsurancePolicyFilePath());
                    FileUtils.deleteFile(file);
                }
            }
        } catch (JSONException e) {
            Debug.printException(e);
        }
    }

    /**
     * Runs only for the logged-in user. It compares the stored profile_image preference with the
     * server's profile_image, ignoring case. When they differ, AuthDetails.deleteProfileImage()
     * removes the local profile image. A JSONException is logged, while a NumberFormatException
     * from the user id propagates.
     */
    public static void validateUserProfileImage(JSONObject userJson) {
        try {
            int id = Parse.Integer(userJson.get("id"), 0);
            if (id == Integer.parseInt(AuthDetails.userId)) {
                String localEntry = Common.getSharedPreference(HealthHubApplication.getContext(), "profile_image");
                String serverEntry = Parse.getString(userJson.get("profile_image"), "");
                if (!localEntry.equalsIgnoreCase(serverEntry)) {
                    AuthDetails.deleteProfileImage();
                }

            }
        } catch (JSONException e) {
            Debug.printException(e);
        }
    }
}
