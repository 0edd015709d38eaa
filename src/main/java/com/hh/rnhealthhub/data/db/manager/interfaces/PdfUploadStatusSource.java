/*
 * Declares storage for PDF upload status rows that carry an integer status and a progress count.
 * Every status value is passed in by the caller, so this contract fixes no codes for in-progress,
 * completed or failed. insertPdfRecord returns a long, the same id type that the update methods
 * and getRecordById take. Owner lookups resolve an integer user reference to a name or a UserBo.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.bo.UserBo;

import java.util.List;

public interface PdfUploadStatusSource {

    /**
     * maxTries is an int cap supplied alongside the in-progress status code.
     */
    List<PdfUploadStatusBo> getAllInProgressRecords(Integer inProgressStatus, int maxTries);

    void deleteRecordsByStatus(Integer status);

    void deleteRecordsByIdAndStatus(Long recordId, Integer status);

    List<PdfUploadStatusBo> getAllRecordsByCategory(int refCategoryId,int status);

    List<PdfUploadStatusBo> getAllRecordsByCategoryAndFolderId(int refCategoryId,int refFolderId);

    void updateCompletedStatus(long id, int status);

    void updateFailedStatus(long id, int status);

    void updateProgressStatusAndCount(long id, int progressStatus, int progressCount);

    void updateProgressCount(long id, int progressCount);

    long insertPdfRecord(int refUserId, String name, long size, String url, String thumbUrl, int refCategoryId, int refFolderId);

    void updateAllPendingRecordsToFailed(int failedStatus);

    boolean ownImage(int refUserId);

    PdfUploadStatusBo getRecordById(long id, int status);

    String getOwnerName(int refUserId);

    UserBo getOwner(int refUserId);
}
