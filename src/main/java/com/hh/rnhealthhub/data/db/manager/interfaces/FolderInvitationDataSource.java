package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.FolderInvitationBo;

import java.util.List;

/**
 * retrieveInvitationsByFolder returns every invitation of a folder as a list.
 * retrieveInvitationsByFolderId returns a single invitation.
 */
public interface FolderInvitationDataSource {
    /**
     * This method will retrieve invitation details for the requested folder id
     * @param folderId
     * @return list of FolderInvitationBo
     */
    List<FolderInvitationBo> retrieveInvitationsByFolder(int folderId);

    /**
     * This method will retrieve invitation details for the requested folder id
     * @param folderId
     * @return FolderInvitationBo
     */
    FolderInvitationBo retrieveInvitationsByFolderId(int folderId);

    /**
     * This method will save the invitation details into DB
     * @param invitationBo
     */
    void saveInvitation(FolderInvitationBo invitationBo);
}
