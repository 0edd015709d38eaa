/*
 * Declares one network-source method, which takes a JSONObject and returns a
 * GetAgainstProgaurdDataModel.
 */
package com.hh.rnhealthhub.features.consultation.repository

import com.hh.rnhealthhub.features.dataloading.repository.model.GetAgainstProgaurdDataModel
import org.json.JSONObject

public interface IDataLoadingNetworkSource {

    fun getAllData(data: JSONObject):  GetAgainstProgaurdDataModel
}
