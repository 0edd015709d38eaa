/*
 * Hosts a two-tab pager of week and month billing statistics and surfaces the view model's
 * loading, error and info messages. onCreate's order matters. Injection must come before the view
 * model lookup. Fragments must exist before initViews hands them to the adapter, or the pager
 * stays empty. Intent extras choose the opening tab and whether back returns to the dashboard.
 * When a pager scroll settles, the selected tab's fragment reloads.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.features.billinganalytics.di.component.DaggerBillingAnalyticsComponent
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule
import com.hh.rnhealthhub.features.billinganalytics.ui.BillingAnalyticsLoaderState
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModel
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.singlesignup.ui.view.ViewPagerAdapter
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.UIUtlis
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.StringUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_billing_analytics.*

class BillingAnalyticsDetailsActivity : NewAbstractBaseActivity() {

    // Built in setListeners during initViews. LiveData only delivers to observers once the
    // activity is started, which is after onCreate has set this.
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    private lateinit var mViewModel: BillingAnalyticsViewModel
    private var weekFragment: WeekFragment? = null
    private var monthFragment: MonthFragment? = null
    // 0 means week and 1 means month; refreshData reads it to pick which fragment reloads.
    private var selectedTabPosition: Int = 0
    var adapter: ViewPagerAdapter? = null
    // When true, back first opens MainActivity on the dashboard screen.
    private var fromNotification = false
    @Inject
    lateinit var mViewModelFactory: BillingAnalyticsViewModelFactory
    private var isWeekView = true
    // Logs a screen event and calls getData(-1) on the selected fragment; the safe calls skip the
    // load if the fragment is null.
    private fun refreshData(){
        if(selectedTabPosition == 0){
            FireBaseEventHandler.sendFireBaseEvent(this,AnalyticConstants.WEEK_STATS_SCREEN_TYPE)
            weekFragment?.getData(-1)
        }else{
            FireBaseEventHandler.sendFireBaseEvent(this,AnalyticConstants.MONTH_STATS_SCREEN_TYPE)
            monthFragment?.getData(-1)
        }
    }
    // The hasExtra checks keep the defaults (not from a notification, week view) when an extra is
    // absent.
    private fun readIntentExtras(){
        if(intent.hasExtra("is_from_notification")){
            fromNotification = intent.getBooleanExtra("is_from_notification", false)
        }

        if(intent.hasExtra("is_week_view")){
            isWeekView = intent.getBooleanExtra("is_week_view", true)
        }
    }
    private fun initViews() {
        setListeners()
        setupToolbar()

        // The adapter must exist before setupViewPager, which dereferences it with !!.
        adapter = ViewPagerAdapter(supportFragmentManager)
        setupViewPager(billing_analytics_viewpager)
        billing_analytics_tabs_layout.setupWithViewPager(billing_analytics_viewpager)

        // Moves only the tab indicator to month without firing a selection; setupViewPager has
        // already set the pager item and selectedTabPosition to 1.
        if(!isWeekView){
            billing_analytics_tabs_layout.setScrollPosition(1, 0f, true)
        }

        // A tap records the position and moves the pager. Swipes reach this callback too, because
        // setupWithViewPager selects the matching tab.
        billing_analytics_tabs_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = tab.position
                billing_analytics_viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        billing_analytics_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

            }

            // Reloads happen only when scrolling returns to idle, after a swipe or a tap's scroll
            // animation; onPageSelected is empty, so selection alone never reloads.
            override fun onPageScrollStateChanged(state: Int) {
                if(state == ViewPager.SCROLL_STATE_IDLE){
                    refreshData()
                }
            }
        })
    }

    private fun createFragments(){
        weekFragment = WeekFragment()
        monthFragment = MonthFragment()
    }

    private fun observeViewModel() {
        mViewModel.billingAnalyticsLoaderState.observe(this, Observer {
            // The !! throws if the loader LiveData ever holds null.
            when (it!!) {
                BillingAnalyticsLoaderState.SHOW_LOADING -> showLoading()
                BillingAnalyticsLoaderState.HIDE_LOADING -> hideLoading()
            }
        })

        mViewModel.mError.observe(this, Observer {
            if (it != null && StringUtils.isNotEmpty(it)) {
                Tools.showToast(this, it)
                // Clearing to "" stops the toast from repeating when the observer gets the value
                // again, e.g. after rotation; the check above skips the empty value.
                mViewModel.mError.value = ""
            }
        })

        mViewModel.mInfoText.observe(this, Observer {
            if (it != null && StringUtils.isNotEmpty(it)) {
                displayInfoDialog(it)
                // Cleared for the same reason as mError above.
                mViewModel.mInfoText.value = ""
            }
        })
    }

    private fun setupToolbar() {
        toolbar_actionbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        setToolbarTitle(getString(R.string.billing))
        setSupportActionBar(toolbar_actionbar)
        // supportActionBar is non-null only after setSupportActionBar on the line above.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar_actionbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    // Fills mViewModelFactory, so it must run before initViewModel.
    fun initDagger() {
        DaggerBillingAnalyticsComponent.builder().applicationComponent((application as HealthHubApplication).applicationComponent)
            .billingAnalyticsModule(BillingAnalyticsModule())
            .build().inject(this)
    }

    private fun initViewModel() {
        // The provider returns the same view model for this activity across configuration changes.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(BillingAnalyticsViewModel::class.java)
    }

    private fun setListeners() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
    }

    private fun setToolbarTitle(title: String) {
        if (toolbar_title != null && StringUtils.isNotEmpty(title)) {
            toolbar_title.text = title
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Week is added first and month second, so adapter positions 0 and 1 match how refreshData
        // reads selectedTabPosition.
        weekFragment?.let {
            adapter!!.addFrag(it, resources.getString(R.string.billing_week))
        }

        monthFragment?.let {
            adapter!!.addFrag(it, resources.getString(R.string.billing_month))
        }
        viewPager.adapter = adapter

        val pos = if(isWeekView) 0 else 1
        viewPager.currentItem = pos
        selectedTabPosition = pos
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        billing_analytics_viewpager.offscreenPageLimit = 2
    }

    // Shows the title with an OK button; every click callback is empty, so closing the dialog does
    // nothing more.
    fun displayInfoDialog(title: String) {
        UIUtlis.showAlertDialog(this, object : AlertDialogClickListener {
            override fun alertDialogOkClicked() {

            }

            override fun alertDialogNoClicked() {

            }

            override fun alertDialogYesClicked() {

            }

            override fun alertDialogOutsideCalled() {
            }
        }, -1, title, getString(R.string.ok), false)
    }

    // The isShowing checks mean repeated SHOW or HIDE events never show or dismiss the dialog
    // twice.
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

    // finish runs on both paths, so from a notification the dashboard replaces this screen.
    override fun onBackPressed() {
        if(fromNotification){
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("SCREEN_ID",  Constants.ScreenType.DASHBOARD.screenType)
            startActivity(intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_analytics)
        initDagger()
        initViewModel()
        readIntentExtras()
        observeViewModel()
        createFragments()
        initViews()
    }
}
