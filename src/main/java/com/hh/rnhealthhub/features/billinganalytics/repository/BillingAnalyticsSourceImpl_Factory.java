/*
 * Builds BillingAnalyticsSourceImpl objects for dependency injection. create or the constructor
 * wraps a provider of the network layer, and each get call pulls one network object from that
 * provider and hands it to newInstance, which calls the source constructor directly.
 */
package com.hh.rnhealthhub.features.billinganalytics.repository;

import com.hh.rnhealthhub.features.billinganalytics.repository.network.IBillingAnalyticsNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * <p>
 * Factory class generating instance of
 * {@link BillingAnalyticsSourceImpl}
 *
 */

@DaggerGenerated
public final class BillingAnalyticsSourceImpl_Factory
        implements Factory<BillingAnalyticsSourceImpl> {
    /**
     * Consulted on every get call, so each source receives whatever network object the provider
     * returns at that moment.
     */
    private final Provider<IBillingAnalyticsNetwork> networkProvider;

    public BillingAnalyticsSourceImpl_Factory(
            Provider<IBillingAnalyticsNetwork> networkProvider) {
        this.networkProvider = networkProvider;
    }

    @Override
    public BillingAnalyticsSourceImpl get() {
        return newInstance(networkProvider.get());
    }

    public static BillingAnalyticsSourceImpl_Factory create(
            Provider<IBillingAnalyticsNetwork> networkProvider) {
        return new BillingAnalyticsSourceImpl_Factory(networkProvider);
    }

    /**
     * Static, so a caller that already holds a network object can build a source without any
     * provider.
     */
    public static BillingAnalyticsSourceImpl newInstance(
            IBillingAnalyticsNetwork network) {
        return new BillingAnalyticsSourceImpl(network);
    }
}
