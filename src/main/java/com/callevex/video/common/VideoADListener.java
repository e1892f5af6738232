package com.callevex.video.common;

/**
 * What a video container tells the app.
 */
public interface VideoADListener {

    /** The video is loaded and may be shown. */
    void onReady();

    /** The video failed to load or closed before its reward. */
    void onNoReward();

    /** The video earned its reward. */
    void onReward();
}
