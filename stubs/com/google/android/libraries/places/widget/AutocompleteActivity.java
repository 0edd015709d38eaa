/*
 * Stand-in for Google Places' AutocompleteActivity (not served): the target of the autocomplete
 * intent and its error result code. Google's search screen is not rebuilt; a place picked
 * elsewhere comes back as a RESULT_OK intent whose "place" extra is a Place.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;
}
