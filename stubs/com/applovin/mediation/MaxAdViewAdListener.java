// Stand-in for the AppLovin MAX ads SDK (an ad service, not rebuilt): the ad view listener.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
