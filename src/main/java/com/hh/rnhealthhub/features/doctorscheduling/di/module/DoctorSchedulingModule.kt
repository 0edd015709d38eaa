/*
 * Binds the doctor scheduling interfaces to their implementations: the network, disk and combined
 * sources, the interactor and the ViewModel factory. Dagger builds each implementation through its
 * own injectable constructor, and the provider hands it back under the interface type, so
 * consumers depend only on the interfaces. Only the CompositeDisposable is scoped here; it is
 * shared per component so that one dispose call reaches every request the interactor started.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.module

import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.doctorscheduling.interactor.DoctorSchedulingInteractorImpl
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor
import com.hh.rnhealthhub.features.doctorscheduling.repository.DoctorSchedulingSourceImpl
import com.hh.rnhealthhub.features.doctorscheduling.repository.IDoctorSchedulingSource
import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.DoctorSchedulingDiskSourceImpl
import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.IDoctorSchedulingDiskSource
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.DoctorSchedulingNetworkSourceImpl
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.IDoctorSchedulingNetworkSource
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class DoctorSchedulingModule {

    /**
     * Within one component instance the interactor and any other consumer receive this same
     * object, so disposing or clearing it cancels every subscription the interactor has added.
     */
    @Provides
    @PerActivity
    internal fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * This provider and the ones below add no scope, so Dagger builds the implementation anew for
     * each injection point unless the implementation class declares a scope of its own.
     */
    @Provides
    internal fun provideDoctorSchedulingNetworkSource(network: DoctorSchedulingNetworkSourceImpl): IDoctorSchedulingNetworkSource {
        return network
    }

    @Provides
    internal fun provideDoctorSchedulingDiskSource(diskSource: DoctorSchedulingDiskSourceImpl): IDoctorSchedulingDiskSource {
        return diskSource
    }

    @Provides
    internal fun provideDoctorSchedulingSource(source: DoctorSchedulingSourceImpl): IDoctorSchedulingSource {
        return source
    }

    @Provides
    internal fun provideDoctorSchedulingInteractor(interactor: DoctorSchedulingInteractorImpl): IDoctorSchedulingInteractor {
        return interactor
    }

    /**
     * Exposed as the generic ViewModelProvider.Factory, so activities inject that type and never
     * name the concrete factory class.
     */
    @Provides
    internal fun provideDoctorSchedulingViewModel(factory: DoctorSchedulingViewModelFactory): ViewModelProvider.Factory {
        return factory
    }
}
