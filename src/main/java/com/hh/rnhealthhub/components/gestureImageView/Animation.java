package com.hh.rnhealthhub.components.gestureImageView;

/**
 * An animation represents an animation sequence. In order to display the
 * animation, instantiate the animation and pass it to the Animator of the
 * desired GestureImageView.
 */
public interface Animation
{
    /**
     * Updates the GestureImageView for the next frame of the animation. The
     * animation should be divided into discrete steps to avoid lengthy time per
     * frame.
     * 
     * @param view
     *            The view to animate
     * @param t
     *            The elapsed time in milliseconds since the previous frame
     * @return True while the animation should continue, false once it is
     *         finished.
     */
    public boolean update( GestureImageView view, long t );
}
