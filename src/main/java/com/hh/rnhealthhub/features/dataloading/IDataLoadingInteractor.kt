/*
 * Contract for storing a loading response; malformed JSON may throw JSONException.
 */
package com.hh.rnhealthhub.features.dataloading

import org.json.JSONException
import org.json.JSONObject

interface IDataLoadingInteractor {
    @Throws(JSONException::class)
    fun getAllData(data: JSONObject)
}
