/*
 * Shows a doctor's vacations as one flat list of holiday entries, lets the user delete an entry or
 * open a screen to add one, and reloads the list after each change. onCreate sets things up in
 * order: the toolbar, then Dagger injection, then the view model built from the injected factory,
 * then the recycler view, the notification flag, the LiveData observers, and last the first load
 * request. Data moves from the view model's LiveData into observers that flatten each vacation's
 * holiday entries into one list for the adapter. Deleting takes one or two requests: the first is
 * sent with the final argument false. If the reply map holds
 * "affecting_appointments_count_message", an alert opens, and its Yes handler sends the same
 * request again with true.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorHolidayListDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.sharedrecords.EmptyScreenManager
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.UIUtlis
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import kotlinx.android.synthetic.main.activity_vacation_list.*
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as its own alert-dialog listener and as the adapter's delete listener, so dialog buttons
 * and row delete taps both end up in this class.
 */
class VacationListActivity : NewAbstractBaseActivity(), AlertDialogClickListener,
    IDeleteHolidayClickListener {

    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    private lateinit var viewModel: DoctorSchedulingViewModel

    @Inject
    lateinit var mViewModelFactory: DoctorSchedulingViewModelFactory
    /**
     * The holiday picked in onDeleteHoliday; alertDialogYesClicked reads it to repeat the request,
     * so it must be set before the confirmation alert can be answered.
     */
    lateinit var modelDeleteHoliday: DoctorHolidayListDetailsModel
    var recyclerView: RecyclerView? = null
    private lateinit var adapter: HolidayListRecyclerViewAdapter
    /**
     * False unless the launching intent says otherwise; it decides where back navigation goes.
     */
    private var isFromNotification = false

    /**
     * Vacation groups as received; each carries its own holiday entries, which are flattened into
     * the list below for display.
     */
    var lsDoctorVacationDetailsModel = mutableListOf<DoctorVacationDetailsModel>()
    var lsDoctorHolidayListDetailsModel = mutableListOf<DoctorHolidayListDetailsModel>()
    var partners_doctor_id = -1
    var selectedCenterId = -1
    var partners_center_doctor_id = -1
    var startDate: String = ""
    var endDate: String = ""
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Tags the add-vacation launch so onActivityResult can recognise its result.
     */
    private val vacationRequestCode = 1002

    /**
     * initDagger must run before initViewModel because the factory is injected. initView must run
     * before observeViewModel because the observers use the adapter. loadVacationList comes last
     * so the observers are already attached when results arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vacation_list)
        setupToolbar()
        initDagger()
        initViewModel()
        initView()
        readNotificationExtra()
        observeViewModel()
        loadVacationList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the add screen, so the screen event can
        // be logged more than once per instance.
        FireBaseEventHandler.sendFireBaseEvent(this@VacationListActivity, AnalyticConstants.VACATION_LIST_SCREEN_TYPE)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        actionBar!!.title = resources.getString(R.string.my_vacations)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        // The toolbar's up arrow goes through onBackPressed, so the notification case is handled
        // there too.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun loadVacationList() {
        viewModel.getVacationList()
    }

    private fun initDagger() {
        DaggerDoctorSchedulingComponent.builder()
            .applicationComponent((application as HealthHubApplication).applicationComponent)
            .doctorSchedulingModule(DoctorSchedulingModule())
            .build()
            .inject(this)
    }

    private fun readNotificationExtra() {
        // The field is overwritten only when the extra is present; a missing extra leaves it
        // false.
        if (intent.hasExtra("is_from_notification")) {
            isFromNotification =
                intent.getBooleanExtra("is_from_notification", false)
        }
    }

    private fun initView() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        setupRecyclerView()
    }

    private fun observeViewModel() {
        // Maps screen state to the loading dialog: POPULATED and EMPTY only hide it, NO_INTERNET
        // also shows a connectivity toast, and any other state is ignored.
        viewModel.doctorSchedulingScreenState.observe(this) {
            when (it!!) {
                DoctorSchedulingScreenState.SHOW_LOADING -> showLoading()

                DoctorSchedulingScreenState.POPULATED, DoctorSchedulingScreenState.EMPTY -> {
                    hideLoading()
                }

                DoctorSchedulingScreenState.NO_INTERNET -> {
                    hideLoading()
                    Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
                }

                else -> {}
            }
        }

        viewModel.message.observe(this) {
            hideLoading()
            Tools.showToast(this, it)
        }

        // A plain delete reply means success: show its text and fetch the list again.
        viewModel.deleteVacation.observe(this) {
            hideLoading()
            Tools.showToast(this, it)
            loadVacationList()
        }

        // A reply with "message" means the deletion went through, so it shows a toast and reloads.
        // A reply with only "affecting_appointments_count_message" opens a Proceed/Cancel alert
        // whose Yes reaches alertDialogYesClicked. With neither key, only the loader is hidden.
        viewModel.deleteVacationHashMap.observe(this) {
            hideLoading()
            if (it.containsKey("message")) {
                Tools.showToast(this, it["message"])
                loadVacationList()
            } else if (it.containsKey("affecting_appointments_count_message")) {
                UIUtlis.showAlertDialog(
                    this, this, R.drawable.dialog_alert, it["affecting_appointments_count_message"],
                    resources.getString(R.string.proceed).uppercase(Locale.getDefault()),
                    resources.getString(R.string.cancel).uppercase(Locale.getDefault())
                )

            }
        }

        viewModel.doctorVacationModelsList.observe(this) {
            hideLoading()
            lsDoctorVacationDetailsModel = it!!.toMutableList()
            // A fresh copy is cleared and filled, so the list object handed to the adapter at
            // setup is never changed in place.
            val list = lsDoctorHolidayListDetailsModel.toMutableList()
            list.clear()
            // Groups with no entries are skipped. For example, vacations holding 2, 0 and 1
            // entries give 3 rows.
            for (i in 0..lsDoctorVacationDetailsModel.size - 1) {
                val lsDoctorHolidayDetailsModel =
                    lsDoctorVacationDetailsModel[i].lsDoctorHolidayDetailsModel
                if (lsDoctorHolidayDetailsModel.isNotEmpty())
                    list.addAll(lsDoctorHolidayDetailsModel)
            }

            lsDoctorHolidayListDetailsModel = list
            // Shows either the list or the empty-screen view, never both.
            if (lsDoctorHolidayListDetailsModel.size > 0) {
                EmptyScreenManager.hideEmptyScreenView(empty_screen)
                recyclerViewVacationList.visibility = View.VISIBLE
            } else {
                EmptyScreenManager.showEmptyScreenView(
                    empty_screen,
                    EmptyScreenManager.EmptyScreenType.MY_VACATIONS
                )
                recyclerViewVacationList.visibility = View.GONE
            }

            adapter.updateList(lsDoctorHolidayListDetailsModel)
            // Setting POPULATED goes back through the state observer above, which hides the loader
            // again; that has no effect if it is already hidden.
            viewModel.doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, mViewModelFactory).get(
            DoctorSchedulingViewModel::class.java
        )
    }

    private fun showLoading() {
        // runOnUiThread lets this be called from any thread; the isShowing check stops a second
        // show call on a dialog that is already visible.
        runOnUiThread {
            fullScreenLoadingDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }
    }

    private fun hideLoading() {
        runOnUiThread {
            fullScreenLoadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts with the initial empty list; later data reaches it only through
        // updateList.
        adapter = HolidayListRecyclerViewAdapter(lsDoctorHolidayListDetailsModel, this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewVacationList.layoutManager = layoutManager
        recyclerViewVacationList.adapter = adapter
        val decoration = VerticalItemDecoration(this, R.dimen.margin_10)
        recyclerViewVacationList.addItemDecoration(decoration)
    }

    override fun alertDialogNoClicked() {

    }

    override fun alertDialogOkClicked() {

    }

    override fun alertDialogOutsideCalled() {

    }

    override fun alertDialogYesClicked() {
        // This is the confirmation path: the same IDs from modelDeleteHoliday are sent with true.
        // When offline, only a toast appears and nothing is sent.
        if (Tools.networkAvailable(this)) {
            viewModel.deleteVacation(
                modelDeleteHoliday.partners_center_doctor_id.toInt(),
                modelDeleteHoliday.partners_doctor_id.toInt(),
                modelDeleteHoliday.partner_consult_center_id.toInt(),
                modelDeleteHoliday.holiday_doctor_id, true
            )
        } else {
            Tools.showToast(
                this, resources.getString(
                    R.string.connectivity_error
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads only when the add screen returns RESULT_OK for this request code; a cancelled
        // add leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == vacationRequestCode) {
            loadVacationList()
        }
    }

    override fun onBackPressed() {
        // When opened from a notification, MainActivity is started on the dashboard screen type
        // before finishing; otherwise the activity just finishes.
        if (isFromNotification) {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            startActivity(mainIntent)
        }
        finish()
    }

    /**
     * Only the add item has an action, and it is blocked when offline. Returning true marks every
     * item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_vacation -> {
                if (Tools.networkAvailable(this)) {
                    val intent = Intent(this@VacationListActivity, ManageVacationActivity::class.java)
                    startActivityForResult(intent, vacationRequestCode)
                } else
                    Tools.showToast(this, resources.getString(R.string.connectivity_error))
            }
        }
        return true
    }

    override fun onDeleteHoliday(model: DoctorHolidayListDetailsModel, position: Int) {
        // Logs the analytics event, remembers the model for a possible confirmation, then sends
        // the first request with false; the reply comes back through the observers above.
        if (Tools.networkAvailable(this)) {
            sendCleverTapEvent(model.start_date_time, model.end_date_time, model.name)
            modelDeleteHoliday = model
            viewModel.deleteVacation(
                modelDeleteHoliday.partners_center_doctor_id.toInt(),
                modelDeleteHoliday.partners_doctor_id.toInt(),
                modelDeleteHoliday.partner_consult_center_id.toInt(),
                modelDeleteHoliday.holiday_doctor_id,
                false
            )
        } else {
            Tools.showToast(
                this, resources.getString(
                    R.string.connectivity_error
                )
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_vacation, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each argument is split on spaces. Part 0 is formatted as the date and part 1 as the time, so
     * a value with no space has no part 1, and indexing it throws IndexOutOfBoundsException.
     */
    fun sendCleverTapEvent(startDateTime: String, endDateTime: String, partnerName: String) {
        // Values are "<date> <time>"
        val startDateArray = startDateTime.split(" ")
        val endDateArray = endDateTime.split(" ")
        val newStartDate = HolidayListRecyclerViewAdapter.getFormattedDate(startDateArray[0])
        val newEndDate = HolidayListRecyclerViewAdapter.getFormattedDate(endDateArray[0])
        val newStartTime = HolidayListRecyclerViewAdapter.getFormattedTime(startDateArray[1])
        val newEndTime = HolidayListRecyclerViewAdapter.getFormattedTime(endDateArray[1])
        // The keys are the property names sent with the "Delete Vacation Clicked" event; the dates
        // and times are the adapter-formatted forms, not the raw strings.
        val values = hashMapOf<String, Any>()
        values["Start date"] = newStartDate
        values["End date"] = newEndDate
        values["Partner name"] = partnerName
        values["Start time"] = newStartTime
        values["End time"] = newEndTime

        CleverTapHandler.sendCleverTapEvent("Delete Vacation Clicked", values)
    }

}
