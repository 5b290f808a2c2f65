/*
 * Static helpers shared by the Robolectric screen tests. goOffline removes the shadow
 * ConnectivityManager's active network. waitFor alternates sleeping with idling the main looper,
 * so results a background fetch posts back get delivered. shownNames reads the names a grid
 * displays, and stubNames reads the names in the stub file, so the two can be compared.
 */
package com.app.anti.mosquito.sound.repellent.prank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests share: connectivity, waiting for a background fetch, reading a grid. */
final class ScreenHelpers {
    private ScreenHelpers() {
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // After this, getActiveNetworkInfo returns null to the code under test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds (an AsyncTask's fetch runs off it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 rounds of 10 ms, about 5 s. It returns quietly when time runs
        // out, so the caller's asserts are what report a failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling runs whatever the background work has posted to the main looper by now.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> shownNames(GridView grid) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        // A grid with no adapter yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each item view is built fresh with no convertView, and its layout is assumed to
            // contain nameText.
            TextView name = adapter.getView(i, null, grid).findViewById(R.id.nameText);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** The names in stubs/more-apps/apps.json, in order. */
    static List<String> stubNames() throws Exception {
        // The path is relative, so it resolves against the working directory, as MoreAppsServer's
        // does.
        JSONArray data = new JSONObject(Files.readString(Paths.get("stubs/more-apps/apps.json")))
                .getJSONArray("data");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) names.add(data.getJSONObject(i).getString("name"));
        return names;
    }
}
