/*
 * Declares the data contract behind the reports list. It covers loading root-level, marked, folder
 * and sub-folder contents narrowed by a sort type and category ids, and resolving records and
 * folders by reference id. It also covers changing records by downloading, moving, renaming,
 * deleting, marking, editing and sharing them. Every method returns an RxJava Observable, so a
 * caller gets its result only by subscribing and picks the threads through its own schedulers.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository;

import android.content.Context;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.features.sharedrecords.Response;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface IMyReportsSource {

    /**
     * The sort type and category id list recur across the listing methods here and in the update
     * and mark calls, so one list view's settings can be passed unchanged to each of them.
     */
    Observable<List<BaseHealthReportModel>> getRootLevelMarkedRecordsData(int sortType, List<Integer> categoryIds);

    Observable<List<BaseHealthReportModel>> getPreviousScreenData(int folderId, int parentFolderId, int sortType, List<Integer> categoryIds);

    Observable<List<BaseHealthReportModel>> getMoveRecordSubFolderData(String accountName, int parentFolderId, int folderId, int sortType, List<Integer> categoryIds);

    Observable<List<BaseHealthReportModel>> getSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds);

    Observable<List<BaseHealthReportModel>> getSearchSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds);

    Observable<List<BaseHealthReportModel>> getRootLevelData(int sortType, List<Integer> categoryIds);

    Observable<List<BaseHealthReportModel>> getFolderData(String folderId);

    Observable<RecordBo> getRecordBoFromRecordRefId(int recordRefId);

    Observable<List<Integer>> getRecordsFromFolder(int folderId);

    Observable<Response> startDownloading(Context context, BaseHealthReportModel model);

    Observable<List<RecordBo>> getMarkRecordList(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds);

    /**
     * Takes the destination both as an id and as a name, plus the source parent id and an access
     * code, and emits a plain Object, so callers can only tell success from failure.
     */
    Observable<Object> moveRecord(List<BaseHealthReportModel> recordList, String accessCode, Integer parentId, Integer destinationFolderId, String destinationFolderName);
    Observable<Object> renameFolder(Integer referenceId, String value);
    /**
     * One of two overloads: this one takes plain record ids, and the next takes folders and
     * records as separate model lists. Both take the same boolean and name and emit a raw
     * JSONObject that the caller must read itself.
     */
    Observable<JSONObject> getShareableLinkDetails(boolean shouldGenerate, List<Integer> recordIdList, String name);
    Observable<JSONObject> getShareableLinkDetails(boolean shouldGenerate, List<BaseHealthReportModel> folderList, List<BaseHealthReportModel> recordList, String name);

    Observable<Object> deleteSelectedRecords(List<BaseHealthReportModel> recordList, List<BaseHealthReportModel> folderList);
    /**
     * Takes both the list location (root flag, folder ids, sort type, categories) and the edited
     * record's new title, description, upload date and category. It emits a list of report models
     * rather than a status.
     */
    Observable<List<BaseHealthReportModel>> processUpdateServerRequest(boolean isRootLevel, int folderId, int parentFolderId, int sortType, List<Integer> categoryIds, RecordBo detailsRecordBo, String title, String description, String uploadedOn, int categoryId);
    /**
     * Like the update call, it carries the list's sort type, categories and root flag alongside
     * the selected ids and the boolean, and it emits report models.
     */
    Observable<List<BaseHealthReportModel>> processesForMarkRecord(int folderId, int parentFolderId, List<Integer> selectedRecordIds, boolean shouldMark, List<Integer> categoryIds, int sortType, boolean isRootLevel);
    Observable<Boolean> processForShareRecord(BaseHealthReportModel healthReport);
    Observable<String> processesShareRecordRequest(ArrayList<UserDto> sharedPersonList, List<BaseHealthReportModel> selectedHealthReportList, List<BaseHealthReportModel> folderList);
    Observable<Integer> getRecordFolderId(int referenceId);
    /**
     * Takes every search and filter criterion at once: tag, account, category, user, partner and
     * sharing id lists, an optional range as two Long timestamps, three mode flags and the
     * free-text query. The result is a single String.
     */
    Observable<String> getSearchFilterAppliedQuery(List<Integer> patientNameTagIds, List<Long> itemTagIds, List<Integer> itemSourceAccountIds,  List<Integer> itemCategoryIds,List<Integer> itemRecordUserIds,Long selectedStartDate, Long selectedEndDate, List<Integer> itemPartnerIds, List<Integer> itemSharedWithMeTagIds, List<Integer> itemSharedByMeTagIds, boolean onSwitchMyReport, boolean isMarkRecord, boolean isFolders,String searchQuery);
    Observable<List<BaseHealthReportModel>> getSearchAndFilterFolderRecordList(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds,String filterQuery);
    Observable<List<BaseHealthReportModel>> getPreviousScreenFolderData(int folderId, int parentFolderId);
}
