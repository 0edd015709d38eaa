/*
 * Runs the Aadhaar eKYC capture wizard screen. It gets EkycViewModel through a Dagger-injected
 * factory, observes its LiveData, and redraws the title, images, guide list and button for each
 * wizard step. The Next button first checks camera permission, then asks the view model for
 * document capture parameters on the two Aadhaar steps or for face capture config otherwise, and
 * each reply is routed by the step that is current when it arrives. Loading and error signals
 * drive a full-screen dialog and a retry label, and the FINISHED step hands the view model's
 * result to the sign-up details screen. Pressing back offers to abandon the flow for login.
 */
package com.hh.rnhealthhub.features.vishwam.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.singlesignup.ui.view.GuideStepAdapter
import com.hh.rnhealthhub.features.singlesignup.ui.view.SingleSignUpDetailsActivity
import com.hh.rnhealthhub.features.vishwam.di.component.DaggerEKycComponent
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule
import com.hh.rnhealthhub.features.vishwam.ui.viewmodel.EkycViewModel
import com.hh.rnhealthhub.features.vishwam.ui.viewmodel.EkycViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView
import com.hh.rnhealthhub.utils.AppPermissionUtils
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

class EkycActivity : NewAbstractBaseActivity() {

    /**
     * Filled by initDagger through field injection, so it must stay non-private and be set before
     * initViewModel reads it.
     */
    @Inject
    lateinit var mViewModelFactory: EkycViewModelFactory

    /**
     * ViewModelProviders keeps this across configuration changes; the current step is read from
     * its mWizardState rather than kept in the activity.
     */
    private lateinit var mViewModel: EkycViewModel
    /**
     * Created in initView; showLoading and hideLoading check isShowing, so repeated loading
     * signals do not show or dismiss the dialog twice.
     */
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

    /**
     * A value of -1 hides the header image instead of setting a resource; every caller here passes
     * a real drawable.
     */
    private fun setHeaderImage(imageResource: Int) {
        if (imageResource != -1) {
            findViewById<ImageView>(R.id.header_image).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.header_image).setImageResource(imageResource)
        } else {
            findViewById<ImageView>(R.id.header_image).visibility = View.GONE
        }
    }

    /**
     * Same -1 rule as setHeaderImage, applied to the guide illustration.
     */
    private fun setGuideImage(imageResource: Int) {
        if (imageResource != -1) {
            findViewById<ImageView>(R.id.guide_image).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.guide_image).setImageResource(imageResource)
        } else {
            findViewById<ImageView>(R.id.guide_image).visibility = View.GONE
        }
    }

    private fun setNextButtonText(text: String) {
        val nextBtn: Button = findViewById<Button>(R.id.next_btn)
        nextBtn.text = text
    }

    private fun setTitleText(title: String) {
        val titleTv: UbuntuBoldTextView = findViewById<UbuntuBoldTextView>(R.id.title_tv)
        titleTv.text = title
    }

    private fun onFrontDocConfig(docConfig: JSONObject) {
    }

    private fun onBackDocConfig(docConfig: JSONObject) {
    }

    private fun onFaceCaptureConfig(config: JSONObject) {
    }

    /**
     * Passes the view model's mResult under the AADHAAR_DATA key and finishes, so back from the
     * details screen does not reopen the wizard.
     */
    private fun openSignUpDetails() {
        val intent = Intent(this, SingleSignUpDetailsActivity::class.java)
        intent.putExtra(EkycConstants.AADHAAR_DATA, mViewModel.mResult)
        startActivity(intent)
        finish()
    }

    /**
     * Reads the current step to pick the request: front and back ask for document parameters, and
     * any other value, including SHOW_SELFIE_STATE, asks for face capture config with false. The
     * response comes later through the observers, not as a return value.
     */
    private fun startCapture() {
        trackCaptureClick()
        if (mViewModel.mWizardState.value == EkycWizardState.SHOW_AADHAR_FRONT_STATE ||
            mViewModel.mWizardState.value == EkycWizardState.SHOW_AADHAR_BACK_STATE
        ) {
            mViewModel.getDocCaptureParams()
        } else {
            mViewModel.getConfigForFaceCapture(false)
        }
    }

    private fun hideLoading() {
        if(fullScreenLoadingDialog != null) {
            if (fullScreenLoadingDialog.isShowing) {
                fullScreenLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so values set during onCreate, such as the
     * first wizard step, are delivered once the activity starts.
     */
    private fun observeViewModel() {
        mViewModel.mScreenState.observe(this) { screenState -> handleScreenState(screenState) }
        mViewModel.mWizardState.observe(this) { wizardData -> handleWizardState(wizardData) }
        mViewModel.mFaceCaptureConfig.observe(this) { config -> handleFaceCaptureConfig(config) }
        mViewModel.mDocCaptureParams.observe(this) { data -> handleDocCaptureParams(data) }
        mViewModel.mError.observe(this) { error -> handleError(error) }
    }

    /**
     * Must run before initViewModel, since it sets mViewModelFactory; the component is built on
     * the application's shared component.
     */
    private fun initDagger() {
        DaggerEKycComponent.builder()
                .applicationComponent((application as HealthHubApplication).applicationComponent)
                .ekycModule(EkycModule())
                .build().inject(this)
    }

    /**
     * initWizard needs mViewModel, so this must follow initViewModel; the guide list's layout
     * manager is attached here once, and setGuideSteps swaps only the adapter.
     */
    private fun initView() {
        fullScreenLoadingDialog =  FullScreenLoadingDialog(this)
        initWizard()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.guideList).layoutManager = layoutManager
    }

    private fun handleScreenState(state: EkycScreenState) {
        when (state) {
            EkycScreenState.SHOW_LOADING -> showLoading()
            EkycScreenState.HIDE_LOADING -> hideLoading()
        }
    }

    /**
     * Each visible step sets all five views, so nothing from the previous step lingers, and this
     * also replaces a Retry label left by handleError. The back and selfie steps log a Firebase
     * screen event here, while the front step's Firebase event comes only from onResume.
     */
    private fun handleWizardState(state: EkycWizardState) {
        when (state) {
            EkycWizardState.SHOW_AADHAR_FRONT_STATE->{
                setHeaderImage(R.drawable.step_1)
                setTitleText(getString(R.string.aahdar_title_front))
                setGuideSteps(R.array.aahdar_subtitle_front)
                setNextButtonText(getString(R.string.capture_front))
                setGuideImage(R.drawable.aadhar_card_guideline_front)
                CleverTapHandler.sendCleverTapEvent("Capture Adhaar front viewed")
            }
            EkycWizardState.SHOW_AADHAR_BACK_STATE -> {
                FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.CAPTURE_ADHAAR_BACK_SCREEN_TYPE)
                setHeaderImage(R.drawable.step_2)
                setGuideSteps(R.array.aahdar_subtitle_front)
                setGuideImage(R.drawable.aadhar_card_guideline_back)
                setNextButtonText(getString(R.string.capture_back))
                setTitleText(getString(R.string.aahdar_title_back))
                CleverTapHandler.sendCleverTapEvent("Capture Adhaar back viewed")
            }
            EkycWizardState.SHOW_SELFIE_STATE -> {
                FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.CAPTURE_PICTURE_SCREEN_TYPE)
                setHeaderImage(R.drawable.step_3)
                setGuideSteps(R.array.selfie_subtitle)
                setGuideImage(R.drawable.photo_guideline)
                setNextButtonText(getString(R.string.capture_picture))
                setTitleText(getString(R.string.selfie_title))
                CleverTapHandler.sendCleverTapEvent("Capture Picture viewed")
            }
            // FINISHED leaves the wizard for sign-up details.
            EkycWizardState.FINISHED -> {
                 openSignUpDetails()
            }
        }
    }

    /**
     * Configs without a headers key are dropped, so an incomplete response never reaches
     * onFaceCaptureConfig.
     */
    private fun handleFaceCaptureConfig(config: JSONObject) {
        if (config.has("headers")) {
            onFaceCaptureConfig(config)
        }
    }

    /**
     * Routes by the step that is current at delivery time; parameters arriving in the selfie or
     * finished step are ignored.
     */
    private fun handleDocCaptureParams(data: JSONObject) {
        if (mViewModel.mWizardState.value == EkycWizardState.SHOW_AADHAR_FRONT_STATE){
            onFrontDocConfig(data)
        } else if (mViewModel.mWizardState.value == EkycWizardState.SHOW_AADHAR_BACK_STATE){
            onBackDocConfig(data)
        }
    }

    /**
     * Relabelling the button to the retry string is how trackCaptureClick later reports the next
     * tap as a retry.
     */
    private fun handleError(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show()
        setNextButtonText(getString(R.string.retry))
    }

    /**
     * Runs on every onCreate, so a recreated activity starts again at the front step even though
     * the view model is kept.
     */
    private fun initWizard() {
        mViewModel.mWizardState.value = EkycWizardState.SHOW_AADHAR_FRONT_STATE
        mViewModel.setTransactionID()
    }

    private fun initViewModel() {
        mViewModel =
                ViewModelProviders.of(this, mViewModelFactory).get(EkycViewModel::class.java)
    }

    private fun showLoading() {
        if(fullScreenLoadingDialog != null){
            if(!fullScreenLoadingDialog.isShowing) {
                fullScreenLoadingDialog.show(); }
        }
    }

    /**
     * Example: after an error the button reads the retry string, so a tap on the back step sends
     * Capture Adhaar Back clicked with Retry = Yes. Once the next step change redraws the button,
     * the value is No again. A null or FINISHED step sends nothing.
     */
    private fun trackCaptureClick() {
        val props = HashMap<String, Any>()
        props.put(
                "Retry",
                if (findViewById<Button>(R.id.next_btn).text == getString(R.string.retry)) {
                    "Yes"
                } else "No"
        )
        if (mViewModel.mWizardState.value == EkycWizardState.SHOW_AADHAR_FRONT_STATE) {
            CleverTapHandler.sendCleverTapEvent(
                    "Capture Adhaar Front clicked",
                    props
            )
        }

        if (mViewModel.mWizardState.value == EkycWizardState.SHOW_AADHAR_BACK_STATE) {
            CleverTapHandler.sendCleverTapEvent(
                    "Capture Adhaar Back clicked",
                    props
            )
        }
        if (mViewModel.mWizardState.value == EkycWizardState.SHOW_SELFIE_STATE) {
            CleverTapHandler.sendCleverTapEvent(
                    "Capture your Face",
                    props
            )
        }
    }

    private fun setupNextButton() {
        findViewById<Button>(R.id.next_btn).setOnClickListener {
            onNextClicked(it)
        }
    }

    /**
     * Without camera permission the capture waits: onRequestPermissionsResult calls startCapture
     * if the request is granted.
     */
    private fun onNextClicked(v: View) {
        if (AppPermissionUtils.hasPermission(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            startCapture()
        } else {
            AppPermissionUtils.requestPermission(
                this,
                Manifest.permission.CAMERA,
                AppPermissionUtils.REQUEST_CAMERA
            )
        }
    }

    /**
     * Builds a fresh adapter from the string array each time and relies on the layout manager set
     * in initView.
     */
    private fun setGuideSteps(arrayId: Int) {
        val list = resources.getStringArray(arrayId).toList()
        findViewById<RecyclerView>(R.id.guideList).apply {
            adapter = GuideStepAdapter(list)
        }
    }

    /**
     * Only the Yes choice acts, by going to login; the other callbacks leave the user on this
     * screen. The 45 argument is passed to AlertDialogManager as is.
     */
    fun discardChangesDialog() {
        AlertDialogManager.showAlertDialog(
            this,
            object : AlertDialogClickListener {
                override fun alertDialogOkClicked() {
                }

                override fun alertDialogYesClicked() {
                    launchLoginScreen()
                }

                override fun alertDialogNoClicked() {
                }

                override fun alertDialogOutsideCalled() {
                }
            }, 45
        )
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so back from login
     * cannot return into the eKYC flow.
     */
    fun launchLoginScreen() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("SCREEN_ID", Constants.ScreenType.LOGIN.screenType)
        startActivity(intent)
        this.finishAffinity()
    }

    /**
     * Back never leaves directly; it always goes through the discard dialog.
     */
    override fun onBackPressed() {
        discardChangesDialog()
    }

    /**
     * Order matters: injection supplies the factory, the factory builds the view model, observers
     * are registered before initView sets the first step, and only then is the button wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ekyc)
        initDagger()
        initViewModel()
        observeViewModel()
        initView()
        setupNextButton()
    }

    /**
     * A plain denial does nothing, so the user can tap Next to be asked again. Only when the
     * permission is denied for good is the settings dialog shown, with the camera name formatted
     * into the message.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == AppPermissionUtils.REQUEST_CAMERA) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                startCapture()
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(
                        this,
                        permissions
                    )
                ) {
                    AppPermissionUtils.showPermissionSettingsDialog(this,
                            String.format(resources.getString(R.string.permission_required_feature_msg), getString(R.string.permission_camera)))
                }
            }
        }
    }

    /**
     * Logs the current step's screen event on every resume, including returns from the camera or
     * the settings screen; nothing is sent when the step is null or FINISHED.
     */
    override fun onResume() {
        super.onResume()
        when (mViewModel.mWizardState.value) {
            EkycWizardState.SHOW_AADHAR_FRONT_STATE -> FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.CAPTURE_ADHAAR_FRONT_SCREEN_TYPE)
            EkycWizardState.SHOW_AADHAR_BACK_STATE -> FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.CAPTURE_ADHAAR_BACK_SCREEN_TYPE)
            EkycWizardState.SHOW_SELFIE_STATE -> FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.CAPTURE_PICTURE_SCREEN_TYPE)
            else -> {}
        }
    }
}
