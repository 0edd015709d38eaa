/*
 * Sets the view model factory field on an already created MonthFragment. injectMembers obtains a
 * BillingAnalyticsViewModelFactory from the provider on each call and stores it via the static
 * injectMViewModelFactory, so the injection must finish before the fragment uses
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
public final class MonthFragment_MembersInjector implements MembersInjector<MonthFragment> {
          private final Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider;
        
          public MonthFragment_MembersInjector(
        Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider) {
            this.viewModelFactoryProvider = viewModelFactoryProvider;
      
          }

          public static MembersInjector<MonthFragment> create(
        Provider<BillingAnalyticsViewModelFactory> viewModelFactoryProvider) {
            return new MonthFragment_MembersInjector(viewModelFactoryProvider);
          }

          @Override
          public void injectMembers(MonthFragment instance) {
            // The provider is queried on every injection, never cached here.
            injectMViewModelFactory(instance, viewModelFactoryProvider.get());
                }
          
            // The annotation records the fully qualified field being filled. The assignment is a
            // direct field write, so the field must remain accessible from this package.
            @InjectedFieldSignature("com.hh.rnhealthhub.features.billinganalytics.ui.view.MonthFragment.mViewModelFactory")
                public static void injectMViewModelFactory(
                MonthFragment instance, BillingAnalyticsViewModelFactory mViewModelFactory)
      {
        instance.mViewModelFactory = mViewModelFactory;
      }
  }
