/*
 * Binds the sign-up feature's interfaces to concrete classes for SingleSignUpComponent. Each
 * binding provider takes an implementation that Dagger builds itself and returns it unchanged as
 * the interface type. Callers therefore depend only on ISingleSignUpInteractor,
 * ISingleSignUpNetwork, ISingleSignUpSource and ViewModelProvider.Factory.
 */
package com.hh.rnhealthhub.features.singlesignup.di.module

import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.singlesignup.repository.ISingleSignUpSource
import com.hh.rnhealthhub.features.singlesignup.repository.SingleSignUpSourceImpl
import com.hh.rnhealthhub.features.singlesignup.repository.network.ISingleSignUpNetwork
import com.hh.rnhealthhub.features.singlesignup.repository.network.SingleSignUpNetworkImpl
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractor
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractorImpl
import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.SingleSignUpViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class SingleSignUpModule {

    /**
     * Exposes the sign-up factory as the generic ViewModelProvider.Factory, so injected activities
     * ask only for that type.
     */
    @Provides
    internal fun provideConsultViewModelFactory(factory: SingleSignUpViewModelFactory): ViewModelProvider.Factory {
        return factory
    }

    /**
     * Scoped, so every injection within one component instance shares this CompositeDisposable.
     * The other providers are unscoped and are called again on each request.
     */
    @PerActivity
    @Provides
    internal fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    internal fun provideMyConsultInteractor(interactor: ISingleSignUpInteractorImpl): ISingleSignUpInteractor {
        return interactor
    }


    @Provides
    internal fun provideMyConsultNetwork(network: SingleSignUpNetworkImpl): ISingleSignUpNetwork {
        return network
    }

    @Provides
    internal fun provideMyConsultSource(source: SingleSignUpSourceImpl): ISingleSignUpSource {
        return source
    }

}
