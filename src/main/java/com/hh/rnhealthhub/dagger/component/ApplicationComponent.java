package com.hh.rnhealthhub.dagger.component;

import android.app.Application;
import android.content.Context;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.dagger.annotation.ApplicationContext;
import com.hh.rnhealthhub.dagger.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This is the global component responsible for creating
 * Application Context specifically for the whole app
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Qualified so it stays apart from activity-scoped or unqualified Context bindings. It
     * resolves to the application's own context.
     */
    @ApplicationContext
    Context context();

    Application application();

    void inject(HealthHubApplication healthHubApplication);
}
