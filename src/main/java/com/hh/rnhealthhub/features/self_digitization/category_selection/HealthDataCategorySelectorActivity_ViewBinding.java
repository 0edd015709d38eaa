/*
 * Butter Knife binding that finds the three CustomEditTextBox views by id and assigns them to the
 * activity's fields; unbind clears them again.
 */
package com.hh.rnhealthhub.features.self_digitization.category_selection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;

public class HealthDataCategorySelectorActivity_ViewBinding implements Unbinder {
  private HealthDataCategorySelectorActivity target;

  @UiThread
  public HealthDataCategorySelectorActivity_ViewBinding(HealthDataCategorySelectorActivity target) {
    // Looks the views up from the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDataCategorySelectorActivity_ViewBinding(HealthDataCategorySelectorActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.pdf_title = Utils.findRequiredViewAsType(source, R.id.pdf_title, "field 'pdf_title'", CustomEditTextBox.class);
    target.pdf_date = Utils.findRequiredViewAsType(source, R.id.pdf_date, "field 'pdf_date'", CustomEditTextBox.class);
    target.pdf_description = Utils.findRequiredViewAsType(source, R.id.pdf_description, "field 'pdf_description'", CustomEditTextBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDataCategorySelectorActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdf_title = null;
    target.pdf_date = null;
    target.pdf_description = null;
  }
}
