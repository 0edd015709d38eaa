package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.common.Debug;

/**
 * Spinner built from a looping AnimationDrawable background of 72 CircleArcDrawable frames. It
 * starts when attached to a window and stops when detached.
 */
public class JLoadingBar extends LinearLayout {
	private AnimationDrawable frames;
	
	public JLoadingBar(Context context) {
		super(context);
		initAnimation();
	}
	
	private void initAnimation() {
		this.frames = new AnimationDrawable();
		
		// 72 frames rotated 5 degrees apart make one full turn
		for (int i = 0; i < 72; i++) {
			CircleArcDrawable drawable = new CircleArcDrawable(i*5);
			// Each frame lasts 20 ms, so one full turn takes 72 × 20 = 1440 ms.
			this.frames.addFrame(drawable, 20);
		}
		
		this.frames.setOneShot(false);  
        this.setBackgroundDrawable(this.frames);
        this.frames.setVisible(true, true);
        
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
			@Override
			public void onViewDetachedFromWindow(View v) {
				// This reads the current background rather than the field, so frames swapped in by
				// updateParams are the ones stopped and started.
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

	/**
	 * Replaces all 72 frames with ones in the given colours and stroke width. They start at once if
	 * the bar is attached; otherwise the attach listener starts them.
	 */
	public void updateParams(int ringColor, int arcColor, int strokeWidth) {
		this.frames = new AnimationDrawable();
		
		for (int i = 0; i < 72; i++) {
			CircleArcDrawable drawable = new CircleArcDrawable(i*5, ringColor, arcColor, strokeWidth);
			this.frames.addFrame(drawable, 20);
		}
		
		this.frames.setOneShot(false);  
        this.setBackgroundDrawable(this.frames);
        this.frames.setVisible(true, true);
        if (getWindowToken() != null) {
        	this.frames.start();
        }
        invalidate();
	}
}
