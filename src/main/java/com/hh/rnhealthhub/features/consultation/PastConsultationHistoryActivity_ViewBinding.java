/*
 * Binds and later clears the list, search box, containers and error views of
 * PastConsultationHistoryActivity in the same way, using eight required lookups. The class is
 * final, so it cannot be extended with more bindings, and unbind throws if it is called twice.
 */
package com.hh.rnhealthhub.features.consultation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;

public final class PastConsultationHistoryActivity_ViewBinding implements Unbinder {
  private PastConsultationHistoryActivity target;

  @UiThread
  public PastConsultationHistoryActivity_ViewBinding(PastConsultationHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastConsultationHistoryActivity_ViewBinding(PastConsultationHistoryActivity target,
      View source) {
    this.target = target;

    // Most ids come from the imported R class. mEmptyView, networkErrorComponent and retryButton
    // use ids from a second R class, so the layout must carry those ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pastConsultationListView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.consultationHistorySearchView, "field 'mSearchView'", CustomEditTextBox.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.empty_screen, "field 'mEmptyView'", FrameLayout.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", LinearLayout.class);
    target.networkErrorComponent = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.network_error_component, "field 'networkErrorComponent'", RelativeLayout.class);
    // retryButton is cast to LinearLayout, so the element with that id must be a LinearLayout or a
    // subclass, or binding throws.
    target.retryButton = Utils.findRequiredViewAsType(source, com.galsavik.hh.doctor.R.id.retry_error_button, "field 'retryButton'", LinearLayout.class);
    target.mNoResultFoundView = Utils.findRequiredViewAsType(source, R.id.no_result_found, "field 'mNoResultFoundView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PastConsultationHistoryActivity target = this.target;
    // Guards against a second unbind; after it, all eight fields read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchView = null;
    target.mContainer = null;
    target.mEmptyView = null;
    target.parentContainer = null;
    target.networkErrorComponent = null;
    target.retryButton = null;
    target.mNoResultFoundView = null;
  }
}
