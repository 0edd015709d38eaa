package com.hh.rnhealthhub.components.gestureImageView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The Fling listener is used to detect when a fling gesture occurs and
 * records its velocity.
 */
public class FlingListener extends GestureDetector.SimpleOnGestureListener
{
    private float velocityX;
    private float velocityY;
    
    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    /**
     * Returning true consumes the fling. The velocities, in pixels per second, are kept until the
     * next fling overwrites them.
     */
    @Override
    public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY )
    {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        return true;
    }
}
