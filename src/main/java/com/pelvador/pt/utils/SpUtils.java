/*
 * Wraps one SharedPreferences file per call, opened by name in private mode. put chooses the
 * editor method by the value's runtime type, and get chooses the getter by the type of the
 * default, so a value must be read back with a default of the type it was written with. Writes go
 * through apply, so the in-memory copy changes at once and the disk write finishes in the
 * background.
 */
package com.pelvador.pt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value in a named SharedPreferences file. The type of the value is taken
 * from the default (get) or from the value itself (put): String, Integer, Boolean, Float or Long.
 */
public class SpUtils {

    /**
     * An Integer 3 goes through putInt and must be read with an Integer default. A value of any
     * other type, such as a Double 2.5, falls to the last branch and is stored as the string
     * "2.5".
     */
    public static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null value removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * If the key holds a different type than the default, for example an int read with a String
     * default, the SharedPreferences getter throws ClassCastException.
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of any other type, returns null without reading the file.
        return null;
    }

    public static void clear(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Removes every key of this one file only; other preference files are untouched.
        sp.edit().clear().apply();
    }
}
