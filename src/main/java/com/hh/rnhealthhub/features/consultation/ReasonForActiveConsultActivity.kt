/*
 * Reason screen for an active appointment, reusing all of ReasonForConsultActivity's setup. It
 * asks the presenter for active-consultation data. When the presenter answers, it fills in the
 * patient header and adds one row per reason to the shared container.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.consultation.model.ActiveAppoinment

class ReasonForActiveConsultActivity : ReasonForConsultActivity() {
    /**
     * Called by the base onCreate after appointmentId has been read from the intent.
     */
    override fun getReasonForConsultation() {
        presenter.getReasonForActiveConsultation(appointmentId)
    }

    /**
     * Unlike the upcoming and past versions, there is no appointment id check here, so the patient
     * details and every reason row are always added.
     */
    override fun updateReasonsOnView(appointmentDetails: ActiveAppoinment) {
        updatePatientDetails(appointmentDetails.patientDetails)
        val consultList = appointmentDetails.getReasonsList()
        val layoutInflater = getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        for (consult in consultList) {
            val rowView = layoutInflater.inflate(R.layout.reason_for_consult_item, null, false)
            val askedQueryTitle = rowView.findViewById(R.id.asked_query_textview) as TextView
            val askedQueryDes = rowView.findViewById(R.id.asked_query_desc_textview) as TextView
            askedQueryTitle?.text = consult.displayTitle
            askedQueryDes?.text = consult.displayDesc
            // Each row carries its serialNo as the view tag.
            rowView.tag = consult.serialNo
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The margins are in raw pixels, and rows are appended to whatever mContainer already
            // holds without clearing it first.
            layoutParams.setMargins(30, 30, 30, 0)
            rowView.layoutParams = layoutParams
            mContainer?.addView(rowView)
        }
    }
}
