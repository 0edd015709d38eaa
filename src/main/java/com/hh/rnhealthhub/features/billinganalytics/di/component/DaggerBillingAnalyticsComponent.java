/*
 * Builds the billing-analytics object graph and injects a view-model factory into the details
 * activity and its month and week fragments. Each inject call walks a new chain. A new
 * BillingAnalyticsNetworkImpl is wrapped by the module as the network and passed to
 * BillingAnalyticsSourceImpl, which is wrapped as the source. The source and the shared
 * CompositeDisposable go to IBillingAnalyticsInteractorImpl, wrapped as the interactor and finally
 * given to BillingAnalyticsViewModelFactory. Only the CompositeDisposable is cached, once per
 * component instance, and everything else is rebuilt for each injection. Instances come only from
 * Builder, which requires an ApplicationComponent.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule;
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule_ProvideMyConsultInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule_ProvideMyConsultNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule_ProvideMyConsultSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.billinganalytics.repository.BillingAnalyticsSourceImpl;
import com.hh.rnhealthhub.features.billinganalytics.repository.IBillingAnalyticsSource;
import com.hh.rnhealthhub.features.billinganalytics.repository.network.BillingAnalyticsNetworkImpl;
import com.hh.rnhealthhub.features.billinganalytics.repository.network.IBillingAnalyticsNetwork;
import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractor;
import com.hh.rnhealthhub.features.billinganalytics.ui.interactor.IBillingAnalyticsInteractorImpl;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity_MembersInjector;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.MonthFragment;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.MonthFragment_MembersInjector;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.WeekFragment;
import com.hh.rnhealthhub.features.billinganalytics.ui.view.WeekFragment_MembersInjector;
import com.hh.rnhealthhub.features.billinganalytics.ui.viewmodel.BillingAnalyticsViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBillingAnalyticsComponent implements BillingAnalyticsComponent {
  /**
   * Set in initialize and wrapped in DoubleCheck, so the first get() creates the
   * CompositeDisposable and every later call on this component returns that same object.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private final BillingAnalyticsModule billingAnalyticsModule;

  private DaggerBillingAnalyticsComponent(BillingAnalyticsModule billingAnalyticsModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Stored before initialize because the newX methods read this field when building each link of
    // the chain.
    this.billingAnalyticsModule = billingAnalyticsModuleParam;
    initialize(billingAnalyticsModuleParam, applicationComponentParam);

  }

  private BillingAnalyticsSourceImpl newSourceImpl() {
    // The source depends on the network, and both are built new on each call, so no two sources
    // share a network object.
    return new BillingAnalyticsSourceImpl(newNetwork());
  }

  private BillingAnalyticsViewModelFactory newViewModelFactory() {
    // Top of the chain; each call creates a new interactor and everything beneath it.
    return new BillingAnalyticsViewModelFactory(newInteractor());
  }

  public static Builder builder() {
    return new Builder();
  }

  private IBillingAnalyticsInteractor newInteractor() {
    return BillingAnalyticsModule_ProvideMyConsultInteractor$app_productionReleaseFactory.provideMyConsultInteractor$app_productionRelease(billingAnalyticsModule, newInteractorImpl());
  }

  private IBillingAnalyticsInteractorImpl newInteractorImpl() {
    // The disposable is the cached one, so interactors from different injections of this component
    // share it.
    return new IBillingAnalyticsInteractorImpl(newSource(), disposableProvider.get());
  }

  private IBillingAnalyticsNetwork newNetwork() {
    // The network is always a new BillingAnalyticsNetworkImpl passed through the module, which
    // returns it as the interface type.
    return BillingAnalyticsModule_ProvideMyConsultNetwork$app_productionReleaseFactory.provideMyConsultNetwork$app_productionRelease(billingAnalyticsModule, new BillingAnalyticsNetworkImpl());
  }

  private IBillingAnalyticsSource newSource() {
    return BillingAnalyticsModule_ProvideMyConsultSource$app_productionReleaseFactory.provideMyConsultSource$app_productionRelease(billingAnalyticsModule, newSourceImpl());
  }

  private void initialize(final BillingAnalyticsModule billingAnalyticsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The factory alone would call the module on every get(); DoubleCheck turns it into a single,
    // lazily created value.
    this.disposableProvider = DoubleCheck.provider(BillingAnalyticsModule_ProvideDisposable$app_productionReleaseFactory.create(billingAnalyticsModuleParam));
  }

  private BillingAnalyticsDetailsActivity injectBillingAnalyticsDetailsActivity(
      BillingAnalyticsDetailsActivity instance) {
    // Each screen gets its own factory, so the activity and the two fragments never receive the
    // same factory object from this component.
    BillingAnalyticsDetailsActivity_MembersInjector.injectMViewModelFactory(instance, newViewModelFactory());
    return instance;
  }

  private MonthFragment injectMonthFragment(MonthFragment instance) {
    MonthFragment_MembersInjector.injectMViewModelFactory(instance, newViewModelFactory());
    return instance;
  }

  private WeekFragment injectWeekFragment(WeekFragment instance) {
    WeekFragment_MembersInjector.injectMViewModelFactory(instance, newViewModelFactory());
    return instance;
  }

  @Override
  public void inject(BillingAnalyticsDetailsActivity billingAnalyticsDetailsActivity) {
    injectBillingAnalyticsDetailsActivity(billingAnalyticsDetailsActivity);
  }

  @Override
  public void inject(MonthFragment monthFragment) {
    injectMonthFragment(monthFragment);
  }

  @Override
  public void inject(WeekFragment weekFragment) {
    injectWeekFragment(weekFragment);
  }

  public static final class Builder {
    private BillingAnalyticsModule billingAnalyticsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once instead of at build time.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder billingAnalyticsModule(BillingAnalyticsModule billingAnalyticsModule) {
      this.billingAnalyticsModule = Preconditions.checkNotNull(billingAnalyticsModule);
      return this;
    }

    public BillingAnalyticsComponent build() {
      if (billingAnalyticsModule == null) {
        // The module is optional; when none is supplied, a default BillingAnalyticsModule is
        // created.
        this.billingAnalyticsModule = new BillingAnalyticsModule();
      }
      // The ApplicationComponent is mandatory, and build fails if applicationComponent was never
      // set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBillingAnalyticsComponent(billingAnalyticsModule, applicationComponent);
    }
  }
}
