/*
 * Maps one row of TAG_FOLDER_REL, where each row links one tag id to one folder id.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "TAG_FOLDER_REL")
public class TagFolderRel extends BaseBo {

	@ColumnInfo(name = "FOLDER_ID")
	@Nullable
	private Integer folderId = 0;

	@ColumnInfo(name = "TAG_ID")
	@Nullable
	private Integer tagId = 0;

	/**
	 * The constructor takes the tag id first and the folder id second, which is the reverse of the
	 * field order. Swapping the arguments stores a wrong link without any error.
	 */
	public TagFolderRel(Integer tagId, Integer folderId) {
		this.tagId = tagId;
		this.folderId = folderId;
	}

	public Integer getFolderId() {
		return folderId;
	}

	public Integer getTagId() {
		return tagId;
	}

	public void setFolderId(Integer folderId) {
		this.folderId = folderId;
	}

	public void setTagId(Integer tagId) {
		this.tagId = tagId;
	}
}
