/*
 * Binds and releases the fragment's RecyclerView field for ButterKnife.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class MoveRecordsFragment_ViewBinding implements Unbinder {
  private MoveRecordsFragment target;

  @UiThread
  public MoveRecordsFragment_ViewBinding(MoveRecordsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no report_recycler_view or that view is not a RecyclerView, so a
    // mismatch surfaces at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveRecordsFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
