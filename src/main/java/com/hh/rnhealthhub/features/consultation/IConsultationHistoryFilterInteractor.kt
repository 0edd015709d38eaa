/*
 * Contract with no members, implemented by ConsultationHistoryFilterInteractorImpl.
 */
package com.hh.rnhealthhub.features.consultation

interface IConsultationHistoryFilterInteractor {

}
