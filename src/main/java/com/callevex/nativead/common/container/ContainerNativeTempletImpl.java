package com.callevex.nativead.common.container;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The base of the native template containers: puts a loaded ad over the activity's content and
 * takes it down again.
 */
public abstract class ContainerNativeTempletImpl {

    /** The container over the activity's content that holds the ad, or null when none is shown. */
    private FrameLayout container;

    public abstract void loadNativeAD(Activity activity, float y, float scale, ADLoadListener adLoadListener);

    public abstract void destroy();

    /**
     * Puts the ad view over the activity's content, centred horizontally, scale × the screen's
     * width wide and its top y pixels from the top, then tells the listener that it loaded.
     */
    protected void addContainer(Activity activity, View adView, float y, float scale, ADLoadListener adLoadListener) {
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * scale);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) y;
        container = new FrameLayout(activity);
        container.addView(adView, params);
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (adLoadListener != null) {
            adLoadListener.onADLoadSuccess();
        }
    }

    /** Takes the container off the screen and forgets it. */
    protected void removeContainer() {
        if (container != null) {
            ((ViewGroup) container.getParent()).removeView(container);
            container = null;
        }
    }

    /** Takes the ad whose render failed off the screen. */
    protected void dealRenderFail() {
        removeContainer();
    }
}
