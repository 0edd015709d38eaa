/*
 * Shows one page thumbnail with its 1-based position label and a delete control, and turns taps
 * into listener calls. The adapter calls bind with the file, the listener, the shared selection
 * path and the position. bind then sets the label and starts an asynchronous thumbnail load
 * through RecordImagesCache. Taps on the delete area and on the rest of the cell share onClick,
 * which checks the selection state first. The adapter calls recycleImage when the holder is
 * recycled.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cache.RecordImagesCache;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.shuffle.helper.IImageClickListener;
import com.hh.rnhealthhub.features.self_digitization.shuffle.helper.OnStartDragListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ThumbnailGridViewHolder extends ThumbnailViewHolder implements View.OnClickListener {

  private ImageView thumbnailView;
  private View deleteContainer;
  private IImageClickListener clickListener;
  private String selectedFilePath;
  private TextView positionText;
  private DigitizationFilesBo fileBo;

  public ThumbnailGridViewHolder(View view, OnStartDragListener dragListener) {
    super(view);
    thumbnailView = (ImageView) view.findViewById(R.id.thumbnail_imageview);
    deleteContainer = view.findViewById(R.id.delete_record_container);
    positionText = (TextView) view.findViewById(R.id.item_position_text);
    // The delete area and the whole cell both use this holder as their listener; onClick tells
    // them apart by view id.
    deleteContainer.setOnClickListener(this);
    view.setOnClickListener(this);
  }

  private void loadThumbnail() {
    // Cancelling first stops a load started for the file this reused view showed earlier from
    // landing on it after the new file's load.
    RecordImagesCache.cancelDisplayTask(thumbnailView);
    final String filePath = fileBo.getFilePath();
    RecordImagesCache.displayImage(filePath, thumbnailView,
        RecordImagesCache.DISPLAY_OPTION_SHUFFEL, new SimpleImageLoadingListener() {
          @Override
          public void onLoadingStarted(String imageUri, View view) {
            // Set when loading starts, so the image is shown scaled down without cropping.
            thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          }

          @Override
          public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            Debug.print("ImageUri::" + imageUri + "-> Loading Failed");
          }

          @Override
          public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            Debug.print("ImageUri::" + imageUri + "-> Loading Completed");
          }
        }, new ImageLoadingProgressListener() {
          @Override
          public void onProgressUpdate(String imageUri, View view, int current, int total) {

          }
        });
  }

  void bind(DigitizationFilesBo fileBo, IImageClickListener clickListener,
      String selectedFilePath, int position) {
    this.fileBo = fileBo;
    this.clickListener = clickListener;
    this.selectedFilePath = selectedFilePath;
    // Labels are 1-based: position 0 shows 1.
    int positionInList = position + 1;
    // Positions 0 to 8 (labels 1 to 9) use the number_with_space_trailing_and_starting string;
    // from position 9 (label 10) the prefix_zeroes format is used.
    if (position < 9) {
      positionText.setText(positionText.getContext()
          .getString(R.string.number_with_space_trailing_and_starting, positionInList));
    } else {
      positionText.setText(
          positionText.getContext().getString(R.string.prefix_zeroes, positionInList));
    }
    loadThumbnail();
  }

  public void recycleImage() {
    // Drops the view's bitmap when the holder is recycled; the next bind loads the thumbnail
    // again.
    thumbnailView.setImageBitmap(null);
  }

  @Override
  public void onClick(View view) {
    if (clickListener == null) {
      return;
    }

    // While a file is selected, any tap, including one on delete, goes to onLongPressed with this
    // file's path instead of editing or deleting.
    if (selectedFilePath != null) {
      clickListener.onLongPressed(fileBo.getFilePath());
    } else if (view.getId() == R.id.delete_record_container) {
      clickListener.onDeleteClick(Uri.parse(fileBo.getFilePath()));
    } else {
      // getAdapterPosition gives the holder's current slot after drags, not the position passed to
      // bind.
      clickListener.onEditImageClicked(Uri.parse(fileBo.getFilePath()), getAdapterPosition());
    }
  }
}
