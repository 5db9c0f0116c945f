// Stand-in for the AppLovin MAX ads SDK (an ad service, not rebuilt): dp to pixels by the screen density.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
