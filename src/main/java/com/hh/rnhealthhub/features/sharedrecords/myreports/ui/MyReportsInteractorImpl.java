package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;

import androidx.annotation.Nullable;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.features.sharedrecords.Response;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IMyReportsSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Passes every call straight to the injected source; nothing is cached or moved to another thread
 * here.
 */
public class MyReportsInteractorImpl implements MyReportsInteractor {
    private IMyReportsSource source;

    @Inject
    MyReportsInteractorImpl(MyReportsSourceImpl source) {
        this.source = source;
    }

    @Override
    public Observable<Object> deleteSelectedRecords(List<BaseHealthReportModel> selectedRecordList, List<BaseHealthReportModel> selectedFolderLIst) {
        return source.deleteSelectedRecords(selectedRecordList, selectedFolderLIst);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getPreviousScreenData(int folderId, int fileType, int sortByDate, List<Integer> validRecordIds) {
        return source.getPreviousScreenData(folderId, fileType, sortByDate, validRecordIds);
    }

    @Override
    public Observable<RecordBo> getRecordBoFromRecordRefId(int recordRefId) {
        return source.getRecordBoFromRecordRefId(recordRefId);
    }

    @Override
    public Observable<List<Integer>> getRecordIdsFromFolder(int folderId) {
        // The source method is named getRecordsFromFolder, but it yields the same list of record
        // ids.
        return source.getRecordsFromFolder(folderId);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getRootLevelData(int folderId, List<Integer> validRecordIds) {
        return source.getRootLevelData(folderId, validRecordIds);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getRootLevelMarkedRecordsData(int folderId, List<Integer> validRecordIds) {
        return source.getRootLevelMarkedRecordsData(folderId, validRecordIds);
    }

    @Override
    public Observable<JSONObject> getShareableLinkDetails(boolean isFolder, List<Integer> fileIds, String emailId) {
        return source.getShareableLinkDetails(isFolder, fileIds, emailId);
    }

    @Override
    public Observable<JSONObject> getShareableLinkDetailsFromBottomBarClick(boolean isFolder, List<BaseHealthReportModel> recordIds, List<BaseHealthReportModel> folderIds, String emailId) {
        // Uses the source overload that takes report models rather than ids.
        return source.getShareableLinkDetails(isFolder, recordIds, folderIds, emailId);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getSubFolderData(int folderId, int fileType, int sortByDate, List<Integer> validRecordIds) {
        return source.getSubFolderData(folderId, fileType, sortByDate, validRecordIds);
    }

    @Override
    public Observable<Object> moveRecord(List<BaseHealthReportModel> selectedGalleryItems) {
        // Fills the source's other parameters with null and -1, so callers of this method cannot
        // set them.
        return source.moveRecord(selectedGalleryItems, null, -1, -1, null);
    }

    @Override
    public Observable<Boolean> processForShareRecord(@Nullable BaseHealthReportModel selectedRecord) {
        return source.processForShareRecord(selectedRecord);
    }

    @Override
    public Observable<String> processesShareRecordRequest(ArrayList<UserDto> selectedUserList, List<BaseHealthReportModel> selectedFolderList, List<BaseHealthReportModel> selectedGalleryItems) {
        return source.processesShareRecordRequest(selectedUserList, selectedFolderList, selectedGalleryItems);
    }

    @Override
    public Observable<Object> renameFolder(Integer folderId, String folderName) {
        return source.renameFolder(folderId, folderName);
    }

    @Override
    public Observable<Response> startDownloading(Context context, BaseHealthReportModel model) {
        return source.startDownloading(context, model);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> processesForMarkRecord(int updateServerFor, int folderId, List<Integer> validRecordIds, boolean isRecord, List<Integer> selectedIdList, int loggedUser, boolean isMarking) {
        return source.processesForMarkRecord(updateServerFor, folderId, validRecordIds, isRecord, selectedIdList, loggedUser, isMarking);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> processUpdateServerRequest(boolean isRecordList, int serverCallType, int createType, int dateFilter, List<Integer> selectedIds, RecordBo model, String recordName, String folderName,
                                                                              String oldName, int fileType) {
        // Arguments pass through in the same order. Their names here differ from
        // MyReportsInteractor's, so match them by position.
        return source.processUpdateServerRequest(isRecordList, serverCallType, createType, dateFilter, selectedIds, model, recordName, folderName, oldName, fileType);
    }

}
