/*
 * Links CancelAppointmentActivity's mToolbar field to its toolbar view and undoes the link on
 * unbind; the short constructor searches the activity window's decor view.
 */
package com.hh.rnhealthhub.features.consultation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavik.hh.doctor.R;

public final class CancelAppointmentActivity_ViewBinding implements Unbinder {
  private CancelAppointmentActivity target;

  @UiThread
  public CancelAppointmentActivity_ViewBinding(CancelAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAppointmentActivity_ViewBinding(CancelAppointmentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CancelAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of passing silently, and it
    // drops this binding's hold on the activity.
    this.target = null;

    // Clearing the field removes the activity's reference to the bound toolbar view.
    target.mToolbar = null;
  }
}
