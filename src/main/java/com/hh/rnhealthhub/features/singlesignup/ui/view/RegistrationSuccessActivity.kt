/*
 * Shows the outcome screen at the end of sign-up and leads the user back to login. onCreate runs
 * in a fixed order: injection fills the factory, the view model is built from it, and the
 * observers are attached. Then the new-doctor flag is read and the loading dialog is created. Only
 * after that does the screen either ask the view model for the outcome message or fill in local
 * new-doctor text. The view model's LiveData drives the loading dialog, the title and subtitle,
 * and the error toasts. Both back press and the back-to-login row restart MainActivity on the
 * login screen.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.singlesignup.di.component.DaggerSingleSignUpComponent
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule
import com.hh.rnhealthhub.features.singlesignup.model.RegistrationMsgModel
import com.hh.rnhealthhub.features.singlesignup.ui.SingleSignUpScreenState
import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.RegistrationOutcomeViewModel
import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.SingleSignUpViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.StringUtils
import javax.inject.Inject

class RegistrationSuccessActivity : NewAbstractBaseActivity(), View.OnClickListener {

    lateinit var mViewModel: RegistrationOutcomeViewModel

    @Inject
    lateinit var mViewModelFactory: SingleSignUpViewModelFactory

    /**
     * Stays false when the extra is missing, so by default the screen fetches its outcome message
     * from the view model.
     */
    private var isNewDoctor: Boolean = false
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_success)
        findViewById<LinearLayout>(R.id.back_to_login_layout).setOnClickListener(this)
        // initDagger must run before initViewModel because the factory it uses is an injected
        // lateinit field. initViews creates the dialog that showLoading and hideLoading rely on.
        initDagger()
        initViewModel()
        observeViewModel()
        readIntentExtras()
        initViews()
        // For example, if the intent carries is_new=true, no request is made and both texts come
        // from string resources.
        if (!isNewDoctor) {

            getRegistartionStatus()
        } else {
            showDoctorRegistrationText()
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.SUBMITTED_PAGE_SCREEN_TYPE)
    }

    private fun readIntentExtras() {
        if (intent != null) {
            if (intent.hasExtra(SelfSignUpConstants.IS_NEW_DOCTOR)) {
                isNewDoctor = intent.getBooleanExtra(SelfSignUpConstants.IS_NEW_DOCTOR, false)
            }
        }
    }

    private fun observeViewModel() {
        val activity = this
        mViewModel.singleSignUpScreenState.observe(this,
                Observer {


                    // The screen state must not be null, because the !! would throw on a null
                    // value.
                    handleScreenState(activity, it!!)
                })
        mViewModel.mOutcomeText.observe(this,
                Observer {


                    showOutcomeMessage(activity, it)
                })
        mViewModel.errorMessage.observe(this,
                Observer {
                    showErrorMessage(activity, it)
                }
        )
    }

    /**
     * Only the four listed states change the dialog; any other state leaves it as it is.
     * NO_INTERNET also shows the connectivity toast.
     */
    private fun handleScreenState(activity: RegistrationSuccessActivity, screenState: SingleSignUpScreenState) {
        when (screenState) {
            SingleSignUpScreenState.SHOW_LOADING -> activity.showLoading()
            SingleSignUpScreenState.POPULATED -> activity.hideLoading()
            SingleSignUpScreenState.NO_INTERNET -> {
                activity.hideLoading()
                Tools.showToast(activity, StringConstants.CONNECTIVITY_ERROR)
            }
            SingleSignUpScreenState.ERROR_MESSAGE -> activity.hideLoading()
            else -> {
            }
        }
    }

    private fun showErrorMessage(activity: RegistrationSuccessActivity, errorMsg: String?) {
        Tools.showToast(activity, errorMsg)
    }

    private fun showOutcomeMessage(activity: RegistrationSuccessActivity, msg: RegistrationMsgModel) {

        CleverTapHandler.getInstance().pushUserInfoForNewUser(activity, 2)

        // An empty desc or title leaves the layout's existing text in place, so a message with
        // only a title updates only the title.
        if (StringUtils.isNotEmpty(msg.desc)) {
            activity.findViewById<UbuntuMediumTextView>(R.id.profile_subtext).text = msg.desc
        }

        if (StringUtils.isNotEmpty(msg.title)) {
            activity.findViewById<UbuntuMediumTextView>(R.id.profile_title).text = msg.title
        }
    }

    private fun initViewModel() {
        this.mViewModel = ViewModelProviders.of(this, mViewModelFactory)
                .get(RegistrationOutcomeViewModel::class.java)
    }

    private fun showDoctorRegistrationText() {
        val textView = findViewById<UbuntuMediumTextView>(R.id.profile_subtext)
        // The description resource is a format template, and the stored mobile number is put into
        // it.
        textView.text = String.format(resources.getString(R.string.new_doctor_register_desc), AuthDetails.mobileNo)
        findViewById<UbuntuMediumTextView>(R.id.profile_title).text = resources.getString(R.string.new_doctor_register_title)
    }

    fun getRegistartionStatus() {
        // With no network, no request is sent and a long centered toast is shown instead; nothing
        // here retries later.
        if (Tools.isNetworkAvailable(this)) {
            mViewModel.getOutcomeMessage()
        } else {
            Tools.showToastInCenter(
                    this,
                    resources.getString(R.string.connectivity_error)
                    , Toast.LENGTH_LONG
            )
        }

    }

    /**
     * Back does not return to the earlier sign-up screens; it always goes to login.
     */
    override fun onBackPressed() {
        launchLoginScreen()
    }

    fun launchLoginScreen() {
        var mainIntent = Intent(this, MainActivity::class.java)
        // The SCREEN_ID extra tells MainActivity to open on its login screen.
        mainIntent.putExtra("SCREEN_ID", Constants.ScreenType.LOGIN.screenType)
        startActivity(mainIntent)
        // finishAffinity closes this activity and those below it in the task, so the sign-up
        // screens cannot be reached with back from login.
        finishAffinity()
    }

    /**
     * The isShowing check avoids dismissing a dialog that is not showing. fullScreenLoadingDialog
     * must already exist, which initViews ensures.
     */
    fun hideLoading() {
        if (fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.dismiss()
        }
    }

    fun initDagger() {
        DaggerSingleSignUpComponent.builder()
                .applicationComponent((application as HealthHubApplication).applicationComponent)
                .singleSignUpModule(SingleSignUpModule())
                .build()
                .inject(this)

    }

    fun initViews() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        CleverTapHandler.sendCleverTapEvent("Submitted page viewed")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.galsavik.hh.doctor.R.id.back_to_login_layout -> {

                CleverTapHandler.sendCleverTapEvent("Back to login clicked")
                launchLoginScreen()
            }
        }
    }

    /**
     * The isShowing check stops a second show call while the dialog is already visible.
     */
    fun showLoading() {
        if (!fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.show()
        }
    }
}
