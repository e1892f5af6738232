/*
 * Writes video-ad log lines at debug level under one tag, as bare text or as "text: value".
 */
package com.callevex.video.common;

import android.util.Log;

/**
 * Log of the video ads.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String text) {
        Log.d(TAG, text);
    }

    public static void log(String text, Object value) {
        Log.d(TAG, text + ": " + value);
    }
}
