/*
 * Builds a reusable confirmation dialog from a custom layout with an optional icon, title and
 * message, and either one button or a positive/negative pair. getInstance stores the display
 * values in the fragment arguments and keeps the listener in a field. onCreate reads the arguments
 * back, and onCreateDialog builds the views and wires the buttons to the listener. The styling
 * setters reach into views that onCreateDialog creates, so they only work once the dialog has been
 * built.
 */
package com.hh.rnhealthhub.newActivity.fragments.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener;
import com.hh.rnhealthhub.utils.StyleHelper;

public class AlertDialogFragment extends DialogFragment {

    private AlertDialogClickListener clickListener;
    private String title, text, posBtnText, negBtnText, mNeuBtnText;
    private int icon, minLines;

    /**
     * When false, a button press still notifies the listener but leaves the dialog open; back
     * press or an outside touch still goes through onCancel.
     */
    private Boolean dismissible = true;

    /**
     * The negative text chooses the layout. With negBtnText null, posBtnText is stored as the
     * single neutral button's text. For example, getInstance(l, 0, "Note", "Saved", "OK", null, 0)
     * gives one "OK" button that calls alertDialogOkClicked, with no icon and no minimum line
     * count.
     */
    public static AlertDialogFragment getInstance(AlertDialogClickListener alertDialogClickListener, int icon, String title, String text, String posBtnText, String negBtnText, int min_lines) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        // The listener is kept only in this field and is not put in the arguments, so every
        // callback below checks it for null.
        alertDialogFragment.clickListener = alertDialogClickListener;
        Bundle bundle = new Bundle();
        bundle.putInt("icon", icon);
        bundle.putString("title", title);
        bundle.putString("text", text);
        bundle.putInt("minimum_lines", min_lines);
        if (negBtnText != null) {
            bundle.putString("postBtnText", posBtnText);
            bundle.putString("negBtnText", negBtnText);
        } else {
            bundle.putString("mNeuBtnText", posBtnText);
        }
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    /**
     * The flag is read when a button is clicked, so it can still be changed while the dialog is
     * showing.
     */
    public void isDismissible(Boolean dismissible) {
        this.dismissible = dismissible;
    }

    /**
     * Runs when the dialog is cancelled by back press or an outside touch, not when a button calls
     * dismiss, and reports this as alertDialogOutsideCalled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (clickListener != null)
            clickListener.alertDialogOutsideCalled();
    }

    /**
     * Restores the display values from the arguments. A missing string key gives null and a
     * missing int gives 0, which later hide the icon and skip the minimum line count.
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

    private View rootView;
    private TextView posButton, negButton, neutralButton, titleView, messageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        // Inflated with no parent because the builder's setView attaches it to the dialog.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.view_dialog,
                null);
        StyleHelper.setPadding(rootView,10,10,10,10);
        ImageView iconVew = (ImageView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_icon);
        // Drawable resource ids are positive, so 0 or a negative value hides the icon instead of
        // loading it.
        if (icon > 0) {
            iconVew.setImageDrawable(getResources().getDrawable(icon));
        } else {
            iconVew.setVisibility(View.GONE);
        }
        titleView = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_title);
        // A null or empty title removes the title row with GONE so it takes no space; the message
        // below follows the same rule.
        if (title != null && title.length() > 0) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        messageView = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_text);
        // A minimum of 0 leaves the layout's own line setting in place.
        if(minLines > 0){
            messageView.setMinLines(minLines);
        }
        if (text != null && text.length() > 0) {
            messageView.setText(text);
        } else {
            messageView.setVisibility(View.GONE);
        }
        LinearLayout linerLayout = (LinearLayout) rootView.findViewById(R.id.dialog_pos_neg_layout);
        neutralButton = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_neutral);
        // getInstance stores either mNeuBtnText or the pos/neg pair, so this shows either the
        // single button or the pair, never both.
        if (mNeuBtnText != null) {
            linerLayout.setVisibility(View.GONE);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(mNeuBtnText);
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.alertDialogOkClicked();
                    }
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    if (dismissible) {
                        dismiss();
                    }
                }
            });
        } else {
            neutralButton.setVisibility(View.GONE);
            linerLayout.setVisibility(View.VISIBLE);
            // posButton and negButton are assigned only in this branch, so their colour setters
            // need the two-button mode.
            posButton = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_pos);
            posButton.setText(posBtnText);
            negButton = (TextView) rootView.findViewById(com.galsavik.hh.doctor.R.id.dialog_neg);
            negButton.setText(negBtnText);

            posButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.alertDialogYesClicked();
                    }
                    if (dismissible) {
                        dismiss();
                    }
                }
            });

            negButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.alertDialogNoClicked();
                    }
                    if (dismissible) {
                        dismiss();
                    }

                }
            });
        }
        alertDialogBuilder.setView(rootView);
        return alertDialogBuilder.create();
    }

    /**
     * Like the other style setters, this uses a view field set in onCreateDialog, so it must be
     * called after the dialog has been created.
     */
    public void setNegBtnTextColor(int negBtnTextColor){
        negButton.setTextColor(negBtnTextColor);
    }

    public void setNetBtnTextAlign(int gravity){
        neutralButton.setGravity(gravity);
    }

    public void setPosBtnTextColor(int postBtnTextColor){
        posButton.setTextColor(postBtnTextColor);
    }

    /**
     * Applies one colour to both buttons and needs the two-button mode, as the single setters do.
     */
    public void setPosNegBtnTextColor(int posNegBtnTextColor){
        setPosBtnTextColor(posNegBtnTextColor);
        setNegBtnTextColor(posNegBtnTextColor);
    }

    /**
     * A null drawable leaves the background unchanged. Otherwise the padding from onCreateDialog
     * is set again, because a new background can replace the view's padding.
     */
    public void setDialogContainerBackground(Drawable drawable){
        if(drawable != null) {
            rootView.setBackgroundDrawable(drawable);
            StyleHelper.setPadding(rootView,10,10,10,10);
        }
    }

    public void setAlertTitleTextColor(int titleTextColor){
        titleView.setTextColor(titleTextColor);
    }

    /**
     * Before onCreateDialog, messageView is null and the call does nothing. Afterwards it also
     * makes the message visible, in case an empty initial text had hidden it.
     */
    public void setDialogText(String textMsg){
        if(messageView != null && textMsg != null) {
            messageView.setText(textMsg);
            messageView.setVisibility(View.VISIBLE);
        }

    }
}
