/*
 * Supplies the per-activity bindings for the shared-records screens: the caller's view, one
 * CompositeDisposable, the ViewModelProvider.Factory, and interface-to-implementation bindings for
 * the interactor, source, network and disk source. Because the constructor takes the view, Dagger
 * cannot create this module itself, so a SharedRecordsModule instance must be passed to the
 * component builder.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module

import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.sharedrecords.repository.ISharedRecordsSource
import com.hh.rnhealthhub.features.sharedrecords.repository.SharedRecordsSourceImpl
import com.hh.rnhealthhub.features.sharedrecords.repository.disk.ISharedRecordsDiskSource
import com.hh.rnhealthhub.features.sharedrecords.repository.disk.SharedRecordsDiskSourceImpl
import com.hh.rnhealthhub.features.sharedrecords.repository.network.ISharedRecordsNetwork
import com.hh.rnhealthhub.features.sharedrecords.repository.network.SharedRecordsNetworkImpl
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.ISharedRecordsInteractor
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.SharedRecordsInteractorImpl
import com.hh.rnhealthhub.features.sharedrecords.ui.view.ISharedRecordsView
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class SharedRecordsModule(var view : ISharedRecordsView){
    @Provides
    @PerActivity
    internal fun provideDisposable(): CompositeDisposable {return CompositeDisposable()}

    /**
     * Returns the same view object the module was built with on every request.
     */
    @Provides
    internal fun provideNotificationView(): ISharedRecordsView {
        return view
    }

    @Provides
    internal fun provideSharedRecordsViewModelFactory(factory: SharedRecotrdsViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    @Provides
    internal fun provideSharedRecordsInteractor(interactor: SharedRecordsInteractorImpl): ISharedRecordsInteractor {
        return interactor
    }

    @Provides
    internal fun provideSharedRecordsSource(source: SharedRecordsSourceImpl): ISharedRecordsSource {
        return source
    }

    @Provides
    internal fun provideSharedRecordsNetwork(network: SharedRecordsNetworkImpl): ISharedRecordsNetwork {
        return network
    }

    @Provides
    internal fun provideSharedRecordsDiskSource(diskSource: SharedRecordsDiskSourceImpl): ISharedRecordsDiskSource {
        return diskSource
    }
}
