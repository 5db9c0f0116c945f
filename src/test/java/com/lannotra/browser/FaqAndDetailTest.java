/*
 * Checks the Faq screen's banner and drawer rows, and DetailActivity's loading of the link passed
 * in its intent. The Faq test starts the splash first; the detail test needs no ads and does not.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotra.browser.activities.BrowserActivity;
import com.lannotra.browser.activities.DetailActivity;
import com.lannotra.browser.activities.Faq;
import com.lannotra.browser.activities.MainActivity;
import com.lannotra.browser.activities.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaqAndDetailTest {

    @Test
    public void faqShowsItsBannerAndItsDrawerRowsOpenTheirScreens() throws Exception {
        TestSupport.startSplash();
        final Faq faq = Robolectric.buildActivity(Faq.class).setup().get();
        // The banner arrives asynchronously, so the test idles until the container holds it.
        TestSupport.idleUntil(() -> ((LinearLayout) faq.findViewById(R.id.banner_container)).getChildCount() == 1);

        faq.onBackPressed();
        assertTrue(faq.drawer.e());
        RecyclerView list = faq.findViewById(R.id.drawer_list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent browser = shadowOf(faq).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // Other flags may be set as well, so only the CLEAR_TOP bit is tested.
        assertTrue((browser.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
        // Row 3 is Faq itself, so no screen is started and only the drawer state is checked.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(faq.drawer.f());
    }

    @Test
    public void detailPageLoadsItsLinkWithAProgressBar() {
        // The page to show comes in the "link" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("link", "https://example.com/page");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        WebView webView = detail.webView;
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
        // The client's callbacks are called by hand because the shadow WebView does not load
        // pages. Finishing a page hides the progress bar, and starting a new one shows it again.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.com/page");
        assertEquals(View.GONE, detail.progressBar.getVisibility());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://example.com/next", null);
        assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
    }
}
