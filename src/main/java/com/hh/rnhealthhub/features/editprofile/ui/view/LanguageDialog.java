/*
 * Shows a list of language models in a dialog and reports the confirmed selection through
 * DoneClickListener. The owner passes in data with setList, setSelectedModel and
 * setSelectedModels. refreshAdapter then pushes the current models and the single selected model
 * into LanguageListAdapter, which holds the selected list and a temporary selection list. The
 * positive button commits the adapter's selected list to the listener. The negative button drops
 * items from models through the adapter and clears the temporary list. deselectModel and
 * removeSelected let the owning view keep its chips in step with the adapter.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view;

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
import com.hh.rnhealthhub.features.editprofile.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends Dialog implements LanguageListAdapter.SelectionChangeListener {

    @BindView(R.id.speciality_recycler_view)
    RecyclerView mSpecialityRecyclerView;
    @BindView(R.id.oops_textview)
    TextView mErrorText;
    public Context mContext;
    private LanguageListAdapter adapter;
    private List<LanguageModel> models = new ArrayList<>();
    private LanguageModel selectedModel;
    private DoneClickListener doneListener;
    private String title = "";


    /**
     * The adapter is built here, so the setters can be used before the dialog is shown and before
     * onCreate binds the list view.
     */
    LanguageDialog(Context context, DoneClickListener doneListener) {
        super(context);
        mContext = context;
        this.doneListener = doneListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        adapter = new LanguageListAdapter(getContext(), models, this);
        if (selectedModel != null) {
            adapter.setSelectedSpeciality(selectedModel);

        }
    }

    /**
     * The steps run in a fixed order: the adapter's getSelectedList, then clearing the temporary
     * list, then handing the selected list to the listener, and only then closing the dialog.
     */
    private void onDone() {
        adapter.getSelectedList();
        adapter.clearTempSelectedList();
        ArrayList<LanguageModel> mSelectedSpecialityModelList = adapter.getMSelectedSpecialityModelList();
        doneListener.onDoneClick(mSelectedSpecialityModelList);
        dismiss();
    }

    /**
     * Finds the model in models by equals and unmarks it, forgets the single selection and
     * redraws. A null model, or one that is not in the list, changes nothing.
     */
    void deselectModel(LanguageModel selectedModel) {
        if (selectedModel != null) {
            if (models.contains(selectedModel)) {
                int index = models.indexOf(selectedModel);
                models.get(index).setSelected(false);
                this.selectedModel = null;
                refreshAdapter();
            }
        }
    }

    /**
     * Takes the model out of the adapter's selected list if it is there, and returns that same
     * list for the caller to redraw from. A model that is not selected leaves the list unchanged.
     */
    ArrayList<LanguageModel> removeSelected(LanguageModel selectedModel) {
        if (adapter.getMSelectedSpecialityModelList().contains(selectedModel)) {
            adapter.getMSelectedSpecialityModelList().remove(selectedModel);
        }
        return adapter.getMSelectedSpecialityModelList();
    }

    /**
     * Replaces the adapter's selected list. The rows are not redrawn until refreshAdapter runs.
     */
    void setSelectedModels(ArrayList<LanguageModel> selectedModels) {
        adapter.setMSelectedSpecialityModelList(selectedModels);
    }

    public interface DoneClickListener {
        void onDoneClick(ArrayList<LanguageModel> list);

        void setLanguageDataInEditMode(ArrayList<LanguageModel> models, ArrayList<LanguageModel> selectedModel);

    }

    /**
     * Only stores the model. The adapter picks it up on the next refreshAdapter.
     */
    void setSelectedModel(LanguageModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    /**
     * Gives the adapter the current models and selected model and redraws every row. The scroll is
     * skipped while the list view is still unbound, which is the case before onCreate.
     */
    void refreshAdapter() {
        if (adapter != null) {
            adapter.setSpecialityList(models);
            adapter.setSelectedSpeciality(selectedModel);
            adapter.notifyDataSetChanged();
            if (mSpecialityRecyclerView != null) {
                mSpecialityRecyclerView.scrollToPosition(0);
            }
        }
    }

    @OnClick({R.id.negative_text, R.id.positive_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.negative_text:
                // models is replaced by the list that the adapter's removeSelectedItemFromList
                // returns, and the temporary selection is emptied before closing.
                models = adapter.removeSelectedItemFromList(models);
                adapter.getMTempSelectedSpecialityModelList().clear();
                this.dismiss();
                break;
            case R.id.positive_text:
                onDone();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_signup_language_selection_dialog);
        // Binding must follow setContentView so the ids can be found in the content. The adapter
        // built in the constructor is attached afterwards.
        ButterKnife.bind(this);
        mSpecialityRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mediaItemLayoutManager = new LinearLayoutManager(getContext());
        mSpecialityRecyclerView.setLayoutManager(mediaItemLayoutManager);
        mSpecialityRecyclerView.setAdapter(adapter);
    }

    /**
     * The list is passed through the adapter's addSelectedItemIntoList when an adapter exists, and
     * the result becomes models. It reaches the rows only on the next refreshAdapter.
     */
    public void setList(List<LanguageModel> list) {
        if (adapter != null) {
            models = adapter.addSelectedItemIntoList(list);
        } else {
            models = list;
        }
    }

    /**
     * Called by the adapter on a selection change. It clears the selected flag on the matching
     * entry in models, and an item that is not found (index -1) is ignored.
     */
    @Override
    public void onSelectionChanged(LanguageModel selectedModel) {
        if (models != null) {
            int index = models.indexOf(selectedModel);
            if (-1 != index) {
                models.get(index).setSelected(false);
            }
        }
    }
}
