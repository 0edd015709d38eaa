/*
 * Room entity for one row of the DIGITIZATION_ALBUM table, holding an album's key, name, category
 * id and creation time behind plain getters and setters. The Id column comes from BaseBo; the DAO
 * implementation reads and writes it through getId and setId alongside these four columns.
 */
package com.hh.rnhealthhub.features.self_digitization.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.data.bo.BaseBo;

@Entity(tableName = "DIGITIZATION_ALBUM")
public class DigitizationAlbumBo extends BaseBo {

    @ColumnInfo(name = "ALBUM_KEY")
    private String albumKey;

    @ColumnInfo(name = "ALBUM_NAME")
    private String albumName;

    @Nullable
    @ColumnInfo(name = "ALBUM_CATEGORY_ID")
    private Integer albumCategoryId = 0;

    @ColumnInfo(name = "ALBUM_CREATED_DATE")
    private String albumCreatedOn;


    public Integer getAlbumCategoryId() {
        return albumCategoryId;
    }

    public String getAlbumCreatedOn() {
        return albumCreatedOn;
    }

    public String getAlbumKey() {
        return albumKey;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumCategoryId(Integer albumCategoryId) {
        this.albumCategoryId = albumCategoryId;
    }

    public void setAlbumCreatedOn(String albumCreatedOn) {
        this.albumCreatedOn = albumCreatedOn;
    }

    public void setAlbumKey(String albumKey) {
        this.albumKey = albumKey;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    @Override
    public String toString() {

        // Debug text only; nothing reads this string back.
        return "Album Key::" + albumKey + "  " + "Album NAME::" + albumName + "  " + "Album Category::" + albumCategoryId + "  " + "Album Created On::" + albumCreatedOn + "  ";
    }
}
