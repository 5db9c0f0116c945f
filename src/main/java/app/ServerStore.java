package app;

import android.content.Context;

/**
 * The server adapters' and the splash's handle on the app's context.
 */
public class ServerStore {
    private final Context context;

    public ServerStore(Context context) {
        this.context = context;
    }
}
