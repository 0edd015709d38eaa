/*
 * ViewPager whose swiping can be switched off. When pagingEnabled is false, both touch handlers
 * return false without calling ViewPager's own handling, so drags never turn the page. Paging
 * starts enabled.
 */
package com.hh.rnhealthhub.newActivity.customComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The && short-circuits, so the superclass never sees the event while paging is disabled.
        return this.isPagingEnabled() && super.onInterceptTouchEvent(motionEvent);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return this.isPagingEnabled() && super.onTouchEvent(motionEvent);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
