/*
 * Binds the views of PastAppointmentDetailsActivity to its fields and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity's decor
 * view, so it must be created after the content view is set; the two-argument form accepts any
 * root view. Every lookup is required, so a missing id or a wrong view type throws at bind time
 * instead of leaving a null field. unbind sets every field and the target to null, and a second
 * call throws.
 */
package com.hh.rnhealthhub.features.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavik.hh.doctor.R;

public class PastAppointmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private PastAppointmentDetailsActivity target;

  @UiThread
  public PastAppointmentDetailsActivity_ViewBinding(PastAppointmentDetailsActivity target) {
    // Uses the whole window as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastAppointmentDetailsActivity_ViewBinding(PastAppointmentDetailsActivity target,
      View source) {
    this.target = target;

    // The text argument names the field in the exception message if the view is missing. Ids come
    // from the imported R class, except the two guideline points and
    // viewBelowSharedFollowupReports, which are taken from com.hh.rnhealthhub.R.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tvDoctorNme, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.doc_status, "field 'mStatus'", TextView.class);
    target.mContactNo = Utils.findRequiredViewAsType(source, R.id.contactNo, "field 'mContactNo'", TextView.class);
    target.mBloodGroup = Utils.findRequiredViewAsType(source, R.id.bloodGroup, "field 'mBloodGroup'", TextView.class);
    target.mBloodGroupImageView = Utils.findRequiredViewAsType(source, R.id.blood_icon, "field 'mBloodGroupImageView'", ImageView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.docAge, "field 'mAge'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.docHeightValue, "field 'mHeight'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.docWeightValue, "field 'mWeight'", TextView.class);
    target.mConsultationDate = Utils.findRequiredViewAsType(source, R.id.tvConsultationDate, "field 'mConsultationDate'", TextView.class);
    target.mConsultationTime = Utils.findRequiredViewAsType(source, R.id.tvConsultationTime, "field 'mConsultationTime'", TextView.class);
    target.mPaid = Utils.findRequiredViewAsType(source, R.id.tvConsultationPaid, "field 'mPaid'", TextView.class);
    target.mGuideLine1 = Utils.findRequiredViewAsType(source, com.hh.rnhealthhub.R.id.guidelinePoint1, "field 'mGuideLine1'", TextView.class);
    target.mGuideLine2 = Utils.findRequiredViewAsType(source, com.hh.rnhealthhub.R.id.guidelinePoint2, "field 'mGuideLine2'", TextView.class);
    target.mGuideLineLayout = Utils.findRequiredViewAsType(source, R.id.guideline_layout, "field 'mGuideLineLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.doctorCircleImageView, "field 'mImageView'", ImageView.class);
    target.networkErrorComponent = Utils.findRequiredViewAsType(source, R.id.network_error_component, "field 'networkErrorComponent'", RelativeLayout.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.countView, "field 'mCountView'", TextView.class);
    // Bound as a plain View because no cast type is requested.
    target.viewBelowSharedFollowupReports = Utils.findRequiredView(source, com.hh.rnhealthhub.R.id.viewBelowSharedFollowupReports, "field 'viewBelowSharedFollowupReports'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PastAppointmentDetailsActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads null, so code that runs later in the activity must not
    // assume the views are still there.
    target.mToolbar = null;
    target.mName = null;
    target.mStatus = null;
    target.mContactNo = null;
    target.mBloodGroup = null;
    target.mBloodGroupImageView = null;
    target.mAge = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mConsultationDate = null;
    target.mConsultationTime = null;
    target.mPaid = null;
    target.mGuideLine1 = null;
    target.mGuideLine2 = null;
    target.mGuideLineLayout = null;
    target.mImageView = null;
    target.networkErrorComponent = null;
    target.mCountView = null;
    target.viewBelowSharedFollowupReports = null;
  }
}
