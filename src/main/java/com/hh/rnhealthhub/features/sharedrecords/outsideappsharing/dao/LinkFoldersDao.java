/*
 * Reads, replaces and clears rows of the LINK_FOLDERS table that hold LinkFolderBo beans.
 * LinkFoldersDao_Impl implements the abstract queries. saveLinkFolder combines them in three
 * steps: look up by link id, delete the row found, then insert.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;

@Dao
public abstract class LinkFoldersDao {

    @Query("SELECT * FROM LINK_FOLDERS WHERE LINK_ID = :linkId LIMIT 1")
    public abstract LinkFolderBo getFolderByLinkId(int linkId);

    /**
     * The delete is given the stored row, not the argument, so it matches that row's Id even when
     * the new bean's Id differs or is null. When no row exists, the lookup returns null and the
     * delete is skipped.
     */
    public void saveLinkFolder(LinkFolderBo linkFolderBo) {
        LinkFolderBo folderBo = getFolderByLinkId(linkFolderBo.getLinkId());
        if (folderBo != null) {
            deleteLinkFolder(folderBo);
        }
        insertLinkFolder(linkFolderBo);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertLinkFolder(LinkFolderBo linkFolderBo);

    @Delete
    abstract void deleteLinkFolder(LinkFolderBo linkFolderBo);

    @Query("DELETE FROM LINK_FOLDERS")
    public abstract void deleteAllLinkFolders();

}
