/*
 * Times a screen once. setStartTimeAndCounter records the current time and arms the counter, then
 * the first later sendAppSpeedEvent reports the elapsed milliseconds through
 * AnalyticEventHandler.sendTimingEvent.
 */
package com.hh.rnhealthhub.googleAnalytics;

import com.hh.rnhealthhub.newActivity.utils.Tools;

public class AppSpeedManager {
    private long startTimeMillis = 0;
    private int counter = 0;

    public void sendAppSpeedEvent( String screenName, String screenAction, String screenType ) {
        long elapsedMillis = 0;

        if ( Tools.timeInMillis() > startTimeMillis ) {
            elapsedMillis = Tools.timeInMillis() - startTimeMillis;
            if ( elapsedMillis > 0 ) {
                // A counter of 1 means the timer is armed. Resetting it to -1 blocks repeat sends
                // until the timer is armed again.
                if ( counter == 1 ) {
                    AnalyticEventHandler.sendTimingEvent( screenName, screenAction, screenType, elapsedMillis );
                    counter = -1;
                }
            }
        }
    }

    public void setStartTimeAndCounter() {
        startTimeMillis = Tools.timeInMillis();
        counter = 1;
    }
}
