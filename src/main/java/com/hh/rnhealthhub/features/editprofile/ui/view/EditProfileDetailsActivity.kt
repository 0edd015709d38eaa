/*
 * Hosts a four-tab pager for editing a doctor's profile (personal, medical, practice and payment),
 * sends each tab's edits to EditProfileViewModel and returns the resulting
 * DoctorProfileDetailsModel to the caller through setResult. onCreate has to inject before it
 * builds the view model, and it reads the incoming bundle before the fragments and tabs are built.
 * The observers it registers write each saved section back into mDoctorProfileDetailsModel and
 * then finish the screen. Tab changes pass through an unsaved-changes check that tabPosition and
 * two flags coordinate. The activity also drives the profile photo flow (capture or pick, then
 * crop, then upload) and device-location lookups that fill the practice and payment forms.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.tabs.TabLayout
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.encoding.Decoder
import com.hh.rnhealthhub.features.editprofile.di.component.DaggerEditProfileComponent
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.editprofile.ui.EditProfileScreenState
import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModel
import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.locationmanager.LocationProvider
import com.hh.rnhealthhub.features.locationmanager.LocationUpdateListener
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.UIUtlis
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.crop.Crop
import com.hh.rnhealthhub.utils.AndroidUtils
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.FileUtils
import com.hh.rnhealthhub.utils.StringUtils

import kotlinx.android.synthetic.main.activity_edit_doctor_profile.*

import java.io.File

import javax.inject.Inject

/**
 * Serves as the next-button and request listener for every fragment built in createFragments, and
 * as the LocationUpdateListener that startFindingCurrentLocation passes to LocationProvider.
 */
class EditProfileDetailsActivity : NewAbstractBaseActivity(), ISignUpNextListener,
    LocationUpdateListener {
    /**
     * Created in setListeners during initViews, so showLoading or hideLoading called before
     * initViews would throw on the uninitialized property.
     */
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

    var adapter: ViewPagerAdapter? = null

    /**
     * All of these are created non-null in createFragments. uploadDocumentsFragment is never added
     * to the adapter, so the pager positions are 0 personal, 1 medical, 2 practice and 3 payment.
     */
    private var personalDetailsFragment: PersonalDetailsEditFragment? = null
    private var medicalDetailsFragment: MedicalDetailsFragment? = null
    private var uploadDocumentsFragment: UploadDocumentsFragment? = null
    private var paymentDetailsFragment: PaymentDetailsFragment? = null
    private var practiceDetailsFragment: PracticeDetailsFragment? = null

    /**
     * Set by initDagger, which has to run before initViewModel reads it.
     */
    @Inject
    lateinit var mViewModelFactory: EditProfileViewModelFactory
    lateinit var mViewModel: EditProfileViewModel

    /**
     * Index of the page the user is on, seeded from the incoming bundle. It selects the fragment
     * in hasUnsavedChanges, validateCurrentForm, both dialogs and the camera permission result,
     * and it is returned as "tab_position".
     */
    private var tabPosition = 0
    /**
     * The image being cropped: either the picked content URI or the URI that Tools.getImageUri
     * made from a captured bitmap. deleteTempImages and the cancel path clean up from it.
     */
    private var imageUri: Uri? = null
    /**
     * True after a camera capture result and false after a gallery pick; it decides whether the
     * original image is deleted as well as its derived copy.
     */
    private var isCapturedImage = false
    /**
     * Set just before code changes the page, so that the next onTabSelected moves without the
     * unsaved-changes prompt; cleared by that selection or by any onTabUnselected.
     */
    private var isProgrammaticTabChange = false
    /**
     * Set by resetTab so that the selection caused by snapping back to tabPosition is only
     * recorded, with no prompt.
     */
    private var isTabResetPending = false
    private var initialTabIndex = -1

    /**
     * Both are replaced by the parcelables in the incoming bundle when it is present. The profile
     * model is also the object that every save observer updates and returnResult sends back.
     */
    var mMasterData: MasterDataModel = MasterDataModel()
    var mDoctorProfileDetailsModel: DoctorProfileDetailsModel = DoctorProfileDetailsModel()

    var locationProvider: LocationProvider = LocationProvider()

    /**
     * Always true; it is the second argument that deletePaymentDocuments passes to the view model.
     */
    val financeDocsDelete = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_doctor_profile)

        // Injection must come first, because initViewModel reads the lateinit factory and would
        // throw if it were unset.
        initDagger()
        initViewModel()

        // The bundle is read before the tabs are built, so selectCurrentTabItem opens on the
        // passed tab_position.
        readIntentExtras()
        // Observers need mViewModel. LiveData delivers values only once the activity is started,
        // so the loading dialog created later in initViews already exists when the first state
        // arrives.
        observeViewModel()

        // Fragments must exist before initViews, because setupAdapter adds only the ones that are
        // non-null.
        createFragments()
        initViews()
        initPlaces()
    }

    /**
     * When the key from Decoder comes back empty, an error toast is shown and Places stays
     * uninitialized. Otherwise the SDK is initialized once per process, and the call is skipped if
     * Places was already initialized.
     */
    private fun initPlaces() {
        val googleMapApiKey = Decoder.getStringValue("")
        if(googleMapApiKey == ""){
            Toast.makeText(this, getString(R.string.error_api_key), Toast.LENGTH_LONG).show()
        }else if (!Places.isInitialized()) {
            Places.initialize(applicationContext, googleMapApiKey)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including each return from the camera, crop, permission or
        // settings screens.
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.EDIT_PROFILE_SCREEN_TYPE)
    }

    private fun setupToolbar() {
        toolbar_actionbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        val title = resources.getString(R.string.edit_profile_title)
        setToolbarTitle(title)
        setSupportActionBar(toolbar_actionbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Routing the up arrow through onBackPressed gives it the same unsaved-changes prompt as
        // the system back key.
        toolbar_actionbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
    }

    private fun initViewModel() {
        // With the activity as owner, the same view model instance survives configuration changes.
        mViewModel =
            ViewModelProviders.of(this, mViewModelFactory).get(EditProfileViewModel::class.java)
    }


    /**
     * Leaving either prompts through discardChangesDialog or returns at once. Both exits end in
     * returnResult, so the caller gets RESULT_OK with the current model.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            discardChangesDialog()
        } else
            returnResult()
    }

    /**
     * Only the fragment of the current tab is asked, through checkIsDataModified. The medical tab
     * (1) and any other index return false, so they never prompt.
     */
    private fun hasUnsavedChanges(): Boolean {
        when (tabPosition) {
            0 -> if (personalDetailsFragment?.checkIsDataModified()!!.not()) {
                return true
            }

            1 -> return false

            2 -> if (practiceDetailsFragment?.checkIsDataModified()!!.not()) {
                return true
            }

            3 -> if (paymentDetailsFragment?.checkIsDataModified()!!.not()) {
                return true
            }

        }
        return false
    }

    /**
     * Reads the camera output from the fixed temp file, decodes a downsampled bitmap, rotates it
     * to match its stored orientation and hands it to setImageFromBitmap, which starts the crop. A
     * missing file does nothing. A failed decode is logged and leaves the bitmap null, so nothing
     * happens. Any other failure shows an error toast.
     */
    private fun loadCapturedImage() {
        try {
            val fileUrl =
                Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path
            val file = File(fileUrl)
            if (file.exists()) {
                var bitmap: Bitmap? = null
                try {
                    bitmap = Tools.decodeSampledBitmapFromFilePath(file.absolutePath)
                } catch (e: Exception) {
                    Debug.printException(e)
                }

                if (bitmap != null) {
                    // A non-zero value means the stored pixels must be rotated before cropping.
                    val imageRotate = AndroidUtils.getRotateValue(fileUrl)
                    if (imageRotate != 0) {
                        //Rotate the image as per orientation
                        val rotatedBitmap = UIUtlis.getRotatedBitmap(bitmap, imageRotate)
                        setImageFromBitmap(rotatedBitmap!!)
                        // setImageFromBitmap has already turned the bitmap into imageUri, so the
                        // rotated copy and then the original can both be recycled.
                        UIUtlis.recycleBitMap(rotatedBitmap)
                    } else {
                        setImageFromBitmap(bitmap)
                    }
                    UIUtlis.recycleBitMap(bitmap)
                }
            }

        } catch (e: Exception) {
            Debug.printException(e)
            Tools.showToast(this, resources.getString(R.string.error_occurred))
        }
    }

    /**
     * The flag is set before the assignment so that the resulting onTabSelected skips the prompt.
     * initViews attaches its listener after this call, so the flag stays set until the next
     * selection or unselection clears it.
     */
    private fun selectCurrentTabItem() {
        isProgrammaticTabChange = true
        self_signup_viewpager.currentItem = tabPosition
    }

    private fun setToolbarTitle(title: String) {
        if (toolbar_title != null && StringUtils.isNotEmpty(title)) {
            toolbar_title.text = title
        }
    }

    /**
     * Pages are added in a fixed order, and that order defines the indices used everywhere else.
     * For example, a bundle tab_position of 2 opens the practice page.
     */
    private fun setupAdapter(viewPager: ViewPager) {
        var title = ""
        if (personalDetailsFragment != null) {
            title = resources.getString(R.string.personal_step_item)
            adapter!!.addFrag(personalDetailsFragment!!, title)
        }
        if (medicalDetailsFragment != null) {
            title = resources.getString(R.string.medical_step_item)
            adapter!!.addFrag(medicalDetailsFragment!!, title)
        }
        if (practiceDetailsFragment != null) {
            title = resources.getString(R.string.practice_step_item)
            adapter!!.addFrag(practiceDetailsFragment!!, title)
        }
        if (paymentDetailsFragment != null) {
            title = resources.getString(R.string.payment_step_item)
            adapter!!.addFrag(paymentDetailsFragment!!, title)
        }
        viewPager.adapter = adapter
        // A limit of 4 keeps all four pages' fragments alive, so each one keeps its views and form
        // state while the user moves between tabs.
        self_signup_viewpager.offscreenPageLimit = 4
    }

    /**
     * Runs the current fragment's validation with false; this is the Yes answer of
     * discardChangesDialog. The medical tab has nothing to validate.
     */
    private fun validateCurrentForm() {
        when (tabPosition) {
            0 -> personalDetailsFragment!!.checkFormValidations(false)

            1 ->
            {
            }
            2 -> practiceDetailsFragment!!.checkFormValidations(false)
            3 -> paymentDetailsFragment!!.checkFormValidations(false)
        }
    }

    /**
     * Makes sure the cache temp directory and the destination file exist, then starts a square
     * crop capped at CROP_SIZE on each side that writes into that file. The outcome returns to
     * onActivityResult under Crop.REQUEST_CROP.
     */
    private fun startCrop(source: Uri) {
        val dir = File(Common.getLocalCacheTempDirectoryPath())
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val destination = File(dir.path, Constants.tmp_profile_image_path)
        if (!destination.exists()) {
            destination.createNewFile()
        }

        Crop.of(source, Uri.fromFile(destination)).asSquare().withMaxSize(Constants.CROP_SIZE, Constants.CROP_SIZE)
            .start(this)
    }

    /**
     * Runs after a successful upload. It always deletes the derived sibling file, and for camera
     * captures it also deletes the original URI and its resolved path. Example: .../IMG_10.JPG
     * gives the sibling .../IMG_10~2.jpg.
     */
    private fun deleteTempImages() {
        try {
            if (isFinishing() && imageUri == null) {
                return
            }

            val uriPath = FileUtils.getPath(this, imageUri)

            val fileToUpload = File(uriPath)

            // A file name with no dot makes lastIndexOf return -1, and substring then throws; the
            // catch below logs it, and nothing is deleted.
            val filenameWithoutExtension = fileToUpload.name.substring(
                0, fileToUpload.name.lastIndexOf('.')
            )
            val fileextension = fileToUpload.name.substring(
                fileToUpload.name.lastIndexOf('.') + 1
            )

            val filePath = fileToUpload.parentFile.absolutePath +
                    "/" + filenameWithoutExtension + "~2." + fileextension.toLowerCase()
            if (isCapturedImage) {
                FileUtils.deleteViaContentProvider(this, imageUri)
            }


            FileUtils.deleteViaContentProvider(this, filePath)
            Debug.print("****************File deleted successfully : $filePath")

            if (isCapturedImage) {
                FileUtils.deleteViaContentProvider(this, uriPath)
                Debug.print("****************Captured Original File deleted successfully@@@@@@@@@@@ : $uriPath")
            }

        } catch (e: Exception) {
            Debug.printException(e)
        }
    }

    /**
     * setListeners comes first because it creates the loading dialog that later calls rely on.
     */
    private fun initViews() {
        setListeners()
        setupToolbar()
        adapter = ViewPagerAdapter(supportFragmentManager)
        setupAdapter(self_signup_viewpager)
        self_signup_tabs_layout.setupWithViewPager(self_signup_viewpager)

        selectCurrentTabItem()

        // The branch order matters: a pending reset first, then a change made by code, then a
        // prompt if the current tab has unsaved changes, and otherwise a plain move. In the prompt
        // branch, tabPosition and the pager stay as they were until the user answers
        // confirmTabSwitch.
        self_signup_tabs_layout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when {
                    isTabResetPending -> {
                        isTabResetPending = false
                        tabPosition = tab.position
                    }
                    isProgrammaticTabChange -> {
                        isProgrammaticTabChange = false
                        tabPosition = tab.position
                        self_signup_viewpager.currentItem = tab.position
                    }
                    hasUnsavedChanges() -> {
                        confirmTabSwitch(tab.position)
                    }
                    else -> {
                        isProgrammaticTabChange = false
                        tabPosition = tab.position
                        self_signup_viewpager.currentItem = tab.position
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Clearing the flag here stops a programmatic change from suppressing the prompt on a
            // later tap by the user.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                isProgrammaticTabChange = false
            }
        })
    }

    /**
     * The result carries tabPosition and the whole profile model, including any section the save
     * observers replaced; the activity then finishes.
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("tab_position", tabPosition)
        intent.putExtra("doctor_profile_details", mDoctorProfileDetailsModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * With no bundle, the defaults stay: tab 0 and empty models. When the bundle is present, both
     * parcelables are asserted non-null, so a bundle without them makes onCreate throw.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            val bundle = intent.getBundleExtra("doctor_bundle")
            if (bundle != null) {
                tabPosition = bundle.getInt("tab_position", 0)
                mMasterData = bundle.getParcelable<MasterDataModel>("doctor_master_data")!!
                mDoctorProfileDetailsModel =
                    bundle.getParcelable<DoctorProfileDetailsModel>("doctor_profile_details")!!
            }
        }
    }

    /**
     * The URI from Tools.getImageUri becomes imageUri, so later cleanup and the crop both work
     * from it.
     */
    private fun setImageFromBitmap(bitmap: Bitmap) {
        imageUri = Tools.getImageUri(this, bitmap)
        cropProfileImage()
    }

    /**
     * On RESULT_OK, the crop output path is uploaded if the network is available; otherwise a
     * connectivity toast is shown. Crop.RESULT_ERROR shows the crop library's message, and any
     * other code is ignored.
     */
    private fun handleCropResult(resultCode: Int, result: Intent) {
        when (resultCode) {
            RESULT_OK -> {//Update Profile Details
                try {
                    if (Tools.networkAvailable(this)) {
                        val fileUrl = Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path
                        uploadProfilePic(fileUrl)
                    } else {
                        val message = resources.getString(R.string.connectivity_error)
                        Tools.showToast(this, message)
                    }
                } catch (e: Exception) {
                    Debug.printException(e)
                }
            }

            Crop.RESULT_ERROR -> Toast.makeText(
                this,
                Crop.getError(result).message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shown when the user picks another tab while the current form has unsaved changes. Yes runs
     * validation with true and does not move. No reloads the fragment from the last saved models
     * and then moves to the target. Ok and outside taps change nothing.
     */
    private fun confirmTabSwitch(targetPosition: Int) {
        AlertDialogManager.showAlertDialog(this, object : AlertDialogClickListener {
            override fun alertDialogOkClicked() {

            }

            override fun alertDialogYesClicked() {
                // Validate current form
                when (tabPosition) {
                    0 -> personalDetailsFragment!!.checkFormValidations(true)
                    2 -> practiceDetailsFragment!!.checkFormValidations(true)
                    3 -> paymentDetailsFragment!!.checkFormValidations(true)
                }
            }

            override fun alertDialogNoClicked() {
                // Restore data and switch tab
                when (tabPosition) {
                    0 -> personalDetailsFragment!!.updateData(mMasterData, mDoctorProfileDetailsModel)
                    2 -> practiceDetailsFragment!!.populateData(mMasterData, mDoctorProfileDetailsModel)
                    3 -> paymentDetailsFragment!!.populateData(mMasterData, mDoctorProfileDetailsModel)
                }
                tabPosition = targetPosition
                self_signup_viewpager.currentItem = targetPosition
            }

            override fun alertDialogOutsideCalled() {

            }
        }, 50)
    }

    /**
     * Each fragment reports its next buttons and its location and camera requests back to this
     * activity.
     */
    private fun createFragments() {
        personalDetailsFragment = PersonalDetailsEditFragment()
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
     * Maps screen states to the loading dialog and toasts, and ignores any other state. Each
     * section observer below writes into the model and then calls returnResult, so a successful
     * save closes the screen.
     */
    private fun observeViewModel() {
        mViewModel.singleSignUpScreenState.observe(this, Observer {
            when (it) {
                EditProfileScreenState.SHOW_LOADING -> {
                    showLoading()
                }

                EditProfileScreenState.POPULATED,
                EditProfileScreenState.ERROR_MESSAGE -> {
                    hideLoading()
                }

                EditProfileScreenState.NO_INTERNET -> {
                    hideLoading()
                    Tools.showToast(this, StringConstants.CONNECTIVITY_ERROR)
                }

                EditProfileScreenState.CITY_NOT_FOUND->{
                    hideLoading()
                    Tools.showToast(this, resources.getString(R.string.city_not_found))
                }

                else -> {

                }
            }
        })
        // The city, state and locality of the looked-up address fill the practice form.
        mViewModel.mCityAddressModel.observe(this, Observer {
            if (it != null) {
                practiceDetailsFragment?.setLocalityData(it.city, it.state, it.address2)
            }
        })
        mViewModel.errorMessage.observe(this, Observer {
            Tools.showToast(this, it)
        })
        mViewModel.doctorPersonalDetailsModel.observe(this, Observer {
            mDoctorProfileDetailsModel.doctorPersonalDetails = it
            returnResult()
        })
        mViewModel.doctorPracticeDetailsModel.observe(this, Observer {
            mDoctorProfileDetailsModel.doctorPracticeDetails = it
            returnResult()
        })
        // A billing address error only gets a long toast; the payment section is still stored, and
        // the screen still closes.
        mViewModel.paymentDetailsModel.observe(this, Observer {
            mDoctorProfileDetailsModel.paymentDetailsModel = it
            if (StringUtils.isNotEmpty(mDoctorProfileDetailsModel.paymentDetailsModel.billingAddressUpdateErrorMsg)) {
                Toast.makeText(
                    this,
                    mDoctorProfileDetailsModel.paymentDetailsModel.billingAddressUpdateErrorMsg,
                    Toast.LENGTH_LONG
                ).show()
            }
            returnResult()
        })

        mViewModel.mError.observe(this, Observer {
            if (StringUtils.isNotEmpty(it)) {
                Tools.showToast(this, it)
            }
        })

        // Stores the personal details returned by the upload. Only a non-empty image URL refreshes
        // the picture and deletes the temp images, so an empty URL leaves the temp files in place.
        mViewModel.profileImageUploaded.observe(this, Observer {
            mDoctorProfileDetailsModel.doctorPersonalDetails = it
            if (StringUtils.isNotEmpty(it.profile_image_url)) {
                personalDetailsFragment!!.loadImage(it.profile_image_url)
                deleteTempImages()
            }
        })

        // Unlike the city result, this one also carries a pincode for the payment form.
        mViewModel.mAddressWithPincodeModel.observe(this, Observer {
            if (it != null) {
                paymentDetailsFragment?.setLocalityData(
                    it.city,
                    it.state,
                    it.address2,
                    it.pincode
                )
            }
        })
        mViewModel.mUploadedPaymentDocumentDetails.observe(this, Observer {
            if (it != null) {
                paymentDetailsFragment?.showUploadDetails(it)
            }
        })

        // Passes the outcome of deletePaymentDocuments to the payment fragment.
        mViewModel.deletePaymentDocSuccess.observe(this, Observer {
            paymentDetailsFragment?.deleteSuccess(it)
        })

    }

    private fun setListeners() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this)
    }

    /**
     * The isShowing checks stop repeated loading states from stacking dialogs, and they make
     * hideLoading harmless when nothing is showing.
     */
    fun showLoading() {
        if (!fullScreenLoadingDialog.isShowing)
            fullScreenLoadingDialog.show()
    }

    /**
     * Any exception from startCrop, including the one thrown when imageUri is null, ends in the
     * crop-not-supported toast.
     */
    fun cropProfileImage() {
        try {
            startCrop(imageUri!!)
        } catch (e: Exception) {
            val message = resources.getString(R.string.crop_not_supported)
            Tools.showToast(this, message)
        }
    }

    fun deletePaymentDocuments(documentId: Int) {
        mViewModel.deletePaymentDocuments(documentId, financeDocsDelete)
    }

    /**
     * Shown on back with unsaved changes. Yes validates the current form, No leaves and returns
     * the current model, and the other answers keep the user on the screen.
     */
    fun discardChangesDialog() {
        AlertDialogManager.showAlertDialog(this, object : AlertDialogClickListener {
            override fun alertDialogOkClicked() {

            }

            override fun alertDialogYesClicked() {
                validateCurrentForm()
            }

            override fun alertDialogNoClicked() {
                returnResult()
            }

            override fun alertDialogOutsideCalled() {

            }
        }, 50)
    }

    /**
     * Sends the chosen place's coordinates to the view model for a city lookup.
     */
    fun getCity(place: Place?) {
        val latLng = place!!.latLng
        mViewModel.getCityFromLatLong(
            this@EditProfileDetailsActivity,
            latLng!!.latitude, latLng.longitude
        )
    }

    fun hideLoading() {
        if (fullScreenLoadingDialog.isShowing)
            fullScreenLoadingDialog.dismiss()
    }

    override fun hideProgressLoading() {
        hideLoading()
    }

    /**
     * Builds the component from the application-wide component plus EditProfileModule and injects
     * this activity's fields, including mViewModelFactory.
     */
    fun initDagger() {
        DaggerEditProfileComponent.builder().applicationComponent(
            (application as HealthHubApplication).applicationComponent
        ).editProfileModule(EditProfileModule(

        )).build().inject(this)
    }

    /**
     * When device location settings need changing, this launches the system resolution; the answer
     * returns to onActivityResult under REQUEST_CHECK_SETTINGS.
     */
    override fun locationServiceError(status: Status?) {
        if (status != null) {
            try {
                status.startResolutionForResult(
                    this, SelfSignUpConstants.REQUEST_CHECK_SETTINGS
                )
            } catch (ex: IntentSender.SendIntentException) {
                Debug.printException(ex)
            }
        }
    }

    /**
     * The branch order matters. The settings request is handled whatever its result, and the crop
     * error comes next. After that, any RESULT_OK is dispatched by request code, and
     * RESULT_CANCELED removes the image created for the pending pick or capture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when {
            requestCode == SelfSignUpConstants.REQUEST_CHECK_SETTINGS -> {
                if (resultCode == RESULT_OK) {
                    startFindingCurrentLocation()
                } else {
                    Tools.showToast(
                        this,
                        resources.getString(R.string.enable_location_service)
                    )
                    hideLoading()
                }
            }
            // A failed crop returns 404, not RESULT_OK, so its error is shown from here.
            requestCode == Crop.REQUEST_CROP && resultCode == Crop.RESULT_ERROR -> handleCropResult(resultCode, intent!!)
            resultCode == RESULT_OK -> {
                // The request-code constants are nullable, and the comparison with true makes a
                // null constant never match.
                if (Constants.REQUEST_CODE_CAPTURE_PROFILE_PHOTO?.equals(requestCode) == true) {
                    isCapturedImage = true
                    loadCapturedImage()
                } else if (Constants.REQUEST_CODE_SELECT_PROFILE_PHOTO?.equals(requestCode) == true) {
                    isCapturedImage = false
                    val uri = intent?.data
                    imageUri = uri
                    // A picked file has to pass both the type check and the size check before it
                    // is cropped; otherwise only a toast is shown.
                    val valid = Tools.checkSupportedFileType(this, uri)
                    if (valid && Tools.isValidImageSize(this, imageUri)) {
                        cropProfileImage()
                    } else {
                        val message = resources.getString(R.string.file_not_supported_error)
                        Tools.showToast(this, message)
                    }
                } else if (requestCode == Crop.REQUEST_CROP) {
                    handleCropResult(resultCode, intent!!)
                } else if (Constants.REQUEST_CODE_CROP_PROFILE_PHOTO?.equals(requestCode) == true) {
                    if (Tools.networkAvailable(this)) {
                        val fileUrl = Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path
                        uploadProfilePic(fileUrl)
                    } else {
                        val message = resources.getString(R.string.connectivity_error)
                        Tools.showToast(this, message)
                    }
                }
            }
            resultCode == RESULT_CANCELED -> {
                Tools.deleteCreatedImageFromGallary(applicationContext, imageUri, isCapturedImage)
            }
        }
    }

    override fun onCancelNextButtonClick() {

    }

    /**
     * Without the permission, a request is made instead, and a grant in onRequestPermissionsResult
     * starts the lookup.
     */
    override fun onGetCurrentLocation() {
        if (AppPermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startFindingCurrentLocation()
        } else {
            //If location permission is not there then this will ask for permission
            AppPermissionUtils.requestLocationPermission(this)
        }
    }

    /**
     * Geocodes the fix and fills the billing address, or shows a connectivity toast when no
     * address comes back. In every case, updates stop and the loading dialog hides, so each
     * request uses one fix.
     */
    override fun onLatLongUpdated(latitude: Double, longitude: Double) {
        val addresses = locationProvider.getAddressList(this, latitude, longitude)
        if (addresses != null && addresses.isNotEmpty()) {
            if (addresses.size > 0) {
                //Update the Address
                updateBillingAddress(addresses, latitude, longitude)
            }
        } else {
            Tools.showToast(this, getString(R.string.connectivity_error))
        }
        locationProvider.stopLocationUpdate()
        hideLoading()
    }

    /**
     * Asks the view model for the city or pincode of the chosen place.
     */
    override fun onLocationForPinCodeRequest(place: Place) {
        val latLng = place.latLng
        mViewModel.getCityOrPincodeFromLatLong(
            this@EditProfileDetailsActivity,
            latLng!!.latitude, latLng.longitude
        )
    }

    override fun onLocationRequest(place: Place) {
        getCity(place)
    }

    /**
     * The medical tab has nothing to save, so its next button returns straight away.
     */
    override fun onMedicalNextButtonClicked() {
        returnResult()
    }

    /**
     * Compares with equals: unchanged data returns at once without a request. Changed data is
     * sent, and the screen closes only when the paymentDetailsModel observer fires.
     */
    override fun onPaymentNextButtonClick(paymentDetailsModel: PaymentDetailsModel) {
        if (mDoctorProfileDetailsModel.paymentDetailsModel != paymentDetailsModel) {
            mViewModel.updatePaymentDetail(paymentDetailsModel)
        } else {
            returnResult()
        }
    }

    /**
     * Same pattern for the personal section; a change closes the screen through the
     * doctorPersonalDetailsModel observer.
     */
    override fun onPersonalDetailNextButtonClicked(doctorPersonalDetails: DoctorPersonalDetails) {
        if (mDoctorProfileDetailsModel.doctorPersonalDetails != doctorPersonalDetails) {
            mViewModel.updatePersonalDetail(doctorPersonalDetails)
        } else {
            returnResult()
        }
    }

    /**
     * Same pattern for the practice section, which the view model saves through
     * updateContactDetail.
     */
    override fun onPracticeDetailsNextButtonClicked(doctorPracticeDetails: DoctorPracticeDetails) {
        if (mDoctorProfileDetailsModel.doctorPracticeDetails != doctorPracticeDetails) {
            mViewModel.updateContactDetail(doctorPracticeDetails)
        } else {
            returnResult()
        }
    }

    /**
     * The answer is handled in onRequestPermissionsResult under REQUEST_CAMERA.
     */
    override fun onRequestCamera() {
        AppPermissionUtils.requestPermission(this, Manifest.permission.CAMERA, AppPermissionUtils.REQUEST_CAMERA)
    }

    /**
     * A camera grant starts a capture in the personal tab (0) or the payment tab (3); other tabs
     * do nothing. On denial, the settings dialog appears only if the permission is permanently
     * denied, and the denial is always logged. A location grant starts the lookup, and unknown
     * codes go to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            AppPermissionUtils.REQUEST_CAMERA -> {
                if (AppPermissionUtils.verifyPermissions(grantResults)) {
                    when (tabPosition) {
                        0 -> {
                            personalDetailsFragment!!.captureProfileImage()
                        }
                        3 -> {
                            paymentDetailsFragment!!.captureImageForUpload()
                        }
                    }
                } else {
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
            AppPermissionUtils.REQUEST_ACCESS_FINE_LOCATION -> if (AppPermissionUtils.verifyPermissions(grantResults)) {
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
     * Sets the flag, then moves the pager back to tabPosition. With reset true, the resulting
     * selection only records the position; with false, it goes through the normal checks.
     */
    override fun resetTab(reset: Boolean) {
        isTabResetPending = reset
        self_signup_viewpager.currentItem = tabPosition
    }

    override fun showProgressDialog() {
        showLoading()
    }

    /**
     * Needs both a network connection and Play services, and shows one toast naming what is
     * missing. On success, the loading dialog stays up until onLatLongUpdated or a refused
     * settings request hides it.
     */
    fun startFindingCurrentLocation() {
        var message: String
        if (Tools.networkAvailable(this)) {
            if (locationProvider.isGooglePlayServicesAvailable(this)) {
                showLoading()
                locationProvider.startFindingLocation(this, this)
                return
            } else {
                message = getString(R.string.play_services_not_available)
            }
        } else {
            message = getString(R.string.connectivity_error)
        }
        Tools.showToast(this, message)
    }

    /**
     * Any lookup that StringUtils.isEmpty reports as empty is replaced with an empty string before
     * the non-null assertions, so the payment fragment receives four strings plus the coordinates.
     */
    fun updateBillingAddress(addressList: List<Address>, latitude: Double, longitude: Double) {
        var pinCode = locationProvider.getPostalCode(addressList)
        var pinLocality = locationProvider.getSubLocality(addressList)
        var city = locationProvider.getCityName(addressList)
        var state = locationProvider.getStateName(addressList)
        if (StringUtils.isEmpty(pinCode)) {
            pinCode = ""
        }
        if (StringUtils.isEmpty(pinLocality)) {
            pinLocality = ""
        }
        if (StringUtils.isEmpty(city)) {
            city = ""
        }
        if (StringUtils.isEmpty(state)) {
            state = ""
        }
        paymentDetailsFragment?.updateBillingAddress(
            pinCode!!,
            pinLocality!!,
            city!!,
            state!!,
            latitude,
            longitude
        )
    }

    fun uploadPaymentDocs(path: String, documentType: String) {
        mViewModel.uploadPaymentDocs(path, documentType)
    }

    /**
     * The view model's response arrives in the profileImageUploaded observer, which refreshes the
     * picture and cleans up the temp files.
     */
    fun uploadProfilePic(path: String) {
        mViewModel.uploadProfileImage(path)
    }
}
