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

/**
 * Data source for the My Reports screens. Every method returns an RxJava Observable, so results
 * arrive through subscription.
 */
public interface IMyReportsSource {

    Observable<List<BaseHealthReportModel>> getRootLevelMarkedRecordsData(int referenceId, List<Integer> list);

    Observable<List<BaseHealthReportModel>> getPreviousScreenData(int referenceId, int networkPageNo, int networkPageSize, List<Integer> migratedTagFolderIds);

    Observable<List<BaseHealthReportModel>> getMoveRecordSubFolderData(String searchTerm, int referenceId, int networkPageNo, int networkPageSize, List<Integer> migratedTagFolderIds);

    Observable<List<BaseHealthReportModel>> getSubFolderData(int referenceId, int networkPageNo, int networkPageSize, List<Integer> migratedTagFolderIds);

    Observable<List<BaseHealthReportModel>> getSearchSubFolderData(int referenceId, int networkPageNo, int networkPageSize, List<Integer> migratedTagFolderIds);

    Observable<List<BaseHealthReportModel>> getRootLevelData(int pageNo, List<Integer> migratedTagFolderIds);

    Observable<List<BaseHealthReportModel>> getFolderData(String folderId);

    Observable<RecordBo> getRecordBoFromRecordRefId(int folderId);

    Observable<List<Integer>> getRecordsFromFolder(int folderId);

    Observable<Response> startDownloading(Context context, BaseHealthReportModel model);

    /**
     * Pagination uses a page size and a pagination id, not the page number used by the folder
     * calls above.
     */
    Observable<List<RecordBo>> getMarkRecordList(int operation, int pageSize, int paginationId, List<Integer> migratedTagFolderIds);

    Observable<Object> moveRecord(List<BaseHealthReportModel> recordList, String description, Integer from, Integer to, String sourceScreen);
    Observable<Object> renameFolder(Integer referenceId, String value);
    /**
     * First overload: records given only by id. The overload below takes record and folder models
     * as separate lists.
     */
    Observable<JSONObject> getShareableLinkDetails(boolean isTypeRecord, List<Integer> recordIdList, String name);
    Observable<JSONObject> getShareableLinkDetails(boolean isTypeRecord, List<BaseHealthReportModel> recordList, List<BaseHealthReportModel> folderList, String name);

    Observable<Object> deleteSelectedRecords(List<BaseHealthReportModel> recordList, List<BaseHealthReportModel> folderList);
    Observable<List<BaseHealthReportModel>> processUpdateServerRequest(boolean isRootLevel, int networkPageNo, int networkPageSize, int referenceIdForFolder, List<Integer> migratedTagFolderIds, RecordBo detailsRecordBo, String description, String title, String recordTypeId, int operation);
    Observable<List<BaseHealthReportModel>> processesForMarkRecord(int operation, int referenceId, List<Integer> migratedTagFolderIds, boolean isRootLevel, List<Integer> selectedRecordIds, int pageSize, boolean isEditDescription);
    Observable<Boolean> processForShareRecord(BaseHealthReportModel healthReport);
    Observable<String> processesShareRecordRequest(ArrayList<UserDto> sharedPersonList, List<BaseHealthReportModel> selectedHealthReportList, List<BaseHealthReportModel> folderList);
    Observable<Integer> getRecordFolderId(int referenceId);
    /**
     * Takes the selected filter values and emits the query as a String.
     * getSearchAndFilterFolderRecordList below takes such a String as filterQuery.
     */
    Observable<String> getSearchFilterAppliedQuery(List<Integer> tagTypePatientNameId, List<Long> itemTagIds, List<Integer> itemSourceAccountIds,  List<Integer> itemCategoryIds,List<Integer> itemRecordUserIds,Long selectedStartDate, Long selectedEndDate, List<Integer> itemPartnerIds, List<Integer> itemSharedWithMeTagIds, List<Integer> itemSharedByMeTagIds, boolean onSwitchMyReport, boolean isMarkRecord, boolean isFolders,String searchQuery);
    Observable<List<BaseHealthReportModel>> getSearchAndFilterFolderRecordList(int operation, int pageSize, int paginationId, List<Integer> migratedTagFolderIds,String filterQuery);
    Observable<List<BaseHealthReportModel>> getPreviousScreenFolderData(int referenceId, int networkPageNo);
}
