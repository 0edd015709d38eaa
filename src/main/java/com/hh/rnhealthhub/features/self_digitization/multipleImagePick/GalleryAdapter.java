/*
 * Backs the image grid with a list of CustomGallery items whose isSelected flags hold the
 * selection, while imageSelCounter keeps a running count. Item views are SelectableGalleryItemView
 * instances built with a reference to this adapter; the activity supplies the selection cap and
 * the ListItemCheckListener, which this class stores in public fields.
 */
package com.hh.rnhealthhub.features.self_digitization.multipleImagePick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.ListItemCheckListener;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;

/**
 * Adapter class showing device gallery images
 *
 */
public class GalleryAdapter extends BaseAdapter {
    public ListItemCheckListener listItemCheckListener;
    private ArrayList<CustomGallery> items = new ArrayList<>();

    public int imageSelCounter = 0;
    public int mImageCountCanBeUploaded = 10;

    /**
     * Replace the list items and refresh
     */
    public void addAll(ArrayList<CustomGallery> files) {

        // Replaces the list rather than appending to it; a null argument throws inside the try, is
        // logged and leaves the list empty, and notifyDataSetChanged runs either way.
        try {
            items.clear();
            items.addAll(files);
        } catch (Exception e) {
            Debug.printException(e);
        }

        notifyDataSetChanged();
    }

    /**
     * Flips the item's flag and moves the counter with it, never below zero on deselect, then
     * writes a fixed English prompt; with counter 2, a new selection gives 3 and a header of
     * Import selected followed by the plural string for 3 images. The cap is not checked here.
     */
    public void changeSelection(View v, int position, TextView headerTitle) {

        if (items.get(position).isSelected) {

            if (imageSelCounter > 0) {
                imageSelCounter--;
            }
            items.get(position).isSelected = false;

        } else {

            if (imageSelCounter >= 0) {
                imageSelCounter++;
            }
            items.get(position).isSelected = true;
        }
        headerTitle.setText(imageSelCounter == 0 ? "Select images to be imported?" : "Import selected  "
                + StringUtils.getPluralString(imageSelCounter, "image") + "?");
    }

    /**
     * Memory management
     */
    public void clearList() {

        // Leaves items null, so getCount, getData and the other list methods must not be called
        // afterwards; the activity calls this from onDestroy.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                CustomGallery cb = items.get(i);
            }
            items.clear();
        }
        items = null;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ArrayList<CustomGallery> getData() {
        return items;
    }

    @Override
    public CustomGallery getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever addAll replaces the list.
        return position;
    }

    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> dataT = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected) {
                dataT.add(items.get(i));
            }
        }
        return dataT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SelectableGalleryItemView holder;
        if (convertView == null) {
            // Passing the width spec for both dimensions makes every cell a square as wide as its
            // column.
            holder = new SelectableGalleryItemView(parent.getContext(), this) {
                @Override
                public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
        } else {
            holder = (SelectableGalleryItemView) convertView;
        }
        // reset runs before loadItem so a recycled view drops the previous item's state.
        holder.reset();
        holder.setBackgroundColor(holder.getResources().getColor(R.color.gray_light));
        holder.loadItem(items.get(position));

        return holder;
    }

    public boolean isAllSelected() {
        // An empty list counts as all selected.
        boolean isAllSelected = true;

        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isSelected) {
                isAllSelected = false;
                break;
            }
        }

        return isAllSelected;
    }

    public boolean isAnySelected() {
        // Stops at the first selected item; false for an empty list.
        boolean isAnySelected = false;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected) {
                isAnySelected = true;
                break;
            }
        }

        return isAnySelected;

    }

    public void selectAll(boolean selection) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = selection;
        }
        // The counter jumps to the full size or to zero, without regard to
        // mImageCountCanBeUploaded.
        imageSelCounter = selection ? items.size() : 0;
        notifyDataSetChanged();
    }

    public void setImageCanBeSelectedCount(int imageCountCanBeUploaded) {
        mImageCountCanBeUploaded = imageCountCanBeUploaded;

    }

    public void setListItemCheckListener(ListItemCheckListener listItemCheckListener) {
        this.listItemCheckListener = listItemCheckListener;
    }

}
