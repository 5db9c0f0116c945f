/*
 * Keeps static, process-wide state for AppLovin MAX banner, MREC, interstitial and
 * rewarded-interstitial ads. Each load method builds a fresh ad object from a string resource id,
 * starts its load and attaches a listener whose load and failure callbacks set the matching loaded
 * flag. The show methods check those flags or the ad's readiness, attach or show the ad, then
 * start a new load so the next call has one pending. Most calls swallow exceptions, so a failure
 * shows up only as an ad not appearing. Every field is static, so all callers share one set of ad
 * objects and flags.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lannotra.browser.R;

import java.util.Map;

public class AdManager {

    /**
     * Callback for showInterstitial, run when its loading dialog is dismissed.
     */
    public interface OnAdFinishedListener {
        void onFinished();
    }

    /**
     * Callback for showRewardedInterstitial, run when the shown ad is hidden.
     */
    public interface OnAdClosedListener {
        void onClosed();
    }

    /**
     * Context used by initializeAds for both SDK initializations; it must be assigned before that
     * runs.
     */
    public static Context appContext;

    private static AdView admobMrec;
    private static AdView admobBanner;

    /**
     * The current banner view; each loadBanner call replaces it with a new, unloaded instance.
     */
    public static MaxAdView maxBanner;
    private static MaxAdView maxMrec;
    private static MaxInterstitialAd maxInterstitial;
    private static MaxInterstitialAd maxRewardedInterstitial;
    private static MaxRewardedAd maxRewarded;

    private static InterstitialAd admobInterstitialA;
    private static InterstitialAd admobInterstitialB;
    private static RewardedAd admobRewarded;

    /**
     * Dialog from the latest showInterstitial call that passed its counter and readiness checks.
     */
    private static Dialog loadingDialog;

    private static boolean interstitialReady = false;

    /**
     * Loaded flags are written by listener callbacks and the public setters; they hold the last
     * load result and are not reset when a new ad object replaces the old one.
     */
    private static boolean bannerLoaded = false;
    private static boolean bannerVisible = false;
    private static boolean interstitialLoaded = false;
    private static boolean interstitialVisible = false;
    private static boolean rewardedInterstitialLoaded = false;
    private static boolean rewardedInterstitialVisible = false;

    private static boolean mrecLoaded = false;
    private static boolean mrecVisible = false;
    private static boolean rewardedLoaded = false;
    private static boolean rewardedVisible = false;

    /**
     * Gate for showInterstitial, which acts only at 0 or 3; showInterstitialDirect sets it to 1.
     */
    private static int showCount = 0;
    private static int retryCount = 0;

    public static boolean isBannerLoaded() {
        return AdManager.bannerLoaded;
    }

    /**
     * Returns the value just assigned, as the other setters do.
     */
    public static boolean setBannerLoaded(boolean bannerLoaded) {
        return AdManager.bannerLoaded = bannerLoaded;
    }

    public static boolean isInterstitialReady() {
        return AdManager.interstitialReady;
    }

    public static boolean isBannerVisible() {
        return AdManager.bannerVisible;
    }

    public static boolean setMrecLoaded(boolean mrecLoaded) {
        return AdManager.mrecLoaded = mrecLoaded;
    }

    public static boolean setInterstitialLoaded(boolean interstitialLoaded) {
        return AdManager.interstitialLoaded = interstitialLoaded;
    }

    public static Dialog getLoadingDialog() {
        return AdManager.loadingDialog;
    }

    public static boolean setRewardedInterstitialLoaded(boolean rewardedInterstitialLoaded) {
        return AdManager.rewardedInterstitialLoaded = rewardedInterstitialLoaded;
    }

    /**
     * Schedules only when showBanner left the container empty. After 2500 ms it calls showBanner
     * again if any of the three flags is true, which can schedule another retry, and each retry
     * also starts a fresh banner load.
     */
    private static void scheduleBannerRetry(LinearLayout linBanner, Context context) {
        if (linBanner.getChildCount() == 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (AdManager.isInterstitialReady() || AdManager.isBannerVisible() || AdManager.isBannerLoaded()) {
                        showBanner(linBanner, context);
                    }
                }
            }, 2500L);
        }
    }

    /**
     * Starts Google Mobile Ads and the AppLovin SDK with appContext; the first callback logs each
     * adapter's description and latency.
     */
    private void initializeAds() {
        MobileAds.initialize(AdManager.appContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        AppLovinSdk sdk = AppLovinSdk.getInstance(AdManager.appContext);
        // The provider is set on the shared instance before initializeSdk runs.
        sdk.setMediationProvider("max");
        AppLovinSdk.initializeSdk(AdManager.appContext, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
            }
        });
    }

    /**
     * The public load methods only delegate to the private create methods.
     */
    public static void loadBanner(Context context) {
        createBanner(context);
    }

    public static void loadInterstitial(Context context) {
        createInterstitial(context);
    }

    public static void loadRewardedInterstitial(Context context) {
        createRewardedInterstitial(context);
    }

    public static void loadMrec(Context context) {
        createMrec(context);
    }

    /**
     * Replaces maxBanner with a new 320x50 dp view, converted to pixels for its layout params, and
     * starts its load. The listener only sets bannerLoaded true on load and false on failure. If
     * the constructor throws, for example on a missing resource, the catch swallows it and the
     * previous maxBanner stays in place.
     */
    private static void createBanner(Context context) {
        try {
            maxBanner = new MaxAdView(context.getString(R.string.maxBanner), MaxAdFormat.BANNER, context);
            int width = AppLovinSdkUtils.dpToPx(context, 320);
            int height = AppLovinSdkUtils.dpToPx(context, 50);
            maxBanner.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            maxBanner.loadAd();
            maxBanner.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdManager.setBannerLoaded(true);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.setBannerLoaded(false);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * The context must be an Activity; otherwise the cast throws, the catch swallows it, and
     * maxInterstitial keeps its previous value, null if no call has succeeded.
     */
    private static void createInterstitial(Context context) {
        try {
            maxInterstitial = new MaxInterstitialAd(context.getString(R.string.maxInter), (Activity) context);
            maxInterstitial.loadAd();
            maxInterstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdManager.setInterstitialLoaded(true);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.setInterstitialLoaded(false);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Same pattern as createInterstitial with its own unit id; showRewardedInterstitial later
     * replaces this listener.
     */
    private static void createRewardedInterstitial(Context context) {
        try {
            maxRewardedInterstitial = new MaxInterstitialAd(context.getString(R.string.maxInterRewarded), (Activity) context);
            maxRewardedInterstitial.loadAd();
            maxRewardedInterstitial.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdManager.setRewardedInterstitialLoaded(true);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.setRewardedInterstitialLoaded(false);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces maxMrec with a new 300x250 dp view; its flag handling mirrors the banner's.
     */
    private static void createMrec(Context context) {
        try {
            maxMrec = new MaxAdView(context.getString(R.string.maxMrec), MaxAdFormat.MREC, context);
            int width = AppLovinSdkUtils.dpToPx(context, 300);
            int height = AppLovinSdkUtils.dpToPx(context, 250);
            maxMrec.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            maxMrec.loadAd();
            maxMrec.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    AdManager.setMrecLoaded(true);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    AdManager.setMrecLoaded(false);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds the current banner only if bannerLoaded is set; addView throws when the view already
     * has a parent, and the catch swallows that. A new banner load always starts afterwards, and a
     * retry is scheduled if the container is still empty.
     */
    public static void showBanner(LinearLayout linBanner, Context context) {
        try {
            if (bannerLoaded) {
                linBanner.addView(maxBanner);
            }
        } catch (Exception ignored) {
        }
        loadBanner(context);
        scheduleBannerRetry(linBanner, context);
    }

    /**
     * Same as showBanner for the MREC, without a retry.
     */
    public static void showMrec(LinearLayout linBannerMraid, Context context) {
        try {
            if (mrecLoaded) {
                linBannerMraid.addView(maxMrec);
            }
        } catch (Exception ignored) {
        }
        loadMrec(context);
    }

    /**
     * maxInterstitial is read with no null check or catch, so loadInterstitial must have run
     * first. When the counter allows it and the ad is ready, a non-cancelable transparent loading
     * dialog is shown and the listener fires on its dismissal; in every other case the listener is
     * not called. Example: after showInterstitialDirect sets the counter to 1, two calls advance
     * it to 3 and the third shows the dialog, and since that branch leaves the counter alone,
     * later calls keep acting.
     */
    public static void showInterstitial(OnAdFinishedListener listener, Context context) {
        // Only acts when the counter is 0 or 3; otherwise the counter advances, wrapping after 4
        if (showCount == 0 || showCount == 3) {
            if (maxInterstitial.isReady()) {
                loadingDialog = new Dialog(context);
                loadingDialog.setCancelable(false);
                loadingDialog.setContentView(R.layout.ad_loading_dialog);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.show();
                // Dismisses this call's dialog 3000 ms from now, even if a later call replaced
                // loadingDialog.
                final Dialog shownDialog = loadingDialog;
                // Handler() binds to the calling thread's looper, so this must run on a looper
                // thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shownDialog.dismiss();
                    }
                }, 3000);
                // Attached after show(); dismissal only comes from the delayed post, so the
                // listener is in place by then.
                loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onFinished();
                    }
                });
            } else {
                // Starts a new load; the caller's listener is not called for this attempt.
                loadInterstitial(context);
            }
        } else {
            if (showCount > 4) {
                showCount = 0;
            } else {
                showCount = showCount + 1;
            }
        }
    }

    /**
     * Shows the ad at once when it is ready and sets the counter to 1, so showInterstitial skips
     * its next two calls. A reload is requested whether or not an ad was shown; if maxInterstitial
     * is still null, the exception skips that reload too.
     */
    public static void showInterstitialDirect(Context context) {
        try {
            if (maxInterstitial.isReady()) {
                maxInterstitial.showAd();
                showCount = 1;
            }
            loadInterstitial(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * If nothing is loaded, the listener is never called. Only the hide calls onClosed, once per
     * ad.
     */
    public static void showRewardedInterstitial(OnAdClosedListener listener, Context context) {
        try {
            if (rewardedInterstitialLoaded) {
                // Replaces the listener set by createRewardedInterstitial, so this ad object stops
                // updating rewardedInterstitialLoaded; the flag stays as it is until the new
                // object's listener sets it.
                maxRewardedInterstitial.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        listener.onClosed();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    }
                });
                maxRewardedInterstitial.showAd();
            }
            // The reload puts a new ad object in the field; the one being shown keeps the listener
            // above, so onClosed still fires when it is hidden.
            loadRewardedInterstitial(context);
        } catch (Exception ignored) {
        }
    }
}
