/*
 * Lists the report-screen operations the presenter side can request. These cover loading folder
 * contents, downloading, sharing with users or by link, marking, updating, deleting, renaming and
 * moving records. Every method returns an RxJava Observable, so no work happens in the interface
 * itself. Results reach callers through subscription, and errors follow Observable error handling.
 * Most loaders take a sort type and a list of category ids alongside the folder ids.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;

import androidx.annotation.Nullable;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.features.sharedrecords.Response;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface MyReportsInteractor {

    /**
     * Takes folderId before parentFolderId.
     */
    Observable<List<BaseHealthReportModel>> getPreviousScreenData(int folderId, int parentFolderId, int sortType, List<Integer> categoryIds);

    Observable<List<BaseHealthReportModel>> getRootLevelMarkedRecordsData(int sortType, List<Integer> categoryIds);


    Observable<List<BaseHealthReportModel>> getRootLevelData(int sortType, List<Integer> categoryIds);

    /**
     * Takes parentFolderId before folderId, the reverse of getPreviousScreenData, so positional
     * arguments must be checked when switching between the two.
     */
    Observable<List<BaseHealthReportModel>> getSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds);

    Observable<Response> startDownloading(Context context, BaseHealthReportModel model);


    /**
     * The parameter may be null.
     */
    Observable<Boolean> processForShareRecord(@Nullable BaseHealthReportModel selectedRecord);

    Observable<String> processesShareRecordRequest(ArrayList<UserDto> selectedUserList, List<BaseHealthReportModel> selectedRecords, List<BaseHealthReportModel> selectedFolders);


    Observable<List<BaseHealthReportModel>> processUpdateServerRequest(boolean isRootLevel, int folderId, int parentFolderId, int sortType, List<Integer> categoryIds, RecordBo record_bo, String title, String description, String uploadedOn, int categoryId);

    /**
     * shouldMark chooses between marking and unmarking the given record reference ids. The same
     * folder, sort and category arguments are passed so the result is a refreshed list.
     */
    Observable<List<BaseHealthReportModel>> processesForMarkRecord(int folderId, int parentFolderId, List<Integer> recordRefIds, boolean shouldMark, List<Integer> categoryIds,
                                                                   int sortType, boolean isRootLevel);

    Observable<Object> deleteSelectedRecords(List<BaseHealthReportModel> selectedRecordList, List<BaseHealthReportModel> selectedFolderList);

    Observable<Object> renameFolder(Integer folderId, String folderName);

    Observable<RecordBo> getRecordBoFromRecordRefId(int recordRefId);

    Observable<Object> moveRecord(List<BaseHealthReportModel> selectedGalleryItems);


    Observable<List<Integer>> getRecordIdsFromFolder(int folderId);


    /**
     * Works from plain file ids.
     */
    Observable<JSONObject> getShareableLinkDetails(boolean shouldGenerate, List<Integer> fileIds, String passcode);

    /**
     * Takes selected folder and record models instead of ids, in that order.
     */
    Observable<JSONObject> getShareableLinkDetailsFromBottomBarClick(boolean shouldGenerate, List<BaseHealthReportModel> selectedFolders, List<BaseHealthReportModel> selectedRecords, String passcode);

}
