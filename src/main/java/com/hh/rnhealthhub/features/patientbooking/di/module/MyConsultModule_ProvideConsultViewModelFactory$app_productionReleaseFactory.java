/*
 * Adapts MyConsultModule's view-model factory provision to Dagger's Factory interface and exposes
 * a ViewModelProvider.Factory. get() takes a PatientBookingViewModelFactory from the stored
 * provider. It passes that, with the module, to the static helper, which has the module turn it
 * into the returned ViewModelProvider.Factory.
 */
package com.hh.rnhealthhub.features.patientbooking.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyConsultModule_ProvideConsultViewModelFactory$app_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final MyConsultModule module;

  private final Provider<PatientBookingViewModelFactory> viewModelFactoryProvider;

  public MyConsultModule_ProvideConsultViewModelFactory$app_productionReleaseFactory(
      MyConsultModule module,
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // provider.get() runs on every call, so whether the argument is new or reused depends on the
    // provider passed to create or to the constructor.
    return provideConsultViewModelFactory$app_productionRelease(module, viewModelFactoryProvider.get());
  }

  public static MyConsultModule_ProvideConsultViewModelFactory$app_productionReleaseFactory create(
      MyConsultModule module,
      Provider<PatientBookingViewModelFactory> viewModelFactoryProvider) {
    return new MyConsultModule_ProvideConsultViewModelFactory$app_productionReleaseFactory(module, viewModelFactoryProvider);
  }

  public static ViewModelProvider.Factory provideConsultViewModelFactory$app_productionRelease(
      MyConsultModule instance, PatientBookingViewModelFactory viewModelFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideConsultViewModelFactory$app_productionRelease(viewModelFactory));
  }
}
