/*
 * Disk-side contract that HomeRepositoryImpl reads for doctor, covid, terms and grid data and
 * writes appointments and records to.
 */
package com.hh.rnhealthhub.features.home.repository

import com.hh.rnhealthhub.data.bo.RecordBo
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import org.json.JSONException

interface IHomeDiskSource {

    @Throws(JSONException::class)
    fun getDoctorDetails(): Any

    fun getCovidDetails(): Any

    fun getCommercialTncDetails(): String

    fun getLatestAppointments() :Any

    fun getHomeGridItems() :Any

    /**
     * Returns the stored list, which the repository serializes to JSON.
     */
    fun saveUpComingAppointmentData(upcomingAppointmentList: List<UpComingAppoinment>): List<UpComingAppoinment>

    fun saveRecordData(recordList: List<RecordBo>): List<Int>
}
