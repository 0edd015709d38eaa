/*
 * Binds AddSummaryActivity's mToolbar field to its toolbar view and clears it on unbind. The
 * one-argument constructor looks the view up in the activity window's decor view, so it has to run
 * after the layout is set.
 */
package com.hh.rnhealthhub.features.consultation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public final class AddSummaryActivity_ViewBinding implements Unbinder {
  private AddSummaryActivity target;

  @UiThread
  public AddSummaryActivity_ViewBinding(AddSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSummaryActivity_ViewBinding(AddSummaryActivity target, View source) {
    this.target = target;

    // Throws if no Toolbar with this id exists under source; the quoted field name appears in that
    // error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.addSummaryToolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
