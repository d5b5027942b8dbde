/*
 * Keeps one static SharedPreferences handle that init opens; every accessor goes through
 * getPreferences, which throws until init has run. Reads go straight to the handle. Writes through
 * remove use apply, so the call returns before the change reaches disk.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's general preferences file, set up once at start by AppPreferences.Builder; the
 * static accessors read and write it from anywhere.
 */
public final class PrefsUtil {

    /**
     * Null until init runs; a second init replaces the handle for all callers.
     */
    private static SharedPreferences preferences;

    private PrefsUtil() {
    }

    static void init(Context context, String name, int mode, boolean useDefault) {
        // With useDefault the name argument is ignored and the file is the package name plus
        // _preferences; for example, package a.b opens a.b_preferences.
        String file = useDefault ? context.getPackageName() + "_preferences" : name;
        preferences = context.getSharedPreferences(file, mode);
    }

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            throw new IllegalStateException("PrefsUtil is used before AppPreferences.Builder.build()");
        }
        return preferences;
    }

    public static SharedPreferences.Editor edit() {
        return getPreferences().edit();
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void remove(String key) {
        edit().remove(key).apply();
    }
}
