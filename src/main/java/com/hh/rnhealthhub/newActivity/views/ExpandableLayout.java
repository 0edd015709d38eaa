/*
 * Shows a clickable header above a content frame that expands and collapses with a height
 * animation. Every constructor goes through readAttributes, which inflates the header and frame,
 * reads the styled attributes and adds any content layout hidden. Header clicks, show and hide
 * call expand or collapse, which animate the frame's height between 0 and its measured height and
 * rotate the indicator to 90 or 0 degrees. An isAnimating flag, cleared by a delayed Handler post,
 * blocks another toggle until animationDuration has passed. opened is updated on the last
 * animation frame, and the expand and collapse listeners are notified.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;

public class ExpandableLayout extends RelativeLayout {
    private FrameLayout contentLayout;
    private RelativeLayout headerLayout;
    private TextView headerText;
    private ImageView indicatorView;
    private Boolean rotateIndicator;
    private Animation currentAnimation;
    /**
     * Changes only on the final frame of an animation, so during one it still reports the previous
     * state.
     */
    private Boolean opened = false;
    private Integer animationDuration;
    /**
     * Set when a toggle starts and cleared by a delayed post after animationDuration, not by the
     * animation itself.
     */
    private Boolean isAnimating = false;
    private onExpandListener expandListener;
    private onCollapseListener collapseListener;

    /**
     * This constructor has no attributes, so the views are inflated with default values.
     */
    public ExpandableLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Content fills the width and wraps its height; the frame is hidden so the layout starts
     * collapsed. Each call adds another child rather than replacing the previous one.
     */
    private void addContent(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.addView(view);
        contentLayout.setVisibility(GONE);
    }

    private void resetIndicator(final View indicator) {
        if (indicator != null) {
            rotateView(indicator, 0);
        }
    }

    private void rotateIndicator(final View indicator) {
        if (indicator != null) {
            rotateView(indicator, 90);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Styleable indices: 0 is the content layout id, 1 the duration (default the platform
        // short animation time), 2 the header text, 3 whether the indicator rotates (default
        // true).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        String headerString = a.getString(2);
        rotateIndicator = a.getBoolean(3, true);
        int contentViewID = a.getResourceId(0, -1);
        animationDuration = a.getInt(1, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));

        View layout = View.inflate(context, R.layout.view_expandable, this);
        indicatorView = ((ImageView) layout.findViewById(R.id.view_expandable_indication));
        // ImageView.setAlpha(int) takes 0 to 255, so 70 draws the indicator at about 27% opacity.
        indicatorView.setAlpha(70);
        headerText = ((TextView) layout.findViewById(R.id.view_expandable_header_text));
        if (headerString != null && headerString.length() > 0)
            headerText.setText(headerString);
        headerLayout = ((RelativeLayout) layout.findViewById(R.id.view_expandable_headerlayout));

        headerLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isAnimating) {
                    // The direction is chosen from the frame's visibility, not from opened.
                    if (contentLayout.getVisibility() == VISIBLE)
                        collapse(contentLayout);
                    else
                        expand(contentLayout);

                    isAnimating = true;

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            isAnimating = false;
                        }
                    }, animationDuration);

                }

            }
        });

        contentLayout = ((FrameLayout) layout.findViewById(R.id.view_expandable_contentLayout));

        if (contentViewID != -1) {
            addContent(View.inflate(context, contentViewID, null));
        }

        a.recycle();
    }

    /**
     * Rotation is absolute, so repeated expands or collapses leave the indicator at 90 or 0 rather
     * than adding up; the animator starts on its own.
     */
    private void rotateView(View v, int rotation) {
        ViewPropertyAnimator animator = v.animate();
        animator.rotation(rotation);
        animator.setDuration(animationDuration);

    }

    /**
     * Only one listener is kept and a later call replaces it; an argument that does not implement
     * the interface fails the cast.
     */
    public void addCollapseListener(Object obj) {
        this.collapseListener = (ExpandableLayout.onCollapseListener) obj;
    }

    public void addExpandListener(Object obj) {
        this.expandListener = (ExpandableLayout.onExpandListener) obj;
    }

    public void collapse(final View view) {
        if (rotateIndicator) {
            resetIndicator(indicatorView);
        }

        // Uses the height from the last measure pass; each frame sets height to measured minus
        // measured times time, e.g. 200 px at time 0.25 gives 150, and the final frame hides the
        // view instead.
        final int measuredHeight = view.getMeasuredHeight();

        currentAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(GONE);
                    opened = false;
                } else {
                    ViewGroup.LayoutParams layoutParams = view
                            .getLayoutParams();
                    layoutParams.height = measuredHeight
                            - (int) (measuredHeight 
                            * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        currentAnimation.setDuration(animationDuration);
        view.startAnimation(currentAnimation);

        // The collapse listener runs as soon as the animation starts, whereas the expand listener
        // waits for the animation to end.
        if (collapseListener != null)
            collapseListener.LayoutCollapsed(this);
    }

    public void expand(final View view) {
        if (rotateIndicator) {
            rotateIndicator(indicatorView);
        }
        // The target height is measured before the height is forced to 0, so the animation grows
        // from 0 up to it.
        // Before the first layout the parent has no width yet, so the width is then left open.
        int parentWidth = ((View) view.getParent()).getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, parentWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int measuredHeight = view.getMeasuredHeight();

        // Forcing height 0 before making the view visible keeps the first frame from showing it at
        // full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(VISIBLE);
        currentAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    opened = true;
                }
                // Frame heights grow as measured times time, e.g. 100 px at 0.5 for a 200 px
                // target; the final frame switches to WRAP_CONTENT so later content changes still
                // resize the frame.
                view.getLayoutParams().height = interpolatedTime == 1 ? LayoutParams.WRAP_CONTENT
                        : (int) (measuredHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        currentAnimation.setDuration(animationDuration);
        currentAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (expandListener != null)
                    expandListener.LayoutExpanded(ExpandableLayout.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(currentAnimation);
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    /**
     * Same guard as a header click, but it collapses without checking the current state, so
     * calling it when already collapsed still runs a collapse animation and notifies the listener.
     */
    public void hide() {

        if (!isAnimating) {
            collapse(contentLayout);
            isAnimating = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimating = false;
                }
            }, animationDuration);
        }
    }

    public Boolean isOpened() {
        return opened;
    }

    /**
     * Keeps the current typeface family and adds bold.
     */
    public void setBoldHeaderText(String title) {
        setHeaderText(title);
        Typeface tc = headerText.getTypeface();
        headerText.setTypeface(tc, Typeface.BOLD);
    }

    public void setContentView(View view) {
        addContent(view);
    }

    public void setHeaderText(String title) {
        headerText.setText(title);
    }

    public void setHeaderTextColor(int color) {
        if (null != headerText) {
            headerText.setTextColor(color);
        }
    }

    /**
     * The size is taken as raw pixels, so no sp scaling is applied.
     */
    public void setHeaderTextSize(float textSizeInPixels) {
        if (null != headerText) {
            headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixels);
        }
    }

    /**
     * Attaches only to the most recent expand or collapse animation; before the first one it does
     * nothing, and expand installs its own listener on each new animation.
     */
    @Override
    public void setLayoutAnimationListener(Animation.AnimationListener animationListener) {
        if (currentAnimation != null)
            currentAnimation.setAnimationListener(animationListener);
    }

    /**
     * Mirrors hide: it expands unconditionally, even if the frame is already open.
     */
    public void show() {

        if (!isAnimating) {
            expand(contentLayout);
            isAnimating = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimating = false;
                }
            }, animationDuration);
        }

    }

    public interface onCollapseListener {
        void LayoutCollapsed(ExpandableLayout layout);
    }

    public interface onExpandListener {
        void LayoutExpanded(ExpandableLayout layout);
    }
}
