/*
 * Declares the single operation that turns a JSON payload into the combined appointment and record
 * data model.
 */
package com.hh.rnhealthhub.features.dataloading.repository

import com.hh.rnhealthhub.features.dataloading.repository.model.GetAgainstProgaurdDataModel
import org.json.JSONObject

interface IDataLoadingRepository {
    fun getAllData(data: JSONObject): GetAgainstProgaurdDataModel
}
