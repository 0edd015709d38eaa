/*
 * Dagger component for the My Reports screens, scoped with PerActivity, depending on
 * ApplicationComponent and taking bindings from MyReportsModule. Each inject method sets the
 * dependencies of one screen type.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.di.component;

import com.hh.rnhealthhub.dagger.annotation.PerActivity;
import com.hh.rnhealthhub.dagger.component.ApplicationComponent;
import com.hh.rnhealthhub.features.sharedrecords.myreports.di.module.MyReportsModule;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MoveRecordActivity;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsActivity;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.ReportDetailsActivity;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet.RecordEditBottomSheet;

import dagger.Component;

/**
 * Exposed the method of dependency injection for classes.
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {MyReportsModule.class})
public interface MyReportsComponent {
    void inject(MyReportsActivity landingActivity);

    void inject(ReportDetailsActivity landingActivity);

    void inject(MoveRecordActivity activity);

    // The generated DaggerMyReportsComponent implements this with an empty body, so the bottom
    // sheet receives nothing.
    void inject(RecordEditBottomSheet recordEditBottomSheet);
}
