/*
 * One circle in a step progress bar, plus the connecting lines that subclasses bind. Each step
 * holds its position and two flags, selected and filled. updateCircleStep turns those flags into
 * one of three looks by recolouring a single rounded drawable. The line methods colour this step's
 * lines and those of the neighbouring steps passed in. Subclasses assign circleTextView and the
 * line views after this constructor runs; while they are null the circle and line methods do
 * nothing to them.
 */
package com.hh.rnhealthhub.stepprogressview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;

public class StepView extends LinearLayout implements View.OnClickListener {

    /**
     * Static, so each construction overwrites it from the dimension resource and all steps share
     * the latest value.
     */
    private static float circleRadius = 40;
    private boolean currentlySelected;
    private CircleClickListener circleClickListener;
    /**
     * One drawable per step, reused and recoloured by each of the three circle styles.
     */
    private GradientDrawable circleBackground = new GradientDrawable();
    private boolean filled;
    private int filledColor;
    private int selectedColor;
    private int deselectedFillColor;
    private int deselectedBorderColor;
    private int confirmationTextColor;
    private int deselectedTextColor;

    private String title;
    protected TextView circleTextView;
    protected View lineLeft;
    protected View lineRight;
    private int lineDefaultColor = Color.GRAY;
    private int lineSelectedColor = Color.BLUE;
    protected int currentPosition;
    /**
     * Always currentPosition + 1, even for the last step; the container treats a position past the
     * end as having no next step.
     */
    protected int nextPosition;

    public StepView(Context context, String title, int currentPosition, int totalNumberOfSteps) {
        super(context);
        circleRadius = getResources().getDimension(R.dimen.step_circle_redious);
        circleBackground.setCornerRadius(circleRadius);
        this.currentPosition = currentPosition;
        this.nextPosition = this.currentPosition + 1;
        this.title = title;

        // Subclasses replace these params with their own equal-weight params after inflating.
        LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        setLayoutParams(layoutParams);
        initColors();
    }

    /**
     * Filled and deselected fill both read the white colour; the two line colours overwrite the
     * gray and blue field defaults.
     */
    private void initColors() {
        filledColor = getResources().getColor(R.color.white);
        selectedColor = getResources().getColor(R.color.status_bar_color);
        deselectedFillColor = getResources().getColor(R.color.white);
        deselectedBorderColor = getResources().getColor(R.color.step_circle_deselected_border);
        deselectedTextColor = getResources().getColor(R.color.text_deselected);
        confirmationTextColor = getResources().getColor(R.color.confirmation_text_color);
        lineDefaultColor = getResources().getColor(R.color.text_deselected);
        lineSelectedColor = getResources().getColor(R.color.status_bar_color);
    }

    /**
     * Deselected look: white fill, with border and number in the deselected border colour.
     */
    private void showUnselectedCircle() {
        if (circleTextView != null) {
            GradientDrawable bgShape = circleBackground;
            if (bgShape != null) {
                bgShape.mutate();
                bgShape.setColor(deselectedFillColor);
                bgShape.setCornerRadius(circleRadius);
                bgShape.setStroke((int) getResources().getDimension(R.dimen.stroke_size), deselectedBorderColor);
                circleTextView.setBackground(bgShape);
                // The label is one-based: position 0 shows "1".
                circleTextView.setText("" + (getCurrentPosition() + 1));
                circleTextView.setTextColor(deselectedBorderColor);
                circleTextView.invalidate();
            }

        }
    }

    /**
     * Completed look: white fill, with the selected colour for border and number.
     */
    private void showFilledCircle() {
        if (circleTextView != null) {
            GradientDrawable bgShape = circleBackground;
            if (bgShape != null) {
                bgShape.mutate();
                bgShape.setColor(filledColor);
                bgShape.setCornerRadius(circleRadius);
                bgShape.setStroke((int) getResources().getDimension(R.dimen.stroke_size), selectedColor);
                circleTextView.setBackground(bgShape);
                circleTextView.setText("" + (getCurrentPosition()  + 1));
                circleTextView.setTextColor(selectedColor);
                circleTextView.invalidate();
            }

        }
    }

    /**
     * Current look: solid selected-colour fill and border, with the number drawn in white.
     */
    private void showSelectedCircle() {
        if (circleTextView != null) {
            GradientDrawable bgShape = circleBackground;
            if (bgShape != null) {
                bgShape.mutate();
                bgShape.setColor(selectedColor);
                bgShape.setCornerRadius(circleRadius);
                bgShape.setStroke((int) getResources().getDimension(R.dimen.stroke_size), selectedColor);
                circleTextView.setBackground(bgShape);
                circleTextView.setText("" + (getCurrentPosition() + 1));
                circleTextView.setTextColor(filledColor);
                circleTextView.invalidate();
            }

        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getLineDefaultBGColor(){
        return lineDefaultColor;
    }

    public int getLineSelectedBGColor(){
        return lineSelectedColor;
    }

    public int getNextPosition() {
        return nextPosition;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCurrentlySelected() {
        return currentlySelected;
    }

    public boolean isFilled() {
        return filled;
    }

    /**
     * Forwards only clicks on the circle label, and only when a listener is present, passing this
     * step's position and the one after it.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(circleTextView)) {
            if (circleClickListener != null) {
                circleClickListener.circleIconClick(this, currentPosition, nextPosition);
            }
        }
    }

    public void setCircleClickListener(CircleClickListener circleClickListener) {
    }

    public void setCurrentlySelected(boolean currentlySelected) {
        this.currentlySelected = currentlySelected;
    }

    /**
     * Paints this step's lines and both neighbours' lines in this step's default colour, skipping
     * any null step or unbound line.
     */
    public void setDefaultLineColor(StepView nextStepView, StepView prevstepView){
        if (lineLeft != null)
            lineLeft.setBackgroundColor(getLineDefaultBGColor());

        if (lineRight != null)
            lineRight.setBackgroundColor(getLineDefaultBGColor());

        if (nextStepView != null) {
            if (nextStepView.lineLeft != null)
                nextStepView.lineLeft.setBackgroundColor(getLineDefaultBGColor());

            if (nextStepView.lineRight != null)
                nextStepView.lineRight.setBackgroundColor(getLineDefaultBGColor());
        }

        if (prevstepView != null) {
            if (prevstepView.lineLeft != null)
                prevstepView.lineLeft.setBackgroundColor(getLineDefaultBGColor());

            if (prevstepView.lineRight != null)
                prevstepView.lineRight.setBackgroundColor(getLineDefaultBGColor());
        }
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setLineDisableColor(int bgColor){
        lineDefaultColor = bgColor;
    }

    public void setLineSelectedBGColor(int bgColor){
        lineSelectedColor = bgColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Selected takes precedence over filled, so a step that is both is drawn as selected.
     */
    public void updateCircleStep() {
        if (isCurrentlySelected()) {
            showSelectedCircle();
        } else if (isFilled()) {
            showFilledCircle();
        } else {
            showUnselectedCircle();
        }
    }

    /**
     * Paints psv's left line, this step's right line and nsv's left line in this step's selected
     * colour, and does nothing at all when psv is null. Callers pass the step itself as psv. For
     * step 0 of three, updateLine(step0, step1) leaves step0's absent left line alone and colours
     * step0's right line and step1's left line, joining the two.
     */
    public void updateLine(StepView psv, StepView nsv){
        if (psv != null) {
            int bgColor = getLineSelectedBGColor();
            if (psv.lineLeft != null)
                psv.lineLeft.setBackgroundColor(bgColor);

            if (lineRight != null)
                lineRight.setBackgroundColor(bgColor);

            if (nsv != null) {
                if (nsv.lineLeft != null)
                    nsv.lineLeft.setBackgroundColor(bgColor);
            }
        }
    }

    /**
     * Receives the clicked step together with its position and the position after it.
     */
    public interface CircleClickListener {
        void circleIconClick(StepView sv, int currentPos, int nextPos);
    }


}
