/*
 * Shows one patient's profile from a UserDetails parcelable in the starting intent, fills the
 * header, vitals, private note and two consultation tiles, and falls back to a list of placeholder
 * rows when no patient is passed. A PatientProfileViewModel, built over the shared repository,
 * saves the note. Its LiveData isLoadingDisplay drives a full-screen loading dialog, and
 * isPatientDataUpdated switches the note back to read-only. onCreate must create the loading
 * dialog and the view model before it registers the listeners and observers that use them.
 * Navigation to past consultations, upcoming consultations or booking happens only once
 * userDetails has been set.
 */
package com.hh.rnhealthhub.features.consultation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.patient.IPatientInteractor
import com.hh.rnhealthhub.features.patient.PatientInteractorImpl
import com.hh.rnhealthhub.features.patient.PatientProfileViewModel
import com.hh.rnhealthhub.features.patient.PatientProfileViewModelProvider
import com.hh.rnhealthhub.features.patient.repository.PatientRepositoryImpl
import com.hh.rnhealthhub.features.patient.repository.UserDetails
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils

import kotlinx.android.synthetic.main.activity_patient.*

import java.util.ArrayList

class PatientProfileFilledActivity : AppCompatActivity(), View.OnClickListener {

  /**
   * Assigned only when the intent carries a "UserDetails" extra. Every later use outside
   * populateData is guarded by ::userDetails.isInitialized, because reading it unset would throw.
   */
  lateinit var userDetails: UserDetails

  lateinit var mAdapter: PatientProfileVideoListAdapter
  lateinit var patientProfileViewModel: PatientProfileViewModel
  lateinit var loadingDialog: FullScreenLoadingDialog

  lateinit var interactor: IPatientInteractor

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Tools.disableScreenShot(this)
    setContentView(R.layout.activity_patient)
    setSupportActionBar(toolbar)
    // Sets the icon, label and background of both tiles. populateData later writes each tile's
    // count into its consultCount view.
    setupConsultTiles()
    create_appointment_button.setOnClickListener(this)

    setSupportActionBar(toolbar)
    // get the actionbar.
    val actionbar = supportActionBar
    // enable the home button in actionbar.
    actionbar!!.setHomeButtonEnabled(true)
    // Has to exist before the isLoadingDisplay observer is registered below, because showLoading
    // and hideLoading read it directly.
    loadingDialog = FullScreenLoadingDialog(this)
    supportActionBar!!.title = ""
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    setupNoteInput()

    addNoteEditText.let { Tools.setTextChangedListener(it) }

    // Must run before the edit click listener and the observers below, all of which read the
    // lateinit patientProfileViewModel.
    initViewModel()

    // PatientBridge.addPatient(String) passes no "UserDetails" extra; that start shows the
    // placeholder list below.
    val details = intent.getParcelableExtra<UserDetails>("UserDetails")

    // mAdapter and profile_video are set up only in the else branch, so with a patient present the
    // video list keeps its layout defaults.
    if (details != null) {
      userDetails = details
      DocSendCleverTapEvents.sendCleverTapEventForPatient(
          "Patient Details viewed", "Patient name",
          userDetails.name
      )
      populateData()
    } else {
      // placeholder items for the video list
      val items = ArrayList<PatientProfileVideoModel>()
      // The insert indexes grow the list from 1 to 6 rows, e.g. add(0), add(0), then add(1) into a
      // two-item list. All six rows are identical, so their final order makes no difference.
      items.add(
          0,
          PatientProfileVideoModel("Valid Till 25 Apr 2019", "Edit", "Delete")
      )
      items.add(
          0,
          PatientProfileVideoModel("Valid Till 25 Apr 2019", "Edit", "Delete")
      )
      items.add(
          1,
          PatientProfileVideoModel("Valid Till 25 Apr 2019", "Edit", "Delete")
      )
      items.add(
          1,
          PatientProfileVideoModel("Valid Till 25 Apr 2019", "Edit", "Delete")
      )
      items.add(
          2,
          PatientProfileVideoModel("Valid Till 25 Apr 2019", "Edit", "Delete")
      )
      items.add(
          2,
          PatientProfileVideoModel("Valid Till 25 Apr 2019", "Edit", "Delete")
      )
      mAdapter = PatientProfileVideoListAdapter(items)

      val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
      profile_video.layoutManager = mLayoutManager
      profile_video.adapter = mAdapter
      // Disabled so that scrolling is left to the enclosing scrolling parent and not to the list
      // itself.
      profile_video.isNestedScrollingEnabled = false
    }

    editIV.setOnClickListener {
      editIV.visibility = View.GONE
      editNote.visibility = View.VISIBLE
      addNoteEditText.isEnabled = true
      // Marks the note as unsaved. The observer below acts only on true, so only a later true from
      // the save locks the field again.
      patientProfileViewModel.isPatientDataUpdated.value = false
      editNoteLayout.background = resources.getDrawable(R.drawable.rectangle_white)
    }

    // Gaining focus enters edit mode. Losing focus disables the field and turns it gray, whether
    // or not the note was saved.
    addNoteEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFcus ->
      if (hasFcus) {
        editIV.visibility = View.GONE
        editNote.visibility = View.VISIBLE
        addNoteEditText.isEnabled = true
        editNoteLayout.background = resources.getDrawable(R.drawable.rectangle_white)
      } else {
        editIV.visibility = View.VISIBLE
        editNote.visibility = View.GONE
        addNoteEditText.isEnabled = false
        editNoteLayout.background = resources.getDrawable(R.drawable.rectnagle_gray)
      }
    }

    editNote.setOnClickListener {
      editNoteLayout.background = resources.getDrawable(R.drawable.rectangle_white)
      // The result arrives through the isPatientDataUpdated observer, not as a return value.
      // savePrivateNote does nothing when no patient is loaded.
      savePrivateNote()
    }

    patientProfileViewModel.isLoadingDisplay.observe(this, Observer {
      if (it) showLoading() else hideLoading()
    })
    // On a successful save, hides the save control and disables the field. Its background follows
    // the same rule as populateData: gray with text, white when empty.
    patientProfileViewModel.isPatientDataUpdated.observe(this, Observer {
      if (it) {
        editIV.visibility = View.VISIBLE
        editNote.visibility = View.GONE
        addNoteEditText.isEnabled = false
        if (StringUtils.isNotEmpty(addNoteEditText.text.toString()))
          editNoteLayout.background = resources.getDrawable(R.drawable.rectnagle_gray)
        else
          editNoteLayout.background = resources.getDrawable(R.drawable.rectangle_white)
      }
    })
    consult_history.setOnClickListener { openPastConsultations() }
    upcoming_consults.setOnClickListener { openUpcomingConsults() }
  }

  private fun loadProfileImage(profileImage: String?) {
    // Cancels any pending load on this ImageView before starting a new one, so an earlier request
    // cannot replace the newer image.
    RecordImagesCache.cancelDisplayTask(consultant_image)
    RecordImagesCache.displayImage(
        profileImage, consultant_image,
        RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL)
    )
  }

  private fun initViewModel() {
    val patientRepository = PatientRepositoryImpl.getInstance()
    // The interactor is kept in a field as well as passed to the factory. ViewModelProviders
    // returns the same PatientProfileViewModel for this activity across configuration changes.
    interactor = (PatientInteractorImpl(patientRepository))
    val factory = PatientProfileViewModelProvider(interactor)
    patientProfileViewModel =
        ViewModelProviders.of(this, factory).get(PatientProfileViewModel::class.java)
  }

  private fun populateData() {
    if (userDetails != null) {
      if (StringUtils.isNotEmpty(userDetails.name))
        consultant_name.text = userDetails.name

      if (StringUtils.isNotEmpty(userDetails.mobileNo)) {
        // Code and number are joined with no separator, e.g. "+44" and "7000" give "+447000". A
        // mobile number that is empty leaves contactNo unchanged.
        contactNo.text = if (StringUtils.isNotEmpty(userDetails.countyCode))
          userDetails.countyCode + userDetails.mobileNo
        else
          userDetails.mobileNo
      }

      val bloodGroup = userDetails.bloodGroup
      if (StringUtils.isNotEmpty(bloodGroup)) {
        blood_icon.visibility = View.VISIBLE
        // Looked up by id because the local val bloodGroup shadows the synthetic view property of
        // the same name.
        findViewById<UbuntuMediumTextView>(R.id.bloodGroup).visibility = View.VISIBLE
        findViewById<UbuntuMediumTextView>(R.id.bloodGroup).text = bloodGroup
      } else {
        blood_icon.visibility = View.GONE
        findViewById<UbuntuMediumTextView>(R.id.bloodGroup).visibility = View.GONE
      }

      val gender = userDetails.gender
      Tools.getGender("" + gender)

      val age = userDetails.age
      // Shown only when both values are present, e.g. "M" and "34" give "M/34". Otherwise docAge
      // keeps its layout text.
      if (StringUtils.isNotEmpty(gender) && StringUtils.isNotEmpty(age))
        docAge.text = "$gender/$age"

      // A height of "0" counts as missing, the same as empty. For example "170" becomes "170 cm".
      // Weight below follows the same rule.
      if (StringUtils.isNotEmpty(userDetails.height) && "0" != userDetails.height)
        docHeightValue.text = "${userDetails.height} cm"

      if (StringUtils.isNotEmpty(userDetails.weight) && "0" != userDetails.weight)
        docWeightValue.text = "${userDetails.weight} kg"
      // An existing note shows on gray and an empty note on white, matching the state the save
      // observer restores.
      if (StringUtils.isNotEmpty(userDetails.note)) {
        addNoteEditText.setText(userDetails.note)
        editNoteLayout.background = resources.getDrawable(R.drawable.rectnagle_gray)
      } else {
        editNoteLayout.background = resources.getDrawable(R.drawable.rectangle_white)
      }

      if (StringUtils.isNotEmpty(userDetails.consultationHistory))
        // Counts are written as raw strings. openPastConsultations and openUpcomingConsults later
        // parse these same fields as integers.
        consult_history.findViewById<UbuntuLightTextView>(R.id.consultCount).text = userDetails.consultationHistory

      if (StringUtils.isNotEmpty(userDetails.upcomingConsult))
        upcoming_consults.findViewById<UbuntuLightTextView>(R.id.consultCount).text = userDetails.upcomingConsult
      loadProfileImage(userDetails.profileImage)
    }
  }

  private fun setupConsultTiles() {
    // first consult viewObject
    consult_history.setBackgroundResource(R.drawable.round_corner_blue_drawable)
    consult_history.findViewById<ImageView>(R.id.consultationView).setImageDrawable(resources.getDrawable(R.drawable.c_history))
    consult_history.findViewById<UbuntuMediumTextView>(R.id.consultText).text = resources.getString(R.string.consultation_history)
    // second consult viewObject
    upcoming_consults.setBackgroundResource(R.drawable.round_corner_consult_drawable)
    upcoming_consults.findViewById<ImageView>(R.id.consultationView).setImageDrawable(
        resources.getDrawable(
            R.drawable.upcoming_consults
        )
    )
    upcoming_consults.findViewById<UbuntuMediumTextView>(R.id.consultText).text = resources.getString(R.string.upcoming_consults)

  }

  private fun setupNoteInput() {
    // The note is capped at 500 characters and accepts only the listed letters, digits,
    // punctuation, space and newline.
    ValidationUtils.setMaxLength(addNoteEditText, 500)
    ValidationUtils.setAcceptInPutText(
        addNoteEditText,
        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,-_'\"/!:() \n",
        ValidationUtils.KEY_TYPE_CAP_SENTENCES_WITH_MULTILINE
    )
  }

  private fun showLoading() {
    // Checking isShowing keeps repeated true values from calling show on a dialog that is already
    // visible. hideLoading uses the same check before dismissing.
    if (!loadingDialog.isShowing) loadingDialog.show()

  }

  private fun hideLoading() {
    if (loadingDialog.isShowing) loadingDialog.dismiss()
  }

  private fun openPastConsultations() {
    // consultationHistory is read as an integer. A missing patient, or a count that is zero or
    // does not parse (null, empty or non-numeric), shows a toast instead of opening the
    // history screen.
    if (!::userDetails.isInitialized || (userDetails.consultationHistory?.toIntOrNull() ?: 0) == 0) {
      Tools.showToast(this, resources.getString(R.string.no_consult_to_show), Toast.LENGTH_SHORT)
    } else {
      val openPastConsultation = Intent(this, PastConsultationHistoryActivity::class.java)
      // The flag, patient id and screen name are read by PastConsultationHistoryActivity. This
      // screen sends false for the flag.
      openPastConsultation.putExtra("IS_CONSULTATION_HISTORY_SCREEN", false)
      openPastConsultation.putExtra("user_id", userDetails.patientId)
      openPastConsultation.putExtra("SCREEN_NAME", "Past consultation")
      startActivity(openPastConsultation)
    }
  }

  private fun openUpcomingConsults() {
    // upcomingConsult has the same rule: a missing patient, or a count that is zero or does not
    // parse as an integer, shows a toast instead of navigating.
    if (!::userDetails.isInitialized || (userDetails.upcomingConsult?.toIntOrNull() ?: 0) == 0) {
      Tools.showToast(this, resources.getString(R.string.no_consult_to_show), Toast.LENGTH_SHORT)
    } else {
      val upcomingConsults = Intent(this, MainActivity::class.java)
      // MainActivity is reused as the destination. SCREEN_ID selects the upcoming-consultation
      // screen for the given user_id.
      upcomingConsults.putExtra("SCREEN_ID", Constants.ScreenType.UPCOMING_CONSULT.screenType)
      upcomingConsults.putExtra("user_id", userDetails.patientId)
      startActivity(upcomingConsults)
    }
  }

  private fun openCreateAppointment(userDetails: UserDetails) {
    val openCreateAppointment = Intent(this, CreateAnAppointmentActivity::class.java)
    // Uses the same "UserDetails" key that onCreate reads, so the booking screen receives the
    // whole parcelable.
    openCreateAppointment.putExtra("UserDetails", userDetails)
    openCreateAppointment.putExtra("SCREEN_NAME", "Patient profile")
    startActivity(openCreateAppointment)
  }

  private fun savePrivateNote() {
    // Returns silently in placeholder mode, so tapping save with no patient sends nothing to the
    // view model.
    if (!::userDetails.isInitialized) return
    val note = addNoteEditText.text.toString()
    patientProfileViewModel.addPrivateNote(
        this, note, userDetails.patientId,
        userDetails.mobileNo
    )
  }

  /**
   * Rather than returning to the previous screen, back opens MainActivity on the patient tab and
   * finishes this activity.
   */
  override fun onBackPressed() {
    val doctorScreen = Intent(this, MainActivity::class.java)
    doctorScreen.putExtra("SCREEN_ID", Constants.ScreenType.PATIENT_TAB.screenType)
    startActivity(doctorScreen)
    finish()
  }

  override fun onClick(view: View) {
    when (view.id) {
      com.galsavik.hh.doctor.R.id.create_appointment_button -> {
        DocSendCleverTapEvents.sendCleverTapEventFormBridge(
            "Book Appointment clicked",
            "Patient profile"
        )
        // The click event is logged even without a patient, but booking opens only when
        // userDetails is set.
        if (::userDetails.isInitialized) openCreateAppointment(userDetails)

      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar's home arrow follows the same route as back. The super call still supplies the
    // return value.
    if (item.itemId == android.R.id.home) onBackPressed()
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from a consultation or booking screen logs the screen
    // view again.
    FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.PATIENT_DETAILS_SCREEN_TYPE)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Forwards teardown to the view model each time the activity is destroyed, configuration
    // changes included.
    patientProfileViewModel.onDestroy()
  }
}
