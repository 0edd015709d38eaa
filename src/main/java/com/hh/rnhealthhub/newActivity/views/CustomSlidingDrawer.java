/*
 * Slides a drawer like the platform SlidingDrawer but filters which touches it takes. After
 * inflation it looks up a content view and an optional secondary view whose ids come from its
 * styled attributes, and keeps the handle when it is a ViewGroup. onInterceptTouchEvent ignores
 * touches inside a band of x positions bounded by values from AS and, for a press on the handle,
 * intercepts only when the press lands on the content or secondary view. onTouchEvent then turns a
 * short release inside the content view into a click on the listener stored in that view's tag.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.utils.AS;

public class CustomSlidingDrawer extends SlidingDrawer {

    private int contentId = -1;
    private int secondaryId;
    private View contentView;
    private ViewGroup handleLayout;
    private View secondaryView;
    /**
     * Set on a press inside the handle and read on release, so the tap test measures from the most
     * recent such press.
     */
    private long touchDownTime;

    private Rect hitRect = new Rect();
    private int[] locationOnScreen = new int[2];

    public CustomSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }
    public CustomSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    private void handleTapEvent(MotionEvent event) {
        long ellapsedTime = System.currentTimeMillis() - touchDownTime;
        boolean clickedInside = isTouchInside(contentView, (int) event.getRawX(), (int) event.getRawY());
        // A tap counts when under 200 ms passed since the press and the release point is inside
        // the content view; the listener must be stored as the content view's tag, and any other
        // non-null tag type fails the cast.
        if (ellapsedTime < 200 && clickedInside) {
            if (contentView != null) {
                View.OnClickListener listener = (OnClickListener) contentView.getTag();
                if (listener != null) {
                    listener.onClick(contentView);
                }
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CustomSlidingDrawer, defStyle, 0);
        contentId = a.getResourceId(0, -1);
        secondaryId = a.getResourceId(1, -1);
        a.recycle();
    }

    private boolean isTouchInside(View v, int rawX, int rawY) {
        if (v == null) {
            return false;
        }
        // getDrawingRect gives view-local bounds; shifting them by the on-screen position lets
        // them be compared with raw screen coordinates, e.g. a 50x50 view at screen (100,400)
        // contains raw (120,420).
        v.getDrawingRect(hitRect);
        v.getLocationOnScreen(locationOnScreen);
        hitRect.offset( locationOnScreen[0], locationOnScreen[1]);
        return hitRect.contains(rawX, rawY);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (contentId != -1) {
            contentView = findViewById(contentId);
        }
        if (secondaryId > 0) {
            secondaryView = findViewById(secondaryId);
        }
        View handleView = getHandle();
        if (handleView instanceof ViewGroup) {
            handleLayout = (ViewGroup) handleView;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (handleLayout != null) {
            int x = (int) (event.getX() - handleLayout.getLeft());
            if (!(x > (AS.width_in_pixels - AS.getInPixels(60))
                    && x < (AS.width_in_pixels - AS.getInPixels(10)))) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    if (isTouchInside(handleLayout, rawX, rawY)) {
                        touchDownTime = System.currentTimeMillis();
                        boolean innerTouched = isTouchInside(contentView, rawX, rawY);
                        boolean isSecondary = isTouchInside(secondaryView, rawX, rawY);

                        // A handle press is intercepted only when it hits the content or secondary
                        // view and the base drawer also wants it; other handle presses are left to
                        // the children.
                        if ((innerTouched || isSecondary) && super.onInterceptTouchEvent(event)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                return super.onInterceptTouchEvent(event);
            } else {
                return false;
            }
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            handleTapEvent(event);
        }
        return super.onTouchEvent(event);
    }

}
