/*
 * Checks the exit screen under Robolectric against a local more-apps server: which list its grid
 * shows (the in-memory static appList first, else the JSON stored under cacheKey, else one fetched
 * after a connectivity broadcast), that a tap opens the item's link online and toasts offline,
 * that the native ad lands in its container, and what back, home and exit do. Each test starts
 * with an emptied static list and its own server, closed afterwards.
 */
package com.app.anti.mosquito.sound.repellent.prank;

import static com.app.anti.mosquito.sound.repellent.prank.ScreenHelpers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.app.anti.mosquito.sound.repellent.prank.start.Exit_Activity;
import com.app.anti.mosquito.sound.repellent.prank.start.Splash1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.AppItem;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    private MoreAppsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new MoreAppsServer();
        // Points the fetch at this test's server before any screen reads the static URL.
        AppConfig.appListUrl = server.listUrl();
        // appList is static and outlives each activity and test, so clearing it keeps one test's
        // items out of the next.
        Exit_Activity.appList.clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private Exit_Activity start() {
        return Robolectric.buildActivity(Exit_Activity.class).setup().get();
    }

    @Test
    public void showsTheListInMemoryOrElseTheStoredOneWhoseTapOpensItsLinkAndItsNativeAd() {
        AppItem item = new AppItem();
        item.name = "In memory";
        Exit_Activity.appList.add(item);
        Exit_Activity exit = start();
        assertEquals(List.of("In memory"), shownNames(exit.findViewById(R.id.gridapp)));
        // Draining the main looper runs the posted native-ad load, after which exactly one view
        // sits in its container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.native_ad_container)).getChildCount());

        Exit_Activity.appList.clear();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(Exit_Activity.cacheKey, "[{\"name\":\"Stored\",\"link\":\"market://details?id=stored\"}]").commit();
        exit = start();
        GridView grid = exit.findViewById(R.id.gridapp);
        assertEquals(List.of("Stored"), shownNames(grid));
        // performItemClick with a null view still calls the click listener for position 0, which
        // must start a view intent with that item's link.
        grid.performItemClick(null, 0, 0);
        assertEquals(Uri.parse("market://details?id=stored"), shadowOf(exit).getNextStartedActivity().getData());
    }

    @Test
    public void connectivityFetchesAfterFourSecondsShowsTheListAndATapOpensItsLink() throws Exception {
        Exit_Activity exit = start();
        GridView grid = exit.findViewById(R.id.gridapp);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast alone fetches nothing yet: at 3900 ms the grid has no adapter, and only
        // the next 100 ms reaches the four-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(grid.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The fetch runs off the main thread against the real server, so this waits instead of
        // idling the looper.
        waitFor(() -> grid.getAdapter() != null);

        List<String> shown = shownNames(grid);
        // Compared as sets because the shown order is not fixed; the size check of 12 catches
        // duplicates that a set would hide.
        assertEquals(new HashSet<>(stubNames()), new HashSet<>(shown));
        assertEquals(12, shown.size());
        grid.performItemClick(null, 3, 3);
        // The expected link comes from the name's index in stubNames, two-digit padded: index 4
        // gives app05.
        String link = "market://details?id=example.moreapps.app"
                + String.format("%02d", stubNames().indexOf(shown.get(3)) + 1);
        assertEquals(Uri.parse(link), shadowOf(exit).getNextStartedActivity().getData());

        // Offline the same tap starts nothing and shows the toast instead.
        goOffline();
        grid.performItemClick(null, 3, 3);
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitClosesTheTaskHomeOpensTheHomeScreenAndBackDoesNothing() {
        Exit_Activity exit = start();
        // Back is swallowed: the screen does not finish.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.home_box).performClick();
        Intent next = shadowOf(exit).getNextStartedActivity();
        assertEquals(Splash1.class.getName(), next.getComponent().getClassName());
        assertTrue(exit.isFinishing());

        Exit_Activity other = start();
        other.findViewById(R.id.exit_box).performClick();
        // Exit is checked by its effects: this screen finishes and an ACTION_CLOSE broadcast was
        // sent; actions go into a set because other broadcasts may have been recorded too.
        assertTrue(other.isFinishing());
        Set<String> sent = new HashSet<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) sent.add(intent.getAction());
        assertTrue(sent.contains("ACTION_CLOSE"));
    }
}
