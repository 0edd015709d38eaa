package com.hh.rnhealthhub.features.consultation.repository

import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Network side of consultation. Every call returns the raw JSONObject response, and the two menu
 * calls return Any and may throw JSONException. The repository interface exposes the same
 * operations with typed results, such as reason lists or ResponseData pages, wrapped in
 * Observable. Only this layer's getVideoTokenFromServer takes an orderId as well as the
 * appointment id. The repository's token methods take the appointment id alone. The notify calls
 * take orderId at both layers. Paged calls take an Int pageIndex. filterConsultationList passes
 * both a monthRange and a Long start and end, so the caller supplies whichever the server expects.
 */
public interface IConsultNetworkSource {

    /**
     * Function to get appointment details from network.
     * @param appointmentId
     */
    fun getApppointmentDetails(appointmentId: Int): JSONObject

    /**
     * Function to get all upcoming consultation from network.
     *
     */
    fun getUpcomingConsultations(patientId: String): JSONObject

    /**
     * Function to get all active consultation from network.
     *
     */
    fun getActiveConsultations(): JSONObject

    /**
     * Function to search consultation from network.
     * @param searchText
     * @param pageIndex
     */
    fun searchConsultationList(searchText: String, pageIndex: Int): JSONObject

    /**
     * Function to check doctor eligiblity to open add details screen.
     * @param appointmentId
     */
    fun checkToOpenAddDetailsScreen(appointmentId: Int): JSONObject

    /**
     * Function to add summary
     * @param appointmentId
     * @param summary
     * @param isCompleted
     */
    fun addSummary(appointmentId: Int, summary: String, isCompleted: Boolean): JSONObject

    /**
     * Function to cancel doctor appointment.
     * @param appointmentId
     * @param cancelReasonSummary
     * @param cancelCode
     */
    fun cancelDocAppointment(
            appointmentId: Int,
            cancelReasonSummary: String,
            cancelCode: Int
    ): JSONObject

    /**
     * Function to get cancel reasons list for cancel/rescheduling appointment.
     *
     * @param type
     */
    fun getCancelAppointmentReasons(type: String): JSONObject
    /**
     * Function to get reasons list for rescheduling appointment.
     * @param type
     */
    fun getRescheduleAppointmentReasons(type: String): JSONObject

    /**
     * Function to get consultation list from network.
     * @param appointmentId
     * @param userId
     * @param pageIndex
     */
    fun fetchConsultationList(
            appointmentId: Int,
            userId: String,
            pageIndex: Int
    ): JSONObject

    /**
     * Function to get appointments details of consult from network.
     * @param appointmentId
     */
    fun fetchConsultationDetails(appointmentId: Int): JSONObject

    /**
     * Function to filter consultation list from network.
     * @param monthRange
     * @param startDate
     * @param endDate
     * @param statusId
     * @param pageIndex
     */
    fun filterConsultationList(
            monthRange: Int,
            startDate: Long,
            endDate: Long,
            statusId: String,
            pageIndex: Int
    ): JSONObject

    /**
     * Function to get token from server for video consult.
     *
     * @param appointmentId
     * @param orderId
     */
    fun getVideoTokenFromServer(appointmentId: Int, orderId: String): JSONObject

    /**
     * Function to notify server for the video call status updation.
     *
     * @param appointmentId
     * @param callerId
     * @param orderId
     */
    fun notifyseverCallEnded(
            appointmentId: Int,
            callerId: String,
            orderId: String
    ): JSONObject

    /**
     * Function to notify server that doctor has started video call.
     *
     * @param appointmentId
     * @param orderId
     */
    fun notifyServerDoctorJoinedCall(
            appointmentId: Int,
            orderId: String
    ): JSONObject

    /**
     * Function to mark patient as no show.
     *
     * @param appointmentId
     */
    fun markAsPatientNoShow(appointmentId: Int): JSONObject

    /**
     * Function to mark consultation as compleate.
     *
     * @param appointmentId
     * @param selectedUrgentCareList
     */
    fun markAsCompleteAppointment(
            appointmentId: Int,
            selectedUrgentCareList: ArrayList<UrgentCareItem>
    ): JSONObject

    /**
     *  Function to get doctor appointment menu.
     */
    @Suppress("unused")
    @Throws(JSONException::class)
    fun getAppointmentMenuItems(): Any

    /**
     * Function to get doctor consult menu.
     */
    @Suppress("unused")
    @Throws(JSONException::class)
    fun getDoctorConsultMenuItems(): Any


    /**
     * Function to get active appointments details of consult from network.
     * @param appointmentId
     */
    fun getActiveAppointmentDetails(appointmentId: Int): Any

    /**
     * Function to fetch urgent care data from network.
     */
    fun getUrgentCareData(): JSONObject

}
