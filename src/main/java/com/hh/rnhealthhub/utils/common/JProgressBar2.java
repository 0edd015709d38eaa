/*
 * progress holds the clamped percentage, and angle holds the next sweep angle in degrees.
 * setProgress builds a one-shot AnimationDrawable of RingProgressDrawable frames from angle up to
 * the target, in 3-degree steps of 30 ms, and runs it on the UI thread through the hosting
 * Activity, so the context must be an Activity. resetProgress replays the current value from zero.
 */
package com.hh.rnhealthhub.utils.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.common.CSS;
import com.hh.rnhealthhub.utils.RLM;

/**
 * Circular progress view. It animates a RingProgressDrawable up to the progress angle and shows
 * the percentage in a centred label.
 */
public class JProgressBar2 extends RelativeLayout {
	/**
	 * -1 is never a stored percentage, so the setProgress(0) call in initView is not skipped as a
	 * duplicate.
	 */
	private int progress = -1;
	private int angle;
	private int color;
	
	private TextView label;
	private AnimationDrawable animation;
	
	/**
	 * Colour used by the one-argument constructor. Because it is static, changing it affects only
	 * bars created afterwards.
	 */
	public static int defaultColor = CSS.FG_COLOR_GRAY;
	
	public JProgressBar2(Context context) {
		this(context, defaultColor);
	}
	
	public JProgressBar2(Context context, int color) {
		super(context);
		this.color = color;
		initView();
	}
	
	public JProgressBar2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.color = Color.argb(255, 175, 175, 175);
		initView();
	}
	
	private void initView() {
		setGravity(Gravity.CENTER);
		
		this.label = new TextView(getContext());
		this.label.setText(" ");
		this.label.setTextColor(color);
		this.label.setTextSize(10);
		RLM.addInParent(this, this.label, -999, -999);
		
		setProgress(0);
		
	}
	
	public int getProgress() {
		return this.progress;
	}
	
	public void resetProgress() {
		this.angle = 0;
		final int current = this.progress;
		this.progress = -1;
		setProgress(current);
	}
	
	public void setProgress(final int progress) {
		// Values above 100 are clamped before the duplicate check, so setProgress(150) after
		// setProgress(100) does nothing.
		if ((progress <= 100 ? progress : 100) == this.progress) return;
		// Zero restarts the sweep. Any other value continues from the last angle drawn, unless that angle is past it.
		if (progress == 0) this.angle = 0;
		this.progress = (progress <= 100 ? progress : 100);
		// percent to degrees
		final int angle = (int)Math.ceil(((double)this.progress) * 3.6);
		((Activity) getContext()).runOnUiThread(new Thread() {
			public void run() {
				animation = new AnimationDrawable();
				animation.setOneShot(true);
				JProgressBar2.this.setBackgroundDrawable(animation);
				animation.setVisible(true, true);
				if (JProgressBar2.this.angle > angle) JProgressBar2.this.angle = 0;
				// Example: going from 0 to 25% (90 degrees) adds frames at 0, 3, ..., 90, which is
				// 31 frames over 930 ms, and leaves angle at 93, where the next call continues.
				while (JProgressBar2.this.angle <= angle) {
				 	animation.addFrame(new RingProgressDrawable(JProgressBar2.this.angle, color), 30);
		            JProgressBar2.this.angle += 3;
				}
				
				animation.start();
				label.setText(JProgressBar2.this.progress + "%");
				super.run();
			}
		});
	}
}
