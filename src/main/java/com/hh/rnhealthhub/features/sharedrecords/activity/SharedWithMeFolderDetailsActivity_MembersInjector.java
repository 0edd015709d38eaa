/*
 * Fills the activity's view-model factory field for Dagger. injectMembers takes a value from the
 * Provider on each call and hands it to the static helper, which assigns the package-private
 * mViwModelFactory field directly; that direct write works only because the injector sits in the
 * activity's package. The activity calls inject from injectDependencies, and it must do so before
 * initViewModel reads the field.
 */
package com.hh.rnhealthhub.features.sharedrecords.activity;

import com.hh.rnhealthhub.features.sharedrecords.ui.viewmodel.SharedRecotrdsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SharedWithMeFolderDetailsActivity_MembersInjector implements
        MembersInjector<SharedWithMeFolderDetailsActivity> {
    private final Provider<SharedRecotrdsViewModelFactory> viewModelFactoryProvider;

    public SharedWithMeFolderDetailsActivity_MembersInjector(Provider<SharedRecotrdsViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SharedWithMeFolderDetailsActivity> create(Provider<SharedRecotrdsViewModelFactory> viewModelFactoryProvider) {
        return new SharedWithMeFolderDetailsActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SharedWithMeFolderDetailsActivity instance) {
        // A new get() happens on each injection, so whether instances are shared depends on the
        // Provider's scope.
        injectMViwModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.hh.rnhealthhub.features.sharedrecords.activity.SharedWithMeFolderDetailsActivity.mViwModelFactory")
    public static void injectMViwModelFactory(SharedWithMeFolderDetailsActivity instance, SharedRecotrdsViewModelFactory mViwModelFactory) {
        instance.mViwModelFactory = mViwModelFactory;
    }
}
