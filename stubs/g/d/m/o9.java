// Stand-in for the VPN SDK's client (not served by any reachable registry): c().j(callback) asks the backend
// (GET <host>/countries?carrier=<carrier id>) on a background thread and answers on the main thread.
package g.d.m;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.google.gson.Gson;

import g.d.i.d.i.a;
import g.d.q.q.b;
import g.d.q.t.r;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class o9 {
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    o9(ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = clientInfo;
        this.config = config;
    }

    /** The backend API of this client. */
    public o9 c() {
        return this;
    }

    /** Loads the carrier's countries: b(result) on success, a(error) on any failure. */
    public void j(final b<a> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final a result = fetchCountries();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.b(result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(new r(e));
                        }
                    });
                }
            }
        }).start();
    }

    private a fetchCountries() throws IOException {
        URL url = new URL(clientInfo.host + "/countries?carrier=" + URLEncoder.encode(clientInfo.carrierId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                a result = new Gson().fromJson(reader, a.class);
                if (result == null || result.a() == null) {
                    throw new IOException("No countries in the answer from " + url);
                }
                return result;
            }
        } finally {
            connection.disconnect();
        }
    }
}
