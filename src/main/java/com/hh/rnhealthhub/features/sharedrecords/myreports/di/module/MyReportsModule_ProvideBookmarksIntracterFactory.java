/*
 * Supplies the BookmarksInteractor binding: on each get call it asks a Provider for a
 * BookmarksInteractorImpl and passes it through the module's provideBookmarksInteractor. The
 * factory keeps no instance itself, so each get returns whatever the Impl provider yields.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksInteractorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyReportsModule_ProvideBookmarksIntracterFactory implements Factory<BookmarksInteractor> {
  private final MyReportsModule module;

  // Source of the concrete implementation; it is read only inside get, so nothing is built when
  // the factory is created.
  private final Provider<BookmarksInteractorImpl> providerProvider;

  public MyReportsModule_ProvideBookmarksIntracterFactory(MyReportsModule module,
      Provider<BookmarksInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BookmarksInteractor get() {
    return provideBookmarksIntracter(module, providerProvider.get());
  }

  public static MyReportsModule_ProvideBookmarksIntracterFactory create(MyReportsModule module,
      Provider<BookmarksInteractorImpl> providerProvider) {
    return new MyReportsModule_ProvideBookmarksIntracterFactory(module, providerProvider);
  }

  // Callable directly with an already built implementation; a null return from the module raises
  // an exception here instead of reaching the injection point.
  public static BookmarksInteractor provideBookmarksIntracter(MyReportsModule instance,
      BookmarksInteractorImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksInteractor(provider));
  }
}
