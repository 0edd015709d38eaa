/*
 * Implements the report operations by forwarding each call to a single IMyReportsSource. It adds
 * no threading, caching or error handling of its own, so every Observable returned is the one the
 * source builds. Dagger supplies the source through the @Inject constructor, which asks for the
 * concrete MyReportsSourceImpl while the field holds only the interface type. Most methods pass
 * their arguments straight through. getRecordIdsFromFolder calls a differently named source
 * method. The bottom-bar link request goes to a source overload that takes model lists. moveRecord
 * adds fixed trailing arguments.
 */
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

public class MyReportsInteractorImpl implements MyReportsInteractor {
    /**
     * Assigned once in the constructor, and every method reads it.
     */
    private IMyReportsSource source;

    @Inject
    MyReportsInteractorImpl(MyReportsSourceImpl source) {
        this.source = source;
    }

    @Override
    public Observable<Object> deleteSelectedRecords(List<BaseHealthReportModel> selectedRecordList, List<BaseHealthReportModel> selectedFolderLIst) {
        // Folder list second, matching the interface order.
        return source.deleteSelectedRecords(selectedRecordList, selectedFolderLIst);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getPreviousScreenData(int folderId, int parentFolderId, int sortType, List<Integer> categoryIds) {
        return source.getPreviousScreenData(folderId, parentFolderId, sortType, categoryIds);
    }

    @Override
    public Observable<RecordBo> getRecordBoFromRecordRefId(int recordRefId) {
        return source.getRecordBoFromRecordRefId(recordRefId);
    }

    @Override
    public Observable<List<Integer>> getRecordIdsFromFolder(int folderId) {
        // Forwards to getRecordsFromFolder on the source, which returns the id list.
        return source.getRecordsFromFolder(folderId);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getRootLevelData(int sortType, List<Integer> categoryIds) {
        return source.getRootLevelData(sortType, categoryIds);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getRootLevelMarkedRecordsData(int sortType, List<Integer> categoryIds) {
        return source.getRootLevelMarkedRecordsData(sortType, categoryIds);
    }

    @Override
    public Observable<JSONObject> getShareableLinkDetails(boolean shouldGenerate, List<Integer> fileIds, String passcode) {
        // Ids-based overload of the source method.
        return source.getShareableLinkDetails(shouldGenerate, fileIds, passcode);
    }

    @Override
    public Observable<JSONObject> getShareableLinkDetailsFromBottomBarClick(boolean shouldGenerate, List<BaseHealthReportModel> selectedFolders, List<BaseHealthReportModel> selectedRecords, String passcode) {
        // Same source method name as the call above, but the overload that takes model lists.
        // Folders go before records.
        return source.getShareableLinkDetails(shouldGenerate, selectedFolders, selectedRecords, passcode);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> getSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> categoryIds) {
        return source.getSubFolderData(parentFolderId, folderId, sortType, categoryIds);
    }

    @Override
    public Observable<Object> moveRecord(List<BaseHealthReportModel> selectedGalleryItems) {
        // Only the selected items come from the caller. The remaining source parameters are always
        // null, -1, -1 and null.
        return source.moveRecord(selectedGalleryItems, null, -1, -1, null);
    }

    @Override
    public Observable<Boolean> processForShareRecord(@Nullable BaseHealthReportModel selectedRecord) {
        // A null record is passed on unchanged.
        return source.processForShareRecord(selectedRecord);
    }

    @Override
    public Observable<String> processesShareRecordRequest(ArrayList<UserDto> selectedUserList, List<BaseHealthReportModel> selectedRecordList, List<BaseHealthReportModel> selectedFolderList) {
        return source.processesShareRecordRequest(selectedUserList, selectedRecordList, selectedFolderList);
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
    public Observable<List<BaseHealthReportModel>> processesForMarkRecord(int folderId, int parentFolderId, List<Integer> recordRefIds, boolean shouldMark, List<Integer> categoryIds, int sortType, boolean isRootLevel) {
        // isRootLevel is last here, while processUpdateServerRequest takes it first.
        return source.processesForMarkRecord(folderId, parentFolderId, recordRefIds, shouldMark, categoryIds, sortType, isRootLevel);
    }

    @Override
    public Observable<List<BaseHealthReportModel>> processUpdateServerRequest(boolean isRootLevel, int folderId, int parentFolderId, int sortType, List<Integer> categoryIds, RecordBo model, String title, String description,
                                                                              String uploadedOn, int categoryId) {
        // Arguments pass through in the same order.
        return source.processUpdateServerRequest(isRootLevel, folderId, parentFolderId, sortType, categoryIds, model, title, description, uploadedOn, categoryId);
    }

}
