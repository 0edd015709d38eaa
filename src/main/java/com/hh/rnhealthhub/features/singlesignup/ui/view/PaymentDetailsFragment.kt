/*
 * Runs the payment step of self sign-up: it collects a PAN number, bank account details, a billing
 * address and two uploaded documents (a cancelled cheque and a PAN card), then hands the filled
 * PaymentDetailsModel to an ISignUpNextListener. The host activity is cached in onCreateView, and
 * onViewCreated registers for master data, configures the inputs and wires click listeners. The
 * flag chequeSelected is shared state that picks the document slot: it is set on an upload click,
 * read when the camera or gallery result is uploaded, and read again by the public
 * showUploadDetails and deleteSuccess callbacks. Because of this, it must still name the same slot
 * when those callbacks arrive. The address can come from Aadhaar data via a checkbox, from a
 * Places autocomplete search or from updateBillingAddress, and saving runs every validator before
 * the model is built.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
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
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileForPreview
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.singlesignup.model.BankAccountType
import com.hh.rnhealthhub.features.singlesignup.model.MasterDataModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.model.PaymentDocumentDetailsModel
import com.hh.rnhealthhub.features.singlesignup.ui.view.SelfSignUpConstants.Companion.setGrayBackground
import com.hh.rnhealthhub.features.singlesignup.ui.view.SelfSignUpConstants.Companion.setGrayBackgroundSpinner
import com.hh.rnhealthhub.features.singlesignup.ui.view.SelfSignUpConstants.Companion.setRedErrorBackground
import com.hh.rnhealthhub.features.singlesignup.ui.view.SelfSignUpConstants.Companion.setRedErrorBackgroundSpinner
import com.hh.rnhealthhub.features.utils.PaymentDetailsImageUploadUtils
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.FileUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils
import kotlinx.android.synthetic.main.fragment_self_signup_payment_details.*
import java.io.File

/**
 * The fragment is its own click listener for the save, location, pincode, city and upload views.
 * It also receives master data through updateFromMasterData as an ISetMasterInterface.
 */
class PaymentDetailsFragment : androidx.fragment.app.Fragment(), View.OnClickListener, ISetMasterInterface {

    /**
     * Set in onAttach when the host activity implements the interface, or replaced through
     * setNextButtonListener. Every use goes through ?., so a null listener silently drops the
     * callback.
     */
    private var nextListener: ISignUpNextListener? = null
    /**
     * Assigned in onCreateView by casting the host, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: SingleSignUpDetailsActivity
    /**
     * This is one of three request codes told apart in onActivityResult. The gallery picker uses
     * the literal 12, and Places search uses SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE.
     */
    val REQUEST_CODE_CAPTURE_RECORD_PHOTO = 211
    /**
     * Holds the last place accepted from the autocomplete result, kept only after the network and
     * address checks pass.
     */
    private var place: Place? = null
    /**
     * Becomes true once the cheque slot shows an uploaded document, and then blocks further cheque
     * uploads in onClick. deleteSuccess sets it back to false.
     */
    private var chequeUploaded = false
    /**
     * Selects the slot that the next upload, display or delete targets: true means cancelled
     * cheque and false means PAN card.
     */
    private var chequeSelected = false
    /**
     * Created on first use in showDocumentOptionsDialog and reused afterwards, so the callback is
     * attached only once.
     */
    private var optionsDialog: PaymentDocumentDisplayOptionsDialog? = null
    /**
     * Receives the choice made in the options dialog. Capture first goes through the camera
     * permission check, while upload opens the gallery with request code 12 so onActivityResult
     * resolves a content URI.
     */
    var iRecordDisplayDialogCallback: IPaymentDocumentDisplayDialogCallback = object : IPaymentDocumentDisplayDialogCallback {
        override fun onCaptureRecordClicked() {
            checkCameraPermissionAndCapture()
        }

        override fun onUploadRecordClicked() {
            openImagePicker(context!!, 12)
        }
    }
    /**
     * This is the PAN-card counterpart of chequeUploaded. onClick reads it, and
     * showPancardUploadedFileDetails and deleteSuccess write it.
     */
    private var panCardUploaded = false
    /**
     * Supplies the spinner labels, and getPaymentFormData maps the selected label back to its
     * accountTypeId.
     */
    private var bankAccountTypes: ArrayList<BankAccountType> = ArrayList()
    /**
     * Coordinates are kept as strings and stay empty until a place is accepted or
     * updateBillingAddress runs, for example 12.97 becomes "12.97".
     */
    private var latitude: String = ""
    private var longitude: String = ""
    /**
     * These two document models are filled from the upload results shown in the slots.
     * getPaymentFormData passes these same objects on, not copies.
     */
    private var panCardDocument: PaymentDocumentDetailsModel = PaymentDocumentDetailsModel()
    private var cancelledChequeDocument: PaymentDocumentDetailsModel = PaymentDocumentDetailsModel()

    override fun onResume() {
        super.onResume()
        // The screen event is sent on every resume, not just the first, so returning from the
        // camera or gallery logs it again.
        FireBaseEventHandler.sendFireBaseEvent(mActivity, AnalyticConstants.PAYMENT_DETAILS_SCREEN_TYPE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ISignUpNextListener) {
            nextListener = activity as ISignUpNextListener
        }
    }

    /**
     * Exposes chequeSelected as a public property, so code outside the fragment can choose which
     * slot the next upload or delete applies to.
     */
    var isCancelledCheque : Boolean
    get(){
        return chequeSelected;
    }
    set(value){
        chequeSelected = value;
    }

    private fun notifyPaymentNext() {
        // Called only from submitPaymentDetails after every validation has passed.
        val paymentFormData = getPaymentFormData()
        nextListener?.onPaymentNextButtonClick(paymentFormData)
    }

    override fun updateFromMasterData(masterDataModel: MasterDataModel) {
        // Replaces the stored list and rebuilds the spinner adapter from it, so the spinner
        // reflects only the latest master data.
        bankAccountTypes = masterDataModel.bankAccountTypes
        populateBankAccountSpinner()
    }

    /**
     * Handles three request codes. The Places result returns early, while camera and gallery
     * results become a file path that uploadSelectedFile sends for the slot chosen by
     * chequeSelected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Get the user's selected place from the Intent.
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    // A place is rejected when there is no network or its address text is empty.
                    // The toast is shown and the fields, coordinates and stored place stay as they
                    // were.
                    if (!Tools.isNetworkAvailable(context) || !StringUtils.isNotEmpty(place.address.toString())) {
                        Tools.showToast(getContext(), getString(R.string.connectivity_error))
                        return
                    }
                        this.place = place

                        val checkBox = requireView().findViewById<CheckBox>(R.id.same_address)
                        // Unchecking the same-address box marks the address as no longer coming
                        // from Aadhaar. Its listener does nothing when the box is unchecked, so no
                        // fields are cleared.
                        checkBox.isChecked = false


                        // If the place has no latLng, the safe call yields null and toString()
                        // stores the text "null".
                        latitude = this.place?.latLng?.latitude.toString()
                        longitude = this.place?.latLng?.longitude.toString()

                        // No address fields are written here. In this fragment they change through
                        // setLocalityData, updateBillingAddress or the Aadhaar checkbox.
                        nextListener?.onLocationForPinCodeRequest(place)
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data!!)
                    Debug.print("Error: Status = $status")
                    Tools.showToast(context, resources.getString(R.string.unable_to_fetch_locality))
                }
                Activity.RESULT_CANCELED -> {
                    // The user canceled the operation.
                }
            }
            return
        }
        // filePath stays empty for any other request code or a non-OK result, and
        // uploadSelectedFile ignores empty paths. A cancelled capture or pick therefore uploads
        // nothing.
        var filePath = ""
        if (requestCode == REQUEST_CODE_CAPTURE_RECORD_PHOTO && resultCode == Activity.RESULT_OK) {
            // The camera result does not carry the file path, so it is read back from the shared
            // preference that captureImageForUpload wrote before launching.
            filePath = Common.getSharedPreference(getContext(), PaymentDetailsImageUploadUtils.PAYMENT_DOC_IMAGE_PATH)
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            var uri: Uri? = null
            if (data != null) {
                uri = data.data
            }
            // The picked content URI is resolved to a file path. A null URI or one that cannot be
            // resolved is left to FileUtils to handle.
            filePath = FileUtils.getFilePathFromContentUri(context!!, uri)
        }
        uploadSelectedFile(filePath)
    }

    /**
     * Sets length limits and accepted characters for each input, and must run after the view
     * exists because it uses requireView and the synthetic view properties.
     */
    fun initView() {
        et_pan_card_number.setMaxLength(40)
        et_pan_card_number.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-. ", ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
        et_bank_name.setMaxLength(40)
        et_bank_name.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-. ", ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
        et_bank_ac_number.setMaxLength(40)
        et_confirm_bank_ac_number.setMaxLength(40)
        et_ifsc_code.setMaxLength(40)
        et_ifsc_code.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-. ", ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
        et_address_1.setMaxLength(60)
        et_address_1.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,", -1)
        et_address_2.setMaxLength(60)
        et_address_2.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,", -1)
        // The pincode is limited to 6 characters and uses a numeric keyboard. validatePincode only
        // checks that it is not empty.
        et_pincode.setMaxLength(6)
        et_pincode.setInputType(InputType.TYPE_CLASS_NUMBER)
        et_city.setMaxLength(60)
        et_city.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,", -1)
        et_state.setMaxLength(60)
        et_state.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,", -1)

        // Checking the box copies the Aadhaar address into the fields, and unchecking it leaves
        // whatever is currently typed.
        val checkBox = requireView().findViewById<CheckBox>(R.id.same_address)
        checkBox.setOnCheckedChangeListener { button, checked ->
            fillAddressFromAadhaar(checked)
        }

    }

    private fun setListeners() {
        // The selection listener is empty, so choosing an account type only takes effect when
        // getPaymentFormData reads the spinner.
        spinner_bank_type?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        requireView().findViewById<LinearLayout>(R.id.save_layout).setOnClickListener(this)
        requireView().findViewById<UbuntuLightTextView>(R.id.txt_current_location).setOnClickListener(this)
        // Taps on the pincode and city fields open the Places search through onClick, in addition
        // to allowing typing.
        requireView().findViewById<CustomEditTextBox>(R.id.et_pincode).setOnClickListener(this)
        requireView().findViewById<CustomEditTextBox>(R.id.et_city).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.cancelled_cheque_upload).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.pancard_upload).setOnClickListener(this)
    }

    /**
     * Only acts when checked. Each value comes through a chain of safe calls, so any missing part
     * of the Aadhaar data passes null to setText for that field.
     */
    private fun fillAddressFromAadhaar(checked: Boolean) {
        if (checked) {
            val address = mActivity.mAaddarData?.backAadhaar?.details
            et_pincode.setText(address?.address?.pin)
            et_address_1.setText(address?.address?.house_number)
            et_address_2.setText(address?.address?.locality)
            et_city.setText(address?.address?.city)
            et_state.setText(address?.address?.state)
        }
    }

    private fun registerMasterDataListener() {
        // Registers this fragment with the activity so that updateFromMasterData can be called
        // when master data changes.
        mActivity.registerMasterUpdateListener(this)
    }

    /**
     * Labels are added in the same order as bankAccountTypes. getPaymentFormData matches by name,
     * so if two types share a name, the first one's id is used.
     */
    private fun populateBankAccountSpinner() {
        // Bank account types spinner
        val bankArrayList = ArrayList<String?>()

        bankAccountTypes.forEach {
            bankArrayList.add(it.accountTypeName)
        }

        // The spinner holds only these names, so validateBankAccountType can flag "no selection"
        // only when one of them equals the select_account_type string.
        val bltAdapter = ArrayAdapter<String>(mActivity, R.layout.wizard_spinner_text, bankArrayList)
        bltAdapter.setDropDownViewResource(R.layout.wizard_spinner_dropdown)
        spinner_bank_type.setAdapter(bltAdapter)
    }

    fun showUploadDetails(documentDetails: DocumentDetails) {
        // Routes an uploaded document to the slot chosen by the last upload click or delete, not
        // by the document's own type.
        if (chequeSelected)
            showCancelledChequeUploadedFileDetails(documentDetails)
        else
            showPancardUploadedFileDetails(documentDetails)
    }

    fun showCancelledChequeUploadedFileDetails(documentDetails: DocumentDetails) {

        // The camera's temporary file is removed once an upload is displayed, whichever slot it
        // belongs to.
        deleteTemporaryImageFile()

        cancelledChequeDocument.document_id=documentDetails.id
        cancelledChequeDocument.document_name=documentDetails.document_name

        // Hides the verification status for a fresh upload, then records the document id and name
        // that getPaymentFormData sends.
        requireView().findViewById<View>(R.id.cancelled_cheque_uploadLayout).findViewById<UbuntuLightTextView>(R.id.verification_status).visibility = View.GONE
        val docImage = requireView().findViewById<View>(R.id.cancelled_cheque_uploadLayout).findViewById<ImageView>(R.id.documentImageView)
        val titleText = requireView().findViewById<View>(R.id.cancelled_cheque_uploadLayout).findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        if (titleText != null) {
            requireView().findViewById<View>(R.id.cancelled_cheque_uploadLayout).visibility = View.VISIBLE
            titleText.text = documentDetails.document_file_name
            // The document id stored in this tag is what validateChequeUpload checks, and
            // deleteSuccess resets it to "" so validation fails again.
            titleText.setTag(R.id.textViewLayout, documentDetails.id)
                chequeUploaded = true
                if (StringUtils.isNotEmpty(documentDetails.document_url)) {
                            fetchDisplayThumbnail(documentDetails.document_url, docImage)
                }

                val uploadDeleteBtn = requireView().findViewById<View>(R.id.cancelled_cheque_uploadLayout).findViewById<ImageView>(R.id.uploadDeleteButton)
                // Requests deletion through the activity and keeps chequeSelected true, so the
                // later deleteSuccess call clears the cheque slot.
                uploadDeleteBtn!!.setOnClickListener { _ ->

                        deletePaymentDocuments(documentId = documentDetails.id)
                        chequeSelected = true

                }
        }
        val chequeLayout = requireView().findViewById<View>(R.id.cancelled_cheque_layout)
        // The preview click is attached only if the image is visible at this moment, and it opens
        // ViewProfileForPreview with the document URL.
        if (chequeLayout.findViewById<ImageView>(R.id.documentImageView).visibility == View.VISIBLE) {
            chequeLayout.findViewById<ImageView>(R.id.documentImageView).setOnClickListener { _ ->
                val intent = Intent(mActivity, ViewProfileForPreview::class.java)
                intent.putExtra("image_url", documentDetails.document_url)
                startActivity(intent)
            }
        }
    }

    /**
     * Mirrors the cheque version for the PAN-card slot. The difference is that panCardDocument is
     * filled only when the title view exists.
     */
    fun showPancardUploadedFileDetails(documentDetails: DocumentDetails) {

        deleteTemporaryImageFile()

        val docImage = requireView().findViewById<View>(R.id.pancard_uploadLayout).findViewById<ImageView>(R.id.documentImageView)

        val titleText = requireView().findViewById<View>(R.id.pancard_uploadLayout).findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        requireView().findViewById<View>(R.id.pancard_uploadLayout).findViewById<UbuntuLightTextView>(R.id.verification_status).visibility = View.GONE
        if (titleText != null) {
            panCardDocument.document_id=documentDetails.id
            panCardDocument.document_name=documentDetails.document_name
            requireView().findViewById<View>(R.id.pancard_uploadLayout).visibility = View.VISIBLE
            titleText.text = documentDetails.document_file_name
            titleText.setTag(R.id.textViewLayout, documentDetails.id)
                panCardUploaded = true
                if (StringUtils.isNotEmpty(documentDetails.document_url)) {
                            fetchDisplayThumbnail(documentDetails.document_url, docImage)
                }

                val uploadDeleteBtn = requireView().findViewById<View>(R.id.pancard_uploadLayout).findViewById<ImageView>(R.id.uploadDeleteButton)
                uploadDeleteBtn!!.setOnClickListener { _ ->

                        chequeSelected = false
                        deletePaymentDocuments(documentId = documentDetails.id)

                }
        }
        val panLayout = requireView().findViewById<View>(R.id.pancard_upload_layout)
        if (panLayout.findViewById<ImageView>(R.id.documentImageView).visibility == View.VISIBLE) {
            panLayout.findViewById<ImageView>(R.id.documentImageView).setOnClickListener { _ ->
                val intent = Intent(mActivity, ViewProfileForPreview::class.java)
                intent.putExtra("image_url", documentDetails.document_url)
                startActivity(intent)
            }
        }
    }

    /**
     * Uploading is delegated to the host activity. The result comes back through
     * showUploadDetails.
     */
    fun uploadPaymentDocs(path: String, documentType: String) {
        mActivity.uploadPaymentDocs(path,documentType)
    }

    fun deletePaymentDocuments(documentId: Int) {
        // Deletion is delegated to the host activity, which reports back through deleteSuccess.
        mActivity.deletePaymentDocuments(documentId)
    }


    /**
     * The document type comes from chequeSelected at the time of the result. For example, after
     * tapping the cheque icon the path is sent as DOCTYPE_CANCELLED_CHEQUE.
     */
    private fun uploadSelectedFile(filePath: String) {
        if (StringUtils.isNotEmpty(filePath)) {
            uploadPaymentDocs(filePath,
                if (chequeSelected){
                    FileUploadContants.DOCTYPE_CANCELLED_CHEQUE
                }
                else{
                    FileUploadContants.DOCTYPE_PAN_CARD
                }
            )
        }
    }

    /**
     * Tries ACTION_PICK first, and falls back to ACTION_GET_CONTENT limited to local images if no
     * app resolves the pick or it throws. A toast appears only if both attempts fail.
     */
    private fun openImagePicker(act: Context, requestCode: Int) {
        var opened = false
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            // A null resolveActivity means no installed app handles the pick, so opened stays
            // false and the fallback runs.
            if (intent.resolveActivity(act.packageManager) != null) {
                startActivityForResult(intent, requestCode)
                opened = true
            }
        } catch (e: Exception) {
            Debug.printException(e)
        }
        // Fall back to a content chooser when no picker is available
        if (!opened) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                intent.type = "image/*"
                startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                Debug.printException(e)
                Tools.showToast(act, "Unable to open photo gallery")
            }
        }
    }

    /**
     * Opens the Places autocomplete overlay restricted to SelfSignUpConstants.COUNTRY_CODE, with
     * no type filter. It requests address components, address, id, coordinates, name and types for
     * onActivityResult to read.
     */
    private fun openPlaceAutocomplete() {

        try {
            // Set the fields to specify which types of place data to return.
            var fields: ArrayList<Place.Field> = ArrayList()
            fields.add(Place.Field.ADDRESS_COMPONENTS)
            fields.add(Place.Field.ADDRESS)
            fields.add(Place.Field.ID)
            fields.add(Place.Field.LAT_LNG)
            fields.add(Place.Field.NAME)
            fields.add(Place.Field.TYPES)


            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields)
                .setCountry(SelfSignUpConstants.COUNTRY_CODE)
                .setTypeFilter(null)
                .build(requireContext())
            // The progress shown by callLocationApi is hidden just before the search screen is
            // launched.
            nextListener?.hideProgressLoading()
            startActivityForResult(intent, SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE)
        } catch (e: GooglePlayServicesRepairableException) {
            // When Play services can be repaired, the platform error dialog is shown with request
            // code 0. Otherwise the error string is logged and shown in a toast.
            val dialog = GoogleApiAvailability.getInstance().getErrorDialog(requireActivity(),
                e.connectionStatusCode, 0)
            dialog!!.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            val message = resources.getString(R.string.places_api_error) + GoogleApiAvailability.getInstance().getErrorString(e.errorCode)
            Debug.print(message)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows progress, then opens the search 500 ms later through a Handler bound to the calling
     * thread's looper, which is the main thread for click handlers.
     */
    fun callLocationApi(){
        nextListener?.showProgressDialog()
        Handler().postDelayed({
            openPlaceAutocomplete()
        }, 500)

    }

    fun setLocalityData(city: String?, state: String?, locality: String?, pincode: String?) {
        et_address_2.setText(locality)
        et_city.setText(city)
        et_state.setText(state)
        et_pincode.setText(pincode)
    }

    private fun showDocumentOptionsDialog() {
        if (optionsDialog == null) {
            optionsDialog = PaymentDocumentDisplayOptionsDialog(activity!!)
            optionsDialog?.setBottomSheetCallback(iRecordDisplayDialogCallback)
        }
        // Showing only when the dialog is not already visible keeps repeated taps from re-showing
        // it.
        if (!optionsDialog!!.isShowing) optionsDialog?.show()
    }

    /**
     * Cancels any pending load for this ImageView first, so a reused view does not receive an
     * older image. An empty path leaves the view unchanged.
     */
    fun fetchDisplayThumbnail(thumbnailPath: String, imageView: ImageView) {
        RecordImagesCache.cancelDisplayTask(imageView)
        thumbnailPath.startsWith("http")
        if (StringUtils.isNotEmpty(thumbnailPath)) {
            RecordImagesCache.displayImage(thumbnailPath, imageView, RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_DOCUMENT_IMAGE_THUMBNAIL))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.save_layout -> {
                submitPaymentDetails()
            }
            R.id.et_pincode, R.id.et_city ->{
                // Focus moves to whichever field was tapped before the location search opens.
                val inputView = if(v.id == R.id.et_pincode) R.id.et_pincode else R.id.et_city

                requireView().findViewById<CustomEditTextBox>(inputView).requestFocus()
                callLocationApi()

            }
            R.id.txt_current_location ->{
                nextListener?.onGetCurrentLocation()
            }
            // Each slot holds one document. A second tap while one is uploaded shows the limit
            // toast, and otherwise chequeSelected is set before the dialog so the result lands in
            // this slot.
            R.id.cancelled_cheque_upload -> {
                if (chequeUploaded) {
                    Tools.showToastInCenter(
                        mActivity,
                        resources.getString(R.string.document_limit_error),
                        Toast.LENGTH_LONG
                    )
                    return
                }
                chequeSelected = true
                showDocumentOptionsDialog()
            }
            R.id.pancard_upload -> {
                if (panCardUploaded) {
                    Tools.showToastInCenter(
                        mActivity,
                        resources.getString(R.string.document_limit_error),
                        Toast.LENGTH_LONG
                    )
                    return
                }
                chequeSelected = false
                showDocumentOptionsDialog()

            }
        }
    }

    /**
     * Checks run in order: network, then all fields, then account-number match, and each failure
     * shows its own toast. For example, "123" and "124" pass validateAllFields but fail the match,
     * so both fields turn red.
     */
    private fun submitPaymentDetails() {
        if (Tools.isNetworkAvailable(mActivity)) {
            if (validateAllFields()) {
                if (validateAccountNumbersMatch()) {
                    notifyPaymentNext()
                } else {
                    Tools.showToast(
                        mActivity,
                        resources.getString(R.string.error_enter_vaild_bank_number),
                        Toast.LENGTH_LONG
                    )
                }
            } else {
                Tools.showToast(
                    mActivity,
                    resources.getString(R.string.error_empty_fields),
                    Toast.LENGTH_LONG
                )
            }
        } else {
            Tools.showToastInCenter(
                mActivity,
                resources.getString(R.string.connectivity_error ),
                Toast.LENGTH_LONG
            )
        }
    }

    private fun validateBankAccountType(): Boolean {
        // Compares the selected label with the select_account_type placeholder. If they match, the
        // spinner gets the red error background and the method returns false.
        val selectedBankAccountType = spinner_bank_type?.selectedItem as String
        if (selectedBankAccountType == resources.getString(R.string.select_account_type)) {
            setRedErrorBackgroundSpinner(spinner_bank_type)
            return false
        } else {
            setGrayBackgroundSpinner(spinner_bank_type)
            return true
        }
    }

    /**
     * Each single-field validator follows the same rule: whitespace-only text counts as empty, an
     * empty field gets the red background and returns false, and otherwise the gray background is
     * restored.
     */
    private fun validateAddressLine1(): Boolean {
        val et_address_1_data = et_address_1.text.toString()
        if (StringUtils.isEmpty(et_address_1_data.trim())) {
            setRedErrorBackground(et_address_1, mActivity)
            return false
        } else {
            setGrayBackground(et_address_1, mActivity)
        }
        return true
    }

    private fun validateAddressLine2(): Boolean {
        val et_address_2_data = et_address_2.text.toString()
        if (StringUtils.isEmpty(et_address_2_data.trim())) {
            setRedErrorBackground(et_address_2, mActivity)
            return false
        } else {
            setGrayBackground(et_address_2, mActivity)
        }
        return true
    }

    private fun validatePanCardNumber(): Boolean {
        val panCardData = et_pan_card_number.text.toString()
        if (StringUtils.isEmpty(panCardData.trim())) {
            setRedErrorBackground(et_pan_card_number, mActivity)
            return false
        } else {
            setGrayBackground(et_pan_card_number, mActivity)
        }
        return true
    }

    private fun validatePincode(): Boolean {
        val et_pincode_data = et_pincode.text.toString()
        if (StringUtils.isEmpty(et_pincode_data.trim())) {
            setRedErrorBackground(et_pincode, mActivity)
            return false
        } else {
            setGrayBackground(et_pincode, mActivity)
        }
        return true
    }

    private fun validateCity(): Boolean {
        val et_city_data = et_city.text.toString()
        if (StringUtils.isEmpty(et_city_data.trim())) {
            setRedErrorBackground(et_city, mActivity)
            return false
        } else {
            setGrayBackground(et_city, mActivity)
        }
        return true
    }

    private fun validateState(): Boolean {
        val et_state_data = et_state.text.toString()
        if (StringUtils.isEmpty(et_state_data.trim())) {
            setRedErrorBackground(et_state, mActivity)
            return false
        } else {
            setGrayBackground(et_state, mActivity)
        }
        return true
    }

    private fun validateBankName(): Boolean {
        val bankNameData = et_bank_name.text.toString()
        if (StringUtils.isEmpty(bankNameData.trim())) {
            setRedErrorBackground(et_bank_name, mActivity)
            return false
        } else {
            setGrayBackground(et_bank_name, mActivity)
        }
        return true
    }

    private fun validateBankAccountNumber(): Boolean {
        val bankAccNumber = et_bank_ac_number.text.toString()
        if (StringUtils.isEmpty(bankAccNumber.trim())) {
            setRedErrorBackground(et_bank_ac_number, mActivity)
            return false
        } else {
            setGrayBackground(et_bank_ac_number, mActivity)
        }
        return true
    }

    private fun validateConfirmAccountNumber(): Boolean {
        val confirmbankAccNumber = et_confirm_bank_ac_number.text.toString()
        if (StringUtils.isEmpty(confirmbankAccNumber.trim())) {
            setRedErrorBackground(et_confirm_bank_ac_number, mActivity)
            return false
        } else {
            setGrayBackground(et_confirm_bank_ac_number, mActivity)
        }
        return true
    }
    /**
     * Compares the raw text without trimming, so "1234 " and "1234" count as different. It runs
     * only after validateAllFields has confirmed that both fields are non-empty.
     */
    private fun validateAccountNumbersMatch(): Boolean {
        val confirmbankAccNumber = et_confirm_bank_ac_number.text.toString()
        val bankAccNumber = et_bank_ac_number.text.toString()
        if (confirmbankAccNumber != bankAccNumber) {
            setRedErrorBackground(et_bank_ac_number, mActivity)
            setRedErrorBackground(et_confirm_bank_ac_number, mActivity)
            return false
        } else {
            setGrayBackground(et_bank_ac_number, mActivity)
            setGrayBackground(et_confirm_bank_ac_number, mActivity)
        }
        return true
    }

    private fun validateIfscCode(): Boolean {
        val ifscCodeData = et_ifsc_code.text.toString()
        if (StringUtils.isEmpty(ifscCodeData.trim())) {
            setRedErrorBackground(et_ifsc_code, mActivity)
            return false
        } else {
            setGrayBackground(et_ifsc_code, mActivity)
        }
        return true
    }

    // Every field is validated so that all invalid inputs get highlighted
    private fun validateAllFields(): Boolean {
        val isPanCardNumberValid = validatePanCardNumber()
        val isBankNameValid = validateBankName()
        val isBankAccountNumberValid = validateBankAccountNumber()
        val isConfirmAccountNumberValid = validateConfirmAccountNumber()
        val isIfscCodeValid = validateIfscCode()
        val isBankAccountTypeValid = validateBankAccountType()
        val isAddressLine1Valid = validateAddressLine1()
        val isAddressLine2Valid = validateAddressLine2()
        val isCityValid = validateCity()
        val isPincodeValid = validatePincode()
        val isStateValid = validateState()
        // Document uploads are judged by the tag on each slot's title view rather than by the
        // chequeUploaded or panCardUploaded flags.
        val isChequeUploadValid = validateChequeUpload()
        val isPanCardUploadValid = validatePanCardUpload()
        return isPanCardNumberValid
                && isBankNameValid
                && isBankAccountNumberValid
                && isConfirmAccountNumberValid
                && isIfscCodeValid
                && isBankAccountTypeValid
                && isAddressLine1Valid
                && isAddressLine2Valid
                && isCityValid
                && isPincodeValid
                && isStateValid
                && isChequeUploadValid
                && isPanCardUploadValid
    }

    /**
     * A null tag (never uploaded) or "" (cleared by deleteSuccess) turns the cheque label red,
     * while any other tag value, such as the stored Int id, passes.
     */
    private fun validateChequeUpload(): Boolean {
        val tagData =requireView().findViewById<View>(R.id.cancelled_cheque_uploadLayout).findViewById<UbuntuMediumTextView>(R.id.textViewLayout).getTag(R.id.textViewLayout)
        if (tagData == null || tagData is String && tagData.isEmpty()) {
            requireView().findViewById<UbuntuMediumTextView>(R.id.cancelled_cheque_txt).setTextColor(resources.getColor(R.color.error_red))
            return false
        } else
            requireView().findViewById<UbuntuMediumTextView>(R.id.cancelled_cheque_txt).setTextColor(resources.getColor(R.color.header_text_color))
        return true
    }

    private fun validatePanCardUpload(): Boolean {
        val tagData =requireView().findViewById<View>(R.id.pancard_uploadLayout).findViewById<UbuntuMediumTextView>(R.id.textViewLayout).getTag(R.id.textViewLayout)
        if (tagData == null || tagData is String && tagData.isEmpty()) {
            requireView().findViewById<UbuntuMediumTextView>(R.id.pancard_txt).setTextColor(resources.getColor(R.color.error_red))
            return false
        } else
            requireView().findViewById<UbuntuMediumTextView>(R.id.pancard_txt).setTextColor(resources.getColor(R.color.header_text_color))
        return true
    }

    /**
     * Copies the field text as typed, without trimming. The account type is found by matching the
     * spinner's selected label to a name in bankAccountTypes and taking the first match.
     */
    fun getPaymentFormData(): PaymentDetailsModel {
        val paymentDetailsModel = PaymentDetailsModel()
        paymentDetailsModel.panCardNumber = et_pan_card_number.text.toString()

        val selectedAccType = bankAccountTypes.filter {
            it.accountTypeName == spinner_bank_type.selectedItem.toString()
        }
        paymentDetailsModel.bankAccountType = selectedAccType[0].accountTypeId
        paymentDetailsModel.bankName = et_bank_name.text.toString()
        paymentDetailsModel.banckAccountNumber = et_bank_ac_number.text.toString()
        paymentDetailsModel.reEnterBankAccountNumber = et_confirm_bank_ac_number.text.toString()
        paymentDetailsModel.ifscCode = et_ifsc_code.text.toString()
        paymentDetailsModel.address1 = et_address_1.text.toString()
        paymentDetailsModel.address2 = et_address_2.text.toString()
        paymentDetailsModel.city = et_city.text.toString()
        paymentDetailsModel.state = et_state.text.toString()
        paymentDetailsModel.pincode = et_pincode.text.toString()
        paymentDetailsModel.longitude = longitude
        paymentDetailsModel.latitude = latitude

        // These are the fragment's own document objects, so any later change to them is also seen
        // through this model.
        paymentDetailsModel.cancelledChequeDetailsModel = cancelledChequeDocument
        paymentDetailsModel.panCardDetailsModel = panCardDocument

        return paymentDetailsModel
    }

    /**
     * The file is deleted, and the preference cleared, only when the stored path points to an
     * existing file. Any exception is logged and ignored.
     */
    private fun deleteTemporaryImageFile() {
        try {
            val filepath = Common.getSharedPreference(mActivity, PaymentDetailsImageUploadUtils.PAYMENT_DOC_IMAGE_PATH)
            if (StringUtils.isNotEmpty(filepath)) {
                val file = File(filepath)
                if (file.exists()) {
                    file.delete()
                    Common.removeSharedPreference(context, PaymentDetailsImageUploadUtils.PAYMENT_DOC_IMAGE_PATH)
                }
            }
        } catch (e: Exception) {
            Debug.print(e.message)
        }
    }

    /**
     * Without the camera permission nothing is launched here. The listener's onRequestCamera is
     * called instead.
     */
    private fun checkCameraPermissionAndCapture() {
        if (AppPermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            captureImageForUpload()
        } else {
            nextListener?.onRequestCamera()
        }
    }

    /**
     * Creates a new image file and stores its path in shared preferences before launching, because
     * onActivityResult reads the path back from there. If no camera app resolves the intent,
     * nothing happens.
     */
    fun captureImageForUpload() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (intent.resolveActivity(mActivity.packageManager) != null) {
                    val imagePath = PaymentDetailsImageUploadUtils.createNewImageFile()
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    Common.updateSharedPreference(mActivity, PaymentDetailsImageUploadUtils.PAYMENT_DOC_IMAGE_PATH, imagePath)
                    // The camera app writes to the URI built from imagePath, and the read-URI flag
                    // is added to the intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        PaymentDetailsImageUploadUtils.getUriFromFilePathForExternalAppUsage(mActivity, imagePath))
                        startActivityForResult(intent, REQUEST_CODE_CAPTURE_RECORD_PHOTO)

                }
    }

    /**
     * Unchecks the same-address box, then overwrites only the non-empty text values. The
     * coordinates are always replaced, so an empty pinCode keeps the current pincode while
     * latitude and longitude still change.
     */
    fun updateBillingAddress(
        pinCode: String,
        addressLine2: String,
        city: String,
        state: String,
        latitude:Double,
        longitude: Double
    ) {

        val checkBox = requireView().findViewById<CheckBox>(R.id.same_address)
        checkBox.isChecked = false

        if (StringUtils.isNotEmpty(pinCode))
            et_pincode.setText(pinCode)
        if (StringUtils.isNotEmpty(addressLine2))
            et_address_2.setText(addressLine2)
        if (StringUtils.isNotEmpty(city))
            et_city.setText(city)
        if (StringUtils.isNotEmpty(state))
            et_state.setText(state)
         this.latitude = latitude.toString()
         this.longitude = longitude.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Caching the host here means mActivity is ready before onViewCreated and the listeners
        // run. A host of any other activity type fails this cast.
        mActivity = activity as SingleSignUpDetailsActivity
        return inflater.inflate(R.layout.fragment_self_signup_payment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers for master data, stores the current account types, then sets up inputs and
        // listeners. The spinner adapter itself is built only in updateFromMasterData.
        registerMasterDataListener()
        bankAccountTypes = mActivity.mMasterData.bankAccountTypes
        initView()
        setListeners()
    }

    /**
     * Uses chequeSelected to pick the slot. On success it clears that slot's uploaded flag, hides
     * its layout and resets the tag to "" so upload validation fails until a new document is
     * shown; on failure nothing changes.
     */
    fun deleteSuccess(deleteSuccessStatus : Boolean){
        if(deleteSuccessStatus){
            var layoutId : Int;
            if (chequeSelected){
                layoutId  =R.id.cancelled_cheque_uploadLayout
                chequeUploaded = false
            }
            else{
                layoutId =R.id.pancard_uploadLayout
                panCardUploaded = false
            }
            val layout = requireView().findViewById<View>(layoutId)
            layout.visibility = View.GONE
            layout.findViewById<UbuntuMediumTextView>(R.id.textViewLayout).setTag(R.id.textViewLayout,"")
        }
    }

    /**
     * Replaces any listener found in onAttach, so later callbacks go only to this one.
     */
    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        nextListener = detailNextListener
    }

}
