/*
 * Runs the forgot-PIN flow as three fragments swapped in one container: date-of-birth entry, then
 * OTP entry, then PIN reset. Each fragment reports back through a callback this activity
 * implements. otpRequestSuccess stores the user details and shows the OTP screen, validaOtpSuccess
 * stores the OTP and shows the reset screen, and resetPinSuccess saves the new PIN and leaves. The
 * stored fields become later fragments' arguments and survive recreation through the saved-state
 * bundle.
 */
package com.hh.rnhealthhub.newActivity.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.common.PinActionManager;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;
import com.hh.rnhealthhub.newActivity.fragments.ui.ForgotPinDOBFragment;
import com.hh.rnhealthhub.newActivity.fragments.ui.ForgotPinOTPFragment;
import com.hh.rnhealthhub.newActivity.fragments.ui.ForgotPinResetFragment;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;
import com.hh.rnhealthhub.utils.StringUtils;
import com.galsavik.hh.doctor.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPinActivity extends PinBaseActivity implements ForgotPinDOBFragment.ForgotPinDOBInterface,
        ForgotPinOTPFragment.ForgotPinOTPCallback,
        ForgotPinResetFragment.ForgotPinResetInterface {

    /**
     * These strings are used as back stack entry names in loadFragment and as lookup tags in the
     * get...Fragment methods.
     */
    public static String FRAGMENT_TAG_DOB = "DOBFragment";
    public static String FRAGMENT_TAG_OTP = "OTPFragment";
    public static String FRAGMENT_TAG_RESET = "ResetFragment";
    private Toolbar toolbar;
    private FrameLayout pinContainer;
    private TextView titleView;
    /**
     * Stays -1 until otpRequestSuccess stores an id, and resendOtpSuccess overwrites it later.
     */
    private int otpId = -1;

    private String mobileNo;
    private String countryCode;
    private String dob;
    private String emailId;


    /**
     * Starts empty rather than null, and restoring from saved state also falls back to empty.
     */
    private String otp = "";

    /**
     * Must run after setContentView because it looks up views from the layout; the navigation
     * arrow goes through onBackPressed, the same path as the system back key.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar_actionbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        setToolbarTitle(getResources().getString(com.hh.rnhealthhub.R.string.forgot_pin));
        toolbar.setNavigationIcon(com.hh.rnhealthhub.R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs after a pop; only the DOB entry gets a title here, so other entries keep the current
     * title. Example: with entries [DOB, OTP], one pop leaves index 0, named DOB, so the
     * forgot-PIN title returns.
     */
    private void refreshTitleOnBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 0) {
            int lastBackStackIndex = getSupportFragmentManager().getBackStackEntryCount() - 1;
            if (lastBackStackIndex >= 0) {
                FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(lastBackStackIndex);
                if (!StringUtils.isEmpty(backStackEntry.getName())) {
                    if (backStackEntry.getName().equalsIgnoreCase(FRAGMENT_TAG_DOB)) {
                        setToolbarTitle(getResources().getString(com.hh.rnhealthhub.R.string.forgot_pin));
                    }
                }
            }
        }
    }

    /**
     * Ignores empty titles and any call made before initToolbar has found the title view.
     */
    private void setToolbarTitle(String title) {
        if (!StringUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Fragment getDOBFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_DOB);
        if(fragment == null) {
            fragment = new ForgotPinDOBFragment();
        }
        return fragment;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Builds fresh arguments from the current fields on each call, so the OTP screen sees whatever
     * otpRequestSuccess stored last.
     */
    public Fragment getOTPFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_OTP);
        if(fragment == null) {
            fragment = new ForgotPinOTPFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("otpId", getOtpId());
        bundle.putString("mobileNo", getMobileNo());
        bundle.putString("countryCode", getCountryCode());
        bundle.putString("dob", getDob());
        bundle.putString("email_id", getEmailId());
        fragment.setArguments(bundle);
        return fragment;
    }

    public String getOtp() {
        return otp;
    }

    public int getOtpId() {
        return otpId;
    }

    /**
     * Passes the OTP id and the validated OTP to the reset screen.
     */
    public Fragment getResetPINFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_RESET);
        if(fragment == null) {
            fragment = new ForgotPinResetFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("otpId", getOtpId());
        bundle.putString("otp", getOtp());
        fragment.setArguments(bundle);
        // A null name with the inclusive flag pops every entry. The pop is queued before the
        // replace that loadFragment commits, so the reset entry ends up alone. Back from the reset
        // screen then finishes the activity instead of returning to OTP entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return fragment;
    }

    /**
     * Each call records a back stack entry named by tag, which onBackPressed counts and
     * refreshTitleOnBackStack reads.
     */
    public void loadFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(pinContainer.getId(), fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The pop is synchronous so the title refresh sees the updated stack. Example: on the OTP
        // screen there are 2 entries, so back returns to DOB; with only 1 entry the flow ends.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
            refreshTitleOnBackStack();
        } else {
            finishActivity();
        }
    }

    // Activity lifecycle methods.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.hh.rnhealthhub.R.layout.activity_forgot_pin);
        sendScreenEvent();
        AnalyticEvents.sendUserAuthenticationStatusEvent(AnalyticConstants.ACTION_UA_FORGET_PIN, null, 0L);
        initToolbar();
        pinContainer = findViewById(com.hh.rnhealthhub.R.id.pinContainer);
        // On a fresh start the DOB screen is shown. On recreation the fragment manager restores
        // the screens itself, so only the fields are read back, under the keys onSaveInstanceState
        // writes.
        if (savedInstanceState == null) {
            loadFragment(getDOBFragment(), FRAGMENT_TAG_DOB);
        } else {
            otpId = savedInstanceState.getInt("otpId", -1);
            mobileNo = savedInstanceState.getString("mobileNo");
            countryCode = savedInstanceState.getString("countryCode");
            dob = savedInstanceState.getString("dob");
            emailId = savedInstanceState.getString("email_id");
            otp = savedInstanceState.getString("otp", "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("otpId", otpId);
        outState.putString("mobileNo", mobileNo);
        outState.putString("countryCode", countryCode);
        outState.putString("dob", dob);
        outState.putString("email_id", emailId);
        outState.putString("otp", otp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOTPNotReceivedClicked() {
        // With DOB and OTP entries on the stack, this pops back to date-of-birth entry.
        onBackPressed();
    }

    @Override
    public void otpRequestSuccess(int otpId, String mobileNo, String countryCode, String dob, String emailId) {
        // The fields are stored before getOTPFragment copies them into the OTP screen's arguments.
        setOtpId(otpId);
        setMobileNo(mobileNo);
        setCountryCode(countryCode);
        setDob(dob);
        setEmailId(emailId);
        loadFragment(getOTPFragment(), FRAGMENT_TAG_OTP);
        setToolbarTitle(getResources().getString(com.hh.rnhealthhub.R.string.login_enter_otp));
        Tools.showToast(this, getString(com.hh.rnhealthhub.R.string.otp_sent_text));
    }

    @Override
    public void resendOtpSuccess(int otpId) {
        // Only the field changes; the OTP screen already shown keeps its old arguments, while the
        // reset screen built later reads the new id.
        setOtpId(otpId);
    }

    @Override
    public void resetPinSuccess(JSONObject responseObj) {
        try {
            // The activity finishes only after the PIN details are stored. On a JSONException it
            // stays open on the reset screen with an error.
            AuthDetails.populatePinDetail(this, responseObj);
            Tools.showToast(this, getString(com.hh.rnhealthhub.R.string.pin_success_msg));
            PinActionManager.startPinActivity(null, this);
            finish();
        } catch (JSONException e ) {
            Debug.printException(e);
            Tools.showToast(this, getString(com.hh.rnhealthhub.R.string.error_occurred));
        }
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpId(int otpId) {
        this.otpId = otpId;
    }

    @Override
    public void validaOtpSuccess(String otp) {
        // The OTP is stored first because getResetPINFragment copies it into the reset screen's
        // arguments.
        setOtp(otp);
        loadFragment(getResetPINFragment(), FRAGMENT_TAG_RESET);
        setToolbarTitle(getResources().getString(com.hh.rnhealthhub.R.string.reset_pin));
    }

}
