/*
 * Adapts an EditProfileViewModelFactory into the ViewModelProvider.Factory type that Android
 * lifecycle code asks for. get() takes a factory from factoryProvider and gives it to
 * EditProfileModule's provideEditProfileViewModelFactory method, which returns the object bound to
 * that interface. The static method does the same for a factory the caller already holds, and both
 * paths throw rather than return null.
 */
package com.hh.rnhealthhub.features.editprofile.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class EditProfileModule_ProvideEditProfileViewModelFactory$app_productionReleaseFactory implements Factory<ViewModelProvider.Factory> {
  private final EditProfileModule module;

  /**
   * Asked for a new value on every get(). The returned ViewModelProvider.Factory is therefore only
   * as shared as the objects this Provider hands out.
   */
  private final Provider<EditProfileViewModelFactory> factoryProvider;

  public EditProfileModule_ProvideEditProfileViewModelFactory$app_productionReleaseFactory(
      EditProfileModule module, Provider<EditProfileViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideEditProfileViewModelFactory$app_productionRelease(module, factoryProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileViewModelFactory$app_productionReleaseFactory create(
      EditProfileModule module, Provider<EditProfileViewModelFactory> factoryProvider) {
    return new EditProfileModule_ProvideEditProfileViewModelFactory$app_productionReleaseFactory(module, factoryProvider);
  }

  /**
   * The module receives the concrete factory and may return it or another
   * ViewModelProvider.Factory. Its null result becomes an exception here.
   */
  public static ViewModelProvider.Factory provideEditProfileViewModelFactory$app_productionRelease(
      EditProfileModule instance, EditProfileViewModelFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileViewModelFactory$app_productionRelease(factory));
  }
}
