/*
 * Vertical container that stacks the selected-users strip above the contacts list and links the
 * two panels to each other. It passes search text and stop-loading requests to the contacts panel,
 * and passes selection counts to the owning activity so it can show or hide the share button.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;

public class RecordShareScreen extends LinearLayout {
    private SelectedContactsPanel selectedContactsPanel;
    private ContactsPanel contactsPanel;
    private RecordShareActivity activity;

    /**
     * Takes the activity itself rather than a plain Context, because selection changes are pushed
     * back to it through setShareButtonVisibility.
     */
    public RecordShareScreen(RecordShareActivity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = new LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        selectedContactsPanel = new SelectedContactsPanel(this);
        contactsPanel = new ContactsPanel(getContext());
        // Cross-links the two panels. SelectedContactsPanel uses its link to refresh the contacts
        // list after a removal.
        selectedContactsPanel.setContactsPanel(contactsPanel);
        contactsPanel.setSelectedContactsPanel(selectedContactsPanel);
        addView(selectedContactsPanel);
        addView(contactsPanel);
    }

    public SelectedContactsPanel getSelectedContactsPanel() {
        return selectedContactsPanel;
    }

    // Shows the share button only while at least one contact is selected
    public void selectedContactsCountChanged(int value) {
        if (value > 0) {
            activity.setShareButtonVisibility(true);
        } else {
            activity.setShareButtonVisibility(false);
        }
    }

    public void stopContactPanelLoading() {
        if (contactsPanel != null) {
            contactsPanel.stopLoading();
        }
    }

    public void updateQueryString(String newText) {
        if (contactsPanel != null) {
            contactsPanel.searchContacts(newText);
        }
    }

}
