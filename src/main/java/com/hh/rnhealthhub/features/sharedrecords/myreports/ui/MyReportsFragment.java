/*
 * Shows the reports of one folder in a RecyclerView, either as a list or as a two-column grid.
 * newInstance stores the folder name and id as arguments. onAttach takes the host as the selection
 * listener. onCreate reads the arguments and builds the adapter. onCreateView binds the views, and
 * onViewCreated adds the scroll listener and the initial layout manager. Scrolling reports
 * end-of-list and floating-button visibility to the listener. Several steps cast getActivity() to
 * MyReportsActivity, so the fragment only works inside that activity.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import java.util.List;

public class MyReportsFragment extends Fragment {


    /**
     * Created in initRecyclerView and added only in grid mode. The same instance must be reused,
     * because removeItemDecoration only drops the object it is given.
     */
    GridItemDecorator itemDecorator;
    @BindView(R.id.report_recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    /**
     * These defaults ("" and 0) remain when the arguments bundle is missing or lacks a key.
     */
    private String folderName = "";
    private int folderId = 0;
    private MyReportAdapter.ISelectionListener listener;
    private MyReportAdapter adapter;

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("FOLDER_NAME")) {
                folderName = args.getString("FOLDER_NAME");
            }
            if (args.containsKey("FOLDER_ID")) {
                folderId = args.getInt("FOLDER_ID");
            }
        }
    }

    private void createAdapter(int displayMode) {
        // The adapter lives in a field from onCreate onward, so it is the same object across
        // layout switches and view recreation.
        adapter = new MyReportAdapter(getContext(), listener);
    }

    private void initRecyclerView() {
        // Two columns and the spacing dimension in pixels, truncated to int.
        itemDecorator = new GridItemDecorator(2, (int) getResources().getDimension(R.dimen.grid_spacing), true, true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast holds in both modes, because GridLayoutManager extends
                // LinearLayoutManager.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = mLayoutManager.getItemCount();
                int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();

                // Example: itemCount 10 and last visible position 9 give 9 + 1 >= 10, so the
                // bottom is reached. An empty list never counts as reached.
                boolean hasReachedBottom = (itemCount > 0 && (lastVisiblePosition + 1) >= itemCount);
                // This excludes the case where every item is on screen. With 10 items visible from
                // 0 to 9, 10 == 10, so the else branch runs and the button shows. Visible from 3
                // to 9 is 7 items, so end-of-list is reported and the button hides.
                if (hasReachedBottom && itemCount != lastVisiblePosition - firstVisiblePosition + 1) {
                    listener.isEndOfListReached(true);
                        listener.showHideAddFloatingActionButton(false);
                } else {
                    listener.isEndOfListReached(false);
                    listener.showHideAddFloatingActionButton(true);
                }

                // Runs after the calls above so that choice mode always wins: the button is hidden
                // even if the else branch just showed it.
                if (((MyReportsActivity) getActivity()).isChoiceModeEnabled()) {
                    listener.showHideAddFloatingActionButton(false);
                }
            }
        });
        // The first layout follows the activity's current display mode.
        setRecyclerViewLayoutManager(((MyReportsActivity) getActivity()).getDisplayMode());

    }

    public static MyReportsFragment newInstance(String folderName, int folderId) {
        MyReportsFragment fragment = new MyReportsFragment();
        // Arguments in a Bundle are restored when the system recreates the fragment, and
        // readArguments reads them back with the same keys.
        Bundle args = new Bundle();
        args.putString("FOLDER_NAME", folderName);
        args.putInt("FOLDER_ID", folderId);
        fragment.setArguments(args);
        return fragment;
    }


    public List<BaseHealthReportModel> getReportList() {
        return adapter.getReportList();
    }

    /**
     * Returns the folder id taken from the arguments.
     */
    public int getSelectedModelId() {
        return folderId;
    }


    public String getSelectedModelName() {
        return folderName;
    }

    public void listScrollToTop() {
        // Skipped until a layout manager is set. Offset 0 puts item 0 flush with the top edge.
        if (mRecyclerView.getLayoutManager() != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    public void notifyList() {
        refreshView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the selection listener, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof MyReportAdapter.ISelectionListener) {
            listener = (MyReportAdapter.ISelectionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement LinearFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // getActivity() is available here because onCreate runs after onAttach.
        createAdapter(((MyReportsActivity) getActivity()).getDisplayMode());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_reports_linear, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use keeps a repeated onDestroyView from calling unbind()
        // twice, which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment leaves it.
        listener = null;
    }

    public void onLayoutTypeChange(int newDisplayMode) {
        // Rebuilds the layout manager while keeping the scroll position.
        setRecyclerViewLayoutManager(newDisplayMode);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    public void refreshView() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void setRecyclerViewLayoutManager(int displayMode) {
        int scrollPosition = 0;
        if (mRecyclerView.getLayoutManager() != null) {
            // Read from the old manager before it is replaced, then restored at the end with
            // scrollToPosition.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        RecyclerView.LayoutManager layoutManager = null;
        // Removing first keeps the decoration from being added twice when grid is applied over
        // grid. Other display mode values leave layoutManager null.
        mRecyclerView.removeItemDecoration(itemDecorator);
        // 1 shows a list, 0 shows a two-column grid
        switch (displayMode) {
            case MyReportsPresenter.LIST:
                layoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.removeItemDecoration(itemDecorator);
                break;
            case MyReportsPresenter.GRID:
                layoutManager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.addItemDecoration(itemDecorator);
                break;
        }
        adapter.setDisplayMode();
        mRecyclerView.setLayoutManager(layoutManager);
        // Setting the adapter again attaches it to the new layout manager.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Replaces the listener that onAttach took from the host.
     */
    public void setmListener(MyReportAdapter.ISelectionListener mListener) {
        this.listener = mListener;
    }


    public void showEmptyView() {
        // Both data methods do nothing before onCreate has built the adapter.
        if (adapter != null) {
            adapter.emptyData();
        }
    }


    public void updateData(List<BaseHealthReportModel> mCallReportResult) {

        if (adapter != null) {
            adapter.updateData(mCallReportResult);
        }

    }


    public void updateProgress(BaseHealthReportModel baseHealthReportModel, int msg, int progressCount) {
        adapter.updateUploadProgress(baseHealthReportModel, 0, 0);
    }
}
