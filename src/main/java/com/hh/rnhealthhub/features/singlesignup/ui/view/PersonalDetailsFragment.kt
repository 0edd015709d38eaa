/*
 * Collects a doctor's personal details during single sign-up: name, date of birth, gender, email
 * and spoken languages. It also carries identifiers and JSON from an earlier Aadhaar KYC step,
 * which the host activity holds. Once the view exists, the fields get input limits, the gender
 * spinner is filled, click listeners are wired, and the form is prefilled from the activity's
 * Aadhaar data, which also sets the private document and request id fields. Tapping the save
 * layout checks the network, then every required field, then the email format. Only then does it
 * build a DoctorPersonalDetails through formData and hand it to the registered
 * ISignUpNextListener.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.LanguageModel
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils
import kotlinx.android.synthetic.main.fragment_self_signup_personal_details.*
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click listener for the date field and the save layout, as the language view's
 * add-button listener, and as a master-data listener registered with the host activity.
 */
class PersonalDetailsFragment : Fragment(), View.OnClickListener, AddButtonClickListener,
    ISetMasterInterface {

    /**
     * Set in onCreateView by casting the host, so this fragment must be attached to a
     * SingleSignUpDetailsActivity; every validator, toast and prefill goes through it.
     */
    private lateinit var mActivity: SingleSignUpDetailsActivity
    private var languageListener: IListenerView<LanguageModel>? = null
    /**
     * Starts empty and is replaced on the first add click with the activity's master-data
     * languages; the selected flag on each entry is what languageIds and validateLanguages read.
     */
    private var languages: List<LanguageModel> = ArrayList<LanguageModel>()
    private var nextButtonListener: ISignUpNextListener? = null
    /**
     * Read from AuthDetails once, when the fragment is constructed, and copied unchanged into
     * every formData result.
     */
    private var mobileNumber = AuthDetails.mobileNo
    /**
     * These four stay empty unless prefillFromAadhaar finds the matching value in the activity's
     * Aadhaar data.
     */
    private var aadharFrontDocId: String = ""
    private var aadharBackDocId: String = ""
    private var aadharPhotoDocId: String = ""
    private var percentageOfMatch: String = ""
    /**
     * Holds the JSON text of the Aadhaar front, back and liveness payloads, written by
     * prefillFromAadhaar; the public KYC fields below can be set by other classes and are copied
     * as they stand into formData.
     */
    var aadharDataMap = ""
    var isKycValidationSuccess = true
    var kycErrorCode = ""
    var vendorTransactionId: String = ""
    var aadharFrontRequestId: String = ""
    var aadharBackRequestId: String = ""
    var faceCaptureRequestId: String = ""

    /**
     * Fails on an empty date, or on one that does not both match dd-MM-yyyy and pass
     * DateFormatUtils.checkDateForDob; the field turns red on failure and gray on success.
     */
    private fun validateDob(): Boolean {
        if (StringUtils.isEmpty(
                et_doc_dob.getText().toString().trim())
        ) {
            SelfSignUpConstants.setRedErrorBackground(et_doc_dob, mActivity)
            return false
        } else if (DateFormatUtils.isDateFormatValid(
                et_doc_dob.getText()
                    .toString().trim(),
                "dd-MM-yyyy"
            )
            && DateFormatUtils.checkDateForDob(
                et_doc_dob
                    .getText().toString().trim(), "dd-MM-yyyy"
            )
        ) {
            SelfSignUpConstants.setGrayBackground(et_doc_dob, mActivity)
            return true
        }
        SelfSignUpConstants.setRedErrorBackground(et_doc_dob, mActivity)
        return false
    }

    /**
     * Checks presence only; the format check is separate and runs later in submitDetails, after
     * all required fields pass.
     */
    private fun validateEmailNotEmpty(): Boolean {
        if (StringUtils.isEmpty(
                et_doc_email.getText().toString().trim())
        ) {
            SelfSignUpConstants.setRedErrorBackground(et_doc_email, mActivity)
            return false
        }
        SelfSignUpConstants.setGrayBackground(et_doc_email, mActivity)
        return true
    }

    /**
     * Marks the email red and returns false when ValidationUtils.checkEmailValidations returns
     * true for the trimmed text against this pattern, and marks it gray and returns true
     * otherwise.
     */
    private fun validateEmailFormat(): Boolean {
        if (ValidationUtils.checkEmailValidations(
                "^[\\wA-Za-z0-9!#\$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#\$%&'*+/=\\?^_`{|}~-]+)*@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})\$",
                et_doc_email.getText().toString().trim()
            )
        ) {
            SelfSignUpConstants.setRedErrorBackground(et_doc_email, mActivity)
            return false
        }
        SelfSignUpConstants.setGrayBackground(et_doc_email, mActivity)
        return true
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * connectivity first, then required fields, then email format, so an email format message is
     * only shown once every required field is filled.
     */
    private fun submitDetails() {
        if (Tools.isNetworkAvailable(mActivity)) {
            if (validateFields()) { // All Fields are filed
                if (validateEmailFormat()) { // Validate Email
                    proceedToNext()
                } else {
                    //Error In Email Format
                    Tools.showToast(
                        mActivity,
                        (resources.getString(R.string.email_error)),
                        Toast.LENGTH_LONG
                    )
                }
            } else {
                //All fields required
                Tools.showToast(
                    mActivity,
                    resources.getString(R.string.error_empty_fields),
                    Toast.LENGTH_LONG
                )
            }
        } else {
            // When offline, the message is shown in the centre of the screen, and no field is
            // validated or recoloured.
            Tools.showToastInCenter(
                mActivity, resources.getString(R.string.connectivity_error),
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Passes when at least one entry in languages is selected; before the add button has ever been
     * used, languages is empty, so this fails.
     */
    private fun validateLanguages(): Boolean {
        return if (languageIds.isEmpty()) {
            language_view.setErrorBorder()
            false
        } else {
            language_view.setGreyBorder()
            true
        }
    }

    private fun validateName(): Boolean {
        if (StringUtils.isEmpty(
                et_doc_name.getText().toString().trim())
        ) {
            SelfSignUpConstants.setRedErrorBackground(et_doc_name, mActivity)
            return false
        }
        SelfSignUpConstants.setGrayBackground(et_doc_name, mActivity)
        return true
    }

    /**
     * Each validator's result goes into its own value before they are combined, so every field
     * gets its red or gray background on one tap; chaining the calls with && would stop at the
     * first failure and leave later fields unmarked.
     */
    private fun validateFields(): Boolean {
        val isNameValid = validateName()
        val isDobEntered = validateDob()
        val isLanguageEntered = validateLanguages()
        val isEmailEntered = validateEmailNotEmpty()
        return (isNameValid
                && isDobEntered
                && isLanguageEntered
                && isEmailEntered)
    }

    /**
     * Reads a fresh DoctorPersonalDetails from the current field values; if no listener was set
     * through setNextButtonListener, the tap does nothing further.
     */
    private fun proceedToNext() {
        val personalDetails: DoctorPersonalDetails = formData
        if (nextButtonListener != null) {
            nextButtonListener!!.onPersonalDetailNextButtonClicked(personalDetails)
        }
    }

    /**
     * Clicking the date field opens the picker instead of taking typed input; the save layout
     * starts submission.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_doc_dob -> {
                openCalendar()
            }
            R.id.save_layout -> {
                submitDetails()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host activity is needed before the view exists, because onViewCreated and all later
        // callbacks use mActivity.
        mActivity = getActivity() as SingleSignUpDetailsActivity
        return inflater.inflate(R.layout.fragment_self_signup_personal_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        FireBaseEventHandler.sendFireBaseEvent(
            mActivity,
            AnalyticConstants.PROFILE_DETAILS_SCREEN_TYPE
        )
    }

    /**
     * Order matters here: the gender spinner must have its adapter before prefillFromAadhaar
     * selects position 0 or 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupGenderSpinner()
        setListeners()
        registerMasterListener()
        prefillFromAadhaar()
    }

    /**
     * The name accepts up to 40 characters from letters, hyphen, dot, apostrophe and space; the
     * email accepts up to 70 characters from the listed set, with its own key type.
     */
    fun initView() {
        et_doc_name.setMaxLength(40)
        et_doc_name.setAcceptCharAndKeyType(
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-.' ",
            ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME
        )
        et_doc_email.setMaxLength(70)
        et_doc_email.setAcceptCharAndKeyType(
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_`{|}~.",
            ValidationUtils.KEY_TYPE_EMAIL
        )
    }

    /**
     * Keeps the clicked language view so the list can be pushed back to it; master-data languages
     * are copied in only while the local list is empty, so later clicks reuse the same list and
     * the selected flags on its entries.
     */
    override fun onAddClick(listenerView: LanguageView?) {
        languageListener = listenerView
        if (languages.isEmpty()) {
            languages = mActivity.mMasterData.languages
        }
        languageListener!!.onListFetchedFromServer(languages)
    }

    /**
     * Opens the picker on the date already in the field when it holds one, otherwise on today, and
     * caps the picker at the current time so future days cannot be picked.
     */
    fun openCalendar() {
        val c = Calendar.getInstance()
        var mYear = c[Calendar.YEAR]
        var mMonth = c[Calendar.MONTH]
        var mDay = c[Calendar.DAY_OF_MONTH]
        if (StringUtils.isNotEmpty(
                et_doc_dob.getText().toString().trim())
        ) {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            c.time = sdf.parse(et_doc_dob.getText().toString().trim())
            mYear = c[Calendar.YEAR]
            mMonth = c[Calendar.MONTH]
            mDay = c[Calendar.DAY_OF_MONTH]
        }
        // The picked date goes into a fresh calendar, not the one parsed above
        var selectedCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            mActivity,
            DatePickerDialog.OnDateSetListener { picker, year, monthOfYear, dayOfMonth ->
                onDateSet(selectedCalendar, this@PersonalDetailsFragment, picker, year, monthOfYear, dayOfMonth)
            }, mYear, mMonth, mDay
        )
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * Writes the picked day into the calendar created when the dialog opened, so the time of day
     * is that moment. For example, picking today gives a time slightly earlier than now and passes
     * the before check; a result not before now clears the field and shows the future-date toast.
     */
    private fun onDateSet(
        c: Calendar,
        personalDetailsFragment: PersonalDetailsFragment,
        picker: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        c[Calendar.YEAR] = year
        c[Calendar.MONTH] = monthOfYear
        c[Calendar.DAY_OF_MONTH] = dayOfMonth
        // The text written to the field here is what validateDob later checks as dd-MM-yyyy.
        val selectedDate = DateFormatUtils.dateFormat.format(c.time)
        val date = Date(c.timeInMillis)
        if (date.before(Date())) {
            personalDetailsFragment.et_doc_dob.setText(selectedDate)
        } else {
            personalDetailsFragment.et_doc_dob.setText("")
            Tools.showToast(
                mActivity,
                mActivity.resources.getString(R.string.wrong_future_date), Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Must be called by the owner before the user saves, or proceedToNext drops the built details.
     */
    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        nextButtonListener = detailNextListener
    }

    /**
     * Copies what the activity's Aadhaar result holds into the form and the private KYC fields; a
     * missing id leaves its field at its current value, while the name field is cleared when no
     * name is present.
     */
    private fun prefillFromAadhaar() {
        val mAaddarData = mActivity.mAaddarData
        val jsonObject = JSONObject()

        val frontAaddar = mAaddarData?.frontAadhaar
        if (frontAaddar?.details?.name != null) {
            et_doc_name.setText(frontAaddar?.details?.name?.value.toString())
        } else {
            et_doc_name.setText("")
        }
        if (frontAaddar?.details?.dob.toString().isNotEmpty()) {
            val dob = frontAaddar?.details?.dob?.value.toString()

            // Aadhaar supplies dates as dd/MM/yyyy; a date that fails the format check or
            // DateFormatUtils.checkDateForDob is cleared, and a passing one is converted by
            // getFormattedDateForAadhaar before it is shown.
            if (DateFormatUtils.isDateFormatValid(
                    dob,
                    "dd/MM/yyyy"
                )
                && DateFormatUtils.checkDateForDob(
                    dob,
                    "dd/MM/yyyy"
                )
            ) {
                et_doc_dob.setText(DateFormatUtils.getFormattedDateForAadhaar(dob))
            } else {
                et_doc_dob.setText("")
            }
        }
        if (frontAaddar?.details?.gender.toString().isNotEmpty()) {
            // Position 0 is Female and 1 is Male in setupGenderSpinner, so any gender value other
            // than a case-insensitive Female selects Male.
            if (frontAaddar?.details?.gender?.value.toString().equals(
                    "Female", true
                )
            )
                et_gender.setSelection(0)
            else
                et_gender.setSelection(1)
        }
        if (frontAaddar?.documentDetails?.doctor_document_id != null) {
            aadharFrontDocId = frontAaddar?.documentDetails?.doctor_document_id.toString()
        }

        val backAadhaar = mAaddarData?.backAadhaar
        if (backAadhaar?.documentDetails?.doctor_document_id != null) {
            aadharBackDocId = backAadhaar?.documentDetails?.doctor_document_id.toString()
        }

        val faceMatchScore = mAaddarData?.faceMatchScore
        if (faceMatchScore?.documentDetails?.doctor_document_id != null) {
            aadharPhotoDocId = faceMatchScore?.documentDetails?.doctor_document_id.toString()
        }
        if (faceMatchScore?.match_score != null) {
            percentageOfMatch = faceMatchScore?.match_score.toString()
        }

        // Transaction and request ids are copied only when StringUtils.isNotEmpty accepts them, so
        // an empty value keeps the field's current value.
        if (StringUtils.isNotEmpty(mAaddarData?.transactionId)) {
            vendorTransactionId = mAaddarData?.transactionId.toString()
        }
        if (StringUtils.isNotEmpty(mAaddarData?.frontAadhaar?.requestId)) {
            aadharFrontRequestId = mAaddarData?.frontAadhaar?.requestId.toString()
        }
        if (StringUtils.isNotEmpty(mAaddarData?.backAadhaar?.requestId)) {
            aadharBackRequestId = mAaddarData?.backAadhaar?.requestId.toString()
        }
        if (StringUtils.isNotEmpty(mAaddarData?.faceMatchScore?.requestId)) {
            faceCaptureRequestId = mAaddarData?.faceMatchScore?.requestId.toString()
        }

        // Each payload that is present is added under its own key; with none present, the map is
        // written as an empty JSON object, {}.
        mAaddarData?.frontAadhaar?.jsonData?.let {
            jsonObject.put(
                "adhaar_front", it
            )
        }
        mAaddarData?.backAadhaar?.jsonData?.let { jsonObject.put("aadhar_back", it) }
        mAaddarData?.faceMatchScore?.jsonData?.let { jsonObject.put("liveness", it) }

        aadharDataMap = jsonObject.toString()
    }

    /**
     * The spinner's selection listener takes no action; gender is read from the selected item only
     * when formData is built.
     */
    private fun setListeners() {
        language_view.addClickListener(this)
        save_layout.setOnClickListener(this)
        et_doc_dob.setOnClickListener(this)
        et_gender?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Registers this fragment with the activity for master-data updates; updateFromMasterData
     * ignores them, and onAddClick fetches languages on demand instead.
     */
    private fun registerMasterListener() {
        mActivity.registerMasterUpdateListener(this)
    }

    override fun updateFromMasterData(masterDataModel: MasterDataModel) {
    }

    /**
     * The order of this list fixes the positions that prefillFromAadhaar selects and the text that
     * formData compares against.
     */
    private fun setupGenderSpinner() {
        val spinnerList: MutableList<String> = ArrayList()
        spinnerList.add("Female")
        spinnerList.add("Male")
        val genderSpinnerAdapter =
            ArrayAdapter<String>(mActivity, R.layout.wizard_spinner_text, spinnerList)
        genderSpinnerAdapter.setDropDownViewResource(R.layout.wizard_spinner_dropdown)
        et_gender.adapter = genderSpinnerAdapter
    }

    /**
     * Built anew on each read from the live views and fields, so it reflects the form at the
     * moment of the call, with the fixed +91 country code. Gender maps Female to 2 and anything
     * else to 1; for example, a Male selection gives 1.
     */
    val formData: DoctorPersonalDetails
        get() {

            val personalDetails = DoctorPersonalDetails()
            personalDetails.name = et_doc_name.getText().toString()
            personalDetails.countryCode = "+91"
            personalDetails.dob = et_doc_dob.text.toString()
            if (et_gender.selectedItem.toString()
                    .equals("Female", ignoreCase = true)
            ) {
                personalDetails.gender = 2
            } else {
                personalDetails.gender = 1
            }
            personalDetails.emailId = et_doc_email.getText().toString()
            personalDetails.languageId = languageIds
            personalDetails.mobileNo = mobileNumber
            personalDetails.aadharFrontDocId = aadharFrontDocId
            personalDetails.aadharBackDocId = aadharBackDocId
            personalDetails.aadharPhotoDocId = aadharPhotoDocId
            personalDetails.percentageOfMatch = percentageOfMatch
            personalDetails.documentDataJson = aadharDataMap
            personalDetails.isKycValidationSuccess = isKycValidationSuccess
            personalDetails.kycErrorCode = kycErrorCode
            personalDetails.vendorTransactionId = vendorTransactionId
            personalDetails.aadharFrontRequestId = aadharFrontRequestId
            personalDetails.aadharBackRequestId = aadharBackRequestId
            personalDetails.faceCaptureRequestId = faceCaptureRequestId
            return personalDetails
        }

    /**
     * Returns the selected entries themselves, not ids, in the order they appear in languages; an
     * untouched or empty list gives an empty result.
     */
    val languageIds: ArrayList<LanguageModel>
        get() {
            val languageIds =
                ArrayList<LanguageModel>()
            for (i in languages.indices) {
                if (languages[i].selected) {
                    languageIds.add(languages[i])
                }
            }
            return languageIds
        }
}
