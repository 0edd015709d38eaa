/*
 * Horizontal row of step circles built by initUI from an array of titles; stepViews stays null
 * until initUI runs. Each title gets a view at the list index equal to its position, so neighbours
 * are found by position arithmetic. goNext and goPrevious move the currentIndex counter, setNext
 * completes a step and selects the next, and circleIconClick selects a tapped step. Each of these
 * sets step flags, then redraws circles and lines.
 */
package com.hh.rnhealthhub.stepprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StepViewContainer extends LinearLayout implements StepView.CircleClickListener {

    List<StepView> stepViews;
    /**
     * Reset by setupContainer, set by circleIconClick and moved by goNext and goPrevious; setNext
     * leaves it unchanged.
     */
    private int currentIndex;

    public StepViewContainer(Context context) {
        super(context);
    }

    public StepViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void addStepViews() {
        if (hasSteps()) {
            for (int i = 0; i < stepViews.size(); i++) {
                StepView sv = stepViews.get(i);
                if (sv != null) {
                    setupStep(sv, i);
                    addView(sv);
                }
            }
        }
    }

    private void setupStep(StepView sv, int index) {
        if (sv != null) {
            sv.setFilled(false);
            // Only the first step starts selected; every step starts unfilled.
            if (index == 0) {
                sv.setCurrentlySelected(true);
            } else {
                sv.setCurrentlySelected(false);
            }
            sv.updateCircleStep();
            sv.setDefaultLineColor(getNextStep(sv), getPreviousStep(sv));
            sv.invalidate();
        }

    }

    private void createSteps(String[] pageTitles) {
        List<StepView> stepViewLst = new ArrayList<>();
        int numberOfSteps = pageTitles.length;

        for (int i = 0; i < pageTitles.length; i++) {
            StepView stepView = null;

            // Index 0 always gets the first-step layout, even as the only title, and the last
            // index gets the last layout. The third branch covers every index in between, so no
            // title is left without a view. With three titles: First at 0, Middle at 1, Last at 2.
            if (i == 0) {
                stepView = new FirstStepView(getContext(), pageTitles[i], i, numberOfSteps);
            } else if (i >= numberOfSteps - 1) {
                stepView = new LastStepView(getContext(), pageTitles[i], i, numberOfSteps);
            } else if (i != (pageTitles.length - 1)) {
                stepView = new MiddleStepView(getContext(), pageTitles[i], i, numberOfSteps);
            }

            if (stepView != null) {
                stepViewLst.add(stepView);
            }
        }

        this.stepViews = stepViewLst;

    }

    /**
     * Setup this container
     */
    private void setupContainer() {
        currentIndex = 0; // reset any old value
        setOrientation(HORIZONTAL);
        if (hasSteps()) {
            addStepViews();
            updateLayoutWeight();
        }
    }

    /**
     * @return true if this container has steps (tabs), false otherwise
     */
    private boolean hasSteps() {
        return stepViews != null && !stepViews.isEmpty();
    }

    /**
     * Marks all other steps as not currently selected
     */
    private void deselectOthers(StepView step) {
        if (hasSteps()) {
            for (int i = 0; i < stepViews.size(); i++) {
                StepView sv = stepViews.get(i);
                if (sv != null && !sv.equals(step)) {
                    sv.setCurrentlySelected(false);
                }
            }
        }
    }

    /**
     * Sets the layout weight to the number of steps
     */
    private void updateLayoutWeight() {
        if (hasSteps()) {
            int count = stepViews.size();
            // Width 0 with weight equal to the step count, so inside a horizontal LinearLayout
            // parent the bar's share grows with its steps; four steps give weight 4.
            LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, count);
            setLayoutParams(parameters);
        }
    }

    private void refreshCircles() {
        for (int i = 0; i < stepViews.size(); i++) {
            StepView stepView = stepViews.get(i);
            if (stepView != null) {
                stepView.updateCircleStep();
            }
        }
    }

    /**
     * For the selected step, its left line and the previous step's right line get the selected
     * colour, while its right line and the next step's left line get the default colour. With step
     * 1 of three selected, step0's right and step1's left lines are selected-coloured, and step1's
     * right and step2's left lines are default.
     */
    private void updateLines(int pos) {
        for (int i = 0; i < stepViews.size(); i++) {
            StepView sv = stepViews.get(i);
            if (sv != null && sv.isCurrentlySelected()) {
                StepView pstep = getPreviousStep(sv);
                if (sv.lineLeft != null)
                    sv.lineLeft.setBackgroundColor(sv.getLineSelectedBGColor());

                if (sv.lineRight != null)
                    sv.lineRight.setBackgroundColor(sv.getLineDefaultBGColor());

                if (pstep != null && pstep.lineRight != null)
                    pstep.lineRight.setBackgroundColor(pstep.getLineSelectedBGColor());

                StepView nstep = getNextStep(sv);
                if (nstep != null && nstep.lineLeft != null)
                    nstep.lineLeft.setBackgroundColor(nstep.getLineDefaultBGColor());
            }

        }
    }


    @Override
    public void circleIconClick(StepView sv, int currentPos, int nextPos) {
        if (sv != null) {
            // currentPos becomes the counter that goNext and goPrevious continue from.
            currentIndex = currentPos;
            sv.setCurrentlySelected(true);
            deselectOthers(sv);
            StepView pstep = getPreviousStep(sv);
            // When a previous step exists, its next step is sv itself, so the line leading into sv
            // is coloured; for the first step both are null and no line changes.
            StepView nopstep = getNextStep(pstep);
            if (pstep != null)
                pstep.updateLine(pstep, nopstep);
            for (int i = 0; i < stepViews.size(); i++) {
                StepView stepView = stepViews.get(i);
                if (stepView != null) {
                    stepView.updateCircleStep();
                    stepView.invalidate();
                }
            }
        }
    }

    /**
     * Get next step based on specified step
     */
    public StepView getNextStep(StepView step) {
        StepView nextStep = null;
        if (step != null && hasSteps()) {
            int nextPos = step.getNextPosition();
            // Past the end this returns null: with three steps, step 2 has next position 3, which
            // is not below 3.
            if (nextPos < stepViews.size()) {
                nextStep = stepViews.get(nextPos);
            }
        }
        return nextStep;
    }

    /**
     * Get previous step based on specified step
     */
    public StepView getPreviousStep(StepView step) {
        StepView preStep = null;
        if (step != null && hasSteps()) {
            int cur = step.getCurrentPosition();
            // Position 0 has no previous step and returns null.
            if (cur > 0) {
                preStep = stepViews.get(cur - 1);
            }
        }
        return preStep;
    }

    /**
     * Get step in specific position index
     */
    public StepView getStepByPos(int index) {
        StepView step = null;
        if (hasSteps()) {
            if (index < stepViews.size()) {
                step = stepViews.get(index);
            }

        }
        return step;
    }

    /**
     * Mark next step as current selected
     */
    public void goNext() {
        // The counter moves even past the end: at step 2 of three, goNext makes it 3 and changes
        // nothing, and a later goPrevious brings it back to 2.
        currentIndex++;
        if (hasSteps() && currentIndex < stepViews.size()) {
            updateAllByCurrentSelection(currentIndex);
        }
    }

    /**
     * Mark previous step as current selected
     */
    public void goPrevious() {
        currentIndex--;
        // Likewise from 0, goPrevious leaves -1 without a change, and the next goNext returns to 0
        // and reselects the first step.
        if (currentIndex >= 0) {
            updateAllByCurrentSelection(currentIndex);
        }
    }

    /**
     * Initialize this container with the steps headers information
     *
     * @param pageTitles The header information for each step
     */
    public void initUI(String[] pageTitles) {
        // A null or empty array leaves the container without steps.
        if (pageTitles != null && pageTitles.length > 0) {
            createSteps(pageTitles);
            setupContainer();
        }
    }

    /**
     * Mark current step as complete (filled) and current selected maybe next step
     */
    public void setNext(int stepPosition) {
        StepView step = getStepByPos(stepPosition);
        if (step != null) {
            // Marks the step completed before handing selection to the next one; on the last step
            // nothing is newly selected.
            step.setFilled(true);
            step.setCurrentlySelected(false);
            StepView nextstep = getNextStep(step);
            if (nextstep != null) {
                nextstep.setCurrentlySelected(true);
            }
            // Passing the step as its own previous colours its right line and the next step's left
            // line in the selected colour.
            step.updateLine(step, getNextStep(step));
            refreshCircles();
        }
    }

    /**
     * @param selectedStep marked the specified step as selected
     */
    public void updateAllByCurrentSelection(int selectedStep) {
        // Only the chosen step and its two neighbours change flags. The previous step becomes
        // filled, the chosen one selected and unfilled, and the next one neither; steps further
        // away keep their flags.
        StepView step = getStepByPos(selectedStep);
        if (step != null) {
            step.setFilled(false);
            step.setCurrentlySelected(true);
            StepView nstep = getNextStep(step);
            if (nstep != null) {
                nstep.setCurrentlySelected(false);
                nstep.setFilled(false);
            }
            StepView pstep = getPreviousStep(step);
            if (pstep != null) {
                pstep.setCurrentlySelected(false);
                pstep.setFilled(true);
            }
            refreshCircles();
            updateLines(selectedStep);
        }

    }
}
