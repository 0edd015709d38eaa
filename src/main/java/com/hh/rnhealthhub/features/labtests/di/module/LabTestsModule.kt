/*
 * Binds the lab-test interfaces (source, network, interactor and ViewModel factory) to their
 * concrete classes, so activities injected through the lab-test component receive them, and
 * supplies one CompositeDisposable per component. Dagger builds each implementation through its
 * own injectable constructor and passes it to the matching provide method, which returns it
 * unchanged as the interface type.
 */
package com.hh.rnhealthhub.features.labtests.di.module

import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.labtests.repository.ILabTestsSource
import com.hh.rnhealthhub.features.labtests.repository.LabTestsSourceImpl
import com.hh.rnhealthhub.features.labtests.repository.network.ILabTestsNetwork
import com.hh.rnhealthhub.features.labtests.repository.network.LabTestsNetworkImpl
import com.hh.rnhealthhub.features.labtests.ui.interactor.ILabTestsInteractor
import com.hh.rnhealthhub.features.labtests.ui.interactor.LabTestsInteractorImpl
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class LabTestsModule {



    @PerActivity
    @Provides
    internal fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }


    @Provides
    internal fun provideLabTestsSource(source: LabTestsSourceImpl): ILabTestsSource {
        return source
    }

    @Provides
    internal fun provideLabTestsNetwork(network: LabTestsNetworkImpl): ILabTestsNetwork {
        return network
    }


    @Provides
    internal fun provideLabTestsInteractor(
        interactor: LabTestsInteractorImpl
    ): ILabTestsInteractor {
        return interactor
    }

    @Provides
    internal fun provideLabTestsViewModelFactory(
        factory: LabTestsViewModelFactory
    ): ViewModelProvider.Factory {
        return factory
    }


}
