/*
 * Declares the local lookups used by report search. These include the user's own patient tag, tags
 * shared with or by the user, and tags matching search text. They also include marked,
 * shared-by-me and unread record ids, folder report lists filtered by category or viewed status,
 * and search and filter queries driven by TagQueryBuilder.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk;

import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.ReadStatusModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;

import java.util.List;
import java.util.Map;

public interface MyReportSearchDiscSource {

    /**
     * Every method here is implicitly public, so the explicit modifiers add nothing.
     */
    public TagBo getOwnPatientTag();

    public List<Integer> getAllMarkedRecords();

    public List<Integer> getSharedByMeRecords();

    public List<Integer> getUnreadRecordIds();

    public List<TagBo> getSharedWithMeTags();

    public List<TagBo> getSharedByMeTags();

    public List<TagBo> getSpecificMatchingTags(String searchText);

    public FolderBo getFolderByRecordId(int referenceId);

    public List<ReadStatusModel> getListOfReportByFolderId(int mFolderId);

    public List<ReadStatusModel> getListOfReportByFolderIdAndCategoryIds(int mFolderId, List<Integer> mCategoryNameArrayList);

    public List<ReadStatusModel> getRecordsForFolderByViewedStatusAndCategoryIds(int folderId, int viewFilterType, List<Integer> mCategoryNameArrayList);

    public List<ReadStatusModel> getRecordsForFolderByViewedStatus(int folderId, int viewFilterType);

    public boolean isMarkedRecord(int recordId);

    public boolean isOwnRecord(int recordId);

    public List<SearchHealthReportModel> getSearchHealthReportModelByTagBuilder(String searchString, TagQueryBuilder queryBuilder);

    public List<RecordBo> getAllAppliedFilterRecord(TagQueryBuilder queryBuilder);

    public UserBo getUserByReferenceId(Integer referenceId);

    /**
     * The map values are raw Lists, so the compiler does not check their element type and callers
     * must cast entries themselves.
     */
    public Map<String,List> retrieveAllProviders();

    public TagBo getPatientTagById(Integer tagId);


}
