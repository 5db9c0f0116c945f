// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): one mediation adapter's state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
