/*
 * Dagger component that injects a SingleSignUpViewModelFactory into the two single sign-up
 * activities. Builder collects the modules, creating default ones when they are absent, and
 * requires an ApplicationComponent. Each inject call builds a fresh object graph: for sign-up, a
 * network object, then a source, then an interactor; for file upload, a network object, then a
 * repository, then an interactor. Every step passes through the matching module provide method.
 * Only the CompositeDisposable is memoized, so every interactor created by one component instance
 * shares the same disposable.
 */
package com.hh.rnhealthhub.features.singlesignup.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.fileupload.di.FileUploadModule;
import com.hh.rnhealthhub.features.fileupload.di.FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.fileupload.di.FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.fileupload.di.FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.fileupload.interactor.FileUploadInteractorImpl;
import com.hh.rnhealthhub.features.fileupload.interactor.IFileUploadInteractor;
import com.hh.rnhealthhub.features.fileupload.repository.FileUploadRepositoryImpl;
import com.hh.rnhealthhub.features.fileupload.repository.IFileUploadRepository;
import com.hh.rnhealthhub.features.fileupload.repository.network.FileUploadNetworkImpl;
import com.hh.rnhealthhub.features.fileupload.repository.network.IFileUploadNetwork;
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule;
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule_ProvideMyConsultInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule_ProvideMyConsultNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule_ProvideMyConsultSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.singlesignup.repository.ISingleSignUpSource;
import com.hh.rnhealthhub.features.singlesignup.repository.SingleSignUpSourceImpl;
import com.hh.rnhealthhub.features.singlesignup.repository.network.ISingleSignUpNetwork;
import com.hh.rnhealthhub.features.singlesignup.repository.network.SingleSignUpNetworkImpl;
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractor;
import com.hh.rnhealthhub.features.singlesignup.ui.interactor.ISingleSignUpInteractorImpl;
import com.hh.rnhealthhub.features.singlesignup.ui.view.RegistrationSuccessActivity;
import com.hh.rnhealthhub.features.singlesignup.ui.view.RegistrationSuccessActivity_MembersInjector;
import com.hh.rnhealthhub.features.singlesignup.ui.view.SingleSignUpDetailsActivity;
import com.hh.rnhealthhub.features.singlesignup.ui.view.SingleSignUpDetailsActivity_MembersInjector;
import com.hh.rnhealthhub.features.singlesignup.ui.viewmodel.SingleSignUpViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSingleSignUpComponent implements SingleSignUpComponent {
  /**
   * Module instance whose provide methods receive each new sign-up object and return the
   * interface-typed value used further up the graph.
   */
  private final SingleSignUpModule singleSignUpModule;

  private final FileUploadModule fileUploadModule;

  /**
   * Wrapped in DoubleCheck, so the module's disposable provider runs at most once and later get
   * calls return that same CompositeDisposable.
   */
  private Provider<CompositeDisposable> disposableProvider;

  /**
   * Private: components are created only through Builder.build, which has already applied the
   * module defaults and the ApplicationComponent check.
   */
  private DaggerSingleSignUpComponent(SingleSignUpModule singleSignUpModuleParam,
      FileUploadModule fileUploadModuleParam, ApplicationComponent applicationComponentParam) {
    this.singleSignUpModule = singleSignUpModuleParam;
    this.fileUploadModule = fileUploadModuleParam;
    initDisposable(singleSignUpModuleParam, fileUploadModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both the file-upload interactor and the sign-up interactor take disposableProvider.get(), so
   * they share one CompositeDisposable.
   */
  private FileUploadInteractorImpl createFileUploadInteractor() {
    return new FileUploadInteractorImpl(getFileUploadRepository(), disposableProvider.get());
  }

  private FileUploadRepositoryImpl createFileUploadRepositoryImpl() {
    return new FileUploadRepositoryImpl(getFileUploadNetwork());
  }

  private SingleSignUpSourceImpl createSingleSignUpSourceImpl() {
    return new SingleSignUpSourceImpl(getMyConsultNetwork());
  }

  private IFileUploadInteractor getFileUploadInteractor() {
    // The concrete implementation is built first and then handed to the module method, which
    // returns it as IFileUploadInteractor.
    return FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory.provideFileUploadInteractor$app_productionRelease(fileUploadModule, createFileUploadInteractor());
  }

  private IFileUploadNetwork getFileUploadNetwork() {
    // A new FileUploadNetworkImpl is created on every call; nothing here caches it.
    return FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory.provideFileUploadNetwork$app_productionRelease(fileUploadModule, new FileUploadNetworkImpl());
  }

  private IFileUploadRepository getFileUploadRepository() {
    return FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory.provideFileUploadRepository$app_productionRelease(fileUploadModule, createFileUploadRepositoryImpl());
  }

  private ISingleSignUpNetwork getMyConsultNetwork() {
    // A new SingleSignUpNetworkImpl is created on every call and passed through the module before
    // being used by the source.
    return SingleSignUpModule_ProvideMyConsultNetwork$app_productionReleaseFactory.provideMyConsultNetwork$app_productionRelease(singleSignUpModule, new SingleSignUpNetworkImpl());
  }

  private ISingleSignUpSource getMyConsultSource() {
    return SingleSignUpModule_ProvideMyConsultSource$app_productionReleaseFactory.provideMyConsultSource$app_productionRelease(singleSignUpModule, createSingleSignUpSourceImpl());
  }

  private ISingleSignUpInteractorImpl createMyConsultInteractorImpl() {
    return new ISingleSignUpInteractorImpl(getMyConsultSource(), disposableProvider.get());
  }

  private ISingleSignUpInteractor getMyConsultInteractor() {
    return SingleSignUpModule_ProvideMyConsultInteractor$app_productionReleaseFactory.provideMyConsultInteractor$app_productionRelease(singleSignUpModule, createMyConsultInteractorImpl());
  }

  /**
   * Called once per injection. Two inject calls therefore produce two separate view model
   * factories with separate interactors, but both reuse the same CompositeDisposable.
   */
  private SingleSignUpViewModelFactory createSingleSignUpViewModelFactory() {
    return new SingleSignUpViewModelFactory(getMyConsultInteractor(), getFileUploadInteractor());
  }

  private void initDisposable(SingleSignUpModule singleSignUpModuleParam,
      FileUploadModule fileUploadModuleParam, ApplicationComponent applicationComponentParam) {
    // Only the single sign-up module takes part here. The disposable provider is created once in
    // the constructor, before any inject call can read it.
    this.disposableProvider = DoubleCheck.provider(SingleSignUpModule_ProvideDisposable$app_productionReleaseFactory.create(singleSignUpModuleParam));
  }

  private RegistrationSuccessActivity injectRegistrationSuccessActivity(
      RegistrationSuccessActivity instance) {
    // Sets the activity's view model factory through its members injector. The same instance is
    // returned unchanged.
    RegistrationSuccessActivity_MembersInjector.injectMViewModelFactory(instance, createSingleSignUpViewModelFactory());
    return instance;
  }

  private SingleSignUpDetailsActivity injectSingleSignUpDetailsActivity(
      SingleSignUpDetailsActivity instance) {
    SingleSignUpDetailsActivity_MembersInjector.injectMViewModelFactory(instance, createSingleSignUpViewModelFactory());
    return instance;
  }

  @Override
  public void inject(RegistrationSuccessActivity target) {
    // Delegates to the private injector, which fills in the activity's view model factory.
    injectRegistrationSuccessActivity(target);
  }

  @Override
  public void inject(SingleSignUpDetailsActivity target) {
    injectSingleSignUpDetailsActivity(target);
  }

  /**
   * Collects the component's dependencies before construction. Each setter may be called more than
   * once, and the last value wins.
   */
  public static final class Builder {
    private SingleSignUpModule singleSignUpModule;

    private FileUploadModule fileUploadModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder singleSignUpModule(SingleSignUpModule singleSignUpModule) {
      // checkNotNull rejects a null module with a NullPointerException, so build can only find
      // this field null when the setter was never called.
      this.singleSignUpModule = Preconditions.checkNotNull(singleSignUpModule);
      return this;
    }

    public Builder fileUploadModule(FileUploadModule fileUploadModule) {
      this.fileUploadModule = Preconditions.checkNotNull(fileUploadModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SingleSignUpComponent build() {
      // Modules that were never set are replaced by new instances built with their no-argument
      // constructors.
      if (singleSignUpModule == null) {
        this.singleSignUpModule = new SingleSignUpModule();
      }
      if (fileUploadModule == null) {
        this.fileUploadModule = new FileUploadModule();
      }
      // The ApplicationComponent has no default. Building without setting it throws an
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSingleSignUpComponent(singleSignUpModule, fileUploadModule, applicationComponent);
    }
  }
}
