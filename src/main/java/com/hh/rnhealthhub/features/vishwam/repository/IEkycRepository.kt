/*
 * Repository contract for face matching and for front and back Aadhaar document checks. Each
 * method returns nothing and takes a Long transaction id plus a callback type nested in
 * IEkycInteractor.
 */
package com.hh.rnhealthhub.features.vishwam.repository

import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor

interface IEkycRepository {
    fun callFaceMatchApi(
        docImagePath: String,
        poi: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyFaceCallback
    )

    fun verifyBackDoc(
        uri: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyAadhaarCallback
    )

    fun verifyFrontDoc(
        uri: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyAadhaarCallback
    )
}
