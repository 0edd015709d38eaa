package com.hh.rnhealthhub.features.self_digitization.shuffle.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.util.LinkedList;

/**
 * The page reorder screen as RecordShufflePresenterImpl sees it.
 */
public interface IRecordShuffleView {
    /**
     * The pages of the "temp" album in their current order.
     */
    void onURISLoaded(LinkedList<DigitizationFilesBo> uriList);

    /**
     * There is no "temp" album, or it could not be read.
     */
    void onNoUrisPresent();

    void openImageEditingView(Uri uri);

    Context getClassContext();

    Activity getActivity();

    void showFullScreenLoading();

    void hideFullScreenLoading();
}
