/*
 * Checks the application start and MainApp.updateConfig under Robolectric. The first test reads
 * the defaults applied at start. The second sets a host and a carrier id, then clears them with an
 * empty value and a null value.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import g.d.m.m9;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * These are the preference keys under which the host and the carrier id are stored; the second
     * test expects both to be absent after clearing.
     */
    private static final String HOST_KEY = "com.northghost.afvclient.STORED_HOST_KEY";
    private static final String CARRIER_KEY = "com.northghost.afvclient.CARRIER_ID_KEY";

    @Test
    public void startConfiguresTheVpnSdkWithTheDefaults() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        assertSame(app, MainApp.getInstance());
        // The "vpn" notification channel must exist, and the notification config checked below
        // refers to it by the same id.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));
        assertEquals("https://d2isj403unfbyl.cloudfront.net", m9.g().clientInfo.host);
        assertEquals("YOUR_CARRIER_ID", m9.g().clientInfo.carrierId);
        assertEquals(3, m9.transports.size());
        assertEquals("vpn", m9.notificationConfig.channelId);
        assertEquals(app.getString(R.string.app_name), m9.notificationConfig.title);
        assertEquals(2, m9.logLevel);
    }

    @Test
    public void updateConfigStoresTheValuesAndAnEmptyValueRestoresTheDefault() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // A loopback host and a plain carrier id are applied exactly as given.
        app.updateConfig("http://127.0.0.1:9", "carrier_a");
        assertEquals("http://127.0.0.1:9", m9.g().clientInfo.host);
        assertEquals("carrier_a", m9.g().clientInfo.carrierId);

        // The empty host and the null carrier id are both treated as no value: both keys are
        // removed and the defaults return.
        app.updateConfig("", null);
        SharedPreferences preferences = app.getPreferences();
        assertFalse(preferences.contains(HOST_KEY));
        assertFalse(preferences.contains(CARRIER_KEY));
        assertEquals("https://d2isj403unfbyl.cloudfront.net", m9.g().clientInfo.host);
        assertEquals("YOUR_CARRIER_ID", m9.g().clientInfo.carrierId);
    }
}
