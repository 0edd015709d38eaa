package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.beans.ApplicationData;

import java.util.List;

/**
 * Grid adapter for share target apps; a tap passes the tapped ApplicationData to the listener set
 * through setClickListener.
 */
public class AppChooserRecyclerViewAdapter extends RecyclerView.Adapter<AppChooserRecyclerViewAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<ApplicationData> applicationDataList;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(ApplicationData applicationData);
    }

    // data is passed into the constructor
    public AppChooserRecyclerViewAdapter(Context context, List<ApplicationData> applicationDataList) {
        super();
        // With a null context or list both fields stay null. getItemCount then reports 0, so no
        // holders are created or bound.
        if(context != null && applicationDataList != null) {
            this.layoutInflater = LayoutInflater.from(context);
            // The caller's list is kept as given, not copied, so click lookups index the same list
            // that was bound.
            this.applicationDataList = applicationDataList;
        }
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.app_chooser_grid_view_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(applicationDataList != null) {
            ApplicationData applicationData = applicationDataList.get(position);
            // Text and icon are set from the item; a missing item, name or icon clears that view
            // so a recycled row does not keep the previous app's values.
            holder.nameTextView.setText(applicationData != null ? applicationData.getAppName() : null);
            holder.iconImageView.setImageDrawable(applicationData != null ? applicationData.getAppDrawable() : null);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return applicationDataList != null ? applicationDataList.size() : 0;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameTextView;
        ImageView iconImageView;

        ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.tvAppName);
            iconImageView = itemView.findViewById(R.id.ivAppIcon);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Nothing is reported until a listener is set.
            int position = getAdapterPosition();
            if(itemClickListener != null && applicationDataList != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(applicationDataList.get(position));
            }
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
