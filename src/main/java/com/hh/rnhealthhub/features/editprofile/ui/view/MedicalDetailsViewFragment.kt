/*
 * Shows a doctor's medical details read-only. The fragment casts its host to
 * ViewProfileDetailsActivity in onCreateView, then registers itself with that activity as a
 * master-data listener once its view exists. When updateFromMasterData runs, it stores the master
 * data and turns specialty, council and degree ids into names by looking them up in the master
 * lists. It then fills the fields and rebuilds the education section as one inflated row per
 * entry.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.editprofile.model.DegreeModel
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView

class MedicalDetailsViewFragment : Fragment(), ISetMasterInterface {
    /**
     * Set in onCreateView. It must be assigned before registerMasterListener reads it in
     * onViewCreated, or the lateinit access throws.
     */
    private lateinit var mActivity: ViewProfileDetailsActivity
    var mMasterDataModel: MasterDataModel? = null

    private fun registerMasterListener() {
        mActivity.registerMasterUpdateListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast fails if the fragment is hosted by any other activity type.
        mActivity = getActivity() as ViewProfileDetailsActivity
        return inflater.inflate(R.layout.fragment_view_profile_medical_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering only after the view exists lets updateFromMasterData use requireView(),
        // which throws when no view is attached.
        registerMasterListener()
    }

    override fun updateFromMasterData(masterDataModel: MasterDataModel, doctorProfileDetailsModel: DoctorProfileDetailsModel) {
        this.mMasterDataModel = masterDataModel

        // Matches by exact string equality between each specialty id and specialty_ids. Only the
        // first match is shown; with no match, the field keeps its layout text.
        val specialization = masterDataModel.specialities.filter { item ->
            item.id.toString() == doctorProfileDetailsModel.medicalDetailsModel.specialty_ids
        }
        if(specialization.size >= 1){
            requireView().findViewById<DoctorFieldView>(R.id.doc_specialization).setDescText(specialization[0].name)
        }


        val yrofExp = SelfSignUpConstants.getYearOfExperiance(requireContext(), doctorProfileDetailsModel.medicalDetailsModel.yearsOfExp)
        requireView().findViewById<DoctorFieldView>(R.id.doc_yr_of_exp).setDescText(yrofExp)

        requireView().findViewById<DoctorFieldView>(R.id.doc_registration_number).setDescText(doctorProfileDetailsModel.medicalDetailsModel.registrationDetailsModel.mrn)

        // The first council whose id equals the registration's councilId supplies the name. No
        // match leaves the field untouched.
        val councilList = masterDataModel.councils.filter { item ->
            item.id == doctorProfileDetailsModel.medicalDetailsModel.registrationDetailsModel.councilId
        }
        if(councilList.size >= 1){
            requireView().findViewById<DoctorFieldView>(R.id.doc_council).setDescText(councilList[0].name)
        }

        requireView().findViewById<DoctorFieldView>(R.id.doc_year_expiry).setDescText(doctorProfileDetailsModel.medicalDetailsModel.registrationDetailsModel.yearOfExp)

        //view the education details depending upon the size

        requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).removeAllViews()



        // The container is cleared above so that repeated calls do not stack duplicate rows. For
        // an empty list the range 0..-1 has no steps and no rows are added. With two entries, the
        // headers read the education_details string followed by " 1" and " 2".
        for (i in 0..(doctorProfileDetailsModel.medicalDetailsModel.educationDetailsModelList.size - 1)) {
            val no = i + 1;
            val education_layout = layoutInflater.inflate(
                R.layout.view_education_details, null
            ) as LinearLayout

            // Inserting at the current child count appends, so the rows keep the list order.
            val index = requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).childCount

            education_layout.findViewById<UbuntuBoldTextView>(R.id.education_details).text =
                resources.getString(R.string.education_details) + " " + no
            val educationDetailsModel = doctorProfileDetailsModel.medicalDetailsModel.educationDetailsModelList[i]
            education_layout.findViewById<DoctorFieldView>(R.id.doc_college).setDescText(educationDetailsModel.collegeUniversityName)

            val degreeList = masterDataModel.degrees

            val matchingDegrees = ArrayList<DegreeModel>()
            // Only the first degree with a matching id is used; with none, the degree field keeps
            // its inflated default.
            for (item in degreeList) {
                if(item.id == educationDetailsModel.degreeId){
                    matchingDegrees.add(item)
                }
            }
            if(matchingDegrees.size >=1){
                education_layout.findViewById<DoctorFieldView>(R.id.doc_degree).setDescText(matchingDegrees[0].name)
            }

            education_layout.findViewById<DoctorFieldView>(R.id.doc_pass_year).setDescText(educationDetailsModel.passingYear)
            requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).addView(education_layout, index)

        }
    }
}
