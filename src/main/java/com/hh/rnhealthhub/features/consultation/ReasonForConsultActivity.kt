/*
 * Base screen listing the reasons a patient gave for a consultation, with a header of the
 * patient's details. onCreate binds the views, builds the presenter from the repository and
 * interactor, reads the appointment id from the intent, then calls the overridable
 * getReasonForConsultation. The presenter calls back one of the updateReasonsOnView overloads.
 * This class fills rows for upcoming appointments, and its subclasses handle past and active ones.
 * updatePatientDetails is the shared step that parses the patient string and fills the header.
 */
package com.hh.rnhealthhub.features.consultation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.PatientData
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.dataloading.repository.model.UpComingAppoinment
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.utils.StringUtils
import com.galsavik.hh.doctor.R
import java.text.DecimalFormat

/**
 * The open fetch and update methods are the hooks that the past and active subclasses override.
 */
open class ReasonForConsultActivity : AppCompatActivity(), IReasonForConsultView {

    @BindView(com.hh.rnhealthhub.R.id.container)
    lateinit var mContainer: LinearLayout

    @BindView(R.id.tvDoctorNme)
    lateinit var mName: TextView

    @BindView(R.id.contactNo)
    lateinit var mContactNo: TextView

    @BindView(R.id.docHeightValue)
    lateinit var mHeight: TextView

    @BindView(R.id.docWeightValue)
    lateinit var mWeight: TextView

    @BindView(R.id.docAge)
    lateinit var mAge: TextView

    @BindView(R.id.bloodGroup)
    lateinit var mBloodGroup: TextView

    @BindView(R.id.blood_icon)
    lateinit var mBloodGroupImageView: ImageView

    @BindView(R.id.doctorCircleImageView)
    lateinit var mImageView: ImageView

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private var unbinder: Unbinder? = null
    /**
     * Must be assigned by initPresenter before getReasonForConsultation runs, or the lateinit
     * access throws.
     */
    lateinit var presenter: IReasonForConsultationPresenter
    /**
     * Stays -1 when the intent has no "appointment_id" extra, and that value is still sent to the
     * presenter.
     */
    var appointmentId = -1

    private fun readAppointmentIdFromIntent() {
        val intent = getIntent()
        appointmentId = intent.getIntExtra("appointment_id", -1)
    }

    /**
     * Wires view, interactor and repository singleton together, with this activity as the view the
     * presenter reports back to.
     */
    private fun initPresenter() {
        val consultationRepository = ConsultationRepositoryImpl.getInstance()
        val consultationInteractor = ConsultationIntractorImpl(consultationRepository)
        presenter = ReasonForConsultationPresenterImpl(this, consultationInteractor)
    }

    /**
     * Cancels any pending load on the same ImageView first, so an earlier request cannot overwrite
     * the new image.
     */
    private fun loadProfileImage(profileImage: String?) {
        RecordImagesCache.cancelDisplayTask(mImageView)
        RecordImagesCache.displayImage(profileImage, mImageView, RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL))
    }

    /**
     * Fields with empty values are left as the layout shows them, except the blood group views,
     * which are hidden.
     */
    private fun showPatientData(patientDetails: PatientData?) {
        if (StringUtils.isNotEmpty(patientDetails?.name)) {
            mName.text = patientDetails!!.name!!.trim()
        }
        if (StringUtils.isNotEmpty(patientDetails?.mobileNo)) {
            mContactNo.text = patientDetails?.mobileNo
        }

        val bloodGroup = patientDetails?.bloodGroup
        if (StringUtils.isNotEmpty(bloodGroup)) {
            mBloodGroupImageView.visibility = View.VISIBLE
            mBloodGroup.visibility = View.VISIBLE
            mBloodGroup.text = bloodGroup
        } else {
            mBloodGroupImageView.visibility = View.GONE
            mBloodGroup.visibility = View.GONE
        }

        // Concatenating with an empty string turns gender into text before Tools.getGender maps
        // it, and age is shown only when both parts are non-empty, as gender and age joined by a
        // slash.
        val gender = Tools.getGender(""+patientDetails!!.gender)
        val age = patientDetails?.age
        if (StringUtils.isNotEmpty(gender) && StringUtils.isNotEmpty(age)) {
            mAge.text = "$gender/$age"
        }

        // With "##.##", 72.456 prints as "72.46" and 170.0 as "170".
        val formatter = DecimalFormat("##.##")

        val height = patientDetails.height
        // NaN and non-positive heights or weights leave the text view unchanged.
        if (!height.isNaN() && height > 0) {
            mHeight.text = formatter.format(height) +" cm"
        }
        val weight = patientDetails.weight
        if (!weight.isNaN() && weight > 0) {
            mWeight.text = formatter.format(weight) + " kg"
        }
    }

    /**
     * The base version requests upcoming-appointment reasons, and subclasses swap in past or
     * active requests.
     */
    open fun getReasonForConsultation() {
        presenter.getReasonForConsultation(appointmentId)
    }

    /**
     * The order matters: views must be bound before any callback touches them, and the presenter
     * and id must exist before the fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.disableScreenShot(this);
        setContentView(com.hh.rnhealthhub.R.layout.activity_reason_for_consult)
        unbinder = ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(com.hh.rnhealthhub.R.id.toolbar)
        setSupportActionBar(toolbar)
        initPresenter()

        val ab = supportActionBar
        ab.let {
            ab!!.title = resources.getString(com.hh.rnhealthhub.R.string.reason_for_consult)
            ab.setDisplayHomeAsUpEnabled(true)
        }
        readAppointmentIdFromIntent()
        getReasonForConsultation()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * The up arrow goes back, and the item is still passed to the superclass for its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // An analytics event is sent every time the screen comes to the foreground, not only on
        // first open.
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.MEDICAL_DETAILS_SCREEN_TYPE)
    }

    /**
     * Callback for upcoming appointments, building one row per reason into mContainer.
     */
    override fun updateReasonsOnView(appointmentDetails: UpComingAppoinment) {
        val appointmentId = appointmentDetails.appointmentID
        // An appointmentID of -1 means no usable appointment, so neither header nor rows are
        // filled.
        if (appointmentId != -1) {
            updatePatientDetails(appointmentDetails.patientDetails)
            val consultList = appointmentDetails.getReasonsList()
            val layoutInflater = getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            for (consult in consultList) {
                val rowView = layoutInflater.inflate(com.hh.rnhealthhub.R.layout.reason_for_consult_item, null, false)
                val askedQueryTitle = rowView.findViewById(com.hh.rnhealthhub.R.id.asked_query_textview) as TextView
                val askedQueryDes = rowView.findViewById(com.hh.rnhealthhub.R.id.asked_query_desc_textview) as TextView
                askedQueryTitle?.text = consult.displayTitle
                askedQueryDes?.text = consult.displayDesc
                rowView.tag = consult.serialNo
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(30, 30, 30, 0)
                rowView.layoutParams = layoutParams
                mContainer?.addView(rowView)
            }
        }
    }

    /**
     * patientDetailsStr is parsed through PastAppoinment.getPatientModel for every appointment
     * kind, and a null result leaves the header untouched.
     */
    protected fun updatePatientDetails(patientDetailsStr: String) {
        val patientDetails = PastAppoinment.getPatientModel(patientDetailsStr)
        if (patientDetails != null) {
            loadProfileImage(patientDetails.profileImage)
            showPatientData(patientDetails)
        }
    }

    /**
     * Empty here, and overridden by ReasonForConsultPastActivity.
     */
    override fun updateReasonsOnView(appointmentDetails: PastAppoinment) {
    }

    /**
     * Empty here, and overridden by ReasonForActiveConsultActivity.
     */
    override fun updateReasonsOnView(appointmentDetails: ActiveAppoinment) {
    }
}
