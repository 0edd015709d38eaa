/*
 * Sends each shared-records request through the RxJsonHttpPost helper and returns the JSONObject
 * it produces. Every public method builds a fresh HashMap of string fields, starting with the
 * appointment id as text (42 becomes "42"), and adds its own fields. It then passes the map to
 * AuthDetails.addAuthDetails and hands the URL and map to executeApiCall. No fields are kept on
 * the instance, so calls share no state.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.network

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

class SharedRecordsNetworkImpl @Inject constructor(): ISharedRecordsNetwork {
    override fun getAppointmentDetailsForSharedRecords(appointmentId: Int) : JSONObject {
        val urlString = URLManager.URI_GET_CONSULTATION_DETAILS;
        val params = HashMap<String, String>()
        params.put("appointment_id", appointmentId.toString())
        // Auth details are added after the feature fields. A HashMap keeps one value per key, so
        // any key written here replaces an earlier put of the same name.
        AuthDetails.addAuthDetails(params)
        return executeApiCall(urlString, params)
    }

    override fun markRecordAsRead(appointmentId: Int, recordId: Int) : JSONObject {
        val urlString = URLManager.URI_READ_APPOINTMENT_FOLLOWUP_REPORT;
        val params = HashMap<String, String>()
        params.put("appointment_id", appointmentId.toString())
        // Here the record id is an Int sent as ref_id, so 7 becomes "7". The prescription calls
        // instead take a String id and send it unchanged as image_id.
        params.put("ref_id", recordId.toString())
        AuthDetails.addAuthDetails(params)
        return executeApiCall(urlString, params)
    }

    override fun savePrescriptionRecordData(appointmentId: Int, recordId: String, title:String, description:String, uploadedOn:String) : JSONObject {
        val urlString = URLManager.URI_UPDATE_PRESCRIPTION;
        val params = HashMap<String, String>()
        params.put("appointment_id", appointmentId.toString())
        params.put("image_id", recordId)
        params.put("title", title)
        params.put("description", description)
        params.put("uploaded_on", uploadedOn)
        AuthDetails.addAuthDetails(params)
        return executeApiCall(urlString, params)
    }

    override fun deletePrescriptionRecordData(appointmentId: Int, recordId: String): JSONObject {
        val urlString = URLManager.URI_DELETE_PRESCRIPTION;
        val params = HashMap<String, String>()
        params.put("appointment_id", appointmentId.toString())
        params.put("image_id", recordId)
        AuthDetails.addAuthDetails(params)
        return executeApiCall(urlString, params)
    }

    override fun sharePrescriptionNow(appointmentId: Int): JSONObject {
        val urlString = URLManager.SHARE_PRISCRIPTION_NOW_URL;
        val params = HashMap<String, String>()
        params.put("appointment_id", appointmentId.toString())
        AuthDetails.addAuthDetails(params)
        return executeApiCall(urlString, params)
    }

    /**
     * Every public call ends here. A new HttpPostEntity and RxJsonHttpPost are built for each
     * request, and makeApiCall's result is returned unchanged to the caller.
     */
    private fun executeApiCall(urlString : String, params: java.util.HashMap<String, String>) : JSONObject {
        var httpPostEntity = HttpPostEntity(urlString, params)
        var jsonHttpPost = RxJsonHttpPost(httpPostEntity)
        return jsonHttpPost.makeApiCall()
    }
}
