/*
 * Presenter contract for the add-details screen: it loads urgent-care data, tracks which items the
 * user selects or unselects, and marks an appointment complete.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem

interface IAddDetailsPresenter {
    fun markAsComplete(appointmentId: Int)
    fun getUrgentCareData()
    fun urgentCareItemSelected(item: UrgentCareItem)
    fun urgentCareItemUnselected(item: UrgentCareItem)
    fun getSelectedCareList(): ArrayList<UrgentCareItem>
    fun isUrgentCareSelected() : Boolean
}
