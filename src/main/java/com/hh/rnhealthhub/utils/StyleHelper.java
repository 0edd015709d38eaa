/*
 * Static helpers for Android view styling. They attach separators and loading bars to a parent
 * layout and build drawables and color lists that change with the pressed or selected state. They
 * also animate background transitions and read the status bar and action bar heights from platform
 * resources and the theme. Attaching views and setting margins go through LLM and RLM, and padding
 * values pass through AS.getInPixels unless setPaddingInPixels is used. Each builder call creates
 * a new StateListDrawable, ColorStateList or TransitionDrawable.
 */
package com.hh.rnhealthhub.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.common.OldCleanStyleSheet;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;
import com.hh.rnhealthhub.utils.common.HorizontalSeparator;
import com.hh.rnhealthhub.utils.common.JLoadingBar;

public class StyleHelper {

    public static void initiateFont(Context context) {
    }


    public static void addHorizontalSeparator(LinearLayout parentLL) {

        int color1 = OldCleanStyleSheet.SEP_COLOR_1;
        int color2 = OldCleanStyleSheet.SEP_COLOR_2;
        // Both separator colors come from OldCleanStyleSheet; the width and size values below are
        // handed to LLM.addInParent as they stand.
        HorizontalSeparator hr = new HorizontalSeparator(parentLL.getContext(), color1, color2);

        int width = -1001;
        int sizeInPixel = 2;

        LLM.addInParent(parentLL, hr, width, sizeInPixel, 0);
    }


    public static JLoadingBar addProgressBar(LinearLayout parentLL, int size) {

        JLoadingBar progressBar = new JLoadingBar(parentLL.getContext());
        // The same size is passed for both dimensions, so the bar is as wide as it is tall.
        LLM.addInParent(parentLL, progressBar, size, size, 0);
        return progressBar;
    }

    public static JLoadingBar addProgressBar(RelativeLayout parentLL) {

        JLoadingBar progressBar = new JLoadingBar(parentLL.getContext());

        // Margin and the centering rule are set on the bar before it is added; its size comes from
        // OldCleanStyleSheet.APP_PROGRESS_BAR_SIZE.
        RLM.setMargin(progressBar, 0, 0, 0, 20);
        RLM.addRule(progressBar, RelativeLayout.CENTER_IN_PARENT);

        int size = OldCleanStyleSheet.APP_PROGRESS_BAR_SIZE;
        RLM.addInParent(parentLL, progressBar, size, size);
        return progressBar;
    }

    public static JLoadingBar addProgressBarInActivity(LinearLayout parentLL) {
        JLoadingBar progressBar = new JLoadingBar(parentLL.getContext());

        LLM.setMargin(progressBar, 0, 0, 0, 20);

        int size = OldCleanStyleSheet.APP_PROGRESS_BAR_SIZE;
        LLM.addInParent(parentLL, progressBar, size, size, 0);

        return progressBar;
    }

    // Jumps the view's TransitionDrawable background to its end state, then fades back over the given time
    public static void doTransition(View view, int duration) {
        // The cast throws ClassCastException unless the background is a TransitionDrawable, such
        // as one from getTransitionDrawable. startTransition(0) shows the second layer at once,
        // and reverseTransition then fades back to the first over duration milliseconds.
        TransitionDrawable td = (TransitionDrawable) view.getBackground();
        td.startTransition(0);
        td.reverseTransition(duration);
    }

    public static Drawable getAllStateDrawable(Drawable normalState, Drawable clickedState, Drawable selectedState) {
        StateListDrawable sld = new StateListDrawable();
        // StateListDrawable uses the first entry whose states all match, so the order of addState
        // calls decides the result: pressed and selected come before the normal entries.
        sld.addState(new int[]{android.R.attr.state_pressed}, clickedState);
        sld.addState(new int[]{android.R.attr.state_selected}, selectedState);
        // Since pressed and selected are matched first, these normal entries apply only when
        // neither of those states is set.
        sld.addState(new int[]{android.R.attr.state_enabled}, normalState);
        sld.addState(new int[]{-android.R.attr.state_pressed}, normalState);
        sld.addState(new int[]{-android.R.attr.state_selected}, normalState);
        return sld;
    }

    public static Drawable getPressedColorDrawable(int normalColor, int sel) {
        ColorDrawable nrml = new ColorDrawable(normalColor);
        ColorDrawable clld = new ColorDrawable(sel);

        StateListDrawable sld = new StateListDrawable();

        // Pressed is listed first so it wins; any state without pressed falls to the second entry.
        sld.addState(new int[]{android.R.attr.state_pressed}, clld);
        sld.addState(new int[]{-android.R.attr.state_pressed}, nrml);

        return sld;
    }

    public static ColorStateList getPressedColorList(int normalColor, int sel) {

        // ColorStateList also takes the first matching row. The second row, an array holding a
        // single 0, matches any state and so pairs normalColor with every non-pressed state.
        ColorStateList csl = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed}, // pressed
                        new int[1]
                },
                new int[]{
                        sel,
                        normalColor
                }
        );
        return csl;
    }

    public static Drawable getPressedStateDrawable(Drawable normalState, Drawable pressedState) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, pressedState);
        sld.addState(new int[]{-android.R.attr.state_pressed}, normalState);
        return sld;
    }

    public static int getRelativeTop(View myView) {
        // Adds each ancestor's top while climbing until the parent is the root view, giving the
        // view's top in root coordinates. A view at top 10 inside a parent at top 40 directly
        // under the root gives 50. Each parent must be a View for the cast to work.
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());

    }

    public static Drawable getSelectedColorDrawable(int normalColor, int sel) {
        ColorDrawable nrml = new ColorDrawable(normalColor);
        ColorDrawable clld = new ColorDrawable(sel);

        StateListDrawable sld = new StateListDrawable();

        // Selected is listed first so it wins over the not-selected entry.
        sld.addState(new int[]{android.R.attr.state_selected}, clld);
        sld.addState(new int[]{-android.R.attr.state_selected}, nrml);

        return sld;
    }

    public static ColorStateList getSelectedColorList(int normalColor, int sel) {

        ColorStateList csl = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected}, // selected
                        new int[1]
                },
                new int[]{
                        sel,
                        normalColor
                }
        );
        return csl;
    }

    public static Drawable getSelectedStateDrawable(Drawable normalState, Drawable selectedState) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_selected}, selectedState);
        sld.addState(new int[]{-android.R.attr.state_selected}, normalState);
        return sld;
    }

    public static TransitionDrawable getTransitionDrawable(int i, int j) {
        // The first color is the resting layer and the second the one startTransition moves
        // toward, which is the order doTransition relies on.
        ColorDrawable d1 = new ColorDrawable(i);
        ColorDrawable d2 = new ColorDrawable(j);

        return getTransitionDrawable(d1, d2);
    }

    public static TransitionDrawable getTransitionDrawable(Drawable d1, Drawable d2) {
        return new TransitionDrawable(new Drawable[]{d1, d2});
    }

    public static int getStatusBarHeight(Context c) {
        int result = 0;
        int resourceId = c.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getActionBarHeight(Context c) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute and converts its dimension data to pixels
        // with the current display metrics; a theme without it leaves the height at 0.
        if (c.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, c.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }


    public static void setPadding(View v, int padding) {
        // Same value on all four sides, each passed through AS.getInPixels by the four-argument
        // form.
        setPadding(v, padding, padding, padding, padding);
    }

    public static void setPadding(View v, int padding_x, int padding_y) {
        // padding_x is used for left and right, padding_y for top and bottom.
        setPadding(v, padding_x, padding_y, padding_x, padding_y);
    }

    public static void setPadding(View v, int padding_left, int padding_top, int padding_right, int padding_bottom) {

        v.setPadding(
                AS.getInPixels(padding_left),
                AS.getInPixels(padding_top),
                AS.getInPixels(padding_right),
                AS.getInPixels(padding_bottom)
        );
    }

    public static void setPaddingInPixels(View v, int padding_left, int padding_top, int padding_right, int padding_bottom) {

        // Values go to View.setPadding unchanged, unlike setPadding, which first passes each
        // through AS.getInPixels.
        v.setPadding(
                padding_left,
                padding_top,
                padding_right,
                padding_bottom
        );
    }

    public static void setTextStyle(TextView tv, int color, int size) {
        // The default typeface comes from FontManager for the font path given here, using the text
        // view's own context.
        setTextStyle(tv, color, size, FontManager.getInstance().getTypeface(tv.getContext(), "fonts/JioType-Medium.ttf"));
    }

    public static void setTextStyle(TextView tv, int color, int size, Typeface typeface) {
        tv.setTextColor(color);
        // COMPLEX_UNIT_DIP makes size count in density-independent pixels, so 14 means 14dp, not
        // 14 raw pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        tv.setTypeface(typeface);
    }
}
