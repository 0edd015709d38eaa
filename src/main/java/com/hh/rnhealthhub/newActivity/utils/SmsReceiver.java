package com.hh.rnhealthhub.newActivity.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.hh.rnhealthhub.EventEmitterModule;
import com.hh.rnhealthhub.newActivity.activities.LoginActivity;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extracts a numeric code from SMS Retriever broadcasts and emits it under the key "OTP_FETCH".
 * It also hands the code on: enabled sends the local broadcast "OtpReceived", else LoginActivity gets
 * it in its "OTP" extra. The no-arg constructor leaves enabled false.
 */
public class SmsReceiver extends BroadcastReceiver {
    Context context;
    boolean enabled = false;

    public SmsReceiver() {
    }

    public SmsReceiver(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the first run of digits that has whitespace before it and whitespace or a period
     * after it. "Your code is 482913. Do not share" yields "482913". Digits at the very start or
     * end of the message never match, and if nothing matches the result is "".
     */
    public String getOtpValue(String message) {

        // Digits preceded by whitespace and followed by whitespace or a period.
        String pattern = "\\s(\\d+)(\\s|[.])";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(message);
        if (m.find()) {
            return m.group(1);
        }

        return "";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            // Only SUCCESS is handled, and any other status code is ignored.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                    // The message must be non-empty and contain one of the two keywords before any
                    // code is extracted.
                    if (StringUtils.isNotEmpty(message) && (message.contains("HealthHub") || message.contains("MPIN"))) {
                        String otpValue = getOtpValue(message);

                        // An empty result means no code was found, so nothing is emitted.
                        if (!otpValue.equalsIgnoreCase("")) {
                            EventEmitterModule.emitEventForKey("OTP_FETCH",otpValue);
                            // The forgot-PIN step (enabled) waits for a local broadcast, the login screen for a new intent.
                            if (enabled) {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("OtpReceived").putExtra("OTP", otpValue));
                            } else {
                                context.startActivity(new Intent(context, LoginActivity.class).putExtra("OTP", otpValue)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            }
                        }
                    }
                    break;
            }
        }

    }
}
