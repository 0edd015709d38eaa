/*
 * Builds the display values for one shared-records folder row from a FolderBo plus database
 * lookups. processModel must run first: it fills the name, initial, avatar URL, unread count,
 * last-activity date and critical flag that the getters return, which are null, zero or false
 * until then. Type 2 folders take their name, initial and icon from a linked-app record when one
 * exists, and other folders use the database display title and the shared-folder user's profile
 * image. The critical flag is computed only for folders shared with the current user.
 */
package com.hh.rnhealthhub.features.sharedrecords.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.ProfileDto;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.LinkFolderBo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;

/**
 * This is base Model class needed as hold data with some pre processing done on base of FolderModel
 * data and User data combo
 */
public class FolderModel implements IKeepAgainstProgaurd {

    /**
     * Stays null when neither a link record nor a shared-folder user supplies an image URL.
     */
    private String profileUrl = null;
    private String userInitial;
    private String userName;
    private String folderDate;
    private int unreadCount;
    private FolderBo folderBo;
    private UserBo userBo;
    private boolean isCriticalCondition;
    private boolean isSharedWithMe;
    private LinkFolderBo linkFolderBo;

    @Override
    public String toString() {
        // Returns a fixed label, so logging a model shows none of its field values.
        return "FolderModel";
    }

    private boolean getCriticalIndication(UserBo user) {
        ProfileDto profileDto = RoomDatabaseManager.getInstance().getUserProfileDetails(user);
        if (user != null &&
                RoomDatabaseManager.getInstance().isContainsCritical(user.getDecryptedMedicalDetails())) {
            if (profileDto != null) {
                return !profileDto.checkSecureTag("@user_vip") || profileDto.checkSecureTag("@vip_user_medical_info");
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public boolean isCriticalCondition() {
        return isCriticalCondition;
    }

    public FolderBo getFolderBo() {
        return folderBo;
    }

    public LinkFolderBo getLinkFolderBo() {
        return linkFolderBo;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getUserInitial() {
        return userInitial;
    }

    public String getUserName() {
        return userName;
    }

    public String getFolderDate() {
        return folderDate;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void processModel(FolderBo folderBo, boolean isSharedWithMe) {
        this.folderBo = folderBo;
        // The link record is looked up for every folder type but is read only in the type 2 branch
        // below.
        linkFolderBo =  RoomDatabaseManager.getInstance().getFolderByLinkId(folderBo.getReferenceId());
        userBo = Tools.getSharedFolderUserObject(folderBo);
        this.isSharedWithMe = isSharedWithMe;
        // The display title is trimmed once here and serves as the default name for both branches.
        String folderName = RoomDatabaseManager.getInstance().getDisplayTitle(folderBo.ownFolder(), folderBo.getReferenceId(), folderBo.getOwnerId()).trim();
        unreadCount = RoomDatabaseManager.getInstance().retrieveUnreadCountByFolder(folderBo.getReferenceId());
        if(folderBo.getType() == 2) {
            if(isSharedWithMe) {
                UserBo userBo = RoomDatabaseManager.getInstance().getOwner(folderBo.getOwnerId());
                if(userBo != null){
                    isCriticalCondition = getCriticalIndication(userBo);
                }
            }
            // When there is no link record, or the record is neither a partner share nor has a
            // non-empty link, userName is left as it was. For example, app name "X" with a
            // non-empty link and no partner share gives "X user".
            if(linkFolderBo != null) {
                userInitial = Tools.getUserInitial(linkFolderBo.getAppName().trim());
                profileUrl = linkFolderBo.getIconUrl();
                if (linkFolderBo.getIsPartnerShare() == LinkFolderBo.IS_PARTNER_SHARE_TRUE) {
                    folderName = linkFolderBo.getAppName();
                    userName = Tools.addNonBreakableSpace(folderName);
                } else if (StringUtils.isNotEmpty(linkFolderBo.getLink())) {
                    folderName = linkFolderBo.getAppName() + " user";
                    userName = Tools.addNonBreakableSpace(folderName);
                }
            }
        } else {
            if(isSharedWithMe) {
                UserBo userBo = RoomDatabaseManager.getInstance().getOwner(folderBo.getOwnerId());
                isCriticalCondition = getCriticalIndication(userBo);
            }
            userInitial = Tools.getUserInitial(folderName);
            // This reads the field set from Tools.getSharedFolderUserObject, not the owner looked
            // up in the block above, whose scope has already ended.
            if(userBo != null) {
                profileUrl = userBo.getProfileImageUrl();
            }
            userName = Tools.addNonBreakableSpace(folderName);
        }
        // The date comes from the folder's last recorded activity, and the concatenation with ""
        // turns the formatter's result into a String.
        folderDate = "" + DateFormatUtils.getWellFormattedDisplayDateTime(RoomDatabaseManager.getInstance().getLastActivityDate(folderBo.getReferenceId()));
    }
}
