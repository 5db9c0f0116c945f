// Stand-in for the AppLovin MAX ads SDK (an ad service, not rebuilt): the ad view formats.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER,
    MREC
}
