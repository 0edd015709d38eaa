/*
 * Declares presenter entry points that fetch consultation reasons by appointment id, one per
 * appointment state.
 */
package com.hh.rnhealthhub.features.consultation

interface IReasonForConsultationPresenter {

    fun getReasonForConsultation(appointmentId: Int)

    fun getReasonForActiveConsultation(appointmentId: Int)

    fun getReasonForPastConsultation(appointmentId: Int)

}
