/*
 * Connects a LanguageDialog to its views. The constructor looks up the RecyclerView, the error
 * TextView and both buttons, stores them on the dialog or in fields, and routes button clicks to
 * the dialog's onClick. unbind reverses all of this once.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class LanguageDialog_ViewBinding implements Unbinder {
  private LanguageDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public LanguageDialog_ViewBinding(LanguageDialog target) {
    // Uses the dialog window's decor view as the root for all lookups, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageDialog_ViewBinding(final LanguageDialog target, View source) {
    this.target = target;

    View view;
    target.mSpecialityRecyclerView = Utils.findRequiredViewAsType(source, R.id.speciality_recycler_view, "field 'mSpecialityRecyclerView'", RecyclerView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.oops_textview, "field 'mErrorText'", TextView.class);
    // Click handlers are debounced, so a quick second tap does not run onClick twice.
    view = Utils.findRequiredView(source, R.id.negative_text, "method 'onClick'");
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_text, "method 'onClick'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecialityRecyclerView = null;
    target.mErrorText = null;

    // Detaching the listeners stops the buttons from calling into the dialog after unbinding.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
