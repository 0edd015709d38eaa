/*
 * Shows a horizontal row with an italic "With : " label followed by a scrolling strip of selected
 * user items. addUser appends a UserViewItem to that strip and records the user in selectedUsers.
 * When an item asks to be deleted, requestDelete removes its view and drops its user from the
 * list. It then hands that user to the owning panel's removeRecordFromList, so the list and the
 * strip stay in step.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.components.listeners.UIRequestDeleteListener;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.newActivity.views.UbuntuItalicTextView;
import com.hh.rnhealthhub.newActivity.views.UserViewItem;
import com.hh.rnhealthhub.utils.GuiUtils;
import com.hh.rnhealthhub.utils.LLM;
import com.hh.rnhealthhub.utils.StyleHelper;

import java.util.ArrayList;
import java.util.List;

class SelectedUsersView extends LinearLayout implements UIRequestDeleteListener {
	private LinearLayout contactsLayout;
	/**
	 * Owning panel, told about each user removed from this row.
	 */
	SelectedContactsPanel panel;
    /**
     * Holds the users in the order their items were added, matching the children of
     * contactsLayout.
     */
    private List<UserDto> selectedUsers;
	
	public SelectedUsersView(Context context, SelectedContactsPanel panel) {
		super(context);
		this.panel = panel;
		init();
	}
	
	private void init() {
		setGravity(Gravity.CENTER_VERTICAL);
		selectedUsers = new ArrayList<>();
        StyleHelper.setPadding(this, 0, 0, 0, 0);

		TextView with = new UbuntuItalicTextView(getContext());
		with.setText("With : ");
        with.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        with.setTextColor(getResources().getColor(R.color.with_text_color));
		StyleHelper.setPadding(with, 5, 0, 0, 0);
		// -999 keeps the view's wrap-content size
		LLM.addInParent(this, with, -999, -999, 0);
		
		HorizontalScrollView scrollView = GuiUtils.getHorizontalScroll(getContext());
		// contactsLayout is only created when a scroll view is returned, and addUser and
		// requestDelete both use it.
		if(scrollView != null) {
			scrollView.setHorizontalScrollBarEnabled(false);
			scrollView.setHorizontalFadingEdgeEnabled(false);
			contactsLayout = new LinearLayout(getContext());
			contactsLayout.setGravity(Gravity.CENTER_VERTICAL);
			scrollView.addView(contactsLayout);
			// Width 0 with weight 1 lets the scroll strip take all width left after the label.
			LLM.addInParent(this, scrollView, 0, -999, 1);
		}	
	}
	
	public void addUser(UserDto u) {
		UserViewItem item = new UserViewItem(this.getContext(), u);
	    LLM.setMargin(item, 4, 0, 4, 0);
		item.setDeleteListener(this);
		// Each item keeps its wrap-content width at a height of 45, with 4 of margin on each side.
		LLM.addInParent(contactsLayout, item, -999, 45, 0);
		selectedUsers.add(u);
	}

	@Override
	public void requestDelete(View v) {
		contactsLayout.removeView(v);
        // The cast holds because only UserViewItems built in addUser get this object as their
        // delete listener.
        UserDto userDto = ((UserViewItem) v).getUser();
        // List.remove(Object) matches by equals and drops only the first equal entry.
        selectedUsers.remove(userDto);
        panel.removeRecordFromList(userDto);
    }
}
