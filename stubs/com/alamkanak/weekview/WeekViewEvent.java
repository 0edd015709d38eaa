/*
 * Stand-in for WeekView 4.x's WeekViewEvent (not served): one calendar event, built with its
 * Builder, with the item it stands for and its Style.
 */
package com.alamkanak.weekview;

import java.util.Calendar;

/**
 * Events are made only through Builder.build, which copies the builder's values into final fields,
 * so unset ones stay 0, null or false. Style holds only a background color, null until set.
 */
public class WeekViewEvent<T> {

    final long id;
    final CharSequence title;
    final Calendar startTime;
    final Calendar endTime;
    final boolean allDay;
    final Style style;
    final T data;

    private WeekViewEvent(Builder<T> builder) {
        id = builder.id;
        title = builder.title;
        startTime = builder.startTime;
        endTime = builder.endTime;
        allDay = builder.allDay;
        style = builder.style;
        data = builder.data;
    }

    public static class Builder<T> {
        private final T data;
        private long id;
        private CharSequence title;
        private Calendar startTime;
        private Calendar endTime;
        private boolean allDay;
        private Style style;

        public Builder(T data) {
            this.data = data;
        }

        public Builder<T> setId(long id) {
            this.id = id;
            return this;
        }

        public Builder<T> setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder<T> setStartTime(Calendar startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder<T> setEndTime(Calendar endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder<T> setAllDay(boolean allDay) {
            this.allDay = allDay;
            return this;
        }

        public Builder<T> setStyle(Style style) {
            this.style = style;
            return this;
        }

        public WeekViewEvent<T> build() {
            return new WeekViewEvent<>(this);
        }
    }

    public static class Style {
        final Integer backgroundColor;

        private Style(Integer backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public static class Builder {
            private Integer backgroundColor;

            public Builder setBackgroundColor(int color) {
                this.backgroundColor = color;
                return this;
            }

            public Style build() {
                return new Style(backgroundColor);
            }
        }
    }
}
