/*
 * Room entity for the USERS table that keeps personal fields such as name, phone, date of birth,
 * medical and address details as encrypted strings, with paired accessors around them. Each
 * setEncryptedX passes plain text to EncryptionHandler.encrypt with the ImageDbEncryptionAlgo
 * instance and stores the result through setX. Each getDecryptedX reads through getX and decrypts
 * with the same algorithm. The plain getX and setX hold the value in the form it takes in the
 * column. Display helpers build a name, initials, an icon and a phone string from the decrypted
 * values, and myself compares referenceId with the logged-in user id.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.EncryptionHandler;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.encryptionHandler.ImageDbEncryptionAlgo;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.Date;

@Entity(tableName = "USERS")
public class UserBo extends BaseBo {

    /**
     * The user id that myself matches against AuthDetails.userId; it is a separate column from the
     * inherited row id.
     */
    @ColumnInfo(name = "REFERENCE_ID")
    @Nullable
    private Integer referenceId = 0;

    /**
     * This column and the other string columns with setEncrypted and getDecrypted accessors
     * (mobile, country code, jio id, dob, profile, medical, tags, masked mobile, address) hold
     * ciphertext when written through those accessors. emailId and videoCallIdentity have no such
     * pair and are stored as set.
     */
    @ColumnInfo(name = "NAME")
    private String name;

    @ColumnInfo(name = "EMAIL_ID")
    private String emailId;

    @ColumnInfo(name = "MOBILE_NO")
    private String mobileNo;

    @ColumnInfo(name = "COUNTRY_CODE")
    private String countryCode;

    @ColumnInfo(name = "JIO_ID")
    private String jioId;

    @ColumnInfo(name = "DOB")
    private String dob;

    @ColumnInfo(name = "PROFILE_DETAILS")
    private String profileDetails;

    @ColumnInfo(name = "MEDICAL_DETAILS")
    private String medicalDetails;

    /**
     * Stored in the PROFILE_IMAGE column; setProfileImageUrl and getProfileImageUrl are its
     * encrypting and decrypting accessors.
     */
    @ColumnInfo(name = "PROFILE_IMAGE")
    private String profileImagePath;

    @ColumnInfo(name = "CREATED_AT")
    private Date createdAt;

    @ColumnInfo(name = "UPDATED_AT")
    private Date updatedAt;

    @ColumnInfo(name = "TAGS")
    private String tags;

    @ColumnInfo(name = "GENDER")
    @Nullable
    private Integer gender = 0;

    @ColumnInfo(name = "MASK_MOBILE_NO")
    private String maskMobileNo;

    @ColumnInfo(name = "VIDEO_CALL_IDENTITY")
    private String videoCallIdentity;

    @ColumnInfo(name = "ADDRESS_DETAILS")
    private String addressDetails;

    /**
     * Defaults to 1, which is the only value for which shouldShowInSuggestedContact and
     * shouldShowProfileView return true.
     */
    @Nullable
    @ColumnInfo(name = "PROFILE_PRIVACY_STATUS_ID")
    private Integer profilePrivacyStatus = 1;

    public String getAddressDetails() {
        return addressDetails;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * If decryption throws, the message is logged and the stored value is returned unchanged, so
     * callers get the raw column text instead of an exception. Every getDecrypted method below and
     * getProfileImageUrl follow the same pattern.
     */
    public String getDecryptedAddressDetails() {
        try {
            return EncryptionHandler.decrypt(getAddressDetails(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getAddressDetails();
        }
    }

    public String getDecryptedCountryCode() {
        try {
            return EncryptionHandler.decrypt(getCountryCode(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getCountryCode();
        }
    }

    public String getDecryptedDob() {
        try {
            return EncryptionHandler.decrypt(getDob(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getDob();
        }
    }

    public String getDecryptedJioId() {
        try {
            return EncryptionHandler.decrypt(getJioId(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getJioId();
        }
    }

    public String getDecryptedMaskMobileNo() {
        try {
            return EncryptionHandler.decrypt(getMaskMobileNo(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getMaskMobileNo();
        }
    }

    public String getDecryptedMedicalDetails() {
        try {
            return EncryptionHandler.decrypt(getMedicalDetails(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getMedicalDetails();
        }
    }

    public String getDecryptedMobileNo() {
        try {
            return EncryptionHandler.decrypt(getMobileNo(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getMobileNo();
        }
    }

    public String getDecryptedName() {
        try {
            return EncryptionHandler.decrypt(getName(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getName();
        }
    }

    public String getDecryptedProfileDetails() {
        try {
            return EncryptionHandler.decrypt(getProfileDetails(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getProfileDetails();
        }
    }

    public String getDecryptedTags() {
        try {
            return EncryptionHandler.decrypt(getTags(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getTags();
        }
    }

    /**
     * Null, 0, 1 or any value other than 2 yields the male drawable.
     */
    public Integer getDefaultProfileIcon() {
        // gender 2 is female
        return (gender != null && gender.intValue() == 2 ? R.drawable.female_circular : R.drawable.male_circular);
    }

    /**
     * The current user always gets "You", even when a name is stored. Otherwise a non-empty
     * decrypted name is returned trimmed, and only an empty name falls back to the decrypted
     * mobile number.
     */
    public String getDisplayName() {
        String name = getDecryptedName();

        if(myself())
            return "You";
        else if(StringUtils.isNotEmpty(name))
            return name.trim();

        return getDecryptedMobileNo();
    }

    public String getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public Integer getGender() {
        return gender;
    }

    public String getJioId() {
        return jioId;
    }

    /**
     * Initials come from the decrypted name, so a name that failed to decrypt yields the initials
     * of the stored text.
     */
    public String getLabel() {
        return StringUtils.getShortcodeInitials(getDecryptedName());
    }

    public String getMaskMobileNo() {
        return maskMobileNo;
    }

    public String getMedicalDetails() {
        return medicalDetails;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Joins the decrypted country code and mobile number with no separator; for example, "+44" and
     * "7700900123" give "+447700900123".
     */
    public String getMobileNoWithCountryCode() {
        return (getDecryptedCountryCode() + getDecryptedMobileNo());
    }

    public String getName() {
        return name;
    }

    public String getProfileDetails() {
        return profileDetails;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    /**
     * Reverses setProfileImageUrl by decrypting the PROFILE_IMAGE value, or returns the stored
     * value if decryption throws.
     */
    public String getProfileImageUrl() {
        try {
            return EncryptionHandler.decrypt(getProfileImagePath(), ImageDbEncryptionAlgo.getInstance());
        } catch (Exception e) {
            Debug.print(e.getMessage());
            return getProfileImagePath();
        }
    }

    public Integer getProfilePrivacyStatus() {
        return profilePrivacyStatus;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public String getTags() {
        return tags;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getVideoCallIdentity() {
        return videoCallIdentity;
    }

    /**
     * True only when the decrypted URL is non-empty and does not contain "missing.png". The check
     * is a substring match, so "a/missing.png?x=1" also counts as having no image.
     */
    public boolean hasProfileImage() {
        String imageUrl  = getProfileImageUrl();
        if(StringUtils.isNotEmpty(imageUrl) && !imageUrl.contains("missing.png")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns referenceId into text and compares it, ignoring case, with AuthDetails.userId; for
     * example, referenceId 42 matches userId "42". A null referenceId becomes the text "null".
     * AuthDetails.userId must be non-null because the call is made on it.
     */
    public boolean myself() {
        return (AuthDetails.userId.equalsIgnoreCase("" + referenceId));
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * If encryption throws, only the message is logged and setAddressDetails is never reached, so
     * the field keeps its previous value. Every setEncrypted method below and setProfileImageUrl
     * behave the same way.
     */
    public void setEncryptedAddressDetails(String data) {
        try {
            setAddressDetails(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedCountryCode(String data) {
        try {
            setCountryCode(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedDob(String data) {
        try {
            setDob(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedJioId(String data) {
        try {
            setJioId(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedMaskMobileNo(String data) {
        try {
            setMaskMobileNo(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedMedicalDetails(String data) {
        try {
            setMedicalDetails(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedMobileNo(String data) {
        try {
            setMobileNo(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedName(String data) {
        try {
            setName(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedProfileDetails(String data) {
        try {
            setProfileDetails(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setEncryptedTags(String data) {
        try {
            setTags(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setJioId(String jioId) {
        this.jioId = jioId;
    }

    public void setMaskMobileNo(String maskMobileNo) {
        this.maskMobileNo = maskMobileNo;
    }

    public void setMedicalDetails(String medicalDetails) {
        this.medicalDetails = medicalDetails;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileDetails(String profileDetails) {
        this.profileDetails = profileDetails;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    /**
     * Also logs the encrypted path after storing it; that log is skipped when encryption throws.
     */
    public void setProfileImageUrl(String data) {
        try {
            setProfileImagePath(EncryptionHandler.encrypt(data, ImageDbEncryptionAlgo.getInstance()));
            Debug.print("Enc profileImagePath= " + profileImagePath);
        } catch (Exception e) {
            Debug.print(e.getMessage());
        }
    }

    public void setProfilePrivacyStatus(Integer profilePrivacyStatus) {
        this.profilePrivacyStatus = profilePrivacyStatus;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVideoCallIdentity(String videoCallIdentity) {
        this.videoCallIdentity = videoCallIdentity;
    }

    /**
     * Unboxes the privacy status, so the status must be non-null. Returns true only for 1 and
     * false for every other value.
     */
    public boolean shouldShowInSuggestedContact() {
        return (getProfilePrivacyStatus().intValue() == 1);
    }

    /**
     * Applies the same rule as shouldShowInSuggestedContact: true only when the status is 1.
     */
    public boolean shouldShowProfileView() {
        return (getProfilePrivacyStatus().intValue() == 1);
    }
}
