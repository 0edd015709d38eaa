/*
 * Callbacks for the stages of a background task; CustomHttpFileUploader and ProfileImageLoader
 * call its pre, post, progress and error methods.
 */
package com.hh.rnhealthhub.newActivity.listener;

import org.apache.http.HttpResponse;

public interface TaskListener {
        void performPreExecution();
        void performPostExecution(Integer result);
        void performInBackground(HttpResponse...params);
        void onError(Object e);
        void updateProgress(Integer... values);
}
