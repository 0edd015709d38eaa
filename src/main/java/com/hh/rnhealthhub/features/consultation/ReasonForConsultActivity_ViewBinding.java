/*
 * Makes the views of ReasonForConsultActivity reachable through its fields, then clears them. The
 * constructor looks up each view by id under a root view, checks its type and stores it on the
 * activity. unbind() later sets every one of those fields to null. Create the binding after the
 * activity's layout is in place, and call unbind once.
 */
package com.hh.rnhealthhub.features.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class ReasonForConsultActivity_ViewBinding implements Unbinder {
  private ReasonForConsultActivity activity;

  @UiThread
  public ReasonForConsultActivity_ViewBinding(ReasonForConsultActivity activity) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content must already be set, or the required lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReasonForConsultActivity_ViewBinding(ReasonForConsultActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws, naming the field, if the id is missing under the root or the view is not
    // of the given class. Only this id comes from the app's own R class; the rest come from
    // another package's R.
    activity.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    activity.mName = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.tvDoctorNme, "field 'mName'", TextView.class);
    activity.mContactNo = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.contactNo, "field 'mContactNo'", TextView.class);
    activity.mBloodGroup = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.bloodGroup, "field 'mBloodGroup'", TextView.class);
    activity.mBloodGroupImageView = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.blood_icon, "field 'mBloodGroupImageView'", ImageView.class);
    activity.mAge = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.docAge, "field 'mAge'", TextView.class);
    activity.mHeight = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.docHeightValue, "field 'mHeight'", TextView.class);
    activity.mWeight = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.docWeightValue, "field 'mWeight'", TextView.class);
    activity.mImageView = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.doctorCircleImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and then cleared before the fields are nulled. A second unbind()
    // therefore finds null and throws instead of running silently.
    ReasonForConsultActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mContainer = null;
    activity.mName = null;
    activity.mContactNo = null;
    activity.mBloodGroup = null;
    activity.mBloodGroupImageView = null;
    activity.mAge = null;
    activity.mHeight = null;
    activity.mWeight = null;
    activity.mImageView = null;
  }
}
