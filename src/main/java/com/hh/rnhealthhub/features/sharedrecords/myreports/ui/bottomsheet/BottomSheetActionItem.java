/*
 * View holder for one plain action row in a bottom sheet list. setData stores a BottomSheetPojo
 * and shows its image and title. A tap on the row turns the stored title back into a
 * BottomSheetActionEnum through getEnumFromString and hands it to the listener. ButterKnife.bind
 * wires the views and the click through the matching _ViewBinding class.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Class to bind Data to bottom sheet List Items
 */


public class BottomSheetActionItem extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.title)
    TextView mTextView;
    private final Context context;

    private BottomSheetPojo data;


    private BottomSheetActionListener listener;

    public BottomSheetActionItem(Context context, View itemView, BottomSheetActionListener listener) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    private void loadImage(String sharerID) {

        // Empty ids are skipped, so the image view keeps whatever it showed before.
        if (StringUtils.isNotEmpty(sharerID)) {
            // The load goes through RecordImagesCache with a listener whose callbacks do nothing
            // beyond the base class.
            RecordImagesCache.displayImage(sharerID, imageView, RecordImagesCache.DISPLAY_OPTION_IMAGE_OPTION, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);

                }
            });
        }

    }


    private void bindImage(BottomSheetPojo bottomSheetPojo) {
        if (bottomSheetPojo != null && imageView != null) {
            // A non-empty image id takes precedence; the drawable is used only when the id is
            // empty.
            if (StringUtils.isNotEmpty(bottomSheetPojo.getmImage())) {
                loadImage(bottomSheetPojo.getmImage());
            } else if (bottomSheetPojo.getmDrawable() != null) {
                imageView.setImageDrawable(bottomSheetPojo.getmDrawable());
            }
        }
    }


    private void bindTitle(String title) {
        // An empty title leaves the text view unchanged, so a reused holder keeps its earlier
        // text.
        if (StringUtils.isNotEmpty(title)) {
            mTextView.setText(title);
        }
    }


    @OnClick(R.id.list_item)
    public void onItemClicked() {
        // No tap is reported before setData has supplied data; the action is derived from the
        // label, so titles have to match the enum's strings.
        if (data != null) {
            listener.onActionItemClicked(BottomSheetActionEnum.getEnumFromString(context, data.getmtitle()));
        }
    }


    public void setData(BottomSheetPojo data) {
        // Null data is ignored and the previously bound item stays in place.
        if (data != null) {
            this.data = data;
            bindImage(data);
            bindTitle(data.getmtitle());
        }
    }
}
