/*
 * A CheckedTextView that applies the light font asset from FontManager in each constructor, the
 * same asset that the light variants use. Checking behaviour is inherited unchanged.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class UbuntuRegularCheckedTextView extends CheckedTextView {

    public UbuntuRegularCheckedTextView(Context context) {
        super(context);
        setTypeface(context);
    }


    public UbuntuRegularCheckedTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setTypeface(context);
    }

    public UbuntuRegularCheckedTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setTypeface(context);
    }

    /**
     * The Context overload; the inner call resolves to the platform Typeface setter.
     */
    private void setTypeface(Context context){
        Typeface mTypeface = FontManager.getInstance().getTypeface(context, "fonts/JioType-Light.ttf");
        if(mTypeface != null){
            setTypeface(mTypeface);
        }
    }
}
