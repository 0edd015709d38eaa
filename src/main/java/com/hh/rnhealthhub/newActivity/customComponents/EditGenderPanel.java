/*
 * Form row for choosing a gender. It inflates a label plus a non-editable CustomEditTextBox;
 * touching or focusing the box opens a dialog with a NumberPicker over the localised male and
 * female labels. Saving maps the chosen label through GenderEnm to a short code and writes that
 * code into the box. getValue and setValue read and write this short-code text.
 */
package com.hh.rnhealthhub.newActivity.customComponents;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.enm.GenderEnm;
import com.hh.rnhealthhub.newActivity.views.UbuntuLightTextView;

public class EditGenderPanel extends RelativeLayout {
	private Context context;
	private UbuntuLightTextView label;
	private CustomEditTextBox valueBox;
	private LinearLayout container;
	/**
	 * Index 0 is the male label and index 1 the female label. The array serves both as the
	 * picker's displayed values and as the names passed to GenderEnm.getByName.
	 */
	private String[] genderLabels = new String[2];
	public CustomEditTextBox nextChild;

	public EditGenderPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.genderLabels[0] = getResources().getString(R.string.male_label);
		this.genderLabels[1] = getResources().getString(R.string.female_label);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.edit_physique_detail_panel, this, true);
		// Relies on the inflated layout's child order: child 0 is a LinearLayout whose children 0
		// and 1 are the label and the value box. Reordering the layout breaks these casts.
		container = (LinearLayout)getChildAt(0);
		label = (UbuntuLightTextView)container.getChildAt(0);
		label.setText(R.string.gender);
		valueBox = (CustomEditTextBox)container.getChildAt(1);
		// With no key listener the keyboard cannot type into the box, so through the UI the dialog
		// is the only way to set a value.
		valueBox.setKeyListener(null);
		valueBox.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the finger-up event opens the dialog and consumes the touch; other events
				// fall through.
				if(MotionEvent.ACTION_UP == event.getAction()) {
					showGenderDialog();
					return true;
				}
				return false;
			}
		});
		valueBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if(b){
					showGenderDialog();
				}
			}
		});
	}

	/**
	 * Matches ignoring case. A name that matches neither label falls back to index 0, the male
	 * label.
	 */
	private int indexOfGender(String gender){
		for(int i = 0;i<genderLabels.length;i++){
			if(gender.equalsIgnoreCase(genderLabels[i])){
				return i;
			}
		}
		return 0;
	}

	private void showGenderDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				Debug.print("inside  dismiss listener gender ... ");
				// nextChild is only logged here; dismissing the dialog does not move focus to it.
				if(nextChild != null) {
					Debug.print("inside  dismiss listener gender ... inside if ");
				}
			}
		});
		dialog.setContentView(R.layout.number_picker_dialog);
		TextView dialogCustomTitle = (TextView)dialog.findViewById(R.id.custom_title);
		ImageView closeButton = (ImageView)dialog.findViewById(R.id.dialog_close_button);
		Button saveButton = (Button)dialog.findViewById(R.id.dialog_save_button);
		TextView dimensionTextView = (TextView)dialog.findViewById(R.id.dimension_text);
		dimensionTextView.setVisibility(View.GONE);
		dialogCustomTitle.setText(R.string.select_gender);
		final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
		picker.setMaxValue(genderLabels.length - 1);
		picker.setMinValue(0);
		picker.setDisplayedValues(genderLabels);
		picker.setWrapSelectorWheel(true);
		if(valueBox.getText().toString().length() >0) {
			// The box holds a short code, so it is turned into the enum name before looking up its
			// picker index.
			picker.setValue(indexOfGender(GenderEnm.getByShortcode(getValue()).getName()));
		} else {
			picker.setValue(0);
		}
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View dialogView) {
				dialog.dismiss();
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View dialogView) {
				// Turns the picked label back into a short code. For example, index 1 takes the
				// female label, finds its GenderEnm by name and stores that enum's short code.
				String gender = GenderEnm.getByName(String.valueOf(genderLabels[picker.getValue()])).getShortcode();
				valueBox.setText(gender);
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	public String getValue() {
		return valueBox.getText().toString();
	}

	public CustomEditTextBox getValueBox() {
		return valueBox;
	}

	public void setNextChild(CustomEditTextBox nextChild) {
		this.nextChild = nextChild;
	}

	public void setValue(String value){
		try{
			// "Other" or "O" is stored as the short code of the genderLabels[1] entry. A lookup
			// failure, or a null value, throws inside the try and is logged; the value then passes
			// to setText unchanged.
			if(value.equalsIgnoreCase("Other") || value.equalsIgnoreCase("O"))
				value = GenderEnm.getByName(String.valueOf(genderLabels[1])).getShortcode();
		}
		catch (Exception e){
			Debug.printException(e);
		}
		valueBox.setText(value);
	}
}
