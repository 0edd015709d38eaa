/*
 * Declares Observable-returning operations keyed by appointment id: fetching appointment details
 * for shared records as JSON, marking a record read, saving or deleting a prescription record, and
 * sharing prescriptions.
 */
package com.hh.rnhealthhub.features.sharedrecords.repository

import io.reactivex.Observable

import org.json.JSONObject

interface ISharedRecordsSource {

    fun getAppointmentDetailsForSharedRecords(appointmentId: Int): Observable<JSONObject>

    fun markRecordAsRead(appointmentId: Int, recordId: Int): Observable<String>

    fun savePrescriptionRecordData(appointmentId: Int, recordId: String, title: String, description: String, uploadedOn: String): Observable<JSONObject>

    fun deletePrescriptionRecordData(appointmentId: Int, recordId: String): Observable<String>

    fun sharePrescriptionNow(appointmentId: Int): Observable<String>

}
