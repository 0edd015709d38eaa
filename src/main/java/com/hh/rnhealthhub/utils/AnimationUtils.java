/*
 * Runs short value animations and fades using ValueAnimator. The applyAnimation overloads feed
 * each animated value to an AnimationListener, which acts both as the per-frame update listener
 * and, through completed, as the end callback. hideElements and showElements instead set the alpha
 * of a group of views directly. Every animation uses an accelerating interpolator, and the shorter
 * overloads fill in CSS.ANIMATION_DURATION_SHORT and, for applyAnimation, no delay.
 */
package com.hh.rnhealthhub.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.hh.rnhealthhub.common.CSS;
import com.hh.rnhealthhub.components.listeners.AnimationListener;

public class AnimationUtils {
    /**
     * Two int arguments resolve to the int overload below, so the listener receives Integer
     * values, not Float.
     */
    public static void applyAnimation(int startPixels, int endPixels, AnimationListener listener) {
        applyAnimation(startPixels,endPixels,CSS.ANIMATION_DURATION_SHORT,0,listener);
    }
    /**
     * This is the float counterpart of the int version. The listener must read getAnimatedValue as
     * a Float here, because casting it to Integer fails at run time.
     */
    public static void applyAnimation(float start, float end, int duration, int delay, final AnimationListener listener) {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.addUpdateListener(listener);
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(delay);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator also calls onAnimationEnd after a cancel, so completed fires
                // whether the animation ran to its end or was cancelled.
                listener.completed();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public static void applyAnimation(int startPixels, int endPixels, int duration, int delay, final AnimationListener listener) {
        // ofInt interpolates whole numbers, which suits pixel sizes and offsets; each frame's
        // value is truncated toward the start.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(startPixels, endPixels);
        valueAnimator.addUpdateListener(listener);
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(delay);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.completed();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public static void hideElements(final View[] elements) {
        hideElements(elements, CSS.ANIMATION_DURATION_SHORT);
    }

    public static void hideElements(final View[] elements, long duration) {
        // Only alpha changes, from 1 to 0. The views keep their visibility and layout space, and
        // no callback reports the end.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // One animator drives every view, so all elements share the same alpha on each
                // frame. An empty array just runs the animator with no visible effect.
                for (View element : elements) {
                    element.setAlpha(value);
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();
    }
    public static void showElements(final View[] elements) {
        showElements(elements,CSS.ANIMATION_DURATION_SHORT);
    }
    public static void showElements(final View[] elements,long duration) {
        // The fade always starts at alpha 0 whatever the current alpha is, so a partly visible
        // view first jumps to transparent.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                for (View element : elements) {
                    element.setAlpha(value);
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();
    }
}
