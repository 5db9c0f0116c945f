// Stand-in for the VPN SDK's entry point (not served by any reachable registry): keeps the configuration it is
// given and makes the client that g() returns.
package g.d.m;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;

import g.d.q.q.c;

import java.util.List;

public class m9 {
    public static List<l9> transports;
    public static NotificationConfig notificationConfig;
    public static int logLevel;
    private static o9 client;

    /** Registers the transports. */
    public static void A(List<l9> transports, c callback) {
        m9.transports = transports;
    }

    /** Makes the client; the newest one wins. */
    public static o9 i(ClientInfo clientInfo, UnifiedSDKConfig config) {
        client = new o9(clientInfo, config);
        return client;
    }

    public static o9 g() {
        return client;
    }

    public static void x(NotificationConfig config) {
        notificationConfig = config;
    }

    public static void v(int level) {
        logLevel = level;
    }
}
