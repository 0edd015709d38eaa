/*
 * Binds the booking feature's interfaces to their concrete implementations for MyConsultComponent.
 * Each interface provider returns the object Dagger builds for the implementation class, so those
 * classes must be constructible by Dagger through an injectable constructor. Asking for an
 * interface type anywhere in the component graph yields the matching implementation.
 */
package com.hh.rnhealthhub.features.patientbooking.di.module

import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.patientbooking.repository.IPatientBookingSource
import com.hh.rnhealthhub.features.patientbooking.repository.PatientBookingSourceImpl
import com.hh.rnhealthhub.features.patientbooking.repository.disk.IPatientBookingDiskSource
import com.hh.rnhealthhub.features.patientbooking.repository.disk.PatientBookingDiskSourceImpl
import com.hh.rnhealthhub.features.patientbooking.repository.network.IPatientBookingNetwork
import com.hh.rnhealthhub.features.patientbooking.repository.network.PatientBookingNetworkImpl
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractor
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractorImpl
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class MyConsultModule {

    /**
     * Exposes PatientBookingViewModelFactory under the generic ViewModelProvider.Factory type. The
     * provider is unscoped, so unless that class carries its own scope, each injection point may
     * get a fresh factory.
     */
    @Provides
    internal fun provideConsultViewModelFactory(factory: PatientBookingViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    /**
     * Scoped PerActivity: every consumer injected by one component instance shares the same
     * CompositeDisposable, so disposing it ends all their subscriptions together.
     */
    @PerActivity
    @Provides
    internal fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }


    /**
     * Lets callers depend on the PatientBookingInteractor interface while Dagger supplies the
     * implementation.
     */
    @Provides
    internal fun provideMyConsultInteractor(interactor: PatientBookingInteractorImpl): PatientBookingInteractor {
        return interactor
    }

    @Provides
    internal fun provideMyConsultSource(source: PatientBookingSourceImpl): IPatientBookingSource {
        return source
    }

    @Provides
    internal fun provideMyConsultDiskSource(diskSource: PatientBookingDiskSourceImpl): IPatientBookingDiskSource {
        return diskSource
    }

    @Provides
    internal fun provideMyConsultNetwork(network: PatientBookingNetworkImpl): IPatientBookingNetwork {
        return network
    }

}
