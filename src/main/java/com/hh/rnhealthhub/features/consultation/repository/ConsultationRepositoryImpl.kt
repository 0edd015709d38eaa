/*
 * Connects the consultation screens to a network source and a disk cache. Most methods wrap one
 * network call in an Observable.create block, pass the returned JSON to ConsultationParser, may
 * refresh the cached upcoming, active or past appointment rows and their records through the disk
 * source, and emit the parsed value. Nothing runs until something subscribes, and each
 * subscription repeats the network call on the subscribing thread unless a scheduler moves it. All
 * methods reach the companion's single network and disk source, so every caller of getInstance
 * shares one cache. When a block fails it reports onError, and RxJava's emitter then drops the
 * default value that many methods still emit after the catch.
 */
package com.hh.rnhealthhub.features.consultation.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.CancelAppointmentReasonsModel
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.ResponseData
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.features.consultation.model.UrgentCareModel
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.utils.StringUtils
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

// The sources passed in are not stored; all work goes through the companion's shared sources.
class ConsultationRepositoryImpl(
    diskSource: IConsultDiskSource,
    networkSource: IConsultNetworkSource
) : IConsultationRepository {

    /**
     * Holds the process-wide sources and the single repository built from them.
     */
    companion object {
        /**
         * Every network request made by the instance methods goes through this one object.
         */
        private val networkSource: IConsultNetworkSource = ConsultNetworkSourceImpl()
        /**
         * Left public, so code outside the class can read this disk source directly and share the
         * same cache the repository writes.
         */
        val diskSource: IConsultDiskSource = ConsultDiskSourceImpl()
        /**
         * Declared after both sources so they are already initialised when this line passes them
         * to the constructor. The constructor ignores them anyway, because the methods read the
         * companion fields.
         */
        private val repositoryInstance: IConsultationRepository =
            ConsultationRepositoryImpl(diskSource, networkSource)

        /**
         * The instance is created when the companion initialises, so this lock only serialises
         * reads of a value that never changes.
         */
        @Synchronized
        fun getInstance(): IConsultationRepository {
            return repositoryInstance
        }
    }

    /**
     * Sends the summary and emits only the "status" field of the reply, whatever other fields the
     * reply holds.
     */
    override fun addSummary(appointmentId: Int, summary: String, isCompleted: Boolean): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject =
                    networkSource.addSummary(appointmentId, summary, isCompleted)
                // Under org.json, optString gives an empty string instead of throwing when
                // "status" is missing, so a reply without it still emits a value.
                val status = jsonObject.optString("status")
                emitter.onNext(status)
            } catch (e: Exception) {
                emitter.onError(e)
            }
            // Reached on both paths. After onError the emitter is already terminated and ignores
            // this call.
            emitter.onComplete()
        }
    }

    /**
     * Emits the message parsed from the cancel reply and then completes, all inside the try, so a
     * thrown exception ends the stream with an error and nothing else.
     */
    override fun cancelDocAppointment(
        appointmentId: Int,
        cancelReasonSummary: String,
        cancelCode: Int
    ): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject =
                    networkSource.cancelDocAppointment(appointmentId, cancelReasonSummary, cancelCode)
                // When the network source returns null, the block emits no value, no completion
                // and no error.
                if (jsonObject != null) {
                    val message = ConsultationParser.parseCancelDocAppointmentResponse(jsonObject)
                    emitter.onNext(message)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Emits the whole server reply as JSON text and leaves the caller to read it.
     */
    override fun checkToOpenAddDetailsScreen(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            var response = ""
            try {
                val jsonObject = networkSource.checkToOpenAddDetailsScreen(appointmentId)
                // When the call throws, response stays "" and the later onNext is dropped because
                // onError has already ended the stream.
                response = jsonObject.toString()
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Fetches one appointment, stores any records it carries, and moves the cached copy into the
     * upcoming, active or past store according to the parsed status. It always tries to emit the
     * parsed appointment, or an empty BaseAppoinment if the reply was null. handleAppointmentSync
     * relies on this method for its result.
     */
    override fun fetchConsultationDetails(appointmentId: Int): Observable<BaseAppoinment> {
        return Observable.create { emitter ->
            var response = BaseAppoinment()
            try {

                val jsonObject =
                    networkSource.fetchConsultationDetails(appointmentId)

                // A null reply skips all parsing and caching, and the default BaseAppoinment is
                // emitted.
                jsonObject?.let {
                    var listRecords: List<RecordBo> =
                        ConsultationParser.processAppointmentDetialsRecordsData(it)

                    // Records are saved before the appointment is parsed, so they are already on
                    // disk even if a later step throws.
                    if (listRecords.isNotEmpty()) {
                        diskSource.saveRecordData(listRecords)
                    }

                    // Replaces the default. From here on the emitted value is the parsed
                    // appointment, whether or not it qualifies for caching.
                    response = ConsultationParser.parseAppointmentDetails(it)

                    if (response != null) {
                        response?.let {
                            // This inner `it` is the parsed appointment, not the JSON object. A
                            // parse that leaves appointmentID at -1 or appointmentStatus empty is
                            // emitted but never written to disk.
                            if (it.appointmentID != -1 && it.appointmentStatus != "") {
                                // Only statuses 2, 4, 6 and 7 touch the cache. Any other status is
                                // returned unchanged with no disk writes.
                                if (response.status == 2 || response.status == 6
                                    || response.status == 4 || response.status == 7
                                ) {
                                    val upComingAppointmentDetails =
                                        diskSource.getUpcomingAppointmentDetails(appointmentId)
                                    val activeApppointmentDetails =
                                        diskSource.getActiveApointmentDetails(appointmentId)
                                    val pastAppointmentDetails =
                                        diskSource.getPastAppointmentDetails(appointmentId)

                                    // Checks the stores in a fixed order (upcoming, then active,
                                    // then past) and deletes from the first one that holds a real
                                    // row for this id. If the id were somehow in two stores, only
                                    // the upcoming copy would be removed.
                                    if (upComingAppointmentDetails != null && upComingAppointmentDetails.appointmentID != -1) {
                                        diskSource.deleteUpcomingAppointmentDetailsById(
                                            appointmentId
                                        )
                                    } else if (activeApppointmentDetails != null && activeApppointmentDetails.appointmentID != -1) {
                                        diskSource.deleteActiveAppointmentDetailsById(appointmentId)
                                    } else if (pastAppointmentDetails != null && pastAppointmentDetails.appointmentID != -1) {
                                        diskSource.deletePastAppointmentDetailsById(appointmentId)
                                    }

                                    // Picks the target store. Status 2 goes to upcoming, 6 goes to
                                    // past, and 4 or 7 fall through to active. For example, a
                                    // status-6 reply for an id cached as upcoming is deleted from
                                    // upcoming above and saved into past here.
                                    if (response.status == 2) {
                                        diskSource.saveUpcomingAppointmentDetails(response)
                                    } else if (response.status == 6) {
                                        diskSource.savePastAppointmentDetails(response)
                                    } else {
                                        diskSource.saveActiveAppointmentDetails(response)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            // Reached after an error as well, but the emitter ignores it once onError has run.
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Same fetch, record saving and parse as fetchConsultationDetails, but it never reads or
     * changes the appointment stores, whatever the status.
     */
    override fun fetchConsultationDetailsForSharedRecords(appointmentId: Int): Observable<BaseAppoinment> {
        return Observable.create { emitter ->
            var response = BaseAppoinment()
            try {
                val jsonObject =
                    networkSource.fetchConsultationDetails(appointmentId)
                jsonObject?.let {
                    var listRecords: List<RecordBo> =
                        ConsultationParser.processAppointmentDetialsRecordsData(it)

                    if (listRecords.isNotEmpty()) {
                        diskSource.saveRecordData(listRecords)
                    }

                    // Passes jsonObject rather than `it`. Both refer to the same non-null reply
                    // inside let.
                    response = ConsultationParser.parseAppointmentDetails(jsonObject)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Builds a ResponseData from one page of the server list. The total count, the
     * past-appointment list and the records come from the same reply, and none of it is written to
     * disk here.
     */
    override fun fetchConsultationList(
        appointmentId: Int,
        userId: String,
        pageIndex: Int
    ): Observable<ResponseData> {
        return Observable.create { emitter ->
            var response = ResponseData()
            try {
                val jsonObject =
                    networkSource.fetchConsultationList(appointmentId, userId, pageIndex)
                // The three assignments run in order, so an exception part-way leaves the earlier
                // fields set. That partial object is never seen, because the error ends the stream
                // first.
                response.totalPastConsulatation = ConsultationParser.getTotalAppointments(jsonObject)
                response.pastAppoinmentList =
                    ConsultationParser.getPastAppointmentList(jsonObject)
                // Records are read under the "past_appointment" key, the same key used by
                // filterConsultationList and searchConsultationList.
                response.recordList =
                    ConsultationParser.getRecordList(jsonObject, "past_appointment")
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Parses the reply exactly like fetchConsultationList. Only the request differs: it carries a
     * month range, a start and end time, a status id and a page index.
     */
    override fun filterConsultationList(
        monthRange: Int,
        startDate: Long,
        endDate: Long,
        statusId: String,
        pageIndex: Int
    ): Observable<ResponseData> {
        return Observable.create { emitter ->
            var response = ResponseData()
            try {
                val jsonObject =
                    networkSource.filterConsultationList(monthRange, startDate, endDate, statusId, pageIndex)
                response.totalPastConsulatation = ConsultationParser.getTotalAppointments(jsonObject)
                response.pastAppoinmentList =
                    ConsultationParser.getPastAppointmentList(jsonObject)
                response.recordList =
                    ConsultationParser.getRecordList(jsonObject, "past_appointment")
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * The annotation declares JSONException for Java callers. Kotlin itself does not force it to
     * be caught.
     */
    @Throws(JSONException::class)
    override fun getAppointmentMenuItems(): Any {
        return networkSource.getAppointmentMenuItems()
    }

    /**
     * Fetches an appointment and always caches it in the upcoming store, whatever its status. It
     * emits the appointment serialised back to JSON with Gson, or "" when the reply is null.
     */
    override fun getApppointmentDetails(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            var response = ""
            var baseAppointment = BaseAppoinment()
            try {
                val jsonObject =
                    networkSource.getApppointmentDetails(appointmentId)

                jsonObject?.let {
                    baseAppointment = ConsultationParser.parseAppointmentDetails(jsonObject)

                    val listRecords: List<RecordBo> =
                        ConsultationParser.processAppointmentDetialsRecordsData(
                            it
                        )

                    // Any existing upcoming row for this id is deleted first, so the cache then
                    // holds the freshly parsed appointment in place of the old one.
                    val upComingAppointmentDetails =
                        diskSource.getUpcomingAppointmentDetails(appointmentId)

                    if (upComingAppointmentDetails != null && upComingAppointmentDetails.appointmentID != -1) {
                        diskSource.deleteUpcomingAppointmentDetailsById(appointmentId)
                    }

                    // Runs even when no earlier row existed, so the first fetch of an id also
                    // creates its upcoming row.
                    diskSource.saveUpcomingAppointmentDetails(baseAppointment)

                    if (listRecords.isNotEmpty()) {
                        diskSource.saveRecordData(listRecords)
                    }

                    val gson = Gson()
                    // The TypeToken gives Gson the declared BaseAppoinment type for serialisation
                    // rather than whatever runtime type the parser returned.
                    response = gson.toJson(baseAppointment, object : TypeToken<BaseAppoinment>() {}.type)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Synchronous and disk-only. It returns whatever the active store holds for this id, with no
     * network call and no Observable.
     */
    override fun getActiveApointmentDetails(appointmentId: Int): ActiveAppoinment {
        return diskSource.getActiveApointmentDetails(appointmentId)
    }

    /**
     * Same shape as getApppointmentDetails, but it fetches through
     * networkSource.fetchConsultationDetails and refreshes the active store, not the upcoming one.
     */
    override fun getActiveAppointmentDetails(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            var response = ""
            var baseAppointment = BaseAppoinment()
            try {
                val jsonObject =
                    networkSource.fetchConsultationDetails(appointmentId)

                jsonObject?.let {
                    baseAppointment = ConsultationParser.parseAppointmentDetails(jsonObject)

                    val listRecords: List<RecordBo> =
                        ConsultationParser.processAppointmentDetialsRecordsData(
                            it
                        )

                    val activeAppoinment = diskSource.getActiveApointmentDetails(appointmentId)

                    if (activeAppoinment != null && activeAppoinment.appointmentID != -1) {
                        diskSource.deleteActiveAppointmentDetailsById(appointmentId)
                    }

                    diskSource.saveActiveAppointmentDetails(baseAppointment)

                    if (listRecords.isNotEmpty()) {
                        diskSource.saveRecordData(listRecords)
                    }

                    val gson = Gson()
                    response = gson.toJson(baseAppointment, object : TypeToken<BaseAppoinment>() {}.type)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Fetches through getApppointmentDetails, replaces the cached active row and records, and
     * emits an ActiveAppoinment built from the parsed appointment. It emits an empty
     * ActiveAppoinment when the reply is null.
     */
    override fun getActiveAppointmentHistoryDetails(appointmentId: Int): Observable<ActiveAppoinment> {
        return Observable.create { emitter ->
            var response = ActiveAppoinment()
            try {
                val jsonObject =
                    networkSource.getApppointmentDetails(appointmentId)

                jsonObject?.let {
                    val baseAppointment = ConsultationParser.parseAppointmentDetails(jsonObject)

                    val listRecords: List<RecordBo> =
                        ConsultationParser.processAppointmentDetialsRecordsData(
                            it
                        )

                    val activeAppoinment = diskSource.getActiveApointmentDetails(appointmentId)

                    if (activeAppoinment != null && activeAppoinment.appointmentID != -1) {
                        diskSource.deleteActiveAppointmentDetailsById(appointmentId)
                    }

                    diskSource.saveActiveAppointmentDetails(baseAppointment)

                    if (listRecords.isNotEmpty()) {
                        diskSource.saveRecordData(listRecords)
                    }

                    // Wraps the parsed BaseAppoinment instead of returning it as is, so
                    // subscribers receive the ActiveAppoinment type.
                    response = ActiveAppoinment(baseAppointment)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Requests a video token for an appointment that must already be in the active store.
     */
    override fun getActiveConsultVideoTokenFromServer(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            var videoDetails = ""
            try {
                // The request uses the cached row's appointmentID and orderId rather than the
                // argument, so the token matches whatever was last saved for this id.
                val activeAppoinment =
                    diskSource.getActiveApointmentDetails(appointmentId)

                // The orderId exists only on the cached row, which is why the cache must be filled
                // before this method is called.
                val jsonObject = networkSource.getVideoTokenFromServer(activeAppoinment.appointmentID,
                    activeAppoinment.orderId)
                videoDetails = ConsultationParser.getVideoDetails(jsonObject)

                // An empty token becomes a ResponseException. The onNext after the catch is then
                // ignored, so subscribers see only the error.
                if (StringUtils.isEmpty(videoDetails)) {
                    emitter.onError(ResponseException("No token received", null))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(videoDetails)
            emitter.onComplete()
        }
    }

    /**
     * Refreshes the whole active store from the server and emits the list that the disk source
     * returns after saving, serialised as JSON.
     */
    override fun getActiveConsultations(): Observable<String> {
        return Observable.create { emitter ->
            var response = ""
            try {
                val jsonObject =
                    networkSource.getActiveConsultations()
                val activeAppointmentList: List<ActiveAppoinment> =
                    ConsultationParser.getActiveAppointmentList(jsonObject)

                // Cached active appointments are cleared only when the server returned at least
                // one. An empty reply keeps the old rows and appends nothing.
                if (activeAppointmentList.isNotEmpty()) {
                    diskSource.deleteAllActiveAppointments()
                }

                val listRecords: List<RecordBo> =
                    ConsultationParser.getRecordList(jsonObject, "ongoing_appointment")

                // The emitted JSON comes from what saveActiveAppointmentData returns, not from the
                // parsed list.
                val activeAppointmentData =
                    diskSource.saveActiveAppointmentData(activeAppointmentList)
                diskSource.saveRecordData(listRecords)

                val gson = Gson()
                // The generic TypeToken lets Gson serialise the list with its declared element
                // type.
                response = gson.toJson(activeAppointmentData,
                    object : TypeToken<List<ActiveAppoinment?>?>() {}.getType())
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Synchronous read of the upcoming store. The video-token request for upcoming appointments
     * reads the same data.
     */
    override fun getAppointmentDetails(appointmentId: Int): UpComingAppoinment {
        return diskSource.getUpcomingAppointmentDetails(appointmentId)
    }

    /**
     * Emits the parsed cancel reasons and completes. A null reply emits nothing and never
     * terminates the stream.
     */
    override fun getCancelAppointmentReasons(type: String): Observable<List<CancelAppointmentReasonsModel>> {
        return Observable.create { emitter ->
            try {
                val jsonWithReasons: JSONObject? =
                    networkSource.getCancelAppointmentReasons(type)
                jsonWithReasons?.let {
                    val listCancelRescheduleReasons =
                        ConsultationParser.parseGetCancelAppointmentReasonsResponse(it)
                    emitter.onNext(listCancelRescheduleReasons)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Synchronous pass-through to the disk source. The result type is left as Any.
     */
    override fun getConsultTabItem(): Any {
        return diskSource.getConsultTabItem()
    }

    /**
     * Declared to throw JSONException, like getAppointmentMenuItems, and returns the network
     * source's value as it comes.
     */
    @Throws(JSONException::class)
    override fun getDoctorConsultMenuItems(): Any {
        return networkSource.getDoctorConsultMenuItems()
    }

    /**
     * Synchronous read of the past store. getPastConsultVideoTokenFromServer reads the same data.
     */
    override fun getPastAppointmentDetails(appointmentId: Int): PastAppoinment {
        return diskSource.getPastAppointmentDetails(appointmentId)
    }

    /**
     * Fetches an appointment, replaces its cached past row and records, and emits it as a
     * PastAppoinment. It emits an empty PastAppoinment if the reply is null.
     */
    override fun getPastAppointmentHistoryDetails(appointmentId: Int): Observable<PastAppoinment> {
        return Observable.create { emitter ->
            var baseAppointment = PastAppoinment()
            try {
                val jsonObject = networkSource.getApppointmentDetails(appointmentId)

                jsonObject?.let {
                    val baseAppoinment =
                        ConsultationParser.parseAppointmentDetails(jsonObject)

                    val listRecords: List<RecordBo> =
                        ConsultationParser.processAppointmentDetialsRecordsData(
                            it
                        )

                    // Only the past store is cleared for this id. A copy kept as upcoming or
                    // active stays where it is.
                    val pastAppoinment = diskSource.getPastAppointmentDetails(appointmentId)

                    if (pastAppoinment != null && pastAppoinment.appointmentID != -1) {
                        diskSource.deletePastAppointmentDetailsById(appointmentId)
                    }

                    diskSource.savePastAppointmentDetails(baseAppoinment)

                    if (listRecords.isNotEmpty()) {
                        diskSource.saveRecordData(listRecords)
                    }

                    // The outer var is named baseAppointment but holds the PastAppoinment that is
                    // emitted. The inner baseAppoinment is the parsed value.
                    baseAppointment = PastAppoinment(baseAppoinment)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(baseAppointment)
            emitter.onComplete()
        }
    }

    /**
     * Same token flow as the active variant, but the appointment and order ids come from the
     * cached past row.
     */
    override fun getPastConsultVideoTokenFromServer(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            var videoDetails = ""
            try {
                val pastAppoinment = diskSource.getPastAppointmentDetails(appointmentId)

                val jsonObject = networkSource.getVideoTokenFromServer(pastAppoinment.appointmentID,
                    pastAppoinment.orderId)
                videoDetails = ConsultationParser.getVideoDetails(jsonObject)

                if (StringUtils.isEmpty(videoDetails)) {
                    emitter.onError(ResponseException("No token received", null))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(videoDetails)
            emitter.onComplete()
        }
    }

    /**
     * Same flow as getCancelAppointmentReasons, with the same parser, so reschedule reasons are
     * emitted as CancelAppointmentReasonsModel items.
     */
    override fun getRescheduleAppointmentReasons(type: String): Observable<List<CancelAppointmentReasonsModel>> {
        return Observable.create { emitter ->
            try {
                val jsonWithReasons: JSONObject? =
                    networkSource.getRescheduleAppointmentReasons(type)
                jsonWithReasons?.let {
                    val listCancelRescheduleReasons =
                        ConsultationParser.parseGetCancelAppointmentReasonsResponse(it)
                    emitter.onNext(listCancelRescheduleReasons)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Upcoming counterpart of getPastAppointmentHistoryDetails. It replaces the cached upcoming
     * row and records, then emits an UpComingAppoinment.
     */
    override fun getUpcomingAppointmentHistoryDetails(appointmentId: Int): Observable<UpComingAppoinment> {
        return Observable.create { emitter ->
            var response = UpComingAppoinment()
            try {
                val jsonObject = networkSource.getApppointmentDetails(appointmentId)

                jsonObject?.let {
                    val baseAppoinment =
                        ConsultationParser.parseAppointmentDetails(it)

                    val listRecords: List<RecordBo> =
                        ConsultationParser.processAppointmentDetialsRecordsData(
                            it
                        )

                    val upComingAppoinment =
                        diskSource.getUpcomingAppointmentDetails(appointmentId)

                    if (upComingAppoinment != null && upComingAppoinment.appointmentID != -1) {
                        diskSource.deleteUpcomingAppointmentDetailsById(appointmentId)
                    }

                    diskSource.saveUpcomingAppointmentDetails(baseAppoinment)

                    if (listRecords.isNotEmpty()) {
                        diskSource.saveRecordData(listRecords)
                    }

                    // Built from the parsed appointment, so the emitted value reflects the server
                    // reply rather than the row that was just deleted.
                    response = UpComingAppoinment(baseAppoinment)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Refreshes the upcoming store for a patient, saves the records under "upcoming_appointment",
     * and emits the saved list as JSON.
     */
    override fun getUpcomingConsultations(patientId: String): Observable<String> {
        return Observable.create { emitter ->
            var response = ""

            try {
                val jsonObject = networkSource.getUpcomingConsultations(patientId)
                val upcomingAppointmentList: List<UpComingAppoinment> =
                    ConsultationParser.getUpcomingAppointmentList(jsonObject)

                // As with active consultations, the old upcoming rows are wiped only when the
                // server list is non-empty.
                if (upcomingAppointmentList.isNotEmpty()) {
                    diskSource.deleteAllUpcomingAppointments()
                }

                val listRecords: List<RecordBo> =
                    ConsultationParser.getRecordList(jsonObject, "upcoming_appointment")

                val upComingAppointmentData =
                    diskSource.saveUpComingAppointmentData(upcomingAppointmentList)
                diskSource.saveRecordData(listRecords)

                val gson = Gson()
                response = gson.toJson(upComingAppointmentData,
                    object : TypeToken<List<UpComingAppoinment?>?>() {}.getType())
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Emits the parsed urgent-care model and completes. Both calls sit inside the try, so they are
     * only reached when fetching and parsing succeed.
     */
    override fun getUrgentCareData(): Observable<UrgentCareModel> {
        return Observable.create { emitter ->
            try {
                val jsonObject = networkSource.getUrgentCareData()
                val urgentData = ConsultationParser.parseUrgentCareResponse(jsonObject)
                emitter.onNext(urgentData)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Token request for an upcoming appointment. It needs the row in the upcoming store, for
     * example one saved by getApppointmentDetails.
     */
    override fun getVideoTokenFromServer(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            var videoDetails = ""
            try {
                // The orderId sent to the server comes only from this cached row.
                val upcomingAppoinment = diskSource.getUpcomingAppointmentDetails(appointmentId)

                val jsonObject = networkSource.getVideoTokenFromServer(upcomingAppoinment.appointmentID,
                    upcomingAppoinment.orderId)
                videoDetails = ConsultationParser.getVideoDetails(jsonObject)

                if (StringUtils.isEmpty(videoDetails)) {
                    emitter.onError(ResponseException("No token received", null))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(videoDetails)
            emitter.onComplete()
        }
    }

    /**
     * Runs fetchConsultationDetails to completion inside this block and re-emits its first value.
     * The caching by status therefore happens here too.
     */
    override fun handleAppointmentSync(appointmentId: Int): Observable<BaseAppoinment> {
        return Observable.create { emitter ->
            var response = BaseAppoinment()
            try {
                // blockingFirst subscribes on the current thread and waits. An onError from the
                // inner stream arrives here as a thrown exception and is forwarded as this
                // stream's error.
                response = fetchConsultationDetails(appointmentId).blockingFirst()
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * Emits the raw server reply as text and completes. The urgent-care items chosen by the user
     * are passed to the network call as given.
     */
    override fun markAsCompleteAppointment(
        appointmentId: Int,
        selectedUrgentCareList: ArrayList<UrgentCareItem>
    ): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject = networkSource.markAsCompleteAppointment(
                    appointmentId,
                    selectedUrgentCareList
                )
                // jsonObject.toString() is emitted unparsed, so callers read any status from the
                // JSON text themselves.
                emitter.onNext(jsonObject.toString())
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Like addSummary, it emits only the "status" field, or "" when the field is absent.
     */
    override fun markAsPatientNoShow(appointmentId: Int): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject =
                    networkSource.markAsPatientNoShow(appointmentId)
                val status = jsonObject.optString("status")
                emitter.onNext(status)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Emits the message parsed from the reply to the doctor-joined notice. A parse failure becomes
     * an error, not an empty message.
     */
    override fun notifyServerDoctorJoinedCall(
        appointmentId: Int,
        orderId: String
    ): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject =
                    networkSource.notifyServerDoctorJoinedCall(appointmentId, orderId)
                val message = ConsultationParser.parseNotifyServerDoctorJoinCallResponse(jsonObject)
                emitter.onNext(message)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Sends the call-ended notice with the caller id and order id. The parsed message is emitted,
     * and any failure, including one thrown by the parser, ends the stream with an error.
     */
    override fun notifyseverCallEnded(appointmentId: Int, callerId: String, orderId: String): Observable<String> {
        return Observable.create { emitter ->
            try {
                val jsonObject = networkSource.notifyseverCallEnded(appointmentId, callerId, orderId)
                val message = ConsultationParser.parseEndVideoCallResponse(jsonObject)
                emitter.onNext(message)
                emitter.onComplete()
            } catch (e: java.lang.Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Synchronous pass-through that stores appointments with their record map. Nothing in this
     * class calls it.
     */
    override fun saveAppointmentData(
        listAppointment: List<UpComingAppoinment>,
        recordMap: Map<Int, List<Int>>
    ) {
        diskSource.saveAppointmentData(listAppointment, recordMap)
    }

    /**
     * Wraps a disk write of one page of past appointments and emits the list the disk source
     * returns.
     */
    override fun savePastAppointmentData(
        appointmentId: Int,
        listAppointment: List<PastAppoinment>,
        pageIndex: Int
    ): Observable<List<PastAppoinment>> {
        // There is no try here. RxJava's create still turns an exception thrown by the disk write
        // into onError for the subscriber.
        return Observable.create { emitter ->
            val list = diskSource.savePastAppointmentData(appointmentId, listAppointment, pageIndex)
            emitter.onNext(list)
            emitter.onComplete()
        }
    }

    /**
     * Search counterpart of fetchConsultationList. The reply is parsed into the same three
     * ResponseData fields with the "past_appointment" record key, and nothing is cached.
     */
    override fun searchConsultationList(searchText: String, pageIndex: Int): Observable<ResponseData> {
        return Observable.create { emitter ->
            var response = ResponseData()
            try {
                val jsonObject =
                    networkSource.searchConsultationList(searchText, pageIndex)
                response.totalPastConsulatation = ConsultationParser.getTotalAppointments(jsonObject)
                response.pastAppoinmentList =
                    ConsultationParser.getPastAppointmentList(jsonObject)
                response.recordList =
                    ConsultationParser.getRecordList(jsonObject, "past_appointment")
            } catch (e: Exception) {
                emitter.onError(e)
            }
            emitter.onNext(response)
            emitter.onComplete()
        }
    }
}
