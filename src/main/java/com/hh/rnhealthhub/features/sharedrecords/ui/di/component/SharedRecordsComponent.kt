/*
 * Dagger component for the shared-records activities, scoped @PerActivity. It draws bindings from
 * SharedRecordsModule and from ApplicationComponent, which must be given to its builder because it
 * is a declared dependency.
 */
package com.hh.rnhealthhub.features.sharedrecords.ui.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.sharedrecords.HealthDataListActivity
import com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui.HealthDataDetailRecordPageActivity
import com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeFolderDetailsActivity
import com.hh.rnhealthhub.features.sharedrecords.ui.di.module.SharedRecordsModule
import dagger.Component

@PerActivity
@Component(modules = arrayOf(SharedRecordsModule::class), dependencies = arrayOf(ApplicationComponent::class))
interface SharedRecordsComponent {
    /**
     * There is one inject method per activity type. Each activity calls the overload for its own
     * class to have its fields filled.
     */
    fun inject(sharedRecordsAbstractActivity: HealthDataListActivity)
    fun inject(healthDataDetailRecordPageActivity: HealthDataDetailRecordPageActivity)
    fun inject(sharedWithMeFolderDetailsActivity: SharedWithMeFolderDetailsActivity)
}
