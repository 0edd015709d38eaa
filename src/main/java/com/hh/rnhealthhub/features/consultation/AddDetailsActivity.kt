/*
 * Shows an appointment's add-details screen, where the user can attach records, write a summary
 * and pick urgent-care options before marking the appointment complete. Appointment values are
 * read from the launching intent, and then urgent-care data is requested from the presenter and
 * comes back through populateUrgentCare. Urgent-care items ticked in the adapter are passed to the
 * presenter, which holds the selected list. toggleUrgentCareView and handleTextButton read that
 * list to show a count, flag prescription or summary as mandatory and disable Complete Later.
 * Child screens for records (request 1002) and summary (request 1003) return new values that are
 * kept here and sent back on the next launch.
 */
package com.hh.rnhealthhub.features.consultation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.cleverTap.DocSendCleverTapEvents
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.features.consultation.model.UrgentCareModel
import com.hh.rnhealthhub.features.consultation.repository.ConsultationRepositoryImpl
import com.hh.rnhealthhub.features.consultation.repository.IConsultationRepository
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils
import java.util.HashMap

/**
 * Passed to AddDetailsPresenterImpl as its view through IAddDetailView, and to UrgentCareAdapter
 * as the IUrgentCareItemListener that receives item ticks.
 */
class AddDetailsActivity : NewAbstractBaseActivity(), View.OnClickListener, IAddDetailView,
    IUrgentCareItemListener {

    /**
     * Assigned in initPresenter during onCreate; being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: IAddDetailsPresenter

    /**
     * -1 means the intent carried no id; submitCompletion then logs its event but skips
     * markAsComplete.
     */
    private var appointmentId = -1

    /**
     * Seeded from the launching intent, overwritten by RESULT_OK returns from the child screens,
     * and passed again on each launch so a child opens with the latest value.
     */
    var appointmentSummary = ""
    var recordsIds = ""
    var appointmentStatus = -1


    /**
     * Created in initViews; the show and hide methods use safe calls, so they do nothing before it
     * exists.
     */
    private var loadingDialog: FullScreenLoadingDialog? = null

    /**
     * Id and summary are optional extras, but RECORDS_ID_LIST must be present because the !!
     * throws when it is missing; a missing status falls back to -1.
     */
    private fun getData() {
        if (intent.hasExtra("appointment_id")) {
            appointmentId = intent.getIntExtra("appointment_id", -1)
        }
        if (intent.hasExtra("APPOINTMENT_SUMMARY")) {
            appointmentSummary = intent.getStringExtra("APPOINTMENT_SUMMARY")!!
        }

        recordsIds = intent.getStringExtra("RECORDS_ID_LIST")!!
        appointmentStatus = intent.getIntExtra("APPOINTMENT_STATUS", -1)
    }


    private fun loadUrgentCare() {
        presenter.getUrgentCareData()
    }


    /**
     * The presenter must be built before loadUrgentCare, and getData must run before any click can
     * open a child screen, since those launches forward the fields it fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_details)
        initPresenter()
        setupToolbar()
        initViews()
        getData()

        loadUrgentCare()
    }

    /**
     * Wires the shared repository instance into an interactor, then into a presenter that receives
     * this activity as its view.
     */
    private fun initPresenter() {
        val repo: IConsultationRepository = ConsultationRepositoryImpl.getInstance()
        val intractor = ConsultationIntractorImpl(repo)
        presenter = AddDetailsPresenterImpl(this, intractor)
    }

    /**
     * Addresses only the prescription, summary, Send Now and Send Later rows; the urgent-care row
     * gets its listener later in populateUrgentCare.
     */
    private fun initViews() {
        loadingDialog = FullScreenLoadingDialog(this)
        findViewById<RelativeLayout>(R.id.addPrescription).apply {
            setOnClickListener(this@AddDetailsActivity)
            setLayoutText(this, resources.getString(R.string.add_prescription))
        }
        findViewById<RelativeLayout>(R.id.addSummary).apply {
            setOnClickListener(this@AddDetailsActivity)
            setLayoutText(this, resources.getString(R.string.add_summary_for_add_details))
        }
        findViewById<LinearLayout>(R.id.sendNowLayout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sendLaterLayout).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.ADD_DETAILS_SCREEN_TYPE)
    }

    /**
     * Logs which urgent-care options were selected, then requests completion only when a real
     * appointment id was received.
     */
    private fun submitCompletion() {

        // Each name is followed by " | ", so selections "A" and "B" log "A | B | "; an empty
        // selection logs "None".
        var sendCleverTapString = ""
        val itemNameArray = ArrayList<String>()

        for (item in presenter.getSelectedCareList()) {
            itemNameArray.add(item.name)
        }
        if (itemNameArray.size > 0) {
            for (item in itemNameArray) {
                sendCleverTapString = "$sendCleverTapString$item | "
            }
            sendCleverTapEvent(sendCleverTapString)

        } else {
            sendCleverTapEvent("None")

        }

        if (appointmentId != -1) {
            presenter.markAsComplete(appointmentId)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.add_details)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { view -> navigateBack(this@AddDetailsActivity, view) }


    }

    /**
     * The view argument is not used; the back action goes through onBackPressed, so the
     * urgent-care confirmation still applies.
     */
    private fun navigateBack(activity: AddDetailsActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * The launch carries a category id of 1, and request code 1002 routes the result back into
     * recordsIds.
     */
    private fun openRecordList() {
        val intent = Intent(this, RecordListActivity::class.java)
        intent.putExtra("categoryId", 1)
        intent.putExtra("appointment_id", appointmentId)
        intent.putExtra("RECORDS_ID_LIST",recordsIds)
        intent.putExtra("APPOINTMENT_STATUS",appointmentStatus)
        startActivityForResult(intent, 1002)
    }

    /**
     * Request code 1003 routes the edited summary back into appointmentSummary.
     */
    private fun openAddSummary() {
        val intent = Intent(this, AddSummaryActivity::class.java)
        if (appointmentSummary != null) {
            intent.putExtra("APPOINTMENT_SUMMARY", appointmentSummary)
        }
        intent.putExtra("appointment_id", appointmentId)
        intent.putExtra("APPOINTMENT_STATUS", appointmentStatus)
        startActivityForResult(intent, 1003)
    }


    /**
     * Only RESULT_OK updates a field, and then data and its extra must be non-null because of the
     * !! calls; a cancelled child leaves the stored values as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1002 -> { //Opened the record list activity
                if (resultCode == RESULT_OK) {
                    val recordsList = data!!.getStringExtra("RECORDS_ID_LIST")!!
                    recordsIds = recordsList
                }
            }
            1003 -> {
                if (resultCode == RESULT_OK) {
                    val appointmentSummary= data!!.getStringExtra("APPOINTMENT_SUMMARY")!!
                    this.appointmentSummary = appointmentSummary
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Each branch except Send Now first sends a CleverTap event and then acts.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.addPrescription -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge("Add Prescription clicked", "")
                openRecordList()
            }
            R.id.addSummary -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge("Add Summary clicked", "")
                openAddSummary()
            }
            R.id.addUrgentCare -> {

                DocSendCleverTapEvents.sendCleverTapEventFormBridge("Add Urgent Care Clicked", "")


                // Passing true when the list is hidden makes each tap flip between expanded and
                // collapsed.
                toggleUrgentCareView(findViewById<RecyclerView>(R.id.urgentCareList).visibility == View.GONE)
            }
            R.id.sendLaterLayout -> {
                DocSendCleverTapEvents.sendCleverTapEventFormBridge("Complete Later clicked", "")
                // Leaves without marking completion; handleTextButton makes this row unclickable
                // while any urgent-care item is selected.
                finishActivity()
            }
            R.id.sendNowLayout -> {
                // The completion is submitted only after the user confirms the summary dialog.
                AlertDialogManager.showAlertDialog(
                    this,
                    object : AlertDialogClickListener {
                        override fun alertDialogYesClicked() {
                            submitCompletion()
                        }

                        override fun alertDialogNoClicked() {
                            // No implementation
                        }

                        override fun alertDialogOutsideCalled() {
                            // No implementation
                        }

                        override fun alertDialogOkClicked() {
                            // No implementation
                        }
                    },
                    AlertDialogManager.ALERT_SUMMARY_PREF_NOT_SHARED
                )
            }

            else -> {
            }
        }
    }

    /**
     * With urgent care selected, leaving needs a Yes in the ALERT_URGENT_CARE dialog, and the
     * other buttons keep the screen open; otherwise finishActivity runs its events and sets the
     * result before the default back handling.
     */
    override fun onBackPressed() {
        if (presenter.isUrgentCareSelected()) {
            AlertDialogManager.showAlertDialog(this, object : AlertDialogClickListener {
                override fun alertDialogYesClicked() {
                    finishActivity()
                }

                override fun alertDialogNoClicked() {
                    // No implementation
                }

                override fun alertDialogOutsideCalled() {
                    // No implementation
                }

                override fun alertDialogOkClicked() {
                    // No implementation
                }

            }, AlertDialogManager.ALERT_URGENT_CARE)
        } else {
            finishActivity()
            super.onBackPressed()
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun showToast(text: String) {
        Tools.showToast(this, text)
    }

    /**
     * Assumes the row's first child is a TextView, since the cast throws otherwise;
     * markMandatoryText relies on the same layout.
     */
    private fun setLayoutText(layout: RelativeLayout, text: String) {
        (layout.getChildAt(0) as TextView).text = text
    }

    /**
     * Shows the urgent-care and guideline sections filled from the model, with the care list
     * starting collapsed.
     */
    override fun populateUrgentCare(data: UrgentCareModel) {
        findViewById<LinearLayout>(R.id.urgent_care_layout).visibility = View.VISIBLE
        fetchDisplayThumbnail(data.urgentCareImage)
        findViewById<UbuntuMediumTextView>(R.id.urgent_care_title).text =
            data.urgentCareName
        findViewById<RelativeLayout>(R.id.urgentCareLayout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.addUrgentCare).apply {
            setOnClickListener(this@AddDetailsActivity)
            (findViewById<UbuntuMediumTextView>(R.id.textViewLayout)).text =
                resources.getString(R.string.urgent_care)
        }

        val linearLayoutOfPopup = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.urgentCareList).layoutManager = linearLayoutOfPopup
        findViewById<RecyclerView>(R.id.urgentCareList).addItemDecoration(
            RecyclerViewDividerItemDecoration(this)
        )
        // Giving this activity as the listener sends item ticks to urgentCareItemSelected and
        // urgentCareItemUnselected, which forward them to the presenter.
        findViewById<RecyclerView>(R.id.urgentCareList).adapter = UrgentCareAdapter(
            data.urgentCareList,
            this@AddDetailsActivity
        )

        // Collapsing here also sets the count badge from the presenter's current selection.
        toggleUrgentCareView(false)

        findViewById<UbuntuMediumTextView>(R.id.guidelineText).text =
            data.guidelineHeading
        val guideModelList = data.guidelineDetails
        val linearLayoutOfPopup2 = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.guideList).layoutManager = linearLayoutOfPopup2
        val guidelinesAdapter =
            GuidelinesAdapter(guideModelList)
        findViewById<RecyclerView>(R.id.guideList).adapter = guidelinesAdapter
    }

    /**
     * Expanding hides the count badge; collapsing writes the selected count into it and shows it
     * only when urgent care is selected, so two picks show "2" and none hides the badge.
     */
    @SuppressLint("WrongViewCast")
    fun toggleUrgentCareView(isOpen: Boolean) {
        val urgentCareLayout = findViewById<RelativeLayout>(R.id.addUrgentCare)
        if (isOpen) {
            (urgentCareLayout.findViewById<ImageView>(R.id.arrow_view)).setImageResource(R.drawable.up_arrow_care)
            (findViewById<RecyclerView>(R.id.urgentCareList)).visibility = View.VISIBLE
            (urgentCareLayout.findViewById<UbuntuMediumTextView>(R.id.countView)).visibility =
                View.GONE
            (findViewById<View>(R.id.seperator_line)).visibility = View.VISIBLE
        } else {
            (urgentCareLayout.findViewById<ImageView>(R.id.arrow_view)).setImageResource(R.drawable.down_arrow_care)
            (findViewById<RecyclerView>(R.id.urgentCareList)).visibility = View.GONE
            (findViewById<View>(R.id.seperator_line)).visibility = View.GONE
            (urgentCareLayout.findViewById<UbuntuMediumTextView>(R.id.countView)).text =
                presenter.getSelectedCareList().size.toString()
            if (presenter.isUrgentCareSelected()) {
                (urgentCareLayout.findViewById<UbuntuMediumTextView>(R.id.countView)).visibility =
                    View.VISIBLE
            } else {
                (urgentCareLayout.findViewById<UbuntuMediumTextView>(R.id.countView)).visibility =
                    View.GONE
            }
        }
    }

    override fun hideProgressDialog() {
        // Dismisses only when showing, so extra calls do nothing.
        loadingDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    /**
     * Shows only when not already showing, so repeated loading calls keep one dialog.
     */
    override fun showLoading() {
        loadingDialog?.apply {
            if (!isShowing) show()
        }
    }

    /**
     * The presenter owns the selected list; this activity keeps no copy of its own.
     */
    override fun urgentCareItemSelected(item: UrgentCareItem) {
        presenter.urgentCareItemSelected(item)
    }

    override fun urgentCareItemUnselected(item: UrgentCareItem) {
        presenter.urgentCareItemUnselected(item)
    }

    /**
     * Recomputes labels from the whole selection each time: if any selected item requires a
     * prescription or a summary, that row gets the asterisk label, and otherwise it returns to
     * plain text. For example, one item needing only a prescription flags prescription and leaves
     * summary plain.
     */
    override fun handleTextButton() {
        val isPrescriptionImageMandatory =
            presenter.getSelectedCareList().any { item -> item.isPreiscriptionRequired }
        val isSummaryMandatory =
            presenter.getSelectedCareList().any { item -> item.isSummaryRequired }

        val addPrescription = findViewById<RelativeLayout>(R.id.addPrescription)
        if (isPrescriptionImageMandatory) {

            val prescriptionText = resources.getString(R.string.add_prescription_mandatory)
            val mandatoryString = resources.getString(R.string.mandatory_string)

            markMandatoryText(prescriptionText, mandatoryString, addPrescription)

        } else {
            setLayoutText(addPrescription, resources.getString(R.string.add_prescription))
        }


        val addSummary = findViewById<RelativeLayout>(R.id.addSummary)
        if (isSummaryMandatory) {
            val summaryText = resources.getString(R.string.add_summary_mandatory)
            val mandatoryString = resources.getString(R.string.mandatory_string)

            markMandatoryText(summaryText, mandatoryString, addSummary)
        } else {
            setLayoutText(addSummary, resources.getString(R.string.add_summary_for_add_details))
        }

        //Set CompleteLater Button Functionality
        if (presenter.getSelectedCareList().isNotEmpty()) {
            // Any selection greys out Complete Later and makes it unclickable; clearing the
            // selection restores its normal background and clickability.
            findViewById<LinearLayout>(R.id.sendLaterLayout).background =
                getDrawable(R.drawable.all_rounded_corner_gray1)
            findViewById<LinearLayout>(R.id.sendLaterLayout).isClickable = false
        } else {
            findViewById<LinearLayout>(R.id.sendLaterLayout).background =
                getDrawable(R.drawable.all_rounded_corner_appointment_details_cancel_button_color)
            findViewById<LinearLayout>(R.id.sendLaterLayout).isClickable = true
        }


    }

    /**
     * Builds text + "*" + mandatoryString, with only the asterisk coloured. The span range 0..1 covers
     * exactly the one-character asterisk string before it is appended.
     */
    fun markMandatoryText(text: String, mandatoryString: String, layout: RelativeLayout) {
        val spanText = SpannableStringBuilder()
        spanText.append(text)

        val asterisk = SpannableString("*")
        asterisk.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.mandatory_color)),
            0,
            1,
            0
        )
        spanText.append(asterisk)
        spanText.append(mandatoryString)
        (layout.getChildAt(0) as TextView).setText(
            spanText,
            TextView.BufferType.SPANNABLE
        )
    }

    fun fetchDisplayThumbnail(thumbnailPath: String) {
        // Paths starting with "http" use the rounded thumbnail, and all others the rounded local one.
        var displayImageType = RecordImagesCache.DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL
        if (thumbnailPath.startsWith("http")) {
            displayImageType = RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL
        }

        // An empty path displays nothing and leaves the image view unchanged, whichever option
        // type was chosen above.
        if (StringUtils.isNotEmpty(thumbnailPath)) {
            RecordImagesCache.displayImage(
                thumbnailPath,
                findViewById(R.id.urgent_care_image),
                RecordImagesCache.getDisplayImageOption(displayImageType)
            )
        }
    }

    /**
     * The Complete Later path and both back paths end here; the two keyed events carry the value
     * 1, and the launching intent is returned unchanged with RESULT_OK.
     */
    override fun finishActivity() {
        EventEmitterModule.emitEventForKey("CALL_STOPPED_UPCOMING", 1)
        EventEmitterModule.emitEventForKey("CALL_STOPPED_ONGOING", 1)
        setResult(RESULT_OK, intent)
        this.finish()
    }

    /**
     * The selected-options string is sent under the key "Urgent Care Option" in a "Complete Now
     * clicked" event.
     */
    fun sendCleverTapEvent(status: String) {
        val map: HashMap<String, Any> = hashMapOf()
        map["Urgent Care Option"] = status
        CleverTapHandler.sendCleverTapEvent("Complete Now clicked", map)
    }
}
