/*
 * Shows the exit screen: a grid of promoted apps, a native ad, and buttons that either close the
 * app's activities or return to Splash1. The app list lives in static fields, so it outlives this
 * screen; onCreate binds it when it has entries, else falls back to the copy cached as JSON in
 * default preferences. A NetworkReceiver registered in onCreate waits four seconds after
 * connectivity appears, then either starts AppLoadTask or rebinds the list. AppLoadTask clears the
 * lists, fetches JSON off the main thread, rebuilds appList, re-caches it and rebinds the grid;
 * onDestroy unregisters the receiver and drops pending delayed checks.
 */
package com.app.anti.mosquito.sound.repellent.prank.start;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.anti.mosquito.sound.repellent.prank.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.JsonFetcher;

public class Exit_Activity extends Activity {
	BroadcastReceiver networkReceiver;
	/** Holds NetworkReceiver's delayed checks; onDestroy drops those still waiting. */
	final Handler handler = new Handler();
	
	
	/**
	 * Static list shared by every instance; AppLoadTask clears and refills it, and onCreate shows
	 * it directly when it is not empty.
	 */
	public static ArrayList<AppItem> appList = new ArrayList<>();
	public static String mainListKey = "applistmain";

	private File tempPhotoFile;

	public static ArrayList<AppItem> cachedList = new ArrayList<>();
	/**
	 * Preference key under which AppLoadTask stores appList as JSON and loadStoredApps reads it
	 * back.
	 */
	public static String cacheKey = "appgridback";
	static String accountLinkKey = "account_link";
	static String dataKey = "data";
	static String iconKey = "icon";
	static String appLinkKey = "app_link";
	static String nameKey = "name";
	boolean wasOffline = false;
	Button exitButton, homeButton;

	private AppListAdapter cachedAdapter;
	private GridView appGrid;
	AppListAdapter gridAdapter;
	/**
	 * Set when a fetch returns JSON; a delayed network check skips loading while it is true.
	 */
	boolean remoteFetched = false;
	NativeAd nativeAd;

	private static ArrayList<AppItem> loadStoredApps(Context context, String cacheKey) {
		final String json = PreferenceManager.getDefaultSharedPreferences(context).getString(cacheKey, null);
		// Gson returns null for a null string, so this yields null when nothing has been cached
		// under the key.
		return new Gson().fromJson(json, new TypeToken<ArrayList<AppItem>>() {}.getType());
	}


	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_activity_main2);

		nativeAd = new NativeAd(this, AppConfig.exitNativeAdId);
		nativeAd.setAdListener(new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback

			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ad loaded callback

				View adView = NativeAdView.render(Exit_Activity.this, nativeAd, NativeAdView.Type.HEIGHT_120);
				// Add the Ad view into the ad container.
				LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
				nativeAdContainer.addView(adView);

			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback

			}
		});

		// Request an ad
		nativeAd.loadAd();

		exitButton = findViewById(R.id.exit_box);
		homeButton = findViewById(R.id.home_box);

		appGrid = findViewById(R.id.gridapp);
		this.networkReceiver = new NetworkReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(this.networkReceiver, filter);


        // Uses external storage when it is mounted, otherwise the app's internal files directory.
        if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(),"temp_photo.jpg");
        }
		
		try{
			// The list is shuffled after the adapter is set on it.
			if (appList.size() > 0) {
				gridAdapter = new AppListAdapter(Exit_Activity.this, appList);

				appGrid.setAdapter(gridAdapter);
				Collections.shuffle(appList);
			} else {
				// The cached list is read and parsed again for each use, up to three times.
				if (loadStoredApps(getApplicationContext(), cacheKey) != null && loadStoredApps(getApplicationContext(), cacheKey).size() > 0) {
					gridAdapter = new AppListAdapter(Exit_Activity.this, loadStoredApps(getApplicationContext(), cacheKey));
					appGrid.setAdapter(gridAdapter);
				}
			}

		}
		catch (Exception e){

		}
		appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Without an active or connecting network a toast is shown instead of opening the
				// link.
				if (hasInternet()){
					try{
						Uri uri = Uri.parse(((AppItem) parent.getItemAtPosition(position)).link);
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						Exit_Activity.this.startActivity(goToMarket);

					}
					catch (Exception e){

					}
				}else{
					Toast.makeText(Exit_Activity.this, "Start Internet Connection",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) {

				try {

					// Finishes every activity below this one in the task, then broadcasts
					// "ACTION_CLOSE" to any receiver listening for it.
					finishAffinity();
					sendBroadcast(new Intent("ACTION_CLOSE"));
					Exit_Activity.this.finish();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// CLEAR_TOP brings back an existing Splash1 and clears the activities above
					// it; this screen then finishes.
					Intent intent = new Intent(Exit_Activity.this,Splash1.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					Exit_Activity.this.finish();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		
	}

	void bindAdapter(Context context) {
		// Binds the shared static appList, so whatever the last fetch left there is shown.
		cachedAdapter = new AppListAdapter(context, appList);
		appGrid.setAdapter(cachedAdapter);
	}

	
	@Override
	public void onBackPressed() {
		
	}

	public boolean hasInternet() {
		ConnectivityManager conMgr;
		try {
			conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

			// Counts a network that is still connecting as available.
			return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	final class AppLoadTask extends AsyncTask {

		String url;
		JSONArray apps = new JSONArray();
		Context context;

		AppLoadTask(String url, Context context) {
			this.url = url;
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Both shared lists are emptied on the main thread before the fetch starts.
			cachedList.clear();
			appList.clear();

		}

		@Override
		protected Object doInBackground(Object[] params) {
			// Runs off the main thread; the JSONObject result, or null, goes to onPostExecute.
			return new JsonFetcher().fetch(url);
		}

		@Override
		protected void onPostExecute(Object obj) {

			final JSONObject object = (JSONObject) obj;
			if (object != null) {
				// Any non-null JSON counts as fetched, even if parsing below fails.
				remoteFetched = true;
				try {
					// Expects a "data" array whose entries each hold name, app_link, account_link
					// and icon strings; a missing key ends parsing, keeping the items already
					// added.
					apps = object.getJSONArray(dataKey);
					for (int i = 0; i < apps.length(); i++) {
						AppItem app = new AppItem();
						final JSONObject item = apps.getJSONObject(i);
						String name = item.getString(nameKey);
						String link = item.getString(appLinkKey);
						String alink = item.getString(accountLinkKey);
						String icon = item.getString(iconKey);

						app.name = name;
						app.link = link;
						app.accountLink = alink;
						app.icon = icon;

						appList.add(app);
						// The list is shuffled and the whole list re-cached after each item, so
						// the stored JSON matches the list at every step.
						Collections.shuffle(appList);

						final String json = new Gson().toJson(appList);
						SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
						prefs.putString(cacheKey, json);
						prefs.commit();

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// This always binds appList, whether or not the fetch succeeded.
			bindAdapter(context);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(this.networkReceiver);
		handler.removeCallbacksAndMessages(null);
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();

	}
	
	
	public final class NetworkReceiver extends BroadcastReceiver {
		/**
		 * Registering the receiver can deliver a broadcast at once; the first delivery sets
		 * wasOffline.
		 */
		boolean firstEvent = true;
		@Override
		public void onReceive(final Context context, Intent intent) {
			Log.d("Network Available ", "Flag No 11");
			if (firstEvent) {
				firstEvent = false;
				wasOffline = true;
				Log.d("Network Available ", "Flag No 22");
			}
			ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo m3G = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Devices without a given radio report null for that network type
			if ((wifi != null && wifi.isAvailable()) || (m3G != null && m3G.isAvailable())) {
				Log.d("Network Available ", "Flag No 1");
				if (isNetworkAvailable(context)) {
					Log.d("Network Available ", "Flag No 2");
					final Exit_Activity activity = Exit_Activity.this;
					System.out.println("SA-okok");
					// Waits 4000 ms, then loads only if no fetch has succeeded and the network is
					// still up; a fetch already in flight leaves remoteFetched false, so a second
					// broadcast can start another load.
					handler.postDelayed(new Runnable() {
						public void run() {
							if (!remoteFetched && isNetworkAvailable(context))
								try {
									if (cachedList.size() == 0)
										new AppLoadTask(AppConfig.appListUrl, context).execute();
									else
										activity.bindAdapter(context);

								} catch (Exception e) {
								}
						}
					}, 4000);
					wasOffline = false;
					// Reset right after posting, so each connectivity event permits a fresh fetch
					// once its delay ends.
					remoteFetched = false;
				}

			}
		}
	 }


	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Same test as hasInternet, but through the given context and without catching exceptions.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

}
