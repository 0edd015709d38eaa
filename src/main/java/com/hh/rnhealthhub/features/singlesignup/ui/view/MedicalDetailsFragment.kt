/*
 * Drives the medical step of a sign-up flow. It collects specialization, years of experience, a
 * registration number, council and expiry date, plus up to ten education sections, each with a
 * degree, college, passing year and one proof document. Master data arrives through
 * updateFromMasterData, which adds the first section and wires the pickers that launch
 * SearchActivity with request codes 101, 102 and 103; their results come back in onActivityResult.
 * Uploads, deletes and the final save are passed to SingleSignUpDetailsActivity, while
 * showUploadDetails, deleteSuccess and deleteSuccessForLayoutRemove apply results to the views,
 * using the isMedicalRegistration flag and layout fields set when each action began. Uploaded
 * document ids live as view tags, which checkValidation and validateAndSaveMedicalDetails read
 * back before the model goes to the activity.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.singlesignup.model.CouncilModel
import com.hh.rnhealthhub.features.singlesignup.model.DegreeModel
import com.hh.rnhealthhub.features.singlesignup.model.EducationDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.SpecializationModel
import com.hh.rnhealthhub.features.singlesignup.repository.SingleSignUpRepositoryConstants
import com.hh.rnhealthhub.features.utils.MedicalDetailsImageUploadUtils
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.FileUtils
import com.hh.rnhealthhub.utils.StringUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MedicalDetailsFragment : Fragment(), View.OnClickListener, ISetMasterInterface {
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    var selectedSpecilizationModel: SpecializationModel? = null
    var selectedCouncil: CouncilModel? = null
    var registrationNumber: CustomEditTextBox? = null
    var medicalRegistrationText: UbuntuMediumTextView? = null
    var yearExpiration: CustomEditTextBox? = null
    /**
     * True while the current upload or delete targets the registration proof and false for an
     * education section; it is set when the action starts and read later by uploadSelectedFile,
     * showUploadDetails and deleteSuccess.
     */
    var isMedicalRegistration = false
    var uploadTextLayout: UbuntuMediumTextView? = null
    var uploadDeleteLayout: ImageView? = null
    /**
     * Backing field for selectedUploadLayout: the proof layout of the section whose upload is in
     * progress, cleared once the result is shown or the pick is cancelled.
     */
    var selectedMainLinearLayout: RelativeLayout? = null
    var mMasterDataModel: MasterDataModel? = null
    /**
     * Proof layout of the section whose document is being deleted; deleteSuccess hides it and
     * resets its tag.
     */
    var degreeFileRemoveLayout: RelativeLayout? = null
    /**
     * Remove button of a section waiting for its document delete; deleteSuccessForLayoutRemove
     * walks up from it to remove the section.
     */
    var removeButtonView: View? = null
    var typeface: Typeface? = null
    /**
     * Upload icon of the section being handled; its click listener is swapped between the options
     * dialog and a limit toast as documents are attached and deleted.
     */
    var uploadPhotoDynamicView: ImageView? = null
    /**
     * Only one registration proof is allowed: this is set when the proof is shown, cleared when
     * its delete succeeds, and checked before the options dialog opens.
     */
    private var medicalDocumentUploaded = false
    private var displayOptionsDialog: MedicalDocumentDisplayOptionsDialog? = null

    var yearOfExperienceEditText: CustomEditTextBox? = null
    /**
     * Section layouts in the order they were added; renumberEducationTitles relies on this order,
     * and removeEducationLayout keeps it in step with the container.
     */
    var addMoreMedicalLayoutList = ArrayList<LinearLayout>()
    private var selectedIndex = -1

    var specializationModelList = ArrayList<SpecializationModel>()

    private var nextListener: ISignUpNextListener? = null
    /**
     * Request code for the camera; the image path travels through shared preferences rather than
     * the result intent.
     */
    val REQUEST_CODE_CAPTURE_MEDICAL_RECORD_PHOTO = 211

    /**
     * Replaced by the master data lists and handed to SearchActivity as the SearchList extra.
     */
    var councilList: ArrayList<CouncilModel> = ArrayList()

    var degreeList: ArrayList<DegreeModel> = ArrayList()

    private lateinit var mActivity: SingleSignUpDetailsActivity

    /**
     * The host activity becomes the next-step listener only if it implements ISignUpNextListener;
     * setNextButtonListener can replace it later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ISignUpNextListener)
            nextListener = activity as ISignUpNextListener?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All uploads, deletes, saves and master updates go through this cast host, so the
        // fragment only works inside SingleSignUpDetailsActivity.
        mActivity = (activity as SingleSignUpDetailsActivity?)!!
        return inflater.inflate(R.layout.fragment_medical_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        FireBaseEventHandler.sendFireBaseEvent(
            mActivity,
            AnalyticConstants.SELF_SIGN_MEDICAL_DETAILS_SCREEN_TYPE
        )
    }

    /**
     * Order matters: findViews must fill yearExpiration before setClickListeners dereferences it,
     * and registering for master data last means any update handled here already has the views in
     * place.
     */
    fun initView() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(mActivity)
        findViews()
        setClickListeners()
        registerForMasterUpdates()
    }

    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        nextListener = detailNextListener
    }

    /**
     * Each branch matches the clicked view by equality with a looked-up view; ids that occur in
     * several sections resolve to the first match in the hierarchy.
     */
    override fun onClick(v: View) {
        when (v) {
            requireView().findViewById<View>(R.id.save_layout) -> {
                saveAndNext(v)
            }
            requireView().findViewById<View>(R.id.addMoreButton) -> {
                addEducationLayout(false)
            }

            requireView().findViewById<View>(R.id.removeButton) -> {
                removeEducationLayout(v)
            }

            requireView().findViewById<View>(R.id.registration_details_upload) -> {
                // Only one registration proof can be attached; deleteSuccess clears this flag.
                if (medicalDocumentUploaded) {
                    Tools.showToastInCenter(
                        mActivity,
                        resources.getString(R.string.document_limit_error),
                        Toast.LENGTH_LONG
                    )
                } else {
                    // Marks the coming upload as the registration proof, so uploadSelectedFile
                    // tags it DOCTYPE_MED_CERT and showUploadDetails routes it to the registration
                    // area.
                    isMedicalRegistration = true
                    showDocumentOptionsDialog()
                }
            }

            yearExpiration, requireView().findViewById<View>(R.id.dateOfExpiryCalenderView) -> {
                openCalendar()
            }

            // Asks the activity to delete document id -1; once a proof is shown,
            // showMedicalCertificateUploadedFileDetails gives this button its own listener with
            // the real id.
            uploadDeleteLayout -> deleteMedicalDocuments(-1)

            // Clears the expiry date and swaps the delete icon back to the calendar icon, the
            // reverse of what openCalendar does on a valid pick.
            requireView().findViewById<View>(R.id.dateOfExpiryDeleteView) -> {
                yearExpiration!!.setText("")
                requireView().findViewById<ImageView>(R.id.dateOfExpiryCalenderView)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<ImageView>(R.id.dateOfExpiryDeleteView).setVisibility(View.GONE)
            }
        }
    }

    /**
     * Saves first, then moves on; the next-step callback runs whether or not validation passed,
     * since validateAndSaveMedicalDetails returns nothing.
     */
    private fun saveAndNext(view: View) {
        validateAndSaveMedicalDetails()
        nextListener?.onMedicalNextButtonClicked()
    }

    /**
     * Save, add-more, registration upload and expiry clicks land in onClick; the education
     * sections get their own lambdas in addEducationLayout instead.
     */
    private fun setClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.save_layout).setOnClickListener(this)
        requireView().findViewById<UbuntuMediumTextView>(R.id.addMoreButton).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.registration_details_upload).setOnClickListener(this)
        yearExpiration!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.dateOfExpiryCalenderView).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.dateOfExpiryDeleteView).setOnClickListener(this)
    }

    /**
     * With an empty specialities list nothing is bound, so the field gets no click listener and no
     * specialization can be chosen.
     */
    private fun bindSpecializationData(masterDataModel: MasterDataModel) {
        if ((masterDataModel.specialities.isNotEmpty())) {
            specializationModelList = masterDataModel.specialities

            val specializationSpinner = requireView().findViewById<CustomEditTextBox>(R.id.specializationDegreeSpinner)
            // The list field is read at click time, so a later master update changes what
            // SearchActivity shows; the result for request 101 is handled in onActivityResult.
            specializationSpinner.setOnClickListener {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putParcelableArrayListExtra("SearchList", specializationModelList)
                startActivityForResult(intent, 101)
            }
        }
    }

    /**
     * Unlike specializations, there is no empty-list check here; SearchActivity receives whatever
     * list came in, under request code 102.
     */
    private fun bindCouncilData(masterDataModel: MasterDataModel) {
        councilList = masterDataModel.councils
        val councilSpinner = requireView().findViewById<CustomEditTextBox>(R.id.councilDetailsSpinner)
        councilSpinner.setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putParcelableArrayListExtra("SearchList", councilList)
            startActivityForResult(intent, 102)
        }
    }

    /**
     * The degree list is only stored; each section's degree field reads it when clicked.
     */
    private fun bindDegreeData(masterDataModel: MasterDataModel) {
        degreeList = masterDataModel.degrees
    }

    private fun registerForMasterUpdates() {
        mActivity.registerMasterUpdateListener(this)
    }

    /**
     * Each call appends one more starting section without a title or remove button. Degrees are
     * bound before that section is built and again in applyMasterData.
     */
    override fun updateFromMasterData(masterDataModel: MasterDataModel) {
        this.mMasterDataModel = masterDataModel
        bindDegreeData(masterDataModel)
        addEducationLayout(true)
        applyMasterData()
    }

    /**
     * Re-reads the stored model, so bindDegreeData runs a second time after updateFromMasterData
     * has already called it.
     */
    private fun applyMasterData() {
        mMasterDataModel?.let { bindSpecializationData(it) }
        mMasterDataModel?.let { bindCouncilData(it) }
        mMasterDataModel?.let { bindDegreeData(it) }
    }

    /**
     * Bottom sheet callbacks: gallery picks come back under REQUEST_CODE_SELECT_MEDICAL_PHOTO, and
     * camera captures under REQUEST_CODE_CAPTURE_MEDICAL_RECORD_PHOTO after a permission check.
     */
    var iRecordDisplayDialogCallback: IMedicalDocumentDisplayDialogCallback =
        object : IMedicalDocumentDisplayDialogCallback {
            override fun onUploadRecordClicked() {
                openGallery()
            }

            override fun onCaptureRecordClicked() {
                requestCameraCapture()
            }

            private fun openGallery() {
                openImagePicker(requireContext(), SingleSignUpRepositoryConstants.REQUEST_CODE_SELECT_MEDICAL_PHOTO)
            }
        }

    /**
     * The dialog is built once and reused for both the registration proof and the section proofs;
     * isMedicalRegistration, set by the caller, tells the result which one it is. The isShowing
     * check stops a second show on a double tap.
     */
    private fun showDocumentOptionsDialog() {
        if (displayOptionsDialog == null) {
            displayOptionsDialog = MedicalDocumentDisplayOptionsDialog(activity!!)
            displayOptionsDialog!!.setBottomSheetCallback(iRecordDisplayDialogCallback)
        }
        if (!displayOptionsDialog!!.isShowing) {
            displayOptionsDialog!!.show()
        }
    }

    /**
     * The number of sections is capped at 10, and past that the call does nothing. The section's
     * child position at click time goes out as "child_count" so a request 103 result can
     * find this section's degree field.
     */
    private fun addEducationLayout(isAtStart: Boolean) {
        // Inflated with no parent; addView then applies the container's layout params.
        val view = layoutInflater.inflate(R.layout.education_details_add_more_layout, null) as LinearLayout
        // The current child count doubles as the new section's index and, after the increment
        // below, as its display number.
        var count = requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).childCount


        if (count < 10) {
            requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).addView(view, count)
            // The child at count is the section just added, since it was inserted at that index.
            val addMoreLinearLayout =
                requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).getChildAt(count) as LinearLayout
            val textView = addMoreLinearLayout.findViewById<UbuntuBoldTextView>(R.id.education_details)

            val degreeSpinner = addMoreLinearLayout.findViewById<CustomEditTextBox>(R.id.degreeLayoutSpinner)


            // The index is read at click time with indexOfChild rather than captured now, so it
            // stays correct after earlier sections are removed.
            degreeSpinner?.setOnClickListener {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putParcelableArrayListExtra("SearchList", degreeList)
                intent.putExtra(
                    "child_count",
                    requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).indexOfChild(addMoreLinearLayout)
                )
                startActivityForResult(intent, 103)
            }


            // The college and year fields share the id textViewEditLayout, so each is looked up
            // inside its own wrapper layout.
            val editLayout = addMoreLinearLayout.findViewById<RelativeLayout>(R.id.collegeUniversityLayout)
            val collegeUniversityEditText = editLayout.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
            collegeUniversityEditText.setHint(resources.getString(R.string.college_details))
            val yearLayout = addMoreLinearLayout.findViewById<RelativeLayout>(R.id.yearLayout)
            val yearEditText = yearLayout.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
            yearEditText.setHint(resources.getString(R.string.year_details))
            // The passing year uses the past-date picker, unlike the expiry date field.
            yearEditText.setOnClickListener(View.OnClickListener { openCalendar(yearEditText) })

            val removeButton = addMoreLinearLayout.findViewById<LinearLayout>(R.id.educationHeadingLayout)
            val removeButtonTextView = removeButton.findViewById<UbuntuMediumTextView>(R.id.removeButton)

            // The starting section has no heading or remove button, so it cannot be removed from
            // its own button.
            if (true == isAtStart) {
                textView.setVisibility(View.GONE)
                removeButtonTextView.setVisibility(View.GONE)
            } else {
                textView.setVisibility(View.VISIBLE)
                // Example: with one section already present, count is 1, the new section goes to
                // index 1, and its title carries the number 2.
                count++
                textView.setText("" + getString(R.string.education_details) + " " + count)
                removeButtonTextView.setVisibility(View.VISIBLE)
            }

            val qualificationProofOfDegree =
                addMoreLinearLayout.findViewById<UbuntuMediumTextView>(R.id.qualificationText)
            qualificationProofOfDegree?.setText(getString(R.string.qualification_proof))

            val relativeLayout = addMoreLinearLayout.findViewById<RelativeLayout>(R.id.educationalProofUploadLayout)
            // Removal depends on the proof tag. An Int id means an uploaded document. A null tag
            // (never uploaded) or an empty string (deleted) lets the section go at once. An Int of
            // -1 does nothing.
            removeButtonTextView.setOnClickListener {
                val textViewLayout = relativeLayout.findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
                val documentId = textViewLayout.getTag(R.id.textViewLayout)

                // An uploaded proof is deleted on the server first; the section goes once that succeeds
                if (documentId is Int) {
                    if (documentId != -1) {
                        // Remembered so that deleteSuccessForLayoutRemove can find and drop this
                        // section after the server delete.
                        removeButtonView = removeButtonTextView
                        deleteMedicalDocumentsWithLayoutRemove(documentId)
                    }
                } else {
                    removeEducationLayout(removeButtonTextView)
                }
            }
            val uploadImage = addMoreLinearLayout.findViewById<ImageView>(R.id.uploadPhoto)
            // Starts a section upload: the flag and target layout must be set before the dialog,
            // because the result handlers read them to route the file.
            uploadImage.setOnClickListener {
                isMedicalRegistration = false
                selectedUploadLayout = relativeLayout
                uploadPhotoDynamicView = uploadImage
                showDocumentOptionsDialog()
            }
            // Tracked so renumbering can walk the sections in order.
            addMoreMedicalLayoutList.add(addMoreLinearLayout)
            if (!isAtStart) {
                // The half-second delay lets the new section be laid out before scrolling to the
                // bottom; the starting section skips the scroll.
                Handler().postDelayed(
                    {
                        requireView().findViewById<ScrollView>(R.id.medicalDetailsScrollView).fullScroll(
                            ScrollView.FOCUS_DOWN
                        )
                    },
                    500L
                )
            }
        }
    }

    /**
     * The remove button sits in educationHeadingLayout, whose parent is the section itself, so two
     * parent steps reach the layout to drop from both the list and the container.
     */
    private fun removeEducationLayout(view: View) {
        val mainLayout =
            (view.parent as LinearLayout).parent as LinearLayout

        val list = addMoreMedicalLayoutList
        if (list.isNotEmpty()) {
            list.remove(mainLayout)
        }

        val addMoreMainLayout = requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout)
        addMoreMainLayout.removeView(mainLayout)
        renumberEducationTitles()
    }


    /**
     * Titles start at index 1 because the first section has none. Example: removing the second of
     * three sections moves the third to index 1, and it is retitled with 2.
     */
    private fun renumberEducationTitles() {
        val list = addMoreMedicalLayoutList
        if (list.size <= 0) {
            return
        }

        val educationLayoutList = list
        if (educationLayoutList.size > 0) {
            for (x in 1 until educationLayoutList.size) {
                val addMoreLinearLayout = educationLayoutList[x]
                val textView = addMoreLinearLayout.findViewById<UbuntuBoldTextView>(R.id.education_details)
                textView.setText(getString(R.string.education_details) + " " + (x + 1))
            }
        }
    }


    /**
     * All field checks run first and paint errors; only then is the experience value parsed, so a
     * zero or unparsable value gets its own toast.
     */
    private fun validateAndSaveMedicalDetails() {
        if (checkValidation()) {
            if (isYearsOfExperienceValid()) {
                val medicalDetailsModel = MedicalDetailsModel()
                // Non-null here because checkSpecialization and checkConcil return true only when
                // an item has been selected.
                medicalDetailsModel.specializationId = selectedSpecilizationModel!!.id
                medicalDetailsModel.yearsOfExp = yearOfExperienceEditText!!.text.toString()

                val registrationDetailsModel = RegistrationDetailsModel()
                registrationDetailsModel.registrationNumber = registrationNumber!!.text.toString()
                registrationDetailsModel.councilId = selectedCouncil!!.id
                // The expiry date text goes into the yearOfExp field of the registration model.
                registrationDetailsModel.yearOfExp = yearExpiration!!.text.toString()
                registrationDetailsModel.medicalRegistrationProof = medicalRegistrationText!!.text.toString()

                // The tag holds the server id once a proof is shown. checkMedical has already
                // turned away null and empty-string tags, the only other values this class sets,
                // so the cast meets an Int.
                val documentId = uploadTextLayout!!.getTag(R.id.textViewLayout)
                if (documentId != null) {
                    val intDocumentId = documentId as Int
                    if (intDocumentId != -1) {
                        registrationDetailsModel.registrationCounilDocumentId = (intDocumentId)
                    }
                }
                medicalDetailsModel.registrationDetailsModel = registrationDetailsModel

                val list = ArrayList<EducationDetailsModel>()

                // Sections are read in container order, which matches the on-screen order.
                for (i in 0 until requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).childCount) {
                    val childAt = requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).getChildAt(i)
                    val linearLayout = childAt as LinearLayout
                    val educationDetailsModel = EducationDetailsModel()

                    val degreeLayoutSpinner = linearLayout.findViewById<CustomEditTextBox>(R.id.degreeLayoutSpinner)
                    // The degree tag is the DegreeModel stored by the 103 result handler; a
                    // section with no pick is left without degree fields.
                    if (degreeLayoutSpinner?.getTag(R.id.degreeLayoutSpinner) != null) {
                        val degreeModel = degreeLayoutSpinner.getTag(R.id.degreeLayoutSpinner) as DegreeModel
                        educationDetailsModel.degreeName = degreeModel.name
                        educationDetailsModel.degreeId = (degreeModel.id)
                    }

                    val collegeUniversityRelativeLayout =
                        linearLayout.findViewById<RelativeLayout>(R.id.collegeUniversityLayout)
                    val collegeUniversityEditText =
                        collegeUniversityRelativeLayout.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
                    educationDetailsModel.collegeUniversityName = collegeUniversityEditText.text.toString()

                    val yearRelativeLayout = linearLayout.findViewById<RelativeLayout>(R.id.yearLayout)
                    val yearEditText = yearRelativeLayout.findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
                    educationDetailsModel.passingYear = yearEditText.text.toString()
                    educationDetailsModel.qualificationText =
                        linearLayout.findViewById<UbuntuMediumTextView>(R.id.qualificationText).text.toString()
                    // Same tag rule as the registration proof: an id of -1 is not sent.
                    val uploadedDocId: Int? = linearLayout.findViewById<RelativeLayout>(R.id.educationalProofUploadLayout)
                        .findViewById<UbuntuMediumTextView>(R.id.textViewLayout).getTag(R.id.textViewLayout) as Int?
                    if (uploadedDocId != null && uploadedDocId != -1) educationDetailsModel.uploadedDocId = uploadedDocId
                    list.add(educationDetailsModel)
                }

                medicalDetailsModel.educationDetailsModelList = list
                // The activity receives the complete model; the fragment keeps no copy of it.
                mActivity.saveMedicalDetails(medicalDetailsModel)
            } else Tools.showToastInCenter(
                mActivity,
                getString(R.string.yr_of_experience_invalid),
                Toast.LENGTH_LONG
            )
        } else Tools.showToastInCenter(mActivity, getString(R.string.error_empty_fields), Toast.LENGTH_LONG)
    }

    /**
     * Results fall into three groups: camera and gallery results start an upload, 101/102/103 fill
     * a picker field, and unknown codes return untouched. Only a cancelled camera or gallery pick
     * reaches the end, which clears the pending upload target.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_CAPTURE_MEDICAL_RECORD_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera returns no path, so it comes from the shared preference written by
                // captureImageForUpload.
                uploadSelectedFile(
                    Common.getSharedPreference(
                        context,
                        MedicalDetailsImageUploadUtils.MEDICAL_DOC_IMAGE_PATH
                    )
                )
                return
            }
        } else if (requestCode == SingleSignUpRepositoryConstants.REQUEST_CODE_SELECT_MEDICAL_PHOTO) {
            // Image picked from the gallery
            if (resultCode == Activity.RESULT_OK) {
                // The content URI is turned into a file path; an empty path is dropped by
                // uploadSelectedFile.
                uploadSelectedFile(FileUtils.getFilePathFromContentUri(requireContext(), intent?.data))
                return
            }
        } else {
            // Each branch evaluates to a log message; the chosen item comes back as the
            // selected_item parcelable.
            val debugMessage = if (requestCode == 101) {
                if (resultCode == Activity.RESULT_OK) {
                    val specialization = intent?.getParcelableExtra<SpecializationModel>("selected_item")!!
                    selectedSpecilizationModel = specialization
                    val specializationSpinner =
                        requireView().findViewById<CustomEditTextBox>(R.id.specializationDegreeSpinner)
                    specializationSpinner.setText(specialization.name)
                    "Selected speciality" + specialization.name
                } else {
                    "cancelled speciality"
                }
            } else if (requestCode == 102) {
                if (resultCode == Activity.RESULT_OK) {
                    val council = intent?.getParcelableExtra<CouncilModel>("selected_item")!!
                    selectedCouncil = council
                    val councilSpinner = requireView().findViewById<CustomEditTextBox>(R.id.councilDetailsSpinner)
                    councilSpinner.setText(council.name)
                    "Selected council" + council.name
                } else {
                    "cancelled council"
                }
            } else if (requestCode == 103) {
                if (resultCode == Activity.RESULT_OK) {
                    val degree = intent?.getParcelableExtra<DegreeModel>("selected_item")!!
                    // child_count is the index put in by the section's degree click, and it picks
                    // out the section to update.
                    val childCount = intent?.getIntExtra("child_count", -1)
                    val degreeSpinner =
                        (requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout)
                            .getChildAt(childCount!!) as LinearLayout)
                            .findViewById<CustomEditTextBox>(R.id.degreeLayoutSpinner)
                    degreeSpinner.setText(degree.name)
                    // checkMedical and validateAndSaveMedicalDetails read this DegreeModel tag;
                    // the displayed text alone is not enough.
                    degreeSpinner.setTag(R.id.degreeLayoutSpinner, degree)
                    "Selected degree" + degree.name
                } else {
                    "cancelled degree"
                }
            } else {
                return
            }
            Debug.print(debugMessage)
            return
        }
        // No file came back, so nothing waits for an upload any more
        selectedMainLinearLayout = null
    }

    /**
     * Launches only if some app handles image capture; otherwise nothing happens.
     */
    fun captureImageForUpload() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(mActivity.packageManager) != null) {
            // The target path is stored in shared preferences before launch so onActivityResult
            // can find the image, since the camera writes to the given URI rather than returning
            // it.
            val filePath = MedicalDetailsImageUploadUtils.createNewImageFile()

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Common.updateSharedPreference(
                mActivity,
                MedicalDetailsImageUploadUtils.MEDICAL_DOC_IMAGE_PATH,
                filePath
            )
            val uriForFile =
                MedicalDetailsImageUploadUtils.getUriFromFilePathForExternalAppUsage(mActivity, filePath)
            // The output key is that of MediaStore.EXTRA_OUTPUT, telling the camera where to write
            // the full-size image.
            intent.putExtra("output", uriForFile)
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_MEDICAL_RECORD_PHOTO)
        }
    }

    /**
     * Runs after an upload result is shown; the preference is removed only when the file existed,
     * and any failure is only logged.
     */
    private fun deleteTempImageFile() {
        try {
            val sharedPreference = Common.getSharedPreference(
                mActivity,
                MedicalDetailsImageUploadUtils.MEDICAL_DOC_IMAGE_PATH
            )
            if (StringUtils.isNotEmpty(sharedPreference)) {
                val tmpfile = File(sharedPreference!!)
                if (tmpfile.exists()) {
                    tmpfile.delete()
                    Common.removeSharedPreference(
                        context,
                        MedicalDetailsImageUploadUtils.MEDICAL_DOC_IMAGE_PATH
                    )
                }
            }
        } catch (e: Exception) {
            Debug.print(e.message)
        }
    }

    /**
     * Tries ACTION_PICK first and falls back to ACTION_GET_CONTENT, limited to local files, when
     * no app resolves or launching throws. Both use the same request code, so onActivityResult
     * treats them alike.
     */
    private fun openImagePicker(act: Context, requestCode: Int) {
        var handled = false
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            if (intent.resolveActivity(act.packageManager) != null) {
                startActivityForResult(intent, requestCode)
                handled = true
            }
        } catch (ex: Exception) {
            Debug.printException(ex)
        }
        if (!handled) {
            try {
                var intent = Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.setType("image/*")
                startActivityForResult(intent, requestCode);
            } catch (ex: Exception) {
                Debug.printException(ex)
                // Reached only when both intents failed to launch.
                Tools.showToast(act, "Unable to open photo gallery")
            }
        }
    }

    /**
     * Must run after the view exists; several included layouts reuse textViewEditLayout,
     * textViewLayout and uploadDeleteButton, so each is searched inside its own container.
     */
    private fun findViews() {
        typeface = FontManager.getInstance().getTypeface(mActivity, "fonts/JioType-Medium.ttf")

        registrationNumber = requireView().findViewById<View>(R.id.registration_details_layout)
            .findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
        registrationNumber!!.setHint(resources.getString(R.string.registration_number))
        yearExpiration = requireView().findViewById<View>(R.id.yearDetailsLayout)
            .findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
        yearExpiration!!.setHint(resources.getString(R.string.year_of_expiration))
        medicalRegistrationText = requireView().findViewById<View>(R.id.registration_details_layout)
            .findViewById<UbuntuMediumTextView>(R.id.medicalRegistrationText)
        medicalRegistrationText!!.setText(getString(R.string.medical_registration_proof))
        uploadTextLayout = requireView().findViewById<View>(R.id.registrationProofUploadLayout)
            .findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        uploadDeleteLayout = requireView().findViewById<View>(R.id.registrationProofUploadLayout)
            .findViewById<ImageView>(R.id.uploadDeleteButton)
        yearOfExperienceEditText =
            requireView().findViewById<View>(R.id.yearOfExp).findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
        yearOfExperienceEditText?.setHint(resources.getString(R.string.select_yrs_of_exp))
        // Numbers only, capped at the length set in resources; isYearsOfExperienceValid still
        // parses the value.
        yearOfExperienceEditText!!.setInputType(InputType.TYPE_CLASS_NUMBER)

        yearOfExperienceEditText!!.setMaxLength(
            resources.getInteger(R.integer.max_length_experiance)
        )
    }

    /**
     * Valid only with a chosen council whose id is not -1; the field turns gray when valid and red
     * when not.
     */
    fun checkConcil(): Boolean {
        if (selectedCouncil != null && selectedCouncil?.id != -1) {
            val councilSpinner = requireView().findViewById<CustomEditTextBox>(R.id.councilDetailsSpinner)
            SelfSignUpConstants.setGrayBackground(councilSpinner, mActivity)
            return true
        }
        val councilSpinner = requireView().findViewById<CustomEditTextBox>(R.id.councilDetailsSpinner)
        SelfSignUpConstants.setRedErrorBackground(councilSpinner, mActivity)
        return false
    }

    /**
     * This tag rule is shared by the registration and section proofs: null means never uploaded,
     * an empty string means deleted, and anything else, such as an id, counts as attached.
     */
    fun checkMedical(): Boolean {
        var medical = false
        val textViewLayout = uploadTextLayout!!.getTag(R.id.textViewLayout)
        if (textViewLayout == null) {
            medicalRegistrationText?.setTextColor(resources.getColor(R.color.error_red))
            medical = false
        } else if (textViewLayout !is String || (textViewLayout.toString().isNotEmpty())) {
            medicalRegistrationText?.setTextColor(resources.getColor(R.color.header_text_color))
            medical = true
        } else {
            medicalRegistrationText?.setTextColor(resources.getColor(R.color.error_red))
            medical = false
        }
        // Every section is checked fully instead of stopping at the first error, so all missing
        // fields turn red in one pass.
        var education = true
        for (i in 0 until requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).childCount) {
            val linearLayout =
                requireView().findViewById<LinearLayout>(R.id.addMoreMainLayout).getChildAt(i) as LinearLayout
            val layoutEditText =
                linearLayout.findViewById<RelativeLayout>(R.id.collegeUniversityLayout).findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
            if (StringUtils.isEmpty(layoutEditText.getText().toString())) {
                SelfSignUpConstants.setRedErrorBackground(layoutEditText, mActivity)
                education = false
            } else {
                SelfSignUpConstants.setGrayBackground(layoutEditText, mActivity)
            }
            val yrEditText =
                linearLayout.findViewById<RelativeLayout>(R.id.yearLayout).findViewById<CustomEditTextBox>(R.id.textViewEditLayout)
            if (StringUtils.isEmpty(yrEditText.getText().toString())) {
                SelfSignUpConstants.setRedErrorBackground(yrEditText, mActivity)
                education = false
            } else {
                SelfSignUpConstants.setGrayBackground(yrEditText, mActivity)
            }
            val degreeUploadLayoutTextView =
                linearLayout.findViewById<RelativeLayout>(R.id.educationalProofUploadLayout)
                    .findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
            val degreeUploadLayoutTextViewTag = degreeUploadLayoutTextView.getTag(R.id.textViewLayout)
            val qualificationText = linearLayout.findViewById<UbuntuMediumTextView>(R.id.qualificationText)
            if (degreeUploadLayoutTextViewTag == null) {
                qualificationText?.setTextColor(resources.getColor(R.color.error_red))
                education = false
            } else {
                if (degreeUploadLayoutTextViewTag !is String || (degreeUploadLayoutTextViewTag.toString().isNotEmpty())) {
                    qualificationText?.setTextColor(resources.getColor(R.color.header_text_color))
                } else {
                    qualificationText?.setTextColor(resources.getColor(R.color.error_red))
                    education = false
                }
            }

            val degreeSpinnerTextView = linearLayout.findViewById<CustomEditTextBox>(R.id.degreeLayoutSpinner)
            val degreeSpinnerTextViewTag =
                degreeSpinnerTextView?.getTag(R.id.degreeLayoutSpinner)

            // A degree is valid only once the 103 result has stored a DegreeModel with an id other
            // than -1.
            if (degreeSpinnerTextViewTag != null) {
                val degreeModel = degreeSpinnerTextViewTag as DegreeModel
                if (degreeModel.id != -1) {
                    SelfSignUpConstants.setGrayBackground(degreeSpinnerTextView, mActivity)
                } else {
                    SelfSignUpConstants.setRedErrorBackground(degreeSpinnerTextView, mActivity)
                    education = false
                }
            } else {
                SelfSignUpConstants.setRedErrorBackground(degreeSpinnerTextView, mActivity)
                education = false
            }
        }
        return (medical && education)
    }

    /**
     * Input made only of whitespace counts as empty.
     */
    fun checkRegistration(): Boolean {
        var registration = false
        val trim = registrationNumber!!.text.toString().trim()
        if (StringUtils.isEmpty(trim)) {
            SelfSignUpConstants.setRedErrorBackground(registrationNumber!!, mActivity)
        } else {
            SelfSignUpConstants.setGrayBackground(registrationNumber!!, mActivity)
            registration = true
        }
        return registration
    }

    fun checkSpecialization(): Boolean {
        if (selectedSpecilizationModel != null && selectedSpecilizationModel?.id != -1) {
            val specializationSpinner = requireView().findViewById<CustomEditTextBox>(R.id.specializationDegreeSpinner)
            SelfSignUpConstants.setGrayBackground(specializationSpinner, mActivity)
            return true
        }
        val specializationSpinner = requireView().findViewById<CustomEditTextBox>(R.id.specializationDegreeSpinner)
        SelfSignUpConstants.setRedErrorBackground(specializationSpinner, mActivity)
        return false
    }

    /**
     * All five checks are called before combining, rather than through a short-circuit chain, so
     * each one gets to paint its field.
     */
    fun checkValidation(): Boolean {
        val specialization = checkSpecialization()
        val yearOfExp = checkYrOfExp()
        val registration = checkRegistration()
        val concil = checkConcil()
        val medical = checkMedical()
        return (specialization && yearOfExp && registration && concil && medical)
    }

    /**
     * Checks presence only; the numeric range is left to isYearsOfExperienceValid.
     */
    fun checkYrOfExp(): Boolean {
        var yearOfExp = false
        val trim = yearOfExperienceEditText!!.text.toString().trim()
        if (StringUtils.isEmpty(trim)) {
            SelfSignUpConstants.setRedErrorBackground(yearOfExperienceEditText!!, mActivity)
        } else {
            SelfSignUpConstants.setGrayBackground(yearOfExperienceEditText!!, mActivity)
            yearOfExp = true
        }
        return yearOfExp
    }

    /**
     * Example: 0 fails the greater-than-zero test and 5 passes, while a value too large for Int
     * throws NumberFormatException and is marked red as well.
     */
    private fun isYearsOfExperienceValid(): Boolean {
        var yearOfExp = false
        val trim = yearOfExperienceEditText!!.text.toString().trim()
        try {
            if (StringUtils.isEmpty(trim) || trim.toInt() <= 0) {
                SelfSignUpConstants.setRedErrorBackground(yearOfExperienceEditText!!, mActivity)
            } else {
                SelfSignUpConstants.setGrayBackground(yearOfExperienceEditText!!, mActivity)
                yearOfExp = true
            }
        } catch (e: NumberFormatException) {
            SelfSignUpConstants.setRedErrorBackground(yearOfExperienceEditText!!, mActivity)
        }
        return yearOfExp
    }

    fun deleteFile() {
        deleteTempImageFile()
    }

    /**
     * Delegates to the activity; deleteSuccess applies a delete outcome using the flag and layout
     * fields set when the delete started.
     */
    fun deleteMedicalDocuments(docId: Int) {
        mActivity.deleteMedicalDocuments(docId)
    }

    fun deleteMedicalDocumentsWithLayoutRemove(id: Int) {
        mActivity.deleteMedicalDocumentsWithLayoutRemove(id)
    }

    /**
     * The branch is chosen by isMedicalRegistration as set by the delete button that started this.
     * Resetting the tag to an empty string makes checkMedical treat the proof as missing again.
     */
    fun deleteSuccess(deleteSuccessStatus: Boolean) {
        if (deleteSuccessStatus) {
            if (isMedicalRegistration) {
                medicalDocumentUploaded = false
                uploadTextLayout!!.setTag(R.id.textViewLayout, "")
                requireView().findViewById<View>(R.id.registrationProofUploadLayout).visibility = View.GONE
            } else {
                if (degreeFileRemoveLayout != null) {
                    degreeFileRemoveLayout?.findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
                        ?.setTag(R.id.textViewLayout, "")

                    // Restores the upload action that showDegreeUploadedFileDetails had swapped
                    // for the limit toast.
                    uploadPhotoDynamicView?.setOnClickListener {
                        isMedicalRegistration = false
                        selectedUploadLayout = degreeFileRemoveLayout!!
                        showDocumentOptionsDialog()
                    }
                    degreeFileRemoveLayout?.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Does nothing on failure, so the section and its document remain.
     */
    fun deleteSuccessForLayoutRemove(deleteSuccessStatus: Boolean) {
        if (deleteSuccessStatus) {
            if (removeButtonView != null) removeEducationLayout(removeButtonView!!)
        }
    }

    fun hideLoading() {
        if (fullScreenLoadingDialog.isShowing) fullScreenLoadingDialog.dismiss()
    }

    /**
     * Without camera permission, the request goes to the next listener and the capture does not
     * start here.
     */
    private fun requestCameraCapture() {
        if (AppPermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            captureImageForUpload()
        } else {
            nextListener?.onRequestCamera()
        }
    }

    /**
     * Expiry date picker: it opens on the current expiry if one is set, otherwise on today, and
     * allows only today up to 50 years ahead.
     */
    fun openCalendar() {
        val d = Calendar.getInstance()
        if (StringUtils.isNotEmpty(
                yearExpiration?.text.toString().trim())
        ) {
            val format = SimpleDateFormat("dd-MM-yyyy")
            // Existing text is parsed with the pattern dd-MM-yyyy to preset the picker, and text
            // that does not parse makes parse throw ParseException; the picked date is written
            // with DateFormatUtils.dateFormat.
            d.time = format.parse(yearExpiration?.text.toString()
                .trim())
        }
        val nowYear = d.get(Calendar.YEAR)
        val nowMonth = d.get(Calendar.MONTH)
        val nowDay = d.get(Calendar.DAY_OF_MONTH)
        // cal keeps the time of day from when the dialog was built, so picking today gives an
        // instant slightly before the Date() in the callback and is rejected; only later days
        // pass.
        val cal = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            mActivity,
            { _, year, monthOfYear, dayOfMonth ->
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = monthOfYear
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                val dateAsString =
                    DateFormatUtils.dateFormat.format(cal.time)
                val selectedDate = Date(cal.timeInMillis)
                if (selectedDate.after(Date())) {
                    yearExpiration!!.setText(dateAsString)
                    requireView().findViewById<ImageView>(R.id.dateOfExpiryCalenderView).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.dateOfExpiryDeleteView).visibility =
                        View.VISIBLE
                } else {
                    yearExpiration!!.setText("")
                    Tools.showToast(
                        mActivity,
                        mActivity.resources.getString(R.string.wrong_past_date),
                        Toast.LENGTH_SHORT
                    )
                    requireView().findViewById<ImageView>(R.id.dateOfExpiryCalenderView).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.dateOfExpiryDeleteView).visibility = View.GONE
                }
            },
            nowYear,
            nowMonth,
            nowDay
        )
        // Example: on any given day the picker spans from now to the same day 50 years on.
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 50)
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Passing-year picker for a section: it is capped at today, and a pick must fall before the
     * current instant.
     */
    fun openCalendar(yearTextView: CustomEditTextBox) {
        val d = Calendar.getInstance()
        if (StringUtils.isNotEmpty(
                yearTextView.text.toString().trim())
        ) {
            val format = SimpleDateFormat("dd-MM-yyyy")
            d.time = format.parse(yearTextView.text.toString()
                .trim())
        }
        val nowYear = d.get(Calendar.YEAR)
        val nowMonth = d.get(Calendar.MONTH)
        val nowDay = d.get(Calendar.DAY_OF_MONTH)
        val cal = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            mActivity,
            { _, year, monthOfYear, dayOfMonth ->
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = monthOfYear
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                val dateAsString =
                    DateFormatUtils.dateFormat.format(cal.time)
                val selectedDate = Date(cal.timeInMillis)
                // Because cal carries the earlier time of day from dialog creation, picking today
                // still falls before Date() and is accepted.
                if (selectedDate.before(Date())) {
                    yearTextView.setText(dateAsString)
                } else {
                    yearTextView.setText("")
                    Tools.showToast(
                        mActivity,
                        mActivity.resources.getString(R.string.wrong_future_date), Toast.LENGTH_SHORT
                    )
                }
            },
            nowYear,
            nowMonth,
            nowDay
        )
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * The getter asserts that an upload target was set, so it must be assigned before
     * showDegreeUploadedFileDetails runs.
     */
    var selectedUploadLayout: RelativeLayout
        get() = selectedMainLinearLayout!!
        set(selectedUploadLayout) {
            selectedMainLinearLayout = selectedUploadLayout
        }

    /**
     * Applies a finished section upload to the layout chosen when the upload began.
     */
    fun showDegreeUploadedFileDetails(documentDetails: DocumentDetails) {
        deleteTempImageFile()
        var selectedUploadLayout = selectedUploadLayout
        // The delete listener captures these local copies, since later uploads clear or reassign
        // the fields.
        val finalUploadPhotoDynamicView: ImageView? = uploadPhotoDynamicView
        // One document per section: while one is attached, the upload icon only shows the limit
        // toast.
        uploadPhotoDynamicView?.setOnClickListener {
            Tools.showToastInCenter(
                mActivity,
                resources.getString(R.string.document_limit_error),
                Toast.LENGTH_SHORT
            )
        }
        selectedUploadLayout.visibility = View.VISIBLE
        // The delayed scroll lets the now-visible layout be measured first.
        Handler().postDelayed(
            {
                requireView().findViewById<ScrollView>(R.id.medicalDetailsScrollView).fullScroll(
                    ScrollView.FOCUS_DOWN
                )
            },
            500L
        )
        val imageTextView = selectedUploadLayout.findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        imageTextView.text = documentDetails.document_file_name
        // Removal, validation and saving all read this server id tag.
        imageTextView.setTag(R.id.textViewLayout, documentDetails.id)
        val imageUploadDeleteLayout = selectedUploadLayout.findViewById<ImageView>(R.id.uploadDeleteButton)
        // Sets the fields deleteSuccess reads to hide this layout and restore this section's
        // upload icon.
        imageUploadDeleteLayout.setOnClickListener {
            isMedicalRegistration = false
            degreeFileRemoveLayout = selectedUploadLayout
            uploadPhotoDynamicView = finalUploadPhotoDynamicView
            deleteMedicalDocuments(documentDetails.id)
        }
        // Clears the target so a later result cannot land in this section without a new selection.
        selectedMainLinearLayout = null
    }

    fun showLoading() {
        if (!fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.show()
        }
    }

    /**
     * A null uploadTextLayout means the views have not been found yet, and the result is ignored.
     */
    fun showMedicalCertificateUploadedFileDetails(documentDetails: DocumentDetails) {
        deleteTempImageFile()
        val imageTextView = uploadTextLayout
        if (imageTextView != null) {
            val imageUploadLayout = requireView().findViewById<View>(R.id.registrationProofUploadLayout)
            imageUploadLayout.visibility = View.VISIBLE

            imageTextView.text = documentDetails.document_file_name
            imageTextView.setTag(R.id.textViewLayout, documentDetails.id)

            // Blocks further registration uploads until deleteSuccess clears it.
            medicalDocumentUploaded = true
            uploadDeleteLayout!!.setOnClickListener {
                deleteMedicalDocuments(documentDetails.id)
                // The flag is set so that the delete outcome is applied to the registration area.
                isMedicalRegistration = true
            }
        }
    }

    /**
     * Routing relies on isMedicalRegistration still holding the value set when this upload
     * started.
     */
    fun showUploadDetails(documentDetails: DocumentDetails) {
        if (isMedicalRegistration) showMedicalCertificateUploadedFileDetails(
            documentDetails
        ) else showDegreeUploadedFileDetails(documentDetails)
    }

    fun uploadAndUpdateMedicalDocuments(documentId: String, documentFile: File) {
        mActivity.uploadAndUpdateMedicalDocuments(documentId, documentFile)
    }

    fun uploadMedicalDocuments(filePath: String, tag: String) {
        mActivity.uploadMedicalDocuments(filePath, tag)
    }

    /**
     * An empty path, such as from a failed URI conversion, starts no upload; the document type
     * follows the same flag.
     */
    private fun uploadSelectedFile(filePath: String) {
        if (StringUtils.isNotEmpty(filePath)) {
            uploadMedicalDocuments(
                filePath,
                if (isMedicalRegistration) FileUploadContants.DOCTYPE_MED_CERT else FileUploadContants.DOCTYPE_DEG_CERT
            )
        }
    }

}
