/*
 * Maps each eKYC interface to its implementation, so the code that uses them depends only on the
 * interfaces. The implementations come from their own injectable constructors. Only
 * provideDisposable carries a scope; the other methods are unscoped.
 */
package com.hh.rnhealthhub.features.vishwam.di.module

import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.vishwam.interactor.EkycInteractorImpl
import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor
import com.hh.rnhealthhub.features.vishwam.repository.EkycRepositoryImpl
import com.hh.rnhealthhub.features.vishwam.repository.IEkycRepository
import com.hh.rnhealthhub.features.vishwam.repository.disk.EkycDiskImpl
import com.hh.rnhealthhub.features.vishwam.repository.disk.IEkycDisk
import com.hh.rnhealthhub.features.vishwam.repository.network.EkycNetworkImpl
import com.hh.rnhealthhub.features.vishwam.repository.network.IEkycNetwork
import com.hh.rnhealthhub.features.vishwam.ui.viewmodel.EkycViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class EkycModule {

    @Provides
    internal fun provideEkycRepository(source: EkycRepositoryImpl) : IEkycRepository = source


    @PerActivity
    @Provides
    internal fun provideDisposable() = CompositeDisposable()

    @Provides
    internal fun provideEkycNetwork(network: EkycNetworkImpl) : IEkycNetwork = network

    @Provides
    internal fun provideEkycDisk(diskSource: EkycDiskImpl) : IEkycDisk = diskSource

    @Provides
    internal fun provideEkycIteractor(interactor: EkycInteractorImpl) : IEkycInteractor = interactor

    /**
     * Exposes EkycViewModelFactory as the generic ViewModelProvider.Factory, so consumers ask for
     * that type.
     */
    @Provides
    internal fun provideEkycViewModel(factory: EkycViewModelFactory) : ViewModelProvider.Factory = factory

}
