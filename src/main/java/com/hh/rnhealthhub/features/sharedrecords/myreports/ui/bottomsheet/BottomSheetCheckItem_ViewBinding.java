/*
 * Connects a BottomSheetCheckItem to its row layout: the constructor looks up the required image,
 * title and switch views into the holder's fields and forwards the switch's checked changes to
 * onCheckerChanged. unbind clears those fields and the listener, and throws if called a second
 * time.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class BottomSheetCheckItem_ViewBinding implements Unbinder {
  private BottomSheetCheckItem target;

  private View switchView;

  @UiThread
  public BottomSheetCheckItem_ViewBinding(final BottomSheetCheckItem target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swicth, "field 'mSwitch' and method 'onCheckerChanged'");
    // The same view is cast into the SwitchCompat field and also kept in switchView, so unbind can
    // detach its listener later.
    target.mSwitch = Utils.castView(view, R.id.swicth, "field 'mSwitch'", SwitchCompat.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckerChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetCheckItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the switch listener after these fields are nulled stops later switch changes from
    // calling into a holder whose views are gone.
    target.imageView = null;
    target.mTextView = null;
    target.mSwitch = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
  }
}
