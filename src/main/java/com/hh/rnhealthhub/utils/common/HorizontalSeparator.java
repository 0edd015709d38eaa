/*
 * Divider built in the constructor from two stacked child views in a vertical LinearLayout, the
 * first filled with topColor and the second with bottomColor.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.utils.LLM;

public class HorizontalSeparator extends LinearLayout {
	private int topColor;
	private int bottomColor;
	
	public HorizontalSeparator(Context context, int topColor, int bottomColor) {
		super(context);
		this.topColor = topColor;
		this.bottomColor = bottomColor;
		initViews();
	}
	
	/**
	 * The colours are read only here, so later changes to the fields would not recolour the lines.
	 */
	private void initViews() {
		setOrientation(VERTICAL);
		View top = new View(getContext());
		top.setBackgroundColor(this.topColor);
		LLM.addInParent(this, top, -1001, 0, 1);
		
		View bottom = new View(getContext());
		bottom.setBackgroundColor(this.bottomColor);
		LLM.addInParent(this, bottom, -1001, 0, 1);
	}
}
