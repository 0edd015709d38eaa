package com.hh.rnhealthhub.components.gestureImageView;

/**
 * The FlingAnimationListener is an interface which simplifies the management of
 * a Fling animation. During the animation process, the view is updated by
 * smaller refinements. The current movement in a given direction is reported
 * by the onMove() method. With each on move, the listener can then update the
 * drawing to the same view.
 */
public interface FlingAnimationListener
{
    /**
     * Distance in X and Y Direction to move.
     * 
     * @param movex
     *            The distance in the X direction to travel
     * @param movey
     *            The distance in the Y direction to travel
     */
    public void onMove( float movex, float movey );

    /**
     * Fling Event is complete
     */
    public void onComplete();
}
