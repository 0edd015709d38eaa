/*
 * Builds home-screen data from local storage rather than the network. Profile image URLs are
 * copied into AuthDetails and persisted. Grid tiles are assembled from two badge counters kept in
 * shared preferences, and latest appointments are read from the Room database and mapped to
 * UpComingAppoinment. Both list methods return Gson JSON strings typed as Any, so callers receive
 * text they can pass on as is.
 */
package com.hh.rnhealthhub.features.home.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager
import com.hh.rnhealthhub.features.dataloading.repository.db.UpComingAppointmentBo
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.features.home.repository.model.HomeGridModel
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.Parse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DoctorDiskSourceImpl : IDoctorDiskSource {

    @Throws(JSONException::class)
    override fun updateProfileUrl(context: Context, contents: JSONObject?) {
        // contents must be non-null, because !! throws NullPointerException otherwise. Without a
        // profile_image_url key nothing is written or saved.
        if (contents!!.has("profile_image_url")) {
            // Concatenating with an empty string turns the Parse.getString result into a String
            // for AuthDetails; save must follow so the change is persisted.
            AuthDetails.profileImageUrl = "" + Parse.getString(contents["profile_image_url"], "")
            AuthDetails.save(context)
        }
    }

    override fun getHomeGridItems(): Any {
        val gson = Gson()
        val homeGridItems: MutableList<HomeGridModel> =
            ArrayList()
        val jsonArray = JSONArray()
        var gridModel: HomeGridModel
        gridModel = HomeGridModel()
        gridModel.key = 1
        gridModel.name = "Upcoming Consults"
        gridModel.icon = "upcoming_video_consults.png"
        // Badge counts are stored as integers but sent as strings, defaulting to 0: a stored count
        // of 3 becomes "3" and an absent one becomes "0".
        gridModel.badgeCount = "" + Common.getIntegerSharedPreference(
            HealthHubApplication.getContext(),
            "upcoming_video_call_count",
            0
        )
        homeGridItems.add(gridModel)
        gridModel = HomeGridModel()
        gridModel.key = 2
        gridModel.name = "Active Session"
        gridModel.icon = "active_session.png"
        gridModel.badgeCount = "" + Common.getIntegerSharedPreference(
            HealthHubApplication.getContext(),
            "count_of_active_session",
            0
        )
        homeGridItems.add(gridModel)
        // The TypeToken fixes the generic list type for Gson, so the result is a JSON array
        // holding one object per tile, in key order 1 then 2.
        return gson.toJson(homeGridItems, object : TypeToken<List<HomeGridModel?>?>() {}.type)
    }

    override fun getLatestAppointments(): Any {
        val gson = Gson()
        val upComingAppoinmentBoList = ArrayList<UpComingAppoinment>()
        val appointmentBoList: MutableList<UpComingAppointmentBo>? =
            RoomDatabaseManager.getInstance(HealthHubApplication.getContext())
                .latestAppointments
        // A null result from the database throws here through !!, and an empty list serializes to
        // [].
        for (appointmentBo in appointmentBoList!!) {
            // Copies each database row's fields positionally into the constructor, so the argument
            // order must match UpComingAppoinment's parameters.
            var upComingAppoinmentBo = UpComingAppoinment(
                appointmentBo.appointment_id,
                appointmentBo.orderId,
                appointmentBo.status,
                appointmentBo.isSelf,
                appointmentBo.price, appointmentBo.bookedAppointmentDate,
                appointmentBo.bookedAppointmentTime,
                appointmentBo.appointmentStatus,
                appointmentBo.appointmentReason,
                appointmentBo.patientDetails,
                appointmentBo.recordRefIds,
                appointmentBo.appointmentSummary
            )
            upComingAppoinmentBoList.add(upComingAppoinmentBo)
        }
        return gson.toJson(
            upComingAppoinmentBoList,
            object : TypeToken<List<UpComingAppoinment?>?>() {}.type
        )
    }
}
