/*
 * Dagger component scoped with @PerActivity. It builds lab-test object graphs from LabTestsModule
 * and the bindings that ApplicationComponent exposes, and injects members into the four lab-test
 * activities.
 */
package com.hh.rnhealthhub.features.labtests.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.labtests.di.module.LabTestsModule
import com.hh.rnhealthhub.features.labtests.ui.view.CreatePatientIdActivity
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsConfirmationActivity
import com.hh.rnhealthhub.features.labtests.ui.view.LabTestsListActivity
import com.hh.rnhealthhub.features.labtests.ui.view.SelectPatientActivity

import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [LabTestsModule::class])
interface LabTestsComponent {
    fun inject(activity: LabTestsListActivity)
    fun inject(activity: LabTestsConfirmationActivity)
    fun inject(activity: SelectPatientActivity)
    fun inject(activity: CreatePatientIdActivity)
}
