package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

/**
 * LinearLayout that keeps at most one CheckedTextView child checked, like a RadioGroup. Clicking
 * the checked child clears the selection.
 */
public class SingleCheckedLinearLayout extends LinearLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;
    // guards against reentrant check changes
    private boolean isChangingChecked = false;
    // listener to check radio button change
    private OnCheckedChangeListener checkedChangeListener;
    // hierarchy listener of this layout that wires up added CheckedTextView children
    private ChildHierarchyListener hierarchyListener;
    // listener just added to each CheckedTextView to handle click
    private View.OnClickListener clickListener;

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is -1.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identity associated to the currently checked
         *                  CheckedTextView.
         */
        public void onCheckedChanged(SingleCheckedLinearLayout group, int checkedId);
    }

    public SingleCheckedLinearLayout(Context context) {
        super(context);
        initListeners();
    }

    public SingleCheckedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    // make listeners
    private void initListeners() {
        clickListener = new CheckClickListener();
        hierarchyListener = new ChildHierarchyListener();
        // Installs the internal listener through super. The override below only stores an outside
        // listener as a delegate, so the internal one is never replaced.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        hierarchyListener.delegate = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CheckedTextView) {
            final CheckedTextView button = (CheckedTextView) child;
            // A child added already checked becomes the selection and unchecks the previous one.
            // A checked child without an id gets one here, the same way the hierarchy listener
            // assigns it, so the selection can be recorded.
            if (button.isChecked()) {
                if (button.getId() == View.NO_ID) {
                    button.setId(button.hashCode());
                }
                isChangingChecked = true;
                if (checkedId != -1) {
                    setViewChecked(checkedId, false);
                }
                isChangingChecked = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    private void setViewChecked(int id, boolean checked) {
        View view = findViewById(id);
        // Sets both checked and selected state, so selectors keyed on either state follow. Ids
        // that are missing or not a CheckedTextView are ignored.
        if (view != null && view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
            view.setSelected(checked);
        }
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.</p>
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == checkedId)) {
            return;
        }

        // The listener is notified even when id matches no child; checkedId still takes that id.
        if (checkedId != -1) {
            setViewChecked(checkedId, false);
        }

        if (id != -1) {
            setViewChecked(id, true);
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        // Notifies the listener on every call, even when the id has not changed.
        checkedId = id;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedRadioButtonId()
     */
    public void clearCheck() {
        check(-1);
    }

    /**
     * <p>Sets the listener to be called when the selected CheckedTextView changes. </p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * <p>Returns the identifier of the selected CheckedTextView in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected CheckedTextView in this group
     * @see #check(int)
     * @see #clearCheck()
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate CheckedTextView as requested in the XML file
        if (checkedId != -1) {
            isChangingChecked = true;
            setViewChecked(checkedId, true);
            isChangingChecked = false;
            setCheckedId(checkedId);
        }
    }

    // the child listener for all the CheckedTextView
    private class ChildHierarchyListener implements
            OnHierarchyChangeListener {
        // another external listener, injected
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == SingleCheckedLinearLayout.this && child instanceof CheckedTextView) {
                int id = child.getId();
                if (id == -1) {
                    // Gives an id to children that lack one, so findViewById can locate them for
                    // check changes.
                    child.setId(child.hashCode());
                }
                // Replaces any click listener the child already had. It is cleared to null again
                // on removal.
                child.setOnClickListener(clickListener);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == SingleCheckedLinearLayout.this && child instanceof CheckedTextView) {
                child.setOnClickListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    // the click listener that handles CheckedTextView uncheck/check events
    private class CheckClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String tag = checkedId + "";
            // Ignores clicks that arrive while a programmatic change is in progress.
            if (isChangingChecked) return;
            isChangingChecked = true;
            if (checkedId != -1) {
                setViewChecked(checkedId, false);
            }
            int id = v.getId();
            // A click on the already checked child unchecks it and clears the selection; the
            // listener is told about this deselection.
            if (checkedId != id) {
                setViewChecked(id, true);
                setCheckedId(id);
            } else {
                setCheckedId(-1);
            }
            isChangingChecked = false;
        }
    }

}
