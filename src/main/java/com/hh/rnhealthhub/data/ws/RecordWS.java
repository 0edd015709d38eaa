/*
 * Static helpers that send record operations to the server, each building a parameter map that
 * starts with the shared authentication details. Most methods run asynchronously through a new
 * JsonHttpPost or JsonHttpGet and report back through an HttpResponseListener, while
 * rxRemoveImageFromFolder returns the parsed JSONObject to its caller directly. Several methods
 * join record reference ids into one "~"-separated value and skip ids that are not positive. Some
 * wrap the caller's listener so that local Room database changes, tag updates or analytics happen
 * after the server confirms success and before the caller is told. fetchImages parses the returned
 * "contents" array and stores the records inside a single database transaction.
 */
package com.hh.rnhealthhub.data.ws;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.StringConstants;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.TagQueueManager;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.data.listeners.OnlineUpdateListener;
import com.hh.rnhealthhub.data.listeners.SearchResultsListener;
import com.hh.rnhealthhub.exception.InternetException;
import com.hh.rnhealthhub.exception.ResponseException;
import com.hh.rnhealthhub.features.sharedrecords.Tags;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEventHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpPostEntity;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;
import com.hh.rnhealthhub.utils.http.JsonHttpGet;
import com.hh.rnhealthhub.utils.http.JsonHttpPost;
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordWS {

    /**
     * Sends one analytics event in the record-delete category with the action "Record Action", no
     * label and a value of 0.
     */
    private static void sendRecordDeleteEvent(int count, int categoryId) {
        String notificationCategory = AnalyticConstants.CATEGORY_RECORD_DELETE;
        AnalyticEventHandler.sendEvent(notificationCategory, "Record Action", null, 0L);
    }


    public static void deleteImages(final List<RecordBo> dependentImageList, final HttpResponseListener listener) {
        String url = URLManager.URL_DELETE_IMAGES;

        // Joins the positive reference ids with "~". For example, ids 12, 0 and 7 become "12~7~"
        // here and "12~7" after the trim below. An empty list, or one with no positive ids, leaves
        // the value as "".
        String paramIds = "";
        for (RecordBo record : dependentImageList) {
            if (record.getReferenceId() > 0) {
                paramIds += record.getReferenceId() + "~";
            }
        }

        // The length check is needed because substring(0, -1) on an empty string would throw
        // StringIndexOutOfBoundsException.
        if (paramIds.length() > 0) {
            paramIds = paramIds.substring(0, paramIds.length() - 1);
        }

        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("ids", "" + paramIds);

        // On success this wrapper records the delete event and then removes each record from the
        // local database before it passes the raw response on, so local rows go away only after
        // the server accepts the request. Errors and exceptions are forwarded unchanged, and the
        // local database is left as it was.
        HttpResponseListener httpResponseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                if (dependentImageList != null && dependentImageList.size() > 0) {
                    // The event uses the first record's category to stand for the whole batch.
                    sendRecordDeleteEvent(dependentImageList.size(), dependentImageList.get(0).getCategoryId());
                }
                // This loop deletes every record in the list locally, including any whose
                // non-positive reference id was left out of the request.
                for (RecordBo rb : dependentImageList) {
                    RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).deleteImage(rb);
                }
                listener.responseReceived(response);
            }

            @Override
            public void error(String error, Object response) {
                listener.error(error, response);
            }

            @Override
            public void exceptionOccurred(String error, Exception exception) {
                listener.exceptionOccurred(error, exception);
            }
        };

        JsonHttpPost jsonHttpPost = new JsonHttpPost(httpResponseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Builds the same "~"-joined "ids" value as deleteImages. It adds "directory_ids" only when
     * folderId is positive. On success it sends the analytics event and forwards the response, and
     * unlike deleteImages it does not touch the local database.
     */
    public static void deleteImagesV2(final List<RecordBo> dependentImageList, int folderId, final HttpResponseListener listener) {
        String url = URLManager.URL_DELETE_IMAGES_V2;

        String paramIds = "";
        for (RecordBo record : dependentImageList) {
            if (record.getReferenceId() > 0) {
                paramIds += record.getReferenceId() + "~";
            }
        }

        if (paramIds.length() > 0) {
            paramIds = paramIds.substring(0, paramIds.length() - 1);
        }

        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("ids", "" + paramIds);
        if (folderId > 0) {
            params.put("directory_ids", "" + folderId);
        }

        HttpResponseListener httpResponseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                if (dependentImageList != null && dependentImageList.size() > 0) {
                    sendRecordDeleteEvent(dependentImageList.size(), dependentImageList.get(0).getCategoryId());
                }
                listener.responseReceived(response);
            }

            @Override
            public void error(String error, Object response) {
                listener.error(error, response);
            }

            @Override
            public void exceptionOccurred(String error, Exception exception) {
                listener.exceptionOccurred(error, exception);
            }
        };

        JsonHttpPost jsonHttpPost = new JsonHttpPost(httpResponseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }


    /**
     * Sends the folder id and the joined image ids to the unshare endpoint. On success, records
     * the user owns only lose their link to this folder in the local database, while records that
     * others shared are deleted from the local database entirely. The caller then receives null
     * instead of the server response.
     */
    public static void removeImageFromFolder(final List<RecordBo> dependentImageList, int folderId, final HttpResponseListener listener) {
        String paramIds = "";
        for (RecordBo record : dependentImageList) {
            if (record.getReferenceId() > 0) {
                paramIds += record.getReferenceId() + "~";
            }
        }

        if (paramIds.length() > 0) {
            paramIds = paramIds.substring(0, paramIds.length() - 1);
        }
        String url = URLManager.URL_UNSHARE_RECORD;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("folder_id", folderId);
        params.put("image_ids", paramIds);

        HttpResponseListener httpResponseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                for (RecordBo record : dependentImageList) {
                    if (record.ownImage()) {
                        RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).deleteRecordFromFolder(folderId, record.getReferenceId());
                        // If tagging has finished, tags are refreshed at once. If tagging is still
                        // running, the record is queued so the tagging run picks it up. If neither
                        // state applies, the tags are not updated.
                        if (Common.isTaggingProcessComplected()) {
                            Tags.refreshTagsForRecord(record);
                        } else if (Common.isTaggingIsInProgress()) {
                            TagQueueManager.addRecordInQueue(record);
                        }
                    }//image shared by others
                    else {
                        RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).deleteImage(record);
                    }

                }
                listener.responseReceived(null);
            }

            @Override
            public void error(String error, Object response) {
                listener.error(error, response);
            }

            @Override
            public void exceptionOccurred(String error, Exception exception) {
                listener.exceptionOccurred(error, exception);
            }
        };

        JsonHttpPost jsonHttpPost = new JsonHttpPost(httpResponseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Sends the same request as removeImageFromFolder, but makeApiCall returns the parsed
     * JSONObject to this caller or throws ResponseException or InternetException. It makes no
     * local database or tag changes.
     */
    public static JSONObject rxRemoveImageFromFolder(final List<RecordBo> dependentImageList, int folderId) throws ResponseException, InternetException {
        String paramIds = "";
        for (RecordBo record : dependentImageList) {
            if (record.getReferenceId() > 0) {
                paramIds += record.getReferenceId() + "~";
            }
        }

        if (paramIds.length() > 0) {
            paramIds = paramIds.substring(0, paramIds.length() - 1);
        }
        String url = URLManager.URL_UNSHARE_RECORD;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("folder_id", folderId);
        params.put("image_ids", paramIds);

        HttpPostEntity httpPostEntity = new HttpPostEntity(url, params);
        RxJsonHttpPost rxJsonHttpPost = new RxJsonHttpPost(httpPostEntity);
        return rxJsonHttpPost.makeApiCall();
    }

    /**
     * Sends only the reference id and category id as strings, and passes the caller's listener
     * straight to the request with no wrapping.
     */
    public static void updateImageCategory(final RecordBo imageBo, HttpResponseListener listener) {
        String url = URLManager.URL_UPDATE_IMAGE_CATEGORY;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", "" + imageBo.getReferenceId());
        params.put("category_id", "" + imageBo.getCategoryId());

        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }



    public static void updateImageDetails(final RecordBo imageBo, HttpResponseListener listener) {
        String url = URLManager.URL_UPDATE_IMAGE_DETAILS;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", "" + imageBo.getReferenceId());
        params.put("category_id", "" + imageBo.getCategoryId());
        // The empty check keeps a null title from becoming the text "null", which is what "" +
        // null produces in Java. The field is therefore always sent, either as the value or as "".
        params.put("title", StringUtils.isNotEmpty(imageBo.getTitle()) ? "" + imageBo.getTitle() : "");
        params.put("description", StringUtils.isNotEmpty(imageBo.getDescription()) ? "" + imageBo.getDescription() : "");

        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Overload that takes the fields directly rather than from a RecordBo, and also sends
     * "uploaded_on" with the same empty-string rule.
     */
    public static void updateImageDetails(int recordId, String recordTitle, String recordDescription, int subCategoryId, String recordUploadedOn, HttpResponseListener listener) {
        String url = URLManager.URL_UPDATE_IMAGE_DETAILS;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", "" + recordId);
        params.put("category_id", "" + subCategoryId);
        params.put("title", StringUtils.isNotEmpty(recordTitle) ? "" + recordTitle : "");
        params.put("description", StringUtils.isNotEmpty(recordDescription) ? "" + recordDescription : "");
        params.put("uploaded_on", StringUtils.isNotEmpty(recordUploadedOn) ? "" + recordUploadedOn : "");

        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    public static void createImage(RecordBo imageBo, HttpResponseListener listener) {
        String url = URLManager.URL_CREATE_IMAGE;
        Map<String, Object> params = new HashMap<>();

        // Unlike the other methods, this one does not call AuthDetails.addAuthDetails. It sets the
        // credential fields by hand and adds fixed values for "auth_id" and "file_type".
        params.put("jio_id", AuthDetails.jioId);
        params.put("auth_token", "" + AuthDetails.authKey);
        params.put("auth_id", "" + "patient_upload");
        params.put("file_type", "" + "1");

        // Only the last path segment is sent as the file name; for example, "/storage/x/scan.jpg"
        // gives "scan.jpg". category_id is put as an int here, not as a string.
        File imageFile = new File(imageBo.getLocalImagePath());
        params.put("file_name", "" + imageFile.getName());
        params.put("category_id", imageBo.getCategoryId());

        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    public static void updateImage(RecordBo imageBo, HttpResponseListener listener) {
        String url = URLManager.URL_ADD_IMAGE;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);

        // Requires getImageUrl() to be non-null, because toString() is called on it directly.
        params.put("image_path", "" + imageBo.getImageUrl().toString());
        params.put("category_id", "" + imageBo.getCategoryId());

        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    public static void markImageUploadComplete(RecordBo imageBo, HttpResponseListener listener, String fileSeverPath, String originalImagePath, String thumbnailPath) {
        String url = URLManager.URL_MARK_IMAGE_AS_COMPLETED;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);

        // The three path arguments are concatenated without an empty check, so a null argument is
        // sent as the text "null".
        params.put("ref_id", "" + imageBo.getReferenceId());
        params.put("image_path", "" + fileSeverPath);
        params.put("original_file_path", "" + originalImagePath);
        params.put("thumbnail_file_path", "" + thumbnailPath);

        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }


    public static void fetchImages(final SearchResultsListener resultsListener) {
        // The listener is built before the request so that the HTTP layer can call it when the GET
        // completes. The GET itself carries only the authentication parameters.
        final HttpResponseListener responseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();
                try {
                    Debug.print("RecordWS");
                    // The transaction opens before parsing starts. If anything throws, such as a
                    // response that is not a JSONObject, a missing "contents" key or a failure
                    // inside the results listener, setTransactionSuccessful is skipped.
                    // endTransaction in the finally block then rolls back the populateRecords
                    // writes, and the listener receives fetchResultError.
                    roomDatabaseManager.beginTransaction();
                    JSONArray jsonArray = ((JSONObject) response).getJSONArray("contents");
                    ArrayList<RecordBo> imageList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        imageList.add(BeanHelper.getRecordFromJson(json));
                    }
                    roomDatabaseManager.populateRecords(imageList);
                    if (resultsListener != null) {
                        // Results are delivered before the transaction is marked successful, so an
                        // exception thrown by the listener also discards the stored records.
                        resultsListener.fetchedResults(imageList);
                    }
                    roomDatabaseManager.setTransactionSuccessful();

                } catch (Exception e) {
                    Debug.printException(e);
                    if (resultsListener != null) {
                        resultsListener.fetchResultError(e.getMessage());
                    }
                } finally {
                    roomDatabaseManager.endTransaction();
                }
            }

            @Override
            public void error(String error, Object response) {
                if (resultsListener != null) {
                    resultsListener.fetchResultError(error);
                }
            }

            @Override
            public void exceptionOccurred(String error, Exception exception) {
                Debug.printException(exception);
                if (resultsListener != null) {
                    resultsListener.fetchResultError(error);
                }
            }
        };
        String url = URLManager.URL_SEARCH_IMAGES;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        new JsonHttpGet(responseListener).execute(new HttpPostEntity(url, params));
    }

    /**
     * Asks the server for a viewer URL for the record's reference id. The caller's listener
     * receives the response unchanged.
     */
    public static void getDicomImageUrl(final RecordBo imageBo, HttpResponseListener listener) {
        String url = URLManager.URL_GET_DICOM_URL;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", "" + imageBo.getReferenceId());
        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    public static void getVideoUrl(final RecordBo videoBo, HttpResponseListener listener) {
        String url = URLManager.URL_GET_VIDEO_URL;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("id", "" + videoBo.getReferenceId());
        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

    /**
     * Filters the records down to positive reference ids and then delegates, so this share path
     * also normalizes phone numbers.
     */
    public static void shareRecordWithContacts(final List<RecordBo> dependentImageList, final List<UserDto> userList, final OnlineUpdateListener listener) {
        List<Integer> recordIdsList = getSelectedRecordIds(dependentImageList);
        shareRecordWithContactsById(recordIdsList, userList, listener);
    }

    /**
     * Returns a new list of the positive reference ids in input order. The list is empty when none
     * qualify and is never null.
     */
    @NonNull
    public static List<Integer> getSelectedRecordIds(List<RecordBo> dependentImageList) {
        List<Integer> recordIdsList = new ArrayList<>();
        for (RecordBo record : dependentImageList) {
            if (record.getReferenceId() > 0) {
                recordIdsList.add(record.getReferenceId());
            }
        }
        return recordIdsList;
    }

    public static void shareRecordWithContactsById(List<Integer> selectedRecordIds, final List<UserDto> userList, final OnlineUpdateListener listener) {
        JSONArray shareList = new JSONArray();
        // A single PhoneNumberUtil instance is created per call and reused for every contact in
        // the loop.
        PhoneNumberUtil phoneUtils = PhoneNumberUtil.createInstance(HealthHubApplication.getContext());
        for (UserDto user : userList) {
            try {
                String number = user.getNumber();
                // For numbers in international "+" form with a country code that parses to a
                // positive value, the number is cut down to its national part and the passed
                // UserDto gets that code. This changes the caller's objects.
                if (number.startsWith("+")) {
                    int countryCode = Tools.getCountryCodeFromNumber(number, phoneUtils);
                    if (countryCode > 0) {
                        number = Tools.getNumberWithoutCountryCode(number, phoneUtils);
                        user.setCountryCode(Tools.getStringCountryCode(countryCode));
                    }
                }
                // Contacts still without a country code fall back to the signed-in user's code
                // from AuthDetails.
                if (StringUtils.isEmpty(user.getCountryCode())) {
                    user.setCountryCode(AuthDetails.countryCode);
                }
                JSONObject json = new JSONObject();
                json.put("name", user.getName());
                json.put("number", "" + number);
                json.put("country_code", user.getCountryCode());

                shareList.put(json);
            } catch (JSONException e) {
                Debug.printException(e);
            }
        }

        String paramIds = "";
        // No filtering happens here, so callers of this method must pass ids that are already
        // valid. getSelectedRecordIds produces such a list.
        for (Integer recordId : selectedRecordIds) {
            paramIds += recordId + "~";
        }

        if (paramIds.length() > 0) {
            paramIds = paramIds.substring(0, paramIds.length() - 1);
        }
        String url = URLManager.GET_SHARED_FOLDER_DATA_LIST;

        // This map is typed Map<String, String>, while the other methods in this class use
        // Map<String, Object>.
        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("users_info", "" + shareList.toString());
        params.put("id", paramIds);

        // A success response is cast to JSONObject and passed to resultSaved. Server errors
        // forward their message to processFailed. Exceptions are replaced by the generic
        // connectivity error text.
        HttpResponseListener httpResponseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                listener.resultSaved((JSONObject) response);
            }

            @Override
            public void error(String error, Object response) {
                listener.processFailed(error);
            }

            @Override
            public void exceptionOccurred(String error, Exception exception) {
                listener.processFailed(StringConstants.CONNECTIVITY_ERROR);
            }
        };
        JsonHttpPost jsonHttpPost = new JsonHttpPost(httpResponseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }


    /**
     * Keeps the same positive-id filter as getSelectedRecordIds, written inline, before it
     * delegates.
     */
    public static void shareImageWithContacts(final List<RecordBo> dependentImageList, final List<UserDto> userList, final OnlineUpdateListener listener) {
        List<Integer> recordIdsList = new ArrayList<>();
        for (RecordBo record : dependentImageList) {
            if (record.getReferenceId() > 0) {
                recordIdsList.add(record.getReferenceId());
            }
        }
        shareImageWithContactsByIds(recordIdsList, userList,listener);
    }

    /**
     * Contact numbers and country codes are sent exactly as stored, without the "+" parsing and
     * default country code that shareRecordWithContactsById applies.
     */
    public static void shareImageWithContactsByIds(List<Integer> recordIdsList, final List<UserDto> userList, final OnlineUpdateListener listener) {
        JSONArray shareList = new JSONArray();
        for (UserDto user : userList) {
            try {
                JSONObject json = new JSONObject();
                json.put("name", user.getName());
                json.put("number", user.getNumber());
                json.put("country_code", user.getCountryCode());

                shareList.put(json);
            } catch (JSONException e) {
                Debug.printException(e);
            }
        }

        String paramIds = "";
        // Ids are joined with "~" and the trailing separator is trimmed, just as the other share
        // path does.
        for (Integer recordId : recordIdsList) {
            paramIds += recordId + "~";
        }

        if (paramIds.length() > 0) {
            paramIds = paramIds.substring(0, paramIds.length() - 1);
        }
        String url = URLManager.URL_SHARE_RECORD;

        Map<String, String> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        params.put("users_info", "" + shareList.toString());
        params.put("id", paramIds);

        HttpResponseListener httpResponseListener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {

            }

            @Override
            public void error(String error, Object response) {
                // Server errors forward their message, and any exception is reported as the
                // generic connectivity error.
                listener.processFailed(error);
            }

            @Override
            public void exceptionOccurred(String error, Exception exception) {
                listener.processFailed(StringConstants.CONNECTIVITY_ERROR);
            }
        };
        JsonHttpPost jsonHttpPost = new JsonHttpPost(httpResponseListener);
        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }



    public static void markSharedRecordAsRead(int sharedRecordCode, int macthingRecordId, int toDirectoryId, HttpResponseListener listener) {
    }

    /**
     * callback may be null. Each callback forwards to it only when it is set, then logs.
     */
    public static void markAllRecordAsRead(HttpResponseListener callback) {
        String url = URLManager.URL_RECORD_READ;
        Map<String, Object> params = new HashMap<>();
        AuthDetails.addAuthDetails(params);
        // A single boolean flag asks the server to mark every record as read, so no record ids are
        // sent.
        params.put("mark_as_all_read", true);

        HttpResponseListener listener = new HttpResponseListener() {
            @Override
            public void responseReceived(Object response) {
                if (callback != null) {
                    callback.responseReceived(response);
                }
                Debug.print("inside success response ... ");
            }

            @Override
            public void error(String error, Object response) {
                if (callback != null) {
                    callback.error(error, response);
                }
                Debug.print("inside error response ... ");
            }

            @Override
            public void exceptionOccurred(String error, Exception exception) {
                if (callback != null) {
                    callback.exceptionOccurred(error, exception);
                }
                Debug.print("inside exception response ... ");
            }
        };

        // The local listener wraps the optional callback, so the request still runs and logs its
        // outcome even when the callback is null.
        JsonHttpPost jsonHttpPost = new JsonHttpPost(listener);

        jsonHttpPost.execute(new HttpPostEntity(url, params));
    }

}
