/*
 * Builds a full-screen vertical LinearLayout that stacks a logo, a ProfileDetailPanel and a
 * LoadingView, then switches which of them is visible. The constructor runs initLayout, which
 * creates the three children, adds them in that order and hides the logo. Callers then drive the
 * screen through setScreenAndViewState: the loading state shows the logo and loading view, the
 * panel state shows only the panel, and the dashboard state finishes the hosting activity.
 */
package com.hh.rnhealthhub.newActivity.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.views.LoadingView;

public class ProfileScreen extends LinearLayout {
    /**
     * These values are states for setScreenAndViewState. DASH_BOARD_ACTIVITY (profile saved and
     * data loaded) closes the screen; the login and start-up screens below it then open the
     * dashboard.
     */
    public static final int LOADING_VIEW_STATE = 100;
    public static final int PANEL_PROFILE_VIEW_STATE = 101;
    public static final int DASH_BOARD_ACTIVITY = 102;

    private FragmentActivity activity;
    private ImageView logoView;
    private LoadingView loadingView;
    private LinearLayout loadingLayout;
    private ProfileDetailPanel profileDetailPanel;
    private TextView pleaseWaitText;


    public ProfileScreen(FragmentActivity context) {
        super(context);
        activity = context;
        initLayout();
    }

    private void createLogoView() {
        logoView = new ImageView(activity);
        logoView.setImageResource(R.drawable.hh_logo);
    }

    private void addChildViews() {
        addView(logoView);
        addView(profileDetailPanel);
        addView(loadingView);
    }

    private void createLoadingView() {
        loadingView = new LoadingView(activity);
        loadingView.setVisibility(View.GONE);
        loadingView.setGravity(Gravity.CENTER);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        loadingView.setLayoutParams(layoutParams);
        // The params are changed after being set, but they are the same object the view holds.
        // Because the loading view is the only child with a weight, it takes all the height the
        // other children leave in this vertical layout.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 2.5f;

        // Both lookups expect LoadingView to contain views with these ids. The inner loading
        // layout starts hidden, and no state in setScreenAndViewState makes it visible.
        pleaseWaitText = (TextView) loadingView.findViewById(R.id.pleaseWaitTV);
        loadingLayout = (LinearLayout) loadingView.findViewById(R.id.loginLoadingLL);
        loadingLayout.setVisibility(View.GONE);
    }

    private void createDetailPanel() {
        profileDetailPanel = new ProfileDetailPanel(activity, this);
    }

    private void initLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // The children must exist before addChildViews adds them, and applyUIChanges runs last so
        // the logo starts hidden.
        createLogoView();
        createDetailPanel();
        createLoadingView();


        addChildViews();
        applyUIChanges();
    }

    public void applyUIChanges() {
        logoView.setVisibility(View.GONE);
    }

    public ProfileDetailPanel getProfileDetailPanel() {
        return profileDetailPanel;
    }

    /**
     * Values other than the three state constants are ignored.
     */
    public void setScreenAndViewState(int screen) {
        switch (screen) {
            case LOADING_VIEW_STATE:
                profileDetailPanel.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);

                LayoutParams params = new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // This is 40 dp converted to pixels using the display density and then truncated:
                // a density of 2.0 gives 80 px, and 1.5 gives 60.
                int marginNormal = (int) (40 * getResources().getDisplayMetrics().density);
                params.topMargin = marginNormal;

                logoView.setLayoutParams(params);
                logoView.setVisibility(VISIBLE);
                pleaseWaitText.setVisibility(VISIBLE);
                break;

            case PANEL_PROFILE_VIEW_STATE:
                logoView.setVisibility(GONE);
                profileDetailPanel.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                break;

            case DASH_BOARD_ACTIVITY:
                activity.finish();
                break;
        }
    }
}
