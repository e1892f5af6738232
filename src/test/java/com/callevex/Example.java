/*
 * Runs as a Robolectric test the way a host app would use the library. It registers ids for the
 * Tencent channel and starts both native templates and the rewarded video, with itself as every
 * listener. It then pumps the main looper until the asynchronous callbacks have landed and prints
 * where each ad sits and how big it is. Finally it destroys all three and prints how many views
 * remain under the content view. The video is shown from onReady, so the show only happens once
 * that callback has arrived.
 */
package com.callevex;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.callevex.entry.AdIdModel;
import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.nativead.tencent.TXNativeTempletContainer;
import com.callevex.nativead.tencent.TXNativeTempletOnePic1280x720Container;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.callevex.video.common.VideoADListener;
import com.callevex.video.tencent.TXRewardVideoContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's example: an app's Activity loads the two native ads and the rewarded video, and
 * prints what it hears and where the native ads stand. Run it with mvn -B test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example implements ADLoadListener, VideoADListener {

    /**
     * A field rather than a local, so that onReady can call show on the same container that run()
     * loaded.
     */
    private final TXRewardVideoContainer video = new TXRewardVideoContainer();

    @Override
    public void onADLoadSuccess() {
        System.out.println("native ad: onADLoadSuccess");
    }

    @Override
    public void onADLoadFail(String msg) {
        System.out.println("native ad: onADLoadFail " + msg);
    }

    @Override
    public void onReady() {
        System.out.println("rewarded video: onReady");
        video.show();
    }

    @Override
    public void onNoReward() {
        System.out.println("rewarded video: onNoReward");
    }

    @Override
    public void onReward() {
        System.out.println("rewarded video: onReward");
    }

    @Test
    public void run() throws InterruptedException {
        // The host's part: an Activity whose user granted the permissions.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);

        // Ids must be registered under the channel tag before any container loads. The tests
        // expect an empty id to end in a failure callback instead of an ad.
        MySDK.setIdModel(PChannel.TAG_GDT, new AdIdModel("example-app", "native-slot", "pic-slot", "award-slot"));
        TXNativeTempletContainer templet = new TXNativeTempletContainer();
        templet.loadNativeAD(activity, 100, 0.8f, this);
        TXNativeTempletOnePic1280x720Container onePic = new TXNativeTempletOnePic1280x720Container();
        onePic.loadNativeADTemplet1280x720(activity, 200, this);
        video.loadVideoAD(activity, this);
        // The 1280x720 ad's wrapper reports that it is built from another thread.
        for (int i = 0; i < 100; i++) {
            // Each idle runs the callbacks posted so far. The sleeps give the wrapper's worker
            // thread time to post its report, for about one second in all.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Each child of the content view is a container frame added by addContentView, and the
            // ad view or its wrapper is that frame's first child.
            View ad = ((ViewGroup) content.getChildAt(i)).getChildAt(0);
            System.out.println(ad.getClass().getSimpleName() + " stands at y " + ad.getTop() + ", " + ad.getWidth() + "x" + ad.getHeight());
        }
        templet.destroy();
        onePic.destroy();
        video.destroy();
        System.out.println("destroyed, views left on screen: " + content.getChildCount());
    }
}
