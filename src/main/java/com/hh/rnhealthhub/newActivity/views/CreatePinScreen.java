/*
 * A PIN creation form with a PIN field and a confirmation field, submitted from the Next button or
 * the Done key on the confirmation field. submitPin checks that both are 4 digits and equal, and
 * that the network is up. Only then does it show a full-screen loader and send the PIN through
 * PinWS.createPin. Each validation failure shows a toast and pushes a CleverTap mismatch event.
 * Server outcomes go to the CreatePinScreenInterface callback, which stays null when the view is
 * built from XML, so results are then dropped.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.cleverTap.CleverTapConstants;
import com.hh.rnhealthhub.cleverTap.CleverTapHandler;
import com.hh.rnhealthhub.data.ws.PinWS;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.http.HttpResponseListener;

import org.json.JSONObject;

public class CreatePinScreen extends LinearLayout {

    private FullScreenLoadingDialog loadingDialog;
    private PinEntryView confirmPinEntry;
    private PinEntryView pinEntry;
    private TextView nextButton;
    CreatePinScreenInterface callback;

    public CreatePinScreen(Context context, AttributeSet attrs){
        super(context,attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.create_pin_screen_updated,this);
        initViews(context);
    }

    public CreatePinScreen(Context context, CreatePinScreenInterface callback){
        super(context);
        this.callback = callback;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.create_pin_screen_updated,this);
        initViews(context);
    }

    private void dismissLoading(){
        if(loadingDialog!=null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * The first field shows a Next action and the second shows Done. Only the second field
     * submits, and focus starts in the first.
     */
    private void setupPinInput(final Context context){
        pinEntry.setTextWatcher();
        confirmPinEntry.setTextWatcher();
        pinEntry.getPinEditText().setImeActionLabel(getResources().getString(R.string.next), EditorInfo.IME_ACTION_NEXT);
        pinEntry.getPinEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        confirmPinEntry.getPinEditText().setImeActionLabel(getResources().getString(R.string.done), EditorInfo.IME_ACTION_DONE);

        confirmPinEntry.getPinEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the keyboard's own handling of the action go ahead after
                // the submit.
                submitPin(context);
                return false;
            }
        });
        pinEntry.getPinEditText().requestFocus();
    }

    /**
     * The views must be looked up before setupPinInput, which uses both PIN entries.
     * Tools.disableActionCallback is applied to each PIN field before its listeners are set.
     */
    private void initViews(final Context context){
        loadingDialog = new FullScreenLoadingDialog(context);
        pinEntry  = (PinEntryView) findViewById(R.id.pin_digit_txt);
        confirmPinEntry  = (PinEntryView) findViewById(R.id.pin_confirm_txt);
        nextButton = (TextView) findViewById(R.id.pin_create_next);
        Tools.disableActionCallback(pinEntry.getPinEditText());
        Tools.disableActionCallback(confirmPinEntry.getPinEditText());
        setupPinInput(context);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPin(context);
            }
        });
    }

    private void reportMismatch() {
        CleverTapHandler mHandler = CleverTapHandler.getInstance();
        mHandler.pushEventData(CleverTapConstants.KEY_CREATE_PIN_MISMATCH_OCCURRED);
    }

    private void showLoading(){
        if(loadingDialog!=null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * Checks run in order: the first PIN is present and 4 long, then the confirmation is present,
     * then it is 4 long, then the two match, then the network is available. The first failing
     * check returns with its own toast. Every branch except the network one also logs a mismatch
     * event.
     */
    private void submitPin(final Context context){
        if(!pinEntry.isEmpty() && pinEntry.isLengthValid(4)){
            if(confirmPinEntry.isEmpty()){
                Tools.showToast(context, context.getResources().getString(R.string.pin_confirm_msg));
                reportMismatch();
                return;
            }
            else{
                if(!confirmPinEntry.isLengthValid(4)){
                    Tools.showToast(context, context.getResources().getString(R.string.pin_length));
                    reportMismatch();
                    return;
                }
                else{
                    if(pinEntry.getPinText().equals(confirmPinEntry.getPinText())){
                        if(Tools.networkAvailable(context)){
                            showLoading();
                            // Each callback dismisses the loader before calling back, so it closes
                            // whatever the outcome. The confirmed PIN is sent, and it is known to
                            // equal the first PIN here.
                            PinWS.createPin(confirmPinEntry.getPinText(), new HttpResponseListener() {
                                @Override
                                public void error(String response, Object t) {
                                    dismissLoading();
                                    if(callback!=null)
                                        callback.createPinError(response);
                                }
                                @Override
                                public void exceptionOccurred(String response, Exception e) {
                                    dismissLoading();
                                    if(callback!=null)
                                        callback.createPinException(response);
                                }

                                @Override
                                public void responseReceived(Object response) {
                                    dismissLoading();
                                    try{
                                        JSONObject jsonObject = new JSONObject(response.toString());
                                        if(callback!=null)
                                            callback.createPinSuccess(jsonObject);
                                    }catch (Exception e){
                                    }

                                }
                            });
                            return;
                        }else{
                            Tools.showToast(context, getResources().getString(R.string.connectivity_error));
                            return;
                        }
                    }
                    else{
                        // Only the confirmation field is marked with the error drawable, since the
                        // first PIN already passed its checks.
                        confirmPinEntry.setErrorDrawable();
                        Tools.showToast(context, context.getResources().getString(R.string.pin_mismatch_msg));
                        reportMismatch();
                        return;
                    }
                }
            }
        }
        else{
            Tools.showToast(context, context.getResources().getString(R.string.pin_digit_msg));
            reportMismatch();
            return;
        }
    }

    /**
     * One method per outcome: a server error, an exception during the request, and a success with
     * the response parsed as JSON.
     */
    public interface CreatePinScreenInterface{
        void createPinError(String error);
        void createPinSuccess(JSONObject successJson);
        void createPinException(String exception);
    }
}
