/*
 * Stand-in for Google Analytics v4's HitBuilders (not served): each builder collects the fields
 * it is given into the map that Tracker.send takes.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> fields = new HashMap<>();

        /**
         * Keys here are plain names like "hitType"; Google Analytics v4 builds maps with
         * measurement-protocol keys like "&t" and "&ec".
         */
        HitBuilder(String hitType) {
            fields.put("hitType", hitType);
        }

        @SuppressWarnings("unchecked")
        T put(String name, String value) {
            fields.put(name, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            super("appview");
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            super("screenview");
        }

        /**
         * Google Analytics parses the URL's utm parameters into campaign fields; this stub stores
         * the whole URL under one key.
         */
        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            return put("campaignUrl", url);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            return put("category", category);
        }

        public EventBuilder setAction(String action) {
            return put("action", action);
        }

        public EventBuilder setLabel(String label) {
            return put("label", label);
        }

        public EventBuilder setValue(long value) {
            return put("value", Long.toString(value));
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            super("timing");
        }

        public TimingBuilder setCategory(String category) {
            return put("category", category);
        }

        public TimingBuilder setVariable(String variable) {
            return put("variable", variable);
        }

        public TimingBuilder setLabel(String label) {
            return put("label", label);
        }

        public TimingBuilder setValue(long value) {
            return put("value", Long.toString(value));
        }
    }
}
