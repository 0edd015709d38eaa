/*
 * Produces the ISharedRecordsDiskSource binding in two steps: get first pulls a
 * SharedRecordsDiskSourceImpl from implProvider, then passes it to the module, which returns it as
 * the interface type. The factory keeps only the module and provider given at construction, so
 * every get repeats both steps.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.module;

import com.hh.rnhealthhub.features.sharedrecords.repository.disk.ISharedRecordsDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.repository.disk.SharedRecordsDiskSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedRecordsModule_ProvideSharedRecordsDiskSource$app_productionReleaseFactory implements Factory<ISharedRecordsDiskSource> {
  private final SharedRecordsModule module;

  /**
   * Asked for the concrete implementation once per get call, before the module method runs, so the
   * implementation is not created until the disk source is requested.
   */
  private final Provider<SharedRecordsDiskSourceImpl> implProvider;

  public SharedRecordsModule_ProvideSharedRecordsDiskSource$app_productionReleaseFactory(
      SharedRecordsModule module, Provider<SharedRecordsDiskSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ISharedRecordsDiskSource get() {
    return provideSharedRecordsDiskSource$app_productionRelease(module, implProvider.get());
  }

  public static SharedRecordsModule_ProvideSharedRecordsDiskSource$app_productionReleaseFactory create(
      SharedRecordsModule module, Provider<SharedRecordsDiskSourceImpl> implProvider) {
    return new SharedRecordsModule_ProvideSharedRecordsDiskSource$app_productionReleaseFactory(module, implProvider);
  }

  /**
   * Null results from the module are rejected here with an exception.
   */
  public static ISharedRecordsDiskSource provideSharedRecordsDiskSource$app_productionRelease(
      SharedRecordsModule instance, SharedRecordsDiskSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedRecordsDiskSource$app_productionRelease(impl));
  }
}
