/*
 * Contract for saving link folders, clearing them, adding a record with its creation time to one,
 * and finding one by an int id.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;

public interface LinkFoldersSource {
    void saveLinkFolder(LinkFolderBo linkFolderBo);

    void deleteAllLinkFolders();

    void addRecordToLinkFolder(int createdAt, int newValue, long createdDate);

    LinkFolderBo getFolderByLinkId(int createdAt);
}
