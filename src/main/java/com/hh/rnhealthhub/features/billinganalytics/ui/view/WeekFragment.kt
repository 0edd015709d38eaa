/*
 * Shows one week of consult and earning statistics and lets the user step between weeks. onCreate
 * injects the factory and then gets the activity-scoped view model, so those two calls must stay
 * in that order, and it then subscribes to billingAnalyticsWeekModel. onViewCreated wires the
 * buttons and asks for the first week with a start date of -1. Each non-null model that arrives
 * fills in the totals, the date range, the arrow states, the info text and a freshly built chart.
 * The chart reports bar selections back through ICurrentMonthSelectedCallback, which swaps the
 * counts between one bar and the week totals.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.features.billinganalytics.di.component.DaggerBillingAnalyticsComponent
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule
import com.hh.rnhealthhub.features.billinganalytics.model.BillingAnalyticsModel
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import com.hh.rnhealthhub.features.billinganalytics.ui.ConsultStatisticType
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModel
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.DateUtils
import com.hh.rnhealthhub.utils.StringUtils
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Implements ICurrentMonthSelectedCallback so that the graph view it builds in renderChart can
 * call back into it when a bar is selected.
 */
class WeekFragment : Fragment(), View.OnClickListener, ICurrentMonthSelectedCallback {

    /**
     * Filled by the inject call in initDagger; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mViewModelFactory: BillingAnalyticsViewModelFactory
    /**
     * Comes from the host activity's ViewModelProviders, so it is shared with anything else in
     * that activity that asks for the same class.
     */
    private lateinit var mViewModel: BillingAnalyticsViewModel
    /**
     * Last non-null model that was bound; setTotalWeekData restores the week totals from it after
     * a bar selection.
     */
    private var latestModel: BillingAnalyticsModel? = null
    private var navigated = false

    /**
     * Fires a week request, passing the WEEK type id as a string; the result arrives later through
     * billingAnalyticsWeekModel rather than being returned here.
     */
    fun getData(startDate: Long) {
        mViewModel.getWeekData(ConsultStatisticType.WEEK.id.toString(), startDate)
    }

    fun initViews() {

    }

    /**
     * Shows "0" whenever StringUtils.isNotEmpty rejects the value; the other count setters below
     * use the same fallback.
     */
    private fun showTotalEarning(totalEarningAppointment: String?) {
        val label = requireView().findViewById<UbuntuMediumTextView>(R.id.price)
        var earning: String? = ""
        if (StringUtils.isNotEmpty(totalEarningAppointment)) {
            earning = totalEarningAppointment
        } else {
            earning = "0"
        }

        label.text = earning
    }

    private fun observeViewModel() {

        // Uses the fragment as lifecycle owner, so values are delivered only once it is started,
        // which comes after onViewCreated, and that keeps requireView in bindModel valid.
        mViewModel.billingAnalyticsWeekModel.observe(this, ::onModelChanged)
    }

    private fun onModelChanged(model: BillingAnalyticsModel?) {

        bindModel(model)
    }

    /**
     * Throws if the fragment is not attached to an activity, and it relies on initDagger having
     * already set mViewModelFactory.
     */
    private fun initViewModel() {
        mViewModel = activity?.let {
            ViewModelProviders.of(it, mViewModelFactory)[BillingAnalyticsViewModel::class.java]
        }
                ?: throw Exception("Invalid Activity")
    }

    /**
     * Null models are ignored, leaving the previous week on screen. The date range is shown before
     * sendCleverTapEvent because the event reads that label's text. The !! on billingWeekMonthData
     * throws if the model has no chart data.
     */
    private fun bindModel(billingAnalyticsModel: BillingAnalyticsModel?) {
        if (billingAnalyticsModel != null) {
            latestModel = billingAnalyticsModel
            showTotalEarning(billingAnalyticsModel.totalEarningAppointment)
            showDateRange(billingAnalyticsModel)
            updateNextButton(billingAnalyticsModel.endDate)
            updatePreviousButton(billingAnalyticsModel.startDate, billingAnalyticsModel.currentDate, billingAnalyticsModel.configPrevMonth)
            showCompletedCount(billingAnalyticsModel.totalCompletedAppointment)
            showCancelledCount(billingAnalyticsModel.totalCancelledAppointment)
            showPatientCount(billingAnalyticsModel.totalPatientVisited)
            showPendingCount(billingAnalyticsModel.totalPendingCompletion)
            showInfoText(billingAnalyticsModel.textInfo)
            renderChart(billingAnalyticsModel.billingWeekMonthData!!, billingAnalyticsModel.currentDate)
            sendCleverTapEvent()
        }

    }

    /**
     * Builds a new graph view on every bind. The list entries are keyed by their index, so seven
     * entries become keys 0 to 6 in order. The old chart is removed before the new one is added,
     * so repeated binds do not stack charts.
     */
    private fun renderChart(list: List<BillingWeekMonthData>, currentDate: Long) {

        val context = requireContext()
        val graphView = BillingAnalyticsGraphView(context)
        // Passes this fragment as the graph view's ICurrentMonthSelectedCallback.
        graphView.setMonthSelectionCallback(this)

        // -1 means no current date was supplied
        if (currentDate != -1L) {
            graphView.setCurrentDate(Date(currentDate))
        }

        val view = graphView.getContent()
        val values = LinkedHashMap<Long, BillingWeekMonthData>()
        // An empty list gives an empty map, and the chart container is still replaced.
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                values[i.toLong()] = list[i]
            }
        }

        requireView().findViewById<LinearLayout>(R.id.chart_container).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.chart_container).invalidate()
        graphView.setBillingBarChartValues(values)
        requireView().findViewById<LinearLayout>(R.id.chart_container).addView(view)
    }


    private fun showCancelledCount(totalCancelledAppointment: String?) {
        val label = requireView().findViewById<UbuntuLightTextView>(R.id.cancelled_tv)
        var count: String? = ""
        if (StringUtils.isNotEmpty(totalCancelledAppointment)) {
            count = totalCancelledAppointment
        } else {
            count = "0"
        }
        label.text = count
    }

    private fun showCompletedCount(totalCompletedAppointment: String?) {
        val label = requireView().findViewById<UbuntuLightTextView>(R.id.completed_tv)
        var count: String? = ""
        if (StringUtils.isNotEmpty(totalCompletedAppointment)) {
            count = totalCompletedAppointment
        } else {
            count = "0"
        }
        label.text = count
    }

    /**
     * When either date is -1, the label is left showing its earlier text. Each date is formatted
     * as a two-digit day, a short month name and a two-digit year, and the two are joined by " -
     * ".
     */
    private fun showDateRange(billingAnalyticsModel: BillingAnalyticsModel) {
        if (billingAnalyticsModel.startDate != -1L && billingAnalyticsModel.endDate != -1L) {
            val label = requireView().findViewById<UbuntuMediumTextView>(R.id.date_range)
            val date = StringBuilder()
            date.append(DateFormatUtils.formatDate(Date(billingAnalyticsModel.startDate), "dd MMM yy"))
            date.append(" - ")
            date.append(DateFormatUtils.formatDate(Date(billingAnalyticsModel.endDate), "dd MMM yy"))

            label.text = date.toString()
        }
    }

    /**
     * Hides the info label completely, using GONE, when there is no text.
     */
    private fun showInfoText(textInfo: String?)
    {
        val textview =  requireView().findViewById<UbuntuMediumTextView>(R.id.info_tv)

        if(StringUtils.isNotEmpty(textInfo))
        {
            textview.text = textInfo
            textview.visibility = View.VISIBLE
        }
        else{
            textview.visibility = View.GONE
        }
    }

    /**
     * Reads the view model's current value rather than latestModel and asks for the week starting
     * seven days before it. Nothing happens if no model has arrived yet.
     */
    private fun onPreviousClick(view: View) {
        val model = mViewModel.billingAnalyticsWeekModel.value
        if (model != null) {
            var startDate = Date(model.startDate)
            val prevDate = DateUtils.addDays(startDate, -7)
            getData(prevDate.time)
            navigated = true
        }
    }

    /**
     * Mirrors onPreviousClick and asks for the week starting seven days after the current start
     * date.
     */
    private fun onNextClick(view: View) {
        val model = mViewModel.billingAnalyticsWeekModel.value
        if (model != null) {
            var startDate = Date(model.startDate)
            val nextDate = DateUtils.addDays(startDate, +7)
            getData(nextDate.time)
            navigated = true
        }
    }

    /**
     * Pushes the patient explanation into the view model's mInfoText; this fragment does not
     * observe that value itself.
     */
    private fun onPatientInfoClick(view: View) {
        mViewModel.mInfoText.value =  getString(R.string.info_patient)
    }

    private fun onCancelledInfoClick(view: View) {
        mViewModel.mInfoText.value =  getString(R.string.info_cancelled)
    }

    private fun onCompletedInfoClick(view: View) {
        mViewModel.mInfoText.value =  getString(R.string.info_completed)
    }

    private fun onPendingInfoClick(view: View) {
        mViewModel.mInfoText.value =  getString(R.string.info_pending_completion)
    }

    private fun sendCleverTapEvent() {
        val map = HashMap<String, Any>()
        map["Section Selected"] = "Week"
        map["Selected\u00A0Week"] = requireView().findViewById<UbuntuMediumTextView>(R.id.date_range).getText()
        CleverTapHandler.sendCleverTapEvent("Consult Statistics Selected", map)
    }


    /**
     * Needs the inflated view, so it can only run from onViewCreated onward.
     */
    fun setListners() {
        requireView().findViewById<ImageView>(R.id.previous).setOnClickListener {
            onPreviousClick(it)
        }

        requireView().findViewById<ImageView>(R.id.next).setOnClickListener {
            onNextClick(it)
        }

        requireView().findViewById<ImageView>(R.id.info_patient).setOnClickListener {
            onPatientInfoClick(it)
        }
        requireView().findViewById<ImageView>(R.id.info_cancel).setOnClickListener {
            onCancelledInfoClick(it)
        }
        requireView().findViewById<ImageView>(R.id.info_completed).setOnClickListener {
            onCompletedInfoClick(it)
        }
        requireView().findViewById<ImageView>(R.id.info_pending).setOnClickListener {
            onPendingInfoClick(it)
        }
    }

    /**
     * initDagger must run before initViewModel, and both must run before observeViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDagger()
        initViewModel()
        observeViewModel()
        FireBaseEventHandler.sendFireBaseEvent(requireActivity(), AnalyticConstants.WEEK_STATS_SCREEN_TYPE)
    }

    /**
     * Dims the next arrow to 0.3 alpha and makes it unclickable while the week's end is still
     * after the present moment; an end date of -1 leaves the arrow as it was.
     */
    private fun updateNextButton(endDateMillis: Long) {
        if (endDateMillis != -1L) {
            val endDate = Date(endDateMillis)
            val today = Date()
            val isFature = today.before(endDate)
            if (isFature) {
                requireView().findViewById<ImageView>(R.id.next).alpha = 0.3F
            } else {
                requireView().findViewById<ImageView>(R.id.next).alpha = 1F
            }

            requireView().findViewById<ImageView>(R.id.next).isClickable = !isFature
        }
    }

    private fun showPatientCount(totalPatientVisited: String?) {
        val label = requireView().findViewById<UbuntuLightTextView>(R.id.patient_count_tv)
        var count: String? = ""
        if (StringUtils.isNotEmpty(totalPatientVisited)) {
            count = totalPatientVisited
        } else {
            count = "0"
        }
        label.text = count
    }

    private fun showPendingCount(totalPendingCompletion: String?) {
        val label = requireView().findViewById<UbuntuLightTextView>(R.id.pending_tv)
        var count: String? = ""
        if (StringUtils.isNotEmpty(totalPendingCompletion)) {
            count = totalPendingCompletion
        } else {
            count = "0"
        }
        label.text = count
    }

    /**
     * The cutoff is currentDate minus configPrevMonth months. If the config is 3, the arrow is
     * disabled once the shown week starts before the date three months back. A start just after
     * the cutoff leaves it enabled, so one more step back can load a week that begins before the
     * cutoff. A config of 0 or less, or a current date of -1, leaves the arrow untouched.
     */
    private fun updatePreviousButton(startDateMillis: Long, currentDateMillis: Long, prevMonthConsultConfig: Int) {
        if (currentDateMillis != -1L && prevMonthConsultConfig > 0) {
            // Navigation back is limited to the configured number of months
            val prevMonthDate = DateUtils.getDateBeforeMonths(Date(currentDateMillis), prevMonthConsultConfig)
            if (startDateMillis != -1L) {
                val isBeforeCutoff = Date(startDateMillis).before(prevMonthDate)
                if (isBeforeCutoff) {
                    requireView().findViewById<ImageView>(R.id.previous).alpha = 0.3F
                } else {
                    requireView().findViewById<ImageView>(R.id.previous).alpha = 1F
                }

                requireView().findViewById<ImageView>(R.id.previous).isClickable = !isBeforeCutoff
            }
        }
    }

    /**
     * Casts the activity's application to HealthHubApplication, which throws ClassCastException if
     * the application is any other class.
     */
    fun initDagger() {
        DaggerBillingAnalyticsComponent.
                builder()
                .applicationComponent((requireActivity().application as HealthHubApplication).applicationComponent)
                .billingAnalyticsModule(BillingAnalyticsModule())
                .build()
                .inject(this)
    }

    /**
     * Passes false so that the fragment manager, not the inflater, attaches the view to the
     * container.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_week_details, container, false)
    }

    override fun onClick(v: View) {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Listeners are set before the first request, and the start date of -1 is what getData
     * receives on first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setListners()

        getData(-1L)
    }




    /**
     * Replaces only the four counts with the selected bar's values; the earning total, the date
     * range and the chart stay as they are.
     */
    override fun onCurrentMonthSelection(billingWeekMonthData: BillingWeekMonthData) {
        showCancelledCount(billingWeekMonthData.cancelledAppointment)
        showCompletedCount(billingWeekMonthData.completedAppointment)
        showPatientCount(billingWeekMonthData.patientVisited)
        showPendingCount(billingWeekMonthData.pendingCompletion)
    }

    /**
     * Restores the four counts from the last bound model, and does nothing before the first model
     * arrives.
     */
    override fun setTotalWeekData() {
        if (latestModel != null) {
            showCompletedCount(latestModel!!.totalCompletedAppointment)
            showCancelledCount(latestModel!!.totalCancelledAppointment)
            showPatientCount(latestModel!!.totalPatientVisited)
            showPendingCount(latestModel!!.totalPendingCompletion)
        }
    }

}
