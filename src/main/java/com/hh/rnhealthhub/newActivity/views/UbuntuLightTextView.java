/*
 * A TextView that loads the light font asset through the shared FontManager in each constructor
 * and applies it. When no typeface comes back, the inherited default is kept.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class UbuntuLightTextView extends TextView {

    public UbuntuLightTextView(Context context) {
        super(context);
        setTypeface(context);
    }


    public UbuntuLightTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setTypeface(context);
    }

    public UbuntuLightTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setTypeface(context);
    }

    /**
     * Has the same name as TextView.setTypeface but a Context parameter, so the inner call goes to
     * the platform setter.
     */
    private void setTypeface(Context context){
        Typeface mTypeface = FontManager.getInstance().getTypeface(context, "fonts/JioType-Light.ttf");
        if(mTypeface != null){
            setTypeface(mTypeface);
        }
    }
}
