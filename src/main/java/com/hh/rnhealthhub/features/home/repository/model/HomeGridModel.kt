package com.hh.rnhealthhub.features.home.repository.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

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
     * Values are inserted as they stand, in key, name, desc, icon, badgeCount order.
     */
    override fun toString(): String {
        return "{\"key\": $key,\"name\": $name,\"desc\": $desc,\"icon\": $icon,\"badgeCount\": $badgeCount}"
    }
}
