/*
 * Binds IEditProfileInteractor by passing a concrete IEditProfileInteractorImpl into
 * EditProfileModule's provide method. get() first obtains the implementation from implProvider,
 * then calls the static provide method. The component also calls that static method directly, with
 * an instance it built itself. The module decides which object is returned, and a null return
 * throws instead of entering the graph.
 */
package com.hh.rnhealthhub.features.editprofile.di.module;

import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor;
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class EditProfileModule_ProvideEditProfileInteractor$app_productionReleaseFactory implements Factory<IEditProfileInteractor> {
  private final EditProfileModule module;

  /**
   * Queried once per get(). Whether that gives a new or reused implementation depends on the
   * Provider passed to create.
   */
  private final Provider<IEditProfileInteractorImpl> implProvider;

  public EditProfileModule_ProvideEditProfileInteractor$app_productionReleaseFactory(
      EditProfileModule module, Provider<IEditProfileInteractorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IEditProfileInteractor get() {
    return provideEditProfileInteractor$app_productionRelease(module, implProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileInteractor$app_productionReleaseFactory create(
      EditProfileModule module, Provider<IEditProfileInteractorImpl> implProvider) {
    return new EditProfileModule_ProvideEditProfileInteractor$app_productionReleaseFactory(module, implProvider);
  }

  public static IEditProfileInteractor provideEditProfileInteractor$app_productionRelease(
      EditProfileModule instance, IEditProfileInteractorImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileInteractor$app_productionRelease(impl));
  }
}
