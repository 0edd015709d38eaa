package com.hh.rnhealthhub.fcm;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.hh.rnhealthhub.common.Debug;

/**
 * Does no work: each job finishes as soon as it starts and is never rescheduled.
 */
public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Debug.print("FCM onStartJob=" + jobParameters);
        return false; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false; // Answers the question: "Should this job be retried?"
    }
}
