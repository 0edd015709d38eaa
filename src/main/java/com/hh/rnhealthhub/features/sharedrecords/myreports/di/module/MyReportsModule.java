/*
 * Supplies the Dagger bindings for the my-reports screens: the host activity, the application
 * context, a loading dialog, and interface-to-implementation mappings for the presenters,
 * interactors and data sources of the report list, search and detail flows. A component built with
 * an instance of this module asks it for each binding. Each method that takes an Impl argument
 * simply returns it, so Dagger builds the implementation and exposes it under the interface type.
 * The activity passed to the constructor is the only state the module holds, and the activity,
 * context and dialog bindings all read it.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.hh.rnhealthhub.dagger.annotation.ActivityContext;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IMyReportsSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.IReportDetailSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportSearchDataSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportSearchDataSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.MyReportsSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.ReportDetailSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.IMyReportsDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportSearchDiscSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportSearchDiscSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.MyReportsDiskSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.ReportDetailDiskSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.IMyReportsNetwork;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportSearchNetworkSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportSearchNetworkSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.MyReportsNetworkImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSource;
import com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network.ReportDetailNetworkSourceImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.BookmarksPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsInteractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsInteractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenterImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailIneractor;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailIneractorImpl;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailPresenter;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailPresenterImpl;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;

import dagger.Module;
import dagger.Provides;

@Module
public class MyReportsModule {
    /**
     * Kept for the module's lifetime; provideActivity, provideContext and provideFullScreenDialog
     * all read it, so the module must be constructed with a live activity before any of those
     * bindings is requested.
     */
    private Activity activity;

    /**
     * Accepts only an AppCompatActivity but stores it as a plain Activity, because no binding here
     * needs the AppCompat type.
     */
    public MyReportsModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Qualified with ActivityContext, so only injection points that carry the same qualifier
     * receive the activity itself; an unqualified Activity request is not met by this method.
     */
    @ActivityContext
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /**
     * Returns the application context rather than the activity, so an unqualified Context from
     * this module outlives the screen and is not tied to the activity's window or theme.
     */
    @Provides
    Context provideContext() {
        return activity.getApplicationContext();
    }

    /**
     * Has no scope annotation, so Dagger calls it for every injection point: two
     * FullScreenLoadingDialog fields get two separate dialogs, each built on the stored activity.
     */
    @Provides
    FullScreenLoadingDialog provideFullScreenDialog() {
        return new FullScreenLoadingDialog(this.activity);
    }

    /**
     * Binds the interface to the instance the graph builds for the Impl parameter; swapping the
     * implementation means changing only the parameter type here.
     */
    @Provides
    MyReportsInteractor provideMyReportsInteractor(MyReportsInteractorImpl myReportsInteractor) {
        return myReportsInteractor;
    }

    @Provides
    MyReportsPresenter provideMyReportsPresenter(MyReportsPresenterImpl myReportsPresenter) {
        return myReportsPresenter;
    }

    @Provides
    MoveRecordPresenter provideMoveRecordPresenter(MoveRecordPresenterImpl recordPresenter) {
        return recordPresenter;
    }

    @Provides
    MoveRecordInteractor provideMoveRecordInteractor(MoveRecordInteractorImpl recordInteractor) {
        return recordInteractor;
    }

    /**
     * The network, disk and combined report sources below follow the same pattern, so any Impl
     * that asks for IMyReportsNetwork or IMyReportsDiskSource receives whatever these methods
     * return.
     */
    @Provides
    IMyReportsNetwork provideMyReportsNetwork(MyReportsNetworkImpl myReportsNetwork) {
        return myReportsNetwork;
    }

    @Provides
    IMyReportsDiskSource provideMyReportsDiskSource(MyReportsDiskSourceImpl myReportsDiskSource) {
        return myReportsDiskSource;
    }

    @Provides
    IMyReportsSource provideMyReportsSource(MyReportsSourceImpl myReportsSource) {
        return myReportsSource;
    }

    @Provides
    BookmarksInteractor provideBookmarksInteractor(BookmarksInteractorImpl bookmarksInteractor) {
        return bookmarksInteractor;
    }

    @Provides
    BookmarksPresenter provideBookmarksPresenter(BookmarksPresenterImpl bookmarksPresenter) {
        return bookmarksPresenter;
    }

    /**
     * Search has its own network, disk and data source bindings, separate from the report list
     * sources above.
     */
    @Provides
    MyReportSearchNetworkSource provideMyReportSearchNetworkSource(MyReportSearchNetworkSourceImpl searchNetworkSource) {
        return searchNetworkSource;
    }

    @Provides
    MyReportSearchDiscSource provideMyReportSearchDiskSource(MyReportSearchDiscSourceImpl searchDiscSource) {
        return searchDiscSource;
    }

    @Provides
    MyReportSearchDataSource provideMyReportSearchDataSource(MyReportSearchDataSourceImpl searchDataSource) {
        return searchDataSource;
    }

    /**
     * Report detail likewise binds a source, an interactor, a presenter, and network and disk
     * sources, all in the same pass-through way.
     */
    @Provides
    IReportDetailSource provideReportDetailSource(ReportDetailSourceImpl myReportDetailsSource) {
        return myReportDetailsSource;
    }

    @Provides
    ReportDetailIneractor provideReportDetailInteractor(ReportDetailIneractorImpl reportDetailsIneractor) {
        return reportDetailsIneractor;
    }


    @Provides
    ReportDetailPresenter provideReportDetailPresenter(ReportDetailPresenterImpl reportDetailsPresenter) {
        return reportDetailsPresenter;
    }

    @Provides
    ReportDetailNetworkSource provideReportDetailNetworkSource(ReportDetailNetworkSourceImpl reportDetailsNetworkSource) {
        return reportDetailsNetworkSource;
    }

    @Provides
    ReportDetailDiskSource provideReportDetailDiskSource(ReportDetailDiskSourceImpl reportDetailsDiskSource) {
        return reportDetailsDiskSource;
    }
}
