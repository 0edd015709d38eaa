/*
 * Uses a Switch from the gender_switch layout as a two-way choice, reporting 1 when unchecked and
 * 2 when checked. Every change of checked state, whether from a tap, setSelected or
 * setSelectedText, swaps the track drawable and text style and calls the SwitchSelection callback.
 * That callback comes from setActionCallback, which must run before the first change because the
 * listener calls it without a null check.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.screens.ProfileDetailPanel;
import com.hh.rnhealthhub.user.AuthDetails;

public class GenderSwitch  extends RelativeLayout {

    Context context;

    Switch genderSwitch;
    SwitchSelection switchSelection;

    /**
     * This is the only constructor, so the view is built with attributes, as XML inflation does.
     */
    public GenderSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        this.setGravity(Gravity.CENTER);
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as the parent attaches the children here and returns this view
        // itself, which is why the RelativeLayout cast holds.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.gender_switch, this);
        genderSwitch = (Switch) layout.findViewById(R.id.switchMaleFemale);
        // The font is loaded from assets on every construction. A missing file makes
        // createFromAsset throw a RuntimeException.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/JioType-Bold.ttf");
        genderSwitch.setTypeface(tf);
        // Off shows "Male" and on shows "Female", matching getSelected's 1 for unchecked and 2 for
        // checked.
        genderSwitch.setTextOff("Male");
        genderSwitch.setTextOn("Female");

        genderSwitch.setSwitchTextAppearance(context, R.style.switchTextSelected);
        genderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked state sets the R.drawable.male track and the selected text style,
                // then calls switchFemaleSelected. The unchecked state sets the female track and
                // the unselected style, then calls switchMaleSelected.
                if (isChecked) {
                    setTrackDrawable(R.drawable.male);
                    genderSwitch.setSwitchTextAppearance(context, R.style.switchTextSelected);
                    switchSelection.switchFemaleSelected();

                }
                else {
                    setTrackDrawable(R.drawable.female);
                    genderSwitch.setSwitchTextAppearance(context, R.style.switchTextUnSelected);
                    switchSelection.switchMaleSelected();

                }
            }
        });


    }

    /**
     * Implemented by whatever panel is passed to setActionCallback. It is told which side became
     * active after each change.
     */
    public interface SwitchSelection{
        public void switchMaleSelected();
        public void switchFemaleSelected();
    }

    public int getSelected(){
        return genderSwitch.isChecked() ? 2 : 1;
    }

    /**
     * The panel is cast to SwitchSelection, which throws ClassCastException if it does not
     * implement the interface.
     */
    public void setActionCallback(ProfileDetailPanel profileDetailPanel) {
        this.switchSelection = (SwitchSelection) profileDetailPanel;

    }

    /**
     * A value of 2 turns the switch on and any other value turns it off. setChecked notifies the
     * listener only when the state actually changes.
     */
    public void setSelected(int selected) {
        genderSwitch.setChecked(selected == 2);
    }

    /**
     * Uses the same AuthDetails.dob mapping as the radio group: "1" checks the switch and "0"
     * unchecks it. Other values change nothing, and setChecked fires the listener only on an
     * actual change.
     */
    public void setSelectedText(){
        if(AuthDetails.dob!=null&&AuthDetails.dob.equals("1")){
           genderSwitch.setChecked(true);
        }
        if(AuthDetails.dob!=null&&AuthDetails.dob.equals("0")){
            genderSwitch.setChecked(false);
        }
    }

    public void setTrackDrawable(int resourceId){
        genderSwitch.setTrackResource(resourceId);
    }
}
