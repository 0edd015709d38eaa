/*
 * On each connectivity broadcast, reads the Wi-Fi and mobile network state. When either is
 * connected while Common reports tagging in progress, it sets Common's start-record-queue flag.
 */
package com.hh.rnhealthhub.newActivity.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.Debug;

public class NetworkConnectivityReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo wifi = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final NetworkInfo mobile = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Both NetworkInfo values must be non-null. getNetworkInfo returns null for a network
            // type the device lacks, and the dereference would then throw into the catch below.
            if (!wifi.isConnected() && !mobile.isConnected()) {
                Debug.print("inside internet not connected ");
            } else if(Common.isTaggingIsInProgress()) {
                // The flag is only ever set to true here; this receiver never clears it.
                Common.setStartRecordQueueRequired(true);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the flag keeps its earlier value.
            Debug.printException(e);
        }
    }

}
