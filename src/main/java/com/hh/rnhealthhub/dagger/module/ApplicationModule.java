/*
 * Dagger module that hands out the Application it was constructed with and, under the
 * ApplicationContext qualifier, that Application's application-level Context.
 */
package com.hh.rnhealthhub.dagger.module;

import android.app.Application;
import android.content.Context;

import com.hh.rnhealthhub.dagger.annotation.ApplicationContext;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module used in Application Context
 */
@Module
public class ApplicationModule {

    /**
     * Set once in the constructor; a null value makes either provider fail when called.
     */
    private Application application;

    public ApplicationModule(Application application){
        this.application = application;
    }

    @Provides
    Application provideApplication(){
        return application;
    }

    @Provides
    @ApplicationContext
    Context provideApplicationContext(){
        return application.getApplicationContext();
    }

}
