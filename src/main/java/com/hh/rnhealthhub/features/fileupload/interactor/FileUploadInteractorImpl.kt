/*
 * Runs three repository requests on a new thread: file upload, file delete and profile-image
 * upload. Each outcome reaches a caller-supplied callback on the Android main thread. Every public
 * method first calls onShowLoading synchronously, then subscribes to the repository stream and
 * routes success or error through small notify helpers. The injected CompositeDisposable is the
 * only state shared across calls, and each subscription is added to it. No method signals that
 * loading has ended, so callers must treat onSuccess or onError as the end.
 */
package com.hh.rnhealthhub.features.fileupload.interactor

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.fileupload.model.DocumentDetails
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor.*
import com.hh.rnhealthhub.features.fileupload.repository.IFileUploadRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * disposable is a var and receives every subscription made here, so disposing it stops callbacks
 * for all requests still in flight.
 */
class FileUploadInteractorImpl @Inject constructor(
    val repo: IFileUploadRepository,
    var disposable: CompositeDisposable
) :
    IFileUploadInteractor {
    private fun notifyDeleteSuccess(callBack: IFileDeleteCallBack, isSuccess: Boolean) {
        callBack.onSuccess(isSuccess)
    }

    private fun notifyDeleteError(callBack: IFileDeleteCallBack, e: Throwable) {
        callBack.onError(e)
    }

    private fun notifyUploadSuccess(callBack: IFileUploadCallBack, details: DocumentDetails?) {
        callBack.onSuccess(details)
    }

    private fun notifyUploadError(callBack: IFileUploadCallBack, e: Throwable) {
        callBack.onError(e)
    }

    private fun notifyProfileImageSuccess(
        callBack: IUploadProfileImageCallBack,
        details: DoctorPersonalDetails
    ) {
        callBack.onSuccess(details)
    }

    private fun notifyProfileImageError(callBack: IUploadProfileImageCallBack, e: Throwable) {
        callBack.onError(e)
    }

    override fun deleteFile(
        docId: Int,
        financeDocsDelete: Boolean,
        callBack: IFileDeleteCallBack
    ) {
        // This runs before subscribing, on the caller's thread, so the loading state appears even
        // when the request fails at once.
        callBack.onShowLoading()
        val disposable =
            repo.deleteFile(docId, financeDocsDelete)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    notifyDeleteSuccess(callBack, it)
                }, {
                    notifyDeleteError(callBack, it)
                })

        // The local disposable shadows the field, so this.disposable is needed to reach the shared
        // CompositeDisposable.
        disposable.let {
            this.disposable.add(it)
        }
    }

    override fun uploadFile(
        uri: String,
        docType: String,
        contentType: String,
        callBack: IFileUploadCallBack
    ) {
        callBack.onShowLoading()
        val disposable = repo.uploadFile(uri, docType, contentType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                notifyUploadSuccess(callBack, it)
            }, {
                notifyUploadError(callBack, it)
            })
        disposable.let {
            this.disposable.add(it)
        }
    }

    override fun uploadProfileImage(uri: String, callBack: IUploadProfileImageCallBack) {
        callBack.onShowLoading()
        val disposable = repo.uploadProfileImage(uri)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                notifyProfileImageSuccess(callBack, it)
            }, {
                notifyProfileImageError(callBack, it)

            })
        disposable.let {
            this.disposable.add(it)
        }

    }
}
