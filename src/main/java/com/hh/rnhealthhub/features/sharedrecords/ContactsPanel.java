/*
 * Lists contacts the user can pick for sharing and moves each picked one into a separate
 * selected-contacts panel. The constructor builds the views and then starts LoadContactsTask,
 * which reads the phone book and the shared-folder suggestions off the UI thread; when it
 * finishes, it picks which lists to show. Each show or filter method rebuilds displayedContacts,
 * the list the adapter renders, from phoneContacts, sharedContacts or suggestedContacts. While
 * doing so it skips users the selected panel already holds, then updates the count text and
 * notifies the adapter. setSelectedContactsPanel must be called before the task finishes, because
 * those methods call hasUser on that panel.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.data.bo.FolderBo;
import com.hh.rnhealthhub.data.bo.FolderInvitationBo;
import com.hh.rnhealthhub.data.bo.UserBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.data.dto.UserDto;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.RLM;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.StyleHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactsPanel extends LinearLayout {

    private Context context;
    private ContactListAdapter adapter;
    private ListView contactListView;
    private ArrayList<UserDto> phoneContacts;
    private ArrayList<UserDto> sharedContacts;
    private ArrayList<UserDto> suggestedContacts;
    /**
     * The list the adapter is bound to; it is cleared and refilled in place and never replaced, so
     * the adapter keeps reading the same instance.
     */
    private ArrayList<UserDto> displayedContacts;
    private SelectedContactsPanel selectedPanel;
    /**
     * Last query passed to searchContacts; refresh reads it to choose between filtering the phone
     * book and showing suggestions.
     */
    private String queryString;
    private RelativeLayout listContainer;
    private TextView statusText;
    /**
     * Plural resource and empty text for the count line, set by each show or filter method to
     * either the suggested or the matching wording.
     */
    private int quantityResId;
    private String emptyMessage;
    private FullScreenLoadingDialog loadingDialog;
    private LinearLayout contentLayout;
    private FrameLayout emptyView;


    public ContactsPanel(Context context) {
        super(context);
        this.context = context;
        // initData must run here: it creates the lists before initViews hands displayedContacts to
        // the adapter, and only then starts loading.
        initData();
    }

    private void initViews() {
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        contactListView = new ListView(context);
        int padding = (int) getResources().getDimension(R.dimen.list_view_padding_10);
        contactListView.setPadding(padding, 0, padding, 0);
        adapter = new ContactListAdapter(context, displayedContacts);
        contactListView.setAdapter(adapter);
        LinearLayout.LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        listContainer = new RelativeLayout(context);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        listContainer.setLayoutParams(containerParams);
        listContainer.setGravity(Gravity.CENTER);
        statusText = new TextView(context);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/JioType-LightItalic.ttf");
        statusText.setTypeface(tf);
        statusText.setTextColor(Color.WHITE);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        statusText.setGravity(Gravity.CENTER);
        StyleHelper.setPadding(statusText, 0, 3, 0, 3);
        listContainer.setBackgroundColor(getResources().getColor(R.color.record_suggested_bg_color));
        RLM.addInParent(listContainer, statusText, -1001, -999);
        int[] shadowLevels = {205, 160, 125, 95, 50, 30};
        View shadowView = UIUtlis.getShadowView(context, shadowLevels, 90);
        shadowView.setBackgroundColor(Color.TRANSPARENT);
        RLM.addRule(shadowView, RelativeLayout.ALIGN_PARENT_TOP);
        RLM.addInParentInPixel(listContainer, shadowView, -1001, 5);
        contentLayout.addView(listContainer);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.addView(contactListView);
        // The empty-screen view is added below the list, but showContent hides it at the end of
        // setup.
        emptyView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_empty_screen, null, false);
        emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout.addView(emptyView);
        addView(contentLayout);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from displayedContacts through the adapter. A contact whose trimmed
                // number equals the signed-in user's trimmed mobile number is refused with a toast
                // instead of being selected.
                UserDto dto = (UserDto) parent.getItemAtPosition(position);
                if (AuthDetails.mobileNo.trim().equals(dto.getNumber().trim())) {
                    Tools.showToast(context, context.getResources().getString(R.string.record_share_error_screen));
                } else {
                    selectContact(dto, view);
                }
            }
        });
        showContent();
    }

    private void loadPhoneContacts() {
        long startTime = System.currentTimeMillis();
        if (displayedContacts != null) {
            displayedContacts.clear();
        }
        if (phoneContacts != null) {
            phoneContacts.clear();
        }

        ArrayMap<String, UserDto> contacts = new ArrayMap<>();
        // Queries every phone row of the device contacts, sorted by display name; this runs on the
        // background thread of LoadContactsTask.
        Cursor phones = context.getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");

        if (phones != null) {
            try {
                final int nameIndex = phones.getColumnIndex("display_name");
                final int dataIndex = phones.getColumnIndex("data1");
                while (phones.moveToNext()) {
                    String name = phones.getString(nameIndex);
                    String phoneNumber = phones.getString(dataIndex);
                    if (StringUtils.isNotEmpty(phoneNumber)) {
                        // Rows are keyed by the raw number string, so a number stored under
                        // several contacts keeps only the first name seen in name order. Numbers
                        // that differ only in formatting, such as spaces, stay separate entries.
                        if (!contacts.containsKey(phoneNumber)) {
                            contacts.put(phoneNumber, UserDto.getDto(name, phoneNumber, ""));
                        }
                    }
                }
                // The deduplicated values are copied into phoneContacts in ArrayMap iteration
                // order, which is not the cursor's name order.
                phoneContacts.addAll(contacts.values());
            } catch (Throwable e) {
                phones.close();
                throw e;
            }
        }
        if (phones != null) {
            phones.close();
        }
        Debug.print("Time Required For phone book::" + (System.currentTimeMillis() - startTime));
    }

    private void loadSuggestedContacts() {
        long startTime = System.currentTimeMillis();
        if (displayedContacts != null) {
            displayedContacts.clear();
        }
        if (suggestedContacts != null) {
            suggestedContacts.clear();
        }
        RoomDatabaseManager dbMan = RoomDatabaseManager.getInstance();
        // Builds at most one suggestion per shared folder from the local database.
        List<FolderBo> sharedFolderList = dbMan.listMySharedFolders();

        if (sharedFolderList != null) {
            for (int i = 0; i < sharedFolderList.size(); i++) {
                FolderBo folder = sharedFolderList.get(i);
                UserBo bo = dbMan.getSharedWith(folder);
                List<FolderInvitationBo> invitations = dbMan.getInvitations(folder);
                // A folder yields a suggestion when its shared-with user is flagged for
                // suggestion, or when it has at least one invitation. For example, a folder with
                // no user but two invitations gives a contact built from the first invitation.
                if ((bo != null && bo.shouldShowInSuggestedContact())
                        || (invitations != null && invitations.size() > 0)) {
                    UserDto dto = null;
                    // When a shared-with user exists it is used even if it is not flagged, as long
                    // as the folder has invitations; invitations are read only when there is no
                    // user.
                    if (bo != null) {
                        dto = UserDto.getDto(bo.getDecryptedName(), bo.getDecryptedMobileNo(), bo.getDecryptedCountryCode());
                        dto.setDefaultProfileIcon(bo.getDefaultProfileIcon());
                        if (bo.hasProfileImage()) {
                            dto.setProfileImageUrl(bo.getProfileImageUrl());
                        }
                    } else if (invitations.size() > 0) {
                        FolderInvitationBo inv = invitations.iterator().next();
                        dto = UserDto.getDto(inv.getDecryptedName(), inv.getDecryptedMobileNo(), inv.getCountryCode());
                    }
                    if (dto != null) {
                        suggestedContacts.add(dto);
                    }
                }
            }
        }
        Debug.print("Time Required for suggessted:" + (System.currentTimeMillis() - startTime));
    }

    private void showContent() {
        listContainer.setVisibility(View.VISIBLE);
        // Hides the inflated empty-screen view so the list area stays in view.
        EmptyScreenManager.hideEmptyScreenView(emptyView);
    }

    private void initData() {
        sharedContacts = new ArrayList<UserDto>();
        phoneContacts = new ArrayList<UserDto>();
        displayedContacts = new ArrayList<UserDto>();
        suggestedContacts = new ArrayList<UserDto>();
        loadingDialog = new FullScreenLoadingDialog(getContext());
        initViews();
        // Loading starts as soon as the panel is built, and the show methods it triggers later
        // need selectedPanel to be set.
        new LoadContactsTask().execute();
    }

    private void selectContact(UserDto dto, View view) {
        if (dto != null) {
            // The contact is added to the selected panel before it leaves displayedContacts, so
            // later rebuilds skip it through hasUser.
            getSelectedContactsPanel().addRecordToList(dto);
            removeDisplayed(dto);
            adapter.notifyDataSetChanged();
        }
    }

    private void removeDisplayed(UserDto dto) {
        // Removal uses UserDto equality; the tapped item is the instance held in
        // displayedContacts.
        displayedContacts.remove(dto);
        updateCountText();
    }

    private void updateCountText() {
        // With no rows the empty message is shown. Otherwise the plural resource receives the
        // count both to pick the form and as its format argument: 1 gives the singular wording
        // with 1, and 7 gives the plural wording with 7.
        int count = displayedContacts.size();
        if (count == 0) {
            statusText.setText(emptyMessage);
        } else {
            statusText.setText(getResources().getQuantityString(quantityResId, count, count));
        }
    }

    private void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    private void showSharedContacts() {
        if (displayedContacts != null) {
            displayedContacts.clear();
        }
        if (sharedContacts != null) {
            for (int i = 0; i < sharedContacts.size(); i++) {
                UserDto dto = sharedContacts.get(i);
                if (dto != null && !selectedPanel.hasUser(dto)) {
                    displayedContacts.add(dto);
                }
            }
        }

        if (phoneContacts != null) {
            for (int i = 0; i < phoneContacts.size(); i++) {
                UserDto dto = phoneContacts.get(i);
                if (!selectedPanel.hasUser(dto)) {
                    displayedContacts.add(dto);
                }
            }
        }
        // Shared plus phone results still use the suggested wording and empty message.
        quantityResId = R.plurals.suggested_contact;
        emptyMessage = getResources().getString(R.string.no_suggested_contact);
        updateCountText();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared contacts are listed first, followed by suggestions not yet selected.
     */
    private void showSharedAndSuggested() {
        if (displayedContacts != null) {
            displayedContacts.clear();
        }
        if (sharedContacts != null) {
            for (int i = 0; i < sharedContacts.size(); i++) {
                UserDto dto = sharedContacts.get(i);
                if (dto != null && !selectedPanel.hasUser(dto)) {
                    displayedContacts.add(dto);
                }
            }
        }

        if (suggestedContacts != null) {
            for (int i = 0; i < suggestedContacts.size(); i++) {
                UserDto dto = suggestedContacts.get(i);
                if (dto != null && !selectedPanel.hasUser(dto)) {
                    displayedContacts.add(dto);
                }
            }
        }
        quantityResId = R.plurals.suggested_contact;
        emptyMessage = getResources().getString(R.string.no_suggested_contact);
        updateCountText();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void filterPhoneContacts(String queryString) {
        if (displayedContacts != null) {
            displayedContacts.clear();
        }

        if (phoneContacts != null) {
            for (int i = 0; i < phoneContacts.size(); i++) {
                UserDto dto = phoneContacts.get(i);
                if (selectedPanel.hasUser(dto)) continue;
                String name = dto.getName().toUpperCase();
                String number = dto.getNumber();
                // Name and query are upper-cased so matching ignores case. A contact matches when
                // its name or number starts with the query, or contains it right after a space.
                // For example, "jo" matches "Mary Jones" through " JO" but not "Major". An empty
                // query matches every unselected phone contact.
                String query = queryString.toUpperCase();
                if ((queryString.length() > 0
                        && (name.startsWith(query)
                        || name.contains(" " + query)
                        || number.startsWith(query)
                        || number.contains(" " + query)))
                        || queryString.length() == 0) {
                    displayedContacts.add(dto);
                }
            }
        }
        // Filtering switches the count line to the matching wording.
        quantityResId = R.plurals.matching_contact;
        emptyMessage = getResources().getString(R.string.no_matching_contact);
        updateCountText();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showSuggestedContacts() {
        if (displayedContacts != null) {
            displayedContacts.clear();
        }
        if (suggestedContacts != null) {
            for (int i = 0; i < suggestedContacts.size(); i++) {
                UserDto dto = suggestedContacts.get(i);
                if (dto != null && !selectedPanel.hasUser(dto)) {
                    displayedContacts.add(dto);
                }
            }
        }
        quantityResId = R.plurals.suggested_contact;
        emptyMessage = getResources().getString(R.string.no_suggested_contact);
        updateCountText();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showLoading() {
        // The context is cast to Activity, so this panel must be built with an Activity context;
        // the dialog is not shown over an activity that is finishing.
        if (loadingDialog != null && !loadingDialog.isShowing() && context != null
                && !((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
    }

    public SelectedContactsPanel getSelectedContactsPanel() {
        return selectedPanel;
    }

    public void refresh() {
        // With any shared or suggested contacts and a blank query, this shows whichever of those
        // two lists are non-empty. A non-blank query, or no shared or suggested contacts at all,
        // filters the phone book instead. For example, a blank query with only suggestions shows
        // just those.
        if (sharedContacts.size() != 0 || suggestedContacts.size() != 0) {
            if (queryString == null || queryString.trim().length() == 0) {
                if (sharedContacts.size() != 0 && suggestedContacts.size() != 0) {
                    showSharedAndSuggested();
                } else if (sharedContacts.size() != 0 && suggestedContacts.size() == 0) {
                    showSharedContacts();
                } else if (sharedContacts.size() == 0 && suggestedContacts.size() != 0) {
                    showSuggestedContacts();
                }
            } else {
                filterPhoneContacts(queryString);
            }
        } else {
            filterPhoneContacts(queryString);
        }
    }

    public void searchContacts(String queryString) {
        // The stored query is replaced before choosing: a non-blank query filters the phone
        // contacts, and a blank or null one falls back to refresh.
        if (displayedContacts != null) {
            displayedContacts.clear();
        }
        setQueryString(queryString);
        if (this.queryString != null && this.queryString.trim().length() != 0) {
            filterPhoneContacts(this.queryString);
        } else {
            refresh();
        }
    }

    public void setSelectedContactsPanel(SelectedContactsPanel selectedPanel) {
        this.selectedPanel = selectedPanel;
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private class LoadContactsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            loadPhoneContacts();
            loadSuggestedContacts();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the count text and shows the loading dialog before the work starts.
            statusText.setText("");
            showLoading();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Uses the same choice as refresh with a blank query. With neither list filled,
            // searchContacts("") leads through refresh to filterPhoneContacts(""), which lists
            // every unselected phone contact.
            if (sharedContacts.size() == 0 && suggestedContacts.size() == 0) {
                searchContacts("");
            } else if (sharedContacts.size() != 0 && suggestedContacts.size() != 0) {
                showSharedAndSuggested();
            } else if (sharedContacts.size() != 0 && suggestedContacts.size() == 0) {
                showSharedContacts();
            } else if (sharedContacts.size() == 0 && suggestedContacts.size() != 0) {
                showSuggestedContacts();
            }
            // The dialog is dismissed only after the list has been filled.
            stopLoading();
        }
    }

}
