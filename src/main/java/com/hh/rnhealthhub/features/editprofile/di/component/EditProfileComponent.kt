/*
 * Dagger component for the profile screens. It reuses bindings exported by ApplicationComponent,
 * adds EditProfileModule and FileUploadModule, and injects fields into EditProfileDetailsActivity
 * or ViewProfileDetailsActivity. @PerActivity-scoped bindings live as long as one component
 * instance.
 */
package com.hh.rnhealthhub.features.editprofile.di.component

import com.hh.rnhealthhub.dagger.annotation.PerActivity
import com.hh.rnhealthhub.dagger.component.ApplicationComponent
import com.hh.rnhealthhub.features.editprofile.di.module.EditProfileModule
import com.hh.rnhealthhub.features.editprofile.ui.view.EditProfileDetailsActivity
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity
import com.hh.rnhealthhub.features.fileupload.di.FileUploadModule
import dagger.Component

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [EditProfileModule::class, FileUploadModule::class])
interface EditProfileComponent {

    fun inject(activity: EditProfileDetailsActivity)

    fun inject(activity: ViewProfileDetailsActivity)
}
