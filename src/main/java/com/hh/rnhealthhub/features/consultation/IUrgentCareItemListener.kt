/*
 * Receives selection and deselection events for urgent care items, each passing the affected item.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem

interface IUrgentCareItemListener {
    fun urgentCareItemSelected(item: UrgentCareItem)
    fun urgentCareItemUnselected(item: UrgentCareItem)
}
