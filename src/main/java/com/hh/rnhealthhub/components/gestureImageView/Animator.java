package com.hh.rnhealthhub.components.gestureImageView;

/**
 * The animator is a services which provides motion sequences to
 * GestureImageViews. An animation process progresses over time, and is
 * interacting with the view in an asynchronous manner. Each animation is a
 * series of discrete frames; between frames the animator waits up to 32 ms
 * for the view to be drawn.
 * <p>
 * The animator is intended for the internal use of the GestureImageView to
 * provide simple building block functionality.
 */
public class Animator extends Thread
{
    private boolean running = false;
    private boolean active = false;
    private long startTime = -1;
    private GestureImageView view;
    private Animation animation;

    /**
     * Constructor Create a new Animator for the given view.
     * 
     * @param view
     *            The GestureImageView to animate
     * @param name
     *            The name of the thread
     */
    public Animator( GestureImageView view, String name )
    {
        super( name );
        this.view = view;
    }

    /**
     * Activate the animation and signal that the Animator is ready to draw.
     */
    public synchronized void activate()
    {
        // Elapsed time is measured from here, so the first update() receives the time since play()
        // was called.
        startTime = System.currentTimeMillis();
        active = true;
        notifyAll();
    }

    /**
     * Cancel the running animations.
     */
    public void cancel()
    {
        active = false;
    }

    /**
     * Stop the Animator thread. No more animation services can be invoked!
     */
    public synchronized void finish()
    {
        running = false;
        active = false;
        notifyAll();
    }

    /**
     * Play a new animation. Any running animations will be cancelled.
     * 
     * @param animation
     *            The animation to display
     */
    public void play( Animation animation )
    {
        if( active )
        {
            cancel();
        }
        this.animation = animation;
        activate();
    }

    /**
     * Run the animation. This should not be called manually! 
     * <P>
     * It drives the animation thread process for the Animator once the thread
     * has been started.
     */
    @Override
    public void run()
    {
        // This is set only once the thread runs, and it stays true until finish() is called.
        running = true;

        // Continuous process(loop) to monitor for new instructions/actions
        // (i.e animation instructions)
        while( running )
        {
            // Animator in "active" state and "animation" instructions are
            // available
            while( active && animation != null )
            {
                long now = System.currentTimeMillis();
                // update() receives the milliseconds since the previous frame, not since the
                // animation began. Returning false ends the animation after this frame is redrawn.
                active = animation.update( view, now - startTime );
                view.redraw();
                startTime = now;
                while( active )
                {
                    try
                    {
                        // This waits in 32 ms slices until the view reports a draw, then moves to
                        // the next frame. cancel() ends the wait at the next slice.
                        if( view.waitForDraw( 32 ) )
                        {
                            break;
                        }
                    }
                    catch( InterruptedException e )
                    {
                        // An interrupt while waiting ends the current animation, but it leaves the
                        // thread running.
                        active = false;
                    }
                }
            }

            // No animation is active: sleep until activate() or finish()
            // wakes the thread up.
            synchronized( this )
            {
                // Re-checking under the lock stops the thread from waiting after finish() has
                // already cleared running, or after activate() has already set a new animation
                // going.
                if( running && !( active && animation != null ) )
                {
                    try
                    {
                        wait();
                    }
                    catch( InterruptedException e )
                    {
                    }
                }
            }
        }
    }
}
