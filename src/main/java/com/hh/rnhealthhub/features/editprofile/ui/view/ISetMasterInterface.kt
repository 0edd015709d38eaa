/*
 * Receives master data together with a doctor's profile details in one call, so both can be
 * applied together.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel

interface ISetMasterInterface {
    fun updateFromMasterData(offlineMasterData: MasterDataModel, profileData: DoctorProfileDetailsModel)
}
