/*
 * Last circle of a horizontal step bar. It inflates its layout into itself with equal-width weight
 * 1 and binds the circle label and the line to its left. lineRight stays null, so StepView's line
 * painting skips that side.
 */
package com.hh.rnhealthhub.stepprogressview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;

public class LastStepView extends StepView {
    public LastStepView(Context context, String title, int currentPosition, int totalNumberOfSteps) {
        super(context, title, currentPosition, totalNumberOfSteps);
        initViews();
    }

    private void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.last_step_view, this, true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        setLayoutParams(layoutParams);

        circleTextView = findViewById(R.id.last_step_circle_index);
        lineLeft = findViewById(R.id.last_step_left_line);
    }
}
