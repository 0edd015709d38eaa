/*
 * Declares a broadcast receiver whose onReceive does nothing with any intent it gets.
 */
package com.hh.rnhealthhub.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
