// A stand-in for Tencent's ad SDK: a rewarded video. It fetches and plays nothing: a load answers
// on the main looper, and a show reports a whole viewing at once.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    /** A loaded ad expires this many milliseconds after its load. */
    private static final long EXPIRE_AFTER = 30 * 60 * 1000;

    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_AFTER;
        shown = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdError.ofEmptyId(appId, posId);
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /** The time on the SystemClock.elapsedRealtime() clock at which the loaded ad expires. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward();
        listener.onVideoComplete();
        listener.onADClose();
    }
}
