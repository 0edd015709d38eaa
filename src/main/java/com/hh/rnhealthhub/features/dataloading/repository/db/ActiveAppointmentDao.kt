/*
 * Room generates the implementation of this interface for the ACTIVE_APPOINTMENT table. Its
 * methods are blocking, not suspend. Rows are read whole, or as the single reference-id or
 * prescription column, and lists are sorted by booked_appointment_date ascending.
 */
package com.hh.rnhealthhub.features.dataloading.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ActiveAppointmentDao {

    @Insert
    fun insert(activeAppointmentBo: ActiveAppointmentBo)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ACTIVE_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun getActiveAppoinmentById(appointmentId: Int): ActiveAppointmentBo?

    @Query("DELETE FROM ACTIVE_APPOINTMENT WHERE appointment_id=:appointment_id")
    fun delete(appointment_id: Int)

    @Update
    fun update(activeAppointmentBo: ActiveAppointmentBo)

    /**
     * Runs the same statement as delete, and an id with no row deletes nothing without failing.
     */
    @Query("DELETE FROM ACTIVE_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun deleteActiveAppointmentDetailsById(appointmentId: Int)

    @Query("DELETE FROM ACTIVE_APPOINTMENT")
    fun deleteAllActiveAppointments()

    @Query("SELECT * FROM ACTIVE_APPOINTMENT ORDER BY booked_appointment_date")
    fun getAllActiveAppointment():List<ActiveAppointmentBo>

    /**
     * Ascending order makes these the three earliest booked dates, or fewer if the table holds
     * fewer rows.
     */
    @Query("SELECT * FROM ACTIVE_APPOINTMENT ORDER BY booked_appointment_date LIMIT 3")
    fun getLatestAcitveAppointments():List<ActiveAppointmentBo>

    /**
     * Returns the stored column text, or null when no row matches.
     */
    @Query("SELECT records_ref_ids FROM ACTIVE_APPOINTMENT WHERE appointment_id = :appointmentId")
    fun getRecordsByActiveAppointmentId(appointmentId: Int): String?


    @Query("SELECT appointment_prescription FROM ACTIVE_APPOINTMENT WHERE appointment_id = :appointmentId")
    fun getAppointmentPrescriptionsByActiveAppointmentId(appointmentId: Int): String?

    @Query("SELECT * FROM ACTIVE_APPOINTMENT WHERE appointment_id IN(:inClause) ORDER BY booked_appointment_date")
    fun getAllActiveConsultationsFallIn(inClause: IntArray) : List<ActiveAppointmentBo>

}
