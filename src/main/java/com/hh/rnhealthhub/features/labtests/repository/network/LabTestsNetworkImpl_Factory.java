/*
 * Dagger factory for LabTestsNetworkImpl, which takes no dependencies; get() builds a new instance
 * on every call through newInstance.
 */
package com.hh.rnhealthhub.features.labtests.repository.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LabTestsNetworkImpl_Factory implements Factory<LabTestsNetworkImpl> {
  @Override
  public LabTestsNetworkImpl get() {
    return newInstance();
  }

  public static LabTestsNetworkImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LabTestsNetworkImpl newInstance() {
    return new LabTestsNetworkImpl();
  }

  // The holder class is first initialized when create() reads INSTANCE, so every create() call
  // returns that one stateless factory.
  private static final class InstanceHolder {
    private static final LabTestsNetworkImpl_Factory INSTANCE = new LabTestsNetworkImpl_Factory();
  }
}
