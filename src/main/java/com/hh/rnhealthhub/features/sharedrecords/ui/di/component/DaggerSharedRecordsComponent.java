/*
 * Wires the shared-records screens to their view model factory. A Builder checks that the module
 * and application component are set, and the constructor then prepares a single cached
 * CompositeDisposable. Each `inject` call builds a new chain, network → source → interactor → view
 * model factory, passing each piece through the module's provide methods. It stores the factory on
 * the activity, so only the disposable container is shared between injections.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity;
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity_MembersInjector;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity;
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity_MembersInjector;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeFolderDetailsActivity;
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeFolderDetailsActivity_MembersInjector;
import com.hh.rnhealthhub.features.sharedrecords.repository.ISharedRecordsSource;
import com.hh.rnhealthhub.features.sharedrecords.repository.SharedRecordsSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.repository.network.ISharedRecordsNetwork;
import com.hh.rnhealthhub.features.sharedrecords.repository.network.SharedRecordsNetworkImpl;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule_ProvideSharedRecordsInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule_ProvideSharedRecordsNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule_ProvideSharedRecordsSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.ISharedRecordsInteractor;
import com.hh.rnhealthhub.features.sharedrecords.ui.interactor.SharedRecordsInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSharedRecordsComponent implements SharedRecordsComponent {
  /**
   * Wrapped in DoubleCheck during `initialize`, so this yields the same CompositeDisposable for
   * the whole life of this component.
   */
  private Provider<CompositeDisposable> disposableProvider;

  /**
   * Kept because the provide methods are called on every injection, not just once at construction.
   */
  private final SharedRecordsModule module;

  private DaggerSharedRecordsComponent(SharedRecordsModule sharedRecordsModuleParam,
      ApplicationComponent applicationComponentParam) {

    this.module = sharedRecordsModuleParam;
    initialize(sharedRecordsModuleParam,applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SharedRecordsModule sharedRecordsModuleParam,
      final ApplicationComponent applicationComponentParam) {



    // DoubleCheck caches the first object the module returns, thread-safely. Without it, each
    // interactor would get its own CompositeDisposable instead of sharing one.
    this.disposableProvider = DoubleCheck.provider(SharedRecordsModule_ProvideDisposable$app_productionReleaseFactory.create(sharedRecordsModuleParam));

  }

  @Override
  public void inject(HealthDataListActivity healthDataListActivity) {
    injectHealthDataList(healthDataListActivity);
  }

  @Override
  public void inject(HealthDataDetailRecordPageActivity healthDataDetailRecordPageActivity) {
    injectDetailRecordPage(healthDataDetailRecordPageActivity);
  }

  @Override
  public void inject(SharedWithMeFolderDetailsActivity sharedWithMeFolderDetailsActivity) {
    injectFolderDetails(sharedWithMeFolderDetailsActivity);
  }

  private SharedRecordsInteractorImpl createInteractorImpl() {
    // The source is built fresh for each interactor, but the disposable is the cached one, so
    // every interactor from this component adds to the same container.
    return new SharedRecordsInteractorImpl(provideSource(), disposableProvider.get());
  }

  private HealthDataDetailRecordPageActivity injectDetailRecordPage(
      HealthDataDetailRecordPageActivity instance) {
    // `createViewModelFactory` is called anew here, so each injected activity gets its own factory
    // and interactor chain.
    HealthDataDetailRecordPageActivity_MembersInjector.injectMViwModelFactory(instance, createViewModelFactory());
    return instance;
  }

  private HealthDataListActivity injectHealthDataList(HealthDataListActivity instance) {
    HealthDataListActivity_MembersInjector.injectMViwModelFactory(instance, createViewModelFactory());
    return instance;
  }

  private ISharedRecordsInteractor provideInteractor() {
    // The concrete interactor goes through the module's provide method, which decides the
    // ISharedRecordsInteractor actually handed to the view model factory.
    return SharedRecordsModule_ProvideSharedRecordsInteractor$app_productionReleaseFactory.provideSharedRecordsInteractor$app_productionRelease(module, createInteractorImpl());
  }

  private ISharedRecordsNetwork provideNetwork() {
    // The network object is created directly with `new`, not through
    // SharedRecordsNetworkImpl_Factory, and the module's provide method may return it as is or
    // replace it.
    return SharedRecordsModule_ProvideSharedRecordsNetwork$app_productionReleaseFactory.provideSharedRecordsNetwork$app_productionRelease(module, new SharedRecordsNetworkImpl());
  }

  private ISharedRecordsSource provideSource() {
    return SharedRecordsModule_ProvideSharedRecordsSource$app_productionReleaseFactory.provideSharedRecordsSource$app_productionRelease(module, createSourceImpl());
  }

  private SharedRecordsSourceImpl createSourceImpl() {
    // Each source gets the network object produced for this same chain.
    return new SharedRecordsSourceImpl(provideNetwork());
  }

  private SharedRecotrdsViewModelFactory createViewModelFactory() {
    return new SharedRecotrdsViewModelFactory(provideInteractor());
  }

  private SharedWithMeFolderDetailsActivity injectFolderDetails(
      SharedWithMeFolderDetailsActivity instance) {
    SharedWithMeFolderDetailsActivity_MembersInjector.injectMViwModelFactory(instance, createViewModelFactory());
    return instance;
  }

  /**
   * Both `sharedRecordsModule` and `applicationComponent` must be set before `build`, in any
   * order.
   */
  public static final class Builder {
    private SharedRecordsModule sharedRecordsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public SharedRecordsComponent build() {
      // `checkBuilderRequirement` fails with an exception naming the missing class if a setter was
      // never called, so a half-configured component is never constructed.
      Preconditions.checkBuilderRequirement(sharedRecordsModule, SharedRecordsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSharedRecordsComponent(sharedRecordsModule,applicationComponent);
    }

    public Builder sharedRecordsModule(SharedRecordsModule sharedRecordsModule) {
      // A null module is rejected here by `checkNotNull`, so `build` only has to check whether the
      // setter was called.
      this.sharedRecordsModule = Preconditions.checkNotNull(sharedRecordsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
