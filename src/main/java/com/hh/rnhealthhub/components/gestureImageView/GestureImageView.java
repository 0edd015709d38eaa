package com.hh.rnhealthhub.components.gestureImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Image view driven frame by frame by an Animator thread: redraw() asks for a new frame from any
 * thread, and waitForDraw() lets the animator wait until that frame has been drawn.
 */
public class GestureImageView extends ImageView
{
    private final Semaphore drawLock = new Semaphore( 0 );

    public GestureImageView( Context context )
    {
        super( context );
    }

    /**
     * Requests a redraw; safe to call off the UI thread. Draws done before this call do not count
     * for the next waitForDraw.
     */
    public void redraw()
    {
        drawLock.drainPermits();
        postInvalidate();
    }

    /**
     * Waits up to timeout milliseconds for the next completed draw.
     *
     * @return True if a draw completed within the timeout
     */
    public boolean waitForDraw( long timeout ) throws InterruptedException
    {
        return drawLock.tryAcquire( timeout, TimeUnit.MILLISECONDS );
    }

    @Override
    protected void onDraw( Canvas canvas )
    {
        super.onDraw( canvas );
        drawLock.release();
    }
}
