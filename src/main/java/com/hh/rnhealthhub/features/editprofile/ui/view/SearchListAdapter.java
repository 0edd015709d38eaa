/*
 * Lists BaseSearchClass entries by name and narrows them with a case-insensitive substring filter.
 * The adapter keeps two lists: allItems, the full list given to the constructor, and items, the
 * list currently shown; getCount, getItem and getView read only items. SearchFilter builds a new
 * matching list from allItems, and publishResults swaps it into items and refreshes the views, so
 * each filtering pass starts from the full list rather than narrowing the previous result. Tapping
 * a row hands its entry to the ISearchClickListener.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.databinding.SearchRowItemBinding;
import com.hh.rnhealthhub.features.editprofile.model.BaseSearchClass;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseAdapter implements Filterable {

    /**
     * Starts as the same list object as items; only filtering replaces items, and allItems is
     * never reassigned here.
     */
    List<BaseSearchClass> allItems;
    List<BaseSearchClass> items;
    SearchFilter filter;
    ISearchClickListener clickListener;
    private LayoutInflater inflater;


    public SearchListAdapter(List<BaseSearchClass> items,
                             ISearchClickListener clickListener) {
        this.items = items;
        this.allItems = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BaseSearchClass getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever filtering changes items.
        return position;
    }

    @Override
    public View getView(final int position,
                        View view,
                        ViewGroup parent) {

        // The inflater is fetched once from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = (LayoutInflater)parent.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Each call inflates a new row from search_row_item and fills its name text.
        SearchRowItemBinding searchRowItemBinding = DataBindingUtil.inflate(inflater, R.layout.search_row_item, parent, false);
        searchRowItemBinding.stringName.setText(items.get(position).getName());
        searchRowItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads items when the tap happens, at the position this row was built for.
                clickListener.onSearchItemClicked(items.get(position));
            }
        });

        return searchRowItemBinding.getRoot();

    }


    @Override
    public Filter getFilter() {
        // One SearchFilter is created on first request and returned on every later call.
        if (filter == null) {
            filter = new SearchFilter();
        }

        return filter;
    }

    /**
     * Filters the items by name, ignoring case
     */
    private class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint restores the full list. Example: with names Hindi, Tamil
            // and Bengali, the constraint "in" becomes IN and only HINDI contains it, so one item
            // remains.
            if (constraint != null && constraint.length() > 0) {
                List<BaseSearchClass> tempList = new ArrayList<BaseSearchClass>();

                // keep the items whose name contains the constraint
                for (int i = 0; i < allItems.size(); i++) {
                    BaseSearchClass searchItem = allItems.get(i);
                    // Upper-casing both the name and the constraint makes "hin" and "HIN" match
                    // the same entries.
                    if (searchItem.getName().toUpperCase().contains(constraint.toString()
                            .toUpperCase())) {
                        tempList.add( allItems.get(i));
                    }
                }

                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The Filter class calls this on the UI thread, so items is replaced there just before
            // the list is redrawn.
            items = (List<BaseSearchClass>)results.values;
            notifyDataSetChanged();
        }
    }
}
