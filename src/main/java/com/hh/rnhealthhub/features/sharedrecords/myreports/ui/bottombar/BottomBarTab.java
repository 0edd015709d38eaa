/*
 * Drives one bottom bar tab view: it binds the item's icon and title on construction, then
 * recolours and repositions the tab as callers switch it among highlighted, selected, deselected
 * and inactive looks. The constructor resolves a tintable icon from the ReportBottomBarItem, reads
 * the two top-margin dimensions and starts in the selected state. Each state method tints the
 * title and the icon drawable with one colour and sets the root's vertical translation. select
 * uses currentColor, highlight uses activeColor, setInactive uses inactiveColor and deselect uses
 * the colour given to setUnselectedColor, so that setter needs to run before deselect.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.hh.rnhealthhub.R;

class BottomBarTab {


    @NonNull
    private final Context context;
    @NonNull
    private final ReportBottomBarItem item;
    @NonNull
    private final View root;
    @NonNull
    ImageView iconView;
    private final TextView titleView;
    private final int activeTopMargin;
    private final int inactiveTopMargin;
    @ColorInt
    private final int activeColor;
    @ColorInt
    private final int inactiveColor;
    @Nullable
    private Drawable icon;
    @ColorInt
    private int currentColor;
    @NonNull
    private String label;
    private boolean selected = true;
    /**
     * Holds 0 until setUnselectedColor is called; deselect applies it to both text and icon.
     */
    private int unselectedColor;

    BottomBarTab(@NonNull ReportBottomBarItem item, @NonNull View tabView,
                 @ColorInt int activeColor, @ColorInt int inactiveColor) {
        this.item = item;
        root = tabView;
        context = tabView.getContext();
        titleView = (TextView) tabView.findViewById(R.id.tab_title);
        iconView = (ImageView) tabView.findViewById(R.id.tab_icon);
        activeTopMargin = dimenPixels(R.dimen.bottom_bar_icon_top_margin_active);
        inactiveTopMargin = dimenPixels(R.dimen.bottom_bar_icon_top_margin_inactive);
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        // currentColor is set to activeColor here and changed nowhere else in the class, so select
        // and highlight apply the same colour.
        currentColor = activeColor;

        icon = item.resolveDrawable(context);

        selected = true;
        // A title id of 0 means no title and gives an empty label instead of a resource lookup.
        label = item.getTitle() == 0 ? "" : context.getResources().getString(item.getTitle());
        tintIcon(iconView);
        bindTitle();
    }

    private int dimenPixels(@DimenRes int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    private void tintIcon(@NonNull ImageView iv) {
        Drawable drawable = icon;
        // The icon was mutated in resolveDrawable, so tinting it here and in the state methods
        // changes only this tab's copy.
        DrawableCompat.setTint(drawable, inactiveColor);
        iv.setImageDrawable(drawable);
    }

    private void bindTitle() {
        TextView titleView = this.titleView;
        // Hides the title view entirely when the item has no title resource, so an icon-only tab
        // takes no space for text.
        if (item.getTitle() == 0) titleView.setVisibility(View.GONE);
        else titleView.setText(item.getTitle());
        titleView.setTextColor(inactiveColor);
    }

    /**
     * Applies inactiveColor and the inactive top margin and leaves the selected flag as it was.
     */
    void setInactive(boolean immediate) {
        titleView.setTextColor(inactiveColor);

        DrawableCompat.setTint(icon, inactiveColor);

        // With immediate true the move is handed to BottomBarAnimations.translateY; otherwise the
        // translation is set on the root at once.
        if (immediate) {
            BottomBarAnimations.translateY(root, inactiveTopMargin);
        } else {
            root.setTranslationY(inactiveTopMargin);
        }
    }

    /**
     * Clears the selected flag; like select, it moves the root to the active top margin and
     * differs from it only in colour.
     */
    public void deselect(boolean immediate) {
        selected = false;

        titleView.setTextColor(unselectedColor);

        DrawableCompat.setTint(icon, unselectedColor);

        if (immediate) {
            BottomBarAnimations.translateY(root, activeTopMargin);
        } else {
            root.setTranslationY(activeTopMargin);
        }
    }

    public void select(boolean immediate) {
        selected = true;

        titleView.setTextColor(currentColor);

        DrawableCompat.setTint(icon, currentColor);

        if (immediate) {
            BottomBarAnimations.translateY(root, activeTopMargin);
        } else {
            root.setTranslationY(activeTopMargin);
        }
    }

    public int getTitleRes() {
        return item.getTitle();
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Recolours with activeColor without touching the selected flag, so isSelected keeps its
     * previous value.
     */
    void highlight(boolean immediate) {
        titleView.setTextColor(activeColor);

        DrawableCompat.setTint(icon, activeColor);

        if (immediate) {
            BottomBarAnimations.translateY(root, activeTopMargin);
        } else {
            root.setTranslationY(activeTopMargin);
        }
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }
}
