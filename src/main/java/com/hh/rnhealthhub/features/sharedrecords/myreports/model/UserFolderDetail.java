/*
 * Extends the base listing row with a contact's profile name, user id, mobile number, registration
 * flag and profile image path. The name, mobile number and image path are decrypted when read and
 * fall back to the stored string if decryption throws. getDBMobileNo returns the stored form, and
 * the title and initial helpers build on the decrypted name.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

public class UserFolderDetail extends BaseHealthReportModel {

    private String userProfileName;
    private String userId;
    private String mobileNo;
    private boolean isRegisterUser;
    private String profileImagePath;

    public String getUserProfileName() {
        try {
            return EncryptionHandler.decrypt(userProfileName, ImageDbEncryptionAlgo.getInstance());
        }catch (Exception e){
            Debug.print(e.getMessage());
            return userProfileName;
        }
    }

    public void setUserProfileName(String userProfileName) {
        this.userProfileName = userProfileName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobileNo() {
        try {
            return EncryptionHandler.decrypt(mobileNo, ImageDbEncryptionAlgo.getInstance());
        }catch (Exception e){
            Debug.print(e.getMessage());
            return mobileNo;
        }
    }

    /**
     * Skips decryption and returns the mobile number exactly as stored, unlike getMobileNo.
     */
    public String getDBMobileNo(){
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public boolean isRegisterUser() {
        return isRegisterUser;
    }

    public void setRegisterUser(boolean registerUser) {
        isRegisterUser = registerUser;
    }

    /**
     * Returns null, not an empty string, when StringUtils.isNotEmpty rejects the decrypted name;
     * otherwise it trims the name before passing it to Tools.getUserInitial.
     */
    public String getUserNameInitialLetter() {
        final String name = this.getUserProfileName();
        return StringUtils.isNotEmpty(name) ? Tools.getUserInitial(name.trim()) : null;
    }

    /**
     * Prefers the decrypted profile name and falls back to the decrypted mobile number when the
     * name is empty. When the name is present, getUserProfileName runs twice and decrypts each
     * time.
     */
    public String getDisplayTitle() {
        if (StringUtils.isEmpty(getUserProfileName())) {
            return getMobileNo();
        } else {
            return getUserProfileName();
        }
    }

    public String getProfileImagePath() {
        try {
            return EncryptionHandler.decrypt(profileImagePath, ImageDbEncryptionAlgo.getInstance());
        }catch (Exception e){
            Debug.print(e.getMessage());
            return profileImagePath;
        }
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }
}
