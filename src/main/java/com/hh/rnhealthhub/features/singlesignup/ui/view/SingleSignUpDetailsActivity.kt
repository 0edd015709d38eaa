/*
 * Runs a step-by-step doctor sign-up as a ViewPager of fragments whose tabs ignore taps, so pages
 * change only from code: forward after a successful save, backward through onBackPressed. Each
 * fragment reports its "next" action through ISignUpNextListener. The activity passes that data to
 * SingleSignUpViewModel, observes its LiveData, and sends each result (doctor id, addresses,
 * document uploads and deletions, errors, master data) back to the fragment that owns it. onCreate
 * fixes the order: injection before the view model, observers before master data is fetched, and
 * fragments before the pager. As LocationUpdateListener it also handles location permission, the
 * settings prompt and reverse geocoding, which fill the payment step's billing address.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Address
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.tabs.TabLayout
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.encoding.Decoder
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.locationmanager.LocationProvider
import com.hh.rnhealthhub.features.locationmanager.LocationUpdateListener
import com.hh.rnhealthhub.features.singlesignup.di.component.DaggerSingleSignUpComponent
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule
import com.hh.rnhealthhub.features.singlesignup.model.AddressModel
import com.hh.rnhealthhub.features.singlesignup.model.AddressWithPincodeModel
import com.hh.rnhealthhub.features.singlesignup.model.BankAccountType
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.ui.SingleSignUpScreenState
import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.SingleSignUpViewModel
import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.SingleSignUpViewModelFactory
import com.hh.rnhealthhub.features.vishwam.model.Response
import com.hh.rnhealthhub.features.vishwam.ui.EkycConstants
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.StringUtils
import kotlinx.android.synthetic.main.activity_edit_doctor.*
import java.io.File
import javax.inject.Inject

class SingleSignUpDetailsActivity : NewAbstractBaseActivity(), ISignUpNextListener,
    LocationUpdateListener {

    /**
     * Assigned in setListeners during initViews. Observers registered earlier in onCreate deliver
     * only once the activity is started, after onCreate returns, so showLoading and hideLoading
     * find this already set.
     */
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    /**
     * Built in initViews. handleDoctorIdChanged compares selectedTab against its mFragmentList
     * size to decide whether the step just saved was the last one.
     */
    var adapter: ViewPagerAdapter? = null

    /**
     * Created together in createFragments. Handlers reach them with ?., so a result that arrives
     * while a reference is null is dropped.
     */
    private var personalDetailsFragment: PersonalDetailsFragment? = null
    private var medicalDetailsFragment: MedicalDetailsFragment? = null
    private var uploadDocumentsFragment: UploadDocumentsFragment? = null
    private var paymentDetailsFragment: PaymentDetailsFragment? = null
    private var practiceDetailsFragment: PracticeDetailsFragment? = null

    /**
     * Assigned in initViewModel, which needs mViewModelFactory to have been injected first.
     */
    lateinit var mViewModel: SingleSignUpViewModel

    @Inject
    lateinit var mViewModelFactory: SingleSignUpViewModelFactory
    /**
     * Position of the current page, written only in onTabSelected. Because setupWithViewPager
     * links tabs and pager, this also follows setCurrentItem calls. It drives the next page after
     * a save, the previous page on back, and the analytics event name.
     */
    private var selectedTab: Int = 0

    /**
     * Filled by readAadhaarExtra when the launching intent carries the extra. Otherwise it stays
     * null.
     */
    var mAaddarData: Response?= null


    /**
     * Clicking the navigation icon calls onBackPressed, so the arrow steps back one page instead
     * of leaving the flow.
     */
    private fun setupToolbar() {
        toolbar_actionbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        setToolbarTitle("Register")
        this.setSupportActionBar(toolbar_actionbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar_actionbar.setNavigationOnClickListener { view ->
            onNavigationClicked(this,view)
        }
    }

    private fun onNavigationClicked(activity: SingleSignUpDetailsActivity, view: View) {
        activity.onBackPressed()
    }


    private fun initViewModel() {

        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes and is shared with every observer below.
        mViewModel =
            ViewModelProviders.of(this, mViewModelFactory).get(SingleSignUpViewModel::class.java)

    }

    /**
     * Sets the title only when the title view exists and the text is not empty. Otherwise the
     * toolbar keeps its current title.
     */
    private fun setToolbarTitle(title: String) {
        if (toolbar_title != null && StringUtils.isNotEmpty(title)) {
            toolbar_title.text = title
        }
    }


    /**
     * Pages are added in the order personal, medical, practice, payment, giving positions 0 to 3.
     * getSelectedTabForCleverTapEvent and handleDoctorIdChanged rely on these positions. adapter
     * must already exist when this runs.
     */
    private fun setupViewPager(viewPager: ViewPager) {

        if (personalDetailsFragment != null) {
            adapter!!.addFrag(personalDetailsFragment!!, resources.getString(R.string.personal_step_item))
        }

        if (medicalDetailsFragment != null) {
            adapter!!.addFrag(medicalDetailsFragment!!, resources.getString(R.string.medical_step_item))
        }

        if (practiceDetailsFragment != null) {
            adapter!!.addFrag(practiceDetailsFragment!!, resources.getString(R.string.practice_step_item))
        }

        if (paymentDetailsFragment != null) {
            adapter!!.addFrag(paymentDetailsFragment!!, resources.getString(R.string.payment_step_item))
        }

        viewPager.setAdapter(adapter)
        // With four pages, a limit of 4 keeps every page's fragment attached. Moving between steps
        // therefore does not destroy a fragment or the fields already entered in it.
        self_signup_viewpager.setOffscreenPageLimit(4)

    }

    /**
     * The TabLayout's first child is the strip holding one view per tab, so this must run after
     * setupWithViewPager has created the tabs.
     */
    private fun disableTabTouch() {
        val tabStrip = self_signup_tabs_layout.getChildAt(0) as LinearLayout
        val tabsCount = tabStrip.childCount
        if (tabsCount > 0) {
            for (i in 0 until tabsCount) {
                // Consume touches so tabs cannot be selected by tapping
                tabStrip.getChildAt(i).setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // Returning true consumes every touch event, so a tap never reaches the
                        // tab and never selects it.
                        return true
                    }
                })
            }
        }
    }

    private fun readAadhaarExtra() {
        // The hasExtra check keeps a missing extra from being cast to the non-null Response type.
        if (intent.hasExtra(EkycConstants.AADHAAR_DATA)) {
            mAaddarData = intent.getSerializableExtra(EkycConstants.AADHAAR_DATA) as Response
        }
    }

    private fun fetchMasterData() {
        mViewModel.getMasterData()
    }

    /**
     * setListeners runs first so the loading dialog exists. The analytics call before any tab
     * event records the first page view for selectedTab 0. setupWithViewPager then builds one tab
     * per page title from the adapter.
     */
    private fun initViews() {
        setListeners()
        setupToolbar()
        getSelectedTabForCleverTapEvent()
        adapter = ViewPagerAdapter(supportFragmentManager)
        setupViewPager(self_signup_viewpager)
        self_signup_tabs_layout.setupWithViewPager(self_signup_viewpager)
        self_signup_tabs_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Tab taps are swallowed, so in practice this fires when the pager's page changes
            // through setCurrentItem. It records the new position, sends that page's view event,
            // and keeps the pager on the same position.
            override fun onTabSelected(tab: TabLayout.Tab) {

                selectedTab = tab.getPosition()
                getSelectedTabForCleverTapEvent()
                self_signup_viewpager.setCurrentItem(tab.getPosition())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })

    }

    /**
     * Creates every fragment and makes this activity the next-button listener of each. Must run
     * before initViews, because setupViewPager adds only fragments that are not null.
     */
    private fun createFragments() {
        personalDetailsFragment = PersonalDetailsFragment()
        medicalDetailsFragment = MedicalDetailsFragment()
        uploadDocumentsFragment = UploadDocumentsFragment()
        practiceDetailsFragment = PracticeDetailsFragment()
        paymentDetailsFragment = PaymentDetailsFragment()

        personalDetailsFragment!!.setNextButtonListener(this)
        medicalDetailsFragment!!.setNextButtonListener(this)
        uploadDocumentsFragment!!.setNextButtonListener(this)
        practiceDetailsFragment!!.setNextButtonListener(this)
        paymentDetailsFragment!!.setNextButtonListener(this)
    }


    /**
     * Every observer is bound to this activity's lifecycle. Each handler below either updates the
     * loading state or forwards the value to the fragment that asked for it.
     */
    private fun observeViewModel() {

        mViewModel.singleSignUpScreenState.observe(this, Observer { state ->
            handleScreenState(this, state)
        })

        mViewModel.mDoctorId.observe(this, Observer { id ->
            handleDoctorIdChanged(this, id)
        })

        mViewModel.mCityAddressModel.observe(this, Observer { state ->
            handleCityAddress(this, state)
        })

        mViewModel.errorMessage.observe(this, Observer { state ->
            handleErrorMessage(this, state)
        })

        mViewModel.mMasterData.observe(this, Observer { state ->
            handleMasterData(this, state)
        })
        mViewModel.mUploadedDocumentDetails.observe(this, Observer { state ->
            handleDocumentUploaded(this, state)
        })
        mViewModel.deleteSuccess.observe(this, Observer { state ->
            handleMedicalDocumentDeleted(this, state)
        })
        mViewModel.deleteSuccessForLayoutRemove.observe(this, Observer { state ->
            handleLayoutRemoveDeleted(this, state)
        })
        mViewModel.mError.observe(this, Observer { state ->
            handleErrorToast(this, state)
        })
        mViewModel.mErrorDelete.observe(this, Observer { state ->
            handleDeleteError(this, state)
        })

        mViewModel.mErrorDocumentDelete.observe(this, Observer { state ->
            handleDocumentDeleteError(this, state)
        })

        mViewModel.mAddressWithPincodeModel.observe(this, Observer { state ->
            handleAddressWithPincode(this, state)
        })
        mViewModel.mUploadedPaymentDocumentDetails.observe(this, Observer { state ->
            handlePaymentDocumentUploaded(this, state)
        })
        mViewModel.deletePaymentDocSuccess.observe(this, Observer { state ->
            handlePaymentDocumentDeleted(this, state)
        })
    }

    /**
     * Forwards the result of deleteMedicalDocumentsWithLayoutRemove to the medical fragment.
     */
    private fun handleLayoutRemoveDeleted(activity: SingleSignUpDetailsActivity, state: Boolean?) {
        activity.medicalDetailsFragment?.deleteSuccessForLayoutRemove(state!!)
    }

    /**
     * A non-empty message both shows a toast and tells the medical fragment to delete its file. A
     * null or empty message is ignored.
     */
    private fun handleErrorToast(activity: SingleSignUpDetailsActivity, state: String?) {
        if (StringUtils.isNotEmpty(state)) {
            Tools.showToast(activity, state)
            activity.medicalDetailsFragment?.deleteFile()
        }
    }

    private fun handleDeleteError(activity: SingleSignUpDetailsActivity, state: String?) {
        if (StringUtils.isNotEmpty(state)) {
            Tools.showToast(activity, state)
        }

    }

    private fun handleDocumentDeleteError(activity: SingleSignUpDetailsActivity, state: String?) {
        if (StringUtils.isNotEmpty(state)) {
            Tools.showToast(activity, state)
        }
    }

    /**
     * The pincode-aware lookup feeds the payment fragment. The plain city lookup in
     * handleCityAddress feeds the practice fragment instead.
     */
    private fun handleAddressWithPincode(activity: SingleSignUpDetailsActivity, state: AddressWithPincodeModel?) {
        if (state != null) {
            activity.paymentDetailsFragment?.setLocalityData(state!!.city, state.state, state.address2,state.pincode)
        }
    }
    private fun handlePaymentDocumentUploaded(activity: SingleSignUpDetailsActivity, state: DocumentDetails?) {
        if (state != null) {
            activity.paymentDetailsFragment?.showUploadDetails(state!!)
        }
    }
    private fun handlePaymentDocumentDeleted(activity: SingleSignUpDetailsActivity, state: Boolean?) {
        activity.paymentDetailsFragment?.deleteSuccess(state!!)
    }


    /**
     * SHOW_LOADING shows the dialog and every other listed state hides it. NO_INTERNET and
     * CITY_NOT_FOUND also show a toast. States not listed fall to else and leave the dialog as it
     * is.
     */
    private fun handleScreenState(activity: SingleSignUpDetailsActivity, state: SingleSignUpScreenState) {
        when (state) {
            SingleSignUpScreenState.SHOW_LOADING -> {
                activity.showLoading()
            }
            SingleSignUpScreenState.POPULATED -> {
                activity.hideLoading()
            }
            SingleSignUpScreenState.NO_INTERNET -> {
                activity.hideLoading()
                Tools.showToast(activity, StringConstants.CONNECTIVITY_ERROR)
            }

            SingleSignUpScreenState.CITY_NOT_FOUND -> {
                activity.hideLoading()
                val mError = activity.resources.getString(R.string.city_not_found)
                Tools.showToast(activity, mError)
            }
            SingleSignUpScreenState.ERROR_MESSAGE -> {
                activity.hideLoading()
            }
            else -> {
            }
        }
    }


    private fun setListeners() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
    }

    /**
     * Each step save publishes a doctor id, and any value other than -1 stores it and advances.
     * With 4 pages, selectedTab 1 moves to page 2. selectedTab 3 equals size - 1 and opens the
     * registration status screen instead.
     */
    private fun handleDoctorIdChanged(activity: SingleSignUpDetailsActivity, id: Int?) {
        if (id != -1) {

            activity.doctorId = id!!
            if (selectedTab < adapter!!.mFragmentList.size - 1) {
                self_signup_viewpager.setCurrentItem(selectedTab + 1);
            } else if (selectedTab == adapter!!.mFragmentList.size - 1) {
                activity.launchRegistrationStatusScreen()
            }

            Debug.print("----doc id--" + id)

        }
    }



    private fun handleCityAddress(activity: SingleSignUpDetailsActivity, state: AddressModel?) {
        if (state != null) {
            activity.practiceDetailsFragment?.setLocalityData(state!!.city, state.state, state.address2)
        }
    }


    /**
     * Unlike the other error handlers, this one shows the toast without first checking for empty
     * text.
     */
    private fun handleErrorMessage(activity: SingleSignUpDetailsActivity, state: String?) {
        Tools.showToast(activity, state)
    }

    /**
     * An empty model until handleMasterData replaces it with the fetched data.
     */
    var mMasterData = MasterDataModel()
    /**
     * Filled through registerMasterUpdateListener and only ever appended to. A listener added
     * after the data has arrived is not called until the next emission, though it can read
     * mMasterData directly.
     */
    val masterUpDateListeners = ArrayList<ISetMasterInterface>()

    /**
     * Stores the data, puts a "select account type" placeholder with id -1 at the front of
     * bankAccountTypes, then pushes the model to every registered listener.
     */
    private fun handleMasterData(activity: SingleSignUpDetailsActivity, state: MasterDataModel) {
        activity.mMasterData = state
        val selectBankAccountType = activity.resources.getString(R.string.select_account_type)
        val selectAccountType = BankAccountType(-1, selectBankAccountType)
        // Inserts the placeholder only when no entry already has id -1, so delivering the same
        // model again does not stack placeholders. Example: [Savings(1), Current(2)] becomes
        // [placeholder(-1), Savings(1), Current(2)], and a second delivery leaves it unchanged.
        if (activity.mMasterData.bankAccountTypes.none { it.accountTypeId == selectAccountType.accountTypeId })
            activity.mMasterData.bankAccountTypes.add(0, selectAccountType)

        for (updateListener in masterUpDateListeners) {
            updateListener.updateFromMasterData(activity.mMasterData)
        }
    }

    fun registerMasterUpdateListener(listener: ISetMasterInterface) {
        masterUpDateListeners.add(listener)
    }

    private fun handleDocumentUploaded(activity: SingleSignUpDetailsActivity, state: DocumentDetails?) {
        if (state != null) {
            activity.medicalDetailsFragment?.showUploadDetails(state!!)
        }
    }

    private fun handleMedicalDocumentDeleted(activity: SingleSignUpDetailsActivity, state: Boolean?) {
        activity.medicalDetailsFragment?.deleteSuccess(state!!)
    }

    /**
     * When the decoder yields an empty key, shows an error toast and skips Places setup. The
     * isInitialized check means Places is initialized at most once per process.
     */
    private fun initPlaces() {
        val apiKey = Decoder.getStringValue("")
        if (apiKey == "") {
            Toast.makeText(this, getString(R.string.error_api_key), Toast.LENGTH_LONG).show()
            return
        }
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, apiKey)
        }

    }

    /**
     * Stays -1 until handleDoctorIdChanged stores the id returned by a step save.
     */
    private var doctorId: Int = -1


    /**
     * The delete and upload methods in this class are thin forwarders for the fragments. Their
     * outcomes come back through the LiveData observed in observeViewModel.
     */
    fun deleteMedicalDocuments(documentId: Int) {
        mViewModel.deleteMedicalDocuments(documentId)
    }

    fun deleteMedicalDocumentsWithLayoutRemove(documentId: Int) {
        mViewModel.deleteMedicalDocumentsWithLayoutRemove(documentId)
    }
    fun deletePaymentDocuments(documentId: Int) {
        mViewModel.deletePaymentDocuments(documentId)
    }

    /**
     * Only "yes" acts, sending the user to the login screen and abandoning the sign-up. "No", "ok"
     * and tapping outside the dialog do nothing.
     */
    fun discardChangesDialog() {
        AlertDialogManager.showAlertDialog(this, object : AlertDialogClickListener {
            override fun alertDialogOutsideCalled() {}

            override fun alertDialogNoClicked() {}

            override fun alertDialogOkClicked() {

            }

            override fun alertDialogYesClicked() {
                launchLoginScreen()
            }

        }, 45)
    }

    /**
     * Expects a place carrying latLng. The resolved address returns through mCityAddressModel to
     * the practice fragment.
     */
    fun getCity(place: Place?) {
        val location: LatLng = place?.latLng!!
        mViewModel.getCityFromLatLong(this, location.latitude, location.longitude)

    }

    /**
     * Maps the page index to its view event. Index 2 is the practice page, which is logged as
     * contact details.
     */
    fun getSelectedTabForCleverTapEvent() {
        when (selectedTab) {
            0 -> sendCleverTapEvent("Profile details viewed")
            1 -> sendCleverTapEvent("Medical details viewed")
            2 -> sendCleverTapEvent("Contact details  viewed")
            3 -> sendCleverTapEvent("Payment details viewed")
            else -> sendCleverTapEvent("")
        }
    }

    /**
     * The isShowing guards in hideLoading and showLoading make repeated calls harmless, since
     * loading can be requested by both the view model and location code.
     */
    fun hideLoading() {
        if (fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.dismiss()
        }
    }

    override fun hideProgressLoading() {
        hideLoading()
    }

    /**
     * Must run before initViewModel, since it fills mViewModelFactory. It assumes the application
     * object is a HealthHubApplication.
     */
    fun initDagger() {
        DaggerSingleSignUpComponent.builder()
            .applicationComponent((this.application as HealthHubApplication).applicationComponent)
            .singleSignUpModule(SingleSignUpModule())
            .build()
            .inject(this)
    }

    fun launchLoginScreen() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("SCREEN_ID", Constants.ScreenType.LOGIN.screenType)
        startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task, so Back from
        // login cannot return to the sign-up flow.
        finishAffinity()
    }


    fun launchRegistrationStatusScreen() {
        val intent = Intent(this, RegistrationSuccessActivity::class.java)
        startActivity(intent)
        // finish removes the sign-up screen, so Back from the status screen does not reopen the
        // form.
        finish()
    }


    /**
     * Shows the system prompt for turning location on. The user's answer arrives in
     * onActivityResult under REQUEST_CHECK_SETTINGS.
     */
    override fun locationServiceError(status: Status?) {
        status?.let {
            try {
                status.startResolutionForResult(this, SelfSignUpConstants.REQUEST_CHECK_SETTINGS)
            } catch (e: IntentSender.SendIntentException) {
                Debug.printException(e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the location search restarts. On refusal, a toast is shown and the loading
        // dialog that startFindingCurrentLocation opened is hidden.
        if (requestCode == SelfSignUpConstants.REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                startFindingCurrentLocation()
            } else {
                Tools.showToast(
                    this, this.resources.getString(R.string.enable_location_service)
                )
                hideLoading()
            }
        }
    }

    override fun onBackPressed() {
        // Going back moves the pager one page, and the tab listener then updates selectedTab. Only
        // on the first page does back offer to discard the sign-up.
        if (selectedTab > 0) {

            self_signup_viewpager.setCurrentItem(selectedTab - 1);
        } else {
            discardChangesDialog()
        }
    }

    override fun onCancelNextButtonClick() {

    }

    /**
     * fetchMasterData runs after observeViewModel so its result is observed. disableTabTouch runs
     * after initViews because the tab views exist only after setupWithViewPager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_doctor)
        initDagger()
        initViewModel()
        readAadhaarExtra()
        observeViewModel()
        fetchMasterData()
        createFragments()
        initViews()
        disableTabTouch()
        initPlaces()
    }


    /**
     * Without fine-location permission it asks for it instead. The answer is handled in
     * onRequestPermissionsResult, which starts the search once access is granted.
     */
    override fun onGetCurrentLocation() {
        if (AppPermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startFindingCurrentLocation()
        } else {
            AppPermissionUtils.requestLocationPermission(this)
        }
    }

    /**
     * Shared by startFindingCurrentLocation, onLatLongUpdated and updateBillingAddress, so updates
     * started here are stopped on the same instance.
     */
    var locationProvider = LocationProvider()

    /**
     * Reverse geocodes the fix. A single update is enough: updates are stopped and the dialog
     * hidden whether or not an address was found.
     */
    override fun onLatLongUpdated(latitude: Double, longitude: Double) {
        val addressList: List<Address>? =
            locationProvider.getAddressList(this, latitude, longitude)

        if (addressList != null && addressList.isNotEmpty()) {
            updateBillingAddress(addressList, latitude, longitude)
        } else {
            Tools.showToast(this, getString(R.string.connectivity_error))
        }
        locationProvider.stopLocationUpdate()
        hideLoading()
    }

    /**
     * The pincode variant of getCity. Its result comes back through mAddressWithPincodeModel to
     * the payment fragment.
     */
    override fun onLocationForPinCodeRequest(place: Place) {
        val location: LatLng = place?.latLng!!
        mViewModel.getCityOrPincodeFromLatLong(this, location.latitude, location.longitude)
    }

    override fun onLocationRequest(place: Place) {
        getCity(place)
    }

    override fun onMedicalNextButtonClicked() {
    }

    /**
     * Each next handler logs the click and asks the view model to save. Moving to the next page
     * happens later, in handleDoctorIdChanged.
     */
    override fun onPaymentNextButtonClick(paymentDetailsModel: PaymentDetailsModel) {
        sendCleverTapEvent("Payment details next clicked")
        mViewModel.registerDoctorPaymentDetails(paymentDetailsModel)
    }

    override fun onPersonalDetailNextButtonClicked(doctorPersonalDetails: DoctorPersonalDetails) {
        sendCleverTapEvent("Basic details next clicked")
        mViewModel.registerDoctorPersonalDetails(doctorPersonalDetails)
    }

    override fun onPracticeDetailsNextButtonClicked(doctorPracticeDetails: DoctorPracticeDetails) {
        sendCleverTapEvent("Contact details next clicked")
        mViewModel.registerDoctorPracticeDetails(doctorPracticeDetails)
    }

    /**
     * The grant result arrives in onRequestPermissionsResult, which starts image capture in the
     * medical fragment.
     */
    override fun onRequestCamera() {
        AppPermissionUtils.requestPermission(this, Manifest.permission.CAMERA, AppPermissionUtils.REQUEST_CAMERA)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            AppPermissionUtils.REQUEST_CAMERA -> {
                if (AppPermissionUtils.verifyPermissions(grantResults)) {
                    medicalDetailsFragment?.captureImageForUpload()
                } else {
                    // On denial, a settings dialog appears only when the permission is denied for
                    // good. Otherwise the denial is just logged, and the feature can be requested
                    // again later.
                    if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                        AppPermissionUtils.showPermissionSettingsDialog(
                            this,
                            String.format(
                                resources.getString(R.string.permission_required_feature_msg),
                                getString(R.string.permission_camera)
                            )
                        )
                    }
                    Debug.print("CAMERA permission was NOT granted.")
                }
            }
            AppPermissionUtils.REQUEST_ACCESS_FINE_LOCATION -> {
                if (AppPermissionUtils.verifyPermissions(grantResults)) {
                    startFindingCurrentLocation()
                } else {
                    if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                        AppPermissionUtils.showPermissionSettingsDialog(
                            this,
                            String.format(
                                resources.getString(R.string.permission_required_feature_msg),
                                getString(R.string.permission_location)
                            )
                        )
                    }
                    Debug.print("Location permission was NOT granted.")
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onUploadNextButtonClicked() {

    }



    override fun requestLocation(
        googleApiClient: GoogleApiClient?,
        locationRequest: LocationRequest?,
        locationListener: LocationListener?
    ) {

    }

    /**
     * The medical step saves through this public method, since onMedicalNextButtonClicked is
     * empty.
     */
    fun saveMedicalDetails(medicalDetailsModel: MedicalDetailsModel) {
        sendCleverTapEvent("Medical details next clicked")
        mViewModel.registerDoctorMedicalDetails(medicalDetailsModel)
    }

    fun sendCleverTapEvent(eventName: String) {
        CleverTapHandler.sendCleverTapEvent(eventName)
    }

    fun showLoading() {
        if (!fullScreenLoadingDialog.isShowing) {
            fullScreenLoadingDialog.show()
        }
    }

    override fun showProgressDialog() {
        showLoading()
    }

    /**
     * Needs both a network and Play services, and shows a toast for whichever is missing. The
     * loading dialog shown here is hidden by onLatLongUpdated or by a refused settings prompt.
     */
    fun startFindingCurrentLocation() {
        if (Tools.networkAvailable(this)) {
            if (locationProvider.isGooglePlayServicesAvailable(this)) {
                showLoading()
                locationProvider.startFindingLocation(this, this)
            } else {
                Tools.showToast(this, getString(R.string.play_services_not_available))
            }
        } else {
            Tools.showToast(this, getString(R.string.connectivity_error))
        }
    }

    /**
     * Any part the provider cannot find is passed as an empty string, along with the raw
     * coordinates, so the payment fragment always receives six values.
     */
    fun updateBillingAddress(addressList: List<Address>, latitude: Double, longitude: Double) {
        val pinCode = locationProvider.getPostalCode(addressList)
        val address1 = locationProvider.getSubLocality(addressList)
        val city = locationProvider.getCityName(addressList)
        val state = locationProvider.getStateName(addressList)

        paymentDetailsFragment?.updateBillingAddress(
            pinCode ?: "",
            address1 ?: "",
            city ?: "",
            state ?: "",
            latitude,
            longitude
        )

    }

    /**
     * Replaces the document with the given id. Like the other upload calls, its result reaches the
     * fragments through the view model's LiveData.
     */
    fun uploadAndUpdateMedicalDocuments(documentId: String, document: File) {
        mViewModel.uploadAndUpdateMedicalDocuments(documentId, document)
    }

    fun uploadMedicalDocuments(path: String, documentType: String) {
        mViewModel.uploadMedicalDocuments(path, documentType)
    }
    fun uploadPaymentDocs(path: String, documentType: String) {
        mViewModel.uploadPaymentDocs(path, documentType)
    }
}
