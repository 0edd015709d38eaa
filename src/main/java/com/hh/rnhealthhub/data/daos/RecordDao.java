package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.RecordStatusBo;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.SearchHealthReportModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * To declare the DAO. In order to access the database we have to implement DAO pattern. In the RoomDatabase we have
 * to create an abstract “method” for each DAO.
 * <p>
 * When compiling, Room will generate the suitable implementation/ behavior.
 */
@Dao
public abstract class RecordDao {

    /**
     * This map is static, so every caller in the process shares one instance. HashMap does no
     * locking, so writers on several threads need outside synchronization.
     */
    public final static Map<Long, String> mapDateMonthTime = new HashMap<>();


    /**
     * Selecting upload pending records
     *
     * @param userId
     * @param uploadStatus
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND STATUS_ID = :uploadStatus ORDER BY CREATED_AT ASC")
    public abstract List<RecordBo> retrieveRecordsToBeUploaded(String userId, int uploadStatus);

    /**
     * To get the records based on user ID
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId ORDER BY STATUS_ID DESC, UPLOADED_ON DESC")
    public abstract List<RecordBo> retrieveRecordsByCategory(String userId);


    /**
     * To get the records based on user ID and category
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND CATEGORY_ID = :categoryId ORDER BY STATUS_ID DESC, " +
            "UPLOADED_ON DESC")
    public abstract List<RecordBo> retrieveRecordsByCategory(String userId, int categoryId);


    /**
     * To get the records of a category with a specific view status id
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND CATEGORY_ID = :categoryId " +
            "AND VIEW_STATUS_ID = :viewStatusId ORDER BY STATUS_ID DESC, UPLOADED_ON DESC")
    public abstract List<RecordBo> retrieveRecordsByCategory(String userId, int categoryId, int viewStatusId);


    /**
     * To get the records which are not equal to a specific status id
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND CATEGORY_ID = :categoryId " +
            "AND VIEW_STATUS_ID = :viewStatusId AND STATUS_ID <> :statusId ORDER BY STATUS_ID DESC, UPLOADED_ON DESC")
    public abstract List<RecordBo> retrieveRecordsByCategory(String userId, int categoryId, int viewStatusId,
                                                             int statusId);


    /**
     * To get the records based on user ID and category
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND CATEGORY_ID = :categoryId ORDER BY STATUS_ID DESC, " +
            "UPLOADED_ON DESC LIMIT :limit OFFSET :offset")
    public abstract List<RecordBo> retrieveMoreRecordsByCategory(String userId, int categoryId, int limit, int offset);


    /**
     * To get the records based on category id and user id
     *
     * @param userId
     * @param categoryId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND CATEGORY_ID = :categoryId AND STATUS_ID <> :statusId" +
            " ORDER BY STATUS_ID DESC, " +
            "UPLOADED_ON DESC")
    public abstract List<RecordBo> retrieveRecordsByCategoryStatusNotInStatusId(String userId, int categoryId, int statusId);

    /**
     * To count total records based on category and id
     *
     * @param userId
     * @param categoryId
     * @return
     */
    @Query("SELECT COUNT(*) FROM RECORDS WHERE USER_ID = :userId AND CATEGORY_ID = :categoryId")
    public abstract int retrieveRecordsCountByCategory(String userId, int categoryId);


    /**
     * Retrieve a record by its ID
     *
     * @param id
     */
    @Query("SELECT * FROM RECORDS WHERE Id = :id LIMIT 1")
    public abstract RecordBo getRecordById(long id);


    /**
     * To get the records details based on the record reference ids
     *
     * @param recordList
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE REFERENCE_ID IN (:recordList)")
    public abstract List<RecordBo> getRecordByRefIds(String[] recordList);

    /**
     * To get the records details based on the record ref id
     *
     * @param referenceId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE REFERENCE_ID = :referenceId LIMIT 1")
    public abstract RecordBo getRecordByReferenceId(int referenceId);


    /**
     * To get the records details based on the record reference ids
     *
     * @param recordIds
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE REFERENCE_ID IN (:recordIds) AND STATUS_ID <> :status"
            + " ORDER BY CREATED_SHARED_TIME DESC")
    public abstract List<RecordBo> getRecordByReferenceIds(int[] recordIds, int status);


    /**
     * To get the records details based on the record reference ids
     *
     * @param recordIds
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE REFERENCE_ID IN (:recordIds) "
            + "ORDER BY CREATED_SHARED_TIME DESC")
    public abstract List<RecordBo> getRecordByReferenceIdList(int[] recordIds);

    /**
     * To save the records in local DB.
     *
     * @param record
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveRecord(RecordBo record);


    /**
     * To get a record id based on the given query
     *
     * @param query
     * @return
     */
    @RawQuery
    public abstract Integer getRecordIdBasedOnCategories(SupportSQLiteQuery query);


    /**
     * To delete the records
     *
     * @param recordBo
     */
    @Delete
    public abstract void deleteRecord(RecordBo recordBo);


    /**
     * Delete all records that does not belong to user..
     *
     * @param userId
     */
    @Query("DELETE FROM RECORDS WHERE USER_ID <> :userId")
    public abstract void deleteNotInUserId(String userId);


    /**
     * To get unread report count for a category.
     *
     * @param viewStatusId
     * @param userId
     * @param categoryId
     * @return
     */
    @Query("SELECT COUNT(*) AS TOTAL_COUNT FROM RECORDS WHERE " +
            "REFERENCE_ID IN (" +
            "SELECT RS.RECORD_REFERENCE_ID FROM RECORD_STATUS RS WHERE RS.VIEW_STATUS_ID = :viewStatusId) " +
            "AND USER_ID = :userId AND CATEGORY_ID = :categoryId")
    public abstract int getUnreadRecordCountByCategory(int viewStatusId, int userId, String categoryId);

    /**
     * To get the record statuses with the given view status
     *
     * @param viewStatusId
     * @return
     */
    @Query("SELECT * FROM RECORD_STATUS WHERE VIEW_STATUS_ID = :viewStatusId")
    public abstract List<RecordStatusBo> getTotalReadRecords(int viewStatusId);


    /**
     * To get the records based on query
     *
     * @param query
     * @return
     */
    @RawQuery
    public abstract int getRecordsCount(SupportSQLiteQuery query);


    /**
     * To get the records based on query
     *
     * @param query
     * @return
     */
    @RawQuery
    public abstract List<RecordBo> getReportBoList(SupportSQLiteQuery query);


    /**
     * To get all records that have a partner.
     *
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE PARTNER_ID > 0")
    public abstract List<RecordBo> retrieveAllPartnerRecords();


    /**
     * To get the filter records [according to filter search]
     *
     * @param query
     * @return
     */
    @RawQuery
    public abstract List<RecordBo> getAllFilteredRecords(SupportSQLiteQuery query);


    /**
     * To get the filter records [according to filter search]
     *
     * @param query
     * @return
     */
    @RawQuery
    public abstract List<SearchHealthReportModel> getAllFilteredReports(SupportSQLiteQuery query);


    /**
     * To get the Marked reports
     *
     * @param tagTypeId
     * @return
     */
    @Query("SELECT * FROM RECORDS R WHERE R.REFERENCE_ID IN (" +
            "SELECT TR.RECORD_ID FROM TAG_REL TR WHERE TR.TAG_ID IN (SELECT T.Id FROM TAGS T WHERE T.TAG_TYPE_ID = :tagTypeId)) " +
            "ORDER BY CREATED_SHARED_TIME DESC")
    public abstract List<RecordBo> getMarkedRecords(int tagTypeId);


    /**
     * this method is to get all the records
     *
     * @return
     */
    @Query("SELECT * FROM RECORDS")
    public abstract List<RecordBo> getAllRecords();


    /**
     * To get the user Id having reports
     *
     * @return
     */
    @Query("SELECT DISTINCT (USER_ID) FROM RECORDS GROUP BY USER_ID")
    public abstract List<Integer> getAllOwnerIdHavingRecords();


    /**
     * To get own records with a reference id, excluding the given status
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND STATUS_ID <> :status AND REFERENCE_ID > 0")
    public abstract List<RecordBo> getOwnRecords(String userId, int status);


    /**
     * To get the share with me count by folder
     *
     * @param folderId
     * @return
     */
    @Query("SELECT COUNT(*) FROM RECORDS WHERE REFERENCE_ID IN "
            + "(SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = :folderId)")
    public abstract int retriveShareWithMeCountByFolder(int folderId);


    /**
     * Method to get shared with me records by folder with pagination
     *
     * @param folderId
     * @param limit
     * @param offset
     * @return
     */
    @Query("SELECT * FROM RECORDS WHERE REFERENCE_ID IN "
            + "(SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = :folderId)"
            + " ORDER BY CREATED_SHARED_TIME DESC LIMIT :limit OFFSET :offset")
    public abstract List<RecordBo> retriveSharedWithMeRecordsByFolder(int folderId, int limit, int offset);


    /**
     * To get the shared by me count by folder
     *
     * @param folderId
     * @return
     */
    @Query("SELECT COUNT(*) FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON "
            + "RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID "
            + "AND FOLDER_RECORDS_REL.FOLDER_ID = :folderId")
    public abstract int retriveSharedByMeCountByFolder(int folderId);


    /**
     * Method to get shared by me records by folder with pagination
     *
     * @param folderId
     * @param limit
     * @param offset
     * @return
     */
    @Query("SELECT RECORDS.* FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON "
            + "RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID "
            + "AND FOLDER_RECORDS_REL.FOLDER_ID = :folderId ORDER BY "
            + "FOLDER_RECORDS_REL.CREATED_AT DESC LIMIT :limit OFFSET :offset")
    public abstract List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId, int limit, int offset);

    /**
     * Method to get all shared by me records by folder
     *
     * @param folderId
     * @return
     */
    @Query("SELECT RECORDS.* FROM RECORDS INNER JOIN FOLDER_RECORDS_REL ON "
            + "RECORDS.REFERENCE_ID = FOLDER_RECORDS_REL.RECORD_ID "
            + "AND FOLDER_RECORDS_REL.FOLDER_ID = :folderId ORDER BY "
            + "FOLDER_RECORDS_REL.CREATED_AT DESC")
    public abstract List<RecordBo> retriveSharedByMeRecordsByFolder(int folderId);


    /**
     * To get the count of records in a folder with the given view status
     *
     * @param folderId
     * @param viewStatusId
     * @return
     */
    @Query("SELECT COUNT(*) AS TOTAL_COUNT FROM "
            + "RECORDS WHERE REFERENCE_ID IN (SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE "
            + "FRR.FOLDER_ID = :folderId) AND REFERENCE_ID IN ("
            + "SELECT RS.RECORD_REFERENCE_ID FROM RECORD_STATUS RS WHERE VIEW_STATUS_ID = :viewStatusId)")
    public abstract int retrieveUnreadCountByFolder(int folderId, int viewStatusId);

    @Query("SELECT * FROM RECORDS WHERE REFERENCE_ID IN "
            + "(SELECT FRR.RECORD_ID FROM FOLDER_RECORDS_REL FRR WHERE FRR.FOLDER_ID = :folderId)")
    public abstract List<RecordBo> retrieveRecordsByFolder(int folderId);
}
