/*
 * Wires the My Reports, Report Details and Move Record screens by building each dependency chain
 * on demand. Disk and network sources feed a source object, the source feeds an interactor, and
 * the interactor feeds a presenter, with each concrete object passed through the matching
 * MyReportsModule provider first. Nothing is cached, so every getter call builds a fresh chain and
 * every inject call gives the activity new objects. The Builder requires both a module and an
 * ApplicationComponent, though only the module is kept.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.component;

import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideFullScreenDialogFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideMoveRecordInteractorFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideMoveRecordPresenterFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideMyRecordsIntracterFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideMyRecordsPresenterFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideMyReportsDiskSourceFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideMyReportsNetworkFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideReportDetailDiskSourceFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideReportDetailIneractorFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideReportDetailNetworkSourceFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideReportDetailPresenterFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule_ProvideReportDetailSourceFactory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IReportDetailSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl_Factory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.ReportDetailSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.IMyReportsDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportsDiskSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.IMyReportsNetwork;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportsNetworkImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordActivity;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordActivity_MembersInjector;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsActivity;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsActivity_MembersInjector;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsInteractorImpl_Factory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenterImpl_Factory;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailIneractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailIneractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailsActivity;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailsActivity_MembersInjector;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.RecordEditBottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerMyReportsComponent implements MyReportsComponent {
  /**
   * This is the only state. Each provider method receives a concrete object from it and returns
   * what the screen actually gets.
   */
  private final MyReportsModule myReportsModule;

  /**
   * applicationComponentParam is accepted here but is neither stored nor read, so nothing from the
   * application graph reaches these screens.
   */
  private DaggerMyReportsComponent(MyReportsModule myReportsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.myReportsModule = myReportsModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private IMyReportsDiskSource getMyReportsDiskSource() {
    // A new MyReportsDiskSourceImpl is created on every call, and the module decides which
    // IMyReportsDiskSource is returned.
    return MyReportsModule_ProvideMyReportsDiskSourceFactory.provideMyReportsDiskSource(myReportsModule, new MyReportsDiskSourceImpl());
  }

  private IMyReportsNetwork getMyReportsNetwork() {
    // Same pattern as the disk source: a fresh network impl is handed to the module's provider on
    // every call.
    return MyReportsModule_ProvideMyReportsNetworkFactory.provideMyReportsNetwork(myReportsModule, new MyReportsNetworkImpl());
  }

  private MyReportsSourceImpl getMyReportsSourceImpl() {
    // Combines a fresh disk source and a fresh network source. The My Reports interactor and the
    // Move Record interactor each get their own instance, not a shared one.
    return MyReportsSourceImpl_Factory.newInstance(getMyReportsDiskSource(), getMyReportsNetwork());
  }

  private MyReportsInteractor getMyReportsInteractor() {
    // The impl is built first and then handed to the module provider, and the interface result is
    // what the presenter receives.
    return MyReportsModule_ProvideMyRecordsIntracterFactory.provideMyRecordsIntracter(myReportsModule, getMyReportsInteractorImpl());
  }

  private MyReportsInteractorImpl getMyReportsInteractorImpl() {
    return MyReportsInteractorImpl_Factory.newInstance(getMyReportsSourceImpl());
  }

  private MyReportsPresenter getMyReportsPresenter() {
    // Full chain for MyReportsActivity: source impl, interactor impl, module interactor, presenter
    // impl, module presenter.
    return MyReportsModule_ProvideMyRecordsPresenterFactory.provideMyRecordsPresenter(myReportsModule, getMyReportsPresenterImpl());
  }

  private MyReportsPresenterImpl getMyReportsPresenterImpl() {
    return MyReportsPresenterImpl_Factory.newInstance(getMyReportsInteractor());
  }

  private MyReportsActivity injectMyReportsActivity(MyReportsActivity instance) {
    // The presenter is set first, then a loading dialog that the module's provider creates anew on
    // each injection.
    MyReportsActivity_MembersInjector.injectReportsPresenter(instance, getMyReportsPresenter());
    MyReportsActivity_MembersInjector.injectLoadingDialog(instance, MyReportsModule_ProvideFullScreenDialogFactory.provideFullScreenDialog(myReportsModule));
    return instance;
  }

  private ReportDetailNetworkSource getReportDetailNetworkSource() {
    return MyReportsModule_ProvideReportDetailNetworkSourceFactory.provideReportDetailNetworkSource(myReportsModule, new ReportDetailNetworkSourceImpl());
  }

  private ReportDetailDiskSource getReportDetailDiskSource() {
    return MyReportsModule_ProvideReportDetailDiskSourceFactory.provideReportDetailDiskSource(myReportsModule, new ReportDetailDiskSourceImpl());
  }

  private ReportDetailSourceImpl getReportDetailSourceImpl() {
    // Built directly with the disk source first and the network source second, and both are new on
    // every call.
    return new ReportDetailSourceImpl(getReportDetailDiskSource(), getReportDetailNetworkSource());
  }

  private IReportDetailSource getReportDetailSource() {
    // Unlike the My Reports chain, the report-detail source also passes through the module before
    // the interactor is built.
    return MyReportsModule_ProvideReportDetailSourceFactory.provideReportDetailSource(myReportsModule, getReportDetailSourceImpl());
  }

  private ReportDetailIneractorImpl getReportDetailInteractorImpl() {
    return new ReportDetailIneractorImpl(getReportDetailSource());
  }

  private ReportDetailIneractor getReportDetailInteractor() {
    return MyReportsModule_ProvideReportDetailIneractorFactory.provideReportDetailIneractor(myReportsModule, getReportDetailInteractorImpl());
  }

  private ReportDetailPresenterImpl getReportDetailPresenterImpl() {
    return new ReportDetailPresenterImpl(getReportDetailInteractor());
  }

  private ReportDetailPresenter getReportDetailPresenter() {
    return MyReportsModule_ProvideReportDetailPresenterFactory.provideReportDetailPresenter(myReportsModule, getReportDetailPresenterImpl());
  }

  private ReportDetailsActivity injectReportDetailsActivity(ReportDetailsActivity instance) {
    // Only the presenter is injected, so ReportDetailsActivity gets no loading dialog from this
    // component.
    ReportDetailsActivity_MembersInjector.injectReportDetailPresenter(instance, getReportDetailPresenter());
    return instance;
  }

  private MoveRecordInteractor getMoveRecordInteractor() {
    return MyReportsModule_ProvideMoveRecordInteractorFactory.provideMoveRecordInteractor(myReportsModule, getMoveRecordInteractorImpl());
  }

  private MoveRecordInteractorImpl getMoveRecordInteractorImpl() {
    // Reuses the My Reports source type rather than a report-detail source, and builds a new
    // instance of it.
    return new MoveRecordInteractorImpl(getMyReportsSourceImpl());
  }

  private MoveRecordPresenter getMoveRecordPresenter() {
    return MyReportsModule_ProvideMoveRecordPresenterFactory.provideMoveRecordPresenter(myReportsModule, getMoveRecordPresenterImpl());
  }

  private MoveRecordPresenterImpl getMoveRecordPresenterImpl() {
    return new MoveRecordPresenterImpl(getMoveRecordInteractor());
  }

  private MoveRecordActivity injectMoveRecordActivity(MoveRecordActivity instance) {
    // Here the dialog is set before the presenter, the reverse of the order in
    // injectMyReportsActivity.
    MoveRecordActivity_MembersInjector.injectLoadingDialog(instance, MyReportsModule_ProvideFullScreenDialogFactory.provideFullScreenDialog(myReportsModule));
    MoveRecordActivity_MembersInjector.injectPresenter(instance, getMoveRecordPresenter());
    return instance;
  }

  @Override
  public void inject(MyReportsActivity activity) {
    injectMyReportsActivity(activity);
  }

  @Override
  public void inject(ReportDetailsActivity activity) {
    injectReportDetailsActivity(activity);
  }

  @Override
  public void inject(MoveRecordActivity activity) {
    injectMoveRecordActivity(activity);
  }

  @Override
  public void inject(RecordEditBottomSheet recordEditBottomSheet) {
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull. build then throws if
   * either value was never set, even though the component discards the ApplicationComponent
   * afterwards.
   */
  public static final class Builder {
    private MyReportsModule myReportsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder myReportsModule(MyReportsModule myReportsModule) {
      this.myReportsModule = Preconditions.checkNotNull(myReportsModule);
      return this;
    }

    public MyReportsComponent build() {
      Preconditions.checkBuilderRequirement(myReportsModule, MyReportsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMyReportsComponent(myReportsModule, applicationComponent);
    }
  }
}
