/*
 * OTP entry section of the login flow. The layout is inflated into this view, the code field
 * re-centres its text as it fills, and a tap anywhere on its container focuses the field and
 * raises the keyboard. Clicks on next, resend and not-received go to one
 * SentOtpClickActionListener, and editor actions go to an EditorListener. The owner drives the
 * resend countdown by calling countDonwTimeronTick on each tick and onCountDownTimerFinished at
 * the end.
 */
package com.hh.rnhealthhub.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;

public class SendOtpView extends RelativeLayout implements View.OnClickListener, TextView.OnEditorActionListener {

    private final LayoutInflater inflater;
    private TextView otpLabel;
    private TextView notReceivedText;
    private TextView nextButton;
    private TextView resendButton;
    private TextView resendTimerText;
    private EditText otpEditText;
    private View otpView;
    private SentOtpClickActionListener actionListener;
    private EditorListener editorListener;

    public SendOtpView(Context context, LayoutInflater inflater) {
        super(context);
        this.inflater = inflater;
        initViews();
    }

    private void initViews() {
        // With attach set to true, inflate returns this view, so otpView is the component itself,
        // and setVisibilityForView and getOtpCartVisibility act on the whole section.
        otpView = inflater.inflate(R.layout.view_login_otp_android_go, this, true);
        otpView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        otpLabel = (TextView) otpView.findViewById(R.id.login_otp_label);
        resendTimerText = (TextView) otpView.findViewById(R.id.resend_otp_timer_text);
        otpEditText = (EditText) otpView.findViewById(R.id.login_otp_txt);
        otpEditText.setOnEditorActionListener(this);
        notReceivedText = (TextView) otpView.findViewById(R.id.login_not_receive_otp);
        // Adds the underline flag while keeping the existing paint flags.
        notReceivedText.setPaintFlags(notReceivedText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        otpEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Entered text is centred, while an empty field returns to left gravity.
                if (s.length() > 0) {
                    otpEditText.setGravity(Gravity.CENTER);
                } else {
                    otpEditText.setGravity(Gravity.LEFT);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        RelativeLayout otpEditTextContainer = otpView.findViewById(R.id.login_otp_txt_container);
        otpEditTextContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                otpEditText.requestFocus();
                Tools.showKeyBoardOnEditText(otpEditText);
                // Returning false leaves the touch unconsumed, so normal touch handling continues
                // after focus is requested.
                return false;
            }
        });

        nextButton = (TextView) otpView.findViewById(R.id.login_next);
        resendButton = (TextView) otpView.findViewById(R.id.login_resend_otp);
        notReceivedText.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Each tick shows the supplied countdown text and dims resend to 60% opacity; the dimming is
     * only visual, since enabling is controlled separately by setResendButtonEnable.
     */
    public void countDonwTimeronTick(Spanned resendText) {
        this.resendTimerText.setVisibility(View.VISIBLE);
        this.resendTimerText.setText(resendText);
        resendButton.setAlpha(0.6f);
    }


    public int getOtpCartVisibility() {
        return otpView.getVisibility();
    }

    public String getOtpNo() {
        return otpEditText.getText().toString();
    }


    public void hideKeyBoard() {
        if (otpEditText != null)
            Tools.hideKeyboard(getContext(), otpEditText);
    }

    @Override
    public void onClick(View v) {
        // Each action is forwarded only when a listener is set; taps on other views are ignored.
        if (v.equals(notReceivedText)) {
            if (actionListener != null)
                actionListener.onLoginOtpNotRecevedClicked(v);
        } else if (v.equals(nextButton)) {
            if (actionListener != null)
                actionListener.onOtpValidationButtonClicked(v);
        } else if (v.equals(resendButton)) {
            if (actionListener != null)
                actionListener.onResendButtonClicked(v);
        }
    }

    /**
     * Restores full opacity and hides the countdown text, reversing countDonwTimeronTick.
     */
    public void onCountDownTimerFinished() {
        resendButton.setAlpha(1f);
        this.resendTimerText.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (editorListener != null) {
            editorListener.onEditorAction(v, actionId, event);
        }
        // Returning false keeps the platform's default handling of the action after the listener
        // is notified.
        return false;
    }

    public boolean otpNoEditTextHasFocus() {
        return otpEditText.hasFocus();
    }

    public void setActionListener(SentOtpClickActionListener actionListener) {
        this.actionListener = actionListener;
    }


    /**
     * The enabled state follows whether the OTP is filled, as decided by the caller.
     */
    public void setNextOtpValidationButtonEnabled(boolean isOtpFilled) {

        if (null != nextButton)
            nextButton.setEnabled(isOtpFilled);
    }

    public void setOtpMessage(String phoneNo) {

        if (getContext() == null)
            return;
        // The phone number is substituted into the otp_text string resource; SPANNABLE lets spans
        // be applied to the label text afterwards.
        String msg = String.format(getContext().getString(R.string.otp_text), phoneNo);
        otpLabel.setText(msg, TextView.BufferType.SPANNABLE);

    }

    public void setOtpText(String otpText) {
        if (otpEditText != null)
            otpEditText.setText(otpText);
    }

    public void setResendButtonEnable(boolean isEnabled) {

        if (null != resendButton)
            resendButton.setEnabled(isEnabled);
    }

    public void setVisibilityForView(int visibility) {
        if (otpView != null)
            otpView.setVisibility(visibility);
    }

    public void showkeyBoard() {
        // Raises the keyboard only when the code field is VISIBLE.
        if (otpEditText != null && otpEditText.getVisibility() == VISIBLE) {
            Tools.showKeyBoardOnEditText(otpEditText);
        }
    }

    /**
     * Receives the three button taps of this section; onClick passes the tapped view to each
     * method.
     */
    public interface SentOtpClickActionListener {
        void onLoginOtpNotRecevedClicked(View v);

        void onOtpValidationButtonClicked(View v);

        void onResendButtonClicked(View v);
    }
}
