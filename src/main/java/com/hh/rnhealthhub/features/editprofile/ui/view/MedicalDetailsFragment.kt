/*
 * Shows a doctor's medical profile as disabled, grayed fields: specialization, years of
 * experience, registration number, council, expiry year and a list of education sections, all
 * filled from the host activity's master data and profile model. onViewCreated runs initView and
 * then populateData. populateData stores the specialities, councils and degrees lists, adds the
 * first education section, and resolves stored ids to display names through those lists. Search
 * screens started with startActivityForResult send their choices back through onActivityResult,
 * which writes them into the matching field; a degree result finds its section by the
 * "child_count" index it was launched with. The save layout calls the next-listener, and the hint
 * layout opens an email composer.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager
import com.hh.rnhealthhub.features.editprofile.model.BaseSearchClass
import com.hh.rnhealthhub.features.editprofile.model.CouncilModel
import com.hh.rnhealthhub.features.editprofile.model.DegreeModel
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.SpecializationModel
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.FileUtils
import com.hh.rnhealthhub.utils.StringUtils

import kotlinx.android.synthetic.main.fragment_edit_profile_medical_details.*

import java.util.ArrayList

class MedicalDetailsFragment : Fragment(), View.OnClickListener {


    /**
     * Assigned in onCreateView by casting the host activity, so the fragment must be hosted by
     * EditProfileDetailsActivity or that cast throws.
     */
    private lateinit var mActivity: EditProfileDetailsActivity
    /**
     * Set by onAttach when the activity implements the interface, or by setNextButtonListener;
     * while null, the save click does nothing.
     */
    private var nextListener: ISignUpNextListener? = null
    var typeface: Typeface? = null

    //registration details
    var registrationNumber: CustomEditTextBox? = null
    var yearExpiration: CustomEditTextBox? = null
    /**
     * Written only by onActivityResult when the specialization search returns RESULT_OK.
     */
    var selectedSpecilizationModel: SpecializationModel? = null
    var selectedCouncil: CouncilModel? = null
    /**
     * Holds each section created by addEducationLayout, in creation order; populateMedicalDetails
     * reuses entry 0 for the first stored education record.
     */
    var addMoreMedicalLayoutList: ArrayList<LinearLayout> = ArrayList()
    var mMasterDataModel: MasterDataModel? = null
    /**
     * These three lists stay empty until master data is applied; the name lookups in
     * populateMedicalDetails find nothing while they are empty.
     */
    var specializationModelList: ArrayList<SpecializationModel> = arrayListOf()
    var councilList: ArrayList<CouncilModel> = arrayListOf()
    var degreeList: ArrayList<DegreeModel> = arrayListOf()
    var yearOfExperienceEditText: CustomEditTextBox? = null
    var medicalRegistrationText: UbuntuMediumTextView? = null


    //education Details
    var selectedMainLinearLayout: RelativeLayout? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = activity as EditProfileDetailsActivity
        val rootView: View = inflater.inflate(R.layout.fragment_edit_profile_medical_details, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must run first, because it assigns the field references and hints that
        // populateMedicalDetails writes into.
        populateData(mActivity.mMasterData, mActivity.mDoctorProfileDetailsModel)
    }

    fun initView() {
        setupRegistrationViews()
        setClickListeners()
    }

    private fun setupRegistrationViews() {
        typeface = FontManager.getInstance().getTypeface(mActivity, "fonts/JioType-Medium.ttf")

        // The included layouts share the id textViewEditLayout, so each lookup is scoped to its
        // own container to get the right box.
        registrationNumber = registration_details_layout.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
        registrationNumber!!.hint = resources.getString(R.string.registration_number)

        yearExpiration = yearDetailsLayout.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
        yearExpiration!!.hint = resources.getString(R.string.year_of_expiration)

        medicalRegistrationText = registration_details_layout.findViewById<UbuntuMediumTextView>(R.id.medicalRegistrationText)
        medicalRegistrationText!!.text = getString(R.string.medical_registration_proof)

        //YearOfExperience
        yearOfExperienceEditText = yearOfExp.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
        yearOfExperienceEditText?.hint = resources.getString(R.string.select_yrs_of_exp)

        //registration view disable
        disableEditText(registrationNumber!!)
        disableEditText(yearExpiration!!)
        disableEditText(yearOfExperienceEditText!!)
        disableEditText(specializationDegreeSpinner)
        disableEditText(councilDetailsSpinner)

        // The upload, calendar and delete controls are disabled, and the calendar is also hidden.
        registration_details_upload.isEnabled = false
        dateOfExpiryCalenderView.isEnabled = false
        dateOfExpiryDeleteView.isEnabled = false
        dateOfExpiryCalenderView.visibility = View.GONE
    }


    private fun onNextClicked(view: View) {
        nextListener?.onMedicalNextButtonClicked()
    }

    private fun setClickListeners() {
        save_layout.setOnClickListener(this)
        medical_update_hint_layout.setOnClickListener(this)
    }

    /**
     * The order matters: the first section must exist before populateMedicalDetails reads
     * addMoreMedicalLayoutList[0], and the lists must be loaded before ids are matched to names.
     * With null master data the lists stay empty, so no names are shown.
     */
    private fun populateData(medicalMasterData: MasterDataModel?, doctorProfileDataModel: DoctorProfileDetailsModel) {
        //populate master data
        mMasterDataModel = medicalMasterData
        medicalMasterData?.let {
            loadDegrees(it)
        }
        //first education section is added with its title hidden
        addEducationLayout(true)
        applyMasterData()

        populateMedicalDetails(doctorProfileDataModel.medicalDetailsModel)
    }

    /**
     * Each setup runs only when master data is present; otherwise the spinners get no click
     * listener.
     */
    private fun applyMasterData() {
        mMasterDataModel?.let {
            setupSpecializationSelection(it)
        }
        mMasterDataModel?.let {
            setupCouncilSelection(it)
        }

        mMasterDataModel?.let {
            loadDegrees(it)
        }
    }

    private fun setupCouncilSelection(medicalMasterData: MasterDataModel) {
        councilList = medicalMasterData.councils
        // The listener passes councilList as the search list and tags the request so
        // onActivityResult routes the chosen council back to this spinner.
        councilDetailsSpinner.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putParcelableArrayListExtra("SearchList", councilList)
            startActivityForResult(intent, REQUEST_COUNSIL_LIST)
        })
    }

    private fun setupSpecializationSelection(medicalMasterData: MasterDataModel) {
        // With an empty specialities list no listener is set, and specializationModelList keeps
        // its previous value.
        if (medicalMasterData.specialities.isNotEmpty()) {
            specializationModelList = medicalMasterData.specialities
            specializationDegreeSpinner.setOnClickListener(View.OnClickListener {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putParcelableArrayListExtra("SearchList", specializationModelList)
                startActivityForResult(intent, REQUEST_SPECIALIZATION_LIST)
            })
        }
    }

    private fun loadDegrees(medicalMasterData: MasterDataModel) {
        degreeList = medicalMasterData.degrees
    }

    private fun populateMedicalDetails(medicalDetailsModel: MedicalDetailsModel) {
        //populate specialization
        //select specialization based on id to set name
        var selectedSpecialization = specializationModelList.filter { model: SpecializationModel ->
            model.id.toString() == medicalDetailsModel.specialty_ids
        }

        // The first match wins; with no match the spinner text is left unchanged.
        if (selectedSpecialization.size >= 1) {
            specializationDegreeSpinner.setText(selectedSpecialization.get(0).name)
        }

        //populate yearofExperience
        val yearOfExperience = SelfSignUpConstants.getYearOfExperiance(context!!, medicalDetailsModel.yearsOfExp)
        if (StringUtils.isNotEmpty(yearOfExperience)) {
            yearOfExperienceEditText?.setText(yearOfExperience)
        }

        //populate registration details
        registrationNumber?.setText(medicalDetailsModel.registrationDetailsModel.mrn)

        //select Council based on id to set name
        var selectedCouncil = councilList.filter { model: CouncilModel ->
            model.id == medicalDetailsModel.registrationDetailsModel.councilId
        }
        if (selectedCouncil.size >= 1) {
            councilDetailsSpinner.setText(selectedCouncil.get(0).name)
        }

        //populate yearofExpiration
        yearExpiration?.setText(medicalDetailsModel.registrationDetailsModel.yearOfExp)


        // viewCount is the last index. For 3 records it is 2, so indices 0, 1 and 2 run; for an
        // empty list it is -1, 0..-1 is empty and no section is filled.
        val viewCount = medicalDetailsModel.educationDetailsModelList.size - 1
        for (index in 0..viewCount) {
            val childLayout: LinearLayout
            if (index == 0) {
                // Index 0 reuses the section added by addEducationLayout(true), so that call must
                // have added one; later indices inflate a new section.
                childLayout = addMoreMedicalLayoutList[0]
            } else {
                childLayout =
                    layoutInflater.inflate(R.layout.edit_education_details_add_more_layout, null) as LinearLayout
            }
            var childMainLayout = childLayout
            // For index 1 this sets "<education_details> 2". Section 0 keeps the title that
            // addEducationLayout(true) hid.
            childLayout.findViewById<UbuntuBoldTextView>(com.galsavik.hh.doctor.R.id.education_details).text =
                resources.getString(R.string.education_details) + " " + (index + 1)

            val collegeDetailLayout = childLayout.findViewById<RelativeLayout>(R.id.collegeUniversityLayout)

            val collegeTextEdit = collegeDetailLayout.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
            collegeTextEdit.hint = resources.getString(R.string.college_details)

            collegeTextEdit.setText(medicalDetailsModel.educationDetailsModelList[index].collegeUniversityName)
            disableEditText(collegeTextEdit)

            val degreeSpinner = childLayout.findViewById<CustomEditTextBox>(R.id.degreeLayoutSpinner)

            //select degree based on id to set name
            var selectedDegree = degreeList.filter { model: DegreeModel ->
                model.id == medicalDetailsModel.educationDetailsModelList[index].degreeId
            }

            // As with specialization, only the first degree whose id matches is shown.
            if (selectedDegree.size >= 1) {
                degreeSpinner.setText(selectedDegree.get(0).name)
            }
            disableEditText(degreeSpinner)

            val qualificationText = childLayout.findViewById<UbuntuMediumTextView>(R.id.qualificationText)
            disableTextView(qualificationText)

            // The year box is an EditText and so also a TextView, which is why disableTextView
            // accepts it.
            val yearDetailsText = childLayout.findViewById<View>(R.id.yearLayout) as CustomEditTextBox
            disableTextView(yearDetailsText)
            yearDetailsText.hint = resources.getString(R.string.year_details)

            yearDetailsText.setText(medicalDetailsModel.educationDetailsModelList[index].passingYear)
            // Adding at position index keeps the on-screen order the same as the record order,
            // since section 0 is already at position 0.
            if (index > 0) {
                addMoreMainLayout.addView(childMainLayout, index)
            }
        }
        // Runs after the education loop, even when the list is empty.
        updateMedicalInstructions()
    }


    /**
     * Overrides whatever onAttach assigned, because the last assignment wins.
     */
    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        this.nextListener = detailNextListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ISignUpNextListener) {
            nextListener = activity as ISignUpNextListener
        }
    }

    /**
     * These codes tell the results apart in onActivityResult. Each search result is matched by its
     * code.
     */
    companion object {
        private val REQUEST_SPECIALIZATION_LIST: Int = 101
        private val REQUEST_COUNSIL_LIST: Int = 102
        private val REQUEST_DEGREE_LIST: Int = 103
        private val REQUEST_ADD_ACCESSIBLE_DOC: Int = 12
    }

    /**
     * The section index travels as "child_count" so the result can find the section whose degree
     * was chosen.
     */
    private fun openDegreeSearch(index: Int, view: View) {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putParcelableArrayListExtra("SearchList", degreeList)
        intent.putExtra("child_count", index)
        startActivityForResult(intent, REQUEST_DEGREE_LIST)
    }


    /** Handles the results of the search screens and of the document picker **/
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?
    ) {
        var mPreviewUri: Uri? = null
        when (requestCode) {
            REQUEST_SPECIALIZATION_LIST -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result must carry a "selected_item" of this subtype; the
                    // non-null cast throws if it is missing or of another type.
                    selectedSpecilizationModel =
                        resultData?.getParcelableExtra<BaseSearchClass>("selected_item") as SpecializationModel
                    specializationDegreeSpinner.setText(selectedSpecilizationModel?.name)
                    Debug.print("Selected speciality" + selectedSpecilizationModel?.name)
                } else {
                    Debug.print("cancelled speciality")
                }
            }

            REQUEST_COUNSIL_LIST -> {
                if (resultCode == Activity.RESULT_OK) {
                    selectedCouncil =
                        resultData?.getParcelableExtra<BaseSearchClass>("selected_item") as CouncilModel
                    councilDetailsSpinner.setText(selectedCouncil?.name)
                    Debug.print("Selected council" + selectedCouncil?.name)
                } else {
                    Debug.print("cancelled council")
                }
            }
            REQUEST_DEGREE_LIST -> {
                if (resultCode == Activity.RESULT_OK) {
                    var rootSelectedDegree =
                        resultData?.getParcelableExtra<BaseSearchClass>("selected_item") as DegreeModel
                    // If "child_count" is not echoed back, the default of -1 makes getChildAt
                    // return null, and the LinearLayout cast below fails.
                    val childCount = resultData!!.getIntExtra("child_count", -1)
                    val childMainLayout: View? = addMoreMainLayout.getChildAt(childCount)
                    var degreeSelectionLayout =
                        (childMainLayout as LinearLayout).findViewById<CustomEditTextBox>(R.id.degreeLayoutSpinner)
                    degreeSelectionLayout.apply {
                        setText(rootSelectedDegree.name)
                        // The chosen DegreeModel is kept on the view under the spinner's id, next
                        // to its display name.
                        setTag(R.id.degreeLayoutSpinner, rootSelectedDegree)
                    }
                    Debug.print("Selected degree" + rootSelectedDegree.name)
                } else {
                    Debug.print("cancelled degree")
                }
            }
            REQUEST_ADD_ACCESSIBLE_DOC -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The selected document comes back as a URI in the result intent's data
                    if (resultData != null) {
                        // When resultData is null, mPreviewUri stays null and is passed to the
                        // helper as null.
                        mPreviewUri = resultData.data
                    }
                    FileUtils.getFilePathFromContentUri(context!!, mPreviewUri)
                } else {
                    selectedMainLinearLayout = null
                }

            }
        }
    }

    /**
     * Clicks are matched by view identity against the two registered layouts.
     */
    override fun onClick(v: View) {
        when (v) {
            save_layout -> onNextClicked(v)
            medical_update_hint_layout -> launchEmail()
        }
    }

    /**
     * The address comes from the profile model. An empty address does nothing, and a device with
     * no app for mailto: links makes startActivity throw ActivityNotFoundException, which is
     * caught and ignored.
     */
    fun launchEmail() {
        val email = mActivity.mDoctorProfileDetailsModel.medicalDetailsModel.contact_email_for_medical_details
        if (StringUtils.isNotEmpty(email)) {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:" + email)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Do nothing
            }
        }
    }

    /**
     * Builds "before text", a space, the email colored and underlined, a space, then "after text".
     * Both spans cover 0 to email.length of the email string alone, so for "a@b" they cover
     * characters 0 to 3.
     */
    fun updateMedicalInstructions() {
        val ssb = SpannableStringBuilder()
        ssb.append(mActivity.mDoctorProfileDetailsModel.medicalDetailsModel.medical_registration_informative_text_before)
        ssb.append(" ")
        val email = mActivity.mDoctorProfileDetailsModel.medicalDetailsModel.contact_email_for_medical_details
        val emailStringBuilder = SpannableString(email)
        emailStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.medical_detail_email_color)),
            0,
            email.length,
            0
        )
        emailStringBuilder.setSpan(UnderlineSpan(), 0, email.length, 0)
        ssb.append(emailStringBuilder)
        ssb.append(" ")
        ssb.append(mActivity.mDoctorProfileDetailsModel.medicalDetailsModel.medical_registration_informative_text_after)
        tv_medical_instructions.setText(
            ssb,
            TextView.BufferType.SPANNABLE
        )

    }

    /**
     * Disables the view and grays both its hint and its text; disableTextView below does the same
     * for any TextView.
     */
    private fun disableEditText(editText: EditText) {
        editText.isEnabled = false
        editText.setHintTextColor(resources.getColor(R.color.gray))
        editText.setTextColor(resources.getColor(R.color.gray))
    }

    private fun disableTextView(textView: TextView) {
        textView.isEnabled = false
        textView.setHintTextColor(resources.getColor(R.color.gray))
        textView.setTextColor(resources.getColor(R.color.gray))
    }

    /**
     * Appends one education section at the end of addMoreMainLayout, up to 10 sections. The
     * position it is added at also becomes the index its degree search reports back.
     */
    private fun addEducationLayout(isInitAdd: Boolean) {
        val inflater = layoutInflater
        val educationDetailsLayout =
            inflater.inflate(R.layout.edit_education_details_add_more_layout, null) as LinearLayout

        val newChildCountInMainLayout = addMoreMainLayout.childCount
        // Example: with 10 children already present the call adds nothing, and nothing is appended
        // to addMoreMedicalLayoutList.
        if (newChildCountInMainLayout < 10) {
            addMoreMainLayout.addView(educationDetailsLayout, newChildCountInMainLayout)

            val educationDetailsSection = addMoreMainLayout.getChildAt(newChildCountInMainLayout) as LinearLayout

            //Populating Education details data
            val educationTitle: TextView =
                educationDetailsSection.findViewById<UbuntuBoldTextView>(com.galsavik.hh.doctor.R.id.education_details)
            educationTitle.text = getText(R.string.education_details_default)

            //Degree selection
            val degreeDetails = educationDetailsSection.findViewById<CustomEditTextBox>(R.id.degreeLayoutSpinner)
            degreeDetails?.setOnClickListener({
                // The index is captured when the section is created, so the result targets this
                // section's position in addMoreMainLayout.
                openDegreeSearch(newChildCountInMainLayout, it)
            })
            disableEditText(degreeDetails!!)

            val collegeUniversityDetails = educationDetailsSection.findViewById<RelativeLayout>(R.id.collegeUniversityLayout)
                .findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
            collegeUniversityDetails?.hint = resources.getString(R.string.college_details)
            disableEditText(collegeUniversityDetails!!)

            val yearDetails = educationDetailsSection.findViewById<View>(R.id.yearLayout) as CustomEditTextBox
            yearDetails.hint = resources.getString(R.string.year_details)
            disableEditText(yearDetails)

            // The first section added at start-up has no title. A later one is titled by position,
            // for example "<education_details> 3" when two sections already exist.
            if (isInitAdd) {
                educationTitle.visibility = View.GONE
            } else {
                educationTitle.setVisibility(View.VISIBLE)
                educationTitle.text = getString(R.string.education_details) + " " + (newChildCountInMainLayout + 1)
            }
            addMoreMedicalLayoutList.add(educationDetailsSection)
            if (isInitAdd == false) {
                // A scroll to the bottom is posted 500 ms later on the current thread's looper,
                // after the new section has had time to be laid out.
                Handler().postDelayed({ medicalDetailsScrollView.fullScroll(ScrollView.FOCUS_DOWN) }, 500)
            }
        }
    }
}
