/*
 * Stand-in for Firebase JobDispatcher's JobService (not served): the base of a job service; it
 * binds to nothing and no dispatcher schedules jobs here.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
