/*
 * Reads and writes single preference values through a statically held application Context. put
 * chooses the editor method by the value's runtime type, and get chooses the getter by the
 * default's type, so a key must be read back with a default of the type it was written with. If
 * the types differ, SharedPreferences throws ClassCastException.
 */
package com.fenrebex.citysharehouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in shared preferences, by file name and key. The type of the stored value
 * follows the value (or the default value when reading): String, Integer, Boolean, Long or Float.
 */
public class SPUtils {

    private static Context context;

    public SPUtils(Context context) {
        // Keeps only the application context, so no screen is held. An instance must be created
        // once before put or get, because both read this field.
        SPUtils.context = context.getApplicationContext();
    }

    public static void put(String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other value, null included, is stored as its String.valueOf text, so null
            // becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply() updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    public static Object get(String fileName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default lands here; a missing key then returns that default, or null.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
