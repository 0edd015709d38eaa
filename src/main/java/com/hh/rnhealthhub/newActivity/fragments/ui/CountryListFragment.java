/*
 * Shows a full-screen dialog listing countries, with a search box that filters the list, and
 * passes the chosen country to a CountryListClicked callback. onCreateView builds the views and
 * makes sure country data exists. onActivityCreated then reads the normal-priority countries from
 * the Room database and binds them to a CountryListAdapter. Typing filters the adapter, and a tap
 * reports the item from the adapter's sorted list and closes the dialog.
 */
package com.hh.rnhealthhub.newActivity.fragments.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.CountryDataUtil;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;
import com.hh.rnhealthhub.newActivity.adapters.CountryListAdapter;

import java.util.List;

public class CountryListFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    /** The view to filter and show list of countries in */
    ListView listView;
    CountryListAdapter adapter;
    EditText searchInput;
    CountryListClicked listener;

    /**
     * Holds the raw query result; ordering and filtering are left to the adapter.
     */
    List<CountryData> countries;

    /**
     * Implemented by the host activity or set through setCountryListClickListener. onItemClick
     * calls it without a null check, so one of these two must supply it.
     */
    public interface CountryListClicked {
        public void onCountryListClicked(CountryData clickedItem);
    }

    /**
     * Runs after onCreateView, so listView already exists and the data ensured there is in place
     * before this read.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        countries = RoomDatabaseManager.getInstance(getActivity()).getCountryListByPriority(CountryData.NORMAL_PRIORITY_COUNTRY);
        bindAdapter();
    }

    /**
     * Needs listView from onCreateView. Each call replaces the adapter with a new one built from
     * the current countries.
     */
    private void bindAdapter(){
        adapter = new CountryListAdapter(getActivity(), countries);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * A later call to setCountryListClickListener overrides the listener picked up here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CountryListClicked) {
            listener = (CountryListClicked) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_list, null, false);
        // Resize mode shrinks the window when the keyboard opens, so the list stays reachable
        // above it. Window features must be requested before the dialog content is set, so this is
        // done while the view is being created.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountryListFragment.this.dismiss();
            }
        });
        listView = (ListView) view.findViewById(R.id.list);
        listView.setEmptyView(view.findViewById(R.id.empty_tv));

        // Runs before onActivityCreated queries the countries, so the query sees whatever this
        // call inserts.
        CountryDataUtil.insertIfDataNotExist(getActivity());

        searchInput = (EditText) view.findViewById(R.id.inputSearch);
        searchInput.setTypeface(FontManager.getInstance().getTypeface(getActivity(), "fonts/JioType-Light.ttf"));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters with the full current text on every change. The adapter is set in
            // onActivityCreated, before the user can type.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                adapter.filter(cs.toString());
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onStart, where DialogFragment shows the dialog, so the full-screen size
        // is applied to the window that is already shown.
        if(getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes the adapter's sorted list rather than countries, so the item is taken
        // from getSortedList.
        listener.onCountryListClicked(adapter.getSortedList().get(position));
        dismiss();
    }

    public void setCountryListClickListener(CountryListClicked listener) {
        this.listener = listener;
    }

    /**
     * When executed, loads the same list off the main thread. onPostExecute then runs on the main
     * thread, stores the list and rebinds the adapter.
     */
    protected class initCountryDataTask extends AsyncTask<Void, Void, List<CountryData>> {

        @Override
        protected List<CountryData> doInBackground(Void... voids) {
            return RoomDatabaseManager.getInstance(getActivity()).getCountryListByPriority(CountryData.NORMAL_PRIORITY_COUNTRY);
        }

        @Override
        protected void onPostExecute(List<CountryData> countries) {
            Debug.print("this is inside on post execution ....");
            CountryListFragment.this.countries = countries;
            bindAdapter();
        }
    }

}
