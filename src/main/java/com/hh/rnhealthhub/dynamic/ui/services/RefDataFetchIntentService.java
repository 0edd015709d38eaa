/*
 * IntentService whose worker thread is named by the super constructor; onHandleIntent has an empty
 * body, so delivered intents cause no work.
 */
package com.hh.rnhealthhub.dynamic.ui.services;

import android.app.IntentService;
import android.content.Intent;

public class RefDataFetchIntentService extends IntentService {

    public RefDataFetchIntentService() {
        super("RefDataFetchIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
