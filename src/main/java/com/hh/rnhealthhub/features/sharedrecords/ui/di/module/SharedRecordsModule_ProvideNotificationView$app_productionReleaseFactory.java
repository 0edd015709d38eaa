/*
 * Hands out the ISharedRecordsView that the SharedRecordsModule returns, forwarding every get call
 * to the module's provideNotificationView$app_productionRelease method and keeping no state
 * besides the module.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module;

import com.hh.rnhealthhub.features.sharedrecords.ui.view.ISharedRecordsView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SharedRecordsModule_ProvideNotificationView$app_productionReleaseFactory implements Factory<ISharedRecordsView> {
  private final SharedRecordsModule module;

  public SharedRecordsModule_ProvideNotificationView$app_productionReleaseFactory(
      SharedRecordsModule module) {
    this.module = module;
  }

  @Override
  public ISharedRecordsView get() {
    return provideNotificationView$app_productionRelease(module);
  }

  public static SharedRecordsModule_ProvideNotificationView$app_productionReleaseFactory create(
      SharedRecordsModule module) {
    return new SharedRecordsModule_ProvideNotificationView$app_productionReleaseFactory(module);
  }

  /**
   * Wiring code can call this static entry point directly; a null view from the module raises an
   * exception here instead of being injected.
   */
  public static ISharedRecordsView provideNotificationView$app_productionRelease(
      SharedRecordsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationView$app_productionRelease());
  }
}
