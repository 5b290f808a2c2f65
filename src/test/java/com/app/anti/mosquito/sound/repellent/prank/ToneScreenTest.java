/*
 * Drives MosquitoActivity under Robolectric. The tests cover the power toggle's status text,
 * colour, image, looped tone and pulsator; the frequency bar's label and its restored position;
 * the rating prompt on the third tap, followed by the more-apps dialog; and ad placement with back
 * navigation. The private fields soundPool and streamId are read by reflection. A SoundPool shadow
 * records each stopped stream id, and that static record and Splash1.topApps are cleared before
 * each test because both outlive any one activity.
 */
package com.app.anti.mosquito.sound.repellent.prank;

import static com.app.anti.mosquito.sound.repellent.prank.ScreenHelpers.shownNames;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.anti.mosquito.sound.repellent.prank.start.Splash1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.BannerView;
import unnamed.RatingPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToneScreenTest.StopRecordingSoundPool.class)
public class ToneScreenTest {

    /** Also records the streams that were stopped. */
    @Implements(SoundPool.class)
    public static class StopRecordingSoundPool extends ShadowSoundPool {
        /**
         * This list is static and shared by every shadow instance, so setUp clears it.
         */
        static final List<Integer> stopped = new ArrayList<>();

        @Implementation
        protected void stop(int streamId) {
            stopped.add(streamId);
        }
    }

    @Before
    public void setUp() {
        // topApps is static, and the more-apps test adds to it. Clearing it stops one test's apps
        // from appearing in another test's dialog.
        Splash1.topApps.clear();
        StopRecordingSoundPool.stopped.clear();
    }

    private static MosquitoActivity start() {
        // setup() takes the activity through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(MosquitoActivity.class).setup().get();
    }

    private static void toggle(MosquitoActivity tone) {
        tone.findViewById(R.id.powerToggleImageView).performClick();
    }

    private static ShadowSoundPool sounds(MosquitoActivity tone) {
        // This reaches the private field soundPool by name, so renaming that field breaks these
        // tests.
        return shadowOf((SoundPool) ReflectionHelpers.getField(tone, "soundPool"));
    }

    private static void assertShows(MosquitoActivity tone, String status, int color, int image) {
        TextView statusText = tone.findViewById(R.id.statusText);
        assertEquals(status, statusText.getText().toString());
        assertEquals(color, statusText.getCurrentTextColor());
        ImageView power = tone.findViewById(R.id.powerToggleImageView);
        // getCreatedFromResId identifies the drawable resource the power image was set from.
        assertEquals(image, shadowOf(power.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void toggleStartsThenStopsTheLoopingToneAndThePulse() {
        MosquitoActivity tone = start();
        PulsatorLayout pulsator = tone.findViewById(R.id.pulsator);
        toggle(tone);
        assertShows(tone, "ON", Color.GREEN, R.drawable.button_on);
        assertTrue(pulsator.isStarted());
        // In SoundPool a loop value of -1 repeats without end, so the first tone, f1, keeps
        // playing until it is stopped.
        assertEquals(-1, sounds(tone).getResourcePlaybacks(R.raw.f1).get(0).loop);

        toggle(tone);
        assertShows(tone, "OFF", Color.RED, R.drawable.button_off);
        assertFalse(pulsator.isStarted());
        // The last recorded stop must be the current streamId, which shows that toggling off
        // stopped the stream that is playing.
        int stream = ReflectionHelpers.getField(tone, "streamId");
        assertEquals(stream, (int) StopRecordingSoundPool.stopped.get(StopRecordingSoundPool.stopped.size() - 1));
    }

    @Test
    public void frequencyBarShowsTheLabelSwitchesTheToneAndIsRestored() {
        ActivityController<MosquitoActivity> controller = Robolectric.buildActivity(MosquitoActivity.class).setup();
        MosquitoActivity tone = controller.get();
        toggle(tone);
        SeekBar bar = tone.findViewById(R.id.frequencySeekBar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // The listener is also called directly with fromUser true, as a drag would report it.
        // Progress 5 maps to "13 kHz" and raw f6 in these asserts.
        bar.setProgress(5);
        listener.onProgressChanged(bar, 5, true);
        TextView label = tone.findViewById(R.id.labelText);
        assertEquals("13 kHz", label.getText().toString());
        // Only the release, onStopTrackingTouch, switches the tone; dragging alone changes just
        // the label.
        assertFalse(sounds(tone).wasResourcePlayed(R.raw.f6));
        listener.onStopTrackingTouch(bar);
        assertTrue(sounds(tone).wasResourcePlayed(R.raw.f6));

        // After full teardown a new activity still shows progress 5 and "13 kHz", so the choice is
        // kept outside the activity instance.
        controller.pause().stop().destroy();
        MosquitoActivity again = start();
        assertEquals(5, ((SeekBar) again.findViewById(R.id.frequencySeekBar)).getProgress());
        assertEquals("13 kHz", ((TextView) again.findViewById(R.id.labelText)).getText().toString());
    }

    @Test
    public void thirdTapAsksForARatingRateRecordsItThenRateItShowsMoreApps() {
        MosquitoActivity tone = start();
        toggle(tone);
        toggle(tone);
        // Two taps show no dialog; the prompt appears only on the third.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        toggle(tone);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals(tone.getString(R.string.rate_title), shadowOf(rate).getTitle().toString());

        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the click run before the rating flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RatingPrefs.hasRated(tone));
        Intent market = shadowOf(tone).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + tone.getPackageName()), market.getData());

        // Once rated, clickRateIt opens the more-apps dialog instead of asking again.
        tone.clickRateIt(tone.findViewById(R.id.labelText));
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tone.getString(R.string.more_apps), shadowOf(more).getTitle().toString());
        assertTrue(more.isShowing());
    }

    @Test
    public void moreAppsDialogListsTheAppsAtNineTenthsOfTheWidthAndATapOpensOne() {
        AppItem app = new AppItem();
        app.name = "Listed";
        app.link = "market://details?id=listed";
        Splash1.topApps.add(app);
        MosquitoActivity tone = start();
        // Passing null shows that the handler does not need the clicked view.
        tone.clickMoreApps(null);
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = (GridView) shadowOf(more).getView();
        assertEquals(List.of("Listed"), shownNames(grid));
        // The expected width uses integer math, so a 480 px wide screen gives 432.
        int width = tone.getResources().getDisplayMetrics().widthPixels * 9 / 10;
        assertEquals(width, more.getWindow().getAttributes().width);
        grid.performItemClick(null, 0, 0);
        assertEquals(Uri.parse(app.link), shadowOf(tone).getNextStartedActivity().getData());
    }

    @Test
    public void adsLandInTheirContainersAndBackReturnsHomeShowingALoadedInterstitial() {
        MosquitoActivity tone = start();
        // Idling delivers the stub NativeAd's onAdLoaded, which loadAd posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) tone.findViewById(R.id.native_ad_container)).getChildCount());
        assertTrue(((ViewGroup) tone.findViewById(R.id.admob)).getChildAt(0) instanceof BannerView);
        assertTrue(AppConfig.interstitial.ad.isLoaded());

        // The first back goes to Splash1 and uses up the loaded interstitial. The second back,
        // with none loaded, still goes to Splash1.
        tone.onBackPressed();
        Intent home = shadowOf(tone).getNextStartedActivity();
        assertEquals(Splash1.class.getName(), home.getComponent().getClassName());
        assertFalse(AppConfig.interstitial.ad.isLoaded());
        tone.onBackPressed();
        assertEquals(Splash1.class.getName(), shadowOf(tone).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the next activity created sees the banner turned off and
        // adds none.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(AppConfig.bannerEnabledKey, false).commit();
        assertEquals(0, ((ViewGroup) start().findViewById(R.id.admob)).getChildCount());
    }
}
