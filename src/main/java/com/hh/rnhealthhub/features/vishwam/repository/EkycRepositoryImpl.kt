/*
 * Dagger builds this repository with a disk source and a network source. Each of its three methods
 * passes its arguments unchanged to the network source, so any result reaches the caller only
 * through the supplied interactor callback.
 */
package com.hh.rnhealthhub.features.vishwam.repository

import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor
import com.hh.rnhealthhub.features.vishwam.repository.disk.IEkycDisk
import com.hh.rnhealthhub.features.vishwam.repository.network.IEkycNetwork
import javax.inject.Inject

class EkycRepositoryImpl @Inject constructor(
    var diskSource: IEkycDisk,
    val networkSource: IEkycNetwork
) : IEkycRepository{
    /**
     * The face-match callback is handed on as-is, so whatever the network source reports arrives
     * directly at the caller.
     */
    override fun callFaceMatchApi(docImagePath: String, poi: String, transactionId: Long, callback: IEkycInteractor.IVerifyFaceCallback) {
        networkSource.callFaceMatchApi(docImagePath, poi, transactionId, callback)
    }

    /**
     * Front and back checks share IVerifyAadhaarCallback, so a caller reusing one callback must
     * track which side it asked for.
     */
    override fun verifyBackDoc(uri: String, transactionId: Long, callback: IEkycInteractor.IVerifyAadhaarCallback) {
        networkSource.verifyBackDoc(uri, transactionId, callback)
    }

    override fun verifyFrontDoc(uri: String, transactionId: Long, callback: IEkycInteractor.IVerifyAadhaarCallback) {
        networkSource.verifyFrontDoc(uri, transactionId, callback)
    }

}
