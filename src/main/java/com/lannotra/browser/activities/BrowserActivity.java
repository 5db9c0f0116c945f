/*
 * Single-screen web browser: an address bar and a search bar load pages into a WebView, a start
 * page holds home and social-site buttons, and a side drawer switches to the other screens. Page
 * callbacks hide the start page once any load begins, drive the progress bar and pull-to-refresh,
 * and send non-web or app-store links to other apps. onHomePage starts true and turns false at the
 * first page start, and the back key and the home button reload the activity to get the start page
 * back. Drawer items are built from two resource arrays indexed by the ITEM_ constants.
 */
package com.lannotra.browser.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.safedk.android.utils.Logger;
import com.lannotra.browser.R;

import g.app.common.IconTitleItem;
import g.app.common.ServerListItem;
import g.app.common.SpacerItem;
import app.servers.ServerAdapter;
import app.ads.AdManager;
import g.p.a.d_2;
import g.p.a.e_2;

import java.util.Arrays;
import java.util.List;

public class BrowserActivity extends AppCompatActivity implements ServerAdapter.SelectionListener {
    /**
     * Each value is both an index into the icons and titles arrays and the item's position in the
     * drawer list. Position 4 is the spacer, so exit is 5.
     */
    private static final int ITEM_HOME = 0;
    private static final int ITEM_MENU = 1;
    private static final int ITEM_BROWSER = 2;
    private static final int ITEM_FAQ = 3;
    private static final int ITEM_EXIT = 5;
    public WebView webView;
    public SearchView searchView;
    public SearchView googleSearchView;
    public d_2 drawer;
    public ProgressBar progressBar;
    public String currentUrl;
    public RelativeLayout homePage;
    public ImageView homeButton, backButton, forwardButton, facebookButton, instagramButton, tiktokButton, twitterButton, youtubeButton, vimeoButton, pinterestButton, linkedinButton;
    /**
     * Stays true only until the first onPageStarted; a fresh instance made by reloadActivity
     * starts true again.
     */
    public boolean onHomePage = true;
    public SwipeRefreshLayout swipeRefreshLayout;
    private Drawable[] icons;
    private String[] titles;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);


        // When showInterstitial calls back through onFinished, showInterstitialDirect runs with
        // this activity.
        AdManager.showInterstitial(new AdManager.OnAdFinishedListener() {
            @Override
            public void onFinished() {
                AdManager.showInterstitialDirect(BrowserActivity.this);
            }
        }, this);

        AdManager.showMrec(findViewById(R.id.mrec_AdContainer), this);



        webView = findViewById(R.id.web_view);
        searchView = findViewById(R.id.search_view);
        googleSearchView = findViewById(R.id.search_view_google);
        progressBar = findViewById(R.id.progress_searching);
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        homePage = findViewById(R.id.home_page);
        homeButton = findViewById(R.id.home);
        backButton = findViewById(R.id.back);
        forwardButton = findViewById(R.id.forward);
        facebookButton = findViewById(R.id.facebook);
        instagramButton = findViewById(R.id.instagram);
        tiktokButton = findViewById(R.id.tiktok);
        twitterButton = findViewById(R.id.twitter);
        youtubeButton = findViewById(R.id.youtube);
        vimeoButton = findViewById(R.id.vimeo);
        pinterestButton = findViewById(R.id.pinterest);
        linkedinButton = findViewById(R.id.linkedin);

        final WebSettings webSettings = webView.getSettings();

        // JavaScript and DOM storage are on, and pinch zoom works through the built-in controls
        // while the on-screen zoom buttons stay hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);


        // At 100 the bar is hidden; onPageStarted resets it to 0 and shows it again for the next
        // load.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });

        // These setup calls use the views found above, so they must run after the findViewById
        // calls.
        setupWebView();

        setupSearchListeners();

        setupClickListeners();


        // Sliding drawer setup
        drawer = new e_2(this)
                .m(180)
                .v(0.75f)
                .t(25)
                .r(false)
                .k(false)
                .y(savedInstanceState)
                .p(R.layout.drawer_menu)
                .j();


        // Both arrays must be loaded before createDrawerItem reads them by index, and each needs
        // at least six entries to cover ITEM_EXIT.
        icons = loadIcons();
        titles = loadTitles();

        // Arrays.asList gives a fixed-size list. The SpacerItem at index 4 keeps the exit item at
        // index 5, matching ITEM_EXIT.
        final List<ServerListItem> items = Arrays.asList(
                createDrawerItem(ITEM_HOME),
                createDrawerItem(ITEM_MENU),
                createDrawerItem(ITEM_BROWSER).setChecked(true),
                createDrawerItem(ITEM_FAQ),
                new SpacerItem(48),
                createDrawerItem(ITEM_EXIT)
        );



        final ServerAdapter adapter = new ServerAdapter(items);
        adapter.setListener(this);

        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setNestedScrollingEnabled(false);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(adapter);
        // Passes the browser position, which is the same item that was built checked above.
        adapter.selectItem(ITEM_BROWSER);
    }

    private void setupClickListeners() {
        // Home loads no URL; it restarts this activity, which brings the start page back.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadActivity();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goBack();
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goForward();
            }
        });

        bindSocialLink(facebookButton, "https://www.facebook.com/");
        bindSocialLink(instagramButton, "https://www.instagram.com/");
        bindSocialLink(tiktokButton, "https://www.tiktok.com/");
        bindSocialLink(twitterButton, "https://www.twitter.com/");
        bindSocialLink(youtubeButton, "https://www.youtube.com/");
        bindSocialLink(vimeoButton, "https://www.vimeo.com/");
        bindSocialLink(pinterestButton, "https://www.pinterest.com/");
        bindSocialLink(linkedinButton, "https://www.linkedin.com/");
    }

    /**
     * Each tap loads the fixed URL in this WebView, and onPageStarted then hides the start page.
     */
    private void bindSocialLink(ImageView button, final String url) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl(url);
            }
        });

    }

    @ColorInt
    private int getColorValue(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }

    /**
     * The position picks the icon and title. Unselected items use one color and selected items
     * another, for both the icon and the text.
     */
    private ServerListItem createDrawerItem(int position) {
        return new IconTitleItem(icons[position], titles[position])
                .withIconColor(getColorValue(R.color.vpn_dark_color))
                .withTextColor(getColorValue(R.color.vpn_dark_color))
                .withSelectedIconColor(getColorValue(R.color.dot_dark_screen3))
                .withSelectedTextColor(getColorValue(R.color.dot_dark_screen3));
    }

    /**
     * Finishes this instance and starts it again with the same intent. The zero transitions on
     * both sides hide the swap, and the new instance begins with onHomePage true.
     */
    private void reloadActivity() {
        overridePendingTransition(0, 0);
        finish();
        startActivitySafe(this, getIntent());
        overridePendingTransition(0, 0);
    }

    private void hideKeyboard() {
        // The window token comes from the focused view, so when nothing has focus there is nothing
        // to hide.
        if (getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * A resource id of 0 leaves a null icon at that index, and the TypedArray is recycled once
     * every entry has been read.
     */
    private Drawable[] loadIcons() {
        final TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        final Drawable[] icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        ta.recycle();
        return icons;
    }

    private String[] loadTitles() {
        // Titles must line up with the icon array by index, since createDrawerItem reads both at
        // the same position.
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }


    private void setupSearchListeners() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchedUrl) {
                String url = searchView.getQuery().toString();
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                } else {
                    url = "https://google.com/search?q=" + Uri.encode(url);
                }
                currentUrl = url;
                webView.loadUrl(currentUrl);
                // Clearing the query and showing the loaded URL as the hint leaves the bar ready
                // for the next entry.
                searchView.setQuery("", false);
                searchView.setQueryHint(currentUrl);
                hideKeyboard();
                // Returning false lets SearchView also run its default submit handling after this
                // one.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        googleSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is appended URL-encoded, with no URL check.
                String url = "https://google.com/search?q=" + Uri.encode(query);
                webView.loadUrl(url);
                hideKeyboard();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Called from onPageStarted, so pull-to-refresh reloads only once a page has started;
     * onPageFinished stops the refresh spinner.
     */
    private void setSwipeRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.requestFocus();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith("http") && !url.contains("play.google.com/store/apps/details?id=")) {
                    webView.getUrl();

                } else {
                    webView.stopLoading();
                    Uri intentUri = Uri.parse(url);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, intentUri);
                    try {
                        startActivitySafe(BrowserActivity.this, browserIntent);
                    } catch (ActivityNotFoundException ignored) {
                        // No installed app opens this link; the browser stays as it is.
                    }
                }
                // These steps run on every page start, including starts for links handed to
                // another app.
                homePage.setVisibility(View.GONE);
                onHomePage = false;
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                searchView.setQueryHint(url);
                setSwipeRefreshListener();
            }
        });
    }

    /**
     * Every branch except exit calls drawer.d() before any other step, and picking this screen's
     * own item starts nothing.
     */
    @Override
    public void onItemSelected(int position) {
        if (position == ITEM_BROWSER) {
            drawer.d(); // Close the drawer
        } else if (position == ITEM_MENU) {
            drawer.d(); // Close the drawer
            Intent menuIntent = new Intent(this, MenuActivity.class);
            startActivitySafe(this, menuIntent);
        } else if (position == ITEM_FAQ) {
            drawer.d(); // Close the drawer
            Intent faqIntent = new Intent(this, Faq.class);
            startActivitySafe(this, faqIntent);
        } else if (position == ITEM_HOME) {
            drawer.d(); // Close the drawer
            Intent homeIntent = new Intent(this, MainActivity.class);
            startActivitySafe(this, homeIntent);
        } else if (position == ITEM_EXIT) {
            finishAffinity(); // Finish all activities of this task
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; other keys keep their default handling. Web history
        // comes first. On the home page the drawer toggles. Otherwise the screen reloads back to
        // its home page. Returning false leaves the event unconsumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else if (onHomePage) {
            if (drawer.e()) {
                drawer.d();
            } else {
                drawer.g();
            }
        } else {
            reloadActivity();
        }

        return false;
    }

    /**
     * A null intent is ignored. An ActivityNotFoundException from startActivity reaches the
     * caller, which onPageStarted catches.
     */
    public static void startActivitySafe(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }
}
