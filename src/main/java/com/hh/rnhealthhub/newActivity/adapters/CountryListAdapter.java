/*
 * List adapter for a country picker that shows each country's name and phone code. It keeps two
 * copies of the input: the full list, which stays fixed, and a filtered list that getView and
 * getCount read. filter rebuilds the filtered list from the full one and calls
 * notifyDataSetChanged, so the list view redraws with the matches. Row views are recycled through
 * a tagged ViewHolder.
 */
package com.hh.rnhealthhub.newActivity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends BaseAdapter {
	private ArrayList<CountryData> filteredList;
	private List<CountryData> allCountries;
	private LayoutInflater inflater = null;

	public CountryListAdapter(Context context, List<CountryData> countries) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		filteredList = new ArrayList<CountryData>();
		filteredList.addAll(countries);
		allCountries = new ArrayList<CountryData>();
		allCountries.addAll(countries);
	}

	/**
	 * The name matches as a case-insensitive substring; the code matches as a substring of its
	 * string form. For example, "ind" matches "India", and "91" matches code 91. An empty string
	 * restores every country, and a null searchText throws at length().
	 */
	public void filter(String searchText) {
		filteredList.clear();
		if (searchText.length() == 0) {
			filteredList.addAll(allCountries);
		} else {
			for (CountryData country : allCountries) {
				if (country.getCountryName().toLowerCase().contains(searchText.toLowerCase()) ||
						(country.getCountryCode()+"").contains(searchText.toLowerCase())) {
					filteredList.add(country);
				}
			}
		}
	   notifyDataSetChanged();
	}

	public int getCount() {
		return filteredList.size();
	}

	/**
	 * Returns the position itself, not the CountryData, so callers must index into
	 * getSortedList().
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Hands out the live filtered list rather than a copy, so its contents change on the next
	 * filter call.
	 */
	public ArrayList<CountryData> getSortedList() {
		return this.filteredList;
	}

	class ViewHolder {
		TextView countryNameView;
		TextView phoneCodeView;
		View separatorView;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Debug.print("inside country list adaptor "+ position);
		ViewHolder holder;
		if(convertView==null){
			Debug.print("inside country list adaptor converview null");
			convertView = inflater.inflate(R.layout.custom_country_row, null);
			holder=new ViewHolder();
			holder.countryNameView=(TextView)convertView.findViewById(R.id.country_name);
			holder.phoneCodeView=(TextView)convertView.findViewById(R.id.country_phone_code);
			holder.separatorView=(View)convertView.findViewById(R.id.separatorView);
			convertView.setTag(holder);
		}else{
			Debug.print("inside country list adaptor converview not null");
			holder=(ViewHolder)convertView.getTag();
		}
		CountryData countryData = filteredList.get(position);
		holder.countryNameView.setText(countryData.getCountryName());
		holder.phoneCodeView.setText(countryData.getCountryCodeString());
		// The first visible row hides its separator so no divider sits above the top entry.
		// Recycled views need VISIBLE set again explicitly.
		if(position==0){
			holder.separatorView.setVisibility(View.GONE);
		} else {
			holder.separatorView.setVisibility(View.VISIBLE);
		}
	return convertView;
  }
}
