/*
 * Maps one row of PROBABLE_PATIENT_ACCOUNT_CATEGORY: a record count for one category, keyed by a
 * probable account reference and a sync account. It uses the same PROBABLE_ACCOUNT_REFERENCE_ID
 * and SYNC_ACCOUNT_ID column names as ProbablePatientAccountBO, so rows of the two tables can be
 * joined on them.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "PROBABLE_PATIENT_ACCOUNT_CATEGORY")
public class ProbablePatientAccountCategoryBO extends BaseBo {

	/**
	 * The field is named categoryCount but is stored as CATEGORY_RECORD_COUNT. Queries must use
	 * the column name.
	 */
	@ColumnInfo(name = "CATEGORY_RECORD_COUNT")
	@Nullable
	private Integer categoryCount = 0;

	@ColumnInfo(name = "CATEGORY_ID")
	@Nullable
	private Integer categoryId = 0;

	@ColumnInfo(name = "PROBABLE_ACCOUNT_REFERENCE_ID")
	@Nullable
	private Integer probableAccountReferenceId = 0;

	@ColumnInfo(name = "SYNC_ACCOUNT_ID")
	@Nullable
	private Integer syncAccountId = 0;

	public Integer getCategoryCount() {
		return categoryCount;
	}

	public Integer getCategoryID() {
		return categoryId;
	}

	public Integer getProbableAccountReferenceId() {
		return probableAccountReferenceId;
	}

	public Integer getSyncAccountID() {
		return syncAccountId;
	}

	public void setCategoryCount(Integer categoryCount) {
		this.categoryCount = categoryCount;
	}

	public void setCategoryID(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public void setProbableAccountReferenceId(Integer probableAccountReferenceId) {
		this.probableAccountReferenceId = probableAccountReferenceId;
	}

	public void setSyncAccountID(Integer syncAccountId) {
		this.syncAccountId = syncAccountId;
	}
}
