/*
 * Dagger factory for EditProfileNetworkImpl, which takes no dependencies, so get() just constructs
 * a new instance each time.
 */
package com.hh.rnhealthhub.features.editprofile.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditProfileNetworkImpl_Factory implements Factory<EditProfileNetworkImpl> {
  @Override
  public EditProfileNetworkImpl get() {
    return newInstance();
  }

  public static EditProfileNetworkImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditProfileNetworkImpl newInstance() {
    return new EditProfileNetworkImpl();
  }

  // The single factory instance is created on the first create() call, and every later call
  // returns that same object.
  private static final class InstanceHolder {
    private static final EditProfileNetworkImpl_Factory INSTANCE = new EditProfileNetworkImpl_Factory();
  }
}
