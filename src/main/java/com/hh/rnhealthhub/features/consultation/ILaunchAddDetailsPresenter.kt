/*
 * Presenter contract that runs the add-details check for one appointment id.
 */
package com.hh.rnhealthhub.features.consultation

interface ILaunchAddDetailsPresenter {
     fun checkToOpenAddDetailsScreen(appointmentID:Int)
}
