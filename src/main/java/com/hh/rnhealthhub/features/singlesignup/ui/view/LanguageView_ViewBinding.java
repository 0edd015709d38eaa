/*
 * Connects a LanguageView to four views found under a source view. flow_container, hint_textview
 * and relative_layout also get debouncing click listeners that call addButtonClick. unbind clears
 * the four fields and the three listeners, and it can run only once per binding.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class LanguageView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that is what makes a second unbind throw.
     */
    private LanguageView target;

    /**
     * These three views are kept so that unbind can remove their click listeners.
     */
    private View flowContainerView;

    private View hintTextView;

    private View relativeLayoutView;

    @UiThread
    public LanguageView_ViewBinding(LanguageView target) {
        // Uses the view itself as the source. LanguageView.init binds against its inflated child
        // instead.
        this(target, target);
    }

    @UiThread
    public LanguageView_ViewBinding(final LanguageView target, View source) {
        this.target = target;

        View view;
        // A missing id throws, and the message names the field.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.flow_container, "field 'mFlowContainer' and method 'addButtonClick'");
        target.mFlowContainer = view;
        flowContainerView = view;
        // The debouncing listener filters rapid repeat clicks. After that, addButtonClick adds its
        // own 250 ms delay.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_textview, "field 'mHintTextView' and method 'addButtonClick'");
        // Throws if the view found is not a TextView.
        target.mHintTextView = Utils.castView(view, R.id.hint_textview, "field 'mHintTextView'", TextView.class);
        hintTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout' and method 'addButtonClick'");
        target.relativeLayout = Utils.castView(view, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        relativeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the four LanguageView fields are null until the next bind.
        target.mFlowLayout = null;
        target.mFlowContainer = null;
        target.mHintTextView = null;
        target.relativeLayout = null;

        // Removing the listeners stops these views from calling addButtonClick on a view whose
        // fields are now null.
        flowContainerView.setOnClickListener(null);
        flowContainerView = null;
        hintTextView.setOnClickListener(null);
        hintTextView = null;
        relativeLayoutView.setOnClickListener(null);
        relativeLayoutView = null;
    }
}
