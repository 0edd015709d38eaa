/*
 * Login waiting screen: the layout is inflated into this view on construction, and
 * handleVisibilityOfLoading later swaps the please-wait text for the loading layout.
 */
package com.hh.rnhealthhub.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;

public class LoginLoaderView extends RelativeLayout {

    private final LayoutInflater inflater;
    private TextView pleaseWaitText;
    private RelativeLayout rootLayout;
    private LinearLayout loadingLayout;

    public LoginLoaderView(Context context, LayoutInflater inflater) {
        super(context);
        this.inflater = inflater;
        init();
    }

    private void init() {
        inflateViews();
    }

    private void inflateViews() {
        // Inflating with attach set to true returns this view, which is why the cast to
        // RelativeLayout holds and the layout params land on this component.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.view_login_loading_android_go, this, true);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pleaseWaitText = (TextView) rootLayout.findViewById(R.id.pleaseWaitTV);
        loadingLayout = (LinearLayout) rootLayout.findViewById(R.id.loginLoadingLL);
    }

    /**
     * GONE removes the text from layout entirely, so the loading layout can take its place; each
     * step is skipped if its view was not found.
     */
    public void handleVisibilityOfLoading() {
        if (null != pleaseWaitText)
            pleaseWaitText.setVisibility(View.GONE);
        if (null != loadingLayout)
            loadingLayout.setVisibility(View.VISIBLE);
    }
}
