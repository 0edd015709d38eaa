/*
 * Fills MoveRecordActivity's package-visible @Inject fields from two providers. injectMembers sets
 * the loading dialog first, then the presenter. The static helpers each set a single field, so
 * callers can fill fields one at a time.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MoveRecordActivity_MembersInjector implements MembersInjector<MoveRecordActivity> {
  private final Provider<FullScreenLoadingDialog> loadingDialogProvider;

  private final Provider<MoveRecordPresenter> presenterProvider;

  public MoveRecordActivity_MembersInjector(Provider<FullScreenLoadingDialog> loadingDialogProvider,
      Provider<MoveRecordPresenter> presenterProvider) {
    this.loadingDialogProvider = loadingDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoveRecordActivity> create(
      Provider<FullScreenLoadingDialog> loadingDialogProvider,
      Provider<MoveRecordPresenter> presenterProvider) {
    return new MoveRecordActivity_MembersInjector(loadingDialogProvider, presenterProvider);
  }

  /**
   * Calls get() on each provider once per injection. Whether the values are shared across
   * activities depends on the providers' scope.
   */
  @Override
  public void injectMembers(MoveRecordActivity instance) {
    injectLoadingDialog(instance, loadingDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The signature names the exact field that this setter writes.
   */
  @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordActivity.loadingDialog")
  public static void injectLoadingDialog(MoveRecordActivity instance,
      FullScreenLoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordActivity.presenter")
  public static void injectPresenter(MoveRecordActivity instance, MoveRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
