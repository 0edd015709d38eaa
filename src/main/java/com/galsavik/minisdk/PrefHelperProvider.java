/*
 * Returns the DefaultPrefHelper instance for a context as a PrefHelper; getInstance and
 * getPrefHelper give the same result.
 */
package com.galsavik.minisdk;

import android.content.Context;

import org.galsavik.sdk.chat.common.helper.DefaultPrefHelper;

public final class PrefHelperProvider {

    public static PrefHelper getPrefHelper(Context context){
        return DefaultPrefHelper.Companion.getInstance(context);
    }

    public static PrefHelper getInstance(Context context) {
        return getPrefHelper(context);
    }

}
