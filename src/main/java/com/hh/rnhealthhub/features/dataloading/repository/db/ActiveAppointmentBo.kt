/*
 * Defines the Room table ACTIVE_APPOINTMENT, with one row per appointment keyed by appointment_id.
 * Its columns carry the same per-appointment values that DataLoadingParser extracts, plus a
 * separate column for prescription record references.
 */
package com.hh.rnhealthhub.features.dataloading.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is supplied by the caller, not generated, so two rows cannot share an
 * appointment_id. The property orderId maps to a column named orderId, while the other columns use
 * snake_case names.
 */
@Entity(tableName = "ACTIVE_APPOINTMENT")
data class ActiveAppointmentBo(
    @PrimaryKey var appointment_id: Int,
    @ColumnInfo(name = "orderId") var orderId: String,
    @ColumnInfo(name = "status") var status: Int,
    @ColumnInfo(name = "is_self") var isSelf: Boolean,
    @ColumnInfo(name = "price") var price: Double,
    @ColumnInfo(name = "booked_appointment_date") var bookedAppointmentDate: Long,
    @ColumnInfo(name = "booked_appointment_time") var bookedAppointmentTime: String,
    @ColumnInfo(name = "appointment_status") var appointmentStatus: String,
    @ColumnInfo(name = "appointment_reason") var appointmentReason: String,
    @ColumnInfo(name = "patient_details") var patientDetails: String,
    @ColumnInfo(name = "records_ref_ids") var recordRefIds: String,
    @ColumnInfo(name = "appointment_prescription") var prescriptionRecordRefIds: String,
    @ColumnInfo(name = "appointment_summary") var appointmentSummary: String
)
