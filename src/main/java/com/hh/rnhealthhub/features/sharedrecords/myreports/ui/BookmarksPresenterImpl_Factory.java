/*
 * A Dagger factory that builds a BookmarksPresenterImpl from a provider of the interactor. get()
 * asks the provider again on each call, so each instance it returns is new.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BookmarksPresenterImpl_Factory implements Factory<BookmarksPresenterImpl> {
  private final Provider<BookmarksInteractor> interactorProvider;

  public BookmarksPresenterImpl_Factory(Provider<BookmarksInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BookmarksPresenterImpl get() {
    return newInstance(interactorProvider.get());
  }

  public static BookmarksPresenterImpl_Factory create(
      Provider<BookmarksInteractor> interactorProvider) {
    return new BookmarksPresenterImpl_Factory(interactorProvider);
  }

  /**
   * Lets generated component code build a presenter from an interactor it already holds.
   */
  public static BookmarksPresenterImpl newInstance(BookmarksInteractor interactor) {
    return new BookmarksPresenterImpl(interactor);
  }
}
