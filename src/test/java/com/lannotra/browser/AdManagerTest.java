/*
 * Checks ad timing under Robolectric. Each test resets AdManager's process-wide show counter, runs
 * the splash so that ads are preloaded, and opens MainActivity as the host. It then advances the
 * main looper's clock with idleFor to see what the delayed steps do.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.LinearLayout;

import com.lannotra.browser.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private MainActivity activity;
    /**
     * JUnit makes a new test instance for each test, so the count starts at 0 every time.
     */
    private final int[] calls = {0};

    @Before
    public void preloadAds() throws Exception {
        // The counter is process-wide; each test starts from a fresh app start.
        Field showCount = AdManager.class.getDeclaredField("showCount");
        // The field is private and static, so reflection opens it and setInt takes null as the
        // instance.
        showCount.setAccessible(true);
        showCount.setInt(null, 0);
        TestSupport.startSplash();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs every task posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void interstitialShowsAtCountZeroThenEveryThirdCall() {
        AdManager.OnAdFinishedListener listener = () -> calls[0]++;
        AdManager.showInterstitial(listener, activity);
        Dialog first = AdManager.getLoadingDialog();
        assertTrue(first.isShowing());
        assertEquals(0, calls[0]);
        // The dialog closes and the listener runs only once 3000 ms have passed, not before.
        idleFor(3000);
        assertFalse(first.isShowing());
        assertEquals(1, calls[0]);

        AdManager.showInterstitialDirect(activity);
        idleFor(100);
        // Counting only showInterstitial calls, this is the second and the next is the third. Both
        // reuse the first dialog, and the fourth opens a new one, so dialogs come at counts 0 and
        // 3.
        AdManager.showInterstitial(listener, activity);
        AdManager.showInterstitial(listener, activity);
        assertSame(first, AdManager.getLoadingDialog());
        AdManager.showInterstitial(listener, activity);
        assertNotSame(first, AdManager.getLoadingDialog());
        assertTrue(AdManager.getLoadingDialog().isShowing());
    }

    @Test
    public void twoInterstitialsWithinThreeSecondsBothCloseTheirDialogs() {
        AdManager.OnAdFinishedListener listener = () -> calls[0]++;
        AdManager.showInterstitial(listener, activity);
        Dialog first = AdManager.getLoadingDialog();
        // The second call arrives 1000 ms into the first call's 3000 ms wait.
        idleFor(1000);
        AdManager.showInterstitial(listener, activity);
        idleFor(3000);
        assertFalse(first.isShowing());
        // Whichever dialog getLoadingDialog holds is closed 4000 ms after the start, and the
        // listener has run once per call.
        assertFalse(AdManager.getLoadingDialog().isShowing());
        assertEquals(2, calls[0]);
    }

    @Test
    public void bannerIsAddedOnceLoadedAndRetriedAfterTwoAndAHalfSeconds() {
        LinearLayout container = new LinearLayout(activity);
        AdManager.setBannerLoaded(false);
        AdManager.showBanner(container, activity);
        // After 100 ms a banner has loaded but none is attached yet. It is added only at the retry
        // 2500 ms later, 2600 ms in all.
        idleFor(100);
        assertEquals(0, container.getChildCount());
        assertTrue(AdManager.isBannerLoaded());
        idleFor(2500);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardedCallsBackWhenTheAdClosesAndNotWhenNoneIsLoaded() {
        AdManager.showRewardedInterstitial(() -> calls[0]++, activity);
        // The rewarded ad preloaded by the splash closes within 100 ms here, and the listener
        // runs.
        idleFor(100);
        assertEquals(1, calls[0]);

        // With no rewarded ad loaded, the listener is not called, so the count stays at 1.
        AdManager.setRewardedInterstitialLoaded(false);
        AdManager.showRewardedInterstitial(() -> calls[0]++, activity);
        idleFor(100);
        assertEquals(1, calls[0]);
    }
}
