/*
 * Each frame stays on screen for 20 ms, so the 36 frames make one turn every 720 ms. initAnimation
 * builds the default frames and registers the attach listener once. updateParams builds a new
 * frame set in the given colour and stroke width and sets it as the background, and the listener
 * always reads the background rather than the field.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.common.Debug;

/**
 * Spinner built from a looping AnimationDrawable background of 36 OpenArcDrawable frames. It
 * starts when attached to a window and stops when detached.
 */
public class JLoadingBar2 extends LinearLayout {
	/**
	 * Current frame set. updateParams replaces it with a new object rather than editing it.
	 */
	private AnimationDrawable frames;
	
	public JLoadingBar2(Context context) {
		super(context);
		initAnimation();
	}
	
	
	private void initAnimation() {
		this.frames = new AnimationDrawable();
		
		// 36 frames rotated 10 degrees apart make one full turn
		for (int i = 0; i < 36; i++) {
			OpenArcDrawable drawable = new OpenArcDrawable(i*10);
			this.frames.addFrame(drawable, 20);
		}
		
		this.frames.setOneShot(false);  
        this.setBackgroundDrawable(this.frames);
        this.frames.setVisible(true, true);
        
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
			@Override
			public void onViewDetachedFromWindow(View v) {
				// The listener reads the background, not a captured field, so it stops whichever
				// frame set updateParams installed last.
				AnimationDrawable drawable = (AnimationDrawable) v.getBackground();
				Debug.print("*********Stopped");
				drawable.stop();
			}
			
			@Override
			public void onViewAttachedToWindow(View v) {
				AnimationDrawable drawable = (AnimationDrawable) v.getBackground();
				Debug.print("*********Started");
				drawable.start();
			}
		});
	}

	public void updateParams(int ringColor, int strokeWidth) {
		this.frames = new AnimationDrawable();
		
		for (int i = 0; i < 36; i++) {
			OpenArcDrawable drawable = new OpenArcDrawable(i*10, ringColor, strokeWidth);
			this.frames.addFrame(drawable, 20);
		}
		
		this.frames.setOneShot(false);  
        this.setBackgroundDrawable(this.frames);
        this.frames.setVisible(true, true);
        // A null window token means the bar is not attached yet; the attach listener starts these
        // frames when it is.
        if (getWindowToken() != null) {
        	this.frames.start();
        }
        invalidate();
	}
}
