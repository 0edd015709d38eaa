/*
 * Declares the activity-scoped Dagger graph for the doctor scheduling screens. It depends on
 * ApplicationComponent, so whatever that component exposes can satisfy the constructors behind
 * DoctorSchedulingModule's bindings, and it fills the @Inject fields of five activities.
 */
package com.hh.rnhealthhub.features.doctorscheduling.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.doctorscheduling.di.module.DoctorSchedulingModule
import com.hh.rnhealthhub.features.doctorscheduling.ui.CreateScheduleActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorConsultFeesActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageVacationActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.VacationListActivity

import dagger.Component

/**
 * Carries the same scope as provideDisposable, so one CompositeDisposable is shared by everything
 * a single instance of this component injects.
 */
@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [DoctorSchedulingModule::class])
interface DoctorSchedulingComponent {
    fun inject(activity: CreateScheduleActivity)
    fun inject(activity: ManageScheduleActivity)
    fun inject(activity: ManageVacationActivity)
    fun inject(activity: VacationListActivity)
    fun inject(activity: DoctorConsultFeesActivity)
}
