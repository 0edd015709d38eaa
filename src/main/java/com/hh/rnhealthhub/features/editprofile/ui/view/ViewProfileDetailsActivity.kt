/*
 * Shows a doctor's profile read-only in four tabbed pages, under a header with photo, name, ID and
 * degrees, and hands off to EditProfileDetailsActivity for changes. On create it injects the
 * view-model factory, reads the notification extras, subscribes to the view model and requests
 * master data. The master-data observer then requests the doctor's details, and the details
 * observer pushes both models to every registered ISetMasterInterface listener and fills the
 * header. Screen-state events drive a loading dialog and a network-error panel whose retry button
 * restarts the chain from master data. The edit screen is started for a result, and a RESULT_OK
 * reply replaces the held profile and restores the tab.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.libraries.places.api.Places
import com.google.android.material.tabs.TabLayout
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.encoding.Decoder
import com.hh.rnhealthhub.features.editprofile.di.component.DaggerEditProfileComponent
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule
import com.hh.rnhealthhub.features.editprofile.model.BankAccountType
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.ui.EditProfileScreenState
import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModel
import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModelFactory
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.CircleImageView
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import javax.inject.Inject

class ViewProfileDetailsActivity : NewAbstractBaseActivity() {
   /**
    * Index of the page the user last selected; sent to the editor as "tab_position" and
    * overwritten by the editor's reply or by the notification's page.
    */
   private var tabPosition = 0
   /**
    * While true, every profile delivery opens the editor straight away on the notification's page;
    * it is cleared only when the editor returns RESULT_OK.
    */
   var isFromEditProfileDeeplink = false
   /**
    * Zero-based page derived from the "Selected Page" extra in readIntentExtras; stays 0 when the
    * extra is absent.
    */
   var selectedTabFromNotifiction = 0
   /**
    * Receivers of the master data and profile each time populateProfileViews runs, called in
    * registration order; a listener added twice is called twice.
    */
   val masterUpDateListeners = arrayListOf<ISetMasterInterface>()
   /**
    * Request code matched in reloadProfileViewOnBackFromEditProfile; results under any other code
    * are ignored.
    */
   val REQUEST_CODE_START_EDIT_PROFILE = 100
   private var initialTabIndex = -1

   /**
    * Filled by initDagger, which must run before initViewModel reads it or the lateinit access
    * throws.
    */
   @Inject
   lateinit var mViewModelFactory: EditProfileViewModelFactory
   lateinit var mViewModel: EditProfileViewModel
   lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog

   /**
    * Replaced wholesale by the master-data observer; these defaults are what openEditProfile and
    * buildDegreeText use before the first response.
    */
   var mMasterData = MasterDataModel()
   var mDoctorProfileDetailsModel = DoctorProfileDetailsModel()
   var adapter: ViewPagerAdapter? = null
   private var personalDetailsFragment: PersonalDetailsViewFragment? = null
   private var medicalDetailsFragment: MedicalDetailsViewFragment? = null
   private var paymentDetailsFragment: PaymentDetailsViewFragment? = null
   private var practiceDetailsFragment: PracticeDetailsViewFragment? = null

   /**
    * initDagger must precede initViewModel, and createFragments must precede initViews because
    * setupViewPager adds only fragments already created. LiveData delivers to observers only once
    * the activity is started, so the loading dialog built in initViews exists before any
    * SHOW_LOADING state reaches showLoading.
    */
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_view_doctor_profile)
      initDagger()

      initViewModel()
      readIntentExtras()
      observeViewModel()
      fetchMasterData()
      createFragments()
      initViews()
      initPlacesApi()

   }

   /**
    * Runs on every resume, including the return from the editor, so each return counts as another
    * profile view.
    */
   override fun onResume() {
      super.onResume()
      FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.VIEW_PROFILE_SCREEN_TYPE)
      DocSendCleverTapEvents.sendCleverTapEventFormBridge("Profile viewed", "")
   }

   private fun createFragments() {
      personalDetailsFragment = PersonalDetailsViewFragment()
      medicalDetailsFragment = MedicalDetailsViewFragment()
      practiceDetailsFragment = PracticeDetailsViewFragment()
      paymentDetailsFragment = PaymentDetailsViewFragment()
   }

   private fun initPlacesApi() {
      val api_key = Decoder.getStringValue("")
      // Without a key the method returns early with an error toast and the Places SDK is not
      // initialized.
      if (api_key == "") {
         Toast.makeText(this, getString(R.string.error_api_key), Toast.LENGTH_LONG).show()
         return
      }
      // Initialize the SDK
      if (!Places.isInitialized()) {
         Places.initialize(applicationContext, api_key);
      }

   }

   private fun initViews() {
      fullScreenLoadingDialog = FullScreenLoadingDialog(this)
      setupToolbar()
      adapter = ViewPagerAdapter(supportFragmentManager)
      setupViewPager(findViewById(R.id.self_signup_viewpager))
      findViewById<TabLayout>(R.id.self_signup_tabs_layout).setupWithViewPager(findViewById<ViewPager>(R.id.self_signup_viewpager))
      // Records the chosen index in tabPosition, so the editor opens on the same page, and moves
      // the pager to it.
      findViewById<TabLayout>(R.id.self_signup_tabs_layout).setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
         override fun onTabReselected(tab: TabLayout.Tab) {
         }

         override fun onTabUnselected(tab: TabLayout.Tab) {
         }

         override fun onTabSelected(tab: TabLayout.Tab) {
            run {
               tabPosition = tab.position
            }
            findViewById<ViewPager>(R.id.self_signup_viewpager).currentItem = tab.position
         }
      })
   }

   private fun readIntentExtras() {
      // "Selected Page" is one-based: values 1 to 4 become pages 0 to 3, so 3 opens page 2, while
      // 0, 5 or any other value falls back to page 0.
      if (intent.hasExtra("Selected Page")) {
         selectedTabFromNotifiction = intent.getIntExtra("Selected Page", 1)
         if ((selectedTabFromNotifiction < 5) && (selectedTabFromNotifiction > 0)) {
            selectedTabFromNotifiction--
         } else {
            selectedTabFromNotifiction = 0
         }
      }
      if (intent.hasExtra("is_from_notification_for_edit_profile")) {
         isFromEditProfileDeeplink = intent.getBooleanExtra("is_from_notification_for_edit_profile", false)
      }
   }

   /**
    * Back always leads to the account screen of MainActivity rather than to whatever activity was
    * underneath.
    */
   override fun onBackPressed() {
      launchAccountsScreen()
   }

   fun launchAccountsScreen() {
      val intent = Intent(this, MainActivity::class.java)
      intent.putExtra("SCREEN_ID", Constants.ScreenType.ACCOUNT.screenType)
      startActivity(intent)
      // finishAffinity closes this activity and those below it in the task, leaving the new
      // MainActivity as the only one.
      finishAffinity()
   }

   private fun setupToolbar() {
      findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationIcon(R.drawable.ic_arrow_back_white)
      setSupportActionBar(findViewById(R.id.toolbar_actionbar))
      supportActionBar!!.setHomeButtonEnabled(true)
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
      findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationOnClickListener({ onBackPressed() })
      // The toolbar's right-hand edit button logs the click, then opens the editor only with a
      // network connection; without one it shows a toast and stays here.
      findViewById<View>(R.id.toolbar).findViewById<RelativeLayout>(com.galsavik.hh.doctor.R.id.toolbar_right_layout_with_image_text).setOnClickListener {
         run {
            sendCleverTapEvent("Edit Clicked")
            if (Tools.networkAvailable(this)) {
               openEditProfile()
            } else {
               Tools.showToast(this, resources.getString(R.string.connectivity_error))
            }
         }

      }
   }

   /**
    * Pages are added as personal, medical, practice, payment, and that order is what tabPosition,
    * "Selected Page" and "tab_position" index into.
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
      viewPager.adapter = adapter
      // A limit of 4 keeps every other page of the four in memory, so switching tabs does not
      // recreate them.
      findViewById<ViewPager>(R.id.self_signup_viewpager).offscreenPageLimit = 4
   }

   private fun updateErrorVisibility(isErrorVisible: Boolean) {
      // Error mode hides the header, content, pager and the edit button, leaving only the
      // network-error panel.
      if (isErrorVisible) {
         findViewById<View>(R.id.network_error_component).visibility = View.VISIBLE
         findViewById<RelativeLayout>(R.id.profile_top_layout).visibility = View.GONE
         findViewById<FrameLayout>(R.id.frame_layout).visibility = View.GONE
         findViewById<ViewPager>(R.id.self_signup_viewpager).visibility = View.GONE
         // Retry re-requests master data, which on success triggers the profile fetch again; the
         // listener is set anew each time error mode is entered, replacing the previous one.
         findViewById<UbuntuMediumTextView>(R.id.join_call).setOnClickListener {
            run {
               fetchMasterData()
            }
         }
         findViewById<RelativeLayout>(R.id.toolbar_right_layout_with_image_text).visibility = View.GONE

      } else {
         findViewById<View>(R.id.network_error_component).visibility = View.GONE
         findViewById<RelativeLayout>(R.id.profile_top_layout).visibility = View.VISIBLE
         findViewById<FrameLayout>(R.id.frame_layout).visibility = View.VISIBLE
         findViewById<ViewPager>(R.id.self_signup_viewpager).visibility = View.VISIBLE
         findViewById<RelativeLayout>(R.id.toolbar_right_layout_with_image_text).visibility = View.VISIBLE
      }
   }


   private fun loadProfileImage(profileImage: String) {

      // Empty URLs and ones naming missing.png are skipped, so the view keeps whatever image it
      // already shows.
      if (!StringUtils.isEmpty(profileImage) && !profileImage.contains("missing.png")) {
         // Cancelling the pending load on this view first stops an older request from finishing
         // later and overwriting the new image.
         RecordImagesCache.cancelDisplayTask(findViewById<CircleImageView>(R.id.doctorProfileCircleImageView))
         RecordImagesCache.displayImage(profileImage, findViewById<CircleImageView>(R.id.doctorProfileCircleImageView), RecordImagesCache.DIAPLAY_OPTION_THUMBNAIL, object : SimpleImageLoadingListener() {
            override fun onLoadingStarted(
                imageUri: String,
                view: View
            ) {
            }

            override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
            }

            override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
               findViewById<CircleImageView>(R.id.doctorProfileCircleImageView).setImageBitmap(loadedImage)
            }

            override fun onLoadingCancelled(imageUri: String, view: View) {
            }
         })
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Only RESULT_OK replies are handled; a cancelled editor leaves the shown profile and tab
      // untouched.
      if (resultCode == Activity.RESULT_OK) {
         reloadProfileViewOnBackFromEditProfile(requestCode, data)
      }
   }

   private fun reloadProfileViewOnBackFromEditProfile(requestCode: Int, data: Intent?) {
      when (requestCode) {
         REQUEST_CODE_START_EDIT_PROFILE -> {
            //EditProfile activity returned, reload/populate the updated profile data.
            isFromEditProfileDeeplink = false
            if (data != null) {
               if (data.hasExtra("doctor_profile_details")) {
                  val editedProfileModel = data.getParcelableExtra<DoctorProfileDetailsModel>("doctor_profile_details")!!
                  // Replacing the held model means a later openEditProfile sends the edited
                  // values, not the ones first fetched.
                  mDoctorProfileDetailsModel = editedProfileModel
                  populateProfileViews()
               }

               if (data.hasExtra("tab_position")) {
                  // Restores the page the user was on inside the editor.
                  tabPosition = data.getIntExtra("tab_position", 0)
                  showSelectedTab()
               }
            }
         }
      }
   }

   private fun showSelectedTab() {
      findViewById<ViewPager>(R.id.self_signup_viewpager)
         .setCurrentItem(tabPosition)
   }

   private fun openEditProfile() {
      // Tab, master data and profile all travel inside one bundle stored under "doctor_bundle".
      val editIntent = Intent(this, EditProfileDetailsActivity::class.java)
      val bundle = Bundle()
      bundle.putInt("tab_position", tabPosition)
      bundle.putParcelable("doctor_master_data", mMasterData)
      bundle.putParcelable("doctor_profile_details", mDoctorProfileDetailsModel)
      editIntent.putExtra("doctor_bundle", bundle)
      startActivityForResult(editIntent, REQUEST_CODE_START_EDIT_PROFILE)
   }

   private fun initViewModel() {
      mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(EditProfileViewModel::class.java)
   }

   private fun observeViewModel() {
      mViewModel.singleSignUpScreenState.observe(this, Observer {
         // The !! throws if a null state is ever posted.
         when (it!!) {
            EditProfileScreenState.SHOW_LOADING -> showLoading()
            // Only hides the dialog; the message text itself arrives separately through
            // errorMessage.
            EditProfileScreenState.ERROR_MESSAGE -> hideLoading()
            EditProfileScreenState.CITY_NOT_FOUND -> {
               hideLoading()
               Tools.showToast(this, resources.getString(R.string.city_not_found))
            }
            EditProfileScreenState.NO_INTERNET -> {
               hideLoading()
               updateErrorVisibility(true)
            }
            EditProfileScreenState.POPULATED -> {
               // Leaving error mode here brings back the header, pager and edit button after a
               // successful retry.
               updateErrorVisibility(false)
               hideLoading()
            }
            else -> {
            }
         }
      })

      mViewModel.errorMessage.observe(this,
          Observer {
             Tools.showToast(this, it)
          })

      mViewModel.mMasterData.observe(this,
          Observer {
             mMasterData = it
             // A placeholder account type with id 0 is put at index 0 unless an entry with id 0
             // already exists, so repeated deliveries do not add it twice.
             val type = BankAccountType(0, resources.getString(R.string.select_account_type))
             if (mMasterData.bankAccountTypes.none { it.accountTypeId == type.accountTypeId })
                mMasterData.bankAccountTypes.add(0, type)
             // The profile is requested only after master data arrives, so buildDegreeText and the
             // listeners have master lists to match against.
             fetchDoctorDetails()
          })

      mViewModel.doctorProfileDetailsModel.observe(this,
          Observer {
             mDoctorProfileDetailsModel = it
             populateProfileViews()
             // Because the flag stays set until the editor returns OK, a retry-driven reload would
             // open the editor again.
             if (isFromEditProfileDeeplink) {
                //Deeplink to EditProfile from a Notification
                tabPosition = selectedTabFromNotifiction
                openEditProfile()
             }
          })

      mViewModel.mError.observe(this, Observer {
         // Empty or null messages are dropped without a toast.
         if (StringUtils.isNotEmpty(it))
            Tools.showToast(this, it)
      })
   }

   private fun populateProfileViews() {
      //Notify interested objects for populating values from server, i.e. profile details & master settings list.
      for (ismi in masterUpDateListeners) {
         ismi.updateFromMasterData(mMasterData, mDoctorProfileDetailsModel)
      }
      //And update Profile picture and top screen fields
      val doctorPersonalDetails = mDoctorProfileDetailsModel.doctorPersonalDetails
      // The header is filled only when personal details are present; otherwise its previous text
      // stays.
      if (doctorPersonalDetails != null) {
         loadProfileImage(doctorPersonalDetails.profile_image_url)
         findViewById<UbuntuMediumTextView>(R.id.doctorName).text = doctorPersonalDetails.name
         // The string resource is used as a format pattern with jioid as its argument.
         findViewById<UbuntuMediumTextView>(R.id.doctor_reg_id).text = String.format(getString(R.string.doctor_jio_id), doctorPersonalDetails.jioid)

         findViewById<UbuntuMediumTextView>(R.id.doctorEducation).text = buildDegreeText()
      }
   }

   /**
    * Joins the names of the doctor's degrees with ", " in the order their ids appear.
    */
   private fun buildDegreeText(): String {
      var degreeText = ""
      val xDegrees = mMasterData.degrees

      // degree_ids is a "~"-separated id list, each compared with the string form of a master
      // degree id; an id matching no degree or several is skipped. With degrees 3 "MBBS" and 7
      // "MD", "3~7" gives "MBBS, MD" and "3~99" gives "MBBS".
      val degreeIds = (mDoctorProfileDetailsModel.medicalDetailsModel.degree_ids).split("~")
      for (i in 0 until degreeIds.size) {
         val matchingDegree = xDegrees.filter { it.id.toString() == degreeIds[i] }
         if (matchingDegree.size == 1) {
            if (StringUtils.isNotEmpty(degreeText))
               degreeText += ", "
            degreeText += matchingDegree.get(0).name
         }
      }

      return degreeText
   }

   private fun fetchMasterData() {
      mViewModel.getMasterData()
   }

   private fun fetchDoctorDetails() {
      mViewModel.getDoctorDetails()
   }

   /**
    * Builds the feature component on top of the application's component and injects this activity,
    * which fills mViewModelFactory.
    */
   fun initDagger() {
      val healthHubApplication = application as HealthHubApplication
      DaggerEditProfileComponent.builder()
          .applicationComponent(healthHubApplication.getApplicationComponent())
          .editProfileModule(EditProfileModule())
          .build()
          .inject(this)

   }

   /**
    * The isShowing check makes repeated SHOW_LOADING states harmless; hideLoading uses the mirror
    * check for dismiss.
    */
   fun showLoading() {
      fullScreenLoadingDialog.let {
         if (!it.isShowing) {
            it.show()
         }
      }
   }

   fun hideLoading() {
      fullScreenLoadingDialog.let {
         if (it.isShowing) {
            it.dismiss()
         }
      }
   }

   fun sendCleverTapEvent(eventName: String) {
      CleverTapHandler.sendCleverTapEvent(eventName)
   }

   /**
    * Listeners registered here receive every later populateProfileViews call, including those
    * after an edit returns.
    */
   fun registerMasterUpdateListener(listener: ISetMasterInterface) {
      masterUpDateListeners.add(listener)
   }
}
