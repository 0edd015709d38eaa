/*
 * Builds one removable single-line text row: construction from XML inflates the row layout, then
 * sets up the edit box and finds the cancel icon. The edit box gets a transparent background, a
 * grey hint and a custom font, and accepts at most 30 characters taken from ASCII letters, digits,
 * hyphen and space. A caller passes the containing LinearLayout through setCancelClickListener,
 * and this must happen before the icon is tapped, because the click handler and removeAView both
 * act on that layout. On a tap, a row with text is always removed, while an empty row stays when
 * it is the only child or the last child of that layout.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;
import com.hh.rnhealthhub.utils.ValidationUtils;

public class CustomFieldView extends RelativeLayout {


    private CustomEditTextBox newCustomEditTextBox;
    private ImageView cancelView;
    private Context context;
    /**
     * Null until setCancelClickListener runs; the cancel handler and removeAView both dereference
     * it.
     */
    LinearLayout parentLayout;

    public CustomFieldView(Context context) {
        super(context);
        Debug.print("Only context constructor");

    }

    public CustomFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view must come before initViews, since the findViewById calls search
        // the inflated children; context is stored before initViews because setupEditText reads
        // resources and assets through it.
        LayoutInflater.from(context).inflate(R.layout.custom_edit_text_view, this);
        this.context = context;
        Debug.print("Only context constructor with attributeset");
        initViews();
    }

    private void initViews() {
        setupEditText();
        cancelView = (ImageView) findViewById(R.id.cancelIV);
    }

    private void setupEditText() {
        newCustomEditTextBox = (CustomEditTextBox) findViewById(R.id.addNewFieldET);
        newCustomEditTextBox.setBackgroundColor(Color.TRANSPARENT);
        newCustomEditTextBox.setSingleLine(true);
        newCustomEditTextBox.setHint(context.getResources().getString(R.string.add_new_label));
        newCustomEditTextBox.setHintTextColor(Color.LTGRAY);
        newCustomEditTextBox.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/JioType-LightItalic.ttf"));
        newCustomEditTextBox.setTextColor(Color.DKGRAY);
        ValidationUtils.setMaxLength(newCustomEditTextBox, 30);
        ValidationUtils.setAcceptInPutText(newCustomEditTextBox, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789- ", ValidationUtils.KEY_TYPE_CAP_WORDS);
    }

    public CustomEditTextBox getNewCustomEditTextBox() {
        return newCustomEditTextBox;
    }

    public void hideCancelView() {
        cancelView.setVisibility(View.GONE);
    }
    public void removeAView() {
       parentLayout.removeView(this);

    }

    public void setCancelClickListener(View.OnClickListener onClickListener,LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
        // The icon gets the internal cancelClickListener, and the parent layout stored just above
        // is the layout that handler inspects and removes from.
        cancelView.setOnClickListener(cancelClickListener);

    }

    public void setEditTextListener(TextWatcher watcher) {
        newCustomEditTextBox.addTextChangedListener(watcher);
    }

    public void setTagForCancelButton(String tag) {
        cancelView.setTag(tag);
    }

    public void showCancelView() {
        cancelView.setVisibility(View.VISIBLE);

    }

    private OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Debug.print("this is child count gbhjny");
            int childCount = parentLayout.getChildCount();
            // The edit box is taken as child index 1 of the cancel icon's parent, so this depends
            // on the child order in the inflated row layout.
            ViewGroup viewWithCancelTag = (ViewGroup) view.getParent();
            CustomEditTextBox addNewFieldET = (CustomEditTextBox) viewWithCancelTag.getChildAt(1);
            Debug.print("Idnex of child " + parentLayout.indexOfChild(CustomFieldView.this));
            Debug.print("child count " + (parentLayout.getChildCount() - 1));
            if (addNewFieldET.getText().toString().equals("") || addNewFieldET.getText().toString() == null) {
                // Example: with three rows, an empty row at index 2 stays, while an empty row at
                // index 0 or 1 is removed; a single empty row with no siblings also stays.
                if (parentLayout.getChildCount() == 1) {
                    Debug.print("");
                    return;
                } else if (parentLayout.indexOfChild(CustomFieldView.this) == parentLayout.getChildCount()-1) {
                    Debug.print("");
                    return;
                }
            }
            removeAView();
        }
    };


}
