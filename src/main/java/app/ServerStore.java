package app;

import android.content.Context;

/**
 * Made by the server adapters and the splash with their context; they call nothing else on it.
 */
public class ServerStore {

    public ServerStore(Context context) {
    }
}
