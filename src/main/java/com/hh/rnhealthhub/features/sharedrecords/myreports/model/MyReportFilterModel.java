/*
 * Collects the filter choices for the report list: flags for own and marked records, a from/to
 * date bound, id lists for shared users, partners, patient-name tags, source accounts, users and
 * categories, and the chosen tags. It only stores state; the code that reads it decides how each
 * field narrows results. Java serialization of an instance also serializes the list contents,
 * including the TagBo elements.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;
import com.hh.rnhealthhub.data.bo.TagBo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyReportFilterModel implements Serializable,IKeepAgainstProgaurd {

    private boolean isMyRecords;
    private boolean isMarkRecords;

    /**
     * Both bounds start at -1 rather than null, so an unset bound reads as -1. As boxed Longs they
     * can still be set to null, and a caller that unboxes them would then throw
     * NullPointerException.
     */
    private Long filterByFromDate = -1l;
    private Long filterByToDate = -1l;

    /**
     * These id lists start null, so readers must check before iterating. The setters keep the
     * caller's list reference rather than a copy.
     */
    private List<Integer> filterByUserSharedWithMeIds;
    private List<Integer> filterBySharedByMeRecordIds;
    private List<Integer> filterByPartnerIds;
    private List<Integer> filterByPatientNameTagBoIds;
    private List<Integer> filterBySourceAccountIds;
    private List<Integer> filterByUserIds;
    private List<Integer> filterByCategoryIds;
    /**
     * Unlike the other lists this one starts empty, so getTagIds is non-null until setTagIds(null)
     * is called.
     */
    private List<Long> tagIds = new ArrayList<>();
    /**
     * Kept alongside tagIds; nothing here keeps the two in step.
     */
    private List<TagBo> selectedTagBos;
    private String mStrFilterDurationKey;

    public boolean isMyRecords() {
        return isMyRecords;
    }

    public void setMyRecords(boolean myRecords) {
        isMyRecords = myRecords;
    }

    public boolean isMarkRecords() {
        return isMarkRecords;
    }

    public void setMarkRecords(boolean markRecords) {
        isMarkRecords = markRecords;
    }

    public List<Integer> getFilterByUserSharedWithMeIds() {
        return filterByUserSharedWithMeIds;
    }

    public void setFilterByUserSharedWithMeIds(List<Integer> filterByUserSharedWithMeIds) {
        this.filterByUserSharedWithMeIds = filterByUserSharedWithMeIds;
    }

    public List<Integer> getFilterBySharedByMeRecordIds() {
        return filterBySharedByMeRecordIds;
    }

    public void setFilterBySharedByMeRecordIds(List<Integer> filterBySharedByMeRecordIds) {
        this.filterBySharedByMeRecordIds = filterBySharedByMeRecordIds;
    }

    public List<Integer> getFilterByPartnerIds() {
        return filterByPartnerIds;
    }

    public void setFilterByPartnerIds(List<Integer> filterByPartnerIds) {
        this.filterByPartnerIds = filterByPartnerIds;
    }

    public List<Integer> getFilterByPatientNameTagBoIds() {
        return filterByPatientNameTagBoIds;
    }

    public void setFilterByPatientNameTagBoIds(List<Integer> filterByPatientNameTagBoIds) {
        this.filterByPatientNameTagBoIds = filterByPatientNameTagBoIds;
    }

    public List<Integer> getFilterBySourceAccountIds() {
        return filterBySourceAccountIds;
    }

    public void setFilterBySourceAccountIds(List<Integer> filterBySourceAccountIds) {
        this.filterBySourceAccountIds = filterBySourceAccountIds;
    }

    public List<Integer> getFilterByUserIds() {
        return filterByUserIds;
    }

    public void setFilterByUserIds(List<Integer> filterByUserIds) {
        this.filterByUserIds = filterByUserIds;
    }

    public List<Integer> getFilterByCategoryIds() {
        return filterByCategoryIds;
    }

    public void setFilterByCategoryIds(List<Integer> filterByCategoryIds) {
        this.filterByCategoryIds = filterByCategoryIds;
    }

    public Long getFilterByFromDate() {
        return filterByFromDate;
    }

    public void setFilterByFromDate(Long filterByFromDate) {
        this.filterByFromDate = filterByFromDate;
    }

    public Long getFilterByToDate() {
        return filterByToDate;
    }

    public void setFilterByToDate(Long filterByToDate) {
        this.filterByToDate = filterByToDate;
    }

    public List<Long> getTagIds() {
        return tagIds;
    }

    /**
     * Replaces the list reference, so later changes the caller makes to healthTagIds show through
     * getTagIds.
     */
    public void setTagIds(List<Long> healthTagIds) {
        this.tagIds = healthTagIds;
    }

    public List<TagBo> getSelectedTagBos() {
        return selectedTagBos;
    }

    public void setSelectedTagBos(List<TagBo> selectedTagBos) {
        this.selectedTagBos = selectedTagBos;
    }

    public String getmStrFilterDurationKey() {
        return mStrFilterDurationKey;
    }

    public void setmStrFilterDurationKey(String mStrFilterDurationKey) {
        this.mStrFilterDurationKey = mStrFilterDurationKey;
    }
}
