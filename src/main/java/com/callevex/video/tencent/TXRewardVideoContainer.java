/*
 * Loads a rewarded video ad and reports its result to a VideoADListener. loadVideoAD requests
 * storage and phone-state permissions if needed; otherwise it drops the old ad, builds a
 * RewardVideoAD from MySDK's GDT id model and starts loading. onReady fires only for an ad that
 * has not been shown and is not close to expiry. The caller then calls show. Each load creates a
 * new listener with its own rewarded flag, so after close or error the caller gets either onReward
 * or onNoReward.
 */
package com.callevex.video.tencent;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.callevex.entry.AdIdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.callevex.video.common.LogUtils;
import com.callevex.video.common.VideoADListener;
import com.callevex.video.common.VideoContainerImpl;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class TXRewardVideoContainer extends VideoContainerImpl {

    private RewardVideoAD rewardVideoAD;

    @Override
    public void show() {
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD();
        }
    }

    @Override
    public void destroy() {
        // This only drops the reference, which makes show do nothing and lets onADLoad ignore a
        // late arrival.
        rewardVideoAD = null;
    }

    @Override
    public void loadVideoAD(Activity activity, final VideoADListener videoADListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
            // Both permissions are requested if either one is missing, and nothing loads on this
            // call.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            destroy();
            AdIdModel idModel = MySDK.getIdModel(PChannel.TAG_GDT);
            String appId = idModel.getAppid();
            String codeId = idModel.getAwardid();
            rewardVideoAD = new RewardVideoAD(activity, appId, codeId, new RewardVideoADListener() {
                // Set in onReward and read in onADClose, so a close after the reward does not also
                // report onNoReward.
                private boolean rewarded;

                @Override
                public void onADLoad() {
                    // destroy() came before the ad arrived.
                    if (rewardVideoAD == null) {
                        return;
                    }
                    if (rewardVideoAD.hasShown()) {
                        LogUtils.log("此条广告已经展示过，请再次请求广告后进行广告展示！");
                        return;
                    }
                    long delta = 1000;//广告的过期时间要减去1s
                    // There is one second of margin before expiry. For example, with an expire
                    // timestamp of 60000, elapsed 58999 gives onReady, while 59000 only logs that
                    // the ad has expired and sends no callback.
                    if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                        videoADListener.onReady();
                    } else {
                        LogUtils.log("激励视频广告已过期，请再次请求广告后进行广告展示！");
                    }
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onADShow() {
                }

                @Override
                public void onADExpose() {
                }

                @Override
                public void onReward() {
                    rewarded = true;
                    if (videoADListener != null) {
                        videoADListener.onReward();
                    }
                }

                @Override
                public void onADClick() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onADClose() {
                    if (videoADListener != null && !rewarded) {
                        // A close without a reward is reported as onNoReward.
                        videoADListener.onNoReward();
                    }
                }

                @Override
                public void onError(AdError adError) {
                    LogUtils.log("视频广告加载失败", adError.getErrorCode() + adError.getErrorMsg());
                    if (videoADListener != null) {
                        // A load or play error is also reported as onNoReward, so the caller
                        // handles it the same way as a skipped reward.
                        videoADListener.onNoReward();
                    }
                }
            });

            rewardVideoAD.loadAD();
        }
    }

}
