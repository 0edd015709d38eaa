/*
 * Receives a tap on a past-appointment row, with its model and list position.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.features.consultation.model.PastAppoinment

interface IPastAppoinmentClickListner {
    fun onItemClick(model: PastAppoinment, position: Int)
}
