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

/**
 * Operations behind the reports screen. Every result comes back as an RxJava Observable, so
 * callers pick the threads and receive values or errors asynchronously.
 */
public interface MyReportsInteractor {

    Observable<List<BaseHealthReportModel>> getPreviousScreenData(int folderId, int fileType, int sortByDate, List<Integer> validRecordIds);

    Observable<List<BaseHealthReportModel>> getRootLevelMarkedRecordsData(int folderId, List<Integer> validRecordIds);


    Observable<List<BaseHealthReportModel>> getRootLevelData(int folderId, List<Integer> validRecordIds);

    Observable<List<BaseHealthReportModel>> getSubFolderData(int folderId, int fileType, int sortByDate, List<Integer> validRecordIds);

    Observable<Response> startDownloading(Context context, BaseHealthReportModel model);


    /**
     * selectedRecord may be null.
     */
    Observable<Boolean> processForShareRecord(@Nullable BaseHealthReportModel selectedRecord);

    /**
     * MyReportsInteractorImpl names the two lists selectedFolderList and selectedGalleryItems, so
     * match arguments by position.
     */
    Observable<String> processesShareRecordRequest(ArrayList<UserDto> selectedUserList, List<BaseHealthReportModel> selectedRecords, List<BaseHealthReportModel> recordList);


    /**
     * MyReportsInteractorImpl names these parameters differently (serverCallType, createType,
     * dateFilter and others), so only their positions carry meaning.
     */
    Observable<List<BaseHealthReportModel>> processUpdateServerRequest(boolean isRecordList, int updateServerFor, int folderId, int id, List<Integer> validRecordIds, RecordBo record_bo, String oldFolderName, String newFolderName, String recordAccessName, int moveType);

    Observable<List<BaseHealthReportModel>> processesForMarkRecord(int updateServerFor, int folderId, List<Integer> validRecordIds, boolean isRecord, List<Integer> selectedIdList,
                                                                   int loggedUser, boolean isMarking);

    Observable<Object> deleteSelectedRecords(List<BaseHealthReportModel> selectedGalleryItems, List<BaseHealthReportModel> galleryItemList);

    Observable<Object> renameFolder(Integer folderId, String folderName);

    Observable<RecordBo> getRecordBoFromRecordRefId(int recordRefId);

    Observable<Object> moveRecord(List<BaseHealthReportModel> selectedGalleryItems);


    Observable<List<Integer>> getRecordIdsFromFolder(int folderId);


    Observable<JSONObject> getShareableLinkDetails(boolean isFolder, List<Integer> fileIds, String emailId);

    /**
     * Unlike getShareableLinkDetails, this takes report models split into records and folders
     * instead of plain ids.
     */
    Observable<JSONObject> getShareableLinkDetailsFromBottomBarClick(boolean isFolder, List<BaseHealthReportModel> recordIds, List<BaseHealthReportModel> folderIds, String emailId);

}
