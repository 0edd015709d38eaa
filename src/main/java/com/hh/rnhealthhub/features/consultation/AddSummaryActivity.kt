/*
 * Lets a user write or edit an appointment summary, submits it through the consultation
 * interactor, and returns the final text to the caller as an activity result. onCreate binds
 * views, sets up the toolbar, creates the interactor, reads the intent extras and then builds the
 * view, and that order matters because initView depends on the extras. When the status is 6, the
 * existing summary is shown with the save button hidden until the text changes, and a confirmation
 * dialog comes before submitting; other statuses submit directly. On success the field and button
 * are disabled and the activity finishes with RESULT_OK.
 */
package com.hh.rnhealthhub.features.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.ValidationUtils

class AddSummaryActivity : NewAbstractBaseActivity(), View.OnClickListener {
    lateinit var consultationIntractor: IConsultationIntractor

    @BindView(R.id.addSummaryToolbar)
    lateinit var mToolbar: Toolbar
    var mBinder: Unbinder? = null
    /**
     * Created in initView; showLoading and hideProgressDialog do nothing while it is null.
     */
    private var loadingDialog: FullScreenLoadingDialog? = null
    /**
     * -1 stays when the launching intent has no id, and is then passed to addSummary unchanged.
     */
    var appointmentId: Int = -1
    var appointmentSummary = ""
    var appointmentStatus = -1

    private fun submitSummary(summary: String, isCompleted: Boolean) {
        // Offline attempts only show a toast and never call the interactor.
        if(Tools.networkAvailable(this)) {
            consultationIntractor.addSummary(appointmentId, summary,isCompleted, object : IConsultationIntractor.AddSummaryCallback {
                override fun onShowLoading(showloading: Boolean) {
                    showLoading()
                }

                override fun onSuccess(data: String) {
                    // Locks the field and button so no second edit or submit happens while the
                    // activity finishes.
                    findViewById<CustomEditTextBox>(R.id.addSummaryEditText).isEnabled = false
                    findViewById<UbuntuMediumTextView>(R.id.addSummarySaveButton).isEnabled = false
                    hideProgressDialog()
                    finishAddSummaryActivity()
                }

                override fun onError(e: Throwable) {
                    hideProgressDialog()
                    if (e is ResponseException) {
                        // Shows the exception message for server errors; other failures get the
                        // generic network toast.
                        Tools.showToast(this@AddSummaryActivity, e.message)
                    } else {
                        ErrorMessageHandler.showNetworkErrorMessageToast(this@AddSummaryActivity)
                    }
                }

            })
        } else {
            ErrorMessageHandler.showNetworkErrorMessageToast(this)
        }
    }

    private fun hideProgressDialog() {
        if(loadingDialog!=null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }

    }

    private fun readIntentExtras() {
        // Missing extras keep their defaults: id and status fall back to -1 and the summary stays
        // empty.
        appointmentId = intent.getIntExtra("appointment_id", -1)

        if (intent.hasExtra("APPOINTMENT_SUMMARY")) {
            // When present, the extra must be a non-null String, since the non-null assertion
            // throws otherwise.
            appointmentSummary = intent.getStringExtra("APPOINTMENT_SUMMARY")!!

        }
        appointmentStatus = intent.getIntExtra(
            "APPOINTMENT_STATUS", -1
        )


    }

    private fun initView() {
        (findViewById(R.id.addSummarySaveButton) as UbuntuMediumTextView).setOnClickListener(this)
        setupEditTextValidation()
        loadingDialog = FullScreenLoadingDialog(this)
        // The literal text "null" is treated like an empty summary, so it is never put into the
        // field.
        if (("null" != appointmentSummary) && appointmentSummary.length > 0) {
            (findViewById(R.id.addSummaryEditText) as CustomEditTextBox).setText(appointmentSummary)
        }
        // status 6: completed appointment
        if (appointmentStatus == 6) {
            findViewById<CustomEditTextBox>(R.id.addSummaryEditText).isEnabled = true
            findViewById<UbuntuMediumTextView>(R.id.addSummarySaveButton).visibility = View.GONE

            (findViewById(R.id.addSummaryEditText) as CustomEditTextBox).addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                // Compares the trimmed input with the untrimmed original: with summary "Fever",
                // typing "Fever " trims to "Fever" and keeps the button hidden, while "Fever!"
                // shows it with the share label.
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if(charSequence.toString().trim() == appointmentSummary){
                        findViewById<UbuntuMediumTextView>(R.id.addSummarySaveButton).visibility = View.GONE
                    } else {
                        findViewById<UbuntuMediumTextView>(R.id.addSummarySaveButton).text = "Share Now"
                        findViewById<UbuntuMediumTextView>(R.id.addSummarySaveButton).visibility = View.VISIBLE
                    }
                }

            })
        } else {
            // For any other status the field is editable straight away and the keyboard opens for
            // typing.
            findViewById<CustomEditTextBox>(R.id.addSummaryEditText).isEnabled = true
            findViewById<UbuntuMediumTextView>(R.id.addSummarySaveButton).isEnabled = true
            Tools.showKeyBoardOnEditText(findViewById(R.id.addSummaryEditText) as CustomEditTextBox)
        }

    }


    private fun setupEditTextValidation() {
        // Caps input at 3000 characters and accepts only the listed characters, with sentence
        // capitalisation across multiple lines.
        ValidationUtils.setMaxLength(findViewById(R.id.addSummaryEditText) as CustomEditTextBox, 3000)
        ValidationUtils.setAcceptInPutText(
            findViewById(R.id.addSummaryEditText) as CustomEditTextBox,
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_`{|}~.()[]\\:;<>,\" \n",
            ValidationUtils.KEY_TYPE_CAP_SENTENCES_WITH_MULTILINE
        )
        Tools.setTextChangedListener(findViewById(R.id.addSummaryEditText) as CustomEditTextBox)
    }


    private fun setupToolbar() {
        // supportActionBar is assumed non-null here; the non-null assertion throws if the layout
        // supplied none.
        setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        actionBar!!.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = resources.getString(R.string.add_summary)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun showLoading() {
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    /**
     * Returns the full field text, untrimmed, under the same key the intent supplied it with, so
     * the caller can read back the updated summary.
     */
    fun finishAddSummaryActivity() {
        val intent = Intent()
        intent.putExtra(
            "APPOINTMENT_SUMMARY",
            (findViewById(R.id.addSummaryEditText) as CustomEditTextBox).text.toString()
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(view: View) {
        if(view.id == com.galsavik.hh.doctor.R.id.addSummarySaveButton) {
            val summary: String = (findViewById(R.id.addSummaryEditText) as CustomEditTextBox).text.toString()
            // Whitespace-only text counts as empty: "   " trims to length 0, so the field is
            // cleared and a prompt toast shown instead of submitting.
            if(summary.trim().length > 0) {
                if(appointmentStatus == 6) {
                    // The analytics event is sent before the confirmation dialog, so it fires even
                    // if the user then declines.
                    sendCleverTapEvent("Completed")
                    AlertDialogManager.showAlertDialog(this, object : AlertDialogClickListener {
                        override fun alertDialogYesClicked() {
                            // Only the yes choice submits, with isCompleted true; the other dialog
                            // outcomes do nothing.
                            submitSummary(summary,true)
                        }

                        override fun alertDialogNoClicked() {

                        }

                        override fun alertDialogOutsideCalled() {

                        }

                        override fun alertDialogOkClicked() {

                        }

                    }, AlertDialogManager.ALERT_SUMMARY_EDIT)
                } else {
                    sendCleverTapEvent("Ongoing")
                    // Submits without confirmation and with isCompleted false.
                    submitSummary(summary,false)
                }

            } else {
                (findViewById(R.id.addSummaryEditText) as CustomEditTextBox).text.clear()
                Tools.showToast(this, applicationContext.getString(R.string.please_enter_summary))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_summary)
        // Binding has to precede setupToolbar because mToolbar is a lateinit filled here.
        mBinder = ButterKnife.bind(this)
        setupToolbar()
        consultationIntractor =
            ConsultationIntractorImpl(
                ConsultationRepositoryImpl.getInstance()
            )
        // Must run before initView, which reads the summary and status set here.
        readIntentExtras()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not just the first display, so returning to the screen logs it
        // again.
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.SUMMARY_SCREEN_TYPE)
    }

    fun sendCleverTapEvent(status:String) {
        val screenEvent = HashMap<String, Any>()
        // The status is "Completed" or "Ongoing", chosen in onClick by whether appointmentStatus
        // is 6.
        screenEvent.put("Appointment status", status)

        CleverTapHandler.sendCleverTapEvent("Summary Submitted", screenEvent)
    }

}
