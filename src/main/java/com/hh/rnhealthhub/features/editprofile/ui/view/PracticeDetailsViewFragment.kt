/*
 * Shows a doctor's practice locality, city, state, contact number and contact email as read-only
 * rows. It must be hosted by ViewProfileDetailsActivity, and it registers with that activity once
 * its view is created. The values are copied into the DoctorFieldView rows on each
 * updateFromMasterData call.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel

class PracticeDetailsViewFragment : Fragment(), ISetMasterInterface {

    private lateinit var hostActivity: ViewProfileDetailsActivity

    private fun registerForMasterUpdates() = hostActivity.registerMasterUpdateListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // This cast fails if another activity hosts the fragment; hostActivity must be set here
        // before onViewCreated registers with it.
        hostActivity = activity as ViewProfileDetailsActivity

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_profile_practice_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForMasterUpdates()
    }

    /**
     * Only the profile model is read here. Every row is overwritten on each call, so repeated
     * updates show the latest values.
     */
    override fun updateFromMasterData(masterDataModel: MasterDataModel,
                                      doctorProfileDetailsModel: DoctorProfileDetailsModel) {
        // view!! throws if this runs before onCreateView or after the view is destroyed.
        view!!.findViewById<DoctorFieldView>(R.id.doc_practice_locality).setDescText(
            doctorProfileDetailsModel.doctorPracticeDetails.locality)

        view!!.findViewById<DoctorFieldView>(R.id.doc_practice_city).setDescText(
            doctorProfileDetailsModel.doctorPracticeDetails.city_name)

        view!!.findViewById<DoctorFieldView>(R.id.doc_practice_state).setDescText(
            doctorProfileDetailsModel.doctorPracticeDetails.state_name)

        view!!.findViewById<DoctorFieldView>(R.id.doc_contact_number).setDescText(
            doctorProfileDetailsModel.doctorPracticeDetails.mobileNo)

        view!!.findViewById<DoctorFieldView>(R.id.doc_contact_email).setDescText(
            doctorProfileDetailsModel.doctorPracticeDetails.emailId)
    }
}
