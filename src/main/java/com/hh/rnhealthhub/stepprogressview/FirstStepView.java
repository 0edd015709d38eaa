/*
 * First circle of a horizontal step bar. It inflates its own layout into itself and takes an equal
 * share of width through weight 1. It binds only the circle label and the line to its right, so
 * lineLeft stays null and StepView's null checks skip that side.
 */
package com.hh.rnhealthhub.stepprogressview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;

public class FirstStepView extends StepView {
    public FirstStepView(Context context, String title, int currentPosition, int totalNumberOfSteps) {
        super(context, title, currentPosition, currentPosition);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.first_step_view, this, true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (float) 1);
        setLayoutParams(layoutParams);

        circleTextView =  findViewById(R.id.first_step_circle_index);
        lineRight =  findViewById(R.id.first_step_circle_line);
    }
}
