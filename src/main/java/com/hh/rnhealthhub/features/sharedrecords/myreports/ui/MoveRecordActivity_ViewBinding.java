/*
 * Binds MoveRecordActivity's views and clicks with ButterKnife. The constructor finds six views by
 * id, stores them in the activity's fields, and wires cancel and move to onCancelClicked and
 * onMoveClicked. unbind undoes all of it. The activity keeps this object as its Unbinder and calls
 * unbind in onDestroy.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavik.hh.doctor.R;

public class MoveRecordActivity_ViewBinding implements Unbinder {
  private MoveRecordActivity target;

  private View cancelActionView;

  private View moveActionView;

  /**
   * Searches the whole window through the decor view, so toolbar and bottom-bar ids are all
   * reachable.
   */
  @UiThread
  public MoveRecordActivity_ViewBinding(MoveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveRecordActivity_ViewBinding(final MoveRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, using the quoted description in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSubTitle = Utils.findRequiredViewAsType(source, com.hh.rnhealthhub.R.id.toolbar_sub_title, "field 'mToolbarSubTitle'", TextView.class);
    target.mEmptyScreen = Utils.findRequiredViewAsType(source, R.id.empty_screen, "field 'mEmptyScreen'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.hh.rnhealthhub.R.id.cancel_action, "field 'mCancelAction' and method 'onCancelClicked'");
    target.mCancelAction = Utils.castView(view, com.hh.rnhealthhub.R.id.cancel_action, "field 'mCancelAction'", TextView.class);
    cancelActionView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a fast double tap cannot trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, com.hh.rnhealthhub.R.id.move_action, "field 'mMoveAction' and method 'onMoveClicked'");
    target.mMoveAction = Utils.castView(view, com.hh.rnhealthhub.R.id.move_action, "field 'mMoveAction'", TextView.class);
    moveActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoveClicked();
      }
    });
  }

  /**
   * A second call throws. Clearing the fields and listeners stops the views and activity from
   * holding references to each other after destroy.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoveRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarSubTitle = null;
    target.mEmptyScreen = null;
    target.mCancelAction = null;
    target.mMoveAction = null;

    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    moveActionView.setOnClickListener(null);
    moveActionView = null;
  }
}
