// Stand-in for the VPN SDK's UnifiedSDKConfig (not served by any reachable registry): keeps the one flag it is given.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    public final boolean flag;

    private UnifiedSDKConfig(boolean flag) {
        this.flag = flag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean flag;

        public Builder b(boolean flag) {
            this.flag = flag;
            return this;
        }

        public UnifiedSDKConfig a() {
            return new UnifiedSDKConfig(flag);
        }
    }
}
