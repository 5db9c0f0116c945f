// Stand-in for the AppLovin MAX ads SDK (an ad service, not rebuilt): the ad handed to the listeners.
package com.applovin.mediation;

public class MaxAd {
}
