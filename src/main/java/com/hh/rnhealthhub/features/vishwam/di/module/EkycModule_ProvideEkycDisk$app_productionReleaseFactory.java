/*
 * Turns an EkycDiskImpl into the IEkycDisk the repository uses, by passing it through EkycModule's
 * provideEkycDisk. get() pulls a concrete disk from the supplied Provider and hands it to the
 * module. The static helper, which the component calls directly with a new EkycDiskImpl, rejects a
 * null result. No value is cached, so each get() yields whatever the module returns for a freshly
 * obtained disk.
 */
package com.hh.rnhealthhub.features.vishwam.di.module;

import com.hh.rnhealthhub.features.vishwam.repository.disk.EkycDiskImpl;
import com.hh.rnhealthhub.features.vishwam.repository.disk.IEkycDisk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycModule_ProvideEkycDisk$app_productionReleaseFactory implements Factory<IEkycDisk> {
  private final EkycModule ekycModule;

  // Asked once per get(). Whether it returns a new EkycDiskImpl depends on the Provider passed to
  // create.
  private final Provider<EkycDiskImpl> diskProvider;

  public EkycModule_ProvideEkycDisk$app_productionReleaseFactory(EkycModule ekycModule,
      Provider<EkycDiskImpl> diskProvider) {
    this.ekycModule = ekycModule;
    this.diskProvider = diskProvider;
  }

  public static EkycModule_ProvideEkycDisk$app_productionReleaseFactory create(
      EkycModule ekycModule, Provider<EkycDiskImpl> diskProvider) {
    return new EkycModule_ProvideEkycDisk$app_productionReleaseFactory(ekycModule, diskProvider);
  }

  public static IEkycDisk provideEkycDisk$app_productionRelease(EkycModule instance,
      EkycDiskImpl disk) {
    // A null from the module throws NullPointerException, so IEkycDisk consumers can assume a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideEkycDisk$app_productionRelease(disk));
  }

  @Override
  public IEkycDisk get() {
    return provideEkycDisk$app_productionRelease(ekycModule, diskProvider.get());
  }
}
