/*
 * Lets a doctor pick a consult center, a start and end date and a start and end time, then submits
 * a vacation through DoctorSchedulingViewModel. onCreate injects the view model factory, builds
 * the view model, wires the views, registers LiveData observers and only then asks for the center
 * list. The center list observer fills the spinner, and the spinner's selection copies that
 * center's ids into fields. The pickers store raw strings in fields and formatted text in the
 * TextViews. Submit sends createVacation with false; if the reply warns about affected
 * appointments, a confirm dialog resends with true, and a success message returns RESULT_OK and
 * finishes.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.doctorscheduling.di.component.DaggerDoctorSchedulingComponent
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.CreateScheduleActivity.DateSelectionType
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.UIUtlis
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.StringUtils
import kotlinx.android.synthetic.main.activity_manage_vacation.*
import java.util.Calendar
import javax.inject.Inject

class ManageVacationActivity : NewAbstractBaseActivity(), AlertDialogClickListener {

    /**
     * Built in initViewModel, which must run after initDagger because it needs the injected
     * mViewModelFactory.
     */
    private lateinit var mViewModel: DoctorSchedulingViewModel

    @Inject
    lateinit var mViewModelFactory: DoctorSchedulingViewModelFactory

    /**
     * Assigned only by the doctorCenterItemModelsList observer. The spinner adapter is built from
     * this same list in the same order, so a spinner position indexes it directly.
     */
    lateinit var lsDoctorCenterDetailsModel: List<DoctorCenterDetailsModel>

    /**
     * These three ids stay -1 until a spinner item is selected, and createVacation receives
     * whatever they hold at that moment.
     */
    var partners_doctor_id = -1
    var selectedCenterId = -1
    var partners_center_doctor_id = -1
    /**
     * Date fields hold d/M/yyyy with no zero padding: picker values d=5 and m=2 give "5/3/"
     * followed by the year. An empty string means not chosen yet.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Time fields hold 24-hour "H:m" with no padding, so 9:05 is stored as "9:5". An empty string
     * means not chosen.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Name of the selected center, used only in the analytics event.
     */
    var partnerName = ""

    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_vacation)
        setupToolbar()
        // Must run before initViewModel, otherwise the lateinit mViewModelFactory is still unset.
        initDagger()
        initViewModel()
        initView()
        observeViewModel()
        // Called last so that the observers registered above are in place to receive the center
        // list.
        loadDoctorCenterDetails()
    }

    /**
     * Finishes without calling setResult, so the caller gets no OK result. The toolbar navigation
     * button routes here too.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Sends the screen analytics event on every resume, not only on the first creation.
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.ADD_VACATION_SCREEN_TYPE)
    }

    private fun initDagger() {

        DaggerDoctorSchedulingComponent
            .builder()
            .applicationComponent((this.application as HealthHubApplication).applicationComponent)
            .doctorSchedulingModule(DoctorSchedulingModule())
            .build()
            .inject(this)
    }


    private fun initViewModel() {

        mViewModel = ViewModelProviders
            .of(this, mViewModelFactory)
            .get(DoctorSchedulingViewModel::class.java)
    }

    private fun initView() {

        fullScreenLoadingDialog = FullScreenLoadingDialog(this)

        // Copies the chosen center's ids and name into fields. lsDoctorCenterDetailsModel must be
        // set before any callback, which holds because the adapter only exists once the list
        // arrives.
        spinnerCenterDetails.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                Debug.print(lsDoctorCenterDetailsModel[position].name)
                // Each id is converted with toInt before being stored in the Int fields.
                selectedCenterId = lsDoctorCenterDetailsModel[position].partner_consult_center_id.toInt()
                partners_doctor_id = lsDoctorCenterDetailsModel[position].partners_doctor_id.toInt()
                partners_center_doctor_id =
                    lsDoctorCenterDetailsModel[position].partners_center_doctor_id.toInt()
                partnerName = lsDoctorCenterDetailsModel[position].name
            }
        }

        startDateTV.setOnClickListener {

            showDatePicker(DateSelectionType.STARTDATETIME.type)
        }

        endDateTV.setOnClickListener {

            showDatePicker(DateSelectionType.ENDDATETIME.type)
        }

        startTimeTV.setOnClickListener {

            showTimePicker(DateSelectionType.STARTDATETIME.type)
        }

        endTimeTV.setOnClickListener {

            showTimePicker(DateSelectionType.ENDDATETIME.type)
        }

        bottomLayout.setOnClickListener {

            // Submit only checks that all four values are chosen. The center ids are not checked,
            // so the -1 defaults can be sent.
            if (startDate.isNotEmpty() && endDate.isNotEmpty() && startTime.isNotEmpty() && endTime.isNotEmpty()) {

                validateAndCreateVacation()
            } else {

                Tools.showToast(this, "Select all the fields")
            }
        }
    }

    private fun observeViewModel() {

        // Maps screen states to the loading dialog. The !! throws if a null state is ever posted.
        mViewModel.doctorSchedulingScreenState.observe(this, Observer {

            when (it!!) {

                DoctorSchedulingScreenState.SHOW_LOADING -> {

                    showLoading()
                }
                DoctorSchedulingScreenState.POPULATED -> {

                    hideLoading()
                }
                DoctorSchedulingScreenState.EMPTY -> {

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

        // Any value on message is treated as success: it shows a toast, returns RESULT_OK with the
        // launching intent and closes the screen.
        mViewModel.message.observe(this, Observer {

            hideLoading()
            Tools.showToast(this, it)

            setResult(Activity.RESULT_OK, this.intent)
            finish()
        })

        // Errors only hide the loader and show a toast, leaving the form filled so the user can
        // retry.
        mViewModel.messageError.observe(this, Observer {

            hideLoading()
            Tools.showToast(this, it)
        })

        mViewModel.createVacationHashMap.observe(this, Observer { map ->

            hideLoading()


            /**
             * CREATE API SENDS
             * MESSAGE <-> IF API IS EXECUTED SUCCESFULLY
             * AFFECTING_APPOINTMENT_COUNT_MESSAGE <-> IF THERE ARE AFFECTED APPOINTMENTS
             **/
            when {

                // The "message" key is tested first, so a map holding both keys counts as success
                // and no confirmation is shown.
                map.containsKey("message") -> {

                    Tools.showToast(this, map["message"] as String)
                    resetFields()

                    setResult(Activity.RESULT_OK, this.intent)
                    finish()
                }
                // The reply lists appointments the vacation would affect. This activity is passed
                // as the dialog listener, and its alertDialogYesClicked resubmits with the last
                // flag set to true.
                map.containsKey("affecting_appointments_count_message") -> {

                    val affecting_appointments_count_message: String =
                        map["affecting_appointments_count_message"] as String
                    UIUtlis.showAlertDialog(
                        this,
                        this,
                        R.drawable.dialog_alert,
                        affecting_appointments_count_message,
                        resources.getString(R.string.proceed).toUpperCase(),
                        resources.getString(R.string.cancel).toUpperCase()
                    )
                }
            }
        })

        mViewModel.doctorCenterItemModelsList.observe(this, Observer { list ->

            hideLoading()

            // The !! throws if a null list is posted. The list is copied before being stored.
            lsDoctorCenterDetailsModel = list!!.toMutableList()

            val centerNames: MutableList<String> = mutableListOf()
            for (i in lsDoctorCenterDetailsModel.indices) {

                centerNames.add(lsDoctorCenterDetailsModel[i].name)
            }
            val adapter = ArrayAdapter(this, R.layout.spinner_text, centerNames)
            adapter.setDropDownViewResource(R.layout.spinner_dropdown)
            spinnerCenterDetails.adapter = adapter
            // Setting POPULATED goes back through the state observer above, which hides the loader
            // a second time; hideLoading tolerates that.
            mViewModel.doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
        })
    }

    /**
     * Checks run in order: network, then all four values present, then the date comparison. Only
     * when all pass are the analytics event and createVacation called.
     */
    private fun validateAndCreateVacation() {

        when {

            Tools.networkAvailable(this) -> {

                when {
                    startDate.isNotEmpty() && endDate.isNotEmpty() && startTime.isNotEmpty() && endTime.isNotEmpty() -> {

                        when {
                            // Only the two date strings are compared, never the times. A result of
                            // -1 blocks the submit, and any other result (0 or 1) goes ahead.
                            DoctorSchedulingUtils.compareDates(startDate, endDate) != -1 -> {

                                sendCleverTapEventCreateVacation(
                                    startDate,
                                    endDate,
                                    partnerName,
                                    startTime,
                                    endTime
                                )

                                // The final false marks a first attempt. The server may then
                                // answer with an affected-appointments message instead of success.
                                mViewModel.createVacation(
                                    partners_center_doctor_id,
                                    partners_doctor_id,
                                    selectedCenterId,
                                    startDate,
                                    endDate,
                                    startTime,
                                    endTime,
                                    false
                                )
                            }
                            else -> {
                                Tools.showToast(this, "Start date should be less than end date")
                            }
                        }
                    }
                    else -> {

                        Tools.showToast(this, "Select all the fields")
                    }
                }
            }
            else -> {

                Tools.showToast(this, this.resources.getString(R.string.connectivity_error))
            }
        }
    }

    private fun loadDoctorCenterDetails() {

        mViewModel.getDoctorCenterDetails()
    }

    private fun setupToolbar() {

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = this.resources.getString(R.string.add_vacation)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        toolbar.setNavigationOnClickListener {

            onBackPressed()
        }
    }

    /**
     * Posts to the UI thread so LiveData or background callers can call it. The isShowing check
     * stops a second show from stacking.
     */
    private fun showLoading() {

        runOnUiThread {

            if (!fullScreenLoadingDialog.isShowing) {

                fullScreenLoadingDialog.show()
            }
        }
    }

    /**
     * The isShowing guard makes repeated calls harmless, which matters because several observers
     * call this for the same request.
     */
    private fun hideLoading() {

        runOnUiThread {

            if (fullScreenLoadingDialog.isShowing) {

                fullScreenLoadingDialog.dismiss()
            }
        }
    }

    private fun showDatePicker(selctionType: Int) {

        val calendar = Calendar.getInstance()
        // Parses the stored string back into a Date so that reopening the picker preselects the
        // earlier choice. Without a stored value the picker opens on today.
        val existingDate = when (selctionType) {

            CreateScheduleActivity.DateSelectionType.STARTDATETIME.type -> {

                when {
                    StringUtils.isNotEmpty(startDate) -> {

                        DoctorSchedulingUtils.getDateInDDMMYYYY(startDate)
                    }
                    else -> null
                }
            }
            else -> {

                when {
                    StringUtils.isNotEmpty(endDate) -> {

                        DoctorSchedulingUtils.getDateInDDMMYYYY(endDate)
                    }
                    else -> null
                }
            }
        }

        existingDate?.let {

            calendar.time = existingDate
        }

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val dialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker, y: Int, m: Int, d: Int ->

                // stored as dd/MM/yyyy
                val selectedYr = y.toString()
                // DatePicker months are zero-based, so 1 is added to get a calendar month before
                // building the stored string.
                val selectedMnth = (m + 1).toString()
                val selectedDay = d.toString()
                val date = "$selectedDay/$selectedMnth/$selectedYr"
                // The converted text is only for display, and the raw d/M/yyyy string is what gets
                // stored and sent.
                val convertedDate = DoctorSchedulingUtils.convertDateFormat(date)

                when (selctionType) {

                    DateSelectionType.STARTDATETIME.type -> {

                        startDateTV.text = convertedDate
                        startDate = date
                    }
                    else -> {

                        endDateTV.text = convertedDate
                        endDate = date
                    }
                }
            },
            year,
            month,
            day
        )

        // Not cancelable, so the dialog can't be dismissed by tapping outside it.
        dialog.setCancelable(false)
        dialog.setTitle(this.getString(R.string.date_picker_select_date))

        // Setting the minimum to one second before now disables every past day, so neither date
        // can be in the past.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000

        dialog.show()
    }

    /**
     * Works like showDatePicker, but parses the stored 24-hour time to preselect the hour and
     * minute, or uses the current time if none is stored.
     */
    private fun showTimePicker(timeSelectionType: Int) {

        val cal = Calendar.getInstance()

        val existingDate = when (timeSelectionType) {

            DateSelectionType.STARTDATETIME.type -> {

                when {
                    StringUtils.isNotEmpty(startTime) -> {

                        DoctorSchedulingUtils.convert24HRTimeToDate(startTime)
                    }
                    else -> {

                        null
                    }
                }
            }
            else -> {

                when {
                    StringUtils.isNotEmpty(endTime) -> {

                        DoctorSchedulingUtils.convert24HRTimeToDate(endTime)
                    }
                    else -> {

                        null
                    }
                }
            }
        }
        existingDate?.let {

            cal.time = existingDate
        }

        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)


        // The false argument turns off the 24-hour view, so the user picks in 12-hour form while
        // the listener still receives an hour from 0 to 23.
        val timePicker = TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->

                /**
                 * TIME IS SHOWN IN 12HR FORMAT TO THE USER *
                 * ACTUAL TIME SENT TO BACKEND IS IN 24HR *
                 **/

                val selectedTime = "$hour:$minute"

                // For example, hour 14 and minute 30 are stored as "14:30" and passed to the
                // converter for display in 12-hour form.
                val convertedTime12HRForDisplay =
                    DoctorSchedulingUtils.convert24HRTimeTo12HRTime(selectedTime)

                when (timeSelectionType) {

                    DateSelectionType.STARTDATETIME.type -> {

                        startTimeTV.text = convertedTime12HRForDisplay
                        startTime = selectedTime
                    }
                    else -> {

                        endTimeTV.text = convertedTime12HRForDisplay
                        endTime = selectedTime
                    }
                }
            },
            hour,
            minute,
            false
        )

        timePicker.setTitle(this.getString(R.string.select_time))
        timePicker.show()
    }

    /**
     * Restores the placeholder texts and clears the four strings. The spinner selection and center
     * ids are left unchanged.
     */
    private fun resetFields() {

        startDateTV.text = getString(R.string.select_start_date)
        endDateTV.text = getString(R.string.select_end_date)
        startTimeTV.text = getString(R.string.select_start_time)
        endTimeTV.text = getString(R.string.select_end_time)
        startDate = ""
        endDate = ""
        startTime = ""
        endTime = ""
    }

    /**
     * Left empty, so this dialog callback does nothing and the form stays as it is.
     */
    override fun alertDialogOkClicked() {

    }

    /**
     * Resends the same field values with the last flag true. It skips the date validation, relying
     * on the first submit having already passed it.
     */
    override fun alertDialogYesClicked() {

        if (Tools.networkAvailable(this)) {
            sendCleverTapEventCreateVacation(startDate, endDate, partnerName, startTime, endTime)

            mViewModel.createVacation(
                partners_center_doctor_id, partners_doctor_id,
                selectedCenterId, startDate, endDate, startTime, endTime, true)
        } else {
            Tools.showToast(this, resources.getString(R.string.connectivity_error))
        }
    }

    /**
     * Declining the affected-appointments dialog does nothing: no request is sent and the form
     * keeps its values.
     */
    override fun alertDialogNoClicked() {

    }

    override fun alertDialogOutsideCalled() {

    }

    /**
     * Dates and the partner name come from the parameters, but the times are read from the
     * TextViews, so the event records the 12-hour display text rather than the startTime and
     * endTime arguments.
     */
    fun sendCleverTapEventCreateVacation(
        startDate: String,
        endDate: String,
        partnerName: String,
        startTime: String,
        endTime: String
    ) {

        val props = HashMap<String, Any>()
        props["Start date"] = startDate
        props["End date"] = endDate
        props["Partner name"] = partnerName
        props["Start time"] = startTimeTV.text
        props["End time"] = endTimeTV.text
        CleverTapHandler.sendCleverTapEvent("Manage Vacation submitted", props)
    }
}
