/*
 * Declares one operation that links a user reference id to a folder id.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

public interface UserFolderDataSource {
    void addUserToFolder(int userRef, int folderId);
}
