/*
 * Caches resource strings in static fields that an initializer fills.
 */
package com.hh.rnhealthhub.common;

import android.content.Context;

import com.hh.rnhealthhub.R;

/**
 * Specify all the string constants here
 */
public class StringConstants  {

    public  static String CONNECTIVITY_ERROR;

    /**
     * Must run before CONNECTIVITY_ERROR is read; until then it stays null.
     */
    public static void intiaiteStringsfromXml(Context context)
    {
         CONNECTIVITY_ERROR = context.getResources().getString(R.string.connectivity_error);
    }
}
