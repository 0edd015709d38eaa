package com.hh.rnhealthhub.dynamic.ui.sidemenu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.dynamic.ui.resources.components.modules.TextFooter;
import com.hh.rnhealthhub.dynamic.ui.resources.layout.BaseComponent;
import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class SideMenuFooter extends LinearLayout {

    /**
     * Kept from initModuleData but read only for its null check there.
     */
    private TextFooter textFooter;
    private TextView versionTextView, copyRightsTextView;

    public SideMenuFooter(Context context) {
        super(context);
        initViews();
    }

    public SideMenuFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void applyVisibility(BaseComponent baseComponent) {
        if (baseComponent != null) {
            setViewVisibility(baseComponent);
        }
    }

    /**
     * Looks up this app's own ApplicationInfo; any failure is swallowed, leaving applicationInfo
     * null, and the app_name string resource is returned instead of the package label.
     */
    private String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(
                    context.getApplicationInfo().packageName, 0);

        } catch (Exception e) {
        }
        return (String) ((applicationInfo != null) ? packageManager
                .getApplicationLabel(applicationInfo) : getResources().getString(R.string.app_name));
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams footerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(footerLayoutParams);

        setGravity(Gravity.CENTER_HORIZONTAL);

        versionTextView = new TextView(getContext());
        versionTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        versionTextView.setId(View.generateViewId());
        LayoutParams versionTextViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        versionTextView.setLayoutParams(versionTextViewParams);
        int topMarginValue = (int) getResources().getDimension(R.dimen.margin_5);
        versionTextViewParams.setMargins(0, topMarginValue, 0, topMarginValue);
        setVersionTextStyle();
        copyRightsTextView = new TextView(getContext());
        copyRightsTextView.setId(View.generateViewId());
        copyRightsTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams copyRightsTextViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        copyRightsTextView.setLayoutParams(copyRightsTextViewParams);
        setCopyRightsTextStyle();
        addView(versionTextView);
        addView(copyRightsTextView);
    }

    /**
     * If the message resource were "M" and the app label "L", the result would be "M L.".
     */
    private String getCopyRightsText() {
        StringBuilder copyRightsText = new StringBuilder();
        copyRightsText.append(getResources().getString(R.string.cop_rights_message));
        copyRightsText.append(" ");
        String appName = getAppName(getContext());
        copyRightsText.append(appName);
        copyRightsText.append(".");

        return copyRightsText.toString();
    }

    private String getVersionName() {
        return getResources().getString(R.string.about_version_text) + " 1.0.227";
    }

    /**
     * COMPLEX_UNIT_PX matches the pixel value from getDimension, avoiding a second scaling.
     */
    private void setCopyRightsFontSize(float fontSize) {
        if (copyRightsTextView != null) {
            copyRightsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
    }

    private void setCopyRightsMaxLine(int maxLine) {
        if (copyRightsTextView != null) {
            copyRightsTextView.setMaxLines(maxLine);
        }
    }

    private void setCopyRightsText(String text) {
        if (copyRightsTextView != null) {
            copyRightsTextView.setText(text);
        }
    }

    private void setCopyRightsTextColor(int colorCode) {
        if (copyRightsTextView != null) {
            copyRightsTextView.setTextColor(colorCode);
        }
    }

    private void setCopyRightsTypeFace(String typeFace) {
        if (copyRightsTextView != null && typeFace != null) {
            Typeface tf = FontManager.getInstance().getTypeface(getContext(), typeFace);
            copyRightsTextView.setTypeface(tf);
        }
    }

    private void setFooterVersionFontSize(float fontSize) {
        if (versionTextView != null) {
            versionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
    }

    private void setFooterVersionMaxLine(int maxLine) {
        if (versionTextView != null) {
            versionTextView.setMaxLines(maxLine);
        }
    }

    private void setFooterVersionTextColor(int colorCode) {
        if (versionTextView != null) {
            versionTextView.setTextColor(colorCode);
        }
    }

    /**
     * Unlike the other setters it does not check versionTextView, so it relies on initViews having
     * created that view first, which setVersionTextStyle's only caller ensures.
     */
    private void setFooterVersionTypeFace(String typeFace) {
        if (typeFace != null) {
            Typeface tf = FontManager.getInstance().getTypeface(getContext(), typeFace);
            versionTextView.setTypeface(tf);
        }
    }

    private void setVersionText(String text) {
        if (versionTextView != null) {
            versionTextView.setText(text);
        }
    }

    /**
     * GONE hides the footer and removes it from layout, so it takes up no space.
     */
    private void setViewVisibility(BaseComponent baseComponent) {
        setVisibility(baseComponent.isIsVisible() ? VISIBLE : GONE);
    }

    /**
     * The cast comes before the null check: null passes through and does nothing, but a component
     * of another type throws ClassCastException.
     */
    public void initModuleData(BaseComponent baseComponent) {
        textFooter = (TextFooter) baseComponent;
        if (textFooter != null) {
            applyVisibility(baseComponent);
        }
    }

    public void setCopyRightsTextStyle() {
        String copyRightsString = getCopyRightsText();
        setCopyRightsText(copyRightsString);
        float textFontSize = getResources().getDimension(R.dimen.normal_text_font_size);

        setCopyRightsTextColor(ContextCompat.getColor(getContext(), R.color.noramal_text_color));
        setCopyRightsFontSize(textFontSize);
        setCopyRightsTypeFace("fonts/JioType-Light.ttf");
        setCopyRightsMaxLine(2);
    }

    public void setVersionTextStyle() {
        String versionString = getVersionName();
        setVersionText(versionString);
        float textFontSize = getResources().getDimension(R.dimen.normal_text_font_size);

        setFooterVersionTextColor(ContextCompat.getColor(getContext(), R.color.noramal_text_color));
        setFooterVersionFontSize(textFontSize);
        setFooterVersionTypeFace("fonts/JioType-Medium.ttf");
    }
}
