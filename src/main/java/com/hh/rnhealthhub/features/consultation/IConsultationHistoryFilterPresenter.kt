/*
 * Contract with no members, implemented by ConsultationHistoryFilterPresenterImpl.
 */
package com.hh.rnhealthhub.features.consultation

interface IConsultationHistoryFilterPresenter {

}
