/*
 * Builds a labelled text-entry row: the inflated layout must put a TextView label at child 0 and a
 * CustomEditTextBox at child 1. Setters change the label, hint, text, input type and input
 * filters. Both filter setters replace the box's whole filter array, so the last call wins:
 * calling setMaxLength after setAlphaNumericFilterWithMaxLength drops the character check.
 * getValue and getPanelEditTextValue return the same text.
 */
package com.hh.rnhealthhub.newActivity.customComponents.EditProfile;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.newActivity.customComponents.CustomEditTextBox;
import com.hh.rnhealthhub.newActivity.utils.Tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LargeTextPanel extends LinearLayout {

    private TextView panelTextView;
    private CustomEditTextBox panelEditText;

    public LargeTextPanel(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edit_profile_large_panel, this, true);

        panelTextView = (TextView) getChildAt(0);
        panelEditText = (CustomEditTextBox) getChildAt(1);
    }

    public CustomEditTextBox getPanelEditText(){
        return panelEditText;
    }

    public String getPanelEditTextValue(){
        return panelEditText.getText().toString();
    }

    public String getValue(){
        return panelEditText.getText().toString();
    }

    /**
     * Requests focus first, then makes the box focusable in touch mode and asks Tools to show the
     * soft keyboard on it.
     */
    public void setEditTextFocus(){
        Debug.print("inside edit text focus listener ");
        panelEditText.requestFocus();
        panelEditText.setFocusableInTouchMode(true);
        Tools.showKeyBoardOnEditText(panelEditText);
    }

    /**
     * Installs two filters, a length cap first and then a character check. The check looks only at
     * the inserted text and accepts or rejects it whole: pasting "ab1" goes through, while "a-b"
     * returns "" and inserts nothing rather than keeping "ab".
     */
    public void setAlphaNumericFilterWithMaxLength(int max) {
        InputFilter[] inputFilters = new InputFilter[]{
                new InputFilter.LengthFilter(max), new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Returning the source unchanged lets the edit through as it is.
                if (source.equals("")) {
                    return source;
                }
                // Only ASCII letters, digits and spaces match, so accented letters or punctuation
                // reject the whole insertion.
                String checkRegex = new String("^[a-zA-Z0-9 ]*$");
                Matcher match = Pattern.compile(checkRegex).matcher(source.toString());
                if (match.matches()) {
                    return source;
                } else {
                    return "";
                }
            }
        }};
        panelEditText.setFilters(inputFilters);
    }

    public void setMaxLength(int max){
        InputFilter[] inputFilter = new InputFilter[]{
                new InputFilter.LengthFilter(max)
        };
        panelEditText.setFilters(inputFilter);
    }

    /**
     * Replaces the box's input type rather than adding to it, so any earlier flags are lost.
     */
    public void setPanelInputTypeNumeric(){
        panelEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setPanelEditTextHint(String hintText){
        panelEditText.setHint(hintText);
    }

    public void setPanelTextView(String str){
        panelTextView.setText(str);
    }

    public void setPanelEditText(String textStr){
        panelEditText.setText(textStr);
    }
}
