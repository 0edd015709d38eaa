/*
 * Whenever this receiver gets a broadcast, it ignores the intent and asks FCMTokenService to
 * register, passing the receiving context and a fixed string constant.
 */
package com.hh.rnhealthhub.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hh.rnhealthhub.fcm.FCMTokenService;

public class AppStartupIntentReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    FCMTokenService.register(context, "cPQksIVvmdbf5JE73Ds3Sg==");
  }
}
