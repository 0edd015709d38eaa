/*
 * Shows a doctor's centers and lets the doctor edit and save the consult fee and slot duration for
 * one of them. onCreate sets up injection and the view model, registers observers, and then asks
 * the view model for the center list. When the list arrives, its names fill the spinner. Picking a
 * center copies its stored fee and duration into the two fields. Submitting checks the input, logs
 * an analytics event and hands a new model to the view model; the success observers then close the
 * screen. The center list and the current selection are the state shared between the spinner
 * listener, the observers and the submit handler.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.doctorscheduling.di.component.DaggerDoctorSchedulingComponent
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularEditText
import com.hh.rnhealthhub.utils.StringUtils

import javax.inject.Inject

class DoctorConsultFeesActivity : NewAbstractBaseActivity() {
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

    /**
     * Centers in the same order as the spinner entries, so a spinner position indexes this list
     * directly; it is assigned only when the center list LiveData emits.
     */
    lateinit var lsDoctorCenterDetailsModel: MutableList<DoctorCenterConsultFeeModel>
    lateinit var mActionbar: ActionBar

    private lateinit var mViewModel: DoctorSchedulingViewModel

    @Inject
    lateinit var mViewModelFactory: DoctorSchedulingViewModelFactory

    /**
     * Duration put in the field when the selected center has no stored slot duration; it is a
     * string because it goes straight into the EditText.
     */
    val DEFAULT_CONSULT_DURATAION = "10"


    /**
     * Center picked in the spinner; it stays null until the first selection, and submit refuses to
     * save while it is null.
     */
    var selectedDoctorCenterDetailModel: DoctorCenterConsultFeeModel? = null

    /**
     * True only when the launching intent carries "is_from_notification" as true; it changes where
     * back navigation goes.
     */
    private var fromNotification = false


    /**
     * Injection must run before initViewModel, which uses the injected factory; the fetch runs
     * last, after the views and observers it feeds are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctor_consult_fees)
        initToolbar()
        initDagger()
        initViewModel()
        readIntentExtras()
        initView()
        observeViewModel()
        fetchDoctorCenterDetails()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)
        mActionbar = supportActionBar!!
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        mActionbar.title = resources.getString(R.string.consult_fees_title)
        mActionbar.setDisplayHomeAsUpEnabled(true)
        mActionbar.setDisplayShowHomeEnabled(true)
        // The toolbar arrow goes through onBackPressed, so the notification redirect there also
        // applies to it.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initDagger() {
        DaggerDoctorSchedulingComponent.builder().applicationComponent((application as HealthHubApplication).applicationComponent)
            .doctorSchedulingModule(DoctorSchedulingModule())
            .build()
            .inject(this)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(DoctorSchedulingViewModel::class.java)
    }

    private fun readIntentExtras() {
        // Without the extra, fromNotification keeps its default of false.
        if (intent.hasExtra("is_from_notification")) {
            fromNotification = intent.getBooleanExtra("is_from_notification", false)
        }
    }

    private fun initView() {

        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        // The fee field accepts decimals, while the duration field accepts whole numbers only.
        findViewById<UbuntuRegularEditText>(R.id.consultFeeET).setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        findViewById<UbuntuRegularEditText>(R.id.slotDurationET).setInputType(InputType.TYPE_CLASS_NUMBER)

        findViewById<Spinner>(R.id.spinnerCenterDetails).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                        position: Int, id: Long) {
                // This guard skips filling the fields while the center list is still empty.
                if (lsDoctorCenterDetailsModel.isNotEmpty()) {
                    // The position maps straight into the list because the spinner adapter is
                    // built from this list in the same order.
                    selectedDoctorCenterDetailModel = lsDoctorCenterDetailsModel[position]
                    findViewById<UbuntuRegularEditText>(R.id.consultFeeET)
                        .setText(selectedDoctorCenterDetailModel!!.consultFee)

                    // A center with an empty or missing slot duration shows "10" here instead of a
                    // blank field.
                    findViewById<UbuntuRegularEditText>(R.id.slotDurationET).setText(
                        if (StringUtils.isNotEmpty(selectedDoctorCenterDetailModel!!.consultation_slot_durations)) selectedDoctorCenterDetailModel!!.consultation_slot_durations else DEFAULT_CONSULT_DURATAION
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // The checks run in order: network, then selection, then the fields. The first failing
        // check shows its message as a toast and nothing is saved. The saved model is built fresh,
        // taking the id and name from the selection and the fee and duration from the fields, so
        // the list entry itself is left unchanged.
        findViewById<LinearLayout>(R.id.bottom_layout).setOnClickListener {
            var errorMsg: String
            if (Tools.networkAvailable(this)) {
                if (selectedDoctorCenterDetailModel != null) {
                    errorMsg = validateInput()
                    if (StringUtils.isEmpty(errorMsg)) {
                        val doctorCenterConsultFeeModel = DoctorCenterConsultFeeModel()
                        doctorCenterConsultFeeModel.partners_center_doctor_id =
                            selectedDoctorCenterDetailModel!!.partners_center_doctor_id
                        doctorCenterConsultFeeModel.consultFee =
                            findViewById<UbuntuRegularEditText>(R.id.consultFeeET).text.toString()
                        doctorCenterConsultFeeModel.consultation_slot_durations =
                            findViewById<UbuntuRegularEditText>(R.id.slotDurationET).text.toString()
                        doctorCenterConsultFeeModel.name = selectedDoctorCenterDetailModel!!.name
                        saveConsultFee(doctorCenterConsultFeeModel)
                    } else {
                        Tools.showToast(this, errorMsg)
                    }
                } else {
                    errorMsg = resources.getString(R.string.hospital_not_selected)
                    Tools.showToast(this, errorMsg)
                }
            } else {
                errorMsg = resources.getString(R.string.connectivity_error)
                Tools.showToast(this, errorMsg)
            }
        }
    }

    private fun observeViewModel() {
        // A null state value throws at the !!; SHOW_LOADING is the only state that opens the
        // dialog.
        mViewModel.doctorSchedulingScreenState.observe(this, Observer { doctorSchedulingScreenData ->
            when (doctorSchedulingScreenData!!) {
                DoctorSchedulingScreenState.SHOW_LOADING -> {
                    showLoading()
                }
                DoctorSchedulingScreenState.POPULATED, DoctorSchedulingScreenState.EMPTY -> {
                    hideLoading()
                }
                DoctorSchedulingScreenState.NO_INTERNET -> {
                    hideLoading()
                    Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
                }
                else -> {

                }
            }
        })
        // Each emission replaces the list and rebuilds the spinner adapter from the center names
        // in the same order. Null names are allowed because the list holds String?.
        mViewModel.doctorCenterConsultFeesList.observe(this, Observer {
            hideLoading()
            lsDoctorCenterDetailsModel = it!!.toMutableList()
            val centerNames = ArrayList<String?>()
            for (i in 0..lsDoctorCenterDetailsModel.size - 1) {
                centerNames.add(lsDoctorCenterDetailsModel[i].name)
            }
            val adapter = ArrayAdapter(
                this,
                R.layout.spinner_text, centerNames
            )
            adapter.setDropDownViewResource(R.layout.spinner_dropdown)
            findViewById<Spinner>(R.id.spinnerCenterDetails).adapter = adapter
            // Setting POPULATED makes the state observer above hide the loading dialog as well.
            mViewModel.doctorSchedulingScreenState.value =
                DoctorSchedulingScreenState.POPULATED
        })

        mViewModel.messageSuccess.observe(this, Observer { msg ->
            hideLoading()
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            // The caller receives RESULT_OK along with the original launching intent.
            setResult(RESULT_OK, intent)
            finish()
        })

        mViewModel.messageError.observe(this, Observer { message ->
            hideLoading()
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        })

        // Only a status of exactly "success" closes the screen, and this path does not call
        // setResult, unlike messageSuccess. A null response only hides the loader.
        mViewModel.consultFeeResponseModel.observe(this, Observer {
            hideLoading()
            if (it != null) {
                val isSuccess = it.status == "success"
                val msg = it.message
                if (isSuccess) {
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
                }
            }
        })

        mViewModel.centerDoctorListError.observe(this, Observer { errorMsg ->
            hideLoading()
            if (StringUtils.isNotEmpty(errorMsg)) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        })

        mViewModel.centerSaveError.observe(this, Observer { errorMsg ->
            hideLoading()
            if (StringUtils.isNotEmpty(errorMsg)) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Returns an empty string when both fields have text. The fee is checked first, so at most one
     * message comes back. Only emptiness is checked, not numeric value or range.
     */
    private fun validateInput(): String {
        var errorMsg = ""
        if (StringUtils.isEmpty(findViewById<UbuntuRegularEditText>(R.id.consultFeeET).text.toString())) {
            errorMsg = resources.getString(R.string.consult_fee_error)
        } else if (StringUtils.isEmpty(findViewById<UbuntuRegularEditText>(R.id.slotDurationET).text.toString())) {
            errorMsg = resources.getString(R.string.consult_duration_error)
        }

        return errorMsg
    }

    private fun fetchDoctorCenterDetails() {
        mViewModel.getDoctorCenterDetailsForConsultFees()
    }

    /**
     * Method used to show loading
     */
    private fun showLoading() {
        // Running on the UI thread lets this be called from any thread, and the isShowing check
        // keeps the dialog from being shown twice.
        runOnUiThread {
            if (fullScreenLoadingDialog != null && !fullScreenLoadingDialog.isShowing) {
                fullScreenLoadingDialog.show()
            }
        }
    }

    /**
     * Method used to dismiss loading
     */
    private fun hideLoading() {
        // The dialog is dismissed only if it is showing, so repeated calls from several observers
        // do nothing extra.
        runOnUiThread {
            if (fullScreenLoadingDialog != null && fullScreenLoadingDialog.isShowing) {
                fullScreenLoadingDialog.dismiss()
            }
        }
    }

    /**
     * The analytics event is sent before the save request, so it is logged whether or not the save
     * succeeds.
     */
    private fun saveConsultFee(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel) {
        sendCleverTapEvent(
            doctorCenterConsultFeeModel.name,
            doctorCenterConsultFeeModel.consultation_slot_durations,
            doctorCenterConsultFeeModel.consultFee
        )
        mViewModel.saveCenterConsultFees(doctorCenterConsultFeeModel)
    }

    private fun sendCleverTapEvent(partnerName: String?, duration: String?, consultFee: String?) {
        val prop = HashMap<String, Any?>()
        prop["Consult fees"] = consultFee
        // A duration of "15" is recorded as "15 min"; a null duration becomes "null min" through
        // Kotlin string concatenation.
        prop["Duration"] = duration + " min"
        prop["Partner name"] = partnerName
        CleverTapHandler.sendCleverTapEvent("Fees & Duration submitted", prop)
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, back first opens MainActivity on the
        // dashboard and then finishes this screen.
        if (fromNotification) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            startActivity(intent)
        }
        finish()
    }
}
