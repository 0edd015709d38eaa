/*
 * Holds one filter tag: its kind from TAG_TYPE, a display name, and a single id or a list of ids.
 * Every field has a plain getter and setter with no checks, and an unset field keeps Java's
 * default of zero or null.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import java.util.List;

public class FilterTagBean {

    public enum TAG_TYPE {
        RECORD_CATEGORY, RECORD_SOURCE, RECORD_USER, RECORD_DURATION,
        RECORD_SHARED_WITH_ME, RECORD_SHARED_BY_ME, RECORD_PARTNER, MY_RECORDS, MARK_RECORDS, PATIENT_NAME, FOLDER_TYPE
    }

    private TAG_TYPE tagType;

    private String name;

    private int id;

    private List<Integer> ids;

    public int getId() {
        return id;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public TAG_TYPE getTagType() {
        return tagType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagType(TAG_TYPE tagType) {
        this.tagType = tagType;
    }
}
