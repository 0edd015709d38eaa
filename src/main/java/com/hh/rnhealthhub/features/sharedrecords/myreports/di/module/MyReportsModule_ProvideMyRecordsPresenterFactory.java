/*
 * Supplies the MyReportsPresenter binding by taking a MyReportsPresenterImpl from its Provider on
 * each get and returning it through the module's provideMyReportsPresenter. Nothing is cached
 * here, so instance reuse follows the Impl provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideMyRecordsPresenterFactory implements Factory<MyReportsPresenter> {
  private final MyReportsModule module;

  // Used only within get; creating the factory does not construct a presenter.
  private final Provider<MyReportsPresenterImpl> providerProvider;

  public MyReportsModule_ProvideMyRecordsPresenterFactory(MyReportsModule module,
      Provider<MyReportsPresenterImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MyReportsPresenter get() {
    return provideMyRecordsPresenter(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideMyRecordsPresenterFactory create(MyReportsModule module,
      Provider<MyReportsPresenterImpl> providerProvider) {
    return new MyReportsModule_ProvideMyRecordsPresenterFactory(module, providerProvider);
  }

  // Delegates to provideMyReportsPresenter on the module and throws via checkNotNullFromProvides
  // if the module returns null.
  public static MyReportsPresenter provideMyRecordsPresenter(MyReportsModule instance,
      MyReportsPresenterImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyReportsPresenter(provider));
  }
}
