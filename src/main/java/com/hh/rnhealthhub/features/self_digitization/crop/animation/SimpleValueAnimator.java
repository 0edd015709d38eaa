package com.hh.rnhealthhub.features.self_digitization.crop.animation;

/**
 * Minimal animation contract: start for a given duration, cancel, attach listeners and check
 * whether it started.
 */
public interface SimpleValueAnimator {

    void startAnimation(long duration);

    void cancelAnimation();

    void addAnimatorListener(SimpleValueAnimatorListener listener);

    boolean isAnimationStarted();
}
