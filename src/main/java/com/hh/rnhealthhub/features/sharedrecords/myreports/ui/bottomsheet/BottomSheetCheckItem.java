/*
 * View holder for a bottom sheet row that can show a bookmark switch next to its image and title.
 * setData stores a BottomSheetPojo and binds image, title and switch; the switch appears only for
 * the CHECKBOX type. Switch changes reach onCheckerChanged. It reports a change to
 * onBookmarkCheckChanged only when it differs from the stored checked value, and with no network
 * it shows a toast and reverts the switch.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Class to bind Data to bottom sheet List Items
 */


public class BottomSheetCheckItem extends RecyclerView.ViewHolder {

    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.title)
    TextView mTextView;
    @BindView(R.id.swicth)
    SwitchCompat mSwitch;
    private final Context context;

    private BottomSheetActionListener listener;
    private BottomSheetPojo data;


    public BottomSheetCheckItem(Context context, View itemView, BottomSheetActionListener listener) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    private void loadImage(String sharerID) {

        if (StringUtils.isNotEmpty(sharerID)) {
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
            // A non-empty image id is loaded through RecordImagesCache; otherwise a set drawable
            // is shown, and with neither the image view keeps its earlier content.
            if (StringUtils.isNotEmpty(bottomSheetPojo.getmImage())) {
                loadImage(bottomSheetPojo.getmImage());
            } else if (bottomSheetPojo.getmDrawable() != null) {
                imageView.setImageDrawable(bottomSheetPojo.getmDrawable());
            }
        }
    }

    private void bindSwitch(int type, boolean checked) {
        // type 2 marks an item that shows a switch
        if (type == BottomSheetRVAdapter.CHECKBOX) {
            mSwitch.setVisibility(View.VISIBLE);
            // If this changes the switch, onCheckerChanged runs with a value equal to
            // data.isChecked(), which was stored just before, so no toast or callback follows.
            mSwitch.setChecked(checked);
        } else
            mSwitch.setVisibility(View.GONE);
    }


    private void bindTitle(String title) {
        if (StringUtils.isNotEmpty(title)) {
            mTextView.setText(title);
        }
    }


    @OnCheckedChanged(R.id.swicth)
    public void onCheckerChanged(CompoundButton compoundButton, boolean isChecked) {
        // Offline, a change away from the stored value is undone. For example, with false stored,
        // the user turns the switch on, a toast shows, and setChecked(false) fires this method
        // again with isChecked false, which now matches and passes through without a callback.
        if (!Tools.isNetworkAvailable(context)) {
            if (data != null && data.isChecked() != isChecked) {
                Tools.showToast(context, context.getResources().getString(R.string.connectivity_error));
                mSwitch.setChecked(data.isChecked());
                return;
            }
        }
        // Online, only a real change from the stored value reaches the listener, and a null data
        // skips the callback.
        if (data != null && data.isChecked() != isChecked) {
            listener.onBookmarkCheckChanged(isChecked);
        }


    }

    public void setData(BottomSheetPojo data) {
        // Null data is ignored, which leaves the previous binding and switch state as they were.
        if (data != null) {
            this.data = data;
            bindImage(data);
            bindTitle(data.getmtitle());
            bindSwitch(data.getType(), data.isChecked());
        }
    }
}
