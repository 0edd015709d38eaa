/*
 * Supplies the ViewModelProvider.Factory binding for the sign-up graph. create stores the module
 * and a provider of SingleSignUpViewModelFactory. Every get call pulls a factory from that
 * provider and passes it to the module's provide method through the static helper. No result is
 * cached here, so whether callers share one instance depends on how the provider given to create
 * is scoped.
 */
package com.hh.rnhealthhub.features.singlesignup.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.SingleSignUpViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SingleSignUpModule_ProvideConsultViewModelFactory$app_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final SingleSignUpModule module;

  private final Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider;

  public SingleSignUpModule_ProvideConsultViewModelFactory$app_productionReleaseFactory(
      SingleSignUpModule module, Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideConsultViewModelFactory$app_productionRelease(module, viewModelFactoryProvider.get());
  }

  public static SingleSignUpModule_ProvideConsultViewModelFactory$app_productionReleaseFactory create(
      SingleSignUpModule module, Provider<SingleSignUpViewModelFactory> viewModelFactoryProvider) {
    return new SingleSignUpModule_ProvideConsultViewModelFactory$app_productionReleaseFactory(module, viewModelFactoryProvider);
  }

  public static ViewModelProvider.Factory provideConsultViewModelFactory$app_productionRelease(
      SingleSignUpModule instance, SingleSignUpViewModelFactory viewModelFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideConsultViewModelFactory$app_productionRelease(viewModelFactory));
  }
}
