/*
 * Turns an EditProfileNetworkImpl into the IEditProfileNetwork binding. The implementation comes
 * from implProvider on each get(), or directly from the caller of the static method, and is passed
 * to EditProfileModule's provideEditProfileNetwork method. checkNotNullFromProvides throws when
 * the module hands back null, so callers never receive a null network.
 */
package com.hh.rnhealthhub.features.editprofile.di.module;

import com.hh.rnhealthhub.features.editprofile.repository.network.EditProfileNetworkImpl;
import com.hh.rnhealthhub.features.editprofile.repository.network.IEditProfileNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class EditProfileModule_ProvideEditProfileNetwork$app_productionReleaseFactory implements Factory<IEditProfileNetwork> {
  private final EditProfileModule module;

  /**
   * Read on every get() call and never stored, so this factory keeps no network instance of its
   * own.
   */
  private final Provider<EditProfileNetworkImpl> implProvider;

  public EditProfileModule_ProvideEditProfileNetwork$app_productionReleaseFactory(
      EditProfileModule module, Provider<EditProfileNetworkImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IEditProfileNetwork get() {
    return provideEditProfileNetwork$app_productionRelease(module, implProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileNetwork$app_productionReleaseFactory create(
      EditProfileModule module, Provider<EditProfileNetworkImpl> implProvider) {
    return new EditProfileModule_ProvideEditProfileNetwork$app_productionReleaseFactory(module, implProvider);
  }

  public static IEditProfileNetwork provideEditProfileNetwork$app_productionRelease(
      EditProfileModule instance, EditProfileNetworkImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileNetwork$app_productionRelease(impl));
  }
}
