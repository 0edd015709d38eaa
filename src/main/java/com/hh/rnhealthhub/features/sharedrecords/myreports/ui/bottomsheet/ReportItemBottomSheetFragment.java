/*
 * Builds and shows a list-style bottom sheet for one report or folder. newInstance stores the
 * model in the arguments. onCreate reads it back and fills the item list: a header row, then
 * action rows built from parallel title and icon resource arrays chosen by the model's type.
 * onCreateView hands that list to BottomSheetRVAdapter in a vertical RecyclerView. Action clicks
 * and bookmark toggles are forwarded, together with the model, to the listener given to
 * setActionListener. onCreate must run before onCreateView so the adapter sees the full list.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.ui.bottomsheet;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.sharedrecords.myreports.model.BaseHealthReportModel;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportItemBottomSheetFragment extends BottomSheetDialogFragment {

    private List<BottomSheetPojo> bottomSheetItems = new ArrayList<>();
    private BottomSheetActionListener.BottomSheetItemClick actionListener;
    private BaseHealthReportModel model;


    /**
     * Numeric codes compared with the model's getType() to choose the header image and the action
     * set.
     */
    public enum BottomSheetType {
        FOLDER(1), RECORD(2);
        private int value;

        BottomSheetType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @NonNull
    private BottomSheetPojo createItem(String displayName, int iconId) {
        BottomSheetPojo modelItem = new BottomSheetPojo();
        if (StringUtils.isNotEmpty(displayName)) {
            modelItem.setmtitle(displayName);
            if (iconId != -1)
                modelItem.setmDrawable(getResources().getDrawable(iconId));
            // The bookmark entry is type 2, every other action type 1
            modelItem.setType(displayName.equals(getResources().getString(R.string.action_book_mark)) ? BottomSheetRVAdapter.CHECKBOX : BottomSheetRVAdapter.ACTION);
        }
        return modelItem;
    }

    /**
     * The model travels in the arguments bundle, so it comes back with a recreated fragment. The
     * listener from setActionListener does not, and must be set again.
     */
    public static ReportItemBottomSheetFragment newInstance(BaseHealthReportModel model) {
        ReportItemBottomSheetFragment fragment = new ReportItemBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BottomSheetModel", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadModelFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("BottomSheetModel")) {
            model = (BaseHealthReportModel) bundle.getSerializable("BottomSheetModel");
        }
    }


    /**
     * Type RECORD shows the report's thumbnail path in the header, and any other type shows the
     * folder drawable. Only type FOLDER gets the folder action arrays, so a type other than 1 or 2
     * gets the folder icon but the record actions.
     */
    private void populateItems(BaseHealthReportModel baseHealthReportModel) {
        BottomSheetPojo headerItem = createItem(baseHealthReportModel.getDisplayName(), -1);
        headerItem.setType(BottomSheetRVAdapter.HEADER);
        if (this.model.getType() == BottomSheetType.RECORD.getValue()) {
            headerItem.setmImage(baseHealthReportModel.getThumbnailPath());
        } else {
            headerItem.setmDrawable(getResources().getDrawable(R.drawable.blue_file));
        }
        bottomSheetItems.add(headerItem);
        if (this.model.getType() == BottomSheetType.FOLDER.getValue()) {
            String[] folderArray = getResources().getStringArray(R.array.myreport_folder_bottom_sheet_title);
            TypedArray icons = getResources().obtainTypedArray(R.array.myreport_folder_bottom_sheet_icon);
            if (folderArray != null && icons != null) {
                for (int i = 0; i < folderArray.length; i++) {
                    // getResourceId returns the default -1 when the entry is not a resource
                    // reference, and createItem then leaves the row without an icon.
                    BottomSheetPojo modelItem = createItem(folderArray[i], icons.getResourceId(i, -1));
                    bottomSheetItems.add(modelItem);
                }
                // Recycled only after the loop, because a recycled TypedArray must not be read
                // again.
                icons.recycle();
            }
        } else {
            String[] recordArray = getResources().getStringArray(R.array.myreport_record_bottom_sheet_title);
            TypedArray icons = getResources().obtainTypedArray(R.array.myreport_record_bottom_sheet_icon);
            if (recordArray != null && icons != null) {
                for (int i = 0; i < recordArray.length; i++) {
                    BottomSheetPojo modelItem = createItem(recordArray[i], icons.getResourceId(i, -1));
                    // The bookmark row starts checked when the record is already marked.
                    if (modelItem.getmtitle().equalsIgnoreCase(getResources().getString(R.string.action_book_mark))) {
                        if (baseHealthReportModel.isMarkRecord()) {
                            modelItem.setChecked(true);
                        }
                    }
                    bottomSheetItems.add(modelItem);
                }
                icons.recycle();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the list is built here, before any view exists, the adapter in onCreateView
        // receives it fully populated. The header row keeps it non-empty.
        loadModelFromArguments();
        populateItems(model);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_report, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_action_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerDecoration(getActivity()));
        recyclerView.setHasFixedSize(true);
        if (bottomSheetItems != null && !bottomSheetItems.isEmpty()) {
            // Bridges the adapter's two callbacks to the host listener and adds this sheet's
            // model. Events are dropped while no host listener is set.
            BottomSheetRVAdapter adapter = new BottomSheetRVAdapter(getContext(), bottomSheetItems, new BottomSheetActionListener() {
                @Override
                public void onActionItemClicked(BottomSheetActionEnum bottomSheetAction) {
                    if (actionListener != null) {
                        actionListener.bottomSheetItemClicked(bottomSheetAction, model);
                    }
                }

                @Override
                public void onBookmarkCheckChanged(boolean checked) {
                    if (actionListener != null) {
                        actionListener.bookMarkCheckChange(checked, model);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }

        return view;
    }

    public void setActionListener(BottomSheetActionListener.BottomSheetItemClick actionListener) {
        this.actionListener = actionListener;
    }
}
