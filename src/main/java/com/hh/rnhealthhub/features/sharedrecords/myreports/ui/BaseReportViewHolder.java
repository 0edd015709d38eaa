/*
 * A RecyclerView view holder that keeps the inflated row view and adds nothing of its own.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseReportViewHolder extends RecyclerView.ViewHolder {

    public BaseReportViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
