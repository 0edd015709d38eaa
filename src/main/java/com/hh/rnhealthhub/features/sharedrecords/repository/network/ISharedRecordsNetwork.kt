/*
 * Declares the shared-records server calls: fetching appointment details, marking a record read,
 * saving or deleting prescription record data, and sharing a prescription, each returning a
 * JSONObject.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository.network

import org.json.JSONObject

interface ISharedRecordsNetwork {
    fun getAppointmentDetailsForSharedRecords(appointmentId: Int) : JSONObject
    fun markRecordAsRead(appointmentId: Int, recordId: Int) : JSONObject
    fun savePrescriptionRecordData(appointmentId: Int, recordId: String, title:String, description:String, uploadedOn:String) : JSONObject
    fun deletePrescriptionRecordData(appointmentId: Int, recordId: String) : JSONObject
    fun sharePrescriptionNow(appointmentId: Int) : JSONObject
}
