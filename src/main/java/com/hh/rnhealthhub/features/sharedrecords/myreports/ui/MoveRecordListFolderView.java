/*
 * Supplies a RelativeLayout that fills itself from the move_folder_view layout resource as soon as
 * it is constructed. All four constructors store the context and then call inflateLayout, so the
 * child views exist whether the view is built in code or from XML.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;

public class MoveRecordListFolderView extends RelativeLayout {

    private Context context;
    private RelativeLayout folderLayout;

    public MoveRecordListFolderView(Context context) {
        super(context);
        this.context = context;
        inflateLayout(context, null);
    }

    public MoveRecordListFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout(context, attrs);
    }

    public MoveRecordListFolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context, attrs);
    }

    public MoveRecordListFolderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context, attrs);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate attaches the layout's views under this view and returns
        // this view itself, so folderLayout refers to this object and the cast holds.
        folderLayout = (RelativeLayout) inflater.inflate(R.layout.move_folder_view,
                this, true);
    }
}
