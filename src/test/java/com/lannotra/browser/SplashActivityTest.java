/*
 * Drives the splash on virtual time, advancing the main looper by hand. After four seconds the
 * splash either opens home and finishes, when the stored showSlideFirstStart flag is false, or
 * fills its pager with onboarding slides. When offline it shows a snackbar and does neither. The
 * slide tests check the first slide's swipe hint animation, and that the third slide's next button
 * stores the flag before opening home.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lannotra.browser.activities.MainActivity;
import com.lannotra.browser.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.onboarding.FirstSlideFragment;
import app.onboarding.ThirdSlideFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * idleFor runs whatever falls due within that span of virtual time, so delayed posts fire
     * without real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static SplashActivity splashAfterFourSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(4000);
        return splash;
    }

    /**
     * Switches pages without smooth scroll, then idles 100 ms so the pager can attach the
     * fragment. Fragments without a view yet are skipped, and a missing slide fails the test.
     */
    private static <T extends Fragment> T slide(SplashActivity splash, int position, Class<T> type) {
        ((ViewPager) splash.findViewById(R.id.pager)).setCurrentItem(position, false);
        idleFor(100);
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("slide " + position + " not shown");
    }

    @Test
    public void laterStartOpensHomeAndFinishesTheSplash() {
        // apply() updates the in-memory preferences at once, so the splash built next reads false
        // even though the disk write is asynchronous.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefsSlide", Context.MODE_PRIVATE)
                .edit().putBoolean("showSlideFirstStart", false).apply();
        SplashActivity splash = splashAfterFourSeconds();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheSnackbarAndStays() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = splashAfterFourSeconds();
        // The extra 500 ms lets the snackbar appear, and findText only matches shown views.
        idleFor(500);
        assertNotNull(TestSupport.findText(splash.getWindow().getDecorView(), "Check internet connection"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The pager still has no adapter, so the slides were never set up.
        assertNull(((ViewPager) splash.findViewById(R.id.pager)).getAdapter());
    }

    @Test
    public void firstSlideShowsTheSwipeHintWhileItPlays() {
        final FirstSlideFragment first = slide(splashAfterFourSeconds(), 0, FirstSlideFragment.class);
        // -1 marks a listener that never ran; the array lets the anonymous class write the value.
        final int[] visibilityAtStart = {-1};
        first.swipeAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                visibilityAtStart[0] = first.swipeAnimation.getVisibility();
            }
        });
        assertEquals(1f, first.headerText.getAlpha(), 0f);
        // Five seconds of virtual time let the animation start and end: the hint is visible while
        // it plays and gone afterwards.
        idleFor(5000);
        assertEquals(View.VISIBLE, visibilityAtStart[0]);
        assertEquals(View.GONE, first.swipeAnimation.getVisibility());
    }

    @Test
    public void thirdSlideNextStoresTheFlagAndOpensHome() {
        SplashActivity splash = splashAfterFourSeconds();
        ThirdSlideFragment third = slide(splash, 2, ThirdSlideFragment.class);
        third.nextButton.performClick();
        // The default of true makes this check fail if the flag was never written.
        assertFalse(splash.getSharedPreferences("prefsSlide", Context.MODE_PRIVATE).getBoolean("showSlideFirstStart", true));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
