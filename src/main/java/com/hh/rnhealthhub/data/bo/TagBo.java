/*
 * Maps one row of the TAGS table, with indexes on NAME and TAG_TYPE_ID for lookups by those
 * columns. It implements Serializable, so instances can be written with Java serialization.
 * ownPatientTagId is @Ignore: it exists only in memory and is lost when a tag is reloaded from the
 * table.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import java.io.Serializable;

@Entity(tableName = "TAGS", indices = {@Index("NAME"), @Index("TAG_TYPE_ID")} )
public class TagBo extends BaseBo implements Serializable{

	@ColumnInfo(name = "NAME")
	private String name;

	@Nullable
	@ColumnInfo(name = "TAG_DATE")
	private Long tagDate = 0L;

	@Nullable
	@ColumnInfo(name = "TAG_TYPE_ID")
	private Integer tagTypeId = 0;

	@Ignore
	private long ownPatientTagId;

	//--------------------------------------- Constructors -----------------------------------------//

	public TagBo() {
		super();
	}

	// Sets the name, type and date. The id is left at whatever BaseBo gives it until Room assigns
	// or loads one.
	public TagBo(String name, Integer tagTypeId, Long tagDate) {
		this.name = name;
		this.tagTypeId = tagTypeId;
		this.tagDate = tagDate;
	}

	//---------------------------------------- Getters/ Setters ------------------------------------//
	public String getName() {
		return name;
	}

	public long getOwnPatientTagId() {
		return ownPatientTagId;
	}

	public Long getTagDate() {
		return tagDate;
	}

	// Returns -1 while no id has been assigned. Otherwise intValue() converts the id from getId()
	// to an int.
	public int getTagId() {
		if (getId() == null) {
			return -1;
		}
		return getId().intValue();
	}

	public Integer getTagTypeId() {
	return tagTypeId;
}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwnPatientTagId(long ownPatientTagId) {
		this.ownPatientTagId = ownPatientTagId;
	}

	public void setTagDate(Long tagDate) {
	this.tagDate = tagDate;
}

	public void setTagTypeId(Integer tagTypeId) {
		this.tagTypeId = tagTypeId;
	}
}
