/*
 * Shows and edits a doctor's payment details inside EditProfileDetailsActivity: PAN number, bank
 * account, billing address, and two uploaded documents (a cancelled cheque and a PAN card). When
 * the view is created, it reads master data and the stored profile model from the host activity
 * and fills the form and document previews. After that, clicks lead to validation, place
 * autocomplete, or a capture/pick dialog. Captured or picked image paths come back through
 * onActivityResult and are handed to the activity for upload. The shared isCancelledCheque flag
 * decides which document an upload, an upload result or a delete result applies to, so it must be
 * set before each such flow.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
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
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.editprofile.model.BankAccountType
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.EditPaymentDocumentDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.editprofile.ui.view.SelfSignUpConstants.Companion.setGrayBackground
import com.hh.rnhealthhub.features.editprofile.ui.view.SelfSignUpConstants.Companion.setGrayBackgroundSpinner
import com.hh.rnhealthhub.features.editprofile.ui.view.SelfSignUpConstants.Companion.setRedErrorBackground
import com.hh.rnhealthhub.features.editprofile.ui.view.SelfSignUpConstants.Companion.setRedErrorBackgroundSpinner
import com.hh.rnhealthhub.features.fileupload.FileUploadContants
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.utils.PaymentDetailsImageUploadUtils
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.FileUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils

import kotlinx.android.synthetic.main.fragment_edit_profile_payment_details.*

import java.io.File
import java.util.HashMap

/**
 * The fragment is its own click listener, so one onClick handles every control registered in
 * setListeners, dispatching on the view id.
 */
class PaymentDetailsFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView by a cast. It supplies master data, the stored profile model, and the
     * calls that upload and delete documents.
     */
    private lateinit var mActivity: EditProfileDetailsActivity
    /**
     * Receives save data plus location, camera and progress requests. It is set from the activity
     * in onAttach or later through setNextButtonListener. Every use is null-safe, so with no
     * listener those actions are silently dropped.
     */
    private var nextListener: ISignUpNextListener? = null
    /**
     * Built on the first upload click and reused for every later one.
     */
    private var optionsDialog: PaymentDocumentDisplayOptionsDialog? = null
    /**
     * True while a cancelled cheque document is shown; while set, tapping the upload icon shows a
     * limit toast instead of the options dialog.
     */
    private var cancelledChequeUploaded: Boolean = false
    private var pancardUploaded: Boolean = false
    /**
     * Filled when the delete icon is tapped and read later, when the user confirms in the dialog.
     */
    private var cancelledChequeDocumentIdToDelete: Int = 0
    private var pancardDocumentIdToDelete: Int = 0
    /**
     * Chooses the target document for the next upload, upload result or delete result: true means
     * cancelled cheque, false means PAN card. It is written on upload clicks and on delete
     * confirmations.
     */
    var isCancelledCheque: Boolean = false
    private var bankAccountTypes: ArrayList<BankAccountType> = ArrayList()
    /**
     * Coordinates kept as strings. An empty longitude means no place was picked since
     * populateData, so getPaymentDetailsFormData falls back to the stored coordinates.
     */
    private var longitude: String = ""
    private var latitude: String = ""
    private var selectedPlace: Place? = null
    /**
     * Working id and name of the cheque document. Each model built by getPaymentDetailsFormData
     * holds this same object, and checkUpdatedFields compares its id with the stored one.
     */
    private var cancelledChequeDetails: EditPaymentDocumentDetailsModel = EditPaymentDocumentDetailsModel()
    private var pancardDetails: EditPaymentDocumentDetailsModel = EditPaymentDocumentDetailsModel()


    /**
     * The listener is looked up through the activity property; the context argument is not
     * inspected.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ISignUpNextListener) {
            nextListener = activity as ISignUpNextListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast runs before inflation, so a host other than EditProfileDetailsActivity throws
        // ClassCastException here.
        mActivity = getActivity() as EditProfileDetailsActivity
        return inflater.inflate(R.layout.fragment_edit_profile_payment_details, container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bankAccountTypes = mActivity.mMasterData.bankAccountTypes
        // initView and setListeners run before populateData, so stored values are written into
        // views that already carry their limits and click handlers.
        initView()
        setListeners()
        populateData(mActivity.mMasterData, mActivity.mDoctorProfileDetailsModel)
    }

    /**
     * Sets length caps and accepted characters on the custom edit boxes. PAN, bank name and IFSC
     * accept letters, digits, hyphen, dot and space. Address, city and state accept a wider
     * punctuation set and pass -1 as key type.
     */
    fun initView() {
        et_pan_card_number.setMaxLength(40)
        et_pan_card_number.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-. ",
            ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
        et_bank_name.setMaxLength(40)
        et_bank_name.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-. ",
            ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
        // The account number fields get only a length cap, with no character set.
        et_bank_ac_number.setMaxLength(40)
        et_confirm_bank_ac_number.setMaxLength(40)
        et_ifsc_code.setMaxLength(40)
        et_ifsc_code.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-. ",
            ValidationUtils.KEY_TYPE_CAP_WORDS_FIRST_NAME)
        et_address_1.setMaxLength(60)
        et_address_1.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,",
            -1)
        et_address_2.setMaxLength(60)
        et_address_2.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,",
            -1)
        // Pincode is capped at 6 characters and gets a numeric keyboard. Its content is later
        // checked only for being non-blank.
        et_pincode.setMaxLength(6)
        et_pincode.inputType = InputType.TYPE_CLASS_NUMBER
        et_city.setMaxLength(60)
        et_city.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,",
            -1)
        et_state.setMaxLength(60)
        et_state.setAcceptCharAndKeyType("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#\$%&'*+-/=?^_` {|}~.()[]\\:;<>,",
            -1)
    }

    private fun setListeners() {
        // Both selection callbacks are empty. The chosen type is read from the spinner's selected
        // text only when getPaymentDetailsFormData runs.
        spinner_bank_type?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        save_layout.setOnClickListener(this)
        txt_current_location.setOnClickListener(this)
        // Tapping the pincode or city field opens place autocomplete (see onClick), not just the
        // keyboard.
        et_pincode.setOnClickListener(this)
        et_city.setOnClickListener(this)
        cancelled_cheque_upload.setOnClickListener(this)
        pancard_upload.setOnClickListener(this)
    }

    /**
     * Fills the form from the stored profile, then resets every field and the spinner to the gray
     * background, which clears any red error left by an earlier validation. It also clears this
     * session's coordinates, shows the disclaimer only when the flag is set and its text is
     * non-empty, and refreshes both document sections.
     */
    fun populateData(
        masterDataModel: MasterDataModel,
        doctorProfileDetailsModel: DoctorProfileDetailsModel
    ) {
        bankAccountTypes = masterDataModel.bankAccountTypes
        populateBankAccountSpinner()
        val paymentDetails = doctorProfileDetailsModel.paymentDetailsModel
        // The stored account type is matched by id. Example: stored type 3 with list ids [1, 3, 5]
        // matches the second entry, and indexOf gives position 1. With no match, position 0 is
        // selected.
        val selectedAccountTypes =
            bankAccountTypes.filter { it.accountTypeId == paymentDetails.bankAccountType }
        if (selectedAccountTypes.size >= 1) {
            spinner_bank_type.setSelection(bankAccountTypes.indexOf(selectedAccountTypes[0]))
        } else {
            spinner_bank_type.setSelection(0)
        }
        et_pan_card_number.setText(paymentDetails.panCardNumber)
        et_bank_name.setText(paymentDetails.bankName)
        et_bank_ac_number.setText(paymentDetails.banckAccountNumber)
        // The confirm field is filled with the same stored number, so an untouched form passes
        // validateAccountNumberMatch.
        et_confirm_bank_ac_number.setText(paymentDetails.banckAccountNumber)
        et_ifsc_code.setText(paymentDetails.ifscCode)
        et_address_1.setText(paymentDetails.billingAddressModel.address1)
        et_address_2.setText(paymentDetails.billingAddressModel.address2)
        et_city.setText(paymentDetails.billingAddressModel.city)
        et_state.setText(paymentDetails.billingAddressModel.state)
        et_pincode.setText(paymentDetails.billingAddressModel.pincode)
        setGrayBackground(et_pan_card_number, mActivity)
        setGrayBackground(et_bank_name, mActivity)
        setGrayBackground(et_bank_ac_number, mActivity)
        setGrayBackground(et_confirm_bank_ac_number, mActivity)
        setGrayBackground(et_ifsc_code, mActivity)
        setGrayBackgroundSpinner(spinner_bank_type)
        setGrayBackground(et_address_1, mActivity)
        setGrayBackground(et_address_2, mActivity)
        setGrayBackground(et_city, mActivity)
        setGrayBackground(et_state, mActivity)
        setGrayBackground(et_pincode, mActivity)
        // Cleared so that a save without a new place pick keeps the stored coordinates.
        latitude = ""
        longitude = ""
        if (paymentDetails.showFinanceDisclaimerMsgs &&
            StringUtils.isNotEmpty(paymentDetails.panDeclaimer)
        ) {
            payment_hint_layout.visibility = View.VISIBLE
            tv_payment_instructions.text = paymentDetails.panDeclaimer
        } else {
            payment_hint_layout.visibility = View.GONE
        }
        populateCancelledCheque(doctorProfileDetailsModel)
        populatePancard(doctorProfileDetailsModel)
    }

    /**
     * Spinner items are just the type names, in the same order as bankAccountTypes. That is why
     * populateData can select by index and getPaymentDetailsFormData can map back by name.
     */
    private fun populateBankAccountSpinner() {
        val bankAccountTypeList = ArrayList<String>()
        for (bankAccountType in bankAccountTypes) {
            bankAccountTypeList.add(bankAccountType.accountTypeName)
        }
        val dataAdapter: ArrayAdapter<String> =
            ArrayAdapter(mActivity, R.layout.edit_wizard_spinner_text, bankAccountTypeList)
        dataAdapter.setDropDownViewResource(R.layout.edit_wizard_spinner_dropdown)
        view!!.findViewById<Spinner>(R.id.spinner_bank_type).adapter = dataAdapter
    }

    /**
     * When the document is marked not editable, the upload icon, its label and the delete icon are
     * hidden. A document_status of 1 hides the verification text; any other value shows
     * document_status_text. The preview is drawn by showCancelledChequeDocument.
     */
    @SuppressLint("SetTextI18n")
    private fun populateCancelledCheque(doctorProfileDetailsModel: DoctorProfileDetailsModel) {
        val cancelledCheque =
            doctorProfileDetailsModel.paymentDetailsModel.cancelledChequeDetailsModel
        val cancelledChequeStatus =
            cancelled_cheque_uploadLayout.findViewById<UbuntuLightTextView>(R.id.verification_status)
        if (!cancelledCheque.document_edit) {
            hideCancelledChequeEditableLayout()
        }
        if (cancelledCheque.document_status == 1) {
            cancelledChequeStatus.visibility = View.GONE
        } else {
            cancelledChequeStatus.visibility = View.VISIBLE
            cancelledChequeStatus.text = cancelledCheque.document_status_text
        }
        showCancelledChequeDocument(cancelledCheque.document_name,
            cancelledCheque.document_id,
            cancelledCheque.document_url)
    }

    private fun hideCancelledChequeEditableLayout() {
        view!!.findViewById<ImageView>(R.id.cancelled_cheque_upload).visibility = View.GONE
        view!!.findViewById<UbuntuMediumTextView>(R.id.cancelled_cheque_textViewLayout).visibility =
            View.GONE
        cancelled_cheque_uploadLayout.findViewById<ImageView>(R.id.uploadDeleteButton).visibility =
            View.GONE
    }

    /**
     * Stores the id and name in cancelledChequeDetails, then branches on the URL. With a non-empty
     * URL it shows the section, tags the label with the numeric id, marks the cheque uploaded,
     * loads the thumbnail and wires the delete icon. With an empty URL it hides the section,
     * resets id to 0 and name to empty, and tags the label with an empty string so
     * validateCancelledChequeLabel fails.
     */
    private fun showCancelledChequeDocument(
        document_name: String,
        document_id: Int,
        document_url: String
    ) {
        // Removes the camera capture file whose path is recorded in shared preferences before the
        // document is drawn.
        deleteCachedImage()
        val docImage =
            cancelled_cheque_uploadLayout.findViewById<ImageView>(R.id.documentImageView)
        val docLabel =
            cancelled_cheque_uploadLayout.findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        cancelledChequeDetails.document_id = document_id
        cancelledChequeDetails.document_name = document_name
        if (StringUtils.isNotEmpty(document_url)) {
            cancelled_cheque_uploadLayout.visibility = View.VISIBLE
            docLabel.text = document_name
            // This tag is what validateCancelledChequeLabel checks. An Int tag counts as present
            // whatever its value, even 0.
            docLabel.setTag(R.id.textViewLayout, document_id)
            cancelledChequeUploaded = true
            fetchDisplayThumbnail(document_url, docImage)
            // The listener captures this call's document_id, so confirming the delete targets the
            // document shown when the icon was tapped.
            cancelled_cheque_uploadLayout.findViewById<ImageView>(R.id.uploadDeleteButton).setOnClickListener { v ->
                cancelledChequeDocumentIdToDelete = document_id
                showDeleteCancelledChequeDialog()
            }
        } else {
            cancelled_cheque_uploadLayout.visibility = View.GONE
            cancelledChequeUploaded = false
            cancelledChequeDetails.document_id = 0
            cancelledChequeDetails.document_name = ""
            docLabel.setTag(R.id.textViewLayout, "")
        }
        // A tap on the preview opens ViewProfileForPreview with this document's URL. The handler
        // is attached only when the checked image view is visible.
        if (cancelled_cheque_layout.findViewById<ImageView>(R.id.documentImageView).visibility == View.VISIBLE) {
            cancelled_cheque_layout.findViewById<ImageView>(R.id.documentImageView).setOnClickListener {
                val profileImageIntent =
                    Intent(mActivity, ViewProfileForPreview::class.java)
                profileImageIntent.putExtra("image_url",
                    document_url)
                startActivity(profileImageIntent)
            }
        }

    }

    /**
     * Same flow as populateCancelledCheque. In addition, the PAN number field is enabled only when
     * the PAN card document is editable.
     */
    @SuppressLint("SetTextI18n")
    private fun populatePancard(doctorProfileDetailsModel: DoctorProfileDetailsModel) {
        val pancardStatus =
            pancard_uploadLayout.findViewById<UbuntuLightTextView>(R.id.verification_status)
        et_pan_card_number.isEnabled =
            doctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel.document_edit
        val pancard = doctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel
        if (!pancard.document_edit) {
            hidePanCardEdiableLayout()
        }
        if (pancard.document_status == 1) {
            pancardStatus.visibility = View.GONE
        } else {
            pancardStatus.visibility = View.VISIBLE
            pancardStatus.text = pancard.document_status_text
        }
        showPancardDocument(pancard.document_name,
            pancard.document_id,
            pancard.document_url)
    }

    /**
     * Hides the PAN upload icon, its label and the delete icon.
     */
    fun hidePanCardEdiableLayout() {
        view!!.findViewById<ImageView>(R.id.pancard_upload).visibility = View.GONE
        view!!.findViewById<UbuntuMediumTextView>(R.id.pancard_textViewLayout).visibility = View.GONE
        pancard_uploadLayout.findViewById<ImageView>(R.id.uploadDeleteButton).visibility = View.GONE
    }

    /**
     * Mirrors showCancelledChequeDocument, writing pancardDetails and pancardUploaded and using
     * the PAN layout.
     */
    private fun showPancardDocument(
        document_name: String,
        document_id: Int,
        document_url: String
    ) {
        deleteCachedImage()
        val docImage =
            pancard_uploadLayout.findViewById<ImageView>(R.id.documentImageView)
        val docLabel =
            pancard_uploadLayout.findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        pancardDetails.document_id = document_id
        pancardDetails.document_name = document_name
        if (StringUtils.isNotEmpty(document_url)) {
            pancard_uploadLayout.visibility = View.VISIBLE
            docLabel.text = document_name
            docLabel.setTag(R.id.textViewLayout, document_id)
            pancardUploaded = true
            fetchDisplayThumbnail(document_url, docImage)
            pancard_uploadLayout.findViewById<ImageView>(R.id.uploadDeleteButton).setOnClickListener { v ->
                pancardDocumentIdToDelete = document_id
                showDeletePancardDialog()
            }
        } else {
            pancard_uploadLayout.visibility = View.GONE
            pancardUploaded = false
            pancardDetails.document_id = 0
            pancardDetails.document_name = ""
            docLabel.setTag(R.id.textViewLayout, "")
        }
        if (pancard_uploadLayout.findViewById<ImageView>(R.id.documentImageView).visibility == View.VISIBLE) {
            pancard_uploadLayout.findViewById<ImageView>(R.id.documentImageView).setOnClickListener {
                val profileImageIntent =
                    Intent(mActivity, ViewProfileForPreview::class.java)
                profileImageIntent.putExtra("image_url",
                    document_url)
                startActivity(profileImageIntent)
            }
        }
    }

    /**
     * Errors are only logged, so a bad path or failed delete never stops the documents from being
     * drawn. The preference is removed only after a file was found at the saved path.
     */
    private fun deleteCachedImage() {
        try {
            val imagePath = Common.getSharedPreference(mActivity, PaymentDetailsImageUploadUtils.PAYMENT_DOC_IMAGE_PATH)
            if(StringUtils.isNotEmpty(imagePath)) {
                val file = File(imagePath)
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
     * Cancels any display task tied to this ImageView, then loads the path with the
     * document-thumbnail options. An empty path loads nothing.
     */
    fun fetchDisplayThumbnail(thumbnailPath: String, imageView: ImageView) {
        RecordImagesCache.cancelDisplayTask(imageView)
        val isUrl = thumbnailPath.startsWith("http")
        if (StringUtils.isNotEmpty(thumbnailPath)) {
            RecordImagesCache.displayImage(thumbnailPath, imageView,
                RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_DOCUMENT_IMAGE_THUMBNAIL))
        }
    }

    /**
     * Passes when the text is non-blank after trimming; there is no format check. It paints the
     * field red on failure and gray on success, so every call also clears an earlier error mark.
     */
    private fun validatePanCardNumber(): Boolean {
        val panCardNumberEditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_pan_card_number)
        val panCardNumber: String = panCardNumberEditText.text.toString()
        val isValidPanCardNumber: Boolean = !StringUtils.isEmpty(panCardNumber.trim())
        if (!isValidPanCardNumber) setRedErrorBackground(panCardNumberEditText, mActivity) else setGrayBackground(
            panCardNumberEditText,
            mActivity)
        return isValidPanCardNumber
    }

    /**
     * Same non-blank rule and coloring as validatePanCardNumber.
     */
    private fun validateBankName(): Boolean {
        val bankNameEditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_bank_name)
        val bankName: String = bankNameEditText.text.toString()
        val isValidBankName: Boolean = !StringUtils.isEmpty(bankName.trim())
        if (!isValidBankName) setRedErrorBackground(bankNameEditText, mActivity) else setGrayBackground(
            bankNameEditText,
            mActivity)
        return isValidBankName
    }

    /**
     * Checks only that the number is present. Whether it equals the confirm field is checked
     * later, in validateAccountNumberMatch, and only after every field passes.
     */
    private fun validateAccountNumber(): Boolean {
        val accountNumberEditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_bank_ac_number)
        val accountNumber: String = accountNumberEditText.text.toString()
        val isValidAccountNumber: Boolean = !StringUtils.isEmpty(accountNumber.trim())
        if (!isValidAccountNumber) setRedErrorBackground(accountNumberEditText,
            mActivity) else setGrayBackground(accountNumberEditText, mActivity)
        return isValidAccountNumber
    }

    private fun validateConfirmAccountNumber(): Boolean {
        val confirmAccountNumberEditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_confirm_bank_ac_number)
        val confirmAccountNumber: String = confirmAccountNumberEditText.text.toString()
        val isValidConfirmationAccountNumber: Boolean =
            !StringUtils.isEmpty(confirmAccountNumber.trim())
        if (!isValidConfirmationAccountNumber) setRedErrorBackground(confirmAccountNumberEditText,
            mActivity) else setGrayBackground(confirmAccountNumberEditText, mActivity)
        return isValidConfirmationAccountNumber
    }

    private fun validateIfscCode(): Boolean {
        val IfscCodeEditText: CustomEditTextBox = view!!.findViewById(R.id.et_ifsc_code)
        val IfscCode: String = IfscCodeEditText.text.toString()
        val isValidIfscCode: Boolean = !StringUtils.isEmpty(IfscCode.trim())
        if (!isValidIfscCode) setRedErrorBackground(IfscCodeEditText, mActivity) else setGrayBackground(
            IfscCodeEditText,
            mActivity)
        return isValidIfscCode
    }

    /**
     * Fails when the selected text equals the select_account_type string, treating that entry as
     * the placeholder. The red or gray background is applied through the spinner helpers.
     */
    private fun validateAccountType(): Boolean {
        val spinner: Spinner = view!!.findViewById(R.id.spinner_bank_type)
        val selectedItem = spinner.selectedItem as String
        if (selectedItem == resources.getString(R.string.select_account_type)) {
            setRedErrorBackgroundSpinner(spinner)
            return false
        } else {
            setGrayBackgroundSpinner(spinner)
            return true
        }
    }

    private fun validateAddressLine1(): Boolean {
        val addressLine1EditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_address_1)
        val addressLine1: String = addressLine1EditText.text.toString()
        val isvalidAddressLine1: Boolean = !StringUtils.isEmpty(addressLine1.trim())
        if (!isvalidAddressLine1) setRedErrorBackground(addressLine1EditText,
            mActivity) else setGrayBackground(addressLine1EditText, mActivity)
        return isvalidAddressLine1
    }

    private fun validateAddressLine2(): Boolean {
        val addressLine2EditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_address_2)
        val addressLine2: String = addressLine2EditText.text.toString()
        val isValidAddressline2: Boolean = !StringUtils.isEmpty(addressLine2.trim())
        if (!isValidAddressline2) setRedErrorBackground(addressLine2EditText,
            mActivity) else setGrayBackground(addressLine2EditText, mActivity)
        return isValidAddressline2
    }

    private fun validateCity(): Boolean {
        val cityEditText: CustomEditTextBox = view!!.findViewById(R.id.et_city)
        val city: String = cityEditText.text.toString()
        val isValidCity: Boolean = !StringUtils.isEmpty(city.trim())
        if (!isValidCity) setRedErrorBackground(cityEditText, mActivity) else setGrayBackground(
            cityEditText,
            mActivity)
        return isValidCity
    }

    private fun validateState(): Boolean {
        val stateEditText: CustomEditTextBox = view!!.findViewById(R.id.et_state)
        val state: String = stateEditText.text.toString()
        val isValidState: Boolean = !StringUtils.isEmpty(state.trim())
        if (!isValidState) setRedErrorBackground(stateEditText, mActivity) else setGrayBackground(
            stateEditText,
            mActivity)
        return isValidState
    }

    /**
     * Only non-blank is required, so a pincode shorter than 6 digits passes.
     */
    private fun validatePincode(): Boolean {
        val pinCodeEditText: CustomEditTextBox = view!!.findViewById(R.id.et_pincode)
        val pinCode: String = pinCodeEditText.text.toString()
        val isValidPinCode: Boolean = !StringUtils.isEmpty(pinCode.trim())
        if (!isValidPinCode) setRedErrorBackground(pinCodeEditText, mActivity) else setGrayBackground(
            pinCodeEditText,
            mActivity)
        return isValidPinCode
    }

    /**
     * Reads the tag written by showPancardDocument or deleteSuccess. A null or empty-string tag
     * means no PAN document and turns the heading red. Any other tag, such as an Int id, passes
     * and restores the header color.
     */
    private fun validatePancardLabel(): Boolean {
        val documentImageView =
            pancard_uploadLayout.findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        val tag: Any? = documentImageView.getTag(R.id.textViewLayout)
        val pancardTxt: UbuntuMediumTextView = view!!.findViewById(R.id.pancard_txt)
        if (tag == null || (tag is String && tag.isEmpty())) {
            pancardTxt.setTextColor(resources.getColor(R.color.error_red))
            return false
        } else {
            pancardTxt.setTextColor(resources.getColor(R.color.header_text_color))
            return true
        }
    }

    /**
     * Same rule as validatePancardLabel, applied to the cheque section's tag and heading.
     */
    private fun validateCancelledChequeLabel(): Boolean {
        val documentImageView =
            cancelled_cheque_uploadLayout.findViewById<UbuntuMediumTextView>(R.id.textViewLayout)
        val tag: Any? = documentImageView.getTag(R.id.textViewLayout)
        val cancelledChequeTxt: UbuntuMediumTextView =
            view!!.findViewById(R.id.cancelled_cheque_txt)
        if (tag == null || (tag is String && tag.isEmpty())) {
            cancelledChequeTxt.setTextColor(resources.getColor(R.color.error_red))
            return false
        } else {
            cancelledChequeTxt.setTextColor(resources.getColor(R.color.header_text_color))
            return true
        }
    }

    /**
     * Every validator runs before the results are combined, instead of short-circuiting with &&,
     * so all invalid fields are highlighted in one pass. Example: with the bank name and city
     * blank, both turn red and the result is false.
     */
    private fun validateAllFields(): Boolean {

        val isPanCardValid = validatePanCardNumber()
        val isBankNameValid = validateBankName()
        val isAccountNumberValid = validateAccountNumber()
        val isConfirmingAccountNumberGiven = validateConfirmAccountNumber()
        val isIfscCodeValid = validateIfscCode()
        val isAccountTypeValid = validateAccountType()
        val isAddressLine1Valid = validateAddressLine1()
        val isAddressLine2Valid = validateAddressLine2()
        val isCityValid = validateCity()
        val isPincodeValid = validatePincode()
        val isStateValid = validateState()
        val isCancelledChequeValid = validateCancelledChequeLabel()
        val isPancardValid = validatePancardLabel()
        return isPanCardValid && isBankNameValid && isAccountNumberValid &&
                isConfirmingAccountNumberGiven && isIfscCodeValid &&
                isAccountTypeValid && isAddressLine1Valid && isAddressLine2Valid &&
                isCityValid && isPincodeValid && isStateValid && isCancelledChequeValid &&
                isPancardValid
    }

    /**
     * Checks in order: network, then field presence, then account-number match. On success,
     * resetTab is sent before the data and the method returns. Every failing path shows a toast
     * and then reaches the final resetTab call once.
     */
    fun checkFormValidations(resetTab: Boolean) {
        if (Tools.isNetworkAvailable(mActivity)) {
            if (validateAllFields()) {
                if (validateAccountNumberMatch()) {
                    nextListener?.resetTab(resetTab)
                    sendPaymentDetails()
                    return
                } else {
                    Tools.showToast(mActivity,
                        resources.getString(R.string.error_enter_vaild_bank_number),
                        Toast.LENGTH_LONG)
                }
            } else {
                Tools.showToast(mActivity,
                    resources.getString(R.string.error_empty_fields),
                    Toast.LENGTH_LONG)
            }
        } else {
            Tools.showToastInCenter(mActivity,
                resources.getString(R.string.connectivity_error),
                Toast.LENGTH_LONG)
        }
        nextListener?.resetTab(resetTab)
    }

    /**
     * Builds the current form data and compares it with the stored model using
     * PaymentDetailsModel.equals. It returns true when the two are equal.
     */
    fun checkIsDataModified(): Boolean {
        val updatedPaymentDetails = getPaymentDetailsFormData()
        val previousPaymentDetails = mActivity.mDoctorProfileDetailsModel.paymentDetailsModel
        if (previousPaymentDetails.equals(updatedPaymentDetails)) {
            return true
        }
        return false
    }

    /**
     * Compares the raw text without trimming, so extra spaces in one field count as a mismatch.
     * Both fields turn red on a mismatch and gray on a match.
     */
    private fun validateAccountNumberMatch(): Boolean {

        val confirmAccountNumberEditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_confirm_bank_ac_number)
        val confirmAccountNumber: String = confirmAccountNumberEditText.text.toString()
        val accountNumberEditText: CustomEditTextBox =
            view!!.findViewById(R.id.et_bank_ac_number)
        val accountNumber: String = accountNumberEditText.text.toString()
        val isNumberMatch: Boolean = confirmAccountNumber == accountNumber
        if (!isNumberMatch) {
            setRedErrorBackground(accountNumberEditText, mActivity);
            setRedErrorBackground(confirmAccountNumberEditText, mActivity)
        } else {
            setGrayBackground(accountNumberEditText, mActivity);
            setGrayBackground(confirmAccountNumberEditText, mActivity)
        }
        return isNumberMatch
    }

    /**
     * The model is rebuilt from the views at send time, so the listener gets exactly what is on
     * screen.
     */
    private fun sendPaymentDetails() {
        val accountDetails = getPaymentDetailsFormData()
        nextListener?.onPaymentNextButtonClick(accountDetails)
    }

    /**
     * The dialog is bound to the activity and has its callback set once. show is skipped while it
     * is already visible, so a double tap doesn't open it twice.
     */
    private fun showDocumentOptionsDialog() {
        if (optionsDialog == null) {
            optionsDialog = PaymentDocumentDisplayOptionsDialog(getActivity()!!)
            optionsDialog!!.setBottomSheetCallback(iRecordDisplayDialogCallback)
        }
        if (!optionsDialog!!.isShowing) {
            optionsDialog!!.show()
        }
    }

    /**
     * The capture option goes through the camera permission check. The upload option opens the
     * picker with request code 12, which onActivityResult matches.
     */
    var iRecordDisplayDialogCallback: IPaymentDocumentDisplayDialogCallback =
        object : IPaymentDocumentDisplayDialogCallback {
            override fun onCaptureRecordClicked() {
                checkCameraPermissionAndCapture()
            }

            override fun onUploadRecordClicked() {
                launchImagePicker()
            }

            private fun launchImagePicker() {
                openImagePicker(context!!, 12)
            }
        }

    /**
     * Without the CAMERA permission, capture is not started here; the listener is asked to request
     * the permission instead.
     */
    private fun checkCameraPermissionAndCapture() {
        if (AppPermissionUtils.hasPermission(getContext(),
                Manifest.permission.CAMERA)) {
            captureImageForUpload()
        } else {
            nextListener?.onRequestCamera()
        }
    }

    /**
     * Request code for camera capture, matched in onActivityResult.
     */
    val REQUEST_CODE_CAPTURE_RECORD_PHOTO: Int = 211;

    /**
     * Does nothing if no app handles image capture. Otherwise it creates a target file and saves
     * its path in shared preferences before launching, then passes a URI for that file as
     * EXTRA_OUTPUT. The camera branch of onActivityResult reads the path back from preferences and
     * does not use the returned intent.
     */
    fun captureImageForUpload() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(mActivity.packageManager) != null) {
            val filePath = PaymentDetailsImageUploadUtils.createNewImageFile()
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Common.updateSharedPreference(mActivity,
                PaymentDetailsImageUploadUtils.PAYMENT_DOC_IMAGE_PATH,
                filePath)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                PaymentDetailsImageUploadUtils.getUriFromFilePathForExternalAppUsage(mActivity,
                    filePath))
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE_RECORD_PHOTO)
        }
    }

    /**
     * Tries ACTION_PICK for images first. Only if no app resolves it, or the launch throws, does
     * it fall back to ACTION_GET_CONTENT limited to local content. A toast appears only when the
     * fallback also throws.
     */
    private fun openImagePicker(act: Context, requestCode: Int) {
        var validatedUsingActionPick = false
        try {
            val pickPhoto = Intent(Intent.ACTION_PICK)
            pickPhoto.type = "image/*"
            if (pickPhoto.resolveActivity(act.packageManager) != null) {
                startActivityForResult(pickPhoto, requestCode)
                validatedUsingActionPick = true
            }
        } catch (e: Exception) {
            Debug.printException(e)
        }
        if (!validatedUsingActionPick) {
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
     * Save sends the analytics event before validating, so the event fires even when validation
     * then fails. Each upload icon sets isCancelledCheque before opening the options dialog; if
     * that document is already present, a limit toast is shown instead.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            null -> return
            R.id.save_layout -> {
                sendClevertapEvent()
                checkFormValidations(false)
            }

            // Both fields take focus first, then open place autocomplete through callLocationApi.
            R.id.et_pincode, R.id.et_city -> {
                if (v.id == R.id.et_pincode) {
                    et_pincode.requestFocus()
                } else {
                    et_city.requestFocus()
                }
                callLocationApi()
            }
            R.id.txt_current_location -> {
                nextListener?.onGetCurrentLocation();
            }
            R.id.cancelled_cheque_upload -> {
                if (cancelledChequeUploaded) {
                    Tools.showToastInCenter(mActivity,
                        resources.getString(R.string.document_limit_error),
                        Toast.LENGTH_LONG)
                } else {
                    isCancelledCheque = true
                    showDocumentOptionsDialog()
                }
            }
            R.id.pancard_upload -> {
                if (pancardUploaded) {
                    Tools.showToastInCenter(mActivity,
                        resources.getString(R.string.document_limit_error),
                        Toast.LENGTH_LONG)
                } else {
                    isCancelledCheque = false
                    showDocumentOptionsDialog()
                }

            }
        }
    }

    /**
     * Requests address components, address, id, lat/lng, name and types, limited to country IN
     * with no type filter. The progress shown by callLocationApi is hidden just before launch. A
     * repairable Play services error shows the system error dialog. A missing service is logged
     * and shown as a toast with its error string.
     */
    private fun launchPlaceAutocomplete() {
        try {
            val placeFields = ArrayList<Place.Field>()
            placeFields.add(Place.Field.ADDRESS_COMPONENTS)
            placeFields.add(Place.Field.ADDRESS)
            placeFields.add(Place.Field.ID)
            placeFields.add(Place.Field.LAT_LNG)
            placeFields.add(Place.Field.NAME)
            placeFields.add(Place.Field.TYPES)

            val intent =
                Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, placeFields)
                    .setCountry("IN")
                    .setTypeFilter(null)
                    .build(requireContext())
            nextListener?.hideProgressLoading()
            startActivityForResult(intent, SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE)
        } catch (e: GooglePlayServicesRepairableException) {
            val dialog = GoogleApiAvailability.getInstance()
                .getErrorDialog(requireActivity(),
                    e.connectionStatusCode,
                    0 /* requestCode */
                )!!

            dialog.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            val message =
                resources.getString(R.string.places_api_error) + GoogleApiAvailability.getInstance()
                    .getErrorString(e.errorCode)
            Debug.print(message)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows progress, then launches autocomplete 500 ms later through a Handler tied to the
     * calling thread's looper.
     */
    fun callLocationApi() {
        nextListener?.showProgressDialog();
        Handler().postDelayed({ launchPlaceAutocomplete() }, 500)
    }

    /**
     * Handles three request codes. Autocomplete stores the place and coordinates and passes the
     * place on. Camera reads the saved path from preferences. Code 12 turns the picked content URI
     * into a file path. Any non-OK capture or pick result returns early. Every other path reaches
     * uploadDocument; an empty path, as after autocomplete or an unknown code, uploads nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var filePath = ""
        when (requestCode) {
            SelfSignUpConstants.REQUEST_CODE_AUTOCOMPLETE -> {
                if (resultCode == RESULT_OK) {
                    val place: Place = Autocomplete.getPlaceFromIntent(data!!)
                    // If the network is down or the place has an empty address, only the
                    // connectivity toast is shown and nothing is stored.
                    if (Tools.isNetworkAvailable(context) && StringUtils.isNotEmpty(place.address.toString())) {
                        this.selectedPlace = place
                        latitude = place.latLng?.latitude.toString()
                        longitude = selectedPlace?.latLng?.longitude.toString()
                        nextListener?.onLocationForPinCodeRequest(place)
                    } else {
                        Tools.showToast(context, getString(R.string.connectivity_error))
                    }
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    // TODO: Handle the error.
                    val status: Status = Autocomplete.getStatusFromIntent(data!!)
                    Debug.print("Error: Status = $status")
                    Tools.showToast(context, resources.getString(R.string.unable_to_fetch_locality))
                }

            }
            REQUEST_CODE_CAPTURE_RECORD_PHOTO -> {
                if(resultCode == RESULT_OK) {
                    // Path saved by captureImageForUpload before the camera was launched.
                    filePath = Common.getSharedPreference(context, PaymentDetailsImageUploadUtils.PAYMENT_DOC_IMAGE_PATH)
                } else {
                    return
                }
            }
            12 -> {
                if (resultCode == RESULT_OK) {
                    var uri: Uri? = null
                    if (data != null) {
                        uri = data.data
                    }
                    // uri stays null when no data came back. Whatever path FileUtils returns is
                    // passed on, and an empty one is dropped by uploadDocument.
                    filePath = FileUtils.getFilePathFromContentUri(context!!, uri)
                } else {
                    return
                }
            }
        }
        uploadDocument(filePath)

    }

    /**
     * The return inside the first argument leaves the method before uploadPaymentDocs runs, so an
     * empty path uploads nothing. Otherwise the document type comes from isCancelledCheque as it
     * stands when the result arrives.
     */
    private fun uploadDocument(filePath: String) {
        uploadPaymentDocs(
            if (StringUtils.isNotEmpty(filePath)) {
                filePath
            } else {
                return
            },
            if (isCancelledCheque) {
                FileUploadContants.DOCTYPE_CANCELLED_CHEQUE
            } else {
                FileUploadContants.DOCTYPE_PAN_CARD
            })
    }

    /**
     * Hands the file path and document type to the host activity, which performs the upload.
     */
    fun uploadPaymentDocs(path: String, documentType: String) {
        mActivity.uploadPaymentDocs(path, documentType)
    }

    /**
     * Sends a "Profile Edited" event with the payment step label as source and, as the updated
     * field, the summary from checkUpdatedFields.
     */
    fun sendClevertapEvent() {
        val map = HashMap<String, Any>()
        map["Source"] =
            mActivity.resources.getString(R.string.payment_step_item)
        map["Updated Field"] = checkUpdatedFields()
        CleverTapHandler.sendCleverTapEvent("Profile Edited", map)
    }

    /**
     * Compares the form with the stored model field by field and collects one label for each
     * difference. Example: if only the bank name and IFSC changed, it returns the bank_name and
     * ifsc_code strings, each followed by " updated", joined by " | ". With no change it returns
     * an empty string. Address fields are not compared. Documents are compared by id.
     */
    fun checkUpdatedFields(): String {
        val updateFields = ArrayList<String>()
        val updatedData = getPaymentDetailsFormData()
        val oldData = mActivity.mDoctorProfileDetailsModel.paymentDetailsModel

        val updatedPaymentAccountType: Int = updatedData.bankAccountType
        val oldPaymentAccountType: Int = oldData.bankAccountType
        if (updatedPaymentAccountType != oldPaymentAccountType) {
            updateFields.add("Account type selected")
        }

        val updatedPan: String = updatedData.panCardNumber
        val oldPan: String = oldData.panCardNumber
        if (updatedPan != oldPan) {
            updateFields.add(mActivity.resources.getString(R.string.pan_card_number))
        }

        val updatedBankName: String = updatedData.bankName
        val oldBankName: String = oldData.bankName
        if (updatedBankName != oldBankName) {
            updateFields.add(mActivity.resources.getString(R.string.bank_name))
        }

        val updatedBankAc: String = updatedData.banckAccountNumber
        val oldBankAc: String = oldData.banckAccountNumber
        if (updatedBankAc != oldBankAc) {
            updateFields.add(mActivity.resources.getString(R.string.bank_ac_number))
        }

        val updatedConfirmBankAc: String = updatedData.reEnterBankAccountNumber
        val oldConfirmBankAc: String = oldData.reEnterBankAccountNumber
        if (updatedConfirmBankAc != oldConfirmBankAc) {
            updateFields.add(mActivity.resources.getString(R.string.confirm_ac_number))
        }

        val updatedIfscCode: String = updatedData.ifscCode
        val oldIfscCode: String = oldData.ifscCode
        if (updatedIfscCode != oldIfscCode) {
            updateFields.add(mActivity.resources.getString(R.string.ifsc_code))
        }

        val updatedPancardId: Int = updatedData.pancardDetailsModel.document_id
        val oldPancardId: Int = oldData.pancardDetailsModel.document_id
        if (updatedPancardId != oldPancardId) {
            updateFields.add(mActivity.resources.getString(R.string.pancard))
        }

        val updatedCancelledChequeId: Int =
            updatedData.cancelledChequeDetailsModel.document_id
        val oldCancelledChequeId: Int = oldData.cancelledChequeDetailsModel.document_id
        if (updatedCancelledChequeId != oldCancelledChequeId) {
            updateFields.add(mActivity.resources.getString(R.string.cancelled_cheque))
        }

        // The when has only an else branch, so every label gets the same " updated" suffix.
        return updateFields.joinToString(" | ") {
            when (it) {
                else -> "$it updated"
            }
        }
    }

    fun setLocalityData(city: String?, state: String?, locality: String?, pincode: String?) {
        et_address_2.setText(locality)
        et_city.setText(city)
        et_state.setText(state)
        et_pincode.setText(pincode)
    }

    /**
     * Unlike setLocalityData, only non-empty values replace field text, so a partial lookup keeps
     * what is already typed. Coordinates are always stored. Because a Double's text is never
     * empty, getPaymentDetailsFormData will then use these instead of the stored ones.
     */
    fun updateBillingAddress(
        pinCode: String,
        addressLine2: String,
        city: String,
        state: String,
        latitude: Double,
        longitude: Double
    ) {

        val isNotEmptyPincode: Boolean = StringUtils.isNotEmpty(pinCode)
        if (isNotEmptyPincode) {
            et_pincode.setText(pinCode)
        }

        if (StringUtils.isNotEmpty(addressLine2)) {
            et_address_2.setText(addressLine2)
        }

        if (StringUtils.isNotEmpty(city)) {
            et_city.setText(city)
        }

        if (StringUtils.isNotEmpty(state)) {
            et_state.setText(state)
        }
        this.latitude = latitude.toString()
        this.longitude = longitude.toString()
    }

    /**
     * Builds a new model from the current view text. The account type id is found by matching the
     * spinner's selected name against bankAccountTypes. Coordinates come from this session when
     * longitude is non-empty, otherwise from the stored model. Billing and practice ids always
     * come from the stored model. Requires the fragment's view to exist.
     */
    fun getPaymentDetailsFormData(): PaymentDetailsModel {
        val paymentDetailsModel = PaymentDetailsModel()
        paymentDetailsModel.panCardNumber =
            view!!.findViewById<CustomEditTextBox>(R.id.et_pan_card_number).text
                .toString()

        // Every entry whose name equals the selected text is collected, and the first one's id is
        // used.
        var selectedAccountType: ArrayList<BankAccountType> = ArrayList<BankAccountType>()
        for (bat: BankAccountType in bankAccountTypes) {
            if (bat.accountTypeName == view!!.findViewById<Spinner>(R.id.spinner_bank_type)
                    .selectedItem
                    .toString()
            ) {
                selectedAccountType.add(bat)
            }
        }
        paymentDetailsModel.bankAccountType =
            selectedAccountType[0].accountTypeId
        paymentDetailsModel.bankName =
            view!!.findViewById<CustomEditTextBox>(R.id.et_bank_name).text.toString()
        paymentDetailsModel.banckAccountNumber =
            view!!.findViewById<CustomEditTextBox>(R.id.et_bank_ac_number).text.toString()
        paymentDetailsModel.reEnterBankAccountNumber =
            view!!.findViewById<CustomEditTextBox>(R.id.et_confirm_bank_ac_number).text.toString()
        paymentDetailsModel.ifscCode =
            view!!.findViewById<CustomEditTextBox>(R.id.et_ifsc_code).text.toString()
        paymentDetailsModel.billingAddressModel.address1 =
            view!!.findViewById<CustomEditTextBox>(R.id.et_address_1).text.toString()
        paymentDetailsModel.billingAddressModel.address2 =
            view!!.findViewById<CustomEditTextBox>(R.id.et_address_2).text.toString()
        paymentDetailsModel.billingAddressModel.city =
            view!!.findViewById<CustomEditTextBox>(R.id.et_city).text.toString()
        paymentDetailsModel.billingAddressModel.state =
            view!!.findViewById<CustomEditTextBox>(R.id.et_state).text.toString()
        paymentDetailsModel.billingAddressModel.pincode =
            view!!.findViewById<CustomEditTextBox>(R.id.et_pincode).text.toString()
        // Only longitude is tested. Both setters in this fragment write latitude together with it.
        if (StringUtils.isNotEmpty(longitude)) {
            paymentDetailsModel.billingAddressModel.longitude = longitude
            paymentDetailsModel.billingAddressModel.latitude = latitude
        } else {
            paymentDetailsModel.billingAddressModel.longitude =
                mActivity.mDoctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.longitude
            paymentDetailsModel.billingAddressModel.latitude =
                mActivity.mDoctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.latitude
        }
        paymentDetailsModel.billingAddressModel.doctorBillingId =
            mActivity.mDoctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.doctorBillingId
        paymentDetailsModel.billingAddressModel.practiceId =
            mActivity.mDoctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.practiceId

        // These are the fragment's own holder objects, not copies, so later changes to them also
        // show in models built earlier.
        paymentDetailsModel.cancelledChequeDetailsModel = cancelledChequeDetails;
        paymentDetailsModel.pancardDetailsModel = pancardDetails;
        return paymentDetailsModel
    }

    /**
     * Only Yes acts: it requests deletion of the id captured from the delete icon and marks the
     * cheque as the target document for deleteSuccess.
     */
    private fun showDeleteCancelledChequeDialog() {
        AlertDialogManager.showAlertDialog(mActivity, object : AlertDialogClickListener {
            override fun alertDialogNoClicked() {
            }

            override fun alertDialogOkClicked() {
            }

            override fun alertDialogOutsideCalled() {
            }

            override fun alertDialogYesClicked() {
                deletePaymentDocuments(cancelledChequeDocumentIdToDelete)
                isCancelledCheque = true
            }
        }, 51)
    }

    /**
     * Hands the document id to the host activity for deletion.
     */
    fun deletePaymentDocuments(documentId: Int) {
        mActivity.deletePaymentDocuments(documentId)
    }
    /**
     * Yes marks the PAN card as the target before requesting deletion of the id captured from its
     * delete icon.
     */
    private fun showDeletePancardDialog() {
        AlertDialogManager.showAlertDialog(mActivity, object : AlertDialogClickListener {
            override fun alertDialogNoClicked() {
            }

            override fun alertDialogOkClicked() {
            }

            override fun alertDialogOutsideCalled() {
            }

            override fun alertDialogYesClicked() {
                isCancelledCheque = false
                deletePaymentDocuments(pancardDocumentIdToDelete)
            }
        }, 51)
    }

    /**
     * Does nothing when the delete failed. On success it clears the section chosen by
     * isCancelledCheque. It hides the preview, clears the uploaded flag so uploading is allowed
     * again, and tags the label with an empty string so its validator fails. It also zeroes the id
     * and name and blanks document_url in the activity's stored model.
     */
    fun deleteSuccess(deleteSuccessStatus: Boolean) {
        if (deleteSuccessStatus) {
            if(isCancelledCheque) {
                cancelledChequeUploaded = false
                view?.findViewById<View>(R.id.cancelled_cheque_uploadLayout)?.visibility = View.GONE
                val cancelledChequeLabel = (view?.findViewById(R.id.cancelled_cheque_uploadLayout) as View)
                    .findViewById<TextView>(R.id.textViewLayout)
                cancelledChequeLabel.setTag(R.id.textViewLayout,"")
                cancelledChequeDetails.document_id=0
                cancelledChequeDetails.document_name=""
                mActivity.mDoctorProfileDetailsModel.paymentDetailsModel.cancelledChequeDetailsModel.document_url = ""
            } else {
                pancardUploaded = false
                view?.findViewById<View>(R.id.pancard_uploadLayout)?.visibility = View.GONE
                val pancardLabel = (view?.findViewById(R.id.pancard_uploadLayout) as View)
                    .findViewById<TextView>(R.id.textViewLayout)
                pancardLabel.setTag(R.id.textViewLayout,"")
                pancardDetails.document_id=0
                pancardDetails.document_name=""
                mActivity.mDoctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel.document_url = ""
            }
        }
    }

    /**
     * Sends a finished upload to the section chosen by isCancelledCheque, which was set when the
     * upload was started.
     */
    fun showUploadDetails(documentDetails: DocumentDetails) {
        if(isCancelledCheque) {
            showCancelledChequeUploadedFileDetails(documentDetails)
        } else {
            showPancardUploadedFileDetails(documentDetails)
        }
    }

    /**
     * Hides the verification status for the new file, then draws it through
     * showCancelledChequeDocument, which also marks the cheque as uploaded.
     */
    fun showCancelledChequeUploadedFileDetails(documentDetails: DocumentDetails) {
        (cancelled_cheque_uploadLayout.findViewById(R.id.verification_status) as UbuntuLightTextView).visibility = View.GONE
        showCancelledChequeDocument(
            documentDetails.document_file_name,
            documentDetails.id,
            documentDetails.document_url
        )
    }

    /**
     * Same as the cheque version, for the PAN card section and its flags.
     */
    fun showPancardUploadedFileDetails(documentDetails: DocumentDetails) {
        (pancard_uploadLayout.findViewById(R.id.verification_status) as UbuntuLightTextView).visibility = View.GONE
        showPancardDocument(
            documentDetails.document_file_name,
            documentDetails.id,
            documentDetails.document_url
        )
    }

    /**
     * Replaces any listener found in onAttach.
     */
    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        nextListener = detailNextListener
    }
}
