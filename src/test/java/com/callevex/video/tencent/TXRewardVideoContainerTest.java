/*
 * Checks the rewarded video container under Robolectric, where the SDK answers a load on the main
 * looper. Each test registers ids, grants storage and phone-state permissions, loads, idles the
 * looper and compares the ordered callbacks in heard. The cases cover a good load and show, a load
 * error, an ad that arrives close to its expiry, a missing permission, and a destroy that comes
 * before the load lands.
 */
package com.callevex.video.tencent;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callevex.entry.AdIdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.callevex.video.common.VideoADListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TXRewardVideoContainerTest implements VideoADListener {

    private final List<String> heard = new ArrayList<String>();
    private final TXRewardVideoContainer container = new TXRewardVideoContainer();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MySDK's map is static, so this reset keeps the empty award id of one test from leaking
        // into the next.
        MySDK.setIdModel(PChannel.TAG_GDT, new AdIdModel("app", "native", "pic", "award"));
        shadowOf(activity).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
    }

    @Override
    public void onReady() {
        heard.add("ready");
    }

    @Override
    public void onNoReward() {
        heard.add("noReward");
    }

    @Override
    public void onReward() {
        heard.add("reward");
    }

    @Test
    public void loadGetsReadyAndShowRewards() {
        container.loadVideoAD(activity, this);
        shadowOf(getMainLooper()).idle();
        container.show();

        // A show also brings show, expose, completion and close callbacks from the SDK. Only ready
        // and reward are expected to reach the app listener.
        assertEquals(Arrays.asList("ready", "reward"), heard);
    }

    @Test
    public void aLoadErrorEndsWithNoReward() {
        // With an empty award id the SDK reports an error on load, which is expected to become
        // onNoReward.
        MySDK.setIdModel(PChannel.TAG_GDT, new AdIdModel("app", "native", "pic", ""));
        container.loadVideoAD(activity, this);
        shadowOf(getMainLooper()).idle();

        assertEquals(Arrays.asList("noReward"), heard);
    }

    @Test
    public void anAdExpiredOnArrivalIsNotReady() {
        container.loadVideoAD(activity, this);
        // The load sets expiry 30 minutes ahead, so one second of life is left when onADLoad
        // lands. The test expects the container to report nothing for an ad that close to
        // expiring.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30).minusSeconds(1));
        shadowOf(getMainLooper()).idle();

        assertEquals(0, heard.size());
    }

    @Test
    public void withThePhoneStatePermissionMissingBothAreAskedForAndNothingLoads() {
        // Storage stays granted and only phone state is denied, yet the expected request lists
        // both permissions, storage first.
        shadowOf(activity).denyPermissions(READ_PHONE_STATE);
        container.loadVideoAD(activity, this);
        shadowOf(getMainLooper()).idle();

        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, heard.size());
    }

    @Test
    public void afterDestroyNothingIsReadyAndShowPlaysNothing() {
        container.loadVideoAD(activity, this);
        // destroy runs before the posted load answers, so that answer reaches a destroyed
        // container. It must be ignored, and the show after it must play nothing.
        container.destroy();
        shadowOf(getMainLooper()).idle();
        container.show();

        assertEquals(0, heard.size());
    }
}
