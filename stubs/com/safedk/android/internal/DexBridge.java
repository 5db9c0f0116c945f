// Stand-in for the SafeDK SDK's start hook (not served by any reachable registry): does nothing.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
