/*
 * Runtime-retained Dagger scope: bindings marked with it get one instance per component using it.
 */
package com.hh.rnhealthhub.dagger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
