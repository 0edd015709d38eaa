/*
 * Builds a PIN field from the pin_entry_view layout: an EditText capped at 4 characters and a
 * PinCircleView that shows one dot per typed character. Three border methods set the container
 * background and padding; the normal and error ones also redraw the dots in their color. isEmpty
 * and isLengthValid double as validators that switch to the error state on failure. The dots
 * follow typing only once a caller runs a setTextWatcher method. Copy, paste, selection and the
 * insertion handle are suppressed on the field.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

import java.lang.reflect.Field;

public class PinEntryView extends RelativeLayout {
    private EditText pinEditText;
    /**
     * Caps the field through a LengthFilter and sets the number of circle slots, keeping the two
     * in step.
     */
    private final int pinLength = 4;
    private PinCircleView pinCircleView;
    private RelativeLayout pinContainer;
    private int borderPadding;

    public PinEntryView(Context context) {
        super(context);
        initView(context);
    }

    public PinEntryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Runs after initView because it sets the hint on pinEditText, which initView looks up.
        readAttributes(context, attrs);
    }

    /**
     * Returning false from onCreateActionMode cancels the selection action mode, so the copy,
     * paste and select toolbar never opens.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

    private void setupTouchListener() {
        pinEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //disable the insertion handle on touch down
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    disableInsertionController();
                }
                // onTouchEvent here is the enclosing PinEntryView's, not the EditText's; when it
                // returns true, the EditText's own touch handling is skipped for that event.
                return onTouchEvent(event);
            }
        });
    }

    private void initView(Context context) {
        borderPadding = getResources().getDimensionPixelSize(R.dimen.size_15);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's own root params are dropped, so match-parent width and
        // wrap-content height are set explicitly below; the constants are shared ViewGroup values,
        // so LinearLayout's names give the same sizes for these params.
        View view = inflater.inflate(R.layout.pin_entry_view, null);
        LayoutParams parameters = new LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(parameters);
        pinContainer = (RelativeLayout) view.findViewById(R.id.pin_container);

        pinEditText = (EditText) view.findViewById(R.id.pin_text);
        pinCircleView = (PinCircleView) view.findViewById(R.id.pin_circle_view);
        pinCircleView.setPinSize(pinLength);

        pinContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch anywhere in the container focuses the field and shows the keyboard;
                // returning false lets the touch continue to other handlers.
                pinEditText.requestFocus();
                Tools.showKeyBoardOnEditText(pinEditText);
                return false;
            }
        });
        setupEditText();
        setNormalDrawable();

        addView(view);
    }

    private void setupEditText() {
        // Replaces any filters from the layout with one LengthFilter, so typed or pasted input is
        // cut to pinLength characters.
        InputFilter[] array = new InputFilter[1];
        array[0] = new InputFilter.LengthFilter(pinLength);
        pinEditText.setFilters(array);
        pinEditText.setMaxLines(1);
        int colorHint = ContextCompat.getColor(getContext(), R.color.create_pin_grey_40);
        pinEditText.setHintTextColor(colorHint);
        pinEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        pinEditText.setCursorVisible(true);
        pinEditText.setLongClickable(false);
        pinEditText.setTextIsSelectable(false);
        pinEditText.setCustomSelectionActionModeCallback(new ActionModeCallback());
        setupTouchListener();
        pinEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click moves the cursor to the end, so new characters always append.
                pinEditText.setSelection(pinEditText.getText().length());
            }
        });

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PinEntryView);

        // Index 0 is the first attribute of the PinEntryView styleable, used as the hint only when
        // non-empty; recycle must follow reading.
        String placeHolder = typedArray.getString(0);
        if (StringUtils.isNotEmpty(placeHolder)) {
            pinEditText.setHint(placeHolder);
        }

        typedArray.recycle();
    }
    // disable insertion controller
    private void disableInsertionController() {
        // Reads TextView's private mEditor and sets android.widget.Editor's
        // mInsertionControllerEnabled to false so no cursor drag handle appears; if any reflective
        // step throws, the exception is swallowed and the field keeps its default handle.
        Object editor;
        Field controllerEnabledField;

        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            editor = editorField.get(pinEditText);

            controllerEnabledField = Class.forName("android.widget.Editor").getDeclaredField("mInsertionControllerEnabled");
            controllerEnabledField.setAccessible(true);
            controllerEnabledField.set(editor, false);
        } catch (Exception ignored) {

        }
    }

    public EditText getPinEditText() {
        return pinEditText;
    }

    public String getPinText() {
        return pinEditText.getText().toString().trim();
    }

    /**
     * Whitespace-only text counts as empty because of trim; an empty field also switches to the
     * error state, while a non-empty one leaves the state unchanged.
     */
    public boolean isEmpty() {
        if (pinEditText.getText().toString().trim().equals("")) {
            setErrorDrawable();
            return true;
        }
        return false;
    }

    public boolean isLengthValid(int length) {
        // Compares the trimmed length, so with length 4 the text 12 fails and sets the error
        // state, while 1234 passes without touching the border.
        if (pinEditText.getText().toString().trim().length() != length) {
            setErrorDrawable();
            return false;
        }
        return true;
    }

    /**
     * Besides the border, redraws the circles in errorColor with the current trimmed text and
     * takes focus.
     */
    public void setErrorDrawable() {
        pinContainer.setBackgroundResource(R.drawable.red_border_shape_normal_padding);
        setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
        pinCircleView.setError(getPinText());
        pinEditText.requestFocus();
    }

    /**
     * Unlike the other two states it leaves the circles' color and text as they are.
     */
    public void setFocusableDrawable() {
        pinContainer.setBackgroundResource(R.drawable.cyan_border_shape_normal_padding);
        setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
        pinEditText.requestFocus();
    }

    public void setNormalDrawable() {
        pinContainer.setBackgroundResource(R.drawable.gray_border_shape_normal_padding);
        setPadding(borderPadding, borderPadding, borderPadding, borderPadding);
        pinCircleView.setNormal(getPinText());
        pinEditText.requestFocus();
    }

    /**
     * Each call adds another watcher without removing earlier ones, so calling twice runs the
     * visibility logic twice per edit.
     */
    public void setTextWatcher() {
        pinEditText.addTextChangedListener(new CustomTextWatcher());
    }

    public void setTextWatcher(ITextWatcher iTextWatcher) {
        pinEditText.addTextChangedListener(new CustomTextWatcher(iTextWatcher));
    }

    /**
     * Hides the circles and shows the cursor when the text becomes empty, otherwise the reverse,
     * then forwards each callback to the optional ITextWatcher.
     */
    class CustomTextWatcher implements TextWatcher {
        private ITextWatcher iTextWatcher;

        public CustomTextWatcher() {

        }

        public CustomTextWatcher(ITextWatcher iTextWatcher) {
            this.iTextWatcher = iTextWatcher;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (iTextWatcher != null) {
                iTextWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (iTextWatcher != null) {
                iTextWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            if (length == 0) {
                pinCircleView.setVisibility(GONE);
                pinEditText.setCursorVisible(true);
            } else {
                pinEditText.setCursorVisible(false);
                pinCircleView.setVisibility(VISIBLE);
                // Any non-empty edit restores the normal state, so an error border clears as soon
                // as the user types again; the listener is told after this.
                setNormalDrawable();
            }
            if (iTextWatcher != null) {
                iTextWatcher.afterTextChanged(s);
            }


        }
    }

    /**
     * Same three callbacks as TextWatcher, letting callers observe edits after the view's own
     * handling in afterTextChanged.
     */
    public interface ITextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after);

        public void onTextChanged(CharSequence s, int start, int before, int count);

        public void afterTextChanged(Editable s);
    }
}
