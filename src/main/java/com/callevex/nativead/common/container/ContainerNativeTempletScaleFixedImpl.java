package com.callevex.nativead.common.container;

import android.app.Activity;
import android.view.View;

/**
 * The base of the native template containers whose ad is as wide as the screen.
 */
public abstract class ContainerNativeTempletScaleFixedImpl extends ContainerNativeTempletImpl {

    public abstract void loadNativeADTemplet1280x720(Activity activity, float y, ADLoadListener adLoadListener);

    /** The scale is fixed, so it is not handed on. */
    @Override
    public void loadNativeAD(Activity activity, float y, float scale, ADLoadListener adLoadListener) {
        loadNativeADTemplet1280x720(activity, y, adLoadListener);
    }

    protected void addContainer(Activity activity, View view, float y, ADLoadListener adLoadListener) {
        addContainer(activity, view, y, 1, adLoadListener);
    }
}
