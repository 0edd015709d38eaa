/*
 * Holds one set of record filter settings in static fields, so the whole process shares a single
 * set. createTagQueryBuilder resets them all: file type ALL and order NEW by ordinal, shared type
 * and both dates -1, the given tag ids, all other lists null and all flags false. The static
 * setters then change individual filters and the static getters read them back. Calling the
 * factory again discards every earlier setting.
 */
package com.hh.rnhealthhub.data.daos;

import com.hh.rnhealthhub.features.sharedrecords.Tags;

import java.util.List;

public class TagQueryBuilder {
    /**
     * The "= 0" initializer applies only to sharedRecordType; the other two ints default to 0
     * anyway.
     */
    private static int fileType, orderBy,  sharedRecordType = 0;
    private static List<Integer> sourceAccounts, categoryIds, userIds, partnerIds;
    private static List<Long> tagIds;
    /**
     * Stays 0 until the factory runs, which sets both dates to -1.
     */
    private static long fromDate = 0L, toDate = 0L;
    private static List<Integer> sharedWithMeIds, sharedByMeIds;
    private static List<Integer> patientTagBoIds;
    private static boolean myRecords, markRecords, folderType;
    /**
     * Private, so only the factory reaches it; it writes the shared statics rather than any
     * per-instance state.
     */
    private TagQueryBuilder(int fileType, int orderBy, int sharedRecordType,
                            long fromDate, long toDate, List<Long> tagIds){
        TagQueryBuilder.fileType = fileType;
        TagQueryBuilder.fromDate = fromDate;
        TagQueryBuilder.toDate = toDate;
        TagQueryBuilder.orderBy = orderBy;
        TagQueryBuilder.sharedRecordType = sharedRecordType;
        sourceAccounts = null;
        categoryIds = null;
        userIds = null;
        partnerIds = null;
        sharedWithMeIds = null;
        sharedByMeIds = null;
        TagQueryBuilder.tagIds = tagIds;
        myRecords = false;
        markRecords = false;
        folderType = false;
        patientTagBoIds = null;
    }

    /**
     * The -1 values for the two dates are widened to long.
     */
    public static TagQueryBuilder createTagQueryBuilder(List<Long> tagIds){
        return new TagQueryBuilder(Tags.fileTypeFilter.ALL.ordinal(),
                Tags.orderByFilter.NEW.ordinal(), -1,
                -1, -1, tagIds);
    }

    public static int getFileType() {
        return fileType;
    }

    public static int getOrderBy() {
        return orderBy;
    }

    /**
     * Returns the stored list object itself, so any change a caller makes is seen by every other
     * reader; the other list getters behave the same way.
     */
    public static List<Integer> getSourceAccounts() {
        return sourceAccounts;
    }

    public static List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public static List<Integer> getUserIds() {
        return userIds;
    }

    public static List<Integer> getPartnerIds() {
        return partnerIds;
    }

    public static List<Long> getTagIds() {
        return tagIds;
    }

    public static long getFromDate() {
        return fromDate;
    }

    public static long getToDate() {
        return toDate;
    }

    public static boolean isFolderType() {
        return folderType;
    }

    public static boolean isMarkRecords() {
        return markRecords;
    }

    public static boolean isMyRecords() {
        return myRecords;
    }

    public static int getSharedRecordType() {
        return sharedRecordType;
    }

    public static List<Integer> getSharedWithMeIds() {
        return sharedWithMeIds;
    }

    public static List<Integer> getSharedByMeIds() {
        return sharedByMeIds;
    }

    public static List<Integer> getPatientTagBoIds() {
        return patientTagBoIds;
    }

    public static void setFileType(int fileType) {
        TagQueryBuilder.fileType = fileType;
    }

    public static void setOrderBy(int orderBy) {
        TagQueryBuilder.orderBy = orderBy;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public static void setSourceAccounts(List<Integer> sourceAccounts) {
        TagQueryBuilder.sourceAccounts = sourceAccounts;
    }

    public static void setCategoryIds(List<Integer> categoryIds) {
        TagQueryBuilder.categoryIds = categoryIds;
    }

    public static void setUserIds(List<Integer> userIds) {
        TagQueryBuilder.userIds = userIds;
    }

    public static void setPartnerIds(List<Integer> partnerIds) {
        TagQueryBuilder.partnerIds = partnerIds;
    }

    public static void setTagIds(List<Long> tagIds) {
        TagQueryBuilder.tagIds = tagIds;
    }

    public static void setFromDate(long fromDate) {
        TagQueryBuilder.fromDate = fromDate;
    }

    public static void setToDate(long toDate) {
        TagQueryBuilder.toDate = toDate;
    }

    /**
     * The "Is" prefix appears only on the setters of the three boolean flags.
     */
    public static void setIsFolderType(boolean folderType) {
        TagQueryBuilder.folderType = folderType;
    }

    public static void setIsMarkRecords(boolean markRecords) {
        TagQueryBuilder.markRecords = markRecords;
    }

    public static void setIsMyRecords(boolean myRecords) {
        TagQueryBuilder.myRecords = myRecords;
    }

    public static void setSharedRecordType(int sharedRecordType) {
        TagQueryBuilder.sharedRecordType = sharedRecordType;
    }

    public static void setSharedWithMeIds(List<Integer> sharedWithMeIds) {
        TagQueryBuilder.sharedWithMeIds = sharedWithMeIds;
    }

    public static void setSharedByMeIds(List<Integer> sharedByMeIds) {
        TagQueryBuilder.sharedByMeIds = sharedByMeIds;
    }

    public static void setPatientTagBoIds(List<Integer> patientTagBoIds) {
        TagQueryBuilder.patientTagBoIds = patientTagBoIds;
    }
}
