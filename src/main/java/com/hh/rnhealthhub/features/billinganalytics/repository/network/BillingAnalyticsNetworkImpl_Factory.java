package com.hh.rnhealthhub.features.billinganalytics.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BillingAnalyticsNetworkImpl_Factory
        implements Factory<BillingAnalyticsNetworkImpl> {

    /**
     * <p>
     * Static method to obtain the instance of factory class
     * {@link BillingAnalyticsNetworkImpl_Factory}
     *
     * @return shared instance of factory class.
     */
    public static BillingAnalyticsNetworkImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * <p>
     * Static method to create new instance of class
     * {@link BillingAnalyticsNetworkImpl}
     *
     * @return instance of class.
     */
    public static BillingAnalyticsNetworkImpl newInstance() {
        return new BillingAnalyticsNetworkImpl();
    }

    @Override
    public BillingAnalyticsNetworkImpl get() {
        // The factory is shared, but every get() still returns a new BillingAnalyticsNetworkImpl.
        return newInstance();
    }

    // Lazily created shared factory instance
    private static final class InstanceHolder {
        /**
         * The JVM initialises INSTANCE once, thread-safely, on first access to InstanceHolder, so
         * create() needs no locking.
         */
        private static final BillingAnalyticsNetworkImpl_Factory INSTANCE =
                new BillingAnalyticsNetworkImpl_Factory();
    }
}
