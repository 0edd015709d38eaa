/*
 * Every interactor call follows one pattern: signal loading on the callback, then subscribe to the
 * matching source call and route its result or error to that callback. Source work runs on a newly
 * created thread, and results are delivered on the Android main thread, so callbacks may touch
 * views. All subscriptions go into one shared CompositeDisposable, which is the only handle kept
 * for them. Disposing or clearing it cancels pending requests, so their callbacks never hear back.
 */
package com.hh.rnhealthhub.features.editprofile.ui.interactor

import com.hh.rnhealthhub.features.editprofile.model.DoctorPersonalDetails
import com.hh.rnhealthhub.features.editprofile.model.DoctorPracticeDetails
import com.hh.rnhealthhub.features.editprofile.model.MedicalDetailsModel
import com.hh.rnhealthhub.features.editprofile.model.PaymentDetailsModel
import com.hh.rnhealthhub.features.editprofile.repository.IEditProfileSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Both dependencies are public var properties, so the source or the composite can be swapped after
 * injection, and later calls use whatever is set at that moment.
 */
class IEditProfileInteractorImpl @Inject
constructor(var source: IEditProfileSource,
            var disposable: CompositeDisposable) : IEditProfileInteractor {

    override fun getDoctorDetails(callback: IEditProfileInteractor.IDoctorDetailsCallback) {
        // Runs synchronously on the caller's thread, before any source work starts.
        callback.onShowLoading()
        // The order of observeOn and subscribeOn does not matter here: upstream runs on a new
        // thread and downstream on the main thread. If the composite is already disposed, add
        // disposes this subscription at once, so loading is shown but neither onSuccess nor
        // onError follows.
        disposable.add(source.getDoctorDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { response -> callback.onSuccess(response) },
                        { error -> callback.onError(error) }
                )
        )
    }

    // Same pattern as getDoctorDetails, with a MasterDataModel as the result.
    override fun getMasterData(iMasterDataCallback: IEditProfileInteractor.IMasterDataCallback) {
        iMasterDataCallback.onShowLoading()
        disposable.add(source.getMasterData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { response -> iMasterDataCallback.onSuccess(response) },
                        { error -> iMasterDataCallback.onError(error) }
                )
        )
    }

    // Success passes the Int doctor id from the source straight to the callback.
    override fun registerDoctorMedicalDetails(medicalDetailsModel: MedicalDetailsModel, iRegisterDoctorMedicalCallback: IEditProfileInteractor.IRegisterDoctorMedicalCallback) {
        iRegisterDoctorMedicalCallback.onShowLoading()
        disposable.add(source.registerDoctorMedicalDetails(medicalDetailsModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { response -> iRegisterDoctorMedicalCallback.onSuccess(response) },
                        { error -> iRegisterDoctorMedicalCallback.onError(error) }
                )
        )
    }

    // The practice details are forwarded to the source unchanged, and the callback receives the
    // source's returned model.
    override fun updateContactDetail(doctorPracticeDetails: DoctorPracticeDetails, callback: IEditProfileInteractor.IUpdateContactDetailsCallback) {
        callback.onShowLoading()
        disposable.add(source.updateContactDetail(doctorPracticeDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { response -> callback.onSuccess(response) },
                        { error -> callback.onError(error) }
                )
        )
    }

    // Same flow for payment details, with a PaymentDetailsModel as the result.
    override fun updatePaymentDetail(paymentDetails: PaymentDetailsModel, callback: IEditProfileInteractor.IUpdatePaymentDetailsCallback) {
        callback.onShowLoading()
        disposable.add(source.updatePaymentDetail(paymentDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { response -> callback.onSuccess(response) },
                        { error -> callback.onError(error) }
                )
        )
    }

    // Same flow for personal details, with a DoctorPersonalDetails as the result.
    override fun updatePersonalDetail(doctorPersonalDetails: DoctorPersonalDetails, callback: IEditProfileInteractor.IUpdatePersonalDetailsCallback) {
        callback.onShowLoading()
        disposable.add(source.updatePersonalDetail(doctorPersonalDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        { response -> callback.onSuccess(response) },
                        { error -> callback.onError(error) }
                )
        )
    }
}
