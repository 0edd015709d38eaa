package com.hh.rnhealthhub.newActivity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.hh.rnhealthhub.common.Common;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.views.VerifyPinScreen;
import com.hh.rnhealthhub.utils.AndroidUtils;

/*
 * Hosts VerifyPinScreen. It is started for a result (PinActionManager.startPinActivityForResult)
 * and returns RESULT_OK once the PIN is verified. After too many wrong attempts the screen is
 * covered for the block time, with the remaining time shown. Logging out from here clears the
 * local data and starts over from the start-up screen.
 */
public class VerifyPinActivity extends PinBaseActivity implements VerifyPinScreen.VerifyPinScreenInterface {

    private VerifyPinScreen verifyPinScreen;
    private CountDownTimer blockTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyPinScreen = new VerifyPinScreen(this, this);
        setContentView(verifyPinScreen);
        sendScreenEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        long remainingTime = PinActionManager.getBlockRemainingTime(this);
        if (remainingTime > 0) {
            startBlockTimer(remainingTime);
        }
    }

    @Override
    protected void onPause() {
        verifyPinScreen.insideOnPause();
        cancelBlockTimer();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // As on the create-PIN screen, Back sends the task to the background; a result is only
        // returned once the PIN is verified.
        moveTaskToBack(true);
    }

    private void startBlockTimer(long blockTime) {
        cancelBlockTimer();
        verifyPinScreen.enableOverlayTime();
        verifyPinScreen.updateTimerValue(blockTime);
        blockTimer = new CountDownTimer(blockTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyPinScreen.updateTimerValue(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                blockTimer = null;
                verifyPinScreen.disableOverlayTime();
            }
        };
        blockTimer.start();
    }

    private void cancelBlockTimer() {
        if (blockTimer != null) {
            blockTimer.cancel();
            blockTimer = null;
        }
    }

    @Override
    public void verifyPinSuccess() {
        PinActionManager.setUserLastActivityTime(this, System.currentTimeMillis());
        PinActionManager.setIsPinVerifyRequire(this, false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    @Override
    public void verifyPinError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The attempt count has already been raised; a count that maps to a block time
                // locks the screen for that time.
                if (PinActionManager.isWrongAttemptExced(VerifyPinActivity.this)) {
                    PinActionManager.setBlockTime(VerifyPinActivity.this);
                    startBlockTimer(PinActionManager.getBlockTime());
                }
            }
        });
    }

    @Override
    public void verifyPinException() {
    }

    @Override
    public void logoutSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verifyPinScreen.dismissLoading();
                AndroidUtils.clearDataOnLogout(VerifyPinActivity.this, false);
                Common.updateBooleanSharedPreference(VerifyPinActivity.this, "has_user_loggedout", false);
                Intent intent = new Intent(VerifyPinActivity.this, StartUpActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
