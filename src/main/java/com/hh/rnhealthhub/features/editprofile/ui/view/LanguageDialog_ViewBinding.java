/*
 * Wires LanguageDialog's views and clicks. It finds the list view and the error text in the given
 * view tree, each checked against its expected type, and routes clicks on the negative and
 * positive buttons to the dialog's onClick. Both button views are kept so that unbind can remove
 * their listeners. unbind clears every field it set and may run only once.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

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

  private View negativeButton;

  private View positiveButton;

  @UiThread
  public LanguageDialog_ViewBinding(LanguageDialog target) {
    // With no root given, views are looked up from the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageDialog_ViewBinding(final LanguageDialog target, View source) {
    this.target = target;

    View view;
    target.mSpecialityRecyclerView = Utils.findRequiredViewAsType(source, R.id.speciality_recycler_view, "field 'mSpecialityRecyclerView'", RecyclerView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.oops_textview, "field 'mErrorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.negative_text, "method 'onClick'");
    negativeButton = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished posting, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_text, "method 'onClick'");
    positiveButton = view;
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
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecialityRecyclerView = null;
    target.mErrorText = null;

    negativeButton.setOnClickListener(null);
    negativeButton = null;
    positiveButton.setOnClickListener(null);
    positiveButton = null;
  }
}
