/*
 * Binds the views of the reports screen into MyReportsActivity and wires the tap on the
 * marked-info container back to the activity. The constructor fills each of the activity's view
 * fields by looking up its id in a source view. It keeps the container view so its click listener
 * can be removed later. unbind() reverses this by nulling every bound field and detaching that
 * listener. unbind() can run only once per binding.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottombar.ReportBottomNavigationBar;
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView;

/**
 * Holds the UI for Default Toolbar, selection toolbar and Reports list with action bar
 */
public class MyReportsActivity_ViewBinding implements Unbinder {
    /**
     * View that carries the click listener of the marked info container
     */
    private View markToastView;
    /**
     * View Binding
     */
    private MyReportsActivity target;

    /**
     * Overloaded constructor
     */
    @UiThread
    public MyReportsActivity_ViewBinding(MyReportsActivity target) {
        // Uses the window's decor view as the source, so every id below is searched across the
        // whole activity window rather than inside one layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * It carries the UI for Default Toolbar, selection toolbar and Reports list with action bar
     * @param target
     * @param source
     */
    @UiThread
    public MyReportsActivity_ViewBinding(final MyReportsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name only serves that error message.
        target.mDefaultToolbar = Utils.findRequiredViewAsType(source, R.id.default_report_toolbar, "field 'mDefaultToolbar'", LinearLayout.class);
        target.mSelectionToolbar = Utils.findRequiredViewAsType(source, R.id.selection_report_toolbar, "field 'mSelectionToolbar'", LinearLayout.class);
        target.noOfSelection = Utils.findRequiredViewAsType(source, R.id.no_of_selection, "field 'noOfSelection'", UbuntuLightTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.toolbar_actionbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title, "field 'mToolbarSubTitle'", TextView.class);
        target.closeSelection = Utils.findRequiredViewAsType(source, R.id.close_selection, "field 'closeSelection'", ImageView.class);
        target.selectionCheckBox = Utils.findRequiredViewAsType(source, R.id.selection_checkbox, "field 'selectionCheckBox'", CheckBox.class);
        target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'categoryView'", RecyclerView.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.report_bottom_bar, "field 'bottomNavigationBar'", ReportBottomNavigationBar.class);
        target.mReportBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.report_bottom_bar_layout, "field 'mReportBottomBarLayout'", LinearLayout.class);
        target.mEmptyScreen = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.empty_screen, "field 'mEmptyScreen'", FrameLayout.class);
        // The container is fetched once as a plain View because two things need it: the typed
        // field on the activity and the click listener kept in markToastView.
        View view = Utils.findRequiredView(source, R.id.marked_info_container, "field 'markToastLayout' and method 'onMarkedInfoContainerButtonClicked'");
        target.markToastLayout = Utils.castView(view, R.id.marked_info_container, "field 'markToastLayout'", LinearLayout.class);
        markToastView = view;
        // Butter Knife's debouncing listener ignores further taps that arrive before the previous
        // click has been handled, so one fast double tap does not fire the handler twice.
        markToastView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final constructor parameter, not this.target. The handler
                // keeps working regardless of the binding's own reference, but it holds the
                // activity until the listener is removed.
                target.onMarkedInfoContainerButtonClicked();
            }
        });
    }

    /*
    Clears the bound views and removes the click listener.
    */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because this.target is cleared before the activity's fields are
        // nulled through it.
        MyReportsActivity target = this.target;
        if (target == null) {
            // A second unbind() call lands here, because the first one left target null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mDefaultToolbar = null;
            target.mSelectionToolbar = null;
            target.noOfSelection = null;
            target.mToolbar = null;
            target.mToolbarTitle = null;
            target.mToolbarSubTitle = null;
            target.closeSelection = null;
            target.selectionCheckBox = null;
            target.categoryView = null;
            target.bottomNavigationBar = null;
            target.mReportBottomBarLayout = null;
            target.mEmptyScreen = null;
            target.markToastLayout = null;
            // Removes the anonymous listener, which captured the activity, so the container view
            // no longer keeps the activity reachable.
            markToastView.setOnClickListener(null);
            markToastView = null;
        }
    }
}
