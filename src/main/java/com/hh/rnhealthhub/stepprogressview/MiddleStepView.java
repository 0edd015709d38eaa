/*
 * Inner circle of a horizontal step bar, used for each step between the first and the last. It
 * inflates its layout into itself with equal-width weight 1. It binds the circle label plus both
 * connecting lines, so StepView can colour either side.
 */
package com.hh.rnhealthhub.stepprogressview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;

public class MiddleStepView extends StepView {
    public MiddleStepView(Context context, String title, int currentPosition, int totalNumberOfSteps) {
        super(context, title, currentPosition, totalNumberOfSteps);
        initViews();
    }

    private void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.middle_step_view, this, true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        setLayoutParams(layoutParams);

        circleTextView = findViewById(R.id.middel_circle_text_index);
        lineRight = findViewById(R.id.middle_right_line);
        lineLeft = findViewById(R.id.middle_left_line);
    }
}
