/*
 * Dagger component scoped per activity that builds the sign-up graph from SingleSignUpModule and
 * FileUploadModule and takes every other dependency from ApplicationComponent. Each activity calls
 * the matching inject overload to receive its injected members.
 */
package com.hh.rnhealthhub.features.singlesignup.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.fileupload.di.FileUploadModule
import com.hh.rnhealthhub.features.singlesignup.di.module.SingleSignUpModule
import com.hh.rnhealthhub.features.singlesignup.ui.view.RegistrationSuccessActivity
import com.hh.rnhealthhub.features.singlesignup.ui.view.SingleSignUpDetailsActivity

import dagger.Component

/**
 * PerActivity means scoped bindings, such as the CompositeDisposable, exist once for each
 * component instance.
 */
@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [SingleSignUpModule::class, FileUploadModule::class])
interface SingleSignUpComponent {

    fun inject(activity: SingleSignUpDetailsActivity)
    fun inject(activity: RegistrationSuccessActivity)

}
