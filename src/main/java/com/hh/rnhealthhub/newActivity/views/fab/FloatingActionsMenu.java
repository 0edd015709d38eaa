package com.hh.rnhealthhub.newActivity.views.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The expanding floating action menu of com.getbase:floatingactionbutton (collapse, toggle,
 * isExpanded and its OnFloatingActionsMenuUpdateListener come from there), plus hide and show,
 * which slide the whole menu below the bottom edge of its parent and back.
 */
public class FloatingActionsMenu extends com.getbase.floatingactionbutton.FloatingActionsMenu {

    private static final int SLIDE_DURATION_MS = 200;

    public FloatingActionsMenu(Context context) {
        super(context);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void hide(boolean animate) {
        int bottomMargin = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }
        slideTo(getHeight() + bottomMargin, animate);
    }

    public void show(boolean animate) {
        slideTo(0, animate);
    }

    private void slideTo(float translationY, boolean animate) {
        animate().cancel();
        if (animate) {
            animate().translationY(translationY).setDuration(SLIDE_DURATION_MS);
        } else {
            setTranslationY(translationY);
        }
    }
}
