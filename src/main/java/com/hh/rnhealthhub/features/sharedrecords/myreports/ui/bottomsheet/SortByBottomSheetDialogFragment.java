/*
 * Offers three sort orders for the reports list and marks the current one with a tick. The host
 * sets the current order with setSortType before the view is built, and onCreateView draws the
 * tick from it. The listener is the attached context: a tap calls its matching handler, then moves
 * the tick to the tapped row. Taps do not change sortType, which is also not saved, so a rebuilt
 * view shows the last value given to setSortType or the date default.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.features.sharedrecords.myreports.ui.MyReportsPresenter;

public class SortByBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView atoZView, zToAView, dateView;
    // 1 = A to Z, 2 = Z to A, 3 = by date
    private int sortType = MyReportsPresenter.SORT_BY_DATE;

    /**
     * Clears the other two rows before ticking the chosen one, so exactly one tick shows. A value
     * that matches none of the three constants leaves every icon as it is.
     */
    private void updateSortIcons(int sortType) {
        switch (sortType) {
            case MyReportsPresenter.SORT_BY_NAME_A_TO_Z:
                clearIcon(zToAView);
                clearIcon(dateView);
                showTickIcon(atoZView);
                break;
            case MyReportsPresenter.SORT_BY_NAME_Z_TO_A:
                clearIcon(atoZView);
                clearIcon(dateView);
                showTickIcon(zToAView);
                break;
            case MyReportsPresenter.SORT_BY_DATE:
                clearIcon(atoZView);
                clearIcon(zToAView);
                showTickIcon(dateView);
                break;
        }
    }

    private void clearIcon(TextView textView) {
        // Removes all four compound drawables, not just the tick, so any drawable the layout
        // placed on the row is removed too.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void showTickIcon(TextView textView) {
        // A resource id of 0 means no drawable, so this puts the tick on the right-hand side and
        // clears the other three sides.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_blue, 0);
    }

    private SortByClickListener listener;

    public interface SortByClickListener {
        public void handleSortByAtoZClick();

        public void handleSortByZtoAClick();

        public void handlSortByDateAClick();
    }

    public static SortByBottomSheetDialogFragment newInstance() {
        return new SortByBottomSheetDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement SortByClickListener is only logged, and listener is
        // left unset.
        try {
            listener = (SortByClickListener) context;
        } catch (ClassCastException e) {
            Debug.printException(e);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSortByAtoZ:
                listener.handleSortByAtoZClick();
                updateSortIcons(MyReportsPresenter.SORT_BY_NAME_A_TO_Z);
                break;
            case R.id.tvSortByZtoA:
                listener.handleSortByZtoAClick();
                updateSortIcons(MyReportsPresenter.SORT_BY_NAME_Z_TO_A);
                break;
            case R.id.tvSortByDate:
                listener.handlSortByDateAClick();
                updateSortIcons(MyReportsPresenter.SORT_BY_DATE);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sortby_bottom_sheet_dialog_fragment, container, false);
        atoZView = view.findViewById(R.id.tvSortByAtoZ);
        atoZView.setOnClickListener(this);
        zToAView = view.findViewById(R.id.tvSortByZtoA);
        zToAView.setOnClickListener(this);
        dateView = view.findViewById(R.id.tvSortByDate);
        dateView.setOnClickListener(this);
        updateSortIcons(sortType);
        return view;
    }

    /**
     * Takes effect only if called before onCreateView. It does not refresh icons that are already
     * drawn.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
