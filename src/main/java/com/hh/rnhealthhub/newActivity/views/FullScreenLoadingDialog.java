/*
 * A dialog that blocks the screen while work runs. It shows the full_screen_loading layout on a
 * transparent window and cannot be cancelled by the user. displayMessage makes its text view
 * visible and fills it.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.hh.rnhealthhub.R;

public class FullScreenLoadingDialog extends Dialog {
    private UbuntuMediumTextView messageTextView;

    public FullScreenLoadingDialog(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.full_screen_loading, null);
        // requestWindowFeature must be called before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageTextView =  view.findViewById(R.id.tvLoaderText);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        // The back key and outside taps cannot close the dialog, so it closes only when code calls
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void displayMessage(String message) {
        // The null check covers a layout that has no tvLoaderText view.
        if (null != messageTextView) {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(message);
        }
    }
}
