/*
 * A started service that does no work of its own. It logs its start and its destruction and
 * returns START_NOT_STICKY, so the system does not recreate it after killing it. It stops itself
 * when the user removes the app's task from recents.
 */
package com.hh.rnhealthhub.video;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hh.rnhealthhub.common.Debug;

public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Debug.print("ClearFromRecentService Service Destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debug.print("ClearFromRecentService Service Started");
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Debug.print("ClearFromRecentService END");
        stopSelf();
    }
}
