/*
 * Dagger component that injects three activities, building their dependencies from MyConsultModule
 * plus the bindings ApplicationComponent exposes. It is scoped PerActivity, so each PerActivity
 * binding, such as the CompositeDisposable, is created once per component instance and shared by
 * whatever that instance injects.
 */
package com.hh.rnhealthhub.features.patientbooking.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule
import com.hh.rnhealthhub.features.patientbooking.ui.view.CreateAnAppointmentActivity
import com.hh.rnhealthhub.features.patientbooking.ui.view.PatientBookingSlotActivity
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity

import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [MyConsultModule::class])
interface MyConsultComponent {
    fun inject(activity: CreateAnAppointmentActivity)
    fun inject(activity: PatientBookingSlotActivity)
    fun inject(activity: WeCareTokenWebViewActivity)
}
