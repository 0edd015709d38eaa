/*
 * Supplies a RelativeLayout whose children come from the move_record_view layout resource and are
 * inflated during construction. Each of the four constructors saves the context and calls
 * inflateLayout after the superclass constructor, so the children are present for both code-built
 * and XML-inflated instances.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;

public class MoveRecordListRecordView extends RelativeLayout {

    private Context context;
    private RelativeLayout recordLayout;

    public MoveRecordListRecordView(Context context) {
        super(context);
        this.context = context;
        inflateLayout(context, null);
    }

    public MoveRecordListRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout(context, attrs);
    }

    public MoveRecordListRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context, attrs);
    }

    public MoveRecordListRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context, attrs);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as root with attachToRoot true attaches the inflated views here and makes
        // inflate return this view, so recordLayout ends up pointing at this same object.
        recordLayout = (RelativeLayout) inflater.inflate(R.layout.move_record_view,
                this, true);
    }
}
