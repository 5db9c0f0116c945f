/*
 * Finds the launcher activity through the package manager's launch intent, starts it and checks
 * its version text. It then advances four seconds and builds whatever activity the splash started,
 * or keeps the splash if it started none. After two more seconds it draws that front window into a
 * bitmap and saves it as a PNG. Last it asserts that, on a first start, the splash stays in front
 * with three slides and its icon hidden.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start: the launcher activity from the manifest, its 4 s splash, then what is in front,
 * saved as target/start-screen.png (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenTest {
    @Test
    public void launcherShowsTheSplashThenTheThreeSlidesOnFirstStart() throws Exception {
        // If the package declared no launcher activity, the launch intent would be null and
        // getComponent would throw a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lannotra.browser");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals("Version 1.0", TestSupport.findText(splash.getWindow().getDecorView(), "Version 1.0").getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // When the splash started nothing, front stays the splash.
        Activity front = next == null ? splash : Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("In front after the splash: " + front.getClass().getName());

        View screen = front.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The bitmap takes the decor view's size: the qualifiers give a 360 by 640 dp screen at
        // xhdpi, 2 px per dp, so 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        // The path resolves against the working directory, and FileOutputStream throws if the
        // target folder is missing.
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getAbsolutePath());

        // Asserted after saving, so the PNG is written even when a first-start check fails.
        assertEquals(splash, front);
        assertEquals(3, ((ViewPager) splash.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, splash.findViewById(R.id.icon_splash).getVisibility());
        assertTrue(png.length() > 0);
    }
}
