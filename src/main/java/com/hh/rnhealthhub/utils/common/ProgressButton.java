/*
 * Icon button that swaps its icon for a JLoadingBar spinner when clicked. It registers itself as
 * its own click handler and overrides setOnClickListener to store the caller's listener instead.
 * Each click checks the disabled flag, shows the spinner if showProgress is set, then forwards to
 * the stored listener. resetProgressState brings the icon back.
 */
package com.hh.rnhealthhub.utils.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.utils.RLM;

public class ProgressButton extends RelativeLayout implements View.OnClickListener {
	private ImageView icon;
	private JLoadingBar loadingBar;
	
	private OnClickListener clickListener;
	
	private boolean disabled = false;
	private boolean showProgress = true;
	private int iconRes;
	
	public ProgressButton(Context context, int icon) {
		super(context);
		this.iconRes = icon;
		initViews();
	}
	
	private void initViews() {
		this.icon = new ImageView(getContext());
		this.icon.setImageResource(this.iconRes);
		RLM.addFullInParent(this, this.icon);
		
		this.loadingBar = new JLoadingBar(getContext());
		this.loadingBar.setVisibility(View.GONE);
		// The spinner is added after the icon at full size, so it sits on top; showLoading and
		// resetProgressState keep just one of the two visible.
		RLM.addFullInParent(this, this.loadingBar);
		// The super call is needed because this class's own setOnClickListener only stores a
		// listener and never registers it with the view.
		super.setOnClickListener(this);
	}
	
	private void showLoading() {
		this.icon.setVisibility(View.GONE);
		this.loadingBar.setVisibility(View.VISIBLE);
	}
	
	public boolean isShowProgress() {
		return showProgress;
	}
	
	@Override
	public void onClick(View view) {
		if (!disabled) {
			if (showProgress) showLoading();
			if (this.clickListener != null) this.clickListener.onClick(view);
		}
	}
	
	public void resetProgressState() {
		this.icon.setVisibility(View.VISIBLE);
		this.loadingBar.setVisibility(View.GONE);
	}
	
	public void setDisabledState(boolean disabled) {
		// Disabling dims the icon to 20% opacity. Clicks still arrive but onClick ignores them.
		this.icon.setAlpha(disabled ? 0.2f : 1f);
		this.disabled = disabled;
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		this.clickListener = listener;
	}
	
	public void setProgressMargin(int left, int top, int right, int bottom) {
		RLM.setMargin(this.loadingBar, left, top, right, bottom);
	}
	
	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}
	
	public void updateProgressStyle(int ringColor, int arcColor, int strokeWidth) {
		this.loadingBar.updateParams(ringColor, arcColor, strokeWidth);
	}
}
