/*
 * Shows a branded confirmation dialog with an icon, an optional title, a message and either one
 * button or a positive/negative pair, and reports presses to an AlertDialogClickListener.
 * getInstance packs the arguments, onCreate reads them back, and onCreateDialog then builds the
 * views. As well as notifying the listener, the positive button checks the current message text
 * against two fixed phrases. A match stores a branded state flag through AppStateManager and
 * restarts the task at StartUpActivity.
 */
package com.hh.rnhealthhub.newActivity.fragments.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.AppStateManager;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;

public class ChackDialogFragment extends DialogFragment {

    private AlertDialogClickListener clickListener;
    private String title,text,posBtnText,negBtnText,mNeuBtnText;
    private int icon,minLines;
    /**
     * Kept as a field because the positive button reads its text at click time, and setDialogText
     * can change that text after creation.
     */
    private TextView messageView;
    /**
     * When false, button presses notify the listener without dismissing the dialog.
     */
    private Boolean dismissible = true;

    /**
     * The arguments follow the same layout as AlertDialogFragment. With negBtnText null,
     * postBtnText becomes the text of the single neutral button, and the pair keys stay absent.
     */
    public static ChackDialogFragment getInstance(AlertDialogClickListener alertDialogClickListener, int icon, String title, String text,String postBtnText,String negBtnText,int min_lines){
        ChackDialogFragment alertDialogFragment = new ChackDialogFragment();
        alertDialogFragment.clickListener = alertDialogClickListener;
        Bundle bundle = new Bundle();
        bundle.putInt("icon",icon);
        bundle.putString("title",title);
        bundle.putString("text", text);
        bundle.putInt("minimum_lines", min_lines);
        if(negBtnText != null) {
            bundle.putString("postBtnText", postBtnText);
            bundle.putString("negBtnText", negBtnText);
        }else{
            bundle.putString("mNeuBtnText", postBtnText);
        }
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    public void isDismissible(Boolean dismissible){
        this.dismissible = dismissible;
    }

    /**
     * Back press or an outside touch ends here and is reported as alertDialogOutsideCalled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(clickListener != null)
            clickListener.alertDialogOutsideCalled();
    }

    /**
     * Missing keys give null strings and 0 for the ints.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        icon = getArguments().getInt("icon");
        title = getArguments().getString("title");
        text = getArguments().getString("text");
        posBtnText = getArguments().getString("postBtnText");
        negBtnText = getArguments().getString("negBtnText");
        mNeuBtnText = getArguments().getString("mNeuBtnText");
        minLines = getArguments().getInt("minimum_lines");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the activity's default dialog theme, with no explicit theme argument.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.branded_check_dialog,
                null);
        ImageView iconVew = (ImageView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_icon);
            // The icon is loaded without a positive check, so icon must be a valid drawable
            // resource id.
            iconVew.setImageDrawable(getResources().getDrawable(icon));
        TextView titleView = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_title);
        if(title != null && title.length() > 0){
            titleView.setText(title);
        }else{
            titleView.setVisibility(View.GONE);
        }
        messageView = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_text);
        // Unlike the title, the message is never hidden; a null text shows an empty view.
        messageView.setText(text);
        // minLines is applied without a check, so the default of 0 sets no minimum height.
        messageView.setMinLines(minLines);
        LinearLayout linerLayout = (LinearLayout) rootView.findViewById(R.id.dialog_pos_neg_layout);
        TextView neutralBtn = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral);
        // Only one of the two modes is filled in by getInstance, so exactly one button layout is
        // shown.
        if(mNeuBtnText != null){
            linerLayout.setVisibility(View.GONE);
            neutralBtn.setVisibility(View.VISIBLE);
            neutralBtn.setText(mNeuBtnText);
            neutralBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null)
                        clickListener.alertDialogOkClicked();
                    if(dismissible)
                        dismiss();
                }
            });
        }else{
            neutralBtn.setVisibility(View.GONE);
            linerLayout.setVisibility(View.VISIBLE);
            TextView posButton = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_pos);
            posButton.setText(posBtnText);
            TextView negButton = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_neg);
            negButton.setText(negBtnText);

            posButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null)
                        clickListener.alertDialogYesClicked();
                    // The listener call and the dismiss request come first; the phrase check below
                    // still runs in the same click.
                    if(dismissible)
                        dismiss();

                    // The dialog text switches the branded state and restarts the app
                    if(messageView.getText().toString().trim().equalsIgnoreCase("James Bond")){
                        // The comparison trims the text and ignores case, so extra spaces or
                        // different capitalisation still match. The first phrase stores true and
                        // the second stores false.
                        AppStateManager.setBrandedState(getActivity(), true);
                        Intent i = new Intent(getActivity(), StartUpActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes the existing task's activities
                        // and starts StartUpActivity as its new root, so the app starts again from
                        // that screen with the stored state.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(i);
                    }else if(messageView.getText().toString().trim().equalsIgnoreCase("Johnny English")){
                        // Same restart as above, but the branded state is set to false.
                        AppStateManager.setBrandedState(getActivity(), false);
                        Intent i = new Intent(getActivity(), StartUpActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(i);
                    }
                }
            });

            // Only notifies the listener and dismisses; it does no phrase check.
            negButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null)
                        clickListener.alertDialogNoClicked();
                    if(dismissible)
                        dismiss();

                }
            });
        }
        alertDialogBuilder.setView(rootView);
        return alertDialogBuilder.create();
    }

    /**
     * Changing the text before the positive button is pressed also changes which branch of the
     * phrase check runs. Before onCreateDialog, the call does nothing.
     */
    public void setDialogText(String text){
        if(messageView != null && text != null)
        messageView.setText(text);

    }
}
