/*
 * Fills a header row of the bottom-sheet list from a BottomSheetPojo. The constructor binds the
 * image and title views, and the adapter then calls setData for each bind. The image comes from a
 * URI loaded through RecordImagesCache when the item's image string is non-empty, and otherwise
 * from the item's drawable. An empty title falls back to the "untitled" string resource.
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

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BottomSheetHeaderItem extends RecyclerView.ViewHolder{

    private final Context context;

    @BindView(R.id.imageview)
    ImageView imageView;

    @BindView(R.id.title)
    TextView mTextView;

    public BottomSheetHeaderItem(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // ButterKnife.bind fills imageView and mTextView from itemView, so it must run before
        // setData, or both fields would still be null when the bind methods use them.
        ButterKnife.bind(this,itemView);
    }

    private void loadImage(String image) {
        if (StringUtils.isNotEmpty(image)) {
            // Loads the URI through RecordImagesCache with its image display options. Every
            // listener callback is empty, so start, failure, completion and cancel add nothing
            // beyond what the loader itself does to the view.
            RecordImagesCache.displayImage(image, imageView,
                    RecordImagesCache.DISPLAY_OPTION_IMAGE_OPTION, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri,View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);
                        }
                    });
        }
    }

    private void bindImage(BottomSheetPojo item) {
        if (item != null && imageView != null) {
            // A non-empty image string wins over the drawable. If both are empty or null, the
            // ImageView keeps whatever it showed before, which carries over when a recycled holder
            // is rebound.
            if (StringUtils.isNotEmpty(item.getmImage())) {
                loadImage(item.getmImage());
            } else if (item.getmDrawable() != null) {
                imageView.setImageDrawable(item.getmDrawable());
            }
        }
    }

    private void bindTitle(String title) {
        if (StringUtils.isNotEmpty(title)) {
            mTextView.setText(title);
        } else {
            // A null or empty title shows the R.string.untitled resource, read through the context
            // given to the constructor.
            mTextView.setText(context.getResources().getString(R.string.untitled));
        }
    }

    public void setData(BottomSheetPojo item) {
        // A null item leaves both views exactly as they were.
        if (item != null) {
            bindImage(item);
            bindTitle(item.getmtitle());
        }
    }
}
