/*
 * Collects a doctor's practice address (locality, city, state) and contact email and mobile during
 * self sign-up, checks them, and passes a DoctorPracticeDetails to the sign-up listener. Tapping
 * the location field shows a progress dialog and, after 500 ms, opens the Places autocomplete
 * overlay limited to India. A chosen place is kept in selectedPlace and reported through
 * onLocationRequest, while setLocalityData lets a caller fill the three address fields. The host
 * must be a SingleSignUpDetailsActivity, and the listener comes from that activity in onAttach or
 * from setNextButtonListener.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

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
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.singlesignup.model.AddressModel
import com.hh.rnhealthhub.features.singlesignup.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils

/**
 * Acts as the click handler for both the save layout and the location field, and registers itself
 * with the host activity for master-data updates.
 */
class PracticeDetailsFragment : Fragment(), View.OnClickListener,ISetMasterInterface {
    /**
     * Set in onCreateView by casting the host activity, so any use before the view is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: SingleSignUpDetailsActivity
    /**
     * Every call on this listener uses a safe call, so while it is null, saving, the progress
     * dialog and location reporting do nothing.
     */
    private var nextListener: ISignUpNextListener? = null
    /**
     * Set only by a successful autocomplete result; a cancelled or failed search leaves the
     * earlier value, or null, in place.
     */
    private var selectedPlace: Place?=null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is taken from the activity only when it implements the interface;
        // setNextButtonListener can replace it later.
        if (activity is ISignUpNextListener) {
            nextListener = activity as ISignUpNextListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = activity as SingleSignUpDetailsActivity
        return inflater.inflate(R.layout.fragment_practice_details,container,false)
    }

    override fun onResume() {
        super.onResume()
        // Sends the analytics event on every resume, not just the first display.
        FireBaseEventHandler.sendFireBaseEvent(mActivity,AnalyticConstants.CONTACT_DETAILS_SCREEN_TYPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because the helpers below call requireView, which
        // throws until the view exists.
        registerMasterListener()
        initViews()
        setListners()
    }

    private fun registerMasterListener() {
        mActivity.registerMasterUpdateListener(this)
    }

    fun initViews(){
        val etContactMail = this.requireView()
            .findViewById<View>(R.id.contact_email) as CustomEditTextBox
        // Email is capped at 70 characters and limited to the listed character set with the email
        // key type.
        etContactMail.setMaxLength(70)
        etContactMail.setAcceptCharAndKeyType(
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_`{|}~.",
            ValidationUtils.KEY_TYPE_EMAIL
        )
        val etMobile = this.requireView()
            .findViewById<View>(R.id.contact_mobile) as CustomEditTextBox
        // Mobile uses the phone keyboard and a 17-character cap.
        etMobile.setInputType(InputType.TYPE_CLASS_PHONE)
        etMobile.setMaxLength(17)

    }
    fun setListners(){
        val saveLayout = this.requireView().findViewById<LinearLayout>(R.id.save_layout)
        saveLayout.setOnClickListener(this)
        // The location field is clickable rather than typed into; onClick turns the tap into a
        // Places search.
        this.requireView().findViewById<CustomEditTextBox>(R.id.location_search).setOnClickListener(this)
    }
    /**
     * Overwrites all three address fields; calling it while the fragment has no view makes
     * requireView throw IllegalStateException.
     */
    fun setLocalityData(city: String?,state: String?,locality: String?) {
        this.requireView().findViewById<CustomEditTextBox>(R.id.practice_city)
            .setText(city)
        this.requireView().findViewById<CustomEditTextBox>(R.id.practice_state)
            .setText(state)
        this.requireView().findViewById<CustomEditTextBox>(R.id.practice_locality)
            .setText(locality)

    }
    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        nextListener = detailNextListener
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.save_layout->{
                saveDetails()
            }
            R.id.location_search->{
                view?.findViewById<CustomEditTextBox>(R.id.location_search)?.requestFocus()
                nextListener?.showProgressDialog()
                // Handler() with no looper binds to the current thread, here the main thread that
                // delivers clicks.
                val handler = Handler()
                handler.postDelayed({
                    // The isAdded check stops the delayed launch from calling requireContext after
                    // the fragment has been detached during the 500 ms wait.
                    if (isAdded) launchPlaceAutocomplete()
                }, 500)
            }
        }
    }

    private fun saveDetails() {
        // The network check comes first, so when offline no field is highlighted and only the
        // connectivity toast appears.
        if(Tools.isNetworkAvailable(mActivity))
        {
            if (validateFields()) {
                proceedToNext()
            }
        }
        else
            Tools.showToastInCenter(mActivity,resources.getString(R.string.connectivity_error),Toast.LENGTH_LONG)
    }

    /**
     * Checks every field in turn instead of stopping at the first failure, so each empty field is
     * marked red in one pass. The locality check sets isValidated, and later checks can only clear
     * it. For example, with locality "Andheri" and city "  ", the trimmed city is empty, its
     * background turns red and the result is false.
     */
    private fun validateFields(): Boolean {
        var isValidated: Boolean
        var emailErrorFound: Boolean
        var field: CustomEditTextBox

        val locality: String = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.practice_locality).text.toString()
        field = this.requireView()
                .findViewById<View>(R.id.practice_locality) as CustomEditTextBox
        if (StringUtils.isEmpty(locality.trim())) {
            SelfSignUpConstants.setRedErrorBackground(field, mActivity)
            isValidated = false
        } else {
            SelfSignUpConstants.setGrayBackground(field, mActivity)
            isValidated = true
        }

        val city: String = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.practice_city).text.toString()
        field = this.requireView()
                .findViewById<View>(R.id.practice_city) as CustomEditTextBox
        if (StringUtils.isEmpty(city.trim())) {
            SelfSignUpConstants.setRedErrorBackground(field, mActivity)
            isValidated = false
        } else {
            SelfSignUpConstants.setGrayBackground(field, mActivity)
        }

        val state: String = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.practice_state).text.toString()
        field = this.requireView()
                .findViewById<View>(R.id.practice_state) as CustomEditTextBox
        if (StringUtils.isEmpty(state.trim())) {
            SelfSignUpConstants.setRedErrorBackground(field, mActivity)
            isValidated = false
        } else {
            SelfSignUpConstants.setGrayBackground(field, mActivity)
        }

        val mobileNo: String = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.contact_mobile).text.toString()
        field = this.requireView()
                .findViewById<View>(R.id.contact_mobile) as CustomEditTextBox
        if (StringUtils.isEmpty(mobileNo.trim())) {
            SelfSignUpConstants.setRedErrorBackground(field, mActivity)
            isValidated = false
        } else {
            SelfSignUpConstants.setGrayBackground(field, mActivity)
        }

        val emailField = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.contact_email)
        // Records a format error apart from isValidated, so a missing field and a malformed
        // address lead to different toasts.
        emailErrorFound = false
        // checkEmailValidations returns true when the address is invalid
        if (ValidationUtils.checkEmailValidations(
                        "^[\\wA-Za-z0-9!#$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#$%&'*+/=\\?^_`{|}~-]+)*" +
                                "@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})$",
                        emailField.text.toString().trim())
        ) {

            SelfSignUpConstants.setRedErrorBackground(emailField, mActivity)
            emailErrorFound = true
        }
        val email: String = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.contact_email).text.toString()
        if (StringUtils.isEmpty(email.trim())) {
            SelfSignUpConstants.setRedErrorBackground(emailField, mActivity)
            isValidated = false
        } else if (!emailErrorFound) {
            SelfSignUpConstants.setGrayBackground(emailField, mActivity)
        }
        // The mandatory-fields toast takes priority; the email-format toast shows only when every
        // field has text.
        if (!isValidated) {
            Tools.showToastInCenter(mActivity,getString(R.string.enter_all_mandatory_fields),Toast.LENGTH_SHORT)
        } else if (emailErrorFound) {
            Tools.showToastInCenter(mActivity,getString(R.string.email_error),Toast.LENGTH_SHORT)
            return false
        }
        return isValidated
    }

    private fun proceedToNext() {
        // Reads the current text of the fields again instead of reusing the values that were just
        // validated.
        val data: DoctorPracticeDetails = getFormData()
        nextListener?.onPracticeDetailsNextButtonClicked(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            val context: Context?
            val message: String
            // Results for any other request code are ignored here.
            if (requestCode == SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val place = Autocomplete.getPlaceFromIntent(data!!)
                        // The place is accepted only when the network is up and its address text
                        // is not empty; otherwise the connectivity toast shows and selectedPlace
                        // stays unchanged.
                        if (Tools.isNetworkAvailable(getContext()) && StringUtils.isNotEmpty(place.address.toString())) {
                            selectedPlace=place
                            nextListener?.onLocationRequest(place)
                        } else {
                            context = getContext()
                            message = getString(R.string.connectivity_error)
                            Tools.showToast(context, message)
                        }

                    }
                    AutocompleteActivity.RESULT_ERROR -> {
                        // The status is only logged; the user sees the generic locality error.
                        val status = Autocomplete.getStatusFromIntent(data!!)
                        Debug.print("Error: Status = $status")
                        context = getContext()
                        message = resources.getString(R.string.unable_to_fetch_locality)
                        Tools.showToast(context, message)
                    }
                    // A cancelled search changes nothing, so a place picked earlier is kept.
                    Activity.RESULT_CANCELED -> {
                    }
                }
            }
    }


    /**
     * Builds the result from the current field text without validating it, so callers outside
     * saveDetails may get empty strings. AddressModel receives city, state and locality in that
     * order, and place is null if no search has succeeded.
     */
    fun getFormData(): DoctorPracticeDetails {
        val doctorProfessionalDetails = DoctorPracticeDetails()
        val addressModel = AddressModel(
                this.requireView()
                        .findViewById<CustomEditTextBox>(R.id.practice_city).text.toString()
                , this.requireView()
                .findViewById<CustomEditTextBox>(R.id.practice_state).text.toString()
                , this.requireView()
                .findViewById<CustomEditTextBox>(R.id.practice_locality).text.toString()
        )
        doctorProfessionalDetails.addressModel = addressModel
        doctorProfessionalDetails.place = selectedPlace
        doctorProfessionalDetails.emailId = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.contact_email).text.toString()
        doctorProfessionalDetails.mobileNo = this.requireView()
                .findViewById<CustomEditTextBox>(R.id.contact_mobile).text.toString()
        return doctorProfessionalDetails
    }

    fun getPlaceSelected(): Place? {
        return selectedPlace
    }

    private fun launchPlaceAutocomplete() {
        try {
            val fields = ArrayList<Place.Field>()
            fields.add(Place.Field.ADDRESS_COMPONENTS)
            fields.add(Place.Field.ADDRESS)
            fields.add(Place.Field.ID)
            fields.add(Place.Field.LAT_LNG)
            fields.add(Place.Field.NAME)
            fields.add(Place.Field.TYPES)
            // OVERLAY mode shows the search over this screen; "IN" limits results to India, and a
            // null type filter applies no place-type restriction.
            val autocompleteIntent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                    .setCountry("IN").setTypeFilter(null).build(requireContext())
            // The progress dialog shown on tap is hidden only here, just before the search
            // activity starts.
            nextListener?.hideProgressLoading()
            // Started from the fragment so that the result comes back to this fragment's
            // onActivityResult with the same request code.
            startActivityForResult(autocompleteIntent, SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE)
        } catch (e: GooglePlayServicesRepairableException) {
            // Indicates that Google Play Services is either not installed or not up to date. Prompt the user to correct the issue.
            val dialog = GoogleApiAvailability.getInstance().getErrorDialog(requireActivity(), e.connectionStatusCode, 0)
            // The Play Services dialog lets the user repair or update the service, after which the
            // location field can be tapped again.
            dialog!!.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Indicates that Google Play Services is not available and the problem is not easily resolvable.
            val message = resources.getString(R.string.places_api_error) + GoogleApiAvailability.getInstance().getErrorString(e.errorCode)
            Debug.print(message)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Master-data updates are received through the registration in registerMasterListener but are
     * ignored.
     */
    override fun updateFromMasterData(masterDataModel: MasterDataModel) {

    }


}
