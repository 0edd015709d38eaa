/*
 * A BaseAdapter that shows the names of BaseSearchClass items, one inflated row per item. The
 * filter matches each name against the query as an upper-cased substring over allItems and
 * publishes the matches into items, which is the list the adapter then shows. A tapped row passes
 * its item from the current filtered list to the click listener.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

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
import com.hh.rnhealthhub.features.singlesignup.model.BaseSearchClass;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseAdapter implements Filterable {

    /**
     * items is the shown, possibly filtered list, and allItems is the full list. The constructor
     * points both at the same list without copying it.
     */
    List<BaseSearchClass> items;
    List<BaseSearchClass> allItems;
    ISearchClickListener clickListener;
    SearchFilter filter;
    private LayoutInflater inflater;


    public  SearchListAdapter(List<BaseSearchClass> items, ISearchClickListener clickListener) {
        this.items = items;
        this.allItems = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SearchFilter();
        }
        return filter;
    }

    @Override
    public BaseSearchClass getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids change after each filter.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        if (inflater == null) {
            inflater = (LayoutInflater) group.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // A new row binding is inflated on every call, and the passed-in view is not reused.
        SearchRowItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_row_item, group, false);
        binding.stringName.setText(items.get(position).getName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up when the click happens, from whatever items holds at that
                // moment.
                clickListener.onSearchItemClicked(items.get(position));
            }
        });

        return binding.getRoot();
    }

    private class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence != null ? charSequence.toString() : null;
            FilterResults results = new FilterResults();
            if (charString != null && charString.length() > 0) {
                List<BaseSearchClass> filterList = new ArrayList<>();
                for (int i = 0; i < allItems.size(); i++) {
                    // For example, the query "car" matches "Cardiology", because "CARDIOLOGY"
                    // contains "CAR".
                    if((allItems.get(i).getName().toUpperCase())
                            .contains(charString.toString().toUpperCase())) {
                        filterList.add(allItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the shown list with the result and redraws the rows.
            items = (List<BaseSearchClass>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
