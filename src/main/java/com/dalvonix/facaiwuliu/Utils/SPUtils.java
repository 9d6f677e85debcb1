/*
 * Reads and writes the single private preferences file share_data, which all callers share. Writes
 * use apply, so a read right after sees the new value in memory while the disk write may still be
 * pending.
 */
package com.dalvonix.facaiwuliu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the app: put stores a String or a boolean, get answers the type of its default.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Anything other than a Boolean, for example the Integer 5, is stored as its text "5",
            // so it must be read back with a String default.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter. Reading a key stored as a boolean with a String
        // default throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, String.valueOf(defaultValue));
    }
}
