/*
 * Base class for the results of a connectivity check. Subclasses must handle the available case.
 * The two failure cases by default post a toast with the connectivity_error string to the main
 * looper, so the toast is shown on the main thread whichever thread calls them.
 */
package com.hh.rnhealthhub.utils.internetConnectivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;

public abstract class InternetConnectivityListener {
    protected abstract void internetAvailable(Context context);

    protected void noInternetConnectivity(Context targetContext){
        final Context context = targetContext;
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Tools.showToast(context, context.getResources().getString(R.string.connectivity_error));
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Same behaviour as noInternetConnectivity; overriding one leaves the other unchanged.
     */
    protected void serverUnreachable(Context targetContext){
        final Context context = targetContext;
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Tools.showToast(context, context.getResources().getString(R.string.connectivity_error));
            }
        };
        mainHandler.post(myRunnable);
    }
}
