/*
 * Stand-in for Google Places' TypeFilter (not served): the type of
 * Autocomplete.IntentBuilder.setTypeFilter's argument; the app only passes null (no filter).
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
}
