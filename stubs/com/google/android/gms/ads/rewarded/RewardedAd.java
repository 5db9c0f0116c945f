// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the rewarded ad (only held in a field).
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
