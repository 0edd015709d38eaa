/*
 * Declares the main store for health records, their pages, read status, marks, partners, folders
 * and image URLs. A record is addressed either by a RecordBo or by an integer reference id.
 * Several reads come as a paged list taking an offset and a maximum, next to a count method for
 * the same filter. Filtered and search queries take a TagQueryBuilder rather than raw SQL.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.PageBo;
import com.hh.rnhealthhub.data.bo.PartnerBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.daos.TagQueryBuilder;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;

import java.util.List;
import java.util.Map;

public interface RecordDataSource {

    List<RecordBo> getAllRecords();

    void saveRecord(RecordBo recordBo);

    int getTotalRecordCount();

    int getUnreadRecordCountByCategory(int categoryId);

    void updateRecord(RecordBo recordBo);

    /**
     * The read state is a plain int chosen by the caller; createRecordStatus likewise takes a
     * record id and an int status.
     */
    void updateRecordStatus(RecordBo recordBo, int isReadStatus);

    void setMarkedRecord(boolean flag, RecordBo recordBo);

    List<RecordBo> retrieveRecordsByFolder(int folderId);

    void createRecordStatus(int recordId, int status);

    boolean isRecordUnread(RecordBo recordBo);

    /**
     * Overloaded to take either a RecordBo or its integer reference id; isRecordDoesNotExists
     * follows the same pattern.
     */
    boolean isRecordMarked(RecordBo recordBo);
    boolean isRecordMarked(int referenceId);
    void saveUploadedImageRecord(String recordName, int categoryId);

    List<RecordBo> getAllFilteredRecords(TagQueryBuilder queryBuilder);

    Map<String, List> retrieveAllProviders();

    List<RecordBo> getMarkedRecords();

    void saveRecordIfNotExsists(RecordBo recordBo);

    MyReportFolder getFolderByRecordId(int recordRef);

    void deleteExistingRecordData(RecordBo recordBo);

    void addTagFolderRel(TagBo tagBo, int folderRef);

    void populateRecordReadStatus();

    List<RecordStatusBo> getTotalReadRecords();

    List<RecordBo> getRecordByReferenceIds(int[] reportReferenceIds);

    RecordBo getRecordByReferenceId(int recordRef);

    void populateRecords(List<RecordBo> recordList);

    List<BaseHealthReportModel> getRecordsByFolderId(int folderId);

    void populateRecordsIfNotExists(List<RecordBo> recordList);

    PartnerBo getPartner(RecordBo recordBo);

    List<PageBo> getDisplayPages(RecordBo recordBo);

    void save(PageBo pageBo);

    /**
     * Takes the reference ids as one String, whereas getRecordByReferenceIds takes an int array.
     */
    List<RecordBo> getRecordByRefIds(String refIds);

    List<RecordBo> retriveByCategoryAndLockedRecords(int categoryId);

    void save(RecordBo recordBo);

    void deletePagesByRecordId(RecordBo recordBo);

    boolean isRecordDoesNotExists(RecordBo recordBo);

    int getDisplayPagesCount(RecordBo recordBo);

    boolean isRecordDoesNotExists(int reportReferenceId);

    /**
     * The offset and maximum select one slice of a category's records;
     * retrieveRecordsCountByCategory gives the matching total.
     */
    List<RecordBo> retriveRecordsByCategory(int categoryId, int offset, int maxRecordPerCategory);

    List<RecordBo> retriveSharedWithMeRecordsByFolder(int folderId, int offset, int maxRecordPerCategory);

    List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId, int offset, int maxRecordPerCategory);
    /**
     * Overload with no offset or maximum.
     */
    List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId);


    List<RecordBo> retrieveRecordsToBeUploaded();

    /**
     * The three URL getters each return a String for one RecordBo: image, thumbnail and original.
     * getOriginalUrlByReferenceId gives the original from a reference id alone.
     */
    String getImageUrl(RecordBo recordBo);

    String getThumbnailUrl(RecordBo recordBo);

    String getOriginalUrl(RecordBo recordBo);

    void processAllRecordsForDateMonthTime();

    String getOriginalUrlByReferenceId(int reportRef);

    void deleteImage(RecordBo recordBo);

    int retrieveRecordsCountByCategory(int categoryId);

    List<RecordBo> retrieveRecordsByCategoryStatusNotInUploaded(int categoryId);

    List<RecordBo> getOwnRecords();

    List<PageBo> getPagesByRecordReferenceId(int recordRef);

    /**
     * Pairs with getRecordsWithoutSharedWithMeCount, which takes the same TagQueryBuilder without
     * offset or maximum and returns an int total.
     */
    List<RecordBo> getRecordsWithoutSharedWithMe(TagQueryBuilder queryBuilder, int offset, int maxRecordsPerCategory);

    int getRecordsWithoutSharedWithMeCount(TagQueryBuilder queryBuilder);

    List<SearchHealthReportModel> getAllSearchFilterReports(TagQueryBuilder queryBuilder);

    int retrieveUnreadCountByFolder(int folderId);

    int retriveSharedByMeCountByFolder(int folderId);

    int retriveShareWithMeCountByFolder(int folderId);
}
