/*
 * Loads one appointment by id through the interactor and hands the result straight to the view's
 * updateReasonsOnView. The three entry points differ only in which interactor call supplies
 * upcoming, active or past appointment data.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment

class ReasonForConsultationPresenterImpl(val view: IReasonForConsultView, val interactor: IConsultationIntractor) :
    IReasonForConsultationPresenter {

    override fun getReasonForConsultation(appointmentId: Int) {
        // The interactor returns the model directly, so the lookup finishes on the caller's thread
        // before the view is updated.
        val upComingAppoinment: UpComingAppoinment = interactor.getAppointmentDetails(appointmentId)
        view.updateReasonsOnView(upComingAppoinment)
    }

    override fun getReasonForActiveConsultation(appointmentId: Int) {
        val activeAppoinment: ActiveAppoinment = interactor.getActiveApointmentDetails(appointmentId)
        view.updateReasonsOnView(activeAppoinment)
    }


    override fun getReasonForPastConsultation(appointmentId: Int) {
        val pastAppoinment: PastAppoinment = interactor.getPastAppointmentDetails(appointmentId)
        view.updateReasonsOnView(pastAppoinment)
    }

}
