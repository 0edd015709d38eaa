/*
 * Grid tile for a locked entry: it inflates its layout into itself and shows the record's title
 * followed by a locked-files label.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.bo.RecordBo;
import com.hh.rnhealthhub.newActivity.views.RoundedFrameLayout;
import com.hh.rnhealthhub.newActivity.views.UbuntuLightItalicTextView;

public class RecordGridLockedView extends RoundedFrameLayout implements View.OnClickListener{

    private UbuntuLightItalicTextView lockCountView;


    private RecordBo recordBo;

    private boolean selectionEnabled;

    public RecordGridLockedView(Context context) {
        super(context,2.0f);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout becomes this frame's child, and the returned view is
        // this frame itself.
        View view = inflater.inflate(R.layout.view_grid_item_lock, this, true);
        setOnClickListener(this);

        lockCountView=view.findViewById(R.id.lock_count);
    }

    public void isSelectionEnabled(boolean selectionEnabled){
        this.selectionEnabled=selectionEnabled;
    }




    @Override
    public void onClick(View v) {

    }

    public void setRecord(RecordBo recordBo){
        this.recordBo=recordBo;
        // Title and label are joined with no separator, so any spacing must come from the string
        // resource. Needs a non-null record, and the constructor's inflation must already have
        // run.
        lockCountView.setText(this.recordBo.getTitle()+getContext().getString(R.string.locked_files));
    }
}
