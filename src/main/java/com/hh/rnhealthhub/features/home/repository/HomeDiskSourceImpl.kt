/*
 * Reads home-screen data from shared preferences and the Room database and returns it mostly as
 * Gson JSON strings, and it also writes records and upcoming appointments into Room. The
 * preference-based getters fill a LinkedHashMap, so the JSON keys keep insertion order, and they
 * default to empty strings or false when nothing is stored. The home grid is a fixed list of six
 * tiles; only the first two tiles take their badge counts from preferences. Appointment reads and
 * writes convert between the Room UpComingAppointmentBo rows and the UpComingAppoinment model
 * field by field.
 */
package com.hh.rnhealthhub.features.home.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.features.home.repository.model.HomeGridModel

import org.json.JSONArray
import org.json.JSONException

class HomeDiskSourceImpl : IHomeDiskSource {
    override fun getCovidDetails(): Any {
        val gson = Gson()
        val map = LinkedHashMap<String,Any>().apply {
            this["covid_banner_image_url"] = Common.getStringSharedPreference("covid_warrior_banner_key","")
            // True only when the stored value equals "show" ignoring case, so "SHOW" gives true
            // and a missing key gives "" and therefore false; it is stored as a Boolean, so the
            // JSON holds true or false rather than text.
            this["covid_banner_image_status"] = Common.getStringSharedPreference("covid_warrior_banner_image_status_key","").equals("show",true)
        }

        // The TypeToken makes Gson serialize by the declared Map type; the result is a JSON object
        // string returned as Any.
        return gson.toJson(map, object : TypeToken<Map<String, Any>>() {}.type)
    }

    override fun getCommercialTncDetails(): String {
        val map = LinkedHashMap<String,Any>()
        map.apply {
            // Boolean preference with a false default, so a flag that was never saved serializes
            // as false.
            this["ask_payment_terms"] = Common.getBooleanSharedPreference("commercial_terms_key",false)
            this["payment_description_content"] = Common.getStringSharedPreference("payment_description_content_key","")
            this["payment_description_content_id"] = Common.getStringSharedPreference("payment_description_content_id_key","")
            this["self_certification_content"] = Common.getStringSharedPreference("self_certification_content_key","")
        }
       return Gson().toJson(map, object : TypeToken<Map<String, Any>>() {}.type)
    }

    @Throws(JSONException::class)
    override fun getDoctorDetails(): Any {
        // Delegates to the doctor repository singleton, which builds a JSONObject from
        // AuthDetails; unlike the other getters, this returns that object rather than a JSON
        // string.
        return DoctorRepositoryImpl.instance.getDoctorDetails()
    }

    override fun getHomeGridItems(): Any {
        val homeGridModelList = ArrayList<HomeGridModel>()
        val jsonArray = JSONArray()
        val gson = Gson()
        var model = HomeGridModel()
        model.key = 1
        model.name = "Waiting room"
        model.desc = "Find patients waiting for Consultation"
        model.icon = "active_session.png"
        // Concatenating with "" turns the stored count into text, so 4 becomes "4", and with no
        // stored value the default 0 gives "0".
        model.badgeCount =""+ Common.getIntegerSharedPreference(
            HealthHubApplication.getContext(),
            "count_of_active_session",
            0
        )
        var model2 = HomeGridModel()
        model2.key = 2
        model2.name = "Your Appointments"
        model2.desc = "Find appointments booked by your patients"
        model2.icon = "upcoming_video_consults.png"
        model2.badgeCount = "" + Common.getIntegerSharedPreference(
            HealthHubApplication.getContext(),
            "upcoming_video_call_count",
            0
        )
        var model3 = HomeGridModel()
        model3.key = 3
        model3.name = "Book Appointment"
        model3.desc = "Book appointments for your patients"
        model3.icon = "create_an_appointment.png"
        // Only the first two tiles read a live count; every other tile carries a fixed "0".
        model3.badgeCount = "0"
        var model4 = HomeGridModel()
        model4.key = 4
        model4.name = "Consult Settings"
        model4.desc = "Manage schedule, fees & duration of consult"
        model4.icon = "consult_settings.png"
        model4.badgeCount = "0"
        var model5 = HomeGridModel()
        // This tile has key 6 while model6 below has key 5, so the keys identify tiles and do not
        // follow the variable numbering.
        model5.key = 6
        model5.name = "Managed Health"
        model5.desc = "Manage health of your patients"
        model5.icon = "managed_health.png"
        model5.badgeCount = "0"

        var model6 = HomeGridModel()
        model6.key = 5
        model6.name = "Lab Tests"
        model6.desc = "Perform Lab Tests"
        model6.icon = "lab_test.png"
        model6.badgeCount = "0"

        homeGridModelList.add(model)
        homeGridModelList.add(model2)
        homeGridModelList.add(model3)
        // Adding model5 before model4 gives the list order of keys 1, 2, 3, 6, 4, 5, and the JSON
        // array keeps that order.
        homeGridModelList.add(model5)
        homeGridModelList.add(model4)
        homeGridModelList.add(model6)
        return gson.toJson(homeGridModelList, object : TypeToken<List<HomeGridModel>>() {}.type)
    }

    override fun getLatestAppointments(): Any {

        val gson = Gson()
        val latestAppointments = ArrayList<UpComingAppoinment>()

        val roomDatabaseManager = RoomDatabaseManager.getInstance(HealthHubApplication.getContext())

        val upcomingAppointmentBoList = roomDatabaseManager.getLatestAppointments()
        // Each row is copied into the model by constructor position, with appointment_id and
        // recordRefIds feeding appointmentID and recordIds; an empty table yields "[]".
        for (upComingAppoinment in upcomingAppointmentBoList) {
            val upComingAppointment = UpComingAppoinment(
                upComingAppoinment.appointment_id,
                upComingAppoinment.orderId,
                upComingAppoinment.status,
                upComingAppoinment.isSelf,
                upComingAppoinment.price,
                upComingAppoinment.bookedAppointmentDate,
                upComingAppoinment.bookedAppointmentTime,
                upComingAppoinment.appointmentStatus,
                upComingAppoinment.appointmentReason,
                upComingAppoinment.patientDetails,
                upComingAppoinment.recordRefIds,
                upComingAppoinment.appointmentSummary
            )
            latestAppointments.add(upComingAppointment)
        }
        return gson.toJson(
            latestAppointments,
            object : TypeToken<List<UpComingAppoinment>>() {}.type
        )
    }


    /**
     * Saves the records one at a time and collects their referenceId values in input order, so
     * duplicates appear as often as they occur and an empty input returns an empty list.
     */
    override fun saveRecordData(recordList: List<RecordBo>): List<Int> {
        val referenceIdlist = ArrayList<Int>()
        val roomDatabaseManager =
            RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        for (item in recordList) {
            roomDatabaseManager.saveRecord(item)
            referenceIdlist.add(item.referenceId)
        }
        return referenceIdlist
    }

    override fun saveUpComingAppointmentData(upcomingAppointmentList: List<UpComingAppoinment>): List<UpComingAppoinment> {
        val roomDatabaseManager =
            RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
        for (item in upcomingAppointmentList) {
            // Mirrors the mapping in getLatestAppointments in reverse, so a field added to one
            // direction must be added to the other as well.
            val upComingAppointmentBo = UpComingAppointmentBo(
                item.appointmentID,
                item.orderId,
                item.status,
                item.isSelf,
                item.price,
                item.bookedAppointmentDate,
                item.bookedAppointmentTime,
                item.appointmentStatus,
                item.appointmentReason,
                item.patientDetails,
                item.recordIds,
                item.appointmentSummary
            )
            roomDatabaseManager.saveUpComingAppointment(upComingAppointmentBo)
        }
        // Returns the same list that was passed in, not anything read back from the database.
        return upcomingAppointmentList
    }
}
