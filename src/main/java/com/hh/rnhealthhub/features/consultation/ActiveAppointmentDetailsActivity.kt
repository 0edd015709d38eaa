/*
 * Shows the details screen for an active appointment, building on the past-appointment details
 * screen it extends. onCreate wires a presenter to a repository-backed interactor. Every onResume
 * re-fetches the details using the appointment_id extra, and the presenter then calls back into
 * view methods inherited from the parent. updateButtons switches four bottom bars according to the
 * status id. onClick sends taps to other screens, analytics events, a retry, or a video-token
 * request. Back presses emit a refresh event, and a launch from a notification may route to the
 * dashboard.
 */
package com.hh.rnhealthhub.features.consultation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.patient.repository.UserDetails
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeOngoingConsultationsActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.galsavik.minisdk.JioMeetLiteSdkViewFragment

class ActiveAppointmentDetailsActivity : PastAppointmentDetailsActivity() {

    /**
     * Assigned in initPresenters during onCreate, so it is always set before onResume calls
     * getData; any use before onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var activeAppointmentDetailsPresenter: IPastAppointmentDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenters()
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, not just on create, so returning from the cancel,
        // add-details or video screens reloads the current status and buttons.
        getData()
    }

    override fun onBackPressed() {
        // Fired on every back press, whichever branch runs below, with the fixed key and an empty
        // payload.
        EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
        // A notification launch with no video call in progress starts MainActivity on the
        // dashboard screen and finishes this one instead of popping the back stack; during a call
        // the default back handling runs.
        if (intent.hasExtra("is_from_notification") && !JioMeetLiteSdkViewFragment.isCallInProgress()) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()

        }
    }

    private fun getData() {
        // A missing extra and a stored -1 both end here with no request, because -1 is both the
        // getIntExtra default and the skip value; the layouts then stay as they were.
        if (intent.hasExtra("appointment_id")) {
            val appointmentId = intent.getIntExtra("appointment_id", -1)
            if (appointmentId != -1) {
                activeAppointmentDetailsPresenter!!.getAppointmentDetails(appointmentId)
            }
        }
    }

    override fun updateButtons() {

        // pastAppontment must already be set or the !! throws. Only status ids 2, 5, 6 and 7
        // change anything; any other id leaves the four bars as they were. For example, id 6 shows
        // only the prescription/summary bar, and id 5 hides all four.
        when (PastAppoinment.getStatusId(pastAppontment!!.appointmentStatus)) {
            2 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility = View.VISIBLE
            }
            5 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility = View.GONE
            }
            6 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility = View.GONE
            }
            7 -> {
                findViewById<LinearLayout>(R.id.bottomLayout_joincall_adddetails).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guideline_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.bottomLayout_presc_summary).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bottomLayout_start_video_cancel).visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View) {
        // Branches that open a screen assign this local intent and share the single startActivity
        // at the end; the other branches act directly and leave it null.
        var intent: Intent? = null
        when (view?.id) {
            com.galsavik.hh.doctor.R.id.book_again_layout -> {
                // UserDetails takes its arguments by position, so this order must match its
                // constructor; the patient's gender goes through Tools.getGender, and height and
                // weight are turned into strings.
                val userDetails = UserDetails(
                        this.patientDetails!!.name,
                        this.patientDetails!!.bloodGroup,
                        Tools.getGender(this.patientDetails!!.gender.toString()),
                        this.patientDetails!!.age,
                        this.patientDetails!!.height.toString(),
                        this.patientDetails!!.weight.toString(),
                        this.patientDetails!!.mobileNo,
                        "",
                        "",
                        this.patientDetails!!.profileImage,
                        "",
                        "",
                        "",
                        this.patientDetails!!.countryCode,
                        "",
                        this.patientDetails!!.dob
                )
                openCreateAppointment(userDetails)
            }
            com.galsavik.hh.doctor.R.id.add_details_layout -> {
                startAddDetailsActivity()
            }
            com.galsavik.hh.doctor.R.id.view_summary_layout -> {
                addSummary(pastAppontment!!.appointmentID, "First appointment ID")
            }
            com.galsavik.hh.doctor.R.id.cancel_layout -> {
                startCancelAppointmentActivity()
            }
            com.galsavik.hh.doctor.R.id.join_call_layout, com.galsavik.hh.doctor.R.id.start_video_layout -> {
                // The network is checked before the loading state is shown, so offline taps only
                // toast and no token request starts.
                if (Tools.networkAvailable(this)) {
                    showLoading()
                    getVideoTokenFromServer(this)
                } else {
                    showToast(getString(R.string.connectivity_error))
                }
            }
            com.galsavik.hh.doctor.R.id.retry_error_button -> {
                // Retry runs the same fetch path as onResume after clearing the retry layout.
                hideRetryLayout()
                getData()
            }
            com.galsavik.hh.doctor.R.id.add_view_prescription_layout -> {

                intent = Intent(this, HealthDataListActivity::class.java).apply {
                    putExtra("categoryId", 1)
                    putExtra("appointment_id", pastAppontment!!.appointmentID)
                    // The status is passed as the numeric id from getStatusId, the same id that
                    // updateButtons switches on.
                    putExtra("APPOINTMENT_STATUS", PastAppoinment.getStatusId(pastAppontment!!.appointmentStatus))
                }
            }
            com.galsavik.hh.doctor.R.id.reasonForConsultLayout -> {

                // The analytics event is sent before the screen opens, labelled with the "Waiting
                // room" screen name that the presenter also sets.
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                        "Medical details clicked",
                        "Waiting room"
                )

                intent = Intent(this, ReasonForActiveConsultActivity::class.java).apply {
                    putExtra("appointment_id", pastAppontment!!.appointmentID)
                }
            }
            com.hh.rnhealthhub.R.id.sharedRecordsLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                        "Shared records screen",
                        "Waiting room"
                )
                intent = Intent(this, SharedWithMeOngoingConsultationsActivity::class.java).apply {
                    putExtra("appointment_id", pastAppontment!!.appointmentID)
                }
            }
            com.galsavik.hh.doctor.R.id.viewPastConsultationLayout -> {

                DocSendCleverTapEvents.sendCleverTapEventFormBridge(
                        "Past consultation clicked",
                        "Waiting room"
                )

                intent = Intent(this, PastConsultationHistoryActivity::class.java).apply {
                    putExtra("IS_CONSULTATION_HISTORY_SCREEN", false)
                    putExtra("appointment_id", pastAppontment!!.appointmentID)
                }
            }
        }

        // Null means the tapped view either matched no branch or handled its own navigation.
        if (intent != null) {
            startActivity(intent)
        }

    }

    override fun startCancelAppointmentActivity() {
        val intent = Intent(this@ActiveAppointmentDetailsActivity, CancelAppointmentActivity::class.java)
        intent.putExtra("appointment_id", pastAppontment!!.appointmentID)
        // Unlike the parent's behaviour, which is not shown here, this override tags the cancel
        // request as ACTIVE alongside the appointment id.
        intent.putExtra("APPOINTMENT_TYPE", "ACTIVE")
        startActivity(intent)
    }

    /**
     * Builds the chain by hand: the repository singleton feeds a new interactor, and the presenter
     * receives this activity as its view.
     */
    private fun initPresenters() {
        val consultationRepository = ConsultationRepositoryImpl.getInstance()
        val consultationInteractor: IConsultationIntractor = ConsultationIntractorImpl(consultationRepository)
        activeAppointmentDetailsPresenter = ActiveAppointmentDetailsPresenterImpl(this, consultationInteractor)
    }

    private fun openCreateAppointment(userDetails: UserDetails) {
        val intent = Intent(this@ActiveAppointmentDetailsActivity, CreateAnAppointmentActivity::class.java)
        // The UserDetails object travels as an extra, and SCREEN_NAME names this screen as the
        // source.
        intent.putExtra("UserDetails", userDetails)
        intent.putExtra("SCREEN_NAME", "Appointment details")
        startActivity(intent);

    }

    override fun getVideoTokenFromServer(context: Context) {
        // This guard stops a second call from starting. While a call is in progress, it hides the
        // progress dialog and toasts instead of asking the presenter for a token.
        if (!JioMeetLiteSdkViewFragment.isCallInProgress()) {
            activeAppointmentDetailsPresenter!!.getVideoTokenFromServer(pastAppontment!!.appointmentID)
        } else {
            hideProgressDialog()
            Tools.showToast(context, getString(R.string.video_call_in_progress))
        }

    }


}
