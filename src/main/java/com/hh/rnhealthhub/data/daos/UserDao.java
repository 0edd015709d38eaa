/*
 * Room data-access class for the USERS table that finds users by reference id or through the
 * USER_FOLDERS_REL link table, and stores a user by first deleting any row already found under its
 * reference id.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.dto.ProfileDto;

import java.util.List;

@Dao
public abstract class UserDao {

    @Query(value = "SELECT * FROM USERS WHERE REFERENCE_ID = :referencId LIMIT 1")
    public abstract UserBo getUserByReferenceId(int referencId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(UserBo userBo);

    @Query(value = "SELECT * FROM USERS WHERE REFERENCE_ID IN (SELECT FRR.USER_ID FROM USER_FOLDERS_REL FRR WHERE FRR.FOLDER_ID = :folderId)")
    public abstract List<UserBo> retrieveUsersByFolder(int folderId);

    /**
     * Returns one user linked to the folder, or null when no user is linked.
     */
    @Query(value = "SELECT * FROM USERS WHERE REFERENCE_ID IN (SELECT FRR.USER_ID FROM USER_FOLDERS_REL FRR WHERE FRR.FOLDER_ID = :folderId) LIMIT 1")
    public abstract UserBo retrieveUsersByFolderId(int folderId);

    public void saveUser(UserBo userBo) {
        // Room returns null here when no row has this reference id, so a first-time save skips the
        // delete.
        UserBo asset = getUserByReferenceId(userBo.getReferenceId());
        if (asset != null) {
            deleteUser(asset);
        }
        save(userBo);
    }

    @Delete
    abstract void deleteUser(UserBo userBo);

    /**
     * Runs no query; the profile is filled only from the given object.
     */
    public ProfileDto getUserProfileDetails(UserBo userBo){
        ProfileDto profileDto = new ProfileDto();
        profileDto.initiate(userBo);

        return profileDto;
    }
}
