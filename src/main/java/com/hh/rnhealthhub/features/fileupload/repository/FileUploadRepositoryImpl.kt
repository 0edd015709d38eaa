/*
 * Wraps each synchronous IFileUploadNetwork call in an RxJava Observable. All three methods follow
 * the same shape. When subscribed, each calls the network, emits the single result and then
 * completes. Any Throwable is passed to onError unless the subscriber has been disposed.
 * Observable.create does not switch threads, so the network work runs on whichever thread
 * subscribes.
 */
package com.hh.rnhealthhub.features.fileupload.repository

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.fileupload.repository.network.IFileUploadNetwork
import io.reactivex.Observable
import javax.inject.Inject

class FileUploadRepositoryImpl @Inject constructor(val network: IFileUploadNetwork) : IFileUploadRepository {

    override fun uploadFile(uri: String, docType: String, contentType: String): Observable<DocumentDetails> {
        return Observable.create { subscriber ->
            try {
                val document = network.uploadFile(uri, docType, contentType)
                // The network may return null. The !! turns that into a NullPointerException,
                // which the catch below delivers as onError, so subscribers never receive a null
                // item.
                subscriber.onNext(document!!)
                subscriber.onComplete()
            } catch (exception: Throwable) {
                // An error is signalled only while the subscriber is still attached. After
                // disposal the exception is dropped here.
                when (subscriber.isDisposed) {
                    false -> subscriber.onError(exception)
                    else -> {

                    }
                }
            }
        }
    }

    override fun deleteFile(docId: Int, financeDocsDelete: Boolean): Observable<Boolean> {
        return Observable.create { subscriber ->
            try {
                val isDeleted = network.deleteFile(docId, financeDocsDelete)
                subscriber.onNext(isDeleted)
                subscriber.onComplete()
            } catch (exception: Throwable) {
                if (!subscriber.isDisposed) {
                    subscriber.onError(exception)
                }
            }
        }
    }

    override fun uploadProfileImage(uri: String): Observable<DoctorPersonalDetails> {
        return Observable.create { subscriber ->
            try {
                val personalDetails = network.uploadProfileImage(uri)
                subscriber.onNext(personalDetails)
                subscriber.onComplete()
            } catch (exception: Throwable) {
                if (!subscriber.isDisposed) {
                    subscriber.onError(exception)
                }
            }
        }
    }

}
