/*
 * Turns JSON responses from the shared-link web services into local state: link folder rows with
 * their images, folder rows, and sharing passcode fields on AuthDetails. The response entry points
 * walk status and contents down to a link object, then call saveLinkFolderBo before saveFolderBo
 * for that same object, so the link row and its image links are written before a folder row of
 * type 2. updateSharedLinksDetails runs its deletes and saves inside one database transaction,
 * while updateListMyLinkFolderData deletes and saves without one. updateSharingPasscodeData copies
 * passcode fields into AuthDetails and persists them through a Context.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.interactor.ws;

import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.Parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutsideAppSharingBeanHelper {
    /**
     * Get the shared link details from json object
     */
    public static String getShareableLinkDetails(JSONObject obj, String param) {
        // Stays empty when status is not success, any key on the path is missing, or a
        // JSONException is caught, so callers cannot tell an absent value from an empty one.
        String linkDetails = "";
        try {
            if (obj.has("status")) {
                // Compared case-insensitively, so "SUCCESS" also passes.
                if (obj.getString("status").equalsIgnoreCase("success")) {
                    if (obj.has("contents")) {
                        JSONObject contents = (JSONObject) obj
                                .get("contents");
                        if (contents != null && contents.has("shared_app_links_data")) {
                            JSONObject linkInfo = (JSONObject) contents
                                    .get("shared_app_links_data");
                            if (linkInfo != null) {
                                if (linkInfo.has(param)) {
                                    // param is a key inside shared_app_links_data, such as
                                    // "link_url"; Parse.getString converts the value with "" as
                                    // its default.
                                    linkDetails = Parse.getString(linkInfo.get(param), "");
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Debug.printException(e);
        }
        return linkDetails;
    }


    /**
     * Parse the shared link details from json object.
     */
    public static void parseShareableLinkDetails(Object response)
            throws JSONException {
        // Unlike getShareableLinkDetails, JSON errors here propagate to the caller instead of
        // being logged.
        JSONObject obj = (JSONObject) response;
        if (obj.has("status")) {
            if (obj.getString("status").equalsIgnoreCase("success")) {
                if (obj.has("contents")) {
                    JSONObject contents = (JSONObject) obj
                            .get("contents");
                    if (contents != null && contents.has("shared_app_links_data")) {
                        JSONObject linkInfo = (JSONObject) contents
                                .get("shared_app_links_data");
                        if (linkInfo != null) {
                            // Nothing is stored unless the link object carries link_url.
                            if (linkInfo.has("link_url")) {
                                // Both saves read folder_id from the same object, which ties the
                                // link row to the folder row.
                                saveLinkFolderBo(linkInfo);
                                saveFolderBo(linkInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Save the folder of a shared link to DB.
     */
    public static void saveFolderBo(JSONObject linkObj) {
        FolderBo folderBo = new FolderBo();
        try {
            // AuthDetails.userId must parse as an int; a NumberFormatException is not caught by
            // the JSONException handler.
            folderBo.setOwner(RoomDatabaseManager.getInstance().getUserByReferenceId(Integer.parseInt(AuthDetails.userId)));
            folderBo.setOwnerId(Integer.parseInt(AuthDetails.userId));
            // The server's folder_id becomes the local referenceId, matching the linkId that
            // saveLinkFolderBo sets from the same field.
            folderBo.setReferenceId(Integer.parseInt(linkObj
                    .getString("folder_id")));

            String sharedDateTime = linkObj
                    .getString("shared_date_time");
            // getString throws rather than returning null on a missing key, so a missing
            // shared_date_time lands in the catch and leaves the created time unset.
            if (sharedDateTime != null) {
                folderBo.setCreatedAtTime(DateFormatUtils
                        .parseTimeZoneDateTime(
                                Parse.getString(sharedDateTime, ""))
                        .getTime());
            }
        } catch (JSONException e) {
            Debug.printException(e);
        }
        // Set outside the try, so the folder is still saved with type 2 when JSON fields were
        // missing; updateSharedLinksDetails clears folders of this same type before reloading.
        folderBo.setType(2);
        RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).saveFolder(folderBo);

    }

    /**
     * Save link folder bean object to DB.
     */
    public static void saveLinkFolderBo(JSONObject linkObj) throws JSONException {
        // folder_id, link_url and the other keys read with get must exist, or JSONException is
        // thrown before anything is saved.
        LinkFolderBo linkBo = new LinkFolderBo();
        linkBo.setLinkId(Parse.Integer(linkObj.get("folder_id"), 0));
        linkBo.setLink(Parse.getString(linkObj.get("link_url"), ""));
        linkBo.setPassCode(Parse.getString(linkObj.get("link_pass_code"), ""));
        linkBo.setAppName(Parse.getString(linkObj.get("shared_app_name"), ""));
        linkBo.setIconUrl(Parse.getString(linkObj.get("shared_app_icon"), ""));
        linkBo.setViews(Parse.Integer(linkObj.get("link_views_count"), 0));
        // The parsed validity date is stored as epoch milliseconds through getTime.
        linkBo.setValidTill(DateFormatUtils.parseTimeZoneDateTime(
                Parse.getString(linkObj.get("link_valid_till"), "")).getTime());

        // Read once here and reused as the timestamp for every image below.
        String sharedDateTime = linkObj.getString("shared_date_time");

        // A missing is_partner_share counts as false.
        boolean isPartnerShare = Parse.getJsonValidateBoolean(linkObj, "is_partner_share", false);
        // Stored as one of the two LinkFolderBo constants rather than as a boolean.
        linkBo.setIsPartnerShare(isPartnerShare ? LinkFolderBo.IS_PARTNER_SHARE_TRUE : LinkFolderBo.IS_PARTNER_SHARE_FALSE);
        if (isPartnerShare) {
            linkBo.setPartnerId(Parse.getString(linkObj.get("partner_id"), ""));
            // The partner object is required only for partner shares; getJSONObject throws if it
            // is missing.
            JSONObject partnerObject = linkObj.getJSONObject("partner");
            linkBo.setPartnerName(Parse.getString(partnerObject.get("name"), ""));
            linkBo.setPartnerMobileNo(Parse.getString(partnerObject.get("mobile_no"), ""));
        }
        RoomDatabaseManager.getInstance().saveLinkFolder(linkBo);

        // getJSONObject throws instead of returning null, so a missing details key raises
        // JSONException after the link row has already been saved.
        JSONObject detailsObject = linkObj.getJSONObject("details");
        if (detailsObject != null) {
            JSONArray imagesArray = detailsObject.getJSONArray("images");
            if (imagesArray != null && imagesArray.length() > 0) {
                for (int i = 0; i < imagesArray.length(); i++) {
                    JSONObject imagesObject = imagesArray.getJSONObject(i);
                    int imageId = Parse.Integer(imagesObject.get("image_id"), 0);
                    long createdTime = DateFormatUtils.parseTimeZoneDateTime(
                            Parse.getString(imagesObject.get("created_at"), "")).getTime();
                    if (sharedDateTime != null) {
                        // The link's shared_date_time, not the image's own created_at, is stored;
                        // for example three images in one link all get the same time.
                        RoomDatabaseManager.getInstance().addRecordToLinkFolder(linkBo.getLinkId(),
                                imageId, DateFormatUtils.parseTimeZoneDateTime(
                                        Parse.getString(sharedDateTime, "")).getTime());
                    }
                }
            }
        }
    }

    /**
     * Update Link Folder Data to DB
     */
    public static void updateListMyLinkFolderData(Object response) throws JSONException {
        // Existing link folders are cleared before parsing and no transaction is used, so an
        // exception partway through leaves only the rows saved so far.
        RoomDatabaseManager.getInstance().deleteAllLinkFolders();
        JSONObject obj = (JSONObject) response;
        // Throws JSONException when contents is absent.
        JSONObject contents = obj.getJSONObject("contents");
        if (contents != null) {
            if (contents.has("list_my_shared_links")) {
                JSONArray linkFoldersArray = contents.getJSONArray("list_my_shared_links");
                if (linkFoldersArray != null) {
                    for (int i = 0; i < linkFoldersArray.length(); i++) {
                        JSONObject folderObject = linkFoldersArray.getJSONObject(i);
                        if (folderObject != null) {
                            saveLinkFolderBo(folderObject);
                            saveFolderBo(folderObject);
                        }
                    }
                }
            }
        }
    }

    /**
     * Update shared link details to DB.
     */
    public static void updateSharedLinksDetails(Object response) throws JSONException {
        RoomDatabaseManager databaseManager = RoomDatabaseManager.getInstance();
        try {
            Debug.print("updateSharedLinksDetails");
            // The clears and reloads below are grouped so they commit together.
            databaseManager.beginTransaction();
            databaseManager.deleteAllLinkFolders();
            // Also clears folders of type 2, the type saveFolderBo writes, so folders of links
            // that no longer exist are not kept.
            RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).deleteAllLinkFolders(2);

            JSONObject obj = (JSONObject) response;
            if (obj != null) {
                if (obj.has("contents")) {
                    JSONObject contents = (JSONObject) obj.get("contents");
                    if (contents != null) {
                        if (contents.has("shared_links")) {
                            JSONArray linkFoldersArray = contents.getJSONArray("shared_links");
                            if (linkFoldersArray != null && linkFoldersArray.length() > 0) {
                                for (int i = 0; i < linkFoldersArray.length(); i++) {
                                    JSONObject linkObject = linkFoldersArray.getJSONObject(i);
                                    if (linkObject != null) {
                                        saveLinkFolderBo(linkObject);
                                        saveFolderBo(linkObject);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only without an exception; any exception, JSON errors included, is caught
            // and logged, so endTransaction runs without the success mark and the method does not
            // throw despite its throws clause.
            databaseManager.setTransactionSuccessful();
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            databaseManager.endTransaction();
        }
    }

    /**
     * Store the sharing passcode details from the response.
     */
    public static void updateSharingPasscodeData(Context context, Object response) throws JSONException {
        JSONObject obj = (JSONObject) response;
        // Throws JSONException when contents is absent.
        JSONObject contents = obj.getJSONObject("contents");
        if (contents != null) {
            if (contents.has("sharing_passcode_details")) {
                JSONObject details = contents.getJSONObject("sharing_passcode_details");
                if (details != null) {
                    // Both keys must be present; otherwise AuthDetails is left unchanged.
                    if (details.has("sharing_passcode") && details.has("passcode_status")) {
                        AuthDetails.recordSharingPasscode = Parse.getJsonValidateString(details, "sharing_passcode", "");
                        AuthDetails.recordSharingPasscodeStatus = Parse.getJsonValidateBoolean(details, "passcode_status", false);
                        // Runs after both fields are assigned so the saved state holds the new
                        // passcode and status together.
                        AuthDetails.save(context);
                    }
                }
            }
        }
    }

}
