package com.lannotra.browser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import com.lannotra.browser.activities.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;

/** What the tests share: the backend stand-in, the ads the splash preloads, waiting, finding text. */
final class TestSupport {
    private TestSupport() {
    }

    /** The backend stand-in on a free loopback port; its address is what the app is pointed at. */
    static HttpServer startBackend() throws Exception {
        return Backend.start(0, "stubs/backend/carriers.txt");
    }

    static String hostOf(HttpServer backend) {
        return "http://127.0.0.1:" + backend.getAddress().getPort();
    }

    /** The splash preloads the ads that later screens show. */
    static void startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper in 20 ms steps until the condition holds: the VPN SDK answers from a thread. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** The shown TextView with this text under root, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
