/*
 * Writes native-ad log lines at debug level as "text: value" under one fixed tag.
 */
package com.callevex.nativead.common.utils;

import android.util.Log;

/**
 * Log of the native ads.
 */
public class CYLogUtils {

    private static final String TAG = "CYLogUtils";

    public static void log(String text, Object value) {
        Log.d(TAG, text + ": " + value);
    }
}
