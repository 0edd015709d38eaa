/*
 * Declares the local-storage operations that the MyReports code depends on. These cover record and
 * folder reads, report lists filtered by folder, category or viewed status, marked and unread
 * record ids, and sorted folder listings. They also cover search with a filter query, and writes
 * that update folders, shared folders and records. The three folder updates take a JSONObject and
 * declare JSONException, so callers must handle malformed input. No other method declares a
 * checked exception.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface IMyReportsDiskSource {


    List<ReadStatusModel> getListOfReportByRecordId(int mFolderId, int mRecordReferenceId);

    /**
     * recordId is a boxed Integer here while most id parameters are int, so a caller may pass
     * null; what happens then depends on the implementation.
     */
    boolean isRecordExistsInCategory(Integer recordId, List<Integer> categoryIds);

    FolderBo getFolderByRecordId(int referenceId);

    RecordBo getRecordBoByRecordId(int recordId);

    List<BaseHealthReportModel> getPreviousScreenFolderData(int folderId, int parentFolderId);

    List<ReadStatusModel> getListOfReportByFolderId(int mFolderId);


    List<ReadStatusModel> getListOfReportByFolderIdAndCategoryIds(int mFolderId, List<Integer> mCategoryNameArrayList);

    String getSharedUserStr(RecordBo recordBo);

    List<BaseHealthReportModel> getSearchAndFilterFolderRecordList(int parentFolderId, int folderId, int sortType, List<Integer> mSelectedFilterCategoryNameList,String filterQuery);

    String getSearchFolderListWhereQuery(TagQueryBuilder queryBuilder);

    List<BaseHealthReportModel> getSubFolderData(int parentFolderId, int folderId, int sortType, List<Integer> mCategoryIds);

    List<BaseHealthReportModel> getRootLevelData(int sortType, List<Integer> mCategoryIds);

    List<BaseHealthReportModel> getFolderData();

    /**
     * Interface methods are implicitly public, so the public modifier on this and later
     * declarations has no effect.
     */
    public void updateFolderListData(JSONObject jObject) throws JSONException;

    public void updateFolderListDataAfterDelete(JSONObject jObject) throws JSONException;

    public void updateSharedFolders(JSONObject jObject) throws JSONException;

    public List<BaseHealthReportModel> getPreviousScreenData(int mFolderRefId, int parentFolderId, int sortType, List<Integer> mCategoryIds);

    RecordBo getRecordByReferenceId(int referenceId);


    /**
     * viewFilterType is a plain int whose accepted values are set by the implementation, not by
     * this interface.
     */
    List<ReadStatusModel> getRecordsForFolderByViewedStatusAndCategoryIds(int folderId, int viewFilterType, List<Integer> mCategoryNameArrayList);

    List<ReadStatusModel> getRecordsForFolderByViewedStatus(int folderId, int viewFilterType);

    public List<Integer> getAllMarkedRecords();

    List<Integer> getUnreadRecordIds();

    boolean isOwnRecord(int recordId);

    boolean isMarkedRecord(int recordId);

    List<Integer> getRecordIdsFromFolder(List<Integer> folderIds);

    /**
     * Returns a count over the given category ids rather than the records themselves.
     */
    int getLockedRecordCount(List<Integer> categoryIds);

    public RecordBo getRecordBo(RecordBo recordBo);

    public boolean isRecordDoesNotExists(RecordBo recordBo);

    public void updateRecord(RecordBo recordBo) ;

    public List<RecordBo> getRecordByRecordIdList(List<Integer> listFileIds);
}
