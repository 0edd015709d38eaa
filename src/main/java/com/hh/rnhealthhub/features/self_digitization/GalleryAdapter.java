/*
 * Grid adapter over CustomGallery items that tracks which images the user has picked. addAll
 * replaces the list, and rows are drawn by recycled square GalleryItemView cells. Selection lives
 * in each item's isSelected flag, with imageSelCounter kept alongside it for the prompt text.
 * getSelected, isAllSelected and isAnySelected read the flags rather than the counter.
 */
package com.hh.rnhealthhub.features.self_digitization;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.self_digitization.multipleImagePick.CustomGallery;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    private ArrayList<CustomGallery> items = new ArrayList<>();
    /**
     * Stored for callers; this class only assigns it.
     */
    public ListItemCheckListener listItemCheckListener;

    /**
     * Within this class changeSelection and selectAll change it; addAll leaves it unchanged.
     */
    public int imageSelCounter = 0;
    /**
     * Set through setImageCanBeSelectedCount; no method here checks selections against it.
     */
    public int mImageCountCanBeUploaded = 10;

    /**
     * Replaces the whole list. An exception, such as one from a null argument, is logged and
     * leaves the list empty, and the view is refreshed either way.
     */
    public void addAll(ArrayList<CustomGallery> paths) {
        try {
            items.clear();
            items.addAll(paths);
        } catch (Exception e) {
            Debug.printException(e);
        }

        notifyDataSetChanged();
    }

    /**
     * Flips the item's flag, moves the counter by one without letting it go below 0, and rewrites
     * the prompt. It does not call notifyDataSetChanged, so redrawing the tapped cell is left to
     * the caller. Example: with the counter at 3, tapping a selected item gives 2 and the import
     * prompt.
     */
    public void changeSelection(View v, int position,TextView txtCount) {

        if (items.get(position).isSelected) {
            if (imageSelCounter > 0)
                imageSelCounter--;
            items.get(position).isSelected = false;
        } else if (!items.get(position).isSelected) {
            if (imageSelCounter >= 0)
                imageSelCounter++;
            items.get(position).isSelected = true;
        }

        if (imageSelCounter == 0)
            txtCount.setText("Select images to be imported?");
        else txtCount.setText("Import selected  " + StringUtils.getPluralString(imageSelCounter, "image") + "?");
    }

    /**
     * Leaves items null, so the adapter must not be used for display or queries afterwards.
     */
    public void clearList() {
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++)
                items.get(i);
            items.clear();
        }
        items = null;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass imageSelCounter.
     */
    public ArrayList<CustomGallery> getData() {
        return items;
    }

    public CustomGallery getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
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


    /**
     * resetState runs before binding, so a recycled cell shows none of its previous item's state.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        GalleryItemView holder;

        if (convertView == null) {
            holder = new GalleryItemView(parent.getContext(), this) {
                @Override
                public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // square cells: width spec used for both dimensions
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
        } else {
            holder = (GalleryItemView) convertView;
        }
        holder.resetState();
        holder.setBackgroundColor(holder.getResources().getColor(R.color.gray_light));
        holder.bindImage(items.get(position));
        return holder;
    }

    /**
     * An empty list counts as all selected, while isAnySelected returns false for it.
     */
    public boolean isAllSelected() {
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
        boolean isAnySelected = false;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected) {
                isAnySelected = true;
                break;
            }
        }

        return isAnySelected;
    }

    /**
     * Changes every item's flag and sets imageSelCounter to match.
     */
    public void selectAll(boolean selection) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelected = selection;
        }
        imageSelCounter = selection ? items.size() : 0;

        notifyDataSetChanged();
    }

    public void setImageCanBeSelectedCount(int mRemainingImageCanBeAdded) {
        mImageCountCanBeUploaded = mRemainingImageCanBeAdded;
    }

    public void setListItemCheckListener(ListItemCheckListener listItemCheckListener) {
        this.listItemCheckListener = listItemCheckListener;
    }
}
