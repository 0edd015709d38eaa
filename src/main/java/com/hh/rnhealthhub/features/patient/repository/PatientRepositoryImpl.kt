/*
 * Acts as the single patient repository. Every call is handed straight to one shared network
 * source, and its Observable is returned unchanged, with no caching and no disk reads. The
 * companion object builds one network source, one disk source and one repository instance when it
 * is first initialized. getInstance hands that same repository to every caller.
 */
package com.hh.rnhealthhub.features.patient.repository

import com.facebook.react.bridge.WritableArray
import com.hh.rnhealthhub.features.patient.PatientBridge
import io.reactivex.Observable

// The constructor sources are not kept; every call goes through the shared network source.
class PatientRepositoryImpl(
    diskSource: IPatientDiskSource,
    networkSource: IPatientNetworkSource
) : IPatientRepository {

    override fun addPrivateNote(note: String, patientId: String, mobileNo: String): Observable<Boolean> {
        return networkSource.addPrivateNote(note, patientId, mobileNo)
    }

    override fun fetchFilteredPatients(searchText: String): Observable<WritableArray> {
        return networkSource.fetchFilteredPatients(searchText)
    }

    override fun getPatientList(pageIndex: Int): Observable<String> {
        return networkSource.getPatientList(pageIndex)
    }

    override fun resendOtpSilent(countryCode: String, phoneNumber: String, otpId: Int): Observable<String> {
        return networkSource.resendOtpSilent(countryCode, phoneNumber, otpId)
    }

    override fun sendOTPToGetPatientDetails(mobileNo: String, countryCode: String): Observable<String> {
        return networkSource.sendOTPToGetPatientDetails(mobileNo, countryCode)
    }

    override fun submitPatientDetails(countryCode: String, mobileNo: String, name: String, dob: String, gender: String): Observable<UserDetails> {
        return networkSource.submitPatientDetails(countryCode, mobileNo, name, dob, gender)
    }

    override fun validateOtp(countryCode: String, phoneNumber: String, otpId: Int, otp: String, validateOtpListener: PatientBridge.ValidateOtpListener): Observable<String> {
        return networkSource.validateOtp(countryCode, phoneNumber, otpId, otp, validateOtpListener)
    }

    companion object {
        /**
         * These initializers run in declaration order, so both sources must stay above
         * sharedRepository. If they were moved below it, they would still be null when its
         * constructor receives them.
         */
        private val networkSource: IPatientNetworkSource = PatientNetworkSourceImpl()
        private val diskSource: IPatientDiskSource = PatientDiskSourceImpl()

        private val sharedRepository: IPatientRepository =
          PatientRepositoryImpl(
            diskSource, networkSource
          )

        /**
         * The instance is already created eagerly, so the lock only serializes reads of the same
         * reference.
         */
        @Synchronized
        fun getInstance(): IPatientRepository {
            return sharedRepository
        }


    }

}
