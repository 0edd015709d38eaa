/*
 * Tracks PDF uploads in PDFUPLOADSTATUS. insertPdfRecord creates a row in the in-progress state
 * and returns its new row id. The update helpers later look that row up by id for the current
 * AuthDetails.userId, change its status or progress count, and write the whole object back. Lists
 * of rows are read per user and appointment, or per category and folder, with the newest ids
 * first.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.Parse;

import java.util.List;

@Dao
public abstract class PdfUploadStatusDao {

    /**
     * Returns the row id SQLite assigned to the inserted row; insertPdfRecord passes it back to
     * callers as the handle for later updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insertRecord(PdfUploadStatusBo pdfUploadStatusBo);

    /**
     * Rewrites the row whose primary key matches the object, using every mapped field of that
     * object.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract void updateRecord(PdfUploadStatusBo pdfUploadStatusBo);

    @Query("DELETE FROM PDFUPLOADSTATUS WHERE Id = :id AND STATUS_ID = :status")
    public abstract void deleteRecordsByIdAndStatus(Long id, Integer status);

    @Query("DELETE FROM PDFUPLOADSTATUS WHERE STATUS_ID = :status")
    public abstract void deleteRecordsByStatus(Integer status);

    @Query("SELECT * FROM PDFUPLOADSTATUS WHERE USER_ID = :userId AND Id = :id LIMIT 1")
    public abstract PdfUploadStatusBo getRecordById(String userId, long id);

    @Query("SELECT * FROM PDFUPLOADSTATUS WHERE USER_ID = :userId AND APPOINTMENT_ID = :appointmentId AND Id = :id LIMIT 1")
    public abstract PdfUploadStatusBo getRecordById(String userId, long id, int appointmentId);

    @Query("SELECT * FROM PDFUPLOADSTATUS WHERE USER_ID = :userId AND STATUS_ID = :status AND APPOINTMENT_ID = :appointmentId ORDER BY Id DESC")
    public abstract List<PdfUploadStatusBo> getAllInProgressRecords(String userId, Integer status, int appointmentId);

    /**
     * Rows sort by STATUS_ID descending, then by Id descending, so within one status the most
     * recently inserted rows come first.
     */
    @Query("SELECT * FROM PDFUPLOADSTATUS WHERE CATEGORY_ID = :categoryId AND USER_ID = :userId AND APPOINTMENT_ID = :appointmentId ORDER BY STATUS_ID DESC, Id DESC ")
    public abstract List<PdfUploadStatusBo> getAllRecordsByCategory(String userId, int categoryId, int appointmentId);

    @Query("SELECT * FROM PDFUPLOADSTATUS WHERE CATEGORY_ID = :categoryId AND USER_ID = :userId AND FOLDER_ID = :folderId ORDER BY STATUS_ID DESC, Id DESC ")
    public abstract List<PdfUploadStatusBo> getAllRecordsByCategoryAndFolderId(String userId, int categoryId, int folderId);

    /**
     * Folder and appointment ids stay at the new object's defaults. uniqueId is used for both the
     * created and the updated time.
     */
    public long insertPdfRecord(int categoryId, String medicalFileName, long uniqueId, String thumbFileName, String extension, int registeredBy){

        PdfUploadStatusBo bo = new PdfUploadStatusBo();
        bo.setStatusId(PdfUploadStatusBo.STATUS_IN_PROGRESS);
        bo.setCategoryId(categoryId);
        bo.setFilePath(medicalFileName);
        bo.setOwnerId(Parse.Integer(AuthDetails.userId, 0));
        bo.setCreatedAtTime(uniqueId);
        bo.setUpdatedAtTime(uniqueId);
        bo.setTitle(thumbFileName);
        bo.setDescription(extension);
        bo.setUploadedFrom(registeredBy);

        long id = insertRecord(bo);
        Debug.print("save id = "+id);

        return id;
    }

    /**
     * Works like the six-argument overload, but also sets both the folder id and the appointment
     * id to appointmentId.
     */
    public long insertPdfRecord(int categoryId, String medicalFileName, long uniqueId, String thumbFileName, String extension, int registeredBy, int appointmentId){
        PdfUploadStatusBo bo = new PdfUploadStatusBo();
        bo.setStatusId(PdfUploadStatusBo.STATUS_IN_PROGRESS);
        bo.setCategoryId(categoryId);
        bo.setFilePath(medicalFileName);
        bo.setOwnerId(Parse.Integer(AuthDetails.userId, 0));
        bo.setCreatedAtTime(uniqueId);
        bo.setUpdatedAtTime(uniqueId);
        bo.setTitle(thumbFileName);
        bo.setDescription(extension);
        bo.setUploadedFrom(registeredBy);
        bo.setFolderId(appointmentId);
        bo.setAppointmentId(appointmentId);

        long id = insertRecord(bo);
        Debug.print("save id = "+id);

        return id;
    }

    /**
     * Marks each in-progress row for the current user and appointment as failed, with one update
     * per row; a null or empty list changes nothing.
     */
    public void updateAllPendingRecordsToFailed(int appointmentId){
        List<PdfUploadStatusBo> pendingRecordList = getAllInProgressRecords(AuthDetails.userId, PdfUploadStatusBo.STATUS_IN_PROGRESS, appointmentId);

        if(pendingRecordList != null && pendingRecordList.size() > 0){
            for(PdfUploadStatusBo bo : pendingRecordList){
                bo.setStatusId(PdfUploadStatusBo.STATUS_FAILED);
                bo.setAppointmentId(appointmentId);
                updateRecord(bo);
            }
        }
    }

    /**
     * A row must exist for the current user, id and appointment; if it is missing, record is null
     * and setStatusId throws.
     */
    public void updateCompletedStatus(long id, int appointmentId){
        PdfUploadStatusBo record = getRecordById(AuthDetails.userId, id, appointmentId);
        record.setStatusId(PdfUploadStatusBo.STATUS_COMPLETED);
        record.setAppointmentId(appointmentId);
        updateRecord(record);
    }

    public void updateFailedStatus(long id, int appointmentId){
        PdfUploadStatusBo record = getRecordById(AuthDetails.userId, id, appointmentId);
        record.setStatusId(PdfUploadStatusBo.STATUS_FAILED);
        record.setAppointmentId(appointmentId);
        updateRecord(record);
    }

    /**
     * Also sets the status back to in progress, so a row already marked failed or completed
     * becomes in progress again on the next progress report.
     */
    public void updateProgressStatusAndCount(long id, int progressCount, int appointmentId){
        PdfUploadStatusBo record = getRecordById(AuthDetails.userId, id, appointmentId);
        record.setStatusId(PdfUploadStatusBo.STATUS_IN_PROGRESS);
        record.setProgressCount(progressCount);
        record.setAppointmentId(appointmentId);
        updateRecord(record);
    }

    /**
     * Looks the row up by user and id only, ignoring the appointment. It changes only the progress
     * count and leaves the status as it is; a missing row again leaves record null and throws.
     */
    public void updateProgressCount(long id, int progressCount){
        PdfUploadStatusBo record = getRecordById(AuthDetails.userId, id);
        record.setProgressCount(progressCount);
        updateRecord(record);
    }

    /**
     * Moves every row in the given folder, for all users, to FOLDER_ID 0.
     */
    @Query("UPDATE PDFUPLOADSTATUS SET FOLDER_ID=0 WHERE FOLDER_ID = :folderId")
    public abstract void updateFolderIdToRoot(int folderId);
}
