/*
 * A RecyclerView adapter showing a list of selectable category chips. It keeps its own copy of the
 * categories. A tap, while the adapter is enabled, walks the whole list and tells the listener
 * which categories become selected or deselected, then calls onSelectionComplete. Apart from
 * reselecting the first entry, the adapter does not set the selected flags itself. The listener is
 * expected to update them before notifyDataSetChanged redraws the rows.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.CategoryModel;
import com.hh.rnhealthhub.features.sharedrecords.myreports.util.MyReportsFolderConstants;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * A copy of the list passed in, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<CategoryModel> categories = new ArrayList<>();
    private CategorySelectionListener listener;

    public CategoryAdapter(List<CategoryModel> categoryList) {
        categories.addAll(categoryList);
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made to it show after the next notify
     * call.
     */
    public List<CategoryModel> getCategoriesList() {
        return categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel card = categories.get(position);
        holder.categoryName.setText(card.getTitle());
        // Disabled rows still show the selected state.
        holder.categoryName.setEnabled(enabled);
        holder.categoryName.setSelected(card.isSelected());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_selection, parent, false);

        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.category_layout)
        LinearLayout categoryLayout;
        @BindView(R.id.categoryName)
        TextView categoryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            categoryLayout.setOnClickListener(this);
        }

        /**
         * Example: if the categories are [first (selected), A, B] and A is tapped, i=0 sends
         * onCategoryDeselected(first), i=1 sends onCategorySelected(A), B is skipped, and
         * onSelectionComplete follows. Tapping A again sets first's flag and sends
         * onCategoryDeselected(A). Tapping the first entry while it is selected sends no callback
         * for it.
         */
        private void handleSelection() {
            int selectPosition = getAdapterPosition();
            for (int i = 0; i < categories.size(); i++) {
                CategoryModel categoryModel = categories.get(i);
                boolean isSelected = categoryModel.isSelected();
                if (i == selectPosition) {
                    if (!isSelected) {
                        if (listener != null) {
                            listener.onCategorySelected(categoryModel);
                        }
                    } else {
                        // Deselecting any category but the first one selects the first one instead.
                        if (listener != null && selectPosition != MyReportsFolderConstants.ALL_CATEGORY_LIST_INDEX) {

                            categories.get(MyReportsFolderConstants.ALL_CATEGORY_LIST_INDEX).setSelected(true);
                            listener.onCategoryDeselected(categoryModel);
                        }
                    }
                } else {
                    if (isSelected) {
                        if (listener != null) {
                            listener.onCategoryDeselected(categoryModel);
                        }
                    }
                }

            }
            if (listener != null) {
                listener.onSelectionComplete();
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while disabled. Otherwise every row is redrawn, because one tap can
            // change several rows.
            if (enabled) {
                handleSelection();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * True by default. It is checked on tap and applied to each row as it is bound.
     */
    private boolean enabled = true;

    /**
     * Rebinds all rows so their enabled state matches the new value.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    public void setCategorySelectionListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    interface CategorySelectionListener {
        void onCategorySelected(CategoryModel categoryModel);

        void onCategoryDeselected(CategoryModel categoryModel);

        void onSelectionComplete();
    }

}
