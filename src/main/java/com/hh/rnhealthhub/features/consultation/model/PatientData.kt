/*
 * Plain mutable holder for a patient's profile, contact details and consultation counts. Every
 * property starts non-null, so a fresh instance is usable as is, such as the fallback from
 * getPatientModel.
 */
package com.hh.rnhealthhub.features.consultation.model

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd

class PatientData : IKeepAgainstProgaurd {

    var doctorId: Int = 0
    var partnerConsultCenterId: Int = 0
    var partnersCenterDoctorId: Int = 0

    var name: String = ""
    var salutation: String = ""
    var profileImage: String = ""
    var dob: String = ""
    /**
     * Height and weight start at -1.0 rather than zero.
     */
    var height: Double = -1.0
    var fullAddress: String = ""
    var weight: Double = -1.0

    var emailId: String = ""
    var countryCode: String = ""
    var mobileNo: String = ""
    var healthhubId = ""

    var gender: Int = -1
    var freeCreditVideo: Int = -1
    var freeCreditChat: Int = -1
    var noteFromDoc = ""

    var consultationHistory: Int = -1
    var upcomingConsults: Int = -1
    var pendingRequests: Int = -1

    var bloodGroup: String = ""
    var age: String = ""

    var userId: Int = -1


    var paymentType: String = ""


}
