/*
 * Runs the launch screen: it starts the ad SDK, requests four ad formats, slides the icon, loading
 * image and version label into place, and after a fixed delay checks connectivity. Online, it
 * either shows a three-page onboarding pager or opens MainActivity and closes itself, depending on
 * a stored flag; offline it only shows a snackbar. The delayed step is posted through
 * splashHandler and dropped in onDestroy.
 */
package com.lannotra.browser.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.snackbar.Snackbar;
import com.safedk.android.utils.Logger;
import com.lannotra.browser.R;

import app.ServerStore;
import app.onboarding.SecondSlideFragment;
import app.onboarding.FirstSlideFragment;
import app.onboarding.ThirdSlideFragment;
import app.ads.AdManager;
import app.vpn.core.util.NetworkUtils;

public class SplashActivity extends AppCompatActivity {

    private static final int PAGE_COUNT = 3;

    /**
     * Delay in milliseconds before the connectivity check; being static, a change applies to every
     * later instance.
     */
    private static int splashDelayMillis = 4000;
    private ViewPager pager;
    private SlidePagerAdapter pagerAdapter;
    /**
     * Created along with the activity, so it posts to the main thread's looper.
     */
    private final Handler splashHandler = new Handler();

    /**
     * Only this field is bound by ButterKnife; the views below are looked up by hand in onCreate.
     */
    @BindView(R.id.parent)
    public ConstraintLayout parent;
    public ImageView iconImage;
    public TextView subtitleView;
    public ImageView loadingImage;
    public TextView versionText;
    public String versionName;
    public ImageView splashImage;
    public ServerStore serverStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // The mediation provider is set before initializeSdk, and the empty listener ignores the
        // result, so nothing waits for it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });

        serverStore = new ServerStore(this);
        splashImage = findViewById(R.id.imageView);
        pager = findViewById(R.id.pager);
        iconImage = findViewById(R.id.icon_splash);
        versionText = findViewById(R.id.text_version);
        loadingImage = findViewById(R.id.loading_splash);

        // The version label shows a fixed string, not one read from the package.
        versionName = "1.0";
        versionText.setText("Version "+ versionName);
        // Each view starts offset (icon 1500 pixels up, loading image 500 and version 300 down)
        // and slides back to zero over 1000 ms after a 400 ms delay while fading to full alpha.
        iconImage.setTranslationY(-1500f);
        iconImage.animate().translationY(0).alpha(1.0f).setDuration(1000).setStartDelay(400).start();

        loadingImage.setTranslationY(500f);
        loadingImage.animate().translationY(0).alpha(1.0f).setDuration(1000).setStartDelay(400).start();

        versionText.setTranslationY(300f);
        versionText.animate().translationY(0).alpha(1.0f).setDuration(1000).setStartDelay(400).start();

        // Ads are requested here, alongside the splash delay, not after it.
        AdManager.loadBanner(this);
        AdManager.loadInterstitial(this);
        AdManager.loadMrec(this);
        AdManager.loadRewardedInterstitial(this);

        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When offline, only a long snackbar is shown. Nothing retries, so the user stays
                // on the splash.
                if (!NetworkUtils.isOnline(getApplicationContext())) {
                    Snackbar.make(parent, "Check internet connection", Snackbar.LENGTH_LONG).show();
                } else {
                    proceedToNext();
                }
            }
        }, splashDelayMillis);
    }

    /**
     * A splash left before the delay ends opens nothing later.
     */
    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void proceedToNext() {
        // The flag defaults to true, so onboarding shows until something stores false. Nothing in
        // this class writes it.
        SharedPreferences prefs = getSharedPreferences("prefsSlide", MODE_PRIVATE);
        boolean isFirstStart = prefs.getBoolean("showSlideFirstStart", true);
        if (isFirstStart) {
            showOnboarding();
        } else {
            // Finishing after the start keeps back from returning to the splash.
            startActivityChecked(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Same as ServerActivity.startActivityChecked: logs a fixed line, then starts the intent
     * unless it is null.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);
    }

    public enum WindowSizeClass {
        COMPACT,

        MEDIUM,

        EXPANDED
    }

    /**
     * An inner class, so each instance holds a reference to the activity.
     */
    public class SlidePagerAdapter extends FragmentStatePagerAdapter {

        public SlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions below getCount, 0 to 2, so the null default is not
            // reached through it.
            switch (position) {

                case 0:
                    return new FirstSlideFragment();
                case 1:
                    return new SecondSlideFragment();
                case 2:
                    return new ThirdSlideFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * Hides the splash icon, version and loading views, leaving splashImage and the layout's other
     * views in place, then attaches the slides; the pager builds fragments only once it has an
     * adapter.
     */
    private void showOnboarding() {
        iconImage.setVisibility(View.GONE);
        versionText.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);

        pagerAdapter = new SlidePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
    }
}
