/*
 * Shows a doctor's slots for the next 30 days in a week calendar, with a color legend per center,
 * and sends taps to the create, edit, vacation and delete flows. Each resume asks the view model
 * for fresh scheduling data. When the list arrives, the observer either goes straight to the
 * create or update screen, based on a center id or template id read from the launching intent, or
 * fills the calendar and legends. Deletion takes two steps: a long press asks the view model to
 * delete, and if the reply reports affected appointments, a confirmation dialog repeats the
 * request with the second flag set to true. Screens started with the shared request code trigger a
 * refetch when they return RESULT_OK.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alamkanak.weekview.OnEventClickListener
import com.alamkanak.weekview.OnEventLongClickListener
import com.alamkanak.weekview.WeekView
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.doctorscheduling.di.component.DaggerDoctorSchedulingComponent
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.SlotModel
import com.hh.rnhealthhub.features.doctorscheduling.model.TimeDateWiseSlotsListModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.utils.StyleHelperColorUtil
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.UIUtlis
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView
import com.hh.rnhealthhub.utils.StringUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

/**
 * Home screen of the manage schedule feature; shows the doctor's schedule in a week view.
 */
public class ManageScheduleActivity : NewAbstractBaseActivity() , AlertDialogClickListener,
    OnEventClickListener<SlotModel>,
    OnEventLongClickListener<SlotModel> {

    /**
     * Created in onCreate after injection; every fetch and delete goes through it, and every
     * observed result comes from it.
     */
    private lateinit var viewModel: DoctorSchedulingViewModel
    lateinit var weekView: WeekView<SlotModel>
    /**
     * Request code shared by every launch of CreateScheduleActivity; onActivityResult refetches
     * only for this code with RESULT_OK.
     */
    private val scheduleRequestCode: Int = 1001
    private val dateFormat: DateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM)
    /**
     * Set from the launching intent; decides whether back navigation reopens the dashboard and
     * whether templateId is cleared when a launched screen returns.
     */
    private var isFromNotification: Boolean = false
    /**
     * When not empty, the next delivered list opens the update screen for the matching template
     * instead of drawing the calendar; it is emptied once that screen is opened.
     */
    private var templateId: String = ""
    private var source: String = ""
    /**
     * When not empty, the next delivered list opens the create screen for this center; it takes
     * priority over templateId and is emptied once used.
     */
    private var centerId: String = ""
    @Inject
    lateinit var mViewModelFactory: DoctorSchedulingViewModelFactory

    /**
     * Replaced with every list the view model delivers; the event, legend and update lookups all
     * read from it, so none of them may run before the first delivery.
     */
    lateinit var lsDoctorSchedulingItemModel: List<DoctorSchedulingItemModel>
    lateinit var lsDoctorCenterDetailsModel: List<DoctorCenterDetailsModel>
    /**
     * Flattened slots of all items, rebuilt from scratch on each populate and handed whole to the
     * week view.
     */
    lateinit var lsEventsList: MutableList<SlotModel>
    /**
     * The slot last long-pressed; the delete confirmation reads its template id, so it must be set
     * before the dialog's positive button can be used.
     */
    lateinit var mSlotModel: SlotModel
    /**
     * Built in initView, which runs before observers are attached, so showLoading and hideLoading
     * never see it uninitialized.
     */
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_schedule)
        setupToolbar()
        // Injection must come before initViewModel because the view model is built from the
        // injected factory.
        initDagger()
        initViewModel()
        // Extras are read before observers attach and before onResume fetches, so the first
        // delivered list already sees centerId and templateId.
        readIntentExtras()
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        FireBaseEventHandler.sendFireBaseEvent(
            this,
            AnalyticConstants.MANAGE_SCHEDULE_SCREEN_TYPE
        )
        // Runs on every resume, including the first one after onCreate and each return from a
        // launched screen, so the calendar reflects changes made elsewhere.
        fetchSchedulingDetails()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's extras are not read here, so the stored centerId, templateId and source
        // keep their earlier values; only the data is refetched.
        fetchSchedulingDetails()
    }

    private fun openUpdateSchedule() {
        // Scans every item's template groups for the one whose schedule_template_id equals
        // templateId; the break leaves only the inner loop, so a match in a later item replaces an
        // earlier one.
        var updatedSlotModel: TimeDateWiseSlotsListModel? = null

        for (slots in lsDoctorSchedulingItemModel) {
            for (slotModel in slots.lsTimeDateWiseSlotsListModel) {
                if (slotModel.schedule_template_id == templateId) {
                    updatedSlotModel = slotModel
                    break
                }
            }
        }

        // With no match, falls back to the normal calendar display and leaves templateId set, so
        // later deliveries search again.
        if(updatedSlotModel != null) {
            val intent = Intent(this, CreateScheduleActivity::class.java)
            val bundle = Bundle()
            // The extras mirror those built in openEditSchedule, so CreateScheduleActivity
            // receives the same bundle shape from both a calendar tap and the template id path.
            bundle.putInt("partners_doctor_id", updatedSlotModel.partners_doctor_id.toInt())
            bundle.putInt("partners_center_doctor_id", updatedSlotModel.partners_center_doctor_id.toInt())
            bundle.putInt("partner_consult_center_id", updatedSlotModel.partner_consult_center_id.toInt())
            bundle.putInt("schedule_template_id", updatedSlotModel.schedule_template_id.toInt())
            bundle.putString("name", updatedSlotModel.name)
            bundle.putString("start_date_time", updatedSlotModel.start_date_time)
            bundle.putString("end_date_time", updatedSlotModel.end_date_time)
            intent.putExtra("update_schedule", bundle)
            startActivityForResult(intent, scheduleRequestCode)
            // Cleared so the fetch that runs when this screen resumes fills the calendar instead of
            // opening the update screen again.
            templateId = ""
        } else {
            populateEvents()
            populateCenterDetails()
        }
    }

    /**
     * Collects one center entry per scheduling item for the legend, skipping null items; centers
     * are not de-duplicated, so two items with the same center give two legend rows.
     */
    private fun populateCenterDetails() {

        //Hospital Legend
        lsDoctorCenterDetailsModel = ArrayList()
        for (model in lsDoctorSchedulingItemModel) {
            if (model != null) {
                (lsDoctorCenterDetailsModel as MutableList<DoctorCenterDetailsModel>).add(model.doctorCenterDetailsModel)
            }
        }
        buildHospitalLegend()
        buildSlotLegend()
    }

    /**
     * A fresh list is made each time so no slot from an earlier delivery remains; every slot of
     * every template group of every item is appended, e.g. one item with groups of 3 and 2 slots
     * plus another with 4 slots submits 9 events.
     */
    private fun populateEvents() {
        lsEventsList = ArrayList()
        lsEventsList.clear()
        Debug.print("###lsEventsList.size() after clear: " + lsEventsList.size)
        for (i in lsDoctorSchedulingItemModel.indices) {
            val lsTimeDateWiseSlotsListModel: List<TimeDateWiseSlotsListModel> =
                lsDoctorSchedulingItemModel[i].lsTimeDateWiseSlotsListModel
            for (i in lsTimeDateWiseSlotsListModel.indices) {
                Debug.print("###slotList.get(j).lsSlotModel.size(): " + lsTimeDateWiseSlotsListModel[i].lsSlotModel.size)
                lsEventsList.addAll(lsTimeDateWiseSlotsListModel[i].lsSlotModel)
            }
        }
        Debug.print("###lsEventsList.size() after addAll: " + lsEventsList.size)
        weekView.submit(lsEventsList)
    }

    /**
     * Builds one legend row per center from its center_detail_color and name, then a final leave
     * row. When the center list is empty nothing is touched, so rows from an earlier build stay
     * visible.
     */
    private fun buildHospitalLegend() {
        val inflater = applicationContext
            .getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (lsDoctorCenterDetailsModel.size > 0) {
            // Cleared first so repeated deliveries replace the rows rather than stacking them.
            findViewById<LinearLayout>(R.id.layoutHospitalLegend).removeAllViews()
            for (i in lsDoctorCenterDetailsModel.indices) {
                val layout: View = inflater.inflate(
                    R.layout.schedule_legend_imageview_with_text,
                    null
                )
                if (layout != null &&findViewById<LinearLayout>(R.id.layoutHospitalLegend) != null) {
                    val legendIV = layout.findViewById<ImageView>(R.id.legendIV)
                    applyLegendColor(
                        legendIV,
                        lsDoctorCenterDetailsModel[i].center_detail_color
                    )
                    val legendTV = layout.findViewById<TextView>(R.id.legendTV)
                    legendTV.text = lsDoctorCenterDetailsModel[i].name
                    findViewById<LinearLayout>(R.id.layoutHospitalLegend).addView(layout)
                }
            }
            // Single extra row for leave; only the first center's holiday_color is used, whatever
            // the other centers hold.
            val layoutLastItem: View = inflater.inflate(
                R.layout.schedule_legend_imageview_with_text,
                null
            )
            if (layoutLastItem != null&& findViewById<LinearLayout>(R.id.layoutHospitalLegend) != null) {
                val legendIV = layoutLastItem.findViewById<ImageView>(R.id.legendIV)
                applyLegendColor(legendIV, lsDoctorCenterDetailsModel[0].holiday_color)
                val legendTV = layoutLastItem.findViewById<TextView>(R.id.legendTV)
                legendTV.setText(getString(R.string.leave))
                findViewById<LinearLayout>(R.id.layoutHospitalLegend).addView(layoutLastItem)
            }
        }
    }

    /**
     * Shows the first center's legend_details text as the slot legend; other centers' text is not
     * shown, and an empty list leaves the previous legend in place.
     */
    private fun buildSlotLegend() {
        if (lsDoctorCenterDetailsModel.size > 0) {
            findViewById<LinearLayout>(R.id.layoutSlotLegend).removeAllViews()
            val legend = UbuntuRegularTextView(this)
            legend.text = lsDoctorCenterDetailsModel[0].legend_details
            legend.textSize = 12f
            legend.setTextColor(resources.getColor(R.color.header_text_color))
            findViewById<LinearLayout>(R.id.layoutSlotLegend).addView(legend)
        }
    }

    /**
     * Reports the create tap with the Source extra from the launching intent, or an empty string
     * when none was passed.
     */
    private fun sendCreateScheduleEvent() {


        val eventMap: HashMap<String, Any?> = HashMap()
        eventMap["Source"] =
            source

        CleverTapHandler.sendCleverTapEvent("Create schedule clicked", eventMap);


    }

    /**
     * Tints the legend swatch by recoloring its existing background drawable in place; shape,
     * gradient and color drawables are handled, and any other background type keeps its color. The
     * view must have a background, because assigning a null platform value to the non-null
     * Drawable throws.
     */
    private fun applyLegendColor(legendIV: ImageView, color: String) {
        val background: Drawable = legendIV.background
        if (background is ShapeDrawable) {
            background.paint.color = StyleHelperColorUtil.getValueColor(color)
        } else if (background is GradientDrawable) {
            background.setColor(StyleHelperColorUtil.getValueColor(color))
        } else if (background is ColorDrawable) {
            background.setColor(StyleHelperColorUtil.getValueColor(color))
        }
    }

    // Set the date range constraints to allow.
    private fun setWeekViewDateRange() {
        // The allowed range runs from now to the same time 30 days later; for example, opened on
        // the 10th of a 31-day month, the last allowed day is the 9th of the next month.
        val startDate: Calendar = Calendar.getInstance()
        weekView.setMinDate(startDate)

        // Set maximum date to 30 days from now.
        val endDate: Calendar = Calendar.getInstance()
        endDate.add(Calendar.DATE, 30)

        weekView.setMaxDate(endDate)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        var ab: ActionBar = supportActionBar!!

        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowHomeEnabled(true)
        ab.setTitle(resources.getString(R.string.manage_schedule))
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowHomeEnabled(true)


        // The navigation icon calls onBackPressed, so the toolbar arrow takes the same
        // notification-aware path as the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * This will open the create schedule screen for the center passed in the intent.
     */
    private fun openCreateScheduleForCenter() {
        // Starts a create flow for the center id from the intent with is_from_covid set to true;
        // centerId is emptied right away so the refetch on return draws the calendar instead of
        // opening this screen again.
        val intent = Intent(this, CreateScheduleActivity::class.java)
        intent.putExtra("center_id", centerId)
        intent.putExtra("is_from_covid", true)
        startActivityForResult(intent, scheduleRequestCode)
        centerId = ""
    }

    /**
     * This will open the create schedule screen to update the given slot's schedule.
     */
    private fun openEditSchedule(slotModel: SlotModel) {
        // Sends the tapped slot's ids, name and time range as the update_schedule bundle;
        // schedule_template_id is a string converted with toInt, which throws
        // NumberFormatException if it is not a whole number.
        val intent = Intent(this, CreateScheduleActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("partners_doctor_id", slotModel.partners_doctor_id.toInt())
        bundle.putInt("partners_center_doctor_id", slotModel.partners_center_doctor_id.toInt())
        bundle.putInt("partner_consult_center_id", slotModel.partner_consult_center_id.toInt())
        bundle.putInt("schedule_template_id", slotModel.schedule_template_id.toInt())
        bundle.putString("name", slotModel.name)
        bundle.putString("start_date_time",slotModel.start_date_time)
        bundle.putString("end_date_time", slotModel.end_date_time)
        intent.putExtra("update_schedule", bundle)
        startActivityForResult(intent, scheduleRequestCode)


    }

    /**
     * This will fetch the doctor scheduling details.
     */
    private fun fetchSchedulingDetails() {
        // The result is not returned here; it reaches the screen through the observers set up in
        // observeViewModel.
        viewModel.getDoctorSchedulingDetails()


    }

    /**
     * This will read the launch options from the intent.
     */
    private fun readIntentExtras() {
        // Each extra is read only when present, so a missing key keeps the default; a string extra
        // that is present but null makes the !! throw.
        if (intent.hasExtra("is_from_notification")) {
            isFromNotification = intent.getBooleanExtra("is_from_notification", false)
        }
        if (intent.hasExtra("templateId")) {
            templateId = intent.getStringExtra("templateId")!!
        }
        if (intent.hasExtra("Source")) {
            source = intent.getStringExtra("Source")!!
        }
        if (intent.hasExtra("center_id")) {
            centerId = intent.getStringExtra("center_id")!!
        }

    }

    /**
     * This will inject the dependencies of this screen.
     */
    private fun initDagger() {
        // Builds the feature component on top of the application-wide component and fills the
        // @Inject fields, including mViewModelFactory.
        DaggerDoctorSchedulingComponent.builder()
            .applicationComponent((application as HealthHubApplication).applicationComponent)
            .doctorSchedulingModule(DoctorSchedulingModule())
            .build()
            .inject(this)
    }

    /**
     * This will initialize the view.
     */
    private fun initView() {
        initWeekView()


        fullScreenLoadingDialog = FullScreenLoadingDialog(this)

        /*
        * this will launch the create screen.
        * */

        findViewById<LinearLayout>(R.id.createScheduleLayout).setOnClickListener {
            // The analytics event is sent even when there is no network and the screen is not
            // opened.
            sendCreateScheduleEvent()
            // Plain create flow with no extras; the shared request code makes a successful return
            // refetch the schedule.
            if (Tools.networkAvailable(this)) {
                startActivityForResult(
                    Intent(
                        this,
                        CreateScheduleActivity::class.java
                    ), scheduleRequestCode
                )
            } else {
                Tools.showToast(this, resources.getString(R.string.connectivity_error))
            }
        }
        /*
        * this will launch the mark vacation screen.
        * */
        findViewById<LinearLayout>(R.id.markVacationLayout).setOnClickListener {
            // The vacation list is started without a request code, so its changes reach the
            // calendar through the onResume fetch rather than onActivityResult.
            CleverTapHandler.sendCleverTapEvent("Manage Vacation clicked")
            if (Tools.networkAvailable(this)) {
                startActivity(
                    Intent(
                        this,
                        VacationListActivity::class.java
                    )
                )
            } else {
                Tools.showToast(this, resources.getString(R.string.connectivity_error))
            }
        }
    }

    /**
     * This will observe the viewModel values.
     */
    private fun observeViewModel() {
        /*
         * This will observe the screen state.
         * */
        viewModel.doctorSchedulingScreenState.observe(
            this,
            Observer { screenState: DoctorSchedulingScreenState ->
                when (screenState) {
                    // Only the loading state shows the dialog; every other listed state hides it,
                    // and states not listed leave it as it is.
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

        /**
         * This will observe the doctor scheduling list.
         * */
        viewModel.doctorSchedulingDetailsModelList.observe(
            this,
            Observer { lsDoctorSchedulingDetail: List<DoctorSchedulingItemModel>? ->
                hideLoading()

                // The list is assumed non-null; a null delivery throws here.
                lsDoctorSchedulingItemModel = lsDoctorSchedulingDetail!!
                // Priority order: a pending center id opens create, otherwise a pending template
                // id opens update, otherwise the calendar and legends are drawn. Both ids are
                // emptied when their screen opens, so the refetch on return takes the last branch.
                if(StringUtils.isNotEmpty(centerId)){
                    openCreateScheduleForCenter()
                } else {
                    if(StringUtils.isNotEmpty(templateId)) {
                        openUpdateSchedule()
                    } else {
                        populateEvents()
                        populateCenterDetails()
                        // Setting POPULATED feeds the state observer above, which calls
                        // hideLoading again; the isShowing check makes that second call do
                        // nothing.
                        viewModel.doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED

                    }
                }
            })

        // A message from the view model is shown and followed by a refetch, so the calendar
        // reflects the change.
        viewModel.message.observe(this, Observer {
            hideLoading()
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()

            fetchSchedulingDetails()
        })
        // The delete reply is a map. A message key is shown and followed by a refetch. An
        // affecting_appointments_count_message key is shown as a proceed/cancel dialog whose
        // buttons call back into this activity. If both keys exist, only message is handled.
        viewModel.deleteScheduleHashMap.observe(this, Observer {
            hideLoading()

            if (it.containsKey("message")) {
                Tools.showToast(this, it["message"])
                fetchSchedulingDetails()
            } else if (it.containsKey("affecting_appointments_count_message")) {

                val message = it["affecting_appointments_count_message"]
                val positiveText = this.resources.getString(R.string.proceed).toUpperCase()
                val negativeText = this.resources.getString(R.string.cancel).toUpperCase()
                UIUtlis.showAlertDialog(
                    this,
                    this,
                    R.drawable.dialog_alert,
                    message,
                    positiveText,
                    negativeText
                )
            }
        })

        // Errors are only shown; unlike the message observer, no refetch follows.
        viewModel.messageError.observe(this, Observer {
                hideLoading()

                Toast.makeText(this, it, Toast.LENGTH_LONG).show()

            })

    }


    /**
     * This will create the DoctorSchedulingViewModel from the injected factory.
     * */
    private fun initViewModel() {
        // The provider keeps the view model across configuration changes, and observers added
        // after a rotation receive its latest LiveData values again.
        viewModel = ViewModelProviders.of(this, mViewModelFactory)
            .get(DoctorSchedulingViewModel::class.java)
    }

    /**
     * This will initialize the week view
     */
    private fun initWeekView() {
        weekView = findViewById<WeekView<SlotModel>>(R.id.weekView)
        // Starts at today, the same day setWeekViewDateRange uses as the minimum.
        weekView.goToToday()
        weekView.setOnEventClickListener(this)
        weekView.setOnEventLongClickListener(this)
        setWeekViewDateRange()
    }

    override fun onEventClick(event: SlotModel, eventRect: RectF) {
        // Slots whose status_text is exactly "L" are leave; tapping one only shows a toast and
        // never opens the edit screen.
        if (event.status_text == "L") {
            Tools.showToast(this, resources.getString(R.string.leave_marked))

        } else {
            if (Tools.networkAvailable(this)) {
                openEditSchedule(event)
            } else {
                Tools.showToast(this, resources.getString(R.string.connectivity_error))
            }
        }
    }

    override fun alertDialogOkClicked() {

    }

    /**
     * Positive button of the affected-appointments dialog: repeats the delete for the slot saved
     * at long press, now with the second flag set to true.
     */
    override fun alertDialogYesClicked() {
        if (Tools.networkAvailable(this)) {
            viewModel.deleteSchedule(mSlotModel.schedule_template_id.toInt(), true)

        } else {
            Tools.showToast(this, resources.getString(R.string.connectivity_error))
        }
    }

    override fun alertDialogNoClicked() {

    }

    override fun alertDialogOutsideCalled() {

    }

    /**
     * A long press starts a delete without asking first; the analytics event is sent before the
     * request, and the view model's reply decides whether confirmation is needed.
     */
    override fun onEventLongClick(event: SlotModel, eventRect: RectF) {
        if (event.status_text == "L") {
            Tools.showToast(this, resources.getString(R.string.leave_marked))

        } else {
            if (Tools.networkAvailable(this)) {
                // Saved so alertDialogYesClicked can repeat the delete for the same slot.
                mSlotModel = event
                sendCleverTapEvent(mSlotModel.name, mSlotModel.days, mSlotModel.schedule_template_id)
                viewModel.deleteSchedule(event.schedule_template_id.toInt(), false)
            } else {
                Tools.showToast(this, resources.getString(R.string.connectivity_error))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When launched from a notification, templateId is cleared so later fetches show the
        // calendar instead of reopening the update screen. Otherwise templateId was already
        // cleared when the update screen was opened.
        if (isFromNotification) {
            templateId = ""
        }
        // Only RESULT_OK for the shared request code refetches here; onResume, which follows the
        // return, fetches again whatever the result.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                scheduleRequestCode -> {
                    fetchSchedulingDetails()
                }
            }
        }
    }

    /**
     * Builds the delete analytics event. The days value is split on " | ", and each short code is
     * mapped through WeekDaysEnum to the first three letters of its day name plus " | ". If the
     * codes map to Monday and Wednesday, Days becomes "Mon | Wed | ", keeping the trailing
     * separator.
     */
    fun sendCleverTapEvent(
        partnerName: String,
        days: String,
        templateId: String
    ) {
        var tempDayName = ""
        val dayArr = days.split(" | ")


        for (dayShrtName: String in dayArr) {
            val weekDayEnumObject: WeekDaysEnum = WeekDaysEnum.getByShortcode(dayShrtName)
            val dayName = weekDayEnumObject.dayName
            // substring(0, 3) throws if a day name has fewer than three characters.
            tempDayName += dayName.substring(0, 3) + " | "
        }

        val eventMap: HashMap<String, Any?> = HashMap()
        eventMap["Schedule template id"] =
            templateId
        eventMap["Partner name"] = partnerName
        eventMap["Days"] = tempDayName
        eventMap["Source"] =
            "Calendar"

        CleverTapHandler.sendCleverTapEvent("Schedule deleted", eventMap);


    }

    /**
     * From a notification, emits the REFRESH_LATEST_APPOINTMENT event and starts MainActivity on
     * the dashboard before this screen finishes; otherwise the screen just finishes. The base
     * class's back handling is not called.
     */
    override fun onBackPressed() {
        if (isFromNotification) {
            EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")

            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(
                "SCREEN_ID",
                Constants.ScreenType.DASHBOARD.screenType
            )
            this.startActivity(intent)

        }
        finish()
    }

    /**
     * Posted to the UI thread so any caller can use it; the isShowing check keeps repeated calls
     * from showing the dialog twice.
     */
    fun showLoading() {
        this.runOnUiThread {
            if (fullScreenLoadingDialog != null) {
                if (!fullScreenLoadingDialog.isShowing()) {
                    fullScreenLoadingDialog.show()
                }
            }
        }
    }

    /**
     * The UI-thread post and isShowing check let several observers call it in a row; only the
     * first call dismisses the dialog.
     */
    fun hideLoading() {
        this.runOnUiThread {
            if (fullScreenLoadingDialog != null) {
                if (fullScreenLoadingDialog.isShowing()) {
                    fullScreenLoadingDialog.dismiss()
                }
            }
        }

    }
}
