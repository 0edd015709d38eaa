/*
 * Shows the error_unable_to_find_application toast for any broadcast that carries an action and
 * ignores intents without one.
 */
package com.hh.rnhealthhub.newActivity.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hh.rnhealthhub.R;

public class ApplicationNotFoundReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any non-null action qualifies; the action's value itself is never compared.
        if(intent.getAction() != null) {
            Tools.showToast(context, context.getString(R.string.error_unable_to_find_application));
        }
    }
}
