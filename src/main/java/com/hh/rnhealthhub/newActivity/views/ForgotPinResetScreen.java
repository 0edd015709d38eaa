/*
 * Takes a new four-digit PIN twice and checks the two entries when the save button is pressed.
 * validatePin checks the first field, then the confirm field, then that they match. Each press
 * leaves exactly one message in the error view. Only a match shows the success text and calls
 * PinActionManager.startPinActivity with a null first argument.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;

public class ForgotPinResetScreen extends LinearLayout {

    Context context;
    private UbuntuRegularPinEditText pinDigitEditText, pinConfirmEditText;
    private UbuntuRegularTextView errorText;

    public ForgotPinResetScreen(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.forgot_pin_reset_screen, this);
        initViews(context);
    }

    public ForgotPinResetScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.context = context;
        inflater.inflate(R.layout.forgot_pin_reset_screen, this);
        initViews(context);
    }

    /**
     * The context parameter is captured by the save listener and handed to validatePin on every
     * press.
     */
    private void initViews(Context context) {
        pinDigitEditText = findViewById(R.id.pin_digit_txt);
        pinConfirmEditText = findViewById(R.id.pin_confirm_txt);
        Button savePin = findViewById(R.id.save_pin);
        errorText = findViewById(R.id.error_txt);
        pinDigitEditText.setTextWatcher();
        pinConfirmEditText.setTextWatcher();
        savePin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                validatePin(context);
            }
        });
    }

    private void startVerifyPinActivity() {
        Debug.print("Raj startVerifyPinActivity");
        PinActionManager.startPinActivity(null, context);

    }

    /**
     * The local errorText holds the message, while this.errorText is the view it is written to.
     * For example, "1234" and "1243" both pass the empty and length checks, so the confirm field
     * gets its validate flag and the mismatch message is shown.
     */
    private void validatePin(Context context){
        String errorText="";
        // The first field is checked before the confirm field, so only the earliest failing
        // field's message appears.
        if(pinDigitEditText.isEmpty()||!pinDigitEditText.isLengthValid(4)){
            errorText=context.getResources().getString(R.string.pin_digit_msg);
        }
        else{
            if(pinConfirmEditText.isEmpty()||!pinConfirmEditText.isLengthValid(4)){
                errorText=context.getResources().getString(R.string.pin_confirm_msg);
            }
            else{
                // Both sides are trimmed before comparing. A match sets the success text and
                // returns before the shared setText at the end.
                if(pinDigitEditText.getText().toString().trim().equals(pinConfirmEditText.getText().toString().trim())) {
                    this.errorText.setText(context.getResources().getString(R.string.pin_success_msg));
                    startVerifyPinActivity();
                    return;
                }
                else{
                    pinConfirmEditText.setValidateFlag(true);
                    errorText=context.getResources().getString(R.string.pin_mismatch_msg);
                }
            }
        }
        this.errorText.setText(errorText);
    }
}
