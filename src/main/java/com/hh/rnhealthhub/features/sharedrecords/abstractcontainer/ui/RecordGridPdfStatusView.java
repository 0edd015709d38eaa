/*
 * Grid tile that renders one PDF upload's state. setRecord fills in the title, last-update time
 * and owner name, then switches the tile between a failed look and an uploading look and sets the
 * progress bar from the stored progress count. The two state methods only recolour and re-image
 * views that are already inflated, so initView must run first, which the constructor ensures.
 */
package com.hh.rnhealthhub.features.sharedrecords.abstractcontainer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.PdfUploadStatusBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.newActivity.views.RoundedFrameLayout;
import com.hh.rnhealthhub.utils.DateFormatUtils;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.common.LineProgressBar;

import java.io.File;
import java.util.Date;

public class RecordGridPdfStatusView extends RoundedFrameLayout {
    private TextView titleView;
    private TextView dateTimeView;
    private TextView ownerView;
    private TextView statusView;
    private LineProgressBar progressBar;

    private FrameLayout selectionView;
    private ImageView thumbnail;
    private RelativeLayout detailContainer;

    public RecordGridPdfStatusView(Context context) {
        super(context,2.0f);
        // The tile fills its grid cell in both directions.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pdf_upload_status_item, this, true);
        titleView = findViewById(R.id.grid_item_title);
        dateTimeView = findViewById(R.id.grid_item_date_time);
        ownerView = findViewById(R.id.grid_item_owner);
        thumbnail=findViewById(R.id.default_img);
        statusView = findViewById(R.id.uploader_status);
        progressBar = findViewById(R.id.uploader);

        selectionView = findViewById(R.id.grid_item_sel);
        detailContainer=findViewById(R.id.record_detail_default);
    }

    /**
     * Returns the stored title when it is not empty, otherwise the category name.
     */
    private String getDisplayTitle(PdfUploadStatusBo pdfUploadStatusBo) {
        if(StringUtils.isNotEmpty(pdfUploadStatusBo.getTitle())){
            return pdfUploadStatusBo.getTitle();
        }
        if(StringUtils.isNotEmpty(pdfUploadStatusBo.getTitle())) {
            File f = new File(pdfUploadStatusBo.getTitle());
            return f.getName();
        }
        return pdfUploadStatusBo.getCategoryName();

    }

    /**
     * Uploading look: cyan status text and bar on a light translucent panel, with the upload icon.
     */
    private void showUploadingState(){
        statusView.setText(getResources().getString(R.string.uploading_inprogress));
        statusView.setTextColor(getResources().getColor(R.color.cyan_light));
        progressBar.setPaintColor(getResources().getColor(R.color.cyan_light));
        thumbnail.setImageDrawable(getResources().getDrawable(R.drawable.upload_pdf));
        detailContainer.setBackgroundColor(getResources().getColor(R.color.white_transparent2));
        progressBar.setBackPaintColor(getResources().getColor(R.color.gray1));
        requestLayout();
    }

    /**
     * Failed look: red status text and bar on a dark panel, with the retry icon that goes with the
     * grid's tap-to-retry handling.
     */
    private void showUploadFailedState(){
        statusView.setText(getResources().getString(R.string.uploading_failed));
        statusView.setTextColor(getResources().getColor(R.color.red2));
        progressBar.setPaintColor(getResources().getColor(R.color.red2));
        thumbnail.setImageDrawable(getResources().getDrawable(R.drawable.upload_retry));
        detailContainer.setBackgroundColor(getResources().getColor(R.color.gray_dark2));
        progressBar.setBackPaintColor(getResources().getColor(R.color.gray1));
        requestLayout();
    }

    public synchronized void setRecord(PdfUploadStatusBo pdfUploadStatusBo) {
        // A null status leaves the tile exactly as it was.
        if(pdfUploadStatusBo == null){
            return;
        }
        titleView.setText(getDisplayTitle(pdfUploadStatusBo));

        // The update time is wrapped in a Date, so it is read as milliseconds since the epoch.
        String dateTimeToDisplay = DateFormatUtils.getWellFormattedDisplayDateTime(new Date(pdfUploadStatusBo.getUpdatedAtTime()));

        // Date and owner are written only when non-empty; otherwise the view keeps whatever text
        // it already holds.
        if(!StringUtils.isEmpty(dateTimeToDisplay))
            dateTimeView.setText(dateTimeToDisplay);
        // The owner name is looked up in Room on each bind, on the calling thread.
        String owner = RoomDatabaseManager.getInstance().getOwnerName(pdfUploadStatusBo.getOwnerId());
        if(!StringUtils.isEmpty(owner))
            ownerView.setText(owner);


        // Every status other than failed gets the uploading look.
        if(pdfUploadStatusBo.getStatusId() == PdfUploadStatusBo.STATUS_FAILED){
            showUploadFailedState();
        }else{
            showUploadingState();
        }


        Debug.print("Progress count = "+pdfUploadStatusBo.getProgressCount()+"record id = "+pdfUploadStatusBo.getId());
        progressBar.setProgress(pdfUploadStatusBo.getProgressCount());

        requestLayout();
    }

    public void setSelectedState(boolean selected) {
        // Shows or hides the selection overlay; GONE also removes it from layout.
        selectionView.setVisibility(selected ? VISIBLE : GONE);
    }
}
