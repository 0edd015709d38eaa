/*
 * Spinner view that strokes a full ring in ringColor and a 60-degree arc in arcColor, then turns
 * the whole view so the arc circles the ring. start() clears the stopped flag, redraws and
 * schedules an endless rotation; stop() cancels the rotation and sets the flag so onDraw paints
 * nothing. updateParams swaps the colours and stroke width in place and redraws.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AppLoadingBar extends View {
	private Paint paint;
	private RotateAnimation animation;
	private int ringColor;
	private int arcColor;
	private int strokeWidth;
	
	/**
	 * While true, onDraw skips both the ring and the arc, leaving the view blank.
	 */
	private boolean stopped = false;
	
	public AppLoadingBar(Context context) {
		// Defaults are a light grey ring, a darker grey arc and a stroke width of 5.
		this(context, Color.argb(255, 215, 215, 215), Color.argb(255, 155, 155, 155), 5);
	}
	
	public AppLoadingBar(Context context, int ringColor, int arcColor, int strokeWidth) {
		super(context);
		this.ringColor = ringColor;
		this.arcColor = arcColor;
		this.strokeWidth = strokeWidth;
		initPaint();
	}
	
	private void initPaint() {
		setBackgroundColor(Color.TRANSPARENT);
		this.paint = new Paint();
		this.paint.setStyle(Style.STROKE);
		this.paint.setAntiAlias(true);
		this.paint.setStrokeWidth(strokeWidth);
		this.paint.setColor(ringColor);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (stopped == false) {
			paint.setColor(ringColor);
			// Centre and radius are derived from the size, with the radius taken from the width
			// only: a 100-pixel-wide view gets radius 48, which matches the 2-pixel inset of the
			// arc's bounds below.
			canvas.drawCircle(getWidth()/2, getHeight()/2, (getWidth()/2)-2, this.paint);
			paint.setColor(arcColor);
			// The arc runs 60 degrees clockwise from the 3 o'clock position and is not closed to
			// the centre, so only the view's rotation moves it.
			canvas.drawArc(new RectF(2, 2, getWidth()-2, getHeight()-2), 0, 60, false, this.paint);
		}
	}
	
	public void start() {
		this.stopped = false;
		invalidate();
		// One full turn about the view's centre every 800 ms at constant speed, repeating without
		// end.
		animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(800);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setInterpolator(new LinearInterpolator());
		
		// The rotation is started from a runnable posted 1 ms later on the view's message queue,
		// so it begins after start() has returned.
		this.postDelayed(new Runnable() {
			@Override
			public void run() {
				AppLoadingBar.this.startAnimation(animation);
			}
		}, 1);
	}
	
	/**
	 * Once stopped, onDraw draws nothing. start() clears the flag again.
	 */
	public void stop() {
		if (this.animation != null) {
			this.animation.cancel();
		}
		this.stopped = true;
		invalidate();
	}
	
	public void updateParams(int ringColor, int arcColor, int strokeWidth) {
		this.ringColor = ringColor;
		this.arcColor = arcColor;
		this.strokeWidth = strokeWidth;
		this.paint.setStrokeWidth(strokeWidth);
		this.paint.setColor(ringColor);
		invalidate();
	}
}
