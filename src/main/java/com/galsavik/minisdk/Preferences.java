package com.galsavik.minisdk;

import java.util.Set;

/**
 * Key-value store behind DefaultPrefHelper: each getter returns the default until a value is
 * saved under its key.
 */
public interface Preferences {

    boolean getBoolean(String key, boolean defValue);

    void saveBoolean(String key, boolean value);

    String getString(String key, String defValue);

    void saveString(String key, String value);

    int getInt(String key, int defValue);

    void saveInt(String key, int value);

    Set<String> getStringSet(String key, Set<String> defValues);

    void saveStringSet(String key, Set<String> values);
}
