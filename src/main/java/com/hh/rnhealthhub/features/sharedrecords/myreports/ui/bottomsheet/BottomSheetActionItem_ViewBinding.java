/*
 * Connects a BottomSheetActionItem to its row layout: the constructor looks up the required image
 * and title views into the holder's fields and routes clicks on the list item view to
 * onItemClicked. unbind reverses this and may run only once, because a second call finds target
 * null and throws.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class BottomSheetActionItem_ViewBinding implements Unbinder {
  private BottomSheetActionItem target;

  private View listItemView;

  @UiThread
  public BottomSheetActionItem_ViewBinding(final BottomSheetActionItem target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_item, "method 'onItemClicked'");
    listItemView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps does not fire
    // onItemClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetActionItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTextView = null;

    listItemView.setOnClickListener(null);
    listItemView = null;
  }
}
