package com.hh.rnhealthhub.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hh.rnhealthhub.MainActivity;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.encoding.AESCrypt;
import com.hh.rnhealthhub.newActivity.activities.VerifyPinActivity;
import com.hh.rnhealthhub.user.AuthDetails;

import java.security.GeneralSecurityException;

/**
 * This class is used to handle device pin verification operation.
 */

public class PinActionManager {
    public static int VERIFY_PIN_ACTIVITY_STATUS_CODE = 10001;
    public static int CREATE_PIN_ACTIVITY_STATUS_CODE = 10002;
    public static String KEY_IS_MANDATORY = "isMandatory";


    /**
     * Returned when no last activity time is stored. The idle difference then becomes current time
     * plus one, which exceeds any smaller idle limit.
     */
    public static long defaultUserLastActivityTime = -1;

    /**
     * Block durations in milliseconds: 5 minutes, 30 seconds, 1 minute and 24 hours.
     */
    private static long blockTimeAfterSixToNineAttempts = 5 * 60 * 1000;
    private static long blockTimeAfterThreeAttempts = 30 * 1000;
    private static long blockTimeAfterFiveAttempts = 1 * 60 * 1000;
    private static long blockTimeAfterTenAttempts = 24 * 60 * 60 *1000;

    /**
     * This function is used to set isPinVerifyRequire parameter in sharedPreference
     *
     * @param context
     * @param isPinVerifyRequireFlag
     */
    public static void setIsPinVerifyRequire(Context context, boolean isPinVerifyRequireFlag) {
        Debug.print("force pin state :::: setIsPinVerifyRequire");
        Common.updateBooleanSharedPreference(context, "isPinVerifyRequire", isPinVerifyRequireFlag);
    }

    /**
     * This function is used to get isPinVerifyRequire state from sharedPreference
     *
     * @param context
     */
    public static boolean isPinVerifyRequire(Context context) {
        Debug.print("force pin state :::: " + "isPinVerifyRequire" + Common.getBooleanSharedPreference(context, "isPinVerifyRequire", false));
        // Outside the data-loaded and profile-filled states the stored flag is ignored and false
        // is returned.
        if ((!(AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED) && AppStateManager.getCurrentState() != AppStateManager.STATE_PROFILE_FILLED)) {
            return false;
        }
        return Common.getBooleanSharedPreference(context, "isPinVerifyRequire", false);
    }

    /**
     * Whether user is in Block state and app needs to close for given time or not
     *
     * @param context
     */
    public static boolean isUserInBlockState(Context context) {
        // Any count of three or more counts as blocked, even counts such as 4 for which
        // getBlockTime returns 0.
        return (AuthDetails.device_mpin_attempt_count >= 3) ? true : false;
    }

    /**
     * Whether the wrong attempt count has reached a threshold that blocks the app
     *
     * @param context
     */
    public static boolean isWrongAttemptExced(Context context) {
        // Counts that map to no block time, such as 4, are excluded here, unlike in
        // isUserInBlockState.
        return (AuthDetails.device_mpin_attempt_count >= 3 && getBlockTime() != 0) ? true : false;
    }

    /**
     * This function is used to calculate time for app block and set that time in AuthDetails
     *
     * @param context
     */
    public static void setBlockTime(Context context) {
        // getBlockTime reads the current attempt count, so the count must be updated before this
        // call.
        long blockTimeRequired = getBlockTime();
        AuthDetails.setDeviceMpinAttemptStartTime(context, System.currentTimeMillis());
        AuthDetails.setDeviceMpinAttemptEndTime(context, System.currentTimeMillis() + blockTimeRequired);
    }

    /**
     * This function is used to get block time according to incorrect attempt
     */
    public static long getBlockTime() {
        // Attempt count to block: below 3 → 0, 3 → 30 s, 4 → 0, 5 → 1 min, 6–9 → 5 min, 10 or more
        // → 24 h.
        return AuthDetails.device_mpin_attempt_count == 3 ? blockTimeAfterThreeAttempts :
                AuthDetails.device_mpin_attempt_count == 5 ? blockTimeAfterFiveAttempts :
                AuthDetails.device_mpin_attempt_count > 5 && AuthDetails.device_mpin_attempt_count < 10 ? blockTimeAfterSixToNineAttempts :
                AuthDetails.device_mpin_attempt_count >= 10 ? blockTimeAfterTenAttempts:
                        0;
    }


    /**
     * This function is used to get message according to block time
     *
     * @param context
     * @param blockTime = remaining time for which app will stay locked
     */
    public static String getBlockTimeMessage(Context context, long blockTime) {
        String incorrectTypedPin = context.getResources().getString(R.string.incorrect_typed_pin);
        String times = context.getResources().getString(R.string.times);
        String pleaseTryAgainIn = context.getResources().getString(R.string.please_try_again_in);
        String seconds = context.getResources().getString(R.string.seconds);
        String minutes = context.getResources().getString(R.string.minutes);
        String message = "";
        // These branches mirror getBlockTime; for a count of 4 or below 3 the message stays empty.
        if (AuthDetails.device_mpin_attempt_count == 3) {
            // With a count of 3 and 30,000 ms left, the message ends in "30" followed by the
            // seconds text.
            message = incorrectTypedPin + AuthDetails.device_mpin_attempt_count + times + " \n" + pleaseTryAgainIn
                    + formatRemainingTime(blockTime, 100) + seconds;

        } else if (AuthDetails.device_mpin_attempt_count == 5) {
            message = incorrectTypedPin + AuthDetails.device_mpin_attempt_count + times + " \n" + pleaseTryAgainIn
                    + formatRemainingTime(blockTime, 100) + seconds;
        } else if (AuthDetails.device_mpin_attempt_count > 5 && AuthDetails.device_mpin_attempt_count < 10) {
            message = incorrectTypedPin + AuthDetails.device_mpin_attempt_count + times + " \n" + pleaseTryAgainIn
                    + formatRemainingTime(blockTime, 101) + minutes;
        } else if (AuthDetails.device_mpin_attempt_count >= 10) {
            // Shown as hh:mm:ss with no unit text appended.
            message = incorrectTypedPin + AuthDetails.device_mpin_attempt_count + times + " \n" + pleaseTryAgainIn
                    + formatRemainingTime(blockTime, 102);
        }
        return message;
    }

    /**
     * This function is used to format remaining time accoding to given formet type.
     *
     * @param ms
     * @param formateType
     */
    private static String formatRemainingTime(long ms, int formateType) {
        String result = "";
        // Each part wraps: seconds mod 60, minutes mod 60, hours mod 24. For 90,000 ms, type 101
        // gives "01:30" and type 100 gives "30". For 3,600,000 ms, type 102 gives "01:00:00".
        int seconds = (int) (ms / 1000) % 60;
        int minutes = (int) ((ms / (1000 * 60)) % 60);
        int hours = (int) ((ms / (1000 * 60 * 60)) % 24);
        switch (formateType) {
            case 100:
                result = String.format("%02d", seconds);
                return result;
            case 101:
                result = String.format("%02d:%02d", minutes, seconds);
                return result;
            case 102:
                result = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                return result;
        }
        // An unknown format type yields an empty string.
        return result;
    }


    /**
     * This function is used to get remaining blocked time
     *
     * @param context
     */
    public static long getBlockRemainingTime(Context context) {
        // Clamped to 0 once the end time has passed, so callers can read 0 as no longer blocked.
        long blockedTimeRemaining = AuthDetails.getDeviceMpinAttemptEndTime(context) - System.currentTimeMillis();
        if (blockedTimeRemaining <= 0) {
            return 0;
        }
        return blockedTimeRemaining;
    }

    /**
     * This function is used to get encrypted Pin
     * @param pin
     */
    public static String getEncryptedPinValue(String pin) {
        // Returns null when encryption throws. The result depends on doctor_user_authKey, so a
        // different key gives a different value for the same pin.
        String encryptedPin = null;
        try {
            encryptedPin = AESCrypt.encrypt(AuthDetails.doctor_user_authKey, pin);
        } catch (GeneralSecurityException e) {
            Debug.printException(e);
        }
        return encryptedPin;
    }

    /**
     * this function is used to get userLastActivityTime
     * @param context
     */
    public static long getUserLastActivityTime(Context context) {
        // Stored encrypted; falls back to defaultUserLastActivityTime when absent.
        return Common.getDecryptedLongFromPref(context, "userLastActivityTime", defaultUserLastActivityTime);
    }

    /**
     * this function is used to set userLastActivityTime
     * @param context
     */
    public static void setUserLastActivityTime(Context context, long userLastActivityTime) {
        Common.updateAndEncryptLongInPref(context, "userLastActivityTime", userLastActivityTime);
    }

    /**
     * This function is used to verify if user is idle for long or pin status is false
     */
    public static boolean isUserIdleForLongTime(Context context) {
        long currentTime = System.currentTimeMillis();
        long userLastActivityTime = PinActionManager.getUserLastActivityTime(context);

        // A negative difference means the stored time is ahead of the clock; the check below
        // treats that as idle.
        long diffLastUserActivityTime = currentTime - userLastActivityTime;

        long mpinTimeValue = AuthDetails.getMpinIdleValue(context);

        // Any one of these conditions means the pin must be entered.
        boolean status = diffLastUserActivityTime > mpinTimeValue
                || diffLastUserActivityTime < 0
                || isUserInBlockState(context)
                || isPinVerifyRequire(context);

        // An idle value of -1 turns the check off entirely, overriding the block state and the
        // forced-pin flag as well.
        if (AuthDetails.getMpinIdleValue(context) == -1) {
            status = false;
        }
        Debug.print("Pin Status --- " + " : " + diffLastUserActivityTime + " " + status);
        return status;
    }

    /**
     * This function is used to launch VerifyPinActivity
     */
    public static void startPinActivityForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, VerifyPinActivity.class);
        // Brings an existing VerifyPinActivity instance to the front instead of stacking a new
        // one. The context must be an Activity or the cast throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
    public static void startPinActivityForResult(Context context, int requestCode ,Bundle extra) {
        Intent intent = new Intent(context, VerifyPinActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtras(extra);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startPinActivity(Intent intent, Context context) {
        // Keeps the caller's extras but always retargets the intent to MainActivity.
        if(intent == null)
            intent = new Intent(context, MainActivity.class);
        else
            intent.setClass(context, MainActivity.class);

        intent.putExtra("SCREEN_ID", Constants.ScreenType.VERIFY_PIN.getScreenType());
        // setFlags replaces any flags already on a passed intent. CLEAR_TASK empties the back
        // stack, so Back cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void updateLastWrongAttempt(Context context, int value) {
        Common.updateAndEncryptIntegerInPref(context, "LAST_WRONG_ATTEMPT", value);
    }


    public static boolean hasPinRequired() {
        // True until the pin-verified status has been set.
        return !AuthDetails.getIsPinVerifiedStatus();
    }
}
