/*
 * Marker type: a Runnable that the interactor executors accept as a task.
 */
package com.hh.rnhealthhub.features.self_digitization.executor;

public interface IBaseInteractor extends Runnable {

}
