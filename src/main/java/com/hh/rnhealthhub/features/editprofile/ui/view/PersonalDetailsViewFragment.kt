/*
 * Shows a doctor's personal details as read-only rows: date of birth, email, gender and spoken
 * languages. The fragment must be hosted by ViewProfileDetailsActivity. Once its view exists it
 * registers with that activity as a master-data listener. Each call to updateFromMasterData then
 * writes the profile values into the DoctorFieldView rows of the inflated layout. Language names
 * come from matching the profile's "~"-separated language ids against the master language list.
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
import com.hh.rnhealthhub.utils.StringUtils

class PersonalDetailsViewFragment : Fragment(), ISetMasterInterface {

    private lateinit var hostActivity: ViewProfileDetailsActivity

    private fun registerForMasterUpdates() = hostActivity.registerMasterUpdateListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // This cast throws ClassCastException under any other host, and it must run before
        // registerForMasterUpdates uses hostActivity.
        hostActivity = activity as ViewProfileDetailsActivity

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_profile_personal_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until the view exists, because updateFromMasterData dereferences view
        // with !! and would throw without it.
        registerForMasterUpdates()
    }

    override fun updateFromMasterData(masterDataModel: MasterDataModel,
                                      doctorProfileDetailsModel: DoctorProfileDetailsModel) {
        view!!.findViewById<DoctorFieldView>(R.id.doc_dob).setDescText(
            doctorProfileDetailsModel.doctorPersonalDetails.dob)

        view!!.findViewById<DoctorFieldView>(R.id.doc_email).setDescText(
            doctorProfileDetailsModel.doctorPersonalDetails.emailId)

        // Only a gender equal to MALE shows MALE_TEXT; FEMALE and any other code both show
        // FEMALE_TEXT.
        val genderStr = if (doctorProfileDetailsModel.doctorPersonalDetails.gender ==
            SelfSignUpConstants.MALE) {
            SelfSignUpConstants.MALE_TEXT
        } else {
            SelfSignUpConstants.FEMALE_TEXT
        }

        view!!.findViewById<DoctorFieldView>(R.id.doc_gender).setDescText(genderStr)

        val languages = masterDataModel.languages
        val languageStr = StringBuilder()

        // The !! throws if the ids are null. A value of "2~5" splits into ["2", "5"].
        val languagesIds = doctorProfileDetailsModel
            .doctorPersonalDetails
            .languages_ids!!
            .split("~")

        languagesIds.indices.forEach { index ->
            val tempLanguageList = languages.filter { language ->
                language.id.toString() == languagesIds[index]
            }
            // An id is used only when exactly one master entry matches it; ids with no match or
            // with duplicate matches are skipped. With ids "2~5" and master entries 2 = Hindi and
            // 5 = English, the text is "Hindi, English".
            if (tempLanguageList.size == 1) {
                // The separator goes in only after a first name has been added, so the text never
                // starts with a comma.
                if (StringUtils.isNotEmpty(languageStr.toString())) {
                    languageStr.append(", ")
                }
                languageStr.append(tempLanguageList[0].title)
            }
        }

        view!!.findViewById<DoctorFieldView>(R.id.doc_languages).setDescText(
            languageStr.toString())
    }
}
