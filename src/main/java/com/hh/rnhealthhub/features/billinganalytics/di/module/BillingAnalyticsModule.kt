/*
 * Dagger module that binds the billing analytics interactor, source, network and ViewModel factory
 * interfaces to their concrete classes, so Dagger builds each implementation through its own
 * dependencies, and supplies the CompositeDisposable.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.module

import androidx.lifecycle.ViewModelProvider

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.features.billinganalytics.repository.BillingAnalyticsSourceImpl
import com.hh.rnhealthhub.features.billinganalytics.repository.IBillingAnalyticsSource
import com.hh.rnhealthhub.features.billinganalytics.repository.network.BillingAnalyticsNetworkImpl
import com.hh.rnhealthhub.features.billinganalytics.repository.network.IBillingAnalyticsNetwork
import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractor
import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractorImpl
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class BillingAnalyticsModule {

    /**
     * Scoped, so every injection from one component instance gets the same CompositeDisposable;
     * disposing or clearing it ends the subscriptions of all its users at once.
     */
    @PerActivity
    @Provides
    internal fun provideDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Dagger must construct the parameter itself, so the concrete factory needs an injectable
     * constructor or another binding.
     */
    @Provides
    internal fun provideConsultViewModelFactory(factory: BillingAnalyticsViewModelFactory): ViewModelProvider.Factory = factory

    @Provides
    internal fun provideMyConsultInteractor(interactor: IBillingAnalyticsInteractorImpl): IBillingAnalyticsInteractor {
        return interactor
    }

    /**
     * These bindings are unscoped, so each request builds a fresh instance unless the
     * implementation class is scoped itself.
     */
    @Provides
    internal fun provideMyConsultSource(source: BillingAnalyticsSourceImpl): IBillingAnalyticsSource {
        return source
    }

    @Provides
    internal fun provideMyConsultNetwork(network: BillingAnalyticsNetworkImpl): IBillingAnalyticsNetwork {
        return network
    }
}
