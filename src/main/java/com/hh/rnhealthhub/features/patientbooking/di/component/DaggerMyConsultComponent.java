/*
 * Builds the dependency graph for the booking screens and sets each injected activity's view-model
 * factory field. Each public inject call goes to a private helper, which calls
 * createViewModelFactory. That method builds a new chain each time: the disk source and network
 * first, then the source that wraps them, then the interactor, then the factory. The only object
 * kept across calls is the CompositeDisposable behind disposableProvider, so every interactor made
 * by one component instance shares it. Instances come only from builder(), which requires an
 * ApplicationComponent.
 */
package com.hh.rnhealthhub.features.patientbooking.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule;
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule_ProvideMyConsultDiskSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule_ProvideMyConsultInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule_ProvideMyConsultNetwork$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule_ProvideMyConsultSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.patientbooking.repository.IPatientBookingSource;
import com.hh.rnhealthhub.features.patientbooking.repository.PatientBookingSourceImpl;
import com.hh.rnhealthhub.features.patientbooking.repository.disk.IPatientBookingDiskSource;
import com.hh.rnhealthhub.features.patientbooking.repository.disk.PatientBookingDiskSourceImpl;
import com.hh.rnhealthhub.features.patientbooking.repository.network.IPatientBookingNetwork;
import com.hh.rnhealthhub.features.patientbooking.repository.network.PatientBookingNetworkImpl;
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractor;
import com.hh.rnhealthhub.features.patientbooking.ui.interactor.PatientBookingInteractorImpl;
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity;
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity_MembersInjector;
import com.hh.rnhealthhub.features.patientbooking.ui.view.PatientBookingSlotActivity;
import com.hh.rnhealthhub.features.patientbooking.ui.view.PatientBookingSlotActivity_MembersInjector;
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingViewModelFactory;
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity;
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMyConsultComponent implements MyConsultComponent {
  /**
   * Set once in the constructor by initDisposable. DoubleCheck makes the first get() create the
   * CompositeDisposable, and every later call, from any thread, returns that same object.
   */
  private Provider<CompositeDisposable> disposableProvider;

  /**
   * Holds the module passed to the builder, or a default new MyConsultModule(). Every provide call
   * below goes through it.
   */
  private final MyConsultModule myConsultModule;

  private DaggerMyConsultComponent(MyConsultModule myConsultModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.myConsultModule = myConsultModuleParam;
    // Must run in the constructor, because createInteractorImpl calls disposableProvider.get() and
    // would throw NullPointerException while the field is still null.
    initDisposable(myConsultModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets only the view-model factory field, and the factory it passes is built new for this call.
   */
  private CreateAnAppointmentActivity injectCreateAnAppointment(
      CreateAnAppointmentActivity instance) {
    CreateAnAppointmentActivity_MembersInjector.injectMViewModelFactory(instance,
        createViewModelFactory());
    return instance;
  }

  private PatientBookingInteractor provideInteractor() {
    return MyConsultModule_ProvideMyConsultInteractor$app_productionReleaseFactory.provideMyConsultInteractor$app_productionRelease(myConsultModule,
        createInteractorImpl());
  }

  private PatientBookingInteractorImpl createInteractorImpl() {
    // Java evaluates arguments left to right, so the whole source chain, disk and network
    // included, is built before the shared CompositeDisposable is fetched.
    return new PatientBookingInteractorImpl(provideSource(), disposableProvider.get());
  }

  private IPatientBookingSource provideSource() {
    return MyConsultModule_ProvideMyConsultSource$app_productionReleaseFactory.provideMyConsultSource$app_productionRelease(myConsultModule,
        createSourceImpl());
  }

  private IPatientBookingDiskSource provideDiskSource() {
    // The module gets a new PatientBookingDiskSourceImpl on every call and returns the
    // IPatientBookingDiskSource to use. If it returns null, the static helper throws
    // NullPointerException.
    return MyConsultModule_ProvideMyConsultDiskSource$app_productionReleaseFactory.provideMyConsultDiskSource$app_productionRelease(myConsultModule,
        new PatientBookingDiskSourceImpl());
  }

  private PatientBookingSourceImpl createSourceImpl() {
    // The disk source is built before the network, following argument order.
    return new PatientBookingSourceImpl(provideDiskSource(), provideNetwork());
  }

  private IPatientBookingNetwork provideNetwork() {
    // As with the disk source, the module gets a new PatientBookingNetworkImpl on every call.
    return MyConsultModule_ProvideMyConsultNetwork$app_productionReleaseFactory.provideMyConsultNetwork$app_productionRelease(myConsultModule,
        new PatientBookingNetworkImpl());
  }

  /**
   * Each call yields a separate factory with its own interactor, source, disk source and network.
   * Two injected activities share none of these; they share only the CompositeDisposable.
   */
  private PatientBookingViewModelFactory createViewModelFactory() {
    return new PatientBookingViewModelFactory(provideInteractor());
  }

  private WeCareTokenWebViewActivity injectWeCareTokenWebView(WeCareTokenWebViewActivity instance) {
    WeCareTokenWebViewActivity_MembersInjector.injectMViewModelFactory(instance,
        createViewModelFactory());
    return instance;
  }

  private PatientBookingSlotActivity injectPatientBookingSlot(PatientBookingSlotActivity instance) {
    PatientBookingSlotActivity_MembersInjector.injectMViewModelFactory(instance,
        createViewModelFactory());
    return instance;
  }

  private void initDisposable(final MyConsultModule myConsultModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The factory from create holds only the module. The DoubleCheck wrapper is what limits the
    // component to one CompositeDisposable.
    this.disposableProvider = DoubleCheck.provider(MyConsultModule_ProvideDisposable$app_productionReleaseFactory.create(myConsultModuleParam));
  }

  /**
   * The three public inject methods discard the helpers' return value. Injection works by setting
   * fields on the activity that is passed in.
   */
  @Override
  public void inject(CreateAnAppointmentActivity activity) {
    injectCreateAnAppointment(activity);
  }

  @Override
  public void inject(PatientBookingSlotActivity activity) {
    injectPatientBookingSlot(activity);
  }

  @Override
  public void inject(WeCareTokenWebViewActivity activity) {
    injectWeCareTokenWebView(activity);
  }

  /**
   * Collects the inputs for build(). Each setter returns the builder so calls can be chained.
   */
  public static final class Builder {
    private MyConsultModule myConsultModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder myConsultModule(MyConsultModule myConsultModule) {
      // Null is rejected here with NullPointerException, not treated as a request for the default.
      // To get the default module, skip this call.
      this.myConsultModule = Preconditions.checkNotNull(myConsultModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent component) {
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public MyConsultComponent build() {
      // The module is optional. When it was not set, a no-argument MyConsultModule is created
      // here.
      if (myConsultModule == null) {
        this.myConsultModule = new MyConsultModule();
      }
      // The ApplicationComponent is mandatory. If it was never set, this throws
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyConsultComponent(myConsultModule, applicationComponent);
    }
  }
}
