/*
 * ViewPager whose swiping can be switched off: while pagingEnabled is false, both touch hooks
 * return false, so the pager neither intercepts nor handles touches and page changes by swipe
 * stop.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hh.rnhealthhub.common.Debug;

public class CustomViewPager extends ViewPager {
	private boolean pagingEnabled = true;

	public CustomViewPager(Context context) {
		super(context);
	}
	
	/**
	 * Finds the child tagged with the current page index as a string, e.g. tag "2" for page 2, or
	 * null when no child carries that tag.
	 */
	public View getCurrentView() {
		return findViewWithTag("" + getCurrentItem());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (pagingEnabled) {
			return super.onInterceptTouchEvent(ev);
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pagingEnabled) {
			return super.onTouchEvent(ev);
		} else {
			return false;
		}
	}

	public void setPagingEnabled(boolean pagingEnabled) {
		Debug.print("********************Paging : " + pagingEnabled);
		this.pagingEnabled = pagingEnabled;
	}
}
