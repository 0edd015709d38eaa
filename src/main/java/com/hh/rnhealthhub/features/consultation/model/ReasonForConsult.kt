/*
 * Holds one consult reason; serialNo starts at -1.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class ReasonForConsult : IKeepAgainstProgaurd {
    var serialNo: Int = -1
    var displayTitle: String = ""
    var displayDesc: String = ""
}
