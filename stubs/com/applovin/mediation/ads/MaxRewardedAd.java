// Stand-in for the AppLovin MAX ads SDK (an ad service, not rebuilt): the rewarded ad (only held in a field).
package com.applovin.mediation.ads;

public class MaxRewardedAd {
}
