package com.hh.rnhealthhub.newActivity.views.riv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hh.rnhealthhub.R;

/**
 * One selectable gender option of GenderRadioGroup. The option with id gender_male stands for
 * gender 1, any other for gender 2. A tap reports the option's gender to the listener, which
 * selects it (setEnabled) and deselects the other (setDisabled); the selection is the view's
 * selected state, and a deselected option is drawn faded.
 */
public class CustomGenderView extends AppCompatTextView implements View.OnClickListener {

    public interface GenderViewListener {
        void selectedGender(int gender);
    }

    private GenderViewListener genderViewListener;

    public CustomGenderView(Context context) {
        super(context);
        init();
    }

    public CustomGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomGenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
        setDisabled();
    }

    public void setGenderViewListener(GenderViewListener genderViewListener) {
        this.genderViewListener = genderViewListener;
    }

    public void setEnabled() {
        setSelected(true);
        setAlpha(1f);
    }

    public void setDisabled() {
        setSelected(false);
        setAlpha(0.5f);
    }

    @Override
    public void onClick(View view) {
        if (genderViewListener != null) {
            genderViewListener.selectedGender(getId() == R.id.gender_male ? 1 : 2);
        }
    }
}
