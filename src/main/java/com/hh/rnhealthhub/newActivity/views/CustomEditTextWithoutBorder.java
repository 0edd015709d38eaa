/*
 * An EditText with a gray bottom-border background, a font asset loaded through FontManager, and
 * fixed padding. When it gains focus with text present, the cursor moves to the end. The view
 * registers itself as its own focus listener, so setting another OnFocusChangeListener replaces
 * that cursor behavior.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class CustomEditTextWithoutBorder extends EditText implements View.OnFocusChangeListener {

    private Context context;

    private Typeface typeface;


    /**
     * setTypeface works before the context field is assigned because it reads getContext().
     * initAppearance reads the field, so it must run after the assignment.
     */
    public CustomEditTextWithoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
        this.context = context;
        initAppearance();
    }

    private void initAppearance() {
        Drawable drawable = context.getResources().getDrawable(R.drawable.gray_border_bottom);
        setDrawableBackground(drawable);
        int padding = (int) getResources().getDimension(R.dimen.custom_edit_text_box_padding);
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Left padding comes from padding_4, and the other three sides use the custom edit-text
        // padding.
        setDrawablePadding((int) getResources().getDimension(R.dimen.padding_4), padding, padding, padding);
        setOnFocusChangeListener(this);
    }

    private void setTypeface(Context context) {
        typeface = FontManager.getInstance().getTypeface(
                getContext(),
                "fonts/JioType-Medium.ttf"
        );
        setTypeface(typeface);

    }


    /**
     * Puts the cursor after the last character when focus arrives on non-empty text. Empty text
     * leaves the selection as it is.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !getText().toString().isEmpty()) {
            setSelection(getText().toString().length());
            requestFocus();

        }

    }

    /**
     * A null drawable falls back to a transparent background. Below API 16 the older
     * setBackgroundDrawable call is used instead of setBackground.
     */
    public void setDrawableBackground(Drawable drawable) {
        if (drawable != null) {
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
        setPadding(left, top, right, bottom);

    }

    public void setEditTextFocus() {
        requestFocus();
    }
}
