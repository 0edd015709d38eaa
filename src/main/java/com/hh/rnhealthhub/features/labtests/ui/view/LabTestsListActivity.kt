/*
 * Shows a list of lab tests for the patient passed in the launching intent, lets the user pick
 * one, and forwards the chosen test and that patient to LabTestsConfirmationActivity. Data flows
 * from LabTestsViewModel through two LiveData streams: screen states drive the loading dialog, and
 * the test list fills LabTestAdapter and the content or error panel. onCreate's call order
 * matters: injection must precede ViewModel creation, and the dialog and adapter must exist before
 * the first fetch. The selected test and the patient are shared state, and Proceed acts only when
 * both are set.
 */
package com.hh.rnhealthhub.features.labtests.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.labtests.di.component.DaggerLabTestsComponent
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.ui.LabTestsScreenState
import com.hh.rnhealthhub.features.labtests.ui.adapter.LabTestAdapter
import com.hh.rnhealthhub.features.labtests.ui.adapter.LabTestViewHolder
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModel
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils
import javax.inject.Inject

class LabTestsListActivity : NewAbstractBaseActivity(), LabTestViewHolder.ILabTestClickListener, View.OnClickListener {

    /**
     * Created in initViews; showLoading and hideLoading read it, so as a lateinit it must be
     * assigned before either runs.
     */
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    private lateinit var mViewModel: LabTestsViewModel
    private var adapter: LabTestAdapter? = null
    /**
     * Set to the first item whenever a non-empty list arrives, then replaced on each item tap.
     */
    private var selectedTest: LabTestsModel? = null
    /**
     * Stays null if the intent lacks the extra, in which case Proceed does nothing.
     */
    private var patient: PatientDetailModel? = null

    /**
     * Filled by initDagger; initViewModel reads it, so injection has to happen first.
     */
    @Inject
    lateinit var mViewModelFactory: LabTestsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lab_test_selection)
        // Injection must run before initViewModel, because the factory it uses comes from this
        // step.
        initDagger()
        initViewModel()
        setupToolbar()
        // LiveData delivers values only once the activity is started, so the dialog created later
        // in initViews exists before any observer callback runs.
        observeViewModel()
        loadPatientFromIntent()
        initViews()
    }

    private fun loadPatientFromIntent() {
        // Same key that onClick uses when forwarding the patient, so the confirmation screen can
        // read it the same way.
        if (intent.hasExtra("patient_selected")) {
            patient = intent.getParcelableExtra("patient_selected")
        }
    }

    /**
     * When offline, the ViewModel is never called and the error panel is shown instead; the retry
     * button calls this method again.
     */
    private fun fetchLabTests() {
        if (Tools.networkAvailable(this)) {
            showLoading()
            mViewModel.getAvailableLabTests()
        } else {
            showNetworkError()
        }
    }

    private fun initViews() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        // The activity is the adapter's click listener, so taps reach onItemClicked.
        adapter = LabTestAdapter(this@LabTestsListActivity)
        val mLayoutManager =
            LinearLayoutManager(this@LabTestsListActivity, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.labTestListRecyclerView).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.labTestListRecyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.labTestListRecyclerView).addItemDecoration(
            RecyclerViewDividerItemDecorator(
                this@LabTestsListActivity
            )
        )
        setListeners()
        // Runs last because showLoading and the list callbacks need the dialog and adapter built
        // above.
        fetchLabTests()
    }

    private fun observeViewModel() {
        mViewModel.screenState.observe(this, Observer { screenState ->
            handleScreenState(screenState)
        })
        mViewModel.testListModel.observe(this, Observer { list ->
            handleTestList(list)
        })
    }

    private fun handleScreenState(screenState: LabTestsScreenState) {
        // States not listed fall to the empty branch and change nothing.
        when (screenState) {
            LabTestsScreenState.SHOW_LOADING -> showLoading()
            LabTestsScreenState.POPULATED -> hideLoading()
            LabTestsScreenState.NO_INTERNET -> {
                hideLoading()
                Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
            }
            else -> {}
        }
    }

    /**
     * Three outcomes: a first item with a non-empty msg shows the error panel, an empty list also
     * ends in the error panel via showTestList, and anything else is displayed.
     */
    private fun handleTestList(list: ArrayList<LabTestsModel>?) {
        hideLoading()
        if (list!!.isNotEmpty() && list.size > 0) {
            // A message on the first item means the server returned an error instead of tests
            if (StringUtils.isNotEmpty(list[0].msg)) {
                showNetworkError()
            } else showTestList(list)
        } else showTestList(list)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.select_test_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onToolbarNavigationClick(it) }
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    private fun initViewModel() {
        mViewModel =
            ViewModelProviders.of(this, mViewModelFactory).get(LabTestsViewModel::class.java)
    }

    private fun setListeners() {
        findViewById<UbuntuMediumTextView>(R.id.tvProceed).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.retry_error_button).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if(view == null) return
        when(view.id) {
            com.galsavik.hh.doctor.R.id.tvProceed -> {
                // If no test is selected or no patient came in, the tap is silently ignored.
                if(selectedTest != null && patient != null) {
                    val intent = Intent(this, LabTestsConfirmationActivity::class.java)
                    intent.putExtra("lab_test_selected", selectedTest)
                    intent.putExtra("patient_selected", patient)
                    startActivity(intent)
                }
            }
            // Retry repeats the network check and the fetch.
            com.galsavik.hh.doctor.R.id.retry_error_button -> {
                fetchLabTests()
            }
        }
    }

    /**
     * This panel and the one in showTestContent are toggled as opposites, so exactly one of them
     * is visible after either call.
     */
    private fun showNetworkError() {
        findViewById<RelativeLayout>(R.id.test_parent_Layout).visibility = View.GONE
        findViewById<View>(R.id.network_error_component).visibility = View.VISIBLE
    }

    private fun showTestContent() {
        findViewById<RelativeLayout>(R.id.test_parent_Layout).visibility = View.VISIBLE
        findViewById<View>(R.id.network_error_component).visibility = View.GONE
    }

    private fun showTestList(testList: ArrayList<LabTestsModel>?) {
        if (testList != null) {
            showTestContent()
            if (testList.size > 0) {
                // The first test is preselected so Proceed works without a tap; for a list of
                // three tests, item 0 is marked and stored in selectedTest.
                testList[0].isSelected = true
                selectedTest = testList[0]
                adapter?.updateList(testList)
            } else {
                showNetworkError()
            }
        }
    }

    fun showLoading() {
        // The isShowing checks make repeated show or hide calls harmless, since loading is shown
        // both here and by the SHOW_LOADING state.
        if (!fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.show()
        }
    }

    fun hideLoading() {
        if (fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.dismiss()
        }
    }

    fun initDagger() {
        // The feature component is built on top of the application-wide component, and
        // inject(this) fills the @Inject fields of this activity.
        DaggerLabTestsComponent.builder().applicationComponent(
            (application as HealthHubApplication).applicationComponent
        )
            .labTestsModule(LabTestsModule())
            .build().inject(this)
    }

    override fun onItemClicked(model: LabTestsModel, position: Int) {
        selectedTest = model
        // The tapped position goes to the adapter, while selectedTest here tracks the model for
        // Proceed.
        adapter?.resetValues(position)
    }
}
