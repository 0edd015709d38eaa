package com.hh.rnhealthhub.utils.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JProgressBar extends RelativeLayout {
	private int progress;
	private int currentAngle;
	
	private TextView label;
	private AnimationDrawable animation;
	
	public JProgressBar(Context context) {
		super(context);
		initView();
	}
	
	private void initView() {
		this.currentAngle = 0;
		setBackgroundDrawable(new PieProgressDrawable(0));
		setGravity(Gravity.CENTER);
		
		this.label = new TextView(getContext());
		this.label.setText("0%");
		this.label.setTextColor(Color.BLACK);
		addView(this.label);
	}
	
	public int getProgress() {
		return this.progress;
	}
	
	/**
	 * Animates a pie slice from the last drawn angle up to the new angle, in 3-degree steps of 30
	 * ms each. For example, 50% is 180 degrees: frames at 0, 3, ..., 180, 61 frames, 1.83 s from
	 * zero.
	 */
	public void setProgress(int progress) {
		if (progress == this.progress) return;
		this.progress = progress;
		// percent to degrees
		final int angle = (int)Math.floor(((double)progress) * 3.6);
		((Activity) getContext()).runOnUiThread(new Thread() {
			public void run() {
				animation = new AnimationDrawable();
				animation.setOneShot(true);
				JProgressBar.this.setBackgroundDrawable(animation);
				animation.setVisible(true, true);
				// currentAngle persists between calls; a progress lower than the one already drawn
				// restarts the sweep from zero.
				if (currentAngle > angle) currentAngle = 0;
				while (currentAngle <= angle) {
				 	animation.addFrame(new PieProgressDrawable(currentAngle), 30);
		            currentAngle += 3;
				}
				
				animation.start();
				label.setText(JProgressBar.this.progress + "%");
				super.run();
			}
		});
	}
}
