/*
 * Builds EditProfileSourceImpl objects for Dagger, taking the network dependency from a provider.
 * Each get() call asks that provider again and passes the result to newInstance, so every call
 * constructs a new source object. Whether the network object is shared between sources depends on
 * how the provider is scoped.
 */
package com.hh.rnhealthhub.features.editprofile.repository;

import com.hh.rnhealthhub.features.editprofile.repository.network.IEditProfileNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditProfileSourceImpl_Factory implements Factory<EditProfileSourceImpl> {
  private final Provider<IEditProfileNetwork> networkProvider;

  public EditProfileSourceImpl_Factory(Provider<IEditProfileNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public EditProfileSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  public static EditProfileSourceImpl_Factory create(
      Provider<IEditProfileNetwork> networkProvider) {
    return new EditProfileSourceImpl_Factory(networkProvider);
  }

  // Builds a source directly from a network object the caller already holds, with no provider
  // involved.
  public static EditProfileSourceImpl newInstance(IEditProfileNetwork network) {
    return new EditProfileSourceImpl(network);
  }
}
