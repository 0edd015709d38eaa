package com.hh.rnhealthhub.googleAnalytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.utils.StringUtils;

public class AnalyticEventHandler {

    /**
     * @param action        The action for the event (e.g., "Login", "DownloadContacts")
     *                      Passing a null value will omit this field from Analytics.
     * @param category      The general event category (e.g., "Action", "Page", "Download")
     *                      Passing a null value will omit this field from Analytics.
     * @param label         Optional A label to provide additional information for the event (e.g., "Success",
     *                      "Failure", "OFF", "ON") Passing a null value will omit this field from Analytics.
     * @param value         Optional A value, generally used for counter events
     *                      Passing a value of 0 will omit this field from Analytics.
     */

    public static void sendEvent(String action,
                                              String category,
                                              String label,
                                              long value) {
        HealthHubApplication application = (HealthHubApplication) HealthHubApplication.getContext();
        Tracker mTracker = application.getTracker(HealthHubApplication.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        if (!(action == null)) {
            eventBuilder.setAction(action);
        }
        if (!(category == null)) {
            eventBuilder.setCategory(category);
        }
        if (!(label == null)) {
            eventBuilder.setLabel(label);
        }
        if (!(value == 0)) {
            eventBuilder.setValue(value);
        }
        //building Event
        mTracker.send(eventBuilder.build());
    }

   public static void sendTimingEvent(String name, String category, String label, long value){

       HealthHubApplication application = (HealthHubApplication) HealthHubApplication.getContext();
       Tracker mTracker = application.getTracker(HealthHubApplication.TrackerName.APP_TRACKER);

       HitBuilders.TimingBuilder timingBuilder = new HitBuilders.TimingBuilder();

       if (category != null) {
           timingBuilder.setCategory(category);
       }

       if (label != null) {
           timingBuilder.setLabel(label);
       }

       if (name != null) {
           timingBuilder.setVariable(name);
       }

       if (value != 0) {
           timingBuilder.setValue(value);
       }

       //building timing Builder
       mTracker.send(timingBuilder.build());
   }

    public static void sendScreenName(String screenName) {
        Tracker mTracker = ((HealthHubApplication) HealthHubApplication.getContext())
                .getTracker(HealthHubApplication.TrackerName.APP_TRACKER);
        if (!StringUtils.isEmpty(screenName)) {
            mTracker.setScreenName(screenName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendCampaignData(String url) {
        Tracker mTracker = ((HealthHubApplication) HealthHubApplication.getContext())
                .getTracker(HealthHubApplication.TrackerName.APP_TRACKER);
        if (!StringUtils.isEmpty(url)) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCampaignParamsFromUrl(url)
                    .build());

        }
    }

}
