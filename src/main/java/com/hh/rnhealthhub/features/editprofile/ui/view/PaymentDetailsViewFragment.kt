/*
 * Shows a doctor's payment details read-only, with the same lifecycle as the medical view: the
 * host is cast in onCreateView and the fragment registers as a master-data listener in
 * onViewCreated. updateFromMasterData resolves the bank account type through the master list and
 * copies PAN, bank and billing-address values straight into labelled fields. It also sets up two
 * document sections, cancelled cheque and PAN card, built from one shared included layout. Each
 * section shows a cached thumbnail and verification text when a document URL exists, and tapping
 * the thumbnail opens ViewProfileForPreview with that URL.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils

class PaymentDetailsViewFragment : Fragment(), ISetMasterInterface {
    /**
     * Assigned in onCreateView and read by registerMasterListener and both preview launchers, so
     * it must be set before onViewCreated runs.
     */
    private lateinit var mActivity: ViewProfileDetailsActivity

    private fun registerMasterListener() {
        mActivity.registerMasterUpdateListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the host is not a ViewProfileDetailsActivity.
        mActivity = getActivity() as ViewProfileDetailsActivity
        return inflater.inflate(R.layout.fragment_view_profile_payment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until the view exists because updateFromMasterData calls
        // requireView() throughout.
        registerMasterListener()
    }

    override fun updateFromMasterData(masterDataModel: MasterDataModel, doctorProfileDetailsModel: DoctorProfileDetailsModel) {


        // Collects the account types whose accountTypeId equals the profile's bankAccountType.
        val accountTypeList = masterDataModel.bankAccountTypes.filter { item ->
            item.accountTypeId == doctorProfileDetailsModel.paymentDetailsModel.bankAccountType
        }
        if(accountTypeList.size >= 1){
            // indexOf returns the position of the first equal element. Example: with types at
            // positions 0, 1 and 2 and the profile matching the one at 2, index 2 is found and its
            // name is shown. If the match sits at position 0, the field is left as inflated, so
            // the first master entry is never displayed.
            val accountIndex = masterDataModel.bankAccountTypes.indexOf(accountTypeList[0])

            if(accountIndex != 0 ){
                requireView().findViewById<DoctorFieldView>(R.id.doc_bank_account_type).setDescText(masterDataModel.bankAccountTypes[accountIndex ].accountTypeName)
            }
        }


        // These values are shown exactly as stored in the profile model, with no master-data
        // lookup.
        requireView().findViewById<DoctorFieldView>(R.id.doc_pan_card_number).setDescText(doctorProfileDetailsModel.paymentDetailsModel.panCardNumber)

        requireView().findViewById<DoctorFieldView>(R.id.doc_bank).setDescText(doctorProfileDetailsModel.paymentDetailsModel.bankName)

        requireView().findViewById<DoctorFieldView>(R.id.doc_bank_ac_number).setDescText(doctorProfileDetailsModel.paymentDetailsModel.banckAccountNumber)

        requireView().findViewById<DoctorFieldView>(R.id.doc_ifsc).setDescText(doctorProfileDetailsModel.paymentDetailsModel.ifscCode)

        requireView().findViewById<DoctorFieldView>(R.id.doc_billing_address1).setDescText(doctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.address1)

        requireView().findViewById<DoctorFieldView>(R.id.doc_billing_address2).setDescText(doctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.address2)

        requireView().findViewById<DoctorFieldView>(R.id.doc_billing_city).setDescText(doctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.city)

        requireView().findViewById<DoctorFieldView>(R.id.doc_billing_state).setDescText(doctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.state)

        requireView().findViewById<DoctorFieldView>(R.id.doc_billing_pincode).setDescText(doctorProfileDetailsModel.paymentDetailsModel.billingAddressModel.pincode)


        // Both document sections include the same layout, so their child views share ids and must
        // be found through each section's own root view.
        requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<UbuntuBoldTextView>(R.id.titleTextView).text = getString(R.string.cancelled_cheque)
        requireView().findViewById<View>(R.id.pan_card_layout).findViewById<UbuntuBoldTextView>(R.id.titleTextView).text = getString(R.string.pan_item)

        //for cancelled cheque layout
        if(StringUtils.isNotEmpty(doctorProfileDetailsModel.paymentDetailsModel.cancelledChequeDetailsModel.document_url)){
            // With a non-empty URL, the thumbnail and status row replace the description text. A
            // document_status of 1 hides the status line; any other value shows
            // document_status_text. An empty URL shows only the description.
            val url = doctorProfileDetailsModel.paymentDetailsModel.cancelledChequeDetailsModel.document_url
            fetchDisplayThumbnail(url, requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById(R.id.documentImageView))
            requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<LinearLayout>(R.id.image_status_layout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<UbuntuMediumTextView>(R.id.descTextView).visibility = View.GONE
            if (doctorProfileDetailsModel.paymentDetailsModel.cancelledChequeDetailsModel.document_status == 1) {
                requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<UbuntuLightTextView>(R.id.verification_status).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<UbuntuLightTextView>(R.id.verification_status).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<UbuntuLightTextView>(R.id.verification_status).text = doctorProfileDetailsModel.paymentDetailsModel.cancelledChequeDetailsModel.document_status_text
            }
        }else{
            requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<LinearLayout>(R.id.image_status_layout).visibility = View.GONE
            requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<UbuntuMediumTextView>(R.id.descTextView).visibility = View.VISIBLE
        }

        //for PAN layout
        if(StringUtils.isNotEmpty(doctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel.document_url)){
            // Same rules as the cancelled cheque section, applied to the PAN card document.
            val url = doctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel.document_url
            fetchDisplayThumbnail(url, requireView().findViewById<View>(R.id.pan_card_layout).findViewById(R.id.documentImageView))
            requireView().findViewById<View>(R.id.pan_card_layout).findViewById<LinearLayout>(R.id.image_status_layout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.pan_card_layout).findViewById<UbuntuMediumTextView>(R.id.descTextView).visibility = View.GONE
            if (doctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel.document_status == 1) {
                requireView().findViewById<View>(R.id.pan_card_layout).findViewById<UbuntuLightTextView>(R.id.verification_status).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.pan_card_layout).findViewById<UbuntuLightTextView>(R.id.verification_status).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.pan_card_layout).findViewById<UbuntuLightTextView>(R.id.verification_status).text = doctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel.document_status_text
            }
        }else{
            requireView().findViewById<View>(R.id.pan_card_layout).findViewById<LinearLayout>(R.id.image_status_layout).visibility = View.GONE
            requireView().findViewById<View>(R.id.pan_card_layout).findViewById<UbuntuMediumTextView>(R.id.descTextView).visibility = View.VISIBLE
        }
        // The PAN section's bottomView is hidden on every call, whatever the document state.
        requireView().findViewById<View>(R.id.pan_card_layout).findViewById<View>(R.id.bottomView).visibility = View.GONE

        // This method never changes the image view's own visibility, so whether a listener is
        // attached depends on its state from the layout. Each listener captures the profile model
        // passed to this call.
        if(requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<ImageView>(R.id.documentImageView).visibility == View.VISIBLE){
            requireView().findViewById<View>(R.id.cancelled_cheque_layout).findViewById<ImageView>(R.id.documentImageView).setOnClickListener{ v ->  showCancelledCheque(this, doctorProfileDetailsModel, v)}
        }
        if(requireView().findViewById<View>(R.id.pan_card_layout).findViewById<ImageView>(R.id.documentImageView).visibility == View.VISIBLE){
            requireView().findViewById<View>(R.id.pan_card_layout).findViewById<ImageView>(R.id.documentImageView).setOnClickListener{ v ->  showPanCard(this, doctorProfileDetailsModel, v)}
        }
    }

    fun fetchDisplayThumbnail(thumbnailPath: String, imageView: ImageView) {
        // Cancels any display task still pending for this image view before starting a new one for
        // it.
        RecordImagesCache.cancelDisplayTask(imageView)
        var imageURL = ""
        if (thumbnailPath.startsWith("http")) {
            imageURL = thumbnailPath
        }
        if (StringUtils.isNotEmpty(thumbnailPath)) {
            // Loads thumbnailPath as given, using the document thumbnail display options from
            // RecordImagesCache.
            RecordImagesCache.displayImage(thumbnailPath, imageView, RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_DOCUMENT_IMAGE_THUMBNAIL))
        }
    }

    private fun showCancelledCheque(view: PaymentDetailsViewFragment, doctorProfileDetailsModel: DoctorProfileDetailsModel, v: View){
        // The preview activity receives the document URL under the "image_url" extra. The fragment
        // passed in supplies both the context and the startActivity call.
        val intent = Intent(view.mActivity, ViewProfileForPreview::class.java)
        intent.putExtra("image_url", doctorProfileDetailsModel.paymentDetailsModel.cancelledChequeDetailsModel.document_url)
        view.startActivity(intent)
    }
    private fun showPanCard(view: PaymentDetailsViewFragment, doctorProfileDetailsModel: DoctorProfileDetailsModel, v: View){
        // Mirrors showCancelledCheque, but passes the PAN card document URL.
        val intent = Intent(view.mActivity, ViewProfileForPreview::class.java)
        intent.putExtra("image_url",doctorProfileDetailsModel.paymentDetailsModel.pancardDetailsModel.document_url)
        view.startActivity(intent)
    }

}
