/*
 * Keeps the list of users picked for sharing and a SelectedUsersView that shows them as chips.
 * Each add goes to both the chip view and the list. Adds and removals end in
 * notifySelectionChanged, which hides or shows the panel and reports the new count to
 * RecordShareScreen. The screen shows the share button while the count is above zero. Lookups
 * compare numbers, or names for users without a number, and ignore case.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.graphics.Color;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.utils.StyleHelper;

import java.util.ArrayList;

/**
 * Horizontal strip of chips for the selected users, hidden while the selection is empty.
 * selectedUsers is the list returned to the caller.
 */
public class SelectedContactsPanel extends LinearLayout {
    private ContactsPanel contactsPanel;
    private RecordShareScreen parentScreen;
    private LinearLayout listContainer;
    private SelectedUsersView contactChip;
    /**
     * Extra key under which RecordShareActivity returns selectedUsers in its result intent.
     */
    public static final String KEY_ADDED_DATA_LIST_KEY = "LIST";
    /**
     * Public, and read directly by RecordShareActivity when it builds its result.
     */
    public ArrayList<UserDto> selectedUsers;


    public SelectedContactsPanel(RecordShareScreen parent) {
        super(parent.getContext());
        this.parentScreen = parent;
        // A single view holds all the chips and is hidden together with the panel when the list
        // empties.
        contactChip = new SelectedUsersView(parent.getContext(), this);
        selectedUsers = new ArrayList<>();
        setupViews();
    }

    /**
     * Called after every change to selectedUsers, so the panel's visibility and the share button
     * follow the list size.
     */
    private void notifySelectionChanged() {
        updateVisibility();
        parentScreen.selectedContactsCountChanged(selectedUsers.size());
    }

    private void setupViews() {
        listContainer = new LinearLayout(getContext());
        listContainer.setOrientation(LinearLayout.HORIZONTAL);
        listContainer.setBackgroundColor(Color.WHITE);
        StyleHelper.setPadding(listContainer, 0, 10, 0, 10);

        LayoutParams listContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        listContainer.setLayoutParams(listContainerParams);

        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.addView(listContainer);

        android.widget.LinearLayout.LayoutParams horizontalScrollViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        horizontalScrollView.setLayoutParams(horizontalScrollViewParams);
        horizontalScrollView.setBackgroundColor(Color.WHITE);
        listContainer.addView(contactChip);
        addView(horizontalScrollView);
        // Both start hidden because the list starts empty; updateVisibility shows them on the
        // first add.
        contactChip.setVisibility(GONE);
        setVisibility(GONE);


    }

    private void updateVisibility() {
        int visible = GONE;
        if (selectedUsers != null && selectedUsers.size() > 0) {

            visible = VISIBLE;
        }
        contactChip.setVisibility(visible);
        setVisibility(visible);

    }

    public void addNewRecord(String countryCode, String phoneNo, String name) {

        UserDto userDto = UserDto.getDto(countryCode, phoneNo, name);
        addRecordToList(userDto);

    }

    /**
     * Adds without checking for duplicates; hasUser and doesRecordExists are the lookups available
     * for that.
     */
    public void addRecordToList(UserDto userDto) {
        contactChip.addUser(userDto);
        selectedUsers.add(userDto);
        notifySelectionChanged();
    }

    public boolean doesRecordExists(String numberWithoutCountryCode) {
        boolean recordExists = false;
        for (int i = 0; i < selectedUsers.size(); i++) {
            UserDto userDto = selectedUsers.get(i);
            // Matches each user's number with country code case-insensitively, skipping users
            // whose number is null, and stops at the first match.
            if (userDto.getNumberWithCountryCode() != null && userDto.getNumberWithCountryCode().equalsIgnoreCase(numberWithoutCountryCode)) {

                recordExists = true;
                break;
            }
        }

        return recordExists;
    }

    public ContactsPanel getContactsPanel() {
        return contactsPanel;
    }

    public boolean hasUser(UserDto userDto) {

        if (userDto == null) return false;

        // A user with a number is matched by number only. A user without one is matched by name
        // instead, ignoring case.
        if (userDto.getNumber() != null) {
            for (UserDto selectedUserDto : selectedUsers) {
                if (selectedUserDto.getNumber() != null && selectedUserDto.getNumber().equalsIgnoreCase(userDto.getNumber())) {
                    return true;
                }
            }
        } else {
            for (UserDto selectedUserDto : selectedUsers) {
                if (selectedUserDto.getName().equalsIgnoreCase(userDto.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void removeRecord(String humberWithCountryCode) {
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        // Every match is removed, not just the first.
        for (int i = selectedUsers.size() - 1; i >= 0; i--) {
            UserDto userDto = selectedUsers.get(i);
            if (userDto.getNumberWithCountryCode() != null && userDto.getNumberWithCountryCode().equalsIgnoreCase(humberWithCountryCode)) {
                removeRecordFromList(userDto);
            }
        }
        notifySelectionChanged();
    }

    public void removeRecordFromList(UserDto userDto) {
        // The list is changed, and the contacts list refreshed, only when a ContactsPanel has been
        // linked. The notification runs either way.
        if (getContactsPanel() != null) {
            selectedUsers.remove(userDto);
            contactsPanel.refresh();
        }
        notifySelectionChanged();
    }

    public void setContactsPanel(ContactsPanel contactsPanel) {
        this.contactsPanel = contactsPanel;
    }

}
