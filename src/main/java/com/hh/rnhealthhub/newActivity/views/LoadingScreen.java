/*
 * Builds a splash screen entirely in code: a centered vertical stack of the splash logo and a
 * second logo image inside a bottom-margined container, plus a translucent white welcome text
 * pinned to the parent's bottom; it also builds a row of four icon views. Construction runs
 * setupViews, which sets the animating flag, starts the logo pulse and sends one
 * app-initialization analytics event. growLogo and shrinkLogo start each other from their
 * completion callbacks. This forms a loop that ends only after stopAnimation clears the shared
 * animating flag.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.components.listeners.AnimationListener;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.utils.UIUtlis;
import com.hh.rnhealthhub.utils.AnimationUtils;
import com.hh.rnhealthhub.utils.LLM;
import com.hh.rnhealthhub.utils.RLM;
import com.hh.rnhealthhub.utils.StyleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading screen with a pulsing logo and a welcome text.
 */
public class LoadingScreen extends RelativeLayout{
    private ImageView logoView;
    private ImageView healthHubLogoView;

    /**
     * Shared across instances: the two alphas mark a dimmed and a fully shown icon,
     * animationDuration is the length handed to AnimationUtils for every pulse and icon fade,
     * indexDelay is a start delay for the fades, and iconSize is each icon's width and height.
     */
    private static float inactiveAlpha = 0.3f;
    private static float activeAlpha = 1f;
    private static int animationDuration = 600;
    private static int indexDelay = 400;
    private static int iconSize = 50;

    private int index = 0;

    /**
     * Filled by createIconView in creation order, so position 0 holds the first icon created.
     */
    private List<ImageView> iconViews = new ArrayList<>();

    /**
     * Set true before the first pulse starts; each pulse phase checks it on completion to decide
     * whether to start the next.
     */
    private boolean animating = false;

    public LoadingScreen(Context context) {
        super(context);
        setupViews();
    }

    /**
     * Every icon starts dimmed at inactiveAlpha with a margin of 4 on its left and right, and is
     * registered in iconViews as a side effect, so callers must not also add it there.
     */
    private ImageView createIconView(int res){
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(res);
        imageView.setAlpha(inactiveAlpha);
        LLM.setMargin(imageView, 4, 0, 4, 0);
        iconViews.add(imageView);

        return imageView;
    }

    private void setupViews(){
        // Must be set before growLogo below, otherwise the first phase's completion would find it
        // false and the pulse would stop after one grow.
        animating = true;
        setBackgroundResource(R.drawable.splash_bg);

        RelativeLayout logoContainer = new RelativeLayout(getContext());
        RLM.setMargin(logoContainer, 0, 0, 0, 100);

        LinearLayout splashLayout = new LinearLayout(getContext());
        splashLayout.setGravity(Gravity.CENTER);
        splashLayout.setOrientation(LinearLayout.VERTICAL);

        logoView = new ImageView(getContext());
        logoView.setImageResource(R.drawable.splash_logo);
        UIUtlis.setViewId(logoView, R.id.loading_screen_logo);
        LLM.addInParent(
                splashLayout,
                logoView,
                120,
                120,
                0
        );

        LinearLayout healthHubLogoContainer = new LinearLayout(getContext());

        healthHubLogoView = new ImageView(getContext());
        healthHubLogoView.setImageResource(R.drawable.loading_healthhub_logo);
        LLM.setMargin(healthHubLogoView, 0, 25, 0, 0);
        LLM.addInParent(
                healthHubLogoContainer,
                healthHubLogoView,
                -999,
                40,
                0
        );

        LLM.addInParent(splashLayout, healthHubLogoContainer, -999, -999, 0);

        RLM.addRule(splashLayout, RelativeLayout.CENTER_IN_PARENT);
        RLM.addInParent(
                logoContainer,
                splashLayout,
                -999,
                -999
        );

        TextView welcomeTextView = new UbuntuRegularTextView(getContext());
        welcomeTextView.setText(R.string.welcome_text);
        RLM.addRule(welcomeTextView, RelativeLayout.ALIGN_PARENT_BOTTOM);
        RLM.addRule(welcomeTextView, RelativeLayout.CENTER_HORIZONTAL);
        welcomeTextView.setTextColor(Color.WHITE);
        welcomeTextView.setGravity(Gravity.CENTER);
        welcomeTextView.setTextSize(15f);
        welcomeTextView.setAlpha(0.7f);
        RLM.setMargin(welcomeTextView, 0, 0, 0, 50);

        RLM.addInParent(
                this,
                welcomeTextView,
                -1001,
                40
        );

        LinearLayout iconContainer = new LinearLayout(getContext());

        ImageView icon1 = createIconView(R.drawable.loading_icon_1);
        // Only the first icon is raised to full alpha; the other three stay at inactiveAlpha, so
        // the row starts with the first icon highlighted.
        icon1.setAlpha(activeAlpha);
        LLM.addInParent(iconContainer, icon1, iconSize, iconSize, 0);
        ImageView icon2 = createIconView(R.drawable.loading_icon_2);
        LLM.addInParent(iconContainer, icon2, iconSize, iconSize, 0);
        ImageView icon3 = createIconView(R.drawable.loading_icon_3);
        LLM.addInParent(iconContainer, icon3, iconSize, iconSize, 0);
        ImageView icon4 = createIconView(R.drawable.loading_icon_4);
        LLM.addInParent(iconContainer, icon4, iconSize, iconSize, 0);

        RLM.addRule(iconContainer, BELOW, 1000);
        RLM.addRule(iconContainer, CENTER_HORIZONTAL);
        RLM.setMargin(iconContainer, 0, 10, 0 ,0);

        // The logo container is added after the welcome text, so it is drawn above it.
        RLM.addInParent(
                this,
                logoContainer,
                -1001,
                -1001
        );

        // Starts the endless pulse; from here each phase's completion callback starts the opposite
        // phase while animating is true.
        growLogo();

        // Sent once per LoadingScreen construction, when the pulse starts.
        AnalyticEvents.sendAppInitializationEvent(AnalyticConstants.ACTION_AI_ICON_HEARTBEAT, null, 0L);
    }

    /**
     * Animates a value from 1 down to 0.8 over animationDuration with no delay, and on completion
     * hands back to growLogo unless stopAnimation was called.
     */
    private void shrinkLogo(){
        AnimationUtils.applyAnimation(1f, 0.8f, animationDuration, 0, new AnimationListener() {
            @Override
            public void completed() {
                if(animating){
                    growLogo();
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();

                // The animated value drives both padding and alpha: padding is (1 - value) * 25
                // truncated to int, so it is 0 at full size, and at 0.9 it is 0.1 * 25 = 2.5,
                // truncated to 2, insetting the logo more as it fades.
                StyleHelper.setPadding(logoView, (int)((1f - alpha) * 25f));

                logoView.setAlpha(alpha);
            }
        });
    }

    /**
     * Mirror of shrinkLogo: runs 0.8 up to 1, so one full pulse is a shrink plus a grow, and the
     * loop alternates between the two until animating is false.
     */
    private void growLogo(){
        AnimationUtils.applyAnimation(0.8f, 1f, animationDuration, 0, new AnimationListener() {
            @Override
            public void completed() {
                if(animating){
                    shrinkLogo();
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();

                StyleHelper.setPadding(logoView, (int)((1f - alpha) * 25f));

                logoView.setAlpha(alpha);
            }
        });
    }

    private void setIndex(int i){
        final int previousIndex = index;

        if(index != 3){
            AnimationUtils.applyAnimation(activeAlpha, inactiveAlpha, animationDuration, indexDelay, new AnimationListener() {
                @Override
                public void completed() {

                }

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float alpha = (Float) animation.getAnimatedValue();

                    ImageView icon = iconViews.get(previousIndex);

                    icon.setAlpha(alpha);
                }
            });
        }else{
            AnimationUtils.applyAnimation(activeAlpha, inactiveAlpha, animationDuration, 0, new AnimationListener() {
                @Override
                public void completed() {

                }

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float alpha = (Float) animation.getAnimatedValue();

                    ImageView icon = iconViews.get(previousIndex);

                    icon.setAlpha(alpha);
                }
            });
        }

        index = i;

        if(index == 4){
            index = 0;
        }

        AnimationUtils.applyAnimation(inactiveAlpha, activeAlpha, animationDuration, indexDelay / 2, new AnimationListener() {
            @Override
            public void completed() {
                setIndex(index + 1);
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();

                ImageView icon = iconViews.get(index);

                icon.setAlpha(alpha);
            }
        });
    }

    /**
     * Does not cancel a running phase; the current grow or shrink finishes, then its completion
     * callback sees false and starts nothing more, leaving the logo at whichever end that phase
     * reached.
     */
    public void stopAnimation(){
        animating = false;
    }
}
