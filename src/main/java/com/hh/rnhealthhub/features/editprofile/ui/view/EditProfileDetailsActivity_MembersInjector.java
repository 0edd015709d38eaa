/*
 * Dagger members injector that fills EditProfileDetailsActivity's mViewModelFactory field.
 * injectMembers takes one value from the provider on each call and writes it straight into the
 * field. The field is assigned directly, so it must stay non-private and reachable from this
 * package. Until injection has run, the activity's field holds nothing set by this class.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditProfileDetailsActivity_MembersInjector implements MembersInjector<EditProfileDetailsActivity> {
  private final Provider<EditProfileViewModelFactory> viewModelFactoryProvider;

  public EditProfileDetailsActivity_MembersInjector(
      Provider<EditProfileViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditProfileDetailsActivity> create(
      Provider<EditProfileViewModelFactory> viewModelFactoryProvider) {
    return new EditProfileDetailsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditProfileDetailsActivity instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so the field can be set from a factory the caller already holds, without building this
  // injector or going through its provider.
  @InjectedFieldSignature("com.hh.rnhealthhub.features.editprofile.ui.view.EditProfileDetailsActivity.mViewModelFactory")
  public static void injectMViewModelFactory(EditProfileDetailsActivity instance,
      EditProfileViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
