/*
 * Edits a doctor's practice location and contact details inside the edit-profile activity. Views
 * are filled from the activity's stored practice details. Tapping the location box opens the
 * Places Autocomplete overlay, and an accepted place is kept in selectedPlace and handed to the
 * listener. On save, an analytics event lists the changed fields, then network and field checks
 * run before a DoctorPracticeDetails snapshot goes to the listener. The callbacks must run in
 * order: onAttach sets the listener, onCreateView captures the activity, and onViewCreated needs
 * the inflated view for initViews, setListners and populateData.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils

/**
 * Reports to an ISignUpNextListener rather than saving anything itself, and reads the stored
 * profile from the host activity every time it compares or builds form data.
 */
class PracticeDetailsFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so every method that reads the stored profile or shows a toast
     * depends on the fragment having created its view first.
     */
    private lateinit var mActivity: EditProfileDetailsActivity
    /**
     * Every call goes through ?., so while this is null the progress, tab-reset, location and
     * submit callbacks are silently skipped.
     */
    private var nextListener: ISignUpNextListener? = null
    /**
     * Null means no place has been accepted since the last populateData, and
     * getPracticeDetailsFormData then keeps the stored coordinates instead of new ones.
     */
    private var selectedPlace: Place? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        mActivity = activity as EditProfileDetailsActivity
        return inflater.inflate(
            R.layout.fragment_edit_profile_practice_details,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews and setListners both call requireView(), which only succeeds once the view
        // exists, and populateData fills the fields after they are configured.
        initViews()
        setListners()
        populateData(mActivity.mMasterData, mActivity.mDoctorProfileDetailsModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the listener stays null until
        // setNextButtonListener supplies one.
        if (activity is ISignUpNextListener) {
            nextListener = activity as ISignUpNextListener
        }
    }

    override fun onClick(v: View) {
        // The analytics event is sent before validation, so it fires even when the save is then
        // rejected.
        if (v.id == com.galsavik.hh.doctor.R.id.save_layout) {
            sendClevertapEvent()
            checkFormValidations(false)
        } else if (v.id == com.galsavik.hh.doctor.R.id.location_search) {
            requireView().findViewById<CustomEditTextBox>(R.id.location_search).requestFocus()

            // The progress dialog shown here is hidden inside launchPlaceAutocomplete just before
            // the autocomplete activity starts, after the 500 ms delay below.
            nextListener?.showProgressDialog()
            Handler().postDelayed({ launchAutocompleteDelayed() }, 500)
        }
    }

    private fun launchAutocompleteDelayed() {
        // The delayed runnable can run after the fragment has been detached, and requireContext()
        // in launchPlaceAutocomplete would then throw, so it returns early.
        if (!isAdded) return
        launchPlaceAutocomplete()
    }

    /**
     * Fills the five fields from the stored practice details and resets their backgrounds to gray,
     * clearing any red error state left by validateFields.
     */
    fun populateData(
        masterDataModel: MasterDataModel,
        doctorProfileDetailsModel: DoctorProfileDetailsModel
    ) {
        requireView().findViewById<CustomEditTextBox>(R.id.practice_locality)
            .setText(doctorProfileDetailsModel.doctorPracticeDetails.locality)
        requireView().findViewById<CustomEditTextBox>(R.id.practice_city)
            .setText(doctorProfileDetailsModel.doctorPracticeDetails.city_name)
        requireView().findViewById<CustomEditTextBox>(R.id.practice_state)
            .setText(doctorProfileDetailsModel.doctorPracticeDetails.state_name)
        requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile)
            .setText(doctorProfileDetailsModel.doctorPracticeDetails.mobileNo)
        requireView().findViewById<CustomEditTextBox>(R.id.contact_email)
            .setText(doctorProfileDetailsModel.doctorPracticeDetails.emailId)
        SelfSignUpConstants.setGrayBackground(
            requireView().findViewById<CustomEditTextBox>(R.id.practice_locality),
            mActivity
        )
        SelfSignUpConstants.setGrayBackground(
            requireView().findViewById<CustomEditTextBox>(R.id.practice_city),
            mActivity
        )
        SelfSignUpConstants.setGrayBackground(
            requireView().findViewById<CustomEditTextBox>(R.id.practice_state),
            mActivity
        )
        SelfSignUpConstants.setGrayBackground(
            requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile),
            mActivity
        )
        SelfSignUpConstants.setGrayBackground(
            requireView().findViewById<CustomEditTextBox>(R.id.contact_email),
            mActivity
        )

        // Clearing the selection makes the coordinates fall back to the stored lat and lng until
        // the user picks a new place.
        selectedPlace = null
    }

    /**
     * Builds an overlay autocomplete intent restricted to the country code "IN" with no type
     * filter, and the result comes back in onActivityResult under REQUEST_CODE_AUTOCOMPLETE.
     */
    private fun launchPlaceAutocomplete() {
        try {
            // These are the only Place fields the widget returns, so LAT_LNG must stay in the list
            // for getPracticeDetailsFormData to read coordinates.
            val fields = mutableListOf<Place.Field>()
            fields.add(Place.Field.ADDRESS_COMPONENTS)
            fields.add(Place.Field.ADDRESS)
            fields.add(Place.Field.ID)
            fields.add(Place.Field.LAT_LNG)
            fields.add(Place.Field.NAME)
            fields.add(Place.Field.TYPES)
            val autocompleteOptions = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY,
                fields
            )
                .setCountry("IN")
                .setTypeFilter(null)
                .build(requireContext())

            nextListener?.hideProgressLoading()
            startActivityForResult(autocompleteOptions, SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE)
        } catch (e: GooglePlayServicesRepairableException) {
            // A repairable Play services problem shows the standard Google error dialog with
            // request code 0.
            GoogleApiAvailability.getInstance().getErrorDialog(
                requireActivity(),
                e.connectionStatusCode,
                0
            )!!
                .show()


        } catch (e: GooglePlayServicesNotAvailableException) {
            // The message is the localized places error text followed by the Play services error
            // description, logged and shown as a short toast.
            val place_error_msg =
                resources.getString(R.string.places_api_error) + GoogleApiAvailability.getInstance()
                    .getErrorString(e.errorCode)
            Debug.print(
                place_error_msg
            )
            Toast.makeText(activity, place_error_msg, Toast.LENGTH_SHORT)
                .show()

        }
    }

    /**
     * Only reached from checkFormValidations after network and field checks pass, and it forwards
     * a fresh snapshot of the form.
     */
    private fun submitPracticeDetails() {
        val map = getPracticeDetailsFormData()
        nextListener?.onPracticeDetailsNextButtonClicked(map)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check that the result was from the autocomplete widget.
        if (requestCode == SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE) {
            // A cancelled pick matches neither branch, so the previous selection and field text
            // stay as they were.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Get the user's selected place from the Intent.
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    // The place is kept only when the network is available and its address string
                    // is non-empty; otherwise a connectivity toast is shown and selectedPlace
                    // keeps its earlier value.
                    if (Tools.isNetworkAvailable(context) &&
                        StringUtils.isNotEmpty(place.address.toString())
                    ) {
                        selectedPlace = place
                        // The fields are not filled here; the listener receives the place, and
                        // setLocalityData is the public way to write city, state and locality back
                        // into the form.
                        nextListener?.onLocationRequest(place)
                    } else {
                        Tools.showToast(
                            context,
                            getString(R.string.connectivity_error)
                        )
                    }


                }
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data!!)
                    Debug.print("Error: Status = $status")
                    Tools.showToast(
                        context,
                        resources.getString(R.string.unable_to_fetch_locality)
                    )
                }
            }
        }
    }

    /**
     * Checks that the mobile number is non-empty, that the email matches the pattern, and that the
     * email is non-empty. Red backgrounds mark failures, and an empty field outranks a bad format
     * in the toast. For example, mobile "9876543210" with email "abc" gives only the email-format
     * toast and returns false, while an empty mobile with the same email gives only the
     * empty-fields toast.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        var isEmailValidated = true
        val mobile =
            requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile).text.toString()
        if (StringUtils.isEmpty(mobile.trim())) {
            isValid = false
            SelfSignUpConstants.setRedErrorBackground(
                requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile),
                mActivity
            )
        } else {
            SelfSignUpConstants.setGrayBackground(
                requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile),
                mActivity
            )
        }
        val email =
            requireView().findViewById<CustomEditTextBox>(R.id.contact_email).text.toString()
        // A true result from the checker is treated as a failed format check, which turns the
        // email box red.
        if (ValidationUtils.checkEmailValidations(
                "^[\\wA-Za-z0-9!#\$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#\$%&'*+/=\\?^_`{|}~-]+)*@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})\$",
                email.trim())
        ) {
            isEmailValidated = false
            SelfSignUpConstants.setRedErrorBackground(
                requireView().findViewById<CustomEditTextBox>(R.id.contact_email),
                mActivity
            )
        }

        val email1 =
            requireView().findViewById<CustomEditTextBox>(R.id.contact_email).text.toString()
        // The email box turns gray only when it is non-empty and passed the format check, so a
        // format failure keeps the red background set above.
        if (StringUtils.isEmpty(email1.trim())) {
            isValid = false
            SelfSignUpConstants.setRedErrorBackground(
                requireView().findViewById<CustomEditTextBox>(R.id.contact_email),
                mActivity
            )
        } else if (isEmailValidated) {
            SelfSignUpConstants.setGrayBackground(
                requireView().findViewById<CustomEditTextBox>(R.id.contact_email),
                mActivity
            )
        }

        if (!isValid) {
            Tools.showToastInCenter(
                mActivity, getString(R.string.error_empty_fields),
                Toast.LENGTH_SHORT
            )
        } else {
            // A format error only fails the form once every field is filled, so the user sees one
            // toast at a time.
            if (!isEmailValidated) {
                Tools.showToastInCenter(
                    mActivity, getString(R.string.email_error),
                    Toast.LENGTH_SHORT
                )
                isValid = false
            }
        }

        return isValid
    }

    /**
     * Both the save row and the location box route to onClick, which tells them apart by view id.
     */
    fun setListners() {
        val fromLayout = requireView().findViewById<LinearLayout>(R.id.save_layout)
        fromLayout.setOnClickListener(this)
        requireView().findViewById<CustomEditTextBox>(R.id.location_search)
            .setOnClickListener(this)
    }

    /**
     * Limits the email to 70 characters from a fixed allowed set, and gives the mobile box a phone
     * keyboard with at most 17 characters.
     */
    fun initViews() {
        requireView().findViewById<CustomEditTextBox>(R.id.contact_email).setMaxLength(70)
        requireView().findViewById<CustomEditTextBox>(R.id.contact_email)
            .setAcceptCharAndKeyType(
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_`{|}~.",
                ValidationUtils.KEY_TYPE_EMAIL
            )
        requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile).setInputType(InputType.TYPE_CLASS_PHONE)
        requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile).setMaxLength(17)
    }

    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        // Replaces any listener taken from the host in onAttach.
        this.nextListener = detailNextListener
    }

    /**
     * resetTab is forwarded to the listener in every branch, including network failure and failed
     * validation, but details are submitted only when both checks pass. onClick passes false.
     */
    fun checkFormValidations(resetTab: Boolean) {
        if (Tools.isNetworkAvailable(mActivity)) {
            if (validateFields()) {
                nextListener?.resetTab(resetTab)
                submitPracticeDetails()
            } else {
                nextListener?.resetTab(resetTab)
            }
        } else {
            Tools.showToastInCenter(
                mActivity, resources.getString(R.string.connectivity_error),
                Toast.LENGTH_LONG
            )
            nextListener?.resetTab(resetTab)
        }
    }

    /**
     * Returns true when the form snapshot equals the stored details under ==, which calls
     * DoctorPracticeDetails.equals, and false otherwise.
     */
    fun checkIsDataModified(): Boolean {
        var isDataModified = false
        var addressData = getPracticeDetailsFormData()
        if (mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails == addressData) {
            isDataModified = true
        } else {
            isDataModified = false
        }
        return isDataModified
    }

    /**
     * Compares the five text fields with the stored values and joins the labels of the changed
     * ones with " | ". For example, changing only city and email gives "<city label> | <email
     * label>", and no changes give an empty string. Coordinates and the selected place are not
     * compared.
     */
    fun checkUpdatedFields(): String {
        var updatedField = ""
        var listOfUpdates: MutableList<String> = mutableListOf()
        val practiceDetailsFormData = getPracticeDetailsFormData()
        if (practiceDetailsFormData.locality != mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.locality) {
            listOfUpdates.add(mActivity.resources.getString(R.string.locality_hint))
        }

        if (practiceDetailsFormData.city_name != mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.city_name) {
            listOfUpdates.add(mActivity.resources.getString(R.string.city_hint))
        }

        if (practiceDetailsFormData.state_name != mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.state_name) {
            listOfUpdates.add(mActivity.resources.getString(R.string.state_hint))
        }

        if (practiceDetailsFormData.mobileNo != mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.mobileNo) {
            listOfUpdates.add(mActivity.resources.getString(R.string.phone_number))
        }

        if (practiceDetailsFormData.emailId != mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.emailId) {
            listOfUpdates.add(mActivity.resources.getString(R.string.email_id_hint))
        }

        updatedField = listOfUpdates.joinToString(
            separator = " | ",
            prefix = "",
            postfix = "",
            transform = { it }
        )

        return updatedField
    }

    /**
     * The returned object is always a new instance, and the stored model is never changed here.
     */
    fun getPracticeDetailsFormData(): DoctorPracticeDetails {
        val doctorEducationDetails = DoctorPracticeDetails()
        doctorEducationDetails.locality =
            requireView().findViewById<CustomEditTextBox>(R.id.practice_locality).text.toString()
        doctorEducationDetails.city_name =
            requireView().findViewById<CustomEditTextBox>(R.id.practice_city).text.toString()
        doctorEducationDetails.state_name =
            requireView().findViewById<CustomEditTextBox>(R.id.practice_state).text.toString()
        doctorEducationDetails.place = selectedPlace
        doctorEducationDetails.emailId =
            requireView().findViewById<CustomEditTextBox>(R.id.contact_email).text.toString()
        doctorEducationDetails.mobileNo =
            requireView().findViewById<CustomEditTextBox>(R.id.contact_mobile).text.toString()
        // A selected place supplies its coordinates as strings; without one, the stored lat and
        // lng are copied so an unchanged location keeps its coordinates.
        if (selectedPlace != null) {
            doctorEducationDetails.lat = selectedPlace?.latLng?.latitude.toString()
            doctorEducationDetails.lng = selectedPlace?.latLng?.longitude.toString()
        } else {
            doctorEducationDetails.lat =
                mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.lat
            doctorEducationDetails.lng =
                mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.lng
        }
        // The practice id always comes from the stored model, since the form has no field for it.
        doctorEducationDetails.practiceId =
            mActivity.mDoctorProfileDetailsModel.doctorPracticeDetails.practiceId
        return doctorEducationDetails
    }

    /**
     * Writes only the three location fields, leaving selectedPlace, the contact fields and the
     * backgrounds untouched.
     */
    fun setLocalityData(city: String?, state: String?, locality: String?) {
        requireView().findViewById<CustomEditTextBox>(R.id.practice_locality).setText(locality)
        requireView().findViewById<CustomEditTextBox>(R.id.practice_city).setText(city)
        requireView().findViewById<CustomEditTextBox>(R.id.practice_state).setText(state)
    }

    /**
     * Sends a "Profile Edited" event whose "Updated Field" comes from checkUpdatedFields on the
     * current form, so it can list fields that the save then fails to submit.
     */
    fun sendClevertapEvent() {
        val hashMap: HashMap<String, Any> = HashMap<String, Any>()
        hashMap.put(
            "Source",
            mActivity.resources.getString(R.string.practice_step_item)
        )
        hashMap.put(
            "Updated Field",
            checkUpdatedFields()
        )
        CleverTapHandler.sendCleverTapEvent(
            "Profile Edited",
            hashMap
        )
    }
}
