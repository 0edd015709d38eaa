/*
 * A TextView that applies the light italic font asset from FontManager in all three constructors.
 * It falls back to the default typeface whenever the manager returns null for that path.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hh.rnhealthhub.dynamic.ui.utils.FontManager;

public class UbuntuLightItalicTextView extends TextView {

    public UbuntuLightItalicTextView(Context context) {
        super(context);
        setTypeface(context);
    }


    public UbuntuLightItalicTextView(Context context, AttributeSet attr) {
        super(context, attr);
        setTypeface(context);
    }

    public UbuntuLightItalicTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setTypeface(context);
    }

    /**
     * The inner call takes a Typeface, so it resolves to the platform setter and does not recurse
     * into this method.
     */
    private void setTypeface(Context context){
        Typeface mTypeface = FontManager.getInstance().getTypeface(context, "fonts/JioType-LightItalic.ttf");
        if(mTypeface != null){
            setTypeface(mTypeface);
        }
    }
}
