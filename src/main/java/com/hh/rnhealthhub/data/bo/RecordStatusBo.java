/*
 * Maps one row of RECORD_STATUS, which pairs a record's reference id with a view-status id.
 * viewStatusId starts at 1, the same value as RecordBo.VIEW_STATUS_NOT_VIEWED, so a new row reads
 * as not viewed.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName  = "RECORD_STATUS")
public class RecordStatusBo extends BaseBo {

	/**
	 * The field recordId is stored as RECORD_REFERENCE_ID and holds a record's reference id.
	 */
	@ColumnInfo(name = "RECORD_REFERENCE_ID")
	@Nullable
	private Integer recordId = 0;

	@ColumnInfo(name = "VIEW_STATUS_ID")
	@Nullable
	private Integer viewStatusId = 1;

	//---------------------------------Setters/ Getters---------------------------------------------//

	public Integer getRecordId() {
		return recordId;
	}

	public Integer getViewStatusId() {
		return viewStatusId;
	}

	public void setRecordId(Integer recordId) {
		this.recordId = recordId;
	}

	public void setViewStatusId(Integer viewStatusId) {
		this.viewStatusId = viewStatusId;
	}
}
