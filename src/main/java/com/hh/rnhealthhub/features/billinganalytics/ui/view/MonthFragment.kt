/*
 * Shows monthly billing statistics as a chart plus a row of summary counts. On creation it injects
 * a ViewModel factory through Dagger, obtains the ViewModel and starts observing its month model.
 * Once the view exists it wires the info icons and requests month data. Each emitted model updates
 * the info banner and rebuilds the chart. The chart reports a selected month back through
 * onCurrentMonthSelection, which fills the summary text views and logs an analytics event.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.features.billinganalytics.di.component.DaggerBillingAnalyticsComponent
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import com.hh.rnhealthhub.features.billinganalytics.ui.ConsultStatisticType
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModel
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModelFactory
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils

import javax.inject.Inject

class MonthFragment : Fragment(), View.OnClickListener, ICurrentMonthSelectedCallback {

    /**
     * Scoped to the host activity and assigned in onCreate, so every method that reads it must run
     * after onCreate.
     */
    private lateinit var mViewModel: BillingAnalyticsViewModel

    /**
     * Filled by inject() in initDagger; initViewModel reads it, so injection must happen first.
     */
    @Inject
    lateinit var mViewModelFactory: BillingAnalyticsViewModelFactory

    /**
     * Builds the feature component on top of the application's component; activity!! throws if the
     * fragment is not attached.
     */
    fun initDagger() {
        DaggerBillingAnalyticsComponent.builder()
            .applicationComponent((activity!!.application as HealthHubApplication).applicationComponent)
            .billingAnalyticsModule(BillingAnalyticsModule())
            .build().inject(this)
    }

    private fun initViewModel() {
        // Because the owner is the activity, fragments of the same activity get this same
        // ViewModel instance and share its LiveData.
        mViewModel = ViewModelProviders.of(
            activity ?: throw Exception("Invalid Activity"),
            mViewModelFactory
        ).get(BillingAnalyticsViewModel::class.java)
    }

    fun initViews() {
    }

    /**
     * Sends one analytics event with two fixed attribute keys; only the month value varies.
     */
    private fun trackMonthSelection(month: String) {
        val eventAttributes = java.util.HashMap<String, Any>()
        eventAttributes["Section Selected"] = "Month"
        eventAttributes["Selected Month"] = month
        CleverTapHandler.sendCleverTapEvent("Consult Statistics Selected", eventAttributes)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setTotalWeekData() {
    }

    /**
     * Invoked by the month chart view on selection; each summary field falls back to "0" when
     * empty.
     */
    override fun onCurrentMonthSelection(billingWeekMonthData: BillingWeekMonthData) {
        trackMonthSelection(billingWeekMonthData.month)
        setTotalEarning(billingWeekMonthData.totalEarning)
        setCancelledCount(billingWeekMonthData.cancelledAppointment)
        setCompletedCount(billingWeekMonthData.completedAppointment)
        // Joins month and year with ", ", so setDateRange always receives at least ", ".
        setDateRange(billingWeekMonthData.month + ", " + billingWeekMonthData.year)
        setPatientCount(billingWeekMonthData.patientVisited)
        setPendingCount(billingWeekMonthData.pendingCompletion)
    }

    /**
     * A new graph view is built on every emission and registered with this fragment as its
     * selection callback.
     */
    private fun showChart(list: List<BillingWeekMonthData>) {
        val billingAnalyticsGraphView =
            BillingAnalyticsGraphViewForMonth(requireContext())
        billingAnalyticsGraphView.setMonthSelectionCallback(this)
        val content = billingAnalyticsGraphView.content

        // Keys are list positions in list order, e.g. three items give keys 0, 1, 2; an empty list
        // yields an empty map.
        val dataBarChartEntries = LinkedHashMap<Long, BillingWeekMonthData>()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                dataBarChartEntries[i.toLong()] = list[i]
            }
        }

        // Clearing the container first keeps only the newest chart; without it each emission would
        // stack another chart.
        requireView().findViewById<LinearLayout>(R.id.chart_container).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.chart_container).invalidate()
        billingAnalyticsGraphView.setBillingBarChartValues(dataBarChartEntries)
        requireView().findViewById<LinearLayout>(R.id.chart_container).addView(content)
    }

    /**
     * Hides the banner when the text is empty; the old text is left in place but stays hidden.
     */
    private fun setInfoText(textInfo: String?) {
        val show: Boolean = StringUtils.isNotEmpty(textInfo)
        requireView().findViewById<UbuntuMediumTextView>(R.id.info_tv).apply {
            if (show) {
                text = textInfo
            }
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each icon writes a different string resource into the ViewModel's info text.
     */
    private fun setInfoClickListeners() {
        requireView().findViewById<ImageView>(R.id.info_patient).apply {
            setOnClickListener(::onPatientInfoClick)
        }
        requireView().findViewById<ImageView>(R.id.info_cancel).apply {
            setOnClickListener(::onCancelledInfoClick)
        }
        requireView().findViewById<ImageView>(R.id.info_completed).apply {
            setOnClickListener(::onCompletedInfoClick)
        }
        requireView().findViewById<ImageView>(R.id.info_pending).apply {
            setOnClickListener(::onPendingInfoClick)
        }
    }

    /**
     * Unlike the count setters, an empty value here shows blank rather than "0".
     */
    private fun setDateRange(month: String) {
        requireView().findViewById<UbuntuMediumTextView>(R.id.date_range).apply {
            text = if (StringUtils.isNotEmpty(month)) month else ""
        }
    }

    private fun setCancelledCount(cancelledAppointment: String) {
        requireView().findViewById<UbuntuLightTextView>(R.id.cancelled_tv).apply {
            text = if (StringUtils.isNotEmpty(cancelledAppointment)) cancelledAppointment else "0"
        }
    }

    private fun setCompletedCount(completedAppointment: String) {
        requireView().findViewById<UbuntuLightTextView>(R.id.completed_tv).apply {
            text = if (StringUtils.isNotEmpty(completedAppointment)) completedAppointment else "0"
        }
    }

    private fun setPendingCount(pendingAppointment: String) {
        requireView().findViewById<UbuntuLightTextView>(R.id.pending_tv).apply {
            text = if (StringUtils.isNotEmpty(pendingAppointment)) pendingAppointment else "0"
        }
    }

    private fun setPatientCount(patientVisited: String) {
        requireView().findViewById<UbuntuLightTextView>(R.id.patient_count_tv).apply {
            text = if (StringUtils.isNotEmpty(patientVisited)) patientVisited else "0"
        }
    }

    private fun setTotalEarning(earning: String) {
        requireView().findViewById<UbuntuMediumTextView>(R.id.price).apply {
            text = if (StringUtils.isNotEmpty(earning)) earning else "0"
        }
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so updates arrive only while it is started.
        // The model must carry a non-null list, or the !! throws.
        mViewModel.billingAnalyticsMonthModel.observe(this) { model ->
            setInfoText(model.textInfo)
            showChart(model.billingWeekMonthData!!)
        }
    }

    /**
     * The statistic type is sent as the MONTH id in string form; onViewCreated passes -1 as the
     * start date.
     */
    fun getData(startDate: Long) {
        mViewModel.getMonthData(ConsultStatisticType.MONTH.id.toString(), startDate)
    }

    override fun onClick(v: View) {
    }

    private fun onPatientInfoClick(view: View) {
        mViewModel.mInfoText.value = getString(R.string.info_patient)
    }

    private fun onCancelledInfoClick(view: View) {
        mViewModel.mInfoText.value = getString(R.string.info_cancelled)
    }

    private fun onCompletedInfoClick(view: View) {
        mViewModel.mInfoText.value = getString(R.string.info_completed)
    }

    private fun onPendingInfoClick(view: View) {
        mViewModel.mInfoText.value = getString(R.string.info_pending_completion)
    }

    /**
     * Order matters: injection supplies the factory, the factory builds the ViewModel, and the
     * observer needs the ViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDagger()
        initViewModel()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_month_details, container, false)
    }

    /**
     * Listeners are wired and data is requested only here, because the observer's handlers call
     * requireView().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setInfoClickListeners()
        getData(-1)
    }
}
