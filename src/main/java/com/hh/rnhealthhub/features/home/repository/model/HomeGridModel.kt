package com.hh.rnhealthhub.features.home.repository.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd
import org.json.JSONObject

/**
 * Every field has a default, so an instance is complete before anything is assigned.
 */
class HomeGridModel : IKeepAgainstProgaurd {
    var key = -1
    var name = ""
    var icon = ""
    var badgeCount = ""
    var desc = ""


    /**
     * Values are inserted as JSON, strings quoted, in key, name, desc, icon, badgeCount order.
     */
    override fun toString(): String {
        return "{\"key\": $key,\"name\": ${JSONObject.quote(name)},\"desc\": ${JSONObject.quote(desc)},\"icon\": ${JSONObject.quote(icon)},\"badgeCount\": ${JSONObject.quote(badgeCount)}}"
    }
}
