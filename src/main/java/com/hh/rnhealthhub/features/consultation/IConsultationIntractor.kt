/*
 * Interactor contract behind the consultation screens. It fetches, filters, searches and pages
 * appointment lists, and loads details of upcoming, active and past appointments. It also gets
 * video tokens, marks appointments complete or as patient no-show, and notifies the server when a
 * doctor joins or ends a call. Asynchronous results come back either through the nested callback
 * interfaces or through the React Native bridge Callback. A few methods instead return a model
 * directly by appointment id.
 */
package com.hh.rnhealthhub.features.consultation

import com.facebook.react.bridge.Callback
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.ResponseData
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.features.consultation.model.UrgentCareModel
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import org.json.JSONException

interface IConsultationIntractor {
    /**
     * onShowLoading takes a Boolean, so a single hook both shows and hides progress, unlike the
     * no-argument hooks in ICancelAppointmentIntractor.
     */
    interface FetchPastAppointmentCallback {
        fun onSuccess(data: PastAppoinment)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }

    interface  IUrgentCareCallback {
        fun onSuccess(message: UrgentCareModel)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }
    /**
     * SavePastAppointmentCallback and ProcesPastAppointmentCallback declare only onSuccess, so
     * neither gives an error path.
     */
    interface SavePastAppointmentCallback {
        fun onSuccess(list: List<PastAppoinment>)

    }

    interface ProcesPastAppointmentCallback {
        fun onSuccess(list: List<PastAppoinment>)

    }

    interface AddSummaryCallback {
        fun onSuccess(data: String)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }

    /**
     * Signals success with no payload; checkToOpenAddDetailsScreen uses it.
     */
    interface FetchAddDetailCallback {
        fun onSuccess()
        fun onError(e: Throwable)
    }

    interface MarkAsCompleteCallback {
        fun onSuccess(data: String)
        fun onError(e: Throwable)
    }

    interface MarkAsPatientNoShowCallback {
        fun onSuccess(data: String)
        fun onError(e: Throwable)
    }

    interface FetchVideoTokenCallback {
        fun onSuccess(data: String)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }


    /**
     * Shared by filterConsultationList, fetchConsultationList and searchConsultationList; each
     * delivers a ResponseData through it.
     */
    interface FetchCallback {
        fun onSuccess(data: ResponseData)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }

    interface FetchActiveAppointmentCallback {
        fun onSuccess(data: ActiveAppoinment)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }

    interface FetchUpcomingAppointmentCallback {
        fun onSuccess(data: UpComingAppoinment)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }

    interface INotifySeverCallEndedCallback {
        fun onSuccess(message: String)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }

    interface INotifyServerDoctorJoinedCallCallback {
        fun onSuccess(message: String)
        fun onError(e: Throwable)
        fun onShowLoading(showloading: Boolean)
    }

    /**
     * Takes the upcoming appointments together with a map from Int keys to lists of Int.
     */
    fun saveAppointmentData(listAppointment: List<UpComingAppoinment>, recordMap: Map<Int, List<Int>>)

    fun getUrgentCareData(callback: IUrgentCareCallback)

    fun addSummary(appointmentId: Int, summary: String, isCompleted: Boolean, callback: AddSummaryCallback)

    /**
     * monthRange and the startDate and endDate longs set the period. statusId is passed as a
     * String, and pageIndex selects the page to load.
     */
    fun filterConsultationList(monthRange: Int, startDate: Long, endDate: Long, statusId: String, pageIndex: Int, callback: FetchCallback)
    fun fetchConsultationList(appointmentId: Int, userId: String, pageIndex: Int, callback: FetchCallback)

    fun searchConsultationList(searchText: String, pageIndex: Int, callback: FetchCallback)
    /**
     * Returns an UpComingAppoinment directly by id. By contrast, getApppointmentDetails, spelled
     * with three p's, answers through a bridge Callback.
     */
    fun getAppointmentDetails(appointmentId: Int): UpComingAppoinment
    fun checkToOpenAddDetailsScreen(appointmentId: Int, callback: FetchAddDetailCallback)
    fun markAsCompleteAppointment(appointmentId: Int, selectedUrgentCareList: ArrayList<UrgentCareItem>, callback: MarkAsCompleteCallback)
    fun markAsPatientNoShow(appointmentId: Int, callback: MarkAsPatientNoShowCallback)
    /**
     * Methods that take com.facebook.react.bridge.Callback answer React Native callers, while the
     * typed callback variants answer native callers. getActiveAppointmentDetails below is
     * overloaded on exactly this difference.
     */
    fun getApppointmentDetails(appointmentId: Int, callback: Callback)
    fun getVideoTokenFromServer(appointmentId: Int, callback: FetchVideoTokenCallback)
    fun getActiveConsultVideoTokenFromServer(appointmentId: Int, callback: FetchVideoTokenCallback)
    fun getPastAppointmentVideoTokenFromServer(appointmentId: Int, callback: FetchVideoTokenCallback)
    fun getActiveAppointmentDetails(appointmentId: Int, callback: Callback)
    fun getActiveAppointmentDetails(appointmentId: Int, callback: FetchActiveAppointmentCallback)
    fun getPastAppointmentDetails(appointmentId: Int): PastAppoinment
    fun getUpcomingApppointmentDetails(appointmentId: Int, callback: FetchUpcomingAppointmentCallback)
    fun getPastApppointmentDetails(appointmentId: Int, callback: FetchPastAppointmentCallback)
    fun getUpcomingConsultations(patientId: String, callback: Callback)
    fun getActiveConsultations(callback: Callback)
    /**
     * Receives the appointment id and page index along with the list, and hands a list back
     * through SavePastAppointmentCallback.
     */
    fun savePastAppointmentData(appointmentId: Int,listAppointment: List<PastAppoinment>, pageIndex:Int,callback: SavePastAppointmentCallback)
    fun getConsultTabItem(callback: Callback) : Any
    /**
     * The menu getters may throw JSONException and return Any, so callers must catch the exception
     * and cast the result.
     */
    @Throws(JSONException::class)
    fun getAppointmentMenuItems(): Any

    @Throws(JSONException::class)
    fun getDoctorConsultMenuItems(): Any
    /**
     * Sends callerId and orderId with the appointment id; the doctor-joined notice below sends
     * only orderId.
     */
    fun notifyServerCallEnded(appointmentId: Int, callerId: String, orderId: String, callback: INotifySeverCallEndedCallback)
    fun getActiveApointmentDetails(appointmentId: Int): ActiveAppoinment
    fun notifyServerDoctorJoinedCall(appointmentId: Int, orderId: String, callback: INotifyServerDoctorJoinedCallCallback)
    fun onDestroy()
}
