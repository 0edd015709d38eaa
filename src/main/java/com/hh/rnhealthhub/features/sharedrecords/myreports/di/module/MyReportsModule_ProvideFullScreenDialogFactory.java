/*
 * Builds a FullScreenLoadingDialog through the module on every get call, so each request yields a
 * new dialog tied to the module's activity.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideFullScreenDialogFactory implements Factory<FullScreenLoadingDialog> {
  private final MyReportsModule module;

  public MyReportsModule_ProvideFullScreenDialogFactory(MyReportsModule module) {
    this.module = module;
  }

  @Override
  public FullScreenLoadingDialog get() {
    return provideFullScreenDialog(module);
  }

  public static MyReportsModule_ProvideFullScreenDialogFactory create(MyReportsModule module) {
    return new MyReportsModule_ProvideFullScreenDialogFactory(module);
  }

  // Static so a component can call it without a factory instance; a null dialog from the module
  // raises an exception here.
  public static FullScreenLoadingDialog provideFullScreenDialog(MyReportsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFullScreenDialog());
  }
}
