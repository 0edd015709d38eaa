/*
 * Shows one contact number next to a call icon. setContactNumber and setVIPUserContactInfo both
 * first store the number as the icon's tag and as the text. updateCallState then either enables
 * the icon with a dial handler or, for an empty or dash-only number, greys it, clears its listener
 * and shows a dash. The VIP variant then hides the icon. Tapping an enabled icon opens the dialer
 * with the tagged number and pushes an analytics event.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StringUtils;

public class EmergencyContactView extends RelativeLayout {

    private UbuntuRegularTextView contactNumberView;
    private ImageView callIcon;


    public EmergencyContactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.emergency_contact_layout, this);
        initViews();
    }

    public EmergencyContactView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.emergency_contact_layout, this);
        initViews();
    }

    public EmergencyContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.emergency_contact_layout, this);
        initViews();
    }

    /**
     * An empty value, or one that trims to a single dash such as " - ", disables calling; any
     * other text enables it.
     */
    private void updateCallState(String contactNumber) {
        if (StringUtils.isEmpty(contactNumber)) {
            disableCallIcon();
        } else if (contactNumber.trim().equals("-")) {
            disableCallIcon();
        } else {
            enableCallIcon();
        }
    }

    private void initViews() {
        contactNumberView = (UbuntuRegularTextView) findViewById(R.id.name1ContValTv);
        callIcon = (ImageView) findViewById(R.id.health_card_emergency_contact_1);
    }

    public void setContactIconVisibility(int visibility) {
        callIcon.setVisibility(visibility);
    }

    /**
     * The order matters: setContactInfo makes the icon visible and sets the text first, so a
     * disabled state can then overwrite that text with a dash.
     */
    public void setContactNumber(String contactNumber) {
        setContactInfo(contactNumber);
        updateCallState(contactNumber);
    }

    /**
     * Replaces the displayed text with a padded dash, so the original value remains only in the
     * icon's tag.
     */
    private void disableCallIcon() {
        callIcon.setImageResource(R.drawable.call_grey);
        contactNumberView.setText("    -");
        callIcon.setClickable(false);
        callIcon.setEnabled(false);
        callIcon.setOnClickListener(null);
    }


    private void enableCallIcon() {
        callIcon.setClickable(true);
        callIcon.setEnabled(true);
        callIcon.setOnClickListener(callClickListener);
        callIcon.setImageResource(R.drawable.call_green);
    }
    private void setContactInfo(String contactString) {
        callIcon.setTag(contactString);
        contactNumberView.setText(contactString);
        callIcon.setVisibility(VISIBLE);
        setImageDrawable(getResources().getDrawable(R.drawable.dialog_button_selector));
    }
    /**
     * setBackground exists from API 16; older releases fall back to setBackgroundDrawable.
     */
    public void setImageDrawable(Drawable drawable){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
            setBackground(drawable);
        else
            setBackgroundDrawable(drawable);
    }

    public void setVIPUserContactInfo(String vipUserContact) {
        setContactInfo(vipUserContact);
        updateCallState(vipUserContact);
        // Hidden after updateCallState, so the icon stays gone even when that call made it
        // clickable.
        callIcon.setVisibility(GONE);
    }

    private OnClickListener callClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // ACTION_DIAL fills in the number in the dialer without placing the call; if
                // startActivity throws, for example with no app to handle it, the toast is shown
                // and no event is pushed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + view.getTag().toString()));
                getContext().startActivity(intent);
                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_EMERGENCY_CONTACT_CALLED);
            } catch (Exception e) {
                Tools.showToast(getContext(), getResources().getString(R.string.calling_not_performed));
            }
        }
    };
}
