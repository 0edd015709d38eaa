/*
 * Filter presenter that holds one Calendar, set to the current moment when constructed; the
 * interactor argument is not kept.
 */
package com.hh.rnhealthhub.features.consultation

import java.util.Calendar

class ConsultationHistoryFilterPresenterImpl(interactor: IConsultationHistoryFilterInteractor) : IConsultationHistoryFilterPresenter {

      lateinit var mCalendar: Calendar

      init {
          mCalendar = Calendar.getInstance()
      }

}
