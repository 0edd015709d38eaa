/*
 * Collects a patient's details for a booking in a form that has a self mode and an others mode,
 * checks them, and passes a built appointment model to PatientBookingSlotActivity under the extra
 * "patient_data". The caller's UserDetails seeds selfModel, and locked fields stop it from being
 * edited. The booking-for radio group copies the form into the mode being left, then repaints the
 * form from the other mode's model. That way edits in each mode survive toggling between them. The
 * confirm button first checks the network and then validates before it records an analytics event
 * and starts the slot screen.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.patient.repository.UserDetails
import com.hh.rnhealthhub.features.patientbooking.di.component.DaggerMyConsultComponent
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingSlotViewModel
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.DateUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils

import java.util.Calendar
import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_an_appointment.*

class CreateAnAppointmentActivity : NewAbstractBaseActivity() {

	// Filled by initDagger, so it must run before initViewModel reads it.
	@Inject
	lateinit var mViewModelFactory: PatientBookingViewModelFactory

	lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

	lateinit var userDetails: UserDetails

	private lateinit var slotViewModel: PatientBookingSlotViewModel

	// Set true only when the caller's gender can't be resolved; it then keeps the self name and
	// gender editable instead of locked.
	var toEnabledGender: Boolean = false

	// Each model keeps the form state of one booking-for mode, so switching modes can restore
	// earlier input.
	var selfModel: PatientAppointmentDetailsModel = PatientAppointmentDetailsModel()
	var otherModel: PatientAppointmentDetailsModel = PatientAppointmentDetailsModel()

	// Stays empty unless the "SCREEN_NAME" extra is present; it is reported as "Viewed from
	// screen" in the analytics event.
	var screenName = "";

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_create_an_appointment)

		// Order matters: injection before the view model, and the extras before populateSelfData,
		// because prefillSelfModel fills selfModel from the extras.
		initDagger()
		initViewModel()
		readIntentExtras()
		setupToolbar()
		initViews()
		populateSelfData()

	}

	// Checks name, then date of birth, then email, stopping at the first failure, so only one
	// toast shows at a time.
	private fun validateFields(): Boolean {
		val message: Int

		if (StringUtils.isEmpty(et_patient_name.text.toString())) {
			message = R.string.name_error
		} else if (StringUtils.isEmpty(et_dob.text.toString())) {
			message = R.string.dob_error
		} else {
			var emailId = et_email.text.toString()
			when (ValidationUtils.checkEmailValidations("^[\\wA-Za-z0-9!#$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#$%&'*+/=\\?^_`{|}~-]+)*@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})$",
					emailId.trim()))
			{
				// A false result from checkEmailValidations counts as a pass, and true counts as
				// an email error; the mobile number isn't checked here.
				false -> return true
				true -> message = R.string.email_error
			}
		}

		Tools.showToastInCenter(this, getString(message), Toast.LENGTH_SHORT)
		return false
	}

	private fun readIntentExtras() {
		if (intent.hasExtra("UserDetails")) {
			// userDetails is assigned only here, so the screen needs this extra;
			// buildAppointmentModel, populateOtherModelData and the date click listener all read
			// it.
			userDetails = intent.getParcelableExtra<UserDetails>("UserDetails")!!
			prefillSelfModel()
		}
		if (intent.hasExtra("SCREEN_NAME")) {
			screenName = intent.getStringExtra("SCREEN_NAME")!!
		}
	}

	private fun initViews() {
		setListeners()
		var patientName = Tools.setMandatoryAsterisk(resources.getString(R.string.name_of_patient), this)
		var patientNumber = Tools.setMandatoryAsterisk(resources.getString(R.string.mobile_number),
				this)
		var dob = Tools.setMandatoryAsterisk(resources.getString(R.string.dob), this)

		et_mobile_number.setHint(patientNumber)
		et_patient_name.setHint(patientName)
		et_dob.setHint(dob)

		// With no key listener, the date of birth can only be set through the picker in
		// openCalendar.
		et_dob.keyListener = null

		et_patient_name.setMaxLength(40);
		// Names are capped at 40 characters of letters, hyphen, dot, apostrophe and space; email
		// is capped at 70 from the listed set.
		et_patient_name.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-.' ", ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
		et_email.setMaxLength(70);
		et_email.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.", ValidationUtils.KEY_TYPE_EMAIL)
	}

	private fun setupToolbar() {
		toolbar_title.text = resources.getString(R.string.book_appointment)
		toolbar_actionbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
		setSupportActionBar(toolbar_actionbar)
		supportActionBar!!.setHomeButtonEnabled(true)
		toolbar_actionbar.setNavigationOnClickListener {
			onBackPressed()
		}
	}

	private fun initViewModel() {
		slotViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PatientBookingSlotViewModel::class.java)
	}

	private fun populateOtherModelData() {
		et_patient_name.isLongClickable = true
		// Blank fields are set to "" explicitly so text from the self mode doesn't stay in the
		// form.
		if (StringUtils.isNotEmpty(otherModel.name))
			et_patient_name.setText(otherModel.name)
		else
			et_patient_name.setText("")
		// The mobile number always comes from the caller, not from otherModel, and is left as it
		// is when blank.
		if (StringUtils.isNotEmpty(userDetails.mobileNo))
			et_mobile_number.setText(userDetails.mobileNo)
		if (StringUtils.isNotEmpty(otherModel.dob))
			et_dob.setText(DateFormatUtils.getFormattedDateFullMonthForPatient(otherModel.dob))
		else
			et_dob.setText("")
		// Female is the default: an empty value or "F" selects female, and any other non-empty
		// value such as "M" selects male.
		when {
			StringUtils.isNotEmpty(otherModel.genderAsString)
					&& !otherModel.genderAsString.equals("F",ignoreCase = true) -> rb_male.isChecked = true
			else -> rb_female.isChecked = true
		}
		if (StringUtils.isNotEmpty(otherModel.email_id))
			et_email.setText(otherModel.email_id)
		else
			et_email.setText("")

		when {
			// Only the exact lowercase "paid" selects paid; everything else, including null, falls
			// back to free.
			otherModel.paymentType.equals("paid") -> rb_paid.isChecked = true
			else -> rb_free.isChecked = true
		}
		if (StringUtils.isNotEmpty(otherModel.mrn))
			et_mrn.setText(otherModel.mrn)
		else
			et_mrn.setText("")
	}

	// Builds a fresh model from the form for the slot screen. Here gender is coded 1 for male, 2
	// for female, 0 for none, and dob is copied as displayed without reformatting.
	private fun buildAppointmentModel(): PatientAppointmentDetailsModel {
		val createAppointmentModel = PatientAppointmentDetailsModel()

		createAppointmentModel.name = et_patient_name.text.toString()
		createAppointmentModel.gender = when {
			rb_male.isChecked -> 1
			rb_female.isChecked -> 2
			else -> 0
		}
		createAppointmentModel.dob = et_dob.text.toString()

		createAppointmentModel.mobileNo = et_mobile_number.text.toString()
		if (StringUtils.isNotEmpty(et_email.text.toString()))
			createAppointmentModel.email_id = et_email.text.toString()

		// If neither radio is checked, the model's default paymentType or isSelf is kept.
		when {
			rb_paid.isChecked -> createAppointmentModel.paymentType = "paid"
			rb_free.isChecked -> createAppointmentModel.paymentType = "free"
		}
		when {
			rb_self.isChecked -> createAppointmentModel.isSelf = true
			rb_others.isChecked -> createAppointmentModel.isSelf = false
		}
		createAppointmentModel.mrn = et_mrn.text.toString()


		// Caller profile fields are copied whether or not the booking is for self, and only when
		// non-empty, so model defaults stay for missing values.
		if (StringUtils.isNotEmpty(userDetails.height)) {
			createAppointmentModel.height = userDetails.height
		}

		if (StringUtils.isNotEmpty(userDetails.weight)) {
			createAppointmentModel.weight = userDetails.weight
		}

		if (StringUtils.isNotEmpty(userDetails.age)) {
			createAppointmentModel.age = userDetails.age
		}

		if (StringUtils.isNotEmpty(userDetails.userId)) {
			createAppointmentModel.patientId = userDetails.userId
		}

		if (StringUtils.isNotEmpty(userDetails.bloodGroup)) {
			createAppointmentModel.bloodGrp = userDetails.bloodGroup
		}

		if (StringUtils.isNotEmpty(userDetails.countyCode)) {
			createAppointmentModel.countryCode = userDetails.countyCode
		} else {
			// Falls back to "+91" when the caller has no country code.
			createAppointmentModel.countryCode = "+91"
		}

		if (StringUtils.isNotEmpty(userDetails.profileImage)) {
			createAppointmentModel.profileImage = userDetails.profileImage
		}

		if (StringUtils.isNotEmpty(userDetails.patientId)) {
			createAppointmentModel.partnerUserDetailId = userDetails.patientId
		}

		if (StringUtils.isNotEmpty(userDetails.note)) {
			createAppointmentModel.note = userDetails.note
		}
		if (StringUtils.isNotEmpty(userDetails.pendingRequest)) {
			createAppointmentModel.pendingRequest = userDetails.pendingRequest
		}
		if (StringUtils.isNotEmpty(userDetails.consultationHistory)) {
			createAppointmentModel.consultationHistory = userDetails.consultationHistory
		}
		if (StringUtils.isNotEmpty(userDetails.upcomingConsult)) {
			createAppointmentModel.upcomingConsult = userDetails.upcomingConsult
		}

		return createAppointmentModel
	}

	// Saves the current form into the model of the mode being left; unlike buildAppointmentModel,
	// it also stores genderAsString so the populate methods can restore the radio choice.
	private fun fillModelFromForm(detailsModel: PatientAppointmentDetailsModel) {
		detailsModel.name = et_patient_name.text.toString()
		detailsModel.gender = when {
			rb_male.isChecked -> {
				detailsModel.genderAsString = "M"
				1
			}
			rb_female.isChecked -> {
				detailsModel.genderAsString = "F"
				2
			}
			else -> 0
		}
		// An empty date leaves the model's earlier dob in place instead of clearing it.
		if (StringUtils.isNotEmpty(et_dob.text.toString())) {
			detailsModel.dob = DateFormatUtils.getFormattedDateFullMonthForPatient(et_dob.text.toString())
		}
		detailsModel.mobileNo = et_mobile_number.text.toString()
		if (StringUtils.isNotEmpty(et_email.text.toString()))
			detailsModel.email_id = et_email.text.toString()
		when {
			rb_paid.isChecked -> detailsModel.paymentType = "paid"
			rb_free.isChecked -> detailsModel.paymentType = "free"
		}
		when {
			rb_self.isChecked -> detailsModel.isSelf = true
			rb_others.isChecked -> detailsModel.isSelf = false
		}
		detailsModel.mrn = et_mrn.text.toString()
	}

	// Example: a gender of "1" becomes "M". A gender of "F" has no id match, so the raw "F" is
	// kept. An empty gender leaves genderAsString empty and sets toEnabledGender.
	private fun prefillSelfModel() {
		selfModel.name = userDetails.name
		selfModel.mobileNo = userDetails.mobileNo
		var genderByGenderId = getGenderByGenderId(userDetails.gender)
		if (StringUtils.isEmpty(genderByGenderId)) {
			selfModel.genderAsString = userDetails.gender
		} else {
			selfModel.genderAsString = genderByGenderId
		}
		if (StringUtils.isEmpty(selfModel.genderAsString)) {
			toEnabledGender = true
		}
		if (StringUtils.isNotEmpty(userDetails.dateOfBirth)) {
			selfModel.dob = DateFormatUtils.getFormattedDateFullMonthForDob(userDetails.dateOfBirth)
		}
	}

	// Maps "1" to "M" and "2" to "F"; any other value gives "" so the caller can tell there was no
	// match.
	fun getGenderByGenderId(gender: String): String {
		when {
			gender.equals("1", ignoreCase = true) -> return "M"
			gender.equals("2", ignoreCase = true) -> return "F"
		}
		return ""
	}

	fun initDagger() {
		DaggerMyConsultComponent.builder()
				.applicationComponent((application as HealthHubApplication).applicationComponent)
				.myConsultModule(MyConsultModule())
				.build()
				.inject(this);
	}

	override fun onResume() {
		super.onResume()
		FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.BOOKING_FORM_SCREEN_TYPE)
	}

	fun openCalendar() {
		// the picker opens at a date 36 years before today; future dates are not selectable
		val calendar = Calendar.getInstance()
		// 36 × 12 = 432 months are subtracted from the start of today to get the initial picker
		// position.
		calendar.time = DateUtils.getDateBeforeMonths(DateUtils.getStartofDay(Date()),
				(36 * 12))

		val years = calendar.get(Calendar.YEAR)
		val months = calendar.get(Calendar.MONTH)
		val day = calendar.get(Calendar.DAY_OF_MONTH)
		// Only year, month and day are overwritten, so the current time of day stays in the
		// formatted value.
		val myCalendar = Calendar.getInstance()
		val datePicker = DatePickerDialog(this, { _, year, monthOfYear, dayOfMonth ->
			myCalendar.set(Calendar.YEAR, year)
			myCalendar.set(Calendar.MONTH, monthOfYear)
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
			val sdf = DateFormatUtils.dateFormat
			et_dob.setText(sdf.format(myCalendar.time))
		}, years, months, day)
		datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
		datePicker.show()
	}

	// The analytics event is sent from the same built model that is passed on, so both report the
	// same values.
	fun openSlotScreen() {
		val intent = Intent(this, PatientBookingSlotActivity::class.java)
		var buildAppointmentModel = buildAppointmentModel();
		sendCleverTapEvent(buildAppointmentModel)
		intent.putExtra("patient_data", buildAppointmentModel)
		startActivity(intent)
	}

	// Repaints the form from selfModel and locks name, date of birth and gender that came from the
	// caller. Name and gender are left editable when toEnabledGender is set.
	fun populateSelfData() {
		if (StringUtils.isNotEmpty(selfModel.name)) {
			et_patient_name.setText(selfModel.name)
			if (!toEnabledGender) {
				setFieldEditable(et_patient_name, false)
				et_patient_name.isLongClickable = false
			}
		} else {
			et_patient_name.setText("")
		}
		if (StringUtils.isNotEmpty(selfModel.mobileNo))
			et_mobile_number.setText(selfModel.mobileNo)
		if (StringUtils.isNotEmpty(selfModel.dob)) {
			et_dob.setText(DateFormatUtils.getFormattedDateFullMonthForPatient(selfModel.dob))
			// A known date of birth is locked, and the date click listener also skips the picker
			// in that case.
			setFieldEditable(et_dob, false)
		} else
			et_dob.setText("")
		if (StringUtils.isNotEmpty(selfModel.genderAsString)) {
			if (selfModel.genderAsString.equals("F", true)) {
				rb_female.isChecked = true
				if (!toEnabledGender) {
					// The unselected radio is disabled and the selected one made unclickable, so
					// the choice can't change.
					rb_male.isEnabled = false
					rb_female.isClickable = false
				}
			} else {
				rb_male.isChecked = true
				if (!toEnabledGender) {
					rb_female.isEnabled = false
					rb_male.isClickable = false
				}
			}
		}

		if (StringUtils.isNotEmpty(selfModel.email_id))
			et_email.setText(selfModel.email_id)
		else
			et_email.setText("")

		when {
			selfModel.paymentType.equals("paid") -> rb_paid.isChecked = true
			else -> rb_free.isChecked = true
		}
		if (StringUtils.isNotEmpty(selfModel.mrn))
			et_mrn.setText(selfModel.mrn)
		else
			et_mrn.setText("")
	}


	// Undoes the locks from populateSelfData before either mode repaints; date of birth only gets
	// clickable back, and its focusability stays as populateSelfData left it.
	fun resetFields() {
		rb_female.isEnabled = true
		rb_male.isEnabled = true
		rb_male.isClickable = true
		rb_female.isClickable = true
		setFieldEditable(et_patient_name, true)
		et_dob.isClickable = true
	}
	fun sendCleverTapEvent(createAppointmentModel: PatientAppointmentDetailsModel) {
		val eventPropMap = HashMap<String, Any>()
		// Sends "Self" or "Others", "Paid" or "Free", and always "Video" as the type.
		eventPropMap["Booked for"] = if (createAppointmentModel.isSelf) "Self" else "Others"
		eventPropMap["Patient name"] = createAppointmentModel.name
		when {
			createAppointmentModel.paymentType.equals("paid") -> eventPropMap["Paid"] = "Paid"
			else -> eventPropMap["Paid"] = "Free"
		}

		eventPropMap["Type"] = "Video"
		eventPropMap["Viewed from screen"] = screenName

		CleverTapHandler.sendCleverTapEvent("Book Appointment screen", eventPropMap)
	}
	// Toggles focus and clicks only; the key listener is untouched, so this doesn't make the date
	// field typeable.
	fun setFieldEditable(editText: EditText, isEditable: Boolean) {
		editText.isFocusable = isEditable
		editText.isFocusableInTouchMode = isEditable
		editText.isClickable = isEditable
	}

	fun setListeners() {
		fullScreenLoadingDialog = FullScreenLoadingDialog(this)
		select_slot_confirm.setOnClickListener {
			// Offline taps show a connectivity toast without validating.
			if (Tools.isNetworkAvailable(this)) {
				if (validateFields()) {
					openSlotScreen()
				}
			} else {
				Tools.showToastInCenter(this,
						resources.getString(R.string.connectivity_error), Toast.LENGTH_LONG)
			}
		}

		et_dob.setOnClickListener {
			// Opens the picker in others mode, or in self mode when the caller has no date of
			// birth on record.
			if (!rb_self.isChecked || !StringUtils.isNotEmpty(userDetails.dateOfBirth)) {
				openCalendar()
			}
		}

		rg_booking_for.setOnCheckedChangeListener { radioGroup, checkedId ->
			resetFields()
			when (checkedId) {
				com.galsavik.hh.doctor.R.id.rb_self -> {
					// Switching to self saves the form into otherModel, and switching to others
					// saves it into selfModel, which keeps any self edits made while fields were
					// unlocked.
					fillModelFromForm(otherModel)
					populateSelfData()
				}
				com.galsavik.hh.doctor.R.id.rb_others -> {
					fillModelFromForm(selfModel)
					populateOtherModelData()
				}
			}
		}
	}
}
