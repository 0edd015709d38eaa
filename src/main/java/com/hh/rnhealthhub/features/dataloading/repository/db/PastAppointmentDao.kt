/*
 * Room generates the implementation of this interface for PAST_APPOINTMENT rows. It matches the
 * active appointment DAO, but sorts lists newest first and also reads the follow-up record ids
 * column. Its methods are blocking, not suspend.
 */
package com.hh.rnhealthhub.features.dataloading.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PastAppointmentDao {
    /**
     * Under the default conflict strategy, inserting an appointment_id that already exists throws
     * instead of replacing the row.
     */
    @Insert
    fun insert(pastAppointmentBo: PastAppointmentBo)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM PAST_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun getPastAppoinmentById(appointmentId: Int): PastAppointmentBo?

    @Update
    fun update(pastAppointmentBo: PastAppointmentBo)

    /**
     * appointment_id is the primary key, so this removes at most one row.
     */
    @Query("DELETE FROM PAST_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun deletePastAppointmentDetailsById(appointmentId: Int)

    @Query("DELETE FROM PAST_APPOINTMENT")
    fun deleteAllPastAppointments()

    /**
     * Dates run descending, the reverse of the active appointment list.
     */
    @Query("SELECT * FROM PAST_APPOINTMENT ORDER BY booked_appointment_date DESC ")
    fun getAllPastAppointment():List<PastAppointmentBo>

    /**
     * Newest first, as in the full list, so this returns the three latest dates.
     */
    @Query("SELECT * FROM PAST_APPOINTMENT ORDER BY booked_appointment_date DESC LIMIT 3")
    fun getLatestPastAppointments():List<PastAppointmentBo>

    /**
     * Returns null only when the id is missing, because the column is declared NOT NULL.
     */
    @Query("SELECT records_ref_ids FROM PAST_APPOINTMENT WHERE appointment_id = :appointmentId")
    fun getRecordsByPastAppointmentId(appointmentId: Int): String?

    @Query("SELECT followup_records_ref_ids FROM PAST_APPOINTMENT WHERE appointment_id = :appointmentId")
    fun getFollowupRecordsByPastAppointmentId(appointmentId: Int): String?

    @Query("SELECT appointment_prescription FROM PAST_APPOINTMENT WHERE appointment_id = :appointmentId")
    fun getAppointmentPrescriptionsByPastAppointmentId(appointmentId: Int): String?

    @Query("SELECT * FROM PAST_APPOINTMENT WHERE appointment_id IN(:inClause) ORDER BY booked_appointment_date DESC")
    fun getAllPastConsultationsFallIn(inClause: IntArray) : List<PastAppointmentBo>

}
