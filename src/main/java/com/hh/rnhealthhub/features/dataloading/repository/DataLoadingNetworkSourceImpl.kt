/*
 * Builds the combined data model from one JSON object by filling its appointment list and its
 * record map from two DataLoadingParser passes. It does no I/O of its own.
 */
package com.hh.rnhealthhub.features.dataloading.repository

import com.hh.rnhealthhub.features.consultation.repository.IDataLoadingNetworkSource
import com.hh.rnhealthhub.features.dataloading.repository.model.GetAgainstProgaurdDataModel
import org.json.JSONObject

class DataLoadingNetworkSourceImpl : IDataLoadingNetworkSource {

    override fun getAllData(data: JSONObject): GetAgainstProgaurdDataModel {
        val dataModel = GetAgainstProgaurdDataModel()

        // Each parser walks contents.upcoming_appointment separately, so the same array is read
        // twice.
        dataModel.appointList = DataLoadingParser.getAppointmentList(data)
        dataModel.recordList = DataLoadingParser.getRecordList(data)

        return dataModel
    }
}
