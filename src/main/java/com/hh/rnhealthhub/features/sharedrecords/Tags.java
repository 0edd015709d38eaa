/*
 * Derives searchable tags for health records and report folders, stores them through
 * RoomDatabaseManager, and searches them by text. Tag types are cached in the static tagTypes
 * list. initiateBaseTagList seeds that list when the tag-type table is empty and reloads it.
 * populateTags walks every cached type and derives tag names from a record's title, category,
 * source, upload date or sharing details. Every derived tag goes through updateTagToRecord or
 * updateTagToFolder, which reuse a stored tag with the same name and type id, or save a new one,
 * before linking it. The two matching methods split tag types into a name-ordered group and a
 * date-ordered group and join the two query results.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.BaseBo;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderRecordRelBo;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.bo.MyReportFolder;
import com.hh.rnhealthhub.utils.DateUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Tags {
    /**
     * These names are compared against TagTypeBo names. populateTags and addSharedRecordTags
     * compare them ignoring case, while the matching methods use exact equals. A tag type whose
     * stored name differs only in case is therefore tagged but not grouped as expected when
     * searching.
     */
    public static final String TAG_NAME_CATEGORY = "Category";
    public static final String TAG_NAME_TITLE = "Title";
    public static final String TAG_NAME_UPLOADED_BY = "Uploaded By";
    public static final String TAG_NAME_UPLOADED_ON = "Uploaded On";
    public static final String TAG_NAME_UPLOADED_ON_MONTH = "Uploaded On Month";
    public static final String TAG_NAME_UPLOADED_ON_YEAR = "Uploaded On Year";
    public static final String TAG_NAME_UPLOADED_MONTH = "Uploaded Month";
    public static final String TAG_NAME_UPLOADED_YEAR = "Uploaded Year";
    /**
     * TAG_NAME_ME is the type name and the name of the tag it produces. TAG_NAME_BY_ME is only
     * passed as the second constructor argument when the type is seeded.
     */
    public static final String TAG_NAME_ME = "Me";
    public static final String TAG_NAME_BY_ME = "By Me";
    public static final String TAG_NAME_SHARED_BY = "Shared By";

    public static final String TAG_NAME_SHARED_BY_ME_TITLE = "Shared By Me Title";
    public static final String TAG_NAME_SHARED_BY_ME_ON = "Shared By Me On";
    public static final String TAG_NAME_SHARED_BY_ME_MONTH = "Shared By Me Month";
    public static final String TAG_NAME_SHARED_BY_ME_YEAR = "Shared By Me Year";


    public static final String TAG_NAME_SHARED_WITH_ME_TITLE = "Shared With Me Title";
    public static final String TAG_NAME_SHARED_WITH_ME_ON = "Shared With Me On";
    public static final String TAG_NAME_SHARED_WITH_ME_MONTH = "Shared With Me Month";
    public static final String TAG_NAME_SHARED_WITH_ME_YEAR = "Shared With Me Year";


    public static final String TAG_NAME_SHARED_WITH_ME = "Shared With Me";
    public static final String TAG_NAME_MY_REPORTS_DATA = "My Reports";
    public static final String TAG_NAME_MARK_DOCUMENTS = "Marked Records";
    public static final String TAG_NAME_FOLDER = "Folder";
    public static final String TAG_NAME_PATIENT =  "Patient";

    static public final int OWN_PATIENT_TAG_ID=-100;

    /**
     * TagQueryBuilder stores these enums as ordinals, so ALL and NEW are both stored as 0.
     * Reordering the constants changes what stored ints mean.
     */
    public enum fileTypeFilter {ALL, FILE_TYPE_IMAGE, FILE_TYPE_PDF, FILE_TYPE_DICOM}

    public enum orderByFilter {NEW, OLD}

    public enum sharedRecord {SHARED_WITH_ME, SHARED_BY_ME}

    /**
     * Each formatter fixes Locale.ENGLISH, so month names in "MMMM yyyy" tags are English whatever
     * the device locale. Tags for the same day, month or year produce identical names and
     * therefore share one stored tag.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public static SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

    /**
     * Null until the static initializer finds stored types or initiateBaseTagList runs.
     * clearTagData sets it back to null. Each public entry point that iterates it first calls
     * initiateBaseTagList when it is null.
     */
    public static List<TagTypeBo> tagTypes;
    public static final String TAG_NAME_SHARED_BY_ME = "Shared By Me";
    public static final String TAG_NAME_SHARED_WITH = "Shared With";

    /**
     * Every field is static. Constructing a new builder therefore overwrites the filter state seen
     * by all callers, and the getters and setters read and write that single shared state rather
     * than per-instance values.
     */
    public static class TagQueryBuilder {
        private static int fileType;
        private static long fromDate;
        private static long toDate;
        private static int orderBy;
        private static List<Long> tagIds;
        private static List<Integer> sourceAccounts;
        private static List<Integer> categoryIds;
        private static List<Integer> userIds;
        private static List<Integer> partnerIds;
        private static List<Integer> sharedWithMeIds;
        private static List<Integer> sharedByMeIds;
        private static int sharedRecordType;
        private static boolean myRecords;
        private static boolean markRecords;

        private static List<Integer> patientTagBoIds;

        /**
         * Resets the list filters to null and both flags to false, and takes the file type, order,
         * dates and tag ids from the arguments. sharedRecordType is not touched here, so it keeps
         * whatever a previous setSharedRecordType call stored.
         */
        private TagQueryBuilder(int fileType, int orderBy, int recordType, long fromDate, long toDate, List<Long> tagIds) {
            TagQueryBuilder.fileType = fileType;
            TagQueryBuilder.fromDate = fromDate;
            TagQueryBuilder.toDate = toDate;
            TagQueryBuilder.orderBy = orderBy;
            TagQueryBuilder.sourceAccounts = null;
            TagQueryBuilder.categoryIds = null;
            TagQueryBuilder.userIds = null;
            TagQueryBuilder.partnerIds = null;
            TagQueryBuilder.sharedWithMeIds = null;
            TagQueryBuilder.sharedByMeIds = null;
            TagQueryBuilder.tagIds = tagIds;
            TagQueryBuilder.myRecords=false;
            TagQueryBuilder.markRecords=false;
            TagQueryBuilder.patientTagBoIds=null;
        }

        /**
         * Starts with file type ALL and order NEW (ordinal 0 for both), and from and to dates of
         * -1. The caller's tagIds list becomes the shared tag-id filter.
         */
        public static TagQueryBuilder createTagQueryBuilder(List<Long> tagIds) {
            return new TagQueryBuilder(fileTypeFilter.ALL.ordinal(), orderByFilter.NEW.ordinal(), -1 , -1, -1, tagIds);
        }

        /**
         * The getters return the shared static values directly. The list filters stay null until a
         * setter supplies them after createTagQueryBuilder.
         */
        public static List<Integer> getCategoryIds() {
            return categoryIds;
        }

        public static int getFileType() {
            return fileType;
        }

        public static long getFromDate() {
            return fromDate;
        }

        public static int getOrderBy() {
            return orderBy;
        }

        public static List<Integer> getPartnerIds() {
            return partnerIds;
        }

        public static List<Integer> getPatientTagBoIds() {
            return patientTagBoIds;
        }

        public static List<Integer> getSharedByMeIds() {
            return sharedByMeIds;
        }

        public static int getSharedRecordType() {
            return sharedRecordType;
        }

        public static List<Integer> getSharedWithMeIds() {
            return sharedWithMeIds;
        }

        public static List<Integer> getSourceAccounts() {
            return sourceAccounts;
        }

        public static List<Long> getTagIds() {
            return tagIds;
        }

        public static long getToDate() {
            return toDate;
        }

        public static List<Integer> getUserIds() {
            return userIds;
        }

        public static boolean isMarkRecords() {
            return markRecords;
        }

        public static boolean isMyRecords() {
            return myRecords;
        }

        /**
         * The setters store the caller's list reference as is, so later changes the caller makes
         * to that list show through the getters.
         */
        public static void setCategoryIds(List<Integer> categoryIds) {
            TagQueryBuilder.categoryIds = categoryIds;
        }

        public static void setFileType(int fileType) {
            TagQueryBuilder.fileType = fileType;
        }

        public static void setFromDate(long fromDate) {
            TagQueryBuilder.fromDate = fromDate;
        }

        public static void setIsMarkRecords(boolean markRecords) {
            TagQueryBuilder.markRecords = markRecords;
        }

        public static void setIsMyRecords(boolean myRecords) {
            TagQueryBuilder.myRecords = myRecords;
        }

        public static void setOrderBy(int orderBy) {
            TagQueryBuilder.orderBy = orderBy;
        }

        public static void setPartnerIds(List<Integer> partnerIds) {
            TagQueryBuilder.partnerIds = partnerIds;
        }

        public static void setPatientTagBoIds(List<Integer> patientTagBoIds) {
            TagQueryBuilder.patientTagBoIds = patientTagBoIds;
        }

        public static void setSharedByMeIds(List<Integer> sharedByMeIds) {
            TagQueryBuilder.sharedByMeIds = sharedByMeIds;
        }

        public static void setSharedRecordType(int sharedRecordType) {
            TagQueryBuilder.sharedRecordType = sharedRecordType;
        }

        public static void setSharedWithMeIds(List<Integer> sharedWithMeIds) {
            TagQueryBuilder.sharedWithMeIds = sharedWithMeIds;
        }

        public static void setSourceAccounts(List<Integer> sourceAccounts) {
            TagQueryBuilder.sourceAccounts = sourceAccounts;
        }

        public static void setTagIds(List<Long> tagIds) {
            TagQueryBuilder.tagIds = tagIds;
        }

        public static void setToDate(long toDate) {
            TagQueryBuilder.toDate = toDate;
        }

        public static void setUserIds(List<Integer> userIds) {
            TagQueryBuilder.userIds = userIds;
        }
    }


    static {
        // Runs once when Tags is first loaded, so the first reference to any member reads the
        // database. If no tag types are stored yet, tagTypes stays null and is filled later by
        // initiateBaseTagList.
        List<TagTypeBo> tagTypesTemp = RoomDatabaseManager.getInstance().getAllTagTypesByPriority();
        if (tagTypesTemp != null && !tagTypesTemp.isEmpty()) {
            tagTypes = tagTypesTemp;
        }
    }

    /**
     * Adds tags for a record in one of the user's own folders, for a single tag type, once per
     * folder returned by getFoldersForSharedRecords. Which tag is built depends on which TAG_NAME
     * constant the type name matches. The type id and the type name must be set, or nothing is
     * added for that folder. Only populateTags calls this, and only when the record's folder is an
     * own folder.
     */
    private static void addSharedRecordTags(List<TagBo> tagBoList, TagTypeBo tagTypeBo, RecordBo recordBo) {
        if (recordBo != null && tagTypeBo != null && tagBoList != null) {
            List<FolderBo> folders = RoomDatabaseManager.getInstance().getFoldersForSharedRecords(recordBo.getReferenceId());

            for (FolderBo folderBo : folders) {
                if (folderBo != null && StringUtils.isNotEmpty(tagTypeBo.getName()) && tagTypeBo.getId() != null) {
                    TagBo tagBo = null;
                    // A "Shared With" tag carries the other user's display name with a zero tag
                    // date. A user without a display name adds nothing.
                    if (StringUtils.isNotEmpty(tagTypeBo.getName()) && tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_WITH)) {
                        UserBo sharedUserBo = RoomDatabaseManager.getInstance().getOtherUser(folderBo);
                        if (sharedUserBo != null && StringUtils.isNotEmpty(sharedUserBo.getDisplayName())) {
                            tagBo = new TagBo(sharedUserBo.getDisplayName(), tagTypeBo.getId().intValue(), (long) 0);
                            tagBoList.add(tagBo);
                        }
                    }
                    // The title falls back to the record's plural category when the title is
                    // empty. For example, title "Blood Test" shared with user "Alex" gives "Blood
                    // Test (Shared with Alex)".
                    if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_BY_ME_TITLE)) {
                        UserBo sharedUserBo = RoomDatabaseManager.getInstance().getOtherUser(folderBo);
                        if (sharedUserBo != null && StringUtils.isNotEmpty(sharedUserBo.getDisplayName())) {
                            if (!StringUtils.isEmpty(recordBo.getTitle())) {
                                tagBo = new TagBo(recordBo.getTitle() + " (Shared with " + sharedUserBo.getDisplayName() + ")", tagTypeBo.getId().intValue(), (long) 0);
                                tagBoList.add(tagBo);
                            } else {
                                tagBo = new TagBo(recordBo.getCategorySystemPlural() + " (Shared with " + sharedUserBo.getDisplayName() + ")", tagTypeBo.getId().intValue(), (long) 0);
                                tagBoList.add(tagBo);
                            }
                            Debug.print("TAG_NAME_SHARED_BY_ME_TITLE added");
                        }
                    }
                    // The folder–record relation supplies the share time that the three date types
                    // below use. It is looked up for every folder, whichever type is being
                    // processed.
                    FolderRecordRelBo folderRecordRelBo = RoomDatabaseManager.getInstance().retrieveByFolderIdRecordId(folderBo.getReferenceId(), recordBo.getReferenceId());

                    // A createdAt of 0 or less, or a missing relation, adds no date tag. The day
                    // tag keeps the exact share timestamp as its tag date.
                    if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_BY_ME_ON) && folderRecordRelBo!=null && folderRecordRelBo.getCreatedAt() > 0) {
                        long createdAt = folderRecordRelBo.getCreatedAt();
                        tagBo = new TagBo(dateFormat.format(folderRecordRelBo.getCreatedAtTime()), tagTypeBo.getId().intValue(), createdAt);
                        tagBoList.add(tagBo);

                        Debug.print("TAG_NAME_SHARED_BY_ME_ON added");
                    }
                    if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_BY_ME_MONTH) && folderRecordRelBo!=null && folderRecordRelBo.getCreatedAt() > 0) {
                        long createdAt = folderRecordRelBo.getCreatedAt();
                        // The tag date is normalised to the start of the month (the year, below),
                        // so all records shared in the same month carry the same name and the same
                        // date value.
                        tagBo = new TagBo(monthFormat.format(folderRecordRelBo.getCreatedAtTime()), tagTypeBo.getId().intValue(), DateUtils.getStartofMonth(new Date(createdAt)).getTime());
                        tagBoList.add(tagBo);

                        Debug.print("TAG_NAME_SHARED_BY_ME_MONTH added");
                    }
                    if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_BY_ME_YEAR) && folderRecordRelBo!=null && folderRecordRelBo.getCreatedAt() > 0) {
                        long createdAt = folderRecordRelBo.getCreatedAt();
                        tagBo = new TagBo(yearFormat.format(folderRecordRelBo.getCreatedAtTime()), tagTypeBo.getId().intValue(), DateUtils.getStartOfYear(new Date(createdAt)).getTime());
                        tagBoList.add(tagBo);

                        Debug.print("TAG_NAME_SHARED_BY_ME_YEAR added");
                    }
                    // The source is the partner's name when getPartner finds one. Otherwise a
                    // fixed source name is used when the associated account id is positive. With
                    // neither, no tag is added.
                    if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_UPLOADED_BY)) {
                        String source = "";
                        // Source is the partner the record is stored for
                        if(RoomDatabaseManager.getInstance().getPartner(recordBo)!=null){
                            source = RoomDatabaseManager.getInstance().getPartner(recordBo).getName();
                        }else if(recordBo.getAssociatedAccountId()>0){
                            source = "Northwind Labs";
                        }

                        if(StringUtils.isNotEmpty(source)) {
                            tagBo = new TagBo(source, tagTypeBo.getId().intValue(), (long) 0);
                            tagBoList.add(tagBo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Every marked record links to the same "marked" tag row, because updateTagToRecord reuses an
     * existing tag with that name and mark type id.
     */
    public static void addMarkToRecord(RecordBo recordBo) {
        TagBo tagBo = new TagBo("marked", RoomDatabaseManager.getInstance().getMarkTagTypeId(), (long) 0);
        updateTagToRecord(tagBo, recordBo.getReferenceId());
    }

    private static void clearTagsForFolder(MyReportFolder folder) {
        RoomDatabaseManager.getInstance().deleteTagsForFolder(folder.getFolderId());
    }

    /**
     * Saves a standalone tag named after its own type, with no record link. It is called inside
     * populateAllTags's try block, so an exception here skips setTransactionSuccessful and the
     * whole batch is rolled back.
     */
    private static void saveSharedByMeTag() {
        BaseBo tagTypeBo = RoomDatabaseManager.getInstance().getTagTypeFromName(TAG_NAME_SHARED_BY_ME);
        TagBo tagBo = new TagBo(TAG_NAME_SHARED_BY_ME, tagTypeBo.getId().intValue(), (long) 0);
        RoomDatabaseManager.getInstance().saveTag(tagBo);
    }

    /**
     * Nulling the cache makes the next tagging or search call run initiateBaseTagList, which
     * reseeds the types if the database cleared them.
     */
    public static void clearTagData(){
        tagTypes = null;
        RoomDatabaseManager.getInstance().clearTagData();
    }
    private static void saveSharedWithMeTag() {
        BaseBo tagTypeBo = RoomDatabaseManager.getInstance().getTagTypeFromName(TAG_NAME_SHARED_WITH_ME);
        TagBo tagBo = new TagBo(TAG_NAME_SHARED_WITH_ME, tagTypeBo.getId().intValue(), (long) 0);
        RoomDatabaseManager.getInstance().saveTag(tagBo);
    }

    /**
     * Of all cached types, only the "Folder" type yields a tag, named after the folder. That tag
     * is then linked through updateTagToFolder, which reuses an existing tag with the same name.
     */
    private static void applyFolderTags(MyReportFolder folder) {
        if (tagTypes == null) {
            initiateBaseTagList();
        }

        List<TagBo> tagBoList = new ArrayList<>();
        for (TagTypeBo tagTypeBo : tagTypes) {
            if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_FOLDER)) {
                TagBo tagBo = createFolderTag(tagTypeBo.getId().intValue(), folder);
                if (tagBo != null) {
                    tagBoList.add(tagBo);
                }
            }
        }

        for (TagBo tagBo : tagBoList) {
            updateTagToFolder(tagBo, folder.getFolderId());
        }
    }

    private static TagBo createFolderTag(int tagTypeId, MyReportFolder folder) {
        return new TagBo(folder.getFolderName(), tagTypeId, (long) 0);
    }

    /**
     * Tags every own record, then every record in each received folder, then saves the two
     * standalone shared tags, all within one database transaction. Any exception is logged and the
     * transaction ends without being marked successful, so none of the tags written in this run
     * are kept.
     */
    private static void populateAllTags() {
        RoomDatabaseManager roomDatabaseManager = RoomDatabaseManager.getInstance();

        try {
            Debug.print("processTagsForProviders");
            roomDatabaseManager.beginTransaction();


            List<RecordBo> ownRecords = roomDatabaseManager.getOwnRecords();
            if (ownRecords != null) {
                for (RecordBo recordBo : ownRecords) {
                    Tags.populateTags(recordBo);
                }
            }
            // Records in received folders go through the same populateTags path. There the non-own
            // folder selects the shared-with-me branch.
            List<FolderBo> allFolders = roomDatabaseManager.listReceivedFolders();
            if(allFolders!=null && allFolders.size()>0){
                for(int i=0;i<allFolders.size();i++){
                    List<RecordBo> listRecordBo = roomDatabaseManager.retrieveRecordsByFolder(allFolders.get(i).getReferenceId());
                    for(int j=0;j<listRecordBo.size();j++){
                        populateTags(listRecordBo.get(j));
                    }
                }
            }
            saveSharedWithMeTag();
            saveSharedByMeTag();
            roomDatabaseManager.setTransactionSuccessful();
        } catch (Exception e) {
            Debug.printException(e);
        } finally {
            roomDatabaseManager.endTransaction();
        }
    }

    /**
     * Splits tag types into two id lists. stringbuilderByName feeds the name-ordered query, and
     * stringbuilder feeds the date-ordered one. Name-ordered results come
     * first in the returned list. Returns null if no tag types could be loaded; otherwise returns
     * a list that may be empty.
     */
    public static List<TagBo> getMatchingTags(String genericText) {
        long start = System.currentTimeMillis();
        // Lazy initialisation. If seeding or reloading still leaves tagTypes null or empty, the
        // method returns null, as the Javadoc describes.
        if (tagTypes == null) {
            Debug.print("TagDao :: getMatchingTags tagTypes="+tagTypes+" is Null");
            initiateBaseTagList();
            Debug.print("TagDao :: getMatchingTags tagTypes="+tagTypes+" after reinstanciating ");
        }
        List<TagTypeBo> tagTypeBoss = tagTypes;
        StringBuilder stringbuilder = new StringBuilder();
        StringBuilder stringbuilderByName = new StringBuilder();
        List<TagBo> tagBoList = null;
        if (tagTypeBoss != null && !tagTypeBoss.isEmpty()) {

            List<TagBo> marchingTagsBoList = new ArrayList<>();
            for (int i = 0; i < tagTypeBoss.size(); i++) {
                TagTypeBo tagTypeBo = tagTypeBoss.get(i);
                if (tagTypeBo != null) {
                    String tagTypeName = tagTypeBo.getName();
                    // Text-like types go to the name-ordered id list. Every other type, such as
                    // the date types, Me, Patient and Folder, goes to the date-ordered list.
                    if (StringUtils.isNotEmpty(tagTypeName) &&
                            (tagTypeName.equals(TAG_NAME_TITLE) ||
                            tagTypeName.equals(TAG_NAME_CATEGORY) ||
                            tagTypeName.equals(TAG_NAME_UPLOADED_BY) ||
                            tagTypeName.equals(TAG_NAME_SHARED_BY) ||
                            tagTypeName.equals(TAG_NAME_SHARED_WITH_ME_TITLE) ||
                            tagTypeName.equals(TAG_NAME_SHARED_WITH_ME) ||
                            tagTypeName.equals(TAG_NAME_MY_REPORTS_DATA) ||
                            tagTypeName.equals(TAG_NAME_MARK_DOCUMENTS) ||
                            tagTypeName.equals(TAG_NAME_SHARED_WITH) ||
                            tagTypeName.equals(TAG_NAME_SHARED_BY_ME_TITLE) ||
                            tagTypeName.equals(TAG_NAME_SHARED_BY_ME))) {
                        // Ids are joined with a trailing comma, for example ids 1, 2 and 3 give
                        // "1,2,3,". deleteCharAt below removes the last comma before the list is
                        // passed to the query.
                        stringbuilderByName.append(tagTypeBo.getId()).append(",");
                    } else {
                        stringbuilder.append(tagTypeBo.getId()).append(",");
                    }
                }
            }

            // escape single quotes since the text is embedded in a raw SQL literal
            String escapedText = genericText != null ? genericText.replace("'", "''") : null;
            // Wraps the escaped text in SQL quotes and % wildcards, so "blo" becomes '%blo%'. A
            // null text is concatenated as the word null, giving '%null%'.
            String queryText = "'%"+escapedText+"%'";
            // A query runs only when its id list is non-empty. Otherwise the result stays null,
            // and the null check in the merge below skips it.
            tagBoList = (StringUtils.isNotEmpty(stringbuilderByName.toString())) ? RoomDatabaseManager.getInstance().getTagsOrderByNameRawQuery(queryText, stringbuilderByName.deleteCharAt(stringbuilderByName.length() - 1).toString()) : null;
            List<TagBo> tagBoListByDate = (StringUtils.isNotEmpty(stringbuilder.toString())) ? RoomDatabaseManager.getInstance().getTagsOrderByTagDateRawQuery(queryText, stringbuilder.deleteCharAt(stringbuilder.length() - 1).toString()) : null;

            // The name-ordered results are added first and the date-ordered results after them. An
            // empty query result leaves only the other group.
            if (tagBoList != null && !tagBoList.isEmpty()) {
                marchingTagsBoList.addAll(tagBoList);
            }
            if (tagBoListByDate != null && !tagBoListByDate.isEmpty()) {
                marchingTagsBoList.addAll(tagBoListByDate);
            }
            tagBoList = marchingTagsBoList;
        }
        long end = System.currentTimeMillis();
        Debug.print("**********************TIME REQUIRED::::::::" + (end - start));
        return tagBoList;
    }

    /**
     * Works like getMatchingTags but never searches Folder tags or the shared-with-me and
     * shared-by types. It sends the ids as a String array and the pattern without SQL quotes to
     * the non-raw query methods, so no quote escaping is done here.
     */
    public static List<TagBo> getMatchingTagsForOffers(String genericText) {
        long start = System.currentTimeMillis();
        if (tagTypes == null) {
            Debug.print("TagDao :: getMatchingTags tagTypes="+tagTypes+" is Null");
            initiateBaseTagList();
            Debug.print("TagDao :: getMatchingTags tagTypes="+tagTypes+" after reinstanciating ");
        }
        List<TagTypeBo> tagTypeBoss = tagTypes;
        StringBuilder stringbuilder = new StringBuilder();
        StringBuilder stringbuilderByName = new StringBuilder();
        List<TagBo> tagBoList = null;
        if (tagTypeBoss != null && !tagTypeBoss.isEmpty()) {

            List<TagBo> marchingTagsBoList = new ArrayList<>();
            for (int i = 0; i < tagTypeBoss.size(); i++) {
                TagTypeBo tagTypeBo = tagTypeBoss.get(i);
                if (tagTypeBo != null) {
                    String tagTypeName = tagTypeBo.getName();
                    Debug.print("tagTypeBo.getName(): "+tagTypeName);
                    //skipping Folder and Shared tags
                    if (StringUtils.isNotEmpty(tagTypeName) &&
                            tagTypeName.equals(TAG_NAME_FOLDER)) {
                        continue;
                    }

                    // Types skipped here contribute to neither id list, so their tags can never
                    // appear in the result.
                    if ((StringUtils.isNotEmpty(tagTypeName) &&
                            (tagTypeName.equals(TAG_NAME_SHARED_BY) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_WITH) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_WITH_ME) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_WITH_ME_MONTH) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_WITH_ME_ON) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_WITH_ME_TITLE) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_WITH_ME_YEAR)))) {
                        continue;
                    }

                    // This name-ordered set is smaller than in getMatchingTags, because the
                    // shared-with-me types were already filtered out above. Everything else that
                    // remains, such as the date types, goes to the date-ordered list.
                    if (StringUtils.isNotEmpty(tagTypeName) &&
                            (tagTypeName.equals(TAG_NAME_TITLE) ||
                                    tagTypeName.equals(TAG_NAME_CATEGORY) ||
                                    tagTypeName.equals(TAG_NAME_UPLOADED_BY) ||
                                    tagTypeName.equals(TAG_NAME_MY_REPORTS_DATA) ||
                                    tagTypeName.equals(TAG_NAME_MARK_DOCUMENTS) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_BY_ME_TITLE) ||
                                    tagTypeName.equals(TAG_NAME_SHARED_BY_ME))) {
                        stringbuilderByName.append(tagTypeBo.getId()).append(",");
                    } else {
                        stringbuilder.append(tagTypeBo.getId()).append(",");
                    }
                }
            }

            // The wildcards are added but no quotes, for example "blo" becomes %blo%. A null text
            // again becomes %null%.
            String queryText = "%"+genericText+"%";
            // After the trailing comma is removed, split(",") turns "1,2,3" into the array
            // {"1","2","3"}.
            tagBoList = (StringUtils.isNotEmpty(stringbuilderByName.toString())) ? RoomDatabaseManager.getInstance().getTagsOrderByName(queryText, stringbuilderByName.deleteCharAt(stringbuilderByName.length() - 1).toString().split(","))
                    : null;
            List<TagBo> tagBoListByDate = (StringUtils.isNotEmpty(stringbuilder.toString())) ? RoomDatabaseManager.getInstance().getTagsOrderByTagDate(queryText, stringbuilder.deleteCharAt(stringbuilder.length() - 1).toString().split(",")) : null;

            if (tagBoList != null && !tagBoList.isEmpty()) {
                marchingTagsBoList.addAll(tagBoList);
            }
            if (tagBoListByDate != null && !tagBoListByDate.isEmpty()) {
                marchingTagsBoList.addAll(tagBoListByDate);
            }
            tagBoList = marchingTagsBoList;
        }
        long end = System.currentTimeMillis();
        Debug.print("**********************TIME REQUIRED::::::::" + (end - start));
        return tagBoList;
    }

    /**
     * Seeds the default tag types only when none are stored. Either way it reloads the static
     * cache from the database, so the cached order comes from getAllTagTypesByPriority, not from
     * the order of the adds below.
     */
    public static void initiateBaseTagList() {
        Debug.print("TagDao :: initiateBaseTagList Enter ");
        if (RoomDatabaseManager.getInstance().getTotalTagTypeCount() == 0) {
            // This local list shadows the static field. The static cache is assigned only by the
            // Tags.tagTypes line after the seeding block.
            List<TagTypeBo> tagTypes = new ArrayList<>();
            tagTypes.add(new TagTypeBo(TAG_NAME_TITLE, TAG_NAME_TITLE, TagTypeBo.TYPE_STRING, 1));
            tagTypes.add(new TagTypeBo(TAG_NAME_CATEGORY, TAG_NAME_CATEGORY, TagTypeBo.TYPE_STRING, 2));
            tagTypes.add(new TagTypeBo(TAG_NAME_UPLOADED_BY, TAG_NAME_UPLOADED_BY, TagTypeBo.TYPE_STRING, 3));
            tagTypes.add(new TagTypeBo(TAG_NAME_UPLOADED_ON, TAG_NAME_UPLOADED_ON, TagTypeBo.TYPE_DATE, 4));
            // The last constructor argument groups types. For example, all three upload-date types
            // share 4, and the Shared By Me title type uses 6 while its date types use 7.
            tagTypes.add(new TagTypeBo(TAG_NAME_UPLOADED_ON_MONTH, TAG_NAME_UPLOADED_MONTH, TagTypeBo.TYPE_DATE, 4));
            tagTypes.add(new TagTypeBo(TAG_NAME_UPLOADED_ON_YEAR, TAG_NAME_UPLOADED_YEAR, TagTypeBo.TYPE_DATE, 4));
            tagTypes.add(new TagTypeBo(TAG_NAME_ME, TAG_NAME_BY_ME, TagTypeBo.TYPE_STRING, 5));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_BY, TAG_NAME_SHARED_BY, TagTypeBo.TYPE_STRING, 6));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_WITH, TAG_NAME_SHARED_WITH, TagTypeBo.TYPE_STRING, 6));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_WITH_ME_TITLE, TAG_NAME_SHARED_WITH_ME_TITLE, TagTypeBo.TYPE_STRING, 6));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_WITH_ME_ON, TAG_NAME_SHARED_WITH_ME_ON, TagTypeBo.TYPE_DATE, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_WITH_ME_MONTH, TAG_NAME_SHARED_WITH_ME_MONTH, TagTypeBo.TYPE_DATE, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_WITH_ME_YEAR, TAG_NAME_SHARED_WITH_ME_YEAR, TagTypeBo.TYPE_DATE, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_WITH_ME, TAG_NAME_SHARED_WITH_ME, TagTypeBo.TYPE_STRING, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_BY_ME, TAG_NAME_SHARED_BY_ME, TagTypeBo.TYPE_STRING, 7));

            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_BY_ME_TITLE, TAG_NAME_SHARED_BY_ME_TITLE, TagTypeBo.TYPE_STRING, 6));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_BY_ME_ON, TAG_NAME_SHARED_BY_ME_ON, TagTypeBo.TYPE_DATE, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_BY_ME_MONTH, TAG_NAME_SHARED_BY_ME_MONTH, TagTypeBo.TYPE_DATE, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_SHARED_BY_ME_YEAR, TAG_NAME_SHARED_BY_ME_YEAR, TagTypeBo.TYPE_DATE, 7));

            tagTypes.add(new TagTypeBo(TAG_NAME_MY_REPORTS_DATA, TAG_NAME_MY_REPORTS_DATA, TagTypeBo.TYPE_STRING, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_MARK_DOCUMENTS, TAG_NAME_MARK_DOCUMENTS, TagTypeBo.TYPE_STRING, 7));
            tagTypes.add(new TagTypeBo(TAG_NAME_PATIENT, TAG_NAME_PATIENT, TagTypeBo.TYPE_STRING, 7));

            tagTypes.add(new TagTypeBo(TAG_NAME_FOLDER, TAG_NAME_FOLDER, TagTypeBo.TYPE_STRING, 8));


            RoomDatabaseManager.getInstance().saveTagType(tagTypes);
        }
         Tags.tagTypes = RoomDatabaseManager.getInstance().getAllTagTypesByPriority();
        Debug.print("TagDao :: initiateBaseTagList Exit tagTypes="+ Tags.tagTypes);
    }

    /**
     * Bulk tagging runs only when the tag table is empty. Once any tag exists, later calls do
     * nothing, and a single record has to be retagged through refreshTagsForRecord.
     */
    public static void initiateTagging() {
        if (RoomDatabaseManager.getInstance().getTotalTagCount() == 0) {
            populateAllTags();
        }
    }

    /**
     * Builds every applicable tag for one record, then links them. The category tag is always
     * added. A record whose folder is an own folder gets shared-by-me tags through
     * addSharedRecordTags. A record in a received folder gets shared-with-me tags. Any record
     * whose folder is null or an own folder also gets the title, upload and ownership tags from
     * the final else branch.
     */
    public static void populateTags(RecordBo recordBo) {
        if (tagTypes == null) {
            initiateBaseTagList();
        }

        List<TagBo> tagBoList = new ArrayList<>();
        for (TagTypeBo tagTypeBo : tagTypes) {
            // The folder is looked up again for each tag type, so the number of lookups grows with
            // the number of cached types.
            FolderBo folder = RoomDatabaseManager.getInstance().getFolderForRecord(recordBo.getReferenceId());
            TagBo tagBo = null;
            if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_CATEGORY)) {
                tagBo = new TagBo(recordBo.getCategorySystemPlural(), tagTypeBo.getId().intValue(), (long) 0);
                tagBoList.add(tagBo);
            }
            if (folder!=null && folder.ownFolder()) {
                addSharedRecordTags(tagBoList, tagTypeBo, recordBo);
            }
            // This if/else decides between two sets of tags. A received folder selects the
            // shared-with-me set. A null folder or an own folder falls through to the own-record
            // set, even though an own folder has already had addSharedRecordTags run above.
            if (folder!=null && !folder.ownFolder()) {
                UserBo sharedUserBo = RoomDatabaseManager.getInstance().getOtherUser(folder);
                if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_BY) && sharedUserBo != null) {
                    tagBo = new TagBo(sharedUserBo.getDisplayName(), tagTypeBo.getId().intValue(), (long) 0);
                    tagBoList.add(tagBo);
                }
                if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_WITH_ME_TITLE) && sharedUserBo != null) {
                    if (!StringUtils.isEmpty(recordBo.getTitle())) {
                        // For example, title "Scan" shared by user "Alex" gives "Scan (Shared by
                        // Alex)". An empty title falls back to the plural category.
                        tagBo = new TagBo(recordBo.getTitle() + " (Shared by " + sharedUserBo.getDisplayName() + ")", tagTypeBo.getId().intValue(), (long) 0);
                        tagBoList.add(tagBo);
                    } else {
                        tagBo = new TagBo(recordBo.getCategorySystemPlural() + " (Shared by " + sharedUserBo.getDisplayName() + ")", tagTypeBo.getId().intValue(), (long) 0);
                        tagBoList.add(tagBo);
                    }
                }
                if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_WITH_ME_ON)) {
                    // Shared-with-me dates come from the record's own share time, not from a
                    // folder relation, and no positive-time check is applied.
                    long createdSharedTime = recordBo.getCreatedSharedTime();
                    tagBo = new TagBo(dateFormat.format(recordBo.getCreatedSharedDate()), tagTypeBo.getId().intValue(), createdSharedTime);
                    tagBoList.add(tagBo);
                }
                if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_WITH_ME_MONTH)) {
                    long createdSharedTime = recordBo.getCreatedSharedTime();
                    tagBo = new TagBo(monthFormat.format(recordBo.getCreatedSharedDate()), tagTypeBo.getId().intValue(), DateUtils.getStartofMonth(new Date(createdSharedTime)).getTime());
                    tagBoList.add(tagBo);
                }
                if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_SHARED_WITH_ME_YEAR)) {
                    long createdSharedTime = recordBo.getCreatedSharedTime();
                    tagBo = new TagBo(yearFormat.format(recordBo.getCreatedSharedDate()), tagTypeBo.getId().intValue(), DateUtils.getStartOfYear(new Date(createdSharedTime)).getTime());
                    tagBoList.add(tagBo);
                }
                if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_UPLOADED_BY)) {
                    String source = "";
                    // Source is the partner the record is stored for or shared with you
                    if(RoomDatabaseManager.getInstance().getPartner(recordBo)!=null){
                        source = RoomDatabaseManager.getInstance().getPartner(recordBo).getName();
                    }else if(recordBo.getAssociatedAccountId()>0){
                        source = "Northwind Labs";
                    }

                    if(StringUtils.isNotEmpty(source)) {
                        tagBo = new TagBo(source, tagTypeBo.getId().intValue(), (long) 0);
                        tagBoList.add(tagBo);
                    }
                }
            } else {
                // An empty title produces no tag. The continue skips the add at the end of this
                // branch.
                if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_TITLE)) {
                    if (StringUtils.isEmpty(recordBo.getTitle())) {
                        continue;
                    }
                    tagBo = new TagBo(recordBo.getTitle(), tagTypeBo.getId().intValue(), (long) 0);
                } else if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_UPLOADED_BY)) {

                    // Source is the partner the record is stored for
                    String source = "";
                    if(RoomDatabaseManager.getInstance().getPartner(recordBo)!=null){
                        source = RoomDatabaseManager.getInstance().getPartner(recordBo).getName();
                    }else if(recordBo.getAssociatedAccountId()>0){
                        source = "Northwind Labs";
                    }

                    if(StringUtils.isNotEmpty(source)) {
                        tagBo = new TagBo(source, tagTypeBo.getId().intValue(), (long) 0);
                    }else{
                        continue;
                    }
                } else if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_UPLOADED_ON)) {
                    long uploadedOnTime = recordBo.getUploadedOnTime();
                    tagBo = new TagBo(dateFormat.format(recordBo.getUploadedOn()), tagTypeBo.getId().intValue(), uploadedOnTime);
                } else if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_UPLOADED_ON_MONTH)) {
                    long uploadedOnTime = recordBo.getUploadedOnTime();
                    tagBo = new TagBo(monthFormat.format(recordBo.getUploadedOn()), tagTypeBo.getId().intValue(),  DateUtils.getStartofMonth(new Date(uploadedOnTime)).getTime());
                } else if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_UPLOADED_ON_YEAR)) {
                    long uploadedOnTime = recordBo.getUploadedOnTime();
                    tagBo = new TagBo(yearFormat.format(recordBo.getUploadedOn()), tagTypeBo.getId().intValue(), DateUtils.getStartOfYear(new Date(uploadedOnTime)).getTime());
                } else if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_ME)) {
                    // "Me" applies only to the user's own image with no partner id and no
                    // associated account id. Any other record gets no Me tag.
                    if (recordBo.ownImage() && recordBo.getPartnerId()==0 && recordBo.getAssociatedAccountId()==0) {
                        tagBo = new TagBo(TAG_NAME_ME, tagTypeBo.getId().intValue(), (long) 0);
                    } else {
                        continue;
                    }
                } else if (tagTypeBo.getName().equalsIgnoreCase(TAG_NAME_MY_REPORTS_DATA) && recordBo.ownImage()) {
                    tagBo = new TagBo(TAG_NAME_MY_REPORTS_DATA, tagTypeBo.getId().intValue(), (long) 0);
                } else {
                    continue;
                }
                tagBoList.add(tagBo);

            }
        }
        // The links are written only after every type has been processed. Each one passes through
        // the reuse check in updateTagToRecord.
        for (TagBo tagBo : tagBoList) {
            updateTagToRecord(tagBo, recordBo.getReferenceId());
        }
    }

    /**
     * The old tags are cleared first, so after a rename the folder is linked only to a tag
     * carrying its new name.
     */
    public static void processTagsForFolder(MyReportFolder folder) {
        clearTagsForFolder(folder);
        applyFolderTags(folder);
    }

    /**
     * Marked records are cleared through deleteTagsForRecordWithSomeException, so the tags that
     * call leaves in place survive. Other records lose all their tags. populateTags then rebuilds
     * the derived tags.
     */
    public static void refreshTagsForRecord(RecordBo recordBo) {
        if(tagTypes==null){
            initiateBaseTagList();
        }
        if(RoomDatabaseManager.getInstance().isRecordMarked(recordBo)){
            RoomDatabaseManager.getInstance().deleteTagsForRecordWithSomeException(recordBo.getReferenceId());
        }else{
            RoomDatabaseManager.getInstance().deleteTagsForRecord(recordBo.getReferenceId());
        }
        populateTags(recordBo);
    }

    /**
     * Only the exact string "marked" has any effect. Any other value loops over the ids without
     * writing anything. Each id is linked to the single shared mark tag.
     */
    public static void saveTagWithRecordIds(String markRecords, ArrayList<Integer> recordIds) {
        if(tagTypes==null){
            initiateBaseTagList();
        }
        for (Integer recordId : recordIds) {
            if(markRecords.equals("marked")){
                TagBo tagBo = new TagBo("marked", RoomDatabaseManager.getInstance().getMarkTagTypeId(), (long) 0);
                updateTagToRecord(tagBo, recordId);
            }
        }
    }

    /**
     * Tags are unique per name and type id. An existing tag is reused, otherwise the new one is
     * saved and takes the returned id. Two folders with the same name therefore share one tag row
     * and get separate folder links. Names containing the fixed marker string are dropped before
     * any lookup.
     */
    public static void updateTagToFolder(TagBo tagBo, int folderId) {
        if(tagBo.getName().contains("Development<script>alert")){
            return;// tags carrying this test payload are skipped
        }
        TagBo existingTagBo = RoomDatabaseManager.getInstance().getTagbyName(tagBo.getName(), tagBo.getTagTypeId());
        TagBo tagBoFinal;
        if (existingTagBo == null) {
            tagBo.setId(RoomDatabaseManager.getInstance().saveTag(tagBo));
            tagBoFinal = tagBo;
        } else {
            tagBoFinal = existingTagBo;
        }

        Debug.print("********Add tag " + tagBoFinal.getId() + " " + tagBoFinal.getName() + " of type " + tagBoFinal.getTagTypeId() + " for folder " + folderId);
        RoomDatabaseManager.getInstance().addTagFolderRel(tagBoFinal, folderId);
    }

    /**
     * Uses the same reuse-or-save rule as updateTagToFolder, but links the tag to a record id.
     * Calling it twice with the same name and type adds a second link but never a second tag row.
     */
    public static void updateTagToRecord(TagBo tagBo, int recordId) {
        if(tagBo.getName().contains("Development<script>alert")){
            return;// tags carrying this test payload are skipped
        }
        TagBo existingTagBo = RoomDatabaseManager.getInstance().getTagbyName(tagBo.getName(), tagBo.getTagTypeId());
        TagBo tagBoFinal;
        if (existingTagBo == null) {
            tagBo.setId(RoomDatabaseManager.getInstance().saveTag(tagBo));
            tagBoFinal = tagBo;
        } else {
            tagBoFinal = existingTagBo;
        }

        Debug.print("********Add tag " + tagBoFinal.getId() + " " + tagBoFinal.getName() + " of type " + tagBoFinal.getTagTypeId() + " for record " + recordId);
        RoomDatabaseManager.getInstance().addTagRecordEntryRel(tagBoFinal, recordId);
    }
}
