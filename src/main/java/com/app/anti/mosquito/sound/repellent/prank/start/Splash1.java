/*
 * Runs the splash screen, which shows ads, a start button, rating and menu actions, and a grid of
 * other apps read from a remote JSON list. onCreate fills the grid one of three ways: from the
 * static lists if an earlier instance already filled them, from an AppLoadTask when online, or
 * from the copy saved in default SharedPreferences when offline. NetworkReceiver watches
 * connectivity and, after a delay, starts a load if none has finished or is running. AppLoadTask
 * clears the shared static lists, splits the fetched entries between them, saves both and rebinds
 * the grid, with the dataLoaded and loading flags keeping loads apart.
 */
package com.app.anti.mosquito.sound.repellent.prank.start;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.app.anti.mosquito.sound.repellent.prank.MosquitoActivity;
import com.app.anti.mosquito.sound.repellent.prank.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.JsonFetcher;

/**
 * Its fields and both inner classes are read and written on the main thread, apart from the
 * network fetch in AppLoadTask.doInBackground.
 */
public class Splash1 extends Activity
{
    private GridView appGrid;
    private LinearLayout rateLayout;
    private NativeAd nativeAd;

    /**
     * Rebuilt by each bindAdapter call, always over topApps.
     */
    private AppListAdapter appAdapter;

    /**
     * Static, so the lists outlive this activity and a later instance in the same process can bind
     * them without fetching again. Entries with index 0 to 7 go to topApps and the rest to
     * otherApps.
     */
    public static ArrayList<AppItem> topApps = new ArrayList<AppItem>();
    public static ArrayList<AppItem> otherApps = new ArrayList<AppItem>();

    /**
     * Keys read from the fetched JSON: the array under jsonDataKey, and within each entry a name,
     * store link, icon and account link.
     */
    static String jsonDataKey = "data";
    static String nameKey = "name";
    static String linkKey = "app_link";
    static String iconKey = "icon";
    static String accountLinkKey = "account_link";

    /**
     * SharedPreferences keys under which AppLoadTask saves each list as Gson JSON.
     */
    public static String topAppsKey = "applistmain";
    public static String otherAppsKey = "appgridback";

    boolean loadPending = false;
    /**
     * Set once a fetch returns a non-null object; the delayed check in NetworkReceiver skips
     * loading while it is true.
     */
    boolean dataLoaded = false;
    /** True from an AppLoadTask's start to its end, so the delayed check starts no second load. */
    boolean loading = false;

    BroadcastReceiver networkReceiver;
    /** Holds NetworkReceiver's delayed checks; onDestroy drops those still waiting. */
    final Handler handler = new Handler();
    int spareCount = 0;
    int spareIndex = 0;


    private File tempPhotoFile;
    String permissionMessage = "Storage Permission required for this app";
    String cropTag = "SampleCropImage";

    /**
     * Reverses saveAppList. Gson returns null for a missing key, so callers must check the result
     * before binding.
     */
    private static ArrayList<AppItem> loadAppList(Context context, String appKey)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(appKey, null);
        Type type = new TypeToken<ArrayList<AppItem>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Always binds topApps, so a grid bound here after an empty or failed fetch shows no items.
     */
    final void bindAdapter(Context context)
    {
        appAdapter = new AppListAdapter(context, topApps);
        appGrid.setAdapter(appAdapter);
    }

    /**
     * commit writes synchronously on the calling thread, which here is the main thread.
     */
    final void saveAppList(Context context, ArrayList<AppItem> list, String prefKey)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(prefKey, new Gson().toJson(list));
        editor.commit();
    }

    /**
     * False when there is no active network at all, and true while a connection is still being set
     * up.
     */
    public final boolean isOnline(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting())
            return true;
        else
            return false;
    }

    /**
     * Opens Exit_Activity in place of the default back action, so back alone does not finish this
     * activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(Splash1.this,Exit_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_with_more_games);

        // Kept in a field so onDestroy can destroy it; the final local lets the listener render
        // this same ad.
        final NativeAd splashAd = new NativeAd(this, AppConfig.nativeAdPlacementId);
        nativeAd = splashAd;
        splashAd.setAdListener(new AdListener()
        {
            @Override
            public final void onError(Ad ad, AdError adError) { }

            @Override
            public final void onAdLoaded(Ad ad)
            {
                // The ad view is only added after a load succeeds; on error the container stays
                // empty.
                View adView = NativeAdView.render(Splash1.this, splashAd, NativeAdView.Type.HEIGHT_300);
                ((LinearLayout) findViewById(R.id.native_ad_container)).addView(adView);
            }

            @Override
            public final void onAdClicked(Ad ad) { }

            @Override
            public final void onLoggingImpression(Ad ad) { }
        });

        splashAd.loadAd();
        AppConfig.loadBanner(this, AppConfig.bannerPlacementId);

        rateLayout = findViewById(R.id.rate);
        SpannableString content = new SpannableString("Privacy Policy");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        // Also set true by NetworkReceiver's first event and false after it posts a check.
        loadPending = true;
        appGrid = findViewById(R.id.gridview);
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if(AppConfig.isConnected(Splash1.this)) {
                    try {
                        // position indexes the list the grid shows. Any failure, such as a link
                        // that cannot be opened, is swallowed.
                        Uri uri = Uri.parse(((AppItem) parent.getItemAtPosition(position)).link);
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(mIntent);
                    }
                    catch (Exception e) {
                    }
                }
                else{
                    Toast.makeText(Splash1.this, "Start Internet Connection",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A non-empty static list means an earlier instance filled it, so it is bound directly
        // without a fetch.
        if(topApps.size() == 0){
            if(isOnline(Splash1.this)){

                AppLoadTask apiTask = new AppLoadTask(AppConfig.url, Splash1.this);
                apiTask.execute();
            }
            else{
                // Offline path: shows the list saved by the last successful fetch through a local
                // adapter, leaving appAdapter unset.
                dataLoaded = false;
                ArrayList<AppItem> list = loadAppList(Splash1.this, topAppsKey);
                if(list != null) {

                    System.out.println("DD-"+list);
                    AppListAdapter adapter = new AppListAdapter(this, list);
                    appGrid.setAdapter(adapter);
                }
            }
        }
        else {
            bindAdapter(this);
        }

        // Register Receiver
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mosquito screen is started first, and the interstitial is shown only when
                // AppConfig reports it ready; otherwise no ad appears.
                Intent i = new Intent(getApplicationContext(),MosquitoActivity.class);
                startActivity(i);
                if(AppConfig.adHelper.interstitial.isReady()){
                    AppConfig.adHelper.showInterstitial();
                }
            }
        });

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOnline(Splash1.this)) {
                    // Tries the store app through a market URI first; if no activity handles it,
                    // the catch retries with the web store address.
                    Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it as a separate task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                    try
                    {
                        startActivity(goToMarket);
                    }
                    catch (ActivityNotFoundException e)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    }
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        final ImageView menuButton = findViewById(R.id.menu);
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(Splash1.this, menuButton);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            // Uses the account link of the first top app; with topApps empty,
                            // get(0) throws and the catch below swallows it, so nothing opens.
                            case R.id.more_app:
                                if(AppConfig.isConnected(Splash1.this)) {
                                    try {
                                        Uri uri = Uri.parse(topApps.get(0).accountLink);
                                        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(mIntent);
                                    } catch (Exception e) {
                                    }
                                }
                                else{
                                    Toast.makeText(getApplicationContext(), "No Internet Connection Available",Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case R.id.rate_us:
                                if(AppConfig.isConnected(Splash1.this)) {
                                    try {
                                        // The inner catch handles only a missing market app with a
                                        // toast; the outer catch swallows anything else, such as a
                                        // parse failure.
                                        Uri uri = Uri.parse(AppConfig.marketUrl);
                                        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                                        try
                                        {
                                            startActivity(mIntent);
                                        }
                                        catch (ActivityNotFoundException e)
                                        {
                                            Toast.makeText(getApplicationContext()," unable to find market app", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                else{
                                    Toast.makeText(getApplicationContext(), "No Internet Conection Available",Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                        // Returning true marks every item click as handled, including ids without
                        // a case.
                        return true;
                    }
                });
                popup.show();//showing popup menu
            }
        });

    }

    @Override
    public void onDestroy()
    {
        // nativeAd is null only if onCreate failed before it was assigned.
        if (nativeAd != null)
            nativeAd.destroy();
        // Drops pending delayed checks so none starts a load after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(networkReceiver);

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Handles request code 1 only. An empty grantResults, which Android passes when the
            // request is interrupted, shows no toast.
            case 0x1: {
                if (grantResults.length > 0) {
                    boolean readPermit = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (readPermit) {
                        Toast.makeText(Splash1.this,
                                "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(Splash1.this,
                                "Permission Denied",
                                Toast.LENGTH_LONG).show();

                    }
                }
                break;
            }

        }
    }

    /**
     * Inner, not static, so it reads and sets the activity's flags and calls bindAdapter and
     * isOnline on it.
     */
    public final class NetworkReceiver extends BroadcastReceiver
    {
        /**
         * Per receiver instance, so only the first broadcast after registration takes this branch.
         */
        boolean firstEvent = true;

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            Log.d("Network Available ", "Flag No 11");
            if(firstEvent){
                firstEvent = false;
                loadPending = true;
                Log.d("Network Available ", "Flag No 22");
            }
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Devices without a radio of one kind return no info for it
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (isOnline(context)) {
                    Log.d("Network Available ", "Flag No 2");
                    final Context splash = context;
                    System.out.println("SA-okok");
                    Runnable runnableCode = new Runnable() {
                        @Override
                        public void run() {
                            // A check posted when no load is running finds either no data yet or
                            // data bound, and only reaches the else branch when an earlier
                            // instance left topApps filled.
                            if (!dataLoaded && !loading && isOnline(splash))
                            {
                                try
                                {
                                    if(topApps.size() == 0){
                                        AppLoadTask apiTask = new AppLoadTask(AppConfig.url, splash);
                                        apiTask.execute();
                                    }
                                    else {
                                        bindAdapter(splash);
                                    }
                                }
                                catch (Exception e){
                                }
                            }
                        }
                    };
                    // Waits 4000 ms before loading. The runnable checks dataLoaded, a load still
                    // running and connectivity again when it runs, because any may have changed.
                    handler.postDelayed(runnableCode, 4000);
                    loadPending = false;
                    dataLoaded = false;
                }
            }
        }
    }

    /**
     * Fetches the app list off the main thread; onPreExecute and onPostExecute run on the main
     * thread, so the static lists are only changed there. Each run replaces both lists.
     */
    final class AppLoadTask extends AsyncTask<Object, Object, Object>
    {
        String url;
        /**
         * Replaced by the fetched array; stays empty if the fetch fails.
         */
        JSONArray appsArray = new JSONArray();

        /**
         * The activity passed in by onCreate or by NetworkReceiver; used for saving preferences
         * and building the adapter.
         */
        Context context;

        AppLoadTask(String loadUrl, Context cxt)
        {
            url = loadUrl;
            context = cxt;
        }

        @Override
        protected final Object doInBackground(Object[] params)
        {
            // The returned object reaches onPostExecute, which casts it to JSONObject and treats
            // null as a failed fetch.
            return new JsonFetcher().fetch(url);
        }

        @Override
        protected final void onPostExecute(Object result)
        {
            JSONObject jsonObject = (JSONObject) result;
            // Cleared before the null check, so a failed fetch also lets the next delayed check
            // start another load.
            loading = false;
            if(jsonObject != null)
            {
                // Set even if parsing fails below, in which case the delayed check will not retry.
                dataLoaded = true;
                try
                {
                    appsArray = jsonObject.getJSONArray(jsonDataKey);
                    String name, link,accountLink,icon;
                    AppItem appItem;
                    JSONObject obj;
                    for(int i=0; i < appsArray.length();i++) {
                        appItem = new AppItem();
                        obj = appsArray.getJSONObject(i);

                        // getString throws JSONException when a key is missing, which ends the
                        // loop; entries added before that stay in the lists and in storage.
                        name = obj.getString(nameKey);
                        link = obj.getString(linkKey);
                        accountLink=obj.getString(accountLinkKey);
                        icon = obj.getString(iconKey);
                        appItem.name = name;
                        appItem.link = link;
                        appItem.accountLink=accountLink;
                        appItem.icon = icon;

                        // Index decides the list: with 10 entries, i = 0 to 7 give eight top apps
                        // and i = 8 and 9 give two others. Each list is reshuffled and saved again
                        // after every add, so storage holds the latest partial list.
                        if (i<8){
                            topApps.add(appItem);
                            Collections.shuffle(topApps);
                            saveAppList(context, topApps, topAppsKey);
                        }
                        else if (i>7) {
                            otherApps.add(appItem);
                            Collections.shuffle(otherApps);
                            saveAppList(context, otherApps, otherAppsKey);
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            // Runs on success and failure alike; after a null result topApps is still empty from
            // onPreExecute, so the grid is cleared.
            bindAdapter(context);
        }

        @Override
        protected final void onPreExecute()
        {
            super.onPreExecute();
            // Clearing before the fetch keeps a repeat load from appending duplicates, and makes
            // the lists empty until onPostExecute refills them.
            topApps.clear();
            otherApps.clear();
            // Set on the main thread before doInBackground starts, so a delayed check that runs
            // meanwhile sees it and does not start a second load.
            loading = true;
        }
    }
}
