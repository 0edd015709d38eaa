/*
 * Lets the user choose a new PIN after the OTP step. A new-PIN field and a confirm-PIN field are
 * checked locally, then PinWS.resetPin sends the new PIN together with the otp and otpId taken
 * from the fragment arguments. Replies are applied through runOnUiThread, errors appear in
 * errorText, and a successful JSON reply goes to the host activity through
 * ForgotPinResetInterface.
 */
package com.hh.rnhealthhub.newActivity.fragments.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.data.ws.PinWS;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog;
import com.hh.rnhealthhub.newActivity.views.PinEntryView;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONObject;

public class ForgotPinResetFragment extends Fragment {
    /**
     * Both are read from the arguments in onCreateView and identify the verified OTP to the reset
     * call; -1 and "" hold only until then.
     */
    private int otpId=-1;
    private String otp="";
    ForgotPinResetInterface callback;

    private ScrollView scrollView;
    private PinEntryView newPinView;
    private PinEntryView confirmPinView;
    private TextView saveButton;
    private TextView errorText;

    private FullScreenLoadingDialog loadingDialog;

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()
                && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    private void initViews(View view) {
        scrollView = (ScrollView)view.findViewById(R.id.set_new_pin_scroll);
        newPinView = (PinEntryView)view.findViewById(R.id.pin_digit_txt);
        confirmPinView = (PinEntryView)view.findViewById(R.id.pin_confirm_txt);
        saveButton = (TextView)view.findViewById(R.id.save_pin);
        errorText = (TextView)view.findViewById(R.id.error_txt);
        Tools.disableActionCallback(newPinView.getPinEditText());
        Tools.disableActionCallback(confirmPinView.getPinEditText());

        newPinView.setTextWatcher();
        confirmPinView.setTextWatcher();

        // The new-PIN field shows Next and the confirm field shows Done on the keyboard, guiding
        // entry from the first field to the second.
        newPinView.getPinEditText().setImeActionLabel(getResources().getString(R.string.next), EditorInfo.IME_ACTION_NEXT);
        newPinView.getPinEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        confirmPinView.getPinEditText().setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);
        confirmPinView.getPinEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Focus starts on the new-PIN field with the keyboard raised.
        newPinView.getPinEditText().requestFocus();
        Tools.showKeyBoardOnEditText(newPinView.getPinEditText());

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RESET_PIN_SAVE_CLICKED);
                submitPin();
            }
        });
    }

    /**
     * Requires an arguments bundle that holds "otpId" and "otp".
     */
    private void readArguments() {
        Bundle arguments=getArguments();
        otpId= arguments.getInt("otpId");
        otp = arguments.getString("otp");
    }

    /**
     * Passes the server's JSON reply unchanged to the host.
     */
    private void onResetSuccess(JSONObject jsonObject) {
        callback.resetPinSuccess(jsonObject);
    }

    /**
     * Offline, it only shows a toast. Otherwise it shows the loader, clears the old error and
     * sends the new PIN. Each reply branch dismisses the loader and returns early when the
     * fragment no longer has an activity.
     */
    private void resetPin() {
        if (!Tools.networkAvailable(getActivity())) {
            Tools.showToast(getActivity(), getResources().getString(R.string.connectivity_error));
            return;
        }
        showLoading();
        showError("");
        PinWS.resetPin(otp,otpId, newPinView.getPinText(), new HttpResponseListener() {
            @Override
            public void error(final String errorMessage, Object error) {
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Server errors show the server's own message.
                        showError(errorMessage);
                    }
                });
            }

            @Override
            public void exceptionOccurred(String errorMessage, Exception exception) {
                // Failures reported as exceptions close the loader and show the connectivity error.
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(activity.getString(R.string.connectivity_error));
                    }
                });
            }

            @Override
            public void responseReceived(final Object response) {
                dismissLoading();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply is cast to JSONObject and handed to the host.
                        onResetSuccess((JSONObject)response);
                    }
                });
            }
        });
    }

    /**
     * Sets or clears the error line. Each non-empty message, whether it comes from the
     * empty-field, length or mismatch checks or from the server, also pushes
     * KEY_RESET_PIN_MISMATCH_OCCURRED.
     */
    private void showError(String errorMessage) {
        errorText.setText(errorMessage);
        if(StringUtils.isNotEmpty(errorMessage)){
            CleverTapHandler.getInstance().pushEventData(CleverTapConstants.KEY_RESET_PIN_MISMATCH_OCCURRED);
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty new PIN, new PIN failing
     * isLengthValid(4), empty confirm PIN, confirm PIN failing isLengthValid(4), then a mismatch,
     * which also marks the confirm field. Example: "1234" and "1243" fail only the equality check,
     * so reset_pin_match_error is shown. When every check passes, resetPin runs and the early
     * return skips showError.
     */
    private void submitPin() {
        String errorMsg = "";
        if(!newPinView.isEmpty()){
            if(!newPinView.isLengthValid( 4)){
                errorMsg = getString(R.string.pin_length);
            } else {
                if (confirmPinView.isEmpty()) {
                    errorMsg = getString(R.string.reset_pin_enter_confirm_pin);
                } else if (!confirmPinView.isLengthValid(4)) {
                    errorMsg = getString(R.string.pin_length);
                } else if (!newPinView.getPinText().equals(confirmPinView.getPinText())) {
                    confirmPinView.setErrorDrawable();
                    errorMsg = getString(R.string.reset_pin_match_error);
                } else {
                    resetPin();
                    return;
                }
            }
        } else {
            errorMsg = getString(R.string.reset_pin_enter_new_pin);
        }

        showError(errorMsg);
    }

    private void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ForgotPinResetInterface, otherwise this cast throws
        // ClassCastException.
        callback=(ForgotPinResetInterface) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_pin_reset_screen, container, false);
        // The arguments and loading dialog are set up before initViews attaches the save listener,
        // so a save tap finds otp, otpId and loadingDialog ready.
        readArguments();
        loadingDialog = new FullScreenLoadingDialog(getActivity());
        initViews(view);
        return view;
    }

    /**
     * Implemented by the host to receive the server's JSON reply after a successful reset.
     */
    public interface ForgotPinResetInterface{
        void resetPinSuccess(JSONObject responseJson);
    }
}
