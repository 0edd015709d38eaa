/*
 * Contract for reading and updating the stored app and database version strings, and for removing
 * all shared folders.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

public interface AppSettingSource {
    void updateAppVersion(String newVersion);

    void updateDBVersion(String newVersion);

    String getDatabaseVersion();

    String getAppVersion();

    void deleteAllSharedFolders();

}
