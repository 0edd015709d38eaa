/*
 * Serves the consultation screens' data requests, mostly by handing each call straight to the
 * matching ConsultWS companion function and returning the JSONObject it produces. Three methods do
 * not touch the network: the two menu methods build fixed JSON lists in memory, and
 * getActiveAppointmentDetails reads a stored appointment from the local Room database and
 * serializes it with Gson. The class holds no fields, so calls share no state and may be made in
 * any order. getApppointmentDetails and fetchConsultationDetails reach the same web-service
 * function with the same argument.
 */
package com.hh.rnhealthhub.features.consultation.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.utils.ReactNativeJson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements IConsultNetworkSource as a thin adapter, so changes to request parameters belong in
 * ConsultWS rather than here.
 */
class ConsultNetworkSourceImpl: IConsultNetworkSource {

    /**
     * Fetches the ongoing list; ConsultWS sends type "ongoing" to the same URL that
     * getUpcomingConsultations uses.
     */
    override fun getActiveConsultations(): JSONObject {
        return ConsultWS.getActiveConsultations()
    }

    override fun fetchConsultationList(appointmentId: Int, userId: String, pageIndex: Int): JSONObject {
        return ConsultWS.fetchConsultationList(appointmentId, userId, pageIndex)
    }

    override fun filterConsultationList(monthRange: Int, startDate: Long, endDate: Long, statusId: String, pageIndex: Int): JSONObject {
        return ConsultWS.filterConsultationList(monthRange, startDate, endDate, statusId, pageIndex)
    }

    override fun searchConsultationList(searchText: String, pageIndex: Int): JSONObject {
        return ConsultWS.searchConsultationList(searchText, pageIndex)
    }

    override fun getAppointmentMenuItems(): Any {
        // Builds the three-entry appointment menu from a literal JSON string, so adding or
        // reordering entries means editing the string; callers identify items by the numeric key,
        // which runs 1 to 3 in array order here.
        return ReactNativeJson.convertJsonToArray(JSONArray("[" +
                "{\"key\":1,\"title\":\"Medical details\"}," +
                "{\"key\":2,\"title\":\"Shared Records\"}," +
                "{\"key\":3,\"title\":\"Past Consultations\"}" +
                "]"))
    }

    override fun getUrgentCareData(): JSONObject {
        return ConsultWS.getUrgentCareData()
    }

    override fun markAsCompleteAppointment(appointmentId: Int, selectedUrgentCareList: ArrayList<UrgentCareItem>): JSONObject {
        return ConsultWS.markAsCompleteAppointment(appointmentId, selectedUrgentCareList)
    }

    override fun getDoctorConsultMenuItems() :Any{
        // Builds the doctor's menu one object at a time; array order is Start Video, Reschedule,
        // Cancel Appointment while the keys are 1, 3, 2, so callers must match on key rather than
        // on position.
        val jsonArray = JSONArray()
        jsonArray.put(JSONObject("{\"key\": 1,\"name\": \"Start Video\",\"icon\": \"heartbeat\",\"icon_type\": \"font-awesome\",\"icon_path\": \"start_video.png\"}"))
        jsonArray.put(JSONObject("{\"key\": 3,\"name\": \"Reschedule\",\"icon\": \"heartbeat\",\"icon_type\": \"font-awesome\",\"icon_path\": \"reschedule.png\"}"))
        jsonArray.put(JSONObject("{\"key\": 2,\"name\": \"Cancel Appointment\",\"icon\": \"heartbeat\",\"icon_type\": \"font-awesome\",\"icon_path\": \"cancel_consultation.png\"}"))
        return ReactNativeJson.convertJsonToArray(jsonArray)
    }

    override fun fetchConsultationDetails(appointmentId: Int): JSONObject {
        return ConsultWS.fetchConsultationDetails(appointmentId)
    }

    override fun addSummary(appointmentId: Int, summary: String, isCompleted: Boolean): JSONObject {
        return ConsultWS.addSummary(appointmentId, summary, isCompleted)
    }

    override fun checkToOpenAddDetailsScreen(appointmentId: Int): JSONObject {
        return ConsultWS.checkToOpenAddDetailsScreen(appointmentId)
    }

    override fun getCancelAppointmentReasons(type: String): JSONObject {
        return ConsultWS.getCancelAppointmentReasons(type)
    }

    override fun cancelDocAppointment(appointmentId: Int, cancelReasonSummary: String, cancelCode: Int): JSONObject {
        return ConsultWS.cancelDocAppointment(appointmentId, cancelReasonSummary, cancelCode)
    }

    override fun getRescheduleAppointmentReasons(type: String): JSONObject {
        return ConsultWS.getRescheduleAppointmentReasons(type)
    }

    override fun getVideoTokenFromServer(appointmentId: Int, orderId: String): JSONObject {
        return ConsultWS.getVideoTokenFromServer(appointmentId, orderId)
    }

    override fun getUpcomingConsultations(patientId: String): JSONObject {
        return ConsultWS.getUpcomingConsultations(patientId)
    }

    override fun markAsPatientNoShow(appointmentId: Int): JSONObject {
        return ConsultWS.markAsPatientNoShow(appointmentId)
    }

    override fun notifyseverCallEnded(appointmentId: Int, callerId:String, orderId: String): JSONObject {
        return ConsultWS.notifyseverCallEnded(appointmentId, callerId, orderId)
    }

    override fun notifyServerDoctorJoinedCall(appointmentId: Int, orderId: String): JSONObject {
        return ConsultWS.notifyServerDoctorJoinedCall(appointmentId, orderId)
    }

    override fun getActiveAppointmentDetails(appointmentId: Int) :Any {
        val gson = Gson()
        // Loads the appointment row by id from the Room database obtained through the application
        // context, so this works only after HealthHubApplication can supply a context.
        val bo = RoomDatabaseManager.getInstance(HealthHubApplication.getContext()).getActiveAppoinmentById(appointmentId)
        // Copies the stored row field by field into an ActiveAppoinment, passing the literal 1 as
        // the final constructor argument; a field added to the model must also be added here.
        val appointment = ActiveAppoinment(bo.appointment_id, bo.orderId, bo.status, bo.isSelf, bo.price, bo.bookedAppointmentDate,bo.bookedAppointmentTime, bo.appointmentStatus, bo.appointmentReason, bo.patientDetails, bo.recordRefIds, bo.prescriptionRecordRefIds, bo.appointmentSummary, 1
        )
        // Returns a JSON string produced by Gson rather than a JSONObject, which is why the
        // declared return type is Any.
        return gson.toJson( appointment,object : TypeToken<ActiveAppoinment>(){}.type)
    }

    /**
     * Calls the same ConsultWS function as fetchConsultationDetails, so both methods send the same
     * request for a given appointment id.
     */
    override fun getApppointmentDetails(appointmentId: Int): JSONObject {
        return ConsultWS.fetchConsultationDetails(appointmentId)
    }


}
