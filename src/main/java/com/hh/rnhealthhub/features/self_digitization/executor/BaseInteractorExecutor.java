/*
 * Contract for handing an IBaseInteractor to an executor that runs it.
 */
package com.hh.rnhealthhub.features.self_digitization.executor;

public interface BaseInteractorExecutor {
    void run(IBaseInteractor interactor);
}
