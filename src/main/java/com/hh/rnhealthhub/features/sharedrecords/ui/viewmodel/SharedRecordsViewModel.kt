/*
 * Exposes the interactor's shared-records operations to the UI as LiveData. Each public method
 * passes an anonymous callback that writes the loading signal into mSharedRecordsScreenState and
 * the result into a LiveData for that operation. Failures set the screen state to NO_INTERNET,
 * except in sharePrescriptionNow, which sends a ResponseException's localMessage to messageError
 * instead. The callbacks use LiveData.setValue, which must run on the main thread.
 * SharedRecordsInteractorImpl delivers results there but calls onShowLoading on the caller's
 * thread, so these methods should be called from the main thread.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.sharedrecords.ui.SharedRecordsScreenState
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.ISharedRecordsInteractor

import org.json.JSONObject

class SharedRecordsViewModel(var interactor: ISharedRecordsInteractor) : ViewModel() {


    /**
     * Each LiveData holds the last result of one operation, and this class never clears them, so
     * an observer that subscribes later still receives the most recent value.
     */
    var mPrescriptionRecordSavedMessage = MutableLiveData<JSONObject>()
    var mPrescriptionRecordDeletedMessage = MutableLiveData<String>()
    var messageError = MutableLiveData<String>()
    var mSharePrescriptionNow = MutableLiveData<String>()
    var mReadRecordMessage = MutableLiveData<String>()
    val mAppointmentDetailsForSharedRecords = MutableLiveData<JSONObject>()
    /**
     * Shared by all operations. Callbacks set it to SHOW_LOADING when a request starts and to
     * NO_INTERNET on most failures, but success never changes it, so after a successful call it
     * keeps whatever value it had, often SHOW_LOADING.
     */
    var mSharedRecordsScreenState = MutableLiveData<SharedRecordsScreenState>()


    fun deletePrescriptionRecordData(appointmentId: Int, recordId: String) {
        interactor.deletePrescriptionRecordData(
            appointmentId,
            recordId,
            object : ISharedRecordsInteractor.IDeletePrescriptionRecordDataCallback {
                // Every error, whatever its type, is shown as NO_INTERNET; the Throwable itself is
                // dropped.
                override fun onError(e: Throwable) {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.NO_INTERNET
                }

                override fun onShowLoading() {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.SHOW_LOADING
                }

                override fun onSuccess(message: String) {
                    mPrescriptionRecordDeletedMessage.value = message
                }

            })

    }

    fun getAppointmentDetailsForSharedRecords(appointmentId: Int) {
        interactor.getAppointmentDetailsForSharedRecords(
            appointmentId,
            object : ISharedRecordsInteractor.IGetAppointmentDetailsForSharedRecordsCallback {
                override fun onError(e: Throwable) {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.NO_INTERNET
                }

                override fun onShowLoading() {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.SHOW_LOADING
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    mAppointmentDetailsForSharedRecords.value = jsonObject
                }

            })
    }

    /**
     * onShowLoading is defined here, but SharedRecordsInteractorImpl never calls it for this
     * operation, so the screen state stays as it was.
     */
    fun markRecordAsRead(appointmentId: Int, recordId: Int) {
        interactor.markRecordAsRead(
            appointmentId,
            recordId,
            object : ISharedRecordsInteractor.IMarkReadRecordDataCallback {
                override fun onError(e: Throwable) {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.NO_INTERNET
                }

                override fun onShowLoading() {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.SHOW_LOADING
                }

                override fun onSuccess(message: String) {
                    mReadRecordMessage.value = message
                }

            })
    }

    /**
     * Forwards the five values to the interactor unchanged; the saved record comes back as a
     * JSONObject in mPrescriptionRecordSavedMessage.
     */
    fun savePrescriptionRecordData(
        appointmentId: Int,
        recordId: String,
        title: String,
        description: String,
        uploadedOn: String
    ) {


        interactor.savePrescriptionRecordData(
            appointmentId,
            recordId,
            title,
            description,
            uploadedOn,
            object : ISharedRecordsInteractor.ISavePrescriptionRecordDataCallback {
                override fun onError(e: Throwable) {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.NO_INTERNET
                }

                override fun onShowLoading() {
                    mSharedRecordsScreenState.value = SharedRecordsScreenState.SHOW_LOADING
                }

                override fun onSuccess(jsonObject: JSONObject) {
                    mPrescriptionRecordSavedMessage.value = jsonObject
                }

            })
    }

    fun sharePrescriptionNow(appointmentId: Int) {


        interactor.sharePrescriptionNow(appointmentId, object :
            ISharedRecordsInteractor.ISharePrescriptionNowCallback {
            // A ResponseException puts its localMessage into messageError and leaves the screen
            // state untouched. For example, after onShowLoading the state remains SHOW_LOADING.
            // Any other Throwable sets NO_INTERNET.
            override fun onError(e: Throwable) {
              if(e is ResponseException){
                  messageError.value = e.localMessage
              }else {

                  mSharedRecordsScreenState.value = SharedRecordsScreenState.NO_INTERNET
              }
            }

            override fun onShowLoading() {
                mSharedRecordsScreenState.value = SharedRecordsScreenState.SHOW_LOADING
            }

            override fun onSuccess(message: String) {
                mSharePrescriptionNow.value = message
            }
        })
    }





}
