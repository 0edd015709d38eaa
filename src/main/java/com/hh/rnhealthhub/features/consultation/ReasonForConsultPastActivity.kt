/*
 * Reason screen for a past appointment, reusing the base activity's setup and header logic. It
 * asks the presenter for past-consultation data, and when the answer arrives it fills the patient
 * header and adds one row per reason to the container.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment

class ReasonForConsultPastActivity : ReasonForConsultActivity() {
    /**
     * Called from the base onCreate once appointmentId is set.
     */
    override fun getReasonForConsultation() {
        presenter.getReasonForPastConsultation(appointmentId)
    }

    /**
     * The response's own appointmentID is checked, not the one read from the intent.
     */
    override fun updateReasonsOnView(appointmentDetails: PastAppoinment) {
        val appointmentId = appointmentDetails.appointmentID
        // A value of -1 skips both the header and the rows, leaving the screen unfilled.
        if (appointmentId != -1) {
            updatePatientDetails(appointmentDetails.patientDetails)
            val consultList = appointmentDetails.getReasonsList()
            val layoutInflater = getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            for (consult in consultList) {
                val rowView = layoutInflater.inflate(R.layout.reason_for_consult_item, null, false)
                val askedQueryTitle = rowView.findViewById(R.id.asked_query_textview) as TextView
                val askedQueryDes = rowView.findViewById(R.id.asked_query_desc_textview) as TextView
                askedQueryTitle?.text = consult.displayTitle
                askedQueryDes?.text = consult.displayDesc
                // The serialNo tag lets each row be matched back to its reason.
                rowView.tag = consult.serialNo
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(30, 30, 30, 0)
                rowView.layoutParams = layoutParams
                mContainer?.addView(rowView)
            }
        }
    }
}
