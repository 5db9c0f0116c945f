/*
 * Application class that, when created, stores itself in static fields, configures a client from
 * saved or default host and carrier values, and starts the mobile ads SDK. initSdk creates the
 * notification channel, builds client info and config, registers three extra modules with m9.A and
 * stores the result of m9.i in client. updateConfig saves new values to the same private
 * preferences file and runs initSdk again, so client is replaced. getInstance and getAppContext
 * return null until onCreateSafe has run.
 */
package com.lannotra.browser;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import g.d.m.l9;
import g.d.m.m9;
import g.d.m.o9;
import g.d.m.s7;
import g.d.q.q.c;
import g.n.a.i_2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainApp extends MultiDexApplication {
	
	/**
	 * Used both by the channel made in createNotificationChannel and by the notification config
	 * passed to m9.x, so the two always share one ID.
	 */
	private static final String CHANNEL_ID = "vpn";
	
	/**
	 * Reassigned on every initSdk call, including each updateConfig, so anything holding an
	 * earlier value keeps the old object.
	 */
	public o9 client;

	private static Context appContext;

	private static MainApp instance;


	/**
	 * Notification channels exist only from Android 8.0 (API 26), so nothing is created below
	 * that. Each initSdk runs this again with the same ID, which the system treats as an update
	 * rather than a second channel.
	 */
	private void createNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = "Sample VPN";
			String description = "VPN notification";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
			channel.setDescription(description);
			// Register the channel with the system
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	public static synchronized MainApp getInstance() {
	        return instance;
	    }

	public static Context getAppContext() {
	        return appContext;
	    }

	/**
	 * Receives the ads SDK's completion callback and writes one debug line per adapter, giving its
	 * description and its latency in milliseconds.
	 */
	public static class SdkInitListener implements OnInitializationCompleteListener {

		public final MainApp app;

		public SdkInitListener(MainApp app) {
			this.app = app;
		}

		@Override
		public void onInitializationComplete(InitializationStatus initializationStatus) {
			Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
			for (String adapterClass : statusMap.keySet()) {
				AdapterStatus status = statusMap.get(adapterClass);
				Log.d(
						"MyApp",
						String.format(
								"Adapter name: %s, Description: %s, Latency: %d",
								adapterClass, status.getDescription(), status.getLatency()));
			}
		}
	}

	/**
	 * super.onCreate runs first. The statics are then set before initSdk and the ads start, so
	 * from here on they are non-null.
	 */
	public static void onCreateSafe(MainApp app) {
		app.superOnCreate();
		MainApp.instance = app;
		MainApp.appContext = MainApp.instance;
		app.initSdk();
		// Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(app, new SdkInitListener(app));

	}
	public SharedPreferences getPreferences() {
		return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
	}
	public void initSdk() {
		createNotificationChannel();

		SharedPreferences preferences = getPreferences();
		// An absent key, such as one that updateConfig removed, falls back to the default given
		// here.
		ClientInfo clientInfo = ClientInfo.newBuilder()
				//Set api host here
				.c(preferences.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://d2isj403unfbyl.cloudfront.net"))
				.g(preferences.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID"))
				.f();

		UnifiedSDKConfig config = UnifiedSDKConfig.newBuilder()
				.b(false)
				.a();

		List<l9> extraModules = new ArrayList<>();
		extraModules.add(s7.a());
		extraModules.add(i_2.a());
		extraModules.add(i_2.b());
		m9.A(extraModules, c.a_4);


		// Runs only after the modules are registered with m9.A, and the returned object replaces
		// any earlier client.
		client = m9.i(clientInfo, config);


		m9.x(NotificationConfig.newBuilder()
				.title(getResources().getString(R.string.app_name))
				.channelId(CHANNEL_ID)
				.build());
		m9.v(2);
	}
	
	/**
	 * A null or empty value removes the stored key, so the next initSdk uses the default. Each
	 * change is applied on its own, and apply updates the in-memory preferences at once, so the
	 * initSdk call below already sees it.
	 */
	public void updateConfig(String host, String carrierId) {
		SharedPreferences preferences = getPreferences();
		if(TextUtils.isEmpty(host)) {
			preferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
		}else {
			preferences.edit().putString("com.northghost.afvclient.STORED_HOST_KEY", host).apply();
		}
		
		if(TextUtils.isEmpty(carrierId)) {
			preferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
		}else {
			preferences.edit().putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId).apply();
		}
		
		initSdk();
	}
	
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		Logger.d("SafeDK|SafeDK: App> Lcom/lannotra/browser/MainApp;->onCreate()V");
		DexBridge.appClassOnCreateBefore(this);
		onCreateSafe(this);
	}

	private void superOnCreate() {
		super.onCreate();
	}
}
