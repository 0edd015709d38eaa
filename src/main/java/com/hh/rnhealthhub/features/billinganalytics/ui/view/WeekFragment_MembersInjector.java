/*
 * Sets the view model factory field on an already created WeekFragment. Each injectMembers call
 * fetches a BillingAnalyticsViewModelFactory from the provider and stores it through the static
 * injectMViewModelFactory, so injection has to finish before the fragment relies on
 * mViewModelFactory.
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
public final class WeekFragment_MembersInjector implements MembersInjector<WeekFragment> {
          private final Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider;
        
          public WeekFragment_MembersInjector(
        Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider) {
            this.viewModelFactoryProvider = viewModelFactoryProvider;
      
          }

          public static MembersInjector<WeekFragment> create(
        Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider) {
            return new WeekFragment_MembersInjector(viewModelFactoryProvider);
          }

          @Override
          public void injectMembers(WeekFragment instance) {
            // The provider is queried on every injection; this class keeps no copy of the result.
            injectMViewModelFactory(instance, viewModelFactoryProvider.get());
                }
          
            // The annotation records the fully qualified field being filled. The write is direct,
            // so the field cannot be private.
            @InjectedFieldSignature("com.hh.rnhealthhub.features.billinganalytics.ui.view.WeekFragment.mViewModelFactory")
                public static void injectMViewModelFactory(
                WeekFragment instance,
                BillingAnalyticsViewModelFactory mViewModelFactory) {
        instance.mViewModelFactory = mViewModelFactory;
      }
  }
