/*
 * Exposes an EditProfileSourceImpl as IEditProfileSource through EditProfileModule. get() pulls an
 * implementation from implProvider and forwards it to the static provide method. That method asks
 * the module for the final object and throws on null. DaggerEditProfileComponent skips get() and
 * calls the static method with a source it has just built.
 */
package com.hh.rnhealthhub.features.editprofile.di.module;

import com.hh.rnhealthhub.features.editprofile.repository.EditProfileSourceImpl;
import com.hh.rnhealthhub.features.editprofile.repository.IEditProfileSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class EditProfileModule_ProvideEditProfileSource$app_productionReleaseFactory implements Factory<IEditProfileSource> {
  private final EditProfileModule module;

  /**
   * Called once for each get(). Any reuse of the implementation would come only from the Provider
   * handed to the constructor or to create.
   */
  private final Provider<EditProfileSourceImpl> implProvider;

  public EditProfileModule_ProvideEditProfileSource$app_productionReleaseFactory(
      EditProfileModule module, Provider<EditProfileSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IEditProfileSource get() {
    return provideEditProfileSource$app_productionRelease(module, implProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileSource$app_productionReleaseFactory create(
      EditProfileModule module, Provider<EditProfileSourceImpl> implProvider) {
    return new EditProfileModule_ProvideEditProfileSource$app_productionReleaseFactory(module, implProvider);
  }

  public static IEditProfileSource provideEditProfileSource$app_productionRelease(
      EditProfileModule instance, EditProfileSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileSource$app_productionRelease(impl));
  }
}
