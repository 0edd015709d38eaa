/*
 * Stand-in for WeekView 4.x's OnEventLongClickListener (not served).
 */
package com.alamkanak.weekview;

import android.graphics.RectF;

public interface OnEventLongClickListener<T> {

    void onEventLongClick(T data, RectF eventRect);
}
