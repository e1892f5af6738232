/*
 * Checks the native template containers under Robolectric. Each test registers ids and grants
 * storage permission, then loads. It idles the main looper so the posted SDK callbacks run, then
 * checks the callbacks recorded in heard and the frames left under the activity's content view.
 * The 1280x720 case gets its ready report from another thread, so it polls instead of idling once.
 */
package com.callevex.nativead.tencent;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.callevex.entry.AdIdModel;
import com.callevex.nativead.common.container.ADLoadListener;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TXNativeTempletContainerTest implements ADLoadListener {

    /**
     * Callbacks in the order they arrived, as "success" or as "fail " followed by the message.
     */
    private final List<String> heard = new ArrayList<String>();
    private final TXNativeTempletContainer container = new TXNativeTempletContainer();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // MySDK's map is static, so this reset keeps the ids one test sets from leaking into the
        // next.
        MySDK.setIdModel(PChannel.TAG_GDT, new AdIdModel("app", "native", "pic", "award"));
        shadowOf(activity).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Loads at y 100 with half the screen width, runs the posted callbacks, and returns the ad
     * view, which is the first child of the first frame under the content view.
     */
    private NativeExpressADView load() {
        container.loadNativeAD(activity, 100, 0.5f, this);
        shadowOf(getMainLooper()).idle();
        return (NativeExpressADView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Override
    public void onADLoadSuccess() {
        heard.add("success");
    }

    @Override
    public void onADLoadFail(String msg) {
        heard.add("fail " + msg);
    }

    @Test
    public void loadShowsTheAdAtYScaledAndDestroyTakesItDown() {
        NativeExpressADView ad = load();

        assertEquals(Arrays.asList("success"), heard);
        assertEquals(100, ad.getTop());
        // A scale of 0.5 gives half the screen width, cut to an int, so 1080 pixels gives 540.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, ad.getWidth());
        container.destroy();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void emptyNativeIdFailsWithTheSdkErrorAndAddsNothing() {
        MySDK.setIdModel(PChannel.TAG_GDT, new AdIdModel("app", "", "pic", "award"));
        container.loadNativeAD(activity, 100, 0.5f, this);
        shadowOf(getMainLooper()).idle();

        // The expected message is error code 1 written directly before the SDK's text "posId is
        // empty", with nothing between them.
        assertEquals(Arrays.asList("fail 1posId is empty"), heard);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void withoutStoragePermissionOnlyAsksForIt() {
        // Denying the permission after setUp's grant leaves it missing. The container is then
        // expected to request it, add no frame and report nothing.
        shadowOf(activity).denyPermissions(WRITE_EXTERNAL_STORAGE);
        container.loadNativeAD(activity, 100, 0.5f, this);
        shadowOf(getMainLooper()).idle();

        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, content.getChildCount());
        assertEquals(0, heard.size());
    }

    @Test
    public void theAdsOwnCloseTakesItDown() {
        NativeExpressADView ad = load();
        // Child 1 of the ad view is its own close button. Clicking it reports onADClosed, and the
        // container is expected to take its frame down in answer.
        ad.getChildAt(1).performClick();

        assertEquals(0, content.getChildCount());
    }

    @Test
    public void onePic1280x720ShowsTheAdInItsWrapperAndItsCloseButtonTakesItDown() throws InterruptedException {
        new TXNativeTempletOnePic1280x720Container().loadNativeADTemplet1280x720(activity, 50, this);
        // The wrapper reports that it is built from its executor's thread.
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            // Polls up to 500 times, 10 ms apart (about 5 s), and stops once any callback has
            // arrived. The idle after the loop runs anything posted after the last poll.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();

        assertEquals(Arrays.asList("success"), heard);
        // The container frame holds the wrapper frame, whose child 0 is the ad and child 1 the
        // close button.
        ViewGroup wrapper = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(50, wrapper.getTop());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, wrapper.getWidth());
        // The same integer arithmetic as the wrapper's, so the truncated height matches exactly.
        assertEquals(wrapper.getWidth() * 720 / 1280, wrapper.getHeight());
        assertTrue(wrapper.getChildAt(0) instanceof NativeExpressADView);
        Button close = (Button) wrapper.getChildAt(1);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertEquals(0, content.getChildCount());
    }
}
