/*
 * Shows a list of move targets in a RecyclerView through a MoveRecordAdapter and carries a
 * destination folder name and id taken from its arguments. The host activity must implement the
 * adapter's ISelectionListener. That listener is captured in onAttach and handed to the adapter in
 * onCreate. The view is bound with ButterKnife in onCreateView and the RecyclerView is wired in
 * onViewCreated. The host then pushes data through updateData, showEmptyView and refreshView.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;

import java.util.List;

public class MoveRecordsFragment extends Fragment {

    @BindView(R.id.report_recycler_view)
    RecyclerView mRecyclerView;

    private MoveRecordAdapter adapter;

    private Unbinder unbinder;

    /**
     * Set in onAttach and cleared in onDetach; the adapter keeps the reference it was given in
     * onCreate.
     */
    private MoveRecordAdapter.ISelectionListener selectionListener;

    /**
     * Defaults returned when the arguments lack FOLDER_NAME or FOLDER_ID; the -1 id equals
     * MoveRecordPresenter.DEFAULT_DESTINATION_ID.
     */
    private String folderName = "";

    private int folderId = -1;

    /**
     * Only keys present in the bundle overwrite the fields. A FOLDER_NAME stored as null still
     * replaces the empty default with null.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("FOLDER_NAME")) {
                folderName = arguments.getString("FOLDER_NAME");
            }

            if (arguments.containsKey("FOLDER_ID")) {
                folderId = arguments.getInt("FOLDER_ID");
            }
        }
    }

    private void createAdapter() {
        adapter = new MoveRecordAdapter(getContext(), selectionListener);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public MoveRecordsFragment() {
    }

    /**
     * Stores both values under the keys readArguments looks for, so they come back with the
     * arguments bundle when the fragment is recreated.
     */
    public static MoveRecordsFragment newInstance(String folderName,
                                                  int folderId) {
        MoveRecordsFragment fragment = new MoveRecordsFragment();
        Bundle args = new Bundle();
        args.putString("FOLDER_NAME", folderName);
        args.putInt("FOLDER_ID", folderId);
        fragment.setArguments(args);
        return fragment;
    }

    public int getDestinationFolderId() {
        return folderId;
    }

    public String getDestinationFolderName() {
        return folderName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement ISelectionListener fails with a
        // RuntimeException.
        if (context instanceof MoveRecordAdapter.ISelectionListener) {
            selectionListener = (MoveRecordAdapter.ISelectionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ISelectionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so selectionListener is already set when the adapter is
        // built.
        createAdapter();
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_reports_linear, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulling the unbinder stops a repeated call from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        selectionListener = null;
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound mRecyclerView, and the adapter already exists from
        // onCreate.
        setupRecyclerView();
    }

    /**
     * Because of their adapter null checks, these three methods do nothing if called before
     * onCreate.
     */
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showEmptyView() {
        if (adapter != null) {
            adapter.emptyData();
        }
    }

    public void updateData(List<BaseHealthReportModel> data) {
        if (adapter != null) {
            adapter.updateData(data);
        }
    }
}
