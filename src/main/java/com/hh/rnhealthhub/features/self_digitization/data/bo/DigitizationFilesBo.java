/*
 * Room entity for one row of DIGITIZATION_FILES, linking a stored file to its album through the
 * album key. FILE_PATH holds the file's Uri text and is the column that the path-based queries in
 * DigitizationFilesDao match on. FILE_INDEX gives the file's place in the display order.
 */
package com.hh.rnhealthhub.features.self_digitization.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.data.bo.BaseBo;

@Entity(tableName = "DIGITIZATION_FILES")
public class DigitizationFilesBo extends BaseBo {

    @ColumnInfo(name = "FILE_NAME")
    private String fileName;

    @ColumnInfo(name = "FILE_ALBUM_KEY")
    private String fileAlbumKey;

    @ColumnInfo(name = "FILE_CREATED_ON")
    private String fileCreatedOn;

    @Nullable
    @ColumnInfo(name = "FILE_INDEX")
    private Integer fileIndex = 0;

    @ColumnInfo(name = "FILE_PATH")
    private String filePath;

    public String getFileAlbumKey() {
        return fileAlbumKey;
    }

    public String getFileCreatedOn() {
        return fileCreatedOn;
    }

    public Integer getFileIndex() {
        return fileIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileAlbumKey(String fileAlbumKey) {
        this.fileAlbumKey = fileAlbumKey;
    }

    public void setFileCreatedOn(String fileCreatedOn) {
        this.fileCreatedOn = fileCreatedOn;
    }

    public void setFileIndex(Integer fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {

        // Debug text only. There is no separator between the path and "File Pos::".
        return "File Key::" + fileAlbumKey + "  " + "File NAME::" + fileName + "  " + "File Created On::" + fileCreatedOn + "  " + "File Path::" + filePath + "File Pos::" + fileIndex + "";
    }
}
