/*
 * Declares storage for tags, tag types and the relations that link tags to records. Tag types are
 * saved singly or as a list and read by id, name or priority order. Tags are read by id, by name
 * within a type, or as ordered lists. Record ids are gathered by matching tags against sets and
 * owner lists passed in by the caller.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.data.bo.TagBo;
import com.hh.rnhealthhub.data.bo.TagRelBo;
import com.hh.rnhealthhub.data.bo.TagTypeBo;

import java.util.List;
import java.util.Set;

public interface TagSource {

    void clearTagData();

    void saveTagType(List<TagTypeBo> tagTypeBosList);

    void saveTagType(TagTypeBo tagType);

    TagTypeBo getTagType(int id);

    List<TagTypeBo> getAllTagTypesByPriority();

    List<TagTypeBo> getAllTagTypes();

    int getTotalTagTypeCount();

    TagTypeBo getTagTypeFromName(String name);

    int getMarkTagTypeId();

    int getTotalTagCount();

    TagBo getTagById(long tagId);

    TagRelBo getTagRelById(int tagId, int recordId);

    /**
     * Returns the tag's id as a Long, the same type getTagById takes.
     */
    Long saveTag(TagBo tagBo);

    TagTypeBo getTagTypeByName(String name);

    TagBo getTagbyName(String tagName, int tagTypeId);
    boolean hasMarkTag(int referenceId);
    TagBo getOwnPatientNameTag();

    TagTypeBo getTagTypebyId(Integer typeId);

    /**
     * Each ordering query has an args variant and a RawQuery variant that takes a single string in
     * place of the argument array.
     */
    List<TagBo> getTagsOrderByName(String name, String[] args);

    List<TagBo> getTagsOrderByNameRawQuery(String name, String arg);

    List<TagBo> getTagsOrderByTagDate(String orderBy, String[] tagIds);

    List<TagBo> getTagsOrderByTagDateRawQuery(String tableName, String orderBy);

    List<Integer> getProbableWithOwnPatientRecordIdList();

    void checkAndAddOwnPatientRecordIdInList(Set<Integer> matchingReferenceIds, List<Long> owners);

    Set<Integer> getRecordIdsMatchingTags(Set<Integer> mapRecordId);

    List<TagBo> getTagBosForTagIds(List<Long> tagTagList);

    void saveTagRel(TagRelBo tagRelBo);

    void addTagRecordEntryRel(TagBo tagData, int recordReferenceId);

    List<TagBo> getSharedByMeTags();

    List<TagBo> getSharedWithMeTags();

    String getSuggestText(int categoryId, String tag);

    void deletePatientTags();

    TagBo getPatientTagByName(String name, int tagTypeId);

    void deleteTagsForRecord(int reportReferenceId);

    void deleteTagsForRecordWithSomeException(int reportReferenceId);

    void removeMarkFromRecord(RecordBo tempRecordBo);

    void cleanUpTags();

    List<TagBo> getPatientTagBoList();
}
