/*
 * Declares the screen callbacks that receive an appointment's reasons for consultation, with one
 * overload each for the upcoming, past and active appointment models.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment

interface IReasonForConsultView {
    fun updateReasonsOnView(appointmentDetails: UpComingAppoinment)

    fun updateReasonsOnView(appointmentDetails: PastAppoinment)

    fun updateReasonsOnView(appointmentDetails: ActiveAppoinment)
}
