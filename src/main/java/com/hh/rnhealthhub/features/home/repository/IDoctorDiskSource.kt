/*
 * Contract for doctor data kept on disk; results are typed Any, and updateProfileUrl may throw
 * JSONException.
 */
package com.hh.rnhealthhub.features.home.repository

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

interface IDoctorDiskSource {

    @Throws(JSONException::class)
    fun updateProfileUrl(context: Context,contents : JSONObject?)

    fun getLatestAppointments() :Any

    fun getHomeGridItems() :Any
}
