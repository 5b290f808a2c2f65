/*
 * Launches the app's real launcher screen under Robolectric against a local more-apps server and
 * prints its visible texts and grid names, asserting nothing. The run sets both list URLs first,
 * resolves the launcher class from the package's launch intent, builds and resumes it, waits for
 * the grid to get an adapter, then prints.
 */
package com.app.anti.mosquito.sound.repellent.prank;

import static com.app.anti.mosquito.sound.repellent.prank.ScreenHelpers.shownNames;
import static com.app.anti.mosquito.sound.repellent.prank.ScreenHelpers.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;

/**
 * The app's start, with Robolectric as its host: serves stubs/more-apps on 127.0.0.1, launches
 * the manifest's launcher activity and prints what its screen shows. README: how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Try-with-resources closes the server even when launching or waiting throws; the URLs are
        // set before the activity is built so its first fetch goes to this server.
        try (MoreAppsServer server = new MoreAppsServer()) {
            AppConfig.url = server.listUrl();
            AppConfig.appListUrl = server.listUrl();
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Class.forName throws when the named class cannot be loaded, and asSubclass throws
            // ClassCastException when it is not an Activity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
            GridView grid = screen.findViewById(R.id.gridview);
            // Printing waits for the grid's adapter so the grid names come from a filled grid.
            waitFor(() -> grid.getAdapter() != null);
            System.out.println("Screen: " + launcher.getSimpleName() + " (" + screen.getTitle() + ")");
            printTexts(screen.getWindow().getDecorView());
            System.out.println("Grid: " + shownNames(grid));
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        // Invisible views are skipped with their whole subtree, and AdapterView children are not
        // walked here because the grid's rows are reported through shownNames.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
