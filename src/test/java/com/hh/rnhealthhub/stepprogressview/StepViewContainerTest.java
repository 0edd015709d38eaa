/*
 * Checks, on a real StepViewContainer built in a Robolectric activity, that goPrevious moves back
 * from the step last tapped.
 */
package com.hh.rnhealthhub.stepprogressview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepViewContainerTest {

    /** After a tap on the last step's circle, going back selects the middle step in its place. */
    @Test
    public void goPreviousStartsFromTheTappedStep() {
        StepViewContainer steps = new StepViewContainer(Robolectric.buildActivity(Activity.class).setup().get());
        steps.initUI(new String[]{"Personal", "Medical", "Payment"});
        // Position 2 is the last of the three labels, with positions counting from 0.
        steps.circleIconClick(steps.getStepByPos(2), 2, 3);
        steps.goPrevious();

        assertTrue(steps.getStepByPos(1).isCurrentlySelected());
        assertFalse(steps.getStepByPos(2).isCurrentlySelected());
    }
}
