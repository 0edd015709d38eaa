package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class UbuntuRegularTextView extends TextView {

    public UbuntuRegularTextView(Context context) {
        super(context);
        setTypeface(context);
    }


    public UbuntuRegularTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setTypeface(context);
    }

    public UbuntuRegularTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setTypeface(context);
    }

    private void setTypeface(Context context){
        // Loads the light asset. A null typeface from FontManager keeps the default font. The
        // one-argument call resolves to TextView.setTypeface(Typeface).
        Typeface mTypeface = FontManager.getInstance().getTypeface(context, "fonts/JioType-Light.ttf");
        if(mTypeface != null){
            setTypeface(mTypeface);
        }
    }
}
