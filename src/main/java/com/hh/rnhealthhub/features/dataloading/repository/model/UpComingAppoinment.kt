package com.hh.rnhealthhub.features.dataloading.repository.model

import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment

class UpComingAppoinment : BaseAppoinment {
    companion object {
        /**
         * Two distinct values, 1 and 2; nothing in this class reads them.
         */
        val TYPE_DETAILS = 1
        val TYPE_DATE = 2
    }

    constructor() : super()

    /**
     * Sets only these twelve fields. Prescription record IDs, view type and urgent cares keep
     * whatever BaseAppoinment's no-argument constructor leaves.
     */
    constructor(
        appointmentId: Int,
        orderId: String,
        status: Int,
        isSelf: Boolean,
        price: Double,
        bookedAppointmentDate: Long,
        bookedAppointmentTime: String,
        appointmentStatus: String,
        appointmentReason: String,
        patientDetails: String,
        recordIds: String,
        appointmentSummary: String
    ) : super() {
        setAppointmentID(appointmentId)
        setOrderId(orderId)
        setStatus(status)
        setSelf(isSelf)
        setPrice(price)
        setBookedAppointmentDate(bookedAppointmentDate)
        setBookedAppointmentTime(bookedAppointmentTime)
        setAppointmentStatus(appointmentStatus)
        setAppointmentReason(appointmentReason)
        setPatientDetails(patientDetails)
        setRecordIds(recordIds)
        setAppointmentSummary(appointmentSummary)
    }

    /**
     * Copies fifteen values through getters and setters, three more than the field constructor. A
     * field added to BaseAppoinment must also be added here, or copies lose it.
     */
    constructor(baseAppoinment: BaseAppoinment) : super() {
        setAppointmentID(baseAppoinment.getAppointmentID())
        setOrderId(baseAppoinment.getOrderId())
        setStatus(baseAppoinment.getStatus())
        setSelf(baseAppoinment.isSelf())
        setPrice(baseAppoinment.getPrice())
        setBookedAppointmentDate(baseAppoinment.getBookedAppointmentDate())
        setBookedAppointmentTime(baseAppoinment.getBookedAppointmentTime())
        setAppointmentStatus(baseAppoinment.getAppointmentStatus())
        setAppointmentReason(baseAppoinment.getAppointmentReason())
        setPatientDetails(baseAppoinment.getPatientDetails())
        setRecordIds(baseAppoinment.getRecordIds())
        setPrescriptionRecordIds(baseAppoinment.getPrescriptionRecordIds())
        setAppointmentSummary(baseAppoinment.getAppointmentSummary())
        setViewType(baseAppoinment.getViewType())
        setAppointmentUrgentCares(baseAppoinment.getAppointmentUrgentCares())
    }
}
