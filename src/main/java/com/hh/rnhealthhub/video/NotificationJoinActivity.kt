/*
 * Drives the incoming-call screen through a fixed chain. onCreate stops the ringtone, wakes the
 * device over the lock screen and reads the appointment from the intent. onResume asks the
 * presenter for consultation details, and populateData accepts the call. initVideoDetails stores
 * the returned room data, and once camera and audio permission is held, launchVideoWebActivity
 * opens the call screen and finishes this one. The awaitingAccept and joinPending flags carry
 * progress across lifecycle callbacks, so leaving and returning to the screen resumes the chain
 * instead of restarting it.
 */
package com.hh.rnhealthhub.video

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.PatientData
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.sync.CustomNotificationManager
import com.hh.rnhealthhub.sync.MissedCallNotificationService
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails
import com.hh.rnhealthhub.video.repository.VideoRepositoryImpl
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment

/**
 * Full-screen incoming-call screen opened from the ringer notification. It does not wait for a
 * tap: a resume while the call awaits acceptance fetches the appointment, and populateData
 * accepts the call at once.
 */
class NotificationJoinActivity : NewAbstractBaseActivity(), INotificationRingtoneView {
    private var appointment = BaseAppoinment()
    lateinit var mNotificationManager: NotificationManager
    /**
     * True from creation and again after each new intent; acceptCall clears it so later resumes do
     * not fetch and accept again.
     */
    private var awaitingAccept = true
    /**
     * Set once video details arrive; lets onResume join after the user grants permission
     * elsewhere, for example through the settings dialog.
     */
    private var joinPending = false
    /**
     * Read from the "appointment_id" extra; stays 0 when the intent lacks it, and
     * fetchConsultationDetails then requests that 0.
     */
    private var appointmentId = 0
    var patientDetails = PatientData()
    private var videoDetails = VideoDetails()
    var mDoctorName = ""

    lateinit var presenter: INotificationRingtonePresenter

    /**
     * onStop nulls this when it was showing, and onStart or onRestart recreate it, so every use
     * checks for null.
     */
    var fullScreenLoadingDialog: FullScreenLoadingDialog? = null


    private fun fetchConsultationDetails() {
        Debug.print("Video_sync fetch details")
        presenter.fetchConsultationDetail(appointmentId)
    }

    override fun populateData(data: BaseAppoinment) {
        // Stored first because acceptCall reads its ID and order ID, and initVideoDetails later
        // reads its status.
        this.appointment = data
        patientDetails = BaseAppoinment.getPatientModel(data.patientDetails)
        acceptCall()
    }

    override fun isJioCallOngoing(): Boolean {
        return JioMeetLiteSdkViewFragment.isCallInProgress()
    }

    override fun isNetworkAvailable(): Boolean {
        return Tools.networkAvailable(this)
    }


    override fun onRestart() {
        super.onRestart()
        if (fullScreenLoadingDialog == null) {
            fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        }

    }

    /**
     * Fetches the appointment only while the call still awaits acceptance, so coming back to
     * this screen does not repeat the accept step. Coming back once camera and audio access is
     * granted, for example from the app's settings, joins the call already accepted.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingAccept) {
            fetchConsultationDetails()
        } else if (joinPending && !isFinishing && AppPermissionUtils.hasPermission(this, AppPermissionUtils.PERMISSION_CAMERA_AUDIO)) {
            launchVideoWebActivity()
        }
    }

    private fun readAppointmentIntent() {
        if (intent != null && intent.hasExtra("appointment_id")) {
            appointmentId = intent.getIntExtra("appointment_id", 0)
            awaitingAccept = true
            // A missing notification ID extra yields -1 for the cancel below.
            val notificationId = intent.getIntExtra(Constants.RINGER_NOTIFICATION_ID, -1)
            mNotificationManager.cancel(notificationId)

            // Only the presence of "cancel_missed_call" is checked; its value is never read.
            if (intent.hasExtra("cancel_missed_call")) {
                stopMissedCallService()
            }
        }
    }

    private fun acceptCall() {
        // Cleared before the request so a resume while it runs does not fetch details again.
        awaitingAccept = false
        presenter.handleAcceptClick(appointment.appointmentID, appointment.orderId)

    }

    private fun initPresenter() {
        presenter = NotificationRingtonePresenterImpl(this, VideoInteractorImpl(VideoRepositoryImpl.getInstance()))
    }


    private fun launchVideoWebActivity() {


        // CLEAR_TOP with SINGLE_TOP reuses a running JioMeetVideoWebActivity instead of stacking
        // another, and finish removes this screen so back does not return to it.
        val intent = Intent(this@NotificationJoinActivity, JioMeetVideoWebActivity::class.java)
        Debug.print("JioMeetVideoWebActivity pastappointmentdetailsactivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Every call extra comes from videoDetails as set in initVideoDetails, not from the intent
        // that opened this screen.
        intent.putExtra("token", videoDetails.roomPin)
        intent.putExtra("historyId", videoDetails.jiomeetId)
        intent.putExtra("appointment_id", videoDetails.appointmentId)
        intent.putExtra("APPOINTMENT_TYPE", videoDetails.appointmentType)
        intent.putExtra("CALLER_ID", videoDetails.callerId)
        intent.putExtra("order_id", videoDetails.orderId)
        startActivity(intent)
        finish()
    }

    private fun checkPermissionsAndJoin() {

        val audioCameraPermission = AppPermissionUtils.PERMISSION_CAMERA_AUDIO
        if (AppPermissionUtils.hasPermission(this, audioCameraPermission)) {
            launchVideoWebActivity()
        } else {
            // The answer arrives in onRequestPermissionsResult under REQUEST_CAMERA_AUDIO.
            AppPermissionUtils.requestPermission(
                this, audioCameraPermission,
                AppPermissionUtils.REQUEST_CAMERA_AUDIO
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            AppPermissionUtils.REQUEST_CAMERA_AUDIO -> {
                if (AppPermissionUtils.verifyPermissions(grantResults)) {
                    launchVideoWebActivity()
                } else {
                    // A plain denial leaves the screen open with nothing shown; joinPending stays
                    // true, so onResume joins later if access is granted.
                    if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                        val message: String = String.format(
                            resources.getString(R.string.permission_required_feature_msg),
                            getString(R.string.permission_audio_video)
                        )
                        AppPermissionUtils.showPermissionSettingsDialog(this, message)
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first so readAppointmentIntent reads the new extras; that call also
        // sets awaitingAccept, so the onResume that follows fetches details for the new
        // appointment.
        setIntent(intent)
        readAppointmentIntent()
    }

    override fun onStart() {
        super.onStart()
        if (fullScreenLoadingDialog == null) {
            fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        }
    }

    override fun onStop() {
        Debug.print("Ringer onStop")
        val dialog = fullScreenLoadingDialog
        // Only a showing dialog is dismissed and dropped; one that is not showing is kept for
        // reuse.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
            fullScreenLoadingDialog = null
        }
        super.onStop()
    }

    /**
     * The back button does nothing, so the screen closes only through finish.
     */
    override fun onBackPressed() {
    }

    private fun stopMissedCallService() {
        Debug.print("Join activity stop Missed call ")
        val serviceIntent = Intent(applicationContext, MissedCallNotificationService::class.java)
        serviceIntent.addCategory("MyServiceTag")
        stopService(serviceIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mediaPlayer = CustomNotificationManager.mMediaPlayer
        // Stops the shared CustomNotificationManager player if it is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }

        // Android 8.1 and later use setShowWhenLocked and setTurnScreenOn in place of the
        // lock-screen window flags; older versions also ask to dismiss the keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        setContentView(R.layout.activity_notification_join)
        // The presenter and mNotificationManager must exist before readAppointmentIntent, which
        // cancels the ringer notification through the manager; onResume then uses the presenter.
        initPresenter()
        mNotificationManager = (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        readAppointmentIntent()
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
    }


    override fun showToast(message: String) {
        Tools.showToast(this, message)
        // Every message shown here also closes the screen.
        endView()
    }

    override fun jioLogin() {
    }

    override fun endView() {
        finish()

    }

    /**
     * Skips when onStop has nulled the dialog or when it is already visible.
     */
    override fun showLoading() {
        if (fullScreenLoadingDialog != null && !fullScreenLoadingDialog!!.isShowing) {
            fullScreenLoadingDialog!!.show()
        }
    }

    override fun hideLoading() {
        if (fullScreenLoadingDialog != null && fullScreenLoadingDialog!!.isShowing) {
            fullScreenLoadingDialog!!.dismiss()
        }
    }

    override fun setParticipantsList(modelList: ArrayList<ParticipantsModel>) {
    }

    override fun initVideoDetails(videoDetails: VideoDetails) {
        // A non-empty msg stops here: the toast shows, joinPending stays false and the screen
        // stays open rather than closing as showToast would.
        if (StringUtils.isNotEmpty(videoDetails.msg)) {
            Tools.showToast(this, videoDetails.msg)
            return
        }
        // Status 7 maps to type 2 and any other status to 1; for example, an appointment with
        // status 3 is sent as APPOINTMENT_TYPE 1.
        val type = if (appointment.status == 7) 2 else 1
        videoDetails.appointmentType = type
        this.videoDetails = videoDetails
        joinPending = true
        checkPermissionsAndJoin()

    }


}
