/*
 * A TextView that, in each of its three constructors, asks the shared FontManager for the bold
 * font asset under fonts/ and applies it. If the lookup returns null, the default typeface stays.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class UbuntuBoldTextView extends TextView {

    public UbuntuBoldTextView(Context context) {
        super(context);
        setTypeface(context);
    }


    public UbuntuBoldTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setTypeface(context);
    }

    public UbuntuBoldTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setTypeface(context);
    }

    /**
     * This overload takes a Context, so the inner setTypeface(mTypeface) call resolves to
     * TextView.setTypeface(Typeface) rather than back to this method.
     */
    private void setTypeface(Context context){
        Typeface mTypeface = FontManager.getInstance().getTypeface(context, "fonts/JioType-Bold.ttf");
        if(mTypeface != null){
            setTypeface(mTypeface);
        }
    }
}
