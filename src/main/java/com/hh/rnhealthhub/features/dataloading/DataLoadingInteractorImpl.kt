/*
 * Stores the data from a loading response. Two session counters under "contents" are first written
 * to integer shared preferences. The repository then parses the whole JSON, and the record list is
 * saved before the appointments. Records must come first because saving them returns a reference
 * map that the appointment save requires. The repository can be swapped through setSource.
 */
package com.hh.rnhealthhub.features.dataloading

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.features.consultation.ConsultationIntractorImpl
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.dataloading.repository.IDataLoadingRepository
import com.hh.rnhealthhub.features.sharedrecords.RecordInteractor
import com.hh.rnhealthhub.features.sharedrecords.repository.RecordRepositoryImpl
import org.json.JSONException
import org.json.JSONObject

class DataLoadingInteractorImpl (private var source: IDataLoadingRepository) : IDataLoadingInteractor {

    @Throws(JSONException::class)
    override fun getAllData(data: JSONObject) {
        // If "contents" exists but lacks either counter, getInt throws here, before any record or
        // appointment is saved.
        saveSessionCounts(data)
        val allData = source.getAllData(data)
        val recordInteractor = RecordInteractor(RecordRepositoryImpl.getInstance())
        // This map links the saved records to the appointments, so it must be built before
        // saveAppointmentData runs.
        val recordCouchDBReferenceHashMap = recordInteractor.saveRecordData(allData.recordList)
        val consultationIntractor = ConsultationIntractorImpl(ConsultationRepositoryImpl.getInstance())
        consultationIntractor.saveAppointmentData(allData.appointList, recordCouchDBReferenceHashMap)
    }

    @Throws(JSONException::class)
    private fun saveSessionCounts (json: JSONObject) {
        // Without "contents" the stored counts keep their previous values.
        if (json.has("contents")) {
            val jsonObject = json.getJSONObject("contents")
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "count_of_active_session", jsonObject.getInt("count_of_active_session"))
            Common.updateIntegerSharedPreference(HealthHubApplication.getContext(), "upcoming_video_call_count", jsonObject.getInt("upcoming_video_call_count"))
        }
    }

    fun getSource(): IDataLoadingRepository{
        return source
    }

    fun setSource(source: IDataLoadingRepository) {
        this.source = source
    }
}
