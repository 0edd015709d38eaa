/*
 * Callback contract with four hooks: editing the image at a list position, deleting by file Uri,
 * adding a record, and a long press that carries a time string.
 */
package com.hh.rnhealthhub.features.sharedrecords.helper;

import android.net.Uri;

/**
 * Basic interface for listener
 */
public interface IImageClickListener {

    void onEditImageClicked(Uri uri, int position);

    void onDeleteClick(Uri fileUri);

    void onAddRecordClick();

    void onLongPressed(String time);

}
