/*
 * Builds FileUploadInteractorImpl for Dagger from an IFileUploadRepository and an RxJava
 * CompositeDisposable. Both dependencies are pulled from their providers on every get(), so each
 * interactor receives whatever those providers return at that moment. create() stores the
 * providers, and newInstance() is the plain constructor call, usable with already-resolved
 * arguments.
 */
package com.hh.rnhealthhub.features.fileupload.interactor;

import com.hh.rnhealthhub.features.fileupload.repository.IFileUploadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadInteractorImpl_Factory implements Factory<FileUploadInteractorImpl> {
  private final Provider<IFileUploadRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public FileUploadInteractorImpl_Factory(Provider<IFileUploadRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public FileUploadInteractorImpl get() {
    // Repository is resolved before the disposable; both are evaluated before the constructor
    // runs.
    return newInstance(repositoryProvider.get(), disposableProvider.get());
  }

  public static FileUploadInteractorImpl_Factory create(
      Provider<IFileUploadRepository> repositoryProvider, Provider<CompositeDisposable> disposableProvider) {
    return new FileUploadInteractorImpl_Factory(repositoryProvider, disposableProvider);
  }

  // Takes concrete objects instead of providers, letting a component construct the interactor
  // directly.
  public static FileUploadInteractorImpl newInstance(IFileUploadRepository repository,
      CompositeDisposable disposable) {
    return new FileUploadInteractorImpl(repository, disposable);
  }
}
