/*
 * Shows one upcoming appointment on top of PastAppointmentDetailsActivity's screen and adds join,
 * start-video, cancel, reschedule, book-again and record actions. onCreate prepares the video SDK
 * files if needed, stops a playing notification sound, stops the missed-call service when asked,
 * builds the presenter and may toast a waiting message. onResume then calls getData, which asks
 * the presenter to load the appointment named by the intent's appointment_id. The inherited
 * pastAppontment field is read by most actions for the appointment id or status, so those handlers
 * rely on it having been filled. updateButtons picks the visible bottom bar by status id, and
 * onBackPressed chooses between the dashboard and ordinary back navigation.
 */
package com.hh.rnhealthhub.features.consultation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.patient.repository.UserDetails
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeUpcomingConsultationsActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.sync.CustomNotificationManager
import com.hh.rnhealthhub.sync.MissedCallNotificationService
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment
import org.galsavik.sdk.downloadSDK.DynamicSDKDownloadManager

class UpcomingAppointmentActivity : PastAppointmentDetailsActivity(), View.OnClickListener {

    /**
     * Assigned in initPresenters during onCreate; getData and getVideoTokenFromServer both call
     * it, so neither may run before onCreate.
     */
    lateinit var upcomingAppointmentDetailsPresenter: IPastAppointmentDetailPresenter
    /**
     * Set from the intent in getData; when true, back navigation goes to the dashboard instead of
     * the previous screen.
     */
    private var isScheduleOrBookedAgain: Boolean = false
    /**
     * Fetched in onCreate and used by getData to cancel the notification whose id the intent
     * carries.
     */
    lateinit var mNotificationManager: NotificationManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the dynamic SDK manager exists and its isRequiresSoFilesDownloaded value is not
        // true (false or null), a receiver is registered and the missing library files for video
        // calls are prepared. When the manager is null, nothing happens.
        DynamicSDKDownloadManager.dynamicSDKDownloadManagerinstance?.let { sdk ->
            sdk.isRequiresSoFilesDownloaded.let { isRequired->
                if(isRequired.value != true){
                    sdk.registerReceiver(this)
                    sdk.prepareMissingLibraryFilesForVideoCall(this)
                }
            }
        }
        // Stops the shared player in CustomNotificationManager if it is playing, so opening this
        // screen silences it. The null check comes first, so isPlaying is never read on a null
        // player.
        if (CustomNotificationManager.mMediaPlayer != null && CustomNotificationManager.mMediaPlayer.isPlaying) {
            CustomNotificationManager.mMediaPlayer.stop()
        }
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Debug.print(" Upcomming appointment on create ")
        // Only the presence of cancel_missed_call matters; its value is not read.
        if (intent != null && intent.hasExtra("cancel_missed_call")) {
            stopMissedCallService()
        }
        // Must run before onResume calls getData, which uses the presenter.
        initPresenters()
        // The waiting_message toast is skipped while a video call is in progress.
        if(!JioMeetLiteSdkViewFragment.isCallInProgress()) {
            //Check intent extra
            if( intent.hasExtra("waiting_message")) {
                val message = intent.getStringExtra("waiting_message")
                Tools.showToast(this, message)
            }
        }
    }

    /**
     * Only the new intent's cancel_missed_call extra is acted on here. getIntent() is not
     * replaced, so getData and onBackPressed keep reading the extras of the intent that created
     * the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("cancel_missed_call")) {
            stopMissedCallService()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the appointment is requested again each time the screen returns
        // to the foreground.
        getData()
    }

    /**
     * Shows the bottom actions that fit the appointment's status id.
     */
    override fun updateButtons() {
        // Status ids 2, 7, 4, 5 and 6 each switch the bottom layouts, and any other id leaves
        // their visibility as it was. For example, id 6 shows bottomLayout_presc_summary with
        // presc_summary_layout visible, while 4 or 5 show the same bar with presc_summary_layout
        // hidden.
        when (PastAppoinment.getStatusId(pastAppontment.appointmentStatus)) {
            2 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility =
                    View.VISIBLE
            }
            7 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility =
                    View.GONE
            }
            4, 5 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.presc_summary_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility =
                    View.GONE
            }
            6 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.presc_summary_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility =
                    View.GONE
            }

        }
    }


    private fun initPresenters() {
        // A new interactor wraps the shared ConsultationRepositoryImpl instance, and this activity
        // is passed in as the presenter's view.
        val intractor = ConsultationIntractorImpl(ConsultationRepositoryImpl.getInstance())
        upcomingAppointmentDetailsPresenter = UpcomingAppointmentPresenterImpl(this, intractor)
    }

    /**
     * get appointment id to display details
     */
    private fun getData() {

        if (intent.hasExtra("appointment_id")) {
            // -1 is what getIntExtra returns for a missing or wrongly typed extra, and it is also
            // the value that suppresses the request, so only a real id reaches
            // getAppointmentDetails.
            val appointment_id = intent.getIntExtra("appointment_id", -1)
            if (appointment_id != -1) {
                upcomingAppointmentDetailsPresenter.getAppointmentDetails(appointment_id)
            }
        }
        if (intent.hasExtra(Constants.RINGER_NOTIFICATION_ID)) {
            // The -1 default is never used in practice because the key is checked first.
            mNotificationManager.cancel(intent.getIntExtra(Constants.RINGER_NOTIFICATION_ID, -1))
        }

        // Overwritten only when the extra is present, so a resume without it keeps the earlier
        // value.
        if (intent.hasExtra("is_schedule_or_booked_again")) {
            isScheduleOrBookedAgain =
                intent.getBooleanExtra("is_schedule_or_booked_again", false)
        }

    }

    /**
     * Opens CancelAppointmentActivity with the appointment id and type "UPCOMING";
     * openRescheduleScreen sends the same extras plus is_reschedule, which is the only difference
     * between the two.
     */
    override fun startCancelAppointmentActivity() {
        val intent = Intent(this@UpcomingAppointmentActivity, CancelAppointmentActivity::class.java)
        intent.putExtra("appointment_id", pastAppontment.appointmentID)
        intent.putExtra("APPOINTMENT_TYPE", "UPCOMING")
        startActivity(intent)
    }

    private fun openRescheduleScreen() {
        val intent = Intent(this@UpcomingAppointmentActivity, CancelAppointmentActivity::class.java)
        intent.putExtra("appointment_id", pastAppontment.appointmentID)
        intent.putExtra("APPOINTMENT_TYPE", "UPCOMING")
        intent.putExtra("is_reschedule", true)
        startActivity(intent)
    }

    /**
     * Requests a video token through the presenter only when no video call is in progress.
     * Otherwise hideProgressDialog is called and a toast is shown instead, because onClick calls
     * showLoading before calling here.
     */
    override fun getVideoTokenFromServer(context: Context) {

        if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
            upcomingAppointmentDetailsPresenter.getVideoTokenFromServer(pastAppontment.appointmentID)
        } else {
            hideProgressDialog()
            Tools.showToast(context, getString(R.string.video_call_in_progress))
        }
    }

    /**
     * handles click of button on upcoming appointment screen
     *
     * @param view is view clicked
     */
    override fun onClick(view: View) {

        // Most branches read pastAppontment or patientDetails from the base class, so they rely on
        // the appointment having been loaded.
        when (view.id) {
            R.id.add_details_layout -> {
                startAddDetailsActivity()
                return
            }
            R.id.reasonForConsultLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                    "Medical details clicked",
                    "Your Next Appointments"
                )
                val reasonIntent = Intent(this, ReasonForConsultActivity::class.java)
                reasonIntent.putExtra(
                    "appointment_id",
                    pastAppontment.appointmentID
                )
                startActivity(reasonIntent)
            }
            R.id.viewPastConsultationLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                    "Past consultation clicked",
                    "Your Next Appointments"
                )
                val intent = Intent(this, PastConsultationHistoryActivity::class.java)
                intent.putExtra("IS_CONSULTATION_HISTORY_SCREEN", false)
                intent.putExtra("appointment_id", pastAppontment.appointmentID)
                intent.putExtra(
                    "SCREEN_NAME",
                    "Past consultation"
                )
                startActivity(intent)
            }
            R.id.sharedRecordsLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                    "Shared records screen",
                    "Your Next Appointments"
                )
                val sharedRecordsIntent = Intent(this, SharedWithMeUpcomingConsultationsActivity::class.java)
                sharedRecordsIntent.putExtra(
                    "appointment_id",
                    pastAppontment.appointmentID
                )
                startActivity(sharedRecordsIntent)
            }
            R.id.cancel_layout -> {
                startCancelAppointmentActivity()
            }
            R.id.join_call_layout -> {//start video call here
                // Network availability is checked before showLoading. Without a connection only a
                // toast appears and no token is requested.
                if (Tools.networkAvailable(this)) {
                    showLoading()
                    getVideoTokenFromServer(this)
                } else {
                    this.showToast(getString(R.string.connectivity_error))
                }
            }
            R.id.start_video_layout -> {
                // Unlike join_call_layout, this path first logs the event with the date and time
                // currently shown in mConsultationDate and mConsultationTime.
                sendCleverTapEventForVideoClicked(
                    mConsultationDate.text.toString(),
                    mConsultationTime.text.toString()
                )
                if (Tools.networkAvailable(this)) {
                    showLoading()
                    getVideoTokenFromServer(this)
                } else {
                    this.showToast(getString(R.string.connectivity_error))
                }
            }
            R.id.reschedule_layout -> {
                openRescheduleScreen()
            }
            R.id.book_again_layout -> {
                // patientDetails and its gender must be non-null, or the !! throws. The same check
                // lets the later fields be read without safe calls. The empty strings fill
                // UserDetails slots that this screen does not supply.
                val genderAsString = Tools.getGender("" + patientDetails?.gender!!)
                openCreateAppointment(
                    UserDetails(
                        patientDetails.name,
                        patientDetails.bloodGroup,
                        genderAsString,
                        patientDetails.age,
                        patientDetails.height.toString(),
                        patientDetails.weight.toString(),
                        patientDetails.mobileNo,
                        "",
                        "",
                        patientDetails.profileImage,
                        "",
                        "",
                        "",
                        patientDetails.countryCode,
                        "",
                        patientDetails.dob
                    )
                )
            }
            R.id.view_summary_layout -> {
                addSummary(pastAppontment.appointmentID, "First appointment ID")
            }
            R.id.add_view_prescription_layout -> {
                // categoryId is fixed at 1, and the status id sent along is the same value
                // updateButtons switches on.
                val intent = Intent(this, HealthDataListActivity::class.java)
                intent.putExtra("categoryId", 1)
                intent.putExtra("appointment_id", pastAppontment.appointmentID)
                intent.putExtra(
                    "APPOINTMENT_STATUS",
                    PastAppoinment.getStatusId(pastAppontment.appointmentStatus)
                )
                startActivity(intent)
            }
            R.id.contactNo -> {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${patientContactNumber}")
                startActivity(intent)
            }
            R.id.retry_error_button -> {
                // Hides the error layout and reruns getData, which requests the appointment again
                // when the intent carries a valid id.
                hideRetryLayout()
                getData()
            }
        }

    }

    private fun openCreateAppointment(userDetails: UserDetails) {
        val intent = Intent(this, CreateAnAppointmentActivity::class.java)
        // UserDetails travels as an Intent extra, so its type has to be Parcelable or Serializable
        // for this putExtra call to compile.
        intent.putExtra("UserDetails", userDetails)
        intent.putExtra("SCREEN_NAME", "Appointment details")
        startActivity(intent)
    }

    private fun stopMissedCallService() {
        Debug.print(" Upcomming appointment stop Missed call ")
        // Asks the system to stop MissedCallNotificationService; onCreate and onNewIntent call
        // this when cancel_missed_call is present.
        val service = Intent(applicationContext, MissedCallNotificationService::class.java)
        service.addCategory("MyServiceTag")
        stopService(service)
    }

    /**
     * back pressed on upcoming appointment screen
     * app would be  redirect to dashboard after clicking on schedule or  Book again button on create appointment screen
     */
    override fun onBackPressed() {

        // There are three outcomes. If the screen was opened from a notification and no call is in
        // progress, it goes to the dashboard and finishes. Otherwise, a schedule or book-again
        // flag does the same through navigateToDashboard. Otherwise, REFRESH_LATEST_APPOINTMENT is
        // emitted with an empty payload before the default back handling. During a call, the
        // notification flag is ignored.
        if (intent.hasExtra("is_from_notification") && !JioMeetLiteSdkViewFragment.isCallInProgress()) {
            startActivity(Intent(this, MainActivity::class.java).also {
                it.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            })
            finish()
        } else {
            if (isScheduleOrBookedAgain) {
                navigateToDashboard()
            } else {
                EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
                super.onBackPressed()
            }
        }
    }

    private fun navigateToDashboard() {
        // Starts MainActivity on the dashboard screen id and finishes this activity, so pressing
        // back does not return here.
        startActivity(Intent(this, MainActivity::class.java).also {
            it.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
        })
        finish()
    }

    fun sendCleverTapEventForVideoClicked(slotDate: String, slotTime: String) {
        // The map mixes an Int appointment id with String slot values, hence HashMap<String, Any>;
        // the id comes from pastAppontment.
        val eventMap = HashMap<String, Any>()
        eventMap.put("Appointment id", pastAppontment.appointmentID)
        eventMap.put("Slot date", slotDate)
        eventMap.put("Slot time", slotTime)
        CleverTapHandler.sendCleverTapEvent("Start Video clicked", eventMap)
    }

}
