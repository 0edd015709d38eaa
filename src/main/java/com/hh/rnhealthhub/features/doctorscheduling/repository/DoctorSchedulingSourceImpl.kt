/*
 * Turns blocking doctor-scheduling calls on the injected network source into RxJava Observables
 * that each emit one value and then complete, or else fail. Every public method wraps a matching
 * private run method in Observable.create, so the network call is made again on each subscription,
 * on whatever thread the subscriber picks. The run methods check the raw reply. An empty list or a
 * missing JSON reply becomes a DoctorSchedulingException, and JSON replies are turned into results
 * by DoctorSchedulingParser. Thrown errors are mapped the same way in every run method before they
 * reach the subscriber.
 */
package com.hh.rnhealthhub.features.doctorscheduling.repository

import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.doctorscheduling.model.ConsultFeesResponseModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.IDoctorSchedulingDiskSource
import com.hh.rnhealthhub.features.doctorscheduling.repository.exception.DoctorSchedulingException
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.IDoctorSchedulingNetworkSource
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.mapper.DoctorSchedulingParser
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject

/**
 * Both sources come from the injector. Every value emitted below comes from networkSource. Its
 * calls run synchronously inside the subscribe lambda, so the caller's subscribeOn decides which
 * thread blocks on them.
 */
class DoctorSchedulingSourceImpl @Inject constructor(
    var diskSource: IDoctorSchedulingDiskSource,
    val networkSource: IDoctorSchedulingNetworkSource
) : IDoctorSchedulingSource {

    /**
     * Emits one String: the parsed success or error message from a reply that has a status, or an
     * empty string for any other status value. weekIds and the ids are passed to the network
     * source unchanged. See runCreateSchedule for the full decision.
     */
    override fun createSchedule(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        start_date: String,
        end_date: String,
        start_time: String,
        end_time: String,
        weekIds: List<String>,
        schedule_template_id: Int
    ): Observable<String> {
        // Observable.create defers the work. Nothing is sent until someone subscribes, and each
        // new subscription sends a separate createSchedule request. Re-subscribing, for example
        // through retry or a second subscriber, therefore creates the schedule again.
        return Observable.create<String>
        {
            runCreateSchedule(
                partners_center_doctor_id,
                partners_doctor_id,
                partner_consult_center_id,
                start_date,
                end_date,
                start_time,
                end_time,
                weekIds,
                schedule_template_id,
                it
            )

        }
    }

    /**
     * Emits the map that parseCreateVacationJSON builds from the reply. hasConsent goes to the
     * network call as given, and this class never reads it.
     */
    override fun createVacation(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        start_date: String,
        end_date: String,
        start_time: String,
        end_time: String,
        hasConsent: Boolean
    ): Observable<HashMap<String, String>> {
        return Observable.create<HashMap<String, String>>
        {
            runCreateVacation(
                partners_center_doctor_id,
                partners_doctor_id,
                partner_consult_center_id,
                start_date,
                end_date,
                start_time,
                end_time,
                hasConsent,
                it
            )

        }
    }

    /**
     * Deleting a schedule reuses the parser from createVacation and updateSchedule, so its map
     * comes from parseCreateVacationJSON too.
     */
    override fun deleteSchedule(schedule_template_id: Int,
                                hasConsent: Boolean
    ): Observable<HashMap<String, String>> {
        return Observable.create<HashMap<String, String>>
        {
            runDeleteSchedule(schedule_template_id,hasConsent, it)

        }
    }

    /**
     * The only map-returning write parsed by parseDeleteVacationJSON. All five arguments go to the
     * network source unchanged.
     */
    override fun deleteVacation(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        holiday_doctor_id: Int,
        hasConsent: Boolean
    ): Observable<HashMap<String, String>> {
        return Observable.create<HashMap<String, String>>
        {
            runDeleteVacation(
                partners_center_doctor_id,
                partners_doctor_id,
                partner_consult_center_id,
                holiday_doctor_id,
                hasConsent,
                it
            )

        }
    }

    /**
     * Reads emit the list only when it has at least one item. An empty list fails with
     * DoctorSchedulingException("Empty") instead of emitting an empty list, so subscribers receive
     * "no data" through onError.
     */
    override fun getDoctorCenterDetails(): Observable<List<DoctorCenterDetailsModel>> {
        return Observable.create<List<DoctorCenterDetailsModel>>
        {
            runGetDoctorCenterDetails(it)

        }
    }

    /**
     * Same rules as getDoctorCenterDetails, applied to the consult-fee list: a non-empty list is
     * emitted once, and an empty list becomes "Empty".
     */
    override fun getDoctorCenterDetailsForConsultFees(): Observable<List<DoctorCenterConsultFeeModel>> {
        return Observable.create<List<DoctorCenterConsultFeeModel>>
        {
            runGetDoctorCenterDetailsForConsultFees(it)

        }
    }

    /**
     * schedule_template_id is forwarded to the network source. If the reply for it is an empty
     * list, the Observable fails with "Empty".
     */
    override fun getDoctorScheduleTemplate(schedule_template_id:Int): Observable<List<ScheduleTemplateDetailsModel>> {
        return Observable.create<List<ScheduleTemplateDetailsModel>>
        {
            runGetDoctorScheduleTemplate(schedule_template_id, it)

        }
    }

    /**
     * Same single-emission and empty-list rules as the other list reads.
     */
    override fun getDoctorSchedulingDetails(): Observable<List<DoctorSchedulingItemModel>> {
        return Observable.create<List<DoctorSchedulingItemModel>>
        {
            runGetDoctorSchedulingDetails(it)

        }
    }

    /**
     * Same single-emission and empty-list rules as the other list reads, applied to the vacation
     * list.
     */
    override fun getVacationList(): Observable<List<DoctorVacationDetailsModel>> {
        return Observable.create<List<DoctorVacationDetailsModel>>
        {
            runGetVacationList(it)

        }
    }

    /**
     * Same status handling as createSchedule. A reply whose status is "error" still arrives
     * through onNext as the parsed message, not through onError.
     */
    override fun giveConsentForHoliday(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        start_date: String,
        end_date: String,
        start_time: String,
        end_time: String
    ): Observable<String> {
        return Observable.create<String>
        {
            runGiveConsentForHoliday(partners_center_doctor_id,
                partners_doctor_id,
                partner_consult_center_id,
                start_date,
                end_date,
                start_time,
                end_time,
                it)

        }
    }

    /**
     * The only write where a null or status-less reply fails as "Internet" instead of "Empty". See
     * runSaveCenterConsultFees.
     */
    override fun saveCenterConsultFees(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel): Observable<ConsultFeesResponseModel> {
        return Observable.create<ConsultFeesResponseModel>
        {
            runSaveCenterConsultFees(doctorCenterConsultFeeModel, it)

        }
    }

    /**
     * Takes createSchedule's parameters plus hasConsent. The reply goes through
     * parseCreateVacationJSON, so callers get a map here, not the String that createSchedule
     * emits.
     */
    override fun updateSchedule(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        start_date: String,
        end_date: String,
        start_time: String,
        end_time: String,
        weekIds: List<String>,
        schedule_template_id: Int,
        hasConsent: Boolean
    ): Observable<HashMap<String, String>> {
        return Observable.create<HashMap<String, String>>
        {
            runUpdateSchedule(
                partners_center_doctor_id,
                partners_doctor_id,
                partner_consult_center_id,
                start_date,
                end_date,
                start_time,
                end_time,
                weekIds,
                schedule_template_id,
                hasConsent,
                it
            )
        }
    }

    /***********************RUN FUNCTIONS****************************/

    private fun runGetDoctorCenterDetails(emitter: ObservableEmitter<List<DoctorCenterDetailsModel>>)
    {
        // The try lets the catch below rename InternetException and IllegalStateException before
        // they reach the subscriber. Any exception from the network call or from the !! below
        // takes that path.
        try {
            var result = networkSource.getDoctorCenterDetails()

            // result!! throws a NullPointerException when the network source returns null. That
            // exception lands in the catch's else branch and reaches the subscriber as is, not as
            // "Empty". Example: null gives a NullPointerException error, an empty list gives
            // DoctorSchedulingException("Empty"), and a two-item list is emitted as one onNext
            // followed by onComplete.
            if (!result!!.isEmpty()) {
                // onNext and onComplete are not guarded by isDisposed. The create emitter drops
                // them once the subscriber has disposed, so nothing is delivered late.
                emitter.onNext(result)
                emitter.onComplete()
            } else {
                // onError is called only while the emitter is live. After disposal the create
                // emitter cannot deliver an error and passes it to the global RxJavaPlugins error
                // handler instead, which by default treats it as uncaught.
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            // Error mapping repeated in every run method. InternetException and
            // IllegalStateException are both reported as DoctorSchedulingException("Internet"), so
            // the subscriber cannot tell them apart. ResponseException and any other Throwable,
            // including the NullPointerException from !!, are passed on as the original object.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Turns the createSchedule JSON reply into one String. A non-null reply with a status key
     * always produces a value, even when the status reports an error. A null reply, or one without
     * a status key, fails with "Empty".
     */
    private fun runCreateSchedule(partners_center_doctor_id: Int,
                                  partners_doctor_id: Int,
                                  partner_consult_center_id: Int,
                                  start_date: String,
                                  end_date: String,
                                  start_time: String,
                                  end_time: String,
                                  weekIds: List<String>,
                                  schedule_template_id: Int, emitter: ObservableEmitter<String>)
    {
        try {
            // Only a "success" or "error" status overwrites this. Any other status value
            // emits result unchanged.
            var result = ""
            val jsonObject =
                networkSource.createSchedule(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    start_date,
                    end_date,
                    start_time,
                    end_time,
                    weekIds,
                    schedule_template_id)
            // The && short-circuits, so has() is never called on a null reply. Example:
            // {"status":"success",...} emits parseSuccessJSON's text, {"status":"error",...} emits
            // parseErrorJSON's text, and {} fails with "Empty".
            if (jsonObject != null && jsonObject.has("status")) {

                // equals is case-sensitive. A status of "Success" or "ERROR" matches neither
                // branch and leaves result as the empty string.
                if (jsonObject.getString("status").equals("success")) {
                    result =
                        DoctorSchedulingParser.parseSuccessJSON(jsonObject)
                } else if (jsonObject.getString("status").equals("error")) {
                    result = DoctorSchedulingParser.parseErrorJSON(jsonObject)
                }

                // An error status still goes out through onNext. Callers must read the emitted
                // text to tell success from failure, because onError here only means no usable
                // reply or a thrown exception.
                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            // Same mapping as described in runGetDoctorCenterDetails: network and illegal-state
            // failures become "Internet", and everything else passes through.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }



    /**
     * Any non-null reply is emitted as the parsed map without its status being checked here. A
     * server-side failure in a non-null reply can therefore show only in the map that
     * parseCreateVacationJSON returns.
     */
    private fun runCreateVacation(partners_center_doctor_id: Int,
                                  partners_doctor_id: Int,
                                  partner_consult_center_id: Int,
                                  start_date: String,
                                  end_date: String,
                                  start_time: String,
                                  end_time: String,
                                  hasConsent: Boolean, emitter: ObservableEmitter<HashMap<String, String>>) {
        try {
            val jsonObject =
                networkSource.createVacation(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    start_date,
                    end_date,
                    start_time,
                    end_time,
                    hasConsent)
            // Only null counts as no reply. An empty JSON object still goes to the parser and is
            // emitted.
            if (jsonObject != null) {

                // parseCreateVacationJSON also builds the results of runDeleteSchedule and
                // runUpdateSchedule. A change to that parser changes all three emitted maps.
                val result = DoctorSchedulingParser.parseCreateVacationJSON(jsonObject)

                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            // Same exception mapping as the other run methods.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Forwards only the template id and the consent flag. A null reply fails with "Empty", and any
     * other reply is parsed and emitted the same way runCreateVacation handles its reply.
     */
    private fun runDeleteSchedule(schedule_template_id: Int,
                                  hasConsent: Boolean
                                  , emitter: ObservableEmitter<HashMap<String, String>>)
    {
        try {
            val jsonObject =
                networkSource.deleteSchedule(schedule_template_id,hasConsent)
            if (jsonObject != null) {
                // Same parser as runCreateVacation, so the emitted map has whatever keys
                // parseCreateVacationJSON produces.
                val result = DoctorSchedulingParser.parseCreateVacationJSON(jsonObject)

                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            // Same exception mapping as the other run methods.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Keeps runCreateVacation's null check but parses with parseDeleteVacationJSON. No status key
     * is required before parsing.
     */
    private fun runDeleteVacation(partners_center_doctor_id: Int,
                                  partners_doctor_id: Int,
                                  partner_consult_center_id: Int,
                                  holiday_doctor_id: Int,
                                  hasConsent: Boolean, emitter: ObservableEmitter<HashMap<String, String>>)
    {
        try {
            val jsonObject =
                networkSource.deleteVacation(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    holiday_doctor_id,
                    hasConsent)
            if (jsonObject != null) {

                // The only call site of parseDeleteVacationJSON in this class.
                val result = DoctorSchedulingParser.parseDeleteVacationJSON(jsonObject)

                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            // Same exception mapping as the other run methods.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Same null and empty handling as runGetDoctorCenterDetails, for the consult-fee list. A null
     * list throws through !! and reaches the subscriber unmapped.
     */
    private fun runGetDoctorCenterDetailsForConsultFees(emitter: ObservableEmitter<List<DoctorCenterConsultFeeModel>>)
    {
        try {
            var result = networkSource.getDoctorCenterDetailsForConsultFees()

            // Example: an empty list fails with "Empty", and a list of three centres is emitted
            // once as that same list.
            if (!result!!.isEmpty()) {
                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * The template id is passed straight to the network source. If no details come back, the empty
     * list fails with "Empty", just as any other empty reply would.
     */
    private fun runGetDoctorScheduleTemplate(schedule_template_id: Int, emitter: ObservableEmitter<List<ScheduleTemplateDetailsModel>>)
    {
        try {
            var result = networkSource.getDoctorScheduleTemplate(schedule_template_id)

            // A null reply throws at !! and surfaces as that exception, not as "Empty".
            if (!result!!.isEmpty()) {
                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Same shape as the other list reads: the network list is emitted once when non-empty, and an
     * empty list fails with "Empty".
     */
    private fun runGetDoctorSchedulingDetails(emitter: ObservableEmitter<List<DoctorSchedulingItemModel>>)
    {
        try {
            var result = networkSource.getDoctorSchedulingDetails()

            // Only isEmpty is checked. The items themselves go out exactly as the network source
            // returned them.
            if (!result!!.isEmpty()) {
                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Same shape as the other list reads, for the vacation list.
     */
    private fun runGetVacationList(emitter: ObservableEmitter<List<DoctorVacationDetailsModel>>)
    {
        try {
            var result = networkSource.getVacationList()

            // A null list throws at !!, an empty list fails with "Empty", and anything else is
            // emitted once and then the Observable completes.
            if (!result!!.isEmpty()) {
                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Follows runCreateSchedule: a status-driven String result, and a null or status-less reply
     * fails with "Empty".
     */
    private fun runGiveConsentForHoliday(partners_center_doctor_id: Int,
                                         partners_doctor_id: Int,
                                         partner_consult_center_id: Int,
                                         start_date: String,
                                         end_date: String,
                                         start_time: String,
                                         end_time: String, emitter: ObservableEmitter<String>)
    {
        try {
            // Only a "success" or "error" status overwrites this. Any other status value still
            // emits result unchanged.
            var result = ""
            val jsonObject =
                networkSource.giveConsentForHoliday(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    start_date,
                    end_date,
                    start_time,
                    end_time)
            // Example: {"status":"error",...} produces parseErrorJSON's text through onNext, while
            // a reply with no status key fails with "Empty".
            if (jsonObject != null && jsonObject.has("status")) {

                if (jsonObject.getString("status").equals("success")) {
                    result =
                        DoctorSchedulingParser.parseSuccessJSON(jsonObject)
                } else if (jsonObject.getString("status").equals("error")) {
                    result = DoctorSchedulingParser.parseErrorJSON(jsonObject)
                }

                // Runs for every status value, including unknown ones, which emit the empty
                // string.
                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            // Same exception mapping as the other run methods.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Needs a non-null reply with a status key before parsing. The status value itself is not
     * compared here, so both success and error replies reach parseConsultFeesJSON and are emitted
     * as a ConsultFeesResponseModel.
     */
    private fun runSaveCenterConsultFees(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel, emitter: ObservableEmitter<ConsultFeesResponseModel>)
    {
        try {
            val jsonObject =
                networkSource.saveCenterConsultFees(doctorCenterConsultFeeModel)
            if (jsonObject != null && jsonObject.has("status")) {

                // Any difference between success and failure must be carried in the model that
                // parseConsultFeesJSON returns.
                var result = DoctorSchedulingParser.parseConsultFeesJSON(jsonObject)

                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    // A null or status-less reply is reported as "Internet", the same code used
                    // for connection failures. The other writes report this case as "Empty".
                    emitter.onError(DoctorSchedulingException("Internet"))
                }
            }
        } catch (e: Throwable) {
            // Same exception mapping as the other run methods.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Checks only that the reply is non-null. Any JSON object, whatever its status, is parsed by
     * parseCreateVacationJSON and emitted as a map.
     */
    private fun runUpdateSchedule(partners_center_doctor_id: Int,
                                  partners_doctor_id: Int,
                                  partner_consult_center_id: Int,
                                  start_date: String,
                                  end_date: String,
                                  start_time: String,
                                  end_time: String,
                                  weekIds: List<String>,
                                  schedule_template_id: Int,
                                  hasConsent: Boolean, emitter: ObservableEmitter<HashMap<String, String>>)
    {
        try {
            val jsonObject =
                networkSource.updateSchedule(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    start_date,
                    end_date,
                    start_time,
                    end_time,
                    weekIds,
                    schedule_template_id,
                    hasConsent)
            // Unlike runCreateSchedule, which takes the same schedule fields, no status key is
            // needed here before the reply is emitted.
            if (jsonObject != null) {

                val result = DoctorSchedulingParser.parseCreateVacationJSON(jsonObject)

                emitter.onNext(result)
                emitter.onComplete()
            } else {
                if (!emitter.isDisposed) {
                    emitter.onError(DoctorSchedulingException("Empty"))
                }
            }
        } catch (e: Throwable) {
            // Same exception mapping as the other run methods.
            when (e) {
                is InternetException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is IllegalStateException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(DoctorSchedulingException("Internet"))
                    }
                }
                is ResponseException -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
                else -> {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }
}
