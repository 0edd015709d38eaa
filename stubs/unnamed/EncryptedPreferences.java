/*
 * Stand-in for the meeting SDK's obfuscated EncryptedPreferences (no library): the
 * com.galsavik.minisdk.Preferences it is used as, kept in a private SharedPreferences file.
 * Values are stored as they are (no encryption here).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsavik.minisdk.Preferences;

import java.util.Set;

public class EncryptedPreferences implements Preferences {

    private final SharedPreferences preferences;

    public EncryptedPreferences(Context context) {
        preferences = context.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public void saveStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }
}
