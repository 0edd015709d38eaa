/*
 * Shows one appointment's details to the doctor and routes their actions from there. getData reads
 * the intent extras and asks the presenter to load the appointment. The loaded appointment arrives
 * through populateData, which stores it in pastAppontment and fills in the patient fields, the
 * status style, the urgent care list and the bottom buttons chosen by status id. It may also open
 * the prescription or summary screen on its own. Click handlers read pastAppontment, so they need
 * a completed load first. Join or start video goes through a token request, then startVideoCall, a
 * permission check and finally the video screen.
 */
package com.hh.rnhealthhub.features.consultation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.PatientData
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.patient.repository.UserDetails
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMePastConsultationsActivity
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.video.JioMeetVideoWebActivity
import com.hh.rnhealthhub.video.model.VideoDetails
import com.hh.rnhealthhub.video.repository.VideoParser
import com.galsavik.hh.doctor.R
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment
import java.text.DecimalFormat
import java.util.Date
import java.util.HashMap

/**
 * Open so subclasses can override getVideoTokenFromServer, startCancelAppointmentActivity and
 * updateButtons. It is the view for both presenters built in initPresenters and takes their
 * callbacks through the two view interfaces.
 */
open class PastAppointmentDetailsActivity : NewAbstractBaseActivity(), View.OnClickListener,
    IPastAppointmentDetailView, ILaunchAddDetailView {
    /**
     * Holds the handle returned by ButterKnife.bind in onCreate.
     */
    var mBinder: Unbinder? = null
    /**
     * Created in initViews. The show and dismiss helpers check it for null, so calls made before
     * initViews do nothing.
     */
    protected var mProgressDialog: FullScreenLoadingDialog? = null

    /**
     * Set in initPresenters. Only startAddDetailsActivity uses it.
     */
    lateinit var iLaunchAddDetailsPresenter: ILaunchAddDetailsPresenter
    /**
     * Filled by startVideoCall. openVideoCallScreen dereferences it with !!, so the video screen
     * can only open after startVideoCall has run.
     */
    protected var videoDetails: VideoDetails? = null

    @BindView(R.id.docAge)
    lateinit var mAge: TextView

    @BindView(R.id.bloodGroup)
    lateinit var mBloodGroup: TextView

    @BindView(R.id.blood_icon)
    lateinit var mBloodGroupImageView: ImageView

    @BindView(R.id.tvConsultationDate)
    lateinit var mConsultationDate: TextView

    @BindView(R.id.tvConsultationTime)
    lateinit var mConsultationTime: TextView

    @BindView(R.id.contactNo)
    lateinit var mContactNo: TextView

    @BindView(R.id.countView)
    lateinit var mCountView: TextView

    @BindView(R.id.guidelinePoint1)
    lateinit var mGuideLine1: TextView

    @BindView(R.id.guidelinePoint2)
    lateinit var mGuideLine2: TextView

    @BindView(R.id.guideline_layout)
    lateinit var mGuideLineLayout: LinearLayout

    @BindView(R.id.docHeightValue)
    lateinit var mHeight: TextView

    @BindView(R.id.doctorCircleImageView)
    lateinit var mImageView: ImageView

    @BindView(R.id.tvDoctorNme)
    lateinit var mName: TextView

    @BindView(R.id.tvConsultationPaid)
    lateinit var mPaid: TextView

    @BindView(R.id.doc_status)
    lateinit var mStatus: TextView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.docWeightValue)
    lateinit var mWeight: TextView

    @BindView(R.id.network_error_component)
    lateinit var networkErrorComponent: RelativeLayout

    /**
     * Read from the intent in getData. populateData clears it, and removes the extra, after
     * auto-opening the prescription records once.
     */
    private var isPrescriptionPage = false
    /**
     * Assigned only in populateData. Any click handler or helper that reads it before the first
     * load completes throws UninitializedPropertyAccessException.
     */
    lateinit var pastAppontment: BaseAppoinment
    lateinit var presenter: IPastAppointmentDetailPresenter
    /**
     * Read from the intent in getData and set to false when AddSummaryActivity returns. While it
     * is true, populateData reopens the summary screen for status 6 or 7.
     */
    private var isSummaryPage = false
    /**
     * Copied from the appointment in updateFollowupRecordsView. It decides whether the badge text
     * shows on the follow-up row.
     */
    private var isNewFollowupRecord = false

    @BindView(R.id.viewBelowSharedFollowupReports)
    lateinit var viewBelowSharedFollowupReports: View
    /**
     * Request codes that onActivityResult uses to tell an AddDetailsActivity result from an
     * AddSummaryActivity result.
     */
    private val addDetailsRequestCode = 101
    private val addSummaryRequestCode = 102
    /**
     * Comes from the SCREEN_NAME extra or from setScreenName. It is sent as an analytics property
     * and left out of the event map when empty.
     */
    private var screenName: String = ""
    /**
     * Stays an empty PatientData until populateData replaces it. Book again copies whatever it
     * holds at click time.
     */
    var patientDetails: PatientData = PatientData()
    /**
     * Holds the output of Tools.getGender. It is reused for the age label and for UserDetails on
     * book again.
     */
    private var patientGender: String = ""
    var patientContactNumber: String = ""

    /**
     * Called from onCreate, from onResume and from the retry button. On a fresh launch it
     * therefore runs twice, and each run asks the presenter to load again. Both id extras are
     * checked on their own, so an intent carrying both triggers two loads.
     */
    private fun getData() {
        if (intent.hasExtra("IS_Prescription_PAGE")) {
            isPrescriptionPage = intent.getBooleanExtra("IS_Prescription_PAGE", false)
        }
        if (intent.hasExtra("IS_SUMMARY_PAGE")) {
            isSummaryPage = intent.getBooleanExtra("IS_SUMMARY_PAGE", false)
        }
        if (intent.hasExtra("PAST_APPOINTMENT_ID")) {
            val appointmentForId = intent.getIntExtra("PAST_APPOINTMENT_ID", -1)
            // -1 is the default returned when the extra cannot be read as an int, so no load is
            // requested for it.
            if (appointmentForId != -1) {
                presenter.getAppointmentDetails(appointmentForId)
            }
        }
        // Notification launches carry the id under a different key and need the
        // is_from_notification flag to be true.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            val APPOINTMENT_ID = intent.getIntExtra("appointment_id", -1)
            if (APPOINTMENT_ID != -1) {
                presenter.getAppointmentDetails(APPOINTMENT_ID)
            }
        }
        if (intent.hasExtra("SCREEN_NAME")) {
            // The !! throws if the extra exists but holds no string.
            screenName = intent.getStringExtra("SCREEN_NAME")!!
        }
    }

    /**
     * Dismisses only when the dialog exists, is showing and the activity is not finishing. This
     * avoids touching a dialog whose window is going away.
     */
    private fun dismissProgressDialogOnUi() {
        if (mProgressDialog != null && !isFinishing && mProgressDialog!!.isShowing()) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * Both presenters share one interactor built on the repository from
     * ConsultationRepositoryImpl.getInstance(). This must run before getData, which calls
     * presenter.
     */
    private fun initPresenters() {
        val consultationModel = ConsultationIntractorImpl(ConsultationRepositoryImpl.getInstance())
        presenter = PastAppointmentDetailPresenterImpl(this, consultationModel)
        iLaunchAddDetailsPresenter = LaunchAddDetailsPresenterImpl(this, consultationModel)
    }

    /**
     * Each row layout is labelled through setLayoutLabel, which expects a TextView as its first
     * child. The same activity instance is the listener for every clickable view, so onClick
     * dispatches on view id.
     */
    private fun initViews() {
        mProgressDialog = FullScreenLoadingDialog(this)
        var layout = findViewById<RelativeLayout>(R.id.reasonForConsultLayout)
        layout.setOnClickListener(this)
        var label = resources.getString(R.string.reason_for_consult)
        setLayoutLabel(layout, label)

        layout = findViewById(R.id.sharedRecordsLayout)
        layout.setOnClickListener(this)
        label = resources.getString(R.string.shared_records)
        setLayoutLabel(layout, label)

        layout = findViewById(R.id.sharedFollowupReportsLayout)
        layout.setOnClickListener(this)
        label = getString(R.string.followup_records)
        setLayoutLabel(layout, label)

        layout = findViewById(R.id.viewPastConsultationLayout)
        layout.setOnClickListener(this)
        label = resources.getString(R.string.past_consultations)
        setLayoutLabel(layout, label)

        // Hidden at first. updateButtons shows the guideline block only for status 7.
        mGuideLineLayout.visibility = View.GONE
        mGuideLine1.text = resources.getString(R.string.past_consult_guideline_1)
        mGuideLine2.text = resources.getString(R.string.guideline_point2)

        //Collect matching views and set onClick event.
        findViewById<LinearLayout>(R.id.add_view_prescription_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.view_summary_layout).setOnClickListener(this)
        findViewById<View>(R.id.reasonForConsultLayout).setOnClickListener(this)
        findViewById<View>(R.id.viewPastConsultationLayout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.join_call_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.add_details_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.start_video_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.cancel_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.retry_error_button).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.reschedule_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.book_again_layout).setOnClickListener(this)
    }

    /**
     * Cancelling first stops a still-pending image load for this view from landing after the new
     * one.
     */
    private fun loadProfileImage(profileImage: String?) {
        RecordImagesCache.cancelDisplayTask(mImageView)
        RecordImagesCache.displayImage(
            profileImage,
            mImageView,
            RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL)
        )
    }

    /**
     * Opens the same HealthDataListActivity with the same extras as the prescription click in
     * onClick. populateData calls it when the prescription page was requested.
     */
    private fun openPrescriptionRecords() {
        val healthDataListActivity =
            Intent(this@PastAppointmentDetailsActivity, HealthDataListActivity::class.java)
        healthDataListActivity.putExtra(
            "categoryId",
            1
        )
        healthDataListActivity.putExtra("appointment_id", pastAppontment.appointmentID)
        healthDataListActivity.putExtra(
            "APPOINTMENT_STATUS",
            PastAppoinment.getStatusId(pastAppontment.appointmentStatus)
        )
        startActivity(healthDataListActivity)
    }

    /**
     * The long is passed to Date, so it is epoch milliseconds. Zero or negative values leave
     * whatever date text was already shown.
     */
    private fun displayConsultationDate(bookedAppointmentDate: Long) {
        if (bookedAppointmentDate > 0) {
            val dateTime = Date(bookedAppointmentDate)
            val formattedDate: String = DateFormatUtils.displayddMMMyyyyFormat.format(dateTime)
            if (StringUtils.isNotEmpty(formattedDate)) {
                mConsultationDate.text = formattedDate
            }
        }
    }

    /**
     * Needs non-null patientData, height and weight: the !! calls on gender, height and weight
     * throw otherwise. Name, phone, age and blood group are optional. An absent optional value
     * leaves the old text in place, except blood group, whose views are hidden.
     */
    private fun populatePatientDetails(patientData: PatientData?) {
        if (StringUtils.isNotEmpty(patientData?.name)) {
            mName.text = patientData!!.name!!.trim()
        }
        if (StringUtils.isNotEmpty(patientData?.mobileNo)) {
            mContactNo.text = patientData!!.mobileNo
            patientContactNumber = patientData!!.mobileNo.toString()
            // The dial listener is attached only when a number exists, so a patient without one
            // gets no tap action.
            mContactNo.setOnClickListener(this)
        }

        val bloodGroup: String? = patientData?.bloodGroup
        if (StringUtils.isNotEmpty(bloodGroup)) {
            mBloodGroupImageView.visibility = View.VISIBLE
            mBloodGroup.visibility = View.VISIBLE
            mBloodGroup.text = bloodGroup
        } else {
            mBloodGroupImageView.visibility = View.GONE
            mBloodGroup.visibility = View.GONE
        }

        val gender: String = Tools.getGender(patientData!!.gender.toString())
        patientGender = gender
        val age: String? = patientData?.age
        // Shown only when both parts are present. For example, a gender text G and age 34 display
        // as G/34.
        if (StringUtils.isNotEmpty(patientGender) && StringUtils.isNotEmpty(age)) {
            mAge.text = patientGender + "/" + age
        }

        // Gives up to two fraction digits with no trailing zeros. A height of 172.456 shows as
        // 172.46 cm, and a weight of 70.0 shows as 70 kg.
        val decimalFormat = DecimalFormat("##.##")
        val height: Double? = patientData?.height
        // NaN, zero and negative values are skipped, leaving the existing text.
        if (!java.lang.Double.isNaN(height!!) && height > 0) {
            mHeight.text = decimalFormat.format(height) + " cm"
        }

        val weight: Double? = patientData?.weight
        if (!java.lang.Double.isNaN(weight!!) && weight > 0) {
            mWeight.text = decimalFormat.format(weight) + " kg"
        }
    }

    /**
     * Up navigation is routed to onBackPressed, so the toolbar arrow gets the same notification
     * handling as the system back button.
     */
    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowHomeEnabled(true)
        ab.title = resources.getString(R.string.appointment_details)
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowHomeEnabled(true)
        mToolbar.setNavigationOnClickListener { view ->
            navigateBackOnClick(
                view
            )
        }
    }

    private fun navigateBackOnClick(view: View?) {
        onBackPressed()
    }

    /**
     * Shows only when the dialog exists, is not already showing and the activity is not finishing.
     * Repeated calls therefore do not stack dialogs.
     */
    private fun showProgressDialogOnUi() {
        if (mProgressDialog != null && !isFinishing && !mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
    }

    /**
     * Book again hands the patient snapshot to the booking screen and tags the source screen name.
     */
    private fun openCreateAppointment(userDetails: UserDetails) {
        val intent = Intent(this, CreateAnAppointmentActivity::class.java)
        intent.putExtra("UserDetails", userDetails)
        intent.putExtra("SCREEN_NAME", "Appointment details")
        startActivity(intent)
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing video activity in the task to the front instead
     * of stacking a new one. Every extra is read from videoDetails, so startVideoCall must have
     * run.
     */
    private fun openVideoCallScreen() {
        val intent = Intent(this, JioMeetVideoWebActivity::class.java)
        Debug.print("JioMeetVideoWebActivity pastappointmentdetailsactivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("token", videoDetails!!.roomPin)
        intent.putExtra("historyId", videoDetails!!.jiomeetId)
        intent.putExtra(
            "appointment_id",
            videoDetails!!.appointmentId
        )
        intent.putExtra(
            "APPOINTMENT_TYPE",
            videoDetails!!.appointmentType
        )
        intent.putExtra(
            "CALLER_ID",
            videoDetails!!.callerId
        )
        intent.putExtra(
            "order_id",
            videoDetails!!.orderId
        )
        startActivity(intent)
    }

    /**
     * Reuses the cancel screen with is_reschedule set to true. startCancelAppointmentActivity
     * sends the same two extras without that flag.
     */
    private fun openRescheduleScreen() {
        val cancelAppointmentActivity =
            Intent(this, CancelAppointmentActivity::class.java)
        cancelAppointmentActivity.putExtra(
            "appointment_id",
            pastAppontment.appointmentID
        )
        cancelAppointmentActivity.putExtra(
            "APPOINTMENT_TYPE",
            "UPCOMING"
        )
        cancelAppointmentActivity.putExtra("is_reschedule", true)
        startActivity(cancelAppointmentActivity)
    }

    /**
     * The request code 111 used here is the one onRequestPermissionsResult matches on to resume
     * the video flow.
     */
    private fun checkPermissionsForVideoCall() {
        val permissions = AppPermissionUtils.PERMISSION_CAMERA_AUDIO
        if (AppPermissionUtils.hasPermission(this, permissions)) {
            openVideoCallScreen()
        } else {
            AppPermissionUtils.requestPermission(
                this, permissions,
                111
            )
        }
    }

    /**
     * The follow-up row and its divider are shown only when the appointment has follow-up record
     * ids. The badge also needs the new-record flag.
     */
    private fun updateFollowupRecordsView() {
        isNewFollowupRecord = pastAppontment.isNewFollowupRecord
        if (StringUtils.isNotEmpty(pastAppontment.followuprecordIds)) {
            findViewById<View>(R.id.sharedFollowupReportsLayout).visibility = View.VISIBLE
            viewBelowSharedFollowupReports.visibility = View.VISIBLE
            if (isNewFollowupRecord) {
                mCountView.visibility = View.VISIBLE
                mCountView.text = getString(R.string.new_followup_badge)
            } else {
                mCountView.visibility = View.GONE
            }
        } else {
            viewBelowSharedFollowupReports.visibility = View.GONE
            findViewById<View>(R.id.sharedFollowupReportsLayout).visibility = View.GONE
        }
    }

    /**
     * Casts the first child to TextView and throws ClassCastException if the layout's first child
     * is anything else.
     */
    private fun setLayoutLabel(layout: RelativeLayout, text: String) {
        val innerLayout: View = layout.getChildAt(0)
        val labelTextView = innerLayout as TextView
        labelTextView.text = text
    }

    /**
     * The screen is opened for a result, so onActivityResult can reload the appointment. The
     * summary and status extras are read from pastAppontment, which must already be loaded.
     */
    fun addSummary(appointmentId: Int, summary: String) {
        val addSummaryActivity =
            Intent(this, AddSummaryActivity::class.java)
        addSummaryActivity.putExtra("appointment_id", appointmentId)
        addSummaryActivity.putExtra(
            "APPOINTMENT_SUMMARY",
            pastAppontment.appointmentSummary
        )
        addSummaryActivity.putExtra(
            "APPOINTMENT_STATUS",
            PastAppoinment.getStatusId(pastAppontment.appointmentStatus)
        )
        startActivityForResult(addSummaryActivity, addSummaryRequestCode)
    }


    override fun finishActivity() {
        finish()
    }

    override fun getContext(): Activity {
        return this
    }

    /**
     * If a video call is already running, it hides the loading dialog that the click handler just
     * showed and informs the user instead of requesting a token.
     */
    open fun getVideoTokenFromServer(context: Context) {
        if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
            presenter.getVideoTokenFromServer(pastAppontment.appointmentID)
        } else {
            hideProgressDialog()
            Tools.showToast(context,getString(R.string.video_call_in_progress))
        }
    }

    /**
     * Passes the ended call's appointment, caller and order ids to the presenter.
     */
    override fun handleNotifyServerEndCall(videoDetails: VideoDetails) {
        presenter.notifyServerCallEnded(
            videoDetails.appointmentId,
            videoDetails.callerId, videoDetails.orderId
        )
    }

    override fun hideMainLayout() {
        findViewById<RelativeLayout>(R.id.appointment_main_layout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE
    }

    /**
     * Posts to the UI thread, so it can be called from any thread, including presenter callbacks.
     */
    override fun hideProgressDialog() {
        runOnUiThread { dismissProgressDialogOnUi() }
    }

    fun hideProgressDialogLoading() {
        hideProgressDialog()
    }

    override fun hideRetryLayout() {
        networkErrorComponent.visibility = View.GONE
    }

    override fun isNetworkAvailable(): Boolean {
        return Tools.networkAvailable(
            this
        )
    }

    /**
     * A successful add-details or add-summary result reloads the appointment so the screen
     * reflects the edits. Other results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            addDetailsRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.getAppointmentDetails(pastAppontment.appointmentID)
                }
            }

            addSummaryRequestCode -> {
                // Cleared whatever the result. getData in onResume sets it again from the intent
                // if the summary extra is still present.
                isSummaryPage = false
                if (resultCode == Activity.RESULT_OK) {
                    presenter.getAppointmentDetails(pastAppontment.appointmentID)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Emits a refresh event on every back press. A screen opened from a notification has no list
     * screen beneath it, so it starts MainActivity on the dashboard and finishes itself. The check
     * is only whether the extra exists, not its value.
     */
    override fun onBackPressed() {
        EventEmitterModule.emitEventForKey(
            "REFRESH_LATEST_APPOINTMENT",
            ""
        )
        if (intent.hasExtra("is_from_notification")) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every listener registered in initViews and populatePatientDetails lands here. Most branches
     * read pastAppontment and need a completed load.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_details_layout -> startAddDetailsActivity()
            R.id.view_summary_layout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge("Summary clicked", "")
                addSummary(pastAppontment.appointmentID, "First appointment ID")
            }
            // Same extras as openPrescriptionRecords, plus an analytics event.
            R.id.add_view_prescription_layout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge("Prescription clicked", "")
                val healthDataListActivity =
                    Intent(this@PastAppointmentDetailsActivity, HealthDataListActivity::class.java)
                healthDataListActivity.putExtra(
                    "categoryId",
                    1
                )
                healthDataListActivity.putExtra(
                    "appointment_id",
                    pastAppontment.appointmentID
                )
                healthDataListActivity.putExtra(
                    "APPOINTMENT_STATUS",
                    PastAppoinment.getStatusId(pastAppontment.appointmentStatus)
                )
                startActivity(healthDataListActivity)
            }
            R.id.sharedRecordsLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                    "Shared records screen",
                    screenName
                )
                val sharedWithMePastConsultationsActivity =
                    Intent(
                        this@PastAppointmentDetailsActivity,
                        SharedWithMePastConsultationsActivity::class.java
                    )
                sharedWithMePastConsultationsActivity.putExtra(
                    "appointment_id",
                    pastAppontment.appointmentID
                )
                startActivity(sharedWithMePastConsultationsActivity)
            }
            R.id.reasonForConsultLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                    "Medical details clicked",
                    screenName
                )
                Intent(
                    this@PastAppointmentDetailsActivity,
                    ReasonForConsultPastActivity::class.java
                ).also {
                    it.putExtra("appointment_id", pastAppontment.appointmentID)
                    startActivity(it)
                }
            }
            // Same screen as shared records, with is_follow_up set to true so it shows the
            // follow-up variant.
            R.id.sharedFollowupReportsLayout -> {
                val sharedWithMePastConsultationsActivity =
                    Intent(
                        this@PastAppointmentDetailsActivity,
                        SharedWithMePastConsultationsActivity::class.java
                    )
                sharedWithMePastConsultationsActivity.putExtra(
                    "appointment_id",
                    pastAppontment.appointmentID
                )
                sharedWithMePastConsultationsActivity.putExtra("is_follow_up", true)
                startActivity(sharedWithMePastConsultationsActivity)
            }
            R.id.viewPastConsultationLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                    "Past consultation clicked",
                    screenName
                )
                val pastConsultationHistoryActivity =
                    Intent(
                        this@PastAppointmentDetailsActivity,
                        PastConsultationHistoryActivity::class.java
                    )
                pastConsultationHistoryActivity.putExtra(
                    "IS_CONSULTATION_HISTORY_SCREEN",
                    false
                )
                pastConsultationHistoryActivity.putExtra(
                    "appointment_id",
                    pastAppontment.appointmentID
                )
                pastConsultationHistoryActivity.putExtra(
                    "SCREEN_NAME",
                    "Past consultation"
                )
                startActivity(pastConsultationHistoryActivity)
            }
            // Without a network connection only a toast is shown. Otherwise the loading dialog
            // stays up until a later hide, which getVideoTokenFromServer also performs when a call
            // is already in progress.
            R.id.join_call_layout -> {
                if (Tools.networkAvailable(this)) {
                    showLoading()
                    getVideoTokenFromServer(this)
                } else {
                    showToast(this.getString(R.string.connectivity_error))
                }
            }
            // Hides the error view and repeats the loads from the original intent extras.
            R.id.retry_error_button -> {
                hideRetryLayout()
                getData()
            }
            R.id.cancel_layout -> startCancelAppointmentActivity()
            // Same flow as join call.
            R.id.start_video_layout -> if (Tools.networkAvailable(this)) {
                showLoading()
                getVideoTokenFromServer(this) } else {
                showToast(this.getString(R.string.connectivity_error))
            }
            R.id.reschedule_layout -> openRescheduleScreen()
            // Numeric fields are turned into strings with toString, so a weight of 70.0 is sent as
            // "70.0". Before the first load this sends the default empty PatientData.
            R.id.book_again_layout -> {
                openCreateAppointment(
                    UserDetails(
                        patientDetails.name,
                        patientDetails.bloodGroup,
                        patientGender,
                        patientDetails.age,
                        patientDetails.height.toString(),
                        patientDetails.weight.toString(),
                        patientDetails.mobileNo,
                        patientDetails.noteFromDoc,
                        "",
                        patientDetails.profileImage,
                        patientDetails.pendingRequests.toString(),
                        patientDetails.consultationHistory.toString(),
                        patientDetails.upcomingConsults.toString(),
                        patientDetails.countryCode,
                        patientDetails.userId.toString(),patientDetails.dob
                    )
                )
            }
            // ACTION_DIAL only opens the dialer with the number filled in, and no call starts
            // without the user.
            R.id.contactNo -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + patientContactNumber)
                startActivity(callIntent)
            }
        }
    }

    /**
     * Order matters. Binding must come before initViews, which touches bound views. initPresenters
     * must come before getData, which calls presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_appointment_details)
        mBinder = ButterKnife.bind(this)
        initPresenters()
        setupToolbar()
        initViews()
        getData()
    }

    /**
     * Only request code 111 is handled here. A grant opens the video screen. A denial shows the
     * settings dialog only when the permission is permanently denied, and otherwise does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 111) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                openVideoCallScreen()
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(
                        this, permissions
                    )
                ) {
                    // The resource string is a format pattern. The audio and video permission name
                    // is substituted into it.
                    var permissionRequiredFeatureMsg =
                        resources.getString(R.string.permission_required_feature_msg)
                    permissionRequiredFeatureMsg = java.lang.String.format(
                        permissionRequiredFeatureMsg,
                        getString(R.string.permission_audio_video)
                    )
                    AppPermissionUtils
                        .showPermissionSettingsDialog(
                            this,
                            permissionRequiredFeatureMsg
                        )
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Reloads on every resume, so returning from another screen shows fresh data. It also logs the
     * screen view.
     */
    override fun onResume() {
        super.onResume()
        getData()
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.APPOINTMENT_DETAILS_SCREEN_TYPE)
    }

    /**
     * Opens AddDetailsActivity for a result, so onActivityResult can reload on success. The
     * summary extra is added only when one exists.
     */
    override fun onSuccess() {
        val addDetailsActivity =
            Intent(this, AddDetailsActivity::class.java)
        if (pastAppontment.appointmentSummary != null) {
            addDetailsActivity.putExtra(
                "APPOINTMENT_SUMMARY",
                pastAppontment.appointmentSummary
            )
        }
        addDetailsActivity.putExtra("appointment_id", pastAppontment.appointmentID)
        addDetailsActivity.putExtra(
            "RECORDS_ID_LIST",
            pastAppontment.prescriptionRecordIds
        )
        addDetailsActivity.putExtra(
            "APPOINTMENT_STATUS",
            PastAppoinment.getStatusId(pastAppontment.appointmentStatus)
        )
        startActivityForResult(addDetailsActivity, addDetailsRequestCode)
    }

    /**
     * Stores the appointment first, because the helpers called below read pastAppontment. It then
     * derives the patient model and refreshes every section of the screen.
     */
    override fun populateData(baseAppontment: BaseAppoinment) {
        pastAppontment = baseAppontment
        patientDetails = PastAppoinment.getPatientModel(baseAppontment.patientDetails)
        mStatus.text = PastAppoinment.getStatus(baseAppontment.appointmentStatus)
        updateFollowupRecordsView()

        val statusId: Int = PastAppoinment.getStatusId(baseAppontment.appointmentStatus)
        // Status id 2 gets the confirmed icon and color, 6 the completed ones, and every other id
        // the cancelled ones.
        when (statusId) {
            2 -> {
                (findViewById<View>(R.id.iv_doc_status) as ImageView)
                    .setImageResource(R.drawable.confirmed)
                (findViewById<View>(R.id.doc_status) as UbuntuMediumTextView)
                    .setTextColor(resources.getColor(R.color.confirmed_status_color))
            }
            6 -> {
                (findViewById<View>(R.id.iv_doc_status) as ImageView)
                    .setImageResource(R.drawable.completed)
                (findViewById<View>(R.id.doc_status) as UbuntuMediumTextView)
                    .setTextColor(resources.getColor(R.color.completed_status_color))
            }
            else -> {
                (findViewById<View>(R.id.iv_doc_status) as ImageView)
                    .setImageResource(R.drawable.cancelled)
                (findViewById<View>(R.id.doc_status) as UbuntuMediumTextView)
                    .setTextColor(resources.getColor(R.color.cancelled_status_color))
            }
        }

        populateUrgentCare(baseAppontment.appointmentUrgentCares)
        updateButtons()

        populatePatientDetails(patientDetails)
        displayConsultationDate(baseAppontment.bookedAppointmentDate)

        val bookedAppointmentTime: String? = baseAppontment.bookedAppointmentTime
        if (StringUtils.isNotEmpty(bookedAppointmentTime)) {
            mConsultationTime.text = bookedAppointmentTime
        }

        // The !! on name throws if the patient has no name. Date and time come from the views, so
        // they may be values left from an earlier load if this one had none.
        sendCleverTapEvent(
            patientDetails.name!!,
            mConsultationDate.text.toString(),
            mConsultationTime.text.toString()
        )

        // NaN, zero or negative prices leave the paid text unchanged. A price of 500.0 displays as
        // the rupee symbol followed by 500.0.
        val amt: Double = baseAppontment.price
        if (!java.lang.Double.isNaN(amt) && amt > 0) {
            val amount: String = amt.toString()
            if (StringUtils.isNotEmpty(amount)) {
                val formattedPaid = resources.getString(R.string.rupee_symbol) + amount
                mPaid.text = formattedPaid
            }
        }
        loadProfileImage(patientDetails.profileImage)

        // The prescription label changes only when ids exist. A later load with no ids keeps the
        // changed label.
        if (baseAppontment.prescriptionRecordIds.isNotEmpty()) {
            (findViewById<View>(R.id.prescription) as UbuntuMediumTextView).text =
                applicationContext.getText(R.string.add_view_prescription)
        }

        // Auto-opens only for status 6 or 7. Removing the extra stops getData in the next onResume
        // from setting the flag again and reopening the records.
        if (isPrescriptionPage && (statusId == 6 || statusId == 7)) {
            hideProgressDialog()
            isPrescriptionPage = false
            intent.removeExtra("IS_Prescription_PAGE")
            openPrescriptionRecords()
        } else if (isSummaryPage && (statusId == 6 || statusId == 7)) {
            hideProgressDialog()
            addSummary(pastAppontment.appointmentID, "First appointment ID")
        }
    }

    /**
     * An empty list is shown as a single entry with the "none" text. The layout is first made
     * visible, so a reload can show it again. It is then hidden for any status other than 6.
     */
    fun populateUrgentCare(data: java.util.ArrayList<String>) {
        findViewById<RelativeLayout>(R.id.urgentCareLayout).visibility = View.VISIBLE
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.urgentCareList).layoutManager = manager

        if (data.size > 0) {
            findViewById<RecyclerView>(R.id.urgentCareList).adapter =
                UrgentCareRecommendationAdapter(
                    data
                )
        } else {
            val namList = ArrayList<String>()
            namList.add(resources.getString(R.string.none))
            findViewById<RecyclerView>(R.id.urgentCareList).adapter =
                UrgentCareRecommendationAdapter(namList)
        }

        // Urgent care recommendations are only shown for status 6
        if (PastAppoinment.getStatusId(pastAppontment.appointmentStatus) != 6) {
            findViewById<RelativeLayout>(R.id.urgentCareLayout).visibility = View.GONE
        }
    }

    /**
     * Builds the analytics event for this screen. The slot key joins date and time with " | ", and
     * the source screen is added only when known.
     */
    fun sendCleverTapEvent(patientName: String, slotDate: String, slotTime: String) {
        val map = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(screenName)) {
            map["Selected from Screen"] = screenName
        }
        map["Patient name"] = patientName
        map["Slot date & time"] = "$slotDate | $slotTime"
        CleverTapHandler.sendCleverTapEvent("Appointment details clicked", map)
    }

    /**
     * Lets the presenter supply the source screen name used in analytics.
     */
    override fun setScreenName(screen_name: String) {
        screenName = screen_name
    }

    /**
     * Posts to the UI thread so presenter callbacks can call it from any thread.
     */
    override fun showLoading() {
        runOnUiThread { showProgressDialogOnUi() }
    }

    /**
     * Shows the content and bottom bar that hideMainLayout hides.
     */
    override fun showMainLayout() {
        findViewById<RelativeLayout>(R.id.appointment_main_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.VISIBLE
    }

    /**
     * Shows the network error view. Its retry button calls getData again.
     */
    override fun showRetryLayout() {
        networkErrorComponent.visibility = View.VISIBLE
    }

    /**
     * Shows a long toast centred on screen.
     */
    override fun showToast(text: String) {
        Tools.showToastInCenter(this, text, Toast.LENGTH_LONG)
    }

    override fun showToastInCenter(text: String) {}
    /**
     * The decision to open the add-details screen is left to iLaunchAddDetailsPresenter. The
     * screen itself is opened in onSuccess.
     */
    fun startAddDetailsActivity() {
        iLaunchAddDetailsPresenter.checkToOpenAddDetailsScreen(pastAppontment.appointmentID)
    }

    /**
     * Opens the cancel screen for this appointment. Subclasses may override it.
     */
    open fun startCancelAppointmentActivity() {
        val cancelAppointmentActivity =
            Intent(this, CancelAppointmentActivity::class.java)
        cancelAppointmentActivity.putExtra(
            "appointment_id",
            pastAppontment.appointmentID
        )
        cancelAppointmentActivity.putExtra(
            "APPOINTMENT_TYPE",
            "UPCOMING"
        )
        startActivity(cancelAppointmentActivity)
    }

    /**
     * The parsed details replace videoDetails. The appointment type is overwritten with the status
     * argument before the permission check, which may open the video screen directly.
     */
    override fun startVideoCall(videoDetailsData: String, appointmentStatus: Int) {
        videoDetails = VideoParser.getVideoDetail(videoDetailsData)
        videoDetails!!.appointmentType = appointmentStatus
        checkPermissionsForVideoCall()
    }

    /**
     * Chooses which bottom bars show for the status id. Status 4 and 5 hide the inner prescription
     * and summary layout, and status 2 hides book again. No branch sets those two back to visible,
     * so they stay hidden for the rest of this activity's life.
     */
    open fun updateButtons() {
        val statusId = PastAppoinment.getStatusId(pastAppontment.appointmentStatus)
        when (statusId) {
            1, 6 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility =
                    View.VISIBLE
            }
            2 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.book_again_layout).visibility = View.GONE
            }
            4, 5 ->
            {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.presc_summary_layout).visibility = View.GONE
            }
            // Status 7 is the only case that shows the join call and add details bar and the
            // guidelines.
            7 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility =
                    View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility =
                    View.GONE
            }
        }
    }
}
