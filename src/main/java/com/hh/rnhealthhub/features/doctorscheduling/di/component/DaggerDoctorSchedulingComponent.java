/*
 * Wires the doctor-scheduling screens together. Each of the five inject calls builds a fresh
 * chain: disk and network sources feed a combined source, the source feeds an interactor, and the
 * interactor feeds a DoctorSchedulingViewModelFactory, which is handed to the activity through its
 * members injector. Every link passes through a DoctorSchedulingModule provide method, reached via
 * a static helper on that link's factory class, so the module decides which object is actually
 * returned. Only the CompositeDisposable is shared: it is made once per component on first use and
 * given to every interactor built afterwards. Instances come from Builder, which insists on an
 * ApplicationComponent and supplies a default module when none is set.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule;
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule_ProvideDisposable$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule_ProvideDoctorSchedulingDiskSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule_ProvideDoctorSchedulingInteractor$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule_ProvideDoctorSchedulingNetworkSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule_ProvideDoctorSchedulingSource$app_productionReleaseFactory;
import com.hh.rnhealthhub.features.doctorscheduling.interactor.DoctorSchedulingInteractorImpl;
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor;
import com.hh.rnhealthhub.features.doctorscheduling.repository.DoctorSchedulingSourceImpl;
import com.hh.rnhealthhub.features.doctorscheduling.repository.IDoctorSchedulingSource;
import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.DoctorSchedulingDiskSourceImpl;
import com.hh.rnhealthhub.features.doctorscheduling.repository.disk.IDoctorSchedulingDiskSource;
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.DoctorSchedulingNetworkSourceImpl;
import com.hh.rnhealthhub.features.doctorscheduling.repository.network.IDoctorSchedulingNetworkSource;
import com.hh.rnhealthhub.features.doctorscheduling.ui.CreateScheduleActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.CreateScheduleActivity_MembersInjector;
import com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorConsultFeesActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorConsultFeesActivity_MembersInjector;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity_MembersInjector;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageVacationActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageVacationActivity_MembersInjector;
import com.hh.rnhealthhub.features.doctorscheduling.ui.VacationListActivity;
import com.hh.rnhealthhub.features.doctorscheduling.ui.VacationListActivity_MembersInjector;
import com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel.DoctorSchedulingViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerDoctorSchedulingComponent implements DoctorSchedulingComponent {
  /**
   * Module whose provide methods every link of the chain goes through; the get* helpers read it
   * from this field.
   */
  private final DoctorSchedulingModule module;

  /**
   * Set once by initialize; because it is wrapped in DoubleCheck, the first get() builds the
   * CompositeDisposable and every later get() returns that same object.
   */
  private Provider<CompositeDisposable> disposable;

  /**
   * Private, so instances come only from Builder.build; the module is stored before initialize
   * runs so the helpers can use it afterwards.
   */
  private DaggerDoctorSchedulingComponent(
      DoctorSchedulingModule module, ApplicationComponent applicationComponent) {
    this.module = module;
    initialize(module, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new DoctorSchedulingNetworkSourceImpl on every call and returns whatever the module's
   * provide method gives back for it; a null from the module throws instead of being returned.
   */
  private IDoctorSchedulingNetworkSource getNetworkSource() {
    return DoctorSchedulingModule_ProvideDoctorSchedulingNetworkSource$app_productionReleaseFactory
        .provideDoctorSchedulingNetworkSource$app_productionRelease(
            module, new DoctorSchedulingNetworkSourceImpl());
  }

  /**
   * Same pattern as the network source: a fresh DoctorSchedulingDiskSourceImpl per call, filtered
   * through the module.
   */
  private IDoctorSchedulingDiskSource getDiskSource() {
    return DoctorSchedulingModule_ProvideDoctorSchedulingDiskSource$app_productionReleaseFactory
        .provideDoctorSchedulingDiskSource$app_productionRelease(
            module, new DoctorSchedulingDiskSourceImpl());
  }

  /**
   * Java evaluates arguments left to right, so the disk source is built before the network source;
   * both are new for each call.
   */
  private DoctorSchedulingSourceImpl createSource() {
    return new DoctorSchedulingSourceImpl(getDiskSource(), getNetworkSource());
  }

  private IDoctorSchedulingSource getSource() {
    return DoctorSchedulingModule_ProvideDoctorSchedulingSource$app_productionReleaseFactory
        .provideDoctorSchedulingSource$app_productionRelease(module, createSource());
  }

  /**
   * disposable.get() yields the component-wide CompositeDisposable, so interactors built for
   * different activities by this component all hold the same one.
   */
  private DoctorSchedulingInteractorImpl createInteractor() {
    return new DoctorSchedulingInteractorImpl(getSource(), disposable.get());
  }

  private IDoctorSchedulingInteractor getInteractor() {
    return DoctorSchedulingModule_ProvideDoctorSchedulingInteractor$app_productionReleaseFactory
        .provideDoctorSchedulingInteractor$app_productionRelease(
            module, createInteractor());
  }

  /**
   * Called once per inject, so each activity gets its own factory and chain; for example,
   * injecting CreateScheduleActivity and then ManageScheduleActivity builds two factories, two
   * interactors, two combined sources, two disk and two network sources, but still only one
   * CompositeDisposable.
   */
  private DoctorSchedulingViewModelFactory createViewModelFactory() {
    return new DoctorSchedulingViewModelFactory(getInteractor());
  }

  /**
   * The DoubleCheck wrapper is what makes the disposable a single per-component instance; every
   * other link is built inline with no caching.
   */
  private void initialize(
      final DoctorSchedulingModule module, final ApplicationComponent applicationComponent) {

    this.disposable =
        DoubleCheck.provider(
            DoctorSchedulingModule_ProvideDisposable$app_productionReleaseFactory.create(module));
  }

  @Override
  public void inject(CreateScheduleActivity activity) {
    injectCreateScheduleActivity(activity);
  }

  @Override
  public void inject(DoctorConsultFeesActivity activity) {
    injectDoctorConsultFeesActivity(activity);
  }

  @Override
  public void inject(ManageScheduleActivity activity) {
    injectManageScheduleActivity(activity);
  }

  @Override
  public void inject(ManageVacationActivity activity) {
    injectManageVacationActivity(activity);
  }

  @Override
  public void inject(VacationListActivity activity) {
    injectVacationListActivity(activity);
  }

  /**
   * Each inject* helper sets a newly built view-model factory on the given activity and returns
   * that same activity.
   */
  private CreateScheduleActivity injectCreateScheduleActivity(CreateScheduleActivity instance) {
    CreateScheduleActivity_MembersInjector.injectMViewModelFactory(
        instance, createViewModelFactory());
    return instance;
  }

  private DoctorConsultFeesActivity injectDoctorConsultFeesActivity(
      DoctorConsultFeesActivity instance) {
    DoctorConsultFeesActivity_MembersInjector.injectMViewModelFactory(
        instance, createViewModelFactory());
    return instance;
  }

  private ManageScheduleActivity injectManageScheduleActivity(ManageScheduleActivity instance) {
    ManageScheduleActivity_MembersInjector.injectMViewModelFactory(
        instance, createViewModelFactory());
    return instance;
  }

  private ManageVacationActivity injectManageVacationActivity(ManageVacationActivity instance) {
    ManageVacationActivity_MembersInjector.injectMViewModelFactory(
        instance, createViewModelFactory());
    return instance;
  }

  private VacationListActivity injectVacationListActivity(VacationListActivity instance) {
    VacationListActivity_MembersInjector.injectMViewModelFactory(
        instance, createViewModelFactory());
    return instance;
  }

  /**
   * Both fields start null; build fills in the module if needed but requires the application
   * component to have been set.
   */
  public static final class Builder {
    private DoctorSchedulingModule doctorSchedulingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new DoctorSchedulingModule, while a missing
     * applicationComponent makes checkBuilderRequirement throw an IllegalStateException before any
     * component is created.
     */
    public DoctorSchedulingComponent build() {
      if (doctorSchedulingModule == null) {
        this.doctorSchedulingModule = new DoctorSchedulingModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDoctorSchedulingComponent(doctorSchedulingModule, applicationComponent);
    }

    /**
     * Null is rejected at once with a NullPointerException rather than at build time; calling this
     * again replaces the module set earlier.
     */
    public Builder doctorSchedulingModule(DoctorSchedulingModule doctorSchedulingModule) {
      this.doctorSchedulingModule = Preconditions.checkNotNull(doctorSchedulingModule);
      return this;
    }

    /**
     * Rejects null immediately, so build can only fail on this value when the setter was never
     * called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
