package com.callevex.nativead.common.container;

import android.view.View;

/**
 * What a wrapper UI around an ad tells its container.
 */
public interface UIListener {

    void onClicked(View view);

    void onClosed();

    /** The wrapper's view is built and may be added to the screen. */
    void onViewInitFinished();
}
