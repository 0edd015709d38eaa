package com.hh.rnhealthhub.features.consultation.repository

import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.CancelAppointmentReasonsModel
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.ResponseData
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.features.consultation.model.UrgentCareModel
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import io.reactivex.Observable
import org.json.JSONException
import java.util.ArrayList

public interface IConsultationRepository {

    /* save appointment from network to db*/
    fun saveAppointmentData(
            listAppointment: List<UpComingAppoinment>,
            recordMap: Map<Int, List<Int>>
    )

    /* save past appointment from network to db*/
    fun savePastAppointmentData(
            appointmentId: Int,
            listAppointment: List<PastAppoinment>,
            pageIndex: Int
    ): Observable<List<PastAppoinment>>

    /*get appointment details from network*/
    fun getApppointmentDetails(appointmentId: Int): Observable<String>

    /*get active appointment details from network*/
    fun getActiveAppointmentDetails(appointmentId: Int): Observable<String>

    /*get all upcoming consultation from network*/
    fun getUpcomingConsultations(patientId: String): Observable<String>

    /*get all active consultation from network*/
    fun getActiveConsultations(): Observable<String>

    /*search consultation from network */
    fun searchConsultationList(searchText: String, pageIndex: Int): Observable<ResponseData>

    /*check whether add details screen can be opened*/
    fun checkToOpenAddDetailsScreen(appointmentId: Int): Observable<String>

    /*add summary to appointment*/
    fun addSummary(
            appointmentId: Int,
            summary: String,
            isCompleted: Boolean
    ): Observable<String>

    /*cancel doctor appointment*/
    fun cancelDocAppointment(
            appointmentId: Int,
            cancelReasonSummary: String,
            cancelCode: Int
    ): Observable<String>

    /*get cancel appointment reasons from network*/
    fun getCancelAppointmentReasons(type: String): Observable<List<CancelAppointmentReasonsModel>>

    /*get reschedule appointment reasons from network*/
    fun getRescheduleAppointmentReasons(type: String): Observable<List<CancelAppointmentReasonsModel>>

    /* get consultation list from network*/
    fun fetchConsultationList(
            appointmentId: Int,
            userId: String,
            pageIndex: Int
    ): Observable<ResponseData>

    /*get consultation details from network*/
    fun fetchConsultationDetails(appointmentId: Int): Observable<BaseAppoinment>

    /*filter consultation list from network*/
    fun filterConsultationList(
            monthRange: Int,
            startDate: Long,
            endDate: Long,
            statusId: String,
            pageIndex: Int
    ): Observable<ResponseData>

    /**
     * Function to get consult tab items from local db.
     */
    fun getConsultTabItem(): Any

    /**
     * Function to get appointment details from local db.
     *
     * @param appointmentId
     */
    fun getAppointmentDetails(appointmentId: Int): UpComingAppoinment

    /**
     * Function to get past appointment details from local db.
     *
     * @param appointmentId
     */
    fun getPastAppointmentDetails(appointmentId: Int): PastAppoinment

    /**
     * Function to get active appointment details from local db.
     *
     * @param appointmentId
     */
    fun getActiveApointmentDetails(appointmentId: Int): ActiveAppoinment

    /**
     * Function to get urgent care data.
     */
    fun getUrgentCareData(): Observable<UrgentCareModel>

    /**
     * Function to mark appointment as compleate.
     *
     * @param appointmentId
     * @param selectedUrgentCareList
     */
    fun markAsCompleteAppointment(
            appointmentId: Int,
            selectedUrgentCareList: ArrayList<UrgentCareItem>
    ): Observable<String>

    /**
     * Function to mark appointment as patient no show.
     *
     * @param appointmentId
     */
    fun markAsPatientNoShow(appointmentId: Int): Observable<String>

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
     *  Function to handle sync of appointment data and other updates.
     *
     *  @param appointmentId
     */
    fun handleAppointmentSync(appointmentId: Int): Observable<BaseAppoinment>

    /**
     * Function to fetch past appointment details.
     *
     * @param appointmentId
     */
    fun getPastAppointmentHistoryDetails(appointmentId: Int): Observable<PastAppoinment>

    /**
     * Function to fetch upcoming appointment details.
     * @param appointmentId
     */
    fun getUpcomingAppointmentHistoryDetails(appointmentId: Int): Observable<UpComingAppoinment>

    /**
     * Function to fetch active appointment details.
     * @param appointmentId
     */
    fun getActiveAppointmentHistoryDetails(appointmentId: Int): Observable<ActiveAppoinment>

    /**
     * Function to get video token for upcoming appointment.
     *
     * @param appointmentId
     */
    fun getVideoTokenFromServer(appointmentId: Int): Observable<String>

    /**
     * Function to get video token for active consult.
     *
     * @param appointmentId
     */
    fun getActiveConsultVideoTokenFromServer(appointmentId: Int): Observable<String>

    /**
     * Function to get video token for past consult.
     *
     * @param appointmentId
     */
    fun getPastConsultVideoTokenFromServer(appointmentId: Int): Observable<String>

    /**
     * Function to notify server about the end of call.
     *
     * @param appointmentId
     * @param callerId
     * @param orderId
     */
    fun notifyseverCallEnded(
            appointmentId: Int,
            callerId: String,
            orderId: String
    ): Observable<String>

    /**
     * Function to notify server about the joining call.
     *
     * @param appointmentId
     * @param orderId
     */
    fun notifyServerDoctorJoinedCall(
            appointmentId: Int,
            orderId: String
    ): Observable<String>

    /*get consultation details for shared records from network*/
    fun fetchConsultationDetailsForSharedRecords(appointmentId: Int): Observable<BaseAppoinment>
}
