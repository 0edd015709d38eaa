/*
 * Network-side implementation of IEkycNetwork that Dagger builds with the Context marked by the
 * ApplicationContext qualifier. It receives the calls EkycRepositoryImpl forwards, with the same
 * parameters in the same order.
 */
package com.hh.rnhealthhub.features.vishwam.repository.network

import android.content.Context
import com.hh.rnhealthhub.dagger.annotation.ApplicationContext
import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor
import javax.inject.Inject

/**
 * Takes the application Context rather than an Activity's, so keeping it in this injected object
 * does not hold a screen alive.
 */
class EkycNetworkImpl @Inject constructor(@ApplicationContext val context: Context) : IEkycNetwork {
    override fun callFaceMatchApi(
        docImagePath: String,
        poi: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyFaceCallback
    ) {
    }

    override fun verifyBackDoc(
        uri: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyAadhaarCallback
    ) {
    }

    override fun verifyFrontDoc(
        uri: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyAadhaarCallback
    ) {
    }

}
