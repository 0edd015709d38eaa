/*
 * Network contract whose signatures match IEkycRepository one-to-one. That match lets the
 * repository forward every call without converting arguments or callbacks.
 */
package com.hh.rnhealthhub.features.vishwam.repository.network

import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor

interface IEkycNetwork {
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
