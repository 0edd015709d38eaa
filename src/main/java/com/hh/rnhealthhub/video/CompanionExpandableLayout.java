package com.hh.rnhealthhub.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;

// Expandable layout view: a clickable header that expands and collapses
// a content area below it.
public class CompanionExpandableLayout extends RelativeLayout {

	// Of course we have an xml layout for this
	private RelativeLayout headerLayout;
	private TextView headerText, contactNoTextView;
	private ImageView indicator;
	public FrameLayout contentLayout; // layout. We load custom layout into here


	private Boolean animateIndicator;
	private Integer animationDuration;

	// have we opened the view or not??
	private Boolean opened = false;
	private Boolean animating = false;

	private Animation currentAnimation;

	// When you use this component, you can add listeners for when the layout
	// expands and collapses.
	private onExpandListener expandListener;
	private onCollapseListener collapseListener;

	/**
	 * Without attributes the views are inflated with default values.
	 */
	public CompanionExpandableLayout(Context context) {
		super(context);
		init(context, null);
	}

	public CompanionExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CompanionExpandableLayout(Context context, AttributeSet attrs,
									 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	// Method to add specific content view to the expandable layout view
	private void addContent(View view) {
		// New content starts hidden, so the layout always starts collapsed. Each call adds another
		// child instead of replacing the content.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		contentLayout.addView(view);
		contentLayout.setVisibility(GONE);
	}

	// ** actions for indicator
	private void setIndicatorFlipped(View indicator) {
		if (indicator != null) {
			rotateView(indicator, 180);
		}
	}

	private void setIndicatorUpright(View indicator) {
		if (indicator != null) {
			rotateView(indicator, 0);
		}
	}

	// initialize the layout. Source: Attributes set in XML
	private void init(final Context context, AttributeSet attrs) {

		// Attributes are read by position, so indices 0 to 3 must match the entry order in
		// R.styleable.ExpandableLayout.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ExpandableLayout);

		String headerText = a.getString(2);

		// should we animate the indicator?
		animateIndicator = a.getBoolean(3, true);

		int contentLayoutId = a.getResourceId(0, -1);

		// Falls back to the platform short animation time when no duration attribute is set.
		animationDuration = a.getInt(1,
				getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));

		View inflate_view = inflate(context, R.layout.companion_view_expandable, this);

		indicator = (ImageView) inflate_view.findViewById(R.id.view_expandable_indication);

		this.headerText = (TextView) inflate_view.findViewById(R.id.view_expandable_header_text);

		if(headerText != null && headerText.length() > 0) {
			this.headerText.setText(headerText);
		}

		contactNoTextView = (TextView) inflate_view.findViewById(R.id.contactNoTextView);

		if(contactNoTextView != null && contactNoTextView.length() > 0) {
			contactNoTextView.setText(headerText);
		}

		headerLayout = (RelativeLayout) inflate_view.findViewById(R.id.view_expandable_headerlayout);
		headerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A toggle locks further clicks for animationDuration ms, so a second tap cannot
				// start an animation that competes with the first.
				if (!animating) {
					// Are we expanded or not?
					// Notice that we are using contentLayout.getVisibility()
					// instead of opened, since developers might expand and collapse
					// views programmatically.
					if (contentLayout.getVisibility() == View.VISIBLE) {
						collapse(contentLayout);
					} else {
						expand(contentLayout);
					}

					animating = true;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							animating = false;
						}
					}, animationDuration);
				}
			}
		});



		// Assigned after the click listener is set, which works because the listener reads
		// contentLayout only when a click happens.
		contentLayout = (FrameLayout) inflate_view
				.findViewById(R.id.view_expandable_contentLayout);

		// -1 is the default when the content-layout attribute is absent.
		if (contentLayoutId != -1) {
			addContent(inflate(context, contentLayoutId, null));
		}

		a.recycle();

	}

	/**
	 * The rotation is absolute, so repeated calls with the same angle leave the indicator
	 * unchanged.
	 */
	private void rotateView(View indicator, int angle) {
		indicator
				.animate()
				.rotation(angle)
				.setDuration(
						animationDuration);
	}

	/**
	 * A non-null argument that is not an onCollapseListener throws ClassCastException here, and
	 * null removes the listener.
	 */
	public void addCollapseListener(Object onCollapse) {
		// In order to provide listeners all that we have to do is set the
		// localized variables with the ones passed into the method.
		this.collapseListener = (onCollapseListener) onCollapse;
	}

	// Take a reference to the listener and assign it to the one we already
	// created.
	public void addExpandListener(Object onExpand) {
		this.expandListener = (onExpandListener) onExpand;
	}

	public void collapse(final View view) {
		if (animateIndicator) {
			setIndicatorFlipped(indicator);
		}

		// Shrinks from the current measured height, which is 0 for a view that has not been laid
		// out yet.
		final int viewHeight = view.getMeasuredHeight();

		// Present an animation for this.
		this.currentAnimation = new Animation() {

			// Shrink the height in proportion to the elapsed animation time.
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {

				// On the last frame the view is hidden instead of being sized to 0. Its height
				// keeps the last shrunk value until expand resets it.
				if (interpolatedTime == 1) {
					// how simple, we set the view visibility to gone
					view.setVisibility(View.GONE);
					opened = false;
				} else {
					// With viewHeight 300 and interpolatedTime 0.25, the height is 300 - 75 = 225.
					view.getLayoutParams().height = viewHeight - (int) (viewHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				// intentional
				return true;
			}
		};
		this.currentAnimation.setDuration(this.animationDuration);
		// start the animation on the view.
		view.startAnimation(this.currentAnimation);
                
		// Call the onLayoutCollapse listener
		if (this.collapseListener != null) {
			// Fires as soon as the animation starts, not when the view is hidden.
			this.collapseListener.LayoutCollapsed(this);
		}
	}

	public void expand(final View view) {
		if (animateIndicator) {
			setIndicatorUpright(indicator);
		}

		// Measures the target height before the view is shown.
		// Before the first layout there is no width yet, so the width is then left open.
		view.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int viewHeight = view.getMeasuredHeight();

		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// The view is set to zero height before it becomes VISIBLE, so it does not appear at full
		// size for a frame.
		lp.height = 0;

		// Set visibility to visible. The animation will really begin.
		view.setVisibility(View.VISIBLE);
                
		// Make the animation
		currentAnimation = new Animation() {

			// Grow the height in proportion to the elapsed animation time.
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {

				if (interpolatedTime == 1) {
					opened = true;
				}
                                
				// The last frame switches to WRAP_CONTENT so that later content changes can resize
				// the view. With viewHeight 400 and interpolatedTime 0.5, the height is 200.
				view.getLayoutParams().height = interpolatedTime == 1 ? LayoutParams.WRAP_CONTENT
						: (int) (viewHeight * interpolatedTime);
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		this.currentAnimation.setDuration(this.animationDuration);

		currentAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Call the onLayoutExpanded method.
				if (expandListener != null) {
					// Listeners receive one call per expand, when the animation ends.
					expandListener.LayoutExpanded(CompanionExpandableLayout.this);

				}
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {

			}
		});

		// Start the animation on this view.
		view.startAnimation(this.currentAnimation);
	}

	public void expandListDefault() {
		expand(contentLayout);
	}

	public TextView getContactNoTextView(){
		return this.contactNoTextView;
	}

	public FrameLayout getContentLayout() {
		return this.contentLayout;
	}

	public RelativeLayout getHeaderLayout() {
		return this.headerLayout;
	}

	/**
	 * Uses the same click lock as the header. expandListDefault calls expand directly without it.
	 */
	public void hide() {
		if (!animating) {
			collapse(contentLayout);
			animating = true;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					animating = false;
				}
			}, animationDuration);
		}
	}

	/**
	 * Set only on the final animation frame, so it lags while an animation is running. The header
	 * click checks visibility for that reason.
	 */
	public Boolean isOpened() {
		return this.opened;
	}

	// this method is called when the layout gets collapsed.
	// implement this method
	public interface onCollapseListener {

		void LayoutCollapsed(CompanionExpandableLayout collapsedLayout);
	}

	// this method is called when the layout gets expanded.
	// implement this method
	public interface onExpandListener {

		void LayoutExpanded(CompanionExpandableLayout expandedLayout);

	}

	/**
	 * Bold is applied on top of the current typeface.
	 */
	public void setBoldHeaderText(String text) {
		setHeaderText(text);
		// bold the text.
		headerText.setTypeface(headerText.getTypeface(), Typeface.BOLD);
	}

	public void setContactNoText(String text) {
		contactNoTextView.setText(text);
	}

	// method to set custom content view to expandable layout
	public void setContentView(View view) {
		addContent(view);
	}

	public void setHeaderText(String text) {
		headerText.setText(text);
	}

	public void setHeaderTextBlueColor(Context context) {
		headerText.setTextColor(ContextCompat.getColor(context, R.color.blue_appointment_btn));
	}

	public void setHeaderTextColor(int color) {
		if (headerText != null) {
			headerText.setTextColor(color);
		}
	}

	/**
	 * The size is given in pixels, not sp.
	 */
	public void setHeaderTextSize(float size) {
		if (headerText != null) {
			headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	// Add animation listeners to this layout
	@Override
	public void setLayoutAnimationListener(Animation.AnimationListener animationListener) {
		// currentAnimation is null until the first expand or collapse. Calling this after expand
		// replaces the listener that sends the end-of-animation LayoutExpanded call.
		if (currentAnimation != null)
			currentAnimation.setAnimationListener(animationListener);
	}

	public void setUiProperties(Context context) {
		// The font must exist under assets/fonts, and it is loaded again on every call.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + "JioType-Light.ttf");
		headerText.setTypeface(tf);
		headerText.setTextColor(context.getResources().getColor(R.color.bat_parcel_open_text));
	}

	public void show() {
		if (!animating) {
			expand(contentLayout);
			animating = true;
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					animating = false;
				}
			}, animationDuration);

		}
	}

}
