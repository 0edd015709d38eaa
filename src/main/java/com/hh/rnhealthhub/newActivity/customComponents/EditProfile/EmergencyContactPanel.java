/*
 * Builds an emergency-contact row from a name panel and a contact-number field. The constructor
 * inflates the layout into this view and takes the children by position, so child 0 must be a
 * LargeTextPanel and child 1 a ContactNumberView or the casts fail. The number field is capped at
 * 17 characters, takes numeric input and is left-aligned with the name panel's input box. The
 * getters return the typed name and the number with its country code.
 */
package com.hh.rnhealthhub.newActivity.customComponents.EditProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.views.ContactNumberView;

public class EmergencyContactPanel extends RelativeLayout {
    private LargeTextPanel namePanel;
    private ContactNumberView contactNoPanel;

    public EmergencyContactPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edit_profile_emergency_contact_panel, this, true);

        namePanel = (LargeTextPanel) getChildAt(0);
        contactNoPanel = (ContactNumberView) getChildAt(1);
        contactNoPanel.setMaxLength(17);
        contactNoPanel.setPanelInputTypeNumeric();
        // Child 1 of a LargeTextPanel is its CustomEditTextBox, so the number field lines up with
        // the name box. The ALIGN_LEFT rule is keyed by view id, so it only has an effect if that
        // box has an id.
        RelativeLayout.LayoutParams contactNoPanelLayoutParams = (RelativeLayout.LayoutParams)contactNoPanel.getLayoutParams();
        contactNoPanelLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,namePanel.getChildAt(1).getId());
        contactNoPanel.setLayoutParams(contactNoPanelLayoutParams);
        namePanel.setPanelEditTextHint(getResources().getString(R.string.name));
        contactNoPanel.setPanelEditTextHint(getResources().getString(R.string.contact_no));
    }

    /**
     * The title is shown on the name panel's label.
     */
    public void setTitle(String title){
        namePanel.setPanelTextView(title);
    }

    public LargeTextPanel getNamePanel(){
        return namePanel;
    }

    public void setName(String name){
        namePanel.setPanelEditText(name);
    }

    public void setContactNo(String contactNo){
        contactNoPanel.setPanelEditText(contactNo);
    }

    public ContactNumberView getContactNoPanel(){
        return contactNoPanel;
    }

    public String getName(){
        return namePanel.getValue();
    }

    public String getContact(){
        return contactNoPanel.getContactNoWithCountryCode();
    }
}
