/*
 * Repository that wraps the blocking network source in RxJava Observables and parses its JSON into
 * models. Each method uses an Observable.create body, so nothing runs until subscription and each
 * subscription repeats the request on the subscribing thread. Appointment details are also written
 * to the consultation disk cache, split by status into active or upcoming entries. The token
 * lookup reads a saved active appointment back, so that record must exist before it runs. One
 * shared instance with default sources is handed out by getInstance.
 */
package com.hh.rnhealthhub.video.repository

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.repository.ConsultDiskSourceImpl
import com.hh.rnhealthhub.features.consultation.repository.ConsultationParser
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.consultation.repository.IConsultDiskSource
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails

import io.reactivex.Observable

import org.json.JSONObject

class VideoRepositoryImpl: IVideoRepositry {

    val networkSource: IVideoNetworkSource

    companion object {
        /**
         * Must stay above instance: companion properties initialise top to bottom, so both
         * defaults exist when instance is constructed below.
         */
        private val defaultNetworkSource: IVideoNetworkSource = VideoNetworkSourceImpl()
        private val defaultDiskSource: IConsultDiskSource = ConsultDiskSourceImpl()
        /**
         * Returns the single repository built when the companion is initialised; no new object is
         * created per call.
         */
        @Synchronized
        fun getInstance(): IVideoRepositry {
            return instance
        }

        private val instance: IVideoRepositry
                = VideoRepositoryImpl(defaultDiskSource,
            defaultNetworkSource)
    }

    constructor(diskSource: IConsultDiskSource, networkSource: IVideoNetworkSource) {
        this.networkSource = networkSource
    }

    override fun getAppointmentDetails(appointmentId: Int): Observable<BaseAppoinment> {
        return Observable.create { emitter ->
            var emittingItem = BaseAppoinment()

            try {
                Debug.print("Video_sync make network call ")
                val jsonObject: JSONObject? = networkSource.getAppointmentDetails(appointmentId)
                Debug.print("Video_sync  json obj $jsonObject")

                // Parsing and caching happen only when a response object exists; otherwise the
                // freshly constructed BaseAppoinment is what gets emitted.
                jsonObject?.let {
                    emittingItem = ConsultationParser.parseAppointmentDetails(jsonObject)
                    val listnoteList = ConsultationParser.processAppointmentDetialsRecordsData(jsonObject)

                    // Status 7 sends the parsed appointment to the active cache and any other
                    // status to the upcoming cache; for example status 7 for id 42 replaces a
                    // stored active entry for 42.
                    when {
                        emittingItem.status == 7 -> {
                            //active chat
                            var savedActiveItem = ConsultationRepositoryImpl.diskSource.getActiveApointmentDetails(appointmentId)
                            if(savedActiveItem != null) {
                                // An appointmentID of -1 is treated as nothing stored, so a delete
                                // is issued only for a real cached entry before the fresh one is
                                // saved.
                                if(savedActiveItem.appointmentID != -1)
                                    ConsultationRepositoryImpl.diskSource.deleteActiveAppointmentDetailsById(appointmentId)
                            }
                            ConsultationRepositoryImpl.diskSource.saveActiveAppointmentDetails(emittingItem)
                        }
                        else -> {

                            var savedItem = ConsultationRepositoryImpl.diskSource.getUpcomingAppointmentDetails(appointmentId)
                            if(savedItem != null) {
                                if(savedItem.appointmentID != -1) {
                                    ConsultationRepositoryImpl.diskSource.deleteUpcomingAppointmentDetailsById(appointmentId)
                                }
                            }
                            ConsultationRepositoryImpl.diskSource.saveUpcomingAppointmentDetails(emittingItem)

                        }
                    }

                    // Records are written only when the response carried some, so an empty list
                    // leaves stored records untouched.
                    if (listnoteList.isNotEmpty()) {
                        ConsultationRepositoryImpl.diskSource.saveRecordData(listnoteList)
                    }
                }
            } catch (exception: Exception) {

                emitter.onError(exception)
            }

            emitter.onNext(emittingItem)
            emitter.onComplete()
        }
    }

    override fun getConsultVideoTokenFromServer(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            var emittingItem = ""
            try {
                // Looks up the active appointment cached for appointmentId; the request then uses
                // that record's own id and order id, so the active entry must already be saved, as
                // getAppointmentDetails does for status 7.
                val savedConsultItem =  defaultDiskSource.getActiveApointmentDetails(appointmentId)
                val jsonObject: JSONObject =
                    networkSource.getVideoTokenFromServer(savedConsultItem.appointmentID, savedConsultItem.orderId)

                emittingItem = ConsultationParser.getVideoDetails(jsonObject)

                // The parsed token string is the value emitted, so an empty result is reported as
                // a ResponseException.
                if (StringUtils.isEmpty(emittingItem)) {
                    emitter.onError(ResponseException("No token received", null))
                }

            } catch (exception: Exception) {
                emitter.onError(exception)
            }
            emitter.onNext(emittingItem)
            emitter.onComplete()
        }
    }

    override fun getJitsiStartCall(appointmentId: Int, orderId: String): Observable<VideoDetails> {
        return Observable.create { emitter ->
            try {
                // The start-call JSON is first reduced to a string by
                // ConsultationParser.getVideoDetails, and that string is then parsed by
                // VideoParser into VideoDetails.
                val jsonObject: JSONObject = networkSource.getJitsiStartCall(appointmentId, orderId)

                var videoStartInfo = ConsultationParser.getVideoDetails(jsonObject)
                var emittingItem= VideoParser.getVideoDetail(videoStartInfo)
                emitter.onNext(emittingItem)
                emitter.onComplete()
            } catch (throwable: Throwable) {
                // Network and illegal-state failures become Observable errors, while a
                // ResponseException becomes a normal item: a VideoDetails whose msg holds the
                // server message, so subscribers must check msg rather than rely on onError alone.
                when {
                    throwable is InternetException
                            || throwable is IllegalStateException -> emitter.onError(throwable)
                    throwable is ResponseException -> if (!emitter.isDisposed) {
                        var errorMsg = throwable.localMessage
                        var emitVideoErroInfo = VideoDetails()
                        emitVideoErroInfo.msg = errorMsg
                        emitter.onNext(emitVideoErroInfo)
                        emitter.onComplete()
                    }
                    else -> if (!emitter.isDisposed)
                        emitter.onError(throwable)
                }
            }
        }
    }

    override fun getParticipantsList(appointmentId: Int): Observable<ArrayList<ParticipantsModel>> {
            // Participant JSON is parsed into ParticipantsModel items; every listed exception type
            // ends as onError, and any other throwable does so only while the emitter is still
            // live.
            return Observable.create { emitter ->
                try {
                    val jsonObject: JSONObject = networkSource.getParticipantsList(appointmentId)

                    var participantsList = ConsultationParser.parseParticipantsModelResponse(jsonObject)
                    if(participantsList != null) {
                        emitter.onNext(participantsList)
                        emitter.onComplete()
                    }
                } catch (throwable: Throwable) {
                    when {
                        throwable is InternetException
                                || throwable is IllegalStateException
                                || throwable is ResponseException -> emitter.onError(throwable)

                        else -> if (!emitter.isDisposed)
                            emitter.onError(throwable)
                    }
                }
            }
        }

    /**
     * The server's reply is not parsed; the emitted empty string only marks that the request
     * returned.
     */
    override fun notifyseverCallEnded(appointmentId: Int,callerId:String,orderId:String) : Observable<String>{
        return Observable.create { emitter ->
            var emittingItem = ""
            try {
                networkSource.notifyseverCallEnded(appointmentId,callerId, orderId)
            } catch (exception: Exception) {
                emitter.onError(exception)
            }
            emitter.onNext(emittingItem)
            emitter.onComplete()
        }
    }
}
