/*
 * EditText used for pass codes that applies a bundled font and turns off long-press and text
 * selection. Every constructor calls configure.
 */
package com.hh.rnhealthhub.features.sharedrecords.outsideappsharing.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomPassCodeEditText extends EditText {

    public CustomPassCodeEditText(Context context) {
        super(context);
        configure();
    }

    public CustomPassCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CustomPassCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // The font is loaded from assets each time a view is constructed; a missing asset file
        // makes construction fail.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/JioType-Light.ttf"));
        // With long-click and selection off, the copy/paste action menu is not offered on long
        // press.
        setLongClickable(false);
        setTextIsSelectable(false);
    }
}
