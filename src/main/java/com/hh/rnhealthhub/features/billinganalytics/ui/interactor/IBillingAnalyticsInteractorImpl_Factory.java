/*
 * Builds IBillingAnalyticsInteractorImpl objects for dependency injection from two providers, one
 * for the billing analytics source and one for an RxJava CompositeDisposable. Each get call asks
 * both providers for a value and passes them to newInstance, which forwards them straight to the
 * constructor. create and the public constructor are two ways to build the same factory.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.interactor;

import com.hh.rnhealthhub.features.billinganalytics.repository.IBillingAnalyticsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * <p>
 * Factory class generating instance of
 * {@link IBillingAnalyticsInteractorImpl}
 *
 */

@DaggerGenerated
public final class IBillingAnalyticsInteractorImpl_Factory
        implements Factory<IBillingAnalyticsInteractorImpl> {
    private final Provider<IBillingAnalyticsSource> sourceProvider;
    /**
     * Supplies the disposable container that the interactor receives alongside the source.
     */
    private final Provider<CompositeDisposable> disposableProvider;

    public IBillingAnalyticsInteractorImpl_Factory(
            Provider<IBillingAnalyticsSource> sourceProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.sourceProvider = sourceProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public IBillingAnalyticsInteractorImpl get() {
        // Argument order must match newInstance's parameters: source first, then disposable.
        return newInstance(sourceProvider.get(), disposableProvider.get());
    }

    public static IBillingAnalyticsInteractorImpl_Factory
    create(
            Provider<IBillingAnalyticsSource> sourceProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new IBillingAnalyticsInteractorImpl_Factory(
                sourceProvider, disposableProvider);
    }

    /**
     * Static, so the interactor can be built from values already at hand without going through
     * providers.
     */
    public static IBillingAnalyticsInteractorImpl newInstance(
            IBillingAnalyticsSource source, CompositeDisposable disposable) {
        return new IBillingAnalyticsInteractorImpl(source, disposable);
    }
}
