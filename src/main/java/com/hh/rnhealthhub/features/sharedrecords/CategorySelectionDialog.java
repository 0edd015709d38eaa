/*
 * Single-choice picker dialog over a list of option strings. onCreate wraps each option in an
 * AllergiesBean, giving the one that matches the preselected value, ignoring case, the italic
 * font. A row tap clears all marks, marks that row and stores its name as the selected value. It
 * then reports that value at once through the SaveClickListener and dismisses; the cancel text
 * only dismisses.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectionDialog extends Dialog implements View.OnClickListener
{
	SaveClickListener saveListener = null;
	private ListView listView;
	List<AllergiesBean> allergies= null;
	private CategoriesListAdapter adapter = null;
	Context context;
	List<String> options;
	String selectedValue;

	public CategorySelectionDialog(Context ctx, List<String> options, String selectedValue, SaveClickListener listener) {
		super(ctx);
		this.context = ctx;
		this.options = options;
		this.selectedValue = selectedValue;
		saveListener = listener;
		// Requested in the constructor, before onCreate sets the content view, as Android
		// requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void saveSelection() {
		// With no listener the dialog is simply dismissed.
		if(saveListener!=null)
			saveListener.saveBtnClicked(selectedValue);
		this.dismiss();
	}

	@Override
	public void onClick(View view) {
		if (view.getId()==R.id.cancelTV) {
			this.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_selection_dialog);

		listView = (ListView) findViewById(R.id.listView);
		allergies = new ArrayList<>();
		for (int i=0; i<options.size(); i++) {
			AllergiesBean bean = new AllergiesBean();
			bean.setName(options.get(i));
			bean.setSelected(false);
			bean.setFont("fonts/JioType-Light.ttf");
			// With selectedValue "peanut" and options "Peanut" and "Egg", the Peanut row starts
			// italic; if no option matches, none is marked.
			if (selectedValue!= null && selectedValue.equalsIgnoreCase(options.get(i))) {
				bean.setSelected(true);
				bean.setFont("fonts/JioType-LightItalic.ttf");
			}
			allergies.add(bean);
		}
		adapter = new CategoriesListAdapter(context, allergies);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				CategorySelectionDialog.this.adapter.clearSelection();
				AllergiesBean bean = allergies.get(position);
				bean.setSelected(true);
				bean.setFont("fonts/JioType-LightItalic.ttf");
				// The stored value takes the option's own spelling, so tapping Egg passes "Egg" to
				// saveBtnClicked.
				selectedValue = bean.getName();
				CategorySelectionDialog.this.adapter.notifyDataSetChanged();
				saveSelection();
			}
		});

		UbuntuRegularTextView cancelBtn = (UbuntuRegularTextView) findViewById(R.id.cancelTV);
		cancelBtn.setOnClickListener(this);
	}

}
