// A stand-in for Tencent's ad SDK: requests template ads and answers on the main looper, as the
// real SDK answers asynchronously. It fetches nothing: each ad is a local placeholder view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    private final Context context;
    private final String appId;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This ignores the option, whereas Tencent's SDK uses it to set how video inside its templates
     * plays.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadAD(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdError.ofEmptyId(appId, posId);
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<NativeExpressADView>();
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, posId, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }

    public interface NativeExpressADListener {

        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError adError);

        void onRenderSuccess(NativeExpressADView nativeExpressADView);

        void onRenderFail(NativeExpressADView nativeExpressADView);

        void onADExposure(NativeExpressADView nativeExpressADView);

        void onADClicked(NativeExpressADView nativeExpressADView);

        void onADClosed(NativeExpressADView nativeExpressADView);

        void onADLeftApplication(NativeExpressADView nativeExpressADView);

        void onADOpenOverlay(NativeExpressADView nativeExpressADView);

        void onADCloseOverlay(NativeExpressADView nativeExpressADView);
    }
}
