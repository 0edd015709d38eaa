/*
 * Binds a LanguageView's child views by resource id and routes their clicks to it. The
 * two-argument constructor looks up the flow layout, flow container, hint text view and relative
 * layout under a source view, stores them in the target's fields, and sends clicks on the last
 * three to the target's addButtonClick. The private view fields keep those three clicked views so
 * that unbind can detach their listeners after clearing the target's fields. unbind can succeed
 * only once, since a second call finds target already null and throws.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.utils.common.layouts.FlowLayout;

public class LanguageView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  private LanguageView target;

  private View flowContainerView;

  private View hintView;

  private View relativeLayoutView;

  @UiThread
  public LanguageView_ViewBinding(LanguageView target) {
    // Uses the LanguageView itself as the root for every lookup, so all four ids must sit inside
    // its own view hierarchy.
    this(target, target);
  }

  @UiThread
  public LanguageView_ViewBinding(final LanguageView target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports when flow_layout is missing or of another
    // type, so a layout without it fails during binding rather than later.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.flow_container, "field 'mFlowContainer' and method 'addButtonClick'");
    target.mFlowContainer = view;
    flowContainerView = view;
    // The same addButtonClick handler serves all three views and receives whichever one was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_textview, "field 'mHintTextView' and method 'addButtonClick'");
    // The view is found first and cast afterwards, so the untyped reference can also be kept in
    // hintView for removing its listener in unbind.
    target.mHintTextView = Utils.castView(view, R.id.hint_textview, "field 'mHintTextView'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout' and method 'addButtonClick'");
    target.relativeLayout = Utils.castView(view, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addButtonClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageView target = this.target;
    // Clearing target just below makes any later call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mFlowContainer = null;
    target.mHintTextView = null;
    target.relativeLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach into the target.
    flowContainerView.setOnClickListener(null);
    flowContainerView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
