/*
 * Looks up patients for a search request passed in the launching intent, lists them, and routes
 * the user to lab tests or patient creation. onCreate wires injection, the view model, toolbar and
 * observers before building views, and the search itself runs in onStart each time the screen
 * becomes visible. Results come back through the view model's LiveData. The observers hide the
 * loading dialog and show one of three panels: the patient list, the no-patient panel or the
 * network error panel. Picking a patient opens LabTestsListActivity, while the two create buttons
 * open CreatePatientIdActivity with the stored mobile number.
 */
package com.hh.rnhealthhub.features.labtests.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.features.labtests.di.component.DaggerLabTestsComponent
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.features.labtests.ui.LabTestsScreenState
import com.hh.rnhealthhub.features.labtests.ui.adapter.SelectPatientAdapter
import com.hh.rnhealthhub.features.labtests.ui.adapter.SelectPatientViewHolder
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModel
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.StringUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_patient_selection.*

class SelectPatientActivity : NewAbstractBaseActivity(),
    SelectPatientViewHolder.IPatientClickListener, View.OnClickListener {
    private var adapter: SelectPatientAdapter? = null
    private lateinit var viewModel: LabTestsViewModel
    @Inject
    lateinit var mViewModelFactory: LabTestsViewModelFactory
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    private var selectedPatient: PatientDetailModel? = null
    // Default empty request, kept when the intent carries no "search_number" extra.
    var patientSearchRequestModel: PatientSearchRequestModel = PatientSearchRequestModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_selection)
        // Must precede initViewModel, because mViewModelFactory is a lateinit field filled by
        // injection.
        initDagger()
        initViewModel()
        setupToolbar()
        observeViewModel()
        loadSearchRequestFromIntent()
        initViews()
    }

    private fun loadSearchRequestFromIntent() {
        if (intent.hasExtra("search_number")) {
            val searchNumber: PatientSearchRequestModel? = intent.getParcelableExtra("search_number")
            patientSearchRequestModel=searchNumber!!
        }
    }

    // Clears all three panels so the result observer can turn on exactly the one it needs.
    private fun hidePatientViews() {
        select_patient_view.visibility=View.GONE
        network_error_component.visibility=View.GONE
        lab_test_no_patient.visibility=View.GONE
    }

    private fun initViews() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
        adapter = SelectPatientAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        patientListRecyclerView.layoutManager = linearLayoutManager
        patientListRecyclerView.adapter = adapter
        setListeners()
    }

    private fun observeViewModel() {
        // Observers are registered before initViews creates fullScreenLoadingDialog. This works
        // because LiveData delivers only once the activity is STARTED, after onCreate returns.
        // SHOW_LOADING shows the dialog, POPULATED hides it, NO_INTERNET hides it and toasts, and
        // any other state is ignored.
        viewModel.screenState.observe(this, Observer { screenState ->
            when (screenState!!) {
                LabTestsScreenState.SHOW_LOADING -> showLoading()
                LabTestsScreenState.POPULATED ->  hideLoading()
                LabTestsScreenState.NO_INTERNET -> {
                    hideLoading()
                    Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
                }
                else -> {

                }
            }
        })

        viewModel.patientSearchModel
                .observe(this, Observer { patientSearchResult ->
                    hideLoading()
                    // A non-empty errorMsg wins over any list in the same result and shows the
                    // retry panel.
                    if(StringUtils.isNotEmpty(patientSearchResult.errorMsg)){
                        showNetworkError()
                    }else {
                        hidePatientViews()
                        // When isProfileCreated is true, the no-patient panel is shown in place of
                        // the list.
                        if (patientSearchResult.isProfileCreated) {
                            lab_test_no_patient.visibility = View.VISIBLE
                            select_patient_view.visibility = View.GONE
                        } else {
                            lab_test_no_patient.visibility = View.GONE
                            select_patient_view.visibility = View.VISIBLE
                            // With an empty family list the list panel is still shown, but the
                            // adapter keeps whatever it held before.
                            if (!patientSearchResult.familyMemberList.isEmpty()) {
                                tvSelectFamilyNote.visibility =
                                    if (patientSearchResult.familyMemberList.size == 1) View.GONE else View.VISIBLE
                                showFamilyMembers(patientSearchResult.familyMemberList!!)
                            }
                        }
                    }
                })
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.select_patient)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { v -> onBackPressed() }
    }

    private fun initViewModel() {
        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        viewModel = ViewModelProviders.of(this, mViewModelFactory)
            .get(LabTestsViewModel::class.java)
    }

    // Builds the feature component on top of the application-wide component and injects this
    // activity's @Inject fields.
    fun initDagger() {
        DaggerLabTestsComponent.builder()
            .applicationComponent((this.application as HealthHubApplication).applicationComponent)
            .labTestsModule(LabTestsModule())
            .build()
            .inject(this)
    }

    override fun onItemClicked(model: PatientDetailModel, position: Int) {
        selectedPatient = model
        // The chosen patient travels as a parcelable extra under "patient_selected".
        val intent = Intent(this, LabTestsListActivity::class.java)
        intent.putExtra("patient_selected", selectedPatient)
        startActivity(intent)
    }


    // Runs after onCreate, so fullScreenLoadingDialog already exists. Repeating the search on
    // every start refreshes the list when returning from another screen.
    override fun onStart() {
        super.onStart()
        searchPatients()
    }

    private fun searchPatients() {
        // Offline, no request is sent and the loading dialog is never shown; the error panel
        // appears directly.
        if(Tools.networkAvailable(this)) {
            showLoading()
            viewModel.searchPatient(patientSearchRequestModel);
        } else {
           showNetworkError()
        }
    }

    private fun setListeners() {
        tvProceed.setOnClickListener(this)
        create_user_layout.setOnClickListener(this)
        retry_error_button.setOnClickListener(this)
    }

    private fun showNetworkError() {
        select_patient_view.visibility = View.GONE
        lab_test_no_patient.visibility = View.GONE
        network_error_component.visibility = View.VISIBLE
    }

    // Both create buttons open the same screen and differ only in is_create_profile: false for
    // tvProceed, true for create_user_layout.
    override fun onClick(v: View?) {
        if (v == null) return
        val i: Intent
        when (v.id) {
            R.id.tvProceed -> {
                i = Intent(this, CreatePatientIdActivity::class.java)
                i.putExtra("mobile_number", patientSearchRequestModel.mobile_no)
                i.putExtra("is_create_profile", false)
                startActivity(i)
            }
            R.id.create_user_layout -> {
                i = Intent(this, CreatePatientIdActivity::class.java)
                i.putExtra("mobile_number", patientSearchRequestModel.mobile_no)
                i.putExtra("is_create_profile", true)
                startActivity(i)
            }

            // Reruns the search with the same stored request, repeating the network check.
            R.id.retry_error_button -> {
                searchPatients()
            }
        }
    }

    // An empty list is ignored, and a null adapter turns the update into a no-op.
    private fun showFamilyMembers(patientList: ArrayList<PatientDetailModel>) {
        if (patientList.isNotEmpty()) {
            adapter?.updateList(patientList)
        }
    }


    // The isShowing guard keeps repeated SHOW_LOADING emissions and onStart searches from stacking
    // calls on the dialog.
    fun showLoading() {
        if (!fullScreenLoadingDialog.isShowing) fullScreenLoadingDialog.show()
    }

    fun hideLoading() {
        if (fullScreenLoadingDialog.isShowing) fullScreenLoadingDialog.dismiss()
    }

    // Dismissing first keeps the dialog from staying attached to the window of the activity being
    // destroyed.
    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

}
