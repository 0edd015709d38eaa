/*
 * Spinner view that strokes a full ring in ringColor and a 60-degree arc in arcColor on every
 * draw. start() attaches an endless 800 ms rotation about the centre that turns them. stop()
 * cancels and resets that rotation and swallows any exception, which includes a stop() before any
 * start(), while the field is still null. updateParams swaps the colours and stroke width in
 * place.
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

public class JProgressCircularView extends View {
	private Paint paint;
	private RotateAnimation animation;
	private int ringColor;
	private int arcColor;
	private int strokeWidth;
	
	public JProgressCircularView(Context context) {
		// Defaults are a grey ring, a black arc and a stroke width of 3.
		this(context, Color.GRAY, Color.BLACK, 3);
	}
	
	public JProgressCircularView(Context context, int ringColor, int arcColor, int strokeWidth) {
		super(context);
		this.ringColor = ringColor;
		this.arcColor = arcColor;
		this.strokeWidth = strokeWidth;
		initPaint();
	}
	
	private void initPaint() {
		this.paint = new Paint();
		this.paint.setStyle(Style.STROKE);
		this.paint.setAntiAlias(true);
		this.paint.setStrokeWidth(strokeWidth);
		this.paint.setColor(ringColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(ringColor);
		// The radius is half the width less 2, matching the 2-pixel inset of the arc's bounds: a
		// 60-pixel-wide view gets radius 28.
		canvas.drawCircle(getWidth()/2, getHeight()/2, (getWidth()/2)-2, this.paint);
		paint.setColor(arcColor);
		canvas.drawArc(new RectF(2, 2, getWidth()-2, getHeight()-2), 0, 60, false, this.paint);
	}
	
	public void start() {
		animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(800);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatMode(Animation.INFINITE);
		
		this.setAnimation(animation);
	}
	
	public void stop() {
		try {
			animation.cancel();
			animation.reset();
		} catch(Exception ex) {}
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
