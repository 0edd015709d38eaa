/*
 * Dagger component with activity scope. It builds the eKYC bindings from EkycModule and
 * FileUploadModule, pulls application-wide bindings from ApplicationComponent and fills the
 * injected fields of EkycActivity.
 */
package com.hh.rnhealthhub.features.vishwam.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.fileupload.di.FileUploadModule
import com.hh.rnhealthhub.features.vishwam.di.module.EkycModule
import com.hh.rnhealthhub.features.vishwam.ui.EkycActivity
import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class],
    modules = [EkycModule::class, FileUploadModule::class])
interface EKycComponent{
    fun inject(activity: EkycActivity)
}
