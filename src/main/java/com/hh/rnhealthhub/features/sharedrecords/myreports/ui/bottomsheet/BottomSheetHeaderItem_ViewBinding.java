/*
 * Finds the header holder's image and title views by id and assigns them to its fields. Unbind
 * clears those fields again.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class BottomSheetHeaderItem_ViewBinding implements Unbinder {
  private BottomSheetHeaderItem target;

  @UiThread
  public BottomSheetHeaderItem_ViewBinding(BottomSheetHeaderItem target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another type. The quoted text names the
    // field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetHeaderItem target = this.target;
    // Unbind works only once, because target is set to null below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTextView = null;
  }
}
