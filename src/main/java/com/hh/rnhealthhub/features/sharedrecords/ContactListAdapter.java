/*
 * Binds a list of UserDto objects to UserListViewItem rows, creating a row only when no view is
 * given for reuse and filling it with setValues on every bind. A ButtonClickListener can be stored
 * and read back through the setter and getter.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.newActivity.listener.ButtonClickListener;
import com.hh.rnhealthhub.newActivity.views.UserListViewItem;

import java.util.List;

public class ContactListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<UserDto> users ;
	private ButtonClickListener buttonListener = null;
	
	public ContactListAdapter(Context context, List<UserDto> users) {
		super();
		this.context = context;
		this.users = users;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public ButtonClickListener getButtonActionListener() {
		return buttonListener;
	}
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserDto dto = users.get(position);
		// A recycled view is cast straight to UserListViewItem, which holds because this adapter
		// only returns that type.
		UserListViewItem item = (UserListViewItem) convertView;
		if(item == null)
		item = new UserListViewItem(context);
		item.setValues(dto);
		return item;
	}

	public void setButtonActionListener(ButtonClickListener listener) {
		this.buttonListener = listener;
	}
	
}
