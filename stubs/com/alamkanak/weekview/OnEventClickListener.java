/*
 * Stand-in for WeekView 4.x's OnEventClickListener (not served).
 */
package com.alamkanak.weekview;

import android.graphics.RectF;

public interface OnEventClickListener<T> {

    void onEventClick(T data, RectF eventRect);
}
