/*
 * Collects a patient's name, date of birth, gender and, for a relative, a relation, verifies the
 * mobile number by a six-digit OTP, and submits the patient through LabTestsViewModel. Each
 * request goes out through the view model, and its result comes back on the LiveData observers set
 * up in observeViewModel, which toggle the loading dialog, the OTP section and the resend
 * countdown. The user requests an OTP, enters it within the 30-second window or resends it, then
 * submits. Creation reads the otp id the view model holds in otpValId, so a successful OTP request
 * must come first. On success the created profile is passed to LabTestsListActivity and this
 * screen finishes.
 */
package com.hh.rnhealthhub.features.labtests.ui.view

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.labtests.di.component.DaggerLabTestsComponent
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule
import com.hh.rnhealthhub.features.labtests.model.CreateProfileResponseModel
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.RelationCategoryModel
import com.hh.rnhealthhub.features.labtests.ui.LabTestsScreenState
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModel
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils
import kotlinx.android.synthetic.main.activity_create_patient_id.*
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class CreatePatientIdActivity : NewAbstractBaseActivity(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Built in initViewModel from the injected factory, so initDagger must run before it.
     */
    private lateinit var mViewModel: LabTestsViewModel
    @Inject
    lateinit var mViewModelFactory: LabTestsViewModelFactory

    /**
     * Comes from the intent extra, is shown read-only, and is sent with every OTP, resend and
     * create request.
     */
    lateinit var mobileNumber : String
    /**
     * When true, the relation row is hidden, relations are never fetched, and buildPatientDetail
     * leaves relationCategory unset.
     */
    var isCreateProfile : Boolean = false
    /**
     * Filled only when relations load; the spinner adapter is built from these names in the same
     * order, so a spinner position indexes straight into this list.
     */
    lateinit var relationModelList: MutableList<RelationCategoryModel>
    var selectedRelationModel: RelationCategoryModel? = null
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

    lateinit var countdown_timer: CountDownTimer
    /**
     * Remaining milliseconds from the latest timer tick, read by updateTimerText.
     */
    var time_in_milli_seconds: Long = 0

    /**
     * Order matters: extras are read before initViews uses mobileNumber and isCreateProfile, and
     * injection runs before the view model is built from the factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_patient_id)
        readIntentExtras()
        initDagger()
        initViewModel()
        setupToolbar()
        observeViewModel()
        initViews()
        setListeners()
        if(!isCreateProfile) fetchRelations()
    }
    private fun readIntentExtras() {
        mobileNumber = intent?.extras?.getString("mobile_number", "")!!
        isCreateProfile = intent?.extras?.getBoolean("is_create_profile", false)!!
    }
    private fun observeViewModel() {
        // Only POPULATED, SHOW_LOADING and NO_INTERNET change the screen; every other state is
        // ignored.
        mViewModel.screenState.observe(this) { screenState ->
            when (screenState) {
                LabTestsScreenState.POPULATED -> hideLoading()
                LabTestsScreenState.SHOW_LOADING -> showLoading()
                LabTestsScreenState.NO_INTERNET -> {
                    hideLoading()
                    Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
                }
                else -> {}
            }
        }
        mViewModel.relationCategoryList.observe(this) { relationModelList ->
            hideLoading()
            if (relationModelList.isNotEmpty() && relationModelList.isNotEmpty()) {
                // A non-empty message on the first entry marks the whole response as an error, so
                // the network error panel replaces the form. An empty list only hides the loading
                // dialog.
                if (StringUtils.isNotEmpty(relationModelList[0].message)) {
                    showNetworkError()
                } else {
                    showContent()
                    this.relationModelList = relationModelList.toMutableList()
                    val spinnerArray = mutableListOf<String>()
                    for(index in 0..relationModelList.size-1) {
                        spinnerArray.add(relationModelList[index].name)
                    }
                    val spinnerArrayAdapter =
                        ArrayAdapter(
                            this,
                            R.layout.spinner_text, spinnerArray
                        )
                    spinnerArrayAdapter
                        .setDropDownViewResource(R.layout.spinner_dropdown)
                    spinner_relation.adapter = spinnerArrayAdapter
                }
            }
        }
        // On success Get OTP is disabled so it cannot be tapped twice, the OTP row appears and a
        // 30-second countdown starts. On failure the button is enabled again for a retry.
        mViewModel.otpId.observe(this) { otpValidateModelModel ->
            hideLoading()
            if(otpValidateModelModel.isSuccess!!){
                setGetOtpButtonActive(false)
                ll_otp_view.visibility = View.VISIBLE
                startCountdown(30000)
            }else{
                if(StringUtils.isNotEmpty(otpValidateModelModel.message)) Tools.showToast(this, otpValidateModelModel.message)
                setGetOtpButtonActive(true)
                ll_otp_view.visibility = View.GONE
            }
        }
        // A successful resend clears the old code and restarts the countdown, and the resend link
        // stays hidden until the countdown finishes.
        mViewModel.resendOtpId.observe(this) {otpValidateModelModel  ->
            hideLoading()
            if(otpValidateModelModel.isSuccess!!){
                restartOtpTimer()
                et_otp.setText("")
                ll_otp_view.visibility = View.VISIBLE
                tvResendOtp.visibility = View.GONE
                tv_time.visibility = View.VISIBLE
            }else {
                if(StringUtils.isNotEmpty(otpValidateModelModel.message)) Tools.showToast(this, otpValidateModelModel.message)
                et_otp.setText("")
                tv_time.visibility = View.GONE
                ll_otp_view.visibility = View.VISIBLE
                // Without a stored otp id the resend link stays hidden, so only the initial Get
                // OTP path remains.
                if(!isOtpSent()) return@observe
                tvResendOtp.visibility = View.VISIBLE
            }
        }
        mViewModel.createProfileResponseModel.observe(this) {createProfileResponseModel  ->
            hideLoading()
            // A non-empty errorMsg counts as failure and keeps the user on this screen; otherwise
            // the new profile is opened.
            if(StringUtils.isNotEmpty(createProfileResponseModel.errorMsg)) Tools.showToast(this, createProfileResponseModel.errorMsg)
            else navigateToLabTests(createProfileResponseModel)
        }
    }
    private fun navigateToLabTests(createProfileResponseModel: CreateProfileResponseModel){
        val intent = Intent(this, LabTestsListActivity::class.java)
        // The created profile goes on as the "patient_selected" extra, and finish removes this
        // form from the back stack.
        intent.putExtra("patient_selected", createProfileResponseModel.patientProfile)
        startActivity(intent)
        finish()
    }
    private fun initViews(){
        setupToolbar()
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        if(isCreateProfile) ll_relation_view.visibility = View.GONE else ll_relation_view.visibility = View.VISIBLE
        et_mobile_number.setText(mobileNumber)
        // The number arrives from the caller and cannot be edited here, because every OTP request
        // is sent for it.
        et_mobile_number.isFocusable = false
        et_mobile_number.isClickable = false
        setGetOtpButtonActive(true)
        tvResendOtp.visibility = View.GONE
        addValidation()
    }
    fun addValidation() {
        // Accepts only ASCII letters, hyphen, period, apostrophe and space, and the next call caps
        // the name at 40 characters.
        ValidationUtils.setAcceptInPutText(et_name, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-.' ",
            ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
        ValidationUtils.setMaxLength(et_name, 40)
    }
    private fun setListeners(){
        tvGetOtp.setOnClickListener {
            requestOtp()
        }
        tvResendOtp.setOnClickListener {
            resendOtp()
        }
        bottom_layout.setOnClickListener {
            submitOtpForm()
        }
        spinner_relation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The emptiness check keeps a selection event from indexing into a list that has
                // no entries.
                if(relationModelList.isNotEmpty()) selectedRelationModel = relationModelList[position]
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        tv_dob.setOnClickListener {
           displayDateTimePickerDialog()
        }
        et_otp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The icon changes only at exactly six characters: "12345" shows the disabled tick
                // and "123456" shows the select icon.
                if(s.toString().length==6) et_otp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_ic, 0)
                else et_otp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.disabled_tick_ic, 0)
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Retry repeats the relation fetch, which either loads the list again or shows the error
        // panel again.
        retry_error_button.setOnClickListener {
            fetchRelations()
        }
    }
    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this, mViewModelFactory)[LabTestsViewModel::class.java]
    }
    fun initDagger() {
        DaggerLabTestsComponent.builder()
            .applicationComponent(
                (this.application as HealthHubApplication).applicationComponent)
            .labTestsModule(LabTestsModule()).build().inject(this)
    }
    fun showLoading(){
        // The isShowing check keeps repeated showLoading calls from showing the dialog again;
        // hideLoading below checks it the same way.
        if(!fullScreenLoadingDialog.isShowing)fullScreenLoadingDialog.show()
    }
    fun hideLoading(){
        if(fullScreenLoadingDialog.isShowing) fullScreenLoadingDialog.dismiss()
    }
    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.create_patient_id_toolbar_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun showNetworkError() {
        container_component.visibility = View.GONE
        network_error_component.visibility = View.VISIBLE
    }

    private fun fetchRelations() {
        // When offline, nothing goes to the view model and the error panel with its retry button
        // is shown at once.
        if(Tools.networkAvailable(this@CreatePatientIdActivity)) {
            showLoading()
            mViewModel.getRelationsList()
        } else{
            showNetworkError()
        }
    }

    private fun showContent() {
        container_component.visibility = View.VISIBLE
        network_error_component.visibility = View.GONE
    }
    private fun requestOtp(){
        if(Tools.networkAvailable(this@CreatePatientIdActivity)) {
            showLoading()
            // The fixed prefix string and the mobile number are sent together, and the result
            // arrives on the otpId observer.
            mViewModel.getOtpForPatient("+91", mobileNumber)
        } else{
            Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
        }
    }
    private fun resendOtp(){
        if(Tools.networkAvailable(this@CreatePatientIdActivity)) {
            showLoading()
            mViewModel.resendOtpForPatient("+91", mobileNumber)
        } else{
            Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
        }
    }
    private fun submitOtpForm(){
        val errorStringId: Int
        val enteredOtp = et_otp.text.toString()
        val name = et_name.text.toString()
        val dob = tv_dob.text.toString()

        // Checks run in order OTP, date of birth, name, and only the first failure is reported.
        // For example, an empty OTP and an empty name show only invalid_otp. When every check
        // passes, submitCreatePatient runs and the method returns before the toast.
        errorStringId = if (StringUtils.isEmpty(enteredOtp) || enteredOtp.length != 6) R.string.invalid_otp
        else if(StringUtils.isEmpty(dob)) R.string.invalid_dob
        else if(StringUtils.isEmpty(name)) R.string.invalid_name
        else {
            submitCreatePatient()
            return
        }
        Tools.showToast(this, getString(errorStringId))
        return
    }

    private fun submitCreatePatient(){
        if(Tools.networkAvailable(this@CreatePatientIdActivity)) {
            showLoading()
            // otpValId is read at submit time, so it holds whatever the view model stored after
            // the last OTP request.
            val otpId = mViewModel.otpValId.value
            mViewModel.createPatient(otpId!!, et_otp.text.toString(), buildPatientDetail())
        } else{
            Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
        }
    }

    private fun buildPatientDetail():PatientDetailModel{
        val radio_group = findViewById(R.id.radio_group_gender) as RadioGroup
        val patientDetailModel = PatientDetailModel()
        patientDetailModel.mobile_no = mobileNumber
        patientDetailModel.name = et_name.text.toString()
        // tv_dob holds the text written by onDateSet, converted here by
        // getFormattedDateForAadhaar.
        patientDetailModel.dob =  DateFormatUtils.getFormattedDateForAadhaar(tv_dob.text.toString())
        // radio0 maps to 1; any other state, including no checked button, maps to 2.
        if(radio_group.checkedRadioButtonId==R.id.radio0) patientDetailModel.gender = 1 else patientDetailModel.gender = 2
        // In relation mode a relation must already be selected in the spinner.
        if(!isCreateProfile) patientDetailModel.relationCategory = selectedRelationModel!!
        return patientDetailModel
    }
    /**
     * DatePicker months start at zero, so one is added: January arrives as 0 and is passed on as
     * 1. A ParseException is only logged and leaves tv_dob unchanged.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            val monthOfYear = monthOfYear +1
            tv_dob.setText(DateFormatUtils.getProperDateString( year,monthOfYear,dayOfMonth))
        } catch (e: ParseException) {
            Debug.print(e.message)
        }
    }
    private fun displayDateTimePickerDialog() {
        val newDate = Date()
        val cal = Calendar.getInstance()
        cal.setTime(newDate)
        // The dialog opens on today's date, and setMaxDate below rules out future birth dates.
        val dpd = DatePickerDialog(this, this,
            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH))
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis())
        dpd.setButton(
            DialogInterface.BUTTON_NEGATIVE,  getString(R.string.cancel_button_label), DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_NEGATIVE) dialog.cancel();
            })
        // The positive button is replaced so that OK calls onDateSet directly with the picker's
        // current year, month and day.
        dpd.setButton(
            DialogInterface.BUTTON_POSITIVE,  getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) onDateSet(dpd.getDatePicker(), dpd.getDatePicker().getYear(),
                    dpd.getDatePicker().getMonth(), dpd.getDatePicker().getDayOfMonth())
            })
        dpd.setCancelable(true)
        dpd.show()
    }

    /**
     * Ticks once per second and stores the remaining time for the label. When it finishes, the
     * label is hidden and the resend link appears only if an otp id was stored.
     */
    private fun startCountdown(howManyMilliSec: Long){
        countdown_timer =  object : CountDownTimer(howManyMilliSec, 1000) {
            override fun onTick(p0: Long) {
                time_in_milli_seconds = p0
                updateTimerText()
            }
            override fun onFinish() {
                tv_time.visibility = View.GONE
                if(isOtpSent()) tvResendOtp.visibility = View.VISIBLE
            }
        }.start()
    }
    private fun isOtpSent() :Boolean{
        val otpId = mViewModel.otpValId.value
        // A null or empty otpValId counts as no OTP sent.
        return !StringUtils.isEmpty(otpId)
    }
    private fun cancelCountdown(){
        countdown_timer.cancel()
    }
    override fun onDestroy() {
        // The timer exists only after a successful OTP request, so it is cancelled only when
        // initialized.
        if (::countdown_timer.isInitialized) countdown_timer.cancel()
        super.onDestroy()
    }
    private fun restartOtpTimer(){
        // The running timer is cancelled first so that two timers do not write to tv_time at once.
        cancelCountdown()
        startCountdown(30000)
        updateTimerText()
    }

    private fun updateTimerText(){
        // Integer division drops the fraction: 29999 ms gives 29 and shows "29 sec".
        val seconds = time_in_milli_seconds / 1000
        tv_time.setText(seconds.toString() + " sec")
    }

    private fun setGetOtpButtonActive(active:Boolean){
        // Both flags are set so that the button looks disabled and also ignores taps.
        tvGetOtp.isClickable=active
        tvGetOtp.isEnabled = active
    }
}
