/*
 * Stand-in for WeekView 4.x (com.alamkanak.weekview, JitPack only, not served; the served old
 * 1.2.6 has another API): a calendar view that holds the events it is given, its date range and
 * its click listeners. The calendar itself is not drawn.
 */
package com.alamkanak.weekview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekView<T> extends View {

    final List<WeekViewEvent<T>> events = new ArrayList<>();
    Calendar minDate;
    Calendar maxDate;
    Calendar firstVisibleDate;
    OnEventClickListener<T> onEventClickListener;
    OnEventLongClickListener<T> onEventLongClickListener;

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the events shown with those of the given items. */
    public void submit(List<? extends WeekViewDisplayable<T>> items) {
        events.clear();
        for (WeekViewDisplayable<T> item : items) {
            events.add(item.toWeekViewEvent());
        }
        invalidate();
    }

    public void goToToday() {
        firstVisibleDate = Calendar.getInstance();
        invalidate();
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    public void setOnEventClickListener(OnEventClickListener<T> listener) {
        this.onEventClickListener = listener;
    }

    public void setOnEventLongClickListener(OnEventLongClickListener<T> listener) {
        this.onEventLongClickListener = listener;
    }
}
