/*
 * Dagger component, scoped @PerActivity, that builds the billing analytics graph from
 * BillingAnalyticsModule plus the bindings ApplicationComponent exposes, and injects it into the
 * details activity and its month and week fragments.
 */
package com.hh.rnhealthhub.features.billinganalytics.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.billinganalytics.di.module.BillingAnalyticsModule
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity
import com.hh.rnhealthhub.features.billinganalytics.ui.view.MonthFragment
import com.hh.rnhealthhub.features.billinganalytics.ui.view.WeekFragment

import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [BillingAnalyticsModule::class])
interface BillingAnalyticsComponent {
    fun inject(baseActivity: BillingAnalyticsDetailsActivity)

    /**
     * Scoped objects are shared only among targets injected by the same component instance.
     */
    fun inject(baseFragment: MonthFragment)
    fun inject(baseFragment: WeekFragment)
}
