// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the ad view (only held in a field).
package com.google.android.gms.ads;

public class AdView {
}
