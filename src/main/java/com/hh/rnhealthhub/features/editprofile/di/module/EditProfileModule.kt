/*
 * Binds the edit-profile interfaces to their implementations for Dagger. Each of the interactor,
 * network, source and ViewModel factory is returned unchanged from a constructor-injected
 * instance, so Dagger builds the concrete classes and consumers depend only on the interfaces.
 */
package com.hh.rnhealthhub.features.editprofile.di.module

import androidx.lifecycle.ViewModelProvider
import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.editprofile.repository.EditProfileSourceImpl
import com.hh.rnhealthhub.features.editprofile.repository.IEditProfileSource
import com.hh.rnhealthhub.features.editprofile.repository.network.EditProfileNetworkImpl
import com.hh.rnhealthhub.features.editprofile.repository.network.IEditProfileNetwork
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractorImpl
import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class EditProfileModule {

    @PerActivity
    @Provides
    internal fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    internal fun provideEditProfileInteractor(interactor: IEditProfileInteractorImpl): IEditProfileInteractor {
        return interactor
    }

    @Provides
    internal fun provideEditProfileNetwork(network: EditProfileNetworkImpl): IEditProfileNetwork {
        return network
    }

    @Provides
    internal fun provideEditProfileSource(source: EditProfileSourceImpl): IEditProfileSource {
        return source
    }

    /**
     * The factory is bound as plain ViewModelProvider.Factory, so this component can hold only one
     * binding of that type.
     */
    @Provides
    internal fun provideEditProfileViewModelFactory(factory: EditProfileViewModelFactory): ViewModelProvider.Factory {
        return factory
    }
}
