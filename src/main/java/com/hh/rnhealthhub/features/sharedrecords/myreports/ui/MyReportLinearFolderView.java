/*
 * A list row for a report folder: each constructor stores the context and inflates
 * report_linear_folder_view into this RelativeLayout. It binds no views itself;
 * MyReportListAdapterView wraps it in a ReportListViewHolder, which binds the row's children, so
 * this layout must hold every id that holder requires.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;

public class MyReportLinearFolderView extends RelativeLayout {

    private RelativeLayout rootLayout;
    private Context context;


    public MyReportLinearFolderView(Context context) {
        super(context);

        this.context = context;
        init(context, null);
    }

    public MyReportLinearFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init(context, attrs);
    }

    public MyReportLinearFolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init(context, attrs);
    }

    public MyReportLinearFolderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, final AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true returns this view, so rootLayout refers to the container itself and
        // the inflated children sit directly under it.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.report_linear_folder_view, this, true);
    }
}
