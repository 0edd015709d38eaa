package com.hh.rnhealthhub.features.self_digitization.crop.animation;

/**
 * Receives an animation's start, its updates as a float factor, and its finish.
 */
public interface SimpleValueAnimatorListener {

    void onAnimationStarted();

    void onAnimationUpdated(float scaleFactor);

    void onAnimationFinished();
}
