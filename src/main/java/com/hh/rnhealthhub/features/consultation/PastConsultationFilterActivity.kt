/*
 * Lets the user pick a filter for past consultations (a one-month, three-month or custom date
 * range, plus any of three status checkboxes) and returns it to the caller as an activity result.
 * onCreate builds the toolbar and presenter, then initView restores the previous filter from the
 * launch intent's extras by checking radio buttons and boxes, which fires the radio listener.
 * Tapping a date view opens a DatePickerDialog, and onDateSet writes the chosen day into the view,
 * startTime/endTime and the display strings. Apply validates custom dates and connectivity before
 * returnFilterResult packs the extras and finishes. The picker, formatDate and onDateSet all reuse
 * the presenter's single mCalendar.
 */
package com.hh.rnhealthhub.features.consultation

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.Parse
import com.hh.rnhealthhub.utils.StringUtils

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_past_consultation_filter.*

class PastConsultationFilterActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, View.OnClickListener {

    // Epoch milliseconds of the custom range; 0 means the date is not set, and apply rejects a
    // custom range while either is 0.
    var startTime: Long = 0
    var endTime: Long = 0
    // Range restored from the intent: 1 or 3 months, 0 for custom.
    var monthRange: Int = 0
    private lateinit var presenter: ConsultationHistoryFilterPresenterImpl
    // Assigned in onClick just before the picker opens; getDate and onDateSet read it, so reaching
    // them before any date tap would throw for an uninitialized lateinit.
    private lateinit var selectedTextView: TextView
    // Display strings written only by onDateSet; used in the analytics duration and in apply's
    // same-day check.
    var startDate: String = ""
    var endDate: String = ""

    private fun clearDateViews() {
        startDateView.text = ""
        endDateView.text = ""
    }

    // Only the negative button cancels; other button ids are ignored.
    private fun onDatePickerCancel(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.cancel()
        }
    }

    // Example: one month, Completed and Patient No Show checked gives month_range 1, STATUS_ID
    // "6~4~" (trailing separator kept) and status "Completed | Patient No Show | ".
    private fun returnFilterResult() {
        val intent = Intent()
        intent.putExtra("start_date", startTime)
        intent.putExtra("end_date", endTime)
        // Used only for the analytics event, and left empty when no range is chosen.
        var duration = ""
        if (mOneMonthRadioButton.isChecked) {
            duration = "1 Months"
            intent.putExtra("month_range", 1)
        } else if (mThreeMonthRadioButton.isChecked) {
            duration = "3 Months"
            intent.putExtra("month_range", 3)
        } else if (mCustomRadioButton.isChecked) {
            duration = "custom | " + startDate + " | " + endDate
            intent.putExtra("month_range", 0)
        } else {
            // No range selected; initView matches none of its cases for -1, so no radio is checked
            // when the screen reopens.
            intent.putExtra("month_range", -1)
        }
        // Status ids are joined with "~"
        val statusIdBuilder = StringBuilder()
        val statusBuilder = StringBuilder()
        if (mFilteCompleted.isChecked) {
            statusIdBuilder.append(6)
                .append("~")
            statusBuilder.append("Completed").append(" | ")
        }
        if (mFilterCancelled.isChecked) {
            statusIdBuilder.append(5)
                .append("~")
            statusBuilder.append("Cancelled").append(" | ")
        }
        if (mFilterPatientNoShow.isChecked) {
            statusIdBuilder.append(4)
                .append("~")
            statusBuilder.append("Patient No Show").append(" | ")
        }
        intent.putExtra("STATUS_ID", statusIdBuilder.toString())
        val status = statusBuilder.toString()
        // The event is sent before setResult and finish, so it goes out even though the screen
        // closes right after.
        sendCleverTapEvent(duration, status)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // clearCheck fires the radio listener with no checked id, which recolors all three buttons as
    // unselected.
    private fun resetFilters() {
        startTime = 0
        endTime = 0
        monthRange = 0
        clearDateViews()
        mFilteCompleted.isChecked = false
        mFilterCancelled.isChecked = false
        mFilterPatientNoShow.isChecked = false
        mFilterRadioGroup.clearCheck()
        customDateLayout.visibility = View.GONE
        hideKeyboard(this, mFilterRadioGroup)
    }

    // Seeds the dialog with the date already shown in the tapped view, or with whatever mCalendar
    // last held if the view is empty or unparsable.
    private fun displayDateTimePickerDialog() {
        if (presenter.mCalendar != null) {
            val date = getDate()
            if (date != null) {
                presenter.mCalendar.time = date
            }
            val year = presenter.mCalendar.get(Calendar.YEAR)
            val month = presenter.mCalendar.get(Calendar.MONTH)
            val day = presenter.mCalendar.get(Calendar.DAY_OF_MONTH)
            val dialog = DatePickerDialog(this, this, year, month, day).apply {
                setButton(DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.cancel_button_label),
                        { dialog1: DialogInterface, which: Int ->
                            onDatePickerCancel(
                                dialog1,
                                which
                            )
                        })

                // This replaces the dialog's own OK handling, so the date reaches onDateSet
                // through this lambda, read straight from the picker.
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    getString(R.string.ok),
                    { dialog1: DialogInterface, which: Int ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            val datePicker =
                                (dialog1 as DatePickerDialog).datePicker
                            onDateSet(
                                datePicker,
                                datePicker.year,
                                datePicker.month,
                                datePicker.dayOfMonth
                            )
                        }
                    })

                setCancelable(true)
                show()
            }
        }
    }

    private fun initPresenter() {
        val interactor = ConsultationHistoryFilterInteractorImpl()
        presenter = ConsultationHistoryFilterPresenterImpl(interactor)
    }

    // Branches on the group's current checked id rather than checkedId; a null group falls to the
    // else branch. The checked button gets the selected color and the others the unselected one.
    private fun onRadioGroupChanged(activity: PastConsultationFilterActivity, group: RadioGroup?, checkedId: Int) {
        when (group?.checkedRadioButtonId) {
            R.id.mOneMonthRadioButton -> {
                activity.mOneMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color
                    )
                )
                activity.mThreeMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                activity.mCustomRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                // Fixed ranges need no dates, so the date views are disabled and hidden.
                activity.setDateViewsEnabled(false)
                activity.setCustomDateVisible(false)
            }
            R.id.mThreeMonthRadioButton -> {
                activity.mThreeMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color
                    )
                )
                activity.mCustomRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                activity.mOneMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                activity.setDateViewsEnabled(false)
                activity.setCustomDateVisible(false)
            }
            R.id.mCustomRadioButton -> {
                activity.mCustomRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color
                    )
                )
                activity.mOneMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                activity.mThreeMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                // Choosing custom always starts with empty dates and zeroed times, so apply
                // refuses it until both dates are picked again.
                activity.clearDateViews()
                activity.startTime = 0
                activity.endTime = 0
                activity.setCustomDateVisible(true)
                activity.setDateViewsEnabled(true)
            }
            else -> {
                activity.mThreeMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                activity.mOneMonthRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
                activity.mCustomRadioButton.setTextColor(
                    activity.resources.getColor(
                        R.color.consultation_history_radio_button_text_color_unselected
                    )
                )
            }
        }
        activity.hideKeyboard(activity, activity.mFilterRadioGroup)
    }

    // Returns null when the selected view is empty or its text doesn't parse in the display format
    // that onDateSet and formatDate write; a parse failure is logged, not thrown.
    private fun getDate(): Date? {
        var date: Date? = null
        try {
            if (StringUtils.isNotEmpty(selectedTextView.text.toString())) {
                date = DateFormatUtils.displayddMMMyyyyFormat.parse(selectedTextView.text.toString())
            }
        } catch (e: ParseException) {
            Debug.printException(e)
        }

        return date
    }

    // The extras are force-unwrapped, so launching without extras throws. The listener is attached
    // before clearCheck and check so that restoring a range also sets colors and date visibility.
    private fun initView() {
        mFilteCompleted.isChecked = false
        mFilterCancelled.isChecked = false
        mFilterPatientNoShow.isChecked = false
        val activity =  this
        mFilterRadioGroup.setOnCheckedChangeListener(
            { group, checkedId ->
                onRadioGroupChanged(activity, group, checkedId)
            })

        mFilterRadioGroup.clearCheck()
        startTime = intent.extras!!.getLong("start_date", 0)
        endTime = intent.extras!!.getLong("end_date", 0)
        monthRange = intent.extras!!.getInt("month_range", 0)
        // Status ids arrive in the same "~"-joined form that returnFilterResult writes.
        var status = intent.extras!!.getString("STATUS_ID", "")
        customDateLayout.visibility = View.GONE

        // Any other monthRange leaves every range button unchecked.
        when (monthRange) {
            0 -> {
                // The listener is already attached, so checking the custom button here runs its
                // branch, which clears both date views and times; the saved dates must be read and
                // written after this call or they would be wiped.
                mFilterRadioGroup.check(R.id.mCustomRadioButton)
                // Reread after check() because the custom branch of the listener has just zeroed
                // both times.
                startTime = intent.extras!!.getLong("start_date", 0)
                endTime = intent.extras!!.getLong("end_date", 0)
                if (startTime != 0L) {
                    startDateView.text = formatDate(startTime)
                }
                if (endTime != 0L) {
                    endDateView.text = formatDate(endTime)
                }
                customDateLayout.visibility = View.VISIBLE
            }
            1 -> mFilterRadioGroup.check(R.id.mOneMonthRadioButton)
            3 -> mFilterRadioGroup.check(R.id.mThreeMonthRadioButton)
        }
        // Example: "6~5~" checks Completed and Cancelled; ids other than 6, 5 and 4 are ignored.
        if (StringUtils.isNotEmpty(status)) {
            val array =
                status.split("~")
            for (s in array) {
                val statusId = Parse.Integer(s, -1)
                if (statusId == 6) {
                    mFilteCompleted.isChecked = true
                }
                if (statusId == 5) {
                    mFilterCancelled.isChecked = true
                }
                if (statusId == 4) {
                    mFilterPatientNoShow.isChecked = true
                }
            }
        }
    }

    // Turns epoch milliseconds into the display string by reading year, month and day through
    // mCalendar (overwriting its time), building a day string with a one-based month, parsing it
    // and reformatting it.
    private fun formatDate(timeToSet: Long): String {
        val date = Date(timeToSet)
        presenter.mCalendar.time = date
        val year = presenter.mCalendar.get(Calendar.YEAR)
        val month = presenter.mCalendar.get(Calendar.MONTH)
        val day = presenter.mCalendar.get(Calendar.DAY_OF_MONTH)
        val formattedDate = DateFormatUtils.getProperDateString(year, month + 1, day)
        val dt1 = DateFormatUtils.displayddMMyyFormat.parse(formattedDate)
        return DateFormatUtils.displayddMMMyyyyFormat.format(dt1)
    }

    private fun setDateViewsEnabled(setEnable: Boolean) {
        startDateView.isEnabled = setEnable
        endDateView.isEnabled = setEnable

    }

    // One flag drives the layout and both date views and headers, so they always show or hide
    // together.
    private fun setCustomDateVisible(isVisible: Boolean) {
        val showHideFlag = if (isVisible) View.VISIBLE else View.GONE
        customDateLayout.visibility = showHideFlag
        startDateView.visibility = showHideFlag
        startDateHeader.visibility = showHideFlag
        endDateView.visibility = showHideFlag
        endDateHeader.visibility = showHideFlag
    }

    // The navigation arrow calls onBackPressed, so the screen closes without setResult and the
    // caller gets Android's default cancelled result.
    private fun setupToolbar() {
        setSupportActionBar(consultation_history_filter_toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.title = resources.getString(R.string.filters)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        val activity = this
        consultation_history_filter_toolbar.setNavigationOnClickListener {
            handleNavigationClick(activity, it)
        }
    }

    private fun handleNavigationClick(activity: PastConsultationFilterActivity, view: View) {
        activity.onBackPressed()
    }

    // setContentView must come before any view is touched, and initPresenter before initView,
    // because formatDate in initView uses presenter.mCalendar.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.disableScreenShot(this)
        setContentView(R.layout.activity_past_consultation_filter)
        setupToolbar()
        initPresenter()
        initView()
    }

    // Does nothing when either argument is null.
    fun hideKeyboard(context: Context?, view: View?) {
        if (context != null && view != null) {
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Reset clears the form and keeps the screen open; apply may close it; a date view opens the
    // picker.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.resetButton -> resetFilters()
            R.id.applyButton -> {
                val currentTimeInMillis = Calendar.getInstance().timeInMillis
                // A custom range is rejected if a date is unset or in the future, or if start
                // follows end on different days. Example: start 10 Mar and end 5 Mar is rejected.
                // onDateSet keeps mCalendar's earlier time of day, so two picks of the same day
                // can still give startTime > endTime; the equal display strings let that pass.
                if (mCustomRadioButton.isChecked &&
                    ((startTime <= 0 || endTime <= 0 || startTime > currentTimeInMillis || endTime > currentTimeInMillis) || ((startTime > endTime) && startDate != endDate))
                ) {
                    Tools.showToast(this, applicationContext.getString(R.string.enter_valid_filter_date))
                } else if (Tools.networkAvailable(this)) {
                    returnFilterResult()
                } else {
                    Tools.showToast(this, resources.getString(R.string.connectivity_error))
                }
            }
            R.id.startDateView, R.id.endDateView -> {
                // Stored before the dialog opens because onDateSet decides between start and end
                // by this view's id.
                selectedTextView = v as TextView
                displayDateTimePickerDialog()
            }
        }
    }

    // Builds the display string first; on a parse failure the message is logged and the view,
    // times and strings stay unchanged. set(year, month, day) keeps mCalendar's hour, minute and
    // second, so the saved times carry whatever time of day it last held.
    override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            val formattedDate =
                DateFormatUtils.getProperDateString(year, monthOfYear + 1, dayOfMonth)
            val dt1: Date = DateFormatUtils.displayddMMyyFormat.parse(formattedDate)
            val dateDisplay = DateFormatUtils.displayddMMMyyyyFormat.format(dt1)
            if (presenter.mCalendar != null) {
                selectedTextView.text = dateDisplay
                presenter.mCalendar.set(year, monthOfYear, dayOfMonth)
                // Any view other than the start view is treated as the end date.
                if (selectedTextView.id == R.id.startDateView) {
                    startTime = presenter.mCalendar.timeInMillis
                    startDate = dateDisplay
                } else {
                    endTime = presenter.mCalendar.timeInMillis
                    endDate = dateDisplay
                }
            }
        } catch (e: ParseException) {
            Debug.print(e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from the picker or other screens, not only on
        // first open.
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.FILTER_SCREEN_TYPE)
    }

    // Sends a "Filter applied" event with the human-readable duration and status strings built in
    // returnFilterResult.
    fun sendCleverTapEvent(duration: String, status: String) {
        val prop = hashMapOf<String, Any>()
        prop["Duration"] = duration
        prop["Status"] = status
        CleverTapHandler.sendCleverTapEvent("Filter applied", prop)
    }
}
