/*
 * Centred button made of an optional icon followed by a black size-16 label, over a background
 * that shows a pressed colour while touched. All children are built once in the constructor from
 * the given text and icon resource, so neither can be changed afterwards.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.common.OldCleanStyleSheet;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;
import com.hh.rnhealthhub.utils.LLM;
import com.hh.rnhealthhub.utils.StyleHelper;

public class IconButton extends LinearLayout {
	private String text;
	private int iconRes;
	
	public IconButton(Context context, String text, int iconRes) {
		super(context);
		this.text = text;
		this.iconRes = iconRes;
		buildLayout();
	}
	
	private void buildLayout() {
		setGravity(Gravity.CENTER);
		setBackgroundDrawable(StyleHelper.getPressedColorDrawable(0, OldCleanStyleSheet.DEFAULT_PRESSED_BACKGROUND_COLOR));
		// An icon resource of -1 means no icon, and only the label is added.
		if (this.iconRes != -1) {
			ImageView backHover = new ImageView(getContext());
			backHover.setImageResource(this.iconRes);
			// The right margin of 4 keeps the icon apart from the label that follows it.
			LLM.setMargin(backHover, 0, 0, 4, 0);
			LLM.addInParent(this, backHover, 40, 40, 0);
		}
		
		TextView textHover = new TextView(getContext());
		textHover.setText(this.text);
		StyleHelper.setTextStyle(textHover, Color.BLACK, 16, FontManager.getInstance().getTypeface(getContext(), "fonts/JioType-Medium.ttf"));
		LLM.addInParent(this, textHover, -999, -999, 0);
	}
}
