package com.hh.rnhealthhub.features.self_digitization.shuffle.helper;

import android.net.Uri;

public interface IImageClickListener {
    /**
     * Unlike onEditImageClicked, this callback receives the page's file path.
     */
    void onLongPressed(String filePath);

    void onDeleteClick(Uri uri);

    void onAddRecordClick();

    void onEditImageClicked(Uri uri, int pos);
}
