/*
 * Builds the object graph for the eKYC screen and hands it to EkycActivity. Each inject call
 * creates a new EkycViewModelFactory from two chains: an eKYC interactor over a repository that
 * combines disk storage with a network client built from the application context, and a
 * file-upload interactor over a repository that wraps a network client. Every concrete object is
 * created here and then passed through the matching EkycModule or FileUploadModule method, which
 * returns the interface instance actually used. All objects are new on each inject except the
 * CompositeDisposable, which is created once per component and shared. Instances come only from
 * Builder, which requires an ApplicationComponent.
 */
package com.hh.rnhealthhub.features.vishwam.di.component;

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
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule;
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule_ProvideEkycDisk$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule_ProvideEkycIteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule_ProvideEkycNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule_ProvideEkycRepository$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.vishwam.interactor.EkycInteractorImpl;
import com.hh.rnhealthhub.features.vishwam.interactor.IEkycInteractor;
import com.hh.rnhealthhub.features.vishwam.repository.EkycRepositoryImpl;
import com.hh.rnhealthhub.features.vishwam.repository.IEkycRepository;
import com.hh.rnhealthhub.features.vishwam.repository.disk.EkycDiskImpl;
import com.hh.rnhealthhub.features.vishwam.repository.disk.IEkycDisk;
import com.hh.rnhealthhub.features.vishwam.repository.network.EkycNetworkImpl;
import com.hh.rnhealthhub.features.vishwam.repository.network.IEkycNetwork;
import com.hh.rnhealthhub.features.vishwam.ui.EkycActivity;
import com.hh.rnhealthhub.features.vishwam.ui.EkycActivity_MembersInjector;
import com.hh.rnhealthhub.features.vishwam.ui.viewmodel.EkycViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEKycComponent implements EKycComponent {
  // Its provide methods decide which instance is returned for each eKYC interface, and it also
  // supplies the shared CompositeDisposable.
  private final EkycModule ekycModule;

  // The only source of the application Context, which the eKYC network client needs. Builder.build
  // refuses to run without it.
  private final ApplicationComponent applicationComponent;

  private final FileUploadModule fileUploadModule;

  // Assigned once in initialize, which the constructor calls, so it is set before any inject call
  // reaches newFileUploadInteractor.
  private Provider<CompositeDisposable> disposableProvider;

  private DaggerEKycComponent(EkycModule ekycModuleParam,
      FileUploadModule fileUploadModuleParam, ApplicationComponent applicationComponentParam) {
    this.ekycModule = ekycModuleParam;
    this.applicationComponent = applicationComponentParam;
    this.fileUploadModule = fileUploadModuleParam;
    // Runs after the fields are set, and takes the same values as parameters.
    initialize(ekycModuleParam, fileUploadModuleParam, applicationComponentParam);

  }

  // Builds a new repository chain (disk plus network) for each interactor, so interactors never
  // share a repository.
  private EkycInteractorImpl newEkycInteractor() {
    return new EkycInteractorImpl(provideEkycRepository());
  }

  private EkycNetworkImpl newEkycNetwork() {
    // checkNotNullFromComponent throws NullPointerException if the application component returns a
    // null context. The failure then happens while the graph is built, not later inside the
    // network code.
    return new EkycNetworkImpl(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private EkycRepositoryImpl newEkycRepository() {
    // Order matters only for the constructor arguments: disk first, then network. Both are new
    // instances for each repository.
    return new EkycRepositoryImpl(provideEkycDisk(), provideEkycNetwork());
  }

  private EkycViewModelFactory newEkycViewModelFactory() {
    // One call creates seven objects: EkycInteractorImpl, EkycRepositoryImpl, EkycDiskImpl,
    // EkycNetworkImpl, FileUploadInteractorImpl, FileUploadRepositoryImpl and
    // FileUploadNetworkImpl. It reuses only the cached CompositeDisposable.
    return new EkycViewModelFactory(provideEkycInteractor(), provideFileUploadInteractor());
  }

  private FileUploadInteractorImpl newFileUploadInteractor() {
    // disposableProvider.get() returns the same CompositeDisposable every time. File-upload
    // interactors built by two inject calls on this component therefore share one composite.
    return new FileUploadInteractorImpl(provideFileUploadRepository(), disposableProvider.get());
  }

  private FileUploadRepositoryImpl newFileUploadRepository() {
    return new FileUploadRepositoryImpl(provideFileUploadNetwork());
  }

  private IEkycDisk provideEkycDisk() {
    // The static helper calls the module with a fresh EkycDiskImpl and throws if the module
    // returns null.
    return EkycModule_ProvideEkycDisk$app_productionReleaseFactory.provideEkycDisk$app_productionRelease(ekycModule, new EkycDiskImpl());
  }

  private IEkycInteractor provideEkycInteractor() {
    // Passes the concrete interactor through the module, so the module controls which
    // IEkycInteractor the view-model factory receives.
    return EkycModule_ProvideEkycIteractor$app_productionReleaseFactory.provideEkycIteractor$app_productionRelease(ekycModule, newEkycInteractor());
  }

  private IEkycNetwork provideEkycNetwork() {
    return EkycModule_ProvideEkycNetwork$app_productionReleaseFactory.provideEkycNetwork$app_productionRelease(ekycModule, newEkycNetwork());
  }

  private IEkycRepository provideEkycRepository() {
    return EkycModule_ProvideEkycRepository$app_productionReleaseFactory.provideEkycRepository$app_productionRelease(ekycModule, newEkycRepository());
  }

  private IFileUploadInteractor provideFileUploadInteractor() {
    // Like the eKYC path, the module turns the concrete FileUploadInteractorImpl into the
    // IFileUploadInteractor that is handed on.
    return FileUploadModule_ProvideFileUploadInteractor$app_productionReleaseFactory.provideFileUploadInteractor$app_productionRelease(fileUploadModule, newFileUploadInteractor());
  }

  private IFileUploadNetwork provideFileUploadNetwork() {
    // FileUploadNetworkImpl takes no dependencies, so it is created inline rather than through a
    // new method.
    return FileUploadModule_ProvideFileUploadNetwork$app_productionReleaseFactory.provideFileUploadNetwork$app_productionRelease(fileUploadModule, new FileUploadNetworkImpl());
  }

  private IFileUploadRepository provideFileUploadRepository() {
    return FileUploadModule_ProvideFileUploadRepository$app_productionReleaseFactory.provideFileUploadRepository$app_productionRelease(fileUploadModule, newFileUploadRepository());
  }

  private void initialize(final EkycModule ekycModuleParam,
      final FileUploadModule fileUploadModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider makes the module's provideDisposable run lazily, at most once, on the
    // first get(). Later calls, from any thread, return that cached instance.
    this.disposableProvider = DoubleCheck.provider(EkycModule_ProvideDisposable$app_productionReleaseFactory.create(ekycModuleParam));
  }

  @Override
  public void inject(EkycActivity ekycActivity) {
    // The activity returned by injectEkycActivity is not used here. Injection works only through
    // the side effect on the passed instance.
    injectEkycActivity(ekycActivity);
  }

  private EkycActivity injectEkycActivity(EkycActivity instance) {
    // The view-model factory field is the only member set on the activity. Each inject assigns a
    // freshly built factory.
    EkycActivity_MembersInjector.injectMViewModelFactory(instance, newEkycViewModelFactory());
    return instance;
  }

  // Collects the modules and the required ApplicationComponent. build can be called after the
  // setters in any order.
  public static final class Builder {
    private EkycModule ekycModule;

    private ApplicationComponent applicationComponent;

    private FileUploadModule fileUploadModule;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException right away instead of at build time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EKycComponent build() {
      // A module that was not supplied is replaced by a new no-argument instance, so callers only
      // have to set the application component.
      if (ekycModule == null) {
        this.ekycModule = new EkycModule();
      }
      if (fileUploadModule == null) {
        this.fileUploadModule = new FileUploadModule();
      }
      // Throws IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build call returns a separate component with its own DoubleCheck provider, so
      // components never share a CompositeDisposable.
      return new DaggerEKycComponent(ekycModule, fileUploadModule, applicationComponent);
    }

    public Builder ekycModule(EkycModule ekycModule) {
      this.ekycModule = Preconditions.checkNotNull(ekycModule);
      return this;
    }

    public Builder fileUploadModule(FileUploadModule fileUploadModule) {
      this.fileUploadModule = Preconditions.checkNotNull(fileUploadModule);
      return this;
    }
  }
}
