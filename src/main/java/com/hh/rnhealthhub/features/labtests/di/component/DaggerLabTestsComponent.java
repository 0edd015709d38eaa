/*
 * Wires the lab-tests feature for four activities, giving each a LabTestsViewModelFactory. Builder
 * collects a LabTestsModule, defaulting to a new one, and a required ApplicationComponent; the
 * constructor then stores the module and sets up one memoized CompositeDisposable provider. Every
 * inject call builds a new chain from the bottom up: a network impl, a source impl holding that
 * network, an interactor impl holding the source and the shared disposable, and finally the
 * view-model factory holding the interactor. Each impl passes through its module provide method,
 * so the module decides which object actually reaches the next layer.
 */
package com.hh.rnhealthhub.features.labtests.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule;
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule_ProvideLabTestsInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule_ProvideLabTestsNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule_ProvideLabTestsSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.labtests.repository.ILabTestsSource;
import com.hh.rnhealthhub.features.labtests.repository.LabTestsSourceImpl;
import com.hh.rnhealthhub.features.labtests.repository.network.ILabTestsNetwork;
import com.hh.rnhealthhub.features.labtests.repository.network.LabTestsNetworkImpl;
import com.hh.rnhealthhub.features.labtests.ui.interactor.ILabTestsInteractor;
import com.hh.rnhealthhub.features.labtests.ui.interactor.LabTestsInteractorImpl;
import com.hh.rnhealthhub.features.labtests.ui.view.CreatePatientIdActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.CreatePatientIdActivity_MembersInjector;
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsConfirmationActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsConfirmationActivity_MembersInjector;
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsListActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsListActivity_MembersInjector;
import com.hh.rnhealthhub.features.labtests.ui.view.SelectPatientActivity;
import com.hh.rnhealthhub.features.labtests.ui.view.SelectPatientActivity_MembersInjector;
import com.hh.rnhealthhub.features.labtests.ui.viewmodel.LabTestsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerLabTestsComponent implements LabTestsComponent {
  private final LabTestsModule module;

  /**
   * Memoized through DoubleCheck: the first get() asks the module for a CompositeDisposable, and
   * every later get() on this component returns that same object, so all interactors built here
   * share one container.
   */
  private Provider<CompositeDisposable> disposable;

  private DaggerLabTestsComponent(LabTestsModule module,
      ApplicationComponent applicationComponentParam) {
    this.module = module;

    // Must run before any inject call, because createInteractorImpl reads disposable and would
    // throw a NullPointerException if it were still unset.
    initialize(module, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LabTestsSourceImpl, and a new network with it, on every call. The module's
   * provide method may return that impl or another ILabTestsSource, but not null, which
   * checkNotNullFromProvides rejects.
   */
  private ILabTestsSource labTestsSource() {
    return LabTestsModule_ProvideLabTestsSource$app_productionReleaseFactory.provideLabTestsSource$app_productionRelease(module, createSourceImpl());
  }

  private ILabTestsNetwork labTestsNetwork() {
    // Nothing is cached here, so each call creates a separate LabTestsNetworkImpl.
    return LabTestsModule_ProvideLabTestsNetwork$app_productionReleaseFactory.provideLabTestsNetwork$app_productionRelease(module, new LabTestsNetworkImpl());
  }

  private ILabTestsInteractor labTestsInteractor() {
    return LabTestsModule_ProvideLabTestsInteractor$app_productionReleaseFactory.provideLabTestsInteractor$app_productionRelease(module, createInteractorImpl());
  }

  private void initialize(final LabTestsModule module,
      final ApplicationComponent applicationComponentParam) {
    this.disposable = DoubleCheck.provider(LabTestsModule_ProvideDisposable$app_productionReleaseFactory.create(module));
  }

  @Override
  public void inject(LabTestsListActivity activity) {
    injectLabTestsListActivity(activity);
  }

  @Override
  public void inject(CreatePatientIdActivity activity) {
    injectCreatePatientIdActivity(activity);
  }

  @Override
  public void inject(LabTestsConfirmationActivity activity) {
    injectLabTestsConfirmationActivity(activity);
  }

  @Override
  public void inject(SelectPatientActivity activity) {
    injectSelectPatientActivity(activity);
  }

  /**
   * Each of the four injectors calls createViewModelFactory anew. Two activities, or one activity
   * injected twice, therefore get separate factories, interactors, sources and networks; only the
   * CompositeDisposable is common to them.
   */
  private LabTestsListActivity injectLabTestsListActivity(LabTestsListActivity instance) {
    LabTestsListActivity_MembersInjector.injectMViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  private CreatePatientIdActivity injectCreatePatientIdActivity(CreatePatientIdActivity instance) {
    CreatePatientIdActivity_MembersInjector.injectMViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  private LabTestsConfirmationActivity injectLabTestsConfirmationActivity(
      LabTestsConfirmationActivity instance) {
    LabTestsConfirmationActivity_MembersInjector.injectMViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  private SelectPatientActivity injectSelectPatientActivity(SelectPatientActivity instance) {
    SelectPatientActivity_MembersInjector.injectMViewModelFactory(instance, createViewModelFactory());
    return instance;
  }

  private LabTestsInteractorImpl createInteractorImpl() {
    // labTestsSource() runs first and builds the network and the source. disposable.get() then
    // returns the component-wide container rather than a new one.
    return new LabTestsInteractorImpl(labTestsSource(), disposable.get());
  }

  private LabTestsSourceImpl createSourceImpl() {
    return new LabTestsSourceImpl(labTestsNetwork());
  }

  private LabTestsViewModelFactory createViewModelFactory() {
    return new LabTestsViewModelFactory(labTestsInteractor());
  }

  public static final class Builder {
    private LabTestsModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder labTestsModule(LabTestsModule labTestsModule) {
      // A null argument throws a NullPointerException at once, so leaving the module unset is the
      // only way to get the default.
      this.module = Preconditions.checkNotNull(labTestsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public LabTestsComponent build() {
      // The module is optional: if none was supplied, build creates a plain LabTestsModule. The
      // application component is required, and checkBuilderRequirement throws
      // IllegalStateException if applicationComponent was never called.
      if (module == null) {
        this.module = new LabTestsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLabTestsComponent(module, applicationComponent);
    }
  }
}
