/*
 * Shows a full-screen incoming video-call screen over the lock screen for one appointment and lets
 * the user accept or decline it. onCreate silences the notification ringtone player, wires the
 * presenter, reads the appointment id and timeout from the intent and schedules a finish after the
 * timeout. Every onResume asks the presenter for appointment details, which come back through
 * populateData. Accepting sends the stored appointment to the presenter, whose start-call result
 * arrives in initVideoDetails, which checks camera and audio permission and then opens
 * JioMeetVideoWebActivity. Declining, the timeout or endView finish the screen, and onDestroy
 * cancels the pending timeout.
 */
package com.hh.rnhealthhub.video

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.RelativeLayout
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.features.consultation.model.PatientData
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.sync.CustomNotificationManager
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails
import com.hh.rnhealthhub.video.repository.VideoRepositoryImpl
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment

class NotificationRingtoneActivity : NewAbstractBaseActivity(), INotificationRingtoneView {


    lateinit var presenter: INotificationRingtonePresenter
    /**
     * Read from the appointment_id extra and sent with every detail fetch; it stays 0 when the
     * extra is absent.
     */
    private var appointmentId: Int = 0
    /**
     * Default-built until populateData runs, so an accept pressed before the first successful
     * fetch sends this empty appointment's id and order id.
     */
    private var appointment = BaseAppoinment()
    var mDoctorName: String = ""
    lateinit var mNotificationManager: NotificationManager


    private var ringing = true

    private var videoDetails = VideoDetails()
    var fullScreenLoadingDialog: FullScreenLoadingDialog? = null
    var patientDetails = PatientData()
    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, so
     * timeoutRunnable runs on the UI thread, where finish may be called.
     */
    private val handler = Handler()
    /**
     * Starts at 1000 and is multiplied by the timeout extra in handleIntentExtras, turning a count
     * of seconds into milliseconds.
     */
    private var ringTimeoutMillis: Long = 1000

    private fun fetchAppointmentDetails() {
        Debug.print("Video_sync fetch details")
        presenter.fetchConsultationDetail(appointmentId)
    }

    private fun handleIntentExtras() {
        if (intent != null && intent.hasExtra("appointment_id")) {
            this.appointmentId = intent.getIntExtra("appointment_id", 0)
            // The extra is taken as seconds: a call_timeout of 30 gives 1000 * 30 = 30000 ms, and
            // a missing extra falls back to Constants.DEFAULT_RINGER_TIMEOUT. The field is
            // multiplied in place, so this must run only once per instance, as it does from
            // onCreate.
            ringTimeoutMillis *= (if (intent.hasExtra("call_timeout"))
                intent.getIntExtra("call_timeout", Constants.DEFAULT_RINGER_TIMEOUT) else Constants.DEFAULT_RINGER_TIMEOUT).toLong()
            // Needs mNotificationManager, which onCreate assigns just before calling this method;
            // without a notification-id extra, -1 is passed.
            mNotificationManager.cancel(intent.getIntExtra(Constants.RINGER_NOTIFICATION_ID, -1))
            Debug.print("Video_sync getIntent data ${this.appointmentId} $ringTimeoutMillis")
            // Nothing is scheduled when appointment_id is missing, so such a screen stays open
            // until the user acts.
            handler.postDelayed(timeoutRunnable, ringTimeoutMillis)
        }
    }

    /**
     * The call does not start here; it starts only after the presenter's start-call request
     * succeeds and the permissions pass.
     */
    private fun acceptCall() {
        ringing = false
        presenter.handleAcceptClick(appointment.appointmentID, appointment.orderId)
    }

    private fun declineCall() {
        ringing = false
        finish()
    }

    // Back is ignored while the incoming call screen is shown
    override fun onBackPressed() {
    }

    private fun initPresenter() {
        val repo = VideoRepositoryImpl.getInstance()
        val interactor = VideoInteractorImpl(repo)
        presenter = NotificationRingtonePresenterImpl(this, interactor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops the ringtone that the notification started so it doesn't keep playing under this
        // screen; a player that exists but is not playing is left alone.
        val mMediaPlayer: MediaPlayer? = CustomNotificationManager.mMediaPlayer
        if (mMediaPlayer != null && mMediaPlayer.isPlaying) {
            CustomNotificationManager.mMediaPlayer.stop()
        }
        // Lets the screen wake the device, appear above the keyguard and stay on while it rings.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContentView(R.layout.activity_notification_ringtone)
        initPresenter()
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        handleIntentExtras()

        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        findViewById<RelativeLayout>(R.id.accept_layout).setOnClickListener {
            acceptCall()
        }
        findViewById<RelativeLayout>(R.id.decline_layout).setOnClickListener {
            declineCall()
        }
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

    }

    /**
     * Runs once, after ringTimeoutMillis, unless onDestroy removes it first.
     */
    private val timeoutRunnable = Runnable {
        onRingTimeout()
        finish()
    }

    private fun onRingTimeout() {}

    override fun onStart() {
        super.onStart()
        if (fullScreenLoadingDialog == null) {
            fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Each successful fetch refreshes the stored details through populateData.
        fetchAppointmentDetails()
    }

    override fun onRestart() {
        super.onRestart()
        if (fullScreenLoadingDialog == null) {
            fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        }

    }

    /**
     * The dialog is dropped only when it was showing; onStart and onRestart build a new one when
     * it is null, so showLoading after a restart still has a dialog.
     */
    override fun onStop() {
        Debug.print("Ringer onStop")
        fullScreenLoadingDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
                fullScreenLoadingDialog = null
            }
        }
        super.onStop()

    }

    override fun onDestroy() {
        handler.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }

    /**
     * Reached through the presenter's loading callback; the isShowing check keeps repeated calls
     * from calling show again on a visible dialog.
     */
    override fun showLoading() {
        fullScreenLoadingDialog?.let {
            if (!it.isShowing()) {
                it.show()
            }
        }
    }

    override fun hideLoading() {
        fullScreenLoadingDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
    }

    override fun isNetworkAvailable(): Boolean {
        return Tools.networkAvailable(this)
    }

    override fun setParticipantsList(modelList: ArrayList<ParticipantsModel>) {
        TODO("Not yet implemented")
    }


    override fun showToast(message: String) {
        Tools.showToast(this, message)
    }

    override fun endView() {
        finish()
    }

    override fun populateData(data: BaseAppoinment) {
        this.appointment = data
        patientDetails = BaseAppoinment.getPatientModel(data.patientDetails)
        // The details are kept here; the call is accepted only when the user presses accept, so
        // the loader is closed to uncover the accept and decline buttons.
        hideLoading()
    }

    /**
     * A non-empty msg in the start-call result is only shown to the user; otherwise the details
     * are kept, because launchVideoCall reads them for its extras.
     */
    override fun initVideoDetails(videoDetails: VideoDetails) {
        if (StringUtils.isNotEmpty(videoDetails.msg)) {
            Tools.showToast(this, videoDetails.msg)
        } else {
            this.videoDetails = videoDetails
            checkPermissionAndStartCall()
        }
    }

    /**
     * Asks the SDK directly; the presenter uses this answer to refuse a second simultaneous call.
     */
    override fun isJioCallOngoing(): Boolean {
        return JioMeetLiteSdkViewFragment.isCallInProgress()
    }

    private fun launchVideoCall() {
            val launchIntent = Intent(this, JioMeetVideoWebActivity::class.java)
            Debug.print("JioMeetVideoWebActivity pastappointmentdetailsactivity")
            // CLEAR_TOP with SINGLE_TOP reuses a call activity already in the task and removes
            // anything above it, rather than stacking a second one.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            launchIntent.putExtra("token", videoDetails.roomPin)
            launchIntent.putExtra("historyId", videoDetails.jiomeetId)
            launchIntent.putExtra("appointment_id", videoDetails.appointmentId)
            launchIntent.putExtra("APPOINTMENT_TYPE", videoDetails.appointmentType)
            launchIntent.putExtra("CALLER_ID", videoDetails.callerId)
            launchIntent.putExtra("order_id", videoDetails.orderId)
            startActivity(launchIntent)
    }

    private fun checkPermissionAndStartCall() {
        if (AppPermissionUtils.hasPermission(
                this,
                AppPermissionUtils.PERMISSION_CAMERA_AUDIO
            )
        ) {
            launchVideoCall()
        } else {
            AppPermissionUtils.requestPermission(
                this,
                AppPermissionUtils.PERMISSION_CAMERA_AUDIO,
                AppPermissionUtils.REQUEST_CAMERA_AUDIO
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Granted starts the call. Permanently denied points the user to settings with a message
        // naming audio and video. A plain denial does nothing, so pressing accept again repeats
        // the start-call request and asks for permission anew.
        if (requestCode == AppPermissionUtils.REQUEST_CAMERA_AUDIO) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                launchVideoCall()
            } else if (AppPermissionUtils.checkIfPermissionForeverDenied(
                    this,
                    permissions
                )
            ) {
                val msg: String = resources.getString(R.string.permission_required_feature_msg)
                AppPermissionUtils.showPermissionSettingsDialog(this, String.format(msg, getString(R.string.permission_audio_video)))
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun jioLogin() {
    }
}
