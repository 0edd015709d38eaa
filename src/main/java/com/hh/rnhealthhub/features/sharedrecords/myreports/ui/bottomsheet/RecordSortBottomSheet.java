/*
 * Bottom sheet dialog showing the sort-by layout. Every constructor passes its arguments to the
 * matching BottomSheetDialog constructor and then sets the same content view, so the layout is
 * present whichever constructor is used.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hh.rnhealthhub.R;

public class RecordSortBottomSheet extends BottomSheetDialog {

    public RecordSortBottomSheet(@NonNull Context context) {
        super(context);
        inflateContentView(context);
    }

    public RecordSortBottomSheet(@NonNull Context context, int theme) {
        super(context, theme);
        inflateContentView(context);
    }

    protected RecordSortBottomSheet(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        inflateContentView(context);

    }

    /**
     * Inflates with no parent, because setContentView places the view inside the sheet's own
     * container.
     */
    private void inflateContentView(Context context) {
        View view = View.inflate(context, R.layout.record_sortby_bottomsheet, null);

        setContentView(view);
    }
}
