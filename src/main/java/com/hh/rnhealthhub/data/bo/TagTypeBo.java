/*
 * Room entity for the TAG_TYPES table describing a kind of tag: a name, a suggestion template, a
 * value type code and a priority. The constructor fills all four columns. getTagTypeId exposes the
 * inherited id as an Integer, and three static constants give the type codes by name.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "TAG_TYPES")
public class TagTypeBo extends BaseBo{
    @ColumnInfo(name = "TYPE")
    @Nullable
    private Integer type = 0;
    @ColumnInfo(name = "PRIORITY")
    @Nullable
    private Integer priority = 0;
    @ColumnInfo(name = "NAME")
    private String name;
    @ColumnInfo(name = "SUGGEST_TEMPLATE")
    private String suggestTemplate;


    /**
     * Static fields are not table columns; TYPE_INTEGER, TYPE_STRING and TYPE_DATE name the type
     * codes 1, 2 and 3.
     */
    @Ignore
    public static final Integer TYPE_INTEGER = 1;
    @Ignore
    public static final Integer TYPE_STRING = 2;
    @Ignore
    public static final Integer TYPE_DATE = 3;

    public TagTypeBo(String name, String suggestTemplate, Integer type, Integer priority) {
        this.name = name;
        this.suggestTemplate = suggestTemplate;
        this.type = type;
        this.priority = priority;
    }


    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getSuggestTemplate() {
        return suggestTemplate;
    }

    /**
     * Converts the inherited id through intValue, so callers working in Integer ids get the same
     * number back.
     */
    public Integer getTagTypeId() {
        return getId().intValue();
    }

    public Integer getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setSuggestTemplate(String suggestTemplate) {
        this.suggestTemplate = suggestTemplate;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
