package com.hh.rnhealthhub.features.self_digitization.crop.callback;

import android.net.Uri;

/**
 * Result of SaveRequest.execute: the Uri written to, or the error that stopped the write. Called on
 * the main thread.
 */
public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError(Throwable e);
}
