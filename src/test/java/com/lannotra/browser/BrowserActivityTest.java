/*
 * Exercises BrowserActivity under Robolectric after the splash has preloaded ads. It covers the
 * address box and the search box, the site buttons, the WebViewClient's handling of links, the
 * drawer rows and keys, the mrec ad container and the home button. Loads are checked through the
 * shadow WebView's last loaded URL, and launches through the next started activity.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotra.browser.activities.BrowserActivity;
import com.lannotra.browser.activities.Faq;
import com.lannotra.browser.activities.MainActivity;
import com.lannotra.browser.activities.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private BrowserActivity browser;

    @Before
    public void openBrowser() {
        // The splash runs first so that the ad the mrec test expects is already loaded.
        TestSupport.startSplash();
        browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    private String lastUrl() {
        // Robolectric's WebView records loads instead of fetching them, so this is the last URL
        // passed to it.
        return shadowOf(browser.webView).getLastLoadedUrl();
    }

    @Test
    public void urlBoxLoadsAnAddressAndSearchesOtherText() {
        browser.searchView.setQuery("example.com/news", true);
        assertEquals("http://example.com/news", lastUrl());
        assertEquals("http://example.com/news", browser.searchView.getQueryHint().toString());
        browser.searchView.setQuery("https://example.org", true);
        assertEquals("https://example.org", lastUrl());
        // Text containing a space goes to the search page, with the space encoded as %20 rather
        // than +.
        browser.searchView.setQuery("cheap flights", true);
        assertEquals("https://google.com/search?q=cheap%20flights", lastUrl());
    }

    @Test
    public void googleBoxAndSiteButtonsLoadTheirAddresses() {
        // The search box searches even text that looks like an address.
        browser.googleSearchView.setQuery("example.com", true);
        assertEquals("https://google.com/search?q=example.com", lastUrl());
        browser.youtubeButton.performClick();
        assertEquals("https://www.youtube.com/", lastUrl());
        browser.linkedinButton.performClick();
        assertEquals("https://www.linkedin.com/", lastUrl());
    }

    @Test
    public void webLinksStayAndOtherLinksGoToOtherApps() {
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // An https page stays in the WebView: nothing is launched, the home page hides and the
        // progress bar shows.
        client.onPageStarted(browser.webView, "https://example.com/", null);
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertEquals(View.GONE, browser.homePage.getVisibility());
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());

        // A mailto link is handed to another app as an ACTION_VIEW intent carrying the same URI.
        client.onPageStarted(browser.webView, "mailto:someone@example.com", null);
        Intent mail = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:someone@example.com", mail.getDataString());
        // A Play Store link leaves the WebView too, even though it is https.
        client.onPageStarted(browser.webView, "https://play.google.com/store/apps/details?id=org.example", null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());

        // A link that no installed app opens leaves the browser running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.onPageStarted(browser.webView, "unknown-scheme:page", null);
        assertFalse(browser.isFinishing());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndTheBrowserRowIsMarked() {
        RecyclerView list = browser.findViewById(R.id.drawer_list);
        // Row 2 is Browser, drawn in the selected colour, so this screen marks its own row.
        TextView browserRow = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title);
        assertEquals("Browser", browserRow.getText().toString());
        assertEquals(browser.getColor(R.color.dot_dark_screen3), browserRow.getCurrentTextColor());

        // Key events go straight to onKeyDown; the drawer checks that follow are the states
        // expected after volume up and after back.
        browser.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(browser.drawer.f());
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(browser.drawer.e());
        // Rows are clicked through their views, which exist because setup() ran a layout pass.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(browser.drawer.f());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Faq.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        // Row 4 is the spacer, so 5 is Exit, which finishes the browser.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void mrecLoadedByTheSplashIsShown() {
        // The container holds exactly one child, the ad loaded during the splash.
        assertEquals(1, ((LinearLayout) browser.findViewById(R.id.mrec_AdContainer)).getChildCount());
    }

    @Test
    public void homeButtonReloadsTheScreen() {
        // Home restarts the screen by finishing it and starting a new BrowserActivity.
        browser.homeButton.performClick();
        assertTrue(browser.isFinishing());
        assertEquals(BrowserActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    }
}
