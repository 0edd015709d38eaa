package com.hh.rnhealthhub.googleAnalytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

/**
 * The type Health hub campaign receiver.
 */
public class HealthHubCampaignReceiver extends BroadcastReceiver {
    /**
     * Handle intent.
     *
     * @param intent the intent
     */
    public void handleIntent( Intent intent ) {
        // Only the install-referrer broadcast that carries a data URI is forwarded, and it is sent
        // as the URI's full string.
        if ( intent != null && intent.getAction()
                .equals( "com.android.vending.INSTALL_REFERRER" ) ) {
            Uri data = intent.getData();
            if ( data != null ) {
                AnalyticEventHandler.sendCampaignData( data.toString() );
            }
        }
    }

    /**
     * On Receive.
     *
     * @param context the context
     * @param intent  the intent
     */
    @Override
    public void onReceive( Context context, Intent intent ) {
        handleIntent( intent );
        // Runs for every intent, whatever handleIntent did, so the Google Analytics library also
        // processes the broadcast itself.
        CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
        receiver.onReceive( context, intent );
    }
}
