package com.callevex.video.common;

/**
 * What a video container tells the app.
 */
public interface VideoADListener {

    /** The video is loaded and may be shown. */
    void onReady();

    /** The video is shown, which earns no reward yet. */
    void onNoReward();

    /** The video earned its reward. */
    void onReward();
}
