/*
 * Drives the confirmation step of a lab test order. The selected test and patient arrive as intent
 * extras and are shown on screen. The user then types or scans a sample code and submits it.
 * Submission goes through LabTestsViewModel, and the activity reacts to two LiveData streams:
 * screenState toggles the loading dialog and the connectivity toast, and createOrderResponseModel
 * either replaces the form with a success panel or shows the server message. Camera permission
 * handling and the scan result feed the scanned code back into the sample field.
 */
package com.hh.rnhealthhub.features.labtests.ui.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.integration.android.IntentIntegrator
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.common.enm.GenderEnm
import com.hh.rnhealthhub.features.labtests.di.component.DaggerLabTestsComponent
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.ui.LabTestsScreenState
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModel
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularEditText
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.DateUtils
import com.hh.rnhealthhub.utils.StringUtils
import java.util.Date
import javax.inject.Inject

class LabTestsConfirmationActivity : NewAbstractBaseActivity() {
  private lateinit var viewModel: LabTestsViewModel

  @Inject
  lateinit var mViewModelFactory: LabTestsViewModelFactory

  /**
   * Both are set only by readIntentExtras; populateData skips the section for whichever model is
   * null.
   */
  private var labTestModel: LabTestsModel? = null
  private var patientModel: PatientDetailModel? = null

  /**
   * Assigned in setListeners during onCreate; showLoading and hideLoading read it, so they depend
   * on that step having run first.
   */
  lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_lab_test_confirmation)
    // The order matters. Injection supplies mViewModelFactory, which initViewModel needs. The view
    // model must exist before observeViewModel subscribes to it. Extras must be read before
    // initViews calls populateData.
    initDagger()
    initViewModel()
    setupToolbar()
    observeViewModel()
    readIntentExtras()
    initViews()
  }

  override fun onBackPressed() {
    // A visible success panel means the order was created, so back leaves for the dashboard
    // instead of returning to the form.
    if (findViewById<View>(R.id.lab_test_success).visibility == View.VISIBLE) {
      navigateToDashboard()
    } else {
      super.onBackPressed()
    }
  }

  fun initDagger() {
    DaggerLabTestsComponent.builder()
      .applicationComponent((application as HealthHubApplication).applicationComponent)
      .labTestsModule(LabTestsModule())
      .build().inject(this)
  }

  fun showLoading() {
    // The isShowing check keeps repeated SHOW_LOADING states from showing the dialog twice.
    if (!this.fullScreenLoadingDialog.isShowing) {
      this.fullScreenLoadingDialog.show()
    }
  }

  fun hideLoading() {
    // Dismissing only when showing lets hideLoading be called for any state without error.
    if (this.fullScreenLoadingDialog.isShowing) {
      this.fullScreenLoadingDialog.dismiss()
    }
  }

  fun populateData() {
    patientModel?.let {
      this.findViewById<TextView>(R.id.tvPatientName).text = it.name
      // The stored gender id is mapped through GenderEnm to its display name.
      this.findViewById<TextView>(R.id.tvPatientGender).text = GenderEnm.getById(it.gender!!).getName()
      this.findViewById<TextView>(R.id.tvPatientAge).text =
        calculateAge(it.dob).toString()
    }
    labTestModel?.let {
      this.findViewById<TextView>(R.id.lab_test_name).text = it.name
    }
  }

  /**
   * Returns 0 when dob is empty or cannot be parsed with DateFormatUtils.dateFormat, so a missing
   * birth date displays as age 0 rather than failing.
   */
  private fun calculateAge(dob: String?): Int {
    return if (StringUtils.isNotEmpty(dob)) {
      val date: Date? = DateUtils.parse(
        dob,
        DateFormatUtils.dateFormat
      )
      date?.let { DateUtils.getAge(it) } ?: 0
    } else {
      0
    }
  }

  private fun readIntentExtras() {
    // Each extra is read only when present, so a missing key leaves the corresponding model null.
    if (intent.hasExtra("lab_test_selected")) {
      labTestModel =
        intent.getParcelableExtra("lab_test_selected")
    }
    if (intent.hasExtra("patient_selected")) {
      patientModel =
        intent.getParcelableExtra("patient_selected")
    }
  }

  private fun initViews() {
    setListeners()
    populateData()
  }

  private fun observeViewModel() {
    viewModel.screenState.observe(this, { state ->
      when (state) {
        // States other than these three fall to the empty branch and change nothing.
        LabTestsScreenState.SHOW_LOADING -> showLoading()
        LabTestsScreenState.POPULATED -> hideLoading()
        LabTestsScreenState.NO_INTERNET -> {
          hideLoading()
          Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
        }
        else -> {}
      }
    })

    viewModel.createOrderResponseModel.observe(this, { response ->
      if (response.isSuccess!!) {
        this.findViewById<LinearLayout>(R.id.bottom_layout).visibility = View.GONE
        this.findViewById<ScrollView>(R.id.scrollview_container).visibility = View.GONE
        this.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

        this.findViewById<View>(R.id.lab_test_success).visibility = View.VISIBLE
        this.findViewById<View>(R.id.lab_test_success)
          .findViewById<UbuntuMediumTextView>(R.id.orderSuccessTitle).text =
          response.message
      } else if (StringUtils.isNotEmpty(response.message)) {
        Tools.showToast(this, response.message)
      }
    })
  }

  private fun setupToolbar() {
    setSupportActionBar(this.findViewById(R.id.toolbar) as Toolbar?)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setDisplayShowHomeEnabled(true)
    supportActionBar!!.title = resources.getString(R.string.confirm_test)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setDisplayShowHomeEnabled(true)
    // The navigation icon goes through onBackPressed, so after a successful order it also leads to
    // the dashboard.
    this.findViewById<Toolbar>(R.id.toolbar)
      .setNavigationOnClickListener { onBackPressed() }
  }

  private fun initViewModel() {
    viewModel = ViewModelProviders.of(this, mViewModelFactory)
      .get(LabTestsViewModel::class.java)
  }

  private fun setListeners() {
    fullScreenLoadingDialog = FullScreenLoadingDialog(this)
    this.findViewById<UbuntuMediumTextView>(R.id.tvScanCode).setOnClickListener {
      // When permission is missing, it is requested; onRequestPermissionsResult then starts the
      // scan once the user grants it.
      if (AppPermissionUtils.hasPermission(
          this,
          Manifest.permission.CAMERA
        )
      ) {
        startQrScan()
      } else {
        AppPermissionUtils.requestPermission(
          this,
          Manifest.permission.CAMERA,
          AppPermissionUtils.REQUEST_CAMERA
        )
      }
    }
    this.findViewById<LinearLayout>(R.id.bottom_layout).setOnClickListener {
      submitOrder()
    }
    this.findViewById<ImageView>(R.id.ivhome).setOnClickListener {
      navigateToDashboard()
    }
  }

  private fun navigateToDashboard() {
    // The refresh event is emitted before leaving so the dashboard can reload its latest
    // appointment.
    EventEmitterModule.emitEventForKey(
      "REFRESH_LATEST_APPOINTMENT",
      ""
    )
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
    // CLEAR_TASK with NEW_TASK empties the back stack, so back from the dashboard cannot return to
    // this screen.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    finish()
  }

  private fun submitOrder() {
    // The sample code is checked for emptiness first, then connectivity. Only then is loading
    // shown and the order sent; the dialog closes when screenState reports POPULATED or
    // NO_INTERNET.
    if (StringUtils.isNotEmpty(this.findViewById<UbuntuRegularEditText>(R.id.sample_name).text.toString())) {
      if (Tools.networkAvailable(this)) {
        showLoading()
        viewModel.createOrder(
          patientModel!!,
          labTestModel!!,
          this.findViewById<UbuntuRegularEditText>(R.id.sample_name).text.toString()
        )
      } else {
        Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
      }
    } else {
      Tools.showToast(this, resources.getString(R.string.sample_empty))
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The parse returns null for results that did not come from the scanner; those are passed to
    // super. A cancelled scan yields null contents and leaves the field unchanged.
    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
    if (result != null) {
      result.contents?.let {
        // Scanned sample codes longer than 20 characters are rejected
        if (it.length <= 20) {
          // For example, a 12-character code is accepted, while a 21-character code only triggers
          // the invalid-code toast.
          this.findViewById<UbuntuRegularEditText>(R.id.sample_name).setText(it)
        } else
          Tools.showToast(this, getString(R.string.invalid_qr_or_barcode))
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  private fun startQrScan() {
    // Scanning is allowed only when the network check passes. The scan uses ScannerActivity with
    // the beep off, orientation locked and an empty prompt.
    if (Tools.isNetworkAvailable(this)) {
      val integrator = IntentIntegrator(this)
      integrator.setBeepEnabled(false)
      integrator.setCaptureActivity(ScannerActivity::class.java)
      integrator.setOrientationLocked(true)
      integrator.setPrompt("")
      integrator.initiateScan()
    } else {
      Toast.makeText(this, getString(R.string.connectivity_error), Toast.LENGTH_LONG).show()
    }
  }

  public override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Only the camera request code is handled here. Other codes go to super.
    if (requestCode == AppPermissionUtils.REQUEST_CAMERA) {
      if (AppPermissionUtils.verifyPermissions(grantResults)) {
        startQrScan()
      } else {
        // A plain denial does nothing. A permanent denial opens the settings dialog, whose message
        // is formatted with the camera permission name.
        if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
          AppPermissionUtils.showPermissionSettingsDialog(
            this, String.format(
              resources.getString(R.string.permission_required_feature_msg),
              getString(R.string.permission_camera)
            )
          )
        }
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }
}
