/*
 * An EditText for a PIN of up to four characters that has a gray-border normal look and a
 * red-border, red-text error look. Callers run isEmpty or isLengthValid; a failed check switches
 * to the error look and sets validateFlag. A WatcherWrapper added through setTextWatcher restores
 * the normal look on the next text change and clears the flag. Suggestions, long press, the
 * selection action menu and the cursor insertion handle are switched off, the last by reflection
 * on every touch-down.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

import java.lang.reflect.Field;

public class UbuntuRegularPinEditText extends EditText {

    /**
     * True while the error look is showing after a failed check. It is cleared by
     * WatcherWrapper.afterTextChanged and set to false whenever a wrapper is constructed.
     */
    private boolean validateFlag;
    /**
     * 15dp converted to pixels. It is reapplied after every background change, because a new
     * background drawable can reset the view's padding.
     */
    private int padding;

    public UbuntuRegularPinEditText(Context context) {
        super(context);
        init();
    }


    public UbuntuRegularPinEditText(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 15dp gives 15 * 2.625 + 0.5 = 39.875, which
     * the cast turns into 39.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    private void init(){
        // Must run before setNormalState, which applies this padding.
        padding = dpToPx(15);
        setNormalState();
        Typeface mTypeface = FontManager.getInstance().getTypeface(getContext(), "fonts/JioType-Light.ttf");
        if(mTypeface != null){
            setTypeface(mTypeface);
        }
        // Limits input to four characters; the filter cuts off any extra typed or pasted text.
        setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4) });
        setMaxLines(1);
        setHintTextColor(ContextCompat.getColor(getContext(), R.color.create_pin_grey_40));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setCursorVisible(true);
        // Together with the SelectionCallback below, these stop the cut/copy/paste menu from
        // appearing.
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new SelectionCallback());

    }

    /**
     * Reaches TextView's private mEditor and sets its mInsertionControllerEnabled flag to false so
     * the drag handle under the cursor is not shown. These are platform-internal names, so any
     * lookup or access failure is swallowed and the field behaves like a plain EditText.
     */
    private void disableInsertionHandle() {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(this);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
        }
        catch (Exception ignored) {
            // ignore exception here
        }
    }

    /**
     * The calls to requestFocus here and in setErrorDrawable mean that every switch between the
     * two looks also moves focus to this field.
     */
    private void setNormalState() {
        setBackgroundResource(R.drawable.gray_border_shape_normal_padding);
        setPadding(padding,padding,padding,padding);
        setTextColor(ContextCompat.getColor(getContext(),R.color.login_button_color));
        requestFocus();
    }

    /**
     * Whitespace-only text counts as empty: "  " trims to "", which switches to the error look and
     * returns true. Calling this has side effects even when it is used only as a check.
     */
    public boolean isEmpty() {
        if (getText().toString().trim().equals("")) {
            setErrorDrawable();
            setValidateFlag(true);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Compares the trimmed length. With length 4, "12 " trims to "12" of length 2, so the field
     * turns red and the method returns false.
     */
    public boolean isLengthValid(int length) {
        if (getText().toString().trim().length() != length) {
            setErrorDrawable();
            setValidateFlag(true);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    /**
     * Clears the handle flag on every touch-down, before the default touch handling gets a chance
     * to show the handle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction()== MotionEvent.ACTION_DOWN) {
            disableInsertionHandle();
        }
        return super.onTouchEvent(event);
    }

    public void setErrorDrawable() {
        setBackgroundResource(R.drawable.red_border_shape_normal_padding);
        setPadding(padding,padding,padding,padding);
        setTextColor(ContextCompat.getColor(getContext(),R.color.red));
        requestFocus();
    }

    /**
     * Each call adds another listener and keeps earlier ones. Without any wrapper, the error look
     * stays after the user edits the text.
     */
    public void setTextWatcher() {
        addTextChangedListener(new WatcherWrapper());
    }

    public void setTextWatcher(ITextWatcher watcher) {
        addTextChangedListener(new WatcherWrapper(watcher));
    }
    

    public void setValidateFlag(boolean validateFlag) {
        this.validateFlag = validateFlag;
    }

    /**
     * Mirrors TextWatcher so that WatcherWrapper can forward all three callbacks to the caller
     * unchanged.
     */
    public interface ITextWatcher {

        void afterTextChanged(Editable s);

        void beforeTextChanged(CharSequence s, int start, int count,
                               int after);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Returning false from onCreateActionMode cancels the selection action mode, so no text menu
     * is shown.
     */
    private class SelectionCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
        }
    }

    /**
     * A non-static inner class so that it can read and reset the outer validateFlag and call
     * setNormalState.
     */
    class WatcherWrapper implements TextWatcher {

        private ITextWatcher mWatcher;

        public WatcherWrapper() {
            validateFlag = false;
        }

        public WatcherWrapper(ITextWatcher watcher) {
            validateFlag = false;
            this.mWatcher = watcher;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The caller's callback runs first, and the normal look is restored only after it
            // returns.
            if (mWatcher != null) {
                mWatcher.afterTextChanged(s);
            }
            if (validateFlag) {
                setNormalState();
                validateFlag = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            if (mWatcher != null) {
                mWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (mWatcher != null) {
                mWatcher.onTextChanged(s, start, before, count);
            }
        }
    }

}
