package com.callevex.nativead.common.container;

/**
 * What a native container tells the app of its load.
 */
public interface ADLoadListener {

    /** The ad is on screen. */
    void onADLoadSuccess();

    /** The ad did not load or render. */
    void onADLoadFail(String msg);
}
