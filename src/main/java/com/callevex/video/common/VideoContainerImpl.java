package com.callevex.video.common;

import android.app.Activity;

/**
 * The base of the video containers: load, then show once ready, and destroy.
 */
public abstract class VideoContainerImpl {

    public abstract void loadVideoAD(Activity activity, VideoADListener videoADListener);

    public abstract void show();

    public abstract void destroy();
}
