/*
 * Fills the presenter and loadingDialog fields of MyReportsActivity from two Dagger Providers.
 * injectMembers takes one value from each provider per call and writes the presenter first, then
 * the dialog. The static inject methods assign the package-visible fields directly and can also be
 * called on their own. create is a static factory equivalent to the constructor.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MyReportsActivity_MembersInjector implements
    MembersInjector<MyReportsActivity> {
  private final Provider<MyReportsPresenter> reportsPresenterProvider;

  private final Provider<FullScreenLoadingDialog> loadingDialogProvider;

  public MyReportsActivity_MembersInjector(
      Provider<MyReportsPresenter> reportsPresenterProvider,
      Provider<FullScreenLoadingDialog> loadingDialogProvider) {
    this.reportsPresenterProvider = reportsPresenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  public static MembersInjector<MyReportsActivity> create(
      Provider<MyReportsPresenter> reportsPresenterProvider,
      Provider<FullScreenLoadingDialog> loadingDialogProvider) {
    return new MyReportsActivity_MembersInjector(
        reportsPresenterProvider,
        loadingDialogProvider);
  }

  @Override
  public void injectMembers(MyReportsActivity instance) {
    // get() is called on every injection, so what arrives depends on how each Provider is bound.
    injectReportsPresenter(instance, reportsPresenterProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method assigns.
   */
  @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsActivity.loadingDialog")
  public static void injectLoadingDialog(MyReportsActivity instance,
      FullScreenLoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsActivity.presenter")
  public static void injectReportsPresenter(MyReportsActivity instance,
      MyReportsPresenter presenter) {
    instance.presenter = presenter;
  }
}
