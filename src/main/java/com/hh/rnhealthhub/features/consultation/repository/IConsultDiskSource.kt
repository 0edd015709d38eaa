package com.hh.rnhealthhub.features.consultation.repository

import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment

/**
 * Local storage for consult appointments. Upcoming, active and past appointments are kept apart.
 * Each kind has its own save, get and delete-by-id methods. The single-item savers all take
 * BaseAppoinment, so the caller picks the method that matches the appointment's kind.
 */
public interface IConsultDiskSource {

    /**
     * Function to save list of appointment in local db.
     *
     * @param listAppointment
     */
    fun saveAppointmentData(
       listAppointment: List<UpComingAppoinment>,
       recordMap: Map<Int, List<Int>>)

    /* save past appointment from network to db*/
    fun savePastAppointmentData(
        appointmentId: Int,
        listAppointment: List<PastAppoinment>,
        pageIndex: Int
    ): List<PastAppoinment>

    /**
     * Takes no id and removes every stored upcoming appointment, unlike
     * deleteUpcomingAppointmentDetailsById, which removes one.
     */
    fun deleteAllUpcomingAppointments()

    /**
     * Returns a list of the same element type it receives, so the caller gets UpComingAppoinment
     * items back. saveAppointmentData stores upcoming items too, but it also takes a record map
     * keyed by Int and returns nothing.
     */
    fun saveUpComingAppointmentData(
            upcomingAppointmentList: List<UpComingAppoinment>
    ): List<UpComingAppoinment>

    /**
     * Function to get consult tab items from local db.
     */
    fun getConsultTabItem(): Any

    /**
     * Function to delete all active appointment.
     */
    fun deleteAllActiveAppointments()

    /**
     * Function to save active appointment data in local db.
     *
     * @param activeAppoinmentList
     */
    fun saveActiveAppointmentData(
        activeAppoinmentList: List<ActiveAppoinment>
    ): List<ActiveAppoinment>

    /**
     * Function to get appointment details from local db.
     *
     * @param appointmentId
     */
    fun getPastAppointmentDetails(appointmentId: Int): PastAppoinment

    /**
     * Function to get appointment details from local db.
     *
     * @param appointmentId
     */
    @Suppress("unused")
    fun getActiveApointmentDetails(appointmentId: Int): ActiveAppoinment

    /**
     * Function to save List<RecordBo> in local db.
     *
     * @param recordList
     */
    fun saveRecordData(recordList: List<RecordBo>): List<Int>

    /**
     * Function to delete active consult appointment from local db by appointment id.
     *
     * @param appointmentId
     */
    fun deleteActiveAppointmentDetailsById(appointmentId: Int)

    /**
     * Function to delete upcoming consult appointment from local db by appointment id.
     *
     * @param appointmentId
     */
    fun deleteUpcomingAppointmentDetailsById(appointmentId: Int)

    /**
     * Function to delete past consult appointment from local db by appointment id.
     *
     * @param appointmentId
     */
    @Suppress("unused")
    fun deletePastAppointmentDetailsById(appointmentId: Int)

    /**
     * Function to save active consult details in local db.
     *
     * @param activeAppoinment
     */
    fun saveActiveAppointmentDetails(activeAppoinment: BaseAppoinment)

    /**
     * Function to save upcoming consult details in local db.
     *
     * @param upComingAppoinment
     */
    fun saveUpcomingAppointmentDetails(upComingAppoinment: BaseAppoinment)

    /**
     * Function to save past consult details in local db.
     *
     * @param pastAppoinment
     */
    fun savePastAppointmentDetails(pastAppoinment: BaseAppoinment)

    /**
     * Function to get upcoming consult details from local db.
     *
     * @param appointmentId
     */
    fun getUpcomingAppointmentDetails(appointmentId: Int): UpComingAppoinment
}
