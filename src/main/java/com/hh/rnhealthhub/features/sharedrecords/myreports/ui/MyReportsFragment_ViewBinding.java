/*
 * Binds the fragment's RecyclerView field from its inflated layout, and clears it in unbind(). A
 * second unbind() throws IllegalStateException.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class MyReportsFragment_ViewBinding implements Unbinder {
    private MyReportsFragment target;

    @UiThread
    public MyReportsFragment_ViewBinding(MyReportsFragment target, View source) {
        this.target = target;
        // Throws if the layout has no report_recycler_view or that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReportsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
