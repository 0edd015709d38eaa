/*
 * Declares the asynchronous operations on an appointment's shared records: fetching the
 * appointment details, sharing a prescription, and saving, deleting or marking a record as read.
 * Each operation takes its own callback interface, which reports a loading signal, a result and a
 * failure as a Throwable. Record ids are Strings for save and delete but an Int for marking a
 * record as read.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.interactor

import org.json.JSONObject

interface ISharedRecordsInteractor {
    fun getAppointmentDetailsForSharedRecords(appointmentId: Int, callback: IGetAppointmentDetailsForSharedRecordsCallback)
    fun sharePrescriptionNow(appointmentId: Int, callback: ISharePrescriptionNowCallback)
    fun savePrescriptionRecordData(
        appointmentId: Int,
        recordId: String,
        title: String,
        description: String,
        uploadedOn: String,
        callback: ISavePrescriptionRecordDataCallback
    )
    fun deletePrescriptionRecordData(
        appointmentId: Int,
        recordId: String,
        callback: IDeletePrescriptionRecordDataCallback
    )
    fun markRecordAsRead(
        appointmentId: Int,
        recordId: Int,
        callback: IMarkReadRecordDataCallback

    )
    /**
     * All five callback interfaces have the same three methods; only the type given to onSuccess
     * differs: a JSONObject for details and save, and a String for share, delete and mark-read.
     */
    interface IGetAppointmentDetailsForSharedRecordsCallback {
        fun onShowLoading()
        fun onSuccess(jsonObject: JSONObject)
        fun onError(e: Throwable)
    }

    interface ISharePrescriptionNowCallback {
        fun onShowLoading()
        fun onSuccess(message: String)
        fun onError(e: Throwable)

    }

    interface ISavePrescriptionRecordDataCallback {
        fun onShowLoading()
        fun onSuccess(jsonObject: JSONObject)
        fun onError(e: Throwable)

    }
    interface IDeletePrescriptionRecordDataCallback {
        fun onShowLoading()
        fun onSuccess(message: String)
        fun onError(e: Throwable)

    }

    interface IMarkReadRecordDataCallback {
        fun onShowLoading()
        fun onSuccess(message: String)
        fun onError(e: Throwable)

    }


}
