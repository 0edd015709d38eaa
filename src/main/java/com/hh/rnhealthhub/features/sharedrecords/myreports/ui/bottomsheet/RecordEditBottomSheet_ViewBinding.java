/*
 * ButterKnife view binding for RecordEditBottomSheet. The constructor looks up the eight annotated
 * views in the inflated layout and assigns them to the fragment's fields. unbind sets all eight
 * back to null, and it may run only once per binding.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.rnhealthhub.R;

public class RecordEditBottomSheet_ViewBinding implements Unbinder {
  private RecordEditBottomSheet target;

  @UiThread
  public RecordEditBottomSheet_ViewBinding(RecordEditBottomSheet target, View source) {
    this.target = target;

    target.recordIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'recordIconImageView'", ImageView.class);
    target.recordHeaderTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'recordHeaderTitle'", TextView.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.bottom_record_detail_title_et, "field 'titleEditText'", EditText.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.bottom_record_name_et, "field 'categoryName'", EditText.class);
    target.dateEditText = Utils.findRequiredViewAsType(source, R.id.bottom_record_detail_date_et, "field 'dateEditText'", EditText.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.bottom_record_detail_Description_et, "field 'descriptionEditText'", EditText.class);
    target.cancelButtonTextView = Utils.findRequiredViewAsType(source, R.id.bottom_cancel_btn, "field 'cancelButtonTextView'", TextView.class);
    target.saveButtonTextView = Utils.findRequiredViewAsType(source, R.id.bottom_save_btn, "field 'saveButtonTextView'", TextView.class);
  }

  /**
   * The target is cleared first, so a second call hits the null check and throws; the fragment
   * avoids this by nulling its Unbinder after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordEditBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordIconImageView = null;
    target.recordHeaderTitle = null;
    target.titleEditText = null;
    target.categoryName = null;
    target.dateEditText = null;
    target.descriptionEditText = null;
    target.cancelButtonTextView = null;
    target.saveButtonTextView = null;
  }
}
