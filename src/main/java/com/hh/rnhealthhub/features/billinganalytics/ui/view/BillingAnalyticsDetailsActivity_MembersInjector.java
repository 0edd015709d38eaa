/*
 * Fills the view model factory field of an existing BillingAnalyticsDetailsActivity instead of
 * passing it to a constructor. injectMembers draws one BillingAnalyticsViewModelFactory from the
 * provider per call and writes it through the static injectMViewModelFactory, so it has to run
 * before the activity first reads mViewModelFactory.
 */
package com.hh.rnhealthhub.features.billinganalytics.ui.view;

import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BillingAnalyticsDetailsActivity_MembersInjector implements MembersInjector<BillingAnalyticsDetailsActivity> {
    private final Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider;

    public BillingAnalyticsDetailsActivity_MembersInjector(Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BillingAnalyticsDetailsActivity> create(
            Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider) {
        return new BillingAnalyticsDetailsActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(BillingAnalyticsDetailsActivity instance) {
        // Each call asks the provider again, so injecting twice may assign a different factory
        // object.
        injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    // The annotation names the target field. The method writes that field directly, so the field
    // must stay visible to this class in the same package.
    @InjectedFieldSignature("com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity.mViewModelFactory")
    public static void injectMViewModelFactory(
            BillingAnalyticsDetailsActivity instance,
            BillingAnalyticsViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
    }
}
