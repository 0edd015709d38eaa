/*
 * Runs the screen that creates, edits or deletes a doctor's recurring consultation schedule.
 * onCreate wires the toolbar, Dagger, view model, views and LiveData observers in that order, then
 * reads the intent: an "update_schedule" bundle switches to update mode and loads schedule
 * templates, otherwise the doctor's centers are loaded for a new schedule. The spinner, date and
 * time pickers and day toggles write into shared fields (ids, date and time strings,
 * lsSelectedDays), which submitSchedule or deleteOrCreateSchedule send to the view model. Results
 * come back through the observers, which either finish with RESULT_OK or show a confirmation
 * dialog whose "yes" answer resends the request with its final flag set to true.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.doctorscheduling.di.component.DaggerDoctorSchedulingComponent
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DaySelectionModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.UIUtlis
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Acts as its own day-click listener for the days RecyclerView and as the listener for every alert
 * dialog it opens, so dialog answers come back into the alertDialog* methods below.
 */
class CreateScheduleActivity : NewAbstractBaseActivity(), ISelectDaysClickListener, AlertDialogClickListener {
    /**
     * The template picked in the spinner in update mode; set both by onScheduleTemplatesLoaded on
     * an id match and by the spinner's selection listener.
     */
    var scheduleTemplateDetailsModel: ScheduleTemplateDetailsModel? = null
    /**
     * Filled by onDoctorCenterListLoaded in create mode; in create mode spinner positions index
     * into this list.
     */
    lateinit var lsDoctorCenterDetailsModel: List<DoctorCenterDetailsModel>
    /**
     * Filled by onScheduleTemplatesLoaded in update mode; in update mode spinner positions index
     * into this list.
     */
    lateinit var lsScheduleTemplateDetailsModel: List<ScheduleTemplateDetailsModel>
    private lateinit var mViewModel: DoctorSchedulingViewModel
    /**
     * Only set when the "is_from_covid" extra is present; it sends the center list through
     * setupCenterSpinner instead of the plain spinner fill.
     */
    private var isFromCovid = false

    /**
     * Filled by initDagger, which onCreate runs before initViewModel reads it.
     */
    @Inject
    lateinit var mViewModelFactory: DoctorSchedulingViewModelFactory

    /**
     * Created in initView; showLoadingDialog and dismissLoadingDialog check isShowing, so repeated
     * show or hide calls are harmless.
     */
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    lateinit var mActionbar: ActionBar

    var recyclerView: RecyclerView? = null
    /**
     * Seven day entries with ids 1 to 7; initDaySelectionList replaces the whole list instance, so
     * the adapter only sees a rebuilt list once updateList is called with it.
     */
    var lsDaySelectionModel: ArrayList<DaySelectionModel>? = null
    private lateinit var mAdapter: SelectDaysRecyclerViewAdapter
    /**
     * Becomes true in readIntentExtras when the update bundle is present and decides between
     * create and update calls everywhere else.
     */
    private var updateMode=false
    /**
     * Tells alertDialogYesClicked whether the confirmation answers a delete (true) or an update
     * (false); the delete and update buttons set it before sending.
     */
    private var deleteMode = false
    private var isFromNotification = false
    /**
     * The four ids use -1 for "not set"; onDeleteScheduleClicked does nothing while
     * schedule_template_id is still -1, and create mode sends it as -1 unless the intent supplied
     * one.
     */
    var partners_doctor_id = -1
    var partner_consult_center_id = -1
    var partners_center_doctor_id = -1
    var schedule_template_id = -1

    /**
     * Dates are held as "day/month/year" without zero padding, times as "hour:minute" in 24-hour
     * form; an empty string means not chosen yet and blocks submission.
     */
    var startDate = ""
    var endDate = ""
    var startTime = ""
    var endTime = ""

    /**
     * nameCenter comes from the update bundle and is used as the toolbar title; hospitalName is
     * sent as the partner name in analytics events.
     */
    var nameCenter = ""
    var hospitalName = ""

    /**
     * Selected day ids as strings "1" to "7", toggled by onDaySelected and refilled by
     * parseSelectedDays; they are sent with create and update requests and turned into day names
     * for analytics.
     */
    var lsSelectedDays = arrayListOf<String>()
    /**
     * Read from "center_id" only when "is_from_covid" is also present; setupCenterSpinner matches
     * it against each center's partners_center_doctor_id.
     */
    private var centerId = ""

    /**
     * Order matters: the factory must be injected before the view model is built, initView must
     * create the loading dialog and adapter before observers fire, and readIntentExtras runs last
     * because it needs mActionbar and starts the loads that feed the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_schedule)
        setupToolbar()
        initDagger()
        initViewModel()
        initView()
        observeViewModel()
        readIntentExtras()
    }

    /**
     * updateMode is already decided in onCreate, so the first onResume logs the edit-screen event
     * for update launches and the create-screen event otherwise.
     */
    override fun onResume() {
        super.onResume()
        var mEvenId=AnalyticConstants.CREATE_SCHEDULE_SCREEN_TYPE
        if (updateMode)
        {
            mEvenId=AnalyticConstants.EDIT_SCHEDULE_SCREEN_TYPE
        }
        FireBaseEventHandler.sendFireBaseEvent(this, mEvenId)
    }

    /**
     * Toolbar navigation goes through onBackPressed, so notification launches return to the
     * dashboard instead of simply closing.
     */
    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        mActionbar = getSupportActionBar()!!
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        mActionbar.setDisplayHomeAsUpEnabled(true)
        mActionbar.setDisplayShowHomeEnabled(true)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(View.OnClickListener { view -> onToolbarNavigationClicked(this, view) })
    }

    /**
     * Builds the feature component on top of the application's component and injects this
     * activity, which fills mViewModelFactory; the application must be a HealthHubApplication for
     * the cast to succeed.
     */
    private fun initDagger() {
        DaggerDoctorSchedulingComponent.builder()
                .applicationComponent((application as HealthHubApplication).applicationComponent)
                .doctorSchedulingModule(DoctorSchedulingModule())
                .build()
                .inject(this)
    }

    /**
     * The view model is scoped to this activity through the injected factory, so all observers and
     * requests share one instance.
     */
    private fun initViewModel() {
        this.mViewModel = ViewModelProviders.of(this, mViewModelFactory)
                .get(DoctorSchedulingViewModel::class.java)
    }

    /**
     * Each LiveData stream has its own handler, and every handler that ends a request also hides
     * the loading dialog.
     */
    private fun observeViewModel() {
        mViewModel.doctorSchedulingScreenState.observe(this, { state -> onScreenStateChanged(this, state) })
        mViewModel.doctorCenterItemModelsList.observe(this, { data -> onDoctorCenterListLoaded(this, data) })
        mViewModel.updateScheduleHashMap.observe(this, { data -> onUpdateScheduleResult(this, data) })
        mViewModel.messageSuccess.observe(this, { data -> onSuccessMessage(this, data) })
        mViewModel.messageError.observe(this, { data -> onErrorMessage(this, data) })
        mViewModel.doctorSchedulingTemplateList.observe(this, { data -> onScheduleTemplatesLoaded(this, data) })
        mViewModel.doctorSchedulingTemplateError.observe(this, { data -> onTemplateError(this, data) })
        mViewModel.deleteScheduleHashMap.observe(this, { data -> onDeleteScheduleResult(this, data) })
    }

    private fun initView() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        // The same spinner lists templates in update mode and centers in create mode, so the
        // position is read from whichever list updateMode selects.
        findViewById<Spinner>(R.id.spinnerCenterDetails).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {


                if (updateMode){
                    // Copies the chosen template's ids and name into the shared fields used by
                    // update, delete and analytics calls.
                    scheduleTemplateDetailsModel=lsScheduleTemplateDetailsModel[position]
                    scheduleTemplateDetailsModel?.let {
                        partner_consult_center_id=it.partner_consult_center_id.toInt()
                        partners_doctor_id=it.partners_doctor_id.toInt()
                        partners_center_doctor_id=it.partners_center_doctor_id.toInt()
                        hospitalName=it.name
                        schedule_template_id=it.schedule_template_id.toInt()
                        // The slot-duration line is only meaningful for a center, so it is hidden
                        // when a template is shown.
                        findViewById<UbuntuMediumTextView>(R.id.slotDurationTV).visibility = View.GONE

                        // selected_days is a pipe-separated string of day ids; an empty value
                        // leaves the current day selection untouched.
                        val lsSelectedDays=it.selected_days
                        if (StringUtils.isNotEmpty(lsSelectedDays)){
                            parseSelectedDays(lsSelectedDays)
                        }

                        // copyTemplateFields must run before refreshDateTimeViews, which shows the
                        // copied values and then converts them into the internal date and time
                        // formats.
                        copyTemplateFields(it)
                        refreshDateTimeViews()
                    }
                } else {
                    // Create mode copies the chosen center's ids and fills the slot-duration line
                    // from its name and consultation_slot_durations.
                    partner_consult_center_id = lsDoctorCenterDetailsModel[position].partner_consult_center_id.toInt()
                    partners_doctor_id = lsDoctorCenterDetailsModel[position].partners_doctor_id.toInt()
                    partners_center_doctor_id = lsDoctorCenterDetailsModel[position].partners_center_doctor_id.toInt()
                    hospitalName = lsDoctorCenterDetailsModel[position].name
                    findViewById<UbuntuMediumTextView>(R.id.slotDurationTV).text = String.format(resources.getString(R.string.slot_duration_doctor_center_details), lsDoctorCenterDetailsModel[position].name, lsDoctorCenterDetailsModel[position].consultation_slot_durations)
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        // Each handler receives the activity explicitly and ignores the clicked view.
        findViewById<UbuntuMediumTextView>(R.id.startDateTV).setOnClickListener { onStartDateClicked(this, it) }
        findViewById<UbuntuMediumTextView>(R.id.endDateTV).setOnClickListener { onEndDateClicked(this, it) }
        findViewById<UbuntuMediumTextView>(R.id.startTimeTV).setOnClickListener { onStartTimeClicked(this, it) }
        findViewById<UbuntuMediumTextView>(R.id.endTimeTV).setOnClickListener { onEndTimeClicked(this, it) }
        findViewById<LinearLayout>(R.id.addScheduleBottomLayout).setOnClickListener { onAddScheduleClicked(this, it) }
        findViewById<LinearLayout>(R.id.updateScheduleLayout).setOnClickListener { onUpdateScheduleClicked(this, it) }
        findViewById<LinearLayout>(R.id.deleteScheduleLayout).setOnClickListener { onDeleteScheduleClicked(this, it) }
        setupRecyclerView()
    }

    /**
     * The update bundle alone decides the mode; missing ids inside it default to -1 and a missing
     * name to an empty string.
     */
    private fun readIntentExtras() {
        val intent = getIntent()
        if (intent.hasExtra("is_from_notification")) {
            isFromNotification = getIntent().getBooleanExtra("is_from_notification", false)
        }
        if (intent.hasExtra("is_from_covid")) {
            isFromCovid = getIntent().getBooleanExtra("is_from_covid", false)
            if (intent.hasExtra("center_id")) {
                centerId = intent.getStringExtra("center_id")!!
            }
        }

        // In update mode only the update/delete bar is shown and the spinner label asks for a
        // slot, because the spinner lists the template's time ranges.
        val bundle=intent.getBundleExtra("update_schedule")
        if (bundle!=null){
            updateMode=true
            findViewById<LinearLayout>(R.id.addScheduleBottomLayout).visibility=View.GONE
            findViewById<LinearLayout>(R.id.updateDeleteBottomLayout).visibility=View.VISIBLE
            findViewById<UbuntuBoldTextView>(R.id.tvSelectHospital).text=getString(R.string.select_slot)

            partners_doctor_id=bundle.getInt("partners_doctor_id", -1)
            partners_center_doctor_id=bundle.getInt("partners_center_doctor_id", -1)
            partner_consult_center_id=bundle.getInt("partner_consult_center_id", -1)
            schedule_template_id=bundle.getInt("schedule_template_id", -1)
            nameCenter =bundle.getString("name", "")
            hospitalName= nameCenter

            mActionbar.setTitle(nameCenter)

            // The result arrives in onScheduleTemplatesLoaded, or in onTemplateError on failure.
            loadScheduleTemplate(schedule_template_id)
        }else{
            findViewById<LinearLayout>(R.id.updateDeleteBottomLayout).visibility=View.GONE
            findViewById<LinearLayout>(R.id.addScheduleBottomLayout).visibility=View.VISIBLE
            mActionbar.setTitle(resources.getString(R.string.create_schedule))
            findViewById<UbuntuBoldTextView>(R.id.tvSelectHospital).text=getString(R.string.select_hospital)

            // The result arrives in onDoctorCenterListLoaded.
            loadDoctorCenterDetails()
        }
    }

    private fun loadDoctorCenterDetails() {
        mViewModel.getDoctorCenterDetails()
    }

    private fun loadScheduleTemplate(scheduleTempId: Int) {
        mViewModel.getDoctorSchedulingTemplate(scheduleTempId)
    }

    /**
     * Splits on "|" and strips spaces from every piece, so "1 | 3 |5" becomes "1", "3" and "5";
     * the previous selection is cleared first, so the stored string replaces it rather than adding
     * to it.
     */
    private fun parseSelectedDays(lsSelectedDays: String) {
        this.lsSelectedDays.clear()
        lsSelectedDays.split("|").also {
            it.forEach {
                this.lsSelectedDays.add(it.replace(" ", ""))
            }
        }
        updateDaySelections()
    }

    /**
     * Rebuilds seven unselected entries, then swaps in a selected model for each stored id; with
     * "1" and "3" stored, the entries with ids 1 and 3 become selected and the other five stay
     * unselected. clear() runs on the old list instance before initDaySelectionList assigns a new
     * one.
     */
    private fun updateDaySelections() {
        lsDaySelectionModel!!.clear()
        initDaySelectionList()

        lsSelectedDays.forEach {
            val model=DaySelectionModel().apply {

                id=it.toInt()
                isSelected=true
                name=WeekDaysEnum.getNameById(it.toInt()).shortName
            }
            lsDaySelectionModel!!.let {
                list->
                for((index, item) in list.withIndex()){
                    if (item.id==model.id){
                        list[index]=model
                        break
                    }
                }
            }
        }
    }

    /**
     * The adapter starts with the seven unselected days; refreshDateTimeViews hands it the rebuilt
     * list later in update mode.
     */
    private fun setupRecyclerView() {
        initDaySelectionList()
        mAdapter = SelectDaysRecyclerViewAdapter(lsDaySelectionModel!!, this)
        var horizontalLayoutManager = SpanningLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewSelectDays).layoutManager = horizontalLayoutManager;
        findViewById<RecyclerView>(R.id.recyclerViewSelectDays).adapter = mAdapter
        mAdapter.updateList(lsDaySelectionModel!!)
    }

    /**
     * Always assigns a fresh list, so callers holding the previous instance keep the old entries.
     */
    private fun initDaySelectionList() {
        lsDaySelectionModel = arrayListOf()

        for (item in 1..7) {
            lsDaySelectionModel!!.add(
                    DaySelectionModel().also {
                        it.id = item
                        it.isSelected = false
                        it.name = WeekDaysEnum.getNameById(item).shortName
                    }
            )
        }
    }

    /**
     * These are the template's raw values; refreshDateTimeViews converts them into the formats the
     * pickers and requests use.
     */
    private fun copyTemplateFields(scheduleTemplateDetailsModel: ScheduleTemplateDetailsModel) {
        startDate = scheduleTemplateDetailsModel.slot_start_date
        startTime = scheduleTemplateDetailsModel.slot_start_time
        endDate = scheduleTemplateDetailsModel.slot_end_date
        endTime = scheduleTemplateDetailsModel.slot_end_time
    }

    private fun onToolbarNavigationClicked(activity: CreateScheduleActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onStartDateClicked(activity: CreateScheduleActivity, view: View) {
        activity.showDatePicker(DateSelectionType.STARTDATETIME.type)
    }

    private fun onEndDateClicked(activity: CreateScheduleActivity, view: View) {
        activity.showDatePicker(DateSelectionType.ENDDATETIME.type)
    }

    private fun onStartTimeClicked(activity: CreateScheduleActivity, view: View) {
        activity.showTimePicker(DateSelectionType.STARTDATETIME.type)
    }

    private fun onEndTimeClicked(activity: CreateScheduleActivity, view: View) {
        activity.showTimePicker(DateSelectionType.ENDDATETIME.type)
    }

    /**
     * Checks run in order (network, all four date and time strings set, at least one day, date
     * order), and the first failure becomes the toast; only a compareDates result of -1 is
     * rejected for date order, and times are not compared.
     */
    private fun onAddScheduleClicked(activity: CreateScheduleActivity, view: View) {
        var errorMessage = ""

        if (Tools.networkAvailable(activity)) {
            if (startDate.isNotEmpty() && endDate.isNotEmpty() && startTime.isNotEmpty() && endTime.isNotEmpty()) {
                if (lsSelectedDays.isNotEmpty()) {
                    if (DoctorSchedulingUtils.compareDates(startDate, endDate) == -1) {
                        errorMessage = "Start date should be less than end date"
                    } else {
                        submitSchedule()
                        return
                    }
                } else {
                    errorMessage = "Select all the fields"
                }
            } else {
                errorMessage = "Select all the fields"
            }
        } else {
            errorMessage = activity.resources.getString(R.string.connectivity_error)
        }

        Tools.showToast(activity, errorMessage)
    }

    /**
     * Same checks as the add button; deleteMode is cleared so that a confirmation dialog from the
     * server resends the update and not a delete.
     */
    private fun onUpdateScheduleClicked(activity: CreateScheduleActivity, view: View) {
        var errorMessage = ""

        if (Tools.networkAvailable(activity)) {
            if (startDate.isNotEmpty() && endDate.isNotEmpty() && startTime.isNotEmpty() && endTime.isNotEmpty()) {
                if (lsSelectedDays.isNotEmpty()) {
                    if (DoctorSchedulingUtils.compareDates(startDate, endDate) == -1) {
                        errorMessage = "Start date should be less than end date"
                    } else {
                        deleteMode=false
                        submitSchedule()
                        return
                    }
                } else {
                    errorMessage = "Select all the fields"
                }
            } else {
                errorMessage = "Select all the fields"
            }
        } else {
            errorMessage = activity.resources.getString(R.string.connectivity_error)
        }

        Tools.showToast(activity, errorMessage)
    }

    /**
     * The delete bar is only visible in update mode; deleteMode is set first so a later
     * confirmation goes to deleteSchedule.
     */
    private fun onDeleteScheduleClicked(activity: CreateScheduleActivity, view: View) {
        if (Tools.networkAvailable(activity)) {
            if (schedule_template_id!=-1){
                deleteMode=true
                deleteOrCreateSchedule()
            }
        }else{
            Tools.showToast(activity, activity.resources.getString(R.string.connectivity_error))
        }
    }

    /**
     * Opens on the stored date when it parses, otherwise on today's date.
     */
    private fun showDatePicker(selectionType: Int) {
        val calendar = Calendar.getInstance()
        var selDate: Date? = null

        if (selectionType == DateSelectionType.STARTDATETIME.type) {
            if (StringUtils.isNotEmpty(startDate)) {
                selDate = DoctorSchedulingUtils.getDateInDDMMYYYY(startDate)
            }
        } else {
            if (StringUtils.isNotEmpty(endDate)) {
                selDate = DoctorSchedulingUtils.getDateInDDMMYYYY(endDate)
            }
        }

        if (selDate != null) {
            calendar.setTime(selDate)
        }


        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // selectionType is carried into the callback so one handler fills either the start or the
        // end field.
        val datePickerDialog = DatePickerDialog(this, { picker, pickedYear, pickedMonth, pickedDay -> onDatePicked(selectionType, this, picker, pickedYear, pickedMonth, pickedDay) }, year, month, day)
        datePickerDialog.setCancelable(false)
        datePickerDialog.setTitle(getString(R.string.date_picker_select_date))
        // Subtracting one second keeps today pickable while blocking earlier days.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /**
     * The picker's month is zero-based, hence month + 1: day 7 of month index 0 is stored as
     * "7/1/" followed by the year, while the view shows the convertDateFormat result.
     */
    private fun onDatePicked(selectionType: Int, activity: CreateScheduleActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val date = "$dayOfMonth/${month + 1}/$year"
        val displayDate = DoctorSchedulingUtils.convertDateFormat(date)
        if (selectionType == DateSelectionType.STARTDATETIME.type) {
            findViewById<UbuntuMediumTextView>(R.id.startDateTV).text = displayDate
            startDate = date
        } else {
            findViewById<UbuntuMediumTextView>(R.id.endDateTV).text = displayDate
            endDate = date
        }
    }

    /**
     * Opens on the stored time when it parses, otherwise on the current time; the false argument
     * asks for a 12-hour dial.
     */
    private fun showTimePicker(selectionType: Int) {
        val calendar = Calendar.getInstance()

        var parsedTime: Date? = null

        if (selectionType == DateSelectionType.STARTDATETIME.type) {
            if (StringUtils.isNotEmpty(startTime)) {
                parsedTime = DoctorSchedulingUtils.convert24HRTimeToDate(startTime)
            }
        } else {
            if (StringUtils.isNotEmpty(endTime)) {
                parsedTime = DoctorSchedulingUtils.convert24HRTimeToDate(endTime)
            }
        }

        if (null != parsedTime) {
            calendar.setTime(parsedTime)
        }

        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(this, { picker, hourOfDay, minute -> onTimePicked(selectionType, this, picker, hourOfDay, minute) }, hours, minutes, false)
        timePickerDialog.setTitle(getString(R.string.select_time))
        timePickerDialog.show()
    }

    /**
     * The stored time is not zero-padded: 14 hours and 5 minutes give "14:5", while the view shows
     * the 12-hour conversion.
     */
    private fun onTimePicked(selectionType: Int, activity: CreateScheduleActivity, picker: TimePicker, hourOfDay: Int, minute: Int) {
        val time = "$hourOfDay:$minute"
        val displayDate = DoctorSchedulingUtils.convert24HRTimeTo12HRTime(time)
        if (selectionType == DateSelectionType.STARTDATETIME.type) {
            findViewById<UbuntuMediumTextView>(R.id.startTimeTV).text = displayDate
            startTime = time
        } else {
            findViewById<UbuntuMediumTextView>(R.id.endTimeTV).text = displayDate
            endTime = time
        }
    }

    /**
     * Lists each template's time range in the spinner and pre-selects the one whose id matches
     * schedule_template_id; if several match, the last one wins, and if none match the spinner
     * keeps its default position. Setting POPULATED routes back through onScreenStateChanged,
     * which hides the loading dialog again.
     */
    private fun onScheduleTemplatesLoaded(activity: CreateScheduleActivity, data: List<ScheduleTemplateDetailsModel>) {
        activity.hideLoading()
        var selIndex=-1
        activity.lsScheduleTemplateDetailsModel = data.toMutableList()
        val lsCenterName = arrayListOf<String>()
        for ((index, model) in activity.lsScheduleTemplateDetailsModel.withIndex()) {
            if (model.schedule_template_id.toInt()==schedule_template_id){
                selIndex=index
                scheduleTemplateDetailsModel=model
            }
            lsCenterName.add(model.slot_start_time_end_time)
        }

        val aAdapter = ArrayAdapter(activity, R.layout.spinner_text, lsCenterName)
        aAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        activity.findViewById<Spinner>(R.id.spinnerCenterDetails).setAdapter(aAdapter)
        if (selIndex!=-1){
            activity.findViewById<Spinner>(R.id.spinnerCenterDetails).setSelection(selIndex)
        }
        activity.mViewModel.doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
    }

    /**
     * In the covid path setupCenterSpinner fills the spinner only when centerId is non-empty;
     * otherwise every center name is listed in server order.
     */
    private fun onDoctorCenterListLoaded(activity: CreateScheduleActivity, data: List<DoctorCenterDetailsModel>) {
        activity.hideLoading()
        activity.lsDoctorCenterDetailsModel = data.toMutableList()

        if (activity.isFromCovid) {
            activity.setupCenterSpinner()
        } else {
            val lsCenterName = arrayListOf<String>()

            for (item: Int in activity.lsDoctorCenterDetailsModel.indices) {
                lsCenterName.add(activity.lsDoctorCenterDetailsModel[item].name)
            }

            val aAdapter = ArrayAdapter(activity, R.layout.spinner_text, lsCenterName)
            aAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            activity.findViewById<Spinner>(R.id.spinnerCenterDetails).setAdapter(aAdapter)
        }

        activity.mViewModel.doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
    }

    /**
     * The single-button dialog reports back through this activity; alertDialogOkClicked finishes
     * the screen with RESULT_OK.
     */
    private fun onTemplateError(activity: CreateScheduleActivity, data: String?) {
        activity.hideLoading()

        if (StringUtils.isNotEmpty(data)) {
            UIUtlis.showAlertDialog(activity, activity, R.drawable.dialog_alert, data, activity.resources.getString(R.string.ok).toUpperCase())
                    .setCancelable(false)
        }
    }

    /**
     * A "message" key means the update finished; an "affecting_appointments_count_message" key
     * means the server wants confirmation, which alertDialogYesClicked sends. With neither key,
     * only the loading dialog is hidden.
     */
    private fun onUpdateScheduleResult(activity: CreateScheduleActivity, hashMap:HashMap<String, String>) {
        activity.hideLoading()

        if (hashMap.containsKey("message")){
            val message= hashMap["message"]
            Tools.showToast(activity, message)
            // Notification launches open ManageScheduleActivity instead of returning a result to a
            // caller.
            if (activity.isFromNotification) {
                val intent = Intent(activity, ManageScheduleActivity::class.java)
                intent.putExtra("is_from_notification", true)
                activity.startActivity(intent)
            } else {
                activity.setResult(RESULT_OK, activity.intent)
            }
            activity.finish()
        } else if (hashMap.containsKey("affecting_appointments_count_message")){
            val message= hashMap["affecting_appointments_count_message"]
            val okType=activity.resources.getString(R.string.proceed).toUpperCase()
            val cancelType=activity.resources.getString(R.string.cancel).toUpperCase()
            UIUtlis.showAlertDialog(activity, activity, R.drawable.dialog_alert, message, okType, cancelType)
        }
    }

    /**
     * Same two outcomes as an update, but a finished delete always returns RESULT_OK to the
     * caller, even for notification launches.
     */
    private fun onDeleteScheduleResult(activity: CreateScheduleActivity, hashMap:HashMap<String, String>) {
        activity.hideLoading()

        if (hashMap.containsKey("message")){
            val message= hashMap["message"]
            Tools.showToast(activity, message)
            activity.setResult(RESULT_OK, activity.intent)
            activity.finish()
        } else if (hashMap.containsKey("affecting_appointments_count_message")){
            val message= hashMap["affecting_appointments_count_message"]
            val okType=activity.resources.getString(R.string.proceed).toUpperCase()
            val cancelType=activity.resources.getString(R.string.cancel).toUpperCase()
            UIUtlis.showAlertDialog(activity, activity, R.drawable.dialog_alert, message, okType, cancelType)
        }
    }

    /**
     * Leaves the screen the same way a finished update does: ManageScheduleActivity for
     * notification launches, RESULT_OK otherwise.
     */
    private fun onSuccessMessage(activity: CreateScheduleActivity, data: String?) {
        activity.hideLoading()
        Toast.makeText(activity, data, Toast.LENGTH_LONG).show()

        if (activity.isFromNotification) {
            val intent = Intent(activity, ManageScheduleActivity::class.java)
            intent.putExtra("is_from_notification", true)
            activity.startActivity(intent)
        } else {
            activity.setResult(RESULT_OK, activity.intent)
        }

        activity.finish()
    }

    private fun onErrorMessage(activity: CreateScheduleActivity, data: String?) {
        activity.hideLoading()
        Toast.makeText(activity, data, Toast.LENGTH_LONG).show()
    }

    /**
     * Only the loading, no-internet, populated and empty states have effects; any other state is
     * ignored.
     */
    private fun onScreenStateChanged(activity: CreateScheduleActivity, state: DoctorSchedulingScreenState) {
        when (state) {
            DoctorSchedulingScreenState.SHOW_LOADING -> {
                activity.showLoading()
            }

            DoctorSchedulingScreenState.NO_INTERNET -> {
                activity.hideLoading()
                Tools.showToast(activity, StringConstants.CONNECTIVITY_ERROR)
            }

            DoctorSchedulingScreenState.POPULATED,
            DoctorSchedulingScreenState.EMPTY -> {
                activity.hideLoading()
            }

            else -> {
            }
        }
    }

    /**
     * Posting to the UI thread lets these be called from any thread.
     */
    private fun showLoading() {
        runOnUiThread {
            showLoadingDialog(this)
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            dismissLoadingDialog(this)
        }
    }

    private fun showLoadingDialog(activity: CreateScheduleActivity) {
        if (!activity.fullScreenLoadingDialog.isShowing) {
            activity.fullScreenLoadingDialog.show()
        }
    }

    private fun dismissLoadingDialog(activity: CreateScheduleActivity) {
        if (activity.fullScreenLoadingDialog.isShowing) {
            activity.fullScreenLoadingDialog.dismiss()
        }
    }

    /**
     * The analytics event is sent before the request; the update call passes false as its final
     * flag, and only the confirmation path in alertDialogYesClicked passes true.
     */
    private fun submitSchedule() {
        if (updateMode) {
            sendCleverTapEvent(startDate, endDate, hospitalName, startTime, endTime, "Update Schedule Clicked")
            mViewModel.updateSchedule(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    startDate,
                    endDate,
                    startTime,
                    endTime,
                    lsSelectedDays,
                    schedule_template_id,
                    false)
        }else{
            sendCleverTapEvent(startDate, endDate, hospitalName,startTime, endTime,"Create schedule submitted")
            mViewModel.createSchedule(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    startDate,
                    endDate,
                    startTime,
                    endTime,
                    lsSelectedDays,
                    schedule_template_id)
        }
    }

    /**
     * Called only from the delete button; in update mode it logs the deletion and requests the
     * delete with a false flag, otherwise it sends the same create request as submitSchedule.
     */
    private fun deleteOrCreateSchedule() {
        if (updateMode) {
            sendScheduleDeletedEvent(hospitalName, schedule_template_id.toString())
            mViewModel.deleteSchedule(schedule_template_id, false)
        }else{
            sendCleverTapEvent(startDate, endDate, hospitalName, startTime, endTime,"Create schedule submitted")
            mViewModel.createSchedule(partners_center_doctor_id,
                    partners_doctor_id,
                    partner_consult_center_id,
                    startDate,
                    endDate,
                    startTime,
                    endTime,
                    lsSelectedDays,
                    schedule_template_id)
        }
    }

    /**
     * Each selected id adds the first three letters of its dayName plus " | ", so two days give
     * "xxx | yyy | " with the trailing separator kept; every dayName needs at least three
     * characters for substring. The time properties come from the on-screen text, not from the
     * startTime and endTime parameters.
     */
    fun sendCleverTapEvent(startDate: String, endDate: String, partnerName: String, startTime: String, endTime: String, eventName: String) {
        var daySelected = ""
        lsSelectedDays.forEach {
            val dayName = WeekDaysEnum.getNameById(it.toInt()).dayName
            val shortDayName = dayName.substring(0, 3)
            daySelected = "$daySelected$shortDayName | "
        }
        val props = HashMap<String, Any>()
        props["Start date"] = startDate
        props["End date"] = endDate
        props["Partner name"] = partnerName
        props["Days"] = daySelected
        props["Start time"] = findViewById<UbuntuMediumTextView>(R.id.startTimeTV).text
        props["End time"] = findViewById<UbuntuMediumTextView>(R.id.endTimeTV).text
        CleverTapHandler.sendCleverTapEvent(eventName, props)
    }



    /**
     * Builds the Days value the same way as sendCleverTapEvent and marks the source as the update
     * page.
     */
    private fun sendScheduleDeletedEvent(hospitalName: String, scheduleTemplateId: String) {
        var daySelected = ""
        lsSelectedDays.forEach {
            val dayName = WeekDaysEnum.getNameById(it.toInt()).dayName
            val shortDayName = dayName.substring(0, 3)
            daySelected = "$daySelected$shortDayName | "
        }
        val props = HashMap<String, Any>()
        props.put("Schedule template id", scheduleTemplateId)
        props.put("Partner name", hospitalName)
        props.put("Days", daySelected)
        props.put("Source", "Update page")
        CleverTapHandler.sendCleverTapEvent("Schedule deleted", props)
    }


    /**
     * The type numbers are passed to the pickers and their callbacks to tell the start field from
     * the end field.
     */
    enum class DateSelectionType(val type: Int) {
        STARTDATETIME(1),
        ENDDATETIME(2)
    }

    /**
     * Declining a confirmation leaves the form as it was, so the user can change it and submit
     * again.
     */
    override fun alertDialogNoClicked() {
    }

    /**
     * Finishes with RESULT_OK after the OK button of the single-button error dialog.
     */
    override fun alertDialogOkClicked() {
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun alertDialogOutsideCalled() {
    }

    /**
     * Resends the pending request with its final flag set to true; deleteMode picks between delete
     * and update, and in create mode nothing is sent.
     */
    override fun alertDialogYesClicked() {
        if (Tools.networkAvailable(this)) {
            if (updateMode) {
                if (deleteMode){
                    mViewModel.deleteSchedule(schedule_template_id, true)
                }else{
                    sendCleverTapEvent(startDate, endDate, hospitalName, startTime, endTime, "Update Schedule Clicked")
                    mViewModel.updateSchedule(partners_center_doctor_id,
                            partners_doctor_id,
                            partner_consult_center_id,
                            startDate,
                            endDate,
                            startTime,
                            endTime,
                            lsSelectedDays,
                            schedule_template_id,
                            true)
                }
            }
        } else{
            Tools.showToast(this, this.resources.getString(R.string.connectivity_error))
        }
    }

    /**
     * Does not call super; notification launches first open MainActivity on the dashboard screen,
     * then the screen always finishes.
     */
    override fun onBackPressed() {
        if (isFromNotification) {
            val i = Intent(this, MainActivity::class.java)
            i.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            startActivity(i)
        }
        finish()
    }

    /**
     * Toggles the id as a string so it matches the format parseSelectedDays stores.
     */
    override fun onDaySelected(daySelected: DaySelectionModel, position: Int) {
        val strId=daySelected.id.toString()
        if (lsSelectedDays.contains(strId)){
            lsSelectedDays.remove(strId)
        }else{
            lsSelectedDays.add(strId)
        }
    }

    /**
     * The views are filled from the raw template values before the fields are converted, so the
     * raw dates must be in the "MMM dd yyyy" pattern given to the converters and the raw times in
     * 12-hour form; swapping the steps would show the converted internal strings instead.
     */
    private fun refreshDateTimeViews() {
        findViewById<UbuntuMediumTextView>(R.id.startDateTV).text = DoctorSchedulingUtils.convertToDD_MM_YYYYDateFormat(startDate, "MMM dd yyyy")
        findViewById<UbuntuMediumTextView>(R.id.endDateTV).text = DoctorSchedulingUtils.convertToDD_MM_YYYYDateFormat(endDate, "MMM dd yyyy")
        findViewById<UbuntuMediumTextView>(R.id.startTimeTV).text = startTime
        findViewById<UbuntuMediumTextView>(R.id.endTimeTV).text = endTime
        startDate = DoctorSchedulingUtils.convertToDDMMYYYYDateFormat(startDate, "MMM dd yyyy")
        endDate = DoctorSchedulingUtils.convertToDDMMYYYYDateFormat(endDate, "MMM dd yyyy")
        startTime = DoctorSchedulingUtils.convert12HRTimeTo24HRTime(startTime)
        endTime = DoctorSchedulingUtils.convert12HRTimeTo24HRTime(endTime)

        mAdapter.updateList(lsDaySelectionModel!!)
    }

    /**
     * Matches centerId against partners_center_doctor_id ignoring case and pre-selects the last
     * match; with no match the spinner stays at its default position, and with an empty centerId
     * no adapter is set.
     */
    private fun setupCenterSpinner() {
        if (StringUtils.isNotEmpty(centerId)) {
            val arrayList = arrayListOf<String>()
            var selectedIndex = -1
            for (i in lsDoctorCenterDetailsModel.indices) {
                val model = lsDoctorCenterDetailsModel[i]
                if (model.partners_center_doctor_id.equals(centerId, ignoreCase = true)) {
                    selectedIndex = i
                }
                arrayList.add(model.name)
            }

            val aAdapter = ArrayAdapter(this, R.layout.spinner_text, arrayList)
            aAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
            findViewById<Spinner>(R.id.spinnerCenterDetails).setAdapter(aAdapter)
            if (selectedIndex!=-1){
                findViewById<Spinner>(R.id.spinnerCenterDetails).setSelection(selectedIndex)
            }
        }
    }
}
