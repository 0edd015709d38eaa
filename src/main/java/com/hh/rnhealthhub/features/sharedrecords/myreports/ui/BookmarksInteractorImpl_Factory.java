/*
 * A Dagger factory that builds a BookmarksInteractorImpl from a provider of the reports source.
 * The provider is asked for a source each time an instance is built.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IMyReportsSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BookmarksInteractorImpl_Factory implements Factory<BookmarksInteractorImpl> {
  private final Provider<IMyReportsSource> repositoryProvider;

  public BookmarksInteractorImpl_Factory(Provider<IMyReportsSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookmarksInteractorImpl get() {
    // Every call builds a new interactor rather than caching one, so scoping is left to the
    // component.
    return newInstance(repositoryProvider.get());
  }

  public static BookmarksInteractorImpl_Factory create(
      Provider<IMyReportsSource> repositoryProvider) {
    return new BookmarksInteractorImpl_Factory(repositoryProvider);
  }

  /**
   * Lets generated component code construct the interactor directly when it already holds a
   * source.
   */
  public static BookmarksInteractorImpl newInstance(IMyReportsSource repository) {
    return new BookmarksInteractorImpl(repository);
  }
}
