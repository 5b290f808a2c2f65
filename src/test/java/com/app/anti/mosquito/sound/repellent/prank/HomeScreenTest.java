/*
 * Checks the home screen Splash1 under Robolectric against a local more-apps server. The tests
 * cover how a fetched list of twelve is split (eight into the grid and the stored top list, four
 * into otherApps and their own stored list), the fallback to stored JSON when offline or when the
 * fetch fails, that a connectivity broadcast during a pending fetch adds no second list, and the
 * tap, menu, rate, back, permission, interstitial, native-ad and banner behaviour online and
 * offline. Static lists are emptied before each test and the server is closed after it.
 */
package com.app.anti.mosquito.sound.repellent.prank;

import static com.app.anti.mosquito.sound.repellent.prank.ScreenHelpers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.app.anti.mosquito.sound.repellent.prank.start.Exit_Activity;
import com.app.anti.mosquito.sound.repellent.prank.start.Splash1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.BannerView;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private MoreAppsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new MoreAppsServer();
        // url and both lists are static, so each test resets them; otherwise a list filled by one
        // test would show in the next.
        AppConfig.url = server.listUrl();
        Splash1.topApps.clear();
        Splash1.otherApps.clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private Splash1 start() {
        return Robolectric.buildActivity(Splash1.class).setup().get();
    }

    private static AppItem item(String name, String link) {
        AppItem item = new AppItem();
        item.name = name;
        item.link = link;
        item.accountLink = link + "/account";
        return item;
    }

    private Uri nextStarted(Splash1 home) {
        return shadowOf(home).getNextStartedActivity().getData();
    }

    /**
     * Reads a stored list back through Gson and keeps only the names, so it expects the key to be
     * present.
     */
    private List<String> stored(String key) {
        String json = PreferenceManager.getDefaultSharedPreferences(app).getString(key, null);
        List<String> names = new ArrayList<>();
        for (AppItem item : new Gson().<ArrayList<AppItem>>fromJson(json,
                new TypeToken<ArrayList<AppItem>>() {}.getType())) names.add(item.name);
        return names;
    }

    @Test
    public void onlineGridShowsTheFirstEightAndStoresBothLists() throws Exception {
        Splash1 home = start();
        GridView grid = home.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null);
        List<String> names = stubNames();
        // The first eight names go to the grid in any order, the remaining four to otherApps, and
        // each part is stored under its own key.
        assertEquals(new HashSet<>(names.subList(0, 8)), new HashSet<>(shownNames(grid)));
        assertEquals(8, shownNames(grid).size());
        assertEquals(4, Splash1.otherApps.size());
        assertEquals(new HashSet<>(names.subList(8, 12)), new HashSet<>(stored(Splash1.otherAppsKey)));
        assertEquals(new HashSet<>(shownNames(grid)), new HashSet<>(stored(Splash1.topAppsKey)));
    }

    @Test
    public void offlineGridShowsTheStoredList() {
        // Offline, the grid shows the stored list exactly and in stored order.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(Splash1.topAppsKey, "[{\"name\":\"Kept A\"},{\"name\":\"Kept B\"}]").commit();
        goOffline();
        GridView grid = start().findViewById(R.id.gridview);
        assertEquals(List.of("Kept A", "Kept B"), shownNames(grid));
    }

    @Test
    public void aListThatCannotBeFetchedLeavesTheAppRunningWithTheStoredList() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(Splash1.topAppsKey, "[{\"name\":\"Kept A\"}]").commit();
        // Two failing sources: a URL that serves a PNG, so the body is not JSON, and a server
        // already closed, so the connection fails; either way the stored list must stay, be shown,
        // and the screen must not finish.
        MoreAppsServer down = new MoreAppsServer();
        down.close();
        for (String url : new String[] {server.base + "/icons/app01.png", down.listUrl()}) {
            AppConfig.url = url;
            Splash1 home = start();
            GridView grid = home.findViewById(R.id.gridview);
            waitFor(() -> grid.getAdapter() != null);
            assertNotNull(grid.getAdapter());
            assertFalse(home.isFinishing());
            assertEquals(List.of("Kept A"), stored(Splash1.topAppsKey));
        }
    }

    @Test
    public void aConnectivityChangeWhileTheFetchRunsStartsNoSecondFetch() {
        List<Runnable> fetches = new ArrayList<>();
        // Fetch tasks are queued instead of run, so the broadcast and the four idle seconds happen
        // while the first fetch is pending; running every queued fetch afterwards must still give
        // eight names, where a second appended fetch would give sixteen.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        Splash1 home = start();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        fetches.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, shownNames(home.findViewById(R.id.gridview)).size());
    }

    @Test
    public void tapOpensTheAppsLinkOnlineAndToastsOffline() {
        // A list already in the static topApps is shown as is, without waiting for a fetch.
        Splash1.topApps.add(item("One", "market://details?id=one"));
        Splash1 home = start();
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(List.of("One"), shownNames(grid));
        grid.performItemClick(null, 0, 0);
        assertEquals(Uri.parse("market://details?id=one"), nextStarted(home));
        goOffline();
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebListingAndToastsOffline() {
        Splash1 home = start();
        String pkg = home.getPackageName();
        home.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + pkg), nextStarted(home));

        // With checkActivities on, an intent nothing resolves throws, so the market link fails and
        // the screen must fall back to the web listing that the added browser resolves.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + pkg);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Web";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertEquals(web, nextStarted(home));

        goOffline();
        home.findViewById(R.id.rate).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the popup from the menu button and calls its click listener directly on the chosen
     * item, rather than clicking a shown menu row.
     */
    private void chooseFromMenu(Splash1 home, int itemId) {
        home.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    @Test
    public void menuOpensMoreAppsAndRateUsOnlineAndToastsOffline() {
        Splash1.topApps.add(item("One", "market://details?id=one"));
        Splash1 home = start();
        chooseFromMenu(home, R.id.more_app);
        assertEquals(Uri.parse("market://details?id=one/account"), nextStarted(home));
        chooseFromMenu(home, R.id.rate_us);
        assertEquals(Uri.parse(AppConfig.marketUrl), nextStarted(home));

        goOffline();
        chooseFromMenu(home, R.id.more_app);
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        chooseFromMenu(home, R.id.rate_us);
        // The two offline toasts differ in spelling, and each is pinned exactly.
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOpensTheExitScreen() {
        Splash1 home = start();
        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Exit_Activity.class.getName(), next.getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void permissionResultToastsGrantedOrDenied() {
        Splash1 home = start();
        // Each call carries one permission and one grant result; the toast follows that result.
        home.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensTheToneScreenAndShowsTheInterstitialOnlyWhenReady() {
        Splash1 home = start();
        // Showing before any load must not stop Start from opening MosquitoActivity.
        AppConfig.adHelper.showInterstitial();
        home.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MosquitoActivity.class.getName(), next.getComponent().getClassName());

        // After initAds loads both interstitials this one is ready; Start shows it, after which it
        // is no longer ready, and still opens the tone screen.
        AppConfig.initAds(home, AppConfig.adsKey);
        assertTrue(AppConfig.adHelper.interstitial.isReady());
        home.findViewById(R.id.start_button).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(MosquitoActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppConfig.adHelper.interstitial.isReady());
    }

    @Test
    public void nativeAdAndBannerLandInTheirContainersWhileTheSettingIsOn() {
        Splash1 home = start();
        // Idling runs the posted native-ad load so its view is in the container.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        ViewGroup banner = home.findViewById(R.id.admob);
        assertTrue(banner.getChildAt(0) instanceof BannerView);

        // With the banner setting false, a newly started screen's admob container stays empty
        // because loadBanner returns early.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(AppConfig.bannerEnabledKey, false).commit();
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.admob)).getChildCount());
    }
}
