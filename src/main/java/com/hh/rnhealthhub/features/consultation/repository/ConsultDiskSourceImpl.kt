/*
 * Reads and writes consultation appointments in the local Room database through
 * RoomDatabaseManager, which the storage methods obtain from the application context on every call
 * instead of keeping it in a field. Single-appointment lookups turn a stored row into a model, and
 * return a placeholder with appointmentID -1 when no row matches. Bulk saves turn models into
 * rows, write them one by one, and return lists ready for display. For upcoming and active lists
 * that means the input with date header entries inserted, while past appointments are read back
 * from the database by the ids just written. getConsultTabItem builds the consultation tab badges
 * as a JSON string emitted through an Observable.
 */
package com.hh.rnhealthhub.features.consultation.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager
import com.hh.rnhealthhub.exception.InternetException
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.BadgeModel
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.dataloading.repository.db.ActiveAppointmentBo
import com.hh.rnhealthhub.features.dataloading.repository.db.PastAppointmentBo
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.utils.DateFormatUtils
import io.reactivex.Observable
import java.util.Date

/**
 * Implements IConsultDiskSource and keeps no state of its own, so all persistence goes through the
 * RoomDatabaseManager singleton.
 */
class ConsultDiskSourceImpl:IConsultDiskSource {

    /**
     * Builds an ActiveAppoinment from the stored active row with this id, copying every column
     * including prescription record references. Callers detect a missing row by appointmentID ==
     * -1, because the result is never null.
     */
    override fun getActiveApointmentDetails(appointmentId: Int): ActiveAppoinment {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        var boObject = roomDb.getActiveAppoinmentById(appointmentId)
        var activeAppoinment = ActiveAppoinment()
        // The sentinel is set before the lookup, so when no row exists the default object comes
        // back marked with -1 rather than carrying whatever id the no-argument constructor gives
        // it.
        activeAppoinment.appointmentID=-1
        if (boObject != null)
            activeAppoinment=ActiveAppoinment(boObject.appointment_id,
                    boObject.orderId, boObject.status, boObject.isSelf, boObject.price,
                    boObject.bookedAppointmentDate, boObject.bookedAppointmentTime,
                    boObject.appointmentStatus, boObject.appointmentReason,
                    boObject.patientDetails, boObject.recordRefIds, boObject.prescriptionRecordRefIds,
                    boObject.appointmentSummary, 1)
        return activeAppoinment
    }

    /**
     * Same lookup-or-sentinel pattern as the active case, reading from the past appointment table
     * and returning a PastAppoinment with appointmentID -1 when nothing matches.
     */
    override fun getPastAppointmentDetails(appointmentId: Int): PastAppoinment {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        var boObject = roomDb.getPastAppointmentById(appointmentId)
        var pastAppoinment = PastAppoinment()
        pastAppoinment.appointmentID=-1
        if (boObject != null)
            pastAppoinment=PastAppoinment(boObject.appointment_id,
                    boObject.orderId, boObject.status, boObject.isSelf, boObject.price,
                    boObject.bookedAppointmentDate, boObject.bookedAppointmentTime,
                    boObject.appointmentStatus, boObject.appointmentReason,
                    boObject.patientDetails, boObject.recordRefIds, boObject.prescriptionRecordRefIds,
                    boObject.appointmentSummary, 1)
        return pastAppoinment

    }

    /**
     * Upcoming rows carry no prescription references, so the model is built from one argument
     * fewer than the active and past ones, and without the trailing 1.
     */
    override fun getUpcomingAppointmentDetails(appointmentId: Int): UpComingAppoinment {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        var boObject = roomDb.getUpcomingAppoinmentById(appointmentId)
        var upComingAppoinment = UpComingAppoinment()
        upComingAppoinment.appointmentID=-1
        if (boObject != null)
            upComingAppoinment=UpComingAppoinment(boObject.appointment_id,
                    boObject.orderId, boObject.status, boObject.isSelf, boObject.price,
                    boObject.bookedAppointmentDate, boObject.bookedAppointmentTime,
                    boObject.appointmentStatus, boObject.appointmentReason,
                    boObject.patientDetails, boObject.recordRefIds,
                    boObject.appointmentSummary)
        return upComingAppoinment

    }

    /**
     * Writes each upcoming appointment with its record ids taken from recordMap by appointment id.
     * The list is stored as its toString text, so listOf(3, 7) becomes "[3, 7]". An appointment
     * absent from the map stores the text "null", since toString on a null List? yields that
     * string.
     */
    override fun saveAppointmentData(listAppointment: List<UpComingAppoinment>, recordMap: Map<Int, List<Int>>) {
        val mRoomDatabaseManager = RoomDatabaseManager.getInstance(
                HealthHubApplication.getContext()
        )
        for (appointments in listAppointment) {
            val childListIds: List<Int>? = recordMap[appointments.appointmentID]
            val upcomingAppointmentBo = UpComingAppointmentBo(
                   appointments.appointmentID, appointments.orderId,
                    appointments.status, appointments.isSelf, appointments.price,
                    appointments.bookedAppointmentDate, appointments.bookedAppointmentTime,
                    appointments.appointmentStatus, appointments.appointmentReason,
                    appointments.patientDetails,childListIds.toString(),
                    appointments.appointmentSummary
            )
            mRoomDatabaseManager.saveUpComingAppointment(upcomingAppointmentBo)

        }
    }

    /**
     * Saves each record and returns their referenceId values in input order. Duplicates are kept,
     * and an empty input gives an empty list with no database writes.
     */
    override fun saveRecordData(recordList: List<RecordBo>):List<Int> {
        val listId=mutableListOf<Int>()
        val mRoomDatabaseManager = RoomDatabaseManager.getInstance(
                HealthHubApplication.getContext()
        )
        for (record in recordList) {
            mRoomDatabaseManager.saveRecord(record)
            listId.add(record.referenceId)
        }
        return listId
    }

    /**
     * This and the next two save methods accept any BaseAppoinment and pass it straight to the
     * matching RoomDatabaseManager call, with no conversion here.
     */
    override fun savePastAppointmentDetails(pastAppoinment: BaseAppoinment) {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        roomDb.savePastAppointmentDetails(pastAppoinment)
    }

    override fun saveUpcomingAppointmentDetails(upComingAppoinment: BaseAppoinment) {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        roomDb.saveUpcomingAppointmentDetails(upComingAppoinment)
    }

    override fun saveActiveAppointmentDetails(activeAppoinment: BaseAppoinment) {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        roomDb.saveActiveAppointmentDetails(activeAppoinment)
    }

    /**
     * This and the next two deletes remove a single row by appointment id from their respective
     * table, delegating entirely to RoomDatabaseManager.
     */
    override fun deletePastAppointmentDetailsById(appointmentId: Int) {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        roomDb.deletePastAppointmentDetailsById(appointmentId)
    }

    override fun deleteUpcomingAppointmentDetailsById(appointmentId: Int) {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        roomDb.deleteUpcomingAppointmentDetailsById(appointmentId)
    }

    override fun deleteActiveAppointmentDetailsById(appointmentId: Int) {
        var roomDb: RoomDatabaseManager =
                RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        roomDb.deleteActiveAppointmentDetailsById(appointmentId)
    }

    /**
     * Unlike saveAppointmentData, this stores the recordIds already held on each model as-is. The
     * returned list is built from the input, not re-read from the database, so it keeps the
     * caller's order.
     */
    override fun saveUpComingAppointmentData(upcomingAppointmentList: List<UpComingAppoinment>):List<UpComingAppoinment> {
        val mRoomDatabaseManager = RoomDatabaseManager.getInstance(
                HealthHubApplication.getContext()
        )
        for (upcomingAppointments in upcomingAppointmentList) {
            val upcomingAppointmentBo = UpComingAppointmentBo(
                    upcomingAppointments.appointmentID, upcomingAppointments.orderId,
                    upcomingAppointments.status, upcomingAppointments.isSelf, upcomingAppointments.price,
                    upcomingAppointments.bookedAppointmentDate, upcomingAppointments.bookedAppointmentTime,
                    upcomingAppointments.appointmentStatus, upcomingAppointments.appointmentReason,
                    upcomingAppointments.patientDetails,upcomingAppointments.recordIds,
                    upcomingAppointments.appointmentSummary
            )
            mRoomDatabaseManager.saveUpComingAppointment(upcomingAppointmentBo)
        }
        // The result contains more entries than the input whenever dates are present, because a
        // header item precedes each new date group.
        return toUpComingAppoinmentsWithHeaders(upcomingAppointmentList)
    }

    /**
     * Persists active appointments, including prescription record ids, then returns the input list
     * with date headers in the same way as the upcoming case.
     */
    override fun saveActiveAppointmentData(activeAppoinmentList: List<ActiveAppoinment>):List<ActiveAppoinment> {
        val mRoomDatabaseManager = RoomDatabaseManager.getInstance(
                HealthHubApplication.getContext()
        )
        for (activeApoeAppointment in activeAppoinmentList) {
            val activeAppointmentBo = ActiveAppointmentBo(
                    activeApoeAppointment.appointmentID, activeApoeAppointment.orderId,
                    activeApoeAppointment.status, activeApoeAppointment.isSelf, activeApoeAppointment.price,
                    activeApoeAppointment.bookedAppointmentDate, activeApoeAppointment.bookedAppointmentTime,
                    activeApoeAppointment.appointmentStatus, activeApoeAppointment.appointmentReason,
                    activeApoeAppointment.patientDetails,activeApoeAppointment.recordIds,
                    activeApoeAppointment.prescriptionRecordIds,activeApoeAppointment.appointmentSummary
            )
            mRoomDatabaseManager.saveActiveAppointment(activeAppointmentBo)
        }
        return toActiveAppoinmentsWithHeaders(activeAppoinmentList)
    }

    /**
     * Paged save of past appointments. For example, pageIndex 1 with appointmentId -1 and three
     * items clears the table, saves the three and reads back those three. Page 2 with the same
     * arguments appends without clearing.
     */
    override fun savePastAppointmentData(appointmentId:Int, listAppointment: List<PastAppoinment>,pageIndex:Int): List<PastAppoinment> {
        val mRoomDatabaseManager = RoomDatabaseManager.getInstance(
                HealthHubApplication.getContext()
        )
        val listPastAppointmentIds=mutableListOf<Int>()
        val listRecordIds= mutableListOf<Int>()
        // The first page of a full refresh replaces all stored past appointments
        if(!listAppointment.isNullOrEmpty() && pageIndex == 1 && appointmentId == -1) {
            // An empty first page leaves existing rows untouched, and any appointmentId other than
            // -1 never triggers the clear.
            mRoomDatabaseManager.deleteAllPastAppointments()
        }
        for (pastAppointment in listAppointment) {
            val pastAppointmentBo = PastAppointmentBo(
                    pastAppointment.appointmentID, pastAppointment.orderId,
                    pastAppointment.status, pastAppointment.isSelf, pastAppointment.price,
                    pastAppointment.bookedAppointmentDate, pastAppointment.bookedAppointmentTime,
                    pastAppointment.appointmentStatus, pastAppointment.appointmentReason,
                    pastAppointment.patientDetails,pastAppointment.recordIds,
                    pastAppointment.followuprecordIds,pastAppointment.prescriptionRecordIds,
                    pastAppointment.appointmentSummary
            )
            mRoomDatabaseManager.savePastAppointment(pastAppointmentBo)
            listPastAppointmentIds.add(pastAppointment.appointmentID)
        }
        // Reads back only the rows whose ids were written in this call. The returned list
        // therefore reflects the stored form and the database's ordering rather than the input
        // order.
        val pastAppointmentBo= mRoomDatabaseManager.getAllPastConsultationsFallIn(listPastAppointmentIds.toIntArray())
        return toPastAppoinments(pastAppointmentBo)
    }

    /**
     * Observable.create runs this block again for each subscriber, so the shared preference count
     * is read fresh on every subscription.
     */
    override fun getConsultTabItem(): Observable<String> {
         val observable = Observable.create<String> { observer -> var consultTabs= ""
            try {
                var tabs      = mutableListOf<BadgeModel>()
                // The badge count for upcoming video consults comes from the
                // "upcoming_video_call_count" integer preference and falls back to 0 when unset.
                // The history badge is always 0.
                val upcomingCount = Common.getIntegerSharedPreference(HealthHubApplication.getContext(), "upcoming_video_call_count", 0)
                val upcomingAppoinmentModel = BadgeModel(1, "Upcoming Video Consults","heartbeat","font-awesome","upcoming_video_consults.png",upcomingCount)
                val consultHistory = BadgeModel(2, "Consultation History","heartbeat","font-awesome","consultation-history.png",0)
                tabs.add(upcomingAppoinmentModel)
                tabs.add(consultHistory)

                val gson = Gson()
                // The TypeToken keeps the generic element type so Gson serialises the list as an
                // array of BadgeModel objects.
                val type = object : TypeToken<MutableList<BadgeModel>>() {}.type
                 consultTabs = gson.toJson(tabs,type)
             } catch (internetException: InternetException) {
                observer.onError(internetException)
             } catch (responseException: ResponseException) {
                observer.onError(responseException)
             } catch (e: Exception) {
                observer.onError(e)
             }
            observer.onNext(consultTabs)
            observer.onComplete()
        }
        return observable
    }
    /**
     * Converts stored past rows into models one for one. No date headers are added here, unlike
     * the upcoming and active conversions.
     */
    private fun toPastAppoinments(allPastConsultations: List<PastAppointmentBo>): List<PastAppoinment> {
        val list: MutableList<PastAppoinment> = java.util.ArrayList()
        for (session in allPastConsultations){
            var pastAppoinment= PastAppoinment()
            val formattedDate = DateFormatUtils.getWellFormattedDisplayDate(Date(session.bookedAppointmentDate))
            list.add(PastAppoinment(session.appointment_id,
                    session.orderId, session.status, session.isSelf, session.price,
                    session.bookedAppointmentDate, session.bookedAppointmentTime,
                    session.appointmentStatus, session.appointmentReason,
                    session.patientDetails, session.recordRefIds, session.prescriptionRecordRefIds,
                    session.appointmentSummary, 1))
        }
        return list
    }
    /**
     * A header is inserted whenever a session's formatted date differs from the previous header's,
     * so the input must already be grouped by date. Dates A, A, B give header A, a1, a2, header B,
     * b1, while A, B, A gives three headers.
     */
    private fun toUpComingAppoinmentsWithHeaders(allUpcomingConsultations: List<UpComingAppoinment>): List<UpComingAppoinment> {
        val list: MutableList<UpComingAppoinment> = java.util.ArrayList()
        var lastheaderDate = ""
        for (session in allUpcomingConsultations) {
            val formattedDate = DateFormatUtils.getWellFormattedDisplayDate(Date(session.bookedAppointmentDate))
            // A fresh header object is created on each pass but only added to the list when the
            // date changes.
            val header = UpComingAppoinment()
            if (lastheaderDate != formattedDate) {
                header.viewType = UpComingAppoinment.TYPE_DATE
                header.headerText = formattedDate
                list.add(header)
                lastheaderDate = formattedDate
            }
            list.add(UpComingAppoinment(session.appointmentID,
                    session.orderId, session.status, session.isSelf, session.price,
                    session.bookedAppointmentDate, session.bookedAppointmentTime,
                    session.appointmentStatus, session.appointmentReason,
                    session.patientDetails, session.recordIds, session.appointmentSummary))
        }
        return list
    }

    /**
     * Same header-insertion scheme as the upcoming conversion. Header entries here use
     * PastAppoinment.TYPE_DATE as their view type.
     */
    private fun toActiveAppoinmentsWithHeaders(allActiveConsultations: List<ActiveAppoinment>): List<ActiveAppoinment> {
        val list: MutableList<ActiveAppoinment> = java.util.ArrayList()
        var lastheaderDate = ""
        for (session in allActiveConsultations) {
            val formattedDate = DateFormatUtils.getWellFormattedDisplayDate(Date(session.bookedAppointmentDate))
            val header = ActiveAppoinment()
            if (lastheaderDate != formattedDate) {
                header.viewType = PastAppoinment.TYPE_DATE
                header.headerText = formattedDate
                list.add(header)
                lastheaderDate = formattedDate
            }
            list.add(ActiveAppoinment(session.appointmentID,
                    session.orderId, session.status, session.isSelf, session.price,
                    session.bookedAppointmentDate, session.bookedAppointmentTime,
                    session.appointmentStatus, session.appointmentReason,
                    session.patientDetails, session.recordIds, session.prescriptionRecordIds,
                    session.appointmentSummary, 1))
        }
        return list
    }

    /**
     * Clears the whole active appointment table through RoomDatabaseManager.
     */
    override fun deleteAllActiveAppointments() {
        val mRoomDatabaseManager = RoomDatabaseManager.getInstance(
            HealthHubApplication.getContext()
        )
         mRoomDatabaseManager.deleteAllActiveAppointments()
    }

    /**
     * Clears the whole upcoming appointment table through RoomDatabaseManager.
     */
    override fun deleteAllUpcomingAppointments() {
        val mRoomDatabaseManager = RoomDatabaseManager.getInstance(
            HealthHubApplication.getContext()
        )
        mRoomDatabaseManager.deleteAllUpcomingAppointments()
    }
}
