/*
 * Loads one template native ad for the 1280x720 single-picture slot and shows it inside a custom
 * UI wrapper instead of adding the SDK view directly. loadNativeADTemplet1280x720 checks storage
 * permission, clears any earlier ad, and requests one ad with the placement id from
 * getNatid_pic_1280x720. When the ad arrives, the view is rendered and wrapped in a
 * TXTempletContainerOnePic1280x720UI. The container is added only after that UI reports
 * onViewInitFinished. The fields nativeExpressADView and containerUI hold the current ad and
 * wrapper, and destroy releases both, whether on reload, on the SDK close callback or on the
 * wrapper's own close.
 */
package com.callevex.nativead.tencent;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.common.container.ContainerNativeTempletScaleFixedImpl;
import com.callevex.nativead.common.container.UIListener;
import com.callevex.nativead.common.utils.CYLogUtils;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class TXNativeTempletOnePic1280x720Container extends ContainerNativeTempletScaleFixedImpl {

    private NativeExpressADView nativeExpressADView;
    /**
     * The wrapper built for the current ad. destroy shuts down its executor but does not clear
     * this field, so a later destroy shuts down the same wrapper again.
     */
    private TXTempletContainerOnePic1280x720UI containerUI;

    /**
     * The wrapper's executor is stopped before the ad view is destroyed. After that,
     * removeContainer from the base class detaches the view.
     */
    @Override
    public void destroy() {
        if (containerUI != null) {
            containerUI.shutDownExecutor();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
        removeContainer();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void loadNativeADTemplet1280x720(final Activity activity, final float y, final ADLoadListener adLoadListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // No ad is requested on this branch and adLoadListener is not called; a later call
            // must retry after the permission is granted.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            String appId = MySDK.getIdModel(PChannel.TAG_GDT).getAppid();
            String nativeId = MySDK.getIdModel(PChannel.TAG_GDT).getNatid_pic_1280x720();
            // Drops the previous ad, wrapper executor and container before building the new
            // request.
            destroy();
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), appId, nativeId, new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    if (nativeExpressADView != null) {
                        nativeExpressADView.destroy();
                    }
                    // Only the first view is used, because loadAD(1) asks for one ad.
                    nativeExpressADView = list.get(0);
                    CYLogUtils.log("广告条数", list.size());
                    nativeExpressADView.render();
                    // A new wrapper is made for each loaded ad, replacing any earlier reference.
                    containerUI = new TXTempletContainerOnePic1280x720UI(activity);
                    containerUI.initView(activity, nativeExpressADView, new UIListener() {
                        @Override
                        public void onClicked(View view) {

                        }

                        @Override
                        public void onClosed() {
                            // A close inside the wrapper runs the same full cleanup as the SDK's
                            // onADClosed.
                            destroy();
                        }

                        @Override
                        public void onViewInitFinished() {
                            // The container is added only after the wrapper has built its view, so
                            // getView is not read before initView finishes.
                            addContainer(activity, containerUI.getView(), y, adLoadListener);
                        }
                    });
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
                    // Lets the base class handle the failed render, then reports the failure
                    // without a reason message.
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
            // The video options are set before loadAD so the request uses them: autoplay, muted.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());
            nativeExpressAD.loadAD(1);
        }
    }

}
