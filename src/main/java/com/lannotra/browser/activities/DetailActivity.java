/*
 * Opens the URL from the starting intent's "link" extra in a WebView with JavaScript, DOM storage
 * and pinch zoom turned on, and shows a progress bar while each page loads.
 */
package com.lannotra.browser.activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lannotra.browser.R;

public class DetailActivity extends AppCompatActivity {

    public WebView webView;
    public SharedPreferences preferences, secondaryPreferences;
    public String lastLink, lastTitle;
    public boolean isLoaded;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        progressBar = findViewById(R.id.progressbar);

        webView = findViewById(R.id.webview);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        String url=getIntent().getExtras().getString("link");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient());

        // A WebView keeps only one client, so this one replaces the plain WebViewClient set just
        // above.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden when loading finishes and shown again at the next page start, so links
                // followed inside the page also show it.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

    }


}
