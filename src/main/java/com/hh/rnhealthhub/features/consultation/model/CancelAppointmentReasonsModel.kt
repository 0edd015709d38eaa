/*
 * Pairs a cancel code with its reason text, and toString returns only the reason text.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class CancelAppointmentReasonsModel(val cancelCode: Int, val reason: String) : IKeepAgainstProgaurd {
    override fun toString(): String {
        return reason
    }
}
