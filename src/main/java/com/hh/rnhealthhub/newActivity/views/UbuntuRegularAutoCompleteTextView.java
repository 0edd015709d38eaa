/*
 * An AutoCompleteTextView that sets the light font and sizes both itself and its suggestion
 * dropdown to the full screen width when constructed. It intercepts the back key before the input
 * method sees it: while suggestions are showing, the first back press only hides the keyboard, and
 * a later press falls through to the default handling.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class UbuntuRegularAutoCompleteTextView extends AutoCompleteTextView {

    public UbuntuRegularAutoCompleteTextView(Context context) {
        super(context);
        setUpView();
    }

    public UbuntuRegularAutoCompleteTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setUpView();
    }

    public UbuntuRegularAutoCompleteTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setUpView();
    }

    /**
     * Called from setUpView; the inner call resolves to TextView.setTypeface(Typeface), not to
     * this Context overload.
     */
    private void setTypeface(Context context) {
        Typeface mTypeface = FontManager.getInstance().getTypeface(context, "fonts/JioType-Light.ttf");
        if (mTypeface != null) {
            setTypeface(mTypeface);
        }
    }

    /**
     * Runs before the input method handles the key. Returning true consumes the back press, so the
     * suggestion popup stays open while the keyboard closes.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //back button
            if (isPopupShowing()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the window token of whichever view currently holds focus inside this one.
                IBinder windowToken = findFocus().getWindowToken();
                // hideSoftInputFromWindow returns true only if it actually changed the keyboard's
                // visibility; when the keyboard is already hidden, the press goes on to super.
                if (imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                    return true;
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Shared by all three constructors; the screen width is read once here, so later changes in
     * screen width do not resize the field or the dropdown.
     */
    void setUpView() {
        setTypeface(getContext());
        setWidth(getResources().getDisplayMetrics().widthPixels);
        setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
    }
}
