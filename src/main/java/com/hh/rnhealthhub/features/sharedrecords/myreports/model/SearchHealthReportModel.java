/*
 * Extends the base listing row with search-result data: who shared it, the owner, upload and share
 * times, and a section-header date string. copyValue pulls the display fields from another result,
 * and ownImage compares the owner with AuthDetails.userId.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.DateFormatUtils;

import java.io.Serializable;
import java.util.Date;

public class SearchHealthReportModel extends BaseHealthReportModel implements Serializable {

    private long uploadedOnTime;
    private String sharedBy;
    private int ownerId;
    private long createdSharedTime;
    private String sectionHeaderDate;


    @Override
    public boolean isUnRead() {
        return super.isUnRead();
    }

    public String getSharedBy() {
        return sharedBy;
    }

    public void setSharedBy(String sharedBy) {
        this.sharedBy = sharedBy;
    }

    /**
     * Copies only the thumbnail path, name and record ref id, and sets the unread flag true only
     * when the source's viewStatusId is 1. The copied path is the source's decrypted result, not
     * its stored string.
     */
    public void copyValue(SearchHealthReportModel searchHealthReportModel){
        setThumbnailPath(searchHealthReportModel.getThumbnailPath());
        setDisplayName(searchHealthReportModel.getDisplayName());
        setRecordRefId(searchHealthReportModel.getRecordRefId());
        setUnRead((searchHealthReportModel.getViewStatusId() == 1));
    }

    public boolean ownImage() {
        // Turns ownerId into a string and compares it ignoring case; for example, ownerId 42
        // matches a userId of "42".
        return AuthDetails.userId.equalsIgnoreCase(""+ownerId);
    }

    /**
     * Unboxes into an int field, so passing null throws NullPointerException.
     */
    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getOwnerId() {
        return ownerId;
    }


    public String getDisplayDateText() {
        return getDisplayDate() != null ? DateFormatUtils.myReportDateFormat.format(getDisplayDate()) : "";
    }

    public long getUploadedOnTime() {
        return uploadedOnTime;
    }

    public void setUploadedOnTime(Long uploadedOnTime) {
        this.uploadedOnTime = uploadedOnTime;
    }

    /**
     * Treats uploadedOnTime as milliseconds since the epoch, as java.util.Date does; an unset
     * value of 0 gives the epoch itself.
     */
    public Date getUploadedOn() {
        return new Date(uploadedOnTime);
    }

    public String getSectionHeaderDate() {
        return sectionHeaderDate;
    }

    public void setSectionHeaderDate(String sectionHeaderDate) {
        this.sectionHeaderDate = sectionHeaderDate;
    }

    public long getCreatedSharedTime() {
        return createdSharedTime;
    }

    public void setCreatedSharedTime(long createdSharedTime) {
        this.createdSharedTime = createdSharedTime;
    }
}
