/*
 * Wraps one private SharedPreferences file named config. put picks the typed setter from the
 * value's runtime class and saves with apply; the getters return fixed defaults for missing keys:
 * an empty string, 0 or false. A key must be read with the type it was written with.
 */
package priverex.cpbka.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PrefsUtils {

    private static SharedPreferences prefs(Context context) {
        // Looked up on each call; MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    /**
     * Stores an int, long, boolean or float under its own type; anything else as a string.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles, JSON values and null end up here; a null value is stored as the four-letter
            // string null.
            editor.putString(key, String.valueOf(value));
        }
        // apply returns at once and writes in the background, and a read right after it in this
        // process already sees the value.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        // A key stored as another type, such as a string, makes getInt throw ClassCastException.
        return prefs(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
