/*
 * Answers report-search queries from the local database by forwarding each call to the
 * RoomDatabaseManager singleton. The class keeps no fields, so each method fetches the manager
 * through getInstance on every call. Each returns the manager's result unchanged, except
 * isOwnRecord, which loads the record and reduces it to a flag.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyReportSearchDiscSourceImpl implements MyReportSearchDiscSource {


    @Inject
    public MyReportSearchDiscSourceImpl(){}

    /**
     * Forwards to getOwnPatientNameTag. Several methods here forward to manager methods with
     * different names, such as getRecordsForFolder, isRecordMarked, getAllFilteredRecords and
     * getTagById.
     */
    public TagBo getOwnPatientTag() {
        return RoomDatabaseManager.getInstance().getOwnPatientNameTag();
    }

    public List<Integer> getAllMarkedRecords() {
        return RoomDatabaseManager.getInstance().getAllMarkedRecords();
    }

    public List<Integer> getSharedByMeRecords() {
        return RoomDatabaseManager.getInstance().getSharedByMeRecords();
    }

    public List<Integer> getUnreadRecordIds(){
        return RoomDatabaseManager.getInstance().getUnreadRecordIds();
    }

    public List<TagBo> getSharedWithMeTags() {
        return RoomDatabaseManager.getInstance().getSharedWithMeTags();
    }

    public List<TagBo> getSharedByMeTags() {
        return RoomDatabaseManager.getInstance().getSharedByMeTags();
    }

    public List<TagBo> getSpecificMatchingTags(String searchText) {
        return RoomDatabaseManager.getInstance().getSpecificMatchingTags(searchText);
    }

    public FolderBo getFolderByRecordId(int referenceId) {
        // This is the only call here that passes the application context to getInstance; the
        // others use the no-argument form.
        return RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getFolderForRecord(referenceId);
    }

    public  List<ReadStatusModel> getListOfReportByFolderId(int mFolderId){
        return RoomDatabaseManager.getInstance().getRecordsForFolder(mFolderId);
    }

    /**
     * Uses the two-argument getRecordsForFolder, which also receives the category id list, unlike
     * the folder-only call above.
     */
    public  List<ReadStatusModel> getListOfReportByFolderIdAndCategoryIds(int mFolderId, List<Integer> mCategoryNameArrayList) {
        return RoomDatabaseManager.getInstance().getRecordsForFolder(mFolderId,mCategoryNameArrayList);
    }


    public List<ReadStatusModel> getRecordsForFolderByViewedStatusAndCategoryIds(int folderId, int viewFilterType, List<Integer> mCategoryNameArrayList) {
        return RoomDatabaseManager.getInstance().getRecordsForFolderByViewedStatus(folderId,viewFilterType,mCategoryNameArrayList);
    }

    public List<ReadStatusModel> getRecordsForFolderByViewedStatus(int folderId, int viewFilterType) {
        return RoomDatabaseManager.getInstance().getRecordsForFolderByViewedStatus(folderId,viewFilterType);
    }

    public boolean isMarkedRecord(int recordId) {
        return RoomDatabaseManager.getInstance().isRecordMarked(recordId);
    }

    @Override
    public boolean isOwnRecord(int recordId) {
        // If getRecordBoById returns null the answer is false, so an unknown id reads as not
        // owned; otherwise the record's ownImage flag decides.
        RecordBo recordBo = RoomDatabaseManager.getInstance().getRecordBoById(recordId);
        if (recordBo != null) {
            return recordBo.ownImage();
        }
        return false;
    }

    @Override
    public List<SearchHealthReportModel> getSearchHealthReportModelByTagBuilder(String searchString, TagQueryBuilder queryBuilder) {
        return RoomDatabaseManager.getInstance().getSearchHealthReportModelByTagBuilder(searchString,queryBuilder);
    }

    @Override
    public List<RecordBo> getAllAppliedFilterRecord(TagQueryBuilder queryBuilder) {
        return RoomDatabaseManager.getInstance().getAllFilteredRecords(queryBuilder);
    }

    @Override
    public UserBo getUserByReferenceId(Integer referenceId) {
        return RoomDatabaseManager.getInstance().getUserByReferenceId(referenceId);
    }

    @Override
    public Map<String,List> retrieveAllProviders(){

        // Returns the manager's raw Map<String,List> as it is, so the types of the list elements
        // are unchecked.
        return  RoomDatabaseManager.getInstance().retrieveAllProviders();
    }

    @Override
    public TagBo getPatientTagById(Integer tagId) {

        return RoomDatabaseManager.getInstance().getTagById(tagId);
    }


}
