/*
 * Lets the user cancel or reschedule an appointment, depending on the is_reschedule intent extra.
 * onCreate reads the extras, builds the views and toolbar, creates CancelAppointmentViewModel,
 * subscribes to its LiveData and then requests the appointment details and the matching list of
 * reasons. Loaded appointment data fills the patient, date, time and price views and is also
 * copied into patientDetails. Loaded reasons fill a spinner whose first entry is a placeholder
 * carrying noReasonCode. On submit, cancel mode sends the reason code and note to the ViewModel
 * and closes on success, while reschedule mode passes the same data with patient and slot details
 * to PatientBookingSlotActivity.
 */
package com.hh.rnhealthhub.features.consultation

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.CancelAppointmentReasonsModel
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.PatientData
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.consultation.viewmodel.CancelAppointmentViewModel
import com.hh.rnhealthhub.features.consultation.viewmodel.CancelAppointmentViewModelFactory
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.ui.view.PatientBookingSlotActivity
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.CustomEditTextWithoutBorder
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils
import com.galsavik.hh.doctor.R

import java.text.DecimalFormat
import java.util.Date
import java.util.HashMap

/**
 * The mode is fixed once by readIntentExtras, which runs before any view setup. The ViewModel
 * observers then feed results back into shared fields such as selectedReason, patientData,
 * appointmentDate and appointmentTime.
 */
class CancelAppointmentActivity : NewAbstractBaseActivity() {

    private lateinit var viewModel: CancelAppointmentViewModel
    /**
     * Sentinel reason code given to the placeholder spinner entry. Submit rejects any selection
     * that carries this code, and navigateToReschedule requires a code greater than zero.
     */
    private val noReasonCode: Int = -1
    /**
     * The request type passed to the ViewModel when loading reasons in cancel mode.
     */
    private var cancelType: String = "cancel"
    /**
     * The request type passed to the ViewModel when loading reasons in reschedule mode.
     */
    private var rescheduleType: String = "doctor_reschedule"
    /**
     * Stays -1 when the launching intent has no appointment_id. navigateToReschedule then does
     * nothing, because it needs an id greater than zero.
     */
    private var appointmentId: Int = -1
    /**
     * Stays null until the spinner reports a selection. The spinner touch listener treats null as
     * "reasons not loaded yet" and fetches them again.
     */
    private var selectedReason: CancelAppointmentReasonsModel? = null
    /**
     * Machine-format date used only as an extra for the booking screen. It stays empty when
     * bookedAppointmentDate is not positive.
     */
    private var appointmentDate: String = ""
    private var appointmentTime: String = ""
    /**
     * Set by either bind method. navigateToReschedule checks isInitialized, because a submit can
     * arrive before the appointment details have loaded.
     */
    private lateinit var patientData: PatientData
    var mBinder: Unbinder? = null

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    private var isReschedule: Boolean = false
    lateinit var appointmentType: String
    /**
     * Built up field by field in displayPatientData and sent whole as the patient_data extra. A
     * field stays at its default when the source value is empty or not positive.
     */
    private val patientDetails =
        PatientAppointmentDetailsModel()
    /**
     * Created in initView, which runs before observeViewModel, so the showLoading and hideLoading
     * calls from the observers never touch it uninitialized.
     */
    private lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog


    /**
     * The pending display task on the image view is cancelled first, so an earlier request for the
     * same view cannot finish later and overwrite the new image.
     */
    private fun loadProfileImage(profileImage: String) {
        RecordImagesCache.cancelDisplayTask(
            findViewById<View>(R.id.doctorCircleImageView) as ImageView
        )
        RecordImagesCache.displayImage(
            profileImage,
            findViewById<View>(R.id.doctorCircleImageView) as ImageView,
            RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL)
        )
    }


    private val submitClickListener: View.OnClickListener = View.OnClickListener { view ->
        onSubmitClick(this,view)
    }

    /**
     * Does nothing unless the tapped view is submitBtn, and does nothing beyond a toast when
     * offline. While online, the analytics reason event is sent before the reason is checked, so
     * it also fires when the check then fails.
     */
    private fun onSubmitClick(activity: CancelAppointmentActivity, view: View){
        if (view.id == R.id.submitBtn) {
            if (!Tools.networkAvailable(activity)) {
                ErrorMessageHandler.showNetworkErrorMessageToast(activity)
            } else {

                if (activity.isReschedule) {
                    activity.sendReasonEvent(
                        "Rescheduled submitted",
                        "Reason for Rescheduled"
                    )

                    // A null selection means no reasons have been shown yet. A code equal to
                    // noReasonCode means the placeholder is still selected. Both cases only show
                    // an error toast.
                    if (activity.selectedReason == null || activity.selectedReason!!.cancelCode == activity.noReasonCode) {
                        Tools.showToastInCenter(
                            activity,
                            activity.resources.getString(R.string.select_reason_rescheduling_error),
                            Toast.LENGTH_LONG
                        )
                    } else {
                        // navigateToReschedule also checks that patient data is loaded and that
                        // the ids are positive. It silently does nothing if any of these checks
                        // fails.
                        activity.navigateToReschedule(activity.selectedReason!!,activity.findViewById<CustomEditTextWithoutBorder>(R.id.summary).text.toString())
                    }
                }else{
                    activity.sendReasonEvent(
                        "Cancelled submitted",
                        "Reason for Cancelled"
                    )
                    if (activity.selectedReason == null || activity.selectedReason!!.cancelCode == activity.noReasonCode) {
                        Tools.showToastInCenter(
                            activity,
                            activity.resources.getString(R.string.select_reason_error),
                            Toast.LENGTH_LONG
                        )
                    } else {
                        // The result arrives through the mCancelDocAppointmentSuccessMessage or
                        // mCancelDocAppointmentFailedMessage LiveData, observed in
                        // observeViewModel.
                        activity.viewModel.cancelDocAppointment(
                            activity.getAppointmentId(),
                            activity.findViewById<CustomEditTextWithoutBorder>(R.id.summary).text.toString(),
                            activity.selectedReason!!.cancelCode
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills the screen from an active appointment. The date and time must be written to their
     * views before sendCleverTapEvent, because that method reads the slot date and time back from
     * those TextViews.
     */
    private fun bindActiveAppointment(activeAppoinment: ActiveAppoinment) {
        patientData =
            PastAppoinment.getPatientModel(activeAppoinment.patientDetails)
        displayPatientData(patientData)
        displayBookedDate(activeAppoinment.bookedAppointmentDate)
        appointmentTime = activeAppoinment.bookedAppointmentTime
        if (StringUtils.isNotEmpty(appointmentTime)) {
            this.findViewById<UbuntuMediumTextView>(R.id.tvConsultationTime).text = appointmentTime
        }
        // The price is shown only when it is positive and not NaN. For example, 500 becomes 500.0,
        // so the text is the rupee_symbol string followed by "500.0".
        val price = activeAppoinment.price.toDouble()
        if (!price.isNaN() && price > 0) {
            val priceStr = price.toString()
            if (StringUtils.isNotEmpty(priceStr)) {
                val pricestring = resources.getString(R.string.rupee_symbol) + priceStr
                this@CancelAppointmentActivity
                    .findViewById<UbuntuMediumTextView>(R.id.tvConsultationPaid).text = pricestring
            }

        }

        sendCleverTapEvent(
            if (isReschedule)
                "Rescheduled screen viewed"
            else
                "Cancel screen viewed", activeAppoinment.appointmentID.toString()
        )
    }

    /**
     * Does the same as bindActiveAppointment, but for an upcoming appointment. The positive-price
     * check sits inside the inner if, with the same outcome.
     */
    private fun bindUpComingAppointment(upComingAppoinment: UpComingAppoinment) {
        patientData =
            PastAppoinment.getPatientModel(upComingAppoinment.patientDetails)
        displayPatientData(patientData)
        displayBookedDate(upComingAppoinment.bookedAppointmentDate)
        appointmentTime = upComingAppoinment.bookedAppointmentTime
        if (StringUtils.isNotEmpty(appointmentTime)) {
            this.findViewById<UbuntuMediumTextView>(R.id.tvConsultationTime).text = appointmentTime
        }
        val price = upComingAppoinment.price.toDouble()
        if (!price.isNaN()) {
            val priceStr = price.toString()
            if (StringUtils.isNotEmpty(priceStr) && price > 0) {
                val pricestring = resources.getString(R.string.rupee_symbol) + priceStr
                this@CancelAppointmentActivity
                    .findViewById<UbuntuMediumTextView>(R.id.tvConsultationPaid).text = pricestring
            }
        }
        sendCleverTapEvent(
            if (isReschedule)
                "Rescheduled screen viewed"
            else
                "Cancel screen viewed", upComingAppoinment.appointmentID.toString()
        )

    }

    /**
     * The event property name is the key, and the reason's text is the value.
     */
    private fun sendReasonEvent(eventName: String, eventProperty: String) {
        // No reason loaded or selected yet: nothing to report
        val reason = selectedReason ?: return
        val map = HashMap<String, Any>()
        map[eventProperty] = reason.reason
        CleverTapHandler.sendCleverTapEvent(
            eventName,
            map
        )
    }

    /**
     * The long is read as epoch milliseconds. One Date feeds two formats: a display string for
     * tvConsultationDate, and appointmentDate for the reschedule extras. A value of zero or less
     * leaves the date view and appointmentDate unchanged.
     */
    private fun displayBookedDate(bookedAppointmentDate: Long) {
        if (bookedAppointmentDate > 0) {
            val date: Date = Date(bookedAppointmentDate)
            val startDate = DateFormatUtils.displayddMMMyyyyFormat.format(date)
            appointmentDate = DateFormatUtils.dateFormat.format(date)
            if (StringUtils.isNotEmpty(startDate)) {
                this.findViewById<UbuntuMediumTextView>(R.id.tvConsultationDate).text = startDate
            }
        }
    }

    /**
     * Limits the note to 500 characters. It also restricts input to the given character whitelist,
     * with capitalised sentences and multiline entry.
     */
    private fun configureSummaryInput() {
        ValidationUtils.setMaxLength(findViewById<CustomEditTextWithoutBorder>(R.id.summary), 500)
        ValidationUtils.setAcceptInPutText(
            findViewById<CustomEditTextWithoutBorder>(R.id.summary),
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@!#\$%&'*+-/=?^_`{|}~.()[]\\:;<>,\" \n", ValidationUtils.KEY_TYPE_CAP_SENTENCES_WITH_MULTILINE
        )
    }

    /**
     * Each view is updated only when its source value is present, so missing values leave the
     * layout defaults in place. Blood group is the exception: its icon and text are hidden when it
     * is empty.
     */
    private fun displayPatientData(patientData: PatientData?) {
        if (patientData != null) {
            if (StringUtils.isNotEmpty(patientData.name)) {
                this.findViewById<UbuntuMediumTextView>(R.id.tvDoctorNme).text = patientData.name
                this.patientDetails.name = patientData.name
            }
            // With a country code the view shows "code number". patientDetails.mobileNo is
            // assigned in both branches.
            if (StringUtils.isNotEmpty(patientData.mobileNo)) {
                if (StringUtils.isNotEmpty(patientData.countryCode)) {
                    this.findViewById<UbuntuMediumTextView>(
                        R.id.contactNo
                    ).text = patientData.countryCode + " " + patientData.mobileNo
                    this.patientDetails.mobileNo = patientData.mobileNo
                } else {
                    this.findViewById<UbuntuMediumTextView>(R.id.contactNo).text = patientData.mobileNo
                    this.patientDetails.mobileNo = patientData.mobileNo
                }
            }
            if (StringUtils.isNotEmpty(patientData.bloodGroup)) {
                this.findViewById<ImageView>(R.id.blood_icon).visibility = View.VISIBLE
                this.findViewById<UbuntuMediumTextView>(R.id.bloodGroup).visibility = View.VISIBLE
                this.findViewById<UbuntuMediumTextView>(R.id.bloodGroup).text =
                    patientData.bloodGroup
                this.patientDetails.bloodGrp = patientData.bloodGroup
            } else {
                this.findViewById<ImageView>(R.id.blood_icon).visibility = View.GONE
                this.findViewById<UbuntuMediumTextView>(R.id.bloodGroup).visibility = View.GONE
            }

            // Gender and age are copied into patientDetails even when empty. The combined
            // "gender/age" label is set only when both parts are non-empty.
            this.patientDetails.gender = patientData.gender
            val gender =  Tools.getGender("" + patientData.gender)
            this.patientDetails.age = patientData.age
            if (StringUtils.isNotEmpty(gender) && StringUtils.isNotEmpty(
                    patientData.age
                )
            ) {
                this.findViewById<UbuntuMediumTextView>(R.id.docAge).text = gender + "/" + patientData.age
            }

            // With "##.##" a height of 170.456 displays as "170.46" and 170.0 as "170".
            // patientDetails still stores the raw value, for example "170.456".
            val decimalFormat = DecimalFormat("##.##")
            var height = patientData.height
            if (!height.isNaN() && height > 0) {
                this.findViewById<UbuntuMediumTextView>(R.id.docHeightValue).text =
                    (decimalFormat.format(height) + " cm")
                this.patientDetails.height = "" + height
            }

            val weight = patientData.weight
            if (!weight.isNaN() && weight > 0) {
                this.findViewById<UbuntuMediumTextView>(R.id.docWeightValue).text =
                    (decimalFormat.format(weight) + " kg")
                this.patientDetails.weight = "" + weight
            }


            if (StringUtils.isNotEmpty(patientData.profileImage)) {
                this.loadProfileImage(patientData.profileImage)
                this.patientDetails.profileImage = patientData.profileImage
            }

            // userId is converted with toString(), so this check passes unless the resulting
            // string is empty.
            if (StringUtils.isNotEmpty(patientData.userId.toString())) {
                this.patientDetails.patientId = patientData.userId.toString()
            }
            // patientDetails always ends up with a country code, falling back to a fixed default
            // when patientData has none.
            if (StringUtils.isNotEmpty(patientData.countryCode)) {
                this.patientDetails.countryCode = patientData.countryCode
            } else {
                this.patientDetails.countryCode = "+91"
            }
        }
    }

    /**
     * An empty list leaves the spinner untouched. The cast in the callers does not copy, so
     * inserting the placeholder changes the list held by the ViewModel's LiveData. The check at
     * index 0 stops a repeated call from adding a second placeholder.
     */
    private fun setupReasonSpinner(cancelAppointmentReasonsModelList: MutableList<CancelAppointmentReasonsModel>) {
        if (cancelAppointmentReasonsModelList.isNotEmpty()) {
            if (cancelAppointmentReasonsModelList[0].cancelCode != noReasonCode) {
                cancelAppointmentReasonsModelList.add(
                    0,
                    createDefaultReason()
                )
            }
            val dataAdapter = ArrayAdapter(
                this,
                R.layout.spinner_layout,
                cancelAppointmentReasonsModelList
            )
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // attaching data adapter to spinner
            this.findViewById<Spinner>(R.id.spinner).adapter = dataAdapter
            this.findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // selectedItem is the adapter entry at position. Choosing the placeholder
                        // stores a reason with noReasonCode, which submit then rejects.
                        this@CancelAppointmentActivity.selectedReason =
                            parent.selectedItem as CancelAppointmentReasonsModel
                    }

                    /**
                     * Called when the previously selected item gets unselected, in other words the
                     * selection disappears. This can happen if the contents of the adapter gets changed,
                     * or if the selection is explicitly cleared
                     *
                     * @param parent The AdapterView that now contains no selected item.
                     */
                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
        }
    }

    /**
     * Relies on ButterKnife having bound mToolbar and on isReschedule already being read, because
     * the title depends on it.
     */
    private fun setupToolbar() {

        setSupportActionBar(mToolbar)

        val actionBar = supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        actionBar!!.title =
            if (isReschedule)
                resources.getString(R.string.reschedule_appointment)
            else
                resources.getString(R.string.cancel_appointment)

        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)

        mToolbar.setNavigationOnClickListener { onBackClick(this,it) }
    }

    /**
     * Toolbar navigation behaves the same as the system back action.
     */
    private fun onBackClick(activity: CancelAppointmentActivity,view: View){
        activity.onBackPressed()
    }

    fun getAppointmentId(): Int {
        return appointmentId
    }

    fun setAppointmentId(appointmentId: Int) {
        this.appointmentId = appointmentId
    }

    /**
     * The extras carry everything the slot screen needs to rebook: the patient model, the reason
     * code and note, the partner centre, the original appointment id, and the original date and
     * time strings. Because the code must be greater than zero, both the placeholder code and zero
     * are refused.
     */
    private fun navigateToReschedule(
        appointmentReasonsModel: CancelAppointmentReasonsModel, additionalText:String){
        if (this::patientData.isInitialized && patientData.partnerConsultCenterId > 0
            && appointmentId > 0 && appointmentReasonsModel.cancelCode > 0
        ) {
            val intent = Intent(
                this,
                PatientBookingSlotActivity::class.java
            )
            intent.putExtra("patient_data",
                patientDetails
            )
            intent.putExtra("is_reschedule", true)
            intent.putExtra("RescheduleReasonsId", appointmentReasonsModel.cancelCode)
            intent.putExtra("RescheduleAdditionalText", additionalText)
            intent.putExtra("PartnerConsultCenterId", patientData.partnerConsultCenterId)
            intent.putExtra("appointment_id", appointmentId)
            intent.putExtra("appointment_date", appointmentDate)
            intent.putExtra("appointment_time", appointmentTime)
            startActivity(intent)
        }
    }

    /**
     * Depends on the layout's child order: index 1 must be an ImageView. Reordering summaryLayout
     * would cause a ClassCastException here.
     */
    private fun hideSummaryIcon(layout:RelativeLayout){
        val imageIcon = layout.getChildAt(1) as ImageView
        imageIcon.visibility = View.GONE
    }

    /**
     * Index 0 of summaryLayout must be a TextView, for the same reason as in hideSummaryIcon.
     */
    private fun setSummaryLabel(layout:RelativeLayout, label:String){
        val summaryLabel = layout.getChildAt(0) as TextView
        summaryLabel.text = label
    }

    /**
     * The results arrive through mCancelAppointmentReasonsModelList and, in onCancelReasonsLoaded,
     * populate the spinner.
     */
    private fun fetchCancelReasons(requestType:String){
        if (Tools.isNetworkAvailable(this@CancelAppointmentActivity)) {
            viewModel.getCancelAppointmentReasons(requestType)
        }else{
            Tools.showToastInCenter(
                this@CancelAppointmentActivity,
                resources.getString(R.string.connectivity_error),
                Toast.LENGTH_LONG
            )
        }
    }

    private fun createDefaultReason(): CancelAppointmentReasonsModel{
        return CancelAppointmentReasonsModel(
            noReasonCode,
            resources.getString(R.string.select_reason)
        )
    }

    /**
     * The keyboard for the note is hidden on every touch. On ACTION_UP, reasons are fetched again
     * for the current mode only while selectedReason is null, which covers a first load that
     * failed offline. Returning false lets the spinner still handle the touch and open its
     * dropdown.
     */
    private val spinnerTouchListener: View.OnTouchListener = object: View.OnTouchListener{
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            Tools.hideKeyboard(
                v.context,
                this@CancelAppointmentActivity.findViewById<CustomEditTextWithoutBorder>(R.id.summary)
            )
            if (event.action == MotionEvent.ACTION_UP) {
                if (isReschedule){
                    if (selectedReason == null)
                        fetchRescheduleReasons(rescheduleType)
                }else{
                    if (selectedReason == null)
                        fetchCancelReasons(cancelType)
                }
            }
            return false
        }
    }

    /**
     * The submit button's background and text and the reason heading switch between the two modes.
     * This is why isReschedule must be read before this runs.
     */
    private fun initView(){

        fullScreenLoadingDialog = FullScreenLoadingDialog(this)

        this.findViewById<UbuntuMediumTextView>(R.id.submitBtn).setOnClickListener(
            submitClickListener
        )

        val summaryInput = this.findViewById<RelativeLayout>(R.id.summaryLayout)

        setSummaryLabel(summaryInput, resources.getString(R.string.additional_note))

        hideSummaryIcon(summaryInput)

        if (isReschedule) {
            this.findViewById<UbuntuMediumTextView>(R.id.submitBtn).background = this@CancelAppointmentActivity
                .getDrawable(R.drawable.all_rounded_corner_past_appointment_summary_button)
            this@CancelAppointmentActivity
                .findViewById<UbuntuMediumTextView>(R.id.submitBtn).text =
                this@CancelAppointmentActivity.getString(R.string.select_slot)

            this@CancelAppointmentActivity.findViewById<UbuntuMediumTextView>(R.id.reasonForRejection).text =
                this@CancelAppointmentActivity.getString(R.string.reason_for_reschedule)

        } else {
            this@CancelAppointmentActivity.findViewById<UbuntuMediumTextView>(R.id.submitBtn).background =
                this@CancelAppointmentActivity
                    .getDrawable(R.drawable.all_rounded_corner_appointment_details_cancel_button_color)
            this@CancelAppointmentActivity.findViewById<UbuntuMediumTextView>(R.id.submitBtn).text =
                this@CancelAppointmentActivity.getString(R.string.appointment_submit)

            this@CancelAppointmentActivity.findViewById<UbuntuMediumTextView>(R.id.reasonForRejection).text =
                this@CancelAppointmentActivity.getString(R.string.reason_for_rejection)
        }
        configureSummaryInput()

        Tools.setTextChangedListener(this.findViewById<CustomEditTextWithoutBorder>(R.id.summary))

        this.findViewById<Spinner>(R.id.spinner).setOnTouchListener(
            spinnerTouchListener
        )

        // Focus is moved to the scroll view so the screen opens scrolled to the top, rather than
        // focused on the note field.
        this@CancelAppointmentActivity.findViewById<ScrollView>(R.id.scrollview_container).requestFocus(View.FOCUS_UP)


    }

    /**
     * The intent must carry APPOINTMENT_TYPE; without it, the !! throws inside onCreate. A missing
     * is_reschedule extra leaves cancel mode in place.
     */
    private fun readIntentExtras(){
        this@CancelAppointmentActivity.appointmentId = this@CancelAppointmentActivity.intent.getIntExtra(
            "appointment_id",-1)
        this@CancelAppointmentActivity.appointmentType = this@CancelAppointmentActivity.intent.getStringExtra(
            "APPOINTMENT_TYPE")!!
        if (this@CancelAppointmentActivity.intent.hasExtra("is_reschedule")) {
            this@CancelAppointmentActivity.isReschedule =
                intent.getBooleanExtra("is_reschedule", false)
        }
    }

    /**
     * This mirrors fetchCancelReasons, but results arrive through
     * mRescheduleAppointmentReasonsModelList.
     */
    private fun fetchRescheduleReasons(requestType:String){
        if (Tools.isNetworkAvailable(this@CancelAppointmentActivity)) {
            viewModel.getRescheduleAppointmentReasons(requestType)
        }else{
            Tools.showToastInCenter(
                this@CancelAppointmentActivity,
                resources.getString(R.string.connectivity_error),
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Depending on the appointment type, the ViewModel publishes either appointmentDetails or
     * activeAppointmentDetails, and each is handled by its own observer.
     */
    private fun fetchUserData(apptId:Int, appointmentType:String){
        viewModel.getUserData(apptId,appointmentType)
    }

    /**
     * Every observer is tied to this activity's lifecycle. The !! unwraps assume the ViewModel
     * never posts null to the screen state or the appointment LiveData.
     */
    private fun observeViewModel(){
        viewModel.cancelAppointmentScreenState.observe(this){ cancelAppointmentScreenState ->
            handleScreenState(this, cancelAppointmentScreenState!!)
        }

        viewModel.mCancelDocAppointmentSuccessMessage.observe(this){ _ ->
            onCancelSuccess(this)
        }

        viewModel.mCancelDocAppointmentFailedMessage.observe(this){ _ ->
            onCancelFailure(this)
        }

        viewModel.mCancelAppointmentReasonsModelList.observe(this){ _ ->
            onCancelReasonsLoaded(this)
        }

        viewModel.appointmentDetails.observe(this) {
            onUpcomingAppointmentLoaded(this,it!!)
        }

        viewModel.activeAppointmentDetails.observe(this) {
            onActiveAppointmentLoaded(this,it!!)
        }

        viewModel.mRescheduleAppointmentReasonsModelList.observe(this) {
            onRescheduleReasonsLoaded(this)
        }
    }

    /**
     * States not listed here are ignored and leave the loading dialog as it is.
     */
    private fun handleScreenState(activity: CancelAppointmentActivity, screenState:CancelAppointmentScreenState){
        when(screenState){
            CancelAppointmentScreenState.SHOW_LOADING->{
                activity.showLoading()
            }
            CancelAppointmentScreenState.POPULATED->{
                activity.hideLoading()
            }
            CancelAppointmentScreenState.NO_INTERNET->{
                activity.hideLoading()
                Tools.showToast(activity, StringConstants.CONNECTIVITY_ERROR)
            }
            CancelAppointmentScreenState.NO_ERROR->{
                activity.hideLoading()
                ErrorMessageHandler.showNetworkErrorMessageToast(activity)
            }
            else->{

            }
        }
    }

    /**
     * finish() does not stop this method, so the status-update event is still emitted after the
     * activity starts closing.
     */
    private fun onCancelSuccess(activity: CancelAppointmentActivity){
        Toast.makeText(
            activity,
            activity.resources.getString(R.string.cancel_success_message),
            Toast.LENGTH_LONG
        ).show()
        activity.finish()
        EventEmitterModule.emitEventForKey(
            "APPOINTMENTS_STATUS_UPDATE", true)
    }

    /**
     * The toast text is read back from the same LiveData that triggered this call.
     */
    private fun onCancelFailure(activity: CancelAppointmentActivity){
        activity.hideLoading()
        Tools.showToastInCenter(
            activity,
            activity.viewModel.mCancelDocAppointmentFailedMessage.value,
            Toast.LENGTH_LONG
        )
    }

    /**
     * Triggered by any new value on the cancel reasons list. A null value would throw at the !!.
     */
    private fun onCancelReasonsLoaded(activity: CancelAppointmentActivity){
        activity.hideLoading()
        activity.setupReasonSpinner(activity.viewModel.mCancelAppointmentReasonsModelList.value!! as MutableList)
    }

    private fun onUpcomingAppointmentLoaded(activity: CancelAppointmentActivity, appoinment: UpComingAppoinment){
        activity.bindUpComingAppointment(appoinment)
    }

    private fun onActiveAppointmentLoaded(activity: CancelAppointmentActivity, appoinment: ActiveAppoinment){
        activity.bindActiveAppointment(appoinment)
    }

    private fun onRescheduleReasonsLoaded(activity: CancelAppointmentActivity){
        activity.hideLoading()
        activity.setupReasonSpinner(activity.viewModel.mRescheduleAppointmentReasonsModelList.value!! as MutableList)
    }

    /**
     * Both interactors share a single repository instance. The factory is used only when this
     * activity has no CancelAppointmentViewModel yet; otherwise the existing one is returned.
     */
    private fun initViewModel(){
        val consultationRepository = ConsultationRepositoryImpl.getInstance()
        val cancelIntractor = CancelAppointmentIntractorImpl(consultationRepository)
        val consultationIntractorImpl = ConsultationIntractorImpl(consultationRepository)
        viewModel = ViewModelProviders.of(this,
            CancelAppointmentViewModelFactory(cancelIntractor, consultationIntractorImpl
            )).get(CancelAppointmentViewModel::class.java)
    }

    /**
     * The order matters. Extras are read first because the mode drives initView and setupToolbar,
     * and initView creates the loading dialog. The ViewModel must exist before it is observed, and
     * both loads start only after the observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_appointment)
        mBinder = ButterKnife.bind(this);
        readIntentExtras()
        initView()
        setupToolbar()
        initViewModel()
        observeViewModel()
        fetchUserData(appointmentId,appointmentType)
        if (isReschedule){
            fetchRescheduleReasons(rescheduleType)
        }else{
            fetchCancelReasons(cancelType)
        }

    }
    /**
     * The slot date and time are taken from the views, so they are blank if this runs before the
     * bind methods fill them.
     */
    fun sendCleverTapEvent(eventName: String, appointmentId: String) {
        val tappedEventMap = HashMap<String, Any>()
        tappedEventMap["Appointment id"] = appointmentId
        tappedEventMap["Slot date"] = findViewById<UbuntuMediumTextView>(R.id.tvConsultationDate).text
        tappedEventMap["Slot time"] = findViewById<UbuntuMediumTextView>(R.id.tvConsultationTime).text
        CleverTapHandler.sendCleverTapEvent(eventName, tappedEventMap)
    }

    /**
     * The isShowing checks in both methods stop a repeated show or dismiss when several LiveData
     * updates arrive in a row.
     */
    fun showLoading(){
        if (!fullScreenLoadingDialog.isShowing)
            fullScreenLoadingDialog.show()
    }

    fun hideLoading(){
        if (fullScreenLoadingDialog.isShowing)
            fullScreenLoadingDialog.dismiss()
    }

}
