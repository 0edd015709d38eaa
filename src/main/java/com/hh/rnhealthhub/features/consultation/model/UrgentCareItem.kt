/*
 * Describes one urgent-care option with its id, rank, text and flags; the id and rank default to
 * -1.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class UrgentCareItem : IKeepAgainstProgaurd {

    var code: String = ""

    var name: String = ""

    var urgentCareId: Int = -1

    var isSelected: Boolean = false

    var rank: Int = -1

    var description: String = ""

    var isPreiscriptionRequired: Boolean = false

    var isSummaryRequired: Boolean = false

}
