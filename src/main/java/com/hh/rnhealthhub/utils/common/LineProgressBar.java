/*
 * Horizontal bar painted directly in onDraw. It fills the clip bounds with backColor, then fills a
 * rectangle from the left edge across progress percent of the width in progressColor. setProgress
 * and the two colour setters store their value and call invalidate to redraw.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;

public class LineProgressBar extends RelativeLayout {
	private int progress;
	private int baseProgress;
	private TextView label;
	
	private Paint paint;
	private int backColor = Color.BLACK;
	private int progressColor = Color.RED;
	
	public LineProgressBar(Context context) {
		super(context);
		this.backColor = Color.BLACK;
		this.progressColor = Color.RED;
		initView();
	}
	
	public LineProgressBar(Context context, int backColor, int progressColor) {
		super(context);
		this.backColor = backColor;
		this.progressColor = progressColor;
		initView();
	}
	
	public LineProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public LineProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView() {
		// Every constructor reaches this line, so the fill colour starts as the cyan_light
		// resource whatever colour the constructor was given. After construction, only
		// setPaintColor changes it.
		this.progressColor = getResources().getColor(R.color.cyan_light);
		this.baseProgress = 0;
		this.paint = new Paint();
		this.paint.setStyle(Style.FILL);
		this.paint.setAntiAlias(true);
		this.paint.setColor(this.backColor);
		
		// Setting any background, even a transparent one, clears the layout's will-not-draw flag,
		// so this ViewGroup's onDraw is called.
		setBackgroundColor(Color.TRANSPARENT);
		setGravity(Gravity.CENTER);
		
		this.label = new TextView(getContext());
		this.label.setText("55%");
		this.label.setTextColor(Color.BLACK);
	}
	
	public int getProgress() {
		return this.progress;
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect bound = canvas.getClipBounds();
		
		this.paint.setColor(this.backColor);
		canvas.drawRect(bound, paint);
		
		this.paint.setColor(this.progressColor);
		// The width is scaled by the percentage with integer division: progress 55 on a
		// bound.right of 200 gives 55*200/100 = 110 pixels.
		canvas.drawRect(0,0, (progress*bound.right)/100, bound.bottom, paint);
	}
	
	public void setBackPaintColor(int color) {
		this.backColor = color;
		this.invalidate();
	}
	
	public void setPaintColor(int color) {
		this.progressColor = color;
		this.invalidate();
	}
	
	public void setProgress(int progress) {
		// A repeated value returns early without a redraw.
		if (progress == this.progress) return;
		this.progress = progress;
		this.invalidate();
	}
}
