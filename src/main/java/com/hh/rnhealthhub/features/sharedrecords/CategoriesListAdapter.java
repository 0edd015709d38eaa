/*
 * Adapts a list of AllergiesBean to single-text rows, each showing the bean's name in the typeface
 * named by its font asset path; selection is shown only through that font. Rows are recycled
 * through a ViewHolder kept in the row's tag.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.rnhealthhub.R;

import java.util.List;

public class CategoriesListAdapter extends BaseAdapter{
	Context context;
	private List<AllergiesBean> allergies = null;
	
	public CategoriesListAdapter (Context context, List<AllergiesBean> allergies) {
		this.context = context;
		this.allergies = allergies;
	}
	@Override
	public int getCount() {
		return allergies.size();
	}

	@Override
	public Object getItem(int position) {
		return allergies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id is not tied to a bean if the list changes.
		return position;
	}
	
	static class ViewHolder {
		TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.categories_row_item, null);

			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.categoryName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(allergies.get(position).getName());
		// The font must name an existing asset, since Typeface.createFromAsset throws when it is
		// missing; the file is loaded again on every bind.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), allergies.get(position).getFont());
		holder.nameView.setTypeface(tf);
		return convertView;
	}
	
	/**
	 * Clear the selected state from all items
	 */
	public void clearSelection() {
		// Every bean ends unselected with the light font; the caller must call
		// notifyDataSetChanged for the rows to redraw.
		for (AllergiesBean allergy: allergies) {
			if(allergy.isSelected()==true)
				allergy.setSelected(false);
			allergy.setFont("fonts/JioType-Light.ttf");
		}
	}

}
