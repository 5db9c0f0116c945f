// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the interstitial ad (only held in a field).
package com.google.android.gms.ads.interstitial;

public class InterstitialAd {
}
