/*
 * Shows a list of BottomSheetPojo rows in a RecyclerView and picks one of three holder classes
 * from each row's type. getItemViewType maps the type to a view type. onCreateViewHolder inflates
 * a layout and builds the matching holder, passing the action listener to action and checkbox
 * holders. onBindViewHolder casts the holder back and calls its setData. The adapter keeps the
 * caller's list itself rather than a copy.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;

import java.util.ArrayList;
import java.util.List;

public final class BottomSheetRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0;
    public static final int ACTION = 1;
    public static final int CHECKBOX = 2;

    /**
     * The constructor replaces this empty list with its argument. getItemCount calls size() on it,
     * so the list passed in must not be null.
     */
    private List<BottomSheetPojo> items = new ArrayList<>();

    private Context context;

    private LayoutInflater inflater;

    private BottomSheetActionListener listener;

    public BottomSheetRVAdapter(Context context, List<BottomSheetPojo> items, BottomSheetActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // For example, type 2 returns CHECKBOX, while any unmatched value such as 5 returns -1.
        int type = items.get(position).getType();

        if (type == HEADER) {
            return BottomSheetRVAdapter.HEADER;
        } else if (type == ACTION) {
            return ACTION;
        } else if (type == CHECKBOX) {
            return CHECKBOX;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BottomSheetPojo pojo = items.get(position);

        // The switch uses the holder's own view type, which is the one it was created with, so
        // each cast matches. A -1 row hits no case and binds nothing.
        switch (holder.getItemViewType()) {
            case HEADER:
                ((BottomSheetHeaderItem) holder).setData(pojo);
                break;

            case ACTION:
                ((BottomSheetActionItem) holder).setData(pojo);
                break;

            case CHECKBOX:
                ((BottomSheetCheckItem) holder).setData(pojo);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder itemViewHolder = null;
        // A viewType of -1 matches no case, so null is returned.
        switch (viewType) {
            case HEADER:
                itemViewHolder = new BottomSheetHeaderItem(context, inflater.inflate(R.layout.bottom_sheet_header_view, parent, false));
                break;

            case ACTION:
                // Only action and checkbox holders receive the listener; header holders get none.
                itemViewHolder = new BottomSheetActionItem(context, inflater.inflate(R.layout.bottom_sheet_action_view, parent, false), listener);
                break;

            case CHECKBOX:
                // Checkbox rows reuse the action layout and differ only in their holder class.
                itemViewHolder = new BottomSheetCheckItem(context, inflater.inflate(R.layout.bottom_sheet_action_view, parent, false), listener);
                break;
        }
        return itemViewHolder;
    }
}
