/*
 * Builds BillingAnalyticsViewModelFactory objects for dependency injection: get pulls an
 * IBillingAnalyticsInteractor from the provider and passes it to newInstance, which calls the
 * constructor. The result is the same type that the view package's member injectors assign to
 * mViewModelFactory.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel;

import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <p>
 * Factory class generating instance of
 * {@link BillingAnalyticsViewModelFactory}
 *
 */

@DaggerGenerated
public final class BillingAnalyticsViewModelFactory_Factory
        implements Factory<BillingAnalyticsViewModelFactory> {
    private final Provider<IBillingAnalyticsInteractor> interactorProvider;

    public BillingAnalyticsViewModelFactory_Factory(
            Provider<IBillingAnalyticsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public BillingAnalyticsViewModelFactory get() {
        // A new view model factory is constructed on each call; only the interactor comes from the
        // provider.
        return newInstance(interactorProvider.get());
    }

    public static BillingAnalyticsViewModelFactory_Factory
    create(
            Provider<IBillingAnalyticsInteractor> interactorProvider) {
        return new BillingAnalyticsViewModelFactory_Factory(interactorProvider);
    }

    /**
     * Static, so the factory can be built directly when an interactor is already at hand.
     */
    public static BillingAnalyticsViewModelFactory newInstance(
            IBillingAnalyticsInteractor interactor) {
        return new BillingAnalyticsViewModelFactory(interactor);
    }
}
