/*
 * Room DAO for album files: inserts, lookups by album or path, and index rewrites. insertFileUri
 * reads every row to find the highest FILE_INDEX and stores the new file one above it.
 * getFilesForAlbum returns an album's files in ascending index order, and the updatePositions
 * overloads rewrite indexes inside one transaction.
 */
package com.hh.rnhealthhub.features.self_digitization.data.dao;

import android.net.Uri;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

@Dao
public abstract class DigitizationFilesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertData(DigitizationFilesBo filesBo);

    /**
     * Returns the album's files whose index is at or above the given value, in ascending order.
     * The album key is matched with LIKE.
     */
    @Query("SELECT * FROM DIGITIZATION_FILES WHERE FILE_INDEX >= :index AND FILE_ALBUM_KEY LIKE :albumKey ORDER BY FILE_INDEX ASC")
    public abstract List<DigitizationFilesBo> getFilesGreaterThanPos(int index, String albumKey);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(DigitizationFilesBo filesBo);

    /**
     * Matches on the path with LIKE and returns null when no row matches.
     */
    @Query("SELECT * FROM DIGITIZATION_FILES WHERE FILE_PATH LIKE :uri LIMIT 1")
    public abstract DigitizationFilesBo getFileBO(String uri);

    /**
     * Sorted descending so that element 0 holds the highest index, which insertFileUri relies on.
     */
    @Query("SELECT * FROM DIGITIZATION_FILES ORDER BY FILE_INDEX DESC")
    abstract List<DigitizationFilesBo> getAllFiles();

    @Query("SELECT * FROM DIGITIZATION_FILES WHERE FILE_ALBUM_KEY LIKE :albumKey ORDER BY FILE_INDEX ASC")
    abstract List<DigitizationFilesBo> getFilesByAlbumKey(String albumKey);

    /**
     * Exact '=' match on the old path; rows whose path differs in any character are left
     * unchanged.
     */
    @Query("UPDATE DIGITIZATION_FILES SET FILE_PATH= :newUri WHERE FILE_PATH = :oldUri")
    public abstract void updateFileUri(String newUri, String oldUri);

    @Query("UPDATE DIGITIZATION_FILES SET FILE_INDEX = :index WHERE FILE_PATH = :path")
    public abstract void updatePosition(int index, String path);

    @Query("DELETE FROM DIGITIZATION_FILES")
    public abstract void deleteAllEntries();

    @Query("DELETE FROM DIGITIZATION_FILES WHERE FILE_PATH = :uri")
    public abstract void deleteUri(String uri);


    /**
     * Copies the result into a LinkedList, which is empty when the album has no files.
     */
    public LinkedList<DigitizationFilesBo> getFilesForAlbum(String albumKey) {

        List<DigitizationFilesBo> filesBoList = getFilesByAlbumKey(albumKey);
        LinkedList<DigitizationFilesBo> filesList = new LinkedList<>();

        filesList.addAll(filesBoList);
        return filesList;
    }

    public void insertFileUri(Uri file, String albumKey) {

        if (file == null) return;

        // Reads files from every album, so new indexes grow across the whole table rather than per
        // album. For example, if the highest index anywhere is 4, the new file gets 5; on an empty
        // table it gets 0.
        List<DigitizationFilesBo> allFiles = getAllFiles();
        int index = 0;

        if(allFiles.size()>0) {

            DigitizationFilesBo latestFile = allFiles.get(0);
            index = latestFile.getFileIndex() + 1;
        }

        DigitizationFilesBo filesBo = new DigitizationFilesBo();
        filesBo.setFileAlbumKey(albumKey);
        filesBo.setFileCreatedOn(String.valueOf(System.currentTimeMillis()));
        filesBo.setFileIndex(index);
        filesBo.setFilePath(file.toString());
        // The name is the text after the last separator, so "/docs/scan.jpg" gives "scan.jpg". A
        // path with no separator gets the name "Dummy".
        int serperatorPos = file.getPath().lastIndexOf(File.separator);
        String fileName =  (serperatorPos == -1) ? "Dummy" : file.getPath().substring(serperatorPos + 1);
        filesBo.setFileName(fileName);
        insertData(filesBo);
    }

    @Transaction
    public void updatePositions(LinkedList<DigitizationFilesBo> entries) {

        for (int i = 0; i < entries.size(); i++) {
            updatePosition(i + 1, entries.get(i).getFilePath());
        }
    }

    /**
     * Writes back each entry's own current index, matched by path, within a single transaction.
     */
    @Transaction
    public void updatePositions(DigitizationFilesBo... entries) {

        for (DigitizationFilesBo entry : entries) {
            updatePosition(entry.getFileIndex(), entry.getFilePath());
        }
    }
}
