/*
 * Room DAO for UPCOMING_APPOINTMENT that inserts and updates single rows, reads rows, and deletes
 * one row or the whole table. No method is suspend, so callers must run these off the main thread,
 * as Room requires by default.
 */
package com.hh.rnhealthhub.features.dataloading.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface UpComingAppointmentDao {

    @Insert
    fun insert(upComingAppointmentBo: UpComingAppointmentBo)

    @Update
    fun update(upComingAppointmentBo: UpComingAppointmentBo)

    /**
     * Sorts ascending by the stored Long date and keeps the three earliest, or fewer if the table
     * holds fewer.
     */
    @Query("SELECT * FROM UPCOMING_APPOINTMENT ORDER BY booked_appointment_date LIMIT 3")
    fun getLatestAppointments(): MutableList<UpComingAppointmentBo>

    @Query("SELECT * FROM UPCOMING_APPOINTMENT")
    fun getAllUpcomingAppointement(): MutableList<UpComingAppointmentBo>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM UPCOMING_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun getUocomingAppoinmentById(appointmentId: Int): UpComingAppointmentBo?


    @Query("SELECT records_ref_ids FROM UPCOMING_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun getRecordsByAppointmentId(appointmentId: Int): String?


    @Query("SELECT COUNT(*) FROM UPCOMING_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun retrieveShareWithMeCountByAppointmentId(appointmentId: Int): Int

    @Query("DELETE FROM UPCOMING_APPOINTMENT")
    fun deleteAllUpcomingAppointments()

    /**
     * An absent id deletes nothing.
     */
    @Query("DELETE FROM UPCOMING_APPOINTMENT WHERE appointment_id=:appointmentId")
    fun deleteUpcomingAppointmentDetailsById(appointmentId: Int)

}
