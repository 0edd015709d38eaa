/*
 * Declares no members; it only satisfies the IConsultationHistoryFilterInteractor type.
 */
package com.hh.rnhealthhub.features.consultation

class ConsultationHistoryFilterInteractorImpl : IConsultationHistoryFilterInteractor {

}
