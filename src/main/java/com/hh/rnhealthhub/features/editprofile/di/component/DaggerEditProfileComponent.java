/*
 * Builds the object graph for the profile view and edit screens and injects a view-model factory
 * into EditProfileDetailsActivity and ViewProfileDetailsActivity. The Builder fills in default
 * modules and insists on an ApplicationComponent. The constructor then runs initialize, which sets
 * up the one cached CompositeDisposable provider. Each inject call walks a chain of private
 * helpers: the view-model factory needs the profile and file-upload interactors; each interactor
 * needs its source or repository plus the shared disposable; and each of those needs a new network
 * object. Every create and provide helper builds new objects, so only the CompositeDisposable is
 * shared within one component.
 */
package com.hh.rnhealthhub.features.editprofile.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule;
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule_ProvideEditProfileInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule_ProvideEditProfileNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule_ProvideEditProfileSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.editprofile.repository.EditProfileSourceImpl;
import com.hh.rnhealthhub.features.editprofile.repository.IEditProfileSource;
import com.hh.rnhealthhub.features.editprofile.repository.network.EditProfileNetworkImpl;
import com.hh.rnhealthhub.features.editprofile.repository.network.IEditProfileNetwork;
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractor;
import com.hh.rnhealthhub.features.editprofile.ui.interactor.IEditProfileInteractorImpl;
import com.hh.rnhealthhub.features.editprofile.ui.view.EditProfileDetailsActivity;
import com.hh.rnhealthhub.features.editprofile.ui.view.EditProfileDetailsActivity_MembersInjector;
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity;
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity_MembersInjector;
import com.hh.rnhealthhub.features.editprofile.ui.viewmodel.EditProfileViewModelFactory;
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

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerEditProfileComponent implements EditProfileComponent {
  private final EditProfileModule editProfileModule;

  private final FileUploadModule fileUploadModule;

  /**
   * Assigned in initialize, not at declaration. The interactor helpers read it, so the constructor
   * must run initialize before any inject call can reach them. Through DoubleCheck, the first
   * get() creates the CompositeDisposable and every later get() returns that same instance.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private DaggerEditProfileComponent(EditProfileModule editProfileModuleParam,
      FileUploadModule fileUploadModuleParam, ApplicationComponent applicationComponentParam) {
    this.editProfileModule = editProfileModuleParam;
    this.fileUploadModule = fileUploadModuleParam;
    initialize(editProfileModuleParam, fileUploadModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private EditProfileSourceImpl createEditProfileSource() {
    return new EditProfileSourceImpl(provideEditProfileNetwork());
  }

  /**
   * Builds a fresh factory per call, so each injected activity gets its own factory and its own
   * pair of interactor chains. Only the CompositeDisposable inside them is common.
   */
  private EditProfileViewModelFactory createEditProfileViewModelFactory() {
    return new EditProfileViewModelFactory(provideEditProfileInteractor(), provideFileUploadInteractor());
  }

  private FileUploadInteractorImpl createFileUploadInteractor() {
    // Uses the same disposableProvider.get() as createEditProfileInteractorImpl, so the
    // file-upload and profile interactors receive the same CompositeDisposable object.
    return new FileUploadInteractorImpl(provideFileUploadRepository(), disposableProvider.get());
  }

  private FileUploadRepositoryImpl createFileUploadRepository() {
    return new FileUploadRepositoryImpl(provideFileUploadNetwork());
  }

  /**
   * Routes the concrete interactor through the module's provide method, which decides what object
   * the graph uses as IEditProfileInteractor. The static call throws if the module returns null.
   */
  private IEditProfileInteractor provideEditProfileInteractor() {
    return EditProfileModule_ProvideEditProfileInteractor$app_productionReleaseFactory.provideEditProfileInteractor$app_productionRelease(editProfileModule, createEditProfileInteractorImpl());
  }

  private IEditProfileInteractorImpl createEditProfileInteractorImpl() {
    return new IEditProfileInteractorImpl(provideEditProfileSource(), disposableProvider.get());
  }

  private IEditProfileNetwork provideEditProfileNetwork() {
    // A new EditProfileNetworkImpl is constructed with no arguments on every call and handed to
    // the module hook, which returns the object exposed as IEditProfileNetwork.
    return EditProfileModule_ProvideEditProfileNetwork$app_productionReleaseFactory.provideEditProfileNetwork$app_productionRelease(editProfileModule, new EditProfileNetworkImpl());
  }

  private IEditProfileSource provideEditProfileSource() {
    return EditProfileModule_ProvideEditProfileSource$app_productionReleaseFactory.provideEditProfileSource$app_productionRelease(editProfileModule, createEditProfileSource());
  }

  private IFileUploadInteractor provideFileUploadInteractor() {
    return FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory.provideFileUploadInteractor$app_productionRelease(fileUploadModule, createFileUploadInteractor());
  }

  private IFileUploadNetwork provideFileUploadNetwork() {
    // Same pattern as the profile network: a new FileUploadNetworkImpl per call, filtered through
    // FileUploadModule before the repository sees it.
    return FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory.provideFileUploadNetwork$app_productionRelease(fileUploadModule, new FileUploadNetworkImpl());
  }

  private IFileUploadRepository provideFileUploadRepository() {
    return FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory.provideFileUploadRepository$app_productionRelease(fileUploadModule, createFileUploadRepository());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditProfileModule editProfileModuleParam,
      final FileUploadModule fileUploadModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The module factory alone would call the module on every get(). Wrapping it in DoubleCheck
    // turns that into one lazily created CompositeDisposable per component instance.
    this.disposableProvider = DoubleCheck.provider(EditProfileModule_ProvideDisposable$app_productionReleaseFactory.create(editProfileModuleParam));
  }

  /**
   * Sets the activity's mViewModelFactory member to a newly built EditProfileViewModelFactory and
   * returns the same activity object.
   */
  private EditProfileDetailsActivity injectEditProfileDetailsActivity(
      EditProfileDetailsActivity instance) {
    EditProfileDetailsActivity_MembersInjector.injectMViewModelFactory(instance, createEditProfileViewModelFactory());
    return instance;
  }

  private ViewProfileDetailsActivity injectViewProfileDetailsActivity(
      ViewProfileDetailsActivity instance) {
    // The view screen receives the same kind of factory as the edit screen: both profile and
    // file-upload interactors, with a separate instance per activity.
    ViewProfileDetailsActivity_MembersInjector.injectMViewModelFactory(instance, createEditProfileViewModelFactory());
    return instance;
  }

  /**
   * Calling this again on the same activity replaces its factory with a second, separately built
   * chain. Both chains still point at the component's single CompositeDisposable.
   */
  @Override
  public void inject(EditProfileDetailsActivity activity) {
    injectEditProfileDetailsActivity(activity);
  }

  @Override
  public void inject(ViewProfileDetailsActivity activity) {
    injectViewProfileDetailsActivity(activity);
  }

  /**
   * Collects the two modules and the ApplicationComponent. Each setter runs
   * Preconditions.checkNotNull, so a null argument fails at the setter call, not later in build().
   */
  public static final class Builder {
    private EditProfileModule editProfileModule;

    private FileUploadModule fileUploadModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder editProfileModule(EditProfileModule editProfileModuleParam) {
      this.editProfileModule = Preconditions.checkNotNull(editProfileModuleParam);
      return this;
    }

    public Builder fileUploadModule(FileUploadModule fileUploadModuleParam) {
      this.fileUploadModule = Preconditions.checkNotNull(fileUploadModuleParam);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Example: builder().applicationComponent(app).build() leaves both module setters uncalled, so
     * build creates a default EditProfileModule and a default FileUploadModule. Omitting
     * applicationComponent instead makes checkBuilderRequirement throw, naming
     * ApplicationComponent as the missing requirement.
     */
    public EditProfileComponent build() {
      if(editProfileModule == null) {
        this.editProfileModule = new EditProfileModule();
      }
      if(fileUploadModule == null) {
        this.fileUploadModule = new FileUploadModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEditProfileComponent(editProfileModule, fileUploadModule, applicationComponent);
    }
  }
}
