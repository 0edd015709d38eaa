/*
 * Shows a selectable LanguageModel list in a title-less dialog and reports the chosen items when
 * the positive button is pressed. The list and any pre-selection are stored on the dialog and
 * reach the LanguageListAdapter only once onCreate builds it. The positive button hands the
 * adapter's selected list to DoneClickListener before dismissing. The negative button updates the
 * stored list through the adapter and dismisses without notifying the listener.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.singlesignup.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends Dialog implements LanguageListAdapter.SelectionChangeListener {

    private List<LanguageModel> specialityList = new ArrayList<>();
    private String query = "";
    @BindView(R.id.speciality_recycler_view)
    RecyclerView mSpecialityRecyclerView;
    @BindView(R.id.oops_textview)
    TextView mErrorText;
    private LanguageModel selectedSpeciality;
    private LanguageListAdapter adapter;
    private DoneClickListener doneClickListener;

    public Context mContext;

    LanguageDialog(Context context , DoneClickListener doneClickListener) {
        super(context);
        mContext = context;
        this.doneClickListener = doneClickListener;
        // Requesting no title must come before the content view is set in onCreate, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The adapter's selection is read and its temporary list cleared first; only then does the
     * listener get the adapter's selected list, and the dialog closes last.
     */
    private void confirmSelection() {
        adapter.getSelectedList();
        adapter.clearTempSelectedList();
        ArrayList<LanguageModel> mSelectedSpecialityModelList = adapter.getMSelectedSpecialityModelList();
        doneClickListener.onDoneClick(mSelectedSpecialityModelList);
        dismiss();
    }

    /** While Opening the dialog pre selected specialtiy should get sleected.
     * So this is where we pre select the speciality.
     * @param preSelectedSpeciality : Type of speciality user has selected before coming to the dialog.
     */


    void setSelectedSpeciality(LanguageModel preSelectedSpeciality) {
        this.selectedSpeciality = preSelectedSpeciality;
    }

    /**
     * Does nothing before onCreate, because the adapter and the bound RecyclerView only exist
     * after it; otherwise it pushes the current list and pre-selection and scrolls to the top.
     */
    void refreshAdapter() {
        if (adapter != null) {
            adapter.setSpecialityList(specialityList);
            adapter.setSelectedSpeciality(selectedSpeciality);
            adapter.notifyDataSetChanged();
            mSpecialityRecyclerView.scrollToPosition(0);
        }
    }



    /*This method is to deselect an option*/
    void deselect(LanguageModel speciality) {
        // Null or unknown items are ignored; a match is found by equals, its flag cleared, and the
        // pre-selection dropped even if it pointed at another item.
        if (speciality != null && specialityList.contains(speciality)) {
            int index = specialityList.indexOf(speciality);
            specialityList.get(index).setSelected(false);
            selectedSpeciality = null;
            refreshAdapter();
        }
    }

    /*This method removes an option from the adapter's selected list*/
    ArrayList<LanguageModel> removeSelected(LanguageModel speciality) {
       // Removes the item from the list object the adapter returns and hands back that same
       // object; onCreate must have run so that adapter is set.
       ArrayList<LanguageModel> selectedLanguages = adapter.getMSelectedSpecialityModelList();
       if (selectedLanguages.contains(speciality)) {
           selectedLanguages.remove(speciality);
       }

       return selectedLanguages;
    }

    @OnClick({R.id.negative_text, R.id.positive_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positive_text:
                confirmSelection();
                break;
            case R.id.negative_text:
                // Cancel keeps the list as the adapter rewrites it and empties the temporary
                // choices; DoneClickListener is not called.
                specialityList = adapter.removeSelectedItemFromList(specialityList);
                adapter.getMTempSelectedSpecialityModelList().clear();
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_signup_language_selection_dialog);
        ButterKnife.bind(this);

        adapter = new LanguageListAdapter(getContext(), specialityList, this);
        if (selectedSpeciality != null) {
            adapter.setSelectedSpeciality(selectedSpeciality);
        }

        mSpecialityRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSpecialityRecyclerView.setLayoutManager(manager);
        mSpecialityRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onSelectionChanged(LanguageModel newSelection) {
        // Sets the matching item in the dialog's list to unselected; an item that indexOf cannot
        // find is ignored.
        if (specialityList != null) {
            int index = specialityList.indexOf(newSelection);
            if (-1 != index) {
                specialityList.get(index).setSelected(false);
            }
        }
    }

    /**
     * Before onCreate the list is stored as given; once the adapter exists, the stored list
     * becomes whatever addSelectedItemIntoList returns for it.
     */
    public void setList(List<LanguageModel> specialityList) {
        this.specialityList = specialityList;
        if (adapter != null) {
            this.specialityList   = adapter.addSelectedItemIntoList(specialityList);
        }
    }

    public interface DoneClickListener {
        void onDoneClick(ArrayList<LanguageModel> selectedLanguageModel);
    }


}
