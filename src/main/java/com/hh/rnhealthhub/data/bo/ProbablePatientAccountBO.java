/*
 * Maps one row of the PROBABLE_PATIENT_ACCOUNT table through Room. Each row ties a patient
 * identity (masked id, plain id and name) and a user id to a sync account and a probable account
 * reference, with a verification status and an update time. The class holds no logic beyond
 * getters and setters. Its boxed numeric columns start at 0, so a newly built object writes 0
 * rather than null unless a setter changes it.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "PROBABLE_PATIENT_ACCOUNT")
public class ProbablePatientAccountBO extends BaseBo {

	@Ignore
	public final static int SYNC_ACCOUNT_LINK_TYPE_VERIFIED = 1;
	@Ignore
	public final static int SYNC_ACCOUNT_LINK_TYPE_PROBABLE = 2;
	@Ignore
	public final static int SYNC_ACCOUNT_LINK_TYPE_DISCARDED = 3;


	@ColumnInfo(name = "HASH_CODE")
	@Nullable
	private Integer hash = 0;

	@ColumnInfo(name = "MASK_PATIENT_ID")
	private String maskPatientId;

	@ColumnInfo(name = "PATIENT_ID")
	private String patientId;

	@ColumnInfo(name = "PATIENT_NAME")
	private String patientName;

	@ColumnInfo(name = "PROBABLE_ACCOUNT_REFERENCE_ID")
	@Nullable
	private Integer probableAccountReferenceId = 0;

	@ColumnInfo(name = "SYNC_ACCOUNT_ID")
	@Nullable
	private Integer syncAccountId = 0;

	@ColumnInfo(name = "UPDATED_AT")
	@Nullable
	private Long updatedAt = 0L;

	@ColumnInfo(name = "USER_ID")
	private String userId ;

	@ColumnInfo(name = "VERIFICATION_STATUS")
	@Nullable
	private Integer verificationStatus = 0;

	public Integer getHash() {
		return hash;
	}

	public String getMaskPatientID() {
		return maskPatientId;
	}

	public String getPatientID() {
		return patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public Integer getProbableAccountReferenceId() {
		return probableAccountReferenceId;
	}

	public Integer getSyncAccountID() {
		return syncAccountId;
	}

	public Long getUpdatedAt() {
		return updatedAt;
	}

	public String getUserID() {
		return userId;
	}

	public Integer getVerificationStatus() {
		return verificationStatus;
	}

	public void setHash(Integer hash) {
		this.hash = hash;
	}

	public void setMaskPatientID(String maskPatientId) {
		this.maskPatientId = maskPatientId;
	}

	public void setPatientID(String patientId) {
		this.patientId = patientId;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setProbableAccountReferenceId(Integer probableAccountReferenceId) {
		this.probableAccountReferenceId = probableAccountReferenceId;
	}

	public void setSyncAccountID(Integer syncAccountId) {
		this.syncAccountId = syncAccountId;
	}

	public void setUpdatedAt(Long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUserID(String userId) {
		this.userId = userId;
	}

	/**
	 * This setter takes a primitive int, so unlike the other setters it cannot be passed null,
	 * even though the column is declared nullable.
	 */
	public void setVerificationStatus(int verificationStatus) {
		this.verificationStatus = verificationStatus;
	}
}
