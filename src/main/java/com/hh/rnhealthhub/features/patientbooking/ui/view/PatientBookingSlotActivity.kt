/*
 * Lets a patient pick a consultation slot, either for a new booking or to move an existing
 * appointment when the "is_reschedule" extra is true. onCreate injects the view model factory,
 * builds the view model, wires the toolbar and the horizontal day strip, registers LiveData
 * observers, reads the intent extras and then asks for the list of slot days. The observers drive
 * all rendering: day lists fill the strip, a single day's data is expanded into one
 * BookingSlotView per center, and the responses from booking or rescheduling decide whether to
 * leave the screen or reload the slots. The selected day, the selected slot's id, position, list
 * and view, and the isDialogShown flag are shared between the click callbacks, the dialogs and
 * onResume. The order in onCreate matters, because the factory must be injected before the view
 * model is built and the extras must be read before the first fetch.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.patientbooking.di.component.DaggerMyConsultComponent
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsCenterWiseDataModel
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsDataModel
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsListDataModel
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsTimeWiseDataModel
import com.hh.rnhealthhub.features.patientbooking.model.PatientAppointmentDetailsModel
import com.hh.rnhealthhub.features.patientbooking.ui.PatientBookingScreenState
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingSlotViewModel
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.StringUtils
import javax.inject.Inject

/**
 * Serves as both the day-strip callback and the click listener passed to every BookingSlotView, so
 * day taps and slot taps both come back to this activity.
 */
public class PatientBookingSlotActivity : NewAbstractBaseActivity(),
    PatientBookingSlotDayAdapter.ISlotDaySelector, SlotClickListener {

    /**
     * Set in initViewModel during onCreate. Every fetch, block, cancel, create and reschedule
     * request goes through it, and onDestroy forwards teardown to it.
     */
    private lateinit var mViewModel: PatientBookingSlotViewModel
    /**
     * The day whose slots are on screen. It is set to the first day on a normal load, to the
     * matched day after a refresh or reschedule load, or to the tapped day. A slot click copies
     * its date into the appointment, so it must be set before any slot can be clicked; slots are
     * only rendered after one of these assignments.
     */
    private lateinit var mSelectedAllBookingDataModel: AllBookingSlotsDataModel
    /**
     * Replaced with a new adapter each time a day list is shown, rather than updated in place.
     */
    lateinit var mAdapter: PatientBookingSlotDayAdapter
    /**
     * Created in initViews. showLoading and hideLoading check isShowing first, so repeated state
     * changes neither stack the dialog nor dismiss it twice.
     */
    private lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    /**
     * Assigned only when the "patient_data" extra is present. Each slot click writes the chosen
     * time, date, fee and slot id into it, and it is the payload sent by createAppointment.
     */
    lateinit var patientAppointmentDetailsModel: PatientAppointmentDetailsModel

    /**
     * Filled by initDagger, which must run before initViewModel reads it.
     */
    @Inject
    lateinit var mViewModelFactory: PatientBookingViewModelFactory

    /**
     * The view of the last clicked slot. It is kept so that the booking dialog's cancel button,
     * which only has the dialog, can clear the highlight.
     */
    var bookingSlotViewSelected: BookingSlotView? = null

    /**
     * The slot list behind the last clicked view, kept for the same reset as
     * bookingSlotViewSelected.
     */
    var slotListSelected: ArrayList<AllBookingSlotsListDataModel>? = null
    /**
     * The latest day list from either the initial-load observer or the refresh observer.
     */
    private var allBookingSlotList: ArrayList<AllBookingSlotsDataModel>? = null
    /**
     * Decides whether the real appointment and center ids are sent with slot requests or 0, 0. It
     * also decides whether a slot click opens the reschedule dialog or blocks the slot for a new
     * booking.
     */
    private var isReschedule: Boolean = false
    /**
     * True while a confirmation or reschedule dialog is open. While it is true, onResume neither
     * refreshes the slots nor sets hasResumed.
     */
    private var isDialogShown: Boolean = false
    /**
     * The first onResume after onCreate only sets this flag, because onCreate has already fetched
     * the slots. Later resumes refresh the list: for example, create, resume (no refresh), open
     * the schedule screen, come back, resume (refresh).
     */
    private var hasResumed: Boolean = false
    /**
     * Stays -1 when the "appointment_id" extra is absent. The confirmed-reschedule path sends no
     * request while it is -1.
     */
    private var appointmentId: Int = -1
    /**
     * Sent to the view model only in reschedule mode; otherwise 0 is passed in its place.
     */
    private var partnerConsultCenterId : Int = 0
    /**
     * Position of the clicked slot inside its list. resetSlotSelection does nothing for -1.
     */
    private var selectedPosition: Int = -1
    /**
     * Set on every slot click. blockSlot uses it after the click, and cancelSlot uses it from the
     * booking confirmation dialog.
     */
    private var selectedSlotId: Long = 0
    /**
     * Stays -1 when the extra is absent, and a reschedule request is sent only when it is not -1.
     */
    private var rescheduleReasonsId: Int = -1
    private var rescheduleAdditionalText: String? = null
    /**
     * Compared by string equality with each day model's date to pre-select the day in reschedule
     * mode, so its format must match those date strings exactly.
     */
    private var appointmentDate: String = ""
    /**
     * Expected to be a time range joined by "-"; only the part before the first "-" is shown in
     * the reschedule dialog.
     */
    private var appointmentTime: String = ""

    /**
     * Ordering constraints: initDagger before initViewModel because the factory is injected, and
     * readIntentExtras before fetchAllBookingSlots because the fetch depends on isReschedule and
     * the ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_consult_slot)
        initDagger()
        initViewModel()
        setupToolbar()
        initViews()
        observeViewModel()
        readIntentExtras()
        fetchAllBookingSlots()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
    }

    /**
     * The analytics screen event is sent on every resume. The slot list is reloaded only on
     * resumes after the first one, and only when no dialog is open.
     */
    override fun onResume() {
        super.onResume()
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.SLOT_SELECTION_SCREEN_TYPE)
        if (!isDialogShown) {
            if (hasResumed) {
                refreshAllBookingSlots()
            }
            hasResumed = true
        }
    }

    /**
     * The navigation icon calls onBackPressed. This method also wires the schedule shortcut
     * through setupScheduleLayout.
     */
    private fun setupToolbar() {
        findViewById<UbuntuRegularTextView>(R.id.toolbar_title).text = resources.getString(R.string.slot_booking_title)
        findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_actionbar))
        val actionBar = supportActionBar
        actionBar!!.setHomeButtonEnabled(true)
        findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationOnClickListener { onBackPressed() }
        setupScheduleLayout()
    }

    /**
     * Setup Schedule Layout to navigate for declaring new schedule
     */
    private fun setupScheduleLayout() {
        // Opens the schedule management screen only when the network is available. On return,
        // onResume reloads the slots, so any newly declared schedule can appear.
        findViewById<RelativeLayout>(R.id.schedule_layout).setOnClickListener {
            if (Tools.isNetworkAvailable(this)) {
                val rescheduleIntent = Intent(this, ManageScheduleActivity::class.java).apply {
                    putExtra("Source", "Book Appointment Slot Page")
                }
                this.startActivity(rescheduleIntent)
            } else {
                Tools.showToastInCenter(this, resources.getString(R.string.connectivity_error), Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Read extra values passed from the caller activity
     */
    private fun readIntentExtras() {
        // The slot-click and dialog paths read patientAppointmentDetailsModel without checking
        // whether it was set, so callers need to pass this extra.
        if (intent.hasExtra("patient_data")) {
            val record = intent.getParcelableExtra<PatientAppointmentDetailsModel>("patient_data")!!
            this.patientAppointmentDetailsModel = record
        }

        if (intent.hasExtra("is_reschedule")) {
            isReschedule = intent.getBooleanExtra("is_reschedule", false)
        }

        if (intent != null && intent.hasExtra("RescheduleReasonsId")) {
            rescheduleReasonsId = intent.getIntExtra("RescheduleReasonsId", -1)
        }

        if (intent.hasExtra("RescheduleAdditionalText")) {
            rescheduleAdditionalText = intent.getStringExtra("RescheduleAdditionalText")
        }

        if (intent.hasExtra("PartnerConsultCenterId")) {
            partnerConsultCenterId = intent.getIntExtra("PartnerConsultCenterId",0)
        }

        // When the extra is present but has no int value, 0 is stored; when the extra is missing,
        // the field keeps -1.
        if (intent.hasExtra("appointment_id")) {
            appointmentId = intent.getIntExtra("appointment_id",0)
        }

        // The `!!` means a present but null "appointment_date" extra throws here.
        if (intent.hasExtra("appointment_date")) {
            appointmentDate = intent.getStringExtra("appointment_date")!!
        }

        if (intent.hasExtra("appointment_time")) {
            appointmentTime = intent.getStringExtra("appointment_time")!!
        }
    }

    private fun initViewModel() {
        // The view model comes from the injected factory and is scoped to this activity through
        // the architecture-components ViewModelProviders.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PatientBookingSlotViewModel::class.java)
    }

    /**
     * Observe all the state changes
     */
    private fun observeViewModel() {
        // Handles only NO_INTERNET, SHOW_LOADING and POPULATED; any other state leaves the loader
        // as it is.
        mViewModel.patientBookingScreenState.observe(this, Observer { screenState ->
            when (screenState!!) {

                PatientBookingScreenState.NO_INTERNET -> {
                    hideLoading()
                    Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
                }

                PatientBookingScreenState.SHOW_LOADING -> {
                    showLoading()
                }

                PatientBookingScreenState.POPULATED -> {
                    hideLoading()
                }

                else -> {
                }
            }
        })

        // Result of the first load. In reschedule mode the appointment's day is pre-selected
        // without looking at msg. In normal mode, a non-empty msg on the first element is treated
        // as a server message and shown as a toast instead of the days; for example, a one-element
        // list whose msg is set shows only the toast.
        mViewModel.allBookingSlotsDataModelList.observe(this, Observer { list ->
            allBookingSlotList = list as ArrayList<AllBookingSlotsDataModel>
            if (isReschedule) {
                showSlotDaysAfterReschedule(list!!)
            } else {
                if (list!!.isEmpty() || StringUtils.isEmpty(list[0].msg)) {
                    showSlotDays(allBookingSlotList!!)
                } else {
                    Tools.showToast(this, list[0].msg)
                }
            }
        })

        // Result of a per-date request. A non-empty msg is shown as a toast, and the slots already
        // on screen are left unchanged.
        mViewModel.allBookingSlotDataModel.observe(this, Observer { slotDayModel ->
            if (StringUtils.isEmpty(slotDayModel!!.msg)) {
                showSlotsForDay(slotDayModel)
            } else {
                Tools.showToast(this, slotDayModel.msg)
            }
        })

        // The slot is held on the server before the user confirms. The dialog that follows offers
        // Yes, which books it, or Cancel, which releases it through cancelSlot.
        mViewModel.blockSlotMessage.observe(this, Observer { msg ->
            Tools.showToast(this, msg)
            showConfirmationDialog()
        })

        // A failed block only shows a toast; no dialog opens and no selection state is reset here.
        mViewModel.blockSlotErrorMessage.observe(this, Observer { errorMsg ->
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        })

        // Same msg rule as the first load, but the days are shown through
        // showSlotDaysAfterRefresh, which keeps the previously selected day instead of jumping to
        // the first one.
        mViewModel.allBookingSlotsDataModelListAfterScreenRefresh.observe(this, Observer { list ->
            allBookingSlotList = list as ArrayList<AllBookingSlotsDataModel>
            if (list!!.isEmpty() || StringUtils.isEmpty(list[0].msg)) {
                showSlotDaysAfterRefresh(allBookingSlotList!!)
            } else {
                Tools.showToast(this, list[0].msg)
            }
        })

        // Response to releasing a held slot; its message is shown whatever the outcome.
        mViewModel.mCancelSlotResponseModel.observe(this, Observer { response ->
            hideLoading()
            Tools.showToast(this, response!!.message)
        })

        // On success the screen moves on through onAppointmentCreated. On failure the server
        // message, if any, is shown and the slots are reloaded, so the failed slot's current state
        // is displayed.
        mViewModel.mCreateAppointmentResponseModel.observe(this, Observer { response ->
            hideLoading()
            if (response != null) {
                if (response.isSuccess!!) {
                    Toast.makeText(this, getString(R.string.book_appoinment_success), Toast.LENGTH_LONG).show()
                    onAppointmentCreated(response.appointmentId)
                } else {
                    if (StringUtils.isNotEmpty(response.statusMessage)) {
                        Toast.makeText(this, response.statusMessage, Toast.LENGTH_LONG).show()
                    }
                    refreshAllBookingSlots()
                }
            }
        })

        // On success the app opens the upcoming appointment using the original appointmentId. On
        // failure it shows the message and reloads the slots.
        mViewModel.rescheduleBookingSlotResponseModel.observe(this, Observer { response ->
            hideLoading()
            if (response != null) {
                if (response.isSuccess!!) {
                    if (StringUtils.isNotEmpty(response.message)) {
                        Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
                    }
                    openUpcomingAppointments(appointmentId)
                } else {
                    if (StringUtils.isNotEmpty(response.message)) {
                        Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
                    }
                    refreshAllBookingSlots()
                }
            }
        })

        // Both API-failure flags only trigger a reload, and only when the emitted value is true.
        mViewModel.createAppointmentError.observe(this, Observer { isAPIFailure ->
            if (isAPIFailure) {
                refreshAllBookingSlots()
            }
        })

        mViewModel.rescheduleAppointmentError.observe(this, Observer { isAPIFailure ->
            if (isAPIFailure) {
                refreshAllBookingSlots()
            }
        })
    }

    private fun initViews() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        initSlotDayList()
    }

    /**
     * Horizontal day strip with a 5-unit margin decoration. The adapter is attached later, each
     * time a day list arrives.
     */
    private fun initSlotDayList() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.slot_day_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.slot_day_list).addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.padding_5).toInt()))
    }

    /**
     * Fetch all booking slot details
     */
    private fun fetchAllBookingSlots() {
        // Normal bookings send 0, 0 instead of real ids. The result arrives on
        // allBookingSlotsDataModelList.
        if (isReschedule) {
            mViewModel.getAllBookingSlots(appointmentId, partnerConsultCenterId)
        } else {
            mViewModel.getAllBookingSlots(0, 0)
        }
    }

    /**
     * Refresh all booking slot details, e.g. on screen resume
     */
    private fun refreshAllBookingSlots() {
        // Uses a separate view model call whose result arrives on
        // allBookingSlotsDataModelListAfterScreenRefresh. That lets a refresh restore the selected
        // day instead of reselecting the first one.
        if (isReschedule) {
            mViewModel.getAllBookingSlotsAfterScreenRefresh(appointmentId, partnerConsultCenterId)
        } else {
            mViewModel.getAllBookingSlotsAfterScreenRefresh(0, 0)
        }
    }

    /**
     * Call the API for slot with given Date
     * @param - Date for which slot details has to be fetched
     */
    private fun fetchBookingSlotsByDate(slotDate: String) {
        // The result arrives on allBookingSlotDataModel and is drawn by showSlotsForDay.
        if (isReschedule) {
            mViewModel.getBookingSlotsByDate(slotDate, appointmentId, partnerConsultCenterId)
        } else {
            mViewModel.getBookingSlotsByDate(slotDate, 0, 0)
        }
    }

    /**
     * Show all the slots dates available
     * @param - Slot data model list
     */
    private fun showSlotDays(allBookingSlotList: ArrayList<AllBookingSlotsDataModel>) {
        // Existing slot views are cleared first so that slots from different days never stack. The
        // first day is marked selected, and its slots are drawn from the list data directly, with
        // no per-date request. An empty list only leaves the slot area cleared.
        findViewById<LinearLayout>(R.id.slot_view_layout).removeAllViews()
        if (allBookingSlotList.isNotEmpty()) {
            val slotDayFirstModel = allBookingSlotList[0]
            mSelectedAllBookingDataModel = slotDayFirstModel
            slotDayFirstModel.isSelected = true
            mAdapter = PatientBookingSlotDayAdapter(allBookingSlotList, this, mSelectedAllBookingDataModel, this)
            findViewById<RecyclerView>(R.id.slot_day_list).adapter = mAdapter
            ViewCompat.setNestedScrollingEnabled(findViewById<RecyclerView>(R.id.slot_day_list), false)
            renderTimeWiseSlots(slotDayFirstModel.timeWiseSlotsList, slotDayFirstModel.availableSlotCount, slotDayFirstModel.nextAvailableDate)
        }
    }

    /**
     * Find the slot day matching the date of the appointment being rescheduled
     * @param - Slot data model list
     * @return - Slot data model by matching current applied reschedule date
     */
    private fun findSlotDayByRescheduleDate(allBookingSlotList: ArrayList<AllBookingSlotsDataModel>): AllBookingSlotsDataModel? {
        // Returns the first day whose date string equals appointmentDate, or null when no day
        // matches or appointmentDate is empty. On null, showSlotDaysAfterReschedule leaves the
        // strip without a new adapter.
        return if (StringUtils.isNotEmpty(appointmentDate)) {
            val eventDate = appointmentDate; var list = ArrayList<AllBookingSlotsDataModel>()
            if (allBookingSlotList.isNotEmpty() && StringUtils.isNotEmpty(eventDate)) {
                list = allBookingSlotList.filterTo(list) { it.date == eventDate }
            }

            if (list.isNotEmpty()) list[0] else null
        } else null
    }

    /**
     * Find the slot day matching the currently selected date
     * @param - Slot data model list
     * @return - Slot data model by matching current selected date
     */
    private fun findSlotDayBySelectedDate(allBookingSlotList: ArrayList<AllBookingSlotsDataModel>): AllBookingSlotsDataModel? {
        // This needs mSelectedAllBookingDataModel to have been set by an earlier load or day
        // tap, else null is returned. Refreshed lists contain new objects, so the match is by
        // date, not by identity.
        return if (::mSelectedAllBookingDataModel.isInitialized && StringUtils.isNotEmpty(mSelectedAllBookingDataModel.date)) {
            val eventDate = mSelectedAllBookingDataModel.date; var list = ArrayList<AllBookingSlotsDataModel>()
            if (allBookingSlotList.isNotEmpty() && StringUtils.isNotEmpty(eventDate)) {
                list = allBookingSlotList.filterTo(list) { it.date == eventDate }
            }

            if (list.isNotEmpty()) list[0] else null
        } else null
    }

    /**
     * Show time wise slots
     * @param - Time Wise List
     * @param - Number of available slot
     */
    private fun renderTimeWiseSlots(timeWiseSlotsList: ArrayList<AllBookingSlotsTimeWiseDataModel>, availableSlotCount: Int, nextAvailableDate : String?) {
        // A count of 0 shows the empty view with an optional next-date hint. Otherwise each
        // part-of-day group adds one BookingSlotView per center, with the header only on that
        // group's first center. For example, morning with 2 centers and evening with 1 gives 3
        // views, with headers on the 1st and 3rd. A non-zero count with an empty list changes no
        // visibility.
        if (availableSlotCount != 0) {
            if (timeWiseSlotsList.isNotEmpty()) {
                findViewById<UbuntuMediumTextView>(R.id.empty_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.slot_view_layout).visibility = View.VISIBLE
                for (timeWiseSlotsObj in timeWiseSlotsList) {
                    val centerWiseSlotsList = timeWiseSlotsObj.centerWiseSlotsList
                    if (centerWiseSlotsList.isNotEmpty()) {
                        for (i in 0 until centerWiseSlotsList.size) {
                            val bookingSlotView = BookingSlotView(this)
                            bindPartOfTheDayHeader(bookingSlotView, i, timeWiseSlotsObj.partOfTheDay, timeWiseSlotsObj.availableSlotCount)
                            addCenterSlotView(centerWiseSlotsList[i],bookingSlotView)
                        }
                    }
                }
            }
        } else {
            findViewById<UbuntuMediumTextView>(R.id.empty_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.slot_view_layout).visibility = View.GONE
            // The plain no_slot_text is followed by the formatted next-date message. The bold span
            // covers only that second part, because the span is set on the partial string before
            // the two are joined.
            if(StringUtils.isNotEmpty(nextAvailableDate)){
                val message = resources.getString(R.string.no_slot_text_date)
                val formattedMessage = String.format(message,DateFormatUtils.getFormattedDateFullMonthForSlots(nextAvailableDate))
                val builder =  SpannableStringBuilder()
                val partialBoldString = SpannableString(formattedMessage)
                partialBoldString.setSpan(StyleSpan(Typeface.BOLD),0,formattedMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(getString(R.string.no_slot_text))
                builder.append(partialBoldString)
                findViewById<UbuntuMediumTextView>(R.id.empty_view).setText(builder,TextView.BufferType.SPANNABLE)
            }else{
                findViewById<UbuntuMediumTextView>(R.id.empty_view).text = this.getString(R.string.no_slot_text)
            }
        }
    }

    /**
     * This method till show slot header only for the first item only
     */
    private fun bindPartOfTheDayHeader(
        bookingSlotView: BookingSlotView,
        index: Int,
        partOfTheDay: String?,
        numOfSlots: Int
    ) {
        // Index 0 is the first center within one part-of-day group. It carries the title and slot
        // count, and later centers hide both so the group reads as one section.
        if (index == 0) {
            bookingSlotView.setNoSlotsVisibility(View.VISIBLE)
            bookingSlotView.setNoTitleVisibility(View.VISIBLE)

            if (StringUtils.isNotEmpty(partOfTheDay)) {
                bookingSlotView.setTitleText(partOfTheDay!!)
            }

            bookingSlotView.setNumberOfSlots(numOfSlots)
        } else {
            bookingSlotView.setNoSlotsVisibility(View.GONE)
            bookingSlotView.setNoTitleVisibility(View.GONE)
        }
    }

    /**
     * The view is added even when the center has no slots. In that case it shows only the name and
     * fee, with no slot list and no click listener attached.
     */
    private fun addCenterSlotView(centerWiseDataModel: AllBookingSlotsCenterWiseDataModel, bookingSlotView: BookingSlotView) {
        val centerName = centerWiseDataModel.centerName
        val fee = centerWiseDataModel.consultationFees
        val slotList = centerWiseDataModel.slotList

        bookingSlotView.setHospitalName(centerName)
        bookingSlotView.setFees(fee)
        findViewById<LinearLayout>(R.id.slot_view_layout).addView(bookingSlotView)
        if (slotList.isNotEmpty()) {
            bookingSlotView.setSlotsList(slotList)
            bookingSlotView.setBookSlotView(bookingSlotView)
            bookingSlotView.setListener(this)
        }
    }

    /**
     * The selected day is updated before the request, so that a later slot click copies this day's
     * date into the appointment.
     */
    override fun onSlotDaySelected(selectedModel: AllBookingSlotsDataModel) {
        mSelectedAllBookingDataModel = selectedModel
        fetchBookingSlotsByDate(selectedModel.date)
    }

    /**
     * Server side call will provide the updated slot details hence refresh the slot dates again
     * @param - Slot data model list
     */
    private fun showSlotDaysAfterRefresh(allBookingSlotList: ArrayList<AllBookingSlotsDataModel>) {
        // Clears the slot area and, if the previously selected date still exists in the new list,
        // re-selects it, scrolls the strip to it and requests that day's slots fresh. If the date
        // is gone, or no day was ever selected, the slot area stays empty and the old adapter
        // stays in place.
        findViewById<LinearLayout>(R.id.slot_view_layout).removeAllViews()
        if (allBookingSlotList.isNotEmpty()) {
            val slotDayObjWithMatchedDate = findSlotDayBySelectedDate(allBookingSlotList)
            if (slotDayObjWithMatchedDate != null) {
                // The match comes from this same list, so its index is used to scroll the strip
                // until the selected day is visible.
                val matchedDateItemPosition = allBookingSlotList.indexOf(slotDayObjWithMatchedDate)
                mSelectedAllBookingDataModel = slotDayObjWithMatchedDate
                slotDayObjWithMatchedDate.isSelected = true
                mAdapter = PatientBookingSlotDayAdapter(allBookingSlotList, this, mSelectedAllBookingDataModel, this)
                findViewById<RecyclerView>(R.id.slot_day_list).adapter = mAdapter
                if (matchedDateItemPosition != -1) {
                    findViewById<RecyclerView>(R.id.slot_day_list).scrollToPosition(matchedDateItemPosition)
                }

                if (StringUtils.isNotEmpty(mSelectedAllBookingDataModel.date)) {
                    fetchBookingSlotsByDate(mSelectedAllBookingDataModel.date)
                }
            }
        }
    }

    /**
     * Show all the slots dates available, selecting the date of the appointment being rescheduled
     * @param - Slot data model list
     */
    private fun showSlotDaysAfterReschedule(allBookingSlotList: ArrayList<AllBookingSlotsDataModel>) {
        // Same flow as showSlotDaysAfterRefresh, except the day is matched against the
        // appointment's original date instead of the last selected date.
        findViewById<LinearLayout>(R.id.slot_view_layout).removeAllViews()
        if (allBookingSlotList.isNotEmpty()) {
            val slotDayObjWithMatchedRescheduleDate = findSlotDayByRescheduleDate(allBookingSlotList)
            if (slotDayObjWithMatchedRescheduleDate != null) {
                val matchedDateItemPosition = allBookingSlotList.indexOf(slotDayObjWithMatchedRescheduleDate)
                mSelectedAllBookingDataModel = slotDayObjWithMatchedRescheduleDate
                slotDayObjWithMatchedRescheduleDate.isSelected = true
                mAdapter = PatientBookingSlotDayAdapter(allBookingSlotList, this, mSelectedAllBookingDataModel, this)
                findViewById<RecyclerView>(R.id.slot_day_list).adapter = mAdapter
                if (matchedDateItemPosition != -1) {
                    findViewById<RecyclerView>(R.id.slot_day_list).scrollToPosition(matchedDateItemPosition)
                }

                if (StringUtils.isNotEmpty(mSelectedAllBookingDataModel.date)) {
                    fetchBookingSlotsByDate(mSelectedAllBookingDataModel.date)
                }
            }
        }
    }

    /**
     * Show the slots of the selected slot date
     * @param - Selected Booking date model
     */
    private fun showSlotsForDay(allBookingSlotsDataModel: AllBookingSlotsDataModel?) {
        // Clears the slot area before drawing, so switching days replaces the slots instead of
        // appending to them.
        findViewById<LinearLayout>(R.id.slot_view_layout).removeAllViews()
        if (allBookingSlotsDataModel != null) {
            renderTimeWiseSlots(allBookingSlotsDataModel.timeWiseSlotsList, allBookingSlotsDataModel.availableSlotCount, allBookingSlotsDataModel.nextAvailableDate)
        }
    }

    /**
     * The slot is first copied into the appointment model, and its list, position and view are
     * stored so they can be reset later. In reschedule mode the confirmation dialog opens. For a
     * new booking, when online, the analytics event is sent and the slot is blocked; when offline,
     * the highlight is cleared and a toast is shown.
     */
    override fun onSlotClicked(selectedSlotListModel: AllBookingSlotsListDataModel, position: Int, slotList: ArrayList<AllBookingSlotsListDataModel>, bookingSlotView: BookingSlotView) {
        selectedSlotId = selectedSlotListModel.id
        if (patientAppointmentDetailsModel != null) {
            patientAppointmentDetailsModel.appointmentTime = selectedSlotListModel.startTime
            patientAppointmentDetailsModel.appointmentDate = mSelectedAllBookingDataModel.date
            patientAppointmentDetailsModel.consultationFees = selectedSlotListModel.consultationFees
            patientAppointmentDetailsModel.scheduledSlotId = selectedSlotListModel.id
        }

        storeSlotListSelected(slotList)
        setSelectedPosition(position)
        rememberSlotView(bookingSlotView)
        if (isReschedule) showRescheduleDialog(selectedSlotListModel, mSelectedAllBookingDataModel, position, slotList, bookingSlotView)
        else {
            if (Tools.isNetworkAvailable(this)) {
                sendSlotSelectedEvent(
                    bookingSlotView.getHospitalName(),
                    patientAppointmentDetailsModel.appointmentDate,
                    patientAppointmentDetailsModel.appointmentTime,
                    "New booking"
                )
                blockSlot(selectedSlotId)
            } else {
                resetSlotSelection(position, slotList, bookingSlotView)
                Tools.showToastInCenter(this, getString(R.string.connectivity_error), Toast.LENGTH_SHORT)
            }
        }
    }

    private fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }


    private fun rememberSlotView(bookingSlotView: BookingSlotView?) {
        bookingSlotViewSelected = bookingSlotView
    }

    /**
     * Send event to CleverTap for slot selection
     * @param partnerName - Hospital Name
     * @param slotDate - Slot date
     * @param slotTime - Slot time
     * @param selectedScreen - Slot selected from new or reschedule flow
     */
    private fun sendSlotSelectedEvent(partnerName: String, slotDate: String, slotTime: String, selectedScreen: String) {
        // The property keys and the "Slot selected" event name form the analytics payload, and the
        // last argument tells a new booking apart from a reschedule.
        val eventProperties = HashMap<String, Any>()
        eventProperties["Partner name"] = partnerName
        eventProperties["Slot date"] = slotDate
        eventProperties["Slot time"] = slotTime
        eventProperties["Selected from Screen"] = selectedScreen
        CleverTapHandler.sendCleverTapEvent("Slot selected", eventProperties)
    }

    /**
     * The message arguments go in this order: old date, old start time, new date, new start time;
     * the placeholders in slot_reschedule_message must follow that order. The dialog cannot be
     * cancelled, so only its buttons close it, and both clear isDialogShown.
     */
    private fun showRescheduleDialog(
        selectedSlotListModel: AllBookingSlotsListDataModel,
        selectedAllBookingDataModel: AllBookingSlotsDataModel,
        position: Int,
        slotList: ArrayList<AllBookingSlotsListDataModel>,
        bookingSlotView: BookingSlotView
    ) {
        setDialogVisible(true)
        val startTime = selectedSlotListModel.startTime
        val slotDate = DateFormatUtils.getFormattedDateForSlotDialog(selectedAllBookingDataModel.date)

        val slotSelectedConfirmationMsg = resources.getString(R.string.slot_reschedule_message)
        setDialogVisible(true)

        // Only the start of the old range is shown; see getAppointmentStartTime.
        val oldAppointmentTime = getAppointmentStartTime()
        val oldAppointmentDate = DateFormatUtils.getFormattedDateForSlotDialog(appointmentDate)

        val dialogView = LayoutInflater.from(this).inflate(R.layout.view_dialog, null)
        val dialog =
            AlertDialog.Builder(this).setView(dialogView).show()
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_title).visibility =
            View.GONE
        val formattedMessage =
            String.format(slotSelectedConfirmationMsg, oldAppointmentDate, oldAppointmentTime, slotDate, startTime)
        dialogView.findViewById<ImageView>(R.id.dialog_icon)
            .setImageDrawable(resources.getDrawable(R.drawable.dialog_alert))
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_neutral).visibility =
            View.GONE
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_neg).text =
            resources.getString(R.string.cancel)
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_pos).text =
            resources.getString(R.string.confirm)
        dialogView.findViewById<UbuntuLightTextView>(R.id.dialog_text).text =
            formattedMessage
        dialog.setCancelable(false)

        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_neg)
            .setOnClickListener { onRescheduleDialogCancelled(this, position, slotList, bookingSlotView, dialog, it) }

        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_pos)
            .setOnClickListener {
                onRescheduleDialogConfirmed(
                    this,
                    bookingSlotView,
                    selectedSlotListModel,
                    position,
                    slotList,
                    dialog,
                    it
                )
            }
    }

    /**
     * Start time part of the appointment time range being rescheduled
     */
    private fun getAppointmentStartTime(): String {
        // "10:00 AM-10:15 AM" gives "10:00 AM". Spaces around the dash are kept, so "10:00 AM -
        // 10:15 AM" gives "10:00 AM " with a trailing space. A value without "-" gives "".
        return if (StringUtils.isNotEmpty(appointmentTime) && appointmentTime.contains("-")) {
            val dateAndTime = appointmentTime.split("-")
            dateAndTime[0]
        } else ""
    }

    private fun setDialogVisible(visible: Boolean) {
        this.isDialogShown = visible
    }

    /**
     * No server call is needed here, because the reschedule path holds no slot before
     * confirmation; the handler only clears the flag and the highlight, then dismisses.
     */
    private fun onRescheduleDialogCancelled(
        activity: PatientBookingSlotActivity,
        position: Int,
        slotList: ArrayList<AllBookingSlotsListDataModel>,
        bookingSlotView: BookingSlotView,
        dialog: AlertDialog,
        view: View
    ) {
        activity.setDialogVisible(false)
        activity.resetSlotSelection(position, slotList, bookingSlotView)
        dialog.dismiss()
    }

    /**
     * The analytics event is sent before the network check, so it is recorded even offline.
     * Online, the request is sent only when the appointment id, the reason id and the slot id are
     * all set; otherwise the dialog simply closes. Offline, the highlight is cleared before
     * closing.
     */
    private fun onRescheduleDialogConfirmed(
        activity: PatientBookingSlotActivity,
        bookingSlotView: BookingSlotView,
        selectedSlotListModel: AllBookingSlotsListDataModel,
        position: Int,
        slotList: ArrayList<AllBookingSlotsListDataModel>,
        dialog: AlertDialog,
        view: View
    ) {
        activity.setDialogVisible(false)
        activity.sendSlotSelectedEvent(
            bookingSlotView.getHospitalName(),
            activity.patientAppointmentDetailsModel.appointmentDate,
            activity.patientAppointmentDetailsModel.appointmentTime,
            "Reschedule"
        )
        if (Tools.isNetworkAvailable(activity)) {
            if (activity.appointmentId != -1 && activity.rescheduleReasonsId != -1 && selectedSlotListModel.id != -1L) {
                activity.rescheduleBookingSlot(
                    activity.appointmentId,
                    activity.rescheduleReasonsId,
                    activity.rescheduleAdditionalText!!,
                    selectedSlotListModel.id
                )
            }
        } else {
            activity.resetSlotSelection(position, slotList, bookingSlotView)
            Tools.showToastInCenter(activity, activity.getString(R.string.connectivity_error), Toast.LENGTH_SHORT)
        }
        dialog.dismiss()
    }

    /**
     * Reschedule the appointment to the selected slot
     */
    private fun rescheduleBookingSlot(appointmentId: Int, reasonsId: Int, rescheduleReasons: String, slotId: Long) {
        mViewModel.rescheduleBookingSlot(appointmentId, reasonsId, rescheduleReasons, slotId)
    }

    /**
     *  Dialog Box view for confirmation of booking slots
     */
    private fun showConfirmationDialog() {
        // The booking message receives the chosen time first, then the formatted date. Yes creates
        // the appointment and Cancel releases the held slot.
        setDialogVisible(true)

        val slotSelectedConfirmationMsg = resources.getString(R.string.confirmation_alert_msg)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.view_dialog, null)
        val dialog =
            AlertDialog.Builder(this).setView(dialogView).show()
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_title).visibility =
            View.GONE
        val formattedMessage =
            String.format(
                slotSelectedConfirmationMsg,
                patientAppointmentDetailsModel.appointmentTime,
                DateFormatUtils.getFormattedDatelMonthForDialog(patientAppointmentDetailsModel.appointmentDate)
            )
        dialogView.findViewById<ImageView>(R.id.dialog_icon)
            .setImageDrawable(resources.getDrawable(R.drawable.dialog_alert))
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_neutral).visibility =
            View.GONE
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_neg).text =
            resources.getString(R.string.cancel)
        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_pos).text =
            resources.getString(R.string.yes_small)
        dialogView.findViewById<UbuntuLightTextView>(R.id.dialog_text).text =
            formattedMessage
        dialog.setCancelable(false)

        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_neg)
            .setOnClickListener { onCancelSlotConfirmed(this, dialog, it) }

        dialogView.findViewById<UbuntuMediumTextView>(R.id.dialog_pos)
            .setOnClickListener { onBookingConfirmed(this, dialog, it) }
    }

    /**
     * Offline, the dialog stays open and isDialogShown stays true, so the user can retry once
     * connected.
     */
    private fun onBookingConfirmed(activity: PatientBookingSlotActivity, dialog: AlertDialog, view: View) {
        if (Tools.isNetworkAvailable(activity)) {
            activity.setDialogVisible(false)
            dialog.dismiss()
            activity.createAppointment(activity.patientAppointmentDetailsModel)
        } else {
            Tools.showToastInCenter(activity, activity.getString(R.string.connectivity_error), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Booking of the slot triggered by clicking YES
     */
    private fun createAppointment(patientAppointmentDetailsModel: PatientAppointmentDetailsModel) {
        mViewModel.createAppointment(patientAppointmentDetailsModel)
    }

    /**
     * Uses the slot list and view stored by onSlotClicked to clear the highlight, then releases
     * the held slot by selectedSlotId. Offline, nothing is reset and the dialog stays open.
     */
    private fun onCancelSlotConfirmed(activity: PatientBookingSlotActivity, dialog: AlertDialog, view: View) {
        if (Tools.isNetworkAvailable(activity)) {
            activity.setDialogVisible(false)
            val selectedPosition = activity.selectedPosition
            val selectedSlotList = activity.slotListSelected
            val bookingSlotView = activity.bookingSlotViewSelected
            activity.resetSlotSelection(selectedPosition, selectedSlotList!!, bookingSlotView!!)
            activity.mViewModel.cancelSlot(activity.selectedSlotId)
            dialog.dismiss()
        } else {
            Tools.showToastInCenter(
                activity,
                activity.getString(R.string.connectivity_error),
                Toast.LENGTH_SHORT
            )
        }
    }


    /**
     * For a paid appointment, an "REFRESH_LATEST_APPOINTMENT" event is emitted and the app opens
     * the dashboard in a fresh task. Otherwise, a positive id opens that appointment. An id of 0
     * or less leaves the user on this screen.
     */
    private fun onAppointmentCreated(appointmentId: Int) {
        if (patientAppointmentDetailsModel.paymentType == "paid") {
            EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT","")
            val dashboardIntent = Intent(this, MainActivity::class.java)
            dashboardIntent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            // NEW_TASK together with CLEAR_TASK removes this screen and every earlier one from the
            // back stack, so Back cannot return to slot selection.
            dashboardIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(dashboardIntent)
            finish()
        } else if (appointmentId > 0) {
            openUpcomingAppointments(appointmentId)
        }
    }

    /**
     * The same flags clear the task here. The extra "is_schedule_or_booked_again" is set to true
     * on every path into this method.
     */
    private fun openUpcomingAppointments(appointmentId: Int) {
        val upcomingAppointmentIntent = Intent(this, UpcomingAppointmentActivity::class.java)
        upcomingAppointmentIntent.putExtra("appointment_id", appointmentId)
        upcomingAppointmentIntent.putExtra("is_schedule_or_booked_again", true)
        upcomingAppointmentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(upcomingAppointmentIntent)
        finish()
    }

    /**
     * Clear the selection of the slot at the given position
     */
    private fun resetSlotSelection(position: Int, slotList: ArrayList<AllBookingSlotsListDataModel>?, bookingSlotView: BookingSlotView?) {
        // Does nothing when the view is null, the list is empty or the position is -1; a null list
        // throws because of `!!`. Otherwise the slot's model is unmarked and its list and listener
        // are re-bound, so the view redraws with no slot selected.
        if (bookingSlotView != null && slotList!!.isNotEmpty()) {
            if (position != -1) {
                val mSlotListModel = slotList[position]
                if (slotList.isNotEmpty()) {
                    mSlotListModel.isSelected = false
                    bookingSlotView.setSlotsList(slotList)
                    bookingSlotView.setListener(this)
                    bookingSlotView.setSelectedSlotsListAsNull()
                }
            }
        }
    }

    /**
     * Block the selected slot for a new booking
     */
    private fun blockSlot(slotId: Long) {
        mViewModel.blockSlot(slotId)
    }

    private fun storeSlotListSelected(slotList: ArrayList<AllBookingSlotsListDataModel>?) {
        this.slotListSelected = slotList
    }

    /**
     * Builds the feature component on top of the application component and injects this activity,
     * which fills mViewModelFactory.
     */
    fun initDagger() {
        DaggerMyConsultComponent
            .builder()
            .applicationComponent((application as HealthHubApplication).applicationComponent)
            .myConsultModule(MyConsultModule())
            .build()
            .inject(this)
    }

    fun showLoading() {
        if (!fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.show()
        }
    }

    fun hideLoading() {
        if (fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.dismiss()
        }
    }
}
