/*
 * A TextView whose three constructors all apply the light italic font asset from FontManager, the
 * same asset that UbuntuLightItalicTextView loads. When the lookup returns null, the view keeps
 * its default typeface.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class UbuntuItalicTextView extends TextView {

    public UbuntuItalicTextView(Context context) {
        super(context);
        setTypeface(context);
    }


    public UbuntuItalicTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setTypeface(context);
    }

    public UbuntuItalicTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setTypeface(context);
    }

    /**
     * Overloads TextView.setTypeface by parameter type, so the call inside reaches the platform
     * method and not this one.
     */
    private void setTypeface(Context context){
        Typeface mTypeface = FontManager.getInstance().getTypeface(context, "fonts/JioType-LightItalic.ttf");
        if(mTypeface != null){
            setTypeface(mTypeface);
        }
    }
}
