/*
 * Supplies the BookmarksPresenter binding by taking a BookmarksPresenterImpl from its Provider on
 * each get and returning it through the module's provideBookmarksPresenter. No instance is cached
 * in this factory, so repeated gets depend entirely on the Impl provider.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksPresenterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideBookmarksPresenterFactory implements Factory<BookmarksPresenter> {
  private final MyReportsModule module;

  // Resolved lazily in get; creating the factory does not build a presenter.
  private final Provider<BookmarksPresenterImpl> providerProvider;

  public MyReportsModule_ProvideBookmarksPresenterFactory(MyReportsModule module,
      Provider<BookmarksPresenterImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BookmarksPresenter get() {
    return provideBookmarksPresenter(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideBookmarksPresenterFactory create(MyReportsModule module,
      Provider<BookmarksPresenterImpl> providerProvider) {
    return new MyReportsModule_ProvideBookmarksPresenterFactory(module, providerProvider);
  }

  // Static entry that a component may call with a ready implementation; checkNotNullFromProvides
  // throws when the module returns null.
  public static BookmarksPresenter provideBookmarksPresenter(MyReportsModule instance,
      BookmarksPresenterImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksPresenter(provider));
  }
}
