/*
 * Reads and writes tags, tag types, tag-to-record relations (TAG_REL) and tag-to-folder relations.
 * Abstract annotated methods hold the SQL that Room implements, and concrete helpers combine them.
 * The cleanup helpers delete relations and then remove tags left without any relation, except tags
 * of the "Shared With Me" and "Folder" types. The mark helpers look up the "Marked Records" tag
 * type and the "marked" tag by name before acting on relations. Two raw-query builders expand a
 * comma-separated type id string into bound placeholders. The patient helpers read the current
 * user from the static AuthDetails fields.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.TagFolderRel;
import com.hh.rnhealthhub.data.bo.TagRelBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;
import com.hh.rnhealthhub.user.AuthDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Dao
public abstract class TagDao {

    /*******************SAVE**********************/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long saveTag(TagBo tagBo);

    /**
     * REPLACE makes a relation that conflicts with an existing row overwrite it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveTagRel(TagRelBo tr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveTagFolderRel(TagFolderRel tagFolderRel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveTagType(TagTypeBo tagType);

    /**
     * Each list element is inserted under the same replace-on-conflict rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveTagType(List<TagTypeBo> tagList);

    /*******************DELETE**********************/
    @Query("DELETE FROM TAG_REL WHERE RECORD_ID = :recordId AND TAG_ID = :tagId")
    abstract void deleteTagRelByRecordAndTag(int recordId, int tagId);

    /**
     * Removes every relation of the record except the one to the given tag; used to keep the
     * marked tag.
     */
    @Query("DELETE FROM TAG_REL WHERE RECORD_ID = :recordId AND TAG_ID != :tagId")
    abstract void deleteTagRelsForRecordExcludingTag(int recordId, int tagId);

    @Query("DELETE FROM TAG_REL WHERE RECORD_ID = :recordId")
    abstract void deleteTagRelsForRecord(int recordId);

    /**
     * Rows are matched by the primary key of each entity.
     */
    @Delete
    abstract void deleteTagRels(List<TagRelBo> tagRelList);

    @Delete
    abstract void deleteTags(List<TagBo> tagBoList);

    @Query("DELETE FROM TAGS")
    abstract void deleteAllTags();

    @Query("DELETE FROM TAG_REL")
    abstract void deleteAllTagRels();

    /**
     * Deletes every tag that has no TAG_REL row, except tags whose type is named "Shared With Me"
     * or "Folder".
     */
    public void cleanUpTags() {
        String[] tags = {"Shared With Me", "Folder"};
        List<TagBo> tagBoList = getTagWithout(tags);
        // An empty list passes this check and deletes nothing.
        if (null != tagBoList) {
            deleteTags(tagBoList);
        }
    }

    public void deleteTagsForRecordWithSomeException(int recordId) {
       // Needs both the "Marked Records" type and the "marked" tag to exist; if the tag is not
       // found, getTagbyName returns null and getId throws.
       int markedTagId = getTagbyName("marked", getMarkTagTypeId()).getId().intValue();
        deleteTagRelsForRecordExcludingTag(recordId, markedTagId);
        // Runs after the relations are removed so that tags now left without a relation get
        // deleted too.
        cleanUpTags();
    }

    public void deletePatientTags() {
        String tag = "Patient";
        List<TagBo> patientTagBoList = getPatientTagBoList(tag);
        // Returns early on no patient tags, so the IN queries below always get at least one id.
        if (patientTagBoList == null || patientTagBoList.isEmpty()) {
            return;
        }
        // Each Long id is narrowed to int with intValue for the int[] IN queries.
        int[] ids = new int[patientTagBoList.size()];
        for (int i = 0; i < patientTagBoList.size(); i++) {
            ids[i] = patientTagBoList.get(i).getId().intValue();
        }
        // Relations are deleted first, then the tags themselves, which are re-read by the same
        // ids.
        List<TagRelBo> tagRelBoList = getTagRelsByTagIdArray(ids);
        deleteTagRels(tagRelBoList);
        List<TagBo> recordTagBoList = getTagsByIdArray(ids);
        deleteTags(recordTagBoList);
    }

    /**
     * The subquery compares against a single tag type id found by name.
     */
    @Query("SELECT * FROM TAGS WHERE TAG_TYPE_ID = (SELECT Id FROM TAG_TYPES WHERE NAME = :name)")
    public abstract List<TagBo> getPatientTagBoList(String name);

    /**
     * Room expands the array into one bound placeholder per element.
     */
    @Query("SELECT * FROM TAG_REL WHERE TAG_ID IN(:ids)")
    abstract List<TagRelBo> getTagRelsByTagIdArray(int[] ids);

    @Query("SELECT * FROM TAGS WHERE Id IN(:ids)")
    abstract List<TagBo> getTagsByIdArray(int[] ids);


    @Query("DELETE FROM TAG_TYPES")
    abstract void deleteAllTagTypes();

    /**
     * Removes only the folder relations; the tags themselves stay.
     */
    @Query("DELETE FROM TAG_FOLDER_REL WHERE FOLDER_ID = :folderId")
    public abstract void deleteTagsForFolder(int folderId);
    /*******************GET**********************/
    @Query("SELECT * FROM TAGS WHERE Id = :id LIMIT 1")
    public abstract TagBo getTagById(long id);

    @Query("SELECT * FROM TAGS WHERE NAME = :name AND TAG_TYPE_ID  = :tagTypeId LIMIT 1")
    public abstract TagBo getPatientTagByName(String name, int tagTypeId);

    @Query("SELECT COUNT(*) FROM TAGS")
    public abstract int getTotalTagCount();

    @Query("SELECT COUNT(*) FROM TAG_TYPES")
    public abstract int getTotalTagTypeCount();

    @Query("SELECT * FROM TAG_TYPES WHERE NAME = :name LIMIT 1")
    public abstract TagTypeBo getTagTypeFromName(String name);

    /**
     * Lowest PRIORITY value first.
     */
    @Query("SELECT * FROM TAG_TYPES ORDER BY PRIORITY ASC")
    public abstract List<TagTypeBo> getAllTagTypesByPriority();

    @Query("SELECT * FROM TAG_REL WHERE TAG_ID = :tagId AND RECORD_ID  = :recordId LIMIT 1")
    public abstract TagRelBo getTagRelById(int tagId, int recordId);

    @Query("SELECT * FROM TAG_TYPES WHERE Id = :id LIMIT 1")
    public abstract TagTypeBo getTagTypebyId(Integer id);

    @Query("SELECT * FROM TAG_TYPES")
    public abstract List<TagTypeBo> getAllTagTypes();

    @Query("SELECT * FROM TAGS WHERE NAME = :name AND TAG_TYPE_ID = :type LIMIT 1")
    public abstract TagBo getTagbyName(String name, int type);

    /**
     * Records having any tag of the given type; DISTINCT lists each record once.
     */
    @Query("SELECT DISTINCT TAG_REL.RECORD_ID FROM TAG_REL , TAGS WHERE TAG_REL.TAG_ID = TAGS.Id AND TAGS.TAG_TYPE_ID = :markTagTypeId")
    public abstract List<Integer> getAllMarkedRecord(int markTagTypeId);

    // Tags that have no record relation, skipping the given tag types
    public List<TagBo> getTagWithout(String[] tagType) {
        // Adds one AND clause with a ? per type name, keeping args in the same order. For {"Shared
        // With Me","Folder"} it adds two clauses with those two args. A null array adds nothing
        // and selects every tag without a relation.
        String query = "";
        Object[] args = tagType != null ? new Object[tagType.length] : new Object[0];
        if (tagType != null) {
            for (int i = 0; i < tagType.length; i++) {
                query += " AND TAG_TYPE_ID != (SELECT ID FROM TAG_TYPES WHERE NAME = ?)";
                args[i] = tagType[i];
            }
        }
        return getTagsByRawQueryInternal(new SimpleSQLiteQuery("SELECT * FROM TAGS WHERE Id NOT IN (SELECT DISTINCT(TAG_ID) FROM TAG_REL)" + query, args));
    }

    @RawQuery
    abstract List<TagBo> getTagsByRawQueryInternal(SupportSQLiteQuery supportSQLiteQuery);

    /**
     * The LinkedHashSet drops duplicate record ids and keeps the order in which the relations were
     * returned.
     */
    public Set<Integer> getRecordIdsMatchingTags(Set<Integer> tags) {
        Set<Integer> recordIds = new LinkedHashSet<>();
        Integer[] ids = new Integer[tags.size()];
        Integer[] tagIdsArray = tags.toArray(ids);
        List<TagRelBo> tagRelBoList = getTagRelsByTagIds(tagIdsArray);
        for (Iterator<TagRelBo> iterator = tagRelBoList.iterator(); iterator.hasNext(); ) {
            TagRelBo relBo = iterator.next();
            recordIds.add(relBo.getRecordId());
        }
        return recordIds;
    }

    /**
     * Replaces every "{keyword}" in the type's template; for example "Find {keyword}" with "flu"
     * gives "Find flu".
     */
    public String getSuggestText(int type, String suggestValue) {
        String suggestionTemplate = getTagType(type).getSuggestTemplate();
        return suggestionTemplate.replace("{keyword}", suggestValue);
    }

    public TagTypeBo getTagType(int type) {
        return getTagTypebyId(type);
    }

    @Query("SELECT * FROM TAG_REL WHERE TAG_ID IN(:tagIds)")
    abstract List<TagRelBo> getTagRelsByTagIds(Integer[] tagIds);

    /**
     * Deletes all of the record's relations, then runs the same orphan-tag cleanup.
     */
    public void deleteTagsForRecord(int recordId) {
        deleteTagRelsForRecord(recordId);
        cleanUpTags();
    }

    @Query("SELECT * FROM TAGS WHERE Id IN(:ids)")
    abstract List<TagBo> getTagsByIds(Long[] ids);

    /**
     * Converts the list to the Long[] that Room expands into the IN list.
     */
    public List<TagBo> getTagBosForTagIds(List<Long> tagIds) {
        Long[] ids = new Long[tagIds.size()];
        return getTagsByIds(tagIds.toArray(ids));
    }

    /**
     * Builds an unsaved tag named after the current user, with the "Patient" type, and sets its
     * own-patient tag id to -100.
     */
    public TagBo getOwnPatientNameTag() {
        TagTypeBo tagTypeBo = getTagTypeByName("Patient");
        TagBo tagBo = new TagBo(AuthDetails.name, tagTypeBo.getTagTypeId(), 0L);
        tagBo.setOwnPatientTagId(-100L);
        return tagBo;
    }

    @Query("SELECT * FROM TAG_TYPES WHERE NAME = :name LIMIT 1")
    public abstract TagTypeBo getTagTypeByName(String name);

    /**
     * Reference ids of the current user's records, excluding records tagged with any probable
     * patient name other than the trimmed user name; null rows are skipped.
     */
    public List<Integer> getProbableWithOwnPatientRecordIdList() {
        List<RecordBo> recordBos = getRecordsOfUserNotTagged(AuthDetails.userId, AuthDetails.name.trim());
        List<Integer> recordIdList = new ArrayList<>();
        if (recordBos != null) {
            for (RecordBo recordBo : recordBos) {
                if (recordBo != null) {
                    recordIdList.add(recordBo.getReferenceId());
                }
            }
        }
        return recordIdList;
    }

    @Query("SELECT * FROM RECORDS WHERE USER_ID = :userId AND RECORDS.REFERENCE_ID NOT IN (SELECT RECORD_ID FROM TAG_REL WHERE TAG_ID IN (SELECT TAGS.Id FROM TAGS WHERE NAME IN ( SELECT PROBABLE_PATIENT_ACCOUNT.PATIENT_NAME FROM PROBABLE_PATIENT_ACCOUNT WHERE PATIENT_NAME <> :username)))")
    abstract List<RecordBo> getRecordsOfUserNotTagged(String userId, String username);

    /**
     * The tag must already have an id; it is narrowed to int for the relation.
     */
    public void addTagRecordEntryRel(TagBo tg, int recordId) {
        TagRelBo relBo = new TagRelBo(tg.getId().intValue(), recordId);
        saveTagRel(relBo);
    }

    public void addTagFolderRel(TagBo tg, int folderId) {
        TagFolderRel fl = new TagFolderRel(tg.getId().intValue(), folderId);
        saveTagFolderRel(fl);
    }

    public void removeMarkFromRecord(RecordBo recordBo) {

        // Same lookup and precondition as in deleteTagsForRecordWithSomeException.
        int markedTagId  = getTagbyName("marked", getMarkTagTypeId()).getId().intValue();

        // Only the record's relation to the marked tag is removed; the tag stays.
        deleteTagRelByRecordAndTag(recordBo.getReferenceId(), markedTagId);

    }

    /**
     * True when the record has at least one relation to a tag of the mark type.
     */
    public boolean hasMarkTag(int recordId) {
        List<RecordBo> recordBos = getRecordsByTagTypeAndRecordId(recordId, getMarkTagTypeId());
        return recordBos != null && recordBos.size() > 0;
    }

    public int getMarkTagTypeId() {
        TagTypeBo tagTypeBo = getTagTypeByName("Marked Records");
        // Returns -1 when the type is missing; callers then pass -1 on as the tag type id.
        if (tagTypeBo == null)
            return -1;
        return tagTypeBo.getId().intValue();
    }

    /**
     * The array is bound as the IN list values.
     */
    @Query("SELECT * FROM TAGS WHERE NAME LIKE :name AND TAG_TYPE_ID IN(:tagTypeId) ORDER BY NAME ASC")
    public abstract List<TagBo> getTagsOrderByName(String name, String[] tagTypeId);

    @RawQuery
    public abstract List<TagBo> getTagsByRaqQuery(SupportSQLiteQuery query);

    /**
     * Name-ordered variant of the shared raw-query builder.
     */
    public List<TagBo> getTagsOrderByNameRawQuery(String filterText, String tagTypeIds) {
        return getTagsByNameAndTypes(filterText, tagTypeIds, "NAME ASC");
    }

    /**
     * filterText is the first arg, for LIKE. tagTypeIds is split on commas, blank parts are
     * skipped, and each remaining part adds a ? and an arg. For "'a%'" and "1, 2,,3" this gives
     * args "a%", 1, 2, 3 and placeholders "?,?,?". With no ids, IN() matches no rows in SQLite.
     * orderBy is pasted into the SQL, and its two callers pass fixed strings.
     */
    private List<TagBo> getTagsByNameAndTypes(String filterText, String tagTypeIds, String orderBy) {
        List<Object> args = new ArrayList<>();
        args.add(literalValue(filterText));
        StringBuilder placeholders = new StringBuilder();
        if (tagTypeIds != null) {
            for (String id : tagTypeIds.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if (placeholders.length() > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
                args.add(literalValue(id));
            }
        }
        String query = "SELECT * FROM TAGS WHERE NAME LIKE ? AND TAG_TYPE_ID IN(" + placeholders + ") ORDER BY " + orderBy;
        return getTagsByRaqQuery(new SimpleSQLiteQuery(query, args.toArray()));
    }

    // Turns a value written as an SQL literal ('text' or a number) into the value it stands for
    private static Object literalValue(String token) {
        // Null stays null and is bound as SQL NULL.
        if (token == null) {
            return null;
        }
        String t = token.trim();
        // Only a fully quoted token is unquoted, and only if no lone quote remains once doubled
        // quotes are dropped. For example "'O''Neil'" becomes "O'Neil", while "'a'b'" falls
        // through unchanged.
        if (t.length() >= 2 && t.startsWith("'") && t.endsWith("'")) {
            String inner = t.substring(1, t.length() - 1);
            if (!inner.replace("''", "").contains("'")) {
                return inner.replace("''", "'");
            }
        }
        // Up to 18 digits always fits in a long; longer numbers stay strings.
        if (t.matches("-?\\d{1,18}")) {
            return Long.valueOf(t);
        }
        // Anything else is returned as trimmed text.
        return t;
    }

    @Query("SELECT * FROM TAGS WHERE NAME LIKE :name AND TAG_TYPE_ID IN(:tagTypeId) ORDER BY TAG_DATE DESC")
    public abstract List<TagBo> getTagsOrderByTagDate(String name, String[] tagTypeId);

    /**
     * Newest-first variant of the shared raw-query builder.
     */
    public List<TagBo> getTagsOrderByTagDateRawQuery(String filterText, String tagTypeIds) {
        return getTagsByNameAndTypes(filterText, tagTypeIds, "TAG_DATE DESC");
    }


    /**
     * Returns a non-empty list only when that record has a relation to some tag of the given type.
     */
    @Query("SELECT * FROM RECORDS WHERE RECORDS.REFERENCE_ID IN(SELECT TAG_REL.RECORD_ID FROM TAG_REL WHERE TAG_REL.TAG_ID IN(SELECT TAGS.Id FROM TAGS WHERE TAGS.TAG_TYPE_ID = :tagTypeId)) AND RECORDS.REFERENCE_ID = :recordId")
    abstract List<RecordBo> getRecordsByTagTypeAndRecordId(int recordId, int tagTypeId);

    /**
     * Relations are cleared first, then the tags, then the tag types they point to.
     */
    public void clearTagData() {
        deleteAllTagRels();
        deleteAllTags();
        deleteAllTagTypes();
    }


    /**
     * Same query as getSharedByMeTags; the argument alone picks the tag type.
     */
    @Query("SELECT * FROM TAGS WHERE TAG_TYPE_ID = (Select Id from TAG_TYPES where  NAME = :name)")
    public abstract List<TagBo> getSharedWithMeTags(String name);

    @Query("SELECT * FROM TAGS WHERE TAG_TYPE_ID = (SELECT Id from TAG_TYPES where  NAME = :name)")
    public abstract List<TagBo> getSharedByMeTags(String name);

    /**
     * Returns an empty list when the tag is not of the named type.
     */
    @Query("SELECT * from TAGS where TAGS.Id = :tagId and TAGS.TAG_TYPE_ID in (select TAG_TYPES.Id from TAG_TYPES where  TAG_TYPES.NAME= :tagTypeName) ")
    public abstract List<TagBo> isFolderTypeTag(Integer tagId, String tagTypeName);

}
