/*
 * Lets the user edit the personal-details step of a doctor profile. It fills the form from the
 * host EditProfileDetailsActivity's master data and profile model, and tracks language choices as
 * `selected` flags on the shared LanguageModel list. On save it validates the form and submits it
 * through an ISignUpNextListener. Tapping the photo opens an instructions dialog; dismissing it
 * opens a capture/upload options dialog, which starts the camera or a gallery picker for a result
 * on the activity. A save also sends an analytics event that names the changed fields.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorProfileDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.LanguageModel
import com.hh.rnhealthhub.features.editprofile.model.MasterDataModel
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.ValidationUtils
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import kotlinx.android.synthetic.main.fragment_edit_profile_personal_details.*
import java.io.File

class PersonalDetailsEditFragment : Fragment(), View.OnClickListener, AddButtonClickListener {
    /**
     * Stays null until setNextButtonListener is called; every use goes through ?., so without it,
     * submit, tab reset and camera-permission requests silently do nothing.
     */
    private var signUpNextListener: ISignUpNextListener? = null
    /**
     * Set in onCreateView by casting the host activity, so this fragment only works inside
     * EditProfileDetailsActivity, and any use before onCreateView throws.
     */
    private lateinit var mActivity: EditProfileDetailsActivity
    /**
     * Read once when the fragment object is built; every submitted form carries this value rather
     * than anything the user typed.
     */
    private val mobileNumber = AuthDetails.mobileNo
    /**
     * Holds the LanguageView from the latest onAddClick, so the fetched list is delivered to the
     * view that asked for it.
     */
    private var languageListenerView: IListenerView<LanguageModel>? = null
    /**
     * Both dialogs are created on first use and then reused, so their callbacks are attached only
     * once.
     */
    private var medicalDocumentDialog: MedicalDocumentDisplayOptionsDialog? = null
    private var editPhotoDialog: EditPhotoInstructionsDialog? = null
    /**
     * Starts empty and is replaced on first need with the activity's master-data list itself, so
     * setting `selected` here changes those shared LanguageModel objects.
     */
    private var languages: List<LanguageModel> = arrayListOf()

    var faceCaptureRequestId: String = ""

    /**
     * Receives the choice from the capture/upload options dialog; both branches need network,
     * otherwise only a centred toast is shown.
     */
    var iRecordDisplayDialogCallback: IMedicalDocumentDisplayDialogCallback =
        object : IMedicalDocumentDisplayDialogCallback {

            override fun onCaptureRecordClicked() {
                if (Tools.isNetworkAvailable(mActivity)) {
                    requestCameraOrCapture()
                } else {
                    Tools.showToastInCenter(
                        mActivity,
                        resources.getString(R.string.connectivity_error),
                        1
                    )
                }
            }

            override fun onUploadRecordClicked() {
                if (Tools.isNetworkAvailable(mActivity)) {
                    pickProfilePhoto()
                } else {
                    Tools.showToastInCenter(
                        mActivity,
                        resources.getString(R.string.connectivity_error),
                        1
                    )
                }
            }

            // Uses the fragment's context with !!, so this throws if the fragment is detached when
            // the option is chosen.
            private fun pickProfilePhoto() {
                openGallery(context!!, Constants.REQUEST_CODE_SELECT_PROFILE_PHOTO)
            }
        }

    /**
     * Second link of the photo flow: dismissing the instructions dialog is what opens the
     * capture/upload options dialog.
     */
    var iEditPhotoDialogCallback: IEditPhotoGuideDialogListener =
        object : IEditPhotoGuideDialogListener {

            override fun onDismissClicked() {
                if (Tools.isNetworkAvailable(mActivity)) {
                    showMedicalDocumentDialog()
                } else {
                    Tools.showToastInCenter(
                        mActivity,
                        resources.getString(R.string.connectivity_error),
                        1
                    )
                }
            }


        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = activity as EditProfileDetailsActivity
        return inflater.inflate(
            R.layout.fragment_edit_profile_personal_details,
            container,
            false
        )
    }

    /**
     * Runs after onCreateView, so mActivity is already assigned when the activity's master data
     * and profile model are read here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
        populateData(mActivity.mMasterData, mActivity.mDoctorProfileDetailsModel)
    }

    fun initView() {
        // Caps the email at 70 characters and limits typing to the given character set with the
        // email key type.
        et_doc_email.setMaxLength(70)
        et_doc_email.setAcceptCharAndKeyType(
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@!#$%&'*+-/=?^_`{|}~.",
            ValidationUtils.KEY_TYPE_EMAIL
        )
    }

    private fun setupListeners() {
        language_view.addClickListener(this)
        save_layout.setOnClickListener(this)
        doctorCircleImageView.setOnClickListener(this)
    }

    //region populate data
    private fun populateData(
        masterDataModel: MasterDataModel,
        doctorProfileDetailsModel: DoctorProfileDetailsModel
    ) {
        loadImage(doctorProfileDetailsModel.doctorPersonalDetails.profile_image_url)
        et_doc_name.setText(doctorProfileDetailsModel.doctorPersonalDetails.name)
        et_doc_dob.setText(doctorProfileDetailsModel.doctorPersonalDetails.dob)
        // Gender code 1 shows "Male"; any other value, including 0, shows "Female".
        val gender =
            if (doctorProfileDetailsModel.doctorPersonalDetails.gender == 1) "Male" else "Female"
        et_gender.setText(gender)
        et_doc_email.setText(doctorProfileDetailsModel.doctorPersonalDetails.emailId)
        if (languages.isEmpty())
            languages = mActivity.mMasterData.languages
        // Stored ids are tilde-separated: "2~5" becomes ["2","5"], and each language whose id text
        // equals an entry is flagged selected. An id that matches no language, or more than one,
        // is skipped. Flags are only set here, never cleared.
        if (StringUtils.isNotEmpty(doctorProfileDetailsModel.doctorPersonalDetails.languages_ids)) {
            val ids =
                doctorProfileDetailsModel.doctorPersonalDetails.languages_ids.split("~")
            for (i in ids.indices) {
                val selectedList = languages.filter { loginLanguage -> loginLanguage.id.toString() == ids[i] }
                if (selectedList.size == 1)
                    selectedList[0].selected = true
            }
            // Passes the full list together with the selected subset; the cast needs the
            // master-data list to be an ArrayList.
            language_view.setLanguageDataInEditMode(
                languages as ArrayList<LanguageModel>,
                languageIds
            )
        }
    }
    //endregion

    //region for validations
    private fun validateLanguages(): Boolean {
        // languageIds is recomputed from the flags on every read, so this reflects the user's
        // latest toggles.
        return if (languageIds.isEmpty()) {
            language_view.setErrorBorder()
            false
        } else {
            language_view.setGreyBorder()
            true
        }
    }

    private fun validateEmailNotEmpty(): Boolean {

        val presentEmail: String = et_doc_email.text
            .toString()
        // The text is trimmed first, so an address made only of spaces counts as empty.
        return if (StringUtils.isEmpty(presentEmail.trim())) {
            SelfSignUpConstants.setRedErrorBackground(et_doc_email, mActivity)
            false
        } else {
            SelfSignUpConstants.setGrayBackground(et_doc_email, mActivity)
            true
        }
    }

    private fun validateEmailFormat(): Boolean {
        val presentEmail: String = et_doc_email.text
            .toString()
        // Checks the trimmed text against this pattern; the field turns red or grey depending on
        // the returned result.
        if (ValidationUtils.checkEmailValidations(
                "^[\\wA-Za-z0-9!#\$%&'*+/=\\-?^_`{|}~]+(\\.[\\wA-Za-z0-9!#\$%&'*+/=\\?^_`{|}~-]+)*@[\\w-]+(\\.[\\w]+)*(\\.[A-Za-z0-9]{2,})\$",
                presentEmail.trim()
            )
        ) {
            SelfSignUpConstants.setRedErrorBackground(et_doc_email, mActivity)
            return false
        }
        SelfSignUpConstants.setGrayBackground(et_doc_email, mActivity)
        return true
    }

    // Both checks always run so that each field gets its border updated
    private fun validateAll(): Boolean {

        return validateLanguages() and
                validateEmailNotEmpty()
    }
    //endRegion

    //region get data
    fun getPersonalDetailsFormData(): DoctorPersonalDetails {
        // Builds a fresh object from the current field values on every call; languageId holds the
        // selected LanguageModel objects, not id strings.
        val detailsFormData = DoctorPersonalDetails()
        detailsFormData.name = et_doc_name.text.toString()
        detailsFormData.countryCode = "+91"
        detailsFormData.dob = et_doc_dob.text.toString()
        detailsFormData.emailId = et_doc_email.text.toString()
        detailsFormData.languageId = languageIds
        detailsFormData.mobileNo = mobileNumber
        return detailsFormData
    }
    //endregion

    fun loadImage(profileImage: String) {
        // Empty URLs and URLs containing "missing.png" are skipped, leaving whatever image the
        // view already shows.
        if (!StringUtils.isEmpty(profileImage)) {
            if (!profileImage.contains("missing.png")) {
                // Cancels any pending load on this view, so an earlier request can't finish later
                // and overwrite the new image.
                RecordImagesCache.cancelDisplayTask(doctorCircleImageView)
                RecordImagesCache.displayImage(
                    profileImage, doctorCircleImageView, RecordImagesCache.DIAPLAY_OPTION_THUMBNAIL,
                    object : SimpleImageLoadingListener() {
                        override fun onLoadingStarted(imageUri: String, view: View) {}
                        override fun onLoadingFailed(
                            imageUri: String,
                            view: View,
                            failReason: FailReason
                        ) {
                        }

                        override fun onLoadingComplete(
                            imageUri: String,
                            view: View,
                            loadedImage: Bitmap
                        ) {
                            doctorCircleImageView.setImageBitmap(loadedImage)
                        }

                        override fun onLoadingCancelled(imageUri: String, view: View) {}
                    })
            }
        }
    }

    override fun onClick(v: View) {
        // Save sends the analytics event first and then validates, so the event goes out even when
        // validation fails.
        when (v.id) {
            com.galsavik.hh.doctor.R.id.save_layout -> {
                sendClevertapEvent()
                checkFormValidations(false)
            }

            com.galsavik.hh.doctor.R.id.doctorCircleImageView -> {
                showEditPhotoDialog()
            }
        }
    }

    /**
     * Gives the requesting LanguageView the same list whose `selected` flags languageIds reads, so
     * selections made there drive validation and submission.
     */
    override fun onAddClick(listenerView: LanguageView?) {
        languageListenerView = listenerView
        if (languages.isEmpty()) languages = mActivity.mMasterData.languages
        // The !! throws if onAddClick is called with null.
        languageListenerView!!.onListFetchedFromServer(languages)
    }


    private fun requestCameraOrCapture() {
        // With camera permission the capture starts at once; otherwise the listener is asked to
        // request it, and nothing happens if no listener is set.
        if (AppPermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            captureProfileImage()
        } else {
            signUpNextListener?.onRequestCamera()

        }
    }

    private fun submitPersonalDetails() {
        if (Tools.isNetworkAvailable(mActivity)) {
            val detailsFormData = getPersonalDetailsFormData()
            signUpNextListener?.onPersonalDetailNextButtonClicked(detailsFormData)
        } else {
            Tools.showToastInCenter(mActivity, resources.getString(R.string.connectivity_error), 1)
        }
    }


    //region camera intent
    fun captureProfileImage() {
        try {
            val takePictureIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Only continues when some app can handle the capture intent; otherwise a camera error
            // toast is shown.
            if (takePictureIntent.resolveActivity(context!!.packageManager) != null) {
                val profilePath: String =
                    Common.getLocalCacheTempDirectoryPath() + Constants.tmp_profile_image_path
                val tempPath = File(Common.getLocalCacheTempDirectoryPath())
                // mkdirs creates any missing parent directories; mkdir is a second attempt if the
                // directory still doesn't exist.
                if (!tempPath.isDirectory) {
                    tempPath.mkdirs()
                    if (!tempPath.exists()) tempPath.mkdir()
                }
                val profileFile = File(profilePath)
                // The old file at the fixed temp path is deleted and an empty one created, so the
                // camera writes its output into a fresh file there.
                if (profileFile.exists())
                    profileFile.delete()
                profileFile.createNewFile()
                Debug.print(
                    "****path: " + profilePath + "*** &&&Uri.fromFile(path): " + Uri.fromFile(
                        profileFile
                    )
                )
                // If Tools returns no URI, nothing is launched and no toast is shown.
                val photoURI = Tools.getUriFromFile(context, profileFile)
                photoURI?.let { photoURI ->
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        photoURI
                    )
                    (context as Activity?)!!.startActivityForResult(
                        takePictureIntent,
                        Constants.REQUEST_CODE_CAPTURE_PROFILE_PHOTO
                    )
                }
            } else {
                Tools.showToast(
                    context,
                    context!!.resources.getString(R.string.error_open_camera)
                )
            }
        } catch (e: Exception) {
            // Any failure while preparing the file or launching the camera ends in the same error
            // toast as a missing camera app.
            Debug.printException(e)
            Tools.showToast(context, context!!.resources.getString(R.string.error_open_camera))
        }
    }
    //endregion

    //region Gallery
    private fun showEditPhotoDialog() {
        if (Tools.isNetworkAvailable(mActivity)) {

            // The dialog is built once with the guide content from SelfSignUpConstants and keeps
            // its callback for later taps.
            if (editPhotoDialog == null) {
                editPhotoDialog = EditPhotoInstructionsDialog(
                    activity!!, SelfSignUpConstants.getGuidedDetails(
                        activity!!
                    )
                )
                editPhotoDialog?.setDialogCallback(iEditPhotoDialogCallback)
            }

            // Checking isShowing stops repeated taps from calling show on a dialog that is already
            // open.
            if (editPhotoDialog?.isShowing == false)
                editPhotoDialog?.show()

        } else {
            Tools.showToastInCenter(mActivity, resources.getString(R.string.connectivity_error), 1)
        }

    }


    private fun showMedicalDocumentDialog() {
        if (medicalDocumentDialog == null) {
            medicalDocumentDialog = MedicalDocumentDisplayOptionsDialog(activity!!)
            medicalDocumentDialog?.setBottomSheetCallback(iRecordDisplayDialogCallback)

        }
        medicalDocumentDialog?.apply {
            if (!isShowing)
                show()
        }
    }

    /**
     * Tries ACTION_PICK first; if no app handles it or launching throws, it falls back to
     * ACTION_GET_CONTENT restricted to local content. A toast appears only when the fallback also
     * throws.
     */
    private fun openGallery(act: Context, requestCode: Int) {
        var isOpened = false
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"

            if (intent.resolveActivity(act.packageManager) != null) {
                // Started on the activity rather than the fragment, so the result is delivered to
                // EditProfileDetailsActivity with this requestCode.
                mActivity.startActivityForResult(intent, requestCode)
                isOpened = true
            }
        } catch (ex: Exception) {
            Debug.printException(ex)
        }

        if (!isOpened) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                intent.type = "image/*"
                mActivity.startActivityForResult(
                    intent, requestCode
                )
            } catch (ex: Exception) {
                Debug.printException(ex)
                Tools.showToast(act, "Unable to open photo gallery")

            }
        }
    }
    //endregion

    fun uploadProfilePic(path: String) {
        // Hands the picked or captured image path to the activity, which does the upload.
        mActivity.uploadProfilePic(path)
    }

    /**
     * Order is network, then required fields, then email format. Only full success calls resetTab
     * and submits, then returns early. Each failure shows its own toast and falls through to the
     * final resetTab, so resetTab runs exactly once on every path.
     */
    fun checkFormValidations(resetTab: Boolean) {
        if (Tools.isNetworkAvailable(mActivity)) {
            if (validateAll()) {
                if (validateEmailFormat()) {
                    signUpNextListener?.resetTab(resetTab)
                    submitPersonalDetails()
                    return
                }else{
                    Tools.showToast(mActivity,resources.getString(R.string.email_error), 1)
                }
            }else{
                Tools.showToast(mActivity,resources.getString(R.string.error_empty_fields), 1)
            }
        } else {
            Tools.showToastInCenter(mActivity, resources.getString(R.string.connectivity_error), 1)
        }
        signUpNextListener?.resetTab(resetTab)

    }

    fun setNextButtonListener(detailNextListener: ISignUpNextListener) {
        signUpNextListener = detailNextListener
    }

    /**
     * Compares the stored personal details with a freshly built form object using
     * DoctorPersonalDetails.equals, so the result depends entirely on that equals.
     */
    fun checkIsDataModified(): Boolean {
        val detailsFormData = getPersonalDetailsFormData()
        return mActivity.mDoctorProfileDetailsModel.doctorPersonalDetails.equals(
            detailsFormData
        )
    }

    /**
     * Refreshes only the email and the language selections, and clears any red error borders on
     * both fields first.
     */
    fun updateData(
        masterDataModel: MasterDataModel,
        doctorProfileDetailsModel: DoctorProfileDetailsModel
    ) {
        SelfSignUpConstants.setGrayBackground(et_doc_email, mActivity)
        et_doc_email.setText(doctorProfileDetailsModel.doctorPersonalDetails.emailId)
        if (languages.isEmpty())
            languages = mActivity.mMasterData.languages
        // Same id matching as in populateData: earlier flags stay set and only matching ids add
        // new ones.
        if (StringUtils.isNotEmpty(doctorProfileDetailsModel.doctorPersonalDetails.languages_ids)) {
            val ids = doctorProfileDetailsModel.doctorPersonalDetails.languages_ids.split("~")
            for (i in ids.indices) {
                val selectedList = languages.filter { loginLanguage -> loginLanguage.id.toString() == ids[i] }
                if (selectedList.size == 1)
                    selectedList[0].selected = true
            }
            language_view.setGreyBorder()
            language_view.setLanguageDataInEditMode(
                languages as ArrayList<LanguageModel>,
                languageIds
            )
        }
    }

    /**
     * Computed on each access; the cast relies on filter returning an ArrayList.
     */
    val languageIds: ArrayList<LanguageModel>
        get() = languages.filter { loginLanguage -> loginLanguage.selected } as ArrayList

    /**
     * Lists the changed fields joined by " | ": a changed email plus changed languages gives
     * "Email | language selected", and no changes give "".
     */
    fun checkUpdatedFields(): String {
        val updatedList: ArrayList<String> = ArrayList()
        val detailsFormData = getPersonalDetailsFormData()
        if (!mActivity.mDoctorProfileDetailsModel.doctorPersonalDetails.emailId.equals(
                detailsFormData.emailId
            )
        ) {
            updatedList.add("Email")
        }
        // Ids on both sides are sorted numerically before joining, so order doesn't count: stored
        // "5~2" and selected ids 2 and 5 both become "2~5".
        val sortedNewId = detailsFormData.languageId.sortedBy { lan ->
            lan.id.toInt()
        }
        val newLanguageIds: String = sortedNewId.joinToString(separator = "~", prefix = "", postfix = "") { lan ->
            lan.id.toString()
        }
        val presentId =
            mActivity.mDoctorProfileDetailsModel.doctorPersonalDetails.languages_ids.split(
                "~"
            )
        val sortedPresentId = presentId.sortedBy {
            it.toInt()
        }
        val presentLanguageIds: String =
            sortedPresentId.joinToString(separator = "~", prefix = "", postfix = "") { it }
        // Compares the two normalised id strings, so only adding or removing a language counts as
        // a change.
        if (!presentLanguageIds.equals(newLanguageIds)) {
            updatedList.add("language selected")
        }

        val newList =
            updatedList.joinToString(separator = " | ", prefix = "", postfix = "") { it.toString() }
        return newList
    }

    fun sendClevertapEvent() {
        val eventMap = HashMap<String, Any>()
        // The event carries the step name as its source and the changed-fields summary from
        // checkUpdatedFields.
        eventMap.put("Source", mActivity.resources.getString(R.string.personal_step_item))
        eventMap.put("Updated Field", checkUpdatedFields())
        CleverTapHandler.sendCleverTapEvent("Profile Edited", eventMap)
    }
}
