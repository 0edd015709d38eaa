/*
 * Sends each eKYC request on to the injected repository after telling the callback to show
 * loading. The repository gets the same callback, so its results reach the caller without passing
 * back through this class.
 */
package com.hh.rnhealthhub.features.vishwam.interactor

import com.hh.rnhealthhub.features.vishwam.repository.IEkycRepository
import javax.inject.Inject

class EkycInteractorImpl @Inject constructor(repo : IEkycRepository) : IEkycInteractor {

    /**
     * Read-only public view of the private repository. The constructor parameter repo is not
     * itself a property, so outside code can reach the repository only through this getter.
     */
    val repo get() = repository

    private val repository : IEkycRepository = repo

    override fun callFaceMatchApi(
        docImagePath: String,
        poi: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyFaceCallback
    ) {
        // Loading is signalled synchronously before the repository call starts. This order holds
        // even when the repository replies at once.
        callback.onShowLoading()
        repository.callFaceMatchApi(docImagePath, poi, transactionId, callback)
    }

    override fun verifyBackDoc(
        uri: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyAadhaarCallback
    ) {
        callback.onShowLoading()
        repository.verifyBackDoc(uri, transactionId, callback)
    }

    override fun verifyFrontDoc(
        uri: String,
        transactionId: Long,
        callback: IEkycInteractor.IVerifyAadhaarCallback
    ) {
        callback.onShowLoading()
        repository.verifyFrontDoc(uri, transactionId, callback)
    }
}
