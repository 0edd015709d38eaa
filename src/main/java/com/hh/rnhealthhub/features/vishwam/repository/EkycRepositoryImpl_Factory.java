/*
 * Builds EkycRepositoryImpl objects from a disk source and a network source: get() resolves both
 * providers and passes the results to newInstance, which calls the constructor. The static create
 * and newInstance let wiring code supply either providers or already resolved dependencies.
 */
package com.hh.rnhealthhub.features.vishwam.repository;

import com.hh.rnhealthhub.features.vishwam.repository.disk.IEkycDisk;
import com.hh.rnhealthhub.features.vishwam.repository.network.IEkycNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EkycRepositoryImpl_Factory implements Factory<EkycRepositoryImpl> {
  private final Provider<IEkycDisk> diskProvider;

  private final Provider<IEkycNetwork> networkProvider;

  public EkycRepositoryImpl_Factory(Provider<IEkycDisk> diskProvider,
      Provider<IEkycNetwork> networkProvider) {
    this.diskProvider = diskProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public EkycRepositoryImpl get() {
    // Disk is resolved before network, matching the constructor's parameter order, and each call
    // constructs a fresh repository.
    return newInstance(diskProvider.get(), networkProvider.get());
  }

  public static EkycRepositoryImpl_Factory create(Provider<IEkycDisk> diskProvider,
      Provider<IEkycNetwork> networkProvider) {
    return new EkycRepositoryImpl_Factory(diskProvider, networkProvider);
  }

  public static EkycRepositoryImpl newInstance(IEkycDisk disk, IEkycNetwork network) {
    return new EkycRepositoryImpl(disk, network);
  }
}
