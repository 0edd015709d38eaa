/*
 * Shows a user's past consultations as a paged list with optional search and filtering, acting as
 * the view for a presenter that does the loading. onCreate binds the views, builds the presenter
 * with its two interactors, sets up the list and then asks for the first page; the presenter
 * answers through the view callbacks such as updateList, footer loading and the error or empty
 * views. Scrolling down asks the presenter for further pages, and a page index of 1 tells
 * updateList to replace the list rather than append to it. Filter choices are kept in fields here,
 * sent to the filter screen and read back from its result, which resets paging and fetches again.
 */
package com.hh.rnhealthhub.features.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.sharedrecords.RecordInteractor
import com.hh.rnhealthhub.features.sharedrecords.repository.RecordRepositoryImpl
import com.hh.rnhealthhub.features.utils.ErrorMessageHandler
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.StringUtils

/**
 * Passes itself to the presenter as the view and to the adapter as the item click listener, so
 * both call back into this activity.
 */
class PastConsultationHistoryActivity : NewAbstractBaseActivity(), IPastConsultationView, IPastAppoinmentClickListner {

    private var unbinder: Unbinder? = null

    @BindView(R.id.pastConsultationListView)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.consultationHistorySearchView)
    lateinit var mSearchView: CustomEditTextBox

    @BindView(com.galsavik.hh.doctor.R.id.empty_screen)
    lateinit var mEmptyView: FrameLayout

    @BindView(R.id.no_result_found)
    lateinit var mNoResultFoundView: FrameLayout

    @BindView(R.id.container)
    lateinit var mContainer: LinearLayout

    @BindView(com.galsavik.hh.doctor.R.id.network_error_component)
    lateinit var networkErrorComponent: RelativeLayout

    @BindView(R.id.parent_container)
    lateinit var parentContainer: LinearLayout

    @BindView(com.galsavik.hh.doctor.R.id.retry_error_button)
    lateinit var retryButton: LinearLayout

    lateinit var mLayoutManager: LinearLayoutManager

    private lateinit var mFilterImageView: ImageView
    private lateinit var mFilterApplyImageView: ImageView
    private lateinit var presenter: IPastConsultationHistoryPresenter
    private lateinit var mAdapter: PastConsultationHistoryAdapter
    private var loadingDialog: FullScreenLoadingDialog? = null

    /**
     * Current filter state, written from the filter screen's result and sent back to that screen
     * so it opens with the previous choices; zero times, an empty status string and the default
     * month range mean no filter.
     */
    var monthRange = -1
    var startTime = 0L
    var endTime = 0L
    var isHistory = false
    var statusIds: String = ""
    private var filterApplied = false
    /**
     * The month range that counts as unfiltered; resetFilter and the missing-extra fallback in
     * handleFilterResult both use it.
     */
    private var defaultMonthRange: Int = -1

    /**
     * Overridden by a SCREEN_NAME extra in initView and forwarded to the details screen on item
     * click.
     */
    private var screenName = "Consultation history"

    /**
     * The order matters: the layout must be set before ButterKnife binds and before the toolbar is
     * looked up, and the presenter and adapter must exist before loadInitialList can trigger
     * updateList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.disableScreenShot(this)
        setContentView(R.layout.activity_past_consultation_history)
        setSupportActionBar(findViewById(R.id.past_consultation_toolbar))
        unbinder = ButterKnife.bind(this)
        initPresenter()
        initView()
        loadInitialList()
    }

    /**
     * Leaves the no-result view alone; hideResultNotFoundView clears that one.
     */
    private fun showListContent() {
        mContainer.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE
    }

    /**
     * Shows a loading row at the end of the list while the presenter fetches the next page;
     * removeFooterLoading takes it away.
     */
    override fun addFooterLoading() {
        mAdapter.addFooterView()
    }

    override fun clearSearchText() {
        mSearchView.setText("")
    }

    override fun getNetworkNotAvailableMsg(): String {
        return resources.getString(R.string.internet_not_available)
    }

    override fun hideKeyboard() {
        Tools.hideKeyboard(this, mSearchView)
    }

    override fun hideListView() {
        mContainer.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
    }

    override fun hideNetworkErrorView() {
        networkErrorComponent.visibility = View.GONE
    }

    override fun hideParentView() {
        parentContainer.visibility = View.GONE
    }

    /**
     * loadingDialog is only created in initView, so calls that arrive before then do nothing
     * instead of failing.
     */
    override fun hideProgressDialog() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun hideResultNotFoundView() {
        mContainer.visibility = View.VISIBLE
        mNoResultFoundView.visibility = View.GONE
    }

    /**
     * Reports the first visible position, visible count and total count to the presenter on every
     * downward scroll, and the presenter decides whether to request another page; it is skipped
     * while the adapter reports isLoading, so one fetch is not started again on each scroll event.
     */
    fun initScrollListener() {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0)  //check for scroll down
                {
                    if (mRecyclerView.layoutManager != null) {
                        val visibleItemCount = mLayoutManager.childCount
                        val totalItemCount = mLayoutManager.itemCount
                        val pastItemsVisible =
                            mLayoutManager.findFirstVisibleItemPosition()

                        if (!mAdapter.isLoading) {
                            presenter.getConsultationOnScroll(
                                pastItemsVisible,
                                visibleItemCount,
                                totalItemCount
                            )
                        }
                    }
                }
            }
        })
    }

    override fun isNetworkAvalilable(): Boolean {
        return Tools.networkAvailable(this)
    }

    /**
     * The filter icon is re-enabled for every result, including a cancel, because onFilterClick
     * disabled it; only an OK result for the filter request updates the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mFilterImageView.isEnabled = true
        if(requestCode == filterRequestCode && resultCode == Activity.RESULT_OK){
            handleFilterResult(data!!)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Emits REFRESH_LATEST_APPOINTMENT with an empty payload on every exit. When opened from a
     * notification, it starts MainActivity on the dashboard screen and finishes, rather than
     * returning to the previous screen.
     */
    override fun onBackPressed() {
        EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT","")
        if(this@PastConsultationHistoryActivity.intent.hasExtra("is_from_notification")) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("SCREEN_ID",Constants.ScreenType.DASHBOARD.screenType)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_past_consultation_history, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Opens the details screen only with a network connection, passing the appointment id and the
     * current screen name; offline, it shows a toast and stays on the list.
     */
    override fun onItemClick(model: PastAppoinment, position: Int) {
        if (isNetworkAvalilable()) {
            val intent = Intent(this, PastAppointmentDetailsActivity::class.java)
            intent.putExtra("PAST_APPOINTMENT_ID", model.appointmentID)
            intent.putExtra("SCREEN_NAME", screenName)
            startActivity(intent)
        } else {
            ErrorMessageHandler.showNetworkErrorMessageToast(this)
        }
    }

    /**
     * Sends the toolbar's up button through onBackPressed, so it takes the same notification path
     * and emits the same refresh event as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs again after each invalidateOptionsMenu, as in onResume, and assigns both filter icon
     * fields from the menu's action view. The filter icon shows only in history mode, and the
     * applied-filter marker mirrors filterApplied.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.consultation_history_menu)
        val actionView = menuItem?.actionView
        mFilterImageView = actionView?.findViewById(R.id.consultation_history_filter_image)!!
        mFilterApplyImageView = actionView.findViewById(R.id.consultation_history_filter_apply)
        if (isHistory) {
            mFilterImageView.visibility = View.VISIBLE
        } else {
            mFilterImageView.visibility = View.GONE
        }

        mFilterImageView.setOnClickListener(this::onFilterClick)
        if (filterApplied) {
            mFilterApplyImageView.visibility = View.VISIBLE
        } else {
            mFilterApplyImageView.visibility = View.GONE
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.CONSULTATION_HISTORY_SCREEN_TYPE)
    }

    override fun removeFooterLoading() {
        mAdapter.removeFooterLoading()
    }

    /**
     * Restores the filter fields to their unfiltered values and hides the applied marker; it needs
     * onPrepareOptionsMenu to have run first, because that is where mFilterApplyImageView is
     * assigned.
     */
    override fun resetFilter() {
        startTime = 0L
        endTime = 0L
        monthRange = defaultMonthRange
        statusIds = ""
        filterApplied = false
        mFilterApplyImageView.visibility = View.GONE
    }

    override fun showLoading() {
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    override fun showNetworkErrorView() {
        networkErrorComponent.visibility = View.VISIBLE
    }

    override fun showNoNetworkToast() {
        Tools.showToast(this, resources.getString(R.string.connectivity_error));
    }

    override fun showParentView() {
        parentContainer.visibility = View.VISIBLE
    }

    override fun showResultNotFoundView() {
        mContainer.visibility = View.GONE
        mEmptyView.visibility = View.GONE
        mNoResultFoundView.visibility = View.VISIBLE
    }

    override fun showToast(text: String) {
        Tools.showToast(this, text)
    }

    /**
     * A page index of 1 means a fresh result set, such as the first load, a search or a filter
     * after resetPaging, so the adapter is cleared and scrolled to the top. Later pages are
     * appended, and an empty list shows the empty view.
     */
    override fun updateList(list: List<PastAppoinment>) {
        if (!list.isEmpty()) {
            if (presenter.getPageIndex() == 1) {
                mAdapter.clearList()
                mAdapter.updateList(list)
                showListContent()
                if (mRecyclerView.layoutManager != null) {
                    mRecyclerView.layoutManager!!.scrollToPosition(0)
                }
            } else {
                mAdapter.updateList(list)
                showListContent()
            }
        } else {
            hideListView()
        }
    }

    private fun searchConsultations(searchText: String) {
        presenter.searchConsultationList(searchText)
    }

    /**
     * Both paths reset paging so the answer arrives as page 1 and replaces the list. For example,
     * month range -1, both dates 0 and status "" match the defaults, so it fetches the unfiltered
     * list with appointment id -1 and an empty user id.
     */
    private fun applyFilter(
        monthRange: Int,
        startDate: Long,
        endDate: Long,
        statusId: String
    ) {
        if (monthRange == defaultMonthRange && startDate == 0L && endDate == 0L &&
            statusId.isEmpty()
        ) {
            resetPaging()
            presenter.fetchConsultationList(-1, "")
        } else {
            resetPaging()
            presenter.filterConsultationList(monthRange, startDate, endDate, statusId)
        }
    }

    /**
     * Builds the presenter with this activity as its view, a consultation interactor and a record
     * interactor, each over its repository's getInstance().
     */
    private fun initPresenter() {
        val interactor = ConsultationIntractorImpl(
            ConsultationRepositoryImpl.getInstance()
        )
        val recordInteractor =
            RecordInteractor(
                RecordRepositoryImpl.getInstance()
            )
        presenter = PastConsultationHistoryPresenterImpl(this, interactor, recordInteractor)
    }

    /**
     * The IS_CONSULTATION_HISTORY_SCREEN extra sets isHistory, which chooses the title and whether
     * search is shown here, and whether the filter icon is shown in onPrepareOptionsMenu. The
     * search field only gets an editor listener in history mode.
     */
    private fun initView() {
        if (intent.hasExtra("SCREEN_NAME")) {
            screenName = intent.getStringExtra("SCREEN_NAME")!!
        }
        retryButton.setOnClickListener(this::onRetryClick)
        networkErrorComponent.visibility = View.GONE
        parentContainer.visibility = View.VISIBLE
        val typeface = FontManager.getInstance().getTypeface(this, "fonts/JioType-Medium.ttf")
        mSearchView.typeface = typeface
        mSearchView.background = resources.getDrawable(R.drawable.search_view_background)
        loadingDialog =
            FullScreenLoadingDialog(this)
        mAdapter =
            PastConsultationHistoryAdapter(this)
        // The adapter starts with an empty list and is filled later through updateList.
        mAdapter.updateList(ArrayList())
        isHistory = intent.extras?.getBoolean("IS_CONSULTATION_HISTORY_SCREEN", false)!!
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        if (isHistory) {
            actionBar.title = "Consultation History"
            mSearchView.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.searchLayout).visibility = View.VISIBLE
            mSearchView.setOnEditorActionListener { view, actionId, keyEvent -> onSearchAction(view, actionId, keyEvent) }
        } else {
            actionBar.title = resources.getString(R.string.past_consultations)
            mSearchView.visibility = View.GONE
            findViewById<LinearLayout>(R.id.searchLayout).visibility = View.GONE
        }
        actionBar.setDisplayHomeAsUpEnabled(true)
        mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mAdapter
        initScrollListener()
    }

    /**
     * Chooses the first fetch by intent extras in priority order: a specific appointment_id, then
     * a user_id, then everything. A present but empty user_id shows the empty view without
     * fetching.
     */
    private fun loadInitialList() {
        if (intent.hasExtra("appointment_id")) {
            presenter.fetchConsultationList(intent.getIntExtra("appointment_id", -1), "")
        } else if (intent.hasExtra("user_id")) {
                if(StringUtils.isNotEmpty(intent.getStringExtra("user_id"))) {
                    val userId = intent.getStringExtra("user_id")
                    presenter.fetchConsultationList(-1, userId!!)
                } else {
                    hideListView()
                }
        } else {
            presenter.fetchConsultationList(-1, "")
        }
    }

    /**
     * Ties the request started in openFilterScreen to the result handled in onActivityResult.
     */
    private val filterRequestCode = 888

    /**
     * Reads the same extra keys that openFilterScreen sends. Missing dates become 0 and a missing
     * month range becomes the default, so an untouched filter counts as not applied.
     */
    private fun handleFilterResult(data: Intent) {
        startTime = data.getLongExtra("start_date", 0)
        endTime = data.getLongExtra("end_date", 0)
        monthRange = data.getIntExtra("month_range", defaultMonthRange)
        statusIds = data.getStringExtra("STATUS_ID")!!

        // Any non-default value means a filter is active
        filterApplied = !(startTime == 0L && endTime == 0L && monthRange == -1 && statusIds.isEmpty())

        // Applies the filter even when it matches the defaults; applyFilter then fetches the
        // unfiltered list.
        applyFilter(monthRange, startTime, endTime, statusIds)
    }

    /**
     * Restores the list container and hides the error view before asking the presenter to repeat
     * its last request.
     */
    private fun onRetryClick(view: View) {
        hideNetworkErrorView()
        showParentView()
        presenter.getConsulationOnRetry()
    }

    /**
     * Only the keyboard's search action starts a search with the field's current text. Other
     * actions return false, so the field keeps its default handling.
     */
    private fun onSearchAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchConsultations(
                mSearchView.text.toString()
            )
            handled = true
        }
        return handled
    }

    /**
     * Disabling the icon stops repeated taps from opening several filter screens; onActivityResult
     * turns it back on.
     */
    private fun onFilterClick(view: View?) {
        mFilterImageView.isEnabled = false
        openFilterScreen()
    }

    /**
     * Sends the current filter state so the filter screen can show what is already selected.
     */
    private fun openFilterScreen() {
        val intent = Intent(this, PastConsultationFilterActivity::class.java)
            .apply {
                putExtra("start_date", startTime)
                putExtra("end_date", endTime)
                putExtra("month_range", monthRange)
                putExtra("STATUS_ID", statusIds)
            }
        startActivityForResult(intent, filterRequestCode)
    }

    /**
     * Sets the presenter's page index back so the next response is treated as page 1 by
     * updateList.
     */
    private fun resetPaging() {
        presenter.resetPageIndex()
    }
}
