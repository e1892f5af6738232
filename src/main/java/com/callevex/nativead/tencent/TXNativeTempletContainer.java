/*
 * Loads one template native ad from the ad SDK and shows its view through the base container.
 * loadNativeAD first checks storage permission, then clears any earlier ad, builds a
 * NativeExpressAD from the app and placement ids in MySDK's GDT id model, and asks for one ad. The
 * listener renders the returned view and passes it, with the caller's y and scale, to
 * addContainer. Failures go to the ADLoadListener. The nativeExpressADView field holds the current
 * ad, and destroy releases it both on reload and on close.
 */
package com.callevex.nativead.tencent;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.container.ContainerNativeTempletImpl;
import com.callevex.nativead.common.utils.CYLogUtils;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 模板广告
 */
public class TXNativeTempletContainer extends ContainerNativeTempletImpl {

    /**
     * The ad view now on screen; null before the first load and after destroy.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * The null check lets this run more than once. It releases the SDK view first, then detaches
     * the container through the base class.
     */
    @Override
    public void destroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
        removeContainer();
    }

    /**
     * checkSelfPermission and requestPermissions exist only from API 23; the SDK_INT test
     * short-circuits on older devices, which go straight to loading.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void loadNativeAD(final Activity activity, final float y, final float scale, final ADLoadListener adLoadListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // No ad is requested on this branch and the listener is not called, so the caller must
            // call again once the permission is granted.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            String appId = MySDK.getIdModel(PChannel.TAG_GDT).getAppid();
            String nativeId = MySDK.getIdModel(PChannel.TAG_GDT).getNatid();
            // Drops the previous ad and container before the new request, so a reload does not
            // leave the old view on screen.
            destroy();
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), appId, nativeId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                    // loadAD(1) asks for one ad, so only the first view in the list is kept.
                    nativeExpressADView = list.get(0);
                    CYLogUtils.log("广告条数", list.size());

                    nativeExpressADView.render();

                    addContainer(activity, nativeExpressADView, y, scale, adLoadListener);
                }

                @Override
                public void onNoAD(AdError adError) {
                    CYLogUtils.log("加载广告失败", adError.getErrorCode() + adError.getErrorMsg());
                    if (adLoadListener != null) {
                        adLoadListener.onADLoadFail(adError.getErrorCode() + adError.getErrorMsg());
                    }
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                    // Lets the base class clean up after a failed render, then reports the failure
                    // with no reason text.
                    dealRenderFail();
                    if (adLoadListener != null) {
                        adLoadListener.onADLoadFail("");
                    }
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    // Closing the ad does the same cleanup as a reload.
                    destroy();
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                }
            });
            // The video options are set before loadAD so that they apply to this request; videos
            // autoplay muted.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());
            nativeExpressAD.loadAD(1);
        }
    }
}
