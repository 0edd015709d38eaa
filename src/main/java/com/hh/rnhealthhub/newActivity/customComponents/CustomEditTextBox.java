/*
 * EditText with styling driven by XML attributes. It loads a font asset chosen by an integer
 * attribute and a background drawable from the CustomEditText styleable, falling back to a gray
 * border shape. It applies uniform padding and moves the cursor to the end when the box gains
 * focus with text in it. The constructor must assign the context field before initBackground,
 * which reads it; applyFont uses getContext() instead.
 */
package com.hh.rnhealthhub.newActivity.customComponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.utils.ValidationUtils;

public class CustomEditTextBox extends EditText implements View.OnFocusChangeListener {

	private Context context;
	private Typeface typeface;

	public CustomEditTextBox(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		applyFont(context, attrs);
		this.context = context;
		initBackground(attrs);

	}

	private void initBackground(final AttributeSet attrs) {
		// Index 0 of the CustomEditText styleable holds the background drawable. The array is
		// recycled before the drawable is used, which is fine because the drawable is already
		// obtained.
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs,R.styleable.CustomEditText, 0, 0);
		Drawable drawable = styledAttributes.getDrawable(0);
		styledAttributes.recycle();
		if(drawable == null){
			drawable = context.getResources().getDrawable(R.drawable.gray_border_shape);
		}
		setDrawableBackground(drawable);
		int padding = (int) getResources().getDimension(R.dimen.custom_edit_text_box_padding);
		int topPadding = this.getPaddingTop();
		int bottomPadding = this.getPaddingBottom();

		// The same padding goes on all four sides, replacing any padding set in XML.
		setDrawablePadding(padding, padding, padding, padding);
		setOnFocusChangeListener(this);
	}

	private void applyFont(final Context context, final AttributeSet attrs) {
		String fontName = "JioType-Light";
		if (attrs != null) {
			TypedArray array = getContext().obtainStyledAttributes(attrs,R.styleable.CustomEditText);
			// Index 1 selects the font weight, defaulting to 3 (Light). A value outside 1 to 4
			// keeps the Light name set above.
			int typefaceValue = array.getInt(1, 3);
			array.recycle();
			switch (typefaceValue) {
				case 1:
					fontName = "JioType-Medium";
					break;
				case 2:
					fontName = "JioType-Bold";
					break;
				case 3:
					fontName = "JioType-Light";
					break;
				case 4:
					fontName = "JioType-LightItalic";
					break;
			}
		}
		// The asset path is built from the chosen name; for example, value 2 loads the Bold file
		// from the fonts/ asset folder.
		typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName + ".ttf");
		setTypeface(typeface);
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {
		// Moves the cursor to the end of existing text on focus; an empty box is left alone.
		if (hasFocus && !getText().toString().isEmpty()) {
			this.setSelection(getText().toString().length());
			requestFocus();
		}

	}

	public void setAcceptCharAndKeyType(String acceptCharacters, int inputType) {
		ValidationUtils.setAcceptInPutText(this, acceptCharacters, inputType);
	}

	public void setDrawableBackground(Drawable drawable) {
		if (drawable != null) {
			// Below API 16 only the deprecated setBackgroundDrawable exists. A null drawable makes
			// the background transparent instead.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

				this.setBackgroundDrawable(drawable);
			} else {
				this.setBackground(drawable);
			}
		} else {
			this.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	public void setDrawablePadding(int left, int top, int right, int bottom) {
		this.setPadding(left, top, right, bottom);
	}

	public void setEditTextFocus() {
		requestFocus();
	}

	public void setMaxLength(int maxLength) {
		// Replaces the whole filter array, so any input filters set earlier are dropped.
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}

}
