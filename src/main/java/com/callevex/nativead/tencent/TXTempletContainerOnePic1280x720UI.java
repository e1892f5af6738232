/*
 * Builds a frame that holds a template ad sized to the screen's full width and a 1280:720 height,
 * with a close button in the top-end corner, and passes clicks on the frame and on the button to a
 * UIListener. Once built, it hands the ready report to its single-thread executor, which passes it
 * back to the activity's UI thread. onViewInitFinished therefore runs on the UI thread on a later
 * turn of the main looper, not inside initView. getView gives the built frame, and
 * shutDownExecutor ends the worker thread.
 */
package com.callevex.nativead.tencent;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.callevex.nativead.common.container.UIListener;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wraps a template ad in a frame of the screen's width and 1280:720 proportion, with a close button.
 */
public class TXTempletContainerOnePic1280x720UI {

    /**
     * One worker thread per wrapper, which stays alive until shutDownExecutor is called.
     */
    private final ExecutorService executor;
    /**
     * Null until initView has run.
     */
    private FrameLayout view;

    public TXTempletContainerOnePic1280x720UI(Activity activity) {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Builds the wrapper around the ad view, then reports onViewInitFinished() on the UI thread
     * through the executor.
     */
    public void initView(final Activity activity, NativeExpressADView adView, final UIListener uiListener) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        view = new FrameLayout(activity);
        // The height keeps the 1280:720 proportion with integer division, so a screen 1080 pixels
        // wide gives 1080 * 720 / 1280 = 607 pixels, with the .5 dropped.
        view.addView(adView, new FrameLayout.LayoutParams(width, width * 720 / 1280));
        // A click on the frame itself reaches onClicked with the frame as its view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiListener.onClicked(v);
            }
        });
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiListener.onClosed();
            }
        });
        // Added after the ad, so it draws on top of it.
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The report goes through the worker thread and back onto the UI thread, so it is posted
        // rather than called directly. A caller must let the main looper run before the report
        // arrives.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uiListener.onViewInitFinished();
                    }
                });
            }
        });
    }

    public View getView() {
        return view;
    }

    /**
     * shutdownNow drops a report still waiting in the queue, so onViewInitFinished may never come.
     * A later initView would be rejected by the executor.
     */
    public void shutDownExecutor() {
        executor.shutdownNow();
    }
}
