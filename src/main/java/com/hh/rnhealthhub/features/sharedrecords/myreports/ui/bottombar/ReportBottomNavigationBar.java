/*
 * Builds the bar in code. Each addTab creates an icon-over-title view, gives it an equal share of
 * the width and wraps it with the item in a BottomBarTab. Three parallel lists hold the tab, its
 * view and its enabled flag at the same index. The click listener reads the flag at tap time, so
 * enabling or disabling a tab later takes effect without rebuilding it.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The action bar shown under the My Reports list while items are selected: one equal-width tab per
 * added item, in the order added. Tabs are addressed by that index; a disabled tab is greyed and
 * ignores taps, a tap on an enabled one reports its index and label.
 */
public class ReportBottomNavigationBar extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(int position, String title);
    }

    /**
     * These three lists grow together only in addTab and are never shrunk, so once a tab is added
     * its index is valid in all of them.
     */
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<Boolean> enabled = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public ReportBottomNavigationBar(Context context) {
        this(context, null);
    }

    public ReportBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * New tabs start enabled.
     */
    public void addTab(ReportBottomBarItem item) {
        // The index is fixed before the tab is added and captured by the click listener; the first
        // tab gets 0 and the third gets 2.
        final int position = tabs.size();
        View tabView = createTabView();
        // Width 0 with weight 1 splits the bar evenly; for example, three tabs each take a third.
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        BottomBarTab tab = new BottomBarTab(item, tabView,
                ContextCompat.getColor(getContext(), R.color.cyan),
                ContextCompat.getColor(getContext(), R.color.report_bottomBarDisableTextColor));
        tabs.add(tab);
        tabViews.add(tabView);
        enabled.add(true);
        tab.highlight(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, not add time, and the tap is dropped when no
                // listener is set.
                if (enabled.get(position) && onSelectListener != null) {
                    onSelectListener.onSelect(position, tabs.get(position).getLabel());
                }
            }
        });
    }

    public void enableItemByStringId(int position) {
        // Out-of-range indexes, including those of tabs not yet added, are ignored.
        if (position >= 0 && position < tabs.size()) {
            enabled.set(position, true);
            tabViews.get(position).setEnabled(true);
            tabs.get(position).highlight(true);
        }
    }

    public void disableItemByStringId(int position) {
        // This clears the flag that the click listener checks and also disables the view itself;
        // out-of-range indexes are ignored.
        if (position >= 0 && position < tabs.size()) {
            enabled.set(position, false);
            tabViews.get(position).setEnabled(false);
            tabs.get(position).setInactive(true);
        }
    }

    /**
     * An icon over a one-line title, carrying the ids BottomBarTab looks up.
     */
    private View createTabView() {
        Context context = getContext();
        LinearLayout tabView = new LinearLayout(context);
        tabView.setOrientation(VERTICAL);
        tabView.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.tab_icon);
        tabView.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setId(R.id.tab_title);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tabView.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tabView;
    }
}
