package com.hh.rnhealthhub.components.listeners;

import android.animation.ValueAnimator;

/**
 * Defines the some additional methods required for animation needs.
 */
public interface AnimationListener extends ValueAnimator.AnimatorUpdateListener {

    /**
     * Called when the animation has completed.
     */
    void completed();
}
