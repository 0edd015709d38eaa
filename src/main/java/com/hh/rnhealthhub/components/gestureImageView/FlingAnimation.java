package com.hh.rnhealthhub.components.gestureImageView;

public class FlingAnimation implements Animation
{
    private FlingAnimationListener listener;
    /**
     * The factor is applied once per frame, not per second, so slower frame rates decelerate more
     * slowly in time. For example, 1000 drops to about 599 after 10 frames.
     */
    private float factor = 0.95f;
    private float velocityX;
    private float velocityY;
    private float minSpeed = 10;

    /**
     * Set the Fling deceleration rate. Smaller values will stop the animation
     * quicker.
     * 
     * @param factor
     *            The new deceleration factor
     */
    public void setFactor( float factor )
    {
        this.factor = factor;
    }

    /**
     * Set the listener to provide fling events to
     * 
     * @param listener
     *            The listener to notify
     */
    public void setListener( FlingAnimationListener listener )
    {
        this.listener = listener;
    }

    /**
     * Sets the velocity for the horizontal direction.
     * @param x
     *            The horizontal velocity
     */
    public void setVelocityX( float x )
    {
        velocityX = x;
    }

    /**
     * Sets the velocity for vertical direction.
     * @param y
     *            The vertical velocity
     */
    public void setVelocityY( float y )
    {
        velocityY = y;
    }

    /**
     *  Advances the fling by the given elapsed time, decelerates it and
     *  reports the movement to the listener.
     *
     * @return True while the animation is still active. False after stopping
     *         the animation.
     */
    @Override
    public boolean update( GestureImageView view, long millis )
    {
        float seconds = millis / 1000f;
        // The distance uses the velocity before this frame's decay.
        float dx = seconds * velocityX;
        float dy = seconds * velocityY;
        velocityX = velocityX * factor;
        velocityY = velocityY * factor;
        
        // The fling continues while either velocity exceeds the minimum
        // speed.
        boolean running = Math.abs( velocityX ) > minSpeed
                || Math.abs( velocityY ) > minSpeed;
        // Without a listener, the animation still runs and decays, but no movement or completion
        // is reported.
        if( listener != null )
        {
            listener.onMove( dx, dy );
            if( !running )
            {
                listener.onComplete();
            }
        }

        return running;
    }
}
