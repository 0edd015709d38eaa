/*
 * Declares four Room operations on USER_FOLDERS_REL: a replacing insert, a delete of one folder
 * and user pair, a delete of all rows, and a lookup of one row by user id.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.UserFolderRelBo;

/**
 * Room DAO for USER_FOLDERS_REL, the rows that give a user access to a shared folder.
 */
@Dao
public abstract class UserFolderRelDao {

    /**
     * A row that clashes with an existing row on a unique or primary key overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void addUserToFolder(UserFolderRelBo userFolderRelBo);

    @Query("DELETE FROM USER_FOLDERS_REL WHERE FOLDER_ID = :folderId AND USER_ID = :userId")
    public abstract void deleteUserFromFolder(int folderId, String userId);

    @Query("DELETE FROM USER_FOLDERS_REL")
    public abstract void deleteFolders();

    /**
     * LIMIT 1 gives back at most one row even when several match, and the query does not fix which
     * one. The result is null when no row matches.
     */
    @Query("SELECT * FROM USER_FOLDERS_REL WHERE USER_ID = :userId LIMIT 1")
    public abstract UserFolderRelBo getUserFolderByUserId(String userId);
}
