/*
 * Offers a two-way choice between two CustomGenderView children, coded as 1 and 2. Each child
 * reports taps through selectedGender, which passes the value to setSelectedGender. That method
 * enables one view and disables the other. getSelectedGender reads the choice back from the first
 * view's selected state.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.views.riv.CustomGenderView;
import com.hh.rnhealthhub.user.AuthDetails;

public class GenderRadioGroup extends RelativeLayout implements CustomGenderView.GenderViewListener{
    Context context;

    CustomGenderView maleView,femaleView;

    public GenderRadioGroup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GenderRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    /**
     * The layout is inflated without a parent and then added with addView. Its root's layout_width
     * and layout_height are therefore dropped, and RelativeLayout's default wrap-content params
     * apply.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View hamburgerView = inflater.inflate(R.layout.profile_gender_radio_group, null);
        maleView = (CustomGenderView)hamburgerView.findViewById(R.id.gender_male);
        femaleView = (CustomGenderView)hamburgerView.findViewById(R.id.gender_female);
        femaleView.setGenderViewListener(this);
        maleView.setGenderViewListener(this);
        addView(hamburgerView);
    }
    /**
     * Returns 1 only when maleView reports selected. Any other state, including neither view
     * selected, returns 2.
     */
    public int getSelectedGender() {
        if(maleView.isSelected())
        return 1;
        else
            return 2;
    }

    @Override
    public void selectedGender(int gender) {
        this.setSelectedGender(gender);
    }

    /**
     * Only 1 picks the first view. Any other value, such as 0 or 3, picks the second.
     */
    public void setSelectedGender(int gender) {
        if(gender == 1){
            maleView.setEnabled();
            femaleView.setDisabled();
        }else{
            femaleView.setEnabled();
            maleView.setDisabled();
        }
    }

    /**
     * Reads AuthDetails.dob: "1" selects 1 and "0" selects 2, while null or any other value leaves
     * the current state as it is.
     */
    public void setSelectedText(){
        if(AuthDetails.dob!=null&&AuthDetails.dob.equals("1")){
            setSelectedGender(1);
        }
        if(AuthDetails.dob!=null&&AuthDetails.dob.equals("0")){
            setSelectedGender(2);
        }
    }
}
